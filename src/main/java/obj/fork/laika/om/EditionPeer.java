/*
 * Lists the editions of the session's group: getEditionsByGroup reads the group name from the
 * session, selects only EDITION_ID for rows with that GROUP_NAME and wraps each id in an Edition.
 */
package obj.fork.laika.om;

import java.util.Vector;

import obj.fork.laika.LaikaConstants;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.Log;
import org.apache.turbine.util.RunData;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the EDITION table.
 */
public class EditionPeer extends BasePeer
{
    public static final String EDITION_ID = "EDITION.EDITION_ID";
    public static final String GROUP_NAME = "EDITION.GROUP_NAME";

    /**
     * The editions of the group that the session names (LaikaConstants.GROUP_NAME);
     * null when the query fails.
     */
    public static Vector getEditionsByGroup(RunData data)
    {
        Criteria crit = new Criteria();
        // The attribute is cast to String outside the try block, so a non-String value there
        // throws ClassCastException to the caller.
        crit.add(GROUP_NAME, (String) data.getSession().getAttribute(LaikaConstants.GROUP_NAME));
        try
        {
            Vector rows = doSelect(crit.addSelectColumn(EDITION_ID));
            Vector editions = new Vector(rows.size());
            for (int i = 0; i < rows.size(); i++)
            {
                Edition edition = new Edition();
                edition.setPrimaryKey(new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal()));
                editions.add(edition);
            }
            return editions;
        }
        catch (Exception e)
        {
            Log.error("EditionPeer/getEditionsByGroup: " + e.getMessage());
            // Any query or conversion error is logged and turned into null, not an empty Vector,
            // so callers must test for null.
            return null;
        }
    }
}
