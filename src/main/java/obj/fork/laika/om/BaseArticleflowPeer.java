package obj.fork.laika.om;

import obj.fork.laika.om.map.LaikaMapBuilder;

import org.apache.turbine.om.ObjectKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;
import org.apache.turbine.util.db.map.MapBuilder;

/**
 * Peer of the ARTICLEFLOW table: the status of an article in its workflow.
 */
public class BaseArticleflowPeer extends BasePeer
{
    public static final String FLOW_ID = "ARTICLEFLOW.FLOW_ID";
    public static final String STATUS_ID = "ARTICLEFLOW.STATUS_ID";

    /** An insert looks the table's key and its id method up in Turbine's DatabaseMap */
    private static final MapBuilder mapBuilder = getMapBuilder(LaikaMapBuilder.CLASS_NAME);

    /**
     * Inserts a flow and returns its new id. Declared here, so that the map
     * builder above has run before.
     */
    public static ObjectKey doInsert(Criteria criteria) throws Exception
    {
        return BasePeer.doInsert(criteria);
    }
}
