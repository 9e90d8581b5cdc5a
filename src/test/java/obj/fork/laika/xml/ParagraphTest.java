/*
 * Checks how Paragraph turns a string of inline markup into child elements. Text runs become
 * plain, b and i keep their names, and each a tag becomes a urlRef. Its url child holds the
 * address without the scheme, and the scheme goes in a protocol attribute. A tag outside that set
 * throws and leaves the paragraph as it was. The last test covers List, which wraps each entry and
 * each link in its own li element, and the UrlRef setters.
 */
package obj.fork.laika.xml;

import static obj.fork.laika.LaikaTestCase.names;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.ArrayList;
import java.util.List;

import org.jdom.Element;
import org.junit.Test;

public class ParagraphTest
{
    @Test
    public void markupBecomesPlainBoldItalicAndLinks() throws Exception
    {
        Paragraph paragraph = new Paragraph();
        paragraph.setValue("a <b>bold</b> and <i>it</i><a href=\"http://h.org\">1</a><a href=\"https://s.org\">2</a>"
            + "<a href=\"ftp://f.org\">3</a><a href=\"mailto:m@x.org\">4</a>");
        // The text runs "a " and " and " each become a plain element. Nothing follows the closing
        // i, so the four links come right after it.
        assertEquals(List.of("plain", "b", "plain", "i", "urlRef", "urlRef", "urlRef", "urlRef"), names(paragraph));
        assertEquals("bold", ((Element) paragraph.getChildren().get(1)).getText());
        List<String> links = new ArrayList<String>();
        for (Object urlRef : paragraph.getChildren("urlRef"))
        {
            Element url = ((Element) urlRef).getChild("url");
            links.add(url.getAttributeValue("protocol") + " " + url.getText());
        }
        // A mailto link gives the protocol mail, not mailto, with the address as its text.
        assertEquals(List.of("http h.org", "https s.org", "ftp f.org", "mail m@x.org"), links);
    }

    @Test
    public void anotherTagIsRefusedAndTheOldContentKept()
    {
        Paragraph paragraph = new Paragraph("old");
        // The u tag alone is enough to reject the whole string, even though the text before it is
        // valid.
        assertThrows(IllegalXmlElementException.class, () -> paragraph.setValue("new <u>under</u>"));
        assertEquals(List.of("plain"), names(paragraph));
        assertEquals("old", paragraph.getChildText("plain"));
    }

    @Test
    public void listsHoldEntriesAndLinksEachInAnItem()
    {
        // Fully qualified because java.util.List is imported for the assertions.
        obj.fork.laika.xml.List list = new obj.fork.laika.xml.List();
        assertEquals("unsorted", list.getAttributeValue("type"));
        list.setNumbered(true);
        assertEquals("numbered", list.getAttributeValue("type"));
        list.addListElement("one");
        list.addUrlRef(new UrlRef("site", "a.org"));
        // The link is wrapped in its own li, like the entry, so the urlRef is the child of the
        // second li.
        assertEquals(List.of("li", "li"), names(list));
        assertEquals("one", list.getListElement().getChildText("plain"));

        UrlRef link = (UrlRef) ((Element) list.getChildren().get(1)).getChild("urlRef");
        link.setLink("new site");
        link.setUrl("b.org");
        link.setProtocol("https");
        assertEquals("new site", link.getText());
        assertEquals("b.org", link.getChildText("url"));
        assertEquals("https", link.getChild("url").getAttributeValue("protocol"));
    }
}
