/*
 * Lets an administrator view and edit color settings on a fixed-coordinate Swing panel:
 * calibration method, a printer-max percentage, emulation method, automatic LW and CT screenings,
 * and a calibration reminder. The constructor builds and positions the widgets. initData then
 * fills the screening lists and reads the "Color" group from the configuration bean and the
 * "CalibrationReminder" group from the administration bean. It pushes those values into the
 * widgets and records each first-seen value as a baseline. leave writes widget values back into
 * those groups, flags each param as changed or unchanged against its baseline, and sends a change
 * request for each group whose dirty flag is set. The m_loaded flag is cleared while values are
 * pushed in so guarded listeners stay quiet, and clearInfo forgets baselines and the cached group
 * so the next initData reloads.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.sfida80;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.AutoAdjustedCalibration;
import com.obnetia.spire.administration.administrationapp.adminItemPanel.SimpleAdministrationItemPanel;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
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
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.event.ChangeEvent;

public class ColorPanel extends SimpleAdministrationItemPanel implements ActionListener
{
      /**
       * Target and auto-adjusted are exclusive through group, and the advanced button's enabled
       * state follows the auto-adjusted selection whenever a radio button fires or initData loads
       * the method.
       */
      SRadioButton targetSRadioButton = new SRadioButton();
      SRadioButton autoAdjustedSRadioButton = new SRadioButton();
      SButton advancedButton = new SButton();
      ButtonGroup group = new ButtonGroup();


      SLabel emulationsSLabel = new SLabel();
      SHorizontalSeparator emulationsHorizontalSeparator1 = new SHorizontalSeparator();
      SComboBox emulationsComboBox = new SComboBox();

      SLabel automaticScreeningSLabel = new SLabel();
      SHorizontalSeparator automaticScreeningHorizontalSeparator1 = new SHorizontalSeparator();
      SLabel lwScreeningSLabel = new SLabel();
      SComboBox lwScreeningComboBox = new SComboBox();
      SLabel ctScreeningSLabel = new SLabel();
      SComboBox ctScreeningComboBox = new SComboBox();

      SLabel calibrationReminderSLabel = new SLabel();
      SHorizontalSeparator calibrationReminderSeparator1 = new SHorizontalSeparator();
      SCheckBox calibReminderSCheckBox = new SCheckBox();
      SSpinner calibReminderJSpinner = new SSpinner();
      /**
       * Reminder hours start at 24 and are kept between 1 and 120 in steps of 1 by this model;
       * leave reads the hours from this model rather than from the spinner.
       */
      SSpinnerNumberModel calibReminderModel = new SSpinnerNumberModel(new Integer(24), new Integer(1), new Integer(120), new Integer(1));

      /**
       * Param names in the cached color group; EMULATION_METHOD_PATH is a relative path resolved
       * with GetParamByRelPath rather than looked up by name.
       */
      public static final String CALIBRATION_METHOD_PARAM = "CalibrationMethod";
      public static final String PERCENT_PARAM = "PercentOfPrinterMaxSetup";
      public static final String EMULATION_METHOD_PATH = "EmulationMethods\\EmulationMethod";
      public static final String AUTO_SCREENING_CT_PARAM = "AutomaticScreeningCT";
      public static final String AUTO_SCREENING_LW_PARAM = "AutomaticScreeningLW";
      public static final String COLOR_CONVERTING_TABLES_PARAM = "ColorConverionTables";

      /**
       * Param names inside the administration bean's "CalibrationReminder" group.
       */
      public static final String ENABLE_CALIB_REMINDER_PARAM = "EnableCalibrationReminder";
      public static final String CALIB_REMINDER_HOURS_PARAM = "CalibrationReminderHours";

      /**
       * Stored calibration method codes; on load any value other than 1 shows as auto-adjusted,
       * and leave writes back only 1 or 2.
       */
      public static final int CALIBRATION_METHOD_TARGET = 1;
      public static final int CALIBRATION_METHOD_AUTO_ADJUSTED = 2;

      public static final int COLOR_TABLES_CURRENT = 1;
      public static final int COLOR_TABLES_PREV = 2;

      /**
       * Baselines: each holds the value first read by initData and is set only while null, so
       * repeated initData calls keep the original value until clearInfo; leave compares against
       * them to flag params unchanged.
       */
      private Integer m_CalibrationMethod;
      private Integer m_PercentPrinterMaxSetup;
      /**
       * Working percent edited through the advanced dialog; it is 80 until a PERCENT_PARAM value
       * is loaded, and clearInfo restores it to 80.
       */
      private int m_PercentPrinterMaxSetupValue = 80;
      /**
       * Advanced dialog, created on first use and reused until clearInfo drops it.
       */
      private AutoAdjustedCalibration m_dislog;
      private Integer m_EmulationMethod;
      private String m_AutomaticScreeningCT;
      private String m_AutomaticScreeningLW;
      private Integer m_ColorConverionTables;
      private Boolean m_EnableCalibrationReminder;
      private Integer m_CalibrationReminderHours;

      /**
       * m_changed covers the color group and m_calibChanged the reminder group; in leave each
       * decides whether its own group's change request is sent.
       */
      private boolean m_changed = false;
      private boolean m_calibChanged = false;
      /**
       * Color group read once from the configuration bean; while it is non-null initData skips
       * re-reading, so values leave wrote into it are what the next initData shows, until
       * clearInfo.
       */
      IDataGroup m_infoGroup;
      /**
       * False while values are pushed into widgets programmatically; guarded handlers ignore
       * events during that time.
       */
      private boolean m_loaded = true;
      private String CONVERTING_MSG = "";

      /**
       * Exceptions during construction are printed and swallowed, so the panel can come up only
       * partly built.
       */
      public ColorPanel(Dialog parent)
      {
        super(parent, getDisplayStr("Calibration_Method"));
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
        // Cleared during setup so the guarded screening handler registered below ignores any
        // events fired while widgets are configured.
        m_loaded = false;
        CONVERTING_MSG = getDisplayStr("Color_conversion_MEG");
        targetSRadioButton.setText(getDisplayStr("Target"));
        targetSRadioButton.setBounds(new Rectangle(16, 48, 200, 20));
        targetSRadioButton.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
            // Either radio button marks the color group dirty and enables the advanced button only
            // while auto-adjusted is chosen.
            m_changed = true;
            advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
            }
          });
        autoAdjustedSRadioButton.setText(getDisplayStr("Auto_Adjusted"));
        autoAdjustedSRadioButton.setBounds(new Rectangle(16, 74, 200, 20));
        autoAdjustedSRadioButton.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              m_changed = true;
              advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
            }
          });
        // Auto-adjusted is the default until initData reads CALIBRATION_METHOD_PARAM.
        autoAdjustedSRadioButton.setSelected(true);
        advancedButton.setText(getDisplayStr("Advanced_"));
        advancedButton.setBounds(new Rectangle(220, 74, 85, 20));
        advancedButton.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              advancesButton_actionPerformed(e);
            }
          });

        group.add(targetSRadioButton);
        group.add(autoAdjustedSRadioButton);

        emulationsSLabel.setText(getDisplayStr("Emulations"));
        emulationsSLabel.setBounds(new Rectangle(0, 110, 100, 20));
        emulationsHorizontalSeparator1.setBounds(new Rectangle(20, 120, 20, 2));
        // initTitle, inherited, fits the separator to its heading label; resize repeats these
        // calls.
        initTitle(emulationsSLabel, this.emulationsHorizontalSeparator1);

        emulationsComboBox.setBounds(new Rectangle(16, 138, 100, 20));
        // The combo index itself is the stored emulation value (0 for device link, 1 for CSA),
        // because initData and leave copy the int param straight to and from the selected index.
        emulationsComboBox.addItem(getDisplayStr("Device_Link"));
        emulationsComboBox.addItem(getDisplayStr("CSA"));
        emulationsComboBox.setSelectedIndex(0);
        // The panel's own actionPerformed marks the color group dirty without checking m_loaded,
        // so initData resets m_changed at its end to discard selections it made itself.
        emulationsComboBox.addActionListener(this);
        

        automaticScreeningSLabel.setText(getDisplayStr("Automatic_Screening"));
        automaticScreeningSLabel.setBounds(new Rectangle(0, 174, 150, 20));
        automaticScreeningHorizontalSeparator1.setBounds(new Rectangle(20, 184, 20, 2));
        initTitle(automaticScreeningSLabel, this.automaticScreeningHorizontalSeparator1);
        
        lwScreeningSLabel.setText(getDisplayStr("LW_"));
        lwScreeningSLabel.setBounds(new Rectangle(16, 202, 40, 20));
        lwScreeningComboBox.setBounds(new Rectangle(70, 202, 100, 20));
        // Both screening combos share one handler that marks the color group dirty and warns the
        // user, but only once m_loaded is true.
        lwScreeningComboBox.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              autoScreening_actionPerformed(e);
            }
          });
        
        ctScreeningSLabel.setText(getDisplayStr("CT_"));
        ctScreeningSLabel.setBounds(new Rectangle(16, 228, 40, 20));
        ctScreeningComboBox.setBounds(new Rectangle(70, 228, 100, 20));
        ctScreeningComboBox.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              autoScreening_actionPerformed(e);
            }
          });
        
        calibrationReminderSLabel.setText(getDisplayStr("Calibration_Reminder"));
        calibrationReminderSLabel.setBounds(new Rectangle(0, 264, 200, 20));
        calibrationReminderSeparator1.setBounds(new Rectangle(20, 274, 20, 2));
        initTitle(calibrationReminderSLabel, this.calibrationReminderSeparator1);
        
        calibReminderSCheckBox.setBounds(new Rectangle(16, 298, 350, 20));
        calibReminderSCheckBox.setText(getDisplayStr("Set_calibration_reminder"));
        // The checkbox marks the reminder group dirty and enables the hours spinner only while
        // checked.
        calibReminderSCheckBox.addActionListener(new java.awt.event.ActionListener()
          {
            public void actionPerformed(ActionEvent e)
            {
              m_calibChanged = true;
              calibReminderJSpinner.setEnabled(calibReminderSCheckBox.isSelected());
            }
          });
        calibReminderJSpinner.setModel(calibReminderModel);
        calibReminderJSpinner.setBounds(new Rectangle(370, 298, 60, 20));
        // Any spinner value change, including one initData makes through the model, sets
        // m_calibChanged; initData clears the flag afterwards.
        calibReminderJSpinner.addChangeListener(new javax.swing.event.ChangeListener()
          {
            public void stateChanged(ChangeEvent e)
            {
               m_calibChanged = true;
            }
          });
      
      
        m_loaded = true;
      }
      /**
       * Re-applies initTitle to the inherited title and each section heading so separators follow
       * the new size.
       */
      protected void resize()
      {
        initTitle(titleSLabel, this.bHorizontalSeparator1);
        initTitle(emulationsSLabel, this.emulationsHorizontalSeparator1);
        initTitle(automaticScreeningSLabel, this.automaticScreeningHorizontalSeparator1);
        initTitle(calibrationReminderSLabel, this.calibrationReminderSeparator1);
      }
      /**
       * Listener for the emulation combo; unlike the screening handler it does not consult
       * m_loaded.
       */
      public void actionPerformed(ActionEvent e)
      {
       m_changed = true;
      }

      /**
       * Seeds the dialog with the working percent, shows it, and reads the value back after show
       * returns; only a differing value marks the group dirty. For example, with a working value
       * of 80, a dialog result of 85 stores 85 and sets m_changed, while a result of 80 changes
       * nothing.
       */
      void advancesButton_actionPerformed(ActionEvent e)
      {
        if (m_dislog == null)
          m_dislog = new AutoAdjustedCalibration(m_parent, this.m_resourceBundle);
        m_dislog.setValue(m_PercentPrinterMaxSetupValue);
        m_dislog.show();
        int percValue = m_dislog.getValue();

        if (this.m_PercentPrinterMaxSetupValue != percValue)
        {
          this.m_PercentPrinterMaxSetupValue = percValue;
          this.m_changed = true;
        }
      }

      /**
       * Marks the color group dirty only outside loading.
       */
      void colorConversionTablesComboBox_actionPerformed(ActionEvent e)
      {
        if (m_loaded)
        {
          m_changed = true;
        }
      }
      
      /**
       * Ignored during loading; otherwise each user change of either screening list marks the
       * color group dirty and shows a warning dialog.
       */
      void autoScreening_actionPerformed(ActionEvent e)
      {
        if (m_loaded)
        {
          m_changed = true;
          SOptionPane.showMessageDialog(m_parent, getDisplayStr("auto_screening_msg"), getDisplayStr("Automatic_Screening"), SOptionPane.WARNING_MESSAGE);
        }
      }

      /**
       * Null layout: every component sits at the absolute bounds set in initGui, and resize only
       * re-fits the title separators.
       */
      private void jbInit() throws Exception
      {
        this.setLayout(null);

    this.add(targetSRadioButton, null);
    this.add(autoAdjustedSRadioButton, null);
    this.add(advancedButton, null);

    this.add(emulationsSLabel, null);
    this.add(emulationsHorizontalSeparator1, null);
    this.add(emulationsComboBox, null);
    
    this.add(automaticScreeningSLabel, null);
    this.add(automaticScreeningHorizontalSeparator1, null);
    this.add(lwScreeningSLabel, null);
    this.add(lwScreeningComboBox, null);
    this.add(ctScreeningSLabel, null);
    this.add(ctScreeningComboBox, null);
    
    this.add(calibrationReminderSLabel, null);
    this.add(calibrationReminderSeparator1, null);
    this.add(calibReminderSCheckBox, null);
    this.add(calibReminderJSpinner, null);
    
    
    
      }
      
      /**
       * Gives each interactive control a name from AdministrationIDsDefs so it can be found by
       * name.
       */
      private void setTestabilityIDs()
      {
          targetSRadioButton.setName(AdministrationIDsDefs.targetRadioButton.getID());
          autoAdjustedSRadioButton.setName(AdministrationIDsDefs.autoAdjustedRadioButton.getID());
          advancedButton.setName(AdministrationIDsDefs.advancedButton.getID());
          emulationsComboBox.setName(AdministrationIDsDefs.emulationsComboBox.getID());
          lwScreeningComboBox.setName(AdministrationIDsDefs.lwScreeningComboBox.getID());
          ctScreeningComboBox.setName(AdministrationIDsDefs.ctScreeningComboBox.getID());
          calibReminderSCheckBox.setName(AdministrationIDsDefs.calibReminderCheckBox.getID());
          calibReminderJSpinner.setName(AdministrationIDsDefs.calibReminderSpinner.getID());
      }
      
      /**
       * Fills both screening lists from the "Screenings" optional values, skipping entries whose
       * screening method is "Auto", and puts the same ScreeningInfo objects into both lists; any
       * exception keeps whatever was added so far.
       */
      private void initScreeningValues()
      {
        try
        {
          // LW list emptiness stands for both lists, since this is the only place either is filled
          // and both get the same items, so filling happens on the first call only.
          if (lwScreeningComboBox.getItemCount() == 0)
          {
            ResourcesParser resourcesParser = ResourcesParser.getInstance();
            ValueList valueList = resourcesParser.getOptionalValues("Screenings");
          
            if (valueList != null)
            {
              // Rewinding restarts iteration so nextValue walks from the first entry until it
              // returns null.
              valueList.rewind();
              ScreeningInfo value = (ScreeningInfo)valueList.nextValue();
            
              while (value != null)
              {
                if (!"Auto".equals(value.getScreeningMethod()))
                {
                  lwScreeningComboBox.addItem(value);
                  ctScreeningComboBox.addItem(value);
                }
                value = (ScreeningInfo)valueList.nextValue();
              }
            }
          }
          
          
        }
        catch (Exception e)
        {
        }
      }
      
      /**
       * Selects the first item whose screening method equals value; a null value, an empty list or
       * no match leaves the current selection unchanged. Every item is cast to ScreeningInfo, so
       * the list must hold only those.
       */
      private void selectScreeningValue(SComboBox list, String value)
      {
        try
        {
          if (list.getItemCount() > 0 && value != null)
          {
          
            for (int i = 0; i < list.getItemCount(); i++)
            {
              ScreeningInfo valueInfo = (ScreeningInfo) list.getItemAt(i);
              if (value.equals(valueInfo.getScreeningMethod()))
              {
                list.setSelectedIndex(i);
                break;
              }
            }
          }
        }
        catch (Exception e)
        {
        }
      
      }

      /**
       * Forgets baselines, the cached color group, the dialog and dirty flags so the next initData
       * re-reads everything from the doc beans and takes fresh baselines.
       */
      public void clearInfo()
      {
        m_loaded = false;
    
        m_CalibrationMethod = null;
        m_PercentPrinterMaxSetup = null;
        m_PercentPrinterMaxSetupValue = 80;

        m_dislog = null;
    
        m_EmulationMethod = null;
        m_AutomaticScreeningCT = null;
        m_AutomaticScreeningLW = null;

        m_ColorConverionTables = null;
    
        m_EnableCalibrationReminder = null;
        m_CalibrationReminderHours = null;

        m_changed = false;
        m_calibChanged = false;
        m_infoGroup = null;
        m_loaded = true;
      }

      /**
       * Each param is read in its own try block, so one failing param does not stop the rest; a
       * missing param leaves its widget and baseline as they were.
       */
      public void initData(AdministrationPanel parent)
      {
        // Cleared before the screening lists are filled and values selected so guarded handlers
        // stay silent.
        m_loaded = false;
        initScreeningValues();
        if (m_infoGroup == null)
        {
          try
          {
            ConfigurationDocBean docBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
            IDataGroup group = docBean.GetCurrentInfoForGroup("Color");

            // The group returned by cloneIDataGroup is what leave later edits; if fetching or
            // cloning throws, the color section is skipped here and in leave.
            m_infoGroup = DataDocUtils.cloneIDataGroup(group);
          }
          catch (Exception e)
          {
            m_infoGroup = null;
          }
        }
      
        if (m_infoGroup != null)
        {
          //Calibration method
          try
          {
            IDataParam param = m_infoGroup.getIDataParamByName(CALIBRATION_METHOD_PARAM);
  
            if (param != null)
            {
              int value = param.getIntValue();
              // Only 1 selects target. For example, a stored 3 shows auto-adjusted, leave then
              // writes 2, and that differs from the baseline 3, so the param is flagged changed.
              if (value == CALIBRATION_METHOD_TARGET)
                targetSRadioButton.setSelected(true);
              else
                autoAdjustedSRadioButton.setSelected(true);
            
              if (m_CalibrationMethod == null)
                m_CalibrationMethod = new Integer(value);
              advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
            }
          }
          catch (Exception e)
          {
          }
          try
          {
          
            IDataParam param = m_infoGroup.getIDataParamByName(PERCENT_PARAM);
  
            if (param != null)
            {
              // This loaded value is what the advanced dialog opens with.
              m_PercentPrinterMaxSetupValue = param.getIntValue();
              if (m_PercentPrinterMaxSetup == null)
                m_PercentPrinterMaxSetup = new Integer(m_PercentPrinterMaxSetupValue);
            }
          }
          catch (Exception e)
          {
          }
          try
          {
          
          
            //Emulation method
            IDataParam param = m_infoGroup.GetParamByRelPath(EMULATION_METHOD_PATH);
  
            if (param != null)
            {
              int value = param.getIntValue();
              // The stored int is used directly as the combo index; if setSelectedIndex throws,
              // the catch skips recording the baseline for this param.
              emulationsComboBox.setSelectedIndex(value);
              if (m_EmulationMethod == null)
                m_EmulationMethod = new Integer(value);
            }
          }
          catch (Exception e)
          {
          }
          try
          {
          
          
            //auto screening CT
            IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);
  
            if (param != null)
            {
              String value = param.getStringValue();
              // If no list item matches the stored method, the combo keeps its previous selection,
              // yet the baseline still records the stored string.
              selectScreeningValue(ctScreeningComboBox, value);
            
              if (m_AutomaticScreeningCT == null)
                m_AutomaticScreeningCT = new String(value);
            }
          }
          catch (Exception e)
          {
          }
          try
          {
          
          
            //auto screening LW
            IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);
  
            if (param != null)
            {
              String value = param.getStringValue();
              selectScreeningValue(lwScreeningComboBox, value);
            
              if (m_AutomaticScreeningLW == null)
                m_AutomaticScreeningLW = new String(value);
            
            }
          }
          catch (Exception e)
          {
          }

        }
        //Calibration reminder
        try
        {
          // Reminder settings are fetched from the administration bean on every call rather than
          // cached like the color group.
          AdministrationDocBean docBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
          IDataGroup infoGroup = docBean.GetCurrentInfoForGroup("CalibrationReminder");
        
          if (infoGroup != null)
          {
          
            IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
          
            if (param != null)
            {
              boolean enable = param.getBooleanValue();
              calibReminderSCheckBox.setSelected(enable);
            
              if (m_EnableCalibrationReminder == null)
                m_EnableCalibrationReminder = new Boolean(enable);
            }
          
            param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
          
            if (param != null)
            {
              int value = param.getIntValue();
              // Hours of zero or less leave the spinner as it was but still become the baseline.
              // For example, a stored 0 keeps the spinner at 24, and leave then writes 24, which
              // differs from 0, so the param is flagged changed.
              if (value > 0)
                calibReminderModel.setValue(new Integer(value));
            
              if (m_CalibrationReminderHours == null)
                m_CalibrationReminderHours = new Integer(value);
            }
          }
        }
        catch (Exception e)
        {
        }
        // Brings the spinner's enabled state into line with the checkbox state just loaded.
        calibReminderJSpinner.setEnabled(calibReminderSCheckBox.isSelected());
        // Discards dirty flags raised by programmatic selection during loading, since the
        // emulation combo and spinner listeners don't check m_loaded, so only later user edits
        // count.
        m_changed = false;
      
        m_calibChanged = false;
      
        m_loaded = true;
      
      }

      /**
       * Writes widget values into both groups and flags each param through the administration
       * bean: unchanged only when a baseline exists and equals the new value, changed otherwise,
       * including when no baseline was recorded. Dirty flags are not cleared here.
       */
      public void leave()
      {
      
        AdministrationDocBean docBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
      
        // With no cached color group, because initData never ran or its fetch failed, only the
        // reminder settings are written.
        if (m_infoGroup != null)
        {
          //Calibration method
          try
          {
            IDataParam param = m_infoGroup.getIDataParamByName(CALIBRATION_METHOD_PARAM);
  
            if (param != null)
            {
              int value = CALIBRATION_METHOD_TARGET;
              if (autoAdjustedSRadioButton.isSelected())
                value = CALIBRATION_METHOD_AUTO_ADJUSTED;
              
              param.setValue(value);
  
            
              // For example, a baseline of 1 with target selected writes 1 and flags it unchanged,
              // while a null baseline flags it changed whatever the value.
              if (m_CalibrationMethod != null && (m_CalibrationMethod == null || m_CalibrationMethod.intValue() == value))
                docBean.setParamNotChanged(param);
              else
                docBean.setParamChanged(param);
            }
          }
          catch (Exception e)
          {
          }
      
          try
          {
            IDataParam param = m_infoGroup.getIDataParamByName(PERCENT_PARAM);
  
            if (param != null)
            {
              // Written as a float although initData reads it with getIntValue.
              param.setValue((float) m_PercentPrinterMaxSetupValue);
              if (m_PercentPrinterMaxSetup != null && (m_PercentPrinterMaxSetup == null || m_PercentPrinterMaxSetup.intValue() == m_PercentPrinterMaxSetupValue))
                docBean.setParamNotChanged(param);
              else
                docBean.setParamChanged(param);
            }
          }
          catch (Exception e)
          {
          }
      
          try
          {
          
            //Emulation method
            IDataParam param = m_infoGroup.GetParamByRelPath(EMULATION_METHOD_PATH);
  
            if (param != null)
            {
              int value = emulationsComboBox.getSelectedIndex();
              param.setValue(value);
              if (m_EmulationMethod != null && (m_EmulationMethod == null || m_EmulationMethod.intValue() == value))
                docBean.setParamNotChanged(param);
              else
                docBean.setParamChanged(param);
            }
          }
          catch (Exception e)
          {
          }
          try
          {
          
          
            //auto screening CT
            IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);
  
            if (param != null)
            {
              ScreeningInfo selected = (ScreeningInfo) ctScreeningComboBox.getSelectedItem();
              // With no selection in the list, this param is neither written nor flagged.
              if (selected != null)
              {
                String value = selected.getScreeningMethod();
              
                param.setValue(value);
                if (m_AutomaticScreeningCT != null && (m_AutomaticScreeningCT == null || value.equals(m_AutomaticScreeningCT)))
                  docBean.setParamNotChanged(param);
                else
                  docBean.setParamChanged(param);
              }
            }
          }
          catch (Exception e)
          {
          }
          try
          {
          
            //auto screening LW
            IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);
  
            if (param != null)
            {
              ScreeningInfo selected = (ScreeningInfo) lwScreeningComboBox.getSelectedItem();
              if (selected != null)
              {
                String value = selected.getScreeningMethod();
              
                param.setValue(value);
                if (m_AutomaticScreeningLW != null && (m_AutomaticScreeningLW == null || value.equals(m_AutomaticScreeningLW)))
                  docBean.setParamNotChanged(param);
                else
                  docBean.setParamChanged(param);
              }
              
            }
          }
          catch (Exception e)
          {
          }
      
          // The whole cached color group goes out in one request whenever any color control was
          // changed by the user, regardless of which params were flagged.
          if (m_changed)
          {
            docBean.createRequest(".ColorChanged",m_infoGroup,false);
          }
      
      
        }
        //calibration reminder
        
        try
        {
          // The reminder group is fetched again from the bean and written in place; its request is
          // sent only when m_calibChanged is set.
          IDataGroup infoGroup = docBean.GetCurrentInfoForGroup("CalibrationReminder");
          
          if (infoGroup != null)
          {
            IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
            if (param != null)
            {
              boolean enable = calibReminderSCheckBox.isSelected();
              param.setValue(enable);
              
              if (m_EnableCalibrationReminder != null && (m_EnableCalibrationReminder == null || m_EnableCalibrationReminder.booleanValue() == enable))
                docBean.setParamNotChanged(param);
              else
                docBean.setParamChanged(param);
            }
            
            param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
            if (param != null)
            {
              // Hours come from the model, so they are written even while the reminder is disabled
              // and the spinner greyed out.
              int value = ((Integer)calibReminderModel.getValue()).intValue();
              param.setValue(value);
              
              if (m_CalibrationReminderHours != null && (m_CalibrationReminderHours == null || m_CalibrationReminderHours.intValue() == value))
                docBean.setParamNotChanged(param);
              else
                docBean.setParamChanged(param);
              
            }
            
            if (m_calibChanged)
            {
              docBean.createRequest(".CalibrationReminderChanged",infoGroup,false);
            }
            
          }
        }
        
        catch (Exception e)
        {
        }
        
      
      
      }


    

}
