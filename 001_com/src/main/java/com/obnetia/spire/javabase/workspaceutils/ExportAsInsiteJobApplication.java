/*
 * Shows a save-style file chooser for an export target and, when the user approves, sends an
 * InSite.InSiteJob request describing the job and the chosen file path. The constructor stores the
 * parent and job name and calls initApplication. initApplication sets up the chooser with a .job
 * filter and an approve-button listener, then shows the dialog. The listener checks and completes
 * the typed path and stores it in m_FilePath. buildExportAsInsiteJobRequest later reads m_FilePath
 * and m_JobName, so the listener must run before the request is built. Localized texts come from a
 * resource bundle loaded in the static block.
 */
package com.obnetia.spire.javabase.workspaceutils;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNFileChooser;
import com.obnetia.spire.spireutils.docmanager.DocBeanSignalSynchronous;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileSystemView;

public class ExportAsInsiteJobApplication implements DocManagerDefs
{
		private static ResourceBundle res;
		/**
		 * Created anew in initApplication for each dialog; the approve listener and the cancel
		 * listener both act on it.
		 */
		private SNFileChooser  m_SFileChooser = null;
		private static final String JOB = ".job";
		private DocBeanSignalSynchronous m_DocBeanSignalSynchronous = new DocBeanSignalSynchronous();
		private static final String JOB_FILES;
		// _________ CONSTANTS __________________________________________________
	    private static final String EXPORT_AS_INSITE_JOB_FUNCTION = "InSite.InSiteJob";
		private static final String JOB_GROUP = "Job";
	    private static final String JobImportInfoGroup = "JobImportInfo";
	    
	    private static final String JTPATH_PARAMETR = "JTPath";
	    private static final String INSITE_JOB_PATH_PARAMETR = "FullPathOfInsiteJobFile";
	    private static final String JOB_NAME_PARAMETR = "JobName";
	    private static final String JOB_TYPE_PARAMETR = "JobType";
	    private static final String JOB_DATATYPE_PARAMETR = "JobDataType";
	    
		/**
		 * These labels read res, which the static block has filled before any instance can be
		 * created.
		 */
		private BRoundButton m_CancelButton     = new BRoundButton(res.getString("Cancel"));
	    private BRoundButton m_ExportButton = new BRoundButton(res.getString("Export"));
	    // Localization
	    private static final String EXPORT_TEXT;
	    private static final String LABEL_TEXT;
	    public static final Color PANEL_BACKGROUND;
	    /**
	     * Compared, ignoring case, with the type description of the chooser's current directory in
	     * the approve listener.
	     */
	    private static final String SYSTEM_FOLDER = "System Folder";
	    
	    private static final Dimension SIZE;
	    
	    // __________ DATA _____________________________________________________
	    private Component m_Parent   = null;
		/**
		 * Set only by the approve listener to the final .job path. It stays null if no path passes
		 * the checks, and then no FullPathOfInsiteJobFile parameter is sent.
		 */
		private String    m_FilePath = null;
		/**
		 * The job name from the constructor. It serves both as the initial file name in the dialog
		 * and as the JobName parameter.
		 */
		private String m_JobName = null;
		
		  static
		  {
		    Locale locale = Locale.getDefault();
		    
		    res = ResourceBundle.getBundle("com.obnetia.spire.javabase.workspaceutils.lang.WorkspaceutilsRes", locale);
		    
		    JOB_FILES        = res.getString("Job_file");
		    EXPORT_TEXT = res.getString("Export");
		    LABEL_TEXT = res.getString("Name_");
		    
		    PANEL_BACKGROUND = new Color(220, 220, 220);
		    
		    // Preferred chooser size of 505 by 410, applied in initApplication.
		    SIZE= new Dimension(505, 410);
		  }
		
