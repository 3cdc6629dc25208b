/*
 * Collects printf arguments for one parsed format through chained arg calls. The text is built
 * only when toString is first called, and it is then cached.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

final class Args {
	Args(PrintfFormatString fmt) {this.fmt = fmt;}

	public Args arg(Object o) { list.add(o); return this;}
	public Args arg(double d) { list.add(d); return this;}
	public Args arg(float f) { list.add(f); return this;}
	public Args arg(long l) { list.add(l); return this;}
	public Args arg(int i) { list.add(i); return this;}
	public Args arg(short s) { list.add(s); return this;}
	/**
	 * The byte is widened and stored as a Short, not a Byte.
	 */
	public Args arg(byte b) { list.add((short)b); return this;}
	public Args arg(char c) { list.add(c); return this;}

	private PrintfFormatString fmt;

	private final Va_list list = new Va_list();

	private String result = null;

	public String toString()
	{
		// The result is computed once, so arguments added after the first toString call never
		// appear in it.
		return result == null ? result = Printf.format(fmt, list.done()) : result;
	}
}
