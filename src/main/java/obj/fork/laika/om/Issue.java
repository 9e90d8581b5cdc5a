package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;

/**
 * An issue of a group.
 */
public class Issue extends BaseObject
{
    public NumberKey getIssueId()
    {
        return (NumberKey) getPrimaryKey();
    }
}
