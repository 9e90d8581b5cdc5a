package obj.fork.laika.om;

import org.apache.turbine.om.peer.BasePeer;

/**
 * Peer of the EDITION_CHANNEL table, which links editions to their channels.
 */
public class BaseEditionChannelPeer extends BasePeer
{
    public static final String EDITION_ID = "EDITION_CHANNEL.EDITION_ID";
    public static final String CHANNEL_ID = "EDITION_CHANNEL.CHANNEL_ID";
}
