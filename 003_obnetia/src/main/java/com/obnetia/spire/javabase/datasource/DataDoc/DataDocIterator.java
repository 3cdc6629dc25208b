/*
 * Walks the params and groups of a data document, with next methods typed for each.
 */
package com.obnetia.spire.javabase.datasource.DataDoc;

public interface DataDocIterator {

    public boolean hasMoreElements();
    public Object nextElement();
    public IDataParam nextIDataParam();
    public IDataGroup nextIDataGroup();
}
