/*
 * Supplies a fixed sample table of print-job messages in six columns. The constructor appends the
 * same twenty MessageInfo entries fifteen times, giving 300 rows. getValueAt maps a row index to a
 * list entry and a column index to one of its fields. getColumnName gives the header names that
 * Frame1 looks up. Each entry also derives a calendar from its text time, using the shared static
 * formatter, and an integer type from its position in the static types list.
 */
package com.obnetia.spire.printingutils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.table.AbstractTableModel;

public class MyModel extends AbstractTableModel  {

  /**
   * Static, so all instances and entries share one parser; the pattern is day.month.year
   * hour:minute:second.
   */
  private static SimpleDateFormat   format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
  /**
   * A message type's index here becomes its integer type: Info 0, Warning 1, Error 2.
   */
  private static ArrayList         types = new ArrayList();
  private ArrayList                  messages = new ArrayList();

  /**
   * Runs at class load, so the list is filled before any MessageInfo resolves its type.
   */
  static
  {
    types.add("Info");
    types.add("Warning");
    types.add("Error");
  }

  public MyModel() {
    // 15 passes of 20 entries give 300 rows, the count that getRowCount reports; entries keep the
    // order added.
    for(int i=0; i<15; i++) {
      messages.add(new MessageInfo("Info", "Samples16PagesBLandHR5_22556531952_19",    "03.09.2003 3:39:42",   "Samples16PagesBLandHR5_22556531952_19 is waiting In Print Queue because Print Engine is not ready. Job will resume automatically when Print Engine is ready.",  "Operator", "RIP"));
      messages.add(new MessageInfo("Error",  "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related error message...",                "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Warning", "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Samples16PagesBLandHR5_22556531952_19 is waiting In Print Queue because Print Engine is not ready. Job will resume automatically when Print Engine is ready.",  "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Error",  "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related error message...",                "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Job <Samples16PagesBLandHR5_22556531952> started running in Process_Queue.", "Operator", "RIP"));
      messages.add(new MessageInfo("Warning","Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related warning message...",              "Operator", "RIP"));
      messages.add(new MessageInfo("Error",  "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related error message...",                "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Job <Samples16PagesBLandHR5_22556531952> started running in Process_Queue.", "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Warning", "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Some job related warning message...",     "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Error",  "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Job <Samples16PagesBLandHR5_22556531952> started running in Process_Queue.", "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related information message...",          "Operator", "RIP"));
      messages.add(new MessageInfo("Warning", "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Job <Samples16PagesBLandHR5_22556531952> started running in Process_Queue.", "Operator", "RIP"));
      messages.add(new MessageInfo("Error",  "Job_123_A32",                        "03.09.2003 3:39:42",   "Some job related error message...",                "Operator", "RIP"));
      messages.add(new MessageInfo("Info",   "Samples16PagesBLandHR5_22556531952_19", "03.09.2003 3:39:42", "Job <Samples16PagesBLandHR5_22556531952> started running in Process_Queue.", "Operator", "RIP"));
    }
  }

  public int getRowCount()
  {
    // Fixed at 300 and must match the list size, since a row past the list end makes ArrayList.get
    // throw IndexOutOfBoundsException.
    return 300;
  }

  public int getColumnCount()
  {
    // Six columns, matching getColumnName cases 0 to 5 and the six percentages used in Frame1.
    return 6;
  }

  public Object getValueAt(int rowIndex, int columnIndex) {
    // The row index is used directly as the list index.
    MessageInfo   info = (MessageInfo)messages.get(rowIndex);
    switch(columnIndex)
    {
    case 0 : {
        return info.getType();
      }
    case 1 :
      return  info.getJobTitle();
    case 2 :
      return info.getDate_time();
    case 3 :
      return  info.getText();
    case 4 :
      return  info.getSender();
    case 5 :
      return  info.getStage();
    }
    // Any column outside 0 to 5 yields an empty string.
    return  "";
  }

  public String getColumnName(int column) {
    switch(column)
    {
    case 0 :
      return  "Type";
    case 1:
      return "Job Title";
    case 2:
      return "Date & Time";
    case 3:
      return "Message";
    case 4:
      return "Sender";
    case 5:
      return "Stage";
    default:
      // Any other index gets the literal name "error".
      return  "error";
    }
  }

  /**
   * Pairs a cell object with a style; toString delegates to the item, so a null item throws
   * NullPointerException.
   */
  private class PrintableCell    implements PrintableItem {

    private  Object item;
    private  int style;

    public PrintableCell(Object item, int style) {
      this.item = item;
      this.style = style;
    }

    public String toString() {
      return  item.toString();
    }

    public int getStyle() {
      return style;
    }
  }

  /**
   * Inner class holding one message's texts, plus a calendar and type index derived from them.
   */
  private class MessageInfo {

    private  int int_type;
    /**
     * Stays 0 until setNumber is called.
     */
    private  int number;

    private  String type;
    private  String date_time;
    private  String text;
    private  String stage;
    private  String job_title;
    private  String sender;
    private  GregorianCalendar date;

    public MessageInfo(String type, String job_title, String date_time, String text, String sender, String stage) {
      this.type = type;
      this.date_time = date_time;

      this.job_title = job_title;
      this.text      = text;
      this.sender    = sender;
      this.stage     = stage;
      // Parsed once here, so later reads of the calendar do no parsing.
      date = convertToCalendar(date_time);
      // For example, "Warning" gives 1, and a type not in the list gives -1.
      int_type = types.indexOf(type);
    }

    public void setNumber(int number) {this.number = number;}
    public int  getNumber() {return  number;}

    public int  getTypeAsInt() {return  int_type;}
    public String getType() {
      return  type;
    }

    public String getDate_time() {
      return  date_time;
    }

    public GregorianCalendar getDateAsCalendar() {
      return  date;
    }

    public String getText() {
      return  text;
    }

    public String getStage() {
      return  stage;
    }

    public String getJobTitle() {
      return  job_title;
    }

    public String getSender() {
      return  sender;
    }

    /**
     * On success the calendar is set to the parsed time; on failure it keeps the current time it
     * was created with, and both paths return it.
     */
    private GregorianCalendar   convertToCalendar(String date_time) {
      GregorianCalendar   tmp = new GregorianCalendar();
      try {
        Date    d = format.parse(date_time);
        tmp.setTime(d);
      }
      catch(Exception ex) {
        return  tmp;
      }
      return  tmp;
    }
  }
}
