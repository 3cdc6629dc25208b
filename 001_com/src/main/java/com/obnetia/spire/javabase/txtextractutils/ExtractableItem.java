/*
 * ExtractableTable frames a cell value that implements this as a title when isTitle is true.
 */
package com.obnetia.spire.javabase.txtextractutils;

public interface ExtractableItem
{
    public boolean isTitle();
    public String toString();
}
