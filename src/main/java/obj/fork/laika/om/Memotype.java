package obj.fork.laika.om;

/**
 * The type of a memo.
 */
public class Memotype extends BaseMemotype
{
}
