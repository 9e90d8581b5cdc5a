/*
 * Text element named plain, created from a string or from parsed JDOM.
 */
package obj.fork.laika.xml;

import org.jdom.Element;

public class Plain extends NewElement {

  public Plain(String p_sText) {
    super("plain");
    this.setText(p_sText);
  }

  public Plain(Element p_element) {
    super(p_element);
  }

}
