package obj.fork.laika.om;

/**
 * The link of a subject to one of its memos.
 */
public class SubjectMemo extends BaseSubjectMemo
{
}
