/*
 * Maps LOCATION rows to Location objects. doSelect selects the name, the calendar entry and the
 * address id, and each Location later loads its Address through that id.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the LOCATION table.
 */
public class BaseLocationPeer extends BasePeer
{
    public static final String SUBJECT_ID = "LOCATION.SUBJECT_ID";
    public static final String NAME = "LOCATION.NAME";
    public static final String CALENDARENTRY = "LOCATION.CALENDARENTRY";
    public static final String ADDRESS_ID = "LOCATION.ADDRESS_ID";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // Column numbers follow this order: NAME is 1, CALENDARENTRY 2 and ADDRESS_ID 3; no key
        // column is read.
        criteria.addSelectColumn(NAME).addSelectColumn(CALENDARENTRY).addSelectColumn(ADDRESS_ID);
        Vector rows = BasePeer.doSelect(criteria);
        Vector locations = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Location location = new Location();
            location.name = row.getValue(1).asString();
            location.calendarentry = row.getValue(2).asInt();
            // Kept as a key so that BaseLocation.getAddress can pass it to
            // BaseAddressPeer.retrieveByPK, which returns null for an unknown address.
            location.addressId = new NumberKey(row.getValue(3).asBigDecimal());
            locations.add(location);
        }
        return locations;
    }
}
