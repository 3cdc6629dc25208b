package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorSet;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JTextPane;
import javax.swing.UIManager;

/**
 * Description:  This Module is responsible for the definition of the internal
 *               plugin class
 *               which handles series of features affiliated with
 *               color content of a Job resources...
 */

public class ColorSets extends ColorGuiFeature{

  SComboBox colorSetSComboBox = new SComboBox();
  SLabel colorSetSLabel = new SLabel();
  JTextPane descriptionSLabel = new JTextPane();
  protected String m_undefinedSTR = "undefined"; //will be overwritten inside initGui()
  protected String m_undefinedValue = "";

  public ColorSets() {
    try  {
      jbInit();
      initGui();
    }  catch(Exception e)  {
      e.printStackTrace();
    }
  }

  // vector of ReportData entries (feature header and value)...
  public static Vector getReportData(JTModel model, JobData data) {
    Vector resVector = new Vector();
    try {
      String value = (String) data.getCurrentValue("ColorSetName");
      ReportData reportData = new ReportData(m_resourceBundle.getString("ColorSet_"), 3);
      // Throws on a null value; the exception is caught and the vector is returned empty.
      if (value.equals(""))
        reportData.setValue(m_resourceBundle.getString("Undefined"));
      else
        reportData.setValue(value);
      resVector.addElement(reportData);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return resVector;
  }//end of getReportData...

  public String getTitle() {
    return m_resourceBundle.getString("ColorSet_");
  }

  /**
  * returns feature key names supported by this feature
  */
  public Vector getFeatureKeyNames() {
    //ColorSetName and ColorSets...
    Vector resVector = new Vector();
    resVector.add ("ColorSetName");
    resVector.add ("ColorSets");
    return resVector;
  }

  /**
   * Graphic interface definitions
   */

  private void initGui() {
    m_undefinedSTR = getDisplayString("Undefined");
    setTitleText(m_resourceBundle.getString("ColorSetOptions_"));
    colorSetSLabel.setText(m_resourceBundle.getString("Set_"));
    colorSetSLabel.setBounds(new Rectangle(0, 28, 60, 20));
    colorSetSComboBox.setBounds(78, 28, 150, 20);
    descriptionSLabel.setText("");
    descriptionSLabel.setOpaque(false);
    descriptionSLabel.setBounds(new Rectangle(0, 54, 300, 60));
  }

  protected void setGuiTestablityNames(){
    colorSetSComboBox.setName(JobProgrammingIDsDefs.colorSetComboBox.getID());
  }


  /**
   * m_loaded stays false until the combo is filled, so selection events during init are not fired
   * as changes.
   */
  public void init(JTModel theModel) {
    m_loaded = false;
    super.init(theModel);

    try  {
      //first load the available
      //values to this plugin's related gui..
      setColorSetValues(m_colorSetValueList);
    } catch(Exception e)  { e.printStackTrace();}

    m_loaded = true;
  }
  private void guiDependencies(){

    //according to the selected colorset we print a description text bellow the combobox
    Object colorSetObject = colorSetSComboBox.getSelectedItem();
    String colorSetName;
    if(colorSetObject instanceof String){

      colorSetName = (String)colorSetObject;
    }
    else{

      colorSetName = (String)((ColorSet)colorSetObject).getValuesHash().get("ColorSetName");
    }
    // The description is looked up under the set name plus "_Description"; a name without such a
    // resource key shows no description.
    colorSetName += "_Description";
    try {
      descriptionSLabel.setText(m_resourceBundle.getString(colorSetName));
    } catch (java.util.MissingResourceException e) {
      descriptionSLabel.setText("");
    }
  }

  protected void setColorSetValues(ValueList valueList) {
    // Cleared while the combo is rebuilt, because removeAllItems and addItem raise selection
    // events that must not be reported as user edits.
    m_loaded = false;
    Object selectedItem = colorSetSComboBox.getSelectedItem();
    try {
      if (valueList != null) {
        colorSetSComboBox.removeAllItems();
        // The undefined entry goes in first so it sits at index 0, the index findSelectedColorSet
        // returns for an empty name.
        colorSetSComboBox.addItem(m_undefinedSTR);
        valueList.rewind();
        Object value = valueList.nextValue();
        while (value != null) {
          colorSetSComboBox.addItem(value);
          value = valueList.nextValue();
        }
        //restore the originally selected value...
        if (selectedItem != null)
          colorSetSComboBox.setSelectedItem(selectedItem);
      }
    } catch (Exception e) { e.printStackTrace(); }
    m_loaded = true;
  }//end of setColorSetValues...

  //updating ValueList values if such exist inside the hashtable...
  //usually new colorset added while the applet is running...

  public void updateOptionalValues(Hashtable optionalValues){
    // The color sets are updated first and only then is the combo rebuilt from the same list.
    if ((optionalValues != null) && (optionalValues.containsKey(
        "ColorSets"))) {
      ValueList valueList = (ValueList) optionalValues.get("ColorSets");
      updateColorSets(valueList);
      setColorSetValues(valueList);
    }
  }//end of updateOptionalValues...

  /**
  * returns primary reason why given job data is not valid for this feature
  *
  * @param lData - job data object being filled up by user
  * @param key - key name for this plugged feature
  * @param missingValues - missing values will be put inside
  * @return 0 if valid, 1 if the color set named in the job data does not exist
  */
  public int getStatus(JobData lData, String key, Vector missingValues) {
    int res = 0;
    try {
      // Only the "ColorSets" key is checked; any other key, or an exception, gives 0.
      if ("ColorSets".equals(key) &&
          !isColorSetResourceExist(lData, missingValues))
        res = 1;
      else
        res = 0;
    } catch (Exception e) {
    }
    return res;
  }//end of getStatus...

  public void setFocusNonValidItem(){
    //for the time being do nothing, focus will set by one of the super classes
    //at the end what was found in.
  }

  //return true if the colorset name value defined inside job-ticket file
  //exist the resources list of color sets supported at the creation stage..
  //if not returns false ad put the non-supported colorset name inside
  //the vector passed to the method.

  protected boolean isColorSetResourceExist(JobData lData,
                                         Vector missingValues) {
    boolean res = true;
    try {
      String setName = (String) lData.getCurrentValue("ColorSetName");
      // An empty name against m_undefinedValue counts as a valid, undefined selection; a null name
      // is handled by findSelectedColorSet, which returns 0 and so is also valid.
      if (!m_undefinedValue.equals(setName)) {
        int index = findSelectedColorSet(setName);
        if (index < 0) {
          //there is a reference to non-existent colorset name...
          if (missingValues != null)
            missingValues.addElement(setName);
          res = false;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return res;
  }//end of isColorSetResourceExist...

  protected int findSelectedColorSet(String colorSetName){
    int index = -1;
	// A null or empty name maps to index 0, the undefined entry that setColorSetValues always puts
	// first.
	if((colorSetName == null) || (colorSetName != null && colorSetName.length() == 0)){
		return 0;
	}
    for (int i = 0; i < colorSetSComboBox.getItemCount(); i++) {
      Object current = colorSetSComboBox.getItemAt(i);
      // The undefined entry is matched by identity, not equals, so only the exact string instance
      // added by setColorSetValues is skipped; every other item is cast to ColorSet below.
      if (current == m_undefinedSTR)
        continue;
      // in case no color set was loaded, the combo may hold m_selectSTR
      // as its selected item, so it must be skipped here as well.
      if (current == m_selectSTR)
        continue;
      // Any item that is neither the undefined nor the select marker must be a ColorSet, or this
      // cast throws.
      ColorSet item = (ColorSet) current;
      if (((String) item.getValuesHash().get("ColorSetName")).equals(
          colorSetName)) {
        index = i;
        break;
      }
    }

    return index;

  }//end of findSelectedColorSet...


  public String setView(JobData lData) {
    try {
      if (lData != null) {
        String value = (String) lData.getCurrentValue("ColorSetName");
        setSelectedColorSet(value);
      }
    } catch (Exception e) {
    }
    guiDependencies();
    return "";
  }
  public String updateView(Hashtable currentValues) {
    String res = "";
    try {
      if ( (currentValues != null)) {
        if (currentValues.containsKey("ColorSetName")) {
          String value = 
              (String)
              currentValues.get("ColorSetName");
          setSelectedColorSet(value);
          res = value;
        }
      }
    } catch (Exception e) { e.printStackTrace(); }
    guiDependencies();
    return res;
  }

  /**
   * returns value as string
   */
  public String getValue(JobData lData) {
    String res = "";
    try {
      if (lData != null) {
        String colorSetName = (
            String) lData.getCurrentValue("ColorSetName");
        if (colorSetName != null) {
          if (colorSetName.length() == 0)
            res = m_undefinedSTR;
          else
            res = colorSetName;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return res;
  }

  protected String setSelectedColorSet(String colorSetName) {
    // m_loaded is cleared so the selection changes below do not reach
    // colorSetSComboBoxItemSelected and fire a property change back to the model.
    m_loaded = false;
    String value = "";
    // A null name is treated like an empty one and selects the undefined entry.
    if ((colorSetName == null) || (colorSetName.length() == 0)) {
      colorSetSComboBox.setSelectedItem(m_undefinedSTR);
      value = m_undefinedValue;
    }
    else {
      int index = findSelectedColorSet(colorSetName);
      if (index > -1) {
        colorSetSComboBox.setSelectedIndex(index);
        value = colorSetSComboBox.getSelectedItem().toString();
      }
      else {
        // Removing before adding keeps a single select marker in the combo, however many unknown
        // names arrive in a row.
        colorSetSComboBox.removeItem(m_selectSTR);
        colorSetSComboBox.addItem(m_selectSTR);
        colorSetSComboBox.setSelectedItem(m_selectSTR);
      }
    }
    m_loaded = true;
    return value;
  }

  void colorSetSComboBoxItemSelected(ItemEvent e) {
    if (m_loaded && (e.getStateChange() == ItemEvent.SELECTED)) {
      // Once the user picks a real entry, the select marker for an unknown name is removed from
      // the list.
      colorSetSComboBox.removeItem(m_selectSTR);

      Hashtable valuesChanged = new Hashtable();
      if (m_undefinedSTR.equals(e.getItem()))
        valuesChanged.put("ColorSetName", m_undefinedValue);
      else {
        ColorSet item = (ColorSet) e.getItem();
        // For a color set, the whole values hash of the item is fired, not only ColorSetName.
        valuesChanged = item.getValuesHash();
      }
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  private void jbInit() throws Exception{
    colorSetSComboBox.addItemListener(new ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        colorSetSComboBoxItemSelected(e);
      }
    });
    add(colorSetSComboBox, null);
    add(colorSetSLabel, null);
    add(descriptionSLabel, null);
  }

  public static void main(String args[]){
    try  {
      SUI.setUI();
      UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
    }  catch(Exception e)  {e.printStackTrace();  }
    JFrame f = new JFrame();
    f.setSize(500,550);
    ColorSets d = new ColorSets();
    f.getContentPane().add(d);
    f.setVisible(true);
  }

}
