package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BUtils;

import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * <b>BNavArrowsPanel</b><br>
 *
 * Description: This is a useful class for creating a button group array with a center text field.
 * Filtering on the text field is either integer or decimal. The text is at
 * the center of the arrows.
 */
public class BNavArrowsPanel extends BColorMapButtonGroup {

   // Direction constants
   public static final int UP = (int) 'u';
   /**
    * Each constant is the first letter of a label passed to addButton in init, and getDirection
    * returns the first character of the selected action command.
    */
   public static final int DOWN = (int) 'd';
   public static final int LEFT = (int) 'l';
   public static final int RIGHT = (int) 'r';

   // Data members
   private static final String B_TEXT_FIELD_CLASS_NAME = "com.obnetia.brisque.common.ui.beans.BTextField";
   private static final String B_IMAGES_PATH = "images/bnav/move";
   private JTextField textField;
   private BTextFieldFilter tff;
   private long min, max, def;
   private double dmin, dmax, ddef;
   private int precision;


   /*********************************************************************************/
   /***************************** Constructors **************************************/
   /*********************************************************************************/

   /**
    * Constructor.
    * @param minimum min value
    * @param maximum max value
    * @param defaultValue default value
    * @param imagePath image path
    * @param bTextFieldClassName JTextField class name to instantiate or null for regular JTextField */
   public BNavArrowsPanel(int minimum, int maximum, int defaultValue, String imagePath, String bTextFieldClassName) {
      super(imagePath, true, false);
      min = minimum;
      max = maximum;
      // An inverted range collapses to min, so max is never below min.
      if (max < min) max = min;
      // The long and double copies of the range and default are kept in step, so either family of
      // getters works after either constructor.
      dmin = min;
      dmax = max;
      def = defaultValue;
      ddef = def;

      // Gather up parts
      init(bTextFieldClassName);

      // Set document (integer filtering)
      tff = new BTextFieldFilter('2', min, max);
      // The document is set after init, so the filter applies to whichever text field class was
      // created.
      textField.setDocument(tff);

      // Add component to panel
      add(textField);
   }
   public BNavArrowsPanel(int minimum, int maximum, int defaultValue, String imagePath) {
      this(minimum, maximum, defaultValue, imagePath, B_TEXT_FIELD_CLASS_NAME);
   }
   public BNavArrowsPanel(int minimum, int maximum, int defaultValue) {
      this(minimum, maximum, defaultValue, B_IMAGES_PATH, B_TEXT_FIELD_CLASS_NAME);
   }
   public BNavArrowsPanel(int minimum, int maximum) {
      this(minimum, maximum, 0, B_IMAGES_PATH, B_TEXT_FIELD_CLASS_NAME);
   }


   /**
    * Constructor.
    * @param minimum min value
    * @param maximum max value
    * @param precision number of decimal digits
    * @param defaultValue default value
    * @param imagePath image path
    * @param bTextFieldClassName JTextField class name to instantiate or null for regular JTextField */
   public BNavArrowsPanel(double minimum, double maximum, int precision, double defaultValue, String imagePath, String bTextFieldClassName) {
      super(imagePath, true, false);
      this.precision = precision;
      dmin = minimum;
      dmax = maximum;
      if (dmax < dmin) dmax = dmin;
      // Double bounds are truncated toward zero for the long copies: 2.9 gives 2 and -2.9 gives
      // -2.
      min = new Double(dmin).longValue();
      max = new Double(dmax).longValue();
      ddef = defaultValue;
      def = new Double(ddef).longValue();

      // Gather up parts
      init(bTextFieldClassName);

      // Set document (decimal filtering)
      tff = new BTextFieldFilter('4', dmin, dmax, precision);
      textField.setDocument(tff);

      // Add component to panel
      add(textField);
   }
   public BNavArrowsPanel(double minimum, double maximum, int precision, double defaultValue, String imagePath) {
      this(minimum, maximum, precision, defaultValue, imagePath, B_TEXT_FIELD_CLASS_NAME);
   }
   public BNavArrowsPanel(double minimum, double maximum, int precision, double defaultValue) {
      this(minimum, maximum, precision, defaultValue, B_IMAGES_PATH, B_TEXT_FIELD_CLASS_NAME);
   }
   public BNavArrowsPanel(double minimum, double maximum, int precision) {
      this(minimum, maximum, precision, 0, B_IMAGES_PATH, B_TEXT_FIELD_CLASS_NAME);
   }
   public BNavArrowsPanel(double minimum, double maximum) {
      this(minimum, maximum, -1, 0, B_IMAGES_PATH, B_TEXT_FIELD_CLASS_NAME);
   }


