package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.spire.SoNET.Connector.HTTPConnector.UploadJob;

import java.awt.Frame;

import javax.swing.JDialog;

/**
 * Base dialog for the progress of a queue of import jobs. Subclasses decide how the progress,
 * remaining count and current job are shown.
 */
public abstract class AbstractPreparingToImportProgressWindow extends JDialog
{
	/**
	 * The dialog is owned by theFrame and shows theTitle.
	 */
	public AbstractPreparingToImportProgressWindow(Frame theFrame, String theTitle)
	{
		super(theFrame, theTitle);
	}

	/**
	 * Defines the progress of the currently running import job
	 * @param aProgressValue Progress value
	 */	
	public abstract void setProgressValue(int aProgressValue);
	
	/**
	 * Sets the number of jobs to be imported
	 * @param lRemainJobs Number of jobs, to be imported after the current import 
	 */
	public abstract void setRemainJobs(int lRemainJobs);

	/**
	 * Sets the currently imported job
	 * @param pCurrentJob Currently imported UploadJob object
	 */
	public abstract void setCurrentJob(UploadJob pCurrentJob);	

	/**
	 * Sets the currently imported JT name to the specified string.
	 * This method should be invoked instead of setCurrentJob() if the name 
	 * of the current JT is provided in the custom form
	 * @param pCurrentJobText Custom textual representation of the current JT
	 */
	public abstract void setCurrentJobText(String pCurrentJobText);	
}
