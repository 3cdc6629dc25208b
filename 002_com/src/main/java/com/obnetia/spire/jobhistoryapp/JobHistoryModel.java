package com.obnetia.spire.jobhistoryapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.jobhistoryapp.utils.MessageInfo;
import com.obnetia.spire.jobhistoryapp.utils.MsgContainer;
import com.obnetia.spire.threadeddatautils.GroupUpdator;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

/**
 * This class contains all recently generated data and grants access to it
 * to all those who want it. It also sorts the data 
 */
public class JobHistoryModel extends AbstractTableModel implements GroupUpdator {
	
	//Get right current locale for ResourceBundle.getBundle method
	static private ResourceBundle res;
    static{
    	// The bundle is loaded once per class with the default locale at load time; a later locale
    	// change does not reload the column names.
    	Locale locale = Locale.getDefault();
   		res = ResourceBundle.getBundle("com.obnetia.spire.jobhistoryapp.lang.JobHistoryRes", locale);        			
    }
    
    //Possible states of our model (container usage)
	public static final int INFORMATION = 10; // Only information is available
	/**
	 * Each state picks one prebuilt container in switchTo; a value outside 10..17 leaves the
	 * current container in place.
	 */
	public static final int WARNING = 11; // Only warnings are available
	public static final int ERROR = 12; // Only errors are available
	public static final int INFORMATION_ERROR = 13; // Info and errors are available
	public static final int INFORMATION_WARNING = 14; // Info and warnings are available
	public static final int ERROR_WARNING = 15; // Error and warnings are available 
	public static final int EMPTY = 16; // No messages needs to be displayed
	public static final int ALL = 17; // All messages are available
	
	//Sorter types (to which column sorting is bound)
	public static final int SORT_BY_TYPE = 0;
	public static final int SORT_BY_DATE = 1;
	public static final int SORT_BY_STAGE = 2;
	public static final int SORT_BY_TEXT = 3;	

	/**
	 * Maps a column index to a sorter type; it only works for columns 0 to 3, and any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private int[] sorting = {SORT_BY_TYPE, SORT_BY_DATE, SORT_BY_STAGE, 
								SORT_BY_TEXT};	
	
	/**
	 * While true, switchTo does not fire a table event, so a switch during addDataArray waits for
	 * the single event fired at its end.
	 */
	private boolean processing = false; //false if not sorting/etc 
	
	/**
	 * The icon order must match the types list: index 0 Info, 1 Warning, 2 Error, since getValueAt
	 * looks icons up by position in that list.
	 */
	private ImageIcon[] icons = new ImageIcon[3]; //three ImageIcons;
	
	private TextableImageIcon[] txt_icons = new TextableImageIcon[3];
	
	//Cached Classes for method getColumnClass 
	private Class image_class;
	private Class text_class;
	
	/*
	 * Message containers for all different states. This is done for 
	 * memory saving (only one exemplar of messages) and quick access. 
	 * I use switch here to implement these containers usage, so I can 
	 * use INFORMATION, WARNING, EMPTY, ALL, etc. constants to switch 
	 * beetween containers (see switchTo method for more details). Remember,
	 * that active container pointer will always point to one of these objects
	 */ 
	private MsgContainer empty = new MsgContainer();
	private MsgContainer all_messages = new MsgContainer();
	private MsgContainer err_messages = new MsgContainer();
	private MsgContainer inf_messages = new MsgContainer();
	private MsgContainer wrn_messages = new MsgContainer();
	private MsgContainer err_inf_messages = new MsgContainer();
	private MsgContainer err_wrn_messages = new MsgContainer();
	private MsgContainer wrn_inf_messages = new MsgContainer();
	//This container will be switched (see switchTo method) and will point on
	//the one of the containers above
	private MsgContainer active_container = null;
	//types list is just for quick access. It contains the known message types
	//and is used to find the ImageIcon index for a type string
	private ArrayList types = new ArrayList();
	//MessageSorter for (re)sorting containers' content
	private MessageSorter sorter;
	//view number of a sorted column
	private int sortedColumnNumber = 0;
	//false if sorting is descending
	private boolean ascending = false;
	//dialog itself to make possible to do some actions on it (enable/disable
	//sorting when data is already arrived)
	private JobHistoryDialog dlg;
	
	//actual size of collections
	int size = 0;
	
	/**
	 * The dialog is kept so a "Done" entry can enable sorting once all data has arrived.
	 */
	public JobHistoryModel(JobHistoryDialog dlg){
		this.dlg = dlg;
		//we working with all messages because user by default needs to see all of them
		active_container = all_messages; 
		//read all necessary pictures
		icons[0] = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/information.gif");
		icons[1] = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/warning.gif");
		icons[2] = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobhistory/error.gif");		
		txt_icons[0] = new TextableImageIcon(icons[0],"Info");
		txt_icons[1] = new TextableImageIcon(icons[1],"Warning");
		txt_icons[2] = new TextableImageIcon(icons[2],"Error");
		//posssible types
		types.add("Info");
		types.add("Warning");
		types.add("Error");		
		//frequently used classes
		try{
			// If either lookup fails, the class stays null and JTable picks a default renderer for
			// that column.
			image_class = Class.forName("javax.swing.ImageIcon");	
			text_class = Class.forName("java.lang.String");
		}catch(Exception e){}
	}
	
	/**
	 * Returns the most specific superclass for all the cell values in the 
	 * column. This is used by the JTable to set up a default renderer and 
	 * editor for the column.
	 * @param index column number
	 * @return Class for given column
	 */
	public Class getColumnClass(int index){
		switch(index){
			case 0:
				return image_class;
			default:
				return text_class;
		}
	}	
	
