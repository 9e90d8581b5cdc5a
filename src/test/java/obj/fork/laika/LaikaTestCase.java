package obj.fork.laika;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSession;

import obj.fork.laika.example.PrintIssue;

import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.RunData;
import org.apache.turbine.util.parser.DefaultParameterParser;
import org.jdom.Element;
import org.junit.BeforeClass;

/**
 * Starts Turbine once from the shipped settings, with the schema on the
 * embedded database; each test class puts in its own rows, with ids of its own.
 */
public abstract class LaikaTestCase
{
    private static boolean started = false;

    @BeforeClass
    public static synchronized void startTurbine() throws Exception
    {
        if (!started)
            PrintIssue.start(new File("").getAbsolutePath());
        started = true;
    }

    protected static void sql(String... statements) throws Exception
    {
        for (String statement : statements)
            BasePeer.executeStatement(statement);
    }

    /**
     * A RunData of the servlet container, reduced to the session (its
     * attributes) and the request parameters.
     */
    protected static RunData runData(Map<String, Object> attributes, DefaultParameterParser parameters)
    {
        HttpSession session = (HttpSession) Proxy.newProxyInstance(
            HttpSession.class.getClassLoader(), new Class[] { HttpSession.class },
            (proxy, method, args) -> method.getName().equals("getAttribute")
                ? attributes.get(args[0]) : attributes.put((String) args[0], args[1]));
        return (RunData) Proxy.newProxyInstance(
            RunData.class.getClassLoader(), new Class[] { RunData.class },
            (proxy, method, args) -> method.getName().equals("getSession") ? session : parameters);
    }

    /** The names of an element's children, in order */
    public static List<String> names(Element element)
    {
        List<String> names = new ArrayList<String>();
        for (Object child : element.getChildren())
            names.add(((Element) child).getName());
        return names;
    }

    protected static RunData session(String group)
    {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put(LaikaConstants.GROUP_NAME, group);
        return runData(attributes, new DefaultParameterParser());
    }
}
