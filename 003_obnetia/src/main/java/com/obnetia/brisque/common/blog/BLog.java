package com.obnetia.brisque.common.blog;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;

import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * The logger: one log4j category per package or class name. The log4j settings are read
 * once from the file named by the system property "BLog.configuration" ("BLog.config" in the
 * working directory by default); without that file messages go to the console.
 */
public class BLog
{
	private static final String CONFIG_PROP_KEY = "BLog.configuration";
	private static final String CONFIG_DEFAULT = "BLog.config";

	static
	{
		// A relative path, such as the default, is taken from the working directory.
		String config = System.getProperty(CONFIG_PROP_KEY, CONFIG_DEFAULT);
		// isFile, so a missing path or a directory falls back to the branch below.
		if(new File(config).isFile())
		{
			PropertyConfigurator.configure(config);
		}
		else if(!Logger.getRootLogger().getAllAppenders().hasMoreElements())
		{
			// Only when the root logger has no appenders yet, so a configuration made before this
			// class loaded does not get a second console appender.
			BasicConfigurator.configure();
		}
	}

	private Logger m_Logger;

	/**
	 * A logger for the category, usually a package or class name.
	 */
	public BLog(String category)
	{
		m_Logger = Logger.getLogger(category);
	}

	/**
	 * A logger for the class of the object.
	 */
	public BLog(Object owner)
	{
		// A null owner throws NullPointerException.
		this(owner.getClass().getName());
	}

	/**
	 * A logger of the same category as the other; additive tells whether its messages also go to
	 * the appenders of the parent categories.
	 */
	public BLog(BLog other, boolean additive)
	{
		// The log4j logger is shared, so additivity changes for every BLog of this category, other
		// included.
		m_Logger = other.m_Logger;
		m_Logger.setAdditivity(additive);
	}

	public void debug(Object message)
	{
		log(Level.DEBUG, message);
	}

	public void info(Object message)
	{
		log(Level.INFO, message);
	}

	public void warn(Object message)
	{
		log(Level.WARN, message);
	}

	public void error(Object message)
	{
		log(Level.ERROR, message);
	}

	public void fatal(Object message)
	{
		log(Level.FATAL, message);
	}

	/**
	 * A throwable is logged with its stack trace.
	 */
	private void log(Level level, Object message)
	{
		if(message instanceof Throwable)
		{
			// The throwable's toString is the message, and the throwable itself supplies the stack
			// trace.
			m_Logger.log(level, ((Throwable)message).toString(), (Throwable)message);
		}
		else
		{
			m_Logger.log(level, message);
		}
	}

	/**
	 * From now on whatever the program prints to System.out and System.err goes to the log, line
	 * by line (info and error).
	 */
	public static void redirectStreamsToBLog()
	{
		// The static block has run by now, so log4j is configured before System.out and System.err
		// are replaced.
		System.setOut(new PrintStream(new LogStream(new BLog("System.out"), Level.INFO), true));
		System.setErr(new PrintStream(new LogStream(new BLog("System.err"), Level.ERROR), true));
	}

	/**
	 * Collects the bytes of a line and logs the line when it ends.
	 */
	private static class LogStream extends OutputStream
	{
		private final BLog m_Log;
		private final Level m_Level;
		private final StringBuffer m_Line = new StringBuffer();

		LogStream(BLog log, Level level)
		{
			m_Log = log;
			m_Level = level;
		}

		public synchronized void write(int b)
		{
			// A '\r' is dropped, so CRLF lines log without it. A lone '\r' never ends a line.
			if(b == '\n')
			{
				flush();
			}
			else if(b != '\r')
			{
				m_Line.append((char)b);
			}
		}

		public synchronized void flush()
		{
			// An empty line logs nothing. Text not yet ended by '\n' waits in m_Line until a later
			// newline.
			if(m_Line.length() > 0)
			{
				m_Log.log(m_Level, m_Line.toString());
				m_Line.setLength(0);
			}
		}
	}
}
