/*
 * Holds one message's fields and parses its date-time text once, in the constructor, into a
 * calendar that getDate_time formats again on each call. The type text is also mapped to its
 * position in a static list of Info, Warning and Error, and any other text gives -1. All instances
 * share one static SimpleDateFormat, and each use of it is locked on that object because the
 * format keeps internal state while it works.
 */
package com.obnetia.spire.messageviewerapp.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;

public class MessageInfo {

    private int number;
    private static ArrayList types = new ArrayList();
    private int int_type;
    private String type;
    private String date_time;
    private GregorianCalendar date;
    private String text;
    private String stage;
    private String job_title;
    private String sender;
    private static SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    static {
        types.add("Info");
        types.add("Warning");
        types.add("Error");
    }

    public MessageInfo(String type, String job_title, String date_time, String text, String sender, String stage) {

        this.type = type;
        this.date_time = date_time;
        this.job_title = job_title;
        this.text = text;
        this.sender = sender;
        this.stage = stage;

        this.date = convertToCalendar(date_time);
        this.int_type = types.indexOf(type);
    }

    /**
     * number is not set by the constructor and stays 0 until this is called.
     */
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

    public String getJobTitle() {
        return job_title;
    }

    public String getSender() {
        return sender;
    }

    private GregorianCalendar convertToCalendar(String date_time) {

        // A string that fails to parse leaves the calendar at the time of construction, because
        // the exception is dropped.
        GregorianCalendar tmp = new GregorianCalendar();
        try {
            Date d;
            synchronized (format) {
                d = format.parse(date_time);
            }
            tmp.setTime(d);
        } catch (Exception e) {
        }

        return tmp;
    }
}
