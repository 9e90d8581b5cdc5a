package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the STATUS table.
 */
public class BaseStatusPeer extends BasePeer
{
    public static final String STATUS_ID = "STATUS.STATUS_ID";

    /**
     * The statuses that the criteria select, each with its id as primary key.
     */
    public static Vector doSelect(Criteria criteria) throws Exception
    {
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(STATUS_ID));
        Vector statuses = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Status status = new Status();
            status.setPrimaryKey(new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal()));
            statuses.add(status);
        }
        return statuses;
    }
}
