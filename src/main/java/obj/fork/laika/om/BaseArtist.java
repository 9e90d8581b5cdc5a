/*
 * Holds the values of one ARTIST row, filled by BaseArtistPeer.doSelect through the
 * package-private fields. The artist id is the primary key that the peer sets, and getArtistId
 * casts it back to NumberKey.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;

/**
 * A row of ARTIST.
 */
public abstract class BaseArtist extends BaseObject
{
    String name;
    String realname;
    String gender;
    String url1;
    String url2;

    public NumberKey getArtistId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public String getName()
    {
        return name;
    }

    public String getRealname()
    {
        return realname;
    }

    public String getGender()
    {
        return gender;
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
