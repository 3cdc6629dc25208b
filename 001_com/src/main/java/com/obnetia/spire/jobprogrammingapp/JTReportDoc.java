package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobInfo;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.utils.javautils.ReflectWrapper;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Vector;
import java.util.logging.Logger;

/** 
 *  Doc class for a JobTicket Report.
 *
 */
public class JTReportDoc
{
	
	/////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////// Constructors /////////////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructs a doc. Also constructs the associated view. 
     */
	public JTReportDoc() 
	{ 
		try {m_logger = SLogManager.getLogger("JobTicketViewer");}
		catch(Exception e) { m_logger = null;}
		// The logger is set before constructJTGuiDoc runs, so its start and end messages can be
		// written; if getLogger throws, logInfo silently does nothing.
		constructJTGuiDoc(null, null); 
	}
	
    /**
      * Constructs the view with the specified owner dialog and constructs a
      * doc.
      * @param owner The owner dialog.
      */
    public JTReportDoc(Dialog owner)
    { 
		try {m_logger = SLogManager.getLogger("JobTicketViewer");}
		catch(Exception e) { m_logger = null;}
	    constructJTGuiDoc(owner, null); 
	}
    
    /**
      * Constructs the view with the specified owner frame and constructs a
      * doc.
      * @param owner The owner frame.
      */
    public JTReportDoc(Frame owner)          
    { 
		try {m_logger = SLogManager.getLogger("JobTicketViewer");}
		catch(Exception e) { m_logger = null;}
    	// A Frame owner goes in the second slot; constructMembers tries the Dialog slot first, so
    	// only one owner is ever passed on to the view.
    	constructJTGuiDoc(null, owner); 
    }
    
    /////////////////////////////////////////////////////////////////////////////////
    //  Members
    /////////////////////////////////////////////////////////////////////////////////
    // Data members
    protected JTModel           m_model; 
    protected IJTDataParser     m_dataParser; 
    protected JTReportViewBase  m_view; 
    protected IJTMsg            m_jtMsg; 
    
    // Logging
    protected Logger        m_logger   = null; 
    protected void logInfo(String info){if(m_logger != null) m_logger.info(info);}
    
    // GUI structure doc.
    private IDataGroup m_guiStructureDoc;
    
    static final String REPORT_DATA_METHOD_NAME = "getReportData";
    static final String JTREPORT_VIEW_CLASS = "JTReportViewClassName";
    
    /////////////////////////////////////////////////////////////////////////////////////////////
	////////////////////// Constuction functions ////////////////////////////////////////////////
	/////////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Constructs the JT GUI. 
     */
    protected void constructJTGuiDoc(Dialog dOwner, Frame fOwner)
    {
    	logInfo("constructJTGuiDoc - start");
    	constructMembers(dOwner, fOwner);
    	logInfo("constructJTGuiDoc - end");
    }
    
    /**
     * Constructs the members.
     */
    protected void constructMembers(Dialog dOwner, Frame fOwner)
    {
    	logInfo("constructMembers - start");
		try {
			m_model = new JTModel();
			m_dataParser = new JTDataParser();
			// Every later step reads this structure: the view and message class names here, and
			// the TopFeature, Tabs and BottomFeature groups in processData.
			m_guiStructureDoc = getGuiStructure("Resources/JTParamsResources/JTGui.xml");
			
			//
			// get view's class and instantiate the view
			//
			IDataParam param = m_guiStructureDoc.getIDataParamByName(JTREPORT_VIEW_CLASS);
			// If the JTReportViewClassName entry is missing, or the structure failed to load, this
			// throws; the catch below leaves m_view and m_jtMsg null, and init and show will then
			// fail.
			String viewClassName = param.getStringValue();
			if(dOwner != null)
			{
				// These parameter types pick which view constructor is called by reflection, so
				// the view class named in the XML must declare a constructor taking a Dialog, one
				// taking a Frame, or one with no arguments.
				Class[] classes = {Dialog.class};
				Object[] values = {dOwner};	 
				m_view = (JTReportViewBase) ReflectWrapper.getObjectValue(viewClassName, classes, values);
			}
			else
			{
				if(fOwner != null)
				{
					Class[] classes = {Frame.class};
					Object[] values = {fOwner};	 
					m_view = (JTReportViewBase) ReflectWrapper.getObjectValue(viewClassName, classes, values);
				}
				else
					m_view = (JTReportViewBase) ReflectWrapper.getObjectValue(viewClassName, null, null);
			}

			//
			// get JTMsg class
			//
			param = m_guiStructureDoc.getIDataParamByName("JTMsgClassName");
			String jtMsgClassName = param.getStringValue();
			// fillTabReport uses this object to get each tab's display text, so a tabbed report
			// cannot be built without it.
			m_jtMsg = (IJTMsg) ReflectWrapper.getObjectValue(jtMsgClassName, null, null);
		    
		} 
		catch (Exception e) {
			// The error is only printed. Construction still completes, and any field not reached
			// before the failure stays null.
			e.printStackTrace();
		}
    	logInfo("constructMembers - end");
    }
    
