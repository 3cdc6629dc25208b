/*
 * Static helpers that load icons, text, bytes and properties either as class path resources or
 * from files, depending on whether an applet has been registered. setApplet, setFrame or
 * setResourceAnchor choose the class through which resources are looked up; until one is called,
 * lookups go through this class. Each resource lookup tries the name relative to that class's
 * package, then with a leading slash from the class path root. File access uses the applet's code
 * base URL when an applet is set and a local path otherwise, and failures give null rather than
 * exceptions.
 */
package com.obnetia.brisque.common.util;

import java.applet.Applet;
import java.awt.Container;
import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

import javax.swing.ImageIcon;

public class BAAUtils {

	/**
	 * Shared JVM-wide; once set, isApplet is true and every file read becomes a URL read against
	 * its code base.
	 */
	private static Applet applet = null;
	private static Frame frame = null;
	private static Class resourceAnchor=null;

	private BAAUtils() {}

	public static Applet getApplet() { return(applet); }

	public static void setApplet(Applet theApplet) {
		applet = theApplet;
		// The field is assigned before this line, so a null applet throws here with applet already
		// changed.
		resourceAnchor=applet.getClass();
	}

	public static boolean isApplet() { return(applet != null); }

	public static Container getRootComponent() {
		if (isApplet())
			return(applet);
		return(frame);
	}

	public static Frame getFrame() {
		if (isApplet()) {
			Container parent = getApplet();
			// Climbs the AWT parent chain to the enclosing Frame; an applet not yet placed in a
			// frame yields null.
			while (parent != null && !(parent instanceof Frame))
				parent = parent.getParent();
			if (parent != null)
				return((Frame)parent);
			return(null);
		}
		return(frame);
	}

	public static void setFrame(Frame theFrame) {
		frame = theFrame;
		// Like setApplet, this anchors resource lookups to the frame's class; a null frame throws.
		// A frame of the JDK's own classes (a plain JFrame) finds no class path resource through
		// its class since Java 9, so lookups are then anchored to this class.
		resourceAnchor=(frame.getClass().getClassLoader()!=null) ? frame.getClass() : BAAUtils.class;
	}

	public static void setResourceAnchor(Object obj) {
		resourceAnchor=obj.getClass();
	}

	public static ImageIcon loadImageIconFromFile(String fileName, String
			description) {
		if (applet == null)
			return(new ImageIcon(fileName, description));
		URL url;
		try {
			// A relative name resolves against the code base, e.g. icons/a.gif under a base ending
			// in /app/ gives /app/icons/a.gif.
			url = new URL(applet.getCodeBase(), fileName);
		} catch (MalformedURLException e) {
			return(null);
		}
		return(new ImageIcon(url, description));
	}

	public static ImageIcon loadImageIconFromFile(String fileName) {
		return(loadImageIconFromFile(fileName, ""));
	}

	public static ImageIcon loadImageIcon(String fileName, String description) {
		ImageIcon ii=null;
		Class cls=resourceAnchor;
		if (cls==null) {
			BAAUtils aau=new BAAUtils();
			cls=aau.getClass();
		}
		URL url=cls.getResource(fileName);
		if (url!=null){
			ii=new ImageIcon(url, description);
			// An ImageIcon is built even when its image fails to load, so a width of zero or less
			// marks this URL as unusable and moves on to the next attempt.
			if (ii.getIconWidth() <= 0) url=null;
		}
		if (url!=null) return(ii);
		url=cls.getResource('/'+fileName);
		if (url!=null){
			ii=new ImageIcon(url, description);
			if (ii.getIconWidth() <= 0) url=null;
		}

		if (url != null) {
			return(ii);
		}
		// Both resource lookups failed, so the icon is loaded from a file path or the applet's
		// code base instead.
		return(loadImageIconFromFile(fileName, description));
	}

	public static ImageIcon loadImageIcon(String fileName) {
		return(loadImageIcon(fileName, ""));
	}

