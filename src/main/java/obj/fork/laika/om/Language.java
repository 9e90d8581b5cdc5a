package obj.fork.laika.om;

/**
 * The language of a memo.
 */
public class Language extends BaseLanguage
{
}
