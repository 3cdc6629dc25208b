/*
 * Holds one output line of at most page width, optionally framed as a title with ten equals signs
 * on each side.
 */
package com.obnetia.spire.javabase.txtextractutils;

public class ExtractableLine implements ExtractableElement
{
    private String line = "";
    public ExtractableLine(String text_line, boolean title)
    {
        int limit = ExtractingConstants.getPageWidth();
        // Titles lose 20 characters of allowance for the two 10-character frames, so a framed
        // title still fits the 80-column page.
        if (title) limit-=20;
        if (text_line.length()>limit)
            throw new IllegalArgumentException("Too long text. Use ExtractableParagraph instead.");
        if (title) {
            line = "==========" + text_line + "==========";
            return;
        }
        line = text_line;
    }

    public void accept(Visitor v)
    {
        v.visit(this);
    }

    public String getText()
    {
        return line;
    }
}
