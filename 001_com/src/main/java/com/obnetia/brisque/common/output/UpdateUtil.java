/*
 * Static helpers that copy one named attribute between an IGetSetAttrribute source and a Swing
 * widget, with the direction set by dataToUI: true loads the source value into the widget, false
 * writes the widget state back. Text fields and labels copy text, combo boxes select by display
 * string or by a nameAndDef code, and check boxes and radio buttons map selection to
 * "true"/"false" or "1"/"0". The consistency variants run the plain update first and, only when
 * loading, pass the source's isConsistency flag to the widget. setDebug sets static state that
 * makes loads also show the translated attribute name as a tooltip.
 */
package com.obnetia.brisque.common.output;

import com.obnetia.brisque.common.blog.BLog;
import com.obnetia.brisque.common.output.marks.CheckBoxList;
import com.obnetia.brisque.common.ui.BCheckBoxTable;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Font;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

public class UpdateUtil {
  /**
   * Shared by every caller; setDebug sets this and bDebug together, and only setWidgetName reads
   * them.
   */
  private static ResourceManager resourceMng = null;

  private static boolean bDebug = false;
  public static final String TRUE = "true";
  public static final String FALSE = "false";
  /**
   * The updateDef variants use this pair, while the update variants use TRUE and FALSE.
   */
  public static final String TRUE_DEF = "1";
  public static final String FALSE_DEF = "0";
  public static final String MM = "mm";

  /**
   * A difference strictly below this counts as equal: 1.005 and 1.0 match, 1.02 and 1.0 do not.
   */
  public static final float PRECISIONF = 0.01f;
  public static final double PRECISIOND = 0.01d;

  /**
   * Returned by the combo box updates; the other widget updates return nothing.
   */
  public static final int STATUS_OK = 0;
  public static final int STATUS_NOT_FOUND_IN_JT = 1;
  public static final int STATUS_CANT_SELECT = 2;
  public static final int STATUS_WRONG_ARG = 3;

  public static final Font REGULAR_FONT = new Font("Dialog", Font.PLAIN, 12);
  public static final Font ITALIC_FONT = new Font("Dialog", Font.ITALIC, 12);

  public UpdateUtil() {
    super();
  }

