/*
 * Underlies the model elements. It rewraps a parsed JDOM tree into typed subclasses chosen by
 * element name and keeps an integer dom id both in a field and in the domid attribute. Ids are
 * assigned recursively from Article's shared counter, checked for zero, missing or duplicate
 * values, stripped, and used to find an element anywhere in the subtree. The recursive methods
 * cast each child element to NewElement, so the tree must be built from these classes.
 */
package obj.fork.laika.xml;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;

import org.jdom.Element;
import org.jdom.IllegalAddException;
import org.jdom.JDOMException;
import org.jdom.output.DOMOutputter;

public class NewElement extends Element {

  private int m_nId = 0;
  private int m_nIdCounter = 0;

  public NewElement(String p_sName) {
    super(p_sName);
  }

  public NewElement(Element p_element) {
    super(p_element.getName());
    this.setParent(p_element.getParent());
    this.setDocument(p_element.getDocument());
    this.setAttributes(p_element.getAttributes());

    java.util.List content = p_element.getContent();
    LinkedList modifiedContent = new LinkedList();
    Iterator pointer = content.iterator();
    while (pointer.hasNext()) {
      Object o = pointer.next();
      if (o instanceof Element) {
        Element currElement = (Element) o;
        NewElement flyerElement;

        // Heading and subheading both become Heading, urlRef and url both become UrlRef, and
        // unknown names fall back to NewElement; the shown wrappers call this constructor again,
        // so the whole subtree is converted.
        if (currElement.getName().equals("heading")) {
          flyerElement  = new Heading(currElement);
        }
        else if (currElement.getName().equals("item")) {
          flyerElement  = new Item(currElement);
        }
        else if (currElement.getName().equals("event")) {
          flyerElement  = new Event(currElement);
        }

        else if (currElement.getName().equals("name")) {
          flyerElement  = new Name(currElement);
        }
        else if (currElement.getName().equals("p")) {
          flyerElement  = new Paragraph(currElement);
        }
        else if (currElement.getName().equals("edition")) {
          flyerElement  = new Edition(currElement);
        }
        else if (currElement.getName().equals("urlRef")) {
          flyerElement  = new UrlRef(currElement);
        }
        else if (currElement.getName().equals("url")) {
          flyerElement  = new UrlRef(currElement);
        }
        else if (currElement.getName().equals("list")) {
          flyerElement  = new List(currElement);
        }
        else if (currElement.getName().equals("subheading")) {
          flyerElement  = new Heading(currElement);
        }
        else if (currElement.getName().equals("plain")) {
          flyerElement  = new Plain(currElement);
        }
        else if (currElement.getName().equals("b")) {
          flyerElement  = new Bold(currElement);
        }
        else if (currElement.getName().equals("i")) {
          flyerElement  = new Italic(currElement);
        }
        else if (currElement.getName().equals("keyword")) {
          flyerElement  = new Keyword(currElement);
        }

        else {
          flyerElement  = new NewElement(currElement);
        }
        // The wrapper copied its source's parent, so it is detached first; JDOM refuses to add an
        // element that still has a parent.
        modifiedContent.add (flyerElement.detach());


        // Keeps Article's element id at least as high as any loaded child id; for example,
        // children with domids 4 and 9 and a counter at 5 leave the counter at 9.
        if (flyerElement.getId() > Article.getElementId()) {
          Article.setElementId(flyerElement.getId());
        }
      } else {
        modifiedContent.add(o);
      }
    }

    try {
      this.setContent(modifiedContent);
    } catch (IllegalAddException iae) {
      System.out.println(iae);
      iae.printStackTrace();
    }

    // A non-numeric domid makes Integer parsing throw NumberFormatException out of the
    // constructor.
    if (this.getAttribute("domid") != null) {
      setId((new Integer(this.getAttribute("domid").getValue())).intValue());
    }

  }

  public int getId() {
    return m_nId;
  }

  /**
   * The field and the attribute are written together, so getId and domid agree after this call.
   */
  public void setId(int p_nId) {
    m_nId = p_nId;
    if (this.getAttribute("domid") != null) {
      this.getAttribute("domid").setValue((new Integer(p_nId)).toString());
    } else {
      this.setAttribute("domid", (new Integer(p_nId)).toString());
    }
  }

  /**
   * Numbers in pre-order, giving this element an id before its children; each child element must
   * be a NewElement or the cast throws.
   */
  public void setIdRec() {
    setId(Article.getNewElementId());

    Iterator pointer = this.getChildren().iterator();
    while (pointer.hasNext()) {
      NewElement currChild = (NewElement) pointer.next();
      currChild.setIdRec();
    }
  }

  /**
   * Removes only the attribute, so m_nId keeps its value; child elements that are not NewElement
   * are skipped.
   */
  public void removeDomId() {
    this.removeAttribute("domid");
    Iterator pointer = this.getChildren().iterator();
    while (pointer.hasNext()) {
      Object o = pointer.next();
      if (o instanceof NewElement) {
        ((NewElement)o).removeDomId();
      }
    }
  }

  /**
   * The seen-ids vector is shared across the recursion, and every child is visited even after a
   * failure. For example, a root with id 1 and two children both with id 3 returns false at the
   * second 3.
   */
  public boolean checkDomIds(Vector p_vecDomIds) {
    boolean bIsOk = true;
    if (p_vecDomIds == null) {
      p_vecDomIds = new Vector();
    }
    if (((this.getId() == 0) || (this.getAttribute("domid") == null))) {
      bIsOk = false;
    } else {
      if (p_vecDomIds.contains(new Integer(this.getId()))) {
        bIsOk = false;
      }
    }
    p_vecDomIds.add(new Integer(this.getId()));

    Iterator pointer = this.getChildren().iterator();
    while (pointer.hasNext()) {
      if (!((NewElement) pointer.next()).checkDomIds(p_vecDomIds)) {
        bIsOk = false;
      }
    }
    return bIsOk;
  }

  public Article getArticle() {
    if (this.getDocument() != null) {
        return (Article) this.getDocument();
    }
    return null;
  }

  /** 
   * Checks whether this element or any of its descendants carries an
   * "active" attribute.
   * @return Returns true when any active element is found. Else false.
   */
  public boolean checkActiveElements() {
    if (this.getAttribute("active") != null) {
      return true;
    } else {
      Iterator pointer = this.getChildren().iterator();
      while(pointer.hasNext()) {
        NewElement currChild = (NewElement) pointer.next();
        if (currChild.checkActiveElements()) {
          return true;
        }
      }
      return false;
    }
  }


  /**
   * Searches depth-first in pre-order and returns the first match or null; a matching subtree is
   * searched twice, once to test and once to return.
   */
  public NewElement getElement(int p_nId) {
  if (this.getId() == p_nId) {
  return this;
  } else {
  java.util.List content = this.getChildren();
  Iterator pointer = content.iterator();
  while (pointer.hasNext()) {
  NewElement currElement = (NewElement) pointer.next();
  if (currElement.getElement(p_nId) != null) {
    return currElement.getElement(p_nId);
  }
  }
  }
  return null;
  }
  
  /**
   * Clears text as well as child elements.
   */
  public void removeContent() {
  this.setContent(new LinkedList());
  }
  
  /**
   * Gets the DOM-Element.
   */
  public org.w3c.dom.Element getW3cElement() {
    DOMOutputter konverter = new DOMOutputter();
    try {
      return konverter.output(this);
    }
    catch (JDOMException jdome) {
      System.out.println ("ViewArticle, Fehler beim Erzeugen des w3c documents. " + jdome.getMessage());
    }
    return null;
  }
}
