/*
 * Administration panel that edits color calibration settings: the calibration method (target or
 * auto-adjusted, with a percent value edited in an AutoAdjustedCalibration dialog), the LW and CT
 * automatic screening choices, and a calibration reminder with an hour count. initData fills the
 * screening lists from the resource parser's "Screenings" values, clones the "Color" group of the
 * CONFIGURATION doc bean and reads the "CalibrationReminder" group of the ADMINISTRATION doc bean,
 * recording each loaded parameter as a baseline. User actions only set the m_changed and
 * m_calibChanged flags and update the working percent value. leave writes the GUI values back into
 * both groups, marks each parameter changed or unchanged against its baseline, and sends one
 * change request per group whose flag is set. clearInfo drops the cached group and baselines so
 * the next initData reloads them.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel.malta;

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
import javax.swing.JOptionPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * ColorPanel Administration panel for Color panel.
 * 
 */
public class ColorPanel extends SimpleAdministrationItemPanel implements ActionListener {
	/**
	 * The two radio buttons join the ButtonGroup below, so one calibration method is selected at a
	 * time; leave writes 2 when auto-adjusted is selected and 1 otherwise.
	 */
	SRadioButton targetSRadioButton = new SRadioButton();
	SRadioButton autoAdjustedSRadioButton = new SRadioButton();
	/**
	 * Enabled only while auto-adjusted is selected, as kept by the radio listeners and by
	 * initData.
	 */
	SButton advancedButton = new SButton();
	ButtonGroup group = new ButtonGroup();

	SLabel automaticScreeningSLabel = new SLabel();
	SHorizontalSeparator automaticScreeningHorizontalSeparator1 = new SHorizontalSeparator();
	SLabel lwScreeningSLabel = new SLabel();
	/**
	 * Both screening combos hold ScreeningInfo items and are matched against parameter strings by
	 * screening method.
	 */
	SComboBox lwScreeningComboBox = new SComboBox();
	SLabel ctScreeningSLabel = new SLabel();
	SComboBox ctScreeningComboBox = new SComboBox();

	SLabel calibrationReminderSLabel = new SLabel();
	SHorizontalSeparator calibrationReminderSeparator1 = new SHorizontalSeparator();
	SCheckBox calibReminderSCheckBox = new SCheckBox();
	SSpinner calibReminderJSpinner = new SSpinner();
	/**
	 * Starts at 24 hours within 1 to 120, step 1; initData replaces the start only when the stored
	 * hour count is positive.
	 */
	SSpinnerNumberModel calibReminderModel = new SSpinnerNumberModel(new Integer(24), new Integer(1), new Integer(120),
			new Integer(1));

	/**
	 * Parameter names looked up in the Color group and in the CalibrationReminder group.
	 */
	public static final String CALIBRATION_METHOD_PARAM = "CalibrationMethod";
	public static final String PERCENT_PARAM = "PercentOfPrinterMaxSetup";
	public static final String EMULATION_METHOD_PATH = "EmulationMethods\\EmulationMethod";
	public static final String AUTO_SCREENING_CT_PARAM = "AutomaticScreeningCT";
	public static final String AUTO_SCREENING_LW_PARAM = "AutomaticScreeningLW";
	public static final String COLOR_CONVERTING_TABLES_PARAM = "ColorConverionTables";
	public static final String ENABLE_CALIB_REMINDER_PARAM = "EnableCalibrationReminder";
	public static final String CALIB_REMINDER_HOURS_PARAM = "CalibrationReminderHours";

	/**
	 * On load, a stored value of 1 selects target and any other value selects auto-adjusted.
	 */
	public static final int CALIBRATION_METHOD_TARGET = 1;
	public static final int CALIBRATION_METHOD_AUTO_ADJUSTED = 2;

	public static final int COLOR_TABLES_CURRENT = 1;
	public static final int COLOR_TABLES_PREV = 2;

