/*
 * Word-wraps text into lines of at most a given size, and justifies wrapped lines to a width by
 * widening spaces. ExtractableParagraph calls format and then alignPageWidth; ExtractableTable
 * uses format alone.
 */
package com.obnetia.spire.javabase.txtextractutils;

import java.util.ArrayList;

public class TxtStringFormatter
{
    /**
     * A greedy wrap; line_size must be positive because charAt(line_size-1) is read. For example,
     * format("ab cd ef", 4) cuts "ab" at the space at index 2. It then cuts " cd " at the size,
     * since index 3 is a space, and trims it to "cd", leaving "ef".
     */
    public static String[] format(String value, int line_size)
    {
        ArrayList array = new ArrayList();
        StringBuffer buf = new StringBuffer(value);
        int counter = 0;
        while (buf.length()>line_size)
        {
            char lim = buf.charAt(line_size-1);
            if (lim==' ')
            {
                // Only the first line keeps its leading spaces, so a paragraph indent survives.
                if (counter == 0)
                    array.add(buf.substring(0,line_size));
                else
                    array.add(buf.substring(0,line_size).trim());
                buf = new StringBuffer(buf.substring(line_size));
                counter++;
                continue;
            }
            int space = buf.lastIndexOf(" ",line_size);
            // no usable break point: cut the word at the line size
            if (space<=0) space = line_size;
            if (counter == 0)
                array.add(buf.substring(0,space));
            else
                array.add( buf.substring(0,space).trim());
            buf = new StringBuffer(buf.substring(space));
            counter++;
        }
        String tmp = buf.toString();
        if (counter == 0)   array.add(tmp);
        else                array.add(tmp.trim());

        Object[] obj_ar = array.toArray();
        String[] str_prt = new String[obj_ar.length];
        for (int i=0;i<obj_ar.length;i++)
            str_prt[i]=(String)obj_ar[i];
        return str_prt;
    }

    /**
     * Needs at least one line. The first line keeps its indentation, middle lines are stretched,
     * and the last line is copied as is, which overwrites result[0] when there is only one line.
     */
    public static String[] alignPageWidth(String[] lines, int width)
    {
        String[] result = new String[lines.length];
        result[0] = alignFirstLine(lines[0],width);
        for(int i = 1;i<lines.length-1;i++) {
            String line = lines[i];
            result[i] = alignLine(line,width);
        }
        result[lines.length-1] = lines[lines.length-1];
        return result;
    }

    private static String alignFirstLine(String l, int width)
    {
        StringBuffer b = new StringBuffer(l);
        boolean w_c_exists = false;
        int start = 0;
        while(start<l.length() && l.charAt(start)==' ')
            start++;
        int pos = start;
        // Scanning starts after the indentation so only word gaps widen. Each space found becomes
        // two and the scan skips past both, wrapping back to start at the end. A line with no gaps
        // is left short.
        while(b.length()<width)
        {
            pos = b.indexOf(" ",pos);
            if (pos!=-1) {
                w_c_exists = true;
                b.replace(pos,pos+1,"  ");
                pos+=2;
            }
            else
            {
                if (w_c_exists) pos = start;
                else break;
            }
        }
        return b.toString();
    }

    private static String alignLine(String l, int width)
    {
        StringBuffer b = new StringBuffer(l);

        boolean w_c_exists = false;
        int pos = 0;
        // For example, "a b c" to width 7 widens the gap at index 1 and then the one at index 4,
        // giving "a  b  c".
        while(b.length()<width)
        {
            pos = b.indexOf(" ",pos);
            if (pos!=-1) {
                w_c_exists = true;
                b.replace(pos,pos+1,"  ");
                pos+=2;
            }
            else
            {
                if (w_c_exists) pos = 0;
                else break;
            }
        }
        return b.toString();
    }
}
