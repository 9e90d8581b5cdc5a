/*
 * Builds a keyword element with id and character attributes and a name child, and can later set
 * the name's text, creating the child with fresh dom ids if it is absent.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Keyword extends NewElement {

  public Keyword() {
    super("keyword");
  }

  public Keyword(String p_sId, String p_sName, String p_sCharacter) {
    super("keyword");
    addAttribute("id", p_sId);
    addAttribute("character", p_sCharacter);
    Name name = new Name(p_sName);
    this.addContent(name);
    name.setIdRec();
  }

  public Keyword(Element p_element) {
    super(p_element);
  }

  protected void setNameText(String p_sCdata) {
    if (getNameObj() != null) {
      getNameObj().setText(p_sCdata);
    } else {
      Name name = new Name(p_sCdata);
      this.addContent(name);
      name.setIdRec();
    }
  }

  private Name getNameObj() {
    return (Name) this.getChild("name");
  }

}
