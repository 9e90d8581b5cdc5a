/*
 * Models a list whose type attribute is unsorted or numbered; each added paragraph or link is
 * wrapped in its own li element, which then gets dom ids along with its contents.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class List extends NewElement {

  public List() {
    super("list");
    this.addAttribute("type", "unsorted");
  }

  public List(Element p_element) {
    super(p_element);
  }

  public void setNumbered(boolean p_bIsNumbered) {
    this.removeAttribute("type");
    if (p_bIsNumbered) {
      this.addAttribute("type", "numbered");
    } else {
      this.addAttribute("type", "unsorted");
    }
  }

  public void addParagraph(Paragraph p_paragraph) {
    NewElement listelement = new NewElement("li");
    listelement.addContent(p_paragraph);
    this.addContent(listelement);
    listelement.setIdRec();
  }

  public void addUrlRef(UrlRef p_urlRef) {
    NewElement listelement = new NewElement("li");
    listelement.addContent(p_urlRef);
    this.addContent(listelement);
    listelement.setIdRec();
  }

  public void addListElement(String p_sText) {
    addParagraph(new Paragraph(p_sText));
  }

  /**
   * Returns only the paragraph of the first li; a list without any li makes the chained getChild
   * call fail.
   */
  public Paragraph getListElement() {
    return (Paragraph) this.getChild("li").getChild("p");
  }
}
