/*
 * Reads a user's group and role memberships from the Turbine security tables, and loads one group
 * by id into a plain map. Each query builds a Criteria that joins the user table through the
 * user-group-role link table to the group or role table, filtered by user name, and hands it to
 * the matching peer's doSelect.
 */
package obj.fork.laika.util;

import java.util.Hashtable;
import java.util.Vector;

import org.apache.turbine.om.security.TurbineGroup;
import org.apache.turbine.om.security.User;
import org.apache.turbine.om.security.peer.GroupPeer;
import org.apache.turbine.om.security.peer.RolePeer;
import org.apache.turbine.om.security.peer.TurbineUserPeer;
import org.apache.turbine.om.security.peer.UserGroupRolePeer;
import org.apache.turbine.util.db.Criteria;

public class UserMng
{
	public static Vector getGroupsForUser(User user) throws Exception
	{
		Criteria crit = new Criteria();
		crit.addJoin(TurbineUserPeer.USER_ID, UserGroupRolePeer.USER_ID);
		// A user holds one link row per group and role pair, so the same group can match several
		// times; setDistinct below collapses these repeats.
		crit.addJoin(UserGroupRolePeer.GROUP_ID, GroupPeer.GROUP_ID);
		crit.add(TurbineUserPeer.USERNAME, user.getUserName());
		String global = "global";
		// The "<>" comparison keeps every group except the one named "global".
		crit.add(GroupPeer.NAME, (Object) global, "<>");
		crit.setDistinct();
		Vector vGroups = GroupPeer.doSelect(crit);
		return vGroups;
	}

	public static Vector getRolesForUser(User user) throws Exception
	{
		Criteria crit = new Criteria();
		crit.addJoin(TurbineUserPeer.USER_ID, UserGroupRolePeer.USER_ID);
		// Unlike the group query, no role name is excluded here.
		crit.addJoin(UserGroupRolePeer.ROLE_ID, RolePeer.ROLE_ID);
		crit.add(TurbineUserPeer.USERNAME, user.getUserName());
		crit.setDistinct();
		Vector vRoles = RolePeer.doSelect(crit);
		return vRoles;
	}

	public static Hashtable getGroupById(int id) throws Exception
	{
		Criteria crit = new Criteria();
		crit.add(GroupPeer.GROUP_ID, id);
		Vector result = GroupPeer.doSelect(crit);
		Hashtable group = new Hashtable();
		// If no group has this id the result Vector is empty and elementAt(0) throws
		// ArrayIndexOutOfBoundsException.
		TurbineGroup turbineGroup = (TurbineGroup) result.elementAt(0);

		// The key is stored as text, read from the primary key's value.
		group.put("group_id", turbineGroup.getPrimaryKey().getValue().toString());
		group.put("group_name", turbineGroup.getName());
		return group;
	}
}
