/*
 * Holds the values of one EVENT row; BaseEventPeer.doSelect sets the package-private fields. begin
 * and end come from the DATE_BEGIN and DATE_END columns as java.util.Date values, and no primary
 * key is set on these objects.
 */
package obj.fork.laika.om;

import java.util.Date;

import org.apache.turbine.om.BaseObject;

/**
 * A row of EVENT.
 */
public abstract class BaseEvent extends BaseObject
{
    String name;
    Date begin;
    Date end;
    String openingtimes;
    String price;
    String url1;
    String url2;
    String boxoffice;

    public String getName()
    {
        return name;
    }

    public Date getBegin()
    {
        return begin;
    }

    public Date getEnd()
    {
        return end;
    }

    public String getOpeningtimes()
    {
        return openingtimes;
    }

    public String getPrice()
    {
        return price;
    }

    public String getUrl1()
    {
        return url1;
    }

    public String getUrl2()
    {
        return url2;
    }

    public String getBoxoffice()
    {
        return boxoffice;
    }
}
