package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.util.db.Criteria;

/**
 * A row of SUBJECT.
 */
public abstract class BaseSubject extends BaseObject
{
    public NumberKey getSubjectId()
    {
        return (NumberKey) getPrimaryKey();
    }

    /**
     * The SubjectMemo rows that link memos to this subject.
     */
    public Vector getSubjectMemos() throws Exception
    {
        return BaseSubjectMemoPeer.doSelect(
            new Criteria().add(BaseSubjectMemoPeer.SUBJECT_ID, getSubjectId()));
    }
}
