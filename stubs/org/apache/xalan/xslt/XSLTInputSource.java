/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTInputSource: a document
 * or stylesheet given by its system id, a reader or a DOM node.
 */
package org.apache.xalan.xslt;

import java.io.Reader;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

public class XSLTInputSource extends InputSource
{
    private Node node;

    public XSLTInputSource(String systemId)
    {
        super(systemId);
    }

    public XSLTInputSource(Reader reader)
    {
        super(reader);
    }

    public XSLTInputSource(Node node)
    {
        this.node = node;
    }

    public Node getNode()
    {
        return node;
    }
}
