/*
 * Holds the settings of the JoBit dialog, reads them from a job ticket and writes them back, and
 * gathers the one-bit TIFF separations of the input files into a SeparationElementCollection.
 * load() first positions the ticket at the common step to read the input file list and fills the
 * vendor lists from the format views, then moves to the JoBit step of this instance for the
 * dialog's own values. reload() repeats only that second part, on the ticket and instance it is
 * given. loadParams either takes the separation lists straight from the ticket or builds them by
 * inspecting the input files, then re-applies user edits stored earlier. saveParams writes the
 * values back and splits the collection into CMYK and spot lists, while dialog code reads and
 * changes the values through the getters and setters in between.
 */
package com.obnetia.brisque.javaFE.operations.jobItDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.jni.jobitUtils.MyJoBitUtilsIF;
import com.obnetia.brisque.common.jni.jobitUtils.OneJoBitFormat;
import com.obnetia.brisque.common.jni.jobitUtils.SepSemInfo;
import com.obnetia.brisque.common.jni.versAFUtils.MyVersAFUtilsIF;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

/**
 * This class contains all the parameters set in JobIt application dialog.
 * The class contains the constructors and the set/get parameter methods.
 */

public class JobItParams implements ParamsInterface, JobItDefinitions
{
	
	// these parameres will be saved into the ticket.
	//Integer parameters
	private int tiffConventionType;
	private boolean useSpotDB;
	private boolean useSpotShortNames;
	private boolean deleteOrigTiff;
	private boolean overwriteOutput;
	/**
	 * A value of 1 means waiting for a number of separations, as isNumberOfSepsSelected tests; its
	 * setter stores 2 for the other choice.
	 */
	private int hfWaitingType;
	private int hfWaitingSepNum;
	private int hfWaitingMinutes;
	/**
	 * Starts true and is cleared only in loadParams, when separations come from the ticket or from
	 * a non-empty input file list; while it is true, saveParams writes no separation lists.
	 */
	private boolean isTemplateMode = true;

	//String parameters
	private String vendorName;
	private String libraryName;
	private String jobFileName;
	private String outputFilePath;
	
	
	private String [] cmykFilesList;
	private String [] spotFilesList;
	private String [] cmykSepsList;
	private String [] spotSepsList;
	private String [] cmykEquiv;
	
	//thise parameres just temp
	String [] inputFilesFullName;
	
    /**
     * Instance number of the JoBit step that load and saveParams position the ticket at.
     */
    private int appInstance;
	private BJobTicket bJobTicket;
	private BConnector bConnector;
    	
	/**
	 * Both are left null if either utility constructor throws; load checks jobItUtils before
	 * reading format views.
	 */
	private MyJoBitUtilsIF jobItUtils;
	private MyVersAFUtilsIF versUtils;
	
	//TO DO this vectors are temporary and has to be changed to more organized struct .
	private Vector formatViews = new Vector();
	
	/**
	 * Filled by both load paths and read by saveParams; reload clears it first so entries from the
	 * previous load are not kept.
	 */
	private SeparationElementCollection filesSepInfo = null;


	
	/**
	 * Constructor of object of class JobItParams
	 * 
	 * @param b_JobTicket - Brisque job ticket object
	 * @param utils - job ticket editor utilities
	 * @param app_Instance - application instance
	 */
	public JobItParams(BJobTicket b_JobTicket, JTEUtils utils, int app_Instance)
	{
		// Keeping utils makes loadCommonParams read the input files from the editor and lets
		// loadParams query the editor state.
		bJobTicket = b_JobTicket;
		bConnector=utils.getConnector();
		appInstance = app_Instance;
		jteUtils = utils;
		filesSepInfo = new SeparationElementCollection();
		try
		{
			// Both utility objects use the editor's connector; a failure in either one leaves both
			// null.
			jobItUtils = new MyJoBitUtilsIF(utils.getConnector());
			versUtils = new MyVersAFUtilsIF(utils.getConnector());
			
		}
		catch (Exception e)
		{
			System.err.println("JobItParams: Failed to create MyJoBitUtilsIF or MyVersAFUtilsIF object.");
			e.printStackTrace();
			jobItUtils = null;
			versUtils = null;
		}
		
		
	}
	
