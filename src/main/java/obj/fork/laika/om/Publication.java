package obj.fork.laika.om;

/**
 * A publication subject.
 */
public class Publication extends BasePublication
{
}
