/*
 * Swing panel, laid out by absolute bounds, for the CT and LW subsampling and compression settings
 * of the PDF2Go dialog. initWidgits copies a PDF2GoParams object into the widgets, and
 * getValuesFromUI writes the widget state back as integer codes. actionPerformed keeps each custom
 * resolution field in step with its checkbox and preset combo. propertyChange reacts to three
 * named events: it swaps in the PDF/X compression combos, loads job-option defaults, or enables
 * and disables the CT section. Resolutions go into the text fields through operationUtils.dpi2dpm
 * and come back out through dpm2dpi, cast to int.
 */
package com.obnetia.brisque.javaFE.operations.pdf2goDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.operationUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * This panel is a part of the PDF2Go dialog box.
 * It lets the user determine CT and LW data sampling and compression parameters.
 * 
 */
public class PDF2GoCompressionPanel extends JPanel implements GUIConstraints, PDF2GoDefinitions,
                                                              PropertyChangeListener, ActionListener {

  BLabelSeparator lCTData;
  /**
   * In each section the checkbox gates the sample combo, and the combo gates its text field. The
   * field is editable only while the checkbox is selected and the combo's last entry is chosen.
   */
  BCheckBox chbSampleCT = new BCheckBox();
  BComboBox cmbSampleCT = new BComboBox(PDF2GoDefinitions.SAMPLE_CT_GUI);
  BLabel lCompressCT = new BLabel();
  BComboBox cmbCompressCT = new BComboBox(PDF2GoDefinitions.COMPRESSION_CT_GUI);
  BLabel lQualityCT = new BLabel();
  BComboBox cmbQualityCT = new BComboBox(PDF2GoDefinitions.QUALITY_GUI);
  /**
   * Holds the custom CT resolution in dpm units, since every value written to it passes through
   * dpi2dpm.
   */
  BUnitTextField tfSampleCT = new BUnitTextField(4);
  BLabelSeparator lLWData;
  BCheckBox chbSampleLW = new BCheckBox();
  BComboBox cmbSampleLW = new BComboBox(PDF2GoDefinitions.SAMPLE_LW_GUI);
  BLabel lCompressLW = new BLabel();
  BComboBox cmbCompressLW = new BComboBox(PDF2GoDefinitions.COMPRESSION_LW_GUI);
  BUnitTextField tfSampleLW = new BUnitTextField(4);

  /**
   * These strings only tell the four sources apart inside the shared actionPerformed, so they just
   * need to be distinct.
   */
  public static final String ACTION_COMMAND_CHB_SAMPLE_CT = "0";
  public static final String ACTION_COMMAND_CHB_SAMPLE_LW = "1";
  public static final String ACTION_COMMAND_CMB_SAMPLE_CT = "2";
  public static final String ACTION_COMMAND_CMB_SAMPLE_LW = "3";

	// additional widgets for pdf-x
	private static final String[] COMPRESSION_CT_GUI_PDF_X=
	{ COMPRESSION_CT_GUI[1] };
	/**
	 * Each array has one entry: CT index 1 and LW index 0. These are the same indexes
	 * changePDFXRelatedWidgets selects in the main combos, so the visible and hidden combos agree.
	 */
	private static final String[] COMPRESSION_LW_GUI_PDF_X =
	{ COMPRESSION_LW_GUI[0] };
	/**
	 * Each PDF/X combo gets the same bounds as its main combo, and only one combo of each pair is
	 * visible at a time.
	 */
	BComboBox cmbCompressCTpdfx = new BComboBox(COMPRESSION_CT_GUI_PDF_X);
  BComboBox cmbCompressLWpdfx = new BComboBox(COMPRESSION_LW_GUI_PDF_X);


  /**
   * Construct the panel.
   */
  public PDF2GoCompressionPanel() {
    // If jbInit throws, the stack trace is printed and construction still finishes, possibly with
    // some widgets not placed or added.
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }



  /**
   * Construct the gui.
   * @throws Exception
   */
  void jbInit() throws Exception {
    // CT data
    int x = 20;
    int y = 20;
    // The null layout set later means every widget needs explicit bounds. Rows inside a section
    // step down by 20+6, and separators by 14+10.
    lCTData = new BLabelSeparator("CT Data", 447);
    lCTData.setBounds(x, y, 447, 20);
    x=36;
    y = y + 14 + 10;
    chbSampleCT.setText("Subsample:");
    chbSampleCT.setBounds(x, y, chbSampleCT.getPreferredSize().width, 20);
    // Every combo in both sections is aligned to this column. For example, a checkbox 80 wide
    // gives xNext = 36+80+16 = 132, and the text field then starts at 132+149+6 = 287.
    int xNext = x + chbSampleCT.getPreferredSize().width + 16;
    int comboWidth = 149;
    cmbSampleCT.setBounds(xNext, y, comboWidth, 20);
    cmbSampleCT.addActionListener(this);
    cmbSampleCT.setActionCommand(ACTION_COMMAND_CMB_SAMPLE_CT);
    chbSampleCT.addActionListener(this);
    chbSampleCT.setActionCommand(ACTION_COMMAND_CHB_SAMPLE_CT);
    // The CT custom resolution is limited to 72–1200 dpi, with both bounds converted to dpm like
    // the field's value.
    tfSampleCT.setRange(operationUtils.dpi2dpm(72.0),operationUtils.dpi2dpm(1200.0));
    tfSampleCT.setDefaultValue(operationUtils.dpi2dpm(72.0));
    tfSampleCT.setBounds(cmbSampleCT.getBounds().x + cmbSampleCT.getBounds().width + 6, y, 70,
                         20);

    y = y + 20 + 6;
    lCompressCT.setText("Compress:");
    // The indented x is used only by the quality label. The compress label uses the checkbox's x,
    // so quality sits at 52 and compress at 36.
    x += 16;
    lCompressCT.setBounds(chbSampleCT.getBounds().x, y, lCompressCT.getPreferredSize().width, 20);
    cmbCompressCT.setBounds(xNext, y, comboWidth, 20);
    // Only the third CT compression entry (index 2) shows the quality label and combo. Every other
    // entry hides them.
    cmbCompressCT.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (cmbCompressCT.getSelectedItem().equals(COMPRESSION_CT_GUI[2]))
          actionPreformed_JPEGCompress(true);
        else
          actionPreformed_JPEGCompress(false);
      }
    });
		cmbCompressCTpdfx.setBounds(xNext, y, comboWidth, 20);

    y = y + 20 + 6;
    lQualityCT.setText("Quality:");
    lQualityCT.setBounds(x, y, lQualityCT.getPreferredSize().width, 20);
    cmbQualityCT.setBounds(xNext, y, comboWidth, 20);

    // LW data
    y = y + 14 + 10;
    lLWData = new BLabelSeparator("LW Data", 447);
    lLWData.setBounds(20, y, 447, 20);
    y = y + 14 + 10;
    x=36;
    chbSampleLW.setText("Subsample:");
    chbSampleLW.setBounds(x, y, chbSampleLW.getPreferredSize().width, 20);
    cmbSampleLW.setBounds(xNext, y, comboWidth, 20);
    cmbSampleLW.addActionListener(this);
    cmbSampleLW.setActionCommand(ACTION_COMMAND_CMB_SAMPLE_LW);
    chbSampleLW.addActionListener(this);
    chbSampleLW.setActionCommand(ACTION_COMMAND_CHB_SAMPLE_LW);

    // The LW custom resolution allows up to 4500 dpi, against 1200 for CT.
    tfSampleLW.setRange(operationUtils.dpi2dpm(72.0),operationUtils.dpi2dpm(4500.0));
    tfSampleLW.setDefaultValue(operationUtils.dpi2dpm(72.0));
    tfSampleLW.setBounds(cmbSampleLW.getBounds().x + cmbSampleLW.getBounds().width + 6, y, 70,
                         20);
    y = y + 20 + 6;
    x+=16;
    lCompressLW.setText("Compress:");
    lCompressLW.setBounds(chbSampleLW.getBounds().x, y, lCompressLW.getPreferredSize().width, 20);
    cmbCompressLW.setBounds(xNext, y, comboWidth, 20);
		cmbCompressLWpdfx.setBounds(xNext, y, comboWidth, 20);

    setBackground(PanelBackground);
    setLayout(null);
    add(lCTData);
    add(chbSampleCT);
    add(cmbSampleCT);
    add(tfSampleCT);
    add(lCompressCT);
    add(cmbCompressCT);
		add(cmbCompressCTpdfx);
    add(lLWData);
    add(chbSampleLW);
    add(cmbSampleLW);
    add(tfSampleLW);
    add(lCompressLW);
    add(cmbCompressLW);
		add(cmbCompressLWpdfx);
    add(lQualityCT);
    add(cmbQualityCT);

		// the PDF/X variants of the compression combos stay hidden
		// until PDF/X compatibility is switched on
		cmbCompressCTpdfx.setVisible(false);
		cmbCompressLWpdfx.setVisible(false);
}

  /**
   * event dispatcher for the sample check boxes and combo boxes.
   * @param e action event
   */
  public void actionPerformed(ActionEvent e) {
    // A preset entry's text is parsed as a dpi number, so preset items must be numeric strings or
    // parseDouble throws. The parsed value fills the field, which is then locked. The last entry
    // resets the field to 300 dpi, which unlocks only if the checkbox is selected.
    if (e.getActionCommand().equals(ACTION_COMMAND_CMB_SAMPLE_CT)) {
      int tmp = cmbSampleCT.getSelectedIndex();
      if (tmp != SAMPLE_CT_GUI.length - 1) {
        tfSampleCT.setValue(operationUtils.dpi2dpm(Double.parseDouble((String)cmbSampleCT.getSelectedItem())));
        tfSampleCT.setEnabled(false);
      }
      else {
        tfSampleCT.setValue(operationUtils.dpi2dpm(300.0));
        // A disabled CT checkbox means the CT part is switched off, so the field is left disabled.
        if (chbSampleCT.isEnabled())
          tfSampleCT.setEnabled(chbSampleCT.isSelected());
      }
    }
    else if (e.getActionCommand().equals(ACTION_COMMAND_CMB_SAMPLE_LW)) {
      int tmp = cmbSampleLW.getSelectedIndex();
      if (tmp != SAMPLE_LW_GUI.length - 1) {
        tfSampleLW.setValue(operationUtils.dpi2dpm(Double.parseDouble((String)cmbSampleLW.getSelectedItem())));
        tfSampleLW.setEnabled(false);
      }
      else {
        tfSampleLW.setEnabled(chbSampleLW.isSelected());
        tfSampleLW.setValue(operationUtils.dpi2dpm(300.0));
      }
    }
    else if (e.getActionCommand().equals(ACTION_COMMAND_CHB_SAMPLE_CT)) {
      // Checkbox toggles go through the shared helper, so a combo and its field never disagree
      // with their checkbox.
      disableSampleCT_LW_actionPerformed(chbSampleCT.isSelected(), cmbSampleCT,
                                         tfSampleCT);
    }
    else if (e.getActionCommand().equals(ACTION_COMMAND_CHB_SAMPLE_LW)) {
      disableSampleCT_LW_actionPerformed(chbSampleLW.isSelected(), cmbSampleLW,
                                         tfSampleLW);
    }
  }



  /**
   * Initialize widgets in the panel using an object
   * of PDF2GoParams - GUI independent params.
   * @param params GUI independent params.
   */
  public void initWidgits(PDF2GoParams params) {
    int tmpValue;
    //**************CT options************************************************
    chbSampleCT.setSelected(params.getSampleCheck(0));
    // Apply the checkbox first so the combo and field enable state exist before the selections
    // below are made.
    disableSampleCT_LW_actionPerformed(chbSampleCT.isSelected(), cmbSampleCT,
                                       tfSampleCT);

    // CT codes 72 and 150 map to presets 0 and 1. Any other value selects index 2, which is
    // treated here as the custom entry.
    tmpValue = params.getSampleOption(0);
    if (tmpValue == 72) {
      cmbSampleCT.setSelectedIndex(0);
    }
    else if (tmpValue == 150) {
      cmbSampleCT.setSelectedIndex(1);
    }
    else {
      cmbSampleCT.setSelectedIndex(2);
    }

    // The stored resolution is written after the combo selection, so it wins over anything the
    // combo's listener put in the field. For example, 200 selects index 2 and the field ends at
    // dpi2dpm(200).
    tfSampleCT.setValue(operationUtils.dpi2dpm(tmpValue));
    if (cmbSampleCT.getSelectedIndex() != 2)
      tfSampleCT.setEnabled(false);

    tmpValue = params.getCompressOption(0); //CT options
    // CT compression codes: 1 and 2 select entries 0 and 1. Codes 5–9 select entry 2 with quality
    // Low through High. Unrecognised codes fall back to entry 1.
    switch (tmpValue) {
    case 1:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[0]);
      break;
    case 2:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[1]);
      break;
    case 5:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[2]);
      cmbQualityCT.setSelectedItem("Low");
      break;
    case 6:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[2]);
      cmbQualityCT.setSelectedItem("Medium-Low");
      break;
    case 7:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[2]);
      cmbQualityCT.setSelectedItem("Medium");
      break;
    case 8:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[2]);
      cmbQualityCT.setSelectedItem("Medium-High");
      break;
    case 9:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[2]);
      cmbQualityCT.setSelectedItem("High");
      break;
    default:
      cmbCompressCT.setSelectedItem(COMPRESSION_CT_GUI[1]);
      actionPreformed_JPEGCompress(false);
    }

    if (tmpValue != 1 && tmpValue != 2)
      actionPreformed_JPEGCompress(true);
    else
      actionPreformed_JPEGCompress(false);

    //***************************LW options***********************************
    chbSampleLW.setSelected(params.getSampleCheck(1));
    disableSampleCT_LW_actionPerformed(chbSampleLW.isSelected(), cmbSampleLW,
                                       tfSampleLW);

    tmpValue = params.getSampleOption(1); //LW options

    // LW codes 72, 150, 300 and 600 map to presets 0–3. Anything else selects index 4, the entry
    // this method treats as custom.
    switch (tmpValue) {
    case 72:
      cmbSampleLW.setSelectedIndex(0);
      break;
    case 150:
      cmbSampleLW.setSelectedIndex(1);
      break;
    case 300:
      cmbSampleLW.setSelectedIndex(2);
      break;
    case 600:
      cmbSampleLW.setSelectedIndex(3);
      break;
    default:
      cmbSampleLW.setSelectedIndex(4);
      break;
    }
    tfSampleLW.setValue(operationUtils.dpi2dpm(tmpValue));
    if (cmbSampleLW.getSelectedIndex() != 4)
      tfSampleLW.setEnabled(false);

    tmpValue = params.getCompressOption(1);
    // LW compression codes: 3 selects entry 0, 1 selects entry 1, and 2 selects entry 2. Unknown
    // codes also select entry 2.
    switch (tmpValue) {
    case 1:
      cmbCompressLW.setSelectedItem(COMPRESSION_LW_GUI[1]);
      break;
    case 2:
      cmbCompressLW.setSelectedItem(COMPRESSION_LW_GUI[2]);
      break;
    case 3:
      cmbCompressLW.setSelectedItem(COMPRESSION_LW_GUI[0]);
      break;
    default:
      cmbCompressLW.setSelectedItem(COMPRESSION_LW_GUI[2]);
      break;
    }
  }

  /**
   * Enables/disables the CT/LW sample combo and text field after the sample check box changed.
   * @param state whether the sample check box is selected
   * @param cmb the sample combo box
   * @param tf the custom sample value field
   */
  void disableSampleCT_LW_actionPerformed(boolean state, BComboBox cmb,
                                          BTextField tf) {
    // Disabling turns off both the combo and the field. Enabling always enables the combo, but the
    // field only when the combo's last (custom) entry is selected, otherwise the field keeps its
    // state.
    cmb.setEnabled(state);
    if (state) {
      if (cmb.getSelectedIndex() == cmb.getModel().getSize() - 1) {
        tf.setEnabled(state);
      }
    }
    else
      tf.setEnabled(state);
  }



  /**
   * Show or hide the Jpeg quality widgets
   * @param state true to show them
   */
  void actionPreformed_JPEGCompress(boolean state) {
    // Only visibility changes here; enabled state is handled separately by changeCTPartState.
    lQualityCT.setVisible(state);
    cmbQualityCT.setVisible(state);
  }



  /**
   * Insert UI values into GUI independent params
   * @param params PDF2GoParams object
   */
  public void getValuesFromUI(PDF2GoParams params) {

    // CT Data
    params.setSampleCheck(0, (chbSampleCT.isSelected() ? 1 : 0));

    // LW Data
    params.setSampleCheck(1, chbSampleLW.isSelected() ? 1 : 0);

    // Preset indexes give fixed dpi. Any other index reads the field back through dpm2dpi, and the
    // int cast truncates the fraction.
    if (cmbSampleCT.getSelectedIndex() == 0) {
      params.setSampleOption(0, 72);
    }
    else if (cmbSampleCT.getSelectedIndex() == 1) {
      params.setSampleOption(0, 150);
    }
    else {
      params.setSampleOption(0, (int)operationUtils.dpm2dpi(tfSampleCT.getValue()));
    }
    // LW Data
    if (cmbSampleLW.getSelectedIndex() == 0) {
      params.setSampleOption(1, 72);
    }
    else if (cmbSampleLW.getSelectedIndex() == 1) {
      params.setSampleOption(1, 150);
    }
    else if (cmbSampleLW.getSelectedIndex() == 2) {
      params.setSampleOption(1, 300);
    }
    else if (cmbSampleLW.getSelectedIndex() == 3) {
      params.setSampleOption(1, 600);
    }
    else {
      params.setSampleOption(1, (int)operationUtils.dpm2dpi(tfSampleLW.getValue()));
    }

    String tmpStr = (String)cmbCompressCT.getSelectedItem(); // CT options
    if (tmpStr.equals(COMPRESSION_CT_GUI[0])) {
      params.setCompressOption(0, 1);
    }
    else if (tmpStr.equals(COMPRESSION_CT_GUI[1])) {
      params.setCompressOption(0, 2);
    }
    else if (tmpStr.equals(COMPRESSION_CT_GUI[2])) {
      // The quality index maps in reverse: index 0 gives 9 and index 4 gives 5. Other indexes fall
      // back to 9. This matches initWidgits, where Low is 5 and High is 9, only if QUALITY_GUI
      // lists High first.
      int quality = cmbQualityCT.getSelectedIndex();
      if (quality == 0)
        params.setCompressOption(0, 9);
      else if (quality == 1)
        params.setCompressOption(0, 8);
      else if (quality == 2)
        params.setCompressOption(0, 7);
      else if (quality == 3)
        params.setCompressOption(0, 6);
      else if (quality == 4)
        params.setCompressOption(0, 5);
      else
        params.setCompressOption(0, 9);
    }
    else {
      // A selection matching none of the three entries is stored as code 2, the same code
      // initWidgits falls back to.
      params.setCompressOption(0, 2);
    }

    // LW options
    tmpStr = (String)cmbCompressLW.getSelectedItem();
    // Inverse of the LW mapping in initWidgits: entry 0 gives 3, entry 1 gives 1, entry 2 gives 2,
    // and any other selection gives 3.
    if (tmpStr.equals(COMPRESSION_LW_GUI[0])) {
      params.setCompressOption(1, 3);
    }
    else if (tmpStr.equals(COMPRESSION_LW_GUI[1])) {
      params.setCompressOption(1, 1);
    }
    else if (tmpStr.equals(COMPRESSION_LW_GUI[2])) {
      params.setCompressOption(1, 2);
    }
    else
      params.setCompressOption(1, 3);
  }


	/**
	 * Turning PDF/X on first forces the hidden main combos onto the entries the PDF/X combos show.
	 * getValuesFromUI reads only the main combos, so it then reports PDF/X values. Turning it off
	 * leaves those selections in place.
	 */
	private void changePDFXRelatedWidgets(boolean state)
	{
 		if (state) {	// set default values according to pdf-x
 			cmbCompressCT.setSelectedIndex(1);
 			cmbCompressLW.setSelectedIndex(0);
 		}
		
		cmbCompressCTpdfx.setVisible(state);
		cmbCompressCT.setVisible(!state);
		cmbCompressLWpdfx.setVisible(state);
		cmbCompressLW.setVisible(!state);
	}

	/**
	 * Disabling switches off the CT checkbox, combo and field outright. Enabling restores the
	 * combo and field through the helper, so they follow the checkbox and custom entry instead of
	 * all turning on.
	 */
	private void changeCTPartState(boolean state)
	{
    chbSampleCT.setEnabled(state);
		if(!state) {
   		cmbSampleCT.setEnabled(state);
    	tfSampleCT.setEnabled(state);
		}
		else {	// the entire CT part is being enabled
      disableSampleCT_LW_actionPerformed(chbSampleCT.isSelected(), cmbSampleCT,
                                         tfSampleCT);
		}
		
    cmbCompressCT.setEnabled(state);
		cmbCompressCTpdfx.setEnabled(state);
    cmbQualityCT.setEnabled(state);
    lCompressCT.setEnabled(state);
    lQualityCT.setEnabled(state);
 
	}

  /**
   * Reacts to PDF/X compatibility, job option and export mode changes.
   * @param ev PropertyChangeEvent
   */
  public void propertyChange(PropertyChangeEvent ev) {
		// Only Boolean new values equal to true or false trigger a change. Any other value leaves
		// the widgets as they are.
		if(ev.getPropertyName() == "CompatibilityChanged") {
			if(ev.getNewValue().equals(new Boolean(true)) ) {
				changePDFXRelatedWidgets(true);	
			}
			if(ev.getNewValue().equals(new Boolean(false)) ) {
				changePDFXRelatedWidgets(false);
			}
		}
		// if job-option value has changed we load its default sampling and compression values
		else if(ev.getPropertyName() == "JobOptionChanged") {
			// The new value is the job option index. It selects one entry from each default array,
			// and both checkboxes get the same sample default.
			int optionIndex = ((Integer)ev.getNewValue()).intValue();
			if(optionIndex >=0 && optionIndex <= JOB_OPTIONS_GUI_VALUES.length) {
				boolean sampleValue = DEFAULT_CT_LW_SAMPLE_ARRAY[optionIndex];
				int sampleCTResValue = DEFAULT_CT_SAMPLE_RES_ARRAY[optionIndex];
				int sampleLWResValue = DEFAULT_LW_SAMPLE_RES_ARRAY[optionIndex];
				int compressCTResValue = DEFAULT_COMPRESS_RES_ARRAY[optionIndex];
				// set checked boxes	
				chbSampleCT.setSelected(sampleValue);
				// The helper runs only while the CT checkbox is enabled, so loading a job option
				// does not re-enable a CT part that export mode has switched off. LW has no such
				// guard.
				if(chbSampleCT.isEnabled())
      		disableSampleCT_LW_actionPerformed(chbSampleCT.isSelected(), cmbSampleCT,
                                         	tfSampleCT);
				chbSampleLW.setSelected(sampleValue);
      	disableSampleCT_LW_actionPerformed(chbSampleLW.isSelected(), cmbSampleLW,
                                         	tfSampleLW);
				// CT
				cmbSampleCT.setSelectedIndex(sampleCTResValue);
				// LW
				cmbSampleLW.setSelectedIndex(sampleLWResValue);
				// Compression
				cmbCompressCT.setSelectedIndex(cmbCompressCTpdfx.isVisible() ? 1 : compressCTResValue);
				if(cmbQualityCT.isVisible())
					cmbQualityCT.setSelectedItem("Medium-Low");						
			}
  		
		}
		
		// The export mode flag switches the whole CT section on or off, while LW widgets stay
		// untouched.
		if(ev.getPropertyName() == "ExportModeChanged") {
			if(ev.getNewValue().equals(new Boolean(true)) ) {
				changeCTPartState(true);	
			}
			if(ev.getNewValue().equals(new Boolean(false)) ) {
				changeCTPartState(false);
			}
		}
  }

}
