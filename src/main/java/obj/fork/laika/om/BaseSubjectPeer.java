/*
 * Reads SUBJECT rows: doSelect selects only SUBJECT_ID from the caller's criteria and returns one
 * Subject per row, whose concrete kind Subject.getConcrete looks up later.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the SUBJECT table.
 */
public class BaseSubjectPeer extends BasePeer
{
    public static final String SUBJECT_ID = "SUBJECT.SUBJECT_ID";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(SUBJECT_ID));
        Vector subjects = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Subject subject = new Subject();
            // The id, read from value 1 of the record, is the only state a Subject gets here.
            subject.setPrimaryKey(new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal()));
            subjects.add(subject);
        }
        return subjects;
    }
}
