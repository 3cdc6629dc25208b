/*
 * Builds the export compression options panel with a null layout, in two sections: CT data and LW
 * data. Each section has a subsample checkbox, a combo of preset resolutions whose last entry
 * unlocks a free-value text field, and a compression combo; the CT section also has a quality
 * combo that is shown only for compression index 1. actionPerformed keeps combos and fields
 * enabled in step with the checkboxes. initWidgits maps an ExportPSParams onto the widgets and
 * getValuesFromUI maps them back, with slot 0 for CT and slot 1 for LW.
 */
package com.obnetia.brisque.javaFE.operations.exportPSDlg;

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

import javax.swing.JPanel;

/**
 * This fill the panel for the compression options.
 * <P>
 *
 */
public class ExportPSCompressionPanel extends JPanel
        implements GUIConstraints, ExportPSDefinitions, ActionListener
{

  BLabelSeparator lCTData;
  BCheckBox chbSampleCT = new BCheckBox();
  BComboBox cmbSampleCT = new BComboBox(SAMPLE_CT_GUI);
  BLabel lCompressCT = new BLabel();
  BComboBox cmbCompressCT = new BComboBox(COMPRESSION_CT_GUI);
  BLabel lQualityCT = new BLabel();
  BComboBox cmbQualityCT = new BComboBox(QUALITY_GUI);
  BUnitTextField tfSampleCT = new BUnitTextField(4);

  BLabelSeparator lLWData;
  BCheckBox chbSampleLW = new BCheckBox();
  BComboBox cmbSampleLW = new BComboBox(SAMPLE_LW_GUI);
  BLabel lCompressLW = new BLabel();
  BComboBox cmbCompressLW = new BComboBox(COMPRESSION_LW_GUI);
  BUnitTextField tfSampleLW = new BUnitTextField(4);

	/**
	 * These strings must match the literals "0" to "3" that actionPerformed compares against
	 * directly, since it does not use the constants.
	 */
	public static final String ACTION_COMMAND_CHB_SAMPLE_CT = "0";
	public static final String ACTION_COMMAND_CHB_SAMPLE_LW = "1";
	public static final String ACTION_COMMAND_CMB_SAMPLE_CT = "2";
	public static final String ACTION_COMMAND_CMB_SAMPLE_LW = "3";

  /**
   * Constructor
   * <P>
   */
  public ExportPSCompressionPanel()
  {
    super();
    // Layout errors are printed rather than thrown, so a failure leaves a partly built panel.
    try
    {
      jbInit();
    } catch (Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Initialize components.
   * <P>
   */
  void jbInit() throws Exception
  {
    // x and y are a running pixel cursor. Each row advances y by labelHeight plus SPACE_SMALL
    // (26), and each section break advances it by separatorHeight plus SPACE_BIG (24). next_group
    // is the left edge shared by all combos, so they line up in one column.
    int x = 20, y = 20, next_group = 0;
    final int separatorWidht = 447;
    final int labelHeight = 20;
    final int SPACE_SMALL = 6;
    final int SPACE_BIG = 10;
    final int separatorHeight = 14;
    int comboWidth = 149;

    //Top label
    lCTData = new BLabelSeparator("CT Data", separatorWidht);
    lCTData.setBounds(x, y, separatorWidht, labelHeight);
    x += 16;						// one level of indention
    y += separatorHeight + SPACE_BIG;

    //Sampling
    chbSampleCT.setText("Subsample:");
    chbSampleCT.setBounds(x, y, chbSampleCT.getPreferredSize().width, labelHeight);
    // This is computed from the CT checkbox only and reused for every later row, including the LW
    // rows. For example, a 90-pixel checkbox at x 36 gives 36 + 90 + 16 = 142.
    next_group = x + chbSampleCT.getPreferredSize().width + 16;
    cmbSampleCT.setBounds(next_group, y, comboWidth, labelHeight);
    cmbSampleCT.addActionListener(this);
    cmbSampleCT.setActionCommand(ACTION_COMMAND_CMB_SAMPLE_CT);
    chbSampleCT.addActionListener(this);
		chbSampleCT.setActionCommand(ACTION_COMMAND_CHB_SAMPLE_CT);
    // CT values run from 72 to 800 before the dpi2dpm conversion, with 72 as the default; the LW
    // field below allows up to 3500.
    tfSampleCT.setRange(operationUtils.dpi2dpm(72.0), operationUtils.dpi2dpm(800.0));
    tfSampleCT.setDefaultValue(operationUtils.dpi2dpm(72.0));
    tfSampleCT.setBounds(cmbSampleCT.getBounds().x + cmbSampleCT.getBounds().width
            + SPACE_SMALL, y, 70, labelHeight);
    y += labelHeight + SPACE_SMALL;

    //Compression
    lCompressCT.setText("Compress:");
    // This extra indent moves only the quality label; the compress label takes its x from the
    // checkbox.
    x += 16;
    lCompressCT.setBounds(chbSampleCT.getBounds().x, y, lCompressCT.getPreferredSize().width, labelHeight);
    cmbCompressCT.setBounds(next_group, y, comboWidth, labelHeight);
    cmbCompressCT.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        // Compression index 1 shows the quality label and combo; any other index hides them.
        if (cmbCompressCT.getSelectedIndex() == 1)
        {
          actionPreformed_JPEGCompress(true);
        } else
        {
          actionPreformed_JPEGCompress(false);
        }
      }
    });
    y += labelHeight + SPACE_SMALL;

    //Quality
    lQualityCT.setText("Quality:");
    lQualityCT.setBounds(x, y, lQualityCT.getPreferredSize().width, labelHeight);
    cmbQualityCT.setBounds(next_group, y, comboWidth, labelHeight);
    // The quality row advances y by a section gap, so the LW separator lands at y 120 and its
    // checkbox row at 144.
    y += separatorHeight + SPACE_BIG;

    //LW
    x = 20;
    lLWData = new BLabelSeparator("LW Data", separatorWidht);
    lLWData.setBounds(x, y, separatorWidht, labelHeight);
    y += separatorHeight + SPACE_BIG;
    x = 36;
    chbSampleLW.setText("Subsample:");
    chbSampleLW.setBounds(x, y, chbSampleLW.getPreferredSize().width, labelHeight);
    cmbSampleLW.setBounds(next_group, y, comboWidth, labelHeight);
    cmbSampleLW.addActionListener(this);
    cmbSampleLW.setActionCommand(ACTION_COMMAND_CMB_SAMPLE_LW);
    chbSampleLW.addActionListener(this);
		chbSampleLW.setActionCommand(ACTION_COMMAND_CHB_SAMPLE_LW);

    tfSampleLW.setRange(operationUtils.dpi2dpm(72.0), operationUtils.dpi2dpm(3500.0));
    tfSampleLW.setDefaultValue(operationUtils.dpi2dpm(72.0));
    tfSampleLW.setBounds(cmbSampleLW.getBounds().x + cmbSampleLW.getBounds().width
            + SPACE_SMALL, y, 70, labelHeight);
    y += labelHeight + SPACE_SMALL;
    x += 16;
    lCompressLW.setText("Compress:");
    lCompressLW.setBounds(chbSampleLW.getBounds().x, y, lCompressLW.getPreferredSize().width, labelHeight);
    cmbCompressLW.setBounds(next_group, y, comboWidth, labelHeight);

    this.setBackground(PanelBackground);

    // A null layout is needed for the setBounds calls above to take effect.
    this.setLayout(null);
    this.add(lCTData);
    this.add(chbSampleCT);
    this.add(cmbSampleCT);
    this.add(tfSampleCT);
    this.add(lCompressCT);
    this.add(cmbCompressCT);
    this.add(lLWData);
    this.add(chbSampleLW);
    this.add(cmbSampleLW);
    this.add(tfSampleLW);
    this.add(lCompressLW);
    this.add(cmbCompressLW);
    this.add(lQualityCT);
    this.add(cmbQualityCT);
  }

  /**
   * Process action events.
   * <P>
   *
   * @param e the action event
   */
  public void actionPerformed(ActionEvent e)
  {
    // For a preset entry, the text field mirrors the preset and is locked. For the last entry, the
    // field is reset to 300 and unlocked only when the subsample checkbox is on. Preset items must
    // parse as numbers, or parseDouble throws.
    if (e.getActionCommand().equals("2"))					//cmdSampleCT
    {
      int tmp = cmbSampleCT.getSelectedIndex();
      if (tmp != SAMPLE_CT_GUI.length - 1)
      {
        tfSampleCT.setValue(operationUtils.dpi2dpm(Double.parseDouble((String) cmbSampleCT.getSelectedItem())));
        tfSampleCT.setEnabled(false);
      }
      else
      {
        tfSampleCT.setValue(operationUtils.dpi2dpm(300.0));
        tfSampleCT.setEnabled(chbSampleCT.isSelected());
      }
    }
    else if (e.getActionCommand().equals("3")) 				//cmdSampleLW
    {
      int tmp = cmbSampleLW.getSelectedIndex();
      if (tmp != SAMPLE_LW_GUI.length - 1)
      {
        tfSampleLW.setValue(operationUtils.dpi2dpm(Double.parseDouble((String) cmbSampleLW.getSelectedItem())));
        tfSampleLW.setEnabled(false);
      } else
      {
        tfSampleLW.setEnabled(chbSampleLW.isSelected());
        tfSampleLW.setValue(operationUtils.dpi2dpm(300.0));
      }
    }
    else if (e.getActionCommand().equals("0"))  			//chbSampleCT
    {
      // Checkbox changes go through the shared helper, so the combo and text field follow the
      // checkbox.
      disableSampleCT_LW_actionPerformed(chbSampleCT.isSelected(), cmbSampleCT, tfSampleCT);
    }
    else if (e.getActionCommand().equals("1"))  			//chbSampleLW
    {
      disableSampleCT_LW_actionPerformed(chbSampleLW.isSelected(), cmbSampleLW, tfSampleLW);
    }
  }


  /**
   * Initialize Widgits.
   * <P>
   *
   * @param params the paramaters to show in the widgits.
   */
  public void initWidgits(ExportPSParams params)
  {
    // The helper runs before the preset index is set, so its enable decision uses the combo's
    // previous selection; the check further down only ever disables the field.
    chbSampleCT.setSelected(params.getSampleCheck(0));
    disableSampleCT_LW_actionPerformed(chbSampleCT.isSelected(), cmbSampleCT, tfSampleCT);

    int tmpValue;
    tmpValue = params.getSampleOption(0);


    // 72 and 150 are the only CT presets. Any other value selects index 2 and is shown as a free
    // value; for example, 200 gives index 2 with the field set to dpi2dpm(200).
    if (tmpValue == 72)
    {
      cmbSampleCT.setSelectedIndex(0);
    }
    else if (tmpValue == 150)
    {
      cmbSampleCT.setSelectedIndex(1);
    }
    else
    {
      cmbSampleCT.setSelectedIndex(2);
    }
    tfSampleCT.setValue(operationUtils.dpi2dpm(tmpValue));
    if (cmbSampleCT.getSelectedIndex() != 2)
    {
      tfSampleCT.setEnabled(false);
    }

    // Code 2 selects index 0 with no quality. Codes 5 to 9 select index 1 and pick the quality
    // item by its text, 5 being Low and 9 High. Any other code falls back to index 0.
    tmpValue = params.getCompressOption(0);
    switch (tmpValue)
    {
      case 2:
        cmbCompressCT.setSelectedIndex(0);
        break;
      case 5 /*Level.LOW*/:
        cmbCompressCT.setSelectedIndex(1);
        cmbQualityCT.setSelectedItem("Low");
        break;
      case 6 /*Level.MEDIUM_LOW*/:
        cmbCompressCT.setSelectedIndex(1);
        cmbQualityCT.setSelectedItem("Medium-Low");
        break;
      case 7 /*Level.MEDIUM*/:
        cmbCompressCT.setSelectedIndex(1);
        cmbQualityCT.setSelectedItem("Medium");
        break;
      case 8 /*Level.MEDIUM_HIGH*/:
        cmbCompressCT.setSelectedIndex(1);
        cmbQualityCT.setSelectedItem("Medium-High");
        break;
      case 9 /*Level.HIGH*/:
        cmbCompressCT.setSelectedIndex(1);
        cmbQualityCT.setSelectedItem("High");
        break;
      default:
        cmbCompressCT.setSelectedIndex(0);
        actionPreformed_JPEGCompress(false);
        break;
    }
    // Quality visibility is decided again from the raw code after the switch: only code 2 hides
    // it, and this call comes after the one in the default branch.
    if (tmpValue == 2)
    {
      actionPreformed_JPEGCompress(false);
    }
    else
    {
      actionPreformed_JPEGCompress(true);
    }

    chbSampleLW.setSelected(params.getSampleCheck(1));
    disableSampleCT_LW_actionPerformed(chbSampleLW.isSelected(), cmbSampleLW, tfSampleLW);

    tmpValue = params.getSampleOption(1);

    // LW has four presets, 72, 150, 300 and 600, at indices 0 to 3. Any other value selects index
    // 4 as a free value.
    switch (tmpValue)
    {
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
    {
      tfSampleLW.setEnabled(false);
    }

    // LW code 3 selects index 0 and code 2 selects index 1; unknown codes also land on index 1.
    tmpValue = params.getCompressOption(1);
    switch (tmpValue)
    {
      case 2:
        cmbCompressLW.setSelectedIndex(1);
        break;
      case 3:
        cmbCompressLW.setSelectedIndex(0);
        break;
      default:
        cmbCompressLW.setSelectedIndex(1);
        break;
    }
  }


  /**
   * Turning the checkbox on enables the combo, and enables the text field only when the last entry
   * is selected; with a preset selected, the field is left as it was. Turning it off disables
   * both.
   */
  void disableSampleCT_LW_actionPerformed(boolean state, BComboBox cmb, BTextField tf)
  {
    cmb.setEnabled(state);
    if (state)
    {
      if (cmb.getSelectedIndex() == cmb.getModel().getSize() - 1)
        tf.setEnabled(state);
    }
    else
    {
      tf.setEnabled(state);
    }
  }

  /**
   * Shows or hides the quality label and combo together.
   */
  void actionPreformed_JPEGCompress(boolean state)
  {
    lQualityCT.setVisible(state);
    cmbQualityCT.setVisible(state);
  }

  /**
   * Gets values from the GUI and sets them into the parmaters object.
   * <P>
   *
   * @param params gui values get set into this object.
   */
  public void getValuesFromUI(ExportPSParams params)
  {

    int tmp;
    //checkboxes
    params.setSampleCheck(0, chbSampleCT.isSelected() ? 1 : 0);
    params.setSampleCheck(1, chbSampleLW.isSelected() ? 1 : 0);

    //CT sampling
    if (cmbSampleCT.getSelectedIndex() == 0)
    {
      params.setSampleOption(0, 72);
    }
    else if (cmbSampleCT.getSelectedIndex() == 1)
    {
      params.setSampleOption(0, 150);
    }
    else
    {
      // The free value is converted back with dpm2dpi and truncated to an int, so a field value
      // that converts to 299.9 is stored as 299.
      params.setSampleOption(0, (int) operationUtils.dpm2dpi(tfSampleCT.getValue()));
    }

    //LW sampling
    tmp = cmbSampleLW.getSelectedIndex();
    if (tmp == 0)
    {
      params.setSampleOption(1, 72);
    }
    else if (tmp == 1)
    {
      params.setSampleOption(1, 150);
    }
    else if (tmp == 2)
    {
      params.setSampleOption(1, 300);
    }
    else if (tmp == 3)
    {
      params.setSampleOption(1, 600);
    }
    else
    {
      params.setSampleOption(1, (int) operationUtils.dpm2dpi(tfSampleLW.getValue()));
    }


    //CT compression.
    tmp = cmbCompressCT.getSelectedIndex();
    switch (tmp)
    {
      case 0:
        params.setCompressOption(0, 2);
        break;
      case 1:
        // The stored code is 9 minus the quality index (0 gives 9, 4 gives 5), and 9 for any other
        // index. For a round trip with initWidgits, the quality list must run from High at index 0
        // down to Low at index 4. Each branch breaks out of the switch itself.
        int quality = cmbQualityCT.getSelectedIndex();
        if(quality == 0){params.setCompressOption(0, 9);break;}
        else if(quality == 1){params.setCompressOption(0, 8);break;}
        else if(quality == 2){params.setCompressOption(0, 7);break;}
        else if(quality == 3){params.setCompressOption(0, 6);break;}
        else if(quality == 4){params.setCompressOption(0, 5);break;}
        else{params.setCompressOption(0, 9);break;}
      default:
        params.setCompressOption(0, 2);
        break;
    }


    //LW compression
    tmp = cmbCompressLW.getSelectedIndex();
    // LW index 0 stores code 3 and index 1 stores code 2, the inverse of initWidgits; any other
    // index stores 3.
    if (tmp == 0)
    {
      params.setCompressOption(1, 3);
    }
    else if (tmp == 1)
    {
      params.setCompressOption(1, 2);
    }
    else
    {
      params.setCompressOption(1, 3);
    }
  }


}
