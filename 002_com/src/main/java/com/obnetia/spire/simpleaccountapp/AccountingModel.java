/*
 * Backs the accounting table with a Swing table model over AccountInfo records and renders each of
 * nineteen columns as a localized string. Batches arrive through addDataArray. The model keeps
 * every record plus a date-filtered subset, and the accounts field points at whichever list is on
 * show. getRowCount and getValueAt read through that field, so showAll and showRange switch views
 * just by repointing it. Sorting reorders both lists with the same key, so the order survives a
 * switch. getPrintableModels and getRelativeWidth feed PrintableModel, which splits the columns
 * into printable pages.
 */
package com.obnetia.spire.simpleaccountapp;

import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.simpleaccountapp.utils.AccountInfo;
import com.obnetia.spire.simpleaccountapp.utils.AccountingConstants;
import com.obnetia.spire.threadeddatautils.GroupUpdator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

public class AccountingModel extends AbstractTableModel 
										 implements GroupUpdator
{

	/**
	 * Localized strings for the default locale, loaded once in the static block and used again by
	 * the constructor.
	 */
	private static ResourceBundle res;

	private PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();

  /**
   * Maps each MediaType widget value to the widget's m_name and is filled in the constructor.
   * Column 9 translates through it and falls back to the raw value when there is no entry.
   */
  private Hashtable madiaTypes = new Hashtable();

	/**
	 * Column header labels returned by getColumnName, set once per class load from the resource
	 * bundle.
	 */
	public static String JOB_TITLE;
	public static String JOB_TYPE;
  /**
   * Labels for the job-type column; SCAN_TYPE also replaces the sender for scan jobs.
   */
  public static String SCAN_TYPE;
  public static String PRINT_TYPE;
	public static String SENDER;
	public static String JOB_SIZE;
	public static String STARTED_PROCESS;
	public static String PROCESSING_TIME;
	public static String STARTED_PRINTING;
	public static String PRINTING_TIME;
	public static String PAPER_SIZE;
	public static String MEDIA_TYPE;
	public static String B_W_PAGES;
	public static String COLOR_PAGES;
	public static String BLANK_PAGES;
	public static String PURGED_B_W_PAGES;
	public static String PURGED_COLOR_PAGES;
	public static String TOTAL_PAGES;
	public static String ACCOUNT;
	public static String RECIPIENT;
	public static String JOB_COMMENTS;

	private String NA;
  private String MEGABYTES;

	/**
	 * Shared formatter with the default pattern and locale, used for both start-time columns.
	 */
	private static SimpleDateFormat format;
	
	/**
	 * all_accounts holds every record received, and selected_accounts holds the subset picked by
	 * the last showRange call.
	 */
	private ArrayList all_accounts = new ArrayList();
	private ArrayList selected_accounts = new ArrayList();

	/**
	 * Points at all_accounts or selected_accounts itself, not a copy. Row numbers given to
	 * getValueAt are positions in this list.
	 */
	private ArrayList accounts;
	
  private boolean range_changed = true;

	/**
	 * The last sort key and direction, read back through getSortedColumnIndex and isAscending.
	 * They start as column 0, descending.
	 */
	private int sortedColumnNumber = 0;
	private boolean ascending = false;

	private AccountsSorter sorter;

  private AccountingDialog dlg;
  
  /**
   * When true, columns 8 and 9 show the stored paper size and media type instead of display names.
   */
  private boolean test = false;

	/**
	 * Runs once when the class loads. A missing key makes getString throw, and then the class
	 * fails to initialize.
	 */
	static
	{
		Locale locale = Locale.getDefault();
		
		res = 
			ResourceBundle.getBundle(
						"com.obnetia.spire.simpleaccountapp.lang.SimpleAccountingRes",locale);
	
		JOB_TITLE = res.getString("Job_Title");
		JOB_TYPE = res.getString("Job_Type");
    	
    	SCAN_TYPE = res.getString("Scan");
    	PRINT_TYPE = res.getString("Print");
		
    	SENDER = res.getString("Sender");
		JOB_SIZE = res.getString("Job_Size");
		STARTED_PROCESS = res.getString("Started_Process");
		PROCESSING_TIME = res.getString("Processing_Time");
		STARTED_PRINTING = res.getString("Started_Printing");
		PRINTING_TIME = res.getString("Printing_Time");
		PAPER_SIZE = res.getString("Paper_Size");
		MEDIA_TYPE = res.getString("Media_Type");	
		B_W_PAGES = res.getString("Black_White_Pages");
		COLOR_PAGES = res.getString("Color_Pages");	
		BLANK_PAGES = res.getString("Blank_Pages");
		PURGED_B_W_PAGES = res.getString("Purged_Black_White");
		PURGED_COLOR_PAGES = res.getString("Purged_Color_Pages");	
		TOTAL_PAGES = res.getString("Total_Pages");
		ACCOUNT = res.getString("Account");
		RECIPIENT = res.getString("Recipient");	
		JOB_COMMENTS = res.getString("Job_Comments");

		// EMPTY is declared further down; the static block may assign it here because it only
		// writes the field.
		EMPTY = "";

		format = new SimpleDateFormat();
	}


  	public AccountingModel(AccountingDialog dlg)
   {
     	this.dlg = dlg;
	   
     // The model starts in show-all mode.
     accounts = all_accounts;

     NA = res.getString("N_A");
     MEGABYTES = res.getString("Megabytes");               
     
     WidgetInfo info = null;
     WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
     // If getWidgetsInfo returns null, no media types are mapped and column 9 shows raw values.
     Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
     if ( typeWidgets != null )
     {
        for ( int i=0;i<typeWidgets.size();i++)
        {
          info = (WidgetInfo)typeWidgets.elementAt(i);
          madiaTypes.put(info.getValue(),info.m_name);
        }
     }

  	}

    public void setTestMode(boolean test_mode)
    {
      this.test = test_mode;
    }
    
    /**
     * Empties both lists in place. accounts still points at one of them, so the row count drops to
     * zero.
     */
    public void clear()
    {
      all_accounts.clear();
      selected_accounts.clear();
    }
     
    public int getRowCount() 
	{
	  	return accounts.size(); 
 	}
		
	public int getColumnCount() 
	{
    	// Must match the cases in getValueAt and getColumnName and the length of sorting.
    	// getPrintableModels pages over this count.
    	return 19;
	}
	
	// job type 6 is a scan job
	public Object getValueAt(int row, int column) 
	{	
   		AccountInfo info = 
   		  (AccountInfo)accounts.get(row);
  		
  		String returned_value = "";
  
  		switch ( column )
  		{
  			case 0 :
  				returned_value = info.getJobTitle();
  			break;
  			case 1 :
          int type = info.getJobType();
  				if ( type == 6 )
          {
            returned_value = SCAN_TYPE;
          }
          else
          {
             returned_value = PRINT_TYPE;
          }
        break;
  			case 2 :
          if (info.getJobType() == 6)
          {
            returned_value = SCAN_TYPE;
          }
          else
          {
            returned_value = 
  				  info.getSender();
          }
  			break;
  			case 3 :
  				// Divides the stored size by 100 before appending the localized unit, so a stored
  				// 250 shows as 2.5 followed by the unit label.
  				returned_value = 
  				  ( info.getJobSize()/100.0 ) + 
  				   " " + MEGABYTES;
  			break;
  			case 4 :
  				returned_value = 
  				  format.format(info.getStartedProcess().getTime());
  			break;
  			case 5 :
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;

          }
          else
          {

            // formatSecondsValue turns a negative time into an empty string.
            int secs_processing = info.getProcessingTime();
            returned_value = formatSecondsValue(secs_processing);
          }
   			break;
  			case 6 : 
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;

          }
          else
          {
            returned_value = 
              format.format(info.getStartedPrinting().getTime());
          }
  			break;
  			case 7 :
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;

          }
          else
          {
            int secs_printing = info.getPrintingTime();
            returned_value = formatSecondsValue(secs_printing);
          }
  			break;
  			case 8 :
          // In test mode the stored value is shown directly; the break leaves the switch before
          // the lookup and caching below.
          if (this.test)
          {
            String tmp_str = 
              info.getMainPaperStock().getPaperSize();
  			    returned_value = tmp_str;
           break;
          }

          String p_size_disp_val = 
            info.getMainPaperStock().getPaperSizeDispVal();

          // The display value is cached on the PaperStockInfo, so the lookups run once per record
          // when they succeed. If all three fail, null is stored and the lookups run again on the
          // next call.
          if (p_size_disp_val == null)
          {
            String paperSizeInternalValue = 
              info.getMainPaperStock().getPaperSize();

            // Tries the lookup with the arguments 1, 2 and 3 in turn and keeps the first non-null
            // answer.
            p_size_disp_val = paperSizeUtils.
              findSizeDispaly(paperSizeInternalValue,new Integer(1));

            if ( p_size_disp_val == null )
            {
              p_size_disp_val = paperSizeUtils.
                findSizeDispaly(paperSizeInternalValue,new Integer(2));
            }
            
            if ( p_size_disp_val == null )
            {
              p_size_disp_val = paperSizeUtils.
                findSizeDispaly(paperSizeInternalValue,new Integer(3));
            }

            info.getMainPaperStock().setPaperSizeDispVal(p_size_disp_val);
          }

          returned_value = p_size_disp_val;
  			break;
  			case 9 :
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            String mediaTypeInternalValue = 
              info.getMainPaperStock().getMediaType();
            
            // The scan check runs before the test-mode check, so scan jobs stay blank here even in
            // test mode.
            if ( this.test )
            {
              returned_value = mediaTypeInternalValue;
              break;
            }
  				  Object temp_value = 
              madiaTypes.get(mediaTypeInternalValue);
            
            if ( temp_value != null)
            {
              returned_value = temp_value.toString();
            }
  				  else
              returned_value = mediaTypeInternalValue;
          }
        break;
  			case 10 : 
  				returned_value =  
  				  Integer.toString(info.getMainPaperStock().getBlackWhitePages());
  			break;
  			case 11 :
  				returned_value = 
          	Integer.toString(info.getMainPaperStock().getColorPages());
  			break;
  			case 12 :
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            returned_value = 
              Integer.toString(info.getMainPaperStock().getBlankPages());
          }
  			break;
  			case 13:
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            returned_value = Integer.toString(info.getMainPaperStock().
                                              getPurgedBWPages());
          }
  			break;
  			case 14:
           if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            returned_value = Integer.toString(info.getMainPaperStock().getPurgedColorPages());
          }
        break;
  			case 15:
         if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            // The total adds the main stock's inserts to the record's total pages, for example 40
            // pages and 2 inserts show as 42.
            int total = info.getTotalPages() + info.getMainPaperStock().getInserts();
            returned_value = Integer.toString(total);
          }
  			break;
  			case 16:
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            returned_value = info.getAccount();
          }
  			break;
  			case 17:
         if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            returned_value = info.getRecepient();
          }
        break;
  			case 18:
          if (info.getJobType() == 6)
          {
            returned_value = EMPTY;
          }
          else
          {
            returned_value = info.getJobComments();
          }
  			break;
        default :
          // Columns outside 0 to 18 return the literal text error instead of throwing.
          return "error";
  		}
  		  
  		return returned_value;
	}
	
	public String getColumnName(int column) 
	{
    	// Header order must follow the value order in getValueAt and the key order in sorting.
    	switch ( column )
    	{
    		case 0 : return JOB_TITLE;
    		case 1 : return JOB_TYPE;
    		case 2 : return SENDER;
    		case 3 : return JOB_SIZE;
    		case 4 : return STARTED_PROCESS;
    		case 5 : return PROCESSING_TIME;

    		case 6 : return STARTED_PRINTING;
    		case 7 : return PRINTING_TIME;

    		case 8 : return PAPER_SIZE;
    		case 9 : return MEDIA_TYPE;
    		case 10 : return B_W_PAGES;
    		case 11 : return COLOR_PAGES;
    		case 12 : return BLANK_PAGES;
    		case 13 : return PURGED_B_W_PAGES;
    		case 14 : return PURGED_COLOR_PAGES;
    		case 15 : return TOTAL_PAGES;
    		case 16 : return ACCOUNT;
    		case 17 : return RECIPIENT;
    		case 18 : return JOB_COMMENTS;
    	}
    	
    	return "error";
  	}

    /**
     * Sort keys indexed by model column number. sortByColumn reads sorting[columnIndex], so entry
     * i must describe column i.
     */
    private String [] sorting = {
										AccountingConstants.JOB_TITLE_PARAM,
										AccountingConstants.JOB_TYPE_PARAM,
										AccountingConstants.SENDER_PARAM,
										AccountingConstants.JOB_SIZE_PARAM,
										AccountingConstants.STARTED_PROCESS_PARAM,
										AccountingConstants.PROCESSING_TIME_PARAM,
										AccountingConstants.STARTED_PRINTING_PARAM,
										AccountingConstants.PRINTING_TIME_PARAM,
										AccountingConstants.PAPER_SIZE_PARAM,
										AccountingConstants.MEDIA_TYPE_PARAM,
										AccountingConstants.B_W_PAGES_PARAM,
										AccountingConstants.COLOR_PAGES_PARAM,
										AccountingConstants.BLANK_PAGES_PARAM,
										AccountingConstants.PURGED_B_W_PAGES_PARAM,
										AccountingConstants.PURGED_COLOR_PAGES_PARAM,
										AccountingConstants.TOTAL_PAGES_PARAM,
										AccountingConstants.ACCOUNT_PARAM,
										AccountingConstants.RECIPIENT_PARAM,
										AccountingConstants.JOB_COMMENTS_PARAM
										};
    
    public static String EMPTY;
                      
    /**
     * Takes the same mix of items that AccountingGroupProcessor.processAddedGroup returns. Each
     * AccountInfo is appended to all_accounts. The processing-done marker applies the dialog's
     * show-all or date-range choice and then enables sorting. Any other element is ignored. The
     * change event fires once at the end, even for an empty list.
     */
    public void addDataArray(ArrayList list)
    {
        for ( int i=0;i<list.size();i++)
        {
          Object tmp = list.get(i);
          if ( tmp instanceof AccountInfo )
          {
            AccountInfo info = (AccountInfo)tmp;
            // Records go only into all_accounts. In range mode they appear on screen only after
            // the done marker reruns the selection.
            all_accounts.add(info); 
          }
          else if ( tmp instanceof String && 
                    (    (String)tmp ).equals(AccountingConstants.ACCOUNTING_PROCESSING_DONE))
          {
            if ( ! dlg.isAllShown() )
            {
              // will do whatever is configured
              GregorianCalendar from_c = dlg.getFromDate();
              GregorianCalendar to_c = dlg.getToDate();

              showRange(from_c,to_c);
            }
            else
            {
              showAll();
            }
            dlg.enableSorting(true);          
          }
        }
        
        fireTableDataChanged();
    }

    /**
     * Sorts both lists with the same key, so showAll and showRange keep the chosen order.
     * columnIndex must be between 0 and 18 to index sorting. The sorter is created on the first
     * call and reused after that.
     */
    public void sortByColumn(int columnIndex, boolean isAscent)
    {
        this.sortedColumnNumber = columnIndex;
        this.ascending = isAscent;
 
        if ( sorter == null)
          sorter = new AccountsSorter();
        
        sorter.sort(sorting[columnIndex],isAscent,all_accounts);
        sorter.sort(sorting[columnIndex],isAscent,selected_accounts);

        fireTableDataChanged();
    }
    
    /**
     * Splits the columns, in their on-screen order, into groups of up to seven and wraps each
     * group with the selected rows in a PrintableModel. For 19 columns the loop makes two groups
     * of 7 and the final branch a group of 5. For 14 columns the loop makes one group and the
     * equal branch makes the second.
     */
    public ArrayList getPrintableModels(int [] selectedRows)
    {
        JTable table = dlg.getTable();

	      ArrayList list = new ArrayList();

        // need to convert view indexes into model indexes

        int index = 0;
        int view_index = 0;

        int columns_count = getColumnCount();
        // all[v] holds the model index of the column shown at view position v, filled by inverting
        // the table's model-to-view mapping.
        int [] all = new int[columns_count];

        for( int i = 0; i < columns_count; i++)
        {
          int view = table.convertColumnIndexToView(i);
          all[view] = i; // model index
        }
   
        TableModel md = null;

        // Only groups that have more columns after them are built here; the last group, full or
        // short, is built after the loop.
        while ( (index*7+7) < columns_count )
        {
          
          int [] indexes = new int[7];
          
          for ( int i=0; i< 7; i++)
          {
            // convert view indexes into model idndex
            indexes[i] =  all[index*7+i];
          }
          
          // Writes each group's model indexes to standard output.
          printArray(indexes);
          md = new PrintableModel(this,indexes,selectedRows);
          list.add(md);
          index++;
        }
        
        if ( (index*7+7) == columns_count )
        {
          int [] indexes = new int[7];
          for ( int i=0; i< 7; i++)
          {
            indexes[i] =  all[index*7+i];
          }
          
          printArray(indexes);
          
          md = new PrintableModel(this,indexes,selectedRows);
          list.add(md);
        }
        else
        {
          // The rest holds fewer than seven columns; for 19 columns index is 2 and the group holds
          // 19 - 14 = 5.
          int [] indexes = new int[columns_count - index* 7];
          for ( int i=0; i< indexes.length; i++)
          {
             indexes[i] =  all[index*7+i];
          }
          
          printArray(indexes);
          
          md = new PrintableModel(this,indexes,selectedRows);
          list.add(md);
        }     
        
        return list;
    }
    
    private void printArray(int array [])
    {
        for ( int i= 0; i< array.length; i++)
          System.out.print(array[i] + "  ");
          
        System.out.println();
    }

    /**
     * Gives a model column's weight on a printed page, which PrintableModel sums and scales to
     * percentages. The job title gets 6, the start and duration columns and columns 14 and 15 get
     * 4, and any column not listed falls back to 2.
     */
    public int getRelativeWidth(int column)
    { 
        int width = 2;

        switch (column)
        {
          // JOB_TYPE              MEDIA_TYPE
          // B_W_PAGES             PURGED_B_W_PAGES
          // ACCOUNT
          case 1:
          case 9:
          case 10:
          case 13:
          case 16:
             width = 2;
            break;
          // SENDER                JOB_SIZE                                
          // PAPER_SIZE            COLOR_PAGES
          // BLANK_PAGES           RECIPIENT
          // JOB_COMMENTS
          case 2:
          case 3:
          case 8:
          case 11:
          case 12:
          case 17:
          case 18:
          case 19:
             width = 3;
            break;
          // STARTED_PROCESS       PROCESSING_TIME                                
          // STARTED_PRINTING      PRINTING_TIME
          // PURGED_COLOR_PAGES    TOTAL_PAGES
          case 4:
          case 5:
          case 6:
          case 7:
          case 14:
          case 15:
          case 20:
             width = 4;
            break;
          // JOB_TITLE
          case 0:
            width = 6;
            break;
           
           
           default: width = 2;
                     break;
        }

        return width;
    }
      

    /**
     * Repoints the view at every record; no filtering is redone.
     */
    public void showAll()
    {
      accounts = all_accounts;

      fireTableDataChanged();
    }
    
    /**
     * Rebuilds the selection on every call, then makes it the view. The first line writes the
     * range_changed flag to standard output.
     */
    public void showRange(GregorianCalendar from,GregorianCalendar to)
    { 
      System.out.println("range_changed is: " + range_changed);
    
      doSelection(from, to);
      range_changed = false;

  	  accounts = selected_accounts;
      fireTableDataChanged();
    }
    
    private void doSelection(GregorianCalendar from,GregorianCalendar to)
    {
  	  // Both bounds are exclusive, so a record that started exactly at from or at to is left out.
  	  // Clearing first keeps repeated calls from adding duplicates.
  	  long from_millis = from.getTimeInMillis();
      long to_millis = to.getTimeInMillis();

      selected_accounts.clear();	
	 
      for ( int i=0; i < all_accounts.size(); i++)
      {
    	  AccountInfo info = (AccountInfo)all_accounts.get(i);
        // Every record needs a non-null start time, because its time is read directly.
        Calendar cld = info.getStartedProcess();
        long started = cld.getTimeInMillis();

        if ( started > from_millis && started < to_millis )
        {
        	selected_accounts.add(info);
        }
      }
    }
    
    public int getSortedColumnIndex(){
    	return sortedColumnNumber;
    }
    
    public boolean isAscending()
    {
    	return ascending;
    }
     
    /**
     * Only sets the flag that showRange prints and then resets; it starts no new selection.
     */
    public void setRangeChanged()
    {
      range_changed = true;
    }
    
    /**
     * Splits the seconds into two-digit fields and drops the hours when they are zero. For example
     * 3725 gives 01:02:05, 125 gives 02:05, and any negative value gives an empty string. Hours of
     * 100 or more print with all their digits.
     */
    public String formatSecondsValue(int secs)
    {
    	int hours;
    	int minutes;
    	int seconds;
    	
    	if ( secs < 0 )
    	 	return "";
    
    	hours = secs/3600;
    	minutes = ( secs - hours*3600 )/60;
    	seconds = secs - hours*3600 - minutes*60;
    	
    	String str_hours = "";
    	String str_minutes = "";
    	String str_seconds = "";
  
    	if ( hours < 10 )
    		str_hours = "0" + hours;
    	else
    		str_hours = "" + hours;
    		
    	if ( minutes < 10 )
    		str_minutes = "0" + minutes;
    	else
    		str_minutes = "" + minutes;
    		
    	if ( seconds < 10 )
    		str_seconds = "0" + seconds;
    	else
    		str_seconds = "" + seconds;
  
    	if ( hours == 0 )
    		return str_minutes + ":" + str_seconds;
  
    	return 	str_hours + ":" + str_minutes + ":" + str_seconds;
    }
  
}
