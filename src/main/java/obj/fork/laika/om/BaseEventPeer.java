/*
 * Maps EVENT rows to Event objects. doSelect adds eight columns to the caller's criteria, runs the
 * query through BasePeer and builds one Event per row.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the EVENT table.
 */
public class BaseEventPeer extends BasePeer
{
    public static final String SUBJECT_ID = "EVENT.SUBJECT_ID";
    public static final String NAME = "EVENT.NAME";
    public static final String DATE_BEGIN = "EVENT.DATE_BEGIN";
    public static final String DATE_END = "EVENT.DATE_END";
    public static final String OPENINGTIMES = "EVENT.OPENINGTIMES";
    public static final String PRICE = "EVENT.PRICE";
    public static final String URL1 = "EVENT.URL1";
    public static final String URL2 = "EVENT.URL2";
    public static final String BOXOFFICE = "EVENT.BOXOFFICE";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // The call order fixes the column numbers read below, starting at 1: NAME is 1, DATE_BEGIN
        // 2, DATE_END 3, through BOXOFFICE at 8.
        criteria.addSelectColumn(NAME).addSelectColumn(DATE_BEGIN).addSelectColumn(DATE_END)
            .addSelectColumn(OPENINGTIMES).addSelectColumn(PRICE).addSelectColumn(URL1)
            .addSelectColumn(URL2).addSelectColumn(BOXOFFICE);
        Vector rows = BasePeer.doSelect(criteria);
        Vector events = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            // No key column is selected, so the events carry no primary key; SUBJECT_ID is not
            // selected either.
            Event event = new Event();
            event.name = row.getValue(1).asString();
            // Both dates are read with asUtilDate, which gives java.util.Date values.
            event.begin = row.getValue(2).asUtilDate();
            event.end = row.getValue(3).asUtilDate();
            event.openingtimes = row.getValue(4).asString();
            event.price = row.getValue(5).asString();
            event.url1 = row.getValue(6).asString();
            event.url2 = row.getValue(7).asString();
            event.boxoffice = row.getValue(8).asString();
            events.add(event);
        }
        return events;
    }
}
