package obj.fork.laika.om;

/**
 * An artist subject.
 */
public class Artist extends BaseArtist
{
}
