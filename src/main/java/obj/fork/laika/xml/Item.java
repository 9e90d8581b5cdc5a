/*
 * The root "item" element of an article, holding its heading, subheading, paragraphs and editions.
 * Each setter reuses an existing child or appends a new one, and calls setIdRec on the new child.
 */
package obj.fork.laika.xml;

import java.util.Iterator;
import java.util.LinkedList;

import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;

public class Item extends NewElement
{
	public Item()
	{
		super("item");
	}

	public Item(Element p_element)
	{
		super(p_element);
	}

	public void setId(String id)
	{
		// Removes any existing gui attribute first, so the item keeps only one.
		removeAttribute("gui");
		addAttribute(new Attribute("gui", id));
	}

	public Element setArticle(Document doc)
	{
		// Attaches this item to the given document and returns what setDocument returns.
		return setDocument(doc);
	}

	public String getHeading()
	{
		if (getChild("heading") == null)
			return null;
		else
			return ((Heading) getChild("heading")).getText();
	}

	public void setHeading(String p_sCdata)
	{
		// Replaces the text of an existing heading, otherwise adds a new heading element.
		if (getHeading() != null)
			getChild("heading").setText(p_sCdata);
		else
		{
			Heading heading = new Heading(p_sCdata);
			addContent(heading);
			heading.setIdRec();
		}
	}

	public String getSubheading()
	{
		if (getChild("subheading") == null)
			return null;
		else
			return ((Heading) getChild("subheading")).getText();
	}

	public void setSubheading(String p_sCdata)
	{
		if (getSubheading() != null)
			getChild("subheading").setText(p_sCdata);
		else
		{
			// The "sub" argument only selects the subheading form of Heading.
			Heading subheading = new Heading(p_sCdata, "sub");
			addContent(subheading);
			subheading.setIdRec();
		}
	}

	public void addParagraph(Paragraph p_paragraph)
	{
		addContent(p_paragraph);
		// Ids are assigned after the paragraph is attached.
		p_paragraph.setIdRec();
	}

	public Paragraph getParagraph()
	{
		// Returns only the first "p" child, or null when there is none.
		return (Paragraph) getChild("p");
	}

	public void addEdition(String p_sEdition)
	{
		Edition edition = new Edition(p_sEdition);
		addContent(edition);
		edition.setIdRec();
	}

	public LinkedList getEditions()
	{
		java.util.List elements = getChildren("edition");
		LinkedList editions = new LinkedList();
		Iterator pointer = elements.iterator();
		// Copies the edition children into a new list; a child that is not an Edition instance
		// throws ClassCastException.
		while (pointer.hasNext())
			editions.add((Edition) pointer.next());

		return editions;
	}
}
