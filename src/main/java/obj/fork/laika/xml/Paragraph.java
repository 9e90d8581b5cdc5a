/*
 * Models a p element whose first child element names its style, which defaults to plain.
 * Paragraphs are built from text and a style, from a single child, or from parsed JDOM, and links
 * and lists are appended with fresh dom ids. setValue turns inline b, i and a markup into Plain,
 * Bold, Italic and UrlRef children, then renumbers the paragraph.
 */
package obj.fork.laika.xml;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedList;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;

public class Paragraph extends NewElement {

  /**
   * Name of the first child element; stays null when a parsed paragraph has no child elements.
   */
  private String m_sStyle;

  public Paragraph() {
    super("p");
    init("","plain");
  }

  public Paragraph(Element p_element) {
    super(p_element);
    if (this.getChildren() != null
        && this.getChildren().size() > 0) {
      m_sStyle = ((NewElement) this.getChildren().get(0)).getName();
    }
  }

  public Paragraph(NewElement p_child) {
    super("p");
    this.addContent(p_child);
    m_sStyle = p_child.getName();
  }

  public Paragraph(String p_sText) {
    super("p");
    init(p_sText,"plain");
  }

  public Paragraph(String p_sText, String p_sStyle) {
    super("p");
    init(p_sText, p_sStyle);
  }

  private void init(String p_sText, String p_sStyle) {
    // Wraps the text in a child named after the style; for example, style plain with text x gives
    // a p holding a plain element with text x.
    this.addContent(new NewElement(p_sStyle).setText(p_sText));
    m_sStyle = p_sStyle;
  }

  public String getStyle() {
    return m_sStyle;
  }

  public void addUrlRef(UrlRef p_urlRef) {
    this.addContent(p_urlRef);
    p_urlRef.setIdRec();
  }

  public UrlRef getUrlRef() {
    return (UrlRef) this.getChild("urlRef");
  }

  public void addList(List p_list) {
    this.addContent(p_list);
    p_list.setIdRec();
  }

  public List getList() {
    return (List) this.getChild("list");
  }

  /**
   * Parses the given markup and replaces the content of this paragraph
   * with plain text, bold, italic and link elements built from it.
   */
  public void setValue(String p_sContent)
          throws JDOMException, IllegalXmlElementException {
    Document docDummy = null;

    // The dummy root lets bare text and several sibling tags parse as one well-formed document.
    p_sContent = "<dummy>" + p_sContent + "</dummy>";

    // build new doc from xml-body
    SAXBuilder builder = new SAXBuilder();

    docDummy = builder.build(new StringReader(p_sContent));
    // the new content replaces the old only once all of it is built
    LinkedList newContent = new LinkedList();

    java.util.List content = docDummy.getRootElement().getMixedContent();

    Iterator itr = content.iterator();
    while (itr.hasNext()) {
      Object part = itr.next();
      if (part instanceof String) {
        newContent.add(new Plain((String) part));
      }
      if (part instanceof Element) {
        if (((Element) part).getName().equals("b")) {
          // Keeps only the direct text of b and i; markup nested inside them is dropped.
          newContent.add(new Bold(((Element) part).getText()));
        } else if (((Element) part).getName().equals("i")) {
          newContent.add(new Italic(((Element)part).getText()));
        } else if (((Element) part).getName().equals("a")) {
          String sProtocol = "http";
          String sHref = ((Element)part).getAttribute("href").getValue();

          if (sHref.startsWith("https://")) {
            sProtocol = "https";
            sHref = sHref.substring(8, sHref.length());
          }
          if (sHref.startsWith("http://")) {
            sHref = sHref.substring(7, sHref.length());
          }
          if (sHref.startsWith("ftp://")) {
            sProtocol = "ftp";
            sHref = sHref.substring(6, sHref.length());
          }
          if (sHref.startsWith("mailto:")) {
            sProtocol = "mail";
            sHref = sHref.substring(7, sHref.length());
          }

          UrlRef urlRef = new UrlRef(((Element)part).getText(), sHref);
          urlRef.setProtocol(sProtocol);
          newContent.add(urlRef);
        } else {
          // Any other tag aborts here, so the paragraph keeps its old content.
          throw new IllegalXmlElementException(((Element) part).getName());
        }
      }
    }

    this.setMixedContent(newContent);
    // The paragraph itself also takes a new id, replacing its previous one.
    this.setIdRec();

  }
}
