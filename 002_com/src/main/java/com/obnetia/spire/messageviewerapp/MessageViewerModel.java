/*
 * Backs a six-column Swing table of viewer messages. addDataArray takes batches of MessageInfo
 * objects and the "Done" marker string, as built by MsgViewerGroupProcessor. It numbers each
 * message and files it into the all-messages container and into each single-type or paired-type
 * container that includes its type. switchTo picks which container the table reads, so getRowCount
 * and getValueAt always go through active_container. sortByColumn sorts every filled container
 * with one MessageSorter, so the order holds when the filter changes.
 */
package com.obnetia.spire.messageviewerapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.messageviewerapp.utils.MessageInfo;
import com.obnetia.spire.messageviewerapp.utils.MsgContainer;
import com.obnetia.spire.threadeddatautils.GroupUpdator;

import java.util.ArrayList;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.ImageIcon;
import javax.swing.table.AbstractTableModel;

public class MessageViewerModel extends AbstractTableModel implements GroupUpdator 
{
	/**
	 * Column titles come from this bundle, which is loaded once for the default locale when the
	 * class is first used.
	 */
	private static ResourceBundle res;
	static
	{
		Locale locale = Locale.getDefault();
		res = ResourceBundle.getBundle("com.obnetia.spire.messageviewerapp.lang.MessageViewerRes", locale);
	}
	
	/**
	 * Filter modes accepted by switchTo; each one selects one of the containers below.
	 */
	public static final int INFORMATION = 10;
	public static final int WARNING = 11;
	public static final int ERROR = 12;
	public static final int INFORMATION_ERROR = 13;
	public static final int INFORMATION_WARNING = 14;
	public static final int ERROR_WARNING = 15;
	public static final int EMPTY = 16;
	public static final int ALL = 17;
	
	/**
	 * Sort keys passed to MessageSorter; sorting maps a table column index to one of them.
	 */
	public static final int SORT_BY_TYPE = 0;
	public static final int SORT_BY_DATE = 1;
	public static final int SORT_BY_JOBTITLE = 2;
	public static final int SORT_BY_TEXT = 3;
	public static final int SORT_BY_SENDER = 4;
	public static final int SORT_BY_STAGE = 5;
	
	/**
	 * Indexed by table column: column 2 (date/time) gives sorting[2] = SORT_BY_DATE, which is 1,
	 * so the keys line up with the headers in getColumnName.
	 */
	private int[] sorting = { SORT_BY_TYPE, SORT_BY_JOBTITLE, SORT_BY_DATE, SORT_BY_TEXT, SORT_BY_SENDER, SORT_BY_STAGE };	
	/**
	 * True while addDataArray is filling containers; switchTo then skips its own table event,
	 * since addDataArray fires one at the end.
	 */
	private boolean processing = false;
	private ImageIcon[] icons = new ImageIcon[3];
	/**
	 * Same order as types, so the index of a type word in types picks its icon.
	 */
	private TextableImageIcon[] txt_icons = new TextableImageIcon[3];
	private Class image_class;
	private Class text_class;
	/**
	 * Never filled or sorted, so the EMPTY mode shows zero rows.
	 */
	private MsgContainer empty = new MsgContainer();
	private MsgContainer all_messages = new MsgContainer();
	private MsgContainer err_messages = new MsgContainer();
	private MsgContainer inf_messages = new MsgContainer();
	private MsgContainer wrn_messages = new MsgContainer();
	private MsgContainer err_inf_messages = new MsgContainer();
	private MsgContainer err_wrn_messages = new MsgContainer();
	private MsgContainer wrn_inf_messages = new MsgContainer();
	/**
	 * Container the table currently reads; it starts as all_messages.
	 */
	private MsgContainer active_container = null;	
	private ArrayList types = new ArrayList();
	private MessageSorter sorter;
	private int sortedColumnNumber = 0;
	private boolean ascending = false;
	private MessageViewerDialog dlg;
	int size = 0;
	
