/*
 * Maps LANGUAGE rows to Language objects that hold only their locale string. BaseMemo.getLanguage
 * calls doSelect with criteria on LANGUAGE_ID.
 */
package obj.fork.laika.om;

import java.util.Vector;

import org.apache.turbine.om.peer.BasePeer;
import org.apache.turbine.util.db.Criteria;

import com.workingdogs.village.Record;

/**
 * Peer of the LANGUAGE table.
 */
public class BaseLanguagePeer extends BasePeer
{
    public static final String LANGUAGE_ID = "LANGUAGE.LANGUAGE_ID";
    public static final String LOCALE_STRING = "LANGUAGE.LOCALE_STRING";

    public static Vector doSelect(Criteria criteria) throws Exception
    {
        // LOCALE_STRING is the only selected column, so it is value 1, and no key is set.
        Vector rows = BasePeer.doSelect(criteria.addSelectColumn(LOCALE_STRING));
        Vector languages = new Vector(rows.size());
        for (int i = 0; i < rows.size(); i++)
        {
            Language language = new Language();
            language.localeString = ((Record) rows.elementAt(i)).getValue(1).asString();
            languages.add(language);
        }
        return languages;
    }
}
