/*
 * Maps MEMOTYPE rows to Memotype objects with an id and a name. BaseMemo.getMemotype calls
 * doSelect with criteria on MEMOTYPE_ID.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the MEMOTYPE table.
 */
public class BaseMemotypePeer extends BasePeer
{
    public static final String MEMOTYPE_ID = "MEMOTYPE.MEMOTYPE_ID";
    public static final String NAME = "MEMOTYPE.NAME";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // MEMOTYPE_ID is selected first and NAME second, matching getValue(1) and getValue(2)
        // below; the id becomes each object's primary key.
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(MEMOTYPE_ID).addSelectColumn(NAME));
        Vector memotypes = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Memotype memotype = new Memotype();
            memotype.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            memotype.name = row.getValue(2).asString();
            memotypes.add(memotype);
        }
        return memotypes;
    }
}
