/*
 * Builds a MemoDoc from a memo row. It checks that the item root carries the memo's author,
 * language, modification stamp and type as attributes, that the XML source declares ISO-8859-1,
 * and that the W3C DOM view holds the same root. A second memo whose body already has that
 * declaration must parse too and keep its non-ASCII text.
 */
package obj.fork.laika.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import obj.fork.laika.LaikaTestCase;
import obj.fork.laika.util.MemoFacade;

import org.junit.Test;

public class MemoDocTest extends LaikaTestCase
{
    @Test
    public void memoBodyAsAnItemWithTheMemosAttributes() throws Exception
    {
        sql("INSERT INTO LANGUAGE VALUES (501, 'en_EN')", "INSERT INTO MEMOTYPE VALUES (501, 'note5')",
            "INSERT INTO MEMO VALUES (501, '<item><p><plain>Hello</plain></p></item>', 'eva', 501, 501, '2026-05-01 10:00:00')");
        MemoDoc memo = new MemoDoc(MemoFacade.getMemo("501"));

        Item item = memo.getItem();
        assertEquals("eva", item.getAttributeValue("author"));
        assertEquals("en_EN", item.getAttributeValue("lang"));
        // The stamp comes back with a trailing fraction of seconds, as a timestamp's text form
        // prints it.
        assertEquals("2026-05-01 10:00:00.0", item.getAttributeValue("modify_stamp"));
        assertEquals("note5", item.getAttributeValue("type"));

        String source = memo.getXMLSource();
        assertTrue(source.startsWith("<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>"));
        assertTrue(source.contains("<plain>Hello</plain>"));
        org.w3c.dom.Element root = memo.getW3cDoc().getDocumentElement();
        assertEquals("note5", root.getAttribute("type"));
        // getTextContent joins the text of all descendants, here only the one plain element.
        assertEquals("Hello", root.getTextContent());

        // a body that declares the encoding MemoDoc writes
        sql("INSERT INTO MEMO VALUES (502, '<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?><item><p><plain>Gr\u00fc\u00dfe</plain></p></item>', 'eva', 501, 501, '2026-05-01 10:00:00')");
        assertEquals("Gr\u00fc\u00dfe", new MemoDoc(MemoFacade.getMemo("502")).getItem().getChild("p").getChildText("plain"));
    }
}
