/*
 * Builds the colour settings page of an administration dialog and moves its values between the
 * controls and two data documents. The page covers the calibration method (with a percentage
 * edited in an advanced dialog), emulation, LW and CT automatic screening, colour conversion
 * tables, and a calibration reminder with an hours spinner. initData loads the "Color" group from
 * the configuration bean once, fills the controls from it, and records the first value seen for
 * each parameter as a baseline. leave writes the control values back and marks each parameter
 * changed or not against its baseline, then sends a request when the matching dirty flag is set.
 * m_loaded mutes listener side effects while controls are filled by code, and clearInfo drops the
 * baselines and group so the next initData starts over.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.administration.administrationapp.AutoAdjustedCalibration;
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
import javax.swing.event.ChangeListener;

/**
 * ColorPanel class - represents Color panel into the administration
 * dialog.
 */
public class ColorPanel extends SimpleAdministrationItemPanel implements ActionListener
{
    /**
     * Target and auto-adjusted are the two calibration methods; the advanced button is enabled
     * only while auto-adjusted is selected, and the button group below makes the pair exclusive.
     */
    SRadioButton targetSRadioButton = new SRadioButton();
    SRadioButton autoAdjustedSRadioButton = new SRadioButton();
    SButton advancedButton = new SButton();
    ButtonGroup group = new ButtonGroup();

    SLabel emulationsSLabel = new SLabel();
    SHorizontalSeparator emulationsHorizontalSeparator1 = new SHorizontalSeparator();
    SComboBox emulationsComboBox = new SComboBox();
    SLabel automaticScreeningSLabel = new SLabel();
    SHorizontalSeparator  automaticScreeningHorizontalSeparator1 = new SHorizontalSeparator();
    SLabel lwScreeningSLabel = new SLabel();
    SComboBox lwScreeningComboBox = new SComboBox();
    SLabel ctScreeningSLabel = new SLabel();
    SComboBox ctScreeningComboBox = new SComboBox();
    SLabel colorConversionSLabel = new SLabel();
    SHorizontalSeparator  colorConversionSeparator1 = new SHorizontalSeparator();
    SComboBox colorConversionTablesComboBox = new SComboBox();
    SLabel calibrationReminderSLabel = new SLabel();
    SHorizontalSeparator  calibrationReminderSeparator1 = new SHorizontalSeparator();
    SCheckBox calibReminderSCheckBox = new SCheckBox();
    SSpinner calibReminderJSpinner = new SSpinner();
    /**
     * Reminder hours model: starts at 24 and steps by 1 between 1 and 120; initData replaces the
     * start value only when the stored hours are above zero.
     */
    SSpinnerNumberModel calibReminderModel =
        new SSpinnerNumberModel(new Integer(24), new Integer(1), new Integer(120), new Integer(1));
    
    /**
     * Parameter names used in leave; the emulation entry is a relative path, not a direct name, so
     * it is resolved with GetParamByRelPath.
     */
    public static final String CALIBRATION_METHOD_PARAM = "CalibrationMethod"; //$NON-NLS-1$
    public static final String PERCENT_PARAM = "PercentOfPrinterMaxSetup"; //$NON-NLS-1$
    public static final String EMULATION_METHOD_PATH = "EmulationMethods\\EmulationMethod"; //$NON-NLS-1$

    public static final String AUTO_SCREENING_CT_PARAM = "AutomaticScreeningCT"; //$NON-NLS-1$
    public static final String AUTO_SCREENING_LW_PARAM = "AutomaticScreeningLW"; //$NON-NLS-1$
    public static final String COLOR_CONVERTING_TABLES_PARAM = "ColorConverionTables"; //$NON-NLS-1$
    public static final String ENABLE_CALIB_REMINDER_PARAM = "EnableCalibrationReminder"; //$NON-NLS-1$
    public static final String CALIB_REMINDER_HOURS_PARAM = "CalibrationReminderHours"; //$NON-NLS-1$
    