    /**
     * Gets the GUI structure document.
     */
    protected IDataGroup getGuiStructure(String file)
    {
    	logInfo("getGuiStructure - start");
        IDataDoc guiDataDoc;
        IDataGroup body = null;
        try {
            guiDataDoc = DataDocUtils.loadFromClassPath(file);
			logInfo("getGuiStructure - after DataDocUtils.loadFromClassPath(file)");
            
            body = guiDataDoc.getBody();
			logInfo("getGuiStructure - after guiDataDoc.getBody()");
            
        } 
		catch (Exception e) {e.printStackTrace();}
		logInfo("getGuiStructure - end");
        // Returns null if loading or getBody throws; processData then produces an empty report.
        return body;
    }
    
	
    //////////////////////////////////////////////////////////////////////////////////
	////////////////////////////// Functions for Init ////////////////////////////////
	//////////////////////////////////////////////////////////////////////////////////
	/**
	 * Initializes this object.
	 * @param jobName the job id
	 * @param type the data type
	 * @param jobID the job ID
	 * @param CookieGroup any data stored on server side
	 * @return a status code, 0 on success
	 */
	public int init(String jobName, int type, Integer jobID, IDataGroup CookieGroup)
	{	
		// Stays -1 only if the parser call below throws; otherwise it holds the parser's own
		// status.
		int status = -1;
		String[] jobNameArray = {jobName};
		int[] typeArray = {type};
		Integer[] jobIDArray = {jobID};
        IDataGroup[] CookieGroupArray = {CookieGroup};
        
        // 
        // initialize and read data
        //
        m_model.init(jobNameArray, typeArray, jobIDArray, CookieGroupArray, 3);
        // The model stores its data under the job name, so the same name given to init must be
        // used here to get it back.
        JobData data = m_model.getJobData(jobName);
        status =  m_dataParser.readReadOnlydEntireJTData(m_model, data);

		//
		// Create and fill the report
		//
        if(status == 0)
        {
        	Vector reportDataVector = processData(m_model, data);
        	m_view.init(reportDataVector);
        }
    	return status;
	}

	public int init(String jobName, int type, Integer jobID, IDataGroup CookieGroup, boolean testMode) {
		// The test mode is set on the parser before reading, and it stays set on the shared parser
		// for later init calls.
		m_dataParser.setTestMode(testMode);
		return init(jobName, type, jobID, CookieGroup);
	}
	
	/**
	 * Initializes this object<br>
	 * @param job the job info
	 * @return a status code, 0 on success
	 */
	public int init(JobInfo job)
	{	
		return init(job,false);
	}
	

	public int init(JobInfo job, boolean testMode)
	{	
		String jobName = null;
		// With a null job, or a job with no data type, 0 is used as the type, and the name, ID and
		// cookie stay null.
		int type = 0;
		Integer jobID = null;
		IDataGroup CookieGroup = null;
		if(job != null)
		{
			jobName = job.getJTName();
			Integer typeValue = job.getJobDataType();
			if(typeValue != null)
				type = typeValue.intValue();
			jobID = job.getJobID();
			CookieGroup = job.getCookie();
		}
		
		return init(jobName, type, jobID, CookieGroup, testMode);
	}
	
	   //////////////////////////////////////////////////////////////////////////////////////////////
		////////////////////// Report creation functions ////////////////////////////////////////////
	   //////////////////////////////////////////////////////////////////////////////////////////////
	    /**
	     * Processes the data for the report.
		 * <br>Note, this function depends on the GUI structure in the xml file.
	     */
	    protected Vector processData(JTModel model, JobData data)
	    {	
	    	Vector reportDataVector = new Vector();
	    	if(m_guiStructureDoc != null)
	    	{
	    		//
	    		// get features that are at top and add to report
	    		//
	    		fillUntabbedFeatureReport(reportDataVector, "TopFeature", model, data);
	    		
	    		// 
		        // traverse the Tabs(GUI structure)
		        //
	    		IDataGroup tabsGroup = m_guiStructureDoc.getIDataGroupByName("Tabs");
	    		if(tabsGroup != null)
	    		{	    		    		
	    			tabsGroup.getName();
	    			
					IDataGroup currentTabGroup;
					// The group is rewound before its child groups are walked, so a second report
					// built from the same structure starts from the first tab.
					tabsGroup.rewind();
					for (currentTabGroup = tabsGroup.nextIDataGroup(); currentTabGroup != null; currentTabGroup = tabsGroup.nextIDataGroup()) 
					{
				    	currentTabGroup.getName();
				    	
				    	// get the tab title
				    	IDataParam displayKeyParam = currentTabGroup.getIDataParamByName("DisplayKey");
				    	String tabTitle = "";
				    	// A tab with no DisplayKey is given an empty title, and that empty title
				    	// is still passed to the message lookup.
				    	if(displayKeyParam != null)
				    		tabTitle = (String)DataDocUtils.getParameterValue(displayKeyParam);

				    	// get the features
				    	IDataGroup tabFeatureGroup = currentTabGroup.getIDataGroupByName("Features");
				    	
				    	fillTabReport(reportDataVector, tabTitle, tabFeatureGroup, model, data);
					}
	    		}
	    		
	    		//
	    		// get features that are at bottom and add to report
	    		//
	    		fillUntabbedFeatureReport(reportDataVector, "BottomFeature", model, data);
	    		
	    	}
	    	return reportDataVector;
	    }
	    
