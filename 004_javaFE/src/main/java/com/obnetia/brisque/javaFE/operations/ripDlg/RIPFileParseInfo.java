package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.shared.ExecutionInterface;

import java.io.FileInputStream;
import java.util.Properties;

public class RIPFileParseInfo implements ExecutionInterface {
	
	// ParseFile Result string (Includes all information to display)
	private Properties outParseProperties = new Properties();
	// System preference variables
	private Properties outPrefProperties = new Properties();

	private String password;
	private String pagesRange;
	private String pages2convert;
	private String inFile;
	
	boolean parseFileFlag;

    /**
     *  Native call that returns the system preferences
     *	Return:
     *		String
     */
	public native String takeOutSystemPref();

    /**
     *  Native call that parses the input file
     *	Return:
     *		String
     */
	public native String parseInputFile(String inFile, String password, String pagesRange, String pages2convert);
	
	/**
	   * Constructor
	   * @param jtProperties Properties from Job ticket
	   */
	public RIPFileParseInfo(Properties jtProperties, boolean _parseFileFlag) {
		this.password = jtProperties.getProperty("PDF_Password");
		this.pagesRange = jtProperties.getProperty("PDF_PagesList_SL");
		this.pages2convert = jtProperties.getProperty("PDF_PagesToConvert_TFI");
		this.inFile = jtProperties.getProperty("JobTicketInputFiles");
		this.parseFileFlag = _parseFileFlag;
	}
	
	/**
	 * FetchingInfoFile Execute method
	 */
	public void execute() {
		try {
	        System.out.println("Inside of ExecuteMethod");
	        // The native library is loaded on every call, before any native method is used.
	        System.loadLibrary("ParseFileJNIDLL");
	        System.out.println("Successfully load library");
			// Without the flag, only system preferences are fetched and the parse results stay as
			// they were.
			if (parseFileFlag) {
				// Parse the input file
				String parseResults = parseInputFile(inFile, password, pagesRange, pages2convert);
				// Convert string in to properties
				outParseProperties = BUtils.stringToProperties(parseResults);
			}
			// System variables
			String preferenceInfo = takeOutSystemPref();
			outPrefProperties = BUtils.stringToProperties(preferenceInfo);
	      } catch (Exception e) {
	    	  System.err.println("RIPFileParseInfo:  execute method. ParseFile failed");
	      }
	}
	
	/**
	 * Read parse results from a properties file
	 */
	public void extcuteFromPropFile(String fileName) {
		try {
			// The stream is not closed here.
			outParseProperties = BUtils.streamToProperties(new FileInputStream(fileName));
	      } catch (Exception e) {
	    	  System.err.println("RIPFileParseInfo:  execute method. ParseFile failed");
	      }
	}
	
	/**
	 * Get Parse Results
	 */
	public Properties getParsingResults() {
		return this.outParseProperties;
	}

	/**
	 * Get Pref Info
	 */
	public Properties getPreferenceInfo() {
		return this.outPrefProperties;
	}
}