    /**
     * Codes as stored in the documents; a table code minus one gives the conversion combo index,
     * so code 1 is index 0 and code 2 is index 1.
     */
    public static final int CALIBRATION_METHOD_TARGET = 1;
    public static final int CALIBRATION_METHOD_AUTO_ADJUSTED = 2;
    public static final int COLOR_TABLES_CURRENT = 1;
    public static final int COLOR_TABLES_PREV = 2;
    /**
     * The boxed fields down to m_CalibrationReminderHours are baselines: each is set only while
     * null, so repeated initData calls keep the first value read until clearInfo, and leave
     * compares the current control value against it.
     */
    private Integer m_CalibrationMethod;
    private Integer m_PercentPrinterMaxSetup;
    /**
     * Working percentage edited through the advanced dialog, kept apart from its baseline
     * m_PercentPrinterMaxSetup; 80 is used until the document supplies a value.
     */
    private int m_PercentPrinterMaxSetupValue = 80;
    /**
     * Advanced dialog, created on first use and reused afterwards; clearInfo drops it so a fresh
     * one is built next time.
     */
    private AutoAdjustedCalibration m_dislog;
    private Integer m_EmulationMethod;
    private String m_AutomaticScreeningCT;
    private String m_AutomaticScreeningLW;
    private Integer m_ColorConverionTables;
    private Boolean m_EnableCalibrationReminder;
    private Integer m_CalibrationReminderHours;
    
    /**
     * m_changed drives the ".ColorChanged" request in leave and m_calibChanged drives the
     * ".CalibrationReminderChanged" request; initData resets both after loading.
     */
    private boolean m_changed = false;
    private boolean m_calibChanged = false;
    /**
     * Color group obtained through DataDocUtils.cloneIDataGroup and fetched only while null; leave
     * writes control values into it, so returning to the page shows the edited values while the
     * baselines still hold those first read.
     */
    IDataGroup      m_infoGroup;
	/**
	 * to prevent setting of some params,
	 * that was caused by initialization
	 * and not by user actions
	 */
	private boolean m_loaded = true;
	
    private String CONVERTING_MSG = ""; //$NON-NLS-1$
    
