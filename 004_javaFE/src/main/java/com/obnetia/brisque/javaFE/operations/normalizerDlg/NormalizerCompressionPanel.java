/*
 * Builds and drives a settings panel for image downsampling and compression, with one widget group
 * each for color, grayscale and monochrome images plus a text and line-art checkbox. jbInit fills
 * the combos, places every widget at fixed coordinates and registers the panel as listener.
 * initWidgits loads a NormalizerParams into the widgets, and getValuesFromUI writes them back,
 * converting resolutions with dpi2dpm and dpm2dpi. Each group keeps a ratio of its above field to
 * its sample field; sample edits move the above field by that ratio. A JobOptionChanged event
 * applies a preset row and resets the ratios.
 */
package com.obnetia.brisque.javaFE.operations.normalizerDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;
import com.obnetia.brisque.javaFE.operations.common.operationUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Holds no model of its own: the widgets are the state, apart from the three threshold ratios, and
 * callers move data in and out through initWidgits and getValuesFromUI.
 */
public class NormalizerCompressionPanel extends JPanel
  implements GUIConstraints, ActionListener, FocusListener, PropertyChangeListener
{
  /**
   * Created in jbInit rather than here because its constructor takes the caption and width.
   */
  BLabelSeparator lColorImages;
  BCheckBox chbSampleCI = new BCheckBox();
  BComboBox cmbSampleCI = new BComboBox();
  BCheckBox chbCompressCI = new BCheckBox();
  BComboBox cmbCompressCI = new BComboBox();
  BLabel lQualityCI = new BLabel();
  BComboBox cmbQualityCI = new BComboBox();
  BUnitTextField tfSampleCI = new BUnitTextField();
  BLabel labove1 = new BLabel();
  BUnitTextField tfAboveCI = new BUnitTextField();
  BLabelSeparator lGrayScaleImages;
  BCheckBox chbSampleGI = new BCheckBox();
  BComboBox cmbSampleGI = new BComboBox();
  BCheckBox chbCompressGI = new BCheckBox();
  BComboBox cmbCompressGI = new BComboBox();
  BLabel lQualityGI = new BLabel();
  BComboBox cmbQualityGI = new BComboBox();
  BUnitTextField tfSampleGI = new BUnitTextField();
  BLabel labove2 = new BLabel();
  BUnitTextField tfAboveGI = new BUnitTextField();
  BLabelSeparator lMonoImages;
  BCheckBox chbSampleMN = new BCheckBox();
  BComboBox cmbSampleMN = new BComboBox();
  BCheckBox chbCompressMN = new BCheckBox();
  BComboBox cmbCompressMN = new BComboBox();
  BUnitTextField tfSampleMN = new BUnitTextField();
  BLabel labove3 = new BLabel();
  BUnitTextField tfAboveMN = new BUnitTextField();
  BCheckBox chbCompTextLineArt = new BCheckBox();

  /**
   * Cached list lengths used to rebuild the quality combos and to reverse quality indexes between
   * the params and the combo order.
   */
  int countQualityAutoJPEG = NormalizerDefinitions.qualityItemsAutoJPEG.length;

  int countQualityZip = NormalizerDefinitions.qualityItemsZIP.length;

  /**
   * Class-wide defaults passed through dpi2dpm, so they are in the unit the resolution fields work
   * in; they seed each field's default and, times ten, the top of each above field's range.
   */
  public static double defaultCISample = operationUtils.dpi2dpm(300.0D);

  public static double defaultGISample = operationUtils.dpi2dpm(300.0D);

  public static double defaultMNSample = operationUtils.dpi2dpm(2400.0D);

  /**
   * Lower and upper limits shared by all three sample fields; recalculateAbove acts only while a
   * sample value lies inside its field's limits.
   */
  public static double defaultSampleMin = operationUtils.dpi2dpm(72.0D);

  public static double defaultSampleMax = operationUtils.dpi2dpm(2540.0D);

  /**
   * Fallback ratio of above value to sample value, used by initWidgits when the params hold no
   * above value.
   */
  public final double thresholdRatioDefault = 1.5D;

  /**
   * Current above-to-sample ratio for each image kind; focus changes recompute it from the two
   * fields, and recalculateAbove uses it to move the above field when the sample changes.
   */
  public double thresholdRatioCI = 1.5D;
  public double thresholdRatioGI = 1.5D;
  public double thresholdRatioMN = 1.5D;
  public final double thresholdRatioMax = 10.0D;

  /**
   * Action commands that route events in actionPerformed; jbInit sets the same values as string
   * literals, so a change here must be matched there.
   */
  private static final String ACTION_ABOVE_RES_CHANGED = "0";

  private static final String ACTION_SAMPLE_RES_CHANGED_CI = "1";

  private static final String ACTION_SAMPLE_RES_CHANGED_GI = "2";

  private static final String ACTION_SAMPLE_RES_CHANGED_MN = "3";

  private static final String ACTION_SAMPLE_CHB_CHANGED_CI = "4";

  private static final String ACTION_SAMPLE_CHB_CHANGED_GI = "5";

  private static final String ACTION_SAMPLE_CHB_CHANGED_MN = "6";

  private static final String ACTION_COMPRESS_CHB_CHANGED_CI = "7";

  private static final String ACTION_COMPRESS_CHB_CHANGED_GI = "8";

  private static final String ACTION_COMPRESS_CHB_CHANGED_MN = "9";

  /**
   * Layout failures are only printed, so the panel is still constructed, possibly with widgets
   * missing.
   */
  public NormalizerCompressionPanel()
  {
    try {
      jbInit();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Fills every combo, wires listeners and places each widget by absolute bounds; the layout is
   * set to null further down, so these bounds are the final positions.
   */
  void jbInit() throws Exception
  {
    // Width shared by all six resolution text fields.
    int tfSize = 55;

    // The color and grayscale quality combos start with both the JPEG and the ZIP lists; the
    // compression combo listeners below narrow them to one list whenever a compression entry is
    // selected.
    int count = NormalizerDefinitions.sampleItems.length;
    for (int i = 0; i < count; i++) {
      cmbSampleCI.addItem(NormalizerDefinitions.sampleItems[i]);
      cmbSampleGI.addItem(NormalizerDefinitions.sampleItems[i]);
      cmbSampleMN.addItem(NormalizerDefinitions.sampleItems[i]);
    }
    count = NormalizerDefinitions.qualityItemsAutoJPEG.length;
    for (int i = 0; i < count; i++) {
      cmbQualityCI.addItem(NormalizerDefinitions.qualityItemsAutoJPEG[i]);
      cmbQualityGI.addItem(NormalizerDefinitions.qualityItemsAutoJPEG[i]);
    }
    count = NormalizerDefinitions.qualityItemsZIP.length;
    for (int i = 0; i < count; i++) {
      cmbQualityCI.addItem(NormalizerDefinitions.qualityItemsZIP[i]);
      cmbQualityGI.addItem(NormalizerDefinitions.qualityItemsZIP[i]);
    }
    count = NormalizerDefinitions.compressItems.length;
    for (int i = 0; i < count; i++) {
      cmbCompressCI.addItem(NormalizerDefinitions.compressItems[i]);
      cmbCompressGI.addItem(NormalizerDefinitions.compressItems[i]);
    }
    count = NormalizerDefinitions.compressItemsMono.length;
    for (int i = 0; i < count; i++) {
      cmbCompressMN.addItem(NormalizerDefinitions.compressItemsMono[i]);
    }

    // Each checkbox and text field reports to actionPerformed with its own command; all three
    // above fields share command "0", which actionPerformed ignores, so their edits are handled
    // only on focus loss.
    this.chbSampleCI.addActionListener(this);
    this.chbSampleCI.setActionCommand("4");
    this.tfAboveCI.addActionListener(this);
    this.tfAboveCI.setActionCommand("0");
    this.tfAboveGI.addActionListener(this);
    this.tfAboveGI.setActionCommand("0");
    this.tfAboveMN.addActionListener(this);
    this.tfAboveMN.setActionCommand("0");
    this.tfSampleCI.addActionListener(this);
    this.tfSampleCI.setActionCommand("1");
    this.chbCompressCI.addActionListener(this);
    this.chbCompressCI.setActionCommand("7");
    this.chbSampleGI.addActionListener(this);
    this.chbSampleGI.setActionCommand("5");
    this.tfSampleGI.addActionListener(this);
    this.tfSampleGI.setActionCommand("2");
    this.chbCompressGI.addActionListener(this);
    this.chbCompressGI.setActionCommand("8");
    this.chbCompressMN.addActionListener(this);
    this.chbCompressMN.setActionCommand("9");

    this.tfSampleMN.addActionListener(this);
    this.tfSampleMN.setActionCommand("3");
    this.chbSampleMN.addActionListener(this);
    this.chbSampleMN.setActionCommand("6");
    this.lColorImages = new BLabelSeparator("Color Images", 447);
    this.lColorImages.setBounds(20, 20, 447, 20);
    int x = 36;
    int y = 44;

    this.chbCompressCI.setText("Compress:");
    this.chbSampleCI.setText("Sample:");
    this.lQualityCI.setText("Quality:");
    // Taking the wider of the two checkbox captions gives one label column, so the combos on the
    // Sample and Compress rows start at the same x.
    int labelWidth = Math.max(this.chbCompressCI.getPreferredSize().width, this.chbSampleCI.getPreferredSize().width);

    this.chbSampleCI.setBounds(x, y, labelWidth, 20);

    // Every combo shares this width and x, and each later column starts 4 pixels after the one
    // before it, so all three groups line up.
    int comboWidth = this.cmbSampleCI.getPreferredSize().width - 4;
    int nextXcmb = x + this.chbSampleCI.getBounds().width;
    this.cmbSampleCI.setBounds(nextXcmb, y, comboWidth, 20);

    int nextXtf = nextXcmb + comboWidth + 4;
    this.tfSampleCI.setBounds(nextXtf, y, tfSize, 20);
    // Focus loss on the sample and above fields is what recomputes the ratio, since Enter in an
    // above field triggers nothing.
    this.tfSampleCI.addFocusListener(this);

    int nextXl = nextXtf + tfSize + 4;
    this.labove1.setText("for images above:");
    this.labove1.setBounds(nextXl, y, this.labove1.getPreferredSize().width, 20);

    int nextXtf2 = nextXl + this.labove1.getPreferredSize().width + 4;
    this.tfAboveCI.setBounds(nextXtf2, y, tfSize, 20);
    this.tfAboveCI.addFocusListener(this);

    // Rows are 20 pixels high with a 6-pixel gap; group separators use a 24-pixel step instead.
    y = y + 20 + 6;
    this.chbCompressCI.setBounds(x, y, this.chbCompressCI.getPreferredSize().width, 20);
    this.cmbCompressCI.setBounds(nextXcmb, y, comboWidth, 20);

    // Compression option 2 uses the ZIP quality list, all others the JPEG list
    this.cmbCompressCI.addActionListener(
      new ActionListener()
      {
        // Replaces the whole quality list on every selection, so the quality choice resets to the
        // first entry of the new list; any code that picks a quality must run after the
        // compression index is set.
        public void actionPerformed(ActionEvent e)
        {
          if (NormalizerCompressionPanel.this.cmbCompressCI.getSelectedIndex() == 2) {
            NormalizerCompressionPanel.this.cmbQualityCI.removeAllItems();
            for (int i = 0; i < NormalizerCompressionPanel.this.countQualityZip; i++) {
              NormalizerCompressionPanel.this.cmbQualityCI.addItem(
                NormalizerDefinitions.qualityItemsZIP[i]);
            }
          } else {
            NormalizerCompressionPanel.this.cmbQualityCI.removeAllItems();
            for (int i = 0; i < NormalizerCompressionPanel.this.countQualityAutoJPEG; i++)
              NormalizerCompressionPanel.this.cmbQualityCI.addItem(
                NormalizerDefinitions.qualityItemsAutoJPEG[i]);
          }
        }
      });
    y = y + 20 + 6;
    // Indented by 18 so the caption lines up with the checkbox text of the rows above it.
    this.lQualityCI.setBounds(x + 18, y, this.lQualityCI.getPreferredSize().width, 20);
    this.cmbQualityCI.setBounds(nextXcmb, y, comboWidth, 20);

    y = y + 14 + 10;
    this.lGrayScaleImages = new BLabelSeparator("Grayscale Images", 447);
    this.lGrayScaleImages.setBounds(20, y, 447, 20);
    x = 36;
    y = y + 14 + 10;

    this.chbSampleGI.setText("Sample:");
    this.chbSampleGI.setBounds(x, y, labelWidth, 20);
    this.cmbSampleGI.setBounds(nextXcmb, y, comboWidth, 20);
    this.tfSampleGI.setBounds(nextXtf, y, tfSize, 20);
    this.tfSampleGI.addFocusListener(this);
    this.tfAboveGI.addFocusListener(this);

    // Copies the caption from the color row so all three above labels read the same.
    this.labove2.setText(this.labove1.getText());
    this.labove2.setBounds(nextXl, y, this.labove2.getPreferredSize().width, 20);
    this.tfAboveGI.setBounds(nextXtf2, y, tfSize, 20);

    y = y + 20 + 6;
    this.chbCompressGI.setText("Compress:");
    this.chbCompressGI.setBounds(x, y, labelWidth, 20);
    this.cmbCompressGI.setBounds(nextXcmb, y, comboWidth, 20);

    y = y + 20 + 6;

    this.cmbCompressGI.addActionListener(
      new ActionListener()
      {
        // Same list swap as the color listener, applied to the grayscale quality combo.
        public void actionPerformed(ActionEvent e)
        {
          if (NormalizerCompressionPanel.this.cmbCompressGI.getSelectedIndex() == 2) {
            NormalizerCompressionPanel.this.cmbQualityGI.removeAllItems();
            for (int i = 0; i < NormalizerCompressionPanel.this.countQualityZip; i++) {
              NormalizerCompressionPanel.this.cmbQualityGI.addItem(
                NormalizerDefinitions.qualityItemsZIP[i]);
            }
          } else {
            NormalizerCompressionPanel.this.cmbQualityGI.removeAllItems();
            for (int i = 0; i < NormalizerCompressionPanel.this.countQualityAutoJPEG; i++)
              NormalizerCompressionPanel.this.cmbQualityGI.addItem(
                NormalizerDefinitions.qualityItemsAutoJPEG[i]);
          }
        }

      });
    this.lQualityGI.setText("Quality:");
    this.lQualityGI.setBounds(x + 18, y, this.lQualityGI.getPreferredSize().width, 20);
    this.cmbQualityGI.setBounds(nextXcmb, y, comboWidth, 20);

    y = y + 14 + 10;
    this.lMonoImages = new BLabelSeparator("Monochrome Images", 447);
    // The monochrome group has no quality row, so its Compress row is the last before the closing
    // separator.
    this.lMonoImages.setBounds(new Rectangle(20, y, 447, 20));
    x = 36;
    y = y + 14 + 10;

    this.chbSampleMN.setText("Sample:");
    this.chbSampleMN.setBounds(x, y, labelWidth, 20);
    this.cmbSampleMN.setBounds(nextXcmb, y, comboWidth, 20);
    this.tfSampleMN.setBounds(nextXtf, y, tfSize, 20);
    this.tfSampleMN.addFocusListener(this);
    this.tfAboveMN.addFocusListener(this);

    this.labove3.setText(this.labove2.getText());
    this.labove3.setBounds(nextXl, y, this.labove1.getPreferredSize().width, 20);
    this.tfAboveMN.setBounds(nextXtf2, y, tfSize, 20);

    y = y + 20 + 6;
    this.chbCompressMN.setText("Compress:");
    this.chbCompressMN.setBounds(x, y, labelWidth, 20);
    this.cmbCompressMN.setBounds(nextXcmb, y, comboWidth, 20);

    y = y + 14 + 10;
    // Empty caption, drawing only a rule between the image groups and the text and line-art
    // checkbox.
    BLabelSeparator separator = new BLabelSeparator("", 447);
    separator.setBounds(20, y, 447, 20);
    x = 36;
    y = y + 14 + 10;
    this.chbCompTextLineArt.setText(" Compress Text and Line art");

    this.chbCompTextLineArt.setBounds(x, y, this.chbCompTextLineArt.getPreferredSize().width, 20);
    // PanelBackground comes from the GUIConstraints interface this class implements.
    setBackground(PanelBackground);
    setLayout(null);
    add(this.lColorImages, null);
    add(this.chbSampleCI, null);
    add(this.cmbSampleCI, null);
    add(this.chbCompressCI, null);
    add(this.cmbCompressCI, null);
    add(this.lQualityCI, null);
    add(this.cmbQualityCI, null);
    add(this.tfSampleCI, null);
    add(this.labove1, null);

    add(this.tfAboveCI, null);
    add(this.lGrayScaleImages, null);
    add(this.chbSampleGI, null);
    add(this.cmbSampleGI, null);
    add(this.chbCompressGI, null);
    add(this.cmbCompressGI, null);
    add(this.lQualityGI, null);
    add(this.cmbQualityGI, null);
    add(this.tfSampleGI, null);
    add(this.labove2, null);

    add(this.tfAboveGI, null);
    add(this.lMonoImages, null);
    add(this.chbSampleMN, null);
    add(this.cmbSampleMN, null);
    add(this.chbCompressMN, null);
    add(this.cmbCompressMN, null);
    add(this.tfSampleMN, null);
    add(this.labove3, null);
    add(this.tfAboveMN, null);
    add(separator, null);
    add(this.chbCompTextLineArt, null);
  }

  /**
   * Leaving a sample field first moves its above field by the stored ratio, then re-reads the
   * ratio from both fields, so a value the above field held back or a sample outside its limits
   * still gives a ratio that matches what is shown. Leaving an above field only re-reads the
   * ratio. Example: sample 100, ratio 2 makes above 200; if the user then types above 300, focus
   * loss sets the ratio to 3.
   */
  public void focusLost(FocusEvent e)
  {
    if (e.getSource() == this.tfSampleCI)
    {
      recalculateAbove(this.tfSampleCI, this.tfAboveCI, this.thresholdRatioCI);
      this.thresholdRatioCI = (this.tfAboveCI.getValue() / this.tfSampleCI.getValue());
      System.out.println("recalculated ratio " + this.thresholdRatioCI);

    }
    else if (e.getSource() == this.tfSampleGI)
    {
      recalculateAbove(this.tfSampleGI, this.tfAboveGI, this.thresholdRatioGI);
      this.thresholdRatioGI = (this.tfAboveGI.getValue() / this.tfSampleGI.getValue());
    }
    else if (e.getSource() == this.tfSampleMN)
    {
      recalculateAbove(this.tfSampleMN, this.tfAboveMN, this.thresholdRatioMN);
      this.thresholdRatioMN = (this.tfAboveMN.getValue() / this.tfSampleMN.getValue());
    }
    else if (e.getSource() == this.tfAboveCI)
    {
      this.thresholdRatioCI = (this.tfAboveCI.getValue() / this.tfSampleCI.getValue());
    }
    else if (e.getSource() == this.tfAboveGI)
    {
      this.thresholdRatioGI = (this.tfAboveGI.getValue() / this.tfSampleGI.getValue());
    }
    else if (e.getSource() == this.tfAboveMN)
      this.thresholdRatioMN = (this.tfAboveMN.getValue() / this.tfSampleMN.getValue());
  }

  /**
   * Nothing is done on focus gain; the interface requires the method.
   */
  public void focusGained(FocusEvent e) {
  }

  /**
   * Commands 1 to 3 come from Enter in a sample field and move the matching above field; 4 to 9
   * come from the checkboxes and enable or disable their widget group; 0 from the above fields
   * falls through without effect.
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getActionCommand().equals("1"))
    {
      recalculateAbove(this.tfSampleCI, this.tfAboveCI, this.thresholdRatioCI);
    }
    else if (e.getActionCommand().equals("2"))
    {
      recalculateAbove(this.tfSampleGI, this.tfAboveGI, this.thresholdRatioGI);
    }
    else if (e.getActionCommand().equals("3"))
    {
      recalculateAbove(this.tfSampleMN, this.tfAboveMN, this.thresholdRatioMN);
    }
    else if (!e.getActionCommand().equals("0"))
    {
      if (e.getActionCommand().equals("4"))
      {
        disableSampleCI_actionPerformed(this.chbSampleCI.isSelected());
      }
      else if (e.getActionCommand().equals("5"))
      {
        disableSampleGI_actionPerformed(this.chbSampleGI.isSelected());
      }
      else if (e.getActionCommand().equals("6"))
      {
        disableSampleMN_actionPerformed(this.chbSampleMN.isSelected());
      }
      else if (e.getActionCommand().equals("7"))
      {
        disableCompressCI_actionPerformed(this.chbCompressCI.isSelected());
      }
      else if (e.getActionCommand().equals("8"))
      {
        disableCompressGI_actionPerformed(this.chbCompressGI.isSelected());
      }
      else if (e.getActionCommand().equals("9"))
        disableCompressMN_actionPerformed(this.chbCompressMN.isSelected());
    }
  }

  // Re-ranges the "above" field to the sample value and applies the given ratio
  private void recalculateAbove(BUnitTextField tfSample, BUnitTextField tfAbove, double thresholdRatio)
  {
    // A sample outside its own field's limits leaves the above field as it is.
    double currValue = tfSample.getValue();
    if ((currValue >= tfSample.getMinimum()) && (currValue <= tfSample.getMaximum())) {
      // Re-ranges the above field to run from the sample value to ten times it, with a default of
      // 1.5 times it, then sets the value from the ratio. Example: sample 100 and ratio 2 give a
      // range of 100 to 1000 and a value of 200.
      tfAbove.init(4, currValue, currValue * 10.0D, 9, 
        currValue * 1.5D);
      tfAbove.setValue(currValue * thresholdRatio);

      // Re-applied because init is called again just before and the display should stay whole
      // numbers.
      tfAbove.setPrecision(0);
    }
  }

  /**
   * Derives all three ratios from the current field values in one call.
   */
  private void recalculateRatio()
  {
    this.thresholdRatioCI = (this.tfAboveCI.getValue() / this.tfSampleCI.getValue());
    this.thresholdRatioGI = (this.tfAboveGI.getValue() / this.tfSampleGI.getValue());
    this.thresholdRatioMN = (this.tfAboveMN.getValue() / this.tfSampleMN.getValue());
  }

  /**
   * Must run before the panel is shown with real values: it sets each field's unit, limits and
   * default, then copies every option from params, and only after that syncs the enabled states.
   */
  public void initWidgits(NormalizerParams params) {
    int currUnit = 4;

    this.tfSampleCI.init(currUnit, defaultSampleMin, defaultSampleMax, 9, 
      defaultCISample);
    this.tfSampleGI.init(currUnit, defaultSampleMin, defaultSampleMax, 9, 
      defaultGISample);
    this.tfSampleMN.init(currUnit, defaultSampleMin, defaultSampleMax, 9, 
      defaultMNSample);

    // The above fields get ranges from the class defaults here; recalculateAbove later narrows
    // them to the sample actually entered.
    this.tfAboveCI.init(currUnit, defaultSampleMin, defaultCISample * 10.0D, 9, 
      defaultCISample * this.thresholdRatioCI);
    this.tfAboveGI.init(currUnit, defaultSampleMin, defaultGISample * 10.0D, 9, 
      defaultGISample * this.thresholdRatioGI);
    this.tfAboveMN.init(currUnit, defaultSampleMin, defaultMNSample * 10.0D, 9, 
      defaultMNSample * this.thresholdRatioMN);

    this.cmbSampleCI.setSelectedIndex(params.getSampleOption(0));
    // Index 0 of params is the color group, 1 grayscale and 2 monochrome, matching
    // getValuesFromUI.
    double sample = operationUtils.dpi2dpm(params.getSampleValueNumber(0));

    this.tfSampleCI.setValue(sample);
    double above = operationUtils.dpi2dpm(params.getSampleAboveTo(0));

    // A stored above value of zero means none was saved, so the field shows sample times the
    // default ratio while thresholdRatioCI keeps its current value. Otherwise the ratio is taken
    // from the saved pair, e.g. converted sample 100 and above 250 give 2.5, and the field is set
    // back to 250.
    if (above == 0.0D) {
      this.tfAboveCI.setValue(sample * this.thresholdRatioDefault);
    } else {
      this.thresholdRatioCI = (above / sample);
      this.tfAboveCI.setValue(sample * this.thresholdRatioCI);
    }

    this.chbSampleCI.setSelected(
      params.getSampleCheck(0));
    // Set before the quality item because the compression combo's listener rebuilds the quality
    // list and would otherwise discard the selected quality.
    this.cmbCompressCI.setSelectedIndex(
      params.getCompressOption(0));

    // The stored quality index q picks the list entry at count minus one minus q, e.g. with five
    // entries q = 0 selects the fifth entry.
    if (params.getCompressOption(0) == 2) {
      this.cmbQualityCI.setSelectedItem(
        NormalizerDefinitions.qualityItemsZIP[(this.countQualityZip - 1 - 
        params.getQualityOption(0))]);
    }
    else {
      this.cmbQualityCI.setSelectedItem(
        NormalizerDefinitions.qualityItemsAutoJPEG[
        (this.countQualityAutoJPEG - 1 - 
        params.getQualityOption(0))]);
    }

    this.chbCompressCI.setSelected(params.getCompressCheck(
      0));

    this.cmbSampleGI.setSelectedIndex(
      params.getSampleOption(1));
    // The same load sequence as above, for the grayscale group.
    sample = operationUtils.dpi2dpm(params.getSampleValueNumber(1));

    this.tfSampleGI.setValue(sample);
    above = operationUtils.dpi2dpm(params.getSampleAboveTo(1));

    if (above == 0.0D) {
      this.tfAboveGI.setValue(sample * this.thresholdRatioDefault);
    } else {
      this.thresholdRatioGI = (above / sample);
      this.tfAboveGI.setValue(sample * this.thresholdRatioGI);
    }

    this.chbSampleGI.setSelected(
      params.getSampleCheck(1));
    this.cmbCompressGI.setSelectedIndex(
      params.getCompressOption(1));

    if (params.getCompressOption(1) == 2) {
      this.cmbQualityGI.setSelectedItem(
        NormalizerDefinitions.qualityItemsZIP[(this.countQualityZip - 1 - 
        params.getQualityOption(1))]);
    }
    else {
      this.cmbQualityGI.setSelectedItem(
        NormalizerDefinitions.qualityItemsAutoJPEG[
        (this.countQualityAutoJPEG - 1 - 
        params.getQualityOption(1))]);
    }

    this.chbCompressGI.setSelected(params.getCompressCheck(
      1));

    this.cmbSampleMN.setSelectedIndex(
      params.getSampleOption(2));
    // Monochrome has no quality setting, so only sample, above and compression are loaded.
    sample = operationUtils.dpi2dpm(params.getSampleValueNumber(2));

    this.tfSampleMN.setValue(sample);
    above = operationUtils.dpi2dpm(params.getSampleAboveTo(2));

    if (above == 0.0D) {
      this.tfAboveMN.setValue(sample * this.thresholdRatioDefault);
    } else {
      this.thresholdRatioMN = (above / sample);
      this.tfAboveMN.setValue(sample * this.thresholdRatioMN);
    }

    this.chbSampleMN.setSelected(
      params.getSampleCheck(2));
    this.cmbCompressMN.setSelectedIndex(
      params.getCompressOption(2));

    this.chbCompressMN.setSelected(params.getCompressCheck(
      2));

    this.chbCompTextLineArt.setSelected(
      params.getCompressTextLineArt());

    // Whole-number display is set after the values so that it applies to what was just loaded.
    this.tfSampleCI.setPrecision(0);
    this.tfSampleGI.setPrecision(0);
    this.tfSampleMN.setPrecision(0);

    this.tfAboveCI.setPrecision(0);
    this.tfAboveGI.setPrecision(0);
    this.tfAboveMN.setPrecision(0);

    // The enabled state of every group is derived from its checkbox only after all checkboxes are
    // loaded.
    updateChangedValues();
  }

  /**
   * Brings the enabled state of all six widget groups in line with their checkboxes; the order of
   * the calls does not matter as no two touch the same widget.
   */
  void updateChangedValues()
  {
    disableSampleMN_actionPerformed(this.chbSampleMN.isSelected());
    disableCompressMN_actionPerformed(this.chbCompressMN.isSelected());
    disableCompressGI_actionPerformed(this.chbCompressGI.isSelected());
    disableSampleCI_actionPerformed(this.chbSampleCI.isSelected());
    disableCompressCI_actionPerformed(this.chbCompressCI.isSelected());
    disableSampleGI_actionPerformed(this.chbSampleGI.isSelected());
  }

  /**
   * Turning color sampling off greys out its method combo and both resolution fields, but their
   * values are kept and still written by getValuesFromUI.
   */
  void disableSampleCI_actionPerformed(boolean state)
  {
    this.cmbSampleCI.setEnabled(state);
    this.tfSampleCI.setEnabled(state);
    this.tfAboveCI.setEnabled(state);
  }

  /**
   * Covers the quality label and combo as well, since quality only applies when compressing.
   */
  void disableCompressCI_actionPerformed(boolean state)
  {
    this.cmbCompressCI.setEnabled(state);
    this.lQualityCI.setEnabled(state);
    this.cmbQualityCI.setEnabled(state);
  }

  void disableSampleGI_actionPerformed(boolean state)
  {
    this.cmbSampleGI.setEnabled(state);
    this.tfSampleGI.setEnabled(state);
    this.tfAboveGI.setEnabled(state);
  }

  void disableCompressGI_actionPerformed(boolean state)
  {
    this.cmbCompressGI.setEnabled(state);
    this.lQualityGI.setEnabled(state);
    this.cmbQualityGI.setEnabled(state);
  }

  void disableSampleMN_actionPerformed(boolean state)
  {
    this.cmbSampleMN.setEnabled(state);
    this.tfSampleMN.setEnabled(state);
    this.tfAboveMN.setEnabled(state);
  }

  /**
   * The monochrome group has only a compression combo to toggle.
   */
  void disableCompressMN_actionPerformed(boolean state)
  {
    this.cmbCompressMN.setEnabled(state);
  }

  /**
   * Copies every widget back into params under indexes 0, 1 and 2 for color, grayscale and
   * monochrome, converting resolutions with dpm2dpi; disabled widgets are written too.
   */
  public void getValuesFromUI(NormalizerParams params) {
    params.setSampleCheck(0, this.chbSampleCI.isSelected());
    params.setSampleCheck(1, this.chbSampleGI.isSelected());
    params.setSampleCheck(2, this.chbSampleMN.isSelected());

    params.setSampleOption(0, this.cmbSampleCI.getSelectedIndex());
    params.setSampleOption(1, this.cmbSampleGI.getSelectedIndex());
    params.setSampleOption(2, this.cmbSampleMN.getSelectedIndex());

    params.setSampleValueNumber(0, operationUtils.dpm2dpi(this.tfSampleCI.getValue()));
    params.setSampleValueNumber(1, operationUtils.dpm2dpi(this.tfSampleGI.getValue()));
    params.setSampleValueNumber(2, operationUtils.dpm2dpi(this.tfSampleMN.getValue()));

    params.setSampleAboveTo(0, operationUtils.dpm2dpi(this.tfAboveCI.getValue()));
    params.setSampleAboveTo(1, operationUtils.dpm2dpi(this.tfAboveGI.getValue()));
    params.setSampleAboveTo(2, operationUtils.dpm2dpi(this.tfAboveMN.getValue()));

    params.setCompressCheck(0, this.chbCompressCI.isSelected());
    params.setCompressCheck(1, this.chbCompressGI.isSelected());
    params.setCompressCheck(2, this.chbCompressMN.isSelected());

    params.setCompressOption(0, this.cmbCompressCI.getSelectedIndex());
    params.setCompressOption(1, this.cmbCompressGI.getSelectedIndex());
    params.setCompressOption(2, this.cmbCompressMN.getSelectedIndex());

    // For the JPEG list the combo index is reversed into the stored order, e.g. with five entries
    // the first entry is stored as 4 and the last as 0.
    params.setQualityOption(0, this.cmbQualityCI.getSelectedIndex());
    if (this.cmbCompressCI.getSelectedIndex() == 2)
      params.setQualityOption(0, this.cmbQualityCI.getSelectedIndex());
    else {
      params.setQualityOption(0, 
        this.countQualityAutoJPEG - 1 - this.cmbQualityCI.getSelectedIndex());
    }
    params.setQualityOption(1, this.cmbQualityGI.getSelectedIndex());
    if (this.cmbCompressGI.getSelectedIndex() == 2)
      params.setQualityOption(1, this.cmbQualityGI.getSelectedIndex());
    else {
      params.setQualityOption(1, 
        this.countQualityAutoJPEG - 1 - this.cmbQualityGI.getSelectedIndex());
    }

    // The text and line-art flag applies to the whole job, not to one image kind.
    params.setCompressTextLineArt(this.chbCompTextLineArt.isSelected());
  }

  /**
   * Reacts only to the JobOptionChanged property, whose new value is taken as an Integer index
   * into the preset rows of NormalizerDefinitions.
   */
  public void propertyChange(PropertyChangeEvent ev) {
    if (ev.getPropertyName() == "JobOptionChanged") {
      int optionIndex = ((Integer)ev.getNewValue()).intValue();

      if ((optionIndex >= 0) && (optionIndex <= NormalizerDefinitions.JOB_OPTIONS_GUI_VALUES.length)) {
        // Checkboxes are set and updateChangedValues run before the combos, so the enabled states
        // follow the preset before any value changes.
        this.chbSampleCI.setSelected(NormalizerDefinitions.DEFAULT_CI_SAMPLE_ARRAY[optionIndex]);
        this.chbSampleGI.setSelected(NormalizerDefinitions.DEFAULT_GI_SAMPLE_ARRAY[optionIndex]);
        this.chbSampleMN.setSelected(NormalizerDefinitions.DEFAULT_MN_SAMPLE_ARRAY[optionIndex]);

        this.chbCompressCI.setSelected(NormalizerDefinitions.DEFAULT_CI_COMPRESS_ARRAY[optionIndex]);
        this.chbCompressGI.setSelected(NormalizerDefinitions.DEFAULT_GI_COMPRESS_ARRAY[optionIndex]);
        this.chbCompressMN.setSelected(NormalizerDefinitions.DEFAULT_MN_COMPRESS_ARRAY[optionIndex]);

        updateChangedValues();

        this.cmbSampleCI.setSelectedIndex(NormalizerDefinitions.DEFAULT_CI_SAMPLE_MENU_ARRAY[optionIndex]);
        this.cmbSampleGI.setSelectedIndex(NormalizerDefinitions.DEFAULT_GI_SAMPLE_MENU_ARRAY[optionIndex]);
        this.cmbSampleMN.setSelectedIndex(NormalizerDefinitions.DEFAULT_MN_SAMPLE_MENU_ARRAY[optionIndex]);

        // Compression is selected before quality because the compression listener swaps the
        // quality list, and the preset quality index must refer to the list that stays.
        this.cmbCompressCI.setSelectedIndex(NormalizerDefinitions.DEFAULT_CI_COMPRESS_MENU_ARRAY[optionIndex]);
        this.cmbCompressGI.setSelectedIndex(NormalizerDefinitions.DEFAULT_GI_COMPRESS_MENU_ARRAY[optionIndex]);
        this.cmbCompressMN.setSelectedIndex(NormalizerDefinitions.DEFAULT_MN_COMPRESS_MENU_ARRAY[optionIndex]);

        this.cmbQualityCI.setSelectedIndex(NormalizerDefinitions.DEFAULT_CI_QUALITY_MENU_ARRAY[optionIndex]);
        this.cmbQualityGI.setSelectedIndex(NormalizerDefinitions.DEFAULT_GI_QUALITY_MENU_ARRAY[optionIndex]);

        // Only the sample fields are loaded from the preset; the above fields follow from the
        // ratio reset below.
        this.tfSampleCI.setValue(operationUtils.dpi2dpm(NormalizerDefinitions.DEFAULT_CI_SAMPLE_RES_ARRAY[optionIndex]));

        this.tfSampleGI.setValue(operationUtils.dpi2dpm(NormalizerDefinitions.DEFAULT_GI_SAMPLE_RES_ARRAY[optionIndex]));
        this.tfSampleMN.setValue(operationUtils.dpi2dpm(NormalizerDefinitions.DEFAULT_MN_SAMPLE_RES_ARRAY[optionIndex]));
      }

      // Ratios go back to 1.5 on every JobOptionChanged event, even for an index the check above
      // rejected, and each above field is then recomputed from its sample, e.g. a sample of 100
      // gives 150.
      this.thresholdRatioCI = 1.5D;
      this.thresholdRatioGI = 1.5D;
      this.thresholdRatioMN = 1.5D;
      recalculateAbove(this.tfSampleCI, this.tfAboveCI, this.thresholdRatioCI);
      recalculateAbove(this.tfSampleGI, this.tfAboveGI, this.thresholdRatioGI);
      recalculateAbove(this.tfSampleMN, this.tfAboveMN, this.thresholdRatioMN);
    }
  }
}
