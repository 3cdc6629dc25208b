/*
 * Job-ticket editor dialog for this device type. init points it at the resource file, wraps the
 * job ticket and instance number in a JtDataSource, and builds the panel into pnlOutput. The
 * resource manager must be initialised first because both the data source and the panel take
 * resourceMng.
 */
package com.obnetia.brisque.javaFE.operations.kodakxpdlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class kodakXPDlg extends AbstractOutputDlg 
{
	public kodakXPDlg()
	{
		super();
	}
	
	/**
	 * Edit-mode constructor that hands the given ticket to testInit and does not run the
	 * no-argument super setup.
	 */
	public kodakXPDlg(String jobTicket)
	{
		//edit mode
		testInit(jobTicket,  "outputhost.example");
	}

	public void init(BJobTicket bJobTicket, JTEUtils jteUtils, int instance)
	{
		setJteUtils(jteUtils);
		initResourceManager(KodakXPDefines.KODAK_XP_RESOURCE);
		dataSource = new JtDataSource(bJobTicket, resourceMng, KodakXPDefines.KODAK_XP_DIALOG_NAME, 
		                              KodakXPDefines.KODAK_XP_DIALOG_NAME, instance);

    	pnlOutput = new kodakXPPanel(dataSource, resourceMng, jteUtils);
	}
	
	/**
	 * Builds a dialog from a ticket file and sets its title.
	 */
	public static void main(String[] args)
	{		
		kodakXPDlg kodakXPDialog = new kodakXPDlg("D:\\Ver5\\HelpMaterials\\KodakXP4.xml");
		kodakXPDialog.setTitle("KodakXP");
	}
}
