/*
 * Builds a fixed-size, absolutely positioned Swing panel for PDF preflight settings and report
 * options, and moves values between it and a PFCPDFParams object. The no-argument constructor lays
 * out and adds the components; initWidgits must then be called to load params, set enabled and
 * visible states, and register the panel as a file-browser listener on the PDF path field.
 * getValuesFromUI copies the user's choices back into params. actionPerformed toggles dependent
 * controls, forwards Show Report clicks to the single listener set through addShowResultsListener,
 * and re-runs the output file name check after a chooser closes, using the input path and folder
 * kept in fields.
 */
package com.obnetia.brisque.javaFE.operations.pfcDlg;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.util.BrisqueFile;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.BPageRangeTextField;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;

public class pdfPanel extends JPanel implements GUIConstraints, ActionListener {
    
    BLabelSeparator lSettings;
    BComboBox cmbProfile = new BComboBox();
    BLabel lProfileName = new BLabel(), 
           lCheckOn = new BLabel();
    /**
     * Paired with rbCheckPages in buttonGroup1, so exactly one of whole-document or page-range
     * checking is selected once initWidgits has set one.
     */
    BRadioButton rbCheckCompleteDoc = new BRadioButton();
    BLabel lTotalPages = new BLabel(), lTotalPagesValue = new BLabel();
    BRadioButton rbCheckPages = new BRadioButton(); 
    ButtonGroup buttonGroup1 = new ButtonGroup();
    BPageRangeTextField tfPageRange = new BPageRangeTextField();
    BLabel lExplain1 = new BLabel(), lExplain2 = new BLabel(),
           lOutputFileName = new BLabel();
    BFileNameFieldFiltered tfOutputFileName = new BFileNameFieldFiltered();
    BLabel lPDFFilePath = new BLabel();
    BFileFolderPath tfPDFFilePath;
    BLabelSeparator lReport;
    BLabel lSavePDFReport = new BLabel();
    BComboBox cmbSavePDFReport = new BComboBox(PFCJTFieldNames.showResults);
    BCheckBox cbCreateReport = new BCheckBox();
    BRadioButton rbOnError = new BRadioButton(), 
                 rbAlways = new BRadioButton();
    BLabel lReportFileName = new BLabel();
    BFileNameFieldFiltered tfReportFileName = new BFileNameFieldFiltered();
    BLabel lReportFilePath = new BLabel();
    BFileFolderPath tfReportFilePath;
    /**
     * Both page radio buttons share ACTION_PAGERANGE, so the handler reads
     * rbCheckPages.isSelected() instead of asking which button fired.
     */
    public static final String ACTION_CHECKREPORT = "CheckReport";
    public static final String ACTION_PAGERANGE = "CheckPages";
    BButton bShowReport = new BButton();
    ActionListener showResultsListener = null;
    
    /**
     * These three are filled by initWidgits; currentDirPath has any trailing slash removed so it
     * can be compared with a chooser path trimmed the same way.
     */
    String currentDirPath = "";
    String inputFileFullPath = "";
    String inputFileName = "";
    
    /**
     * Does not call jbInit, so nothing is positioned or added and lSettings, lReport,
     * tfPDFFilePath and tfReportFilePath stay null.
     */
    public pdfPanel(boolean status) {  
    }

