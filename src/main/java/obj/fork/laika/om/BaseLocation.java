package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;

/**
 * A row of LOCATION: a place, which may be published in the calendar.
 */
public abstract class BaseLocation extends BaseObject
{
    String name;
    int calendarentry;
    NumberKey addressId;

    public String getName()
    {
        return name;
    }

    public int getCalendarentry()
    {
        return calendarentry;
    }

    public Address getAddress() throws Exception
    {
        return BaseAddressPeer.retrieveByPK(addressId);
    }
}
