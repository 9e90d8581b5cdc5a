/*
 * Holds the values of one MEMO row, set by BaseMemoPeer.doSelect. getLanguage and getMemotype each
 * run a new query on the stored id at every call, so repeated calls query the database again.
 */
package obj.fork.laika.om;

import java.util.Date;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.util.db.Criteria;

/**
 * A row of MEMO: an XML body with its author, language, type and time of its
 * last change.
 */
public abstract class BaseMemo extends BaseObject
{
    String body;
    String loginName;
    NumberKey languageId;
    NumberKey memotypeId;
    Date modifyStamp;

    public NumberKey getMemoId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public String getBody()
    {
        return body;
    }

    public String getLoginName()
    {
        return loginName;
    }

    public Date getModifyStamp()
    {
        return modifyStamp;
    }

    public Language getLanguage() throws Exception
    {
        // A language id with no matching row makes elementAt(0) throw
        // ArrayIndexOutOfBoundsException; getMemotype behaves the same way.
        return (Language) BaseLanguagePeer.doSelect(
            new Criteria().add(BaseLanguagePeer.LANGUAGE_ID, languageId)).elementAt(0);
    }

    public Memotype getMemotype() throws Exception
    {
        return (Memotype) BaseMemotypePeer.doSelect(
            new Criteria().add(BaseMemotypePeer.MEMOTYPE_ID, memotypeId)).elementAt(0);
    }
}
