/*
 * Turns a location subject into a location element by appending, in order, a name, an optional
 * publish_in_calendar marker, keywords, an address and memos. The name can be read or replaced
 * afterwards.
 */
package obj.fork.laika.xml;

import obj.fork.laika.om.Subject;
import obj.fork.laika.util.Base2XML;

import org.jdom.Element;

public class Location extends NewElement {

  public Location() {
    super("location");
  }

  /**
   * The subject's concrete object must be an om Location, or the cast throws ClassCastException.
   */
  public Location(Subject p_omSubject) throws Exception  {
    super("location");
    obj.fork.laika.om.Location omLocation = (obj.fork.laika.om.Location) p_omSubject.getConcrete();
    Name name = new Name(omLocation.getName());
    this.addContent(name);
    name.setIdRec();

    // PUBLISH
    if (omLocation.getCalendarentry() > 0) {
      // Only a calendar entry above zero adds the empty marker; zero or negative leaves it out.
      this.addContent(new Element("publish_in_calendar"));
    }

    // KEYWORDS
    Base2XML.AddKeywords(this, p_omSubject);

    obj.fork.laika.om.Address omAddr = omLocation.getAddress();
    Address addr = new Address(omAddr);
    this.addContent(addr);

    // MEMOS
    Base2XML.AddMemos(this, p_omSubject);
  }

  public Location(Element p_element) {
    super(p_element);
  }

  public String getEventName() {
    if (this.getChild("name") == null) {
      return null;
    } else {
      return ((Name) this.getChild("name")).getText();
    }
  }

  /**
   * Reuses the existing name child when there is one; otherwise it appends a new one and assigns
   * dom ids to that child only, as setNameText does.
   */
  public void setEventName(String p_sName) {
    if (getEventName() != null) {
      this.getChild("name").setText(p_sName);
    } else {
      Name name = new Name(p_sName);
      this.addContent(name);
      name.setIdRec();
    }
  }

  /**
   * Sets the text of the name child; a missing name element is created
   * and given dom ids.
   */
  protected void setNameText(String p_sCdata) {
    if (getNameObj() != null) {
      getNameObj().setText(p_sCdata);
    } else {
      Name name = new Name(p_sCdata);
      this.addContent(name);
      name.setIdRec();
    }
  }

  public Name getNameObj() {
    return (Name) this.getChild("name");
  }
}
