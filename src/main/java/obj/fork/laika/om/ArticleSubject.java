package obj.fork.laika.om;

/**
 * The link of an article to one of its subjects.
 */
public class ArticleSubject extends BaseArticleSubject
{
}
