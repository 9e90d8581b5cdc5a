/*
 * Reads SUBJECT_MEMO links for BaseSubject.getSubjectMemos, which passes a SUBJECT_ID filter; only
 * MEMO_ID is selected.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the SUBJECT_MEMO table, which links subjects to their memos.
 */
public class BaseSubjectMemoPeer extends BasePeer
{
    public static final String SUBJECT_ID = "SUBJECT_MEMO.SUBJECT_ID";
    public static final String MEMO_ID = "SUBJECT_MEMO.MEMO_ID";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // Adds MEMO_ID to the caller's criteria, which are changed in place.
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(MEMO_ID));
        Vector links = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            SubjectMemo link = new SubjectMemo();
            // Each link carries only its memo id and gets no primary key; the memo itself is
            // loaded later through getMemo.
            link.memoId = new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal());
            links.add(link);
        }
        return links;
    }
}
