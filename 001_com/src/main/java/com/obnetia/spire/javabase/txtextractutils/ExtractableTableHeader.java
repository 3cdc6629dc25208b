/*
 * Holds explicit header names for ExtractableTable. getColumnName returns an empty string past the
 * end, while getNames returns the array itself.
 */
package com.obnetia.spire.javabase.txtextractutils;

public class ExtractableTableHeader
{
    private String[] header = null;
    public ExtractableTableHeader(String[] header)
    {
        this.header = header;
    }

    public String getColumnName(int index)
    {
        if (index>header.length-1) return "";
        return header[index];
    }

    public int getColumnsCount()
    {
        return header.length;
    }

    public String[] getNames()
    {
        return header;
    }
}
