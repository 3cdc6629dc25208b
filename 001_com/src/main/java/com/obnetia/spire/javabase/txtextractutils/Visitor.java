/*
 * One visit overload per element type that TextExtractor prints.
 */
package com.obnetia.spire.javabase.txtextractutils;

public interface Visitor
{
    public void visit(ExtractableLine line);
    public void visit(ExtractableTable table);
    public void visit(ExtractableParagraph paragraph);
}