    /**
     * The order matters: jbInit adds the controls to a null layout, setTestabilityIDs names them,
     * and initGui sets text, bounds and listeners; any exception is only printed, leaving the page
     * partly built.
     */
    public ColorPanel(Dialog parent)
    {
        super(parent, getDisplayStr("Calibration_Method")); //$NON-NLS-1$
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
    	// Held false while the controls are set up so that combo events fired by setSelectedIndex
    	// here are ignored by the listeners that check it.
    	m_loaded = false;
    	CONVERTING_MSG = getDisplayStr("Color_conversion_MEG"); //$NON-NLS-1$
    	
        targetSRadioButton.setText(getDisplayStr("Target")); //$NON-NLS-1$
        targetSRadioButton.setBounds(new Rectangle(16, 48, 200, 20));
        targetSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The radio listeners set m_changed without checking m_loaded; events fired during
                // initData are discarded because that method resets m_changed at the end.
                m_changed = true;
                advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
            }
        }
        );
        autoAdjustedSRadioButton.setText(getDisplayStr("Auto_Adjusted")); //$NON-NLS-1$
        autoAdjustedSRadioButton.setBounds(new Rectangle(16, 74, 200, 20));
        autoAdjustedSRadioButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                m_changed = true;
                advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
            }
        }
        );
        // Auto-adjusted is the default until initData reads a stored method, which keeps the
        // advanced button usable on a page with no data.
        autoAdjustedSRadioButton.setSelected(true);
        advancedButton.setText(getDisplayStr("Advanced_")); //$NON-NLS-1$
        advancedButton.setBounds(new Rectangle(220, 74, 85, 20));
        advancedButton.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                advancesButton_actionPerformed(e);
            }
        }
        );

        group.add(targetSRadioButton);
        group.add(autoAdjustedSRadioButton);

        emulationsSLabel.setText(getDisplayStr("Emulations")); //$NON-NLS-1$
        emulationsSLabel.setBounds(new Rectangle(0, 110, 100, 20));
        emulationsHorizontalSeparator1.setBounds(new Rectangle(20, 120, 20, 2));
        initTitle(emulationsSLabel, emulationsHorizontalSeparator1);
        emulationsComboBox.setBounds(new Rectangle(16, 138, 100, 20));
        // leave stores the selected index itself as the emulation value, so this item order
        // defines the stored codes: 0 for the first item, 1 for the second.
        emulationsComboBox.addItem(getDisplayStr("Device_Link")); //$NON-NLS-1$
        emulationsComboBox.addItem(getDisplayStr("CSA")); //$NON-NLS-1$
        emulationsComboBox.setSelectedIndex(0);
        // The panel itself is the listener; its actionPerformed marks the page changed on every
        // event, whether or not m_loaded is set.
        emulationsComboBox.addActionListener(this);

        automaticScreeningSLabel.setText(getDisplayStr("Automatic_Screening")); //$NON-NLS-1$
        automaticScreeningSLabel.setBounds(new Rectangle(0, 174, 150, 20));
        automaticScreeningHorizontalSeparator1.setBounds(new Rectangle(20, 184, 20, 2));
        initTitle(automaticScreeningSLabel, automaticScreeningHorizontalSeparator1);
        lwScreeningSLabel.setText(getDisplayStr("LW_")); //$NON-NLS-1$
        lwScreeningSLabel.setBounds(new Rectangle(16, 202, 40, 20));
        lwScreeningComboBox.setBounds(new Rectangle(70, 202, 100, 20));
        lwScreeningComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                autoScreening_actionPerformed(e);
            }
        }
        );
        ctScreeningSLabel.setText(getDisplayStr("CT_")); //$NON-NLS-1$
        ctScreeningSLabel.setBounds(new Rectangle(16, 228, 40, 20));
        ctScreeningComboBox.setBounds(new Rectangle(70, 228, 100, 20));
        ctScreeningComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                autoScreening_actionPerformed(e);
            }
        }
        );
        colorConversionSLabel.setText(getDisplayStr("Color_conversion")); //$NON-NLS-1$
        colorConversionSLabel.setBounds(new Rectangle(0, 264, 200, 20));
        colorConversionSeparator1.setBounds(new Rectangle(20, 274, 20, 2));
        initTitle(colorConversionSLabel, colorConversionSeparator1);
        colorConversionTablesComboBox.setBounds(new Rectangle(16, 292, 250, 20));
        colorConversionTablesComboBox.addItem(getDisplayStr("Current_conversion")); //$NON-NLS-1$
        colorConversionTablesComboBox.addItem(getDisplayStr("Previous_conversion")); //$NON-NLS-1$
        // The initial selection is made before the listener below is attached, so it cannot mark
        // the page changed.
        colorConversionTablesComboBox.setSelectedIndex(COLOR_TABLES_CURRENT - 1);
        colorConversionTablesComboBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                colorConversionTablesComboBox_actionPerformed(e);
            }
        }
        );
        calibrationReminderSLabel.setText(getDisplayStr("Calibration_Reminder")); //$NON-NLS-1$
        calibrationReminderSLabel.setBounds(new Rectangle(0, 328, 200, 20));
        calibrationReminderSeparator1.setBounds(new Rectangle(20, 338, 20, 2));
        initTitle(calibrationReminderSLabel, calibrationReminderSeparator1);

        calibReminderSCheckBox.setBounds(new Rectangle(16, 356, 350, 20));
        calibReminderSCheckBox.setText(getDisplayStr("Set_calibration_reminder")); //$NON-NLS-1$
        calibReminderSCheckBox.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
            	// The reminder controls set their own flag so that only the reminder request is
            	// sent when only they change.
            	m_calibChanged = true;
                calibReminderJSpinner.setEnabled(calibReminderSCheckBox.isSelected());
            }
        }
        );
        calibReminderJSpinner.setModel(calibReminderModel);
        calibReminderJSpinner.setBounds(new Rectangle(370, 356, 60, 20));
        calibReminderJSpinner.addChangeListener(new javax.swing.event.ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
            	m_calibChanged = true;
            }
        }
        );
		m_loaded = true;
    }

    
	/**
	 * Re-runs initTitle for the inherited title pair and each section heading pair, so every label
	 * and separator is laid out again when the page is resized.
	 */
	@Override
	protected void resize()
	{
		initTitle(titleSLabel, bHorizontalSeparator1);
		
    	initTitle(emulationsSLabel, emulationsHorizontalSeparator1);
    	initTitle(automaticScreeningSLabel, automaticScreeningHorizontalSeparator1);
    	initTitle(colorConversionSLabel, colorConversionSeparator1);
    	initTitle(calibrationReminderSLabel, calibrationReminderSeparator1);
	}
    
    /**
     * Handles the emulation combo; any action, including one fired by code, flags the colour group
     * for a request.
     */
    public void actionPerformed(ActionEvent e)
    {
       m_changed = true;
    }

    void advancesButton_actionPerformed(ActionEvent e)
    {
		// Created lazily on the first click and kept, so later clicks reuse the same dialog.
		if(m_dislog == null)
		{
			m_dislog = new AutoAdjustedCalibration(m_parent, m_resourceBundle);
		}
		// The dialog is seeded with the working value and read back after show returns.
		m_dislog.setValue(m_PercentPrinterMaxSetupValue);
		m_dislog.show();  // modal
		int percValue = m_dislog.getValue();
		// Only a real change dirties the page: 80 in and 90 out sets m_changed and stores 90,
		// while 80 out leaves everything as it was.
		if(m_PercentPrinterMaxSetupValue != percValue)
		{
			m_PercentPrinterMaxSetupValue = percValue;
			// set auto changed
			m_changed = true;
		}
    }

    void colorConversionTablesComboBox_actionPerformed(ActionEvent e)
    {
    	//ignore initilaization action
    	if(m_loaded)
    	{
    		m_changed = true;
    	}
    }
    
    void autoScreening_actionPerformed(ActionEvent e)
    {
    	//ignore initilaization action
    	if(m_loaded)
    	{
    		m_changed = true;
    		// Warns on every user change of either screening combo, not just the first one.
    		SOptionPane.showMessageDialog(m_parent, getDisplayStr("auto_screening_msg"),
    				getDisplayStr("Automatic_Screening"), SOptionPane.WARNING_MESSAGE);
    	}
    }
    
    private void jbInit() throws Exception
    {
        // With a null layout each control relies on the explicit bounds set in initGui.
        setLayout(null);
        add(targetSRadioButton, null);
        add(autoAdjustedSRadioButton, null);
        add(advancedButton, null);
        add(emulationsSLabel, null);
        add(emulationsHorizontalSeparator1, null);
        add(emulationsComboBox, null);
        add(automaticScreeningSLabel, null);
        add(automaticScreeningHorizontalSeparator1, null);
        add(lwScreeningSLabel, null);
        add(lwScreeningComboBox, null);
        add(ctScreeningSLabel, null);
        add(ctScreeningComboBox, null);
        add(colorConversionSLabel, null);
        add(colorConversionSeparator1, null);
        add(colorConversionTablesComboBox,null);
        add(calibrationReminderSLabel, null);
        add(calibrationReminderSeparator1, null);
        add(calibReminderSCheckBox, null);
        add(calibReminderJSpinner, null);
    }

    private void setTestabilityIDs()
    {
    	// Gives each interactive control a component name taken from AdministrationIDsDefs, so it
    	// can be found by name.
    	targetSRadioButton.setName(AdministrationIDsDefs.targetRadioButton.getID());
    	autoAdjustedSRadioButton.setName(AdministrationIDsDefs.autoAdjustedRadioButton.getID());
    	advancedButton.setName(AdministrationIDsDefs.advancedButton.getID());
    	emulationsComboBox.setName(AdministrationIDsDefs.emulationsComboBox.getID());
    	lwScreeningComboBox.setName(AdministrationIDsDefs.lwScreeningComboBox.getID());
    	ctScreeningComboBox.setName(AdministrationIDsDefs.ctScreeningComboBox.getID());
    	colorConversionTablesComboBox.setName(AdministrationIDsDefs.colorConversionTablesComboBox.getID());
    	calibReminderSCheckBox.setName(AdministrationIDsDefs.calibReminderCheckBox.getID());
    	calibReminderJSpinner.setName(AdministrationIDsDefs.calibReminderSpinner.getID());
    }
    
    /**
     * init screening's combo
     */
    private void initScreeningValues()
    {
        try
        {
            // Fills both screening combos only once, using the LW combo's item count as the
            // marker; both combos receive the same ScreeningInfo objects.
            if(lwScreeningComboBox.getItemCount() == 0)
            {
                ResourcesParser resourcesParser = ResourcesParser.getInstance();
                ValueList valueList = resourcesParser.getOptionalValues("Screenings"); //$NON-NLS-1$
                if(valueList != null)
                {
                	ScreeningInfo value;
                    // The list is rewound before walking it, since nextValue moves forward and
                    // returns null at the end.
                    valueList.rewind();
                    value = (ScreeningInfo) valueList.nextValue();
                    while(value != null)
                    {
                    	// Entries whose screening method is "Auto" are never offered in either
                    	// combo.
                    	if(!"Auto".equals(value.getScreeningMethod())) //$NON-NLS-1$
                    	{
	                        lwScreeningComboBox.addItem(value);
	                        ctScreeningComboBox.addItem(value);
                    	}
                        value = (ScreeningInfo) valueList.nextValue();
                    }
                }
            }
        }
        catch(Exception e)
        {
            // ignore
        }
    }

    /**
     * find screening and select it
     * @param list - combo box
     * @param value - value to be seleceted
     */
    private void selectScreeningValue(SComboBox list, String value)
    {
        try
        {
            // Matches on getScreeningMethod; when no item matches, or the value is null, the
            // current selection is left unchanged.
            if(list.getItemCount() > 0 && value != null)
            {
            	ScreeningInfo valueInfo;
                for(int i=0; i < list.getItemCount(); i++)
                {
                    valueInfo = (ScreeningInfo) list.getItemAt(i);
                    if(value.equals(valueInfo.getScreeningMethod()))
                    {
                        list.setSelectedIndex(i);
                        break;
                    }
                }
            }
        }
        catch(Exception e)
        {
            // ignore
        }
        
    }
    
	/**
	 * Clear edits info
	 */
	public void clearInfo()
	{
		// Resets every baseline, the working percentage (back to 80), the dialog and the cached
		// group, so the next initData reloads everything from the documents.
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
	 * Init data
	 */
	public void initData(AdministrationPanel parent)
	{
		// Cleared before initScreeningValues because adding items and selecting values fires combo
		// events that must not count as user edits.
		m_loaded = false;
		initScreeningValues();
		
        // The group is fetched only when not already held, so after leave has written into it a
        // later initData shows those written values.
        if(m_infoGroup == null)
        {
        	try
			{
    			ConfigurationDocBean configurationDocBeannDocBean = (ConfigurationDocBean)DocManager.GetDocBean("CONFIGURATION"); //$NON-NLS-1$
	        	IDataGroup group = configurationDocBeannDocBean.GetCurrentInfoForGroup("Color"); //$NON-NLS-1$
				m_infoGroup = DataDocUtils.cloneIDataGroup(group);
			}
			catch(Exception e)
			{
				// On failure the group stays null, the colour controls keep their current state,
				// and leave skips all colour parameters.
				m_infoGroup = null;
			}
        }
        if(m_infoGroup != null)
        {
        	try
			{
        		IDataParam param = m_infoGroup.getIDataParamByName("CalibrationMethod"); //$NON-NLS-1$
        		if(param != null)
        		{
   					int value = param.getIntValue();
   					// Only code 1 selects target; any other stored value, for example 3, selects
   					// auto-adjusted, and leave then writes 2, which differs from a baseline of 3
   					// and is marked changed.
   					if(value == CALIBRATION_METHOD_TARGET)
   					{
   						targetSRadioButton.setSelected(true);
   					}
   					else
   					{
   						autoAdjustedSRadioButton.setSelected(true);
   					}
					// The baseline records the raw stored value, not the one the radio buttons can
					// express.
					if(m_CalibrationMethod == null)
					{
						m_CalibrationMethod = new Integer(value);
					}
					//enable - disable button
   					advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
        			
        		}
			}
			catch(Exception exc1)
			{
			}
        	try
			{
        		IDataParam param = m_infoGroup.getIDataParamByName("PercentOfPrinterMaxSetup"); //$NON-NLS-1$
        		if(param != null)
        		{
					// The working value is refreshed on every load while the baseline is kept from
					// the first one.
					m_PercentPrinterMaxSetupValue = param.getIntValue();
					if(m_PercentPrinterMaxSetup == null)
					{
						m_PercentPrinterMaxSetup = new Integer(m_PercentPrinterMaxSetupValue);
					}
        		}
			}
			catch(Exception exc1)
			{
			}
        	
        	try
			{
        		IDataParam param = m_infoGroup.GetParamByRelPath("EmulationMethods\\EmulationMethod"); //$NON-NLS-1$
        		if(param != null)
        		{
   					int value = param.getIntValue();
   					// The stored value is used directly as the combo index; if setSelectedIndex
   					// throws for it, the catch skips the baseline as well.
   					emulationsComboBox.setSelectedIndex(value);
   					if(m_EmulationMethod == null)
   					{
   						m_EmulationMethod = new Integer(value);
   					}
        		}
			}
			catch(Exception exc1)
			{
			}
        	
        	try
			{
        		IDataParam param = m_infoGroup.getIDataParamByName("AutomaticScreeningCT"); //$NON-NLS-1$
        		if(param != null)
        		{
   					String value = param.getStringValue();
    				// If the stored method is not in the combo, the selection stays where it was
    				// but the baseline still records the stored string.
    				selectScreeningValue(ctScreeningComboBox, value);
   					if(m_AutomaticScreeningCT == null)
   					{
   						m_AutomaticScreeningCT = new String(value);
   					}
        		}
			}
			catch(Exception exc1)
			{
			}
        	
        	try
			{
        		IDataParam param = m_infoGroup.getIDataParamByName("AutomaticScreeningLW"); //$NON-NLS-1$
        		if(param != null)
        		{
   					String value = param.getStringValue();
    				selectScreeningValue(lwScreeningComboBox, value);
   					if(m_AutomaticScreeningLW == null)
   					{
   						m_AutomaticScreeningLW = new String(value);
   					}
        		}
			}
			catch(Exception exc1)
			{
			}
        	
        	try
			{
        		IDataParam param = m_infoGroup.getIDataParamByName("ColorConverionTables"); //$NON-NLS-1$
        		if(param != null)
        		{
   					int value = param.getIntValue();
   					// Code 1 selects the first item and every other code the second, mirroring the
   					// mapping used in leave.
   					if(value == COLOR_TABLES_CURRENT)
   					{
   						colorConversionTablesComboBox.setSelectedIndex(0);
   					}
   					else
   					{
   						colorConversionTablesComboBox.setSelectedIndex(1);
   					}
   					if(m_ColorConverionTables == null)
   					{
   						m_ColorConverionTables = new Integer(value);
   					}
        		}
			}
			catch(Exception exc1)
			{
			}
        }

		// init spinner
		try
		{
   			// The reminder group is read from the administration bean on each call rather than
   			// cached like the Color group.
   			AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION"); //$NON-NLS-1$
			IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("CalibrationReminder"); //$NON-NLS-1$
			if(infoGroup != null)
			{
	        	IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
	        	if(param != null)
	        	{
	        		boolean enable = param.getBooleanValue();
	        		calibReminderSCheckBox.setSelected(enable);
	        		if(m_EnableCalibrationReminder == null)
	        		{
	        			m_EnableCalibrationReminder = new Boolean(enable);
	        		}
	        	}
	        	
	        	param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
	        	if(param != null)
	        	{
	        		int value = param.getIntValue();
	        		// Hours of zero or less keep the spinner's current value, yet the baseline
	        		// takes the raw value: stored 0 leaves the spinner at 24 and records 0, so
	        		// leave writes 24 and marks it changed.
	        		if(value > 0)
	        		{
	        			calibReminderModel.setValue(new Integer(value));
	        		}
	        		if(m_CalibrationReminderHours == null)
	        		{
	        			m_CalibrationReminderHours = new Integer(value);
	        		}
	        	}
			}
		}
		catch(Exception e)
		{
		}
		// The spinner is enabled only when the reminder check box is selected.
		calibReminderJSpinner.setEnabled(calibReminderSCheckBox.isSelected());
		// Clearing both flags here discards any events fired while the controls were being filled.
		m_changed = false;
		m_calibChanged = false;
		m_loaded = true;
	}

	/**
	 * Leave item
	 */
	public void leave()
	{
		// The same administration bean marks changes for both the Color group and the reminder
		// group and receives both requests.
		AdministrationDocBean administrationDocBean = (AdministrationDocBean)DocManager.GetDocBean("ADMINISTRATION"); //$NON-NLS-1$
    	// The colour section runs only when initData obtained the group; the reminder section
    	// below runs in any case.
    	if(m_infoGroup != null)
        {
    		try
			{
	        	IDataParam param = m_infoGroup.getIDataParamByName(CALIBRATION_METHOD_PARAM);
	        	if(param != null)
	        	{
   					// Target is the default, and auto-adjusted replaces it only when that radio
   					// button is selected, so only codes 1 and 2 are ever written.
   					int value = CALIBRATION_METHOD_TARGET;
   					if(autoAdjustedSRadioButton.isSelected())
   					{
   						value = CALIBRATION_METHOD_AUTO_ADJUSTED;
   					}
   					param.setValue(value);
   					// set value
   					if(m_CalibrationMethod == null || (m_CalibrationMethod != null && m_CalibrationMethod.intValue() != value))
   					{
						administrationDocBean.setParamChanged(param);
   					}
   					else
   					{
						administrationDocBean.setParamNotChanged(param);
	   				}
	        	}
			}
			catch(Exception exc1)
			{
			}
        	try
			{
	        	IDataParam param = m_infoGroup.getIDataParamByName(PERCENT_PARAM);
	        	if(param != null)
	        	{
   					// The percentage is written as a float, while the change test compares it with
   					// the integer baseline.
   					param.setValue((float) m_PercentPrinterMaxSetupValue);
   					// set value
   					if(m_PercentPrinterMaxSetup == null || (m_PercentPrinterMaxSetup != null
		   					&& m_PercentPrinterMaxSetup.intValue() != m_PercentPrinterMaxSetupValue))
   					{
						administrationDocBean.setParamChanged(param);
   					}
   					else
   					{
						administrationDocBean.setParamNotChanged(param);
	   				}
	        	}
			}
			catch(Exception exc1)
			{
			}
        	try
			{
	        	IDataParam param = m_infoGroup.GetParamByRelPath(EMULATION_METHOD_PATH);
	        	if(param != null)
	        	{
   					// The combo index is written unchanged as the emulation code, matching how
   					// initData selects it.
   					int value = emulationsComboBox.getSelectedIndex();
   					
   					param.setValue(value);
   					// set value
   					if(m_EmulationMethod == null || (m_EmulationMethod != null
		   					&& m_EmulationMethod.intValue() != value))
   					{
						administrationDocBean.setParamChanged(param);
   					}
   					else
   					{
						administrationDocBean.setParamNotChanged(param);
	   				}
	        	}
			}
			catch(Exception exc1)
			{
			}
        	try
			{
	        	IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);
	        	if(param != null)
	        	{
	        		ScreeningInfo selected = (ScreeningInfo) ctScreeningComboBox.getSelectedItem();
	        		// With no selection the parameter is neither written nor marked, so its
	        		// earlier state stands.
	        		if(selected != null)
	        		{
	        			String value = selected.getScreeningMethod();
	   					
	   					param.setValue(value);
	   					// set value
   						if(m_AutomaticScreeningCT == null || (m_AutomaticScreeningCT != null
   								&& !value.equals(m_AutomaticScreeningCT)))
   						{
							administrationDocBean.setParamChanged(param);
   						}
   						else
   						{
							administrationDocBean.setParamNotChanged(param);
   						}
	        		}
	        	}
			}
			catch(Exception exc1)
			{
			}
        	try
			{
	        	IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);
	        	if(param != null)
	        	{
	        		ScreeningInfo selected = (ScreeningInfo) lwScreeningComboBox.getSelectedItem();
	        		// Same handling as CT: no selection means no write and no change mark.
	        		if(selected != null)
	        		{
	        			String value = selected.getScreeningMethod();
	   					
	   					param.setValue(value);
	   					// set value
   						if(m_AutomaticScreeningLW == null || (m_AutomaticScreeningLW != null
   								&& !value.equals(m_AutomaticScreeningLW)))
   						{
							administrationDocBean.setParamChanged(param);
   						}
   						else
   						{
							administrationDocBean.setParamNotChanged(param);
   						}
	        		}
	        	}
			}
			catch(Exception exc1)
			{
			}

        	try
			{
	        	IDataParam param = m_infoGroup.getIDataParamByName(COLOR_CONVERTING_TABLES_PARAM);
	        	if(param != null)
	        	{
   					int value = COLOR_TABLES_CURRENT;
   					// Index 1 writes code 2; any other index, including -1 when nothing is
   					// selected, writes code 1.
   					if(colorConversionTablesComboBox.getSelectedIndex() == (COLOR_TABLES_PREV - 1))
   					{
   						value = COLOR_TABLES_PREV;
   					}
					param.setValue(value);
   					// set value
					if(m_ColorConverionTables == null || (m_ColorConverionTables != null
		   					&& m_ColorConverionTables.intValue() != value))
					{
						administrationDocBean.setParamChanged(param);
					}
					else
					{
						administrationDocBean.setParamNotChanged(param);
	   				}
	        	}
			}
			catch(Exception exc1)
			{
			}
        	
        	// The request is sent only for edits recorded in m_changed; the per-parameter marks
        	// above are set whether or not this flag is set.
        	if(m_changed)
        	{
				administrationDocBean.createRequest(".ColorChanged", m_infoGroup, false); //$NON-NLS-1$
        	}
        }
    	try
		{
   			// Fetched again here, so values are written into the group the bean currently holds.
   			IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("CalibrationReminder"); //$NON-NLS-1$
			if(infoGroup != null)
			{
	        	IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
	        	if(param != null)
	        	{
	        		boolean enable = calibReminderSCheckBox.isSelected();
	        		param.setValue(enable);
	        		// set value
	        		if(m_EnableCalibrationReminder == null || (m_EnableCalibrationReminder != null
		   					&& m_EnableCalibrationReminder.booleanValue() != enable))
	        		{
						administrationDocBean.setParamChanged(param);
	        		}
	        		else
	        		{
						administrationDocBean.setParamNotChanged(param);
	   				}
	        	}
	        	
	        	param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
	        	if(param != null)
	        	{
	        		// The spinner model holds Integer values, so its current value is unboxed and
	        		// written as the reminder hours.
	        		int value = ((Integer)calibReminderModel.getValue()).intValue();
	        		param.setValue(value);
	        		// set value
	        		if(m_CalibrationReminderHours == null || (m_CalibrationReminderHours != null
		   					&& m_CalibrationReminderHours.intValue() != value))
	        		{
						administrationDocBean.setParamChanged(param);
	        		}
	        		else
	        		{
						administrationDocBean.setParamNotChanged(param);
	   				}
	        	}
	        	
	        	// Sent only when the check box or spinner changed after loading, independently of
	        	// the colour request.
	        	if(m_calibChanged)
	        	{
					administrationDocBean.createRequest(".CalibrationReminderChanged", infoGroup, false); //$NON-NLS-1$
	        	}
			}
		}
		catch(Exception e)
		{
		}
	}
}
