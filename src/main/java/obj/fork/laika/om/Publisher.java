package obj.fork.laika.om;

/**
 * A publisher subject.
 */
public class Publisher extends BasePublisher
{
}
