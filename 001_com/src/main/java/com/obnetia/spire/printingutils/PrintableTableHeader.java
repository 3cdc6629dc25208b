/*
 * Holds the column titles and a single style code for a printed table header. ProcessedTable turns
 * the titles into header cells, and SerializablePrintableTable keeps the header as a field.
 */
package com.obnetia.spire.printingutils;

import java.io.Serializable;

public class PrintableTableHeader implements Serializable {
    
    private String[] titles;
    private int style;
    
    public PrintableTableHeader(String[] titles, int style) {
        this.titles = titles;
        this.style = style;
    }
    
    public int getStyle() {
        return style;
    }
    
    public int getColumns() {
        return titles.length;
    }
    
    public String[] getTitles() {
        return titles;
    }
    
}
