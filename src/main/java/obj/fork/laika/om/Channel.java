package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;

/**
 * A channel of editions, which holds articles.
 */
public class Channel extends BaseObject
{
}
