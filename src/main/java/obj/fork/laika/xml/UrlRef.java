/*
 * Models a link as urlRef text followed by a url child carrying a protocol attribute that defaults
 * to http. The link text, address and protocol can be changed afterwards.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class UrlRef extends NewElement {

  public UrlRef() {
    super("urlRef");
    NewElement url = new NewElement("url");
    url.addAttribute("protocol", "http");
    this.addContent(url);
  }

  public UrlRef(String p_sLink, String p_sUrl) {
    super("urlRef");
    this.addContent(p_sLink);
    NewElement url = new NewElement("url");
    url.addAttribute("protocol", "http");
    url.addContent(p_sUrl);
    this.addContent(url);
  }

  public UrlRef(Element p_element) {
    super(p_element);
  }

  /**
   * Set the link of this urlRef as normal text
  */
  public void setLink(String p_sLink) {
    // Needs an existing url child with a protocol attribute. Its text and protocol are read first
    // because removeContent drops the child; the rebuilt url gets no domid.
    String sUrl = this.getChild("url").getText();
    String sProtocol = this.getChild("url").getAttribute("protocol").getValue();
    this.removeContent();
    this.setText(p_sLink);
    NewElement url = new NewElement("url");
    url.addAttribute("protocol", sProtocol);
    url.addContent(sUrl);
    this.addContent(url);
  }

  /**
   * Set the real url inside
   */
  public void setUrl(String p_sUrl) {
    this.getChild("url").setText(p_sUrl);
  }

  /**
   * Set the protocol for this url (http, https, mail, ...)
   */
  public void setProtocol(String p_sProtocol) {
    this.getChild("url").removeAttribute("protocol");
    this.getChild("url").addAttribute("protocol", p_sProtocol);
  }


}
