/*
 * Holds the name of one MEMOTYPE row, set by BaseMemotypePeer.doSelect.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;

/**
 * A row of MEMOTYPE.
 */
public abstract class BaseMemotype extends BaseObject
{
    String name;

    public String getName()
    {
        return name;
    }
}