	/**
	 * Baseline fields are set only while null, so they keep the values of the first initData after
	 * construction or clearInfo; leave compares the GUI against them.
	 */
	private Integer m_CalibrationMethod; // initial value, from doc
	private Integer m_PercentPrinterMaxSetup; // initial value, from doc
	/**
	 * Working percent value edited through the Advanced dialog; it stays 80 until the Color group
	 * supplies PERCENT_PARAM, and clearInfo resets it to 80.
	 */
	private int m_PercentPrinterMaxSetupValue = 80; // current value, on
	// gui
	private AutoAdjustedCalibration m_dislog;
	private Integer m_EmulationMethod; // initial value, from doc
	private String m_AutomaticScreeningCT; // initial value, from doc
	private String m_AutomaticScreeningLW; // initial value, from doc

	private Integer m_ColorConverionTables; // initial value, from doc
	private Boolean m_EnableCalibrationReminder; // initial value, from
	// doc
	private Integer m_CalibrationReminderHours; // initial value, from
	// doc
	private boolean m_changed = false;
	/**
	 * m_changed gates the ".ColorChanged" request in leave and m_calibChanged gates
	 * ".CalibrationReminderChanged"; initData clears both after loading.
	 */
	private boolean m_calibChanged = false;

	/**
	 * Cloned Color group; null until loaded or when loading failed, in which case leave skips all
	 * Color parameters.
	 */
	IDataGroup m_infoGroup;
	/**
	 * Kept false while the code fills or selects widgets, so the combo handlers neither flag a
	 * change nor show the warning.
	 */
	private boolean m_loaded = true;
	private String CONVERTING_MSG = "";

	/**
	 * Components are added, named, then configured, in that order; any exception during setup is
	 * printed and the panel is still returned.
	 */
	public ColorPanel(Dialog parent) {
		super(parent, getDisplayStr("Calibration_Method"));
		try {
			jbInit();
			setTestabilityIDs();
			initGui();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * initGui.
	 */
	private void initGui() {

		m_loaded = false;

		CONVERTING_MSG = getDisplayStr("Color_conversion_MEG");

		targetSRadioButton.setText(getDisplayStr("Target"));
		targetSRadioButton.setBounds(new Rectangle(16, 48, 200, 20));
		// These listeners do not check m_loaded; Swing's setSelected does not fire ActionEvents,
		// so only user clicks reach them.
		targetSRadioButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				m_changed = true;
				advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
			}
		});

