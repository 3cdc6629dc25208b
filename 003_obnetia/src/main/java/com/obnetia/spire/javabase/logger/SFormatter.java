/*
 * A java.util.logging formatter that turns each LogRecord into a multi-line block. The block
 * starts with a dashed separator, followed by the time, level, thread ID, source class and method,
 * message and throwable, each on its own line.
 */
package com.obnetia.spire.javabase.logger;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

public class SFormatter extends Formatter {
    public SFormatter() {
        super();
    }

    @Override
    public String format(final LogRecord record) {
        // custom formatting
        Calendar cal = new GregorianCalendar();
        // A new formatter is made on every call, so concurrent format calls share no date-format
        // state; times use the default time zone.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setCalendar(cal);
        // getMessage is the raw message, so placeholders such as {0} are not filled in. The
        // throwable appears only through its string form, with no stack trace, and prints as null
        // when absent.
        StringBuffer output = new StringBuffer()
                                .append("\n-------------------------------------------------------------------------------")
                                .append("\n").append("Time: " + sdf.format(new Date(record.getMillis())))
                                .append("\n").append("Level: " + record.getLevel())
                                .append("\n").append("Thread ID: " + record.getThreadID())
                                .append("\n").append("Source Class Name: " + record.getSourceClassName())
                                .append("\n").append("Source Method Name: " + record.getSourceMethodName())
                                .append("\n").append("Massage: " + record.getMessage())
                                .append("\n").append("Throwable: " + record.getThrown())
                                .append("\n");

        return output.toString();
    }
}