	/**
	 * Leaves jteUtils null, so the input files come from the ticket's JobTicketInputFiles list and
	 * the editor state counts as 0, which selects the file-scanning path of loadParams.
	 */
	public JobItParams(BJobTicket b_JobTicket, BConnector connector, int app_Instance)
	{
		bJobTicket = b_JobTicket;
		bConnector=connector;
		appInstance = app_Instance;
		filesSepInfo = new SeparationElementCollection();
		try
		{
			jobItUtils = new MyJoBitUtilsIF(connector);
			versUtils = new MyVersAFUtilsIF(connector);
		}
		catch (Exception e)
		{
			System.err.println("JobItParams: Failed to create MyJoBitUtilsIF or MyVersAFUtilsIF object.");
			e.printStackTrace();
			jobItUtils = null;
			versUtils = null;
		}
		
	}
	
	/**
	 * This method loads all the parameters from job ticket
	 */
	public void load()
	{
		// The input file list sits in the common step's dialog parameter set, so the ticket is
		// positioned there first; inputFilesFullName must be set before loadParams reads it.
		bJobTicket.setToStep("JobTicketCommonAppl", 0);
		bJobTicket.setToChild("PrmSet", "JobTicketCommonDialog",false);
		

		
		loadCommonParams(bJobTicket.getAttrHandler());
		if (jobItUtils!=null)
		{
			// Each format view supplies a display name and a format name at the same index, which
			// replace the fixed lists returned by the vendor getters.
			jobItUtils.getAllFormatViews(formatViews);
			vendorsList = new String[formatViews.size ()];
			vendorsFormatList = new String[formatViews.size ()];
			for (int i=0;i<formatViews.size ();i++)
			{
				vendorsList[i] = ((OneJoBitFormat)formatViews.get(i)).m_formatView;
				vendorsFormatList[i] = ((OneJoBitFormat)formatViews.get(i)).m_formatName;
			}
		}
		// The handler still points at the common step, so it is moved to this instance's JoBit
		// step before loadParams reads from it.
		bJobTicket.setToStep("JoBit", appInstance);
		bJobTicket.setToChild("PrmSet", "JoBit_dlg",false);
		
		loadParams(bJobTicket.getAttrHandler());
	
	}
	/**
	 * The given ticket and instance serve only this read; saveParams still writes to the ticket
	 * and instance given at construction, and the input file list is not reread, so the scan uses
	 * the files from the last load.
	 */
	public void reload(BJobTicket bjt, int appInst)
	{        
         filesSepInfo.collection.clear();
         bjt.setToStep("JoBit", appInst);
		 bjt.setToChild("PrmSet", "JoBit_dlg",false);
			
		 loadParams(bjt.getAttrHandler());
	}
	
	/**
	 * This method save all the parameters to job ticket
	 */
	public void save()
	{
			saveParams();
	}
		
	/*
	 * This method loads the input files list from the job ticket editor,
	 * or from the job ticket when no editor is available.
	 */
	private void loadCommonParams(JTAttrHandler attrHandler)
	{
		 	if (jteUtils!=null)
		 		inputFilesFullName = jteUtils.getInputFiles();
		 	else
		 		inputFilesFullName = attrHandler.getList("JobTicketInputFiles", false);
	}

