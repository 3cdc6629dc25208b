/*
 * Holds the settings of a PDF preflight-check step and moves them between the job ticket and a
 * dialog. load() points the ticket at the "pfc" step's "DLGpfc" parameter set and reads the fields
 * through loadParams; it then reads the job data directory from the description step. save()
 * writes the fields back through saveParams. loadParams asks the connector to parse the single
 * input file for its page count, and derives output and report names from the input name when the
 * ticket leaves them blank. The input paths and queue-manager flag should be set before load() or
 * reload(), because loadParams reads them.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.common.util.DirEntry;
import com.obnetia.brisque.javaFE.appclient.BFileSystemAdapter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.connector.shared.ParamsInterface;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.BCmdParseInputFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Properties;

public class PFCPDFParams  implements ParamsInterface
{

	/* common DP fields */
    private BJobTicket bJobTicket;
    
    /**
     * Instance number of the "pfc" step; every setToStep("pfc", ...) call and the step-params
     * lookup use it.
     */
    private int appInstance;

    /* private fields */
    private String profileFileName;

    private String actionFileName;

    private boolean checkCompleteDocument;

    private int checkPagesFrom;

    private int checkPagesTo;
    
    private String pageRange;

    private boolean checkHiRes;

    private boolean createOutputFilePDF;

    private boolean overwriteOutputFile;

    private boolean changeOutputPath;

    private boolean overwriteReportFile;

    private boolean changeReportPath;

    private String outputFileName;

    private String outputFilePath;

    private String reportFileName;

    private String reportFilePath;
    
    /**
     * Cache filled on the first successful getFullReportPath call; nothing in this class clears it
     * afterwards.
     */
    private String fullReportPath="";

    /**
     * Holds one entry of PFCJTFieldNames.showResults: index 0 stands for "ReportYes", index 2 for
     * "ReportNo", index 1 for any other ticket value.
     */
    private String saveReportState;

    private String showResultsState;

    /**
     * Together with ifAlwaysShow this encodes OM_ShowPDFReport: both true is "Yes", create only is
     * "On_Error", and create false is "No".
     */
    private boolean ifCreateReport;
    
    private boolean ifAlwaysShow;

    /**
     * Data directory read from the description step; empty when that read reports a nonzero
     * status.
     */
    private String currentDir="";

    private String ProfileAction;

    /**
     * Page count of the single input file, or 0 when parsing fails or returns nothing.
     */
    private int numpages;

    int m_name = 0;

    int m_ext = 0;

    private boolean resultsExisting;

    /**
     * Starts as one empty name, so the single-input checks pass until setInputFilesPaths supplies
     * real paths.
     */
    private String [] inputFileName = { "" };

    /**
     * Input files recorded in the ticket for this step; they are preferred over inputFileName in
     * queue-manager mode.
     */
    private String [] stepParamsInputFiles = { "" };
    
    private ArrayList profileList= new ArrayList();
    
    private ArrayList actionsList=new ArrayList();

    private BConnector bConnector;

    JTEUtils jteUtils;

    private boolean isQManagerMode=false;
    
    /**
     * bJobTicket and appInstance must be assigned before getStepParamsFileNames, which reads both.
     */
    public PFCPDFParams(BJobTicket b_JobTicket, JTEUtils utils, int app_Instance) {
    	bJobTicket=b_JobTicket;
    	appInstance = app_Instance;
    	getStepParamsFileNames();
        bConnector = utils.getConnector();
        jteUtils=utils;
      	
    }

    /**
     * This constructor leaves jteUtils unset, so getFullReportPath's call on it goes to its catch
     * block.
     */
    public PFCPDFParams(BJobTicket b_JobTicket, BConnector connector, int app_Instance) {
     	bJobTicket=b_JobTicket;
    	appInstance = app_Instance;
    	getStepParamsFileNames();
    	bConnector = connector;
    }
    
    public void load() {

    	// The ticket is a cursor: the step and child must be selected before getAttrHandler reads
    	// the right parameter set.
    	bJobTicket.setToStep("pfc", appInstance);
    	bJobTicket.setToChild("PrmSet", "DLGpfc", false);
    	loadParams(bJobTicket.getAttrHandler());
    	
    	// Moves the ticket to instance 0 of the description step. The ticket stays there, so
    	// saveParams selects the pfc step again itself.
    	bJobTicket.setToStep("JobTicketDescriptionAppl", 0);
    	bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
    	currentDir = bJobTicket.getAttrHandler().getText("JobTicketDataFilePath", false);
    	// A nonzero status means the data path could not be read, so any partial text is
    	// discarded.
    	if (bJobTicket.status()!=0) {
    		currentDir="";
    	}
    }
    
    /**
     * Reads only the pfc parameters from another ticket and instance; currentDir and this object's
     * own ticket position are left as they were.
     */
    public void reload(BJobTicket bjt, int appInst) {
    	bjt.setToStep("pfc", appInst);
    	bjt.setToChild("PrmSet", "DLGpfc", false);
        loadParams(bjt.getAttrHandler());
    }
    
    /**
     * Any failure while writing is printed and swallowed, so callers get no signal that the ticket
     * was left partly updated.
     */
    public void save() {
    	try{
    		saveParams();
    	}catch(Exception ex){
    		System.out.println("error saving params in PreFlightCheck");
    		ex.printStackTrace();
    	}
    }
    
    /**
     * Only the ".prf" type is handled; any other type leaves the list unchanged. Files from
     * Profiles and from Profiles/Default are merged without removing duplicates, then sorted.
     */
    private void createProfilesOrActionsList(ArrayList profOrActList, String type){
    	BFileSystemAdapter fsa=new BFileSystemAdapter(bConnector);
        // A non-null property set is taken as proof that the server answered.
        if (fsa.getSystemProperties()!=null) System.out.println("connect to the "+bConnector.getHostName()+" successfully");
        DirEntry[] dir = new DirEntry[0];
        DirEntry[] dirDef = new DirEntry[0];
        if(type.equals(".prf")){
        	String path="/eltezo/version/SharedItems/CreoPreflight/Profiles";
        	String defPath="/eltezo/version/SharedItems/CreoPreflight/Profiles/Default";
    		if (fsa.exists(path)){
    			dir=fsa.readDir(path);
    		}
    		
    		if (fsa.exists(defPath)){
    			dirDef=fsa.readDir(defPath);
    		}
    		int count=dir.length;
    		System.out.println(path+" contains "+count+" entries ");
    		String tmp="";
    		if(count!=0){
    		for(int i=0; i<count; i++){
    			// Directories become "", which fails the extension test below.
    			if(!dir[i].isDirectory())tmp=dir[i].getName();
    			else tmp="";
    			// An index above 0 requires at least one character before the extension, so a bare
    			// ".prf" is skipped. The match is the last occurrence anywhere in the name, not
    			// only at its end.
    			if(tmp.lastIndexOf(type)>0){
    				profOrActList.add(tmp);
    			}
    		}
    		}
    		count=dirDef.length;
    		if(count!=0){
    		for(int i=0; i<count; i++){
    			if(!dirDef[i].isDirectory())tmp=dirDef[i].getName();
    			else tmp="";
    			if(tmp.lastIndexOf(type)>0){
    				profOrActList.add(tmp);
    			}
    		}
    		}
    		Collections.sort(profOrActList);
        }
    }

    private void getStepParamsFileNames() {
    	stepParamsInputFiles = bJobTicket.getStepParams("pfc", appInstance);
        
    }
    
    /**
     * Derives a name only when there is exactly one input file; otherwise it returns "". In
     * queue-manager mode with one step-param file, that file is used instead of inputFileName.
     */
    private String createNewName(String out_rep) {

        String outputName="";
        if (inputFileName.length == 1) {
        	if (isQManagerMode && stepParamsInputFiles!=null && stepParamsInputFiles.length == 1) {
        		outputName = changeName2Extended(stepParamsInputFiles[0], out_rep);
        }
        	else {
        		outputName = changeName2Extended(inputFileName[0], out_rep);
			}
        }
        
		return outputName;
    }
    
    
    // inserts the suffix before a trailing ".pdf"/".PDF", or appends it if there is none
    public static String changeName2Extended(String fileName, String extension) {
    	// Only the last path element is kept. For example, "/jobs/Ad.pdf" with "_out" gives
    	// "Ad_out.pdf".
    	File bf=new File(fileName);
        String outputName = bf.getName();
        // The lowercase form is checked first. Because the last occurrence is used, "a.pdf.bak"
        // with "_rep" gives "a_rep.pdf.bak".
        int exti=outputName.lastIndexOf(".pdf");
        if(exti<=0) exti=outputName.lastIndexOf(".PDF");
        
        // An index of 0, as in ".pdf", counts as no extension, so ".pdf" with "_rep" becomes
        // ".pdf_rep".
        if (exti <= 0)
			outputName = outputName +extension;
		else {
			String ext = outputName.substring(exti);
			outputName = outputName.substring(0, exti);
			outputName = outputName +extension+ext;
		}
		return outputName;
    }

    
    private void loadParams(JTAttrHandler attrHandler) {

        // The page count is only refreshed for a single input; otherwise numpages keeps its
        // previous value.
        if (inputFileName != null && inputFileName.length == 1) {
        	Properties in = new Properties();
        	if (isQManagerMode && stepParamsInputFiles!=null && stepParamsInputFiles.length == 1)
        		in.setProperty("InputFileName", stepParamsInputFiles[0]);
        	else	
        		in.setProperty("InputFileName", inputFileName[0]);
        	in.setProperty("PDFshort", "1");
		
        	BCmdParseInputFile parser = new BCmdParseInputFile(in, true, false); 
		
        	try {
        		// The parse runs on the connector's "JTE" side and returns the filled command
        		// object.
        		parser = (BCmdParseInputFile)bConnector.execute(parser, "JTE");
        		Properties out = parser.getParsingResults();
			
        		if (out == null || out.size() == 0) {
        			numpages = 0;
        		} else {
        			// A missing key falls back to "0". A non-numeric value throws, and the catch
        			// below also sets 0.
        			numpages = Integer.parseInt(out.getProperty("LB_NumPages", "0"));	
        		}
        	} catch (Exception e) {
        		e.printStackTrace();
        		numpages = 0;
        	}
        }

        if (attrHandler.getBoolean("TB_document", false)) {
            checkCompleteDocument = true;
            // An empty range stands for the whole document, even though saveParams writes "ALL" in
            // that case.
            pageRange=""; // we use pageRange==""
        } else {
            checkCompleteDocument = false;
			pageRange = attrHandler.getText("TVF_PagesRange", false);
        }

        profileFileName = attrHandler.getText("LB_Profile", false);
        // A blank name or a failed read falls back to the built-in default profile.
        if (profileFileName.length() == 0 || attrHandler.status() != 0)
            profileFileName = "BrisqueDefaults.prf";
        
        // Cleared before rebuilding so that repeated load() or reload() calls do not add the same
        // entries twice.
        if(profileList.size()!=0)profileList.clear();
        createProfilesOrActionsList(profileList, ".prf");

        String tmp = attrHandler.getText("TF_Output_Path1", false);

        // A blank stored name is replaced by a derived one, e.g. input "Ad.pdf" gives
        // "Ad_out.pdf". With a failed read or no single input the name is "".
        if (attrHandler.status() == 0 && inputFileName != null && inputFileName.length == 1) {
			if (tmp.length() == 0) {
				outputFileName = createNewName("_out");
            } else {
                outputFileName = tmp;
            }
        } else {
        	outputFileName = "";
        }

        tmp = "";
        tmp = attrHandler.getText("TF_Output_Path", false);
        // A failed read or an empty value both leave the output folder empty.
        if (attrHandler.status() == 0) {

			if(tmp.length() == 0){
				outputFilePath = "";
			}else
				outputFilePath = tmp;
        }
        else{
			outputFilePath = "";
		}

        // Any value other than ReportYes or ReportNo, including ReportOnError, maps to the middle
        // state.
        String savereport = attrHandler.getText("OM_SavePDFReport", false);
        if(savereport.equals("ReportYes")){
        	saveReportState=PFCJTFieldNames.showResults[0];
        }else if(savereport.equals("ReportNo")){
        	saveReportState=PFCJTFieldNames.showResults[2];
        }else{
        	saveReportState=PFCJTFieldNames.showResults[1];
        }
        
        tmp = "";
        tmp = attrHandler.getText("TF_Report_Path1", false);

        // Same rule as the output name, with "_rep" as the suffix, e.g. "Ad_rep.pdf".
        if (attrHandler.status() == 0 && inputFileName != null && inputFileName.length == 1) {
            if (tmp.length() == 0) {
                reportFileName = createNewName("_rep");
            } else {
                reportFileName = tmp;
            }
        } else {
            reportFileName="";
        }

        tmp = "";
        tmp = attrHandler.getText("TF_Report_Path", false);
        if (attrHandler.status() == 0) {
			if(tmp.length() == 0){
				reportFilePath="";
			}else{
				reportFilePath = tmp;
            }
        }
        else{
			reportFilePath="";
		}
        
        // "Yes" means create and always show, and "No" means create nothing. Any other value, such
        // as "On_Error" written by saveParams, means create but do not always show.
        String showres=attrHandler.getText("OM_ShowPDFReport", false);
        if(showres.equals("Yes")) {
        	ifAlwaysShow=true;
        	ifCreateReport=true;
        }
        else {
        	ifAlwaysShow=false;
        	if(showres.equals("No")) ifCreateReport=false;
        	else ifCreateReport=true;
        }
    }

    
    /**
     * Writes back only the fields loadParams reads. Flags such as checkHiRes, the overwrite and
     * change-path flags and the page bounds stay in memory only.
     */
    private void saveParams() {
    	bJobTicket.setToStep("pfc", appInstance);
    	bJobTicket.setToChild("PrmSet", "DLGpfc", false);
        JTAttrHandler attrHandler =bJobTicket.getAttrHandler() ;

        attrHandler.setBoolean("TB_document", checkCompleteDocument, false);
        // The whole-document state is stored as the literal "ALL", which loadParams turns back
        // into "" when TB_document is true.
        if(checkCompleteDocument){
        	attrHandler.setText("TVF_PagesRange", "ALL", false);
        }
        else {
			attrHandler.setText("TVF_PagesRange", pageRange, false);
		}

        attrHandler.setText("LB_Profile", profileFileName, false);
        // The full profile path is built from the main Profiles folder, or from the Default
        // subfolder when the profile exists only there.
        String profilePath = "/eltezo/version/SharedItems/CreoPreflight/Profiles/"+profileFileName;
        String defProfilePath = "/eltezo/version/SharedItems/CreoPreflight/Profiles/Default/"+profileFileName;
        BFileSystemAdapter fsa = new BFileSystemAdapter(bConnector);
        if (!fsa.exists(profilePath) && fsa.exists(defProfilePath)) profilePath = defProfilePath;
        attrHandler.setText("TF_ProfileFileName", profilePath, false);
        attrHandler.setText("TF_Output_Path1", outputFileName, false);
        attrHandler.setText("TF_Output_Path", outputFilePath, false);
        // Reverse of the mapping in loadParams: showResults[0] becomes ReportYes, [2] becomes
        // ReportNo, and anything else becomes ReportOnError.
        String result="ReportOnError";
        if(saveReportState.equals(PFCJTFieldNames.showResults[0])){
        	result="ReportYes";
        }else if(saveReportState.equals(PFCJTFieldNames.showResults[2])){
        	result="ReportNo";
        }else{
        	result="ReportOnError";
        }
        attrHandler.setText("OM_SavePDFReport", result, false);
        String showresults="";
        // ifCreateReport takes priority, so ifAlwaysShow is ignored when no report is created.
        if(!ifCreateReport) {
        	showresults="No";
        }
        else {
        	if(ifAlwaysShow)
        		showresults="Yes";
        	else
        		showresults="On_Error";
        }
        attrHandler.setText("OM_ShowPDFReport", showresults, false);
        
        attrHandler.setText("TF_Report_Path1", reportFileName, false);
        attrHandler.setText("TF_Report_Path", reportFilePath, false);
    }

    public String getProfile_Action() { return ProfileAction;}
    public void setProfile_Action(String m_Profile_Action) {
    	ProfileAction=m_Profile_Action;
    }
    
    public String getSaveReportState() {return saveReportState;}
    public void setSaveReportState(String m_Report) {
    	saveReportState=m_Report;
    }
    
    /**
     * Overloaded pairs such as this one use the same name for the getter and the setter; the
     * boolean argument selects the setter.
     */
    public boolean createOutputFilePDF() {
		return createOutputFilePDF;
	}


	public void createOutputFilePDF(boolean m_PDF_output_file) {
		this.createOutputFilePDF = m_PDF_output_file;
	}
	
	public boolean getCheckHiRes(){ return checkHiRes; }
	
    public void setCheckHiRes(boolean m_hires_handling) {
    	this.checkHiRes = m_hires_handling;
	}
    
    public boolean overwriteOutput() { return overwriteOutputFile; }
 
    public void overwriteOutput(boolean m_output_overwrite) {
    	this.overwriteOutputFile = m_output_overwrite;
    }
	
    public boolean changeOutputPath() { return changeOutputPath; }
	
    public void changeOutputPath(boolean m_output_path) {
    	this.changeOutputPath = m_output_path;
    }
	
	public boolean overwriteReportFile() { return overwriteReportFile; }
	
	public void overwriteReportFile(boolean m_report_overwrite) {
		this.overwriteReportFile = m_report_overwrite;
	}
	
	public boolean changeReportPath() {	return changeReportPath; }
	
	public void changeReportPath(boolean m_report_path) {
		this.changeReportPath = m_report_path;
	}

	public String getOutputFileName() {
		return outputFileName;
	}

	public void setOutputFileName(String m_f_output_path1) {
		this.outputFileName = m_f_output_path1;
	}

	public String getOutputFilePath() {
		return outputFilePath;
	}

	public void setOutputFilePath(String m_f_output_path) {
	    this.outputFilePath = m_f_output_path;
	}
	
	public String getReportFileName() {
		return reportFileName;
	}

	public void setReportFileName(String m_f_report_path1) {
		this.reportFileName = m_f_report_path1;
	}
    
	public String getReportFilePath() {
		return reportFilePath;
	}
	
	
    public void setReportFilePath(String m_f_report_path) {
        this.reportFilePath = m_f_report_path;
    }

	public int getPageFrom() {
		return checkPagesFrom;
	}

	public void setPageFrom(int m_pages_from) {
		this.checkPagesFrom = m_pages_from;
	}

	public int getPageTo() {
		return checkPagesTo;
	}

	public void setPageTo(int m_pages_to) {
		this.checkPagesTo = m_pages_to;
	}

	public String getPageRange() {
		return pageRange;
	}

	public void setPageRange(String p) {
		this.pageRange = p;
	}

	public boolean getPDFCheckState() {
		return checkCompleteDocument;
	}

	public void setPDFCheckState(boolean checkPDF) {
		this.checkCompleteDocument = checkPDF;
	}

	public String getProfileFileName() {
		return profileFileName;
	}

	public void setProfileFileName(String m_lb_profile) {
		this.profileFileName = m_lb_profile;
	}
	
	public String getActionFileName() {
		return actionFileName;
	}

	public void setActionFileName(String m_lb_action) {
		this.actionFileName = m_lb_action;
	}
	
	public String getShowResults(){return showResultsState;}
	public void setShowResults(String m_ShowResults){
		showResultsState=m_ShowResults;
	}
	
	public boolean getCreateReport() {return ifCreateReport; }
	
	public void setCreateReport(boolean createReport){
		ifCreateReport=createReport; 
	}

	public boolean getAlwayShow() {return ifAlwaysShow; }

	public void setAlwayShow(boolean ifAlways){
		ifAlwaysShow=ifAlways; 
	}

	public ArrayList getProfileList() {	return profileList;	}

	public ArrayList getActionList() {	return actionsList; }
	
	public BConnector getServer() {	return bConnector; }
	
	public int getPageNumber(){	return numpages; }

	public String getCurrentDirPath(){	return currentDir;  }
	
	/**
	 * Built only when the cache is empty and exactly one step-param input exists. Later changes to
	 * the report name or path do not update a cached value.
	 */
	public String getFullReportPath() {
		
		if (fullReportPath.length()==0 && stepParamsInputFiles!=null && stepParamsInputFiles.length==1) {
			
			try {
				boolean isLocal = jteUtils.isLocalInputFiles();
				// Local inputs use the platform separator; server paths always use '/'.
				char separator = isLocal?File.separatorChar:'/';
 
				if (reportFilePath.length()==0)
					fullReportPath = BFileUtils.extractFolderName(stepParamsInputFiles[0], separator) + separator
							+ reportFileName;
				else {
					// No extra separator is added when the folder already ends with one:
					// "/reports/" and "/reports" both give "/reports/Ad_rep.pdf".
					if (reportFilePath.charAt(reportFilePath.length() - 1) == separator) {
						fullReportPath = reportFilePath + reportFileName;
					} else {
						fullReportPath = reportFilePath + separator + reportFileName;
					}
				}
			} catch (Exception e) {
				System.err.println("PFCPDFParams: Failed to tale out input file path");
				e.printStackTrace();
				// Left empty, so the next call tries the computation again.
				fullReportPath = "";
			}
		}
	    return fullReportPath;
	}

	/**
	 * Returns "" unless the array for the current mode holds exactly one entry: step params in
	 * queue-manager mode, inputFileName otherwise.
	 */
	public String getOrgInputFileName() {
		if ((!isQManagerMode && (inputFileName == null || inputFileName.length != 1))||	
				(isQManagerMode && (stepParamsInputFiles==null||stepParamsInputFiles.length!=1))) return "";
    	
    	if (isQManagerMode)
    		return stepParamsInputFiles[0];
    	else 	
    		return inputFileName[0];
        
	}
	
	/**
	 * The array is stored as given; the next load() uses its length to decide whether names and
	 * the page count are derived.
	 */
	public void setInputFilesPaths(String[] inputFilesPath){
		inputFileName=inputFilesPath;
	}
	
	/**
	 * Decides whether createNewName, loadParams and getOrgInputFileName read the step-param files
	 * or inputFileName.
	 */
	public void setIfQMode(boolean isQM) {
		isQManagerMode = isQM;
	}
    
}
