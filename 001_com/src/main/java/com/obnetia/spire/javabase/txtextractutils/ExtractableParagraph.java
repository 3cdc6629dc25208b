/*
 * Splits text into lines for the page width. Text that fits stays one line; longer text is
 * word-wrapped and then justified, and the last line keeps its natural length.
 */
package com.obnetia.spire.javabase.txtextractutils;

public class ExtractableParagraph implements ExtractableElement
{
    private String[] lines;
    public ExtractableParagraph(String text)
    {
        if (text.length()<=ExtractingConstants.getPageWidth()) lines = new String[] {text};
        else {
            lines = TxtStringFormatter.format(text, ExtractingConstants.getPageWidth());
            lines = TxtStringFormatter.alignPageWidth(lines,ExtractingConstants.getPageWidth());
        }
    }

    public void accept(Visitor v)
    {
        v.visit(this);
    }

    public String[] getText()
    {
        return lines;
    }
}
