/*
 * Checks that a PageMode keeps the context given to its constructor and the message set on it, and
 * returns the added parameters as a map of name to value.
 */
package obj.fork.laika.util;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class PageModeTest
{
    @Test
    public void carriesMessageParametersAndContextToTheTemplate()
    {
        PageMode mode = new PageMode("edit");
        mode.setMessage("saved");
        mode.addParam("article_id", "7");
        assertEquals("edit", mode.getContext());
        assertEquals("saved", mode.getMessage());
        assertEquals(Map.of("article_id", "7"), mode.getParameter());
    }
}
