/*
 * Wraps a table cell value, taking its text from the value's toString and carrying a title flag
 * that ExtractableTable uses to frame it.
 */
package com.obnetia.spire.javabase.txtextractutils;

class ExtractableCell implements ExtractableItem
{
    private Object item = null;
    private boolean title = false;

    public ExtractableCell(Object obj, boolean title)
    {
        item = obj;
        this.title = title;
    }

    public boolean isTitle()
    {
        return title;
    }

    public String toString()
    {
        return item.toString();
    }
}
