/*
 * Builds "event" elements from a name or from an event subject peer, and reads or changes the
 * event's name child. The peer form adds children in a fixed order: name, keywords, begin and end
 * dates, opening times, price, urls, box office and memos.
 */
package obj.fork.laika.xml;

import obj.fork.laika.om.Subject;
import obj.fork.laika.util.Base2XML;

import org.jdom.Element;

public class Event extends NewElement
{
	/**
     * Creates an empty event object.
     */
	public Event()
	{
		super("event");
	}

	/**
     * Creates an event object with name.
     */
	public Event(String p_sName)
	{
		super("event");

		Name name = new Name(p_sName);
		addContent(name);
		// Ids are assigned only after the name is attached to the event.
		name.setIdRec();
	}

	/**
     * Creates an event element from a given peer object.
     */
	public Event(Subject p_omSubject) throws Exception
	{
		super("event");

		// The subject's concrete object must be an om Event, or the cast throws
		// ClassCastException.
		obj.fork.laika.om.Event omEvent = (obj.fork.laika.om.Event) p_omSubject.getConcrete();

		Name name = new Name(omEvent.getName());
		addContent(name);
		name.setIdRec();

		Base2XML.AddKeywords(this, p_omSubject);

		Element begin = new Element("begin");
		// A null begin or end date still produces an empty date inside begin or end.
		Date b_date = new Date(omEvent.getBegin());
		begin.addContent(b_date);
		addContent(begin);

		Element end = new Element("end");
		Date e_date = new Date(omEvent.getEnd());
		end.addContent(e_date);
		addContent(end);

		Element openingtimes = new Element("openingtimes");
		openingtimes.setText(omEvent.getOpeningtimes());
		addContent(openingtimes);

		Element price = new Element("price");
		price.setText(omEvent.getPrice());
		addContent(price);

		String strUrl1 = omEvent.getUrl1();
		// Each url is added only when it is not null, so zero to two url children appear.
		if (strUrl1 != null)
			addContent(new Url(strUrl1));

		String strUrl2 = omEvent.getUrl2();
		if (strUrl2 != null)
			addContent(new Url(strUrl2));

		Element boxoffice = new Element("boxoffice");
		boxoffice.setText(omEvent.getBoxoffice());
		addContent(boxoffice);

		Base2XML.AddMemos(this, p_omSubject);
	}

	public Event(Element p_element)
	{
		super(p_element);
	}

	public String getEventName()
	{
		// Returns null when there is no name child; the cast below then needs that child to be a
		// Name.
		if(getChild("name") == null)
			return null;

		return ((Name) getChild("name")).getText();
	}

	public void setEventName(String p_sName)
	{
		// Reuses the existing name child when there is one, otherwise appends a new Name with ids
		// assigned.
		if (getEventName() != null)
			getChild("name").setText(p_sName);
		else
		{
			Name name = new Name(p_sName);
			addContent(name);
			name.setIdRec();
		}
	}

	protected void setNameText(String p_sCdata)
	{
		// Works like setEventName but checks for the name child through getNameObj.
		if (getNameObj() != null)
			getNameObj().setText(p_sCdata);
		else
		{
			Name name = new Name(p_sCdata);
			addContent(name);
			name.setIdRec();
		}
	}

	public Name getNameObj()
	{
		// The cast throws ClassCastException if the name child is a plain Element rather than a
		// Name.
		return (Name) getChild("name");
	}
}
