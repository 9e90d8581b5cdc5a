package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;

/**
 * A status of an article's workflow.
 */
public class Status extends BaseObject
{
}
