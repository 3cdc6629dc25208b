package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.BImageUtils;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.spire.common.ui.beans.STextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 *
 *    The class allows to display the actual value of int parameter.
 *    The user can find required value by pressing the buttons which
 *    are placed at right side of the text field or
 *    by editing the part of actual value in the text field.
 *
 */

public class SIntSpinner extends JPanel implements ActionListener, FocusListener, DocumentListener {

/**
 * Integer text field with up/down buttons; text entry is limited to min..max, while the buttons
 * step within the separate minsp..maxsp range.
 */
private final ImageIcon II_UP   = BAAUtils.loadImageIcon("Images/up.gif");
private final ImageIcon II_DOWN = BAAUtils.loadImageIcon("Images/down.gif");
private final Dimension DIM_BUTTON = new Dimension(10,10);

private final String UP  = "up";
private final String DOWN = "down";

// GUI
private JTextField    tf;
private BTextFieldFilter tff;
private JButton       upButton;
private JButton       downButton;

private int min;
private int max;
private int def;
private int stepsp;
private int minsp;
private int maxsp;
private boolean  defIsLast;

private Vector    listeners;
private ChangeEvent  changeEvent = null;

///////////////////////////////////////////////////////////////////////////

  /**
   * Working constructor.
   *
   * @param value Initialize value.
   * @param minimum The lowest accepted value for the text field.
   * @param maximum The greatest accepted value for the text field.
   * @param step The value which is added to the current value or subtracted from current value 
   * when the user presses up or down button.
   * @param minimumForSpinner The lowest accepted value for spinner.
   * @param maximumForSpinner The greatest accepted value for spinner.
   * @param defaultValue Default value which is used when the text of the
   * text component is not a correct integer, or is installed when the field is left empty.
   * @param defIsLastValue If true the last entered or set value becomes the default value.
   * @param textField Place to customize JTextField object.
   * The argument can be of the following types:<br>
   * <ul>
   *  <li> instance of JTextField class. Note that JTextField class is base class in Swing GUI.
   *  <li> name of class which extends JTextField class and has a default constructor.
   * </ul>
   * If the named class cannot be instantiated, a JTextField is used.
   * For any other argument, including null, an STextField is used.
   */

private SIntSpinner(int value, int minimum, int maximum,
                   int step,
                   int minimumForSpinner, int maximumForSpinner,
                   int defaultValue, boolean defIsLastValue, Object textField) {
     // Variables: min <= max
     min = minimum;
     max = maximum;
     // A reversed range collapses to the single value min rather than throwing.
     if(max < min) max = min;
     def = defaultValue;
     defIsLast = defIsLastValue;

     // Variables: minsp <= maxsp
     stepsp = step;
     minsp = minimumForSpinner;
     maxsp = maximumForSpinner;
     if(maxsp < minsp) maxsp = minsp;

     initTextField(textField);

     // Filter
     tff = new BTextFieldFilter('2', min, max);
     // Length limit is the longer of the two bounds as text, for example min -5 and max 100 give
     // 3.
     tff.setMaxLength(Math.max(("" + min).length(), ("" + max).length()));
     tf.setDocument(tff);
     // setValue comes before the document listener is added, so the first value fires no change
     // event.
     setValue(value);
     tf.addFocusListener(this);
     tf.enableInputMethods(true);
     tf.getDocument().addDocumentListener(this);

     // Buttons
     upButton = createButton(II_UP, UP);
     downButton = createButton(II_DOWN, DOWN);
     JPanel bPanel = new JPanel(new BorderLayout());
     bPanel.add(upButton, BorderLayout.NORTH);
     bPanel.add(downButton, BorderLayout.SOUTH);

     // Controls
     setLayout(new BorderLayout());
     add(tf, BorderLayout.CENTER);
     add(bPanel, BorderLayout.EAST);

     listeners = new Vector();
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step,
                   int minimumForSpinner, int maximumForSpinner,
                   int defaultValue, Object textField) {
     this(value, minimum, maximum,
          step,
          minimumForSpinner, maximumForSpinner,
          defaultValue, false, textField);
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step,
                   int minimumForSpinner, int maximumForSpinner,
                   int defaultValue) {
     this(value, minimum, maximum,
          step,
          minimumForSpinner, maximumForSpinner,
          defaultValue, false, null);
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step,
                   int minimumForSpinner, int maximumForSpinner) {
     // These variants pass value as the default with defIsLast true, so the default follows the
     // last set or committed value.
     this(value, minimum, maximum,
          step,
          minimumForSpinner, maximumForSpinner,
          value, true, null);
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step,
                   int defaultValue) {
     this(value, minimum, maximum,
          step,
          minimum, maximum,
          defaultValue, false, null);
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step) {
     this(value, minimum, maximum,
          step,
          minimum, maximum,
          value, true, null);
     }

public SIntSpinner(int value, int minimum, int maximum) {
     this(value, minimum, maximum,
          1,
          minimum, maximum,
          value, true, null);
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step,
                   int defaultValue, Object textField) {
     this(value, minimum, maximum,
          step,
          minimum, maximum,
          defaultValue, false, textField);
     }

public SIntSpinner(int value, int minimum, int maximum,
                   int step, Object textField) {
     this(value, minimum, maximum,
          step,
          minimum, maximum,
          value, true, textField);
     }

public SIntSpinner(int value, int minimum, int maximum, Object textField) {
     this(value, minimum, maximum,
          1,
          minimum, maximum,
          value, true, textField);
     }

public SIntSpinner(Object textField) {
     // A full int range with no default given; the default follows the last value.
     this(0, Integer.MIN_VALUE, Integer.MAX_VALUE,
          1,
          Integer.MIN_VALUE, Integer.MAX_VALUE,
          0, true, textField);
     }

public SIntSpinner() {
     this(0, Integer.MIN_VALUE, Integer.MAX_VALUE,
          1,
          Integer.MIN_VALUE, Integer.MAX_VALUE,
          0, true, null);
     }

/**
 *    Initialize object.
 */

private void initTextField(Object obj) {
     if(obj instanceof JTextField)
       tf = (JTextField) obj;
     else
     if(obj instanceof String)
       try {
           Class c = Class.forName(obj.toString());
           // The named class needs a public no-argument constructor; if loading, building or the
           // cast fails, a plain JTextField is used.
           tf = (JTextField) c.newInstance();
       } catch(Exception e) {
                tf = new JTextField();
       }
     else {
            // Any other argument, null included, gets an STextField.
            tf = new STextField();
          ((STextField) tf).setFocusPainted(false);
          }
     }

/**
 *    Create button with given image object and assign its action command.
 */

private JButton createButton(ImageIcon icon, String actionCommand) {
     JButton b = BImageUtils.createImageButton(icon, null, null, actionCommand, this);
     b.setPreferredSize(DIM_BUTTON);
     b.setBackground(UIManager.getColor("SSpinner" + ".thumb"));
     return(b);
     }

/////////////////////////////////
// Methods
/////////////////////////////////

public void setEnabled(boolean enabled) {
     super.setEnabled(enabled);
     tf.setEnabled(enabled);
     upButton.setEnabled(enabled);
     downButton.setEnabled(enabled);
     }

public int getMinimum() {
     return(min);
     }

public int getMaximum() {
     return(max);
     }

public void setRange(int amin, int amax) {
     min = amin;
     max = amax;
     // The spinner range is not changed here, and the current text is not checked against the new
     // range.
     if(max < min) max = min;
     tff.setRange(min, max);
     }

public int getMinimumForSpinner() {
     return(minsp);
     }

public int getMaximumForSpinner() {
     return(maxsp);
     }

public void setRangeForSpinner(int amin, int amax) {
     minsp = amin;
     maxsp = amax;
     if(maxsp < minsp) maxsp = minsp;
     }

public int getStep() {
     return(stepsp);
     }

public void setStep(int n) {
     stepsp = n;
     }

public int getValue() {
     String s = tf.getText().trim();
     // Text that does not parse as an int returns def, so an empty or partial entry reads as the
     // default.
     return(BUtils.stringToInt(s, def));
     }

public void setValue(int n) {
     tf.setText("" + n);
     if(defIsLast) def = n;
     }

public int getDefaultValue() {
     return(def);
     }

public void setDefaultValue(int n) {
     def = n;
     }

/**
 * When the current value changes any received Change Listener's stateChanged method will called.
 */

public void addChangeListener(ChangeListener l)    {
     listeners.addElement(l);
     }

public void removeChangeListener(ChangeListener l) {
     listeners.removeElement(l);
     }

protected void fireStateChanged() {
     if(listeners.size() > 0) {
       // One ChangeEvent is made the first time it is needed and reused for every later
       // notification.
       if(changeEvent == null) changeEvent = new ChangeEvent(this);
       for(int i = 0; i < listeners.size(); i++)
         ((ChangeListener) listeners.elementAt(i)).stateChanged(changeEvent);
       }
     }

//////////////////////////////////////////////
// EventListeners
//////////////////////////////////////////////

public void actionPerformed(ActionEvent e) {
     String s = e.getActionCommand();
     int n = getValue();
     if(s.equals(UP)) {
       if(n < maxsp) {
         // A value below minsp jumps straight to minsp, for example minsp 10, step 5 and value 3
         // give 10 rather than 8.
         if(n < minsp) n = minsp - stepsp;
         n += stepsp;
         // The result is clamped at maxsp, for example maxsp 12, step 5 and value 10 give 12.
         if(n > maxsp) n = maxsp;
         setValue(n);
         }
       }
     else if(s.equals(DOWN)) {
            if(n > minsp) {
              // The same for the lower side: a value above maxsp drops to maxsp, then it is
              // clamped at minsp.
              if(n > maxsp) n = maxsp + stepsp;
              n -= stepsp;
              if(n < minsp) n = minsp;
              setValue(n);
              }
            }

     }

public void focusGained(FocusEvent e) {
     }

public void focusLost(FocusEvent e) {
     // An empty field is filled with the default when focus is lost, and that text change fires
     // listeners.
     if(tf.getText().trim().length() == 0)
       tf.setText("" + def);
     if(defIsLast) def = getValue();
     }

public void insertUpdate(DocumentEvent e) {
     // Every document edit fires, so a replace fires twice, once for the remove and once for the
     // insert, and setText on a field that has text does the same.
     fireStateChanged();
     }

public void removeUpdate(DocumentEvent e) {
     fireStateChanged();
     }

public void changedUpdate(DocumentEvent e) {
     fireStateChanged();
     }

}
