/*
 * Helpers for laying text out in lines. format breaks a string at spaces into lines of at most
 * line_size characters. alignToMaxLine widens the spaces in such lines so each grows toward the
 * pixel width of the widest one. The two are independent: alignToMaxLine takes any non-empty array
 * of lines and measures everything with the current font of the given Graphics.
 */
package com.obnetia.spire.printingutils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;

public class StringFormatter
{
    /**
     * Each round cuts one line off the front of buf and continues with the rest until what remains
     * fits, and that rest becomes the last line; for "hello world foo" with line_size 7, index 6
     * is 'w' so the cut is at the space at 5 giving "hello", the rest " world foo" has a space at
     * index 6 giving "world", and "foo" fits and ends the loop.
     */
    public static String[] format(String value, int line_size) {
        // Zero or negative sizes are raised to 1 so that each round removes at least one character
        // and the loop ends.
        if (line_size < 1) {
            line_size = 1;
        }
        final ArrayList array = new ArrayList();
        final int _size = value.length();
        StringBuffer buf = new StringBuffer(value);
        String tmp;
        int space;
        int counter = 0;
        for (; buf.length() > line_size; ++counter, buf = new StringBuffer(buf.substring(space)))
        {
            // If the last character allowed on the line is a space, the line is cut right after
            // it.
            final char lim = buf.charAt(line_size - 1);
            if (lim == ' ') {
                // The first line keeps its leading spaces, such as an indent; later lines are
                // trimmed because they begin at the space where the previous cut was made.
                if (counter == 0) {
                    array.add(buf.substring(0, line_size));
                }
                else {
                    array.add(buf.substring(0, line_size).trim());
                }
                space = line_size;
            }
            else {
                // Otherwise break at the last space at or before index line_size, so a space just
                // past the limit still gives a full line.
                space = buf.lastIndexOf(" ", line_size);
            	// A space only at index 0, or no space at all, forces a hard cut at line_size.
            	if (space == -1 || space == 0) {
            		space = line_size;
            	}
                if (counter == 0) {
                    array.add(buf.substring(0, space));
                }
                else {
                    array.add(buf.substring(0, space).trim());
                }
            }
        }
        tmp = buf.toString();
        if (counter == 0) {
            array.add(tmp);
        }
        else {
            array.add(tmp.trim());
        }
        final Object[] obj_ar = array.toArray();
        final String[] str_prt = new String[obj_ar.length];
        for (int i = 0; i < obj_ar.length; ++i) {
            str_prt[i] = (String)obj_ar[i];
        }
        return str_prt;
    }
    
    /**
     * Returns a new array of the same length: the last line and any line already as wide as the
     * widest are copied unchanged, and every other line has its spaces doubled one at a time until
     * its width reaches max, or until a step passes max and is undone.
     */
    public static String[] alignToMaxLine(final String[] lines, final Graphics g) {
    	final String[] res = new String[lines.length];
    	// An empty array throws here; a single line is both first and last and comes back
    	// unchanged.
    	res[0] = lines[0];
    	res[lines.length-1] = lines[lines.length-1];
    	final FontMetrics metrics = g.getFontMetrics();
    	int max = 0;
    	int cur;
    	for (int i=0; i<lines.length; i++) {
    		cur = metrics.stringWidth(lines[i]);
    		if (cur>max) max = cur;
    	}
    	int start = 0;
    	boolean wh_sp_exists;
    	int pos;
    	int st_pos;
    	char ch;
    	int first_space;
    	int tmp;
    	final StringBuffer first_line = new StringBuffer(lines[0]);
    	// A narrower first line that starts with a space is treated as indented: its leading
    	// spaces stay as they are and only later spaces are widened, and start is set to 1 so the
    	// general loop skips it.
    	if (metrics.stringWidth(first_line.toString())<max && first_line.indexOf(" ", 0)==0) {
    		start = 1;
    		pos = 0;
    		while (pos < first_line.length()) {
    			ch = first_line.charAt(pos);
    			if (ch != ' ') break;
    			pos++;
    		}
    		st_pos = pos;
    		wh_sp_exists = false;
    			while (true) {
    				pos = first_line.indexOf(" ", pos);
        			if (pos == -1) {
        				if (wh_sp_exists) {
    	    				if (metrics.stringWidth(first_line.toString())>max) {
    	    					// Narrows the rightmost double space back to one.
    	    					tmp = first_line.lastIndexOf("  ");
    	            			first_line.replace(tmp, tmp+2, " ");
    	    				}
    	    				else if (metrics.stringWidth(first_line.toString())!=max) {
    	            			// A full pass that is still short restarts after the indent, so
    	            			// gaps already widened are widened again.
    	            			pos = st_pos;
    	            			continue;
    	            		}
                		}
    	    			break;
    	    		}
        			else {
    	    			wh_sp_exists = true;
        				first_line.replace(pos,pos+1,"  ");
        				if (metrics.stringWidth(first_line.toString())>max) {
        					tmp = first_line.lastIndexOf("  ");
                			first_line.replace(tmp, tmp+2, " ");
        					break;
        				}
        				else if (metrics.stringWidth(first_line.toString())!=max) {
                			// Skips the two spaces just written.
                			pos += 2;
                			continue;
                		}
    	    			break;
    	    		}
    		}
    			res[0] = first_line.toString();
    	}
    	
    	for (int i=start; i<lines.length-1; i++) {
			final String str = lines[i];
			int cur_length = metrics.stringWidth(str);
			if (cur_length<max) {
				final StringBuffer b = new StringBuffer(str);
				wh_sp_exists = false;
				pos = 0;
				while (true) {
    				pos = b.indexOf(" ", pos);
        			if (pos == -1) {
        				// A line without spaces cannot be widened and is copied as it is.
        				if (wh_sp_exists) {
    	    				if (metrics.stringWidth(b.toString())>max) {
    	    					// Here the leftmost double space is narrowed back to one.
    	    					first_space = b.indexOf("  ", 0);
    	    					if (first_space != -1) {
    	    						b.replace(first_space, first_space+2, " ");
    	    					}
    	    				}
    	    				else if (metrics.stringWidth(b.toString())!=max) {
    	            			// Still short after a full pass, so scanning starts again from the
    	            			// beginning of the line.
    	            			pos=0;
    	            			continue;
    	            		}
                		}
    	    			res[i] = b.toString();
						break;
    	    		}
        			else {
    	    			wh_sp_exists = true;
    	    			b.replace(pos,pos+1,"  ");
        				if (metrics.stringWidth(b.toString())>max) {
        					first_space = b.indexOf("  ", 0);
	    					if (first_space != -1) {
	    						b.replace(first_space, first_space+2, " ");
	    					}
        				}
        				else if (metrics.stringWidth(b.toString())!=max) {
                			pos += 2;
                			continue;
                		}
    	    			res[i] = b.toString();
						break;
    	    		}
				}
			}
			else res[i] = lines[i];
		}
      	
    	return res;
    }
}
