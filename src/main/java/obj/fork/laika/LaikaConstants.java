package obj.fork.laika;

/**
 *
 * LaikaConstants contains well known strings and numbers
 * used throughout the application. They are broken
 * down into following categories.
 *
 * <ul>
 * <li>Issue Status
 * <li>User Categories
 * <li>Languages
 * <li>Graphic modes
 * <li>Various strings significant to the application
 * <li>xml/Item types
 * </ul>
 */
public class LaikaConstants
{

	/** Issue status - Open */
    public static final int OPEN_ISSUE = 1;

	/** Issue status - Published */
    public static final int PUBLISHED_ISSUE = 2;

	/** Issue status - Closed */
    public static final int CLOSED_ISSUE = 3;

	/** User Auth - Approver */
    public static final String APPROVER = "approver";

	/** User Auth - Writer */
    public static final String WRITER = "writer";

	/** User Auth - Admin */
    public static final String ADMIN = "admin";

	/** User Auth - Root */
    public static final String ROOT = "turbine_root";

	/** Session key - Active Issue */
    public static final String ACTIVE_ISSUE = "activeIssue";

	/** Session key - Group Name */
    public static final String GROUP_NAME = "groupName";

	/** Language - German */
    public static final int de_DE = 1;

	/** Language - English */
    public static final int en_EN = 2;

	/** Graphic Mode - Thumbnail */
    public static final String THUMBNAIL_IMAGE = "thumbnail";

	/** Graphic Mode - Regular */
    public static final String REGULAR_IMAGE = "regular";

	/** Graphic Mode - Zoomed */
	public static final String ZOOM_IMAGE = "zoom";

	/** System id of the base item */
    public static final String BASEITEM_SYSTEMID = "/dev/null.xml";

	/**
	 * Prefixes the baseitem's filename.
	 */
    public static final String BASEITEM_PREFIX = "baseItem_";

	/** Prefixes the article's filename */
    public static final String ARTICLE_PREFIX = "article";

	/** xml/Item types */
    public static final int TYPE_REGULAR = 1;

	/** xml/Item types */
    public static final int TYPE_OPENER = 2;

	/** xml/Item types */
    public static final int TYPE_TIP = 3;

	/** xml/Item types */
    public static final int TYPE_BASEITEM = 10;
}
