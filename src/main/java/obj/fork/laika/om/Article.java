package obj.fork.laika.om;

/**
 * An article of the editorial system.
 */
public class Article extends BaseArticle
{
}
