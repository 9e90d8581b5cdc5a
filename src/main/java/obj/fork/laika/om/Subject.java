package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.util.db.Criteria;

/**
 * What an article is about: one location, artist, publication, event or
 * publisher, the row of that table that holds this subject's id.
 */
public class Subject extends BaseSubject
{
    /**
     * The Location, Artist, Publication, Event or Publisher of this subject,
     * null when there is none.
     */
    public BaseObject getConcrete() throws Exception
    {
        Vector concrete = BaseLocationPeer.doSelect(
            new Criteria().add(BaseLocationPeer.SUBJECT_ID, getSubjectId()));
        if (concrete.isEmpty())
            concrete = BaseArtistPeer.doSelect(
                new Criteria().add(BaseArtistPeer.SUBJECT_ID, getSubjectId()));
        if (concrete.isEmpty())
            concrete = BasePublicationPeer.doSelect(
                new Criteria().add(BasePublicationPeer.SUBJECT_ID, getSubjectId()));
        if (concrete.isEmpty())
            concrete = BaseEventPeer.doSelect(
                new Criteria().add(BaseEventPeer.SUBJECT_ID, getSubjectId()));
        if (concrete.isEmpty())
            concrete = BasePublisherPeer.doSelect(
                new Criteria().add(BasePublisherPeer.SUBJECT_ID, getSubjectId()));
        return concrete.isEmpty() ? null : (BaseObject) concrete.elementAt(0);
    }
}
