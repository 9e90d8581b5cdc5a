package obj.fork.laika.om;

/**
 * A keyword of subjects.
 */
public class Keyword extends BaseKeyword
{
}
