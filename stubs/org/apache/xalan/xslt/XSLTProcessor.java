/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTProcessor: the members
 * that Turbine 2.1's TurbineXSLTService calls.
 */
package org.apache.xalan.xslt;

public interface XSLTProcessor
{
    StylesheetRoot processStylesheet(XSLTInputSource xsl) throws Exception;

    void setStylesheet(StylesheetRoot stylesheet);

    /** Transforms xml by the stylesheet set; Turbine hands no xsl here */
    void process(XSLTInputSource xml, XSLTInputSource xsl, XSLTResultTarget result) throws Exception;
}
