/*
 * Stand-in for Xalan-J 1's org.apache.xalan.xslt.StylesheetRoot: a compiled
 * stylesheet, held as the JDK's javax.xml.transform.Templates.
 */
package org.apache.xalan.xslt;

import javax.xml.transform.Templates;

public class StylesheetRoot
{
    final Templates templates;

    StylesheetRoot(Templates templates)
    {
        this.templates = templates;
    }
}
