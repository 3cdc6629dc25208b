/*
 * Table cell renderer that shows a Long millisecond timestamp as a centered time and date of the
 * remote side. The constructor copies the remote time zone offset from BCenter into a static
 * field, so the last constructed renderer sets it for all of them. It also puts a GMT calendar
 * into the shared static formatter. Each value is shifted by the offset and then formatted as GMT.
 */
package com.obnetia.brisque.javaFE.mviewer;

import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.Component;
import java.awt.Font;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

class DateTimeCellRenderer extends JLabel implements TableCellRenderer {

  public static long offset;
  public static SimpleDateFormat formatter = new SimpleDateFormat("H:mm:ss, d MMMM");
    Date date;

    public DateTimeCellRenderer(BCenter bCenter) {
        setFont ( new Font( "Dialog", Font.PLAIN, 11));
        setHorizontalAlignment(SwingConstants.CENTER);
        setOpaque(true);
        offset = bCenter.getRemoteTimeZoneOffset();
        formatter.setCalendar(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.ENGLISH));
    }

    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected , boolean hasFocus, int row, int column) {
        // Example: a value of 0 with an offset of 3600000 is the instant one hour past the epoch
        // in GMT, shown as 1:00:00, 1 and the January month name.
        setText(formatter.format(new Date( ((Long)value).longValue() + offset)));        setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        setForeground(isSelected ? table.getSelectionForeground() : table.getForeground());
        return this;
    }

}
