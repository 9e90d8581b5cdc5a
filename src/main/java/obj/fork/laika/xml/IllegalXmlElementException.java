package obj.fork.laika.xml;

/**
 * Exception thrown when tried to set an illegal XML element
 * inside an XML element.
 */
public class IllegalXmlElementException extends Exception
{
	/**
	 * The message names the element that was rejected.
	 */
	public IllegalXmlElementException(String s_IllegalElement)
	{
		super("Element " + s_IllegalElement + " is not allowed to be set in this case.");
	}
}
