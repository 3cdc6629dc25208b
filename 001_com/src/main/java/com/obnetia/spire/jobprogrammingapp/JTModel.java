package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

/**
 * Holds the jobs of one opening of the JT window, keyed by job name, plus the resource helpers
 * they share. Every init() overload clears the job and general value tables first, so one instance
 * can be reused after the dialog is cancelled and reopened.
 */
public class JTModel
{
	
	// given from init()
	private int m_mode;
	private Vector m_optionalKeyVector = new Vector();
	// JobData
	private Hashtable m_JobDataCollection = new Hashtable();
	// global objects
	private ResourcesParser	m_ResourcesParser; 
	private PaperSizeUtils m_paperSizeUtils;
	private DefeatureDocBean defeatureDocBean;
	// general purpose data
	private Hashtable m_GeneralValuesHash = new Hashtable();
	
	/**
	 * Stays null unless the init() overload taking jobParams is used. It is set only for the
	 * duration of that call, so later calls to the five-argument init() do not see it.
	 */
	private Map m_jobParams[] = null;

	public int getMode()
	{
		return m_mode;
	}

	/**
	 * init() - This is the main init() when the user opens the JT parameters
	 * window.
	 *  
	 * @param jobName
	 * @param types
	 * @param jobIDs
	 * @param CookieGroups
	 * @param mode The JT mode in which the window is opened
	 */
	public void init(String[] jobName, int[] types, Integer[] jobIDs,IDataGroup[] CookieGroups , int mode)
	{
		
		
		m_ResourcesParser = ResourcesParser.getInstance(); 
		defeatureDocBean = DefeatureDocBean.getInstance();
		m_paperSizeUtils = PaperSizeUtils.getInstance();
		
		// save JT mode
		m_mode = mode;
		// clean JobData collection : it is possible to press cansel and open the JT dialog again, with
		// the same object. so it is better to clean everything, or we will mix the "old" jobs data with the new
		// one.
		m_JobDataCollection.clear();
		m_GeneralValuesHash.clear();
		// create JobData
		if ( (jobName != null) && (types != null) )
		{
			// Only jobName and types must be non-null. Shorter types, jobIDs or CookieGroups
			// arrays give type 0 and a null ID and cookie group for the missing positions.
			for ( int i=0 ; i< jobName.length ; i++)
			{
				// handle no jobID
				int type = 0;
				Integer jobID = null; 
				IDataGroup CookieGroup = null;
				if ( ( types != null ) && ( types.length > i ) )
				{
					type = types[i];
				}
				if ( (jobIDs != null) && (jobIDs.length > i) )
				{
					jobID = jobIDs[i];
				}
				if ( (CookieGroups != null) && (CookieGroups.length > i) )
				{
					CookieGroup = CookieGroups[i];
				}
				Map currentJobParams = null;
				// Unlike the other arrays, m_jobParams is not length-checked. If it is shorter
				// than jobName, this throws ArrayIndexOutOfBoundsException.
				if(m_jobParams != null) {
					currentJobParams = m_jobParams[i];
				}
				// A repeated job name replaces the earlier JobData, so getJobDataCount() can be
				// lower than jobName.length.
				JobData jobData = new JobData(jobName[i], type , jobID , CookieGroup, currentJobParams);
				// store job data
				m_JobDataCollection.put(jobName[i], jobData);
			}
		}
	}

	/**
	 * init() - called when it is not valid JT opened so all JT's ResourcesParser 
	 * resources must be loaded (widgets values, optional values, cookies info etc)
	 * 
	 * @param virtualPrinterName
	 */
	public void init(String[] virtualPrinterName)
	{
		// fill the widgets values by occ
		if(m_ResourcesParser == null) {
			// Helpers already set by an earlier init(), or by the serverName overload, are kept.
			// Only missing ones are fetched from the default instance.
			m_ResourcesParser = ResourcesParser.getInstance(); 
		}
		if(m_paperSizeUtils == null) {
			m_paperSizeUtils = PaperSizeUtils.getInstance();
		}
		if(defeatureDocBean == null) {
			defeatureDocBean = DefeatureDocBean.getInstance();
		}
		// mode 0 means regular JT
		m_mode = 0;
		// clean JobData collection : it is possible to press cansel and open the JT dialog again, with
		// the same object. so it is better to clean everything, or we will mix the "old" jobs data with the new
		// one.
		m_JobDataCollection.clear();
		m_GeneralValuesHash.clear();
		// create JobData
		if ( virtualPrinterName != null )
		{
			for ( int i=0 ; i< virtualPrinterName.length ; i++)
			{
				// handle no jobID
				int type = 0;
				Integer jobID = null; 
				IDataGroup CookieGroup = null;
				
				// Each virtual printer becomes a job with type 0, no job ID and no cookie group.
				JobData jobData = new JobData(virtualPrinterName[i], type , jobID , CookieGroup);
				// store job data
				m_JobDataCollection.put(virtualPrinterName[i], jobData);
				
			}
		}
	}
	
