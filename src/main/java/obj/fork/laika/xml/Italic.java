/*
 * Wraps an "i" element, either built from plain text or taken from an existing element.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Italic extends NewElement
{
	public Italic(String p_sText)
	{
		super("i");
		setText(p_sText);
	}

	public Italic(Element p_element)
	{
		super(p_element);
	}
}
