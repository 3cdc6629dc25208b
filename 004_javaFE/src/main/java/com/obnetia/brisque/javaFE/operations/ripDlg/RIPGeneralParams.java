package com.obnetia.brisque.javaFE.operations.ripDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BServices;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.operationUtils;
import com.obnetia.brisque.javaFE.resources.colorsets.ColorSetsCollection;

import java.io.File;
import java.util.ArrayList;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * this class hold all general RIP parameters
 */
public class RIPGeneralParams extends CommonGeneralParams
{
	
	/***********************************************************************
	 * private members of RIP operation
	 ***********************************************************************/

	// parameters
	// bb & size
	private double offsetH_orig; 	// just default
	private double offsetW_orig; 	// just default
	private double sizeH_orig; // just default
	private double sizeW_orig; // just default
	
	
	// Special
	private boolean EPSLRS = false;
	private int EPSLRS_Value;
	private String EPSLRS_Path;
	
	// Resolution
	private boolean keepBlank = false;
	private boolean jobPerPage = false;
	private String OutputType;
	private double CTResH;
	private double CTResW;
	private String CTType;
	private double LWResH;
	private double LWResW;
	private String LWType;
	private boolean halfResLW = false;

	// current maximal CT and LW resolutions
	private int currentMaxCTRes;
	private int currentMaxLWRes;
	
	// Output Specific
	private boolean useRatioRes = false;
	private int ratioResValue;
	
	// Output Generic
	private String jobName = "";
	private String jobPath = "";
	private boolean overwriteOutput = false;

	// Common
	private int pagesToRip = 0;
	private String pagesRange;
	private String inputFileName; // the name of the full file name that we need to rip
	
	//description
	private boolean directorExists = false;
	private boolean isExposeStepExists = false;
	
	private boolean isJapanStation = false;
	private boolean isColorAdvanced = false;
	private boolean isColorLicense = false;
	private String outputProfile = "";
	private String colorSetName = "";

	ColorSetsCollection ripColorParams; 
	private boolean ignoreInProfile = true;
	
	private String convertRGB2menu = "RGBToCMY";
	private double blackMax;
	private double startCMY;
	private double UCRfactor;	
	private int blackMaxColorUnit = 6;
	private int startCMYColorUnit = 6;
	private int UCRfactorColorUnit = 6;
	private int inputFileType = 2;
	private boolean isTheSameInput = false;

	
	/***********************************************************************
	 * public methods
	 ***********************************************************************/

	//constructor
	public RIPGeneralParams(BJobTicket bjobTicket_, BConnector connector_, int app_Instance, int state, 
							String inputFullFileName)
	{
		super(bjobTicket_, connector_, app_Instance, state);
		this.inputFileName = inputFullFileName;
		
		try
		{
			// Failure leaves ripColorParams null, so getColorSetsNames and getOutputProfiles then
			// return null instead of lists.
			ripColorParams = new ColorSetsCollection(connector_); 
		}
		catch (Exception ex)
		{
			System.err.println(ex.getMessage());
			ex.printStackTrace();
			ripColorParams = null;
		}
		
		try
		{
			// If the check fails, isColorLicense stays false and construction still succeeds.
			isColorLicense = BServices.checkLicensedOption(connector_, 44); 
		}
		catch (Exception ex)
		{
			System.err.println("RIPGeneralParams: Failed to check Color_Management license");
			ex.printStackTrace(System.err);
		}
		
	} // end of RIPGeneralParams
	
	
	private String createNewName()
	{
		String outputName = "";
		
		// inputFileName is dereferenced here, so the constructor argument must not be null.
		if (inputFileName.equals("")) {
			return outputName;
		}
		
		File inputFile = new File (inputFileName);
		outputName = inputFile.getName();
		
		// delete the extension
		int extIndex = outputName.lastIndexOf(".");
		
		// A leading dot (index 0) is not treated as an extension, so ".profile" keeps its full
		// name.
		if (extIndex > 0) {
			outputName = outputName.substring(0, extIndex);
		}
		
		return outputName;
	}
	
