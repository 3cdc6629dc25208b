/*
 * An ordered list of elements that TextExtractor walks by index; addElement accepts only
 * ExtractableElement, so the cast in getElement holds.
 */
package com.obnetia.spire.javabase.txtextractutils;

import java.util.ArrayList;

public class ExtractablesArray
{
    private ArrayList ar = new ArrayList();

    public void addElement(ExtractableElement element) {
        ar.add(element);
    }

    public ExtractableElement getElement(int index) {
        return (ExtractableElement)ar.get(index);
    }

    public int getSize() {
        return ar.size();
    }
}
