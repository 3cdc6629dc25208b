/*
 * Keeps PrintableElement items in insertion order in an untyped list. get casts each item back and
 * throws on an index that is out of range.
 */
package com.obnetia.spire.printingutils;

import java.util.ArrayList;

public class PrintablesArray {
    
    private ArrayList array = new ArrayList();
    
    public void add(PrintableElement element) {
        array.add(element);
    }
    
    public PrintableElement get(int index) {
        return (PrintableElement)array.get(index);
    }
    
    public int size() {
        return array.size();
    }
    
}
