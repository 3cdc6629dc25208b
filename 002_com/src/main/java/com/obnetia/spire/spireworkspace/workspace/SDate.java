/*
 * Wraps a millisecond timestamp as a Number, so it can be handled as a number, while toString
 * prints it through a SimpleDateFormat. The default pattern gives the abbreviated month, the day
 * and a 24-hour time.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SDate extends Number
{
	SimpleDateFormat format = new SimpleDateFormat("MMM d HH:mm");

	private Long date = null;
	public SDate(long milliseconds)
	{
		date = new Long(milliseconds);
	}
	public SDate(long milliseconds,String dateFormat)
	{
		date = new Long(milliseconds);
		format = new SimpleDateFormat(dateFormat);
	}
	public int intValue() {
	// Narrowing conversion: only the low 32 bits of the millisecond value are kept.
	return date.intValue();
	}
	public float floatValue() {
	return date.floatValue();
	}
	public double doubleValue() {
	return date.doubleValue();
	}
	public long longValue() {
	return date.longValue();
	}
	public String toString()
	{
		Date currdate = new Date(this.longValue());
		return format.format(currdate);
	}
	/**
	 * Replaces the pattern chosen at construction; it affects only later toString calls.
	 */
	public void setFormat(SimpleDateFormat format)
	{
		this.format = format;
	}
}
