package com.obnetia.brisque.common.util;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.text.DecimalFormat;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JPopupMenu;

import com.obnetia.spire.javabase.utils.Utils;

/**
 * Helpers: the string, number and array conversions of Utils, plus
 * properties, streams, files, processes, reflection and screen placement.
 */
public class BUtils extends Utils
{
    public static final String FILE_SEPARATOR = System.getProperty("file.separator");
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static final String[] BYTE_UNITS = { "bytes", "KB", "MB", "GB", "TB" };

    protected BUtils()
    {
    }

    // ---- resources

    /**
     * The bundle of the base name for the default locale; null when there is none.
     */
    public static ResourceBundle getResourceBundle(String baseName)
    {
        try
        {
            return ResourceBundle.getBundle(baseName);
        }
        catch (Exception e)
        {
            // Any failure, a missing bundle included, is reported on stderr and gives null.
            System.err.println("BUtils: no resource bundle " + baseName);
            return null;
        }
    }

    /**
     * The text of the key; an empty string when the bundle or the key is missing.
     */
    public static String getString(ResourceBundle r, String key)
    {
        try
        {
            // A null bundle or a missing key ends up in the catch below.
            return r.getString(key);
        }
        catch (Exception e)
        {
            return "";
        }
    }

    /**
     * The text of the key as a MessageFormat pattern, {0} filled with the argument.
     */
    public static String getString(ResourceBundle r, String key, Object arg)
    {
        // A missing key gives an empty pattern and so "". The usual MessageFormat quoting applies,
        // so a single quote in the text must be doubled.
        return MessageFormat.format(getString(r, key), new Object[] { arg });
    }

    // ---- properties

    /**
     * The list stored as "key.1", "key.2" ... up to the first missing number.
     */
    public static String[] getListFromProperties(Properties p, String key)
    {
        ArrayList list = new ArrayList();
        if (p != null)
        {
            String s;
            // Numbering starts at 1 and stops at the first gap. With key.1, key.2 and key.4
            // present, two items come back.
            while ((s = p.getProperty(key + "." + (list.size() + 1))) != null)
            {
                list.add(s);
            }
        }
        return (String[])list.toArray(new String[list.size()]);
    }

    /**
     * Stores the list as "key.1" ... "key.N" and drops the numbers after N left from a longer list.
     */
    public static void putListToProperties(Properties p, String key, String[] list)
    {
        // A null list stores nothing and removes every numbered entry.
        int n = (list == null) ? 0 : list.length;
        for (int i = 0; i < n; i++)
        {
            // Properties is a Hashtable and rejects null values, so a null element throws.
            p.put(key + "." + (i + 1), list[i]);
        }
        // Removal runs on from N+1 until a number is missing. Old 5 items and new 3 remove key.4
        // and key.5.
        for (int i = n + 1; p.remove(key + "." + i) != null; i++)
        {
        }
    }

    /**
     * The properties read from the stream, which is closed; what could not be read is left out.
     */
    public static Properties streamToProperties(InputStream in)
    {
        Properties p = new Properties();
        try
        {
            p.load(in);
            in.close();
        }
        catch (IOException e)
        {
        }
        return p;
    }

    public static Properties bytesToProperties(byte[] b)
    {
        return streamToProperties(new ByteArrayInputStream(b));
    }

    public static Properties stringToProperties(String s)
    {
        return bytesToProperties(s == null ? new byte[0] : s.getBytes());
    }