	/*
	 * This method loads application parameters from job ticket 
	 * locally accessable.
	 */
	private void loadParams(JTAttrHandler attrHandler)
	{
		// saveParams writes these same keys, so each name here must match its counterpart there.
		tiffConventionType = attrHandler.getValidInt("TiffConventionType", 0, false);
		vendorName = attrHandler.getText("VendorName", false);
		useSpotDB = attrHandler.getBoolean("UseSpotDB", false);
		useSpotShortNames = attrHandler.getBoolean("UseShortSpotNames", false);
		libraryName = attrHandler.getText("SpotDBGroup", false);
		//Spot library dialogs requires an instance of SpotLibrariesInfo class option dialog.
		if (spotLibInfo==null)
		 spotLibInfo = new SpotLibrariesInfo(bConnector,libraryName);
		deleteOrigTiff = attrHandler.getBoolean("DeleteOriginal", false);
		
		overwriteOutput = attrHandler.getBoolean("OverwriteOutJob", false);
		
		jobFileName = attrHandler.getText("DestName", false);
		// status() reports on the last get, so a missing DestName gives an empty string rather
		// than whatever getText returned.
		if (attrHandler.status() != 0)
			jobFileName = "";
		
		outputFilePath = attrHandler.getText("DestDir", false);
		if (attrHandler.status() != 0)
			outputFilePath = "";
			
		hfWaitingType = attrHandler.getValidInt("HfWaitingType", 0, false);
		
		hfWaitingMinutes = attrHandler.getValidInt("HfWaitingTimeout", 0, false);
		// A missing timeout becomes 1 minute, and below a missing separation count becomes 4.
		if (attrHandler.status() != 0 )
			hfWaitingMinutes = 1;
		
		hfWaitingSepNum = attrHandler.getValidInt("HfWaitingForSepsNumber", 0, false);
		if (attrHandler.status() != 0)
			hfWaitingSepNum = 4;
		
		
		// Without an editor the state stays 0, which never matches 4 or 5.
		int currentState = 0;
		if (jteUtils!=null)
			currentState = jteUtils.getJTEState();
		// States 5 and 4 mean the separation info is taken from the job ticket (QM mode)
		if (currentState == 5 ||
			currentState == 4)
		{
			isTemplateMode = false;
			String [] cmykFilesList = attrHandler.getList("CmykFilesList", false);
			String [] cmykSepsList = attrHandler.getList("CmykSepNamesList", false);
			if (attrHandler.status() != 0 || 
					cmykFilesList == null || cmykSepsList == null)
			{
				System.err.println("JobItParams: Failed to load CMYK files info from JT");
			}
			else
			{
				// File names and separation names are paired by index, and the loop length follows
				// the file list.
				for (int i=0;i<cmykFilesList.length;i++)
				{
					filesSepInfo.addFile(cmykFilesList[i] , cmykSepsList [i]);
				}
			}
			
			// Spots
			String [] spotFilesList = attrHandler.getList("SpotFilesList", false);
			String [] spotSepsList = attrHandler.getList("SpotSepNamesList", false);
			String[] spotCMYKList = attrHandler.getList("SpotCmykEquivList", false);
			if (attrHandler.status() != 0 ||
				spotFilesList == null || spotSepsList == null)
			{
				System.err.println("JobItParams: Failed to load Spots files info from JT");
			}
			else
			{
				for (int i=0;i<spotFilesList.length;i++)
				{
					// Spot entries also carry a CMYK equivalence string at the same index, which
					// SeparationElement.setCMYK(String) parses token by token, setting any
					// component not named in it to 0.
					filesSepInfo.addFile(spotFilesList[i] , spotSepsList [i], spotCMYKList[i]);
				}
			}
			
			System.out.println("Current Mode is QM. Received from JT seps:");
			System.out.println(filesSepInfo.toString ());

		}
		else
		{
			//Collect the 1-bit tiff separations of the current input files.
			if (inputFilesFullName != null && inputFilesFullName.length > 0)
			{
				isTemplateMode = false;
				ArrayList elementsList;
				//1-bit tiffs are added directly, other files are scanned for contained 1-bit tiffs.
				for (int i=0;i<inputFilesFullName.length;i++)
				{
					// Other inputs are opened through versUtils, and its type decides the path: 0
					// walks each page, 1 scans the loaded file directly, and any other type adds
					// nothing.
					if (!jobItUtils.isOneBitTiff(inputFilesFullName[i]))
					{
						versUtils.loadNewAssign(inputFilesFullName[i]);
						if (versUtils.getStatus()!=0)
						{
							System.err.println("JobItParams. Failed to load info for "+inputFilesFullName[i]);
							// A file that fails to load is skipped and the scan goes on with the
							// next input.
							continue;
						}
						if (versUtils.getCurrentAFtype() == 0)
						{
							//In case of multipage we have to check all pages 
							elementsList = new ArrayList();
							versUtils.getAllPagesNameList(false,elementsList);
							for (int j=0;j<elementsList.size (); j++)
							{
								 // Loading a page replaces the current assignment, so
								 // addPage2Collection then reads that page's contained elements.
								 versUtils.loadNewAssign((String)elementsList.get (j));
								if (versUtils.getStatus()!=0)
								{
									System.err.println("JobItParams. Failed to load info for "+(String)elementsList.get (j));
									continue;
								}
								else
								{
									addPage2Collection();
								}
							} 
						}
						else
						if (versUtils.getCurrentAFtype() == 1)
						{
							addPage2Collection();
						}
					}
					else
					{
						// A one-bit TIFF input is itself a separation and is added without
						// scanning.
						addFile2Collection(inputFilesFullName[i]);
					}
				}
			}
			
			// if dialog was opened not for firs time the CMYK equivalents
			// needs to be restored.
			boolean wasOpened = attrHandler.getBoolean ("JoBitDlgWasOpened", false);
			
			// saveParams writes this flag only when it stores separation lists, so it marks that
			// user edits from an earlier session are in the ticket.
			if (attrHandler.status() == 0 &&
				wasOpened)
			{
				System.out.println ("JoBitParams: Open dialog not for the first time");
				String [] cmykFilesList = attrHandler.getList("CmykFilesList", false);
				if (attrHandler.status()==0)
				{
					String [] cmykSepsList = attrHandler.getList("CmykSepNamesList", false);
					for (int i=0;i<cmykFilesList.length;i++)
					{
						// Earlier edits are matched by full file name; stored files no longer
						// among the scanned separations are ignored, and new files keep the
						// semantics read from them.
						int index = filesSepInfo.indexOf (cmykFilesList[i]);
						if (index >= 0)
						{
							filesSepInfo.setSepName (index, cmykSepsList [i]);
						}
					}
				}
				
				String [] spotFilesList = attrHandler.getList("SpotFilesList", false);
				if (attrHandler.status()==0)
				{
					String [] spotSepsList = attrHandler.getList("SpotSepNamesList", false);
					String [] spotCMYKList = attrHandler.getList("SpotCmykEquivList", false);
					for (int i=0;i<spotFilesList.length;i++)
					{
						int index = filesSepInfo.indexOf (spotFilesList[i]);
						if (index >= 0)
						{
							filesSepInfo.setSepName (index, spotSepsList [i]);
							filesSepInfo.setCMYK (index, spotCMYKList [i]);
						}
					}
				}
			}
			
			System.out.println(filesSepInfo.toString ());
		}
	}	

