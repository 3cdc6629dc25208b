/*
 * Sorts the ArrayList that a MsgContainer's getRowData returns, in place, by one MessageInfo field
 * in either direction. The constructor builds one comparator per sortable field. sort picks a
 * comparator by its int argument, sets that comparator's direction through Ascentable, then hands
 * it to Collections.sort. The direction lives in a field of the shared comparator instance, so it
 * carries over between calls and two sorts must not run at once. Collections.sort is stable, so
 * rows that compare equal keep their previous relative order.
 */
package com.obnetia.spire.messageviewerapp;

import com.obnetia.spire.messageviewerapp.utils.MessageInfo;
import com.obnetia.spire.messageviewerapp.utils.MsgContainer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.GregorianCalendar;

public class MessageSorter 
{
	/**
	 * Indexed by sort's sorting argument: 0 type, 1 date, 2 job title, 3 text, 4 sender, 5 stage.
	 * Any other value throws ArrayIndexOutOfBoundsException before anything is sorted.
	 */
	private Comparator[] comparators = new Comparator[6];
	
	/**
	 * Lets sort set the direction on a comparator it holds only as a Comparator. All six
	 * comparators implement it, so the cast in sort works for every valid index.
	 */
	private interface Ascentable
	{
		public void setAscent(boolean ascent);
	}
	
   	public MessageSorter()
   	{
		comparators[0] = new TypeComparator(); 
		comparators[1] = new DateComparator();
		comparators[2] = new JobTitleComparator();
		comparators[3] = new TextComparator();
		comparators[4] = new SenderComparator();
		comparators[5] = new StageComparator();
	}
	//sorts the container's rows by the chosen column and direction
   	public void sort(int sorting, boolean isAscent, MsgContainer list)
   	{
   		//get the logs list
   		ArrayList row_list = list.getRowData();
		
   		((Ascentable)comparators[sorting]).setAscent(isAscent);
   		
  		//sort the logs list according to sorting choice
  		Collections.sort(row_list, comparators[sorting]);
	}
	
   	//helper class
   	private class TypeComparator implements Comparator, Ascentable
	{
		/**
		 * Starts false, which means descending, until sort sets it. It then keeps the last value
		 * given.
		 */
		private boolean ascent;
   		public void setAscent(boolean ascent)
   		{
   			this.ascent = ascent;
   		}
   		
	    /**
	     * Compares the integer types with < and > instead of subtraction and returns exactly -1, 0
	     * or 1. Example: with types 2 and 5 and ascent true, it returns -1, so type 2 comes first.
	     * With ascent false the operands swap, it returns 1, and type 5 comes first.
	     */
	    public int compare(Object o1, Object o2)
	    {
			int type_1 = ((MessageInfo)o1).getTypeAsInt();
			int type_2 = ((MessageInfo)o2).getTypeAsInt();
			int res = 0;
			
			long operand1, operand2;
			if (ascent)
			{
				operand1 = type_1;
				operand2 = type_2;
			}
			else
			{
				operand1 = type_2;
				operand2 = type_1;
			}
	        	
	        if (operand1 < operand2)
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
	
	private class DateComparator implements Comparator, Ascentable
	{
		private boolean ascent;
   		public void setAscent(boolean ascent)
   		{
   			this.ascent = ascent;
   		}
   		
	    public int compare(Object o1, Object o2)
	    {
			// Orders messages by their calendar's epoch milliseconds. Two messages with the same
			// millisecond compare equal and keep their earlier order.
			GregorianCalendar calendar_1 = ((MessageInfo)o1).getDateAsCalendar();
			long time_in_millis_1 = calendar_1.getTimeInMillis();
			GregorianCalendar calendar_2 = ((MessageInfo)o2).getDateAsCalendar();
			long time_in_millis_2 = calendar_2.getTimeInMillis();
			
			int res = 0;
			long operand1, operand2;
			// Example: 1000 ms against 2000 ms gives -1 when ascending, so the earlier message
			// comes first. Swapping the operands gives 1 when descending, so the later message
			// comes first.
			if (ascent)
			{
				operand1 = time_in_millis_1;
				operand2 = time_in_millis_2;
			}
			else
			{
				operand1 = time_in_millis_2;
				operand2 = time_in_millis_1;
			}
	        	
	        if (operand1 < operand2)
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
	
	private class JobTitleComparator implements Comparator, Ascentable
	{
		private boolean ascent;
   		public void setAscent(boolean ascent)
   		{
   			this.ascent = ascent;
   		}

   		public int compare(Object o1, Object o2)
	    {
			// Titles must be non-null, because String.compareTo throws NullPointerException on a
			// null receiver or argument, and that stops the whole sort.
			String job_title_1 = ((MessageInfo)o1).getJobTitle();
			String job_title_2 = ((MessageInfo)o2).getJobTitle();
			int res = 0;

			//using compareTo() method of the String class
			if (ascent)
			{
				// The ordering is case-sensitive by UTF-16 code unit. "Zeta" sorts before "alpha"
				// because 'Z' is 90 and 'a' is 97.
				res = job_title_1.compareTo(job_title_2);
			}
			else
			{
				// Swapping the receiver and the argument reverses the order without a separate
				// reversal pass.
				res = job_title_2.compareTo(job_title_1);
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

   		public int compare(Object o1, Object o2)
	    {
			// Follows the job-title rules: texts must be non-null, comparison is case-sensitive,
			// and swapping the operands gives descending order.
			String text_1 = ((MessageInfo)o1).getText();
			String text_2 = ((MessageInfo)o2).getText();
			int res = 0;

			if (ascent)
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
	
	private class SenderComparator implements Comparator, Ascentable
	{
		private boolean ascent;
   		public void setAscent(boolean ascent)
   		{
   			this.ascent = ascent;
   		}

   		public int compare(Object o1, Object o2)
	    {
			// Follows the same rules as the job-title comparator, applied to the sender values.
			String sender_1 = ((MessageInfo)o1).getSender();
			String sender_2 = ((MessageInfo)o2).getSender();
			int res = 0;

			if (ascent)
			{
				res = sender_1.compareTo(sender_2);
			}
			else
			{
				res = sender_2.compareTo(sender_1);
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

   		public int compare(Object o1, Object o2)
	    {
			// Follows the same rules as the job-title comparator, applied to the stage values.
			String stage_1 = ((MessageInfo)o1).getStage();
			String stage_2 = ((MessageInfo)o2).getStage();
			int res = 0;

			if (ascent)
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
