/*
 * Builds a fixed-size Swing panel of labelled numeric fields, grouped under the separators
 * Decision, Direction, Color and Full Black, and moves values between those fields and a FAFParams
 * object. The constructor runs jbInit once, which places every widget by hand with absolute bounds
 * on a null layout. initWidgits then registers each field with params and loads its current and
 * default value, and getValuesFromUI writes the fields back. Both the checkbox's action and the
 * property-change handler go through changeYellowFieldsState, so the two yellow-related rows
 * follow the checkbox. A "FafWorkflowChanged" event whose new value is true disables every child
 * component, and any other value re-enables them and reapplies the yellow rule.
 */
package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.operations.common.BLabelSeparator;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * This panel contains the advanced FAF tab.
 */
public class FAFAdvancedPanel extends JPanel implements GUIConstraints, PropertyChangeListener,
                                                        ActionListener {

   /**
    * Section separators are created in jbInit rather than here, because they are built with a
    * title and a width.
    */
   BLabelSeparator lDecision;
   BLabel lIncStregthFactor = new BLabel();
   BLabel lIncStrFactorC = new BLabel();
   BUnitTextField tfIncStrFactorC = new BUnitTextField();
   BLabel lIncStrFactorM = new BLabel();
   BUnitTextField tfIncStrFactorM = new BUnitTextField();
   BLabel lIncStrFactorY = new BLabel();
   BUnitTextField tfIncStrFactorY = new BUnitTextField();
   BLabel lIncStrFactorK = new BLabel();
   BUnitTextField tfIncStrFactorK = new BUnitTextField();
   BLabel lMinDiffSameSep = new BLabel();
   BLabel lMinDiffSameSepC = new BLabel();
   BUnitTextField tfMinDiffSameSepC = new BUnitTextField();
   BLabel lMinDiffSameSepM = new BLabel();
   BUnitTextField tfMinDiffSameSepM = new BUnitTextField();
   BLabel lMinDiffSameSepY = new BLabel();
   BUnitTextField tfMinDiffSameSepY = new BUnitTextField();
   BLabel lMinDiffSameSepK = new BLabel();
   BUnitTextField tfMinDiffSameSepK = new BUnitTextField();
   BLabel lMinDiffSameSepS = new BLabel();
   BUnitTextField tfMinDiffSameSepS = new BUnitTextField();
   BLabel lMaxDarkNess = new BLabel();
   BUnitTextField tfMaxDarkNess = new BUnitTextField();
   BLabelSeparator lDirection;
   BLabel lMinDifSplitFrame = new BLabel();
   BUnitTextField tfMinDifSplitFrame = new BUnitTextField();
   BLabelSeparator lColor;
   BLabel lFrameColorReduction = new BLabel();
   BLabel lFrameColorReductionC = new BLabel();
   BUnitTextField tfFrameColorReductionC = new BUnitTextField();
   BLabel lFrameColorReductionM = new BLabel();
   BUnitTextField tfFrameColorReductionM = new BUnitTextField();
   BLabel lFrameColorReductionY = new BLabel();
   BUnitTextField tfFrameColorReductionY = new BUnitTextField();
   BLabel lFrameColorReductionK = new BLabel();
   BUnitTextField tfFrameColorReductionK = new BUnitTextField();
   BLabel lFrameColorReductionS = new BLabel();
   BUnitTextField tfFrameColorReductionS = new BUnitTextField();
   BLabelSeparator lFullBlack;
   BLabel lStartValueBlack = new BLabel();
   BUnitTextField tfStartValueBlack = new BUnitTextField();
   /**
    * Its selection enables or disables the Starting Value for Yellow row and the Minimum C+M+K
    * Darkness row, labels included.
    */
   BCheckBox chbSpecYellowTreatment = new BCheckBox();
/**
 * Untitled separator that fills the rest of the checkbox row, so the checkbox reads as a section
 * heading.
 */
BLabelSeparator hseparator5;
   BLabel lStartValueYellow = new BLabel();
   BUnitTextField tfStartValueYellow = new BUnitTextField();
   BLabel lMinCMKDarkness = new BLabel();
   BUnitTextField tfMinCMKDarkness = new BUnitTextField();

   /**
    * Action command set on the checkbox and matched in actionPerformed.
    */
   private final static String ACTION_SPECIAL_YELLOW= "1";
   /**
     *  Constructor.
     */
   public FAFAdvancedPanel()
   {
      // All layout happens in jbInit; an exception from it is printed, not thrown, so construction
      // itself completes.
      try
      {
         jbInit();
      }
      catch (Exception ex)
      {
         ex.printStackTrace();
      }
   }

   /**
     *  UI initialization.
     */
   void jbInit() throws Exception
   {
      // Every separator starts at x=20 and is 447 wide, so it ends at 467 and leaves a 20 px right
      // margin in the 487-wide panel.
      lDecision = new BLabelSeparator("Decision",447);
      lDecision.setBounds(20, 20, 447, 20);

      int x = 36;
      int y = 44;

      lIncStregthFactor.setText("Ink Strength Factor:");
      lMinDiffSameSep.setText("Minimum Diff. in Same Sep.:");
      lMaxDarkNess.setText("Maximum Common Darkness:");
      lMinDifSplitFrame.setText("Maximum Diff. for Split Frame:");
      lFrameColorReduction.setText("Frame Color Reduction Factor:");
      lStartValueBlack.setText("Starting Value for Black:");
      lStartValueYellow.setText("Starting Value for Yellow:");
      lMinCMKDarkness.setText("Minimum C+M+K Darkness:");

      // The label column is as wide as the widest of the eight row labels, so every value column
      // lines up; this must follow the setText calls because preferred width depends on the text.
      int labelWidth = Math.max(lIncStregthFactor.getPreferredSize().width, lMinDiffSameSep.getPreferredSize().width);
      labelWidth = Math.max(labelWidth, lMaxDarkNess.getPreferredSize().width);
      labelWidth = Math.max(labelWidth, lMinDifSplitFrame.getPreferredSize().width);
      labelWidth = Math.max(labelWidth, lFrameColorReduction.getPreferredSize().width);
      labelWidth = Math.max(labelWidth, lStartValueBlack.getPreferredSize().width);
      labelWidth = Math.max(labelWidth, lStartValueYellow.getPreferredSize().width);
      labelWidth = Math.max(labelWidth, lMinCMKDarkness.getPreferredSize().width);

      lIncStregthFactor.setBounds(x, y, labelWidth, 20);
      // Start of the channel-letter columns, 4 px right of the label column; every later row
      // reuses this and the offsets below.
      int xC = x + lIncStregthFactor.getBounds().width + 4;

      int tfSize = 40;
      lIncStrFactorC.setText("C:");
      lIncStrFactorM.setText("M:");
      lIncStrFactorY.setText("Y:");
      lIncStrFactorK.setText("K:");
      // The letter widths are measured once on the Ink Strength row and reused for the matching
      // letters on the Min Diff and Frame Color rows, which carry the same texts.
      int cSize = lIncStrFactorC.getPreferredSize().width;
      int mSize = lIncStrFactorM.getPreferredSize().width;
      int ySize = lIncStrFactorY.getPreferredSize().width;
      int kSize = lIncStrFactorK.getPreferredSize().width;

      lIncStrFactorC.setBounds(xC, y, cSize, 20);

      // Each column adds the previous widget's width plus a 4 px gap; for example, with labelWidth
      // 170 and 12 px letters, xC=210, xCvalue=226, xM=270, xMvalue=286, xY=330, xYvalue=346,
      // xK=390, xKvalue=406.
      int xCvalue = xC + cSize + 4;
      tfIncStrFactorC.setBounds(xCvalue, y, tfSize, 20);

      int xM = xCvalue + tfSize + 4;
      lIncStrFactorM.setBounds(xM, y, mSize, 20);

      int xMvalue = xM + mSize + 4;
      tfIncStrFactorM.setBounds(xMvalue, y, tfSize, 20);

      int xY = xMvalue + tfSize + 4;
      lIncStrFactorY.setBounds(xY, y, ySize, 20);

      int xYvalue = xY + ySize + 4;
      tfIncStrFactorY.setBounds(xYvalue, y, tfSize, 20);

      int xK = xYvalue + tfSize + 4;
      lIncStrFactorK.setBounds(xK, y, kSize, 20);

      int xKvalue = xK + kSize + 4;
      tfIncStrFactorK.setBounds(xKvalue, y, tfSize, 20);

      // Rows inside a section advance 26 px (20 high plus 6 gap), while steps around separators
      // use 24 px (14 plus 10).
      y = y + 20 + 6;
      lMinDiffSameSep.setBounds(x, y, labelWidth, 20);
      lMinDiffSameSepC.setText("C:");
      lMinDiffSameSepC.setBounds(xC, y, cSize, 20);
      tfMinDiffSameSepC.setBounds(xCvalue, y, tfSize, 20);
      lMinDiffSameSepM.setBounds(xM, y, mSize, 20);
      lMinDiffSameSepM.setText("M:");
      tfMinDiffSameSepM.setBounds(xMvalue, y, tfSize, 20);
      lMinDiffSameSepY.setBounds(xY, y, ySize, 20);
      lMinDiffSameSepY.setText("Y:");
      tfMinDiffSameSepY.setBounds(xYvalue, y, tfSize, 20);
      lMinDiffSameSepK.setBounds(xK, y, kSize, 20);
      lMinDiffSameSepK.setText("K:");
      tfMinDiffSameSepK.setBounds(xKvalue, y, tfSize, 20);

      // Only the Min Diff and Frame Color rows have an S column; xS, sSize and xSvalue are
      // computed here and reused for the Frame Color row. With the numbers above, xS=450.
      lMinDiffSameSepS.setText("S:");
      int xS = xKvalue + tfSize + 4;
      int sSize = lMinDiffSameSepS.getPreferredSize().width;
      lMinDiffSameSepS.setBounds(xS, y, sSize, 20);
      int xSvalue = xS + sSize + 4;
      tfMinDiffSameSepS.setBounds(xSvalue, y, tfSize, 20);

      y = y + 20 + 6;
      lMaxDarkNess.setBounds(x, y, labelWidth, 20);
      // Single-value rows put their field at xCvalue so it lines up under the C field of the rows
      // above.
      tfMaxDarkNess.setBounds(xCvalue, y, tfSize, 20);

      y = y + 14 + 10;
      lDirection = new BLabelSeparator("Direction", 447);
      lDirection.setBounds(20, y, 447, 20);

      x = 36;
      y = y + 14 + 10;
      lMinDifSplitFrame.setBounds(x, y, labelWidth, 20);
      tfMinDifSplitFrame.setBounds(xCvalue, y, tfSize, 20);

      y = y + 14 + 10;
      lColor = new BLabelSeparator("Color", 447);
      lColor.setBounds(20, y, 447, 20);

      x = 36;
      y = y + 14 + 10;
      lFrameColorReduction.setBounds(x, y, labelWidth, 20);
      lFrameColorReductionC.setText("C:");
      lFrameColorReductionC.setBounds(xC, y, cSize, 20);

      tfFrameColorReductionC.setBounds(xCvalue, y, tfSize, 20);
      lFrameColorReductionM.setBounds(xM, y, mSize, 20);
      lFrameColorReductionM.setText("M:");
      tfFrameColorReductionM.setBounds(xMvalue, y, tfSize, 20);
      lFrameColorReductionY.setBounds(xY, y, ySize, 20);
      lFrameColorReductionY.setText("Y:");
      tfFrameColorReductionY.setBounds(xYvalue, y, tfSize, 20);
      lFrameColorReductionK.setBounds(xK, y, kSize, 20);
      lFrameColorReductionK.setText("K:");
      tfFrameColorReductionK.setBounds(xKvalue, y, tfSize, 20);

      lFrameColorReductionS.setBounds(xS, y, sSize, 20);
      lFrameColorReductionS.setText("S:");
      tfFrameColorReductionS.setBounds(xSvalue, y, tfSize, 20);

      y = y + 14 + 10;
      lFullBlack = new BLabelSeparator("Full Black", 447);
      lFullBlack.setBounds(20, y, 447, 20);

      x = 36;
      y = y + 14 + 10;
      lStartValueBlack.setBounds(x, y, labelWidth, 20);
      tfStartValueBlack.setBounds(xCvalue, y, tfSize, 20);

      y = y + 14 + 10;
      chbSpecYellowTreatment.setText("Special Yellow Treatment");
      // The checkbox sits at x=20, the separator column, not the label column at 36, so it takes
      // the place of a section title.
      chbSpecYellowTreatment.setBounds(20, y, chbSpecYellowTreatment.getPreferredSize().width, 20);
      chbSpecYellowTreatment.setForeground(cBlue);
      chbSpecYellowTreatment.addActionListener(this);
      chbSpecYellowTreatment.setActionCommand(ACTION_SPECIAL_YELLOW);

      // The filler starts where the checkbox ends and is 447-x+20 wide, so it ends at 467 like the
      // other separators; for a 180 px checkbox, x=200, the width is 267 and the end is 467.
      x = 20 + chbSpecYellowTreatment.getPreferredSize().width;
      hseparator5 = new BLabelSeparator("", 447-x+20);
      hseparator5.setBounds(x, y, 447-x+20, 20);

      x = 36;
      y = y + 14 + 10;
      lStartValueYellow.setBounds(x, y, labelWidth, 20);
      tfStartValueYellow.setBounds(xCvalue, y, tfSize, 20);
      
      y = y + 20 + 6;
      lMinCMKDarkness.setBounds(x, y, labelWidth, 20);
      tfMinCMKDarkness.setBounds(xCvalue, y, tfSize, 20);

      // Size is pinned at 487x412 for minimum, maximum and preferred alike, so all the
      // hand-computed bounds above must fit inside it.
      setMinimumSize(new Dimension(487, 412));
      setMaximumSize(new Dimension(487, 412));
      setPreferredSize(new Dimension(487, 412));
      setBackground(PanelBackground);
      // With no layout manager, the setBounds calls above are the final positions; any widget
      // added later needs its own explicit bounds.
      setLayout(null);
      add(lDecision, null);
      add(lIncStregthFactor, null);
      add(lIncStrFactorC, null);
      add(tfIncStrFactorC, null);
      add(lIncStrFactorM, null);
      add(tfIncStrFactorM, null);
      add(lIncStrFactorY, null);
      add(tfIncStrFactorY, null);
      add(lIncStrFactorK, null);
      add(tfIncStrFactorK, null);
      add(lMinDiffSameSep, null);
      add(lMinDiffSameSepC, null);
      add(tfMinDiffSameSepC, null);
      add(lMinDiffSameSepM, null);
      add(tfMinDiffSameSepM, null);
      add(lMinDiffSameSepY, null);
      add(tfMinDiffSameSepY, null);
      add(lMinDiffSameSepK, null);
      add(tfMinDiffSameSepK, null);
      add(lMinDiffSameSepS, null);
      add(tfMinDiffSameSepS, null);
      add(lMaxDarkNess, null);
      add(tfMaxDarkNess, null);
      add(lDirection, null);
      add(lMinDifSplitFrame, null);
      add(tfMinDifSplitFrame, null);
      add(lColor, null);
      add(lFrameColorReduction, null);
      add(lFrameColorReductionC, null);
      add(tfFrameColorReductionC, null);
      add(lFrameColorReductionM, null);
      add(tfFrameColorReductionM, null);
      add(lFrameColorReductionY, null);
      add(tfFrameColorReductionY, null);
      add(lFrameColorReductionK, null);
      add(tfFrameColorReductionK, null);
      add(lFrameColorReductionS, null);
      add(tfFrameColorReductionS, null);
      add(lFullBlack, null);
      add(lStartValueBlack, null);
      add(tfStartValueBlack, null);
      add(chbSpecYellowTreatment, null);
      add(hseparator5, null);
      add(lStartValueYellow, null);
      add(tfStartValueYellow, null);
      add(lMinCMKDarkness, null);
      add(tfMinCMKDarkness, null);
   }

   /**
    * Only the checkbox registers this listener, and its command is checked before the yellow rows
    * are toggled from its current selection.
    */
   public void actionPerformed(ActionEvent e) {
     if (e.getActionCommand().equals(ACTION_SPECIAL_YELLOW)) {
        changeYellowFieldsState(chbSpecYellowTreatment.isSelected());
     }
   }

   /**
    * Each label is toggled with its field so a disabled row also looks disabled.
    */
   private void changeYellowFieldsState(boolean isYellowSelected) {
        lStartValueYellow.setEnabled(isYellowSelected);
        tfStartValueYellow.setEnabled(isYellowSelected);
        lMinCMKDarkness.setEnabled(isYellowSelected);
        tfMinCMKDarkness.setEnabled(isYellowSelected);
   }

   /**
     *  Initialize widgits.
     *
     */
   public void initWidgits(FAFParams params)
   {
      // Each field is registered with params under its own key string before any value is loaded
      // into it.
      params.setConstraints(tfFrameColorReductionC, "TFV_FrameColorReduction_C2");
      params.setConstraints(tfFrameColorReductionM, "TFV_FrameColorReduction_M2");
      params.setConstraints(tfFrameColorReductionY, "TFV_FrameColorReduction_Y2");
      params.setConstraints(tfFrameColorReductionK, "TFV_FrameColorReduction_B2");
      params.setConstraints(tfFrameColorReductionS, "TFV_FrameSpotReduction_S1");

      params.setConstraints(tfIncStrFactorC, "TFV_StrengthOfInk_C2");
      params.setConstraints(tfIncStrFactorM, "TFV_StrengthOfInk_M2");
      params.setConstraints(tfIncStrFactorY, "TFV_StrengthOfInk_Y2");
      params.setConstraints(tfIncStrFactorK, "TFV_StrengthOfInk_B2");

      params.setConstraints(tfMaxDarkNess, "TFV_MaxCommonDarkness2");

      params.setConstraints(tfMinCMKDarkness, "TFV_MinCMYDarkness2");

      params.setConstraints(tfMinDiffSameSepC, "TFV_MinDiffInSameSep_C2");
      params.setConstraints(tfMinDiffSameSepM, "TFV_MinDiffInSameSep_M2");
      params.setConstraints(tfMinDiffSameSepY, "TFV_MinDiffInSameSep_Y2");
      params.setConstraints(tfMinDiffSameSepK, "TFV_MinDiffInSameSep_B2");
      params.setConstraints(tfMinDiffSameSepS, "TFV_MinDiffInSameSep_Spot");

      params.setConstraints(tfMinDifSplitFrame, "TFV_MaxDiffForSplitFrame2");

      params.setConstraints(tfStartValueBlack, "TFV_StartingValueForBlack_B2");
      params.setConstraints(tfStartValueYellow, "TFV_Yellow_MinDiffInSameSep_Y2");

      // Every field gets the same value from params as both its current and its default value, so
      // what is loaded here becomes the field's default.
      tfIncStrFactorC.setValue(params.getIncStrengthC());
      tfIncStrFactorC.setDefaultValue( params.getIncStrengthC() );
      tfIncStrFactorM.setValue( params.getIncStrengthM() );
      tfIncStrFactorM.setDefaultValue( params.getIncStrengthM() );
      tfIncStrFactorY.setValue( params.getIncStrengthY() );
      tfIncStrFactorY.setDefaultValue( params.getIncStrengthY() );
      tfIncStrFactorK.setValue( params.getIncStrengthK() ); 
      tfIncStrFactorK.setDefaultValue( params.getIncStrengthK() );


      tfMinDiffSameSepC.setValue( params.getMinDiffSameSepC() );
      tfMinDiffSameSepC.setDefaultValue( params.getMinDiffSameSepC() );
      tfMinDiffSameSepM.setValue( params.getMinDiffSameSepM() );
      tfMinDiffSameSepM.setDefaultValue( params.getMinDiffSameSepM() );
      tfMinDiffSameSepY.setValue( params.getMinDiffSameSepY() );
      tfMinDiffSameSepY.setDefaultValue( params.getMinDiffSameSepY() );
      tfMinDiffSameSepK.setValue( params.getMinDiffSameSepK() );
      tfMinDiffSameSepK.setDefaultValue( params.getMinDiffSameSepK() );
      tfMinDiffSameSepS.setValue( params.getMinDiffSameSepS() ); 
      tfMinDiffSameSepS.setDefaultValue( params.getMinDiffSameSepS() );

      tfMaxDarkNess.setValue( params.getMaxDarkness() );
      tfMaxDarkNess.setDefaultValue( params.getMaxDarkness() );

      tfMinDifSplitFrame.setValue( params.getMinDiffSplitFrame() );
      tfMinDifSplitFrame.setDefaultValue( params.getMinDiffSplitFrame() );

      tfFrameColorReductionC.setValue( params.getFrameColorReductionC() );
      tfFrameColorReductionC.setDefaultValue( params.getFrameColorReductionC() );
      tfFrameColorReductionM.setValue( params.getFrameColorReductionM() );
      tfFrameColorReductionM.setDefaultValue( params.getFrameColorReductionM() );
      tfFrameColorReductionY.setValue( params.getFrameColorReductionY() );
      tfFrameColorReductionY.setDefaultValue( params.getFrameColorReductionY() );  
      tfFrameColorReductionK.setValue( params.getFrameColorReductionK() );
      tfFrameColorReductionK.setDefaultValue( params.getFrameColorReductionK() );
      tfFrameColorReductionS.setValue( params.getFrameColorReductionS() );
      tfFrameColorReductionS.setDefaultValue( params.getFrameColorReductionS() );


      tfStartValueBlack.setValue( params.getStartValueBlack() );
      tfStartValueBlack.setDefaultValue( params.getStartValueBlack() );

      // After the checkbox is set from params, the yellow rows are updated directly, so they match
      // the loaded selection without relying on an action event.
      chbSpecYellowTreatment.setSelected(params.getSpecYellowTreatment());

      changeYellowFieldsState(chbSpecYellowTreatment.isSelected());

      // Yellow values are loaded even when their fields have just been disabled, so they keep
      // their stored values.
      tfStartValueYellow.setValue( params.getStartValueYellow() );
      tfStartValueYellow.setDefaultValue( params.getStartValueYellow() );

      tfMinCMKDarkness.setValue(params.getMinCMYKDarkness() );
      tfMinCMKDarkness.setDefaultValue( params.getMinCMYKDarkness() );
   }

   /**
     * Save UI values to the params.
     *
     */
   public void getValuesFromUI(FAFParams params)
   {
      // Every field is copied back whether or not it is enabled, so disabled yellow fields still
      // write their current values to params.
      params.setIncStrengthC(tfIncStrFactorC.getValue());
      params.setIncStrengthM(tfIncStrFactorM.getValue());
      params.setIncStrengthY(tfIncStrFactorY.getValue());
      params.setIncStrengthK(tfIncStrFactorK.getValue());

      params.setMinDiffSameSepC(tfMinDiffSameSepC.getValue());
      params.setMinDiffSameSepM(tfMinDiffSameSepM.getValue());
      params.setMinDiffSameSepY(tfMinDiffSameSepY.getValue());
      params.setMinDiffSameSepK(tfMinDiffSameSepK.getValue());
      params.setMinDiffSameSepS(tfMinDiffSameSepS.getValue());

      params.setMaxDarkness(tfMaxDarkNess.getValue());
      params.setMinDiffSplitFrame(tfMinDifSplitFrame.getValue());

      params.setFrameColorReductionC(tfFrameColorReductionC.getValue());
      params.setFrameColorReductionM(tfFrameColorReductionM.getValue());
      params.setFrameColorReductionY(tfFrameColorReductionY.getValue());
      params.setFrameColorReductionK(tfFrameColorReductionK.getValue());
      params.setFrameColorReductionS(tfFrameColorReductionS.getValue());

      params.setStartValueBlack(tfStartValueBlack.getValue());
      // The checkbox state is saved along with the yellow values, letting initWidgits restore both
      // the selection and the matching enabled state.
      params.setSpecYellowTreatment(chbSpecYellowTreatment.isSelected());
      params.setStartValueYellow(tfStartValueYellow.getValue());
      params.setMinCMYKDarkness(tfMinCMKDarkness.getValue());
   }

   public void propertyChange(PropertyChangeEvent evt) {
       if (evt.getPropertyName() == "FafWorkflowChanged") {
          System.out.println("new Value: " + evt.getNewValue());
          System.out.println("old Value: " + evt.getOldValue());
          // Only a new value equal to Boolean true counts as true; any other value, false
          // included, gives false and re-enables the panel.
          boolean value = evt.getNewValue().equals(new Boolean(true));
          // getComponents returns the direct children, which here are every label, field,
          // separator and the checkbox, since jbInit adds them all straight to this panel.
          Component[] compArray = getComponents();
          for (int i = 0; i < compArray.length; i ++) {
             compArray[i].setEnabled(!value);
          }

          // Re-enabling every child also turns on the yellow rows; reapplying the checkbox rule
          // turns them off again when the checkbox is clear.
          if (!value) {
            changeYellowFieldsState(chbSpecYellowTreatment.isSelected());
          }
       }
    }
}