	/**
	 * Reads the elements of whatever versUtils has loaded at the moment and keeps only the one-bit
	 * TIFFs, so the caller must load the file or page first.
	 */
	private void addPage2Collection()
	{
		ArrayList elementsList = new ArrayList();
		versUtils.getContainedElementsList(false,elementsList);
		for (int j=0;j<elementsList.size (); j++)
		{
			if (jobItUtils.isOneBitTiff ((String)elementsList.get (j)))
			{
				addFile2Collection((String)elementsList.get (j));
			}
		}
	}
	/**
	 * jobItUtils fills sepInfo with the file's separation semantic, and its separation name and
	 * CMYK equivalence go into the collection with the file.
	 */
	private void addFile2Collection(String file2parse)
	{
			SepSemInfo sepInfo= new SepSemInfo();
			jobItUtils.getSepSemantic(file2parse,sepInfo);
			filesSepInfo.addFile(file2parse , sepInfo.m_sepName, sepInfo.m_cmykEquiv);
			System.out.println (sepInfo.m_strEquiv);
	}
	
	/*
	 * This method save application specific parameters to the job ticket
	 */
	private void saveParams()
	{
		
		// Writes to the step and instance given at construction, not to any ticket passed to
		// reload.
		bJobTicket.setToStep("JoBit", appInstance);
		bJobTicket.setToChild("PrmSet", "JoBit_dlg",false);
		
		JTAttrHandler attrHandler = bJobTicket.getAttrHandler();
		
		attrHandler.setValidInt("TiffConventionType", tiffConventionType, 0, false);
		attrHandler.setText("VendorName", vendorName, false);
		attrHandler.setBoolean("UseSpotDB", useSpotDB, false);
		attrHandler.setBoolean("UseShortSpotNames", useSpotShortNames, false);
		attrHandler.setText ("SpotDBGroup", libraryName, false);
		attrHandler.setBoolean("DeleteOriginal", deleteOrigTiff, false);
		attrHandler.setBoolean("OverwriteOutJob", overwriteOutput, false);
		attrHandler.setText("DestName", jobFileName, false);
		attrHandler.setText("DestDir", outputFilePath, false);
		attrHandler.setValidInt("HfWaitingType", hfWaitingType, 0, false);
		attrHandler.setValidInt("HfWaitingForSepsNumber", hfWaitingSepNum, 0, false);
		attrHandler.setValidInt("HfWaitingTimeout", hfWaitingMinutes, 0, false);
		
		//The collected CMYK / spot information is written to JT only
		//when not in template mode and there are separations.
		if (!isTemplateMode && filesSepInfo != null && filesSepInfo.getSize () !=0)
		{
				// The CMYK count sizes the CMYK arrays and the remaining elements are spots; for
				// example, 6 elements with 4 CMYK give 4 CMYK slots and 2 spot slots. This relies
				// on getCMYKFilesNumber counting the same elements for which isCMYK() returns
				// true.
				int cmykNumber = filesSepInfo.getCMYKFilesNumber ();
				int spotNumber = filesSepInfo.getSize () - cmykNumber;
				String [] cmykFiles = new String[cmykNumber];
				String [] spotFiles = new String[spotNumber];
				String [] cmykSeps = new String[cmykNumber];
				String [] spotSeps = new String[spotNumber];
				String [] spotEquiv = new String[spotNumber]; 
				int cmykCtr = 0;
				int spotCtr = 0;
				SeparationElement currElement = null;
				for (int i=0; i < filesSepInfo.getSize ();i++)
				{
					currElement = filesSepInfo.getElement (i);
					if (currElement.isCMYK ())
					{
						cmykFiles[cmykCtr] = currElement.getFullFileName ();
						cmykSeps[cmykCtr] = currElement.getSepName ();
						cmykCtr ++;
					}
					else
					{
						spotFiles[spotCtr] = currElement.getFullFileName ();
						spotSeps[spotCtr] = currElement.getSepName ();
						// Spots store their equivalence in the string form that loadParams later
						// parses back.
						spotEquiv[spotCtr] = currElement.getCMYKEquivString ();
						spotCtr ++;
					}
				}
				attrHandler.setList("CmykFilesList", cmykFiles, false);
				attrHandler.setList("CmykSepNamesList", cmykSeps, false);
				attrHandler.setList ("SpotFilesList", spotFiles, false);
				attrHandler.setList ("SpotSepNamesList", spotSeps, false);
				attrHandler.setList ("SpotCmykEquivList", spotEquiv, false);
				// Set here so the next load knows to restore these edits over the freshly scanned
				// semantics.
				attrHandler.setBoolean ("JoBitDlgWasOpened", true, false);
		}
	}
	
