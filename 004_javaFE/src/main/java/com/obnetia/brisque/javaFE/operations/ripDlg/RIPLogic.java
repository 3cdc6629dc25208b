/*
 * Builds the general, separations and others parameter groups for the RIP dialog and loads them in
 * that fixed order. It first works out the window state from the kind of connector object passed
 * in and from the job ticket's input file list. parse builds a BCmdParseInputFile on its first
 * call and reuses it afterwards. It runs that command through the connector and copies the
 * preference and parse results into each group. saveParams writes all three groups and rethrows
 * any failure unchecked.
 */
package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BCmdFileType;
import com.obnetia.brisque.javaFE.operations.common.BCmdParseInputFile;

import java.util.Properties;

public class RIPLogic {

	RIPGeneralParams		ripGeneralParams;
	RIPSeparationsParams	ripSeparationsParams;
	RIPOthersParams			ripOthersParams;
	/**
	 * The single input file path from the job ticket, or an empty string when the ticket lists
	 * zero or several files; it stays null if the connector argument is neither JTEUtils nor
	 * BConnector.
	 */
	String                  firstInputFileFullName = null;
	//
	// state of the app window
	// 0 - template
	// 1 - JTE
	// 2 - QManager
	// 
	public int   currentState = 0;

	/**
	 * Static, so each constructor call overwrites it for every instance: "PCFRip" when ifPCFRip is
	 * true, otherwise "psrip".
	 */
	public static String	OPERATION_NAME =	"psrip";

	//
	// Construct an instance of this class
	//
	public RIPLogic( BJobTicket bJobTicket, Object	JTE_utls_Connector, int appInstance, boolean ifPCFRip ) {
		
		BConnector bConnector = null;
		JTEUtils m_jteUtils = null;
		if (JTE_utls_Connector instanceof JTEUtils) {
			m_jteUtils = (JTEUtils) JTE_utls_Connector;
			bConnector = m_jteUtils.getConnector();
			int jteState = m_jteUtils.getJTEState();
			// One input file selects JTE state 1, but JTE state 4 or 5 then overrides it to
			// QManager state 2. For example, one file with jteState 5 gives currentState 2.
			if (m_jteUtils.getInputFiles().length == 1)
				currentState = 1;
			firstInputFileFullName = createInputFileName(bJobTicket);
			if (jteState == 5 || jteState == 4) {
				currentState = 2;
				}
			} 
		else if (JTE_utls_Connector instanceof BConnector) {
			firstInputFileFullName = createInputFileName(bJobTicket);
			// With a bare connector, state 1 is chosen only when the ticket names exactly one
			// input file; otherwise the state stays 0 (template).
			if (!firstInputFileFullName.equals("")) 
				currentState = 1;
			bConnector = (BConnector) JTE_utls_Connector;
			}

        System.out.println("Current state - " + 
           (currentState==1	
        		   ? 	"JTE "+firstInputFileFullName 
        		   :(currentState==0
        				   ?"Template"
        				   :"QManager")));
			
		if (ifPCFRip)
			OPERATION_NAME=	"PCFRip";
		else
			OPERATION_NAME =	"psrip";
		
		ripGeneralParams = 	new RIPGeneralParams( bJobTicket, bConnector, 
				appInstance, currentState, firstInputFileFullName );
		
		ripSeparationsParams = 	new RIPSeparationsParams( bJobTicket, bConnector,
				appInstance, currentState, firstInputFileFullName );
		
		if (m_jteUtils == null)
			ripOthersParams = 	new RIPOthersParams( bJobTicket, bConnector,
					appInstance, currentState, firstInputFileFullName );
		else
			ripOthersParams = 	new RIPOthersParams( bJobTicket, m_jteUtils,
				appInstance, currentState, firstInputFileFullName );

		try {
			ripGeneralParams.load();
			// Must come after ripGeneralParams.load, because the same-file answer comes from the
			// general group.
			ripSeparationsParams.ifInputIsTheSame(ripGeneralParams.ifTheInputFileIsSame());
			ripSeparationsParams.load();
			ripOthersParams.load();
		} catch (Exception e) {
			// Load failures are only printed, so the object is still built with whatever values
			// were set before the exception.
			System.out.println("Failed to load RIP params");
			e.printStackTrace();
		}
	}

	public boolean parse(String pdfPassword) {
		System.out.println("RIPLogic: enter parse method ");
		//Run parse command if require
		boolean parseInputFile = false;
		boolean parsePreferenceFile = true;

		//In JTE state, parse the input file if it is not the same as before
		if (currentState == 1 && !ripGeneralParams
				.ifTheInputFileIsSame())
			parseInputFile = true;
			//In QManager state, parse if no parse information was saved into JT
		else if (currentState == 2 && !ripGeneralParams.
				ifParseInfoExists())
			parseInputFile = true;

		//Create object to parse file and details from Preference file
		if (parseInfo == null) {
			// Only the first call takes this branch. It gathers input parameters from the general
			// and others groups plus the file name.
			Properties inParseParams = new Properties();

			ripGeneralParams.	fillInputParseParams(inParseParams);
			ripOthersParams.	fillInputParseParams(inParseParams);
			inParseParams.setProperty("InputFileName",  firstInputFileFullName);
			parseInfo = new BCmdParseInputFile(inParseParams,
					parseInputFile, parsePreferenceFile);
		} else {
			// Repeat calls skip preferences, force the command's own input-parse flag on and
			// update only the PDF password. Results are still read back only when the local
			// parseInputFile is true.
			parsePreferenceFile = false;
			parseInfo.setParseFlags(true, parsePreferenceFile);
			parseInfo.updateInputParams("PDF_Password", pdfPassword);
		}

		return parseInputFileAndPreferences(parseInputFile, 
				parsePreferenceFile, ripGeneralParams.m_bConnector);
	}

