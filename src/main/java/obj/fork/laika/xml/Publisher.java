/*
 * Turns a publisher subject into a publisher element by appending, in order, a gui id attribute, a
 * name, keywords, up to two urls, an address and memos.
 */
package obj.fork.laika.xml;

import obj.fork.laika.om.Subject;
import obj.fork.laika.util.Base2XML;

import org.jdom.Attribute;
import org.jdom.Element;

public class Publisher extends NewElement {

  public Publisher() {
    super("publisher");
  }

  public Publisher(Subject p_omSubject) throws Exception  {
    super("publisher");
    // A null subject yields an empty publisher element.
    if (p_omSubject == null) {
      return;
    }
    
    // The concrete object must be an om Publisher, or the cast throws ClassCastException.
    obj.fork.laika.om.Publisher omPublisher = (obj.fork.laika.om.Publisher) p_omSubject.getConcrete();

    // GUI
    Attribute gui = new Attribute("gui",
      omPublisher.getPublisherId()+""
    );
    this.setAttribute(gui);

    // NAME
    Element name = new Element("name");
    name.setText(omPublisher.getName());
    this.addContent(name);

    // KEYWORDS
    Base2XML.AddKeywords(this, p_omSubject);

    // URL
    String strUrl1 = omPublisher.getUrl1();
    // Null urls are skipped, so zero, one or two url children result.
    if (strUrl1 != null) {
      this.addContent(new Url(strUrl1));
    }
    String strUrl2 = omPublisher.getUrl2();
    if (strUrl2 != null) {
      this.addContent(new Url(strUrl2));
    }
    
    // ADDRESS
    obj.fork.laika.om.Address omAddr = 
        omPublisher.getAddress();
        
    Address addr = new Address(omAddr);
    this.addContent(addr);    

    // MEMOS
    Base2XML.AddMemos(this, p_omSubject);

  }
}
