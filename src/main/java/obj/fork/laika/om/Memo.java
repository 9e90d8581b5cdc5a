package obj.fork.laika.om;

/**
 * A memo on an article or a subject.
 */
public class Memo extends BaseMemo
{
}
