/*
 * Maps MEMO rows to Memo objects. doSelect adds six columns to the caller's criteria, runs the
 * query through BasePeer and builds one Memo per row. The language and memo type are kept as ids
 * for BaseMemo to resolve later.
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
 * Peer of the MEMO table.
 */
public class BaseMemoPeer extends BasePeer
{
    public static final String MEMO_ID = "MEMO.MEMO_ID";
    public static final String BODY = "MEMO.BODY";
    public static final String LOGIN_NAME = "MEMO.LOGIN_NAME";
    public static final String LANGUAGE_ID = "MEMO.LANGUAGE_ID";
    public static final String MEMOTYPE_ID = "MEMO.MEMOTYPE_ID";
    public static final String MODIFY_STAMP = "MEMO.MODIFY_STAMP";

    /** An order by MODIFY_STAMP looks the column up in Turbine's DatabaseMap */
    private static final MapBuilder mapBuilder = getMapBuilder(LaikaMapBuilder.CLASS_NAME);

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // The call order fixes the column numbers read below: MEMO_ID is 1, BODY 2, LOGIN_NAME 3,
        // LANGUAGE_ID 4, MEMOTYPE_ID 5 and MODIFY_STAMP 6.
        criteria.addSelectColumn(MEMO_ID).addSelectColumn(BODY).addSelectColumn(LOGIN_NAME)
            .addSelectColumn(LANGUAGE_ID).addSelectColumn(MEMOTYPE_ID).addSelectColumn(MODIFY_STAMP);
        Vector rows = BasePeer.doSelect(criteria);
        Vector memos = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Record row = (Record) rows.elementAt(i);
            Memo memo = new Memo();
            memo.setPrimaryKey(new NumberKey(row.getValue(1).asBigDecimal()));
            memo.body = row.getValue(2).asString();
            memo.loginName = row.getValue(3).asString();
            // Both foreign ids are stored as NumberKey values, the form BaseMemo passes to the
            // language and memo type criteria.
            memo.languageId = new NumberKey(row.getValue(4).asBigDecimal());
            memo.memotypeId = new NumberKey(row.getValue(5).asBigDecimal());
            memo.modifyStamp = row.getValue(6).asUtilDate();
            memos.add(memo);
        }
        return memos;
    }
}
