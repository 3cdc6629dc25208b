/*
 * Sets up the Expose output dialog on AbstractOutputDlg. init loads the expose resource file,
 * wraps the job ticket in a JtDataSource for the given Expose instance, and builds an ExposePanel
 * over both. The String constructor and main run the dialog on its own from a job-ticket file
 * under the home directory.
 */
package com.obnetia.brisque.javaFE.operations.exposeDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

public class ExposeDlg extends AbstractOutputDlg 
{
	public ExposeDlg()
	{
		super();
	}
	
	public ExposeDlg(String jobTicket)
	{
		this();
		testInit(jobTicket, "testhost.example");
	}
	
	
	public void  init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
	{
		// This must run first, because both the data source and the panel below are given
		// resourceMng.
		initResourceManager(OutputDefinitions.GetHomeRelative(ExposeDefinitions.EXPOSE_RESOURCE));
        dataSource = new JtDataSource(bJobTicket, resourceMng, 
                                       "expose", "Expose", instance);
		pnlOutput = new ExposePanel(dataSource, resourceMng, jteUtils);
	}
    
    public static void main(String[] args) 
    {
        // Registers custom UI delegate class names under Brisque keys before the dialog's
        // components are created.
        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
        
        String jt = OutputDefinitions.GetHomeRelative(ExposeDefinitions.EXPOSE_JT);
        ExposeDlg exposeDlg = new ExposeDlg(jt);
        exposeDlg.setTitle("Expose");
    }	
}
