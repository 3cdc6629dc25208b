/*
 * Shows and edits a job's slip sheet setting: a check box turns slip sheets on, and a combo box
 * picks their tray, which is either the job's own tray or a specific one. init and
 * updateOptionalValues fill the combo from the "Trays" and "FeederStatus" value lists. setView and
 * updateView copy job values into the widgets. The two item listeners send user changes out
 * through fireFeaturePropertyChanged under the keys SlipSheet, SlipSheetInputTray and
 * SlipSheetSameAsJob. While code changes the widgets, m_loaded is false, so those changes are not
 * sent out as user edits.
 */
package com.obnetia.spire.jobprogrammingapp.feature.c2d;

import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;
import com.obnetia.spire.jobprogrammingapp.feature.InterposerUtil;
import com.obnetia.spire.jobprogrammingapp.feature.SimpleGuiFeature;

import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Hashtable;
import java.util.Vector;

public class SlipSheet extends SimpleGuiFeature
{

  /**
   * First combo entry. Because it is a String and not a TrayInfo, traySComboBoxItemSelected
   * reports selecting it as SlipSheetSameAsJob true instead of sending a tray value.
   */
  private static String m_sameAsJobSTR = m_resourceBundle.getString("Same_as_job");

  SCheckBox yesSCheckBox = new SCheckBox();
  SLabel traySLabel = new SLabel();
  SComboBox traySComboBox = new SComboBox();

  /**
   * Set from SlipSheetInputTray by setView and updateView.
   */
  String m_jobTray = null;
	Hashtable m_leadingWidgets = null;
	/**
	 * Maps names such as "TrayAuto" and "Interposer" to the tray values the model uses; filled by
	 * init.
	 */
	Hashtable m_trayWidgetsValues = null;
  /**
   * Feeder status list that InterposerUtil.GetInterposer searches for the interposer entry
   * appended to the combo.
   */
  ValueList m_feedersList = null;
    ValueList m_traysList = null;

