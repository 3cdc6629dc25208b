/*
 * Builds a tabbed settings panel for a preview operation, but first asks prevLogic to parse the
 * input, prompting for a password when parsing fails. After a successful parse it adds a General
 * tab and a HiRes Handling tab and loads both from prevLogic.previewParams. Otherwise it shows a
 * single General tab holding an error panel. Later, getValuesFromUI writes the widgets back into
 * that same previewParams object, and isPanelReloaded reports whether both tabs were built.
 */
package com.obnetia.brisque.javaFE.operations.psPreviewDlg;

import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.common.util.BFileUtils;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.PDFPasswordPanel;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPOthersHiResHandling;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class PSPreviewTabbedPanel extends JPanel {

	PSPreviewLogic prevLogic;
	JTEUtils utils;
	
	PSPreviewPanel psPreviewPanel = null;
	RIPOthersHiResHandling  hiResPanel = null;
	BTabbedPane tabbedPane = new BTabbedPane();

    private PDFPasswordPanel  passwordPanel = null;
    private String passwordHeader = "Password";

    public PSPreviewTabbedPanel(PSPreviewLogic prevLogic, JTEUtils _utils) {
    	this.prevLogic = prevLogic;
    	this.utils = _utils;
    	this.setLayout(new BorderLayout());
		this.setBackground(GUIConstraints.PanelBackground);
    	// Only a successful parse builds the two tabs; otherwise psPreviewPanel and hiResPanel
    	// stay null, which getValuesFromUI and isPanelReloaded test for.
    	if( checkPasswordAndParse() ) {
    		initializeTabbedPane();
    		initDialogWidgets();
    	}
    	else {
    		tabbedPane.addTab("General", PDFPasswordPanel.getErrorMessagePanel());
    	}
    	add(tabbedPane, BorderLayout.CENTER);
    }

    private void initializeTabbedPane() {
    	try {
    		String[] ahdTitles = new String [] {
    	    		" General ",
    	    		" HiRes Handling ",
    	    		};
    		
   			psPreviewPanel = new PSPreviewPanel();
   			hiResPanel = new RIPOthersHiResHandling(new Dimension(467, 392));

   			tabbedPane.addTab(ahdTitles[0], psPreviewPanel);
   			tabbedPane.addTab(ahdTitles[1], hiResPanel);
    	}
    	catch(Exception e) {
    		e.printStackTrace();
    		System.out.println("failed to init ps preview panels");
    	}

    }

	/**
	 * If a panel was never built, the resulting exception is caught and logged like any other, so
	 * this never throws to the caller.
	 */
	public void initDialogWidgets()	{
		try {
			psPreviewPanel.initWidgets(prevLogic.previewParams);
			hiResPanel.initHiResWidgets(prevLogic.previewParams.hiResParams);
		}
		catch(Exception e) {
			e.printStackTrace();
			System.err.println("PSPreview tabbed panel: failed to init widgets");
		}
	}

	/**
	 * Returns true only when both tabs exist and both copies finish without throwing; the values
	 * are written in place into prevLogic.previewParams.
	 */
	public boolean getValuesFromUI() {
		boolean success = false;
		try {
			if(psPreviewPanel != null  &&  hiResPanel != null) {
				psPreviewPanel.getValuesFromUI(prevLogic.previewParams);
				hiResPanel.getHiResValuesFromUI(prevLogic.previewParams.hiResParams);
				success = true;
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			System.err.println("PSPreview tabbed panel: failed to getValues from widgets");
		}
		return success;
	}

	public boolean isPanelReloaded() {
		if(psPreviewPanel != null  &&  hiResPanel != null) {
			return true;
		}
		else {
			return false;
		}
	}

    // Tries to parse the input, asking the user for a password on failure
    private boolean checkPasswordAndParse() {
        // The first try uses an empty password. attempts counts prompts: parse runs with "", then
        // after prompts 1, 2 and 3, so at most four parses and three prompts.
        int attempts = 0;
        String password = "";
        boolean parsed = false;
        while( !parsed ) {
            parsed = prevLogic.parse(password);
            if( attempts++ >= 3 || parsed ) break;
            // The password panel is built once, named after the first input file, and reused on
            // every retry; if the name cannot be extracted it gets an empty name.
            if( passwordPanel == null ) {
                String fileName = "";
                try {
                    String pdfFileName = prevLogic.firstInputFileFullName;
                    fileName = BFileUtils.extractFileName(pdfFileName, true );
                }
                catch( Exception ex ) {
                    fileName = "";
                    ex.printStackTrace(System.err);
                }
                passwordPanel = new PDFPasswordPanel( fileName , true );
            }
            // Cancel or closing the dialog ends the loop, so the method returns false and the
            // error tab is shown.
            if( BOptionPane.showConfirmDialog( this , passwordPanel , passwordHeader , JOptionPane.OK_CANCEL_OPTION ) != JOptionPane.OK_OPTION ) break;
			password = passwordPanel.getPassword();
        }
        return parsed;
    }	
}
