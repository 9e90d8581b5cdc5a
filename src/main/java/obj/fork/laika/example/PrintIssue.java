package obj.fork.laika.example;

import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import obj.fork.laika.om.BaseArticlePeer;
import obj.fork.laika.util.Base2XML;
import obj.fork.laika.util.CriteriaHelper;

import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.TurbineConfig;
import org.apache.turbine.util.db.Criteria;
import org.jdom.Document;
import org.jdom.output.XMLOutputter;

/**
 * The library's example: starts Turbine from conf/TurbineResources.properties
 * in the current folder, creates the schema in the embedded database, loads the
 * rows of a SQL file and prints, as XML, the issue document of the articles of
 * one edition.
 *
 * Arguments: the SQL file, the edition id.
 */
public class PrintIssue
{
    public static void main(String[] args) throws Exception
    {
        // Turbine and the library report their progress on standard output: that
        // goes to standard error here, so that standard output holds the XML alone.
        PrintStream out = System.out;
        System.setOut(System.err);
        start(new File("").getAbsolutePath());
        load(args[0]);
        Vector articles = BaseArticlePeer.doSelect(
            CriteriaHelper.EditionAsCriteria(new Criteria(), Integer.parseInt(args[1])));
        Document issue = Base2XML.Articles2IssueDoc(articles);
        new XMLOutputter("  ", true, "ISO-8859-1").output(issue, out);
        out.flush();
    }

    /**
     * Starts Turbine with the settings under root, and creates the schema.
     */
    public static void start(String root) throws Exception
    {
        // Turbine's file logger writes only to a file that exists
        new File(root, "logs").mkdirs();
        new File(root, "logs/turbine.log").createNewFile();
        new TurbineConfig(root, "conf/TurbineResources.properties").init();
        load(root + "/conf/schema.sql");
    }

    /**
     * Runs the statements of a SQL file; each ends with ";" at the end of a line.
     */
    public static void load(String file) throws Exception
    {
        String[] statements =
            new String(Files.readAllBytes(Paths.get(file)), "ISO-8859-1").split(";\\s*\n");
        for (int i = 0; i < statements.length; i++)
        {
            if (statements[i].trim().length() > 0)
                BasePeer.executeStatement(statements[i]);
        }
    }
}
