/*
 * Holds the values of one ADDRESS row. BaseAddressPeer.retrieveByPK fills the package-private
 * fields directly, since there are no setters, and the getters return them unchanged.
 */
package obj.fork.laika.om;

import org.apache.turbine.om.BaseObject;

/**
 * A row of ADDRESS.
 */
public abstract class BaseAddress extends BaseObject
{
    /**
     * Package-private so that the peer in the same package can set it from the query row.
     */
    String street;
    int number;
    int zip;
    String country;
    String town;
    String district;
    String state;
    String pubtrans;

    public String getStreet()
    {
        return street;
    }

    public int getNumber()
    {
        return number;
    }

    public int getZip()
    {
        return zip;
    }

    public String getCountry()
    {
        return country;
    }

    public String getTown()
    {
        return town;
    }

    public String getDistrict()
    {
        return district;
    }

    public String getState()
    {
        return state;
    }

    /** How to get there by public transport */
    public String getPubtrans()
    {
        return pubtrans;
    }
}