	//Set Get
	public boolean isTiffConventionVendor()
			{ return tiffConventionType == 0; }
	/**
	 * True stores the vendor convention as 0 and false stores 2, so only 0 reads back as vendor.
	 */
	public void isTiffConventionVendor(boolean isVendor)
			{ tiffConventionType = isVendor ? 0 : 2; }		
	
	public String getVendorName() { return vendorName; }
	 	public void setVendorName(String name) { vendorName = name; }
	
	public boolean getUseSpotDB() { return useSpotDB; }
		public void setUseSpotDB(boolean use) { useSpotDB = use; }
		
	public boolean getUseSpotShortNames() { return useSpotShortNames; }
		public void setUseSpotShortNames(boolean use) { useSpotShortNames = use; }
		
	
	 	public String getSpotLibrary() { return libraryName; }
	 	public void setSpotLibrary(String library) { libraryName = library;  }
		
	public boolean getDeleteOrgTiff() { return deleteOrigTiff; }
		public void setDeleteOrgTiff(boolean delete) { deleteOrigTiff = delete; }
		
	public boolean getOverwriteOutput() { return overwriteOutput; }
		public void setOverwriteOutput(boolean overwrite) { overwriteOutput = overwrite; }
		
			
	public String getJobFileName() { return jobFileName; }
	public String getOutputFilePath() {return outputFilePath;}
	
