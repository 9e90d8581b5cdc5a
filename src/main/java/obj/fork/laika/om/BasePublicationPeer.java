/*
 * Maps PUBLICATION rows to Publication objects. doSelect adds five columns to the caller's
 * criteria, runs the query through BasePeer and builds one Publication per row, in the order of
 * the result.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the PUBLICATION table.
 */
public class BasePublicationPeer extends BasePeer
{
    public static final String PUBLICATION_ID = "PUBLICATION.PUBLICATION_ID";
    public static final String SUBJECT_ID = "PUBLICATION.SUBJECT_ID";
    public static final String NAME = "PUBLICATION.NAME";
    public static final String PUBLICATION_DATE = "PUBLICATION.PUBLICATION_DATE";
    public static final String URL1 = "PUBLICATION.URL1";
    public static final String URL2 = "PUBLICATION.URL2";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // Column numbers follow this order: PUBLICATION_ID is 1, NAME 2, PUBLICATION_DATE 3, URL1
        // 4 and URL2 5. SUBJECT_ID is not selected.
        criteria.addSelectColumn(PUBLICATION_ID).addSelectColumn(NAME)
            .addSelectColumn(PUBLICATION_DATE).addSelectColumn(URL1).addSelectColumn(URL2);
        Vector rows = BasePeer.doSelect(criteria);
        Vector publications = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Publication publication = new Publication();
            // The id becomes the primary key, which getPublicationId reads back.
            publication.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            publication.name = row.getValue(2).asString();
            // The date is read with asUtilDate into a java.util.Date.
            publication.date = row.getValue(3).asUtilDate();
            publication.url1 = row.getValue(4).asString();
            publication.url2 = row.getValue(5).asString();
            publications.add(publication);
        }
        return publications;
    }
}
