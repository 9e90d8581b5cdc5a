/*
 * Builds Turbine Criteria and runs the peer queries the Composer screens need. The *AsCriteria
 * methods each add joins and one filter to the Criteria passed in and return that same object, so
 * callers can chain several onto one query. Most of the other methods read the group name or the
 * active issue from the session in RunData, query through the peers, log failures and return null
 * instead of throwing.
 */
package obj.fork.laika.util;

import java.util.Vector;

import obj.fork.laika.LaikaConstants;
import obj.fork.laika.om.BaseArticleChannelPeer;
import obj.fork.laika.om.BaseArticlePeer;
import obj.fork.laika.om.BaseArticleflowPeer;
import obj.fork.laika.om.BaseChannelPeer;
import obj.fork.laika.om.BaseEditionChannelPeer;
import obj.fork.laika.om.BaseIssuePeer;
import obj.fork.laika.om.BaseStatusPeer;
import obj.fork.laika.om.Edition;
import obj.fork.laika.om.EditionPeer;
import obj.fork.laika.om.Issue;

import org.apache.turbine.om.security.peer.GroupPeer;
import org.apache.turbine.om.security.peer.TurbineUserPeer;
import org.apache.turbine.om.security.peer.UserGroupRolePeer;
import org.apache.turbine.util.Log;
import org.apache.turbine.util.RunData;
import org.apache.turbine.util.db.Criteria;

/**
 *
 * A collection of static functions that return
 * certain criterias
 *
 */
public class CriteriaHelper {
	/**
	 * Reaches the edition in two hops: article joins article_channel on ARTICLE_ID, which joins
	 * edition_channel on CHANNEL_ID. Only then can the edition id be filtered.
	 */
	public static Criteria EditionAsCriteria(Criteria c, int p_nEditionId) {
		c.addJoin(BaseArticlePeer.ARTICLE_ID, BaseArticleChannelPeer.ARTICLE_ID);
		c.addJoin(BaseArticleChannelPeer.CHANNEL_ID, BaseEditionChannelPeer.CHANNEL_ID);
		c.add(BaseEditionChannelPeer.EDITION_ID,p_nEditionId);
		return c;
	}
	
	/**
	 * Filters by one channel through the article_channel link table alone. Unlike
	 * EditionAsCriteria, no edition table is involved.
	 */
	public static Criteria ChannelAsCriteria(Criteria c, int cid) {	
		c.addJoin(BaseArticlePeer.ARTICLE_ID, BaseArticleChannelPeer.ARTICLE_ID);						
		c.add(BaseArticleChannelPeer.CHANNEL_ID, cid);

		return c;
	}
	
	/**
	 * Matches the article's LOGIN_NAME exactly. Criteria.add returns the same Criteria, so this
	 * method still chains like the others.
	 */
	public static Criteria UserAsCriteria(Criteria c, String name) {		
		return c.add(BaseArticlePeer.LOGIN_NAME, name);
	}
	
	/**
	 * Status is stored on the article flow, not on the article, so FLOW_ID must be joined before
	 * STATUS_ID can be filtered.
	 */
	public static Criteria StatusAsCriteria(Criteria c, int sid) {
		c.addJoin(BaseArticleflowPeer.FLOW_ID, BaseArticlePeer.FLOW_ID);	
	  	c.add(BaseArticleflowPeer.STATUS_ID, sid);		
		return c;
	}	

	/**
	 * Selects one article by id. The FLOW_ID join also limits the match to articles that have an
	 * articleflow row.
	 */
	public static Criteria ItemAsCriteria(Criteria c, int id) {
    	c.addJoin(BaseArticleflowPeer.FLOW_ID, BaseArticlePeer.FLOW_ID);
    	c.add(BaseArticlePeer.ARTICLE_ID, id);
		return c;
	}

