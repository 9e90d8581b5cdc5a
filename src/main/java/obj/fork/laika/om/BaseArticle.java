package obj.fork.laika.om;

import java.util.Date;
import java.util.Vector;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.util.db.Criteria;

/**
 * A row of ARTICLE: the article's file (its system id), its flow and its type.
 */
public abstract class BaseArticle extends BaseObject
{
    NumberKey flowId;
    String systemId;
    NumberKey articletypeId;
    Date createStamp;

    public NumberKey getArticleId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public String getSystemId()
    {
        return systemId;
    }

    public void setSystemId(String systemId)
    {
        this.systemId = systemId;
    }

    public void setFlowId(String flowId)
    {
        this.flowId = new NumberKey(flowId);
    }

    public void setArticletypeId(String articletypeId)
    {
        this.articletypeId = new NumberKey(articletypeId);
    }

    public void setCreateStamp(Date createStamp)
    {
        this.createStamp = createStamp;
    }

    /**
     * The ArticleSubject rows that link subjects to this article.
     */
    public Vector getArticleSubjects() throws Exception
    {
        return BaseArticleSubjectPeer.doSelect(
            new Criteria().add(BaseArticleSubjectPeer.ARTICLE_ID, getArticleId()));
    }

    /**
     * Writes the article's row back: its flow, system id, type and create stamp.
     */
    public void save() throws Exception
    {
        Criteria criteria = new Criteria();
        criteria.add(BaseArticlePeer.ARTICLE_ID, getArticleId());
        criteria.add(BaseArticlePeer.FLOW_ID, flowId);
        criteria.add(BaseArticlePeer.SYSTEM_ID, systemId);
        criteria.add(BaseArticlePeer.ARTICLETYPE_ID, articletypeId);
        criteria.add(BaseArticlePeer.CREATE_STAMP, createStamp);
        BaseArticlePeer.doUpdate(criteria);
        setModified(false);
    }
}
