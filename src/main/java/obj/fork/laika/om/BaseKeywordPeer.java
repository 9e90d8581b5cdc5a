/*
 * Maps KEYWORD rows to Keyword objects. doSelect adds the id, name and character columns to the
 * caller's criteria, runs the query and builds one Keyword per row, keeping the order of the
 * result.
 */
package obj.fork.laika.om;

import java.util.Vector;

import obj.fork.laika.om.map.LaikaMapBuilder;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.StringKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;
import org.apache.turbine.util.db.map.MapBuilder;

import com.workingdogs.village.Record;

/**
 * Peer of the KEYWORD table.
 */
public class BaseKeywordPeer extends BasePeer
{
    public static final String KEYWORD_ID = "KEYWORD.KEYWORD_ID";
    public static final String NAME = "KEYWORD.NAME";
    public static final String CHARACTER_ID = "KEYWORD.CHARACTER_ID";

    /** An order by NAME looks the column up in Turbine's DatabaseMap */
    private static final MapBuilder mapBuilder = getMapBuilder(LaikaMapBuilder.CLASS_NAME);

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // Column numbers follow this order: KEYWORD_ID is 1, NAME 2 and CHARACTER_ID 3.
        criteria.addSelectColumn(KEYWORD_ID).addSelectColumn(NAME).addSelectColumn(CHARACTER_ID);
        Vector rows = BasePeer.doSelect(criteria);
        Vector keywords = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Keyword keyword = new Keyword();
            keyword.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            keyword.name = row.getValue(2).asString();
            // The character id is read as a string and wrapped in a StringKey, unlike the numeric
            // keyword id.
            keyword.characterId = new StringKey(row.getValue(3).asString());
            keywords.add(keyword);
        }
        return keywords;
    }
}
