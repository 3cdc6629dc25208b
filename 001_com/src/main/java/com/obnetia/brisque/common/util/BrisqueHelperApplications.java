/*
 * Stores, for each file type (PDF, CT, LW and TIFF, numbered 0 to 3), the path of an external
 * helper application. The paths live in a properties file in the working directory, keyed by the
 * type number as a string. A lazily created single instance reloads that file through initialize
 * before every lookup or change, so outside edits are seen, and setHelperPathFor writes the whole
 * set back. Static methods build localized error messages that name the type. The many per-type
 * methods just delegate to the int-keyed ones.
 */
package com.obnetia.brisque.common.util;

import com.obnetia.brisque.common.ui.beans.BOptionPane;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JOptionPane;

public class BrisqueHelperApplications
{
	/**
	 * Must stay above the other static fields, because static initializers run in textual order
	 * and the message format and type labels read this bundle.
	 */
	private static ResourceBundle s_Resources = BUtils.getResourceBundle("MessageBundleDesktop");
	
	public static final int PDF  = 0;
	public static final int CT   = 1;
	public static final int LW   = 2;
	public static final int TIFF = 3;
	
	public static final String PROPERTIES_FILE = "HelperApplications.properties";
	
	private static final String GENERIC_CMD_FMT   = "{0}";
	
	/**
	 * Index i is the type number, so this single entry gives a default only for PDF (key "0").
	 */
	private static final String[] DEFAULT_UNIX_APPLICATIONS = new String[]
	{
		"/scitex/version/Acrobat4/bin/acroread"
	};
	
	//
	// Instances
	//
	private static BrisqueHelperApplications s_HelperApps;
	
	//
	// Message Formats
	//
	private static MessageFormat s_MessageFormat = new MessageFormat(BUtils.getString(s_Resources, "BHA_Message"));
	
	//
	// Command Formats
	//
	private static MessageFormat s_CommandFormat = new MessageFormat(GENERIC_CMD_FMT);
	
	//
	// types
	//
	private static String[] s_Types = new String[]
	{
		BUtils.getString(s_Resources, "BHA_PDF"),
		BUtils.getString(s_Resources, "BHA_CT"),
		BUtils.getString(s_Resources, "BHA_LW"),
		BUtils.getString(s_Resources, "BHA_TIFF")
	};
	
	//
	// Data Members
	//
	private Properties m_Properties;
	
	/**
	 * Set by getPropertiesFileName during a load. saveProperties writes to it, so a load must
	 * happen before any save.
	 */
	private File m_File;
	
	//
	// Constructors
	//
	
	/**
	 * Class should be only constructed through the factory method getHelperApplications().
	 */
	private BrisqueHelperApplications()
	{}
	
	//
	// Private Methods
	//
	private synchronized void initialize()
	{
		// Load comes before defaults so that defaults fill only the keys missing from the file.
		m_Properties = loadProperties();
		
		setDefaults();
	}
	
	/**
	 * @param type -- The type of format
	 * @return String -- The Error Message
	 */
	private static String getErrorMessageFor(Object type)
	{
		return s_MessageFormat.format(new Object[]{type});
	}
	
	public static String getErrorMessageForTIFF()
	{
		return getErrorMessageFor(s_Types[TIFF]);
	}
	
	public static String getErrorMessageForLW()
	{
		return getErrorMessageFor(s_Types[LW]);
	}
	
	public static String getErrorMessageForCT()
	{
		return getErrorMessageFor(s_Types[CT]);
	}
	
	public static String getErrorMessageForPDF()
	{
		return getErrorMessageFor(s_Types[PDF]);
	}
	
	public static String getErrorMessageFor(int type)
	{
		// Guards the array index: for example, 4 or -1 returns null instead of throwing.
		if (type < PDF || type > TIFF)
			return null;
		
		return getErrorMessageFor(s_Types[type]);
	}
	
	public static String getErrorMessageTitle()
	{
		return BUtils.getString(s_Resources, "BHA_Title");
	}
	
	//
	// Public Methods
	//
	
