/*
 * Shows the job-programming dialog's modal messages, using text from a resource bundle for the
 * default locale. The static block loads the bundle once and fills the shared message strings when
 * the class is first used, and the display methods then join those strings with their arguments.
 * Every dialog goes through SOptionPane, with the given view as its parent. displaySaveStatus also
 * reads per-job status codes and looks up display names in a JTModel.
 */
package com.obnetia.spire.jobprogrammingapp;

import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JOptionPane;

public class JTMsg implements IJTMsg
{ 
	protected static  String	m_missingResourcesTitle = "";
	protected static String		m_missingResourcesHeader = "";
	protected static String		m_missingResourcesFooter = "";
	protected static String		m_missingResourcesEndOfLine = "\n";
	protected static String 	m_errorMergeJobStr = "";
	protected static String 	m_errorJobInUse = "";
	// GUI Resources
	static ResourceBundle	m_resourceBundle;
	
	/***********************************************************************************************
	 * Load messages resource according current locale
	 ***********************************************************************************************/
	static	
	{
		// load I18N resources
		Locale locale = Locale.getDefault();
		// getString throws MissingResourceException for an absent key, so any of the keys read
		// below missing from the bundle makes class initialization fail.
		m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.jobprogrammingapp.lang.JTParamsRes", locale);
		// load messages
		m_missingResourcesTitle = m_resourceBundle.getString("Missing_Resources_Title");
		m_missingResourcesHeader = m_resourceBundle.getString("Missing_Resources_Header");
		m_missingResourcesFooter = m_resourceBundle.getString("Missing_Resources_Footer");
		m_errorMergeJobStr 		= m_resourceBundle.getString("ERROR_MERGE_JOB");
		m_errorJobInUse 		= m_resourceBundle.getString("JobInUse");
	}

	/**
	 * @param view
	 * @param jobName
	 * @param licenseName
	 */
	public void displayNonValidJobMessage(JTGuiViewBase view, String jobName, String licenseName)
	{
		String message = m_resourceBundle.getString("this_job_was_programmed_with_license");
		String title = m_resourceBundle.getString("non_valid_job");
		String license_required = m_resourceBundle.getString("license_required");
		
		
		// The license name is joined straight onto the license_required text with no separator
		// between them.
		message = message + "\n" +  license_required + licenseName;
		SOptionPane.showMessageDialog(view, message, title, JOptionPane.OK_OPTION);
		

	}

	/**
	 * @param view
	 * @param missingResources
	 */
	public void displayMissingResourcesMessage(JTGuiViewBase view, Vector missingResources)
	{
		// An empty vector shows no dialog at all.
		if ( missingResources.size() > 0 )
		{
			// build messag
			String message = "";
			MissingResourceInfo info =(MissingResourceInfo)missingResources.elementAt(0);  
			// Only the first entry's job name heads the message, even when later entries name
			// other jobs.
			message = info.m_jobName + m_missingResourcesHeader + m_missingResourcesEndOfLine +
			m_missingResourcesEndOfLine;
			
			for ( int i = 0 ; i < missingResources.size() ; i++ )
			{
				info =(MissingResourceInfo)missingResources.elementAt(i);
				// Each entry adds one line, for example "Paper  -  A4" followed by the end-of-line
				// string.
				message = message + info.m_resourceTitle + "  -  " + info.m_missingValue + m_missingResourcesEndOfLine ;
			}
			message = message + m_missingResourcesEndOfLine + m_missingResourcesFooter + m_missingResourcesEndOfLine;
			
			SOptionPane.showMessageDialog(view, message, m_missingResourcesTitle, JOptionPane.OK_OPTION);
		}
		
	}
	
	public void displaySaveStatus(JTGuiViewBase view, Hashtable jobStatusHash, JTModel model)
	{
		if (jobStatusHash != null)
		{
			Enumeration enumeration = jobStatusHash.keys();
			while (enumeration.hasMoreElements())
			{
				String jobName = (String) enumeration.nextElement();
				// Status 2 means the save failed, and it is the only status that produces a
				// warning here.
				Integer value = (Integer) jobStatusHash.get(jobName);
				//if save failed then display error message:
				if (value.intValue() == 2)
				{
					// getJobData returns null for a name the model does not hold, so every key in
					// jobStatusHash must be a job loaded into the model.
					JobData jobData = model.getJobData(jobName);
					if (jobData.getCurrentValue("JobNameForDisplay") != null)
					{
						// The dialog title prefers the stored display name and falls back to the
						// raw job key.
						jobName = (String) jobData.getCurrentValue("JobNameForDisplay");
					}
					SOptionPane.showMessageDialog(view, m_errorMergeJobStr, jobName, JOptionPane.WARNING_MESSAGE);
				}
			}
		}
	}
	
	public void displayOpenJTStatusError( JTGuiViewBase view, JTModel model, int status )
	{
		// Only status 3 shows a dialog; every other status is ignored.
		switch ( status )
		{
			case 3:
				SOptionPane.showMessageDialog(view, m_errorJobInUse, "", JOptionPane.OK_OPTION );
				break;
		}
	}
	
	/***
	 * @param tabTitle
	 * @return localized string 
	 */
	public String getTabDisplay(String tabTitle) {
		// tabTitle is used directly as the bundle key.
		return m_resourceBundle.getString(tabTitle);
	}
}