	public MessageViewerModel(MessageViewerDialog dlg)
	{
		this.dlg = dlg;
		active_container = all_messages;
		icons[0] = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/information.gif");
		icons[1] = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/warning.gif");
		icons[2] = BAAUtils.loadImageIcon("Images/com/obnetia/spire/messageviewer/error.gif");
		
		txt_icons[0] = new TextableImageIcon(icons[0], "Info");
		txt_icons[1] = new TextableImageIcon(icons[1], "Warning");
		txt_icons[2] = new TextableImageIcon(icons[2], "Error");
		
		types.add("Info");
		types.add("Warning");
		types.add("Error");
		
		// Column classes are resolved by name: column 0 reports ImageIcon so the table renders the
		// icon, and the other columns report String.
		try {
			image_class = Class.forName("javax.swing.ImageIcon");
			text_class = Class.forName("java.lang.String");
		}
		catch(Exception exc) { }
	}
	public Class getColumnClass(int columnIndex)
	{
		switch(columnIndex) {
			case 0:
				return image_class;
			default:
				return text_class;
		}
	}
	public String getColumnName(int column)
	{
		switch(column) {
			case 0:
				return res.getString("Type");
			case 1:
				return res.getString("Job_Title1");
			case 2:
				return res.getString("Date_Time1");
			case 3:
				return res.getString("Message");
			case 4:
				return res.getString("Sender");
			case 5:
				return res.getString("Stage");
			default:
				return res.getString("error");
		}
	}
	public int getRowCount()
	{
		return active_container.getSize();
	}
	public int getColumnCount()
	{
		return 6;
	}
	public Object getValueAt(int rowIndex, int columnIndex)
	{
		MessageInfo info = active_container.getMessage(rowIndex);
		
		switch(columnIndex) {
			case 0:
			{
				String type = info.getType();
				// The position in types picks the icon: "Warning" is at index 1, so txt_icons[1]
				// is returned, and its toString gives "Warning".
				return txt_icons[types.indexOf(type)];	
			}
			case 1:
				return info.getJobTitle();
			case 2:
				return info.getDate_time();
			case 3:
				return info.getText();
			case 4:
				return info.getSender();
			case 5:
				return info.getStage();
			default:
				return "";
		}
	}
	public void addDataArray(ArrayList list)
	{		
		processing = true;
		int size = list.size();
		for(int i=0;i<size;i++)
		{
		
		Object tmp = list.get(i);
			// Items other than MessageInfo objects and the string "Done" are skipped.
			if(tmp instanceof MessageInfo)
			{
				MessageInfo msg = (MessageInfo)list.get(i);
				// Each message is numbered one past the count getSizeToMoment reports for
				// all_messages, so numbers follow arrival order.
				msg.setNumber(all_messages.getSizeToMoment()+1);
				all_messages.addMessage(msg);
				String type = msg.getType();
			
				if(type.equals("Info"))
				{
					inf_messages.addMessage(msg);
					wrn_inf_messages.addMessage(msg);
					err_inf_messages.addMessage(msg);
				}	
				else if(type.equals("Warning"))
				{
					wrn_messages.addMessage(msg);
					wrn_inf_messages.addMessage(msg);
					err_wrn_messages.addMessage(msg);
				}
				else
				{
					// Any type other than "Info" or "Warning" is filed as an error.
					err_messages.addMessage(msg);
					err_wrn_messages.addMessage(msg);
					err_inf_messages.addMessage(msg);
				}
			}
			else if(tmp instanceof String)
			{
				if(((String)tmp).equals("Done"))
				{
					// The "Done" marker means the whole message set has arrived, so sorting is
					// turned on in the dialog.
					dlg.enableSorting(true);
				}
			}
		}
		
		// Calculating sizes of different groups
		all_messages.calculateSize();
		inf_messages.calculateSize();
		wrn_messages.calculateSize();
		err_messages.calculateSize();
		wrn_inf_messages.calculateSize();
		err_inf_messages.calculateSize();
		err_wrn_messages.calculateSize();
		
		processing = false;
		
		// One table event is fired per batch, after all containers are updated.
		fireTableDataChanged();
	}	
	
	public void switchTo(int mode)
	{
		switch(mode)
		{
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
			// An unknown mode keeps the current container, but the table is still refreshed when
			// not processing.
			default:
				break;
		}
		
		if(!processing)
			fireTableDataChanged();
	}
	
	/**
	 * Empties every filled container; active_container keeps pointing at whichever one was
	 * selected, and no table event is fired here.
	 */
	public void clearAll()
	{
		err_messages.clearAll();
		inf_messages.clearAll();
		wrn_messages.clearAll();
		err_inf_messages.clearAll();
		err_wrn_messages.clearAll();
		wrn_inf_messages.clearAll();
		all_messages.clearAll();
	}
	
	/**
	 * column must be 0 to 5 because it indexes sorting. The column and direction are kept for
	 * getSortedColumnIndex and isAscending.
	 */
	public void sortByColumn(int column, boolean ascent)
	{
		sortedColumnNumber = column;
		ascending = ascent;
		if(sorter == null)
		{
			// Created on the first sort and reused afterwards.
			sorter = new MessageSorter();
		}
			
		// Every container except empty is sorted, so switchTo can change the filter without
		// sorting again.
		sorter.sort(sorting[column], ascent, all_messages);		
		sorter.sort(sorting[column], ascent, inf_messages);
		sorter.sort(sorting[column], ascent, wrn_messages);
		sorter.sort(sorting[column], ascent, err_messages);
		sorter.sort(sorting[column], ascent, wrn_inf_messages);
		sorter.sort(sorting[column], ascent, err_inf_messages);
		sorter.sort(sorting[column], ascent, err_wrn_messages);
		
		fireTableDataChanged();
	}
	
	public int getSortedColumnIndex()
	{
		return sortedColumnNumber;
	}
	
	public boolean isAscending()
	{
		return ascending;
	}
}
