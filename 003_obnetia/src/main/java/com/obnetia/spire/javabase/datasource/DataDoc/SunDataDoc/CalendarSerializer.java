/*
 * Converts a Calendar to and from text in the German medium date-time style, so parseCalendar
 * reads what serializeCalendar writes. A new DateFormat is built for each call, and any parse
 * failure is rethrown as an IllegalArgumentException that carries only the original message.
 */
package com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

public class CalendarSerializer {
	private static DateFormat getDateFormat() {
		DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                DateFormat.MEDIUM, Locale.GERMAN);

        return format;
    }


	public static String serializeCalendar(Calendar calendar) {
		DateFormat format = getDateFormat();

		return format.format(calendar.getTime());
    }


	public static Calendar parseCalendar(String value) throws IllegalArgumentException {
		DateFormat format = getDateFormat();
        Calendar calendar = new GregorianCalendar();
        try {
			calendar.setTime(format.parse(value));
        } catch (Exception exc) {
			throw new IllegalArgumentException(exc.getMessage());
        }

		return calendar;
    }
}
