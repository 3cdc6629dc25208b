/*
 * Writes an ExtractablesArray to a PrintStream by visiting each element in order. accept calls
 * back the matching visit overload, which prints the element's lines and then one blank line.
 */
package com.obnetia.spire.javabase.txtextractutils;

import java.io.PrintStream;
import java.util.ArrayList;

public class TextExtractor implements Visitor
{
    private ExtractablesArray array = null;
    private PrintStream stream = null;

    public TextExtractor(ExtractablesArray array) {
        this.array = array;
    }

    public void extract(PrintStream out) {
        // The stream is kept in a field because the visit callbacks take no stream argument; they
        // rely on extract having set it.
        stream = out;
        // Output always starts with one blank line.
        stream.println();
        for(int i=0;i<array.getSize();i++) {
            ExtractableElement el = array.getElement(i);
            el.accept(this);
        }
    }

    private void print(ExtractableLine line) {
        stream.println(line.getText());
        stream.println();
    }

    private void print(ExtractableTable table) {
        ArrayList lines = table.getLines();
        for(int i=0;i<lines.size();i++) {
            stream.println((String)lines.get(i));
        }
        stream.println();
    }

    private void print(ExtractableParagraph paragraph) {
        String[] lines = paragraph.getText();
        for(int i=0;i<lines.length;i++) {
            stream.println(lines[i]);
        }
        stream.println();
    }

    public void visit(ExtractableLine line) {
        print(line);
    }

    public void visit(ExtractableTable table) {
        print(table);
    }

    public void visit(ExtractableParagraph paragraph) {
        print(paragraph);
    }
}
