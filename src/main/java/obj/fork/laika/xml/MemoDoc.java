/*
 * Holds a memo as a JDOM document whose root is an Item. It is built empty, copied from another
 * document or parsed from a memo's XML body, and can be written out as a W3C DOM or an ISO-8859-1
 * XML string. Copying goes through init, which rewraps the source's top-level elements as Item or
 * NewElement objects and links the Item back to this document. Dom id work is delegated to the
 * Item's recursive methods and Article's shared element id.
 */
package obj.fork.laika.xml;

import java.io.StringReader;
import java.util.Iterator;
import java.util.LinkedList;

import obj.fork.laika.om.Memo;

import org.apache.turbine.util.Log;
import org.jdom.Attribute;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.input.SAXBuilder;
import org.jdom.output.DOMOutputter;
import org.jdom.output.XMLOutputter;

public class MemoDoc extends Document{
    /**
     * Highest domid seen among the top-level elements that init copies.
     */
    private static int m_nIdCounter = 0;

  public MemoDoc() {
    super();
    setItem(new Item());
  }

  /**
   * Init from another document
   */
  public MemoDoc(Document p_doc) {
    super();
    init(p_doc, false);
  }

  /**
   * Constructs a MemoDoc from the XML body of the given memo.
   */
  public MemoDoc(Memo memo) throws Exception {
    // build new doc from xml-body

    // read as characters: the body is text already, whatever encoding it declares
    SAXBuilder saxBuilder = new SAXBuilder();
    Document jdomDoc = null;

    // A malformed body throws here, before any metadata attributes are set.
    jdomDoc = saxBuilder.build(new StringReader(memo.getBody()));
    init(jdomDoc, false);

    Item item = getItem();

    // memo metadata as item attributes
    item.setAttribute(new Attribute("author", memo.getLoginName()));
    item.setAttribute(new Attribute("lang", memo.getLanguage().getLocaleString()));
    item.setAttribute(new Attribute("modify_stamp", memo.getModifyStamp().toString()));
    item.setAttribute(new Attribute("type", memo.getMemotype().getName()));
  }

  /**
   * Gets the DOM-document styled after the W3C DOM-specification
   */
  public org.w3c.dom.Document getW3cDoc() {
    DOMOutputter konverter = new DOMOutputter();
    try {
      return konverter.output(this);
    }
    catch (Exception jdome) {
      System.out.println ("MemoDoc, Fehler beim Erzeugen des w3c documents. " + jdome.getMessage());
    }
    // Callers get null when conversion fails; the cause is only printed to standard output.
    return null;
  }

  /**
   * Gets the MemoDoc as XMLString
   */
  public String getXMLSource() {
    try {
      // Uses an empty indent with newlines on and declares ISO-8859-1; text normalization
      // collapses whitespace inside text nodes.
      XMLOutputter source = new XMLOutputter("", true, "ISO-8859-1");
      source.setTextNormalize(true);
      return source.outputString(this);
    }
    catch (Exception e) {
      Log.error("Error accessing DOMSource for MemoDoc: "+e.getMessage());
      return null;
    }
  }

  public Item getItem() {
    if (this.getRootElement() != null) {
      return (Item) this.getRootElement();
    } else {
      return null;
    }
  }

  public Element getElement() {
    if (this.getRootElement() != null) {
      return this.getRootElement();
    } else {
      return null;
    }
  }

  public void setItem(Item p_item) {
    this.setRootElement(p_item);
    p_item.setIdRec();
  }

  /**
   * Source elements are detached, so p_doc loses its top-level elements once this has run.
   */
  private void init(Document p_doc, boolean p_bSetDomIds) {
    setDocType(p_doc.getDocType());
    this.setRootElement(new Item((Element) p_doc.getRootElement().clone()));

    java.util.List content = p_doc.getContent();
    LinkedList modifiedContent = new LinkedList();
    Iterator pointer = content.iterator();
    while (pointer.hasNext()) {
      Object o = pointer.next();
      if (o instanceof Element) {
        Element currElement = (Element) o;
        currElement = currElement.detach();
        NewElement flyerElement;
        if (currElement.getName().equals("item")) {
          flyerElement  = new Item(currElement);
        } else {
          flyerElement  = new NewElement(currElement);
        }
        modifiedContent.add (flyerElement);

        if (flyerElement.getId() > m_nIdCounter) {
          m_nIdCounter=flyerElement.getId();
        }
      } else {
        modifiedContent.add(o);
      }
    }

    // Swaps the content list directly, so the wrapped elements replace the root set above.
    super.content = modifiedContent;

    // getItem casts the root element, so the source's root must be named item for this cast to
    // succeed.
    this.getItem().setArticle(this);

    // Ids are renumbered only when requested and checkDomIds reports a zero, missing or duplicate
    // id.
    if (p_bSetDomIds) {
      if (!checkDomIds()) {
        resetDomIds();
      }
    }
  }

  public void resetDomIds() {
    // Article's counter is set back to 1 first, so the new ids do not continue from earlier ones.
    Article.setElementId(1);
    this.getItem().setIdRec();
  }

  public boolean checkDomIds() {
    return this.getItem().checkDomIds(null);
  }

  public void addParagraph(Paragraph p_paragraph) {
    this.getItem().addParagraph(p_paragraph);
    p_paragraph.setIdRec();
  }

  public void removeDomId() {
    if (this.getItem() != null) {
      this.getItem().removeDomId();
    }
  }
}