	private boolean parseInputFileAndPreferences(boolean parseInputFile,
		boolean parsePreferences, BConnector bConnector) {
		boolean status = true;

		try {
			// The command returned by the connector replaces parseInfo, so results are read from
			// the executed object.
			parseInfo = (BCmdParseInputFile)bConnector.execute(parseInfo, "JTE");
			System.out.println("RIPLogic: takeout preferences ");

			if (parsePreferences) {
				Properties prefParams  = new Properties();
					      prefParams = parseInfo.getPreferenceInfo();
						// An empty preference set leaves all groups unchanged.
						if (prefParams.size() != 0) {
							ripGeneralParams.	takeOutputSystemRIPPreference(prefParams);
							ripSeparationsParams.takeOutputSystemRIPPreference(prefParams);
							ripOthersParams.	takeOutputSystemRIPPreference(prefParams);
							}
			}

			if (parseInputFile) {
				System.out.println("RIPLogic: InputFileParse was executed");
				Properties parseParams = parseInfo.getParsingResults();
				
				if (parseParams.size() != 0) {
					String  statusPDF =  parseParams.getProperty("PDFstatus");
					// A PDFstatus of "1" makes parse return false and skips copying results and
					// setting the parse-info flag.
					if ( statusPDF != null  && statusPDF.equals("1") ) 
						status = false;
						
					if ( status ) {
						System.out.println ( "RIPLogic: takeout file properties " );
						ripGeneralParams.	takeOutputParseParams(parseParams);
						ripSeparationsParams.takeOutputParseParams(parseParams);
						ripOthersParams.	takeOutputParseParams(parseParams);
	
						ripGeneralParams.	setParseInfoExistsFlag(true);
						} 
					} 
				else { 
					// When parsing returned no results, the file type decides the input type: 0
					// for "PCFgen", otherwise -1.
					if ( checkInputFileType (firstInputFileFullName,  bConnector, 
					       "PCFgen") ) 
						ripGeneralParams.	setInputFileType(0);
					else
						ripGeneralParams.	setInputFileType(-1);
					} 
				}
		} catch (Exception e) {
			// Exceptions are only printed, and status keeps its value so far: true unless
			// PDFstatus was "1".
			e.printStackTrace();
		}
	    return status;
		}


	// 
	// Return true if the type of given inputFileName file equals checkWith
	// else return false	
	//
	public static boolean checkInputFileType(String inputFileName,  BConnector conn, String checkWith) {
		BCmdFileType ftyper = new BCmdFileType(inputFileName);
		try {
			ftyper = (BCmdFileType)conn .execute(ftyper, "JTE");
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println("RIPLogic: Failed to execute BCmdFileType " );
		}
		// If execute threw, the status and type are read from the unexecuted local command.
		int status = ftyper.getStatus();

		// Any nonzero status counts as no match.
		if ( status != 0) {
			System.out.print ( "RIPLogic: Error to get Input File Type:" );
			System.out.println(status );
			return false;
			}

		String ftype = ftyper.getFileType();
		if (ftype.equals(checkWith))
			return true;
		else
			return false;
	}	
	
	public void reload( BJobTicket bJobTicket, int instance ) {
		ripGeneralParams.	reload(bJobTicket, instance);
		// Same ordering rule as in the constructor: the general group must be reloaded first.
		ripSeparationsParams.ifInputIsTheSame(ripGeneralParams.ifTheInputFileIsSame());
		ripSeparationsParams.reload(bJobTicket, instance);
		ripOthersParams.	reload(bJobTicket, instance);
	}

	public void saveParams() {
		try {
			ripGeneralParams.			save();
			ripSeparationsParams.		save();	
			ripOthersParams.			save();
		} catch (Exception e) {
			System.out.println("Failed to save RIP params");
			e.printStackTrace();
			throw new RuntimeException(e);
		}
	}

	private String createInputFileName(BJobTicket bJobTicket) {
		// Set to appropriate step and child to load parameters
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog", false);

		String [] inputFilesWithPath = bJobTicket.getAttrHandler().getList(
				"JobTicketInputFiles", false);
		if (inputFilesWithPath != null && inputFilesWithPath.length == 1)
			return inputFilesWithPath [0];
		else
			return "";
	}
	
	private BCmdParseInputFile parseInfo = null;
}