	/**
	 * init() - This is the main init() when the user opens the JT parameters
	 * window.
	 *  
	 * @param jobName
	 * @param types
	 * @param jobIDs
	 * @param CookieGroups
	 * @param mode The JT mode in which the window is opened
	 * @param jobParams
	 */
	public void init(String[] jobName, int[] types, Integer[] jobIDs,IDataGroup[] CookieGroups , int mode, Map jobParams[])
	{
		// This must be set before delegating, because the five-argument init() reads m_jobParams
		// while it builds each JobData.
		m_jobParams = jobParams;
		init(jobName, types, jobIDs, CookieGroups, mode);
		m_jobParams = null;
	}

	/**
	 * init() - called when it is not valid JT opened so all JT's ResourcesParser 
	 * resources must be loaded (widgets values, optional values, cookies info etc)
	 * 
	 * @param virtualPrinterName
	 * @param serverName
	 */
	public void init(String[] virtualPrinterName, String serverName)
	{
		// fill the widgets values by occ
		m_ResourcesParser = ResourcesParser.getInstance(serverName); 
		// All three helpers are set for serverName first, so the null checks in init(String[])
		// keep them.
		m_paperSizeUtils = PaperSizeUtils.getInstance(serverName);
		defeatureDocBean = DefeatureDocBean.getInstance(serverName);
		init(virtualPrinterName);
	}
	
	public ResourcesParser getResourcesParser()
	{
		return m_ResourcesParser;
	}
	
	public PaperSizeUtils getPaperSizeUtils()
	{
		return m_paperSizeUtils;
	}
	
	public DefeatureDocBean getDefeatureDocBean()
	{
		return defeatureDocBean;
	}
	
	/**
	 * @param mode
	 */
	public void setMode(int mode)
	{
		m_mode = mode;
	}

	public Vector getOptionalValuesKeys()
	{
		return m_optionalKeyVector;
	}

	public Hashtable getOptionalValuesCollection()
	{
		// Needs an init() call first, because m_ResourcesParser stays null until then. This also
		// applies to the other resource lookups below.
		return m_ResourcesParser.getOptionalValuesCollection(m_optionalKeyVector);
	}

	/**
	 * @param keyName
	 */
	public ValueList getOptionalValues(String keyName)
	{
		return m_ResourcesParser.getOptionalValues(keyName);
	}
	
	/**
	 * @param keyName
	 */
	public String getOptionalValuesTitle(String keyName)
	{
		return m_ResourcesParser.getOptionalValuesTitle(keyName);
	}

	/**
	 * @param name Job name
	 * @return JobData according Job name
	 */
	public JobData getJobData(String name)
	{
		return (JobData)m_JobDataCollection.get(name);
	}
	
	/**
	 * retuen m_JobDataCollection Enumeration object
	 * 
	 * @return all job data objects
	 */
	public Enumeration getJobDataEnumeration()
	{
		// The returned enumeration reads the live table, so a later init() changes what it still
		// yields.
		return m_JobDataCollection.elements();
	}

	/**
	 * retuen m_JobDataCollection Enumeration object keys
	 * 
	 * @return all job names
	 */
	public Enumeration getJobKeysEnumeration()
	{
		return m_JobDataCollection.keys();
	}

	/**
	 * @return job amount
	 */
	public int getJobDataCount()
	{
		return m_JobDataCollection.size();
	}

	public Hashtable getWidgetsValues(String keyName)
	{
		return m_ResourcesParser.getWidgetsValues(keyName);
	}

	/**
	 * @param keyName
	 */
	public Object getGeneralValue(String keyName)
	{
		return m_GeneralValuesHash.get(keyName);
	}

	public Hashtable getGeneralValuesCollectionn()
	{
		// Returns the live table, not a copy. Every init() empties it.
		return m_GeneralValuesHash;
	}

}
