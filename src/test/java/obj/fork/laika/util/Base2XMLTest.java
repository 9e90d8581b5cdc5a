/*
 * Checks that Base2XML turns an article into an item element and a list of articles into an issue
 * document. Before the tests it writes the XML file of article 201 and inserts rows in the 200
 * range: one subject of each concrete kind linked to that article, keywords and an address on the
 * location, a memo on the article's flow and one on the artist, plus article 202, which has
 * neither a flow nor a file. The file is deleted afterwards.
 */
package obj.fork.laika.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Vector;

import obj.fork.laika.LaikaTestCase;
import obj.fork.laika.om.BaseArticlePeer;
import obj.fork.laika.xml.Item;

import org.apache.turbine.om.NumberKey;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class Base2XMLTest extends LaikaTestCase
{
    /**
     * Resolved against the working directory; the file name is the SYSTEM_ID given to article 201
     * below.
     */
    private static final File FILE = new File("articles/test201.xml");

    @BeforeClass
    public static void rows() throws Exception
    {
        // The domid attribute in this file is what the first test later expects to be absent from
        // the converted item.
        Files.writeString(FILE.toPath(), "<item><heading domid=\"3\">Night</heading></item>");
        sql("INSERT INTO ARTICLEFLOW VALUES (201, 1)",
            "INSERT INTO ARTICLE VALUES (201, 201, 'anna', 'test201.xml', 1, NULL)",
            "INSERT INTO ARTICLE VALUES (202, NULL, 'anna', 'missing202.xml', 1, NULL)",
            "INSERT INTO LANGUAGE VALUES (201, 'de_DE')", "INSERT INTO MEMOTYPE VALUES (201, 'note2')",
            "INSERT INTO MEMO VALUES (201, '<item><plain>on the article</plain></item>', 'anna', 201, 201, '2026-01-01 08:00:00')",
            "INSERT INTO MEMO VALUES (202, '<item><plain>on the artist</plain></item>', 'ben', 201, 201, '2026-01-02 08:00:00')",
            "INSERT INTO ARTICLEFLOW_MEMO VALUES (201, 201)",
            "INSERT INTO SUBJECT VALUES (201)", "INSERT INTO SUBJECT VALUES (202)", "INSERT INTO SUBJECT VALUES (203)",
            "INSERT INTO SUBJECT VALUES (204)", "INSERT INTO SUBJECT VALUES (205)",
            "INSERT INTO ARTICLE_SUBJECT VALUES (201, 201)", "INSERT INTO ARTICLE_SUBJECT VALUES (201, 202)",
            "INSERT INTO ARTICLE_SUBJECT VALUES (201, 203)", "INSERT INTO ARTICLE_SUBJECT VALUES (201, 204)",
            "INSERT INTO ARTICLE_SUBJECT VALUES (201, 205)",
            "INSERT INTO ADDRESS VALUES (201, 'Parkweg', 3, 10115, 'DE', 'Berlin', 'Mitte', 'BE', 'M1')",
            "INSERT INTO LOCATION VALUES (201, 201, 'Volkspark', 1, 201)",
            "INSERT INTO ARTIST VALUES (202, 202, 'Lanterns', 'Jane Doe', 'female', 'http://l.org', NULL)",
            "INSERT INTO PUBLICATION VALUES (203, 203, 'Almanac', '2026-07-04 20:15:00', NULL, NULL)",
            "INSERT INTO EVENT VALUES (204, 204, 'Fair', '2026-05-01 10:00:00', '2026-05-02 18:00:00', 'daily', '5 EUR', NULL, NULL, 'gate')",
            "INSERT INTO PUBLISHER VALUES (205, 205, 'Press', NULL, NULL, 201)",
            "INSERT INTO KEYWORD VALUES (201, 'open air', 'O')", "INSERT INTO KEYWORD VALUES (202, 'concert', 'C')",
            "INSERT INTO SUBJECT_KEYWORD VALUES (201, 201)", "INSERT INTO SUBJECT_KEYWORD VALUES (201, 202)",
            "INSERT INTO SUBJECT_MEMO VALUES (202, 202)");
    }

    @AfterClass
    public static void removeFile()
    {
        FILE.delete();
    }

    @Test
    public void articleWithItsSubjectsKeywordsAndMemos() throws Exception
    {
        Item item = Base2XML.Convert(BaseArticlePeer.retrieveByPK(new NumberKey(201)));
        assertEquals("201", item.getAttributeValue("gui"));
        // The heading comes from the file, then one element per subject in the order location,
        // artist, publication, event, publisher, then the memo of the article's flow.
        assertEquals(List.of("heading", "location", "artist", "publication", "event", "publisher", "memo"), names(item));
        assertFalse(new XMLOutputter().outputString(item).contains("domid"));

        Element location = item.getChild("location");
        // Two keyword elements for the two SUBJECT_KEYWORD rows of subject 201, and the address
        // from ADDRESS 201.
        assertEquals(List.of("name", "publish_in_calendar", "keyword", "keyword", "address"), names(location));
        // The keyword named concert (202) is expected first although its row was inserted after
        // open air.
        assertEquals("concert", ((Element) location.getChildren("keyword").get(0)).getChildText("name"));
        assertEquals("Berlin", location.getChild("address").getChildText("town"));
        assertEquals(List.of("name", "realname", "female", "url", "memo"), names(item.getChild("artist")));
        // Memo 202 reaches the artist through the SUBJECT_MEMO row (202, 202).
        assertEquals("on the artist", item.getChild("artist").getChild("memo").getChildText("plain"));
        assertEquals("2026", item.getChild("publication").getChild("date").getChildText("year"));
        Element event = item.getChild("event");
        // The end time 2026-05-02 18:00:00 is split into date parts, and the day is expected as 2,
        // without a leading zero.
        assertEquals("2", event.getChild("end").getChild("date").getChildText("day"));
        assertEquals("gate", event.getChildText("boxoffice"));
        // The publisher shares address 201 with the location, so its street is Parkweg too.
        assertEquals("Parkweg", item.getChild("publisher").getChild("address").getChildText("street"));
        // The type attribute holds the MEMOTYPE name of memo 201.
        assertEquals("note2", item.getChild("memo").getAttributeValue("type"));
    }

    @Test
    public void issueHoldsOneItemPerArticleInOrder() throws Exception
    {
        Vector articles = new Vector();
        articles.add(BaseArticlePeer.retrieveByPK(new NumberKey(202)));
        articles.add(BaseArticlePeer.retrieveByPK(new NumberKey(201)));
        // Article 202 is added before 201, and the items are expected in that order, not by id.
        Document issue = Base2XML.Articles2IssueDoc(articles);
        assertEquals("issue", issue.getRootElement().getName());
        List items = issue.getRootElement().getChildren("item");
        assertEquals(2, items.size());
        assertEquals("202", ((Element) items.get(0)).getAttributeValue("gui"));
        // the article whose file is missing gives an empty item
        assertEquals(List.of(), names((Element) items.get(0)));
        assertEquals("201", ((Element) items.get(1)).getAttributeValue("gui"));
    }
}