	    /**
	     * Used to concatenate vectors.
	     */
	    protected void copyToVector(Vector targetVector, Vector sourceVector)
	    {
	    	if(targetVector != null && sourceVector != null)
	    	{
	    		for(int i=0; i<sourceVector.size(); i++)
	    		{
	    			targetVector.addElement(sourceVector.elementAt(i));
	    		}
	    	}
	    }
	    
	    /**
	     * Called for adding features that are at the top of the report or at the bottom. 
		 * <br>Note, depends excessively on the structure of the GUI structure.
	     */
	    protected void fillUntabbedFeatureReport(Vector reportDataVector, String groupName, JTModel model, JobData data)
	    {
	    	// get the feature data
	    	IDataGroup tabGroup = m_guiStructureDoc.getIDataGroupByName(groupName);
	    	if(tabGroup != null)
	    	{
				// Only the first parameter in the group is read, so any later feature entries
				// under TopFeature or BottomFeature are ignored.
				tabGroup.rewind();
		    	IDataParam featureParam = tabGroup.nextIDataParam();
		    	Vector vector = getFeatureReportData(featureParam, model, data);
		    	copyToVector(reportDataVector, vector);
	    	}
	    }
	    
	    /**
	     * Called for creating a tabbed report.
	     */
	    protected void fillTabReport(Vector reportDataVector, String tabTitle, IDataGroup tabFeaturesGroup, JTModel model, JobData data)
	    {
	    	logInfo("fillTabReport - start " + tabTitle);
	    	
	    	// If construction failed, m_jtMsg is null here and this call throws.
	    	String display = m_jtMsg.getTabDisplay(tabTitle);
	    	
	    	// add the tab title to the vector (title level 2)
	    	ReportData tabReportData = new ReportData(display, 2);
	    	reportDataVector.addElement(tabReportData);

	    	// fill the vector with feature report data
	    	if(tabFeaturesGroup != null)
	    	{
	    		// The group is rewound first, because the same structure is walked again each time
	    		// a report is built.
	    		tabFeaturesGroup.rewind();
	    		IDataParam featureParam;
	    		for( featureParam = tabFeaturesGroup.nextIDataParam(); featureParam != null; featureParam = tabFeaturesGroup.nextIDataParam()) 
	    		{
			    	Vector vector = getFeatureReportData(featureParam, model, data);
			    	copyToVector(reportDataVector, vector);
		        }
	    	}
	    	logInfo("fillTabReport - end");
	    }
	    
	    /**
	     * Calls the feature class's report data request function.
	     */
	    protected Vector getFeatureReportData(IDataParam featureParam, JTModel model, JobData data)
	    {
	    	Vector reportDataVector = null;
	    	
	    	boolean displayValue = true;	    	
	        // displayValue is always true, so the feature class is always called.
	        if(displayValue)
	        {
	        	//
	        	// call feature
	        	//
	        	String className =  featureParam.getStringValue();
	        	Class[] methodParamsType = new Class[2];
	        	methodParamsType[0] = JTModel.class;
	        	methodParamsType[1] = JobData.class;

	            Object[] methodArgs = new Object[2];
	            methodArgs[0] = (Object) model;
	            methodArgs[1] = (Object) data;
	            
	            // static call
	            reportDataVector = (Vector) ReflectWrapper.getStaticMethodValue(className, REPORT_DATA_METHOD_NAME, methodParamsType, methodArgs);
	        }
	    	return reportDataVector;
	    }
		
	    //////////////////////////////////////////////////////////////////////////////////
		////////////////////////////// Function for view display /////////////////////////
		//////////////////////////////////////////////////////////////////////////////////
	    public void show()
	    {
	    	m_view.show();
	    }	
}
