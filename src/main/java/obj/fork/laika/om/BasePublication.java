/*
 * Holds the values of one PUBLICATION row, set by BasePublicationPeer.doSelect. The date comes
 * from the PUBLICATION_DATE column, and the id is the primary key that getPublicationId casts
 * back.
 */
package obj.fork.laika.om;

import java.util.Date;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;

/**
 * A row of PUBLICATION.
 */
public abstract class BasePublication extends BaseObject
{
    String name;
    Date date;
    String url1;
    String url2;

    public NumberKey getPublicationId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public String getName()
    {
        return name;
    }

    public Date getDate()
    {
        return date;
    }

    public String getUrl1()
    {
        return url1;
    }

    public String getUrl2()
    {
        return url2;
    }
}