	public void setJobFileName (String fileName) {jobFileName = fileName;}
	public void setOutputFilePath (String filePath) {outputFilePath = filePath;}
				
	/**
	 * Only 1 counts as waiting for a number of separations, so 0 read from a ticket without the
	 * key reads as false here.
	 */
	public boolean isNumberOfSepsSelected() { return hfWaitingType == 1; }
		public void isNumberOfSepsSelected(boolean isSepNumber)
				{ hfWaitingType = isSepNumber ? 1 : 2; }
				
	public int getNumberOfSeps() { return hfWaitingSepNum; }
		public void setNumberOfSeps(int seps) { hfWaitingSepNum = seps; }
	
	public int getNumberOfMin() { return hfWaitingMinutes; }
		public void setNumberOfMin(int minutes) { hfWaitingMinutes = minutes; }
	
	public BConnector getServer () { return bConnector; }
		
	public boolean isTemplateMode () { return isTemplateMode; }
	
	/**
	 * Callers get this same instance each time, so changes one of them makes are seen by later
	 * callers.
	 */
	Properties fileInfo = new Properties();

	public Properties getFileInfo () { return fileInfo; }
	
	/**
	 * Filled by load from the format views; the getters below fall back to fixed lists when load
	 * has not set them.
	 */
	String [] vendorsList = null;
	String[] vendorsFormatList = null;
	/**
	 * Created once, in the first loadParams, with the library name read at that time.
	 */
	SpotLibrariesInfo spotLibInfo = null;
	public String[] getVendorsList ()
	{
		if (vendorsList==null)
		{
			vendorsList = new String[5];
			vendorsList[0]="Vendor1";
			vendorsList[1]="Vendor2";
			vendorsList[2]="Vendor3";
			vendorsList[3]="Vendor4";
			vendorsList[4]="Vendor5";
		}
		return vendorsList;
	}
	
	public String[] getVendorsFormatList ()
	{
		if (vendorsFormatList==null)
		{
			vendorsFormatList = new String[5];
			vendorsFormatList[0]="VendorFormat1";
			vendorsFormatList[1]="VendorFormat2";
			vendorsFormatList[2]="VendorFormat3";
			vendorsFormatList[3]="VendorFormat4";
			vendorsFormatList[4]="VendorFormat5";
		}
		return vendorsFormatList;
	}

	public MyJoBitUtilsIF getJobItUtils()
	{
		return jobItUtils;
	}
	
	public SeparationElementCollection getFilesSepsInfo()
	{
		return filesSepInfo;
	}
	
	/**
	 * True only when the spot library info exists and returns a library list.
	 */
	public boolean isSpotLibraryInstalled()
	{
		if (spotLibInfo==null || spotLibInfo.getSpotLibrariesList ()==null)
			return false;
		return true;
	}
	/**
	 * When spotLibInfo has a list it is returned; otherwise the result is null.
	 */
	public String [] getSpotLibrariesList()
	{
		if (spotLibInfo==null || spotLibInfo.getSpotLibrariesList ()==null)
		{
			String [] spotLibrariesList = new String[3];
			spotLibrariesList[0] = "Library1";
			spotLibrariesList[1] = "Library2";
			spotLibrariesList[2] = "Library3";
		} 
		else
		{
			return spotLibInfo.getSpotLibrariesList ();
		}
		return null;
	}
	

	/**
	 * Set only by the editor constructor; when it is null, loadParams takes the input files from
	 * the ticket and uses state 0.
	 */
	JTEUtils jteUtils;



}
