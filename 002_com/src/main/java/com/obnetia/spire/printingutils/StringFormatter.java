/*
 * Breaks text into lines of at most a given number of characters, preferring to break at spaces.
 * It then justifies a set of lines to the pixel width of the widest one by widening spaces one at
 * a time. Both methods are static and keep no state. The widths come from the current font of the
 * Graphics passed in.
 */
package com.obnetia.spire.printingutils;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.ArrayList;

public class StringFormatter 
{
	/**
	 * For any value longer than line_size, line_size must be at least 1. The first piece keeps its
	 * leading spaces; later pieces and the remainder are trimmed. Example: "hello world foo" with
	 * size 8 gives "hello", then "world" from " world", then "foo".
	 */
	public static String[] format(String value, int line_size)
	{
		ArrayList array = new ArrayList();
		int length = value.length();
		StringBuffer buf = new StringBuffer(value);
		int counter = 0;
		while(buf.length() > line_size)				
		{
			char lim = buf.charAt(line_size - 1);
			if (lim == ' ')
			{
				if (counter == 0)
					array.add(buf.substring(0, line_size));
				else
					array.add(buf.substring(0, line_size).trim());				
				buf = new StringBuffer(buf.substring(line_size));
			}
			else
			{
				// Finds the last space at or before index line_size. A space only at index 0, or
				// none at all, forces a hard cut at line_size.
				int space = buf.lastIndexOf(" ", line_size);
				if( space == -1 || space == 0)
					space = line_size;
				if (counter == 0)
					array.add(buf.substring(0, space));					
				else
					array.add(buf.substring(0, space).trim());									
				buf = new StringBuffer(buf.substring(space));
			}
			counter++;
		}
		String tmp = buf.toString();
		if (counter == 0)
			array.add(tmp);
		else
			array.add(tmp.trim());
				
		Object[] obj_ar = array.toArray();		
		String[] str_prt =  new String[obj_ar.length];
		for(int i = 0; i< obj_ar.length; i++)
			str_prt[i] = (String) obj_ar[i];
		 
		return str_prt;
	}
	
	
	/**
	 * lines must have at least one element. The last line is always copied unchanged. A line
	 * without spaces, or one already as wide as the widest, is also kept as is.
	 */
	public static String[] alignToMaxLine(String[] lines, Graphics g)
	{
		String res[] = new String[lines.length];
		res[0] = lines[0];
		res[lines.length - 1] = lines[lines.length - 1];
		FontMetrics metrics = g.getFontMetrics();
		int max = 0;
		for (int i=0;i<lines.length;i++)
		{
			int cur = metrics.stringWidth(lines[i]);
			if (cur > max)
				max = cur;
		}
		int start = 0;
		StringBuffer first_line = new StringBuffer(lines[0]);								
		if (metrics.stringWidth(first_line.toString()) < max)
		{
			if (first_line.indexOf(" ",0) == 0)
			{
				start = 1;
				//if first symbol is whitespace
				int pos = 0;
				//get the position of first non-whitespace symbol
				while(pos < first_line.length())
				{
					char ch = first_line.charAt(pos);
					if (ch != ' ')
						break;
					pos++;
				}
				int st_pos = pos;
				boolean wh_sp_exists = false;
				while(true)
				{
					pos = first_line.indexOf(" ",pos);
					if (pos == -1)//no more whitespaces
					{
						if (wh_sp_exists)
						{
							if (metrics.stringWidth(first_line.toString()) > max)
							{//remove last "double"
								int tmp = first_line.lastIndexOf("  ");
								first_line.replace(tmp,tmp + 2," ");
								break;
							}
							else
							if (metrics.stringWidth(first_line.toString()) == max)
								break;
							else	
							{
								pos = st_pos;
								continue;
							}
						}
						break;
					}
					else
					{
						wh_sp_exists = true;
						// Widens one gap by turning a single space into two. If that makes the
						// line too wide, the last double space is turned back into one.
						first_line.replace(pos,pos + 1,"  ");
						if (metrics.stringWidth(first_line.toString()) > max)
						{//remove last "double"
							int tmp = first_line.lastIndexOf("  ");
							first_line.replace(tmp,tmp + 2," ");
							break;
						}
						else
						if (metrics.stringWidth(first_line.toString()) == max)
							break;
						else
						{
							pos += 2;
							continue;
						}
					}
				}	
				res[0] = first_line.toString();
			}			
		}	
		// Each space in turn becomes two, and the pass stops as soon as the width equals max. When
		// no spaces remain, the pass restarts from the beginning. If a step overshoots max, the
		// first double space in the line is turned back into a single one and the line is kept.
		for (int i=start;i<lines.length - 1;i++)
		{
			String str = lines[i];
			int cur_length = metrics.stringWidth(str);
			if (cur_length < max)//extend
			{
				StringBuffer b = new StringBuffer(str);
				boolean wh_sp_exists = false;
				int pos = 0;
				while(true)
				{
 					pos = b.indexOf(" ",pos);
					if (pos == -1)//no more whitespaces
					{
						if (wh_sp_exists)
						{
							if (metrics.stringWidth(b.toString()) > max)
							{//remove first "double"
								int first_space = b.indexOf("  ",0);
								if (first_space != -1)
									b.replace(first_space,first_space + 2," ");
								break;
							}
							else
							if (metrics.stringWidth(b.toString()) == max)
							{
								break;	
							}
							else	
							{
								pos = 0;
								continue;
							}
						}
						break;
					}
					else
					{
						wh_sp_exists = true;
						b.replace(pos,pos + 1,"  ");
						if (metrics.stringWidth(b.toString()) > max)
						{//remove first "double"
							int first_space = b.indexOf("  ",0);
							if (first_space != -1)
								b.replace(first_space,first_space + 2," ");
							break;
						}
						else
						if (metrics.stringWidth(b.toString()) == max)
						{
							break;	
						}
						else	
						{
							pos += 2;
							continue;
						}
					}
				}	
				res[i] =b.toString();
			}
			else
			res[i] = lines[i];
		}
		return res;
	}

}
