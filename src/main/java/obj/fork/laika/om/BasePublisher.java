/*
 * Holds one PUBLISHER row for a publisher subject: BasePublisherPeer.doSelect sets the primary key
 * and these package-private fields directly, and getAddress fetches the linked ADDRESS row by
 * addressId anew on each call.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;

/**
 * A row of PUBLISHER.
 */
public abstract class BasePublisher extends BaseObject
{
    String name;
    String url1;
    String url2;
    NumberKey addressId;

    public NumberKey getPublisherId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public String getName()
    {
        return name;
    }

    public String getUrl1()
    {
        return url1;
    }

    public String getUrl2()
    {
        return url2;
    }

    public Address getAddress() throws Exception
    {
        return BaseAddressPeer.retrieveByPK(addressId);
    }
}