    /**
     * Exceptions from jbInit are printed and swallowed, so a failure can leave the panel partly
     * built.
     */
    public pdfPanel() {
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Right-hand controls share the column xTmp and stretch to x = 467, the right edge of the
     * 447-wide separators that start at 20. For example, if the heading text measures 130 pixels,
     * xTmp is 154 and each path field is 447 - 154 + 20 = 313 wide, ending at 467. Rows are
     * usually 20 high with a 6-pixel gap, so y advances by 26.
     */
    private void jbInit() throws Exception {
        lSettings = new BLabelSeparator("PDF PreFlight Settings", 447);
        lSettings.setBounds(20, 20, 447, 20);
        int x = 36, y = 44;
        lCheckOn.setText("Check:");
        lCheckOn.setBounds(x, y, lCheckOn.getPreferredSize().width, 20);
        rbCheckCompleteDoc.setText("Complete Document");
	int xTmp = 20 + FONT_METRICS.stringWidth("PDF PreFlight Settings") + 4;
        rbCheckCompleteDoc.setBounds(xTmp, y, rbCheckCompleteDoc.getPreferredSize().width, 20);
	rbCheckCompleteDoc.addActionListener(this); 
	rbCheckCompleteDoc.setActionCommand(ACTION_PAGERANGE); 
	lTotalPages.setText("Total Pages:");

	lTotalPages.setBounds(xTmp + rbCheckCompleteDoc.getPreferredSize().width + 6, y,
		lTotalPages.getPreferredSize().width, 20);
	lTotalPagesValue.setText("");
	lTotalPagesValue.setBounds(lTotalPages.getBounds().x + lTotalPages.getBounds().width + 6, y,
		lTotalPages.getPreferredSize().width, 20);
	y = y + 6 + 20;
	rbCheckPages.setText("Pages:");
        rbCheckPages.setToolTipText("");
        rbCheckPages.setBounds(xTmp, y, rbCheckPages.getPreferredSize().width, 20);
	rbCheckPages.addActionListener(this); 
	rbCheckPages.setActionCommand(ACTION_PAGERANGE); 
	// tmp starts just right of the Pages radio button, so the range field and both hint lines line
	// up under it and the field still ends at 467.
	int tmp = xTmp + rbCheckPages.getBounds().width + 4; 
	tfPageRange.setBounds(tmp, y,
		447 - tmp + 20, 20);
	y += 20;
        lExplain1.setText("*Separate pages by commas and dashes.");
	lExplain1.setBounds(tmp, y, lExplain1.getPreferredSize().width, 20);
	y += 14;
        lExplain2.setText(" For example: 1,3-5,8,10-12");
	lExplain2.setBounds(tmp, y, lExplain1.getPreferredSize().width, 20);
	y = y + 14 + 10;
        lProfileName.setText("Profile Name:");
        lProfileName.setBounds(x, y, lProfileName.getPreferredSize().width, 20);
        cmbProfile.setBounds(xTmp, y, 140, 20);
        y = y + 6 + 20;
	lOutputFileName.setText("PDF File Name:");
	lOutputFileName.setBounds(x, y, lOutputFileName.getPreferredSize().width, 20);
	tfOutputFileName.setBounds(xTmp, y, 210, 20);
	y = y + 6 + 20;
        lPDFFilePath.setText("PDF File Path:");
        lPDFFilePath.setBounds(x, y, lPDFFilePath.getPreferredSize().width, 20);
	tfPDFFilePath = new BFileFolderPath(447 - xTmp + 20);
	tfPDFFilePath.setBounds(xTmp, y, 447 - xTmp + 20, 20);
	y = y + 20 + 14;
        lReport = new BLabelSeparator("PDF Report", 447);
        lReport.setBounds(20, y, 447, 20);
	y = y + 20 + 14;
	cbCreateReport.setText("Create Report:");
	cbCreateReport.setBounds(x, y, cbCreateReport.getPreferredSize().width, 20);
	cbCreateReport.addActionListener(this);
   	cbCreateReport.setActionCommand(ACTION_CHECKREPORT); 
	// The report radio buttons sit 16 pixels right of the checkbox; x is reset to the checkbox's
	// left edge further down for the label column.
	x = x + cbCreateReport.getBounds().width + 16;
	rbOnError.setText("Upon Error");
	rbOnError.setBounds(x, y, rbOnError.getPreferredSize().width, 20);
        bShowReport.setText("Show Report...");
	// Right-aligned so the button's right edge is at 467, matching the separators.
	bShowReport.setBounds(467 - bShowReport.getPreferredSize().width, y, bShowReport.getPreferredSize().width, 20);
        bShowReport.addActionListener(this);
	bShowReport.setActionCommand("ShowResults");
	y = y + 14 + 6;
        rbAlways.setText("Always");
	rbAlways.setBounds(x, y, rbAlways.getPreferredSize().width, 20);
	ButtonGroup reportGroup = new ButtonGroup();
	reportGroup.add(rbOnError);
	reportGroup.add(rbAlways);
	y = y + 6 + 20;
	x = cbCreateReport.getBounds().x;
	lSavePDFReport.setText("Save Report:");
	lSavePDFReport.setBounds(x, y, lSavePDFReport.getPreferredSize().width, 20);
	cmbSavePDFReport.setBounds(xTmp, y,
		cmbSavePDFReport.getPreferredSize().width, 20);
	y = y + 6 + 20;
	lReportFileName.setText("Report File Name:");
	lReportFileName.setBounds(x, y, lReportFileName.getPreferredSize().width, 20);
	tfReportFileName.setBounds(xTmp, y, 210, 20);
	y = y + 6 + 20;
        lReportFilePath.setText("Report File Path:");
        lReportFilePath.setBounds(x, y, lReportFilePath.getPreferredSize().width, 20);
	tfReportFilePath = new BFileFolderPath(447 - xTmp + 20);
	tfReportFilePath.setBounds(xTmp, y, 447 - xTmp + 20, 20);

	// Minimum, maximum and preferred sizes are all 487 x 412, a 20-pixel margin beyond the 467
	// right edge, because the null layout below uses only the absolute bounds set above.
	setMinimumSize(new Dimension(487, 412));
        setMaximumSize(new Dimension(487, 412));
        setPreferredSize(new Dimension(487, 412));
        setBackground(PanelBackground);
        setLayout(null);
	add(lSettings);
        add(lCheckOn);
	add(rbCheckCompleteDoc);
	add(lTotalPages);
	add(lTotalPagesValue);
	add(rbCheckPages);
	add(tfPageRange);
	add(lExplain1);
	add(lExplain2);
        add(lProfileName);
        add(cmbProfile);
        add(lOutputFileName);
        add(tfOutputFileName);
        add(lPDFFilePath);
        add(tfPDFFilePath);
        add(lReport);
	add(lSavePDFReport);
        add(cmbSavePDFReport);
        add(cbCreateReport);
        add(rbOnError);
        add(rbAlways);
        add(lReportFileName);
        add(tfReportFileName);
        add(lReportFilePath);
        add(tfReportFilePath);
       	buttonGroup1.add(rbCheckCompleteDoc);
	buttonGroup1.add(rbCheckPages);
        add(bShowReport);
    }

    public BButton getShowResButton() { 
	return bShowReport;
    }

    /**
     * Dispatches on the action command; commands that match no branch are ignored.
     */
    public void actionPerformed(ActionEvent ev) {
        String command = ev.getActionCommand();
        if (command.equals(ACTION_PAGERANGE)) {
            changePageCheck_actionPerformed(rbCheckPages.isSelected());
	} else if (command.equals(ACTION_CHECKREPORT)) {
	    createReportGroupState(cbCreateReport.isSelected());
       	} else if (command.equals("ShowResults")) {
	    if (showResultsListener != null) {
		// Sends a new event whose source is this panel, id 1 and command "pdf", so the receiver
		// can tell it came from the PDF panel.
		showResultsListener.actionPerformed(new ActionEvent(this, 1, "pdf"));
	    }	
	} else if (command.equals("CLOSEDCHOOSER")) {
            // Same guard initWidgits uses before the rename check: a known folder longer than one
            // character, an enabled output name field, and a known input file.
            if (currentDirPath != null && currentDirPath.length() > 1 && tfOutputFileName.isEnabled()
		&& inputFileFullPath.length() != 0) {  
                checkAndChangePassword(tfPDFFilePath.getPath());
            }
        }
    }

    // Switches the output file name between the input name and its "_out" variant,
    // depending on whether the target folder is the input file's folder.
    private void checkAndChangePassword(String filePath) {
        String reportFilePath = filePath;
        // Null, empty or one-character paths such as "/" are skipped; otherwise a trailing slash
        // is trimmed so "/jobs/" compares equal to a stored "/jobs".
        if (reportFilePath == null || reportFilePath.length() <= 1) return;
        if (reportFilePath.endsWith("/")) {
            reportFilePath = reportFilePath.substring(0, reportFilePath.length() - 1);
        }
        // Example: input "/jobs/a.pdf" with currentDirPath "/jobs". Choosing "/jobs/" takes the
        // else branch and, if the name is still "a.pdf", replaces it with the "_out" variant;
        // choosing "/other" restores "a.pdf" only when the field still holds that variant. Names
        // the user typed are left alone in both branches.
        if (!reportFilePath.equals(currentDirPath)) {
            if (PFCPDFParams.changeName2Extended(inputFileFullPath, "_out").equals(tfOutputFileName.getText())) {
                tfOutputFileName.setText(inputFileName);
                tfOutputFileName.requestFocus();
                tfOutputFileName.select(0, inputFileName.length() - 1);
            }
        } else {
            if (tfOutputFileName.getText().equals(inputFileName)) {
                tfOutputFileName.setText(PFCPDFParams.changeName2Extended(inputFileFullPath, "_out"));
            }
	}
     }

    /**
     * The range field and its two hint labels are enabled only while page-range checking is
     * selected.
     */
    void changePageCheck_actionPerformed(boolean state) {
	tfPageRange.setEnabled(state);  	
	lExplain1.setEnabled(state);  	
	lExplain2.setEnabled(state);  	
    }

    private void createReportGroupState(boolean state) {
        rbAlways.setEnabled(state);
        rbOnError.setEnabled(state);
    }

     /**
      * Order matters: page count is applied before the radio state is enforced, and the input file
      * fields are set before the rename check at the end, which reads them.
      */
     public void initWidgits(PFCPDFParams params, boolean showResults) {
		rbCheckCompleteDoc.setSelected(params.getPDFCheckState());
		rbCheckPages.setSelected(!params.getPDFCheckState());
	        int pageNumber = (params.getPageNumber());
	        // A count of zero or less hides the total-pages display and sets no maximum on the
	        // range field.
	        if(pageNumber > 0) {
						lTotalPagesValue.setText(Integer.toString(pageNumber));
            				lTotalPagesValue.setFont(new Font(GUIConstraints.FONT_METRICS.getFont().getFontName(),
                				java.awt.Font.BOLD, GUIConstraints.FONT_METRICS.getFont().getSize()));
						tfPageRange.setMaxPageNumber(pageNumber);
	        } else {
        			lTotalPages.setVisible(false);
        			lTotalPagesValue.setVisible(false);
	        }
	        // A one-page document forces whole-document checking and disables the Pages choice,
	        // overriding the stored check state.
	        if (pageNumber == 1) {
		  rbCheckCompleteDoc.setSelected(true);
		  rbCheckPages.setSelected(false);
		  rbCheckPages.setEnabled(false);
 	        }
		tfPageRange.setText(params.getPageRange());
		changePageCheck_actionPerformed(rbCheckPages.isSelected());
		// The range is validated only when page-range mode is active after the adjustments above.
		if (rbCheckPages.isSelected()) {
		    tfPageRange.checkRange();
		}
		//Comby box population from param list
		cmbProfile.setModel(new DefaultComboBoxModel(params.getProfileList().toArray()));
		// An empty profile list disables the combo, which also makes getValuesFromUI leave the
		// profile name in params unchanged.
		if (cmbProfile.getModel().getSize() == 0) {
                        cmbProfile.setEnabled(false);
		} else {
    		    cmbProfile.setSelectedItem(params.getProfileFileName());
		}
		System.out.println("profile NAme: "+params.getProfileFileName());
		tfOutputFileName.setText(params.getOutputFileName());
		// An empty output name disables the field and its label, which also turns off the rename
		// check here and in the CLOSEDCHOOSER branch.
		if (tfOutputFileName.getText().length() == 0) {
    		    tfOutputFileName.setEnabled(false);
		    lOutputFileName.setEnabled(false);
		}
		tfPDFFilePath.setServer( params.jteUtils);
                String path = params.getOutputFilePath();
                tfPDFFilePath.setPath(path);
		// Registers this panel for the path field's browser events, which reach actionPerformed.
		tfPDFFilePath.addFileBrowserListener(this);
		
	    	cmbSavePDFReport.setSelectedItem(params.getSaveReportState());
		cbCreateReport.setSelected(params.getCreateReport());
		rbAlways.setSelected(params.getAlwayShow());
		rbOnError.setSelected(!params.getAlwayShow());
		// Radio enabled state follows the loaded checkbox value; later checkbox clicks update it
		// through ACTION_CHECKREPORT.
		createReportGroupState(cbCreateReport.isSelected());

		tfReportFileName.setText(params.getReportFileName());
		if (tfReportFileName.getText().length() == 0) {
    		    tfReportFileName.setEnabled(false);
		    lReportFileName.setEnabled(false);
		}
		tfReportFilePath.setServer( params.jteUtils);
                path = params.getReportFilePath();
                tfReportFilePath.setPath(path);

		    currentDirPath = params.getCurrentDirPath();
		    // Only a trailing slash is removed, and only when the path is longer than one
		    // character, so a lone "/" stays as is.
		    if (currentDirPath != null && currentDirPath.length() > 1 && currentDirPath.endsWith("/")) {
    			currentDirPath = currentDirPath.substring(0, currentDirPath.length() - 1);
		    }
                    inputFileFullPath = params.getOrgInputFileName();
		    // With an empty input path, inputFileName keeps its earlier value, but the rename
		    // check below is then skipped.
		    if (inputFileFullPath.length() != 0) {
			BrisqueFile f = new BrisqueFile(inputFileFullPath); 
			inputFileName = f.getName();
		    }
		    if (currentDirPath != null && currentDirPath.length() > 1 && tfOutputFileName.isEnabled()
			&& inputFileFullPath.length() != 0) { 
                	checkAndChangePassword(tfPDFFilePath.getPath());
            	    }
		// Hides the button when showResults is false; a true value leaves its visibility
		// unchanged.
		if (showResults == false) {
		    bShowReport.setVisible(false);
		}
    }

    /**
     * Writes every setting back, with true for PDFCheckState meaning whole-document checking; the
     * page range text is saved even when that mode makes it unused.
     */
    public void getValuesFromUI(PFCPDFParams params) {
        params.setPDFCheckState(rbCheckCompleteDoc.isSelected());
	params.setPageRange(tfPageRange.getText());
        if (cmbProfile.isEnabled()) {
            params.setProfileFileName((String)cmbProfile.getSelectedItem());
	}
	params.setOutputFileName(tfOutputFileName.getText());
        params.setOutputFilePath(tfPDFFilePath.getPath());
	params.setSaveReportState((String)cmbSavePDFReport.getSelectedItem());
	params.setReportFileName(tfReportFileName.getText());
 	params.setReportFilePath(tfReportFilePath.getPath());
	params.setCreateReport(cbCreateReport.isSelected());
	params.setAlwayShow(rbAlways.isSelected());

    }

    /**
     * Stores a single listener, replacing any earlier one; null stops Show Report clicks from
     * being forwarded.
     */
    public void addShowResultsListener(ActionListener list) {
	showResultsListener = list;
    }
}