	    //__________________________________________________________________________
	    public ExportAsInsiteJobApplication(Component parent, 		                                 
	                                        String    jTPath,
	                                        Integer   jobType,
	                                        Integer   jobDataType,
	                                        String    job,
	                                        String computerName,
	                                        String userName)
	    {
			m_Parent = parent;
	    	
	    	// Without a path or job name, no dialog is shown and nothing is sent; the parent is
	    	// stored either way.
	    	if( (jTPath == null) || (job == null) )
	    		return;
	    	
	    	m_JobName=job;
	    	 
	        // jobType and jobDataType are unboxed to int when passed here.
	        initApplication(jTPath, jobType, jobDataType,job,computerName, userName);
	      }
	    //__________________________________________________________________________	    
	    private void initApplication( String jTPath,int jobType, int jobDataType, String fileName,String computerName, String userName)
	    {
	    	  
	    	m_SFileChooser = new SNFileChooser();
	    		 
	    	// Limits the listing to directories and .job files; see JobFileFilter.
	    	m_SFileChooser.setFileFilter(new JobFileFilter());
	    	
	    	// The listener is attached before the dialog is shown, since it is what records
	    	// m_FilePath and calls approveSelection.
	    	initExportButtonListener();
	    
	    	m_SFileChooser.setPreferredSize(SIZE);
	        
	        // The job name is offered as the initial file name; the returned value is then
	        // compared with JFileChooser.APPROVE_OPTION.
	        int isArchive = m_SFileChooser.showSJArchieveDialog(m_Parent, EXPORT_TEXT,					 
					       EXPORT_TEXT,
					       LABEL_TEXT,fileName);
	        
		    if(isArchive == JFileChooser.APPROVE_OPTION)
		    {
		      	try
		    	{
		      		// Any exception from building or sending is printed, and the flow simply ends.
		      		IDataDoc request = buildExportAsInsiteJobRequest(jTPath, jobType,jobDataType, fileName,computerName, userName);
		      		
		    		if(request != null)
		    		{
		    			if(m_DocBeanSignalSynchronous != null)
		    				m_DocBeanSignalSynchronous.sendSignal(request);
		    		}
		    	}
		    	catch(Exception exc)
		    	{	
		    		exc.printStackTrace();
		    	}	  
		    }		  
	    }
	    //__________________________________________________________________________
	    private IDataDoc buildExportAsInsiteJobRequest(String jTPath,int jobType, int jobDataType,String fileName,String computerName,String userName) throws Exception
	    {
	    	IDataDoc request = null;
	    	IDataDocFactory iDataDocFactory = null;
	    		  
		    try
			{ 
		    	// A factory failure is only printed; the method then returns null and
		    	// initApplication sends nothing.
		    	iDataDocFactory = DataDocFactory.getInstance();
		    }
			catch(Exception exc)
			{	
		    	exc.printStackTrace();
		    }
	
			if(iDataDocFactory != null)
			{
				request = iDataDocFactory.createDataDoc();
			
				if(request != null)
				{
					// Resulting shape: REQUEST { FUNCTION, Job { JTPath, JobName, JobType,
					// JobDataType, FullPathOfInsiteJobFile, COMPUTERNAME, USERNAME } }. Optional
					// entries are left out when null.
					IDataGroup groupRequest = request.getBody().addIDataGroup("REQUEST","");
				
					if(groupRequest != null)
					{
						IDataGroup vpGroup = null;
						
		    			groupRequest.addIDataParam("FUNCTION", EXPORT_AS_INSITE_JOB_FUNCTION);
		    			
		    			vpGroup = groupRequest.addIDataGroup(JOB_GROUP, "");
		    			
		    			if(vpGroup != null)
		                {
		    				vpGroup.addIDataParam(JTPATH_PARAMETR, jTPath);
		    				
		    				if(m_JobName != null)
		    					vpGroup.addIDataParam(JOB_NAME_PARAMETR, m_JobName);
		    				
		    				
		    				// Both type values are written unconditionally, as int parameters.
		    				vpGroup.addIDataParam(JOB_TYPE_PARAMETR, jobType);
		    				
		    				vpGroup.addIDataParam(JOB_DATATYPE_PARAMETR, jobDataType);
		    				
		    				if(m_FilePath != null)
		    					vpGroup.addIDataParam(INSITE_JOB_PATH_PARAMETR, m_FilePath);
		    				
		    				if(computerName != null)
		    					vpGroup.addIDataParam("COMPUTERNAME", computerName);
		    				
		    				if(userName != null)
		    					vpGroup.addIDataParam("USERNAME", userName);
		                }
					}			
				}    
			}
			
			return request;
	    }
	    //__________________________________________________________________________
	    private void initExportButtonListener()
	    {
			// Validates the typed name when the approve button is pressed. It calls
			// approveSelection itself only when the target is accepted.
			m_SFileChooser.getApproveButton().addActionListener(new ActionListener()
			{
				public void actionPerformed(ActionEvent e)
				{
					File isExistFile = null;
					// A null text field makes the click do nothing.
					String filePath = m_SFileChooser.getFileTextFieldString();
					
					if(filePath != null)
					{
						// The extension is appended when missing, ignoring case: report becomes
						// report.job, while Report.JOB is kept as it is.
						if(!filePath.toLowerCase().endsWith(JOB))
							filePath = filePath + JOB;
						
						isExistFile = new File(filePath);
	
						// A path with a directory part must name an existing directory. A bare
						// name has no parent and is resolved against the chooser's current
						// directory below.
						File isExistDirectory = isExistFile.getParentFile();
						
						if(isExistDirectory != null)
						{
							if(!isExistDirectory.exists())
							{
								SOptionPane.showMessageDialog(m_SFileChooser, res.getString("Directory") + 
															  isExistDirectory.getPath() + res.getString("does_not_exist_"),res.getString("Error"), JOptionPane.ERROR_MESSAGE);
								return;
							}
						}
						else
						{
						   File file = m_SFileChooser.getCurrentDirectory();
						   
						   if(file != null)
						   {
							   FileSystemView fileSystemView = FileSystemView.getFileSystemView();
							   
							   String fileDescription = fileSystemView.getSystemTypeDescription(file);
							   
							   // When the current directory is described as a system folder, the
							   // bare name is first created and deleted at its path relative to
							   // the working directory. If that throws, the message is printed and
							   // the click ends without approval.
							   if(SYSTEM_FOLDER.equalsIgnoreCase(fileDescription))
							   {
								   try
								   {
									   if(isExistFile.createNewFile())
										   isExistFile.delete();
									   
									   isExistFile = new File(file.getPath() + File.separator + filePath);
								   }
								   catch(Exception ex)
								   {
									   System.out.println("!!! ExportAsInsiteJobApplication:  ");
									 
									   ex.printStackTrace();
									  
									   return;
								   }
								}
							   
							   // The bare name is joined to the current directory; for example,
							   // /data and a.job give /data/a.job.
							   isExistFile = new File(file.getPath() + File.separator + filePath);
						   }
						}
						
						if(isExistFile != null)
						{
							// An existing target needs a yes in the replace dialog; any other
							// answer returns without recording a path.
							if(isExistFile.exists())
							{
								int i = SOptionPane.showConfirmDialog(m_SFileChooser, res.getString("The_folder_already") +		  
																	  isExistFile.getName() + res.getString("_Would_you_like_to"),res.getString("Confirm_file_replace"), JOptionPane.YES_NO_OPTION);
								
								if(i != JOptionPane.YES_OPTION)
								{
									return;
								}
								else
								{
									m_FilePath = isExistFile.getPath();
									
									m_SFileChooser.approveSelection();
								}
							}	
							else
							{
								// m_FilePath is recorded before approveSelection, so
								// buildExportAsInsiteJobRequest can read it once the dialog
								// reports approval.
								m_FilePath = isExistFile.getPath();
								
								m_SFileChooser.approveSelection();
							}   
						}
					}
				}
			});
	    }
	    //__________________________________________________________________________
	    private void initCancelButtonListener()
	    {
	    	m_CancelButton.addActionListener(new ActionListener() 
			{
				public void actionPerformed(ActionEvent e)
				{ 
					if(m_SFileChooser != null)
						m_SFileChooser.cancelSelection();
				}				
			});					
	    }
	    
