/*
 * Static helpers in the style of the C printf family. Each overload formats its arguments through
 * Printf.format, then sends the string to standard output (printf), puts it in a StringBuffer in
 * place of what was there (sprintf), or writes it to a Writer, PrintStream or PrintWriter
 * (fprintf). The arguments come as a Va_list, an Object array, a PrintfFormatString with an Object
 * array, or nothing, in which case a null Object array is passed. Every method returns the length
 * of the formatted string. No state is kept between calls.
 */
package com.obnetia.spire.javabase.utils.javautils.stringFormatting;

import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;

public class Stdio
{
    /**
     * The private constructor means the class can only be used through its static methods.
     */
    private Stdio() {}

    /**
     * The return value is result.length(), a count of UTF-16 chars and not of bytes written; for
     * example, the formatted text "x=42\n" returns 5.
     */
    public static final int printf(String format, Va_list arg)
    {
        String result = Printf.format(format, arg);
        System.out.print(result);
        return result.length();
    }
    public static final int printf(String format, Object[] arg)
    {
        String result = Printf.format(format, arg);
        System.out.print(result);
        return result.length();
    }
    public static final int printf(String format)
    {
        // The cast makes the call go to the Object[] overload of Printf.format. A bare null would
        // match both the Va_list and Object[] overloads, and the compiler would reject the call as
        // ambiguous.
        String result = Printf.format(format, (Object[]) null);
        System.out.print(result);
        return result.length();
    }
    /**
     * This overload takes a PrintfFormatString instead of a String. Output and return value follow
     * the same rules as the other printf overloads.
     */
    public static final int printf(PrintfFormatString format, Object[] arg)
    {
        String result = Printf.format(format, arg);
        System.out.print(result);
        return result.length();
    }

    /**
     * On return, buff holds only the formatted text, so the returned count equals buff.length().
     */
    public static final int sprintf(StringBuffer buff,
                                    String format,
                                    Va_list arg)
    {
        String result = Printf.format(format, arg);
        // The buffer is cleared before appending, so sprintf replaces its contents rather than
        // adding to them. For example, if buff holds "old" and the result is "ab", buff ends as
        // "ab" and the method returns 2.
        buff.setLength(0);
        buff.append(result);
        return result.length();
    }

    public static final int sprintf(StringBuffer buff,
                                    String format,
                                    Object[] arg)
    {
        String result = Printf.format(format, arg);
        buff.setLength(0);
        buff.append(result);
        return result.length();
    }

    public static final int sprintf(StringBuffer buff, String format)
    {
        String result = Printf.format(format, (Object[]) null);
        buff.setLength(0);
        buff.append(result);
        return result.length();
    }

    public static final int sprintf(StringBuffer buff,
                                    PrintfFormatString format,
                                    Object[] arg)
    {
        String result = Printf.format(format, arg);
        buff.setLength(0);
        buff.append(result);
        return result.length();
    }
    /**
     * Any IOException from writer.write reaches the caller. Nothing is flushed here, so a buffered
     * Writer may keep the text until the caller flushes it.
     */
    public static final int fprintf(Writer writer, String format, Va_list arg)
        throws IOException
    {
        String result = Printf.format(format, arg);
        writer.write(result);
        return result.length();
    }
    public static final int fprintf(Writer writer, String format, Object[] arg)
        throws IOException
    {
        String result = Printf.format(format, arg);
        writer.write(result);
        return result.length();
    }
    public static final int fprintf(Writer writer, String format)
        throws IOException
    {
        String result = Printf.format(format, (Object[]) null);
        writer.write(result);
        return result.length();
    }
    public static final int fprintf(Writer writer,
                                    PrintfFormatString format,
                                    Object[] arg)
    throws IOException
    {
        String result = Printf.format(format, arg);
        writer.write(result);
        return result.length();
    }

    /**
     * PrintStream.print does not throw IOException, so this overload has no throws clause. A write
     * failure is only recorded in the stream, and the caller sees it through checkError.
     */
    public static final int fprintf(PrintStream printstream,
                                    String format, Va_list arg)
    {
        String result = Printf.format(format, arg);
        printstream.print(result);
        return result.length();
    }
    public static final int fprintf(PrintStream printstream,
                                    String format,
                                    Object[] arg)
    {
        String result = Printf.format(format, arg);
        printstream.print(result);
        return result.length();
    }
    public static final int fprintf(PrintStream printstream, String format)
    {
        String result = Printf.format(format, (Object[]) null);
        printstream.print(result);
        return result.length();
    }
    public static final int fprintf(PrintStream printstream,
                                    PrintfFormatString format,
                                    Object[] arg)
    {
        String result = Printf.format(format, arg);
        printstream.print(result);
        return result.length();
    }

    /**
     * PrintWriter.print works the same way: errors are not thrown but recorded, and checkError
     * reports them.
     */
    public static final int fprintf(PrintWriter printwriter,
                                    String format, Va_list arg)
    {
        String result = Printf.format(format, arg);
        printwriter.print(result);
        return result.length();
    }
    public static final int fprintf(PrintWriter printwriter,
                                    String format,
                                    Object[] arg)
    {
        String result = Printf.format(format, arg);
        printwriter.print(result);
        return result.length();
    }
    public static final int fprintf(PrintWriter printwriter, String format)
    {
        String result = Printf.format(format, (Object[]) null);
        printwriter.print(result);
        return result.length();
    }
    public static final int fprintf(PrintWriter printwriter,
                                    PrintfFormatString format,
                                    Object[] arg)
    {
        String result = Printf.format(format, arg);
        printwriter.print(result);
        return result.length();
    }

}
