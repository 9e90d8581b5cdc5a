/*
 * Holds the subject id of one ARTICLE_SUBJECT link. getSubject looks that subject up with a new
 * query on each call and throws when none matches.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.util.db.Criteria;

/**
 * A row of ARTICLE_SUBJECT.
 */
public abstract class BaseArticleSubject extends BaseObject
{
    NumberKey subjectId;

    public Subject getSubject() throws Exception
    {
        return (Subject) BaseSubjectPeer.doSelect(
            new Criteria().add(BaseSubjectPeer.SUBJECT_ID, subjectId)).elementAt(0);
    }
}
