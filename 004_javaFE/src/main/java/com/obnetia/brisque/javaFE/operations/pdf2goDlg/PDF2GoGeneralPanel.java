/*
 * Lays out the PDF settings and destination controls at absolute coordinates and copies values
 * between them and PDF2GoParams. initWidgits fills the controls from the parameters, and
 * getValuesFromUI writes them back. A change to compatibility or export mode fires a boolean
 * property change that other panels can react to. As a listener, the panel applies the optimize
 * and compatibility defaults of a newly chosen preset.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.common.BFileNameFieldFiltered;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

public class PDF2GoGeneralPanel extends JPanel implements GUIConstraints, PDF2GoDefinitions, PropertyChangeListener {
	BLabelSeparator lPDFsettings;

	BLabel lExportMode = new BLabel();

	BComboBox cmbExportMode = new BComboBox(EXPORT_MENU_GUI);

	BLabel lCompatibility = new BLabel();

	BComboBox cbCompatibility = new BComboBox(COMPATABILTY_MENU_GUI);

	BLabel lEncoding = new BLabel();

	BComboBox cbEncoding = new BComboBox(ENCODING_GUI);

	BCheckBox cbOptimizePDF = new BCheckBox();

	BCheckBox cbThumbnails = new BCheckBox();

	BLabelSeparator lDestination;

	BLabel lPDFFileName = new BLabel();

	BFileNameFieldFiltered tfPDFFileName = new BFileNameFieldFiltered();


	BLabel lPDFFilePath = new BLabel();

	BFileFolderPath outputFileFolder;

	String serverName = "localhost";
	

	public PDF2GoGeneralPanel() {
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * The layout is null, so every control gets explicit bounds; rows start at x = 36, which is 16
	 * past the separators at 20, and every control column starts at xNext.
	 */
	void jbInit() throws Exception {
		int x = 20;
		int y = 10;

		lPDFsettings = new BLabelSeparator("PDF File Setting", 447);
		lPDFsettings.setBounds(x, y, 447, 20);

		x += 16;
		y += 14 + 10;

		// The file-name label gets its text here, ahead of its row, because its preferred width
		// sets xNext for all rows; with a 70-pixel label, xNext = 36 + 70 + 32 = 138.
		lPDFFileName.setText("PDF File Name");

		int xNext = x + lPDFFileName.getPreferredSize().width + 32;
		final int comboWidth = 111;

		lExportMode.setText("Export Mode:");
		lExportMode.setBounds(x, y, lExportMode.getPreferredSize().width, 20);
		cmbExportMode.setBounds(xNext, y, comboWidth, 20);
		cmbExportMode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionPerformed_ExportModeChanged(cmbExportMode.getSelectedIndex());
			}
		});

		y += 20 + 6;

		lCompatibility.setText("Compatibility");
		lCompatibility.setBounds(x, y, lCompatibility.getPreferredSize().width, 20);
		cbCompatibility.setBounds(xNext, y, comboWidth, 20);
		cbCompatibility.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				actionPerformed_CompatibilityChanged(cbCompatibility.getSelectedIndex());
			}
		});

		y += 20 + 6;

		lEncoding.setText("Encoding");
		lEncoding.setBounds(x, y, lEncoding.getPreferredSize().width, 20);
		cbEncoding.setBounds(xNext, y, comboWidth, 20);

		y += 14 + 20;

		cbOptimizePDF.setText("Optimize PDF");
		cbOptimizePDF.setBounds(x, y, cbOptimizePDF.getPreferredSize().width, 20);

		y += 20;
		cbThumbnails.setText("Generate Thumbnails");
		cbThumbnails.setBounds(x, y, cbThumbnails.getPreferredSize().width, 20);

		y += 14 + 20;

		// PDF Destination GUI

		lDestination = new BLabelSeparator("Destination", 447);
		lDestination.setBounds(20, y, 447, 20);

		y += 14 + 10;
		lPDFFileName.setBounds(x, y, lPDFFileName.getPreferredSize().width, 20);
		tfPDFFileName.setBounds(xNext, y, comboWidth * 2, 20);

		y += 20 + 6;
		lPDFFilePath.setText("PDF File Path:");
		lPDFFilePath.setBounds(x, y, lPDFFilePath.getPreferredSize().width, 20);
		// A width of 447 - xNext + 20 makes the folder field end at 467, the separators' right
		// edge (20 + 447), whatever xNext is.
		outputFileFolder = new BFileFolderPath(447 - xNext + 20);
		outputFileFolder.setBounds(xNext, y, 447 - xNext + 20, 20);

		setBackground(PanelBackground);
		setLayout(null);

		add(lPDFsettings);

		add(lDestination);

		add(lExportMode);
		add(cmbExportMode);
		add(cbCompatibility);
		add(lCompatibility);
		add(cbEncoding);
		add(lEncoding);
		add(cbOptimizePDF);
		add(cbThumbnails);

		add(lPDFFileName);
		add(tfPDFFileName);

		add(lPDFFilePath);
		add(outputFileFolder);		
	}

	/**
	 * A stored index at or past the end of a menu falls back to the menu's first entry.
	 */
	public void initWidgits(PDF2GoParams params) {
		int index = params.getExportMode();
		if (index < EXPORT_MENU_GUI.length) {
			cmbExportMode.setSelectedIndex(index);
		} else {
			cmbExportMode.setSelectedIndex(0);
		}

		index = params.getCompatibility();
		if (index < COMPATABILTY_MENU_GUI.length) {
			cbCompatibility.setSelectedIndex(index);
		} else {
			cbCompatibility.setSelectedIndex(0);
		}
		// This uses the raw stored index, so a stored 2 reports PDF/X, while an out-of-range value
		// reports false even though entry 0 is shown.
		actionPerformed_CompatibilityChanged(index); // notify listeners whether PDF/X is selected
		
		index = params.getEncoding();
		if (index < ENCODING_GUI.length) {
			cbEncoding.setSelectedIndex(index);
		} else {
			cbEncoding.setSelectedIndex(0);
		}

		cbOptimizePDF.setSelected(params.getOptimizePDF());
		cbThumbnails.setSelected(params.getGenerateThumbnails());
		outputFileFolder.setServer(params.jteUtils);
		
		tfPDFFileName.setText(params.getPdfFileName());
		outputFileFolder.setPath(params.getPdfFilePath());
	}

	/**
	 * Check boxes are stored as 1 or 0, and combo boxes as their selected index.
	 */
	public void getValuesFromUI(PDF2GoParams params) {
		params.setExportMode(cmbExportMode.getSelectedIndex());
		params.setCompatibility(cbCompatibility.getSelectedIndex());
		params.setEncoding(cbEncoding.getSelectedIndex());
		params.setOptimizePDF(cbOptimizePDF.isSelected() ? 1 : 0);
		params.setGenerateThumbnails(cbThumbnails.isSelected() ? 1 : 0);	
		params.setPdfFileName(tfPDFFileName.getText());
		params.setPdfFilePath(outputFileFolder.getPath());
	}

	/**
	 * The old and new values are fixed opposites, so the event is never suppressed as unchanged,
	 * and listeners receive true only for PDF/X.
	 */
	private void actionPerformed_CompatibilityChanged(int index) {
		if (index == COMPATABILTY_PDFX) {
			firePropertyChange(PDF2GoDefinitions.PROPERTY_CHANGE_COMPATIBILITY, false, true);
		} else {
			firePropertyChange(PROPERTY_CHANGE_COMPATIBILITY, true, false);
		}
	}

	/**
	 * This follows the same pattern, with the new value true only for EXPORT_MENU_CT_LW.
	 */
	private void actionPerformed_ExportModeChanged(int index) {
		if (index == EXPORT_MENU_CT_LW) {
			firePropertyChange(PDF2GoDefinitions.PROPERTY_CHANGE_EXPORT_MODE, false, true);
		} else {
			firePropertyChange(PDF2GoDefinitions.PROPERTY_CHANGE_EXPORT_MODE, true, false);
		}
	}

	public void propertyChange(PropertyChangeEvent ev) {
		// The name is compared by reference, so only events fired with the
		// PROPERTY_CHANGE_JOB_OPTION constant itself match.
		if (ev.getPropertyName() == PDF2GoDefinitions.PROPERTY_CHANGE_JOB_OPTION) {
			int selected = ((Integer) ev.getNewValue()).intValue();

			// An out-of-range preset is ignored; for example, index 0 ("Screen Optimized") checks
			// Optimize PDF and selects compatibility 1, "PDF 1.3".
			if ((selected < 0) || (selected >= JOB_OPTIONS_GUI_VALUES.length)) {
				return;
			}

			// update optimize PDF 
			boolean optimize = DEFAULT_OPTIMIZE_ARRAY[selected];			
			int compatibility = DEFAULT_COMPATABILTY_ARRAY[selected];
			
			cbOptimizePDF.setSelected(optimize);
			cbCompatibility.setSelectedIndex(compatibility);			
		}
	}
}
