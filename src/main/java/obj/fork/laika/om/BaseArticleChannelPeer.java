package obj.fork.laika.om;

import org.apache.turbine.om.peer.BasePeer;

/**
 * Peer of the ARTICLE_CHANNEL table, which puts articles into channels.
 */
public class BaseArticleChannelPeer extends BasePeer
{
    public static final String ARTICLE_ID = "ARTICLE_CHANNEL.ARTICLE_ID";
    public static final String CHANNEL_ID = "ARTICLE_CHANNEL.CHANNEL_ID";
}
