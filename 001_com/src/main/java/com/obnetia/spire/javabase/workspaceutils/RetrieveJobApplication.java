/*
 * Shows a job import chooser limited to cabinet files, starting in the directory remembered by
 * ArchiveJobApplication, and hands the chosen files to a RetrieveJobEngine, which sends the
 * retrieve request. All of this runs inside the constructor, so creating an instance is what opens
 * the dialog. main sets the look and feel and goes through RetrieveJobApplicationCreator.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNJobsChooser;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.Component;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

public class RetrieveJobApplication
{

	private static ResourceBundle res;
	private SNJobsChooser 		m_SFileChooser				= null;
	private RetrieveJobEngine	m_rEngine					= null;
	private static final String TITLE;
	
	static 
	{
		Locale locale	= Locale.getDefault();
		res				= ResourceBundle.getBundle(
									"com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes",
									locale);
		TITLE			= res.getString("Retrieve");
	}

	public RetrieveJobApplication(Component parent)
	{
		m_rEngine = new RetrieveJobEngine(res );
		initApplication(parent);
	}

	private void initApplication(Component parent)
	{
		m_SFileChooser = new SNJobsChooser();
		m_SFileChooser.setFileFilter(m_rEngine.getCabFileFilter());
		// Turning off the accept-all filter leaves the .cab filter as the only choice.
		m_SFileChooser.setAcceptAllFileFilterUsed(false);
		File lastPath =  ArchiveJobApplication.loadProperty();
		if(lastPath != null)
		{
			m_SFileChooser.setCurrentDirectory(lastPath);
		}

		if (m_SFileChooser != null)
		{
			int returnVal = m_SFileChooser.showImportDialog(parent, TITLE,TITLE);
			if (returnVal == JFileChooser.APPROVE_OPTION)
			{
				File[] mFiles = m_SFileChooser.getImportedFiles();
				// If the user cancels or selects nothing, no request is sent.
				if(mFiles != null && mFiles.length > 0)
					m_rEngine.sendRequest(mFiles);
			}
		}
	}

	public static void main(String[] args)
	{
		try {SUI.setUI();}catch(Exception e){e.printStackTrace();}
		ApplicationLoader appLoader = new ApplicationLoader();
		appLoader.isShow();
		// The creator instantiates whichever class its properties file names, not necessarily this
		// one.
		RetrieveJobApplicationCreator.createInstance(new JFrame());
	}

}
