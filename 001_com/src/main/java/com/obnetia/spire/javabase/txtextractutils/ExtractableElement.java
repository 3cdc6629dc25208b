/*
 * Marks an element of extracted output that passes itself to a Visitor.
 */
package com.obnetia.spire.javabase.txtextractutils;

public interface ExtractableElement
{
    public void accept(Visitor v);
}
