/*
 * An "edition" element whose edition value is kept in its gui attribute.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Edition extends NewElement
{
	public Edition(String p_sEdition)
	{
		super("edition");
		addAttribute("gui", p_sEdition);
	}

	public Edition(Element p_element)
	{
		super(p_element);
	}

	public void setEdition(String p_sEdition)
	{
		// Overwrites an existing gui attribute, or adds one if none is there yet.
		if (getAttribute("gui") != null)
			getAttribute("gui").setValue(p_sEdition);
		else
			addAttribute("gui", p_sEdition);
	}

	public String getEdition()
	{
		if (getAttribute("gui") != null)
			return getAttribute("gui").getValue();
		else
			return null;
	}
}
