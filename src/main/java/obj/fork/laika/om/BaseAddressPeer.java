/*
 * Loads one address by its key. retrieveByPK builds criteria on ADDRESS_ID, selects the eight
 * value columns and copies the first returned row into a new Address; it returns null when no row
 * matches.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the ADDRESS table.
 */
public class BaseAddressPeer extends BasePeer
{
    public static final String ADDRESS_ID = "ADDRESS.ADDRESS_ID";
    public static final String STREET = "ADDRESS.STREET";
    public static final String NUMBER = "ADDRESS.NUMBER";
    public static final String ZIP = "ADDRESS.ZIP";
    public static final String COUNTRY = "ADDRESS.COUNTRY";
    public static final String TOWN = "ADDRESS.TOWN";
    public static final String DISTRICT = "ADDRESS.DISTRICT";
    public static final String STATE = "ADDRESS.STATE";
    public static final String PUBTRANS = "ADDRESS.PUBTRANS";

    /**
     * The address of that id, null when there is none.
     */
    public static Address retrieveByPK(NumberKey pk) throws Exception
    {
        Criteria criteria = new Criteria().add(ADDRESS_ID, pk);
        // The order of these calls fixes the column numbers read below, starting at 1: STREET is
        // 1, NUMBER is 2, and so on up to PUBTRANS at 8.
        criteria.addSelectColumn(STREET).addSelectColumn(NUMBER).addSelectColumn(ZIP)
            .addSelectColumn(COUNTRY).addSelectColumn(TOWN).addSelectColumn(DISTRICT)
            .addSelectColumn(STATE).addSelectColumn(PUBTRANS);
        Vector rows = doSelect(criteria);
        if (rows.isEmpty())
            return null;
        // Only the first row is used; any further rows for the same key are ignored.
        Record row = (Record) rows.elementAt(0);
        Address address = new Address();
        address.street = row.getValue(1).asString();
        // NUMBER and ZIP are read as ints; all the other columns are read as strings.
        address.number = row.getValue(2).asInt();
        address.zip = row.getValue(3).asInt();
        address.country = row.getValue(4).asString();
        address.town = row.getValue(5).asString();
        address.district = row.getValue(6).asString();
        address.state = row.getValue(7).asString();
        address.pubtrans = row.getValue(8).asString();
        return address;
    }
}