	/**
	 * Returns the single instance for this class, does not initialize it.
	 */
	public static BrisqueHelperApplications getHelperApplications()
	{
		// Not initialized here; the first lookup or set loads the file.
		if (s_HelperApps == null)
			s_HelperApps = new BrisqueHelperApplications();
		
		return s_HelperApps;
	}
	
	public boolean isHelperSetFor(int type)
	{
		// Reloads the file on every check, so each lookup reflects its current contents.
		initialize();
		return m_Properties.containsKey(Integer.toString(type));
	}
	
	public boolean isHelperSetForPDF()
	{
		return isHelperSetFor(PDF);
	}
	
	public boolean isHelperSetForCT()
	{
		return isHelperSetFor(CT);
	}
	
	public boolean isHelperSetForLW()
	{
		return isHelperSetFor(LW);
	}
	
	public boolean isHelperSetForTIFF()
	{
		return isHelperSetFor(TIFF);
	}
	
	public String getHelperFor(int type, boolean showUIFeedBack)
	{
		// The dialog only informs the user; a missing helper still returns null below.
		if (showUIFeedBack && !isHelperSetFor(type))
		{
			BOptionPane.showMessageDialog(null, getErrorMessageFor(type), getErrorMessageTitle(), JOptionPane.ERROR_MESSAGE);
		}
		
		String rv = getHelperPathFor(type);
		if (null != rv)
			rv = s_CommandFormat.format(new Object[]{rv});
		return rv;
	}
	
	public String getHelperFor(int type)
	{
		return getHelperFor(type, false);
	}
	
	public String getHelperForPDF()
	{
		return getHelperFor(PDF);
	}
	
	public String getHelperForCT()
	{
		return getHelperFor(CT);
	}
	
	public String getHelperForLW()
	{
		return getHelperFor(LW);
	}
	
	public String getHelperForTIFF()
	{
		return getHelperFor(TIFF);
	}
	
	public String getHelperForPDF(boolean showUIFeedBack)
	{
		return getHelperFor(PDF, showUIFeedBack);
	}
	
	public String getHelperForCT(boolean showUIFeedBack)
	{
		return getHelperFor(CT, showUIFeedBack);
	}
	
	public String getHelperForLW(boolean showUIFeedBack)
	{
		return getHelperFor(LW, showUIFeedBack);
	}
	
	public String getHelperForTIFF(boolean showUIFeedBack)
	{
		return getHelperFor(TIFF, showUIFeedBack);
	}
	
	public File getHelperFileFor(int type)
	{
		String path = getHelperPathFor(type);
		// An entry holding only whitespace, or a path to a file that no longer exists, gives null.
		if (path == null || path.trim().length() == 0)
			return null;
		
		File f = new File(path);
		if (!f.exists())
			return null;
		
		return f;
	}
	
	public File getHelperFileForPDF()
	{return getHelperFileFor(PDF);}
	
	public File getHelperFileForCT()
	{return getHelperFileFor(CT);}
	
	public File getHelperFileForLW()
	{return getHelperFileFor(LW);}
	
	public File getHelperFileForTIFF()
	{return getHelperFileFor(TIFF);}
	
	public String getHelperPathFor(int type)
	{
		if (!isHelperSetFor(type))
			return null;
		
		return getDecodedStringRep(m_Properties.getProperty(Integer.toString(type)));
	}
	
	public String getHelperPathForPDF()
	{return getHelperPathFor(PDF);}
	
	public String getHelperPathForCT()
	{return getHelperPathFor(CT);}
	
	public String getHelperPathForLW()
	{return getHelperPathFor(LW);}
	
	public String getHelperPathForTIFF()
	{return getHelperPathFor(TIFF);}
	
	public boolean setHelperPathFor(int type, String value)
	{
		initialize();
		
		// A null value removes the key, so isHelperSetFor then reports false.
		if (value != null)
			m_Properties.setProperty(Integer.toString(type), getEncodedStringRep(value));
		else
			m_Properties.remove(Integer.toString(type));
		
		// Writes the whole set, including any defaults added by initialize.
		boolean rv = saveProperties(m_Properties);
		
		if (!rv)
		{
			System.err.println("Failed to save Application Helpers File!");
		}
		
		return rv;
	}
	