	/**
	 * Assigns data that needed to be parsed - menu selected
	 */
	public void fillInputParseParams(Properties inParams)
	{
		inParams.setProperty("PDF_PagesList_SL", getPagesRange());
		inParams.setProperty("PDF_PagesToConvert_TFI", 
							 Integer.toString(getPagesToRip()));
		
	} // end of fillInputParseParams
	
	/**
	 * Assigns current maximal resolution according to the current system
	 */
	public void takeOutputSystemRIPPreference(Properties outParams)
	{
		super.takeOutputSystemRIPPreference(outParams);
		
		// Defaults of 32 and 500 apply when the system omits max_ct or max_lw. A non-numeric value
		// throws NumberFormatException.
		currentMaxCTRes = Integer.parseInt(outParams.getProperty("max_ct", 
													Integer.toString(32)));
		
		currentMaxLWRes = Integer.parseInt(outParams.getProperty("max_lw", 
													Integer.toString(500)));
		// A missing hasKanji defaults to "1", so the station counts as Japanese unless the system
		// says otherwise.
		isJapanStation = (outParams.getProperty("hasKanji", "1").equals("1"));
		
	} // end of takeOutputSystemRIPPreference
	

	/***********************************************************************
	 * load methods
	 ***********************************************************************/
	
	/**
	 * Load dialog parameters from Job ticket
	 */
	protected void loadDialogParams(JTAttrHandler attrHandler)
	{
		keepBlank  = attrHandler.getBoolean("TB_BlankPages", false);
		jobPerPage = attrHandler.getBoolean("TB_JobPerPage", false);
		
		EPSLRS = attrHandler.getBoolean("TB_EPSPagePreview", false);
		
		String tmpStr = attrHandler.getText("OM_EPS_LRS", false);
		EPSLRS_Value = 0;
		// Stored text is mapped back to its index in EPS_LRS_VALUES_JT. Missing or unknown text
		// falls back to index 0.
		for (int i=0; i<RIPDefinitions.EPS_LRS_VALUES_JT.length; i++) {
			if (RIPDefinitions.EPS_LRS_VALUES_JT[i].equals(tmpStr)) {
				EPSLRS_Value = i;
				break;
			}
		} // for
		EPSLRS_Path = attrHandler.getText("TF_EPS_LRS_PATH", false);	
		
		CTResH = attrHandler.getValidFloat("CTResH", 
		attrHandler.getValidUnit("CTResH", false), false);
		CTResW = attrHandler.getValidFloat("CTResW", 
		attrHandler.getValidUnit("CTResW", false), false);
		CTType = attrHandler.getText("CTTypeOptionMenu1", false);
		
		LWResH = attrHandler.getValidFloat("LWResH", 
		attrHandler.getValidUnit("LWResH", false), false);
		LWResW = attrHandler.getValidFloat("LWResW", 
		attrHandler.getValidUnit("LWResW", false), false);

		LWType = attrHandler.getText("LWTypeOptionMenu", false);
		halfResLW = attrHandler.getBoolean("TB_LWHalfRes", false);
		OutputType = attrHandler.getText("CTTypeOptionMenu", false);

		overwriteOutput = attrHandler.getBoolean("TB_Overwrite", false);
		jobPath = attrHandler.getText("TF_DesOutput", false);

		useRatioRes = attrHandler.getBoolean("TB_USE_RATIO_RES", false);
		// status() reports on the getBoolean call just before it, so this check must directly
		// follow the read it guards.
		if (attrHandler.status() != 0) {
			// fall back to default if missing
			useRatioRes = false;
		}
		// The fallback of 3 applies only when the attribute is missing, not when it holds -1.
		ratioResValue = attrHandler.getValidInt("OM_RATIO_RES", -1, false);
		if (attrHandler.status() != 0) {
			// fall back to default if missing
			ratioResValue = 3;
		}
		
		colorSetName = attrHandler.getText("TF_ColorSetName", false);
		outputProfile = attrHandler.getText("TF_OutputProfile", false);
		ignoreInProfile = attrHandler.getBoolean("TB_Ignore_Input_Profile", false);
		convertRGB2menu = attrHandler.getText("cmykOptionMenu", false);
		
		blackMaxColorUnit = attrHandler.getValidUnit("BlackMax", false);
		blackMax = attrHandler.getValidFloat("BlackMax", blackMaxColorUnit, false);
		
		startCMYColorUnit = attrHandler.getValidUnit("CMYStart", false);
		startCMY = attrHandler.getValidFloat("CMYStart", startCMYColorUnit, false);
		
		UCRfactorColorUnit = attrHandler.getValidUnit("UCRFactor", false);
		UCRfactor = attrHandler.getValidFloat("UCRFactor", UCRfactorColorUnit, false);
		
		isColorAdvanced = attrHandler.getBoolean("TB_ColorAdvanced", false);
		if (attrHandler.status() != 0) {
			// avoid any problem
			isColorAdvanced = false;
		}

		//if in output step, start get the output name and path
		if (currentState == 2) {
			jobName = attrHandler.getText("TF_FileOutput", false);
		}
		
		// in case it is input step just override it
		if (currentState == 0) 
		{
			// In the input step there is no file yet, so any stored output name is discarded.
			// inputFileType -1 marks the type as unknown.
			jobName = "";
			inputFileType = -1;
			
		} // if
		else //not before input step
		{
			
			String origInput = attrHandler.getText("TF_ORIGINAL_INPUT", false); 
			// The job name is kept only when this input path equals the one stored by save() in
			// state 1. A missing attribute (status() != 0) or a different path makes a new name
			// from the file name.
			if (attrHandler.status() == 0 &&
				 this.inputFileName.equals(origInput)) // the input is the same
			{
				isTheSameInput = true;
			}
			
			// if it is different then override the job name
			if (!isTheSameInput) {
				// createNewName strips folder and last extension, e.g. "/jobs/brochure.v2.pdf"
				// gives "brochure.v2". An empty inputFileName gives "".
				jobName = createNewName();	
			} // if != inputFileFullName
			else {
				// it is the same, assume that output was already created
				jobName = attrHandler.getText("TF_FileOutput", false);
			}
			
			// These are the bounding box values as loaded by the base class. save() writes them
			// back as the *_Original attributes only in state 1.
			offsetH_orig = getOffsetH(); // just default
			offsetW_orig = getOffsetW(); // just default
			sizeH_orig = getSizeH(); // just default
			sizeW_orig = getSizeW(); // just default
			
			
		} // else
		
		// remove the stored original input name once it was read
		attrHandler.getText("TF_ORIGINAL_INPUT", false);
		if (attrHandler.status() == 0) {
			attrHandler.deleteAttr("TF_ORIGINAL_INPUT");
		}
		
		
	} // loadDialogParams

