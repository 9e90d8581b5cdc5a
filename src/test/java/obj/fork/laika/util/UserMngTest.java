/*
 * Seeds one user with overlapping group and role grants. It then checks that the UserMng group and
 * role lookups return each name only once, leave out the group named global and ignore a second
 * user's grants. The rows go in once for the class. The test builds a user from the login name
 * alone, compares sorted name lists and reads one group back as a table of strings.
 */
package obj.fork.laika.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import obj.fork.laika.LaikaTestCase;

import org.apache.turbine.om.security.SecurityObject;
import org.apache.turbine.om.security.TurbineUser;
import org.junit.BeforeClass;
import org.junit.Test;

public class UserMngTest extends LaikaTestCase
{
    /**
     * Runs once for the class, before any test. Reading the last table's columns as user, group
     * and role (the expected names bear this out), user 601 holds grp6 twice, global once and
     * grp6b once, and holds writer6 in three rows. The last row, for emil6, must not leak into
     * dora6's results.
     */
    @BeforeClass
    public static void rows() throws Exception
    {
        sql("INSERT INTO TURBINE_USER (USER_ID, LOGIN_NAME) VALUES (601, 'dora6')",
            "INSERT INTO TURBINE_USER (USER_ID, LOGIN_NAME) VALUES (602, 'emil6')",
            "INSERT INTO TURBINE_GROUP (GROUP_ID, GROUP_NAME) VALUES (601, 'grp6')",
            "INSERT INTO TURBINE_GROUP (GROUP_ID, GROUP_NAME) VALUES (602, 'global')",
            "INSERT INTO TURBINE_GROUP (GROUP_ID, GROUP_NAME) VALUES (603, 'grp6b')",
            "INSERT INTO TURBINE_ROLE (ROLE_ID, ROLE_NAME) VALUES (601, 'writer6')",
            "INSERT INTO TURBINE_ROLE (ROLE_ID, ROLE_NAME) VALUES (602, 'approver6')",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (601, 601, 601)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (601, 601, 602)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (601, 602, 601)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (601, 603, 601)",
            "INSERT INTO TURBINE_USER_GROUP_ROLE VALUES (602, 601, 601)");
    }

    /**
     * Sorting by natural order makes the check independent of the order the lookup returns.
     * Duplicates are kept, so a name returned twice fails the equality check.
     */
    private static List<String> names(List objects)
    {
        List<String> names = new ArrayList<String>();
        for (Object o : objects)
            names.add(((SecurityObject) o).getName());
        names.sort(null);
        return names;
    }

    @Test
    public void groupsWithoutGlobalAndRolesOfTheUserEachOnce() throws Exception
    {
        TurbineUser user = new TurbineUser();
        user.setUserName("dora6");
        assertEquals(List.of("grp6", "grp6b"), names(UserMng.getGroupsForUser(user)));
        assertEquals(List.of("approver6", "writer6"), names(UserMng.getRolesForUser(user)));

        // The values come back as strings, the id included.
        Hashtable group = UserMng.getGroupById(603);
        assertEquals("603", group.get("group_id"));
        assertEquals("grp6b", group.get("group_name"));
    }
}
