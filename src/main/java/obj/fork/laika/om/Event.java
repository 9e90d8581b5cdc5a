package obj.fork.laika.om;

/**
 * An event subject.
 */
public class Event extends BaseEvent
{
}
