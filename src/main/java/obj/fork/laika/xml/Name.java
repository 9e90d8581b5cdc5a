/*
 * Name element holding text, created from a string or from parsed JDOM.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Name extends NewElement {

  public Name(String p_sName) {
    super("name");
    this.setText(p_sName);
  }

  public Name(Element p_element) {
    super(p_element);
  }

}
