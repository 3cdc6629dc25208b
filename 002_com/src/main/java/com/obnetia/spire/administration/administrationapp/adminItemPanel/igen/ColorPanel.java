/*
 * Shows a single combo box that chooses between the current and previous colour conversion tables,
 * and writes that choice back as the "ColorConverionTables" parameter of the configuration's
 * "Color" group. initData loads a clone of that group once, sets the combo from the stored value
 * and remembers the first value seen. leave writes the combo's choice into the cloned group, marks
 * the parameter changed or unchanged against that first value, and sends a ".ColorChanged" request
 * if the user touched the combo. The m_loaded flag is cleared around programmatic updates so the
 * combo's listener reacts only to user changes.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.igen;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.FastDataDoc.HashedDataGroupEx;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.QueueDocBean;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ColorPanel extends SimpleAdministrationItemPanel implements ActionListener, DocManagerDefs
{

  SComboBox colorConversionTablesComboBox = new SComboBox();
  public static final String COLOR_CONVERTING_TABLES_PARAM = "ColorConverionTables";
  /**
   * The stored values run opposite to the combo's item order: value 1 (current) maps to index 0,
   * and value 0 (previous) maps to index 1.
   */
  public static final int COLOR_TABLES_CURRENT = 1;
  public static final int COLOR_TABLES_PREV = 0;

  SLabel colorConversionSLabel = new SLabel();
  SHorizontalSeparator colorConversionSeparator1 = new SHorizontalSeparator();

  /**
   * Parameter value from the first successful load; leave compares against it. Only clearInfo
   * resets it.
   */
  private Integer m_ColorConverionTables;
  private boolean m_changed = false;
  private boolean m_calibChanged = false;
  IDataGroup m_infoGroup;
  /**
   * While false, the combo listener ignores selection events, so code that sets the selection is
   * not treated as a user edit.
   */
  private boolean m_loaded = true;
  private String CONVERTING_MSG = "";
  
  public ColorPanel(Dialog dlg)
  {
    super(dlg, getDisplayStr("Color_conversion"));
    try
    {
      jbInit();
      setTestabilityIDs();
      initGui();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }
  }

  private void initGui()
  {
    m_loaded = false;
    CONVERTING_MSG = getDisplayStr("Color_conversion_MEG");
    colorConversionTablesComboBox.setBounds(new Rectangle(16, 48, 250, 20));
    colorConversionTablesComboBox.addItem(getDisplayStr("Current_conversion"));
    colorConversionTablesComboBox.addItem(getDisplayStr("Previous_conversion"));
    // COLOR_TABLES_PREV is 0, so this selects the first item, "Current_conversion"; initData later
    // replaces the selection with the stored value.
    colorConversionTablesComboBox.setSelectedIndex(COLOR_TABLES_PREV);
    colorConversionTablesComboBox.addActionListener(new ActionListener()
    {

      public void actionPerformed(ActionEvent e)
      {
        colorConversionTablesComboBox_actionPerformed(e);
      }
    });
    m_loaded = true;
  }

  protected void resize()
  {
    initTitle(colorConversionSLabel, colorConversionSeparator1);
  }

  public void actionPerformed(ActionEvent e)
  {
    m_changed = true;
  }

  /**
   * Fires on every selection event, including reselecting the same item, so m_changed can become
   * true with no real value change.
   */
  void colorConversionTablesComboBox_actionPerformed(ActionEvent e)
  {
    if(m_loaded)
    {
      m_changed = true;
      QueueDocBean queueDocBean = (QueueDocBean)QueueDocBean.getInstance();
      String helperQueueState = queueDocBean.getQueueState("Process");
      HashedDataGroupEx body = (HashedDataGroupEx)queueDocBean.GetDocBody("Process");
      // && binds tighter than ||, so the warning appears when the "Process" queue is resumed, or
      // when it is suspended with a non-empty body; the selection is kept either way.
      if(helperQueueState.equals("Resumed")
          || helperQueueState.equals("Suspended") && !body.isEmpty())
      {
        //Process Queue should be suspended to continue
        SOptionPane.showMessageDialog(m_parent, getDisplayStr("suspend_process_queue"), getDisplayStr("Color_conversion"), 1);
      }
    }
  }
  /**
   * Component initialization
   * 
   * @throws java.lang.Exception
   */
  private void jbInit() throws Exception
  {
    setLayout(null);
    add(colorConversionTablesComboBox, null);
 
  }

  /**
   * Forgets the remembered original value, so the next initData records whatever it reads as the
   * new baseline.
   */
  public void clearInfo()
  {
    m_loaded = false;
    m_ColorConverionTables = null;

    m_changed = false;
    m_calibChanged = false;
    m_loaded = true;
  }

  public void initData(AdministrationPanel parent)
  {
    m_loaded = false;
    // The group is cloned only once and then cached, so later calls reuse the same copy, including
    // values written by leave.
    if(m_infoGroup == null)
    {
      try
      {
        ConfigurationDocBean configDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");
        IDataGroup groups = configDocBean.GetCurrentInfoForGroup("Color");
        m_infoGroup = DataDocUtils.cloneIDataGroup(groups);
      }
      catch(Exception exc)
      {
        // Leaving the group null lets the next initData call retry the load.
        m_infoGroup = null;
      }
    }
    if(m_infoGroup != null)
    {
      try
      {
        IDataParam param = m_infoGroup.getIDataParamByName("ColorConverionTables");
        if(param != null)
        {
          int i = param.getIntValue();
          // Stored 1 selects index 0; any other value, such as 0 or 5, selects index 1.
          if(i == COLOR_TABLES_CURRENT)
            colorConversionTablesComboBox.setSelectedIndex(0);
          else
            colorConversionTablesComboBox.setSelectedIndex(1);

          if(m_ColorConverionTables == null)
            m_ColorConverionTables = new Integer(i);
        }
      }
      catch(Exception exc)
      {
      }
    }
    m_changed = false;
    m_calibChanged = false;
    m_loaded = true;
  }

  /**
   * Writes to the cached clone, not to the configuration bean, and reports changes through the
   * administration bean.
   */
  public void leave()
  {
    AdministrationDocBean docBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");
    if(m_infoGroup != null)
    {
      try
      {
        IDataParam aParam = m_infoGroup.getIDataParamByName("ColorConverionTables");
        if(aParam != null)
        {
          // Index 1 stores 0; index 0, or no selection (-1), stores 1.
          int paramValue = COLOR_TABLES_CURRENT;
          if(colorConversionTablesComboBox.getSelectedIndex() == 1)
            paramValue = COLOR_TABLES_PREV;

          aParam.setValue(paramValue);
          // Example: loaded value 1, user picks index 1 → paramValue 0, which differs from 1, so
          // the parameter is marked changed.
          if(m_ColorConverionTables != null && m_ColorConverionTables.intValue() == paramValue)
            docBean.setParamNotChanged(aParam);
          else
            docBean.setParamChanged(aParam);
        }
      }
      catch(Exception exc)
      {
      }
      // Sent only after a user selection event, even if the chosen value matches the original.
      if(m_changed)
        docBean.createRequest(".ColorChanged", m_infoGroup, false);
    }
  }

  private void setTestabilityIDs()
  {
    colorConversionTablesComboBox.setName(AdministrationIDsDefs.colorConversionTablesComboBox.getID());
  }
}