    /**
     * The properties as "key=value" lines, in the properties file form.
     */
    public static String propertiesToString(Properties p)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            // store also writes a comment line with the current date at the top.
            p.store(out, null);
        }
        catch (IOException e)
        {
        }
        return out.toString();
    }

    /**
     * The properties as "key=value" pairs joined by the separator, values as they are.
     */
    public static String propertiesToString(Properties p, String separator)
    {
        StringBuffer sb = new StringBuffer();
        // propertyNames also lists the keys of the defaults, in hash order, not the order they
        // were put in.
        for (Enumeration e = p.propertyNames(); e.hasMoreElements();)
        {
            String key = (String)e.nextElement();
            if (sb.length() > 0)
            {
                sb.append(separator);
            }
            sb.append(key).append('=').append(p.getProperty(key));
        }
        return sb.toString();
    }

    public static boolean storeProperties(Properties p, String fileName)
    {
        try
        {
            OutputStream out = new FileOutputStream(fileName);
            try
            {
                p.store(out, null);
            }
            finally
            {
                out.close();
            }
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean propertiesToFile(Properties p, String fileName)
    {
        return storeProperties(p, fileName);
    }

    public static void printProperties(Properties p)
    {
        p.list(System.out);
    }

    // ---- streams, bytes and files

    public static void readStreamToStream(InputStream in, OutputStream out, int bufferSize) throws IOException
    {
        byte[] buffer = new byte[bufferSize];
        int n;
        // bufferSize must be above 0: with an empty buffer read returns 0 at once and nothing is
        // copied.
        while ((n = in.read(buffer)) > 0)
        {
            out.write(buffer, 0, n);
        }
        // Only flushed: both streams stay open and belong to the caller.
        out.flush();
    }

    public static void readStreamToStream(InputStream in, OutputStream out) throws IOException
    {
        readStreamToStream(in, out, 8192);
    }

    /**
     * The rest of the stream, which is closed; null when it can't be read.
     */
    public static byte[] readStreamToBytes(InputStream in)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try
        {
            try
            {
                readStreamToStream(in, out);
            }
            finally
            {
                // Closed also when copying fails.
                in.close();
            }
            return out.toByteArray();
        }
        catch (IOException e)
        {
            return null;
        }
    }

    /**
     * The whole file; null when it can't be read.
     */
    public static byte[] getBytesFromFile(String fileName)
    {
        try
        {
            // A missing file throws FileNotFoundException, an IOException, and so gives null.
            return readStreamToBytes(new FileInputStream(fileName));
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public static boolean bytesToFile(byte[] b, String fileName)
    {
        try
        {
            OutputStream out = new FileOutputStream(fileName);
            try
            {
                out.write(b);
            }
            finally
            {
                out.close();
            }
            return true;
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean stringToFile(String s, String fileName)
    {
        // Encoded in the platform's default charset.
        return bytesToFile(s.getBytes(), fileName);
    }

    /**
     * The big-endian int of the first four bytes (the length word of the packets).
     */
    public static int bytesToInt(byte[] b)
    {
        // The & 0xff keeps a negative byte from spreading its sign into the higher bits. {0, 0, 1,
        // 2} gives 258. Fewer than four bytes throws.
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    /**
     * The serialized form of obj; null for no object (the data handlers' end of data) or on failure.
     */
    public static byte[] writeObjectToByteArray(Object obj)
    {
        // A null object gives null, the same as a failure.
        if (obj == null)
        {
            return null;
        }
        try
        {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(obj);
            // Closing before toByteArray pushes the stream's buffered data into bytes.
            out.close();
            return bytes.toByteArray();
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static Object readObjectFromByteArray(byte[] b) throws IOException, ClassNotFoundException
    {
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(b));
        try
        {
            return in.readObject();
        }
        finally
        {
            in.close();
        }
    }

    public static void sendDatagram(byte[] b, String host, int port) throws IOException
    {
        DatagramSocket socket = new DatagramSocket();
        try
        {
            // The host is resolved on every call, and the socket is closed after the single
            // packet.
            socket.send(new DatagramPacket(b, b.length, InetAddress.getByName(host), port));
        }
        finally
        {
            socket.close();
        }
    }

    // ---- text

    public static Vector arrayToVector(Object[] a)
    {
        Vector v = new Vector();
        if (a != null)
        {
            for (int i = 0; i < a.length; i++)
            {
                v.addElement(a[i]);
            }
        }
        return v;
    }

    public static String toStringWithThousandsSeparator(long n)
    {
        // Grouping follows the default locale. In an English locale 1234567 gives "1,234,567".
        return new DecimalFormat("#,##0").format(n);
    }

    /**
     * A size in the largest unit that keeps it at 1 or more ("2.5 MB"); a folder's size shows
     * only when it is known (not negative).
     */
    public static String showBytes(long bytes, boolean isFile, int precision)
    {
        // Only a folder's negative size is blanked; a file's size is always formatted.
        if (!isFile && bytes < 0)
        {
            return "";
        }
        double d = bytes;
        int unit = 0;
        // Stops at TB, so sizes beyond that stay in TB. 2621440 bytes: /1024 = 2560, /1024 = 2.5,
        // shown as "2.5 MB".
        while (d >= 1024 && unit < BYTE_UNITS.length - 1)
        {
            d /= 1024;
            unit++;
        }
        // Plain bytes show no decimals; precision counts only from KB on.
        return doubleToString(d, unit == 0 ? 0 : precision) + " " + BYTE_UNITS[unit];
    }

    // ---- processes

    public static Process exec(String command)
    {
        return exec(command, null, null);
    }

    /**
     * Starts the command; null when it can't be started.
     */
    public static Process exec(String command, String[] envp, File dir)
    {
        try
        {
            // A single command string is split at whitespace with no quoting, so an argument with
            // spaces needs the array form.
            return Runtime.getRuntime().exec(command, envp, dir);
        }
        catch (IOException e)
        {
            System.err.println("BUtils: can't run " + command + ": " + e.getMessage());
            return null;
        }
    }

    public static Process exec(String[] cmdarray)
    {
        return exec(cmdarray, null, null);
    }

    public static Process exec(String[] cmdarray, String[] envp, File dir)
    {
        try
        {
            return Runtime.getRuntime().exec(cmdarray, envp, dir);
        }
        catch (IOException e)
        {
            System.err.println("BUtils: can't run " + cmdarray[0] + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * Runs the command to its end; its exit value, -1 when it can't be run.
     */
    public static int execAndWait(String command)
    {
        return waitFor(exec(command));
    }

    public static int execAndWait(String command, String[] envp, File dir)
    {
        return waitFor(exec(command, envp, dir));
    }

    public static int execAndWait(String[] cmdarray, String[] envp, File dir)
    {
        return waitFor(exec(cmdarray, envp, dir));
    }

    private static int waitFor(Process p)
    {
        if (p == null)
        {
            return -1;
        }
        try
        {
            // Closing stdin lets a command that reads input see its end instead of waiting for
            // ever.
            p.getOutputStream().close();
            // Both outputs are read off on their own threads so the process can't stall on a full
            // pipe; the text is dropped.
            drain(p.getInputStream(), null);
            drain(p.getErrorStream(), null);
            return p.waitFor();
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * What the command prints; null when it can't be run or fails (exits with a value other than 0).
     */
    public static String execAndGetOutput(String command)
    {
        StringBuffer out = new StringBuffer();
        // Any non-zero result gives null, -1 for a command that did not start included; the error
        // text is dropped.
        return execAndGetOutput(command, out, new StringBuffer()) != 0 ? null : out.toString();
    }

    /**
     * What each command of cmdarray prints, one output a command (null for one that can't be run
     * or fails).
     */
    public static String[] execAndGetOutput(String[] cmdarray)
    {
        String[] out = new String[cmdarray.length];
        for (int i = 0; i < cmdarray.length; i++)
        {
            out[i] = execAndGetOutput(cmdarray[i]);
        }
        return out;
    }

    /**
     * Runs the command to its end, its output and error text into the buffers; its exit value,
     * -1 when it can't be run.
     */
    public static int execAndGetOutput(String command, StringBuffer out, StringBuffer err)
    {
        return collect(exec(command), out, err);
    }

    private static int collect(Process p, StringBuffer out, StringBuffer err)
    {
        if (p == null)
        {
            return -1;
        }
        try
        {
            p.getOutputStream().close();
            Thread errReader = drain(p.getErrorStream(), err);
            // Both readers are joined before waitFor, so the buffers hold all the text when the
            // exit value comes back.
            drain(p.getInputStream(), out).join();
            errReader.join();
            return p.waitFor();
        }
        catch (Exception e)
        {
            return -1;
        }
    }

    /**
     * Reads the stream to its end on a thread of its own, line by line into the buffer if any.
     */
    private static Thread drain(final InputStream in, final StringBuffer sb)
    {
        // The text is decoded in the platform's default charset.
        Thread t = new Thread()
        {
            public void run()
            {
                try
                {
                    BufferedReader r = new BufferedReader(new InputStreamReader(in));
                    String line;
                    while ((line = r.readLine()) != null)
                    {
                        if (sb != null)
                        {
                            // Locking the buffer keeps a line and its newline together when out
                            // and err are the same buffer.
                            synchronized (sb)
                            {
                                // Line ends become '\n', and the last line gets one even when the
                                // output lacked it.
                                sb.append(line).append('\n');
                            }
                        }
                    }
                    r.close();
                }
                catch (IOException e)
                {
                }
            }
        };
        t.start();
        return t;
    }

    // ---- reflection

    public static Object newInstance(String className)
    {
        return newInstance(className, new Object[0]);
    }

    /**
     * A new object of the class through the constructor that takes the arguments; null on failure.
     */
    public static Object newInstance(String className, Object[] args)
    {
        try
        {
            // Only public constructors count. The first fitting one is used, and getConstructors
            // gives no fixed order.
            Constructor[] cs = Class.forName(className).getConstructors();
            for (int i = 0; i < cs.length; i++)
            {
                if (fits(cs[i].getParameterTypes(), args))
                {
                    // An exception thrown by the constructor is caught below, so the result is
                    // null.
                    return cs[i].newInstance(args);
                }
            }
            System.err.println("BUtils: no fitting constructor in " + className);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Calls the public method of the object that takes the arguments; its result, null on failure.
     */
    public static Object invokeMethod(Object obj, String methodName, Object[] args)
    {
        // obj must not be null; that exception is raised outside the try and is not caught.
        return invoke(obj.getClass(), obj, methodName, args);
    }

    public static Object invokeStaticMethod(String className, String methodName, Object[] args)
    {
        try
        {
            return invoke(Class.forName(className), null, methodName, args);
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private static Object invoke(Class c, Object obj, String methodName, Object[] args)
    {
        try
        {
            // getMethods includes inherited public methods. Among overloads the first fitting one
            // in its unordered result is called.
            Method[] ms = c.getMethods();
            for (int i = 0; i < ms.length; i++)
            {
                if (ms[i].getName().equals(methodName) && fits(ms[i].getParameterTypes(), args))
                {
                    return ms[i].invoke(obj, args);
                }
            }
            System.err.println("BUtils: no method " + methodName + " fitting the arguments in " + c.getName());
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean fits(Class[] types, Object[] args)
    {
        // args must not be null; pass an empty array for none.
        if (types.length != args.length)
        {
            return false;
        }
        for (int i = 0; i < types.length; i++)
        {
            // A null argument fits any non-primitive type. A wrapper fits its own primitive only:
            // Integer fits int, not long.
            if (args[i] == null ? types[i].isPrimitive() : !wrapper(types[i]).isInstance(args[i]))
            {
                return false;
            }
        }
        return true;
    }

    private static Class wrapper(Class c)
    {
        if (!c.isPrimitive())
        {
            return c;
        }
        // Array.get boxes the default element of a one-element array, so int gives Integer.
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(c, 1), 0).getClass();
    }

    // ---- screen placement

    /**
     * The location that centres the component on the screen.
     */
    public static Point getLocationRelativeToScreenCenter(Component c)
    {
        // The usable area of the default screen, without taskbars.
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Dimension d = c.getSize();
        // A component larger than the screen gets a negative offset and overhangs on both sides.
        return new Point(screen.x + (screen.width - d.width) / 2, screen.y + (screen.height - d.height) / 2);
    }

    /**
     * The point, relative to the invoker, where the menu shown at (x, y) stays whole on the screen.
     */
    public static Point getLocationForPopupMenu(Component invoker, int x, int y, JPopupMenu menu)
    {
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        Dimension d = menu.getPreferredSize();
        // The invoker must be showing, otherwise getLocationOnScreen throws.
        Point origin = invoker.getLocationOnScreen();
        // The menu is pushed back inside the screen. Screen width 1920, menu 200 wide, click at
        // 1800: x becomes 1720. A menu wider than the screen starts at its left edge.
        int sx = Math.max(screen.x, Math.min(origin.x + x, screen.x + screen.width - d.width));
        int sy = Math.max(screen.y, Math.min(origin.y + y, screen.y + screen.height - d.height));
        // Back to the invoker's coordinates, as JPopupMenu.show expects them.
        return new Point(sx - origin.x, sy - origin.y);
    }
}
