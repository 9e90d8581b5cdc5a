/*
 * Wraps a "b" element, either built from plain text or taken from an existing element.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Bold extends NewElement
{
	public Bold(String p_sText)
	{
		super("b");
		setText(p_sText);
	}

	public Bold(Element p_element)
	{
		super(p_element);
	}
}
