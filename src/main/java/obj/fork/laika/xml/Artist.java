/*
 * Turns an artist subject peer into an "artist" XML element with a gui attribute, name, realname,
 * a gender child, keywords, up to two urls and memos, in that order.
 */
package obj.fork.laika.xml;

import obj.fork.laika.om.Subject;
import obj.fork.laika.util.Base2XML;

import org.jdom.Attribute;
import org.jdom.Element;

public class Artist extends NewElement
{
	/**
     * Creates an empty artist object.
     */
	public Artist()
	{
		super("artist");
	}

	/**
     * Creates an artist element from a peer "Subject" object.
     */
	public Artist(Subject p_omSubject) throws Exception
	{
		super("artist");

		// A null subject leaves an empty artist element.
		if (p_omSubject == null)
			return;

		// The subject's concrete object must be an om Artist, or the cast throws
		// ClassCastException.
		obj.fork.laika.om.Artist omArtist = (obj.fork.laika.om.Artist) p_omSubject.getConcrete();

		Attribute gui = new Attribute("gui", omArtist.getArtistId() + "");
		setAttribute(gui);

		Element name = new Element("name");
		name.setText(omArtist.getName());
		addContent(name);

		Element realname = new Element("realname");
		realname.setText(omArtist.getRealname());
		addContent(realname);

		// The gender value becomes the element's name rather than its text, so it must be a legal
		// XML name or JDOM rejects it.
		Element gender = new Element(omArtist.getGender());
		addContent(gender);

		Base2XML.AddKeywords(this, p_omSubject);

		String strUrl1 = omArtist.getUrl1();
		// Each url is added only when present, so zero, one or two url children can appear.
		if (strUrl1 != null)
			addContent(new Url(strUrl1));

		String strUrl2 = omArtist.getUrl2();
		if (strUrl2 != null)
			addContent(new Url(strUrl2));

		Base2XML.AddMemos(this, p_omSubject);
	}
}
