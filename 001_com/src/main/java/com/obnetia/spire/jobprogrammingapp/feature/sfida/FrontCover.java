/*
 * Builds the front-cover options panel: a checkbox that turns the cover on, a paper-set combo (a
 * "same as job" entry plus a "..." picker), a tray combo and three radio buttons for the cover
 * printing mode. The panel links job values and widgets in both directions. init or
 * updateOptionalValues fills the combos from the model, then setView or updateView copies job
 * values into the widgets with m_loaded false so the item listeners stay silent. User actions put
 * the changed keys into a Hashtable and pass it to fireFeaturePropertyChanged. The static
 * getReportData builds summary rows from job data alone, while getStatus checks that the stored
 * paper set and tray still exist among the loaded combo entries.
 */
package com.obnetia.spire.jobprogrammingapp.feature.sfida;

import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

/**
 * The combos hold model objects rather than text: UPS paper sets and TrayInfo trays, plus the
 * plain strings m_sameAsJobSTR and m_selectSTR. Lookups tell these apart by reference.
 */
public class FrontCover extends SimpleGuiFeature{
  SCheckBox yesSCheckBox = new SCheckBox();
  SComboBox setSComboBox = new SComboBox();
  SLabel setSLabel = new SLabel();
  SButton selectButton = new SButton();
  SComboBox traySComboBox = new SComboBox();
  SLabel traySLabel = new SLabel();
  SLabel printingSLabel = new SLabel();
  SRadioButton blankSRadioButton = new SRadioButton();
  SRadioButton simplexSRadioButton = new SRadioButton();
  SRadioButton duplexSRadioButton = new SRadioButton();
  SRadioButton dummySRadioButton = new SRadioButton();
  /**
   * The group also holds dummySRadioButton. Selecting it through the group is how clearView
   * deselects all three visible printing-mode buttons.
   */
  ButtonGroup group = new ButtonGroup();
  /**
   * Filled from the resource bundle in initGui and added as the first paper-set entry.
   * findSelectedPaperSet skips it by identity (!=), so the entry in the combo must be this same
   * String instance.
   */
  public String m_sameAsJobSTR = "";//NO I18N
  /**
   * Maps "CoverBlank", "CoverSimplex" and "CoverDuplex" to the values stored under
   * FCoverDuplexMode. It stays null until init runs, and while it is null the radio buttons
   * neither show nor report a mode.
   */
  Hashtable m_widgetsValues = null; 
  
  /**
   * jbInit wires the listeners and adds the components, then initGui sets texts and bounds. An
   * exception is only printed, which can leave the panel partly built.
   */
  public FrontCover() {
    try {
      jbInit();
      initGui();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  private void initGui()
  {
    
    setTitleText(m_resourceBundle.getString("Front_cover_options"));//NO I18N
    yesSCheckBox.setText(m_resourceBundle.getString("Print_front_cover"));
    // Components sit at fixed pixel positions. The paper-set, tray and printing controls are
    // indented 18 px under the checkbox, one row about every 20 px.
    yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));

    // Must be set before setPaperSetValues runs, because that method adds this instance as the
    // first combo item.
    m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");//NO I18N
    setSLabel.setText(m_resourceBundle.getString("Paper_set_"));
    setSLabel.setBounds(new Rectangle(18, 48, 250, 20));
    setSComboBox.setBounds(new Rectangle(18, 68, 202, 20));
    selectButton.setText("...");
    selectButton.setBounds(230, 68, 20, 20);
    
    traySLabel.setText(m_resourceBundle.getString("Tray_"));
    traySLabel.setBounds(new Rectangle(18, 90, 250, 20));
    traySComboBox.setBounds(new Rectangle(18, 110, 202, 20));
    
    printingSLabel.setText(m_resourceBundle.getString("Cover_printing_"));
    printingSLabel.setBounds(new Rectangle(18, 138, 250, 20));
    
    blankSRadioButton.setText(m_resourceBundle.getString("NoneP"));
    blankSRadioButton.setBounds(new Rectangle(18, 158, 250, 20));
    
    simplexSRadioButton.setText(m_resourceBundle.getString("Print_on_front_side"));
    simplexSRadioButton.setBounds(new Rectangle(18, 178, 250, 20));
    
    duplexSRadioButton.setText(m_resourceBundle.getString("Print_on_both_sides"));
    duplexSRadioButton.setBounds(new Rectangle(18, 198, 250, 20));
    
    dummySRadioButton.setVisible(true);

  }

