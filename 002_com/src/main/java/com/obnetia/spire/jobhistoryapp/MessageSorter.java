/*
 * Sorts a MsgContainer's row list in place by one of four message fields, chosen by index. Index 0
 * sorts by type, 1 by date, 2 by stage and 3 by text. Each comparator is created once and keeps
 * its direction as state. sort sets that direction just before each sort.
 */
package com.obnetia.spire.jobhistoryapp;

import com.obnetia.spire.jobhistoryapp.utils.MessageInfo;
import com.obnetia.spire.jobhistoryapp.utils.MsgContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;

public class MessageSorter
{
	/**
	 * Lets sort set the direction without knowing which comparator class it holds.
	 */
	private interface Ascentable
	{
		void setAscent(boolean ascent);	
	}
	
	private Comparator[] comparators;


	public MessageSorter()
	{
		// Only indices 0 to 3 are filled, so sort accepts only those values for its sorting
		// argument.
		comparators = new Comparator[6];
		
		comparators[0] = new TypeComparator();
		comparators[1] = new DateComparator();
		comparators[2] = new StageComparator();
		comparators[3] = new TextComparator();
	}

	/**
	 * Sorts the container's own row list, so its order changes for every holder of that list.
	 * Collections.sort is stable, so rows that compare equal keep their earlier order.
	 */
	public void sort(int sorting, boolean isAscent, MsgContainer list)
	{
		ArrayList row_list = list.getRowData();
				
		((Ascentable) comparators[sorting]).setAscent(isAscent);
		
		Collections.sort(row_list, comparators[sorting]);		
	}


	private class TypeComparator implements Comparator, Ascentable
	{
		private boolean ascent;
		
		public void setAscent(boolean ascent)
		{
			this.ascent = ascent;
		}

		
		/**
		 * Descending order swaps the operands instead of negating the result. Example: with ascent
		 * false, types 1 and 3 give operands 3 and 1, the result is 1, and type 3 sorts first.
		 */
		public int compare(Object o1, Object o2)
		{
			long operand1,operand2;
			
			int type_1 = ((MessageInfo)o1).getTypeAsInt();
			int type_2 = ((MessageInfo)o2).getTypeAsInt();
			
			int res = 0;
			
			if(ascent)
			{
				operand1 = type_1; 
				operand2 = type_2;
			}
			else
			{
				operand1 = type_2; 
				operand2 = type_1;
			}

			if(operand1 < operand2)
			{
				res = -1;
			}
			else if(operand1 > operand2)
			{	
				res = 1;			
			}
			else
			{
				res = 0;
			}

			return res;
		}
		
	}

	
	private class DateComparator implements Comparator, Ascentable
	{
		private boolean ascent;
		
		public void setAscent(boolean ascent)
		{
			this.ascent = ascent;
		}
		
		
		/**
		 * Compares by epoch milliseconds, so calendars in different time zones are ordered by the
		 * true instant.
		 */
		public int compare(Object o1, Object o2)
		{
			long operand1,operand2;
			
			GregorianCalendar calendar_1 = ((MessageInfo)o1).getDateAsCalendar();
			long time_in_millis_1        = calendar_1.getTimeInMillis();
			
			GregorianCalendar calendar_2 = ((MessageInfo)o2).getDateAsCalendar();
			long time_in_millis_2        = calendar_2.getTimeInMillis();
			
			int res = 0;
			
			if(ascent)
			{
				operand1 = time_in_millis_1;
				operand2 = time_in_millis_2;
			}
			else
			{
				operand1 = time_in_millis_2;
				operand2 = time_in_millis_1;
			}
			
			if(operand1 < operand2)
			{
				res = -1;
			}
			else if (operand1 > operand2)
			{
				res = 1;
			}				
			else
			{
				res = 0;
			}			
	
			
			return res;			
		}		
	}

	private class TextComparator implements Comparator, Ascentable
	{
		private boolean ascent;
		
		public void setAscent(boolean ascent)
		{
			this.ascent = ascent;
		}
		
		/**
		 * Uses String.compareTo, which is case sensitive and compares UTF-16 code units; a null
		 * text throws NullPointerException.
		 */
		public int compare(Object o1, Object o2)
		{
			String text_1 = ((MessageInfo) o1).getText();
			String text_2 = ((MessageInfo) o2).getText();
		
			int res = 0;
		
			if(ascent)
			{
				res = text_1.compareTo(text_2);
			}
			else
			{
				res = text_2.compareTo(text_1);
			}
		
			return res;
		}
	}

	private class StageComparator implements Comparator, Ascentable
	{
		private boolean ascent;
		
		public void setAscent(boolean ascent)
		{
			this.ascent = ascent;
		}
	
		/**
		 * Orders stage names the same way TextComparator orders text.
		 */
		public int compare(Object o1, Object o2)
		{
			String stage_1 = ((MessageInfo) o1).getStage();
			String stage_2 = ((MessageInfo) o2).getStage();
		
			int res = 0;
 
			if(ascent)
			{			
				res = stage_1.compareTo(stage_2);
			}
			else
			{
				res = stage_2.compareTo(stage_1);
			}
			
			return res;
		}
	}
}
