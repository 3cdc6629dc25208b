/*
 * Chooses the preview dialog's starting mode, loads and saves its params, and runs input-file and
 * preference parsing as a command sent through a connector. The constructor sets currentState from
 * the client type and the ticket, then loads the params. parse builds or reuses one
 * BCmdParseInputFile, executes it, and hands the results to the params.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BCmdParseInputFile;

import java.util.Properties;

public class PSPreviewLogic {

	PSPreviewParams previewParams;
	
	String firstInputFileFullName = null;
	
	//0: template, 1: single input file (JTE), 2: QManager
	//this variable will define the initial user interface
	public int currentState = 0;
	
	private BCmdParseInputFile parseInfo = null;
	
	/**
	 * With JTEUtils, state is 1 when there is exactly one input file, and becomes 2 when the JTE
	 * state is 4 or 5, overriding 1. For example, one file with JTE state 4 gives 2. With
	 * BConnector, state is 1 when the ticket lists exactly one input file. Load errors are
	 * printed, not thrown.
	 */
	public PSPreviewLogic(BJobTicket bJobTicket, Object obj, int appInstance){

		JTEUtils  jteUtils = null;
		
		if (obj instanceof JTEUtils) { //checks if the client is JTE
			jteUtils = (JTEUtils) obj;
			jteUtils.getConnector();
			int status = jteUtils.getJTEState();

			//checks if there is only one input file.
			if (jteUtils.getInputFiles().length == 1) {
				currentState = 1;	
			}
			
			firstInputFileFullName = createInputFileName(bJobTicket);
		
			if(status == 5 ||	status == 4) {
				currentState = 2;		
			}
			
			previewParams = new PSPreviewParams(bJobTicket, jteUtils, appInstance, currentState);			
		}
		
		else if (obj instanceof BConnector) {
			
			firstInputFileFullName = createInputFileName(bJobTicket);
			if(firstInputFileFullName.equals("") == false){
				currentState = 1;
			}
			BConnector bConnector = (BConnector) obj;			
			previewParams = new PSPreviewParams(bJobTicket, bConnector, appInstance, currentState);
		}
		
		System.out.println("current state - " + ((currentState == 1) ? ("JTE " + firstInputFileFullName) : ((currentState == 0) ? "Template" : "QManager")));
		
		try{
			previewParams.load();
		}
		catch(Exception e) {
			System.out.println("Failed to load RIP params");
			e.printStackTrace();
		}
	}

	/**
	 * The first call creates the command with the file name and no password. Later calls reuse it,
	 * set its flags to parse the file but not the preferences, and add PDF_Password, so a retry
	 * parses again with the password. On the first call the file is not parsed in state 0, or in
	 * state 2 when parse info already exists.
	 */
	public boolean parse(String password) {

		System.out.println("RIPLogic: enter parse method ");
		boolean	parseInputFileFlag = false;
		boolean	parsePreferencesFlag = true;
		
		if(currentState == 1) { //there is only one input file
			parseInputFileFlag = true;
		}
		else if(currentState == 2 && previewParams.ifParseInfoExists() == false) {
			parseInputFileFlag = true;
		}
		
		if(parseInfo == null){
			Properties properties = new Properties();
			properties.setProperty("InputFileName", firstInputFileFullName);
			
			parseInfo = new BCmdParseInputFile(properties, parseInputFileFlag, parsePreferencesFlag);
		}
		else
		{
			parsePreferencesFlag = false;
			parseInfo.setParseFlags(true, parsePreferencesFlag);
			parseInfo.updateInputParams("PDF_Password", password);
		}
	
		 return parseInputFileAndPreferences(parseInputFileFlag, parsePreferencesFlag, previewParams.hiResParams.hiResParams.getConnector());
	}

	private boolean parseInputFileAndPreferences(boolean parseInputFileFlag, boolean parsePreferencesFlag, BConnector connector)
	{
		boolean noErrIND = true;
		try	{
			// The object returned by execute replaces parseInfo, so later retries reuse the
			// returned command.
			parseInfo = (BCmdParseInputFile) connector.execute(parseInfo, "JTE");
	
			if(parsePreferencesFlag)
			{
				Properties preferencesProp = new Properties();
				preferencesProp = parseInfo.getPreferenceInfo();
				if (preferencesProp.size() != 0) 
				{
					previewParams.takeOutputSystemRIPPreference(preferencesProp);
				}
			}	
	
			if(parseInputFileFlag)
			{
				System.out.println("PSPreviewLogic: InputFileParse was executed");
				Properties myproperties = new Properties();
				myproperties = parseInfo.getParsingResults();
	
				if(myproperties.size() != 0)
				{
					String status = myproperties.getProperty("PDFstatus");
					// A PDFstatus of "1" makes the method return false and skips copying the
					// results. Exceptions are printed and leave the result true.
					if(status != null) 		
						if (status.equals("1")) //wrong password for pdf file
							noErrIND = false;
	
					if (noErrIND){
						System.out.println("PSPreviewLogic: takeout file properties ");
						previewParams.takeOutputParseParams(myproperties);
					}	
				}
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}		
		return noErrIND;
	}
	
	public void saveParams() {
		try {
			previewParams.save();
		}
		catch(Exception e) {
			System.out.println("Failed to save PSPreview params");
			e.printStackTrace();
			throw new RuntimeException(e);
		}		
	}
	
	/**
	 * Reads JobTicketInputFiles from instance 0 of JobTicketCommonAppl, whatever appInstance is.
	 * Returns the single entry, or "" when there are zero or several files, and leaves the
	 * ticket's position moved.
	 */
	private String createInputFileName(BJobTicket tempTicket) {
	
		tempTicket.setToStep("JobTicketCommonAppl", 0);
		tempTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);
		String [] inputFiles = tempTicket.getAttrHandler().getList("JobTicketInputFiles", false);
		if (inputFiles != null && inputFiles.length == 1) {
			return inputFiles[0];
		}
		else {
			return "";
		}
	}
}
