package obj.fork.laika.om;

/**
 * The address of a location or a publisher.
 */
public class Address extends BaseAddress
{
}
