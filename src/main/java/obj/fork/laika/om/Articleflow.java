package obj.fork.laika.om;

/**
 * The workflow of an article.
 */
public class Articleflow extends BaseArticleflow
{
}
