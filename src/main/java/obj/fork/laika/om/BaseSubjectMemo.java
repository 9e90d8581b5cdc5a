/*
 * One SUBJECT_MEMO link: BaseSubjectMemoPeer sets memoId, and getMemo queries MEMO by it and
 * returns the first selected row.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.util.db.Criteria;

/**
 * A row of SUBJECT_MEMO.
 */
public abstract class BaseSubjectMemo extends BaseObject
{
    NumberKey memoId;

    public Memo getMemo() throws Exception
    {
        return (Memo) BaseMemoPeer.doSelect(
            new Criteria().add(BaseMemoPeer.MEMO_ID, memoId)).elementAt(0);
    }
}