	private static String getEncodedStringRep(Object obj)
	{
		if (obj == null)
			return null;
		String str;
		
		if (!(obj instanceof String))
			str = obj.toString();
		else
			str = (String)obj;
		
		if (str == null)
			return null;
		
		String rv = null;
		// Turns the string into bytes in the platform default charset and decodes them as UTF-8.
		// If that throws, the input string is returned as is.
		try{rv = new String(str.getBytes(),"UTF8");}
		catch(Exception ex)
		{rv = str;}
		
		return rv;
	}
	
	private static String getDecodedStringRep(Object obj)
	{
		if (obj == null)
			return null;
		String str;
		
		if (!(obj instanceof String))
			str = obj.toString();
		else
			str = (String)obj;
		
		if (str == null)
			return null;
		
		String rv = null;
		// Same byte conversion as getEncodedStringRep, applied to values read back from the file.
		try{rv = new String(str.getBytes(),"UTF8");}
		catch(Exception ex)
		{rv = str;}
		
		return rv;
	}
	
	public boolean setHelperPathForPDF(String value)
	{
		return setHelperPathFor(PDF, value);
	}
	
	public boolean setHelperPathForCT(String value)
	{
		return setHelperPathFor(CT, value);
	}
	
	public boolean setHelperPathForLW(String value)
	{
		return setHelperPathFor(LW, value);
	}
	
	public boolean setHelperPathForTIFF(String value)
	{
		return setHelperPathFor(TIFF, value);
	}
	
	public boolean setHelperFileFor(int type, File file)
	{
		// A null or nonexistent file clears the entry instead of storing its path.
		if (null != file && file.exists())
			return setHelperPathFor(type,file.getAbsolutePath());
		else
			return setHelperPathFor(type,null);
	}
	
	public boolean setHelperFileForPDF(File file)
	{return setHelperFileFor(PDF, file);}
	
	public boolean setHelperFileForCT(File file)
	{return setHelperFileFor(CT, file);}
	
	public boolean setHelperFileForLW(File file)
	{return setHelperFileFor(LW, file);}
	
	public boolean setHelperFileForTIFF(File file)
	{return setHelperFileFor(TIFF, file);}
	
	
	//
	// The following deal with loading the properties file
	//
	
	private Properties loadProperties()
	{
		return BAAUtils.loadProperties(getPropertiesFileName());
	}
	
	private boolean saveProperties(Properties props)
	{
		boolean rv = false;
		try
		{
			FileOutputStream out = new FileOutputStream(m_File);
			try
			{
				props.store(out, "Brisque File Editors");
			}
			finally
			{
				// Closes the stream even if store fails. The exception then reaches the outer
				// catch, which shows a dialog and returns false.
				out.close();
			}
			rv = true;
		}
		catch(Exception ex)
		{
			BOptionPane.showMessageDialog(null, ex.getLocalizedMessage(), getErrorMessageTitle(), JOptionPane.ERROR_MESSAGE);
		}
		
		return rv;
	}
	
	private String getPropertiesFileName()
	{
		// The relative name resolves against the working directory on the first call and is cached
		// in m_File.
		if (m_File == null)
			m_File = new File(PROPERTIES_FILE);
		
		return m_File.getAbsolutePath();
	}
	
	private final void setDefaults()
	{
		// Applies only when the path separator is '/' and the mrj.version system property is
		// unset.
		if (File.separatorChar == '/' && System.getProperty("mrj.version") == null)
		{
			// This is unix, we can set defaults
			
			for(int i = 0; i < DEFAULT_UNIX_APPLICATIONS.length; i++)
			{
				String type = Integer.toString(i);
				// Fills only absent keys, so a path the user configured is kept.
				if (!m_Properties.containsKey(type))
				{
					m_Properties.setProperty(type, getEncodedStringRep(DEFAULT_UNIX_APPLICATIONS[i]));
				}
			}
			
			// On such systems the file is rewritten on every initialize, even when nothing was
			// added.
			if (!saveProperties(m_Properties))
			{
				System.err.println("Failed to save Application Helpers File!");
			}
		}
	}
}