	/**
	 * Load common parameters from Job ticket
	 */
	protected void loadCommonParams(JTAttrHandler attrHandler)
	{
		pagesToRip = attrHandler.getValidInt("PDF_PagesToConvert_TFI", 0, false);
		String[] pages2ConvertList = new String[0];
		// Only mode 4 carries an explicit page list. Any other mode leaves pagesRange as "".
		if (pagesToRip == 4) 
			pages2ConvertList = attrHandler.getList("PDF_PagesList_SL", false);

		StringBuffer pagesRangeBuf = new StringBuffer();
		for (int i=0; i<pages2ConvertList.length; i++) {
			pagesRangeBuf.append(pages2ConvertList[i]);
			pagesRangeBuf.append(",");
		}
		
		// Drops the trailing comma, so ["1","3-5"] becomes "1,3-5". An empty list stays "".
		if (pagesRangeBuf.length() != 0)
			pagesRangeBuf.deleteCharAt(pagesRangeBuf.length()-1);
		this.pagesRange = pagesRangeBuf.toString();

		// only if the input file is the same as before
		if (ifParseInfoExists() && ifTheInputFileIsSame() && 
			currentState == 1)
		{
			loadBBParams(attrHandler);
		}
	} // loadCommonParams
	
	/**
	 * Load description parameters from Job ticket
	 */
	protected void loadDescriptionParams(JTAttrHandler attrHandler)
	{							
		//a DFE process GUID means a director exists
		attrHandler.getText("DFEProcessGUID",false);
		if (attrHandler.status()==0)
			directorExists = true;
		
	} // loadDescriptionParams
	