	/**
	 * Table model methods used by the JTable
	 */
	public String getColumnName(int index){
		switch(index){
	        case 0:
	            return res.getString("Type");
	        case 1:
	            return res.getString("Date_Time1");
	        case 2:
	            return res.getString("Stage");
	        case 3:
	            return res.getString("Message");
	        default:
	        	return "";
	    }
	}
	
	public int getRowCount(){
	    return active_container.getSize();
	}
	
	public int getColumnCount(){ return 4; };
	
	public Object getValueAt(int rowIndex, int columnIndex){		
		MessageInfo info = active_container.getMessage(rowIndex);
		switch(columnIndex){
			case 0:
				String type = info.getType();
				//return from txt_icons textable ImageIcons if there is one
				return txt_icons[types.indexOf(type)];
			case 1:
				return info.getDate_time();
			case 2:
				return info.getStage();
			case 3:
				return info.getText();
			default:
				return "";	
		}	
	}
	
	/**
	 * Adds data to JobHistoryModel resources
	 * 
	 * @param list ArrayList containing Strings/MessageInfo data which fetched from group processors
	 */
	public void addDataArray(ArrayList list){
		// Keeps switchTo from refreshing the table while the containers are only partly filled.
		processing = true;
		int size = list.size();
		for(int i=0; i<size; i++){
			Object tmp = list.get(i);
			//string means we've got "Done" signal
			if(tmp instanceof MessageInfo){
				MessageInfo msg = (MessageInfo)list.get(i);
				// Numbers follow arrival order, counting messages added so far; for example after
				// 5 messages the next one gets number 6.
				msg.setNumber(all_messages.getSizeToMoment()+1);
				all_messages.addMessage(msg);
				String type = msg.getType();
				if(type.equals("Info")){
					inf_messages.addMessage(msg);
					wrn_inf_messages.addMessage(msg);
					err_inf_messages.addMessage(msg);
				}else if(type.equals("Warning")){
					wrn_messages.addMessage(msg);
					wrn_inf_messages.addMessage(msg);
					err_wrn_messages.addMessage(msg);
				}else{
					err_messages.addMessage(msg);
					err_wrn_messages.addMessage(msg);
					err_inf_messages.addMessage(msg);
				}
			}else if((tmp instanceof String)&&(((String)tmp).equals("Done"))) dlg.enableSorting(true); 
		}
		
		// Sizes are recalculated only after the whole batch, so getRowCount shows the new rows
		// only after the event fired below.
		all_messages.calculateSize();
		inf_messages.calculateSize();				
		wrn_messages.calculateSize();				
		err_messages.calculateSize();	
		wrn_inf_messages.calculateSize();
		err_inf_messages.calculateSize();
		err_wrn_messages.calculateSize();
		processing = false;
		fireTableDataChanged();
	}
	
	/**
	 * This method switch to the given state. Actually it just points 
	 * active_container to the respectively pointed container according to given state
	 * 
	 * @param mode Mode of JobHistoryModel which we wish to switch to
	 */
	public void switchTo(int mode){
		// Each container already holds its own mix of messages, so switching costs only a pointer
		// change.
		switch(mode){
			case INFORMATION:
				active_container = inf_messages;
				break;
			case WARNING:
				active_container = wrn_messages;
				break;
			case ERROR:
				active_container = err_messages;
				break;
			case INFORMATION_ERROR:
				active_container = err_inf_messages;
				break;
			case INFORMATION_WARNING:
				active_container = wrn_inf_messages;
				break;
			case ERROR_WARNING:
				active_container = err_wrn_messages;
				break;
			case EMPTY:
				active_container = empty;
				break;
			case ALL:
				active_container = all_messages;
				break;
			default:
				break;				
		}
		//if not in processing mode, fire model update event
		if(!processing)
			fireTableDataChanged();
	}
	
	/**
	 * This method simply clears all local containers
	 */
	public void clearAll(){
		// The active container is not reset and no table event fires; the caller has to refresh
		// the view.
		err_messages.clearAll();
		inf_messages.clearAll();
		wrn_messages.clearAll();
		err_inf_messages.clearAll();
		err_wrn_messages.clearAll();
		wrn_inf_messages.clearAll();
		all_messages.clearAll();
	}
	
	/**
	 * This method sorts containers by given column
	 * 
	 * @param columnIndex column number (0-3)
	 * @param isAscent true if ascent, false if descent
	 */
	public void sortByColumn(int columnIndex, boolean isAscent){
		sortedColumnNumber = columnIndex;
		ascending = isAscent;
		
		if(sorter == null) sorter = new MessageSorter();
		// Every container is sorted, not just the active one, so switching filters later keeps the
		// same order.
		sorter.sort(sorting[columnIndex], isAscent, all_messages);
		sorter.sort(sorting[columnIndex], isAscent, inf_messages);
		sorter.sort(sorting[columnIndex], isAscent, wrn_messages);
		sorter.sort(sorting[columnIndex], isAscent, err_messages);
		sorter.sort(sorting[columnIndex], isAscent, wrn_inf_messages);
		sorter.sort(sorting[columnIndex], isAscent, err_inf_messages);
		sorter.sort(sorting[columnIndex], isAscent, err_wrn_messages);
		
		fireTableDataChanged();		
	}
	
	public int getSortedColumnIndex(){
		return sortedColumnNumber;
	}
	
	public boolean isAscending(){
		return ascending;
	}
}