  /**
   * A failure while building the widgets is printed and otherwise ignored, so the object is still
   * created.
   */
  public SlipSheet()
  {
    try
    {
      jbInit();
      initGui();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initGui()
  {
    setTitleText(m_resourceBundle.getString("Slip_sheet_options"));
    yesSCheckBox.setText(m_resourceBundle.getString("Print_slip_sheet"));
    yesSCheckBox.setBounds(new Rectangle(0, 28, 250, 20));
    traySLabel.setText(m_resourceBundle.getString("Tray_"));
    setStockGui(false);
  }

  /**
   * Places the tray label and combo below the check box; the custom argument does not change the
   * layout here.
   */
  protected void setStockGui(boolean custom)
  {
    traySLabel.setBounds(new Rectangle(18, 48, 250, 20));
    traySComboBox.setBounds(new Rectangle(18, 68, 250, 20));
  }

  /**
   * Keys this feature reads from and writes to the job data.
   */
  public Vector getFeatureKeyNames()
  {
    Vector resVector = new Vector();
    resVector.add("SlipSheet");
    resVector.add("SlipSheetInputTray");
    resVector.add("SlipSheetSameAsJob");
    return resVector;

  }

  /**
   * Adds a Yes/No row for SlipSheet and, only when it is on, the tray row from
   * fillStockReportData. If a value is missing or has the wrong type, the exception is swallowed
   * and the rows added so far are returned, possibly none.
   */
  public static Vector getReportData(JTModel model, JobData data)
  {
    Vector resVector = new Vector();

    try
    {
      boolean value = ((Boolean) data.getCurrentValue("SlipSheet")).booleanValue();
      ReportData reportData = new ReportData(m_resourceBundle.getString("Slip_sheet"), 3);

      if (value)
      {

        reportData.setValue(m_resourceBundle.getString("Yes"));
        resVector.addElement(reportData);
        fillStockReportData(resVector, model, data);
      }
      else
      {
        reportData.setValue(m_resourceBundle.getString("No"));
        resVector.addElement(reportData);
      }
    }
    catch (Exception e)
    {
    }
    return resVector;
  }

  protected static void fillStockReportData(Vector resVector, JTModel model, JobData data)
  {
    // This row is added at the end even when no tray matches; in that case it carries no value.
    ReportData reportData = new ReportData(m_resourceBundle.getString("Tray"), 0);
    try
    {
      ValueList valueList = model.getOptionalValues("Trays");
      boolean same_as_job = ((Boolean) data.getCurrentValue("SlipSheetSameAsJob")).booleanValue();
      if (same_as_job)
      {
        reportData.setValue(m_sameAsJobSTR);
      }
      else
      {
    	String tray = (String) data.getCurrentValue("SlipSheetInputTray");
    	  
		Hashtable m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");

		// A tray equal to the "Interposer" widget value is looked up in the feeder status list
		// instead of the trays list.
		if (tray.equals((String)m_trayWidgetsValues.get("Interposer"))) {
			  // Need to retrieve the interposer info from the Feeder Status value list	  
			  ValueList feedersValueList = model.getOptionalValues("FeederStatus");
			  TrayInfo interposer = InterposerUtil.GetInterposer(feedersValueList, m_trayWidgetsValues);
		      if (interposer != null) {
		    	reportData.setValue(interposer.toString());
		      }
	      }
		  else if ((valueList != null) && (tray != null))
		  {
			  // Linear search for the first TrayInfo whose JT value equals the job's tray; that
			  // item's text becomes the row value.
			  valueList.rewind();
			  Object value = valueList.nextValue();
			  while (value != null)
			  {
				TrayInfo item = (TrayInfo) value;
				if (item.getJTValue() != null && item.getJTValue().equals(tray))
				{
					reportData.setValue(item.toString());
					break;
				}
				value = valueList.nextValue();
			  }
		  }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    resVector.addElement(reportData);
  }

  public String getTitle()
  {
    return m_resourceBundle.getString("Slip_sheet");
  }

  protected void setGuiTestablityNames()
  {
    yesSCheckBox.setName(JobProgrammingIDsDefs.yesCheckBox_SlipSheet.getID());
    traySComboBox.setName(JobProgrammingIDsDefs.trayComboBox_SlipSheet.getID());
  }

  /**
   * The lists are read before the combo is filled, because setComboboxValues needs
   * m_trayWidgetsValues to leave out the auto tray and m_feedersList to add the interposer.
   * m_loaded stays false meanwhile, so the rebuild fires no property change.
   */
  public void init(JTModel model)
  {
    m_loaded = false;
    m_trayWidgetsValues = model.getWidgetsValues("TrayPositionValues");
    m_traysList = model.getOptionalValues("Trays");
	m_feedersList = model.getOptionalValues("FeederStatus");
    setComboboxValues(m_traysList, traySComboBox);
    m_loaded = true;
  }

  protected void setComboboxValues(ValueList valueList, SComboBox comboBox)
  {

    Object selectedItem = comboBox.getSelectedItem();
    try
    {
      if (valueList != null)
      {
        comboBox.removeAllItems();
        comboBox.addItem(m_sameAsJobSTR);
        valueList.rewind();
        Object value = valueList.nextValue();
        while (value != null)
        {
        	if (comboBox == traySComboBox)
        	{
            	TrayInfo item = (TrayInfo) value;

            	if (item.getJTValue() != null && item.getJTValue().equals(m_trayWidgetsValues.get("TrayAuto"))) {
                	// The auto tray is left out of the list
                	value = valueList.nextValue();
                	continue; // advance before continuing, otherwise the loop never ends
            	}        		
        	}

			comboBox.addItem(value);
        	value = valueList.nextValue();
        }
        if (comboBox == traySComboBox)
        {
      	  TrayInfo trayInfo = InterposerUtil.GetInterposer(m_feedersList, m_trayWidgetsValues);
      	  if (trayInfo != null)
      	  {
      		comboBox.addItem(trayInfo);
      	  }        	 
        }
        // Restores the selection that was saved before the items were removed.
        if (selectedItem != null)
        {
          comboBox.setSelectedItem(selectedItem);
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  /**
   * Each of the two keys triggers a full rebuild from m_traysList. When both are present the combo
   * is rebuilt twice, and the second rebuild uses the new feeder list.
   */
  public void updateOptionalValues(Hashtable optionalValues)
  {
    m_loaded = false;

    if (optionalValues != null)
    {
      if (optionalValues.containsKey("Trays"))
      {
        m_traysList = (ValueList) optionalValues.get("Trays");
        setComboboxValues(m_traysList, traySComboBox);
      }
      if (optionalValues.containsKey("FeederStatus"))
      { // Interposer is based on feeder status
    	m_feedersList = (ValueList) optionalValues.get("FeederStatus");
        setComboboxValues(m_traysList, traySComboBox);
      }
    }
    m_loaded = true;
  }

  /**
   * Returns 1 only when slip sheets are on, keyName is "Trays", and the job's input tray is not
   * among the combo entries; the missing tray value is then added to missingValues. Any exception,
   * such as SlipSheet not being a Boolean, yields 0.
   */
  public int getStatus(JobData data, String keyName, Vector missingValues)
  {
    int res = 0;
    try
    {
      boolean yes = ((Boolean) data.getCurrentValue("SlipSheet")).booleanValue();

      if (yes)
      {

        if ("Trays".equals(keyName) && !isTrayResourceExist(data, missingValues))
        {
          res = 1;
        }
      }
    }
    catch (Exception e)
    {}

    return res;
  }

  /**
   * Without job data the widgets are checked: the result is 1 when slip sheets are checked and the
   * combo shows the m_selectSTR entry that setSelectedTray adds for an unknown tray. With job data
   * the result is always 0.
   */
  public int getStatus(JobData data)
  {
    int res = 0;
    if (data == null)
    {
      if ((yesSCheckBox.isSelected()) && (traySComboBox.getSelectedItem() != null) && (m_selectSTR.equals(traySComboBox.getSelectedItem().toString())))
      {
        res = 1;
      }
    }
    return res;
  }

  /**
   * The tray is looked up in the current combo entries, so the result depends on the lists last
   * loaded by init or updateOptionalValues.
   */
  protected boolean isTrayResourceExist(JobData data, Vector missingValues)
  {
    boolean exist = true;
    try
    {
      String value = (String) data.getCurrentValue("SlipSheetInputTray");
      int index = findSelectedTray(value);
      if (index < 0)
      {
        if (missingValues != null)
        {
          missingValues.addElement(value);
        }
        exist = false;
      }
    }
    catch (Exception e)
    {}
    return exist;
  }

  public void setFocusNonValidItem()
  {
    if (m_selectSTR.equals(traySComboBox.getSelectedItem()))
    {
      traySComboBox.requestFocus();
    }
  }

  /**
   * When SlipSheetSameAsJob is true, the tray value is ignored and the same-as-job entry is
   * selected. guiDependencies runs after the try block, so the combo's enabled state follows the
   * check box even if reading the data failed. Returns Yes or No for the check box.
   */
  public String setView(JobData data)
  {
    String res = "";
    m_loaded = false;
    try
    {
      if (data != null)
      {
        yesSCheckBox.setSelected((((Boolean) data.getCurrentValue("SlipSheet")).booleanValue()));

        boolean same_as_job = ((Boolean) data.getCurrentValue("SlipSheetSameAsJob")).booleanValue();
        if (same_as_job)
        {
          setSelectedTray(m_sameAsJobSTR);
        }
        else
        {
          String value = (String) data.getCurrentValue("SlipSheetInputTray");
          if (value != null)
          {
            setSelectedTray(value);
          }
        }

        res = getDisplay(yesSCheckBox.isSelected());
        m_jobTray = (String) data.getCurrentValue("SlipSheetInputTray");
        setGuiDefaults();
      }
    }
    catch (Exception e)
    {}
    guiDependencies();
    m_loaded = true;
    return res;
  }

  /**
   * Applies only the keys that are present. A tray value is applied when SlipSheetSameAsJob is
   * absent or false. Example: {SlipSheetSameAsJob=true, SlipSheetInputTray=T1} selects the
   * same-as-job entry but still stores T1 in m_jobTray. The Yes/No result is computed even when
   * the table is null.
   */
  public String updateView(Hashtable currentValues)
  {
    String res = "";
    m_loaded = false;
    try
    {
      if (currentValues != null)
      {
        if (currentValues.containsKey("SlipSheet"))
        {
          yesSCheckBox.setSelected(((Boolean) currentValues.get("SlipSheet")).booleanValue());
        }

        boolean same_as_job = false;
        if (currentValues.containsKey("SlipSheetSameAsJob"))
        {
          same_as_job = ((Boolean) currentValues.get("SlipSheetSameAsJob")).booleanValue();
          if (same_as_job)
          {
            setSelectedTray(m_sameAsJobSTR);
          }
        }
        if (!same_as_job)
        {
          if (currentValues.containsKey("SlipSheetInputTray"))
          {
            String value = (String) currentValues.get("SlipSheetInputTray");
            setSelectedTray(value);
          }
        }

        if (currentValues.containsKey("SlipSheetInputTray"))
        {
          m_jobTray = (String) currentValues.get("SlipSheetInputTray");
        }

        setGuiDefaults();
      }
      res = getDisplay(yesSCheckBox.isSelected());
    }
    catch (Exception e)
    {}
    guiDependencies();
    m_loaded = true;
    return res;
  }

  public String getValue(JobData data)
  {

    String res = "";

    try
    {
      if (data != null)
      {

        boolean value = ((Boolean) data.getCurrentValue("SlipSheet")).booleanValue();
        res = getDisplay(value);
      }
    }
    catch (Exception e)
    {}

    return res;
  }

  protected String getDisplay(boolean admin)
  {
    String res = null;
    if (admin)
    {
      res = m_resourceBundle.getString("Yes");
    }
    else
    {
      res = m_resourceBundle.getString("No");
    }
    return res;
  }

  public void clearView()
  {}

  protected void setGuiDefaults()
  {}

  /**
   * If no entry matches, m_selectSTR is removed and added again so it appears exactly once, at the
   * end, and is then selected; getStatus(null) and setFocusNonValidItem look for that entry.
   */
  protected void setSelectedTray(String tray)
  {
    int index = findSelectedTray(tray);

    if (index > -1)
    {
      traySComboBox.setSelectedIndex(index);
    }
    else
    {
      traySComboBox.removeItem(m_selectSTR);
      traySComboBox.addItem(m_selectSTR);
      traySComboBox.setSelectedItem(m_selectSTR);
    }
  }

  /**
   * Returns the first matching index, or -1 if none. TrayInfo entries match on their JT value and
   * other entries are compared as Strings, so m_sameAsJobSTR finds index 0. m_selectSTR is skipped
   * by identity. Example: entries [same as job, T1, T2] and tray T2 give 2.
   */
  protected int findSelectedTray(String tray)
  {
    int index = -1;
    for (int i = 0; i < traySComboBox.getItemCount(); i++)
    {
      Object current = traySComboBox.getItemAt(i);
      if (current == m_selectSTR)
      {
        continue;
      }
      if (current instanceof TrayInfo)
      {
        TrayInfo item = (TrayInfo) current;
        String itemJTValue = item.getJTValue();
        if (itemJTValue != null && itemJTValue.equals(tray))
        {
          index = i;
          break;
        }
      }
      else
      {
        String itemJTValue = (String) current;
        if (itemJTValue != null && itemJTValue.equals(tray))
        {
          index = i;
          break;
        }
      }
    }
    return index;
  }

  /**
   * Acts only on user selections made after loading. Any selection removes the m_selectSTR entry.
   * A TrayInfo sends its JT value together with SlipSheetSameAsJob false, and any other entry
   * sends only SlipSheetSameAsJob true. A TrayInfo with a null JT value still fires the event,
   * with an empty table.
   */
  void traySComboBoxItemSelected(ItemEvent e)
  {
    if (m_loaded)
    {
      if (e.getStateChange() == ItemEvent.SELECTED)
      {
        traySComboBox.removeItem(m_selectSTR);

        Hashtable valuesChanged = new Hashtable();

        Object itemObj = e.getItem();
        if (itemObj instanceof TrayInfo)
        {
          TrayInfo item = (TrayInfo) itemObj;
          String itemJTValue = item.getJTValue();
          if (itemJTValue != null)
          {
            valuesChanged.put("SlipSheetInputTray", itemJTValue);
            valuesChanged.put("SlipSheetSameAsJob", new Boolean(false));
          }
        }
        else
        {
          valuesChanged.put("SlipSheetSameAsJob", new Boolean(true));
        }
        fireFeaturePropertyChanged(valuesChanged);
      }
    }
  }

  /**
   * The enabled state is refreshed even while loading. The SlipSheet change is sent only for user
   * actions, after updateDefaults has had a chance to add dependent values to the same table.
   */
  void yesSCheckBox_itemStateChanged(ItemEvent e)
  {
    guiDependencies();
    if (m_loaded)
    {
      Hashtable valuesChanged = new Hashtable();
      valuesChanged.put("SlipSheet", new Boolean(yesSCheckBox.isSelected()));
      updateDefaults(valuesChanged);
      fireFeaturePropertyChanged(valuesChanged);
    }
  }

  protected void updateDefaults(Hashtable valuesChanged)
  {}

  /**
   * The tray label and combo can be used only while slip sheets are checked.
   */
  private void guiDependencies()
  {
    boolean yes = yesSCheckBox.isSelected();
    traySComboBox.setEnabled(yes);
    traySLabel.setEnabled(yes);
  }

  /**
   * Wires both listeners and adds the widgets to this panel; initGui sets their text and bounds
   * afterwards.
   */
  private void jbInit() throws Exception
  {
    yesSCheckBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        yesSCheckBox_itemStateChanged(e);
      }
    });
    traySComboBox.addItemListener(new ItemListener()
    {
      public void itemStateChanged(ItemEvent e)
      {
        traySComboBoxItemSelected(e);
      }
    });
    add(yesSCheckBox, null);
    add(traySComboBox, null);
    add(traySLabel, null);
  }
}
