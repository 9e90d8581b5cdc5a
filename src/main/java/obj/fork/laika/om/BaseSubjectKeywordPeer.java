package obj.fork.laika.om;

import org.apache.turbine.om.peer.BasePeer;

/**
 * Peer of the SUBJECT_KEYWORD table, which links subjects to their keywords.
 */
public class BaseSubjectKeywordPeer extends BasePeer
{
    public static final String SUBJECT_ID = "SUBJECT_KEYWORD.SUBJECT_ID";
    public static final String KEYWORD_ID = "SUBJECT_KEYWORD.KEYWORD_ID";
}
