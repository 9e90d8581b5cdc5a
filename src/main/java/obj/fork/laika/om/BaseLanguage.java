/*
 * Holds the locale string of one LANGUAGE row, set by BaseLanguagePeer.doSelect.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;

/**
 * A row of LANGUAGE.
 */
public abstract class BaseLanguage extends BaseObject
{
    String localeString;

    public String getLocaleString()
    {
        return localeString;
    }
}
