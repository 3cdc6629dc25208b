/*
 * Edits two sets of settings: the LW and CT automatic screening methods held in a clone of the
 * configuration's Color group, and the calibration reminder switch and hour count held in the
 * administration document's CalibrationReminder group. initData fills the combo boxes once from
 * the Screenings resource values, selects the stored methods, sets the reminder controls and
 * records the first values seen as baselines. leave writes the controls back, marks each parameter
 * changed or not changed against its baseline, and sends a ColorChanged or
 * CalibrationReminderChanged request when the matching dirty flag is set. clearInfo resets
 * baselines, flags and the clone so the next initData starts afresh.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.C2D;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ScreeningInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DefeatureDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;

import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class ColorPanel extends SimpleAdministrationItemPanel implements ActionListener
{
  SLabel lwScreeningSLabel = new SLabel();
  SComboBox lwScreeningComboBox = new SComboBox();
  SLabel ctScreeningSLabel = new SLabel();
  SComboBox ctScreeningComboBox = new SComboBox();

  SLabel calibrationReminderSLabel = new SLabel();
  SHorizontalSeparator calibrationReminderSeparator1 = new SHorizontalSeparator();
  SCheckBox calibReminderSCheckBox = new SCheckBox();
  SSpinner calibReminderJSpinner = new SSpinner();
  /**
   * Range 1 to 120 hours in steps of 1, starting at 24; initData replaces the value only when the
   * stored hours are above 0.
   */
  SSpinnerNumberModel calibReminderModel = new SSpinnerNumberModel(new Integer(24), new Integer(1), new Integer(120), new Integer(1));

  /**
   * automatic screening parameters.
   */
  public static final String AUTO_SCREENING_CT_PARAM = "AutomaticScreeningCT";
  public static final String AUTO_SCREENING_LW_PARAM = "AutomaticScreeningLW";
  /**
   * Baseline screening methods taken at the first initData after construction or clearInfo; leave
   * compares the combo selections against these.
   */
  private String             m_AutomaticScreeningCT;
  private String             m_AutomaticScreeningLW;

  /**
   * calibration reminder parameters.
   */
  public static final String ENABLE_CALIB_REMINDER_PARAM = "EnableCalibrationReminder";
  public static final String CALIB_REMINDER_HOURS_PARAM = "CalibrationReminderHours";
  /**
   * Baselines for the reminder switch and hours, taken the same way as the screening baselines.
   */
  private Boolean            m_EnableCalibrationReminder;
  private Integer            m_CalibrationReminderHours;

  /**
   * m_changed is set by a user selection in either screening combo and gates the ColorChanged
   * request; m_calibChanged is set by any reminder checkbox click or spinner change and gates the
   * CalibrationReminderChanged request.
   */
  private boolean m_changed = false;
  private boolean m_calibChanged = false;

  /**
   * Created once by initData and kept until clearInfo, so selections written into it by leave are
   * shown again when the panel is re-entered.
   */
  IDataGroup m_infoGroup;

  /**
   * inner flag to avoid false combo box events while loading.
   */
  private boolean m_loaded = true;

  private String CONVERTING_MSG = "";


  public ColorPanel(Dialog parent)
  {
    super(parent,getDisplayStr("Automatic_Screening"));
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
    // Cleared while wiring the controls so no combo event during setup counts as a user change.
    m_loaded = false;

    lwScreeningSLabel.setText(getDisplayStr("LW_"));
    lwScreeningSLabel.setBounds(new Rectangle(16, 48, 40, 20));

    lwScreeningComboBox.setBounds(new Rectangle(70,48,100,20));
    lwScreeningComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        autoScreening_actionPerformed(e);
      }
    });

    ctScreeningSLabel.setText(getDisplayStr("CT_"));
    ctScreeningSLabel.setBounds(new Rectangle(16, 74, 40, 20));

    ctScreeningComboBox.setBounds(new Rectangle(70,74,100,20));
    ctScreeningComboBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        autoScreening_actionPerformed(e);
      }
    });

    calibrationReminderSLabel.setText(getDisplayStr("Calibration_Reminder"));
    calibrationReminderSLabel.setBounds(new Rectangle(0, 104, 200, 20));

    calibrationReminderSeparator1.setBounds(new Rectangle(20, 114, 20, 2));
    initTitle(calibrationReminderSLabel, calibrationReminderSeparator1);

    calibReminderSCheckBox.setBounds(new Rectangle(16, 132, 350, 20));
    calibReminderSCheckBox.setText(getDisplayStr("Set_calibration_reminder"));
    calibReminderSCheckBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e)
      {
        // Either state of the box marks the reminder group for sending; ticking enables the hours
        // spinner and unticking disables it.
        m_calibChanged = true;
        calibReminderJSpinner.setEnabled( calibReminderSCheckBox.isSelected() );
      }
    });

    calibReminderJSpinner.setModel(calibReminderModel);
    calibReminderJSpinner.setBounds(new Rectangle(370, 132, 60, 20));
    // This listener has no m_loaded check, so spinner values set by initData also fire it;
    // initData resets m_calibChanged afterwards for that reason.
    calibReminderJSpinner.addChangeListener(new ChangeListener()
    {
      public void stateChanged(ChangeEvent e)
      {
        m_calibChanged = true;
      }
    });

    m_loaded = true;
  }

  protected void resize()
  {
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(calibrationReminderSLabel, calibrationReminderSeparator1);
  }

  public void actionPerformed(ActionEvent e)
  {
    m_changed = true;
  }

  /**
   * Shared by both screening combos; while m_loaded is false, during initGui, initData and
   * clearInfo, selections made from code are ignored, otherwise the panel is marked changed and a
   * warning dialog appears for each user selection.
   */
  void autoScreening_actionPerformed(ActionEvent e)
  {
    if(m_loaded)
    {
      m_changed = true;

      SOptionPane.showMessageDialog(m_parent,
                                    getDisplayStr("auto_screening_msg"),
                                    getDisplayStr("Automatic_Screening"),
                                    JOptionPane.WARNING_MESSAGE);
    }
  }

  private void jbInit() throws Exception
  {
    this.setLayout(null);
    this.add(lwScreeningSLabel, null);
    this.add(lwScreeningComboBox, null);
    this.add(ctScreeningSLabel, null);
    this.add(ctScreeningComboBox, null);

    DefeatureDocBean defeatureDocBean = DefeatureDocBean.getInstance();
    Hashtable defeatureMap = defeatureDocBean.getDefeatureInfo();

    // Without the Calibration_reminder key the reminder controls are never added to the panel,
    // though initData and leave still read and write their values.
    if (defeatureMap.containsKey("Calibration_reminder"))
    {
      this.add(calibrationReminderSLabel, null);
      this.add(calibrationReminderSeparator1, null);
      this.add(calibReminderSCheckBox, null);
      this.add(calibReminderJSpinner, null);
    }
  }

  private void setTestabilityIDs()
  {
    lwScreeningComboBox.setName(AdministrationIDsDefs.lwScreeningComboBox.getID());
    ctScreeningComboBox.setName(AdministrationIDsDefs.ctScreeningComboBox.getID());

    calibReminderSCheckBox.setName(AdministrationIDsDefs.calibReminderCheckBox.getID());
    calibReminderJSpinner.setName(AdministrationIDsDefs.calibReminderSpinner.getID());
  }

  private void  initScreeningValues()
  {
    try
    {
      // Fills both combos only once, while the LW combo is still empty; any exception ends the
      // fill silently, keeping whatever items were already added.
      if(lwScreeningComboBox.getItemCount() == 0)
      {
        ResourcesParser resourcesParser = ResourcesParser.getInstance();
        ValueList valueList = resourcesParser.getOptionalValues("Screenings");

        if (valueList != null)
        {
          valueList.rewind();

          for(ScreeningInfo value = (ScreeningInfo)valueList.nextValue();
              value != null;
              value = (ScreeningInfo)valueList.nextValue() )
          {
            // Entries whose method is Auto are left out; every other entry is added to both
            // combos.
            if( !"Auto".equals(value.getScreeningMethod()) )
            {
              lwScreeningComboBox.addItem(value);
              ctScreeningComboBox.addItem(value);
            }
          }
        }
      }
    }
    catch( Exception exc ){}
  }

  /**
   * Selects the first item whose screening method equals value; with a null value, an empty list
   * or no match, the current selection stays as it is.
   */
  private void selectScreeningValue(SComboBox list, String value)
  {
    try
    {
      if (list.getItemCount() > 0)
      {
        if(value != null)
        {
          for(int i = 0; i < list.getItemCount(); i++)
          {
            ScreeningInfo valueInfo = (ScreeningInfo)list.getItemAt(i);

            if(value.equals(valueInfo.getScreeningMethod()) )
            {
              list.setSelectedIndex(i);
              break;
            }
          }
        }
      }
    }
    catch( Exception exc ){}
  }

  public void clearInfo()
  {
      m_loaded = false;

      m_AutomaticScreeningCT = null;
      m_AutomaticScreeningLW = null;
      m_EnableCalibrationReminder = null;
      m_CalibrationReminderHours = null;

      m_changed = false;
      m_calibChanged = false;

      // Dropping the clone makes the next initData clone the Color group again from the
      // configuration.
      m_infoGroup = null;

      m_loaded = true;
  }

  public void initData(AdministrationPanel panel)
  {
    m_loaded = false;

    initScreeningValues();

    //
    // Clone the information
    //
    if(m_infoGroup == null)
    {
      try
      {
        ConfigurationDocBean configurationDocBeannDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION");

        IDataGroup infoGroup = configurationDocBeannDocBean.GetCurrentInfoForGroup("Color");

        m_infoGroup = DataDocUtils.cloneIDataGroup(infoGroup);
      }
      catch(Exception exc)
      {
        m_infoGroup = null;
      }
    }

    if(m_infoGroup != null)
    {
      //
      // Automatic screening
      //
      try
      {
        IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);

        if(param != null)
        {
          String value = param.getStringValue();

          selectScreeningValue(ctScreeningComboBox,value);

          // Baseline kept only on the first load; later loads reselect the combo but do not move
          // it.
          if(m_AutomaticScreeningCT == null)
            m_AutomaticScreeningCT = new String(value);
        }
      }
      catch(Exception exc){}

      try
      {
        IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);

        if(param != null)
        {
          String value = param.getStringValue();

          selectScreeningValue(lwScreeningComboBox,value);

          if(m_AutomaticScreeningLW == null)
            m_AutomaticScreeningLW = new String(value);
        }
      }
      catch(Exception exc){}
    }

    //
    // Calibration Reminder
    //

    try
    {
      // The reminder settings are read from the administration document's current group on each
      // call, not from a copy held by the panel.
      AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");

      IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("CalibrationReminder");

      if ( infoGroup != null )
      {
        IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
        if(param != null)
        {
          boolean enable = param.getBooleanValue();

          calibReminderSCheckBox.setSelected( enable );

          if(m_EnableCalibrationReminder == null)
            m_EnableCalibrationReminder = new Boolean(enable);
        }

        param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
        if( param != null )
        {
          int value = param.getIntValue();
          // A stored value of 0 or less leaves the spinner where it was (24 at first) while the
          // baseline still records the stored number; with a stored 0, leave would then compare 24
          // against 0 and mark the hours as changed.
          if ( value > 0 )
            calibReminderModel.setValue( new Integer(value) );

          if(m_CalibrationReminderHours == null)
            m_CalibrationReminderHours = new Integer(value);
        }
      }
    }
    catch( Exception exc ) { }

    //
    // Set the calibration reminder hours spinner enability
    //
    calibReminderJSpinner.setEnabled( calibReminderSCheckBox.isSelected() );

    // Reset here because setting the spinner value above fires its change listener, which would
    // otherwise leave m_calibChanged set.
    m_changed = false;
    m_calibChanged = false;

    m_loaded = true;
  }

  public void leave()
  {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION");

    if(m_infoGroup != null)
    {
      //
      // Automatic screening
      //
      try
      {
        IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);

        if(param != null)
        {
          ScreeningInfo selected = (ScreeningInfo)ctScreeningComboBox.getSelectedItem();

          if(selected != null)
          {
            String value = selected.getScreeningMethod();

            param.setValue(value);

            // Example: with baseline A, selecting A marks the parameter not changed; selecting B,
            // or having no baseline at all, marks it changed.
            if((m_AutomaticScreeningCT != null) && (m_AutomaticScreeningCT == null || value.equals(m_AutomaticScreeningCT)))
            {
              administrationDocBean.setParamNotChanged(param);
            }
            else
            {
              administrationDocBean.setParamChanged(param);
            }
          }
        }
      }
      catch(Exception exc) { }

      try
      {
        IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);

        if(param != null)
        {
          ScreeningInfo selected = (ScreeningInfo)lwScreeningComboBox.getSelectedItem();

          if(selected != null)
          {
            String value = selected.getScreeningMethod();

            param.setValue(value);

            if((m_AutomaticScreeningLW != null) && (m_AutomaticScreeningLW == null || value.equals(m_AutomaticScreeningLW)))
            {
              administrationDocBean.setParamNotChanged(param);
            }
            else
            {
              administrationDocBean.setParamChanged(param);
            }
          }
        }
      }
      catch(Exception exc) { }

      if(m_changed)
      {
        // The whole cloned group goes with the request, sent only when the user picked a screening
        // value since initData.
        administrationDocBean.createRequest(".ColorChanged", m_infoGroup, false);
      }
    }

    /*
     * Calibration Reminder
     */

    try
    {
      // Unlike the Color clone, the reminder values are written into the group as
      // GetCurrentInfoForGroup returns it.
      IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("CalibrationReminder");

      if ( infoGroup != null )
      {
        IDataParam param = infoGroup.getIDataParamByName( ENABLE_CALIB_REMINDER_PARAM );
        if(param != null)
        {
          boolean enable = calibReminderSCheckBox.isSelected();

          param.setValue(enable);

          if((m_EnableCalibrationReminder != null) &&
             (m_EnableCalibrationReminder == null || m_EnableCalibrationReminder.booleanValue() == enable) )
            administrationDocBean.setParamNotChanged(param);
          else
            administrationDocBean.setParamChanged(param);
        }

        param = infoGroup.getIDataParamByName( CALIB_REMINDER_HOURS_PARAM );
        if( param != null )
        {
          // The model holds Integer values, so this cast reads the spinner's current hour count.
          int value = ((Integer)calibReminderModel.getValue()).intValue();

          param.setValue(value);

          if((m_CalibrationReminderHours != null) &&
            (m_CalibrationReminderHours == null || m_CalibrationReminderHours.intValue() == value) )
            administrationDocBean.setParamNotChanged(param);
          else
            administrationDocBean.setParamChanged(param);
        }

        // Sent after any reminder click or spinner change since initData, even if the values end
        // up equal to their baselines.
        if(m_calibChanged)
        {
          administrationDocBean.createRequest(".CalibrationReminderChanged", infoGroup, false);
        }
      }
    }
    catch( Exception exc ) { }
  }
}
