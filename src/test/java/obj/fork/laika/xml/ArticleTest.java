/*
 * Exercises Article on files in a fresh temporary folder. The first test loads a file whose dom
 * ids clash and edits its heading, subheading, editions and paragraphs. It then saves in
 * ISO-8859-1 without dom ids, reloads the file and also opens a file that does not exist. The
 * second test saves an article bound to a database row. It checks that the save records the base
 * item's file name, a flow with status 1 and article type 1 and a creation stamp, and that it
 * writes the file.
 */
package obj.fork.laika.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Vector;

import obj.fork.laika.LaikaTestCase;
import obj.fork.laika.om.BaseArticlePeer;

import org.apache.turbine.om.peer.BasePeer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.workingdogs.village.Record;

public class ArticleTest extends LaikaTestCase
{
    /**
     * TemporaryFolder gives each test its own directory and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void editsAnArticleFileAndSavesItWithoutDomIds() throws Exception
    {
        String path = folder.getRoot() + "/";
        Files.writeString(new File(path + "a.xml").toPath(),
            "<item><heading domid=\"5\">Night</heading><p domid=\"5\"><plain>x</plain></p></item>");
        Article article = new Article(path, "a.xml");
        // the duplicated and missing dom ids are reset
        assertTrue(article.checkDomIds());
        assertEquals("Night", article.getHeading());

        // The non-ASCII character checks that the text survives the Latin-1 save and the reload at
        // the end.
        article.setHeading("T\u00e4g");
        article.setSubheading("Sub");
        article.addEdition("7");
        Paragraph paragraph = new Paragraph("more");
        article.addParagraph(paragraph);
        assertEquals("T\u00e4g", article.getHeading());
        assertEquals("Sub", article.getSubheading());
        assertEquals("7", ((Edition) article.getEditions().getFirst()).getEdition());
        // getParagraph gives the paragraph read from the file, not the one just added.
        assertEquals("x", article.getParagraph().getChildText("plain"));
        // The added paragraph gets an id when it is added, and both getElement and
        // setActiveElement then resolve that id.
        assertSame(paragraph, article.getElement(paragraph.getId()));
        article.setActiveElement(paragraph.getId());
        assertSame(paragraph, article.getActiveElement());

        article.save();
        // The file is read back as ISO-8859-1 to match the encoding it declares.
        String saved = Files.readString(new File(path + "a.xml").toPath(), StandardCharsets.ISO_8859_1);
        assertTrue(saved.contains("encoding=\"ISO-8859-1\""));
        assertFalse(saved.contains("domid"));
        assertEquals("T\u00e4g", new Article(path, "a.xml").getHeading());

        // A missing file yields an empty item root rather than an error.
        Article missing = new Article(path, "none.xml");
        assertEquals("item", missing.getItem().getName());
        assertTrue(missing.getItem().getChildren().isEmpty());
    }

    @Test
    public void savingTheBaseItemRegistersItsFlowAndFile() throws Exception
    {
        sql("INSERT INTO ARTICLE (ARTICLE_ID, LOGIN_NAME) VALUES (101, 'anna')");
        String path = folder.getRoot() + "/";
        // This file name is not where the save writes. With an article id set, the save writes
        // baseItem_101.xml into the folder, as the last assertion shows.
        Article article = new Article(path, "/dev/null.xml");
        article.setArticleId(101);
        article.save();

        assertEquals("baseItem_101.xml",
            BaseArticlePeer.retrieveByPK(new org.apache.turbine.om.NumberKey(101)).getSystemId());
        Vector rows = BasePeer.executeQuery("SELECT F.STATUS_ID, A.ARTICLETYPE_ID, A.CREATE_STAMP"
            + " FROM ARTICLE A, ARTICLEFLOW F WHERE A.FLOW_ID = F.FLOW_ID AND A.ARTICLE_ID = 101");
        // Village Record values are indexed from 1, so 1, 2 and 3 are the status, article type and
        // create stamp in the order the select lists them.
        Record row = (Record) rows.elementAt(0);
        assertEquals(1, row.getValue(1).asInt());
        assertEquals(1, row.getValue(2).asInt());
        assertNotNull(row.getValue(3).asUtilDate());
        assertTrue(new File(path + "baseItem_101.xml").exists());
    }
}
