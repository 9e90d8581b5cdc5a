/*
 * Maps ARTICLE rows to Article objects. doSelect adds the five columns it reads to the caller's
 * criteria, runs the query through BasePeer and builds one Article per row. retrieveByPK narrows
 * the criteria to one id and returns the first result. BaseArticle.save and getArticleSubjects use
 * the column names declared here.
 */
package obj.fork.laika.om;

import java.util.Vector;

import obj.fork.laika.om.map.LaikaMapBuilder;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;
import org.apache.turbine.util.db.map.MapBuilder;

import com.workingdogs.village.Record;

/**
 * Peer of the ARTICLE table.
 */
public class BaseArticlePeer extends BasePeer
{
    public static final String ARTICLE_ID = "ARTICLE.ARTICLE_ID";
    public static final String FLOW_ID = "ARTICLE.FLOW_ID";
    public static final String LOGIN_NAME = "ARTICLE.LOGIN_NAME";
    public static final String SYSTEM_ID = "ARTICLE.SYSTEM_ID";
    public static final String ARTICLETYPE_ID = "ARTICLE.ARTICLETYPE_ID";
    public static final String CREATE_STAMP = "ARTICLE.CREATE_STAMP";

    /** An update looks the table up in Turbine's DatabaseMap */
    private static final MapBuilder mapBuilder = getMapBuilder(LaikaMapBuilder.CLASS_NAME);

    /**
     * The articles that the criteria select.
     */
    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // These calls change the criteria passed in, and their order gives the column numbers 1 to
        // 5 read in the loop.
        criteria.addSelectColumn(ARTICLE_ID).addSelectColumn(FLOW_ID).addSelectColumn(SYSTEM_ID)
            .addSelectColumn(ARTICLETYPE_ID).addSelectColumn(CREATE_STAMP);
        Vector rows = BasePeer.doSelect(criteria);
        Vector articles = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Article article = new Article();
            // The id becomes the object's primary key, which BaseArticle.getArticleId casts back
            // to NumberKey.
            article.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            article.flowId = new NumberKey(row.getValue(2).asBigDecimal());
            article.systemId = row.getValue(3).asString();
            article.articletypeId = new NumberKey(row.getValue(4).asBigDecimal());
            article.createStamp = row.getValue(5).asUtilDate();
            articles.add(article);
        }
        return articles;
    }

    /**
     * The article of that id; an unknown id throws.
     */
    public static Article retrieveByPK(NumberKey pk) throws Exception
    {
        // When no row matches, elementAt(0) on the empty Vector throws
        // ArrayIndexOutOfBoundsException.
        return (Article) doSelect(new Criteria().add(ARTICLE_ID, pk)).elementAt(0);
    }
}
