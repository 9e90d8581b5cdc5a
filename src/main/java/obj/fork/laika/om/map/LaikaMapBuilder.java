package obj.fork.laika.om.map;

import java.util.Date;

import org.apache.turbine.services.db.TurbineDB;
import org.apache.turbine.util.db.map.DatabaseMap;
import org.apache.turbine.util.db.map.MapBuilder;
import org.apache.turbine.util.db.map.TableMap;

/**
 * Registers in Turbine's DatabaseMap the Laika tables that BasePeer looks up:
 * the columns ordered by, and the tables updated or inserted into with their
 * primary keys. A new ARTICLEFLOW id comes from Turbine's IDBroker (ID_TABLE).
 */
public class LaikaMapBuilder implements MapBuilder
{
    public static final String CLASS_NAME = "obj.fork.laika.om.map.LaikaMapBuilder";

    private DatabaseMap dbMap = null;

    public boolean isBuilt()
    {
        return dbMap != null;
    }

    public DatabaseMap getDatabaseMap()
    {
        return dbMap;
    }

    public void doBuild() throws Exception
    {
        DatabaseMap map = TurbineDB.getDatabaseMap();

        map.addTable("ARTICLE");
        TableMap article = map.getTable("ARTICLE");
        article.addPrimaryKey("ARTICLE_ID", new Integer(0));
        article.addColumn("FLOW_ID", new Integer(0));
        article.addColumn("SYSTEM_ID", "");
        article.addColumn("ARTICLETYPE_ID", new Integer(0));
        article.addColumn("CREATE_STAMP", new Date());

        map.addTable("ARTICLEFLOW");
        TableMap flow = map.getTable("ARTICLEFLOW");
        flow.setPrimaryKeyMethod(TableMap.IDBROKERTABLE);
        flow.setPrimaryKeyMethodInfo("ARTICLEFLOW");
        flow.addPrimaryKey("FLOW_ID", new Integer(0));
        flow.addColumn("STATUS_ID", new Integer(0));

        map.addTable("KEYWORD");
        map.getTable("KEYWORD").addColumn("NAME", "");
        map.addTable("ISSUE");
        map.getTable("ISSUE").addColumn("DATE_START", new Date());
        map.addTable("MEMO");
        map.getTable("MEMO").addColumn("MODIFY_STAMP", new Date());

        dbMap = map;
    }
}
