/*
 * Builds the color match output dialog. init hands the job ticket, helpers, instance and the
 * ColorMatch resource names to the base init, then installs a ColorMatchPanel as the output panel.
 * The panel is built from the inherited data source and resource manager.
 */
package com.obnetia.brisque.javaFE.operations.colorMatchDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

public class ColorMatchDlg extends AbstractOutputDlg
{

	public ColorMatchDlg()
	 {
	}
	
	/**
	 * Test constructor that builds the dialog from a job ticket path through testInit.
	 */
	public ColorMatchDlg(String jobTicket)
	{
		this();
		testInit(jobTicket, "dolev3");
	}
	
	public void init(BJobTicket bJobTicket, JTEUtils jteUtils,  int instance)
	{
		init(bJobTicket, jteUtils, instance, "ColorMatch.properties", "colorMatch", "colorMatch");
		pnlOutput= new ColorMatchPanel(dataSource, resourceMng, jteUtils);
	}
	

	/**
	 * for test 
	 */
	public static void main(String[] args) 
	{
		// Maps the custom UI keys to their delegate classes before the dialog is created.
		UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
		UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
		String jt = "D:\\tmp\\c2d.xml";
		ColorMatchDlg colorMatchDlg = new ColorMatchDlg(jt);
		colorMatchDlg.setTitle("ColorMatch");
	}


	
}
