/*
 * Holds one workflow's status. save inserts it once through BaseArticleflowPeer and keeps the
 * generated key as the flow id.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.util.db.Criteria;

/**
 * A row of ARTICLEFLOW.
 */
public abstract class BaseArticleflow extends BaseObject
{
    NumberKey statusId;

    public NumberKey getFlowId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public void setStatusId(NumberKey statusId)
    {
        this.statusId = statusId;
    }

    /**
     * Inserts a new flow, which gets a new flow id.
     */
    public void save() throws Exception
    {
        // Only a new flow is written. After the first save, setNew(false) makes further calls do
        // nothing, so a saved flow is not inserted again.
        if (isNew())
        {
            setPrimaryKey(BaseArticleflowPeer.doInsert(
                new Criteria().add(BaseArticleflowPeer.STATUS_ID, statusId)));
            setNew(false);
        }
    }
}
