/*
 * A command that uses LoadFilesParsingLib to parse an input file described by inParseProperties,
 * to read system preferences, or both, as chosen by the two flags. The input properties are turned
 * into a string for the library, and its string results are turned back into Properties. Failures
 * are only logged, so the getters return empty Properties when nothing was parsed.
 */
package com.obnetia.brisque.javaFE.operations.common;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.FileInputStream;
import java.util.Properties;

public class BCmdParseInputFile implements ExecutionInterface
{
	private Properties inParseProperties;
	private Properties outParseProperties;
	private Properties outPrefProperties;
	boolean m_parseFileFlag;
	boolean m_parsePrefFlag;

	static final BLog classLog = new BLog(BCmdParseInputFile.class.getName());


	/**
	* Constructor
	*/
	public BCmdParseInputFile(Properties params, boolean _parseFileFlag, boolean _parsePrefFlag)
	{
		inParseProperties = params;
		m_parseFileFlag = _parseFileFlag;
		m_parsePrefFlag = _parsePrefFlag;
	}

	/**
	* main execution method of the command
	*/
	public void execute()
	{
		try
		{
			classLog.info("Enter Execute method ");
			LoadFilesParsingLib loadLibrary = new LoadFilesParsingLib();

			// The two flags are independent, so either step, both or neither can run; an exception
			// in the first step skips the second.
			if (m_parseFileFlag)
			{
				classLog.info("Before parsing input file ");
				String parseResults = loadLibrary.parseInputFile(BUtils.propertiesToString(inParseProperties));
				outParseProperties = BUtils.stringToProperties(parseResults);
				classLog.info("After parsing input file ");
			}

			if (m_parsePrefFlag)
			{
				classLog.info("Before parsing pref files ");
				String prefResults = loadLibrary.takeOutSystemPref();
				outPrefProperties = BUtils.stringToProperties(prefResults);
				classLog.info("After parsing pref files ");
			}

			classLog.info("Execute method successfully completed");
		}
		catch (Exception e)
		{
			classLog.error("execute method. ParseFile failed");
		}

	}
	/**
		* Loads the parsing results from a properties file.
		*/
	public void extcuteFromPropFile(String fileName)
	{
		try
		{
			// Fills only the parse results, straight from a properties file and without the
			// library, and leaves the preference info untouched.
			outParseProperties = BUtils.streamToProperties(new FileInputStream(fileName));
		}
		catch (Exception e)
		{
			classLog.error("execute method. ParseFile failed");
		}
	}

	public Properties getParsingResults()
	{
		// Creates an empty set on first use so that callers never receive null.
		if (outParseProperties == null)
			outParseProperties = new Properties();

		return outParseProperties;
	}
	public Properties getPreferenceInfo()
	{
		if (outPrefProperties == null)
			outPrefProperties = new Properties();

		return outPrefProperties;
	}

	public void setParseFlags(boolean  parseInput, boolean parsePref)
	{
		m_parseFileFlag = parseInput;
		m_parsePrefFlag = parsePref;
	}

	public void updateInputParams(String key, String value)
	{
		// Changes the input for the next execute, and needs the constructor to have received a
		// non-null Properties object.
		inParseProperties.setProperty(key, value);
	}
}
