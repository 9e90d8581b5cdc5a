/*
 * Checks CriteriaHelper's article filters and its session-based lookups against rows in the 300
 * range: two statuses and flows, three articles (303 has no flow), editions 301 and 302 of group
 * grp3 and 303 of other3 with their channels, three issues, and users whose group roles put anna3
 * and ben3 in grp3 and carl3 in other3. Each filter is applied to a fresh Criteria and run through
 * BaseArticlePeer.doSelect, and the assertions compare primary keys as strings in the order
 * returned.
 */
package obj.fork.laika.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import obj.fork.laika.LaikaConstants;
import obj.fork.laika.LaikaTestCase;
import obj.fork.laika.om.Article;
import obj.fork.laika.om.BaseArticlePeer;
import obj.fork.laika.om.Edition;
import obj.fork.laika.om.Issue;

import org.apache.turbine.om.BaseObject;
import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.security.User;
import org.apache.turbine.util.RunData;
import org.apache.turbine.util.db.Criteria;
import org.apache.turbine.util.parser.DefaultParameterParser;
import org.junit.BeforeClass;
import org.junit.Test;

public class CriteriaHelperTest extends LaikaTestCase
{
    @BeforeClass
    public static void rows() throws Exception
    {
        sql("INSERT INTO STATUS VALUES (301, 'draft')", "INSERT INTO STATUS VALUES (302, 'done')",
            "INSERT INTO ARTICLEFLOW VALUES (301, 301)", "INSERT INTO ARTICLEFLOW VALUES (302, 302)",
            "INSERT INTO ARTICLE VALUES (301, 301, 'anna3', 'a.xml', 1, NULL)",
            "INSERT INTO ARTICLE VALUES (302, 302, 'ben3', 'b.xml', 1, NULL)",
            "INSERT INTO ARTICLE VALUES (303, NULL, 'ben3', 'c.xml', 1, NULL)",
            "INSERT INTO EDITION VALUES (301, 'City', 'grp3')", "INSERT INTO EDITION VALUES (302, 'Land', 'grp3')",
            "INSERT INTO EDITION VALUES (303, 'Else', 'other3')",
            "INSERT INTO CHANNEL VALUES (301, 'Music')", "INSERT INTO CHANNEL VALUES (302, 'Film')",
            "INSERT INTO CHANNEL VALUES (303, 'Art')",
            "INSERT INTO EDITION_CHANNEL VALUES (301, 301)", "INSERT INTO EDITION_CHANNEL VALUES (301, 302)",
            "INSERT INTO EDITION_CHANNEL VALUES (302, 302)", "INSERT INTO EDITION_CHANNEL VALUES (303, 303)",
            "INSERT INTO ARTICLE_CHANNEL VALUES (301, 301)", "INSERT INTO ARTICLE_CHANNEL VALUES (302, 302)",
            "INSERT INTO ARTICLE_CHANNEL VALUES (303, 303)",
            "INSERT INTO ISSUE VALUES (301, 'grp3', '2026-03-01 00:00:00')",
            "INSERT INTO ISSUE VALUES (302, 'grp3', '2026-01-01 00:00:00')",
            "INSERT INTO ISSUE VALUES (303, 'other3', '2025-01-01 00:00:00')",
            "INSERT INTO TURBINE_USER (USER_ID, LOGIN_NAME) VALUES (301, 'anna3')",
            "INSERT INTO TURBINE_USER (USER_ID, LOGIN_NAME) VALUES (302, 'ben3')",
            "INSERT INTO TURBINE_USER (USER_ID, LOGIN_NAME) VALUES (303, 'carl3')",
            "INSERT INTO TURBINE_GROUP (GROUP_ID, GROUP_NAME) VALUES (301, 'grp3')",
            "INSERT INTO TURBINE_GROUP (GROUP_ID, GROUP_NAME) VALUES (302, 'other3')",
            "INSERT INTO TURBINE_ROLE (ROLE_ID, ROLE_NAME) VALUES (301, 'writer3')",
            "INSERT INTO TURBINE_ROLE (ROLE_ID, ROLE_NAME) VALUES (302, 'approver3')",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (301, 301, 301)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (301, 301, 302)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (302, 301, 301)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (303, 302, 301)");
    }

    private static List<String> keys(Vector objects)
    {
        List<String> keys = new ArrayList<String>();
        for (Object o : objects)
            keys.add(((BaseObject) o).getPrimaryKey().toString());
        return keys;
    }

    private static List<String> articles(Criteria criteria) throws Exception
    {
        return keys(BaseArticlePeer.doSelect(criteria));
    }

    @Test
    public void selectsArticlesByEditionChannelUserStatusAndItem() throws Exception
    {
        // Edition 301 has channels 301 and 302, which hold articles 301 and 302; edition 302 has
        // only channel 302.
        assertEquals(List.of("301", "302"), articles(CriteriaHelper.EditionAsCriteria(new Criteria(), 301)));
        assertEquals(List.of("302"), articles(CriteriaHelper.EditionAsCriteria(new Criteria(), 302)));
        assertEquals(List.of("301"), articles(CriteriaHelper.ChannelAsCriteria(new Criteria(), 301)));
        // Article 303 is found by its user although it has no flow, unlike with the item filter
        // below.
        assertEquals(List.of("302", "303"), articles(CriteriaHelper.UserAsCriteria(new Criteria(), "ben3")));
        assertEquals(List.of("302"), articles(CriteriaHelper.StatusAsCriteria(new Criteria(), 302)));
        assertEquals(List.of("301"), articles(CriteriaHelper.ItemAsCriteria(new Criteria(), 301)));
        // the flow join is inner: an article without a flow is not found by its id
        assertEquals(List.of(), articles(CriteriaHelper.ItemAsCriteria(new Criteria(), 303)));
        // Filters chain on the same Criteria: status 301 and user anna3 together leave article 301
        // alone.
        Article article = (Article) BaseArticlePeer.doSelect(
            CriteriaHelper.UserAsCriteria(CriteriaHelper.StatusAsCriteria(new Criteria(), 301), "anna3")).elementAt(0);
        assertEquals("a.xml", article.getSystemId());
    }

    @Test
    public void currentIssueIsTheSessionsElseTheGroupsEarliest() throws Exception
    {
        RunData data = session("grp3");
        // Without ACTIVE_ISSUE in the session, the earliest issue of grp3 is chosen: 302, dated
        // 2026-01-01, ahead of 301 from March. Issue 303 is earlier but belongs to other3. The
        // chosen issue is then stored in the session.
        assertEquals("302", CriteriaHelper.CurrentIssueId(data));
        assertEquals("302", ((Issue) data.getSession().getAttribute(LaikaConstants.ACTIVE_ISSUE)).getIssueId().toString());

        Issue held = new Issue();
        held.setPrimaryKey(new NumberKey(301));
        // The proxied session sends setAttribute into the same map that getAttribute reads, so the
        // stored issue is what CurrentIssueId sees next.
        data.getSession().setAttribute(LaikaConstants.ACTIVE_ISSUE, held);
        // An issue already in the session wins over the earliest one.
        assertEquals("301", CriteriaHelper.CurrentIssueId(data));
    }

    /**
     * Builds a RunData for grp3, adding the edition_id request parameter only when one is given.
     */
    private static List<String> channels(String editionId)
    {
        Map<String, Object> attributes = new HashMap<String, Object>();
        attributes.put(LaikaConstants.GROUP_NAME, "grp3");
        DefaultParameterParser parameters = new DefaultParameterParser();
        if (editionId != null)
            parameters.add("edition_id", editionId);
        return keys(CriteriaHelper.ChannelsByGroup(runData(attributes, parameters)));
    }

    @Test
    public void editionsAndChannelsOfTheGroup()
    {
        Vector editions = CriteriaHelper.EditionsByGroup(session("grp3"));
        // Edition 303 belongs to other3 and is left out.
        assertEquals(List.of("301", "302"), keys(editions));
        assertEquals("301", ((Edition) editions.elementAt(0)).getEditionId().toString());

        // Without an edition id, the channels of all grp3 editions are listed, with channel 302
        // once although both editions hold it.
        assertEquals(List.of("301", "302"), channels(null));
        // An id that is not an edition gives the same list as no id.
        assertEquals(List.of("301", "302"), channels("666"));
        // Edition 302 narrows the list to its one channel.
        assertEquals(List.of("302"), channels("302"));
    }

    @Test
    public void authorsOfTheGroupOnceAndAllStatuses()
    {
        List<String> authors = new ArrayList<String>();
        for (Object user : CriteriaHelper.AvailableAuthors(session("grp3")))
            authors.add(((User) user).getUserName());
        // Sorted because the test asserts the set of names, not the order returned.
        authors.sort(null);
        // anna3 holds two roles in grp3 yet is expected once; carl3 is only in other3.
        assertEquals(List.of("anna3", "ben3"), authors);
        // Expects exactly the two statuses inserted here.
        assertEquals(List.of("301", "302"), keys(CriteriaHelper.AvailableStatus()));
    }
}
