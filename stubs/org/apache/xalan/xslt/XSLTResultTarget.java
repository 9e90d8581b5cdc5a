/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.XSLTResultTarget: the writer
 * that a transform writes to.
 */
package org.apache.xalan.xslt;

import java.io.Writer;

public class XSLTResultTarget
{
    private Writer writer;

    public XSLTResultTarget(Writer writer)
    {
        this.writer = writer;
    }

    public Writer getCharacterStream()
    {
        return writer;
    }
}