   /**
    * Constructor parts...
    * @param bTextFieldClassName JTextField class name to instantiate or null for regular JTextField */
   private void init(String bTextFieldClassName) {

      // Add labeled buttons
      addButton(Color.red, "up");
      addButton(Color.blue, "down");
      addButton(Color.green, "left");
      addButton(Color.yellow, "right");

      // Add text field
      if (bTextFieldClassName == null) {
         // Use regular JTextfield
         textField = new JTextField();
      } else {
         // Use specified JTextField
         try {
            // Any failure to load or create the class, including one that is not a JTextField,
            // falls back to a plain JTextField.
            Class c = Class.forName(bTextFieldClassName);
            textField = (JTextField)c.newInstance();
         } catch (Exception e) {
            // Use regular JTextfield
            textField = new JTextField();
         }
      }

      Dimension d = textField.getPreferredSize();

      // The field is 1.5 times as wide as its preferred height: height 20 gives width 30.
      int tfw = ((d.height * 3) / 2);

      // The field is centered in the panel area given by the inherited w and h.
      textField.setBounds((w - tfw) / 2, (h - d.height) / 2, tfw, d.height);
   }


   /*********************************************************************************/
   /****************************** Getters/Setters **********************************/
   /*********************************************************************************/

   public int getDirection() {
      return getSelectedActionCommand().charAt(0);
   }
   public long getMinimum() {
      return min;
   }
   public long getMaximum() {
      return max;
   }
   public double getDoubleMinimum() {
      return dmin;
   }
   public double getDoubleMaximum() {
      return dmax;
   }
   /**
    * The double copies and the filter range follow the new long range.
    */
   public void setRange(long amin, long amax) {
      min = amin;
      max = amax;
      if (max < min) max = min;
      dmin = min;
      dmax = max;
      tff.setRange(min, max);
   }
   public void setDoubleRange(double amin, double amax) {
      dmin = amin;
      dmax = amax;
      if (dmax < dmin) dmax = dmin;
      min = new Double(dmin).longValue();
      max = new Double(dmax).longValue();
      tff.setRange(dmin, dmax);
   }
   public void setPrecision(int precision) {
      this.precision = precision;
      tff.setPrecision(this.precision);
   }
   public long getLongValue() {
      String s = textField.getText().trim();

      int i = s.indexOf('.');
      // Text with a decimal point after its first character is reformatted with no decimals, then
      // cut to the characters before any point left in the reformatted text. A leading point skips
      // this step.
      if (i > 0) {
         s = BUtils.doubleToString(BUtils.stringToDouble(s), 0);
         i = s.indexOf('.');
         if (i >= 0) s = s.substring(0, i);
      }
      // def is passed as the fallback for text that cannot be read as a long.
      return BUtils.stringToLong(s, def);
   }
   public int getValue() {
      // A narrowing cast, so values outside the int range wrap.
      return (int)getLongValue();
   }
   public void setValue(long value) {
      textField.setText("" + value);
   }
   public double getDoubleValue() {
      // The result is rounded to precision, and ddef is passed as the fallback for text that
      // cannot be read.
      return BUtils.roundDouble(BUtils.stringToDouble(textField.getText().trim(), ddef), precision);
   }
   public void setDoubleValue(double value) {
      textField.setText("" + BUtils.doubleToString(value, precision));
   }
   public long getDefaultValue() {
      return def;
   }
   public void setDefaultValue(long defaultValue) {
      // Setting either default also sets the other; the double form is truncated toward zero for
      // def.
      def = defaultValue;
      ddef = def;
   }
   public double getDoubleDefaultValue() {
      return ddef;
   }
   public void setDoubleDefaultValue(double defaultValue) {
      ddef = defaultValue;
      def = new Double(ddef).longValue();
   }

} //End of BNavArrowsPanel class
