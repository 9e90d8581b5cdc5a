package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.StringKey;

/**
 * A row of KEYWORD: a name and the character it belongs to.
 */
public abstract class BaseKeyword extends BaseObject
{
    String name;
    StringKey characterId;

    public NumberKey getKeywordId()
    {
        return (NumberKey) getPrimaryKey();
    }

    public String getName()
    {
        return name;
    }

    public StringKey getCharacterId()
    {
        return characterId;
    }
}
