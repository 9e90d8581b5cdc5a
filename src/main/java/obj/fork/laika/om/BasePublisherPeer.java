/*
 * Reads PUBLISHER rows into Publisher objects: doSelect adds five columns to the caller's
 * criteria, runs the query through BasePeer and copies each record, by position, into the fields
 * of a new Publisher. SUBJECT_ID is never selected; Subject.getConcrete uses it only as a filter.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the PUBLISHER table.
 */
public class BasePublisherPeer extends BasePeer
{
    public static final String PUBLISHER_ID = "PUBLISHER.PUBLISHER_ID";
    public static final String SUBJECT_ID = "PUBLISHER.SUBJECT_ID";
    public static final String NAME = "PUBLISHER.NAME";
    public static final String URL1 = "PUBLISHER.URL1";
    public static final String URL2 = "PUBLISHER.URL2";
    public static final String ADDRESS_ID = "PUBLISHER.ADDRESS_ID";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // Adds to the criteria passed in, so the caller's object is changed; the order of these
        // calls fixes the positions read below.
        criteria.addSelectColumn(PUBLISHER_ID).addSelectColumn(NAME).addSelectColumn(URL1)
            .addSelectColumn(URL2).addSelectColumn(ADDRESS_ID);
        Vector rows = BasePeer.doSelect(criteria);
        Vector publishers = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Publisher publisher = new Publisher();
            // Village values count from 1: position 1 is PUBLISHER_ID and position 5 is
            // ADDRESS_ID.
            publisher.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            publisher.name = row.getValue(2).asString();
            publisher.url1 = row.getValue(3).asString();
            publisher.url2 = row.getValue(4).asString();
            publisher.addressId = new NumberKey(row.getValue(5).asBigDecimal());
            publishers.add(publisher);
        }
        return publishers;
    }
}
