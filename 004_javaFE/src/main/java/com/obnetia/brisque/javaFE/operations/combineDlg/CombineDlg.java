/*
 * Dialog for the combine operation, built on AbstractOutputDlg. init hands the combine resource
 * file and titles to the base init, then creates the CombinePanel. The String constructor and main
 * open the dialog directly from a ticket file for a standalone run.
 */
package com.obnetia.brisque.javaFE.operations.combineDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import javax.swing.UIManager;

public class CombineDlg extends AbstractOutputDlg {
	
	public CombineDlg() {
		super();
	}
	
	public CombineDlg(String jt) {
		this();
		// Loads the ticket from the given path through the base testInit, with "dolev3" passed as
		// given.
		testInit(jt,"dolev3");
	}
		
	public void init(BJobTicket jt, JTEUtils utils, int title)
	{

		// The base init runs first, and the panel is then built from the inherited dataSource and
		// resourceMng fields.
		init(jt,utils,title, CombineDefs.COMBINE_RESOURCE, "Combine","Combine");
		pnlOutput = new CombinePanel(dataSource, resourceMng, utils);
	}

	public static void main(String[] args) {
        // Registers the custom UI class names before any component is created.
        UIManager.put("BrisqueFileChooserUI", "com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI");
        UIManager.put("BrisqueComboBoxUI", "com.obnetia.brisque.common.ui.plaf.BComboBoxUI");
       
        String jt ="D:\\tmp\\combine.xml";
       
        CombineDlg combineDlg = new CombineDlg(jt);
		combineDlg.setTitle("Combine");
	}
	
}