	    /**
	     * ONLY for test propose 
	     */
	    public static void main(String[] argv)
	    {
	    	try
			{ 
	    		SUI.setUI();
	    		// SUI.setUI runs before the frame and chooser are created; the sample arguments
	    		// open the dialog with the job name SampleJob.
	    		new ExportAsInsiteJobApplication(new JFrame(), "C:\\", new Integer(1), new Integer(1),"SampleJob","testhost.example","testuser");  		
	    		
			}
			catch(Exception ex)
			{	
		    	ex.printStackTrace();
		    }  
	    }
	    //__________________________________________________________________________
	    class JobFileFilter extends FileFilter
	    {
	    	/**
	    	 * Accepts directories so the user can browse, and otherwise only names ending in .job
	    	 * in any case, such as a.JOB. A null file or name is rejected.
	    	 */
	    	public boolean accept(File f)
	    	{
	    		if(f == null)
	        		return false;
	    		
	    	    if(f.isDirectory())
	    	    	return true;
	    	    
	    	    String fileName = f.getName();
	    	    
	    	    if(fileName == null)
	    	    	return false;
	    	    
	    	    return fileName.toLowerCase().endsWith(JOB);    	    
	    	}

	        public String getDescription()
	        {
	          // Localized description taken from the Job_file bundle key in the static block.
	          return JOB_FILES;
	        }
	    }
	    //__________________________________________________________________________
}