  /**
   * Does nothing if any argument is null; when loading, the attribute text replaces the field
   * contents as is.
   */
  public static void update(JTextField txtField, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    if (txtField != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        txtField.setText(dataSource.getAttribute(widgetName));
        setWidgetName(txtField, widgetName);
      }
      else {
        dataSource.setAttribute(widgetName, txtField.getText());
      }
    }
  }

  /**
   * Callers must pass a non-null dataSource when loading a non-null field, because isConsistency
   * is called on it directly.
   */
  public static void updateConsistency(BConsistencyTextField txtField,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {
    UpdateUtil.update(txtField, dataSource, widgetName, dataToUI);
    if(dataToUI && (txtField!= null)) {
      txtField.handleConsistencyValue(dataSource.isConsistency(widgetName));
    }
  }

  /**
   * Every item must be a nameAndDef, or the cast throws. Loading selects the first item whose def
   * equals the stored attribute; with no match it falls back to index 0 and reports
   * STATUS_NOT_FOUND_IN_JT. Saving stores the def of the selected item, not its display text.
   */
  public static int updateDefs(JComboBox combox, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    int status = STATUS_OK;
    if (combox != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        int count = combox.getItemCount();

        String def = dataSource.getAttribute(widgetName);
        for(int i = 0 ; i < count ; i++) {
          if(((nameAndDef)combox.getItemAt(i)).getDef().equals(def))
          {
            try {
              combox.setSelectedIndex(i);
            }catch(Exception e) {
              // If selecting the match throws, the first item is selected instead and
              // STATUS_CANT_SELECT is still returned at once.
              combox.setSelectedIndex(0);
              status = STATUS_CANT_SELECT;
            }
            return status;
          }
        }
        try {
          // The status is set before the attempt, so an empty combo, whose setSelectedIndex(0)
          // throws and is ignored, still reports not found.
          status = STATUS_NOT_FOUND_IN_JT;
          combox.setSelectedIndex(0);
        }catch(Exception e) {}
      }
      else {
        dataSource.setAttribute(widgetName,
            ((nameAndDef)combox.getSelectedItem()).getDef());
      }
    }
    else {
      status = STATUS_WRONG_ARG;
    }
    return status;
  }

  /**
   * Consistency is applied only on STATUS_OK, so a code that is not found leaves the widget's
   * consistency display unchanged.
   */
  public static int updateDefsConsistency(BConsistencyComboBox combox,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {

    int status = updateDefs(combox, dataSource, widgetName, dataToUI);
    if(status == STATUS_OK && dataToUI) {
      combox.handleConsistencyValue(dataSource.isConsistency(widgetName));
    }
    return status;
  }


  /**
   * Selects by display string. An empty combo returns STATUS_CANT_SELECT before the source is
   * read, and an empty attribute selects the first item with STATUS_NOT_FOUND_IN_JT. The tooltip
   * is set even when no match is found. Saving with no selection returns STATUS_WRONG_ARG and
   * writes nothing.
   */
  public static int update(JComboBox combox, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {
    int status = STATUS_OK;
    Object obj;

    if (combox != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        if(combox.getItemCount() == 0) {
          return STATUS_CANT_SELECT;
        }
        String select = dataSource.getAttribute(widgetName);
        if(select.equals("")) {
          try {
            combox.setSelectedIndex(0);
            status = STATUS_NOT_FOUND_IN_JT;
          }catch(Exception e) {}
        }
        else {
          try {
            combox.setSelectedItem(select);
            obj = combox.getSelectedItem();
            // setSelectedItem matches by equals, so item objects that only print as the string
            // stay unselected; for example an item whose toString is "A4" is then found by the
            // toString scan in selectObject.
            if(obj == null || obj.toString().compareTo(select) != 0) {
              selectObject(select, combox);
            }
          }catch(ClassCastException e) {
            obj = combox.getSelectedItem();
            if(obj.toString().compareTo(select) != 0) {
              selectObject(select, combox);
            }
          }
          catch(Exception e) {
            status = STATUS_CANT_SELECT;
          }
        }
        setWidgetName(combox, widgetName);
      }
      else {
        obj = combox.getSelectedItem();
        if(obj == null) {
          return STATUS_WRONG_ARG;
        }
        dataSource.setAttribute(widgetName, obj.toString());
      }
    }
    else {
      status = STATUS_WRONG_ARG;
    }

    return status;
  }

  /**
   * Selects the first item whose toString equals select; with no match the current selection stays
   * as it was.
   */
  public static void selectObject(String select, JComboBox cb) {
    Object obj;
    for(int i = 0; i < cb.getItemCount(); i++) {
      obj = cb.getItemAt(i);
      if(obj.toString().compareTo(select) == 0) {
        cb.setSelectedIndex(i);
        return;
      }
    }
  }

  /**
   * As with updateDefsConsistency, consistency is shown only when the load returns STATUS_OK.
   */
  public static int updateConsistency(BConsistencyComboBox combox,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {

    int status = update(combox, dataSource, widgetName, dataToUI);
    if(status == STATUS_OK && dataToUI) {
      combox.handleConsistencyValue(dataSource.isConsistency(widgetName));
    }

    return status;
  }

  /**
   * Selects the first element; an empty vector makes elementAt(0) throw.
   */
  public static void init(JComboBox combox, Vector v) {
    if ( v != null) {
      init(combox, v.toArray(), v.elementAt(0));
    }
  }

  /**
   * An empty array makes array[0] throw.
   */
  public static void init(JComboBox combox, Object[] array) {
    if ( combox != null && array != null) {
      init(combox, array, array[0]);
    }
  }

  public static void init(
      JComboBox combox, Vector v, Object selectItem){
    if ( v != null) {
      init(combox, v.toArray(), selectItem);
    }
  }

  /**
   * Null entries are skipped, and items are appended to whatever the combo already holds rather
   * than replacing them.
   */
  public static void init(
      JComboBox combox, Object[] array, Object selectItem){
    if ( combox != null && array != null) {
      for(int i = 0; i < array.length; i++) {
        if(array[i] != null)
          combox.addItem(array[i]);
      }
      combox.setSelectedItem(selectItem);
    }
  }

  /**
   * After trimming, only "1" selects the box, so " 1 " selects and anything else clears it; a null
   * attribute leaves the box untouched. This path sets no tooltip.
   */
  public static void updateDef(JCheckBox chebox, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    if(chebox != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        String attr = dataSource.getAttribute(widgetName);
        if(attr == null) {
          return;
        }
        attr = attr.trim();
        if(attr.equals(TRUE_DEF)) {
          chebox.setSelected(true);
        }
        else {
          chebox.setSelected(false);
        }
      }
      else {
        if(chebox.isSelected()) {
          dataSource.setAttribute(widgetName, TRUE_DEF);
        }
        else {
          dataSource.setAttribute(widgetName, FALSE_DEF);
        }
      }
    }
  }

  /**
   * Only ever switches semi-selection on when the value is inconsistent; it never switches it off
   * here.
   */
  public static void updateDefConsistency(BCheckBox chebox,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {

    UpdateUtil.updateDef(chebox, dataSource, widgetName, dataToUI);
    if(dataToUI && (dataSource.isConsistency(widgetName) == false)) {
      if(chebox != null) {
        chebox.setSemiSelected(true);
      }
    }
  }

  /**
   * The match is exact and case-sensitive after trimming, so "TRUE" clears the box; a null
   * attribute leaves it as it was.
   */
  public static void update(JCheckBox chebox, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    if(chebox != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        String attr = dataSource.getAttribute(widgetName);
        if(attr == null) {
          return;
        }
        attr = attr.trim();
        if(attr.equals(TRUE)) {
          chebox.setSelected(true);
        }
        else {
          chebox.setSelected(false);
        }
        setWidgetName(chebox, widgetName);
      }
      else {
        if(chebox.isSelected()) {
          dataSource.setAttribute(widgetName, TRUE);
        }
        else {
          dataSource.setAttribute(widgetName, FALSE);
        }
      }
    }
  }

  public static void updateConsistency(BCheckBox chebox,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {

    UpdateUtil.update(chebox, dataSource, widgetName, dataToUI);
    if(dataToUI && (dataSource.isConsistency(widgetName) == false)) {
      if(chebox != null) {
        chebox.setSemiSelected(true);
      }
    }
  }

  /**
   * Same mapping as the check box version: only "true" selects, and null returns early.
   */
  public static void update(JRadioButton radiobu, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    if(radiobu != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        String attr = dataSource.getAttribute(widgetName);
        if(attr == null) {
          return;
        }
        attr = attr.trim();
        if(attr.equals(TRUE)) {
          radiobu.setSelected(true);
        }
        else {
          radiobu.setSelected(false);
        }
        setWidgetName(radiobu, widgetName);
      }
      else {
        if(radiobu.isSelected()) {
          dataSource.setAttribute(widgetName, TRUE);
        }
        else {
          dataSource.setAttribute(widgetName, FALSE);
        }
      }
    }
  }

  /**
   * Uses "1"/"0" like the check box updateDef, but this version also sets the tooltip.
   */
  public static void updateDef(JRadioButton radiobu,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {

    if(radiobu != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        String attr = dataSource.getAttribute(widgetName);
        if(attr == null) {
          return;
        }
        attr = attr.trim();
        if(attr.equals(TRUE_DEF)) {
          radiobu.setSelected(true);
        }
        else {
          radiobu.setSelected(false);
        }
        setWidgetName(radiobu, widgetName);
      }
      else {
        if(radiobu.isSelected()) {
          dataSource.setAttribute(widgetName, TRUE_DEF);
        }
        else {
          dataSource.setAttribute(widgetName, FALSE_DEF);
        }
      }
    }
  }

  /**
   * Copies label text both ways; the label text is not edited by the user, so saving writes back
   * what was last shown.
   */
  public static void update(JLabel label, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    if(label != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        label.setText(dataSource.getAttribute(widgetName));
      setWidgetName(label, widgetName);
      }
      else {
        dataSource.setAttribute(widgetName, label.getText());
      }
    }
  }

  /**
   * Loading marks rows from the stored list, and saving stores whatever getResult(1) returns as
   * the list for typeName.
   */
  public static void update(BCheckBoxTable checkBoxList,
      IGetSetAttrribute dataSource, String typeName,
      boolean dataToUI) {

    if(checkBoxList != null && dataSource != null && typeName != null) {

      String[] sRes;
      if(dataToUI) {
        sRes = dataSource.getList(typeName);
        UpdateUtil.update(checkBoxList , sRes);
        setWidgetName(checkBoxList, typeName);
      }
      else {
        sRes = checkBoxList.getResult(1);
        dataSource.setList(typeName , sRes);
      }
    }
  }

  /**
   * Column 1 of each row must hold a String and column 0 gets the check flag; for items {"A","C"}
   * and rows A, B, C the flags become true, false, true. A null or empty list returns early, so
   * earlier checks stay in place.
   */
  public static void update(BCheckBoxTable checkBoxList, String[] items) {

    if(items == null || items.length == 0) {
      return;
    }

    List lst = Arrays.asList(items);
    int count = checkBoxList.getModel().getRowCount();
    String val;
    for(int i = 0 ; i < count ; i++) {
      val = (String)checkBoxList.getModel().getValueAt(i, 1);
      if(lst.contains(val)) {
        checkBoxList.getModel().setValueAt(new Boolean(true), i, 0);
      }
      else {
        checkBoxList.getModel().setValueAt(new Boolean(false), i, 0);
      }
    }
  }

  /**
   * Each entry is its own attribute keyed typeName + "*" + entry, so type "marks" with entry
   * "crop" reads and writes "marks*crop". Saving writes "true" or "false" for every entry.
   */
  public static void update(CheckBoxList checkBoxList, IGetSetAttrribute dataSource,
      String typeName, boolean dataToUI) {

    if(checkBoxList != null && dataSource != null && typeName != null) {

      String widgetName = "";
      String str = "";
      Vector list = null;
      list = checkBoxList.getList();
      for (int i = 0; i < list.size(); i++) {
        str = (String)list.elementAt(i);
        widgetName = typeName + "*" + str;
        if (dataToUI) {
          String attr = dataSource.getAttribute(widgetName);
          // A null attribute counts as unselected, unlike the single check box case, which skips it.
          if (TRUE.equals(attr)) {
            checkBoxList.setSelected(str, true);
          } else {
            checkBoxList.setSelected(str, false);
          }
          // Runs once per entry, always with the same typeName, so the tooltip stays the same.
          setWidgetName(checkBoxList, typeName);
        } else {
          if (checkBoxList.isSelected(str)) {
            dataSource.setAttribute(widgetName, TRUE);
          } else {
            dataSource.setAttribute(widgetName, FALSE);
          }
        }
      }
    }
  }

  /**
   * Dispatches by runtime type; any other field only logs an error and neither field nor source
   * changes.
   */
  public static void updateConsistency(BUnitTextField uniTxtField, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    if(uniTxtField instanceof BConsistencyUnitTextField) {
      updateConsistency((BConsistencyUnitTextField)uniTxtField, dataSource,widgetName, dataToUI);
    }
    else {
      BLog log = new BLog("com.obnetia.brisque.common.output");
      log.error("updateConsistency this is not BConsistencyUnitTextField text field");
    }
  }

  /**
   * Same order as the other consistency variants: plain update first, then consistency only when
   * loading.
   */
  public static void updateConsistency(BConsistencyUnitTextField uniTxtField, IGetSetAttrribute dataSource,
      String widgetName, boolean dataToUI) {

    update(uniTxtField, dataSource, widgetName, dataToUI);
    if(dataToUI && (uniTxtField!= null)) {
      uniTxtField.handleConsistencyValue(dataSource.isConsistency(widgetName));
    }
  }

  /**
   * Loading hands the raw attribute to setValue, but saving writes String.valueOf(getMm()), unlike
   * updateOneUnit, which saves getValue().
   */
  public static void update(BUnitTextField uniTxtField, IGetSetAttrribute dataSource,
                            String widgetName, boolean dataToUI) {

    if(uniTxtField != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        uniTxtField.setValue(dataSource.getAttribute(widgetName));
        setWidgetName(uniTxtField, widgetName);
      }
      else {
        String str = String.valueOf(uniTxtField.getMm());
        dataSource.setAttribute(widgetName, str);
      }
    }
  }

  public static void updateConsistencyOneUnit(BConsistencyUnitTextField uniTxtField,
      IGetSetAttrribute dataSource, String widgetName, boolean dataToUI) {

    updateOneUnit(uniTxtField, dataSource, widgetName, dataToUI);
    if(dataToUI && (uniTxtField!= null)) {
      uniTxtField.handleConsistencyValue(dataSource.isConsistency(widgetName));
    }
  }

  /**
   * Saves the field's getValue() as text, with no conversion through getMm().
   */
  public static void updateOneUnit(BUnitTextField uniTxtField, IGetSetAttrribute dataSource,
                            String widgetName, boolean dataToUI) {

    if(uniTxtField != null && dataSource != null && widgetName != null) {
      if(dataToUI) {
        uniTxtField.setValue(dataSource.getAttribute(widgetName));
        setWidgetName(uniTxtField, widgetName);
      }
      else {
        String str = String.valueOf(uniTxtField.getValue());
        dataSource.setAttribute(widgetName, str);
      }
    }
  }

  /**
   * Must be called before loading for tooltips to appear; widgets loaded earlier keep their old
   * tooltips.
   */
  public static void setDebug(boolean debug, ResourceManager res) {

    resourceMng = res;
    bDebug = debug;
  }

  /**
   * Sets a tooltip only when debug is on and a resource manager is present; the tooltip shows the
   * translated name, not the raw key.
   */
  private static void setWidgetName(JComponent comp, String widgetName) {
    if(bDebug && resourceMng != null){
      widgetName = resourceMng.translate(widgetName);
      comp.setToolTipText(widgetName);
    }
  }

  public static boolean isEqual(float num1, float num2) {
    return isEqual(num1, num2, PRECISIONF);
  }

  /**
   * The comparison is strict, so a difference exactly equal to precision is not equal.
   */
  public static boolean isEqual(float num1, float num2, float precision) {
    float f = Math.abs(num1 - num2);
    if(f < precision) {
      return true;
    }
    return false;
  }

  public static boolean isEqual(double num1, double num2) {
    return isEqual(num1, num2, PRECISIOND);
  }

  public static boolean isEqual(double num1, double num2, double precision) {
    double d = Math.abs(num1 - num2);
    if(d < precision) {
      return true;
    }
    return false;
  }

  /**
   * Scales, rounds half up and scales back: round(1.236, 2) gives 123.6, then 124, then 1.24. A
   * negative numAfterPoint casts 10^n to 0 and the result is NaN, and 10 or more clamps the scale
   * to Integer.MAX_VALUE.
   */
  public static double round(double num, int numAfterPoint) {
    int pow = (int) Math.pow(10.0d, numAfterPoint);
    double tempNum = num * pow;
    tempNum = Math.round(tempNum);
    num = tempNum / pow;
    return num;
  }
}
