/*
 * Maps ARTIST rows to Artist objects. doSelect adds six columns to the caller's criteria, runs the
 * query and builds one Artist per returned row, in the order of the result.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the ARTIST table.
 */
public class BaseArtistPeer extends BasePeer
{
    public static final String ARTIST_ID = "ARTIST.ARTIST_ID";
    public static final String SUBJECT_ID = "ARTIST.SUBJECT_ID";
    public static final String NAME = "ARTIST.NAME";
    public static final String REALNAME = "ARTIST.REALNAME";
    public static final String GENDER = "ARTIST.GENDER";
    public static final String URL1 = "ARTIST.URL1";
    public static final String URL2 = "ARTIST.URL2";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // The call order fixes the column numbers read below: ARTIST_ID is 1, NAME is 2, up to
        // URL2 at 6. SUBJECT_ID is declared but not selected.
        criteria.addSelectColumn(ARTIST_ID).addSelectColumn(NAME).addSelectColumn(REALNAME)
            .addSelectColumn(GENDER).addSelectColumn(URL1).addSelectColumn(URL2);
        Vector rows = BasePeer.doSelect(criteria);
        Vector artists = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Artist artist = new Artist();
            // The id becomes the primary key, from which getArtistId reads it back.
            artist.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            artist.name = row.getValue(2).asString();
            artist.realname = row.getValue(3).asString();
            artist.gender = row.getValue(4).asString();
            artist.url1 = row.getValue(5).asString();
            artist.url2 = row.getValue(6).asString();
            artists.add(artist);
        }
        return artists;
    }
}
