package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;

/**
 * An edition of a group: the channels that appear together.
 */
public class Edition extends BaseObject
{
    public NumberKey getEditionId()
    {
        return (NumberKey) getPrimaryKey();
    }
}
