/*
 * Turns ARTICLE_SUBJECT rows into ArticleSubject links that carry only the subject id.
 * BaseArticle.getArticleSubjects calls doSelect with criteria on ARTICLE_ID.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the ARTICLE_SUBJECT table, which links articles to their subjects.
 */
public class BaseArticleSubjectPeer extends BasePeer
{
    public static final String ARTICLE_ID = "ARTICLE_SUBJECT.ARTICLE_ID";
    public static final String SUBJECT_ID = "ARTICLE_SUBJECT.SUBJECT_ID";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // Only SUBJECT_ID is selected, so getValue(1) is the subject id, and the links get no
        // primary key or article id.
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(SUBJECT_ID));
        Vector links = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            ArticleSubject link = new ArticleSubject();
            link.subjectId = new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal());
            links.add(link);
        }
        return links;
    }
}