	/**
	 * this method loads parameters from bbobTicket 
	 * and pass it to the dialog
	 * @throws Exception
	 */
	public void load() throws Exception
	{
		try
		{
			// RIP specific - GUI stuff
			m_bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInstance);
			// Each section's handler is fetched after moving to its node, so load order must match
			// the node order.
			m_bJobTicket.setToChild("PrmSet",
					"DLGpsrip", false);

			loadDialogParams(m_bJobTicket.getAttrHandler());

			// common dialog stuff
			m_bJobTicket
					.setToStep("JobTicketCommonAppl", 0);
			m_bJobTicket.setToChild("PrmSet",
					"JobTicketCommonDialog", false);
			
			loadFromParams();
			loadCommonParams(m_bJobTicket.getAttrHandler());

			// description stuff
			m_bJobTicket.setToStep(
					"JobTicketDescriptionAppl", 0);
			m_bJobTicket.setToChild("PrmSet",
					"JobTicketDescriptionDialog", false);
			loadDescriptionParams(m_bJobTicket.getAttrHandler());
			
			// back to root
			m_bJobTicket.setToRoot();
			
			// check whether an expose step exists
			if (m_bJobTicket.doesStepExist("expose", appInstance) || 
				m_bJobTicket.doesStepExist("plateExp", appInstance))
				isExposeStepExists = true;
		} catch (Exception generalException)
		{
			generalException.printStackTrace();
			// Every failure is reported as UnsupportedOperationException, and the original cause
			// is only printed.
			throw new UnsupportedOperationException
					(" load() RIP params failed");
		} // catch
	} // end of load

	
	public void reload(BJobTicket bJobTicket, int appInst)
	{
		try
		{
			// Cleared before loading, since loadDialogParams only ever sets the flag to true.
			isTheSameInput = false;
			
			// RIP specific - GUI stuff
			bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInst);
			bJobTicket.setToChild("PrmSet",
					"DLGpsrip", false);

			loadDialogParams(bJobTicket.getAttrHandler());

			// common dialog stuff
			bJobTicket.setToStep("JobTicketCommonAppl", 0);
			bJobTicket.setToChild("PrmSet",
					"JobTicketCommonDialog", false);
			
			// Unlike load(), reload reads from the given ticket and marks parse info as present,
			// so bounding box values can load in state 1.
			loadFromParams(bJobTicket.getAttrHandler());
			loadCommonParams(bJobTicket.getAttrHandler());
			setParseInfoExistsFlag(true);

			// description stuff
			bJobTicket.setToStep(
					"JobTicketDescriptionAppl", 0);
			bJobTicket.setToChild("PrmSet",
					"JobTicketDescriptionDialog", false);
			loadDescriptionParams(bJobTicket.getAttrHandler());
		} 
		catch (Exception generalException)
		{
			generalException.printStackTrace();
			System.err.println("RIPGeneralParams: Failed to reload");
		}
	} // reload
	
	/***********************************************************************
	 * save methods
	 ***********************************************************************/

	/**
	 * this method saves the parameters to the job ticket
	 * @throws Exception
	 */
	public void save() throws Exception
	{
		try
		{
			// RIP specific - GUI stuff
			m_bJobTicket.setToStep(RIPLogic.OPERATION_NAME, appInstance);
			m_bJobTicket.setToChild("PrmSet",
					"DLGpsrip", false);

			save2params();
			JTAttrHandler attrHandler = m_bJobTicket.getAttrHandler();
			
			if (currentState == 1) {
				//save old values
				attrHandler.setValidFloat("OffsetH_Original", 
					offsetH_orig, 0, false);
				attrHandler.setValidFloat("OffsetW_Original", 
					offsetW_orig, 0, false);
				attrHandler.setValidFloat("SizeH_Original", 
					sizeH_orig, 0, false);
				attrHandler.setValidFloat("SizeW_Original", 
					sizeW_orig, 0, false);
			} // if
			
			attrHandler.setBoolean("TB_BlankPages", keepBlank, false);

			attrHandler.setBoolean("TB_JobPerPage", jobPerPage, false);

			attrHandler.setBoolean("TB_EPSPagePreview", EPSLRS, false);
			// Out-of-range indices are not written, so the previously stored menu text stays in
			// the ticket.
			if ((EPSLRS_Value >= 0) && 
				(EPSLRS_Value < RIPDefinitions.EPS_LRS_VALUES_JT.length)) {
				attrHandler.setText("OM_EPS_LRS", 
					RIPDefinitions.EPS_LRS_VALUES_JT[EPSLRS_Value], false);
			}
			attrHandler.setText("TF_EPS_LRS_PATH", EPSLRS_Path, false);

			attrHandler.setText("CTTypeOptionMenu", 
				OutputType, false);

			// Set max and min values of width and length of all 
			// resolution sections (for validation purposes)

			attrHandler.setValidFloat("CTResH", CTResH, 0, false);
			// Bounds 1 to 999 are stored for all four resolution fields. CTResH's value is written
			// before them and the others after, and both orders are used.
			attrHandler.setValidMax("CTResH", 
				                    999.0, 10, false);
			attrHandler.setValidMax("CTResW", 
									999.0, 10, false);
			attrHandler.setValidMax("LWResH", 
									999.0, 10, false);
			attrHandler.setValidMax("LWResW", 
									999.0, 10, false);
			attrHandler.setValidMin("CTResH", 
									1.0, 10, false);
			attrHandler.setValidMin("CTResW", 
									1.0, 10, false);
			attrHandler.setValidMin("LWResH", 
									1.0, 10, false);
			attrHandler.setValidMin("LWResW", 
									1.0, 10, false);
			

			attrHandler.setValidFloat("CTResW", CTResW, 0, false);
			attrHandler.setText("CTTypeOptionMenu1", CTType, false);

			attrHandler.setValidFloat("LWResH", LWResH, 0, false);
			attrHandler.setValidFloat("LWResW", LWResW, 0, false);
			attrHandler.setText("LWTypeOptionMenu", LWType, false);
			
			attrHandler.setText("TF_FileOutput", jobName, false);
			attrHandler.setText("TF_DesOutput", jobPath, false);
			if (jobPath.length()!=0) {
				attrHandler.setBoolean("TB_JobPath", true, false);
			}
			
			// Stores the path that loadDialogParams compares against on the next load to decide
			// whether the input is the same.
			if (inputFileName != null &&
				inputFileName.length() != 0 &&
				currentState == 1) 
			{
				attrHandler.setText("TF_ORIGINAL_INPUT", 
					this.inputFileName, false);
			}

			attrHandler.setBoolean("TB_Overwrite", overwriteOutput, false);
			attrHandler.setBoolean("TB_LWHalfRes", halfResLW, false);
			
			attrHandler.setBoolean("TB_USE_RATIO_RES", useRatioRes, false);
			attrHandler.setValidInt("OM_RATIO_RES", ratioResValue, 
					-1, false);
			
			attrHandler.setText("TF_ColorSetName", colorSetName, false);
			attrHandler.setText("TF_OutputProfile", outputProfile, false);
			attrHandler.setBoolean("TB_Ignore_Input_Profile", ignoreInProfile, false);
			attrHandler.setText("cmykOptionMenu", convertRGB2menu, false);
			
			attrHandler.setValidFloat("BlackMax", blackMax, 
					blackMaxColorUnit, false);
			attrHandler.setValidFloat("CMYStart", startCMY, 
					startCMYColorUnit, false);
			attrHandler.setValidFloat("UCRFactor", UCRfactor, 
					UCRfactorColorUnit, false);
			
			attrHandler.setBoolean("TB_ColorAdvanced", isColorAdvanced, false);

			
			// common dialog stuff
			m_bJobTicket
					.setToStep("JobTicketCommonAppl", 0);
			m_bJobTicket.setToChild("PrmSet",
					"JobTicketCommonDialog", false);
			
			// save2params() runs again after moving to the common dialog node, so base class
			// values go to that node as well.
			save2params();
			attrHandler.setValidInt("PDF_PagesToConvert_TFI", pagesToRip, 0, false);
			String[] pages2ConvertList = new String[0];
			if (pagesToRip == 4) {
				// Splits pagesRange on commas, so "1,3-5" is stored as ["1","3-5"]. Empty tokens
				// are skipped, and pagesRange must not be null in mode 4.
				StringTokenizer tk = new StringTokenizer(pagesRange, ",");
				int tokensCount = tk.countTokens();
				pages2ConvertList = new String[tokensCount];
				for (int i=0; i<tokensCount; i++) {
					pages2ConvertList[i] = tk.nextToken();
				}
				attrHandler.setList("PDF_PagesList_SL", pages2ConvertList, false);
			}
			else attrHandler.setList("PDF_PagesList_SL", pages2ConvertList, false);
			
			//new pfc info will overwrite old pfc
			if (ifParseInfoExists() &&
				currentState == 1)
			{
				attrHandler.setBoolean("pfcBeenHere", ifParseInfoExists(), false);
				
				// A page count of 0 is not written, so an earlier count stays in the ticket.
				if (pageNumber != 0)
					attrHandler.setText("LB_NumPages", 
										Integer.toString(pageNumber), false);
				
				attrHandler.setValidFloat("LB_BBox_Offset_H", getBB_OffsetH(), 
						attrHandler.getValidUnit("OffsetH", false), false);
				attrHandler.setValidFloat("LB_BBox_Offset_W", getBB_OffsetW(), 
						attrHandler.getValidUnit("OffsetW", false), false);
				attrHandler.setValidFloat("LB_BBox_Size_H", getBB_SizeH(), 
						attrHandler.getValidUnit("SizeH", false), false);
				attrHandler.setValidFloat("LB_BBox_Size_W", getBB_SizeW(), 
						attrHandler.getValidUnit("SizeW", false), false);
				
			} // if parse exists
			// Back in the input step, stored parse results describe a file that may change, so
			// they are removed.
			if (currentState == 0 &&
				ifParseInfoExists())
			{
				attrHandler.deleteAttr("pfcBeenHere");
				attrHandler.deleteAttr("LB_NumPages");
				attrHandler.deleteAttr("LB_Creator_Value");
				attrHandler.deleteAttr("Spot_nums");
				attrHandler.deleteAttr("LB_Composite");
				attrHandler.deleteAttr("LB_BBox_Offset_H");
				attrHandler.deleteAttr("LB_BBox_Offset_W");
				attrHandler.deleteAttr("LB_BBox_Size_H");
				attrHandler.deleteAttr("LB_BBox_Size_W");
				attrHandler.deleteAttr("LB_NumPages");
			}
			
		} // try
		catch (Exception generalException)
		{
			throw new UnsupportedOperationException
					("Method save() not yet implemented.");
		} // catch
	} // end of save
	
	/***********************************************************************
	 * getters and setters methods
	 ***********************************************************************/

	public final boolean getEPSLRS()
	{
		return EPSLRS;
	} // end of getEPSLRS
	
	public final void setEPSLRS(boolean value)
	{
		EPSLRS = value;
	} // end of setEPSLRS
	
	public final int getEPSLRS_Value()
	{
		return EPSLRS_Value;
	} // end of getEPSLRS_Value

	public final void setEPSLRS_Value(int value)
	{
		EPSLRS_Value = value;
	} // end of setEPSLRS_Value

	public final String getEPSLRSPath()
	{
		return EPSLRS_Path;
	} // end of getEPSLRSPath
	
	public final void setEPSLRSPath(String path)
	{
		EPSLRS_Path = path;
	} // end of setEPSLRSPath

	public final boolean getKeepBlank()
	{
		return keepBlank;
	} // end of getKeepBlank

	public final void setKeepBlank(boolean value)
	{
		keepBlank = value;
	} // end of setKeepBlank

	public final boolean getJobPerPage()
	{
		return jobPerPage;
	} // end of getJobPerPage

	public final void setJobPerPage(boolean value)
	{
		jobPerPage = value;
	} // end of setJobPerPage
	
	public final double getCTResH()
	{
		return CTResH;
	} // end of getCTResH
	
	public final void setCTResH(double value)
	{
		CTResH = value;
	} // end of setCTResH

	public final double getCTResW()
	{
		return CTResW;
	} // end of getCTResW
	
	public final void setCTResW(double value)
	{
		CTResW = value;
	} // end of setCTResW

	public final String getCTType()
	{
		return CTType;
	} // end of getCTType
	
	public final void setCTType(String value)
	{
		CTType = value;
	} // end of setCTType

	public final double getLWResH()
	{
		return LWResH;
	} // end of getLWResH
	
	public final void setLWResH(double value)
	{
		LWResH = value;
	} // end of setLWResH

	public final double getLWResW()
	{
		return LWResW;
	} // end of getLWResW
	
	public final void setLWResW(double value)
	{
		LWResW = value;
	} // end of setLWResW
	
	public final String getLWType()
	{
		return LWType;
	} // end of getLWType

	public final void setLWType(String value)
	{
		LWType = value;
	} // end of setLWType

	public final String getOutputType()
	{
		return OutputType;
	} // end of getOutputType

	public final void setOutputType(String value)
	{
		OutputType= value;
	} // end of setOutputType

	public final String getJobName()
	{
		return jobName;
	} // end of getJobName
	
	public final void setJobName(String value)
	{
		jobName = value;

	} // end of setJobName

	public final String getJobPath()
	{
		return jobPath;
	} // end of getJobPath

	public final void setJobPath(String value)
	{
		jobPath = value;
	} // end of setJobPath

	public final boolean getOverwriteOut()
	{
		return overwriteOutput;
	} // end of getOverwriteOut
	
	public final void setOverwriteOut(boolean value)
	{
		overwriteOutput = value;
	} // end of setOverwriteOut

	public final boolean getHalfResLW()
	{
		return halfResLW;
	} // end of getHalfResLW
	
	public final void setHalfResLW(boolean value)
	{
		halfResLW = value;
	} // end of setHalfResLW
	
	public final int getCurrentMaxCT()
	{
		return currentMaxCTRes;
	} // end of getCurrentMaxCT

	public final int getCurrentMaxLW()
	{
		return currentMaxLWRes;
	} // end of getCurrentMaxLW
	
	public final int getPagesToRip()
	{
		return pagesToRip;
	} // end of getPagesToRip
	
	public final void setPagesToRip(int value)
	{
		pagesToRip = value;
	} // end of setPagesToRip
	
	public final String getPagesRange()
	{
		return pagesRange;
	} // end of getPagesRange
	
	public final void setPagesRange(String range)
	{
		pagesRange = range;
	} // end of setPagesRange
	
	public final boolean ifDirectorExists() {
		return directorExists;
	}
	
	/**
	 * Get color set names
	 */
	public ArrayList getColorSetsNames()
	{
		// Null means the color sets collection could not be built in the constructor.
		if (ripColorParams==null) return null;
		return ripColorParams.getColorSetNames();
	} // end of getColorSetsNames
	
	/**
	 * Get colorSetsCollection object
	 */
	public ColorSetsCollection getColorSetCollection()
	{
		return ripColorParams;
	} // end of getColorSetCollection
	
	/**
	 * Get selected color set name
	 */
	public final String getColorSet()
	{
		return colorSetName;
	} // end of getColorSet
	
	/**
	 * Set selected color set name
	 */
	public final void setColorSet(String value)
	{
		colorSetName = value;
	} // end of setColorSet

	/**
	 * Get output profiles collection list
	 */
	public ArrayList getOutputProfiles()
	{
		if (ripColorParams == null) return null;
		return ripColorParams.getOutputProfilesNames();
	} // end of getOutputProfiles
	
	/**
	 * Get output profile
	 */
	public final String getOutputProfile()
	{
		return outputProfile;
	} // end of getOutputProfile
	
	/**
	 * Set output profile
	 */
	public final void setOutputProfile(String value)
	{
		outputProfile = value;
	} // end of setOutputProfile

	/**
	 * Get ignore Input profile
	 */
	public final boolean getIgnoreInputProfile()
	{
		return ignoreInProfile;
	} // end of getIgnoreInputProfile
	
	/**
	 * Set ignore Input profile
	 */
	public final void setIgnoreInputProfile(boolean value)
	{
		ignoreInProfile = value;
	} // end of setIgnoreInputProfile

	/**
	 * Get RGB to CMYK conversion algorithm
	 */
	public final String getConvertRGB()
	{
		return convertRGB2menu;
	} // end of getConvertRGB
	
	/**
	 * Set RGB to CMYK conversion algorithm
	 */
	public final void setConvertRGB(String value)
	{
		convertRGB2menu = value;
	} // end of setConvertRGB
	
	public final double getBlackMax()
	{
		// convert from the stored unit to the station's color space
		if (getCurrentColorSpace() != blackMaxColorUnit) {
			return operationUtils.convertColorSystem(
				blackMaxColorUnit, getCurrentColorSpace(), blackMax);
		}
		
		return blackMax;
	} // end of getBlackMax
	
	public final void setBlackMax(double value)
	{
		blackMax = value;
		
		// convert back to the stored unit
		if (getCurrentColorSpace() != blackMaxColorUnit) {
			blackMax = operationUtils.convertColorSystem(
				getCurrentColorSpace(), blackMaxColorUnit, blackMax);
		}
	} // end of setBlackMax
	
	public final double getStartCMY()
	{
		// convert from the stored unit to the station's color space
		if (getCurrentColorSpace() != startCMYColorUnit) {
			return operationUtils.convertColorSystem(
					startCMYColorUnit, getCurrentColorSpace(), startCMY);
		}
		
		return startCMY;
	} // end of getStartCMY
	
	public final void setStartCMY(double value)
	{
		startCMY = value;
		
		// convert back to the stored unit
		if (getCurrentColorSpace() != startCMYColorUnit) {
			startCMY = operationUtils.convertColorSystem(
					getCurrentColorSpace(), startCMYColorUnit, startCMY);
		}
	} // end of setStartCMY
	
	public final double getUCRFactor()
	{
		// convert from the stored unit to the station's color space
		if (getCurrentColorSpace() != UCRfactorColorUnit) {
			return operationUtils.convertColorSystem(
				UCRfactorColorUnit, getCurrentColorSpace(), UCRfactor);
		}
		
		return UCRfactor;
	} // end of getUCRFactor
	
	public final void setUCRFactor(double value)
	{
		UCRfactor = value;
		
		// convert back to the stored unit
		if (getCurrentColorSpace() != UCRfactorColorUnit) {
			UCRfactor = operationUtils.convertColorSystem(
				getCurrentColorSpace(), UCRfactorColorUnit, UCRfactor);
		}
	} // end of setUCRFactor
	
	public final boolean isColorLicensed()
	{
		return isColorLicense;
	} // end of isColorLicensed

	public final boolean isExposeStepExists()
	{
		return isExposeStepExists;
	} // end of isExposeStepExists

	/**
	 * @param inputFileTypeSet the inputFileType to set
	 */
	public final void setInputFileType(int inputFileTypeSet) {
		this.inputFileType = inputFileTypeSet;
	} // end of setInputFileType

	/**
	 * @return the inputFileType
	 */
	public final int getInputFileType() {
		return inputFileType;
	} // end of getInputFileType

	/**
	 * @return the isTheSameInput
	 */
	public final boolean ifTheInputFileIsSame() {
		return isTheSameInput;
	} // end of ifTheInputFileIsSame

	public final boolean isColorAdvancedMode() {
		return isColorAdvanced;
	}
	
	/**
	 * Setter despite its name: it shares its name with the getter above and differs only by the
	 * parameter.
	 */
	public final void isColorAdvancedMode(boolean value) {
		isColorAdvanced = value;
	}

	public final boolean isJapanStation()
	{
		return isJapanStation;
	} // end of isJapanStation

	public final boolean getUseRatioRes()
	{
		return useRatioRes;
	} // end of getUseRatioRes

	public final void setUseRatioRes(boolean value)
	{
		useRatioRes = value;
	} // end of setUseRatioRes

	public final int getRatioResValue()
	{
		return ratioResValue;
	} // end of getRatioResValue

	public final void setRatioResValue(int value)
	{
		ratioResValue = value;
	} // end of setRatioResValue

	
	
	
} // end of RIPGeneralParams
