/*
 * One job message. The constructor parses the date text into a GregorianCalendar and maps the type
 * name to a number, while number stays 0 until setNumber is called. getDate_time rebuilds the text
 * from the parsed calendar, so its output can differ from the string passed in.
 */
package com.obnetia.spire.jobhistoryapp.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class MessageInfo {
  private int number;
  private String type;
  private int int_type;
  private String date_time;
  private GregorianCalendar date;
  private String text;
  private String stage;
  
  /**
   * SimpleDateFormat is not thread safe, so each use of this shared instance holds its lock.
   */
  private static SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
  
  /**
   * The position in this list is the numeric type: "Info" 0, "Warning" 1, "Error" 2. Any other
   * name gives -1 from indexOf.
   */
  private static ArrayList types = new ArrayList();
  static {
    types.add("Info");
    types.add("Warning");
    types.add("Error");
  }
  
  public MessageInfo(String type, String date_time, String stage, String text) {
    super();
    this.type = type;
    this.date_time = date_time;
    this.text = text;
    this.stage = stage;
    date = convertToCalendar(date_time);
    int_type = types.indexOf(type);
  }

  public void setNumber(int number) {
    this.number = number;
  }

  public int getNumber() {
    return number;
  }
  
  public int getTypeAsInt() {
    return int_type;
  }
  
  public String getType() {
    return type;
  }

  /**
   * The text is reformatted, not stored: "5.3.2003 7:4:9" comes back as "05.03.2003 07:04:09".
   */
  public String getDate_time() {
    synchronized (format) {
      return format.format(date.getTime());
    }
  }
  
  public GregorianCalendar getDateAsCalendar() {
    return date;
  }

  public String getText() {
    return text;
  }

  public String getStage() {
    return stage;
  }
  
  /**
   * If parsing throws, the exception is swallowed and the calendar keeps the current time it was
   * created with.
   */
  private GregorianCalendar convertToCalendar(String date_time) {
    GregorianCalendar tmp = new GregorianCalendar();
    try {
      Date d;
      synchronized (format) {
        d = format.parse(date_time);
      }
      tmp.setTime(d);
    }catch(Exception e) {}
    return tmp;
  }
}
