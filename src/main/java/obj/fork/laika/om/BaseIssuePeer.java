/*
 * Lists issues as Issue objects that carry only their id. doSelect adds ISSUE_ID to the caller's
 * criteria, runs the query and makes each id a primary key.
 */
package obj.fork.laika.om;

import java.util.Vector;

import obj.fork.laika.om.map.LaikaMapBuilder;

import org.apache.turbine.om.NumberKey;
import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;
import org.apache.turbine.util.db.map.MapBuilder;

import com.workingdogs.village.Record;

/**
 * Peer of the ISSUE table.
 */
public class BaseIssuePeer extends BasePeer
{
    public static final String ISSUE_ID = "ISSUE.ISSUE_ID";
    public static final String GROUP_NAME = "ISSUE.GROUP_NAME";
    public static final String DATE_START = "ISSUE.DATE_START";

    /** An order by DATE_START looks the column up in Turbine's DatabaseMap */
    private static final MapBuilder mapBuilder = getMapBuilder(LaikaMapBuilder.CLASS_NAME);

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // ISSUE_ID is the only selected column, so it is value 1 of each row. GROUP_NAME and
        // DATE_START can appear in the criteria but are not read into the issues.
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(ISSUE_ID));
        Vector issues = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Issue issue = new Issue();
            issue.setPrimaryKey(new NumberKey(((Record) rows.elementAt(i)).getValue(1).asBigDecimal()));
            issues.add(issue);
        }
        return issues;
    }
}
