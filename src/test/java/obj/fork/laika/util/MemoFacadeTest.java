/*
 * Checks MemoFacade's lookups on three memos from different months: 401 and 402 are linked to
 * subject 401, and 403 and 402 to the flow of article 401. It covers listing by subject or
 * article, narrowing to one memo, memo types, fetching by id, and rendering a body, which is
 * expected to be cached.
 */
package obj.fork.laika.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import obj.fork.laika.LaikaTestCase;
import obj.fork.laika.om.Memo;
import obj.fork.laika.om.Memotype;

import org.junit.BeforeClass;
import org.junit.Test;

public class MemoFacadeTest extends LaikaTestCase
{
    @BeforeClass
    public static void rows() throws Exception
    {
        sql("INSERT INTO LANGUAGE VALUES (401, 'de_DE')",
            "INSERT INTO MEMOTYPE VALUES (401, 'note4')", "INSERT INTO MEMOTYPE VALUES (402, 'review4')",
            "INSERT INTO MEMO VALUES (401, '<item><p><plain>first</plain></p></item>', 'anna', 401, 401, '2026-01-01 08:00:00')",
            "INSERT INTO MEMO VALUES (402, '<item><p><plain>second</plain></p></item>', 'ben', 401, 402, '2026-02-01 08:00:00')",
            "INSERT INTO MEMO VALUES (403, '<item><p><plain>third</plain></p></item>', 'carl', 401, 401, '2026-03-01 08:00:00')",
            "INSERT INTO SUBJECT VALUES (401)",
            "INSERT INTO SUBJECT_MEMO VALUES (401, 401)", "INSERT INTO SUBJECT_MEMO VALUES (401, 402)",
            "INSERT INTO ARTICLEFLOW VALUES (401, 1)", "INSERT INTO ARTICLE VALUES (401, 401, 'anna', 'a.xml', 1, NULL)",
            "INSERT INTO ARTICLEFLOW_MEMO VALUES (401, 403)", "INSERT INTO ARTICLEFLOW_MEMO VALUES (401, 402)");
    }

    private static List<String> ids(List memos)
    {
        List<String> ids = new ArrayList<String>();
        for (Object memo : memos)
            ids.add(((Memo) memo).getMemoId().toString());
        return ids;
    }

    @Test
    public void memosOfASubjectOrAnArticleNewestFirst()
    {
        // Newest MODIFY_STAMP first: 402 from February comes before 401 from January.
        assertEquals(List.of("402", "401"), ids(MemoFacade.getMemos(MemoFacade.SUBJECT, "401")));
        // The third argument is expected to narrow the list to the memo with that id.
        assertEquals(List.of("401"), ids(MemoFacade.getMemos(MemoFacade.SUBJECT, "401", "401")));
        assertEquals(List.of("403", "402"), ids(MemoFacade.getMemos(MemoFacade.ARTICLE, "401")));
        assertEquals(List.of("402"), ids(MemoFacade.getMemos(MemoFacade.ARTICLE, "401", "402")));
    }

    @Test
    public void memoTypesAndMemoById()
    {
        List<String> types = new ArrayList<String>();
        for (Object type : MemoFacade.getMemosTypes())
            types.add(((Memotype) type).getName());
        // Uses containsAll, since memo types inserted by other test classes may be in the table
        // too.
        assertTrue(types.containsAll(List.of("note4", "review4")));

        assertEquals("<item><p><plain>third</plain></p></item>", MemoFacade.getMemo("403").getBody());
        // An id with no MEMO row gives null.
        assertNull(MemoFacade.getMemo("499"));
    }

    @Test
    public void memoBodyRenderedByTheStylesheetAndCached() throws Exception
    {
        // The expected output is built from memo 401's type, author, language, MODIFY_STAMP in
        // Timestamp form and body text.
        String rendered = "note4 by anna (de_DE, 2026-01-01 08:00:00.0): first";
        assertEquals(rendered, MemoFacade.parseMemoBody("memo", MemoFacade.getMemo("401"), session("grp4")));

        sql("UPDATE MEMO SET BODY = '<item><p><plain>changed</plain></p></item>' WHERE MEMO_ID = 401");
        // The freshly fetched memo carries the changed body, yet the output still says first, so
        // the rendered text comes from a cache.
        assertEquals(rendered, MemoFacade.parseMemoBody("memo", MemoFacade.getMemo("401"), session("grp4")));
    }
}
