/*
 * Turns a publication subject into a publication element by appending, in order, a gui id
 * attribute, a name, keywords, a date, up to two url children and memos.
 */
package obj.fork.laika.xml;

import obj.fork.laika.om.Subject;
import obj.fork.laika.util.Base2XML;

import org.jdom.Attribute;
import org.jdom.Element;

public class Publication extends NewElement {

  public Publication() {
    super("publication");
  }

  /**
   * Builds a new publication element.
   */
  public Publication(Subject p_omSubject) throws Exception  {
    super("publication");
    // A null subject leaves an empty publication element with no attributes.
    if (p_omSubject == null) {
      return;
    }
    obj.fork.laika.om.Publication omPublication =
    (obj.fork.laika.om.Publication) p_omSubject.getConcrete();

    // GUI
    Attribute gui = new Attribute("gui",
      omPublication.getPublicationId()+""
    );
    this.setAttribute(gui);

    // NAME
    Element name = new Element("name");
    name.setText(omPublication.getName());
    this.addContent(name);

    // KEYWORDS
    Base2XML.AddKeywords(this, p_omSubject);

    // DATE
    Date date = new Date(
      omPublication.getDate()
      );
    this.addContent(date);

    // URL
    String strUrl1 = omPublication.getUrl1();
    // Each url is added only when non-null, so zero, one or two url children result.
    if (strUrl1 != null) {
      this.addContent(new Url(strUrl1));
    }
    String strUrl2 = omPublication.getUrl2();
    if (strUrl2 != null) {
      this.addContent(new Url(strUrl2));
    }

    // MEMOS
    Base2XML.AddMemos(this, p_omSubject);

  }
}
