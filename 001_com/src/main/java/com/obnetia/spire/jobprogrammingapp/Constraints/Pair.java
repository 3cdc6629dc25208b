/*
 * Couples a value with its display text. Two Pairs are equal when their values are equal, whatever
 * their display, and toString shows the display after two spaces.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

public class Pair
{
	public Object value;
	public String display;
	
	public Pair(Object value, String display)
	{
		this.display = display;
		this.value = value;
	}
	
	public String toString()
	{
		return "  " + display;
	}
	
	public boolean equals(Object obj)
	{
		boolean result = false;
		
		if (obj instanceof Pair)
		{
			Pair pair = (Pair) obj;
			
			if (pair.value.equals(this.value))
			{
				result = true;
			}
		}
		
		return result;
	}
}
