<?xml version="1.0" encoding="ISO-8859-1"?>
<!-- The plainest view of a memo item (xml.MemoDoc): its type, author, language, stamp and text. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>
  <xsl:template match="item">
    <xsl:value-of select="@type"/> by <xsl:value-of select="@author"/> (<xsl:value-of select="@lang"/>, <xsl:value-of select="@modify_stamp"/>): <xsl:value-of select="normalize-space(.)"/>
  </xsl:template>
</xsl:stylesheet>
