/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTProcessorFactory, which no
 * registry serves: only what Turbine 2.1's TurbineXSLTService calls. The
 * transform is done by the JDK's javax.xml.transform.
 */
package org.apache.xalan.xslt;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class XSLTProcessorFactory
{
    public static XSLTProcessor getProcessor()
    {
        return new XSLTProcessor()
        {
            private StylesheetRoot stylesheet;

            public StylesheetRoot processStylesheet(XSLTInputSource xsl) throws Exception
            {
                return new StylesheetRoot(TransformerFactory.newInstance().newTemplates(source(xsl)));
            }

            public void setStylesheet(StylesheetRoot stylesheet)
            {
                this.stylesheet = stylesheet;
            }

            // The xsl argument is ignored and the stylesheet set earlier is used, so with none set
            // this throws a NullPointerException. Xalan-J 1 compiles a non-null xsl passed here.
            public void process(XSLTInputSource xml, XSLTInputSource xsl, XSLTResultTarget result)
                throws Exception
            {
                stylesheet.templates.newTransformer().transform(
                    source(xml), new StreamResult(result.getCharacterStream()));
            }
        };
    }

    private static Source source(XSLTInputSource input)
    {
        if (input.getNode() != null)
            return new DOMSource(input.getNode());
        if (input.getCharacterStream() != null)
            return new StreamSource(input.getCharacterStream());
        return new StreamSource(input.getSystemId());
    }
}