	/**
	 * Prefers the Issue cached in the session. Otherwise it picks one issue of the session's group
	 * and caches it, so later calls return from the first branch without a query.
	 */
	public static String CurrentIssueId(RunData data)
	{
		String issue_id = null;
		// get the session attribute
		if (data.getSession().getAttribute(LaikaConstants.ACTIVE_ISSUE) != null )
		{
			issue_id = ((Issue)
				data.getSession().getAttribute(LaikaConstants.ACTIVE_ISSUE))
				.getIssueId().toString();
		}

		if (issue_id != null)
		{
			return issue_id;
		}
		else
		{
			String sGroup =
				(String) data.getSession().getAttribute (LaikaConstants.GROUP_NAME);
			Criteria crit = new Criteria();
			crit.add(BaseIssuePeer.GROUP_NAME, sGroup);
			// Ascending order puts the issue with the earliest DATE_START at element 0. For
			// example, issues starting in March and June give the March issue.
			crit.addAscendingOrderByColumn(BaseIssuePeer.DATE_START);
			Vector records = null;
			try {
				records = BaseIssuePeer.doSelect(crit);
			} catch (Exception e) {
				Log.error ("Composer/currentIssueId: "+e.getMessage());
				// On query failure the session is left unchanged, so the next call queries again.
				return null;
			}
			String latestIssue = null;
			Issue activeIssue = null;
			// If the group has no issues, both values stay null. Null is stored and returned, so
			// the next call queries again as well.
			if (records.size() > 0) {
				activeIssue = (Issue) records.elementAt(0);
				latestIssue = activeIssue.getIssueId().toString();
			}
			// the session attribute holds the Issue itself, as read above
			data.getSession().setAttribute(LaikaConstants.ACTIVE_ISSUE,
				activeIssue);
			return latestIssue;
		}
	}

	public CriteriaHelper(){}

	/**
	 * Fetches all Editions the current group is linked to
	 */
	public static Vector EditionsByGroup (RunData data) {
		return EditionPeer.getEditionsByGroup(data);
	}

	/**
	 * Fetches all Channels that are either:
	 * 		-- all Channels for all Editions a group is linked to
	 * 		or
	 * 		-- Channels related to a certain edition
	 */
	public static Vector ChannelsByGroup(RunData data)  {
   		Vector vecResult = null;
   		try {
			Vector allLinkedEditions = null;
			// Edition ids are collected as strings for the IN clause. For example, a group linked
			// to editions 3 and 5 yields EDITION_ID IN (3, 5).
			Vector vecEditionIds = new Vector();
			Edition curEdition = null;
			Criteria crit = new Criteria();
			crit.addJoin (BaseChannelPeer.CHANNEL_ID,
				BaseEditionChannelPeer.CHANNEL_ID);
   			if (data.getParameters().getInt("edition_id") == 0 ||
   			    data.getParameters().getInt("edition_id") == 666)
			{	// 666 is treated like 0: all editions of the group
   				allLinkedEditions = EditionsByGroup(data);
	   			for (int i = 0; i < allLinkedEditions.size(); i++)
	   			{
	   				curEdition = (Edition) allLinkedEditions.elementAt(i);
					vecEditionIds.add (curEdition.getEditionId().toString());
	   			}
			}
			else
			{
   				// Any other edition id is used as given, read again as a raw string parameter.
   				vecEditionIds.add (data.getParameters().getString("edition_id"));
			}
  			crit.addIn(BaseEditionChannelPeer.EDITION_ID, vecEditionIds);
   			// Without distinct, a channel shared by several of the chosen editions would be
   			// returned once per edition.
   			crit.setDistinct();
   			vecResult = BaseChannelPeer.doSelect(crit);
      	} catch (Exception e) {
      		// Any failure is logged and returns null.
      		Log.error("Composer/channelsByGroup: "+e.getMessage());
      	}
      	return vecResult;
	}

	/*
	 * Fetches all available authors for a certain Group
	 */
	public static Vector AvailableAuthors (RunData data)
	{
		Vector allAuthors = null;
		try
		{
			String sGroupName = (String) data.getSession().getAttribute (LaikaConstants.GROUP_NAME);
			Criteria crit = new Criteria();
			// Users reach the group through the user-group-role table, so a user holding any role
			// in the session's group counts as an author. Distinct collapses users who hold
			// several roles there.
			crit.addJoin (TurbineUserPeer.USER_ID, UserGroupRolePeer.USER_ID);
			crit.addJoin (UserGroupRolePeer.GROUP_ID, GroupPeer.GROUP_ID);
			crit.add (GroupPeer.NAME, sGroupName);
			crit.setDistinct();
			allAuthors = TurbineUserPeer.doSelect(crit);
		}
		catch (Exception e)
		{
			Log.error ("Composer/availableAuthors: "+e.getMessage());
		}
		return allAuthors;
	}

	/*
	 * Fetches all available status records
	 */
	public static Vector AvailableStatus()
	{
		// An empty Criteria selects every status row. On failure null is returned and the error
		// logged.
		Vector allStatus = null;
		try
		{
			Criteria crit = new Criteria();
			// An empty Criteria has no filter or join.
			allStatus = BaseStatusPeer.doSelect(crit);
		}
		catch (Exception e)
		{
			Log.error ("Composer/availableStatus: "+e.getMessage());
		}
		return allStatus;
	}

}