  /**
   * The first five keys are job values that this panel reads and writes. "PaperSets" and "Trays"
   * name the option lists that init and updateOptionalValues load into the combos.
   */
  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("FCover");
    resVector.add("FCoverSameAsJob");
    resVector.add("FCPaperSetName");
    resVector.add("FCoverTray");
    resVector.add("FCoverDuplexMode");
    resVector.add("PaperSets");
    resVector.add("Trays");
    return resVector;
  }
  
  /**
   * Builds report rows: a "Front cover" Yes/No row and, only for Yes, paper set, tray and cover
   * printing rows. Any exception, for example a null FCover cast to Boolean, returns whatever rows
   * were added up to that point.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();
    try{
      boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();//NO I18N
      ReportData reportData = new ReportData(m_resourceBundle.getString("Front_cover"),3);
      if(value)
      {
        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);
        fillStockReportData(resVector, model, data);
        
        // The printing row keeps no value when the mode or the CoverMethod map is null. A mode
        // matching neither the duplex nor the simplex value shows the "NoneP" text. For example, a
        // mode equal to the map's CoverSimplex value gives "Print on front side".
        Object modeValue = data.getCurrentValue("FCoverDuplexMode");//NO I18N
        reportData = new ReportData(m_resourceBundle.getString("Cover_printing"), 0);
        Hashtable modeWidgetsValues = model.getWidgetsValues("CoverMethod");//NO I18N
        if(modeValue != null && modeWidgetsValues != null)
        {
          if(modeValue.equals(modeWidgetsValues.get("CoverDuplex")))//NO I18N
            reportData.setValue(m_resourceBundle.getString("Print_on_both_sides"));
          else if(modeValue.equals(modeWidgetsValues.get("CoverSimplex")))//NO I18N
            reportData.setValue(m_resourceBundle.getString("Print_on_front_side"));
          else
            reportData.setValue(m_resourceBundle.getString("NoneP"));
        }
        
        resVector.addElement(reportData);
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }
    }catch(Exception e){}
    return resVector;
  }

  /**
   * Adds two rows. The paper-set row shows the same-as-job text, or else the stored set name as
   * is. The tray row shows the toString of the TrayInfo whose JT value equals the stored tray, and
   * stays unset if there is no match. Only the tray part is guarded, so a failure reading
   * FCoverSameAsJob propagates to the caller.
   */
  protected static void fillStockReportData(Vector resVector, JTModel model, JobData data)
  {
    ReportData reportData = new ReportData(m_resourceBundle.getString("Paper_set"), 0);
    boolean sameAsJob = ((Boolean)data.getCurrentValue("FCoverSameAsJob")).booleanValue();//NO I18N
    String setName = (String)data.getCurrentValue("FCPaperSetName");//NO I18N
    if(sameAsJob)
      reportData.setValue(m_resourceBundle.getString("Same_as_job"));
    else
    {
      reportData.setValue(setName);
    }
    resVector.addElement(reportData);
    
    reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
    try
    {
      ValueList valueList = model.getOptionalValues("Trays");//NO I18N
      String tray = (String)data.getCurrentValue("FCoverTray");//NO I18N
      if(valueList != null && tray != null)
      {
        // The list is read through a cursor, so rewind it first. nextValue returns null at the
        // end, which ends the loop.
        valueList.rewind();
        Object value = valueList.nextValue();
        while(value!=null)
        {
          TrayInfo item = (TrayInfo)value;
          if(item.getJTValue() != null && item.getJTValue().equals(tray))
          {
            reportData.setValue(item.toString());
            break;
          }
          value = valueList.nextValue();
        }
      } 
    }catch(Exception e){}
    resVector.addElement(reportData);
  }
  
  public String getTitle()
  {
    return m_resourceBundle.getString("Front_cover");
  }
  
  /**
   * Assigns IDs used to find widgets in GUI tests. The three printing-mode radio buttons all
   * receive the same ID.
   */
  protected void setGuiTestablityNames()
  {
    yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_FrontCover.getID());
    traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_FrontCover.getID());
    selectButton.setName(JobProgrammingIDsDefs.selectButton_FrontCover.getID());
    setSComboBox.setName(JobProgrammingIDsDefs.set_FrontCover.getID());
    blankSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
    simplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
    duplexSRadioButton.setName(JobProgrammingIDsDefs.SEFButton_FrontCover.getID());
  }
  
  /**
   * Loads both option lists and caches the CoverMethod map. It must run before setView, whose
   * lookups search the combo contents and whose mode handling needs m_widgetsValues.
   */
  public void init(JTModel model)
  {
    ValueList valueList = model.getOptionalValues("PaperSets");//NO I18N
    setPaperSetValues(valueList);
    
    valueList = model.getOptionalValues("Trays");//NO I18N
    setComboboxValues(valueList, traySComboBox);
    
    m_widgetsValues = model.getWidgetsValues("CoverMethod");//NO I18N
  }
  
  /**
   * Rebuilds the combo as [same-as-job, each paper set] and then restores the previous selection
   * if it is still among the items. A null list leaves the combo unchanged.
   */
  protected void setPaperSetValues(ValueList valueList)
  {
    // removeAllItems and the first addItem change the selection and fire item events. With
    // m_loaded false, setSComboBoxItemSelected ignores them.
    m_loaded = false;
    Object selectedItem = setSComboBox.getSelectedItem();
    try{    
      if(valueList != null)
      {
        setSComboBox.removeAllItems();
        setSComboBox.addItem(m_sameAsJobSTR);
        valueList.rewind();
        Object value = valueList.nextValue();
        while(value!=null)
        {
          setSComboBox.addItem(value);
          value = valueList.nextValue();
        }
        if(selectedItem != null)
          setSComboBox.setSelectedItem(selectedItem);
      }
    }catch(Exception e){}
    m_loaded = true;
  }
  
  /**
   * Same rebuild as setPaperSetValues, but without a leading same-as-job entry. The earlier
   * selection is restored only if it is still present.
   */
  protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
  {
    m_loaded = false;
    Object selectedItem = comboBox.getSelectedItem();
    try{    
      if(valueList != null)
      {
        comboBox.removeAllItems();
        valueList.rewind();
        Object value = valueList.nextValue();
        while(value!=null)
        {
          comboBox.addItem(value);
          value = valueList.nextValue();
        }
        if(selectedItem != null)
          comboBox.setSelectedItem(selectedItem);
      }
    }catch(Exception e){}
    m_loaded = true;

  }
  
  /**
   * Refreshes only the lists whose keys are present. For example, a table holding only "Trays"
   * leaves the paper-set combo untouched.
   */
  public void updateOptionalValues(Hashtable optionalValues)
  {
    if(optionalValues != null)
    {
      if(optionalValues.containsKey("PaperSets"))//NO I18N
      {
        ValueList valueList = (ValueList)optionalValues.get("PaperSets");//NO I18N
        setPaperSetValues(valueList);
      }
      if(optionalValues.containsKey("Trays"))//NO I18N
      {
        ValueList valueList = (ValueList)optionalValues.get("Trays");//NO I18N
        setComboboxValues(valueList, traySComboBox);
      }
    }
  }
  
  /**
   * Returns 1 only when the cover is on and the named resource is missing. Keys other than
   * PaperSets and Trays, a disabled cover, or any exception (such as a null FCover) give 0.
   */
  public int getStatus(JobData data, String keyName, Vector missingValues)
  {
    // 0: ok, 1: a selected resource is missing
    int res = 0;
    try{ 
      boolean yes = ((Boolean)data.getCurrentValue("FCover")).booleanValue();//NO I18N
      if(yes)
      {
        if("PaperSets".equals(keyName))//NO I18N
        {
          if(!isPaperSetResourceExist(data, missingValues))
            res = 1;
        }
        else if("Trays".equals(keyName))//NO I18N
        {
          if(!isTrayResourceExist(data, missingValues))
            res = 1;
        }
      }
    }catch(Exception e){}
    return res;
  }
  
  /**
   * A same-as-job selection always counts as present. Otherwise the stored set name is searched
   * among the combo's UPS items by media name, and a miss appends the name to missingValues when
   * that vector is given.
   */
  protected boolean isPaperSetResourceExist(JobData data, Vector missingValues)
  {
    boolean exist = true;
    try{
      boolean sameAsJob = ((Boolean)data.getCurrentValue("FCoverSameAsJob")).booleanValue();//NO I18N
      if(!sameAsJob)
      {
        String setName = (String)data.getCurrentValue("FCPaperSetName");//NO I18N
        int index = findSelectedPaperSet(setName);
        if(index<0)
        {
          if(missingValues != null)
            missingValues.addElement(setName);
          exist = false;
        }
      }
    }catch(Exception e){}
    return exist;
  }
  
  /**
   * Searches the tray combo, so it depends on the tray list already being loaded. A null stored
   * tray matches nothing and is therefore reported missing, with null appended to missingValues.
   */
  protected boolean isTrayResourceExist(JobData data, Vector missingValues)
  {
    boolean exist = true;
    try{
      String value = (String)data.getCurrentValue("FCoverTray");//NO I18N
      int index = findSelectedTray(value);
      if(index<0)
      {
        if(missingValues != null)
          missingValues.addElement(value);
        exist = false;
      }
    }catch(Exception e){}
    return exist;
  }
  
  /**
   * Moves focus to the combo that shows the m_selectSTR placeholder, meaning its stored value was
   * not found. The paper-set combo is checked first.
   */
  public void setFocusNonValidItem()
  {
    if(m_selectSTR.equals(setSComboBox.getSelectedItem()))
      setSComboBox.requestFocus();
    else if(m_selectSTR.equals(traySComboBox.getSelectedItem()))
      traySComboBox.requestFocus();
  }
  
  /**
   * Copies a full job into the widgets and returns the Yes/No summary. m_loaded stays false so
   * these programmatic selections fire no change events. guiDependencies and the reset of m_loaded
   * run even after an exception.
   */
  public String setView(JobData data)
  {
    String res = "";//NO I18N
    m_loaded = false;
    try{
      if(data != null)
      {
        yesSCheckBox.setSelected(((Boolean)data.getCurrentValue("FCover")).booleanValue());//NO I18N
        
        boolean sameAsJob = ((Boolean)data.getCurrentValue("FCoverSameAsJob")).booleanValue();//NO I18N
        String setName = (String)data.getCurrentValue("FCPaperSetName");//NO I18N
        // If the stored set is not among the items, setSelectedPaperSet selects the m_selectSTR
        // placeholder instead.
        if(sameAsJob)
          setSComboBox.setSelectedItem(m_sameAsJobSTR);
        else
          setSelectedPaperSet(setName);
        
        String value = (String)data.getCurrentValue("FCoverTray");//NO I18N
        if(value != null)
          setSelectedTray(value);
        
        Object modeValue = data.getCurrentValue("FCoverDuplexMode");//NO I18N
        if(modeValue != null && m_widgetsValues != null)
        {
          if(modeValue.equals(m_widgetsValues.get("CoverDuplex")))//NO I18N
            duplexSRadioButton.setSelected(true);
          else if(modeValue.equals(m_widgetsValues.get("CoverSimplex")))//NO I18N
            simplexSRadioButton.setSelected(true);
          else
            blankSRadioButton.setSelected(true);
        }
        
        res = getDisplay(yesSCheckBox.isSelected());
      }
    }catch(Exception e){}
    guiDependencies();
    m_loaded = true;
    return res;
  }
  
  /**
   * Applies a partial update: only the keys that are present are touched. FCoverSameAsJob set to
   * false does nothing here, because the paper set is then chosen from FCPaperSetName, and an
   * empty name is skipped.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";//NO I18N
    m_loaded = false;
    try{
      if(currentValues != null)
      {
        if(currentValues.containsKey("FCover"))//NO I18N
          yesSCheckBox.setSelected(((Boolean)currentValues.get("FCover")).booleanValue());//NO I18N
        
        if(currentValues.containsKey("FCoverSameAsJob"))//NO I18N
        {
          boolean sameAsJob = ((Boolean)currentValues.get("FCoverSameAsJob")).booleanValue();//NO I18N
          if(sameAsJob)
            setSComboBox.setSelectedItem(m_sameAsJobSTR);
        }
        
        if(currentValues.containsKey("FCPaperSetName"))//NO I18N
        {
          String setName = (String)currentValues.get("FCPaperSetName");//NO I18N
          if(setName.length()>0)
            setSelectedPaperSet(setName);
        }
        
        if(currentValues.containsKey("FCoverTray"))//NO I18N
        {
          String value = (String)currentValues.get("FCoverTray");//NO I18N
          if(value != null)
            setSelectedTray(value);		
        }			
        
        if(currentValues.containsKey("FCoverDuplexMode"))//NO I18N
        {
          Object modeValue = currentValues.get("FCoverDuplexMode");//NO I18N
          if(modeValue != null && m_widgetsValues != null)
          {
            if(modeValue.equals(m_widgetsValues.get("CoverDuplex")))//NO I18N
              duplexSRadioButton.setSelected(true);
            else if(modeValue.equals(m_widgetsValues.get("CoverSimplex")))//NO I18N
              simplexSRadioButton.setSelected(true);
            else
              blankSRadioButton.setSelected(true);
          }
        }
      }
      // The summary is computed even when currentValues is null, from the checkbox's current
      // state.
      res = getDisplay(yesSCheckBox.isSelected());
    }catch(Exception e){}
    guiDependencies();
    m_loaded = true;
    return res;
  }
  
  /**
   * Returns the Yes/No text for the stored FCover flag, or "" when data is null or the flag cannot
   * be read.
   */
  public String getValue(JobData data)
  {
    String res ="";//NO I18N
    try{
      if(data != null)
      {
        boolean value = ((Boolean)data.getCurrentValue("FCover")).booleanValue();//NO I18N
        res = getDisplay(value);
      }
    }catch(Exception e){}
    return res;
  }
  
  protected String getDisplay(boolean admin)
  {
    String res = null;
    if(admin)
      res = m_resourceBundle.getString("Yes");
    else
      res = m_resourceBundle.getString("No");
    return res;
  }

  /**
   * The three visible printing buttons cannot all be deselected through the group directly, so the
   * group selects the extra dummy button instead.
   */
  public void clearView()
  {
    group.setSelected(dummySRadioButton.getModel(), true);
  }

  
  /**
   * On a match it selects that index and returns its text. Otherwise it removes any existing
   * placeholder, appends exactly one at the end, selects it and returns "". Example: items
   * [same-as-job, A, B] with name "C" become [same-as-job, A, B, select], with index 3 selected.
   */
  protected String setSelectedPaperSet(String paperSetName)
  {
    String value = "";//NO I18N
    int index = findSelectedPaperSet(paperSetName);
    if(index> -1)
    {
      setSComboBox.setSelectedIndex(index);
      value = setSComboBox.getSelectedItem().toString();
    }
    else
    {
      setSComboBox.removeItem(m_selectSTR);
      setSComboBox.addItem(m_selectSTR);
      setSComboBox.setSelectedItem(m_selectSTR);
    }
    return value;
  }
  
  protected String setSelectedTray(String tray)
  {
    String value = "";//NO I18N
    int index = findSelectedTray(tray);
    if(index> -1)
    {
      traySComboBox.setSelectedIndex(index);
      value = traySComboBox.getSelectedItem().toString();
    }
    else
    {
      traySComboBox.removeItem(m_selectSTR);
      traySComboBox.addItem(m_selectSTR);
      traySComboBox.setSelectedItem(m_selectSTR);
    }
    return value;
  }
  
  /**
   * Skips the two string entries by reference, casts every other item to UPS and returns the first
   * index whose media name equals paperSetName, or -1. A null name never matches.
   */
  protected int findSelectedPaperSet(String paperSetName)
  {
    int index = -1;
    for(int i=0 ; i<setSComboBox.getItemCount() ; i++)
    {
      Object current = setSComboBox.getItemAt(i);
      if(current != m_sameAsJobSTR && current != m_selectSTR)
      {
        UPS item = (UPS)current;
        String upsName = item.getMediaName();
        if(upsName != null && upsName.equals(paperSetName))
        {
          index = i;
          break;
        }
      }
    }
    return index;
  }
  
  /**
   * Skips the placeholder by reference and returns the first index whose TrayInfo JT value equals
   * tray, or -1 if none does.
   */
  protected int findSelectedTray(String tray)
  {
    int index = -1;
    for(int i=0 ; i<traySComboBox.getItemCount() ; i++)
    {
      Object current = traySComboBox.getItemAt(i);
      if(current != m_selectSTR)
      {
        TrayInfo item = (TrayInfo)traySComboBox.getItemAt(i);
        String itemJTValue = item.getJTValue();
        if(itemJTValue != null && itemJTValue.equals(tray))
        {
          index = i;
          break;
        }	
      }
    }
    return index;
  }
  
  /**
   * A combo fires a DESELECTED event and then a SELECTED one. Only the SELECTED event of a
   * user-driven change (m_loaded true) is handled. Picking a real tray drops the placeholder, and
   * a tray with a null JT value sends an empty change table.
   */
  void traySComboBoxItemSelected(ItemEvent e) {
    if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) 
    {
      traySComboBox.removeItem(m_selectSTR);
      
      TrayInfo item = (TrayInfo)e.getItem();
      Hashtable valuesChanged = new Hashtable();
      String itemJTValue = item.getJTValue();
      if(itemJTValue != null)
        valuesChanged.put("FCoverTray",itemJTValue);//NO I18N
      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  
  /**
   * Choosing the same-as-job entry reports FCoverSameAsJob true only. Choosing a paper set reports
   * false plus its media name, and the name is left out when it is null.
   */
  void setSComboBoxItemSelected(ItemEvent e) {
    if(m_loaded && e.getStateChange() == ItemEvent.SELECTED) 
    {
      setSComboBox.removeItem(m_selectSTR);
      
      Hashtable valuesChanged = new Hashtable();
      if(m_sameAsJobSTR.equals(e.getItem()))
      {
        valuesChanged.put("FCoverSameAsJob",new Boolean(true));//NO I18N
      }
      else
      {
        valuesChanged.put("FCoverSameAsJob",new Boolean(false));//NO I18N
        UPS item = (UPS)e.getItem();
        String itemJTValue = item.getMediaName();
        if(itemJTValue != null)
          valuesChanged.put("FCPaperSetName",itemJTValue);//NO I18N
      }
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Updates enablement first. Turning the cover off also resets the related values, so the job
   * returns to its defaults together with FCover false.
   */
  void yesSCheckBox_actionPerformed(ActionEvent e) {
    guiDependencies();
    Hashtable valuesChanged = new Hashtable();
    valuesChanged.put("FCover",new Boolean(yesSCheckBox.isSelected()));//NO I18N
    if(!yesSCheckBox.isSelected())
    {
      updateDefaults(valuesChanged);
    }
    fireFeaturePropertyChanged(valuesChanged);
  }

  /**
   * The default tray is item 0, or item 1 when item 0 is null or the placeholder. An empty combo
   * yields null twice, so no FCoverTray key is added.
   */
  protected void updateDefaults(Hashtable valuesChanged)
  {
    valuesChanged.put("FCoverSameAsJob",new Boolean(true));//NO I18N
    valuesChanged.put("FCPaperSetName","");
    String trayDefault = null;
    Object tray = traySComboBox.getItemAt(0);
    if(tray != null && tray != m_selectSTR)
    {
      trayDefault = ((TrayInfo)tray).getJTValue();
    }
    else
    {
      tray = traySComboBox.getItemAt(1);
      if(tray != null && tray != m_selectSTR)
      {
        trayDefault = ((TrayInfo)tray).getJTValue();
      }
    }
    if(trayDefault != null)
      valuesChanged.put("FCoverTray",trayDefault);//NO I18N
  }
  
  /**
   * Reports the CoverBlank mapping only when the button ends up selected and the CoverMethod map
   * is loaded. The simplex and duplex handlers below follow the same rule.
   */
  void blankSRadioButton_actionPerformed(ActionEvent e)
  {
    if(blankSRadioButton.isSelected() && m_widgetsValues != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FCoverDuplexMode",m_widgetsValues.get("CoverBlank"));//NO I18N
      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  
  void simplexSRadioButton_actionPerformed(ActionEvent e)
  {
    if(simplexSRadioButton.isSelected() && m_widgetsValues != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FCoverDuplexMode",m_widgetsValues.get("CoverSimplex"));//NO I18N
      fireFeaturePropertyChanged(valuesChanged);
    }
  }
  
  void duplexSRadioButton_actionPerformed(ActionEvent e)
  {
    if(duplexSRadioButton.isSelected() && m_widgetsValues != null)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("FCoverDuplexMode",m_widgetsValues.get("CoverDuplex"));//NO I18N
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  /**
   * Every cover control follows the checkbox: all are enabled when it is checked and all disabled
   * when it is not, whatever their values.
   */
  private void guiDependencies()
  {
    boolean yes = yesSCheckBox.isSelected();
    setSComboBox.setEnabled(yes);
    selectButton.setEnabled(yes);
    traySComboBox.setEnabled(yes);
    blankSRadioButton.setEnabled(yes);
    simplexSRadioButton.setEnabled(yes);
    duplexSRadioButton.setEnabled(yes);
    printingSLabel.setEnabled(yes);
    traySLabel.setEnabled(yes);
    setSLabel.setEnabled(yes);
  }
  
  //-------------------------------------------
  //----------------- GUI Part ----------------
  //-------------------------------------------

  private void jbInit() throws Exception
  {
    // Each listener only forwards to a handler method, so the handling logic can be changed
    // without touching the wiring.
    setSComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        setSComboBoxItemSelected(e);
      }
    });
    traySComboBox.addItemListener(new java.awt.event.ItemListener() {
      public void itemStateChanged(ItemEvent e) {
        traySComboBoxItemSelected(e);
      }
    });
    yesSCheckBox.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        yesSCheckBox_actionPerformed(e);
      }
    });
    blankSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        blankSRadioButton_actionPerformed(e);
      }
    });
    simplexSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        simplexSRadioButton_actionPerformed(e);
      }
    });
    duplexSRadioButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        duplexSRadioButton_actionPerformed(e);
      }
    });
    selectButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        selectButton_actionPerformed(e);
      }
    });
    // The dummy button joins the group so that clearView can select it.
    group.add(dummySRadioButton);
    group.add(blankSRadioButton);
    group.add(simplexSRadioButton);
    group.add(duplexSRadioButton);
    this.add(yesSCheckBox, null);
    this.add(setSComboBox, null);
    this.add(setSLabel, null);
    this.add(selectButton, null);
    this.add(traySComboBox, null);
    this.add(traySLabel, null);
    this.add(printingSLabel, null);
    this.add(blankSRadioButton, null);
    this.add(simplexSRadioButton, null);
    this.add(duplexSRadioButton, null);
    this.add(dummySRadioButton, null);
  }

  /**
   * Opens the paper-set dialog only when m_view is set. A returned set that is also present in the
   * combo is selected by index, and with m_loaded true that selection reaches
   * setSComboBoxItemSelected, which reports the change. A set not in the combo, or no result,
   * changes nothing.
   */
  void selectButton_actionPerformed(ActionEvent e) {
    UPS paperSet = null;
    if(m_view!=null)
    {
      com.obnetia.spire.papersets.PaperSetAppDialog paperSetsDialog = new com.obnetia.spire.papersets.PaperSetAppDialog(m_view);
      paperSet = paperSetsDialog.getDialogResult();
    }
    if(paperSet!= null)
    {
      int index = findSelectedPaperSet(paperSet.getMediaName());
      if(index> -1)
      {
        setSComboBox.setSelectedIndex(index);
      }
    }
  }
  
}
