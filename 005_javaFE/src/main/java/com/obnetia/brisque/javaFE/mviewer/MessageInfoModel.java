/*
 * A read-only Swing table model over a Vector of LoadedMessage objects, giving eight columns of
 * type, short job name, application name, text, time, device, answer and user. The row count comes
 * from numRows rather than from the Vector's size, so whoever fills data has to keep numRows in
 * step. findRow searches message text for the Find feature. Row heights are set on the attached
 * JTable according to how many lines each message has, so setJTable must be called before those
 * methods.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;

import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class MessageInfoModel extends AbstractTableModel {

  /**
   * Lower limit for getRowCount; with a value of 0 it reports numRows unchanged.
   */
  protected static int START_NUM_ROWS = 0;

  protected int nextEmptyRow;
  /**
   * Volatile, and read in a synchronized getter; it is the row count the JTable sees, whatever
   * data.size() happens to be.
   */
  protected volatile int numRows;
  protected int sortCol;
  protected JTable table;
  

	public static final String[] columns={"Type","Name","Message","Operation","Time/Date","Device","Answer","User"};
	public static final String msgType = columns[0];
  public static final String jobName = columns[1];
  public static final String msgText = columns[2];
  public static final String operation = columns[3];
  public static final String time = columns[4];
  public static final String device = columns[5];
  public static final String answer = columns[6];
  public static final String user = columns[7];
  private static final String emptyStr = "";
  //Vector of LoadedMessage data
  protected Vector data = null;
  private int minRowHeight;
  protected Vector updateListeners;

  public MessageInfoModel() {
    data = new Vector();
    updateListeners = new Vector();
    minRowHeight = 20;
  }


  /**
   * Has to be called before setRowHeight or setRowsHeight, which use this table.
   */
  protected void setJTable(JTable t) {
    table = t;
  }


  public boolean isCellEditable(int row, int column) {
    return false;
  }


  /**
   * Titles 2 and 3 swap the order used in the columns array, so column 2 is headed "Operation" and
   * shows appName, and column 3 is headed "Message" and shows the text, matching getValueAt.
   */
  public String getColumnName(int column) {
    switch (column) {
      case 0: return msgType;
      case 1: return jobName;
	  case 2: return operation;
      case 3: return msgText;
	  case 4: return time;
	  case 5: return device;
	  case 6: return answer;
	  case 7: return user;
    }
    return emptyStr;

  }


  public int getColumnCount() {
    return columns.length;
  }


  public Class getColumnClass(int c) {
    // The class is worked out from row 0, so the table needs at least one row before this is
    // called.
    return getValueAt(0, c).getClass();
  }


  public synchronized  int getRowCount() {
      if (numRows<START_NUM_ROWS) return START_NUM_ROWS;
      else return numRows;
  }

  public Object getValueAt(int row, int column) {
    LoadedMessage m = (LoadedMessage)data.elementAt(row);
    switch (column) {
      case 0: return new Character(m.type);
      // Only the part after the last '/' is kept. Example: "a/b/job1" gives "job1"; with no slash,
      // -1+1 = 0 keeps the whole name.
      case 1: return m.jobName.substring((m.jobName.lastIndexOf('/'))+1);
	  case 2: return m.appName;
	  case 3: return m.text;
	  case 4: return new Long(m.time);
      case 5: return emptyStr;
      case 6: return m.button;
      // A null user is shown as "brisque_admin".
      case 7: return m.user==null?"brisque_admin":m.user;
    }
    return emptyStr;
  }

  public Vector getData() {
    return data;
  }


  public void addTableUpdateListener(TableUpdateListener lstr) {
    updateListeners.add(lstr);
  }

  /**
   * Find the position row in which the text parameter appears.
   */
  public int findRow(int offset, String text) {
  	boolean found = false;
  	int i;
  	
  	// A case-sensitive substring search that starts at offset itself. It returns the first
  	// matching index, or -1 when there is no match or offset is at or past the end.
  	for (i=offset;i<data.size();i++) {
  		if (((LoadedMessage)data.get(i)).text.indexOf(text)!=-1) {
  			found = true;
  			break;
  		}
  	}
  	
  	return found?i:-1;
  }

  protected void setRowsHeight(Vector messages) {
    for (int i=0;i<messages.size();i++) {
      // The row index is the message's position in the given Vector, so that Vector has to be in
      // the same order as the table.
      setRowHeight(i, (LoadedMessage)messages.get(i));
    }
  }


  protected void setRowHeight(int row, LoadedMessage msg) {
    // The height is 20 pixels for each line. Example: "a\nb\n" counts as 3 lines, giving 60
    // pixels.
    table.setRowHeight(row, minRowHeight*getLineCount(msg.text));
  }


  private int getLineCount(String text) {
    int count = 1;
    int pos = 0;

    // Each newline adds one line to a starting count of 1, so a trailing newline also counts as an
    // extra line.
    while ((pos=text.indexOf("\n", pos)) != -1) {
      ++pos;
      ++count;
    }

    return count;
  }




}