	public static Reader openReader(String fileName) {
		InputStreamReader reader;
		try {
			if (isApplet()) {
				URL url = new URL(applet.getCodeBase(), fileName);
				InputStream is = url.openStream();
				// Uses the platform default charset, as does the FileReader below; any
				// IOException, including a missing file, gives null.
				reader = new InputStreamReader(is);
			} else {
				File f = new File(fileName);
				reader = new FileReader(f);
			}
		} catch (IOException ex) {
			reader = null;
		}
		return(reader);
	}

	public static InputStream openInputStream(String name) {
		InputStream is;
		try {
			if (!isApplet()) {
				is = new FileInputStream(name);
			} else {
				URL url = new URL(applet.getCodeBase(), name);
				is = url.openStream();
			}
		}
		catch (IOException e) {
			is=null;
		}
		return(is);
	}

	public static void loadProperties(String name, Properties p, boolean trim){
		InputStream is=getResourceAsStream(name);
		// A resource wins over a file of the same name; if neither opens, p is left unchanged.
		if (is==null) is=openInputStream(name);
		if (is!=null) {
			try {
				// Loaded keys overwrite same-named ones in p; a read error is swallowed, so p may
				// hold only part of the input.
				p.load(is);
				is.close();
				// Remove leading and trailing blanks
				if (trim) {
					Enumeration en = p.propertyNames();
					while (en.hasMoreElements()) {
						String s = (String) en.nextElement();
						// Walks every key p reports, including ones present before this call, e.g.
						// a value ' 10 ' is stored back as '10'.
						p.put(s, p.getProperty(s).trim());
					}
				}
			} catch (IOException e) {}
		}
	}

	public static void loadProperties(String name, Properties p){
		loadProperties(name, p, true);
	}

	public static Properties loadProperties(String name){
		Properties p = new Properties();
		loadProperties(name, p, true);
		return(p);
	}

	public static void loadProperties(Properties p, String name){
		loadProperties(name, p, true);
	}

	public static URL getResourceAsURL(String name) {
		Class cls=resourceAnchor;
		if (cls==null) {
			BAAUtils aau=new BAAUtils();
			cls=aau.getClass();
		}
		URL url=cls.getResource(name);
		if (url==null)
			url=cls.getResource('/'+name);
		return(url);
	}

	public static InputStream getResourceAsStream(String name) {
		Class cls=resourceAnchor;
		if (cls==null) {
			BAAUtils aau=new BAAUtils();
			cls=aau.getClass();
		}
		InputStream is=cls.getResourceAsStream(name);
		if (is==null)
			is=cls.getResourceAsStream('/'+name);
		return(is);
	}

	public static byte[] getResourceAsBytes(String name) {
		byte[] b = null;
		InputStream is = getResourceAsStream(name);
		if (is != null)
			b = BUtils.readStreamToBytes(is);
		return(b);
	}

	public static String getResourceAsString(String name) {
		String s = null;
		InputStream input = getResourceAsStream(name);
		if (input != null) {
			ByteArrayOutputStream output = new ByteArrayOutputStream(4096);
			try {
				BUtils.readStreamToStream(input, output);
				// Decodes with the platform default charset; any failure while copying gives null
				// rather than partial text.
				s = output.toString();
			} catch (Exception e) {
				s = null;
			}
		}
		return(s);
	}

	public static byte[] fileToBytes(String fileName) {
		byte[] b = null;
		InputStream is = openInputStream(fileName);
		if (is != null)
			b = BUtils.readStreamToBytes(is);
		return(b);
	}

	public static byte[] loadBytes(String name) {
		byte[]	b = getResourceAsBytes(name);
		// Resource first, then file, so a name found on the class path is never read from disk.
		if (b == null)
			b = fileToBytes(name);
		return(b);
	}

	public static String loadString(String name) {
		String	s = getResourceAsString(name);
		if (s == null) {
			// Reached when no resource exists or reading it failed; the file bytes are decoded
			// with the default charset.
			byte[] b = fileToBytes(name);
			if (b != null)
				s = new String(b);
		}
		return(s);
	}
}
