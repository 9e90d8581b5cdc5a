package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the CHANNEL table.
 */
public class BaseChannelPeer extends BasePeer
{
    public static final String CHANNEL_ID = "CHANNEL.CHANNEL_ID";

    /**
     * The channels that the criteria select, each with its id as primary key.
     */
    public static Vector doSelect(Criteria criteria) throws Exception
    {
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(CHANNEL_ID));
        Vector channels = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Channel channel = new Channel();
            channel.setPrimaryKey(new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal()));
            channels.add(channel);
        }
        return channels;
    }
}
