/*
 * Lets an administrator choose between two calibration devices with a pair of radio buttons and
 * writes the choice back into the Color configuration group. initData reads the DeviceKind
 * parameter from the CONFIGURATION doc bean's current Color info into m_colorInfo, selects the
 * matching button and remembers the first value seen. leave writes the selected value into that
 * group and marks the parameter changed when it differs from the remembered value. If any button
 * was clicked since the last initData, it also creates a CalibrationDeviceChanged request through
 * the ADMINISTRATION doc bean.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;

/**
 * Administration panel for selecting the calibration device.
 */

public class CalibrationDevicePanel extends SimpleAdministrationItemPanel implements ActionListener,
		DocManagerDefs {
	SRadioButton dtp41RadioButton = new SRadioButton();
	SRadioButton DTP34RadioButton = new SRadioButton();
	ButtonGroup group = new ButtonGroup();
	
	public static final String COLOR_GROUP = "Color";
	public static final String DEVICE_KIND_PARAM = "DeviceKind";
	public static final String DTP41 = "DTP41";
	public static final String DTP34 = "DTP34";
	/**
	 * Holds the device from the first successful initData after construction or clearInfo; later
	 * loads do not replace it, and leave compares against it.
	 */
	private String m_calibrationDevice = null;
	/**
	 * Set by any click on either button, even one that reselects the current device; setSelected
	 * calls do not fire action events, so loading does not set it.
	 */
	private boolean m_changed = false;
	private boolean m_loaded = true;
	IDataGroup m_colorInfo = null;

	public CalibrationDevicePanel(Dialog parent) {
		super(parent, getDisplayStr("Calibration_Device"));
		try {
			jbInit();
			setTestabilityIDs();
			initGui();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initGui() {
		dtp41RadioButton.setText(getDisplayStr("Spectrophotometer"));
		dtp41RadioButton.setBounds(new Rectangle(16, 48, 250, 20));
		dtp41RadioButton.addActionListener(this);

		DTP34RadioButton.setText(getDisplayStr("Densitometer"));
		DTP34RadioButton.setBounds(new Rectangle(16, 74, 250, 20));
		DTP34RadioButton.addActionListener(this);

		group.add(dtp41RadioButton);
		group.add(DTP34RadioButton);

		// The spectrophotometer button stays the default until initData finds DTP34.
		dtp41RadioButton.setSelected(true);
	}

	/**
	 * Clear any information previously gathered by this panel.
	 */
	public void clearInfo() {
		m_changed = false;
		m_calibrationDevice = null;
	}

	protected void resize() {
		initTitle(titleSLabel, bHorizontalSeparator1);
	}

	/**
	 * Disables the items on this AdministrationItemPanel.
	 */
	@Override
	public void disableItems() {
		dtp41RadioButton.setEnabled(false);
		DTP34RadioButton.setEnabled(false);
	}

	/**
	 * Enables the items on this AdministrationItemPanel.
	 */
	@Override
	public void enableItems() {
		dtp41RadioButton.setEnabled(true);
		DTP34RadioButton.setEnabled(true);
	}

	private void jbInit() throws Exception {
		this.setLayout(null);
		this.add(dtp41RadioButton, null);
		this.add(DTP34RadioButton, null);
	}

	private void setTestabilityIDs() {

		dtp41RadioButton.setName(AdministrationIDsDefs.dtp41RadioButton.getID());
		DTP34RadioButton.setName(AdministrationIDsDefs.dtp34RadioButton.getID());
	}

	public void actionPerformed(ActionEvent e) {
		m_changed = true;
	}

	public void initData(AdministrationPanel ps) {
		
		m_loaded = false;
		try {
			ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean("CONFIGURATION");
			IDataGroup infoGroup = configurationDocBean
					.GetCurrentInfoForGroup(COLOR_GROUP);
			// leave edits this group, and the same group is passed with the change request.
			m_colorInfo = DataDocUtils.cloneIDataGroup(infoGroup);
			if (m_colorInfo != null) {
				try {
					IDataParam param = m_colorInfo.getIDataParamByName(DEVICE_KIND_PARAM);
					if (param != null) {
						String value = param.getStringValue();
						// Any value other than DTP34, including an unknown one, selects the
						// spectrophotometer button.
						if (value.equals(DTP34))
							DTP34RadioButton.setSelected(true);
						else
							dtp41RadioButton.setSelected(true);
						if (m_calibrationDevice == null)
							m_calibrationDevice = new String(param
									.getStringValue());
					}
				} catch (Exception ex) {
				}
			}
		} catch (Exception ex) {
		}
		// Reset after loading, so only clicks made after this point count as a change.
		m_changed = false;
		m_loaded = true;
	}

	/**
	 * Writes the selected device into the color info and, if the selection
	 * was changed, sends the calibration device change request.
	 */
	@Override
	public void leave() {
	
		AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");
		// If initData loaded no group, leave does nothing; exceptions inside are dropped.
		if (m_colorInfo != null) {
			try {
				IDataParam param = m_colorInfo.getIDataParamByName(DEVICE_KIND_PARAM);
				if (param != null) {
					// DTP41 is written whenever the densitometer button is not selected.
					String value = DTP41;
					if (DTP34RadioButton.isSelected()) {
						value = DTP34;
					}
					param.setValue(value);
					// With no remembered device, the parameter is never marked; with DTP41
					// remembered and the densitometer selected, the value is DTP34 and it is
					// marked.
					if (m_calibrationDevice != null
							&& !(m_calibrationDevice.equals(value)))
						administrationDocBean.setParamChanged(param);
				}
				// Depends only on clicks, not on the final value: clicking the densitometer and
				// then the spectrophotometer again still sends the request, while the parameter
				// stays unmarked.
				if (m_changed) {
					administrationDocBean.createRequest(
							".CalibrationDeviceChanged", m_colorInfo, false);
				}
			} catch (Exception ex) {
			}
		}
	}
}
