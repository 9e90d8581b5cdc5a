package obj.fork.laika.om;

/**
 * A location subject.
 */
public class Location extends BaseLocation
{
}