		autoAdjustedSRadioButton.setText(getDisplayStr("Auto_Adjusted"));
		autoAdjustedSRadioButton.setBounds(new Rectangle(16, 74, 200, 20));
		autoAdjustedSRadioButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				m_changed = true;
				advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
			}
		});
		// Auto-adjusted is the default selection, which matches the Advanced button starting
		// enabled.
		autoAdjustedSRadioButton.setSelected(true);

		advancedButton.setText(getDisplayStr("Advanced_"));
		advancedButton.setBounds(new Rectangle(220, 74, 85, 20));
		advancedButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				advancesButton_actionPerformed(e);
			}
		});

		group.add(targetSRadioButton);
		group.add(autoAdjustedSRadioButton);

		// Shifts the lower sections up by 64 pixels; for example, the screening header sits at 174
		// - 64 = 110, below the auto-adjusted row at 74.
		final int off = 64;

		automaticScreeningSLabel.setText(getDisplayStr("Automatic_Screening"));
		automaticScreeningSLabel.setBounds(new Rectangle(0, 174 - off, 150, 20));

		automaticScreeningHorizontalSeparator1.setBounds(new Rectangle(20, 184 - off, 20, 2));
		initTitle(automaticScreeningSLabel, automaticScreeningHorizontalSeparator1);

		lwScreeningSLabel.setText(getDisplayStr("LW_"));
		lwScreeningSLabel.setBounds(new Rectangle(16, 202 - off, 40, 20));

		lwScreeningComboBox.setBounds(new Rectangle(70, 202 - off, 100, 20));
		// Both combos share one handler, so either change gives the same warning.
		lwScreeningComboBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				autoScreening_actionPerformed(e);
			}
		});

		ctScreeningSLabel.setText(getDisplayStr("CT_"));
		ctScreeningSLabel.setBounds(new Rectangle(16, 228 - off, 40, 20));

		ctScreeningComboBox.setBounds(new Rectangle(70, 228 - off, 100, 20));
		ctScreeningComboBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				autoScreening_actionPerformed(e);
			}
		});

		calibrationReminderSLabel.setText(getDisplayStr("Calibration_Reminder"));
		calibrationReminderSLabel.setBounds(new Rectangle(0, 264 - off, 200, 20));

		calibrationReminderSeparator1.setBounds(new Rectangle(20, 274 - off, 20, 2));
		initTitle(calibrationReminderSLabel, calibrationReminderSeparator1);

		calibReminderSCheckBox.setBounds(new Rectangle(16, 298 - off, 350, 20));
		calibReminderSCheckBox.setText(getDisplayStr("Set_calibration_reminder"));
		// A user click marks the reminder changed and enables the spinner only while the box is
		// checked.
		calibReminderSCheckBox.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				m_calibChanged = true;
				calibReminderJSpinner.setEnabled(calibReminderSCheckBox.isSelected());
			}
		});
		calibReminderJSpinner.setModel(calibReminderModel);
		calibReminderJSpinner.setBounds(new Rectangle(370, 298 - off, 60, 20));

		// Also fires when initData sets the model value, which is why initData clears
		// m_calibChanged afterwards.
		calibReminderJSpinner.addChangeListener(new ChangeListener() {

			@Override
			public void stateChanged(ChangeEvent e) {
				m_calibChanged = true;
			}
		});

		m_loaded = true;
	}

	/**
	 * resize panel according to frame size.
	 */
	@Override
	protected void resize() {
		// Reapplies initTitle to all three section headers; titleSLabel and bHorizontalSeparator1
		// come from the superclass.
		initTitle(titleSLabel, bHorizontalSeparator1);
		initTitle(automaticScreeningSLabel, automaticScreeningHorizontalSeparator1);
		initTitle(calibrationReminderSLabel, calibrationReminderSeparator1);
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// Any event routed to the panel itself marks the Color settings changed.
		m_changed = true;
	}

	/**
	 * Advanced button pressed.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	void advancesButton_actionPerformed(ActionEvent e) {
		if (m_dislog == null) {
			m_dislog = new AutoAdjustedCalibration(m_parent, m_resourceBundle);
		}
		m_dislog.setValue(m_PercentPrinterMaxSetupValue);
		m_dislog.show();
		// The value is read back once show() returns; only a different value updates the field and
		// flags a change, e.g. 80 to 85 flags it, 80 to 80 does not.
		int percValue = m_dislog.getValue();
		if (m_PercentPrinterMaxSetupValue != percValue) {
			m_PercentPrinterMaxSetupValue = percValue;
			m_changed = true;
		}
	}

	/**
	 * Colot converting tables combo box.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	void colorConversionTablesComboBox_actionPerformed(ActionEvent e) {
		// Flags a change only after loading is finished, so programmatic selection is ignored.
		if (m_loaded) {
			m_changed = true;
		}
	}

	/**
	 * Automatic screening combo box changed.
	 * 
	 * @param e
	 *            ActionEvent
	 */
	void autoScreening_actionPerformed(ActionEvent e) {
		// Runs on each user change of either combo; during initData m_loaded is false, so
		// selecting loaded values neither warns nor flags.
		if (m_loaded) {
			// warn user
			m_changed = true;
			SOptionPane.showMessageDialog(m_parent, getDisplayStr("auto_screening_msg"),
					getDisplayStr("Automatic_Screening"), JOptionPane.WARNING_MESSAGE);
		}
	}

	/**
	 * Localizable initialization of panel.
	 * 
	 * @exception Exception
	 */
	private void jbInit() throws Exception {
		// With a null layout every component is placed by the absolute bounds set in initGui.
		setLayout(null);
		add(targetSRadioButton, null);
		add(autoAdjustedSRadioButton, null);
		add(advancedButton, null);
		add(automaticScreeningSLabel, null);
		add(automaticScreeningHorizontalSeparator1, null);
		add(lwScreeningSLabel, null);
		add(lwScreeningComboBox, null);
		add(ctScreeningSLabel, null);
		add(ctScreeningComboBox, null);
		add(calibrationReminderSLabel, null);
		add(calibrationReminderSeparator1, null);
		add(calibReminderSCheckBox, null);
		add(calibReminderJSpinner, null);
	}

	/**
	 * Names from AdministrationIDsDefs let the components be found by name.
	 */
	private void setTestabilityIDs() {
		targetSRadioButton.setName(AdministrationIDsDefs.targetRadioButton.getID());
		autoAdjustedSRadioButton.setName(AdministrationIDsDefs.autoAdjustedRadioButton.getID());
		advancedButton.setName(AdministrationIDsDefs.advancedButton.getID());
		lwScreeningComboBox.setName(AdministrationIDsDefs.lwScreeningComboBox.getID());
		ctScreeningComboBox.setName(AdministrationIDsDefs.ctScreeningComboBox.getID());
		calibReminderSCheckBox.setName(AdministrationIDsDefs.calibReminderCheckBox.getID());
		calibReminderJSpinner.setName(AdministrationIDsDefs.calibReminderSpinner.getID());
	}

	private void initScreeningValues() {
		try {
			// Fills only while the LW combo is empty, so repeated initData calls add no
			// duplicates; the CT combo is filled in the same loop, so both lists match. Any
			// exception stops filling and is swallowed, which can leave partial lists.
			if (lwScreeningComboBox.getItemCount() == 0) {
				ResourcesParser resourcesParser = ResourcesParser.getInstance();
				ValueList valueList = resourcesParser.getOptionalValues("Screenings");
				if (valueList != null) {
					valueList.rewind();
					for (ScreeningInfo value = (ScreeningInfo) valueList.nextValue(); value != null; value = (ScreeningInfo) valueList
							.nextValue()) {

						// Entries whose screening method is "Auto" are never offered.
						if ("Auto".equals(value.getScreeningMethod())) {
							continue;
						}
						lwScreeningComboBox.addItem(value);
						ctScreeningComboBox.addItem(value);

					}
				}
			}
		} catch (Exception e) {
			// nothing
		}
	}

	/**
	 * select screening value for comboboxes.
	 * 
	 * @param list
	 *            SComboBox
	 * @param value
	 *            String
	 */
	private void selectScreeningValue(SComboBox list, String value) {
		try {
			// Linear search by screening method that selects the first match; a null value, an
			// empty list or no match leaves the current selection unchanged.
			if (list.getItemCount() > 0 && value != null) {
				for (int i = 0; i < list.getItemCount(); i++) {
					ScreeningInfo valueInfo = (ScreeningInfo) list.getItemAt(i);
					if (value.equals(valueInfo.getScreeningMethod())) {
						list.setSelectedIndex(i);
						return;
					}
				}
			}
		} catch (Exception e) {
			// nothing
		}
	}

	/**
	 * clearInfo.
	 */
	@Override
	public void clearInfo() {
		// Clearing the group and baselines makes the next initData fetch a fresh clone and
		// recapture baselines; the dialog is rebuilt on the next Advanced press.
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
	 * initData initializing panel data.
	 */
	@Override
	public void initData(AdministrationPanel parent) {
		// Set before filling the lists and selecting values below, so the combo handlers stay
		// silent.
		m_loaded = false;

		initScreeningValues();

		// The Color group is fetched and cloned only when none is cached, and GUI values are later
		// written to this clone; any failure leaves it null.
		if (m_infoGroup == null) {
			try {
				ConfigurationDocBean configurationDocBeannDocBean = (ConfigurationDocBean) DocManager
						.GetDocBean("CONFIGURATION");
				IDataGroup group = configurationDocBeannDocBean.GetCurrentInfoForGroup("Color");
				m_infoGroup = DataDocUtils.cloneIDataGroup(group);
			} catch (Exception e) {
				m_infoGroup = null;
			}
		}

		if (m_infoGroup != null) {

			// Calibration Method parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(CALIBRATION_METHOD_PARAM);
				if (param != null) {
					// For example, a stored 2 or 0 selects auto-adjusted and only 1 selects
					// target; the Advanced state is synced here because setSelected fires no
					// action.
					int value = param.getIntValue();
					if (value == CALIBRATION_METHOD_TARGET) {
						targetSRadioButton.setSelected(true);
					} else {
						autoAdjustedSRadioButton.setSelected(true);
					}
					if (m_CalibrationMethod == null) {
						m_CalibrationMethod = new Integer(value);
					}
					advancedButton.setEnabled(autoAdjustedSRadioButton.isSelected());
				}
			} catch (Exception exc) {
				// nothing
			}

			// Percent Printer Max Setup parameter
			try {

				IDataParam param = m_infoGroup.getIDataParamByName(PERCENT_PARAM);
				if (param != null) {
					// The working value is overwritten on every load, while the baseline is taken
					// only once.
					m_PercentPrinterMaxSetupValue = param.getIntValue();
					if (m_PercentPrinterMaxSetup == null) {
						m_PercentPrinterMaxSetup = new Integer(m_PercentPrinterMaxSetupValue);
					}
				}
			} catch (Exception exc) {
				// nothing
			}

			// Automatic Screening CT parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);
				if (param != null) {
					String value = param.getStringValue();
					selectScreeningValue(ctScreeningComboBox, value);
					if (m_AutomaticScreeningCT == null) {
						// A copy of the loaded string becomes the baseline for the comparison in
						// leave.
						m_AutomaticScreeningCT = new String(value);
					}
				}
			} catch (Exception exc) {
				// nothing
			}

			// Automatic Screening LW parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);
				if (param != null) {
					String value = param.getStringValue();
					selectScreeningValue(lwScreeningComboBox, value);
					if (m_AutomaticScreeningLW == null) {
						m_AutomaticScreeningLW = new String(value);
					}
				}
			} catch (Exception exc) {
				// nothing
			}
		}

		// The reminder group is read on each call from the ADMINISTRATION bean and is not cloned
		// or cached; failures are swallowed.
		try {
			AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager
					.GetDocBean("ADMINISTRATION");
			IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("CalibrationReminder");
			if (infoGroup != null) {
				IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
				if (param != null) {
					boolean enable = param.getBooleanValue();
					calibReminderSCheckBox.setSelected(enable);
					if (m_EnableCalibrationReminder == null) {
						m_EnableCalibrationReminder = new Boolean(enable);
					}
				}
				param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
				if (param != null) {
					int value = param.getIntValue();
					// For example, a stored 0 leaves the spinner at its current value (24 at
					// first) while the baseline becomes 0, so leave later marks the parameter
					// changed.
					if (value > 0) {
						calibReminderModel.setValue(new Integer(value));
					}
					if (m_CalibrationReminderHours == null) {
						m_CalibrationReminderHours = new Integer(value);
					}
				}
			}
		} catch (Exception e) {
		}

		// Synced by hand because setSelected on the checkbox fires no action event.
		calibReminderJSpinner.setEnabled(calibReminderSCheckBox.isSelected());

		// Cleared last because the model update above already set m_calibChanged through the
		// change listener.
		m_changed = false;
		m_calibChanged = false;
		m_loaded = true;
	}

	/**
	 * leave saving changed data in system.
	 */
	@Override
	@SuppressWarnings("deprecation")
	public void leave() {

		// Fetched outside any try block, so a failure here propagates to the caller; this bean
		// marks and requests changes for both groups.
		AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager
				.GetDocBean("ADMINISTRATION");

		// The Color block is skipped when the group was never loaded; the reminder block below
		// runs regardless.
		if (m_infoGroup != null) {

			// Calibration Method parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(CALIBRATION_METHOD_PARAM);
				if (param != null) {
					int value = CALIBRATION_METHOD_TARGET;
					if (autoAdjustedSRadioButton.isSelected()) {
						value = CALIBRATION_METHOD_AUTO_ADJUSTED;
					}
					param.setValue(value);
					// Marked unchanged only when a baseline exists and equals the current value;
					// with no baseline the parameter is marked changed. For example, baseline 1
					// with target selected is unchanged, while auto-adjusted is changed.
					if (m_CalibrationMethod != null && (m_CalibrationMethod == null || m_CalibrationMethod == value)) {
						administrationDocBean.setParamNotChanged(param);
					} else {
						administrationDocBean.setParamChanged(param);
					}
				}
			} catch (Exception exc) {
				// nothing
			}

			// Percent Printer Max Setup parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(PERCENT_PARAM);
				if (param != null) {
					// The percent is stored as a float; the comparison below unboxes the Integer
					// baseline, so it compares by value.
					param.setValue((float) m_PercentPrinterMaxSetupValue);
					if (m_PercentPrinterMaxSetup != null
							&& (m_PercentPrinterMaxSetup == null || m_PercentPrinterMaxSetup == m_PercentPrinterMaxSetupValue)) {
						administrationDocBean.setParamNotChanged(param);
					} else {
						administrationDocBean.setParamChanged(param);
					}
				}
			} catch (Exception exc) {
				// nothing
			}

			// Automatic Screening CT parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_CT_PARAM);
				if (param != null) {
					ScreeningInfo selected = (ScreeningInfo) ctScreeningComboBox.getSelectedItem();
					// With no selection the parameter is left as loaded and is not marked either
					// way.
					if (selected != null) {
						String value = selected.getScreeningMethod();
						param.setValue(value);
						if (m_AutomaticScreeningCT != null && (m_AutomaticScreeningCT == null || value.equals(m_AutomaticScreeningCT))) {
							administrationDocBean.setParamNotChanged(param);
						} else {
							administrationDocBean.setParamChanged(param);
						}
					}
				}
			} catch (Exception exc) {
				// nothing
			}

			// Automatic Screening LW parameter
			try {
				IDataParam param = m_infoGroup.getIDataParamByName(AUTO_SCREENING_LW_PARAM);
				if (param != null) {
					ScreeningInfo selected = (ScreeningInfo) lwScreeningComboBox.getSelectedItem();
					if (selected != null) {
						String value = selected.getScreeningMethod();
						param.setValue(value);
						if (m_AutomaticScreeningLW != null
								&& (m_AutomaticScreeningLW == null || value.equals(m_AutomaticScreeningLW))) {
							administrationDocBean.setParamNotChanged(param);
						} else {
							administrationDocBean.setParamChanged(param);
						}
					}
				}
			} catch (Exception exc) {
				// nothing
			}
			// The request depends only on m_changed, not on how the individual parameters were
			// marked.
			if (m_changed) {
				administrationDocBean.createRequest(".ColorChanged", m_infoGroup, false);
			}
		}

		try {
			// The reminder group is fetched again here and written directly, without a clone.
			IDataGroup infoGroup = administrationDocBean.GetCurrentInfoForGroup("CalibrationReminder");
			if (infoGroup != null) {
				IDataParam param = infoGroup.getIDataParamByName(ENABLE_CALIB_REMINDER_PARAM);
				if (param != null) {
					boolean enable = calibReminderSCheckBox.isSelected();
					param.setValue(enable);
					if (m_EnableCalibrationReminder != null && (m_EnableCalibrationReminder == null || m_EnableCalibrationReminder == enable)) {
						administrationDocBean.setParamNotChanged(param);
					} else {
						administrationDocBean.setParamChanged(param);
					}
				}
				param = infoGroup.getIDataParamByName(CALIB_REMINDER_HOURS_PARAM);
				if (param != null) {
					// The hour count comes from the spinner model, so it stays within the model's
					// 1 to 120 range unless the model was given an out-of-range value.
					int value = ((Integer) calibReminderModel.getValue()).intValue();
					param.setValue(value);
					if (m_CalibrationReminderHours != null && (m_CalibrationReminderHours == null || m_CalibrationReminderHours == value)) {
						administrationDocBean.setParamNotChanged(param);
					} else {
						administrationDocBean.setParamChanged(param);
					}
				}
				// The reminder request is sent only when the checkbox or spinner changed since the
				// last initData.
				if (m_calibChanged) {
					administrationDocBean.createRequest(".CalibrationReminderChanged", infoGroup, false);
				}
			}
		} catch (Exception e) {
			// nothing
		}
	}
}
