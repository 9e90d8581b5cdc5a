/*
 * Wraps heading text as a "heading" element, or as "subheading" through the two-string
 * constructor.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Heading extends NewElement
{
	public Heading(String p_sCdata)
	{
		super("heading");
		setText(p_sCdata);
	}

	/**
	 * The second argument is ignored; it only makes this constructor produce a "subheading"
	 * element.
	 */
	public Heading(String p_sCdata, String p_sDummy)
	{
		super("subheading");
		setText(p_sCdata);
	}

	public Heading(Element p_element)
	{
		super(p_element);
	}
}
