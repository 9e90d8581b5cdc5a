/*
 * Url element whose protocol is http for any text starting with http, https included, and mail:to
 * otherwise; null text leaves it empty.
 */
package obj.fork.laika.xml;

import org.jdom.Attribute;
import org.jdom.Element;

public class Url extends NewElement {

  public Url(String strUrl) {
    super("url");
    if (strUrl != null) {
      if (strUrl.startsWith("http")) {
        this.addAttribute(new Attribute("protocol", "http"));
      } else {
        this.addAttribute(new Attribute("protocol", "mail:to"));
      }
      this.setText(strUrl);
    }
  }
  public Url(Element p_element) {
    super(p_element);
  }

}
