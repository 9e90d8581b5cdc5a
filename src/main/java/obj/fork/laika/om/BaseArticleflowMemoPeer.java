package obj.fork.laika.om;

import org.apache.turbine.om.peer.BasePeer;

/**
 * Peer of the ARTICLEFLOW_MEMO table, which links an article's flow to its memos.
 */
public class BaseArticleflowMemoPeer extends BasePeer
{
    public static final String FLOW_ID = "ARTICLEFLOW_MEMO.FLOW_ID";
    public static final String MEMO_ID = "ARTICLEFLOW_MEMO.MEMO_ID";
}
