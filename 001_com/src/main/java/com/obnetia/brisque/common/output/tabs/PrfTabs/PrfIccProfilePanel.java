/*
 * Builds a panel for choosing how output colour is managed. The choices are a device link profile,
 * a standard ICC pair of device and target profiles with a rendering intent, and an optional
 * linearization profile. The constructor records in m_stat which of the three profile lists came
 * in empty, and later enable/disable decisions check those bits so a mode with no profiles is kept
 * off. update copies the choice to or from an attribute store, and setDevLink, setOutProf and
 * updateParams select entries by name. getData, getProfiles and getLinearProfile read the choice
 * back, while chooseMode and updateViewParams swap the combo boxes for read-only labels at the
 * same spots.
 */
package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.iccParams;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The standard ICC and device link radios are kept mutually exclusive by their item listeners, not
 * by a group; the linearization radio is independent and can be on together with either.
 */
public class PrfIccProfilePanel extends AbstractOutputTab {
	private static final String
			RELATIVE_INTENT = "Relative Colorimetric", ABSOLUTE_INTENT = "Absolute Colorimetric";
	/**
	 * Each def string is the numeric intent code; setOutProf and getData parse it with Integer, so
	 * index 0 maps to code 1 and index 1 to code 3.
	 */
	private static final nameAndDef[] INTENT_NAMEDEFS = { new nameAndDef(RELATIVE_INTENT, "1"),
			new nameAndDef(ABSOLUTE_INTENT, "3") };
	private static final String LINEARIZATION_ONLY_MODE = "2";
	private static final String LINEARIZATION_MODE = "LinearizationMode";
	private static final String LINEARIZATION_PROFILE = "LinearizationProfile";
	BRadioButton DeviceLinkRadio = new BRadioButton();
	BRadioButton StandardICCRadio = new BRadioButton();
	BRadioButton LinearRadio = new BRadioButton();
	BLabel DeviceProfileLbl = new BLabel();
	BLabel TargetPrefileLbl = new BLabel();
	BLabel IntentLbl = new BLabel();
	/**
	 * Built in the field initializer, so it holds both intents even when device profiles are
	 * missing; the constructor then only disables it.
	 */
	BConsistencyComboBox IntentCB = new BConsistencyComboBox(INTENT_NAMEDEFS);
	BConsistencyComboBox deviceProfileCB;
	BConsistencyComboBox targetProfileCB;
	BConsistencyComboBox devLinkProfCB, devLinearProfCB;
	/**
	 * Read-only labels placed over the intent, device, target and device link combos; hidden until
	 * chooseMode(true) shows them.
	 */
	BLabel IntentViewL = new BLabel();
	BLabel deviceProfViewL = new BLabel();
	BLabel targetProfViewL = new BLabel();
	BLabel devLinkProfViewL = new BLabel();
	// bit 0x1: no device link profiles, 0x10: no device profiles, 0x100: no linearization profiles
	int m_stat = 0;

	/**
	 * Each null or empty list sets its m_stat bit and gets an empty, disabled combo. Mask tests
	 * elsewhere, such as (m_stat | 0x1110) == 0x1111, are true only when that one bit is set:
	 * m_stat 0x101 gives 0x1111 for the device link test, while 0x110 gives 0x1110.
	 */
	public PrfIccProfilePanel(String[] devLinkProfiles, String[] deviceProfiles, String[] LinearProfiles) {
		if ((devLinkProfiles == null) || (devLinkProfiles.length == 0)) {
			m_stat |= 0x1;
			devLinkProfCB = new BConsistencyComboBox(PrfDefines.emptyVector);
			devLinkProfCB.setEnabled(false);
			DeviceLinkRadio.setSelected(false);
			DeviceLinkRadio.setEnabled(false);
		} else {
			devLinkProfCB = new BConsistencyComboBox(devLinkProfiles);
		}
		// The target combo is filled from the same device profile list, so an index found in
		// deviceProfileCB is valid in targetProfileCB too; having no device profiles also disables
		// the linearization radio.
		if ((deviceProfiles == null) || (deviceProfiles.length == 0)) {
			m_stat |= 0x10;

			deviceProfileCB = new BConsistencyComboBox(PrfDefines.emptyVector);
			DeviceProfileLbl.setEnabled(false);
			targetProfileCB = new BConsistencyComboBox(PrfDefines.emptyVector);
			TargetPrefileLbl.setEnabled(false);
			IntentCB.setEnabled(false);
			IntentLbl.setEnabled(false);
			deviceProfileCB.setEnabled(false);
			targetProfileCB.setEnabled(false);
			StandardICCRadio.setSelected(false);
			StandardICCRadio.setEnabled(false);
			LinearRadio.setSelected(false);
			LinearRadio.setEnabled(false);
		} else {
			deviceProfileCB = new BConsistencyComboBox(deviceProfiles);
			targetProfileCB = new BConsistencyComboBox(deviceProfiles);
		}
		if ((LinearProfiles == null) || (LinearProfiles.length == 0)) {
			m_stat |= 0x100;
			devLinearProfCB = new BConsistencyComboBox(PrfDefines.emptyVector);
			devLinearProfCB.setEnabled(false);
			LinearRadio.setSelected(false);
			LinearRadio.setEnabled(false);
		} else {
			devLinearProfCB = new BConsistencyComboBox(LinearProfiles);
		}
		// Layout errors are only printed, so construction does not throw; the panel may then be
		// partly laid out.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Positions are absolute: every widget gets fixed bounds because the layout manager is set to
	 * null.
	 */
	private void jbInit() throws Exception {
		StandardICCRadio.setText("Standard ICC:");
		StandardICCRadio.setBounds(new Rectangle(20, 50, 110, 23));
		StandardICCRadio.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				devTargetIsChanged();
			}
		});
		// linearization
		LinearRadio.setText("Linearization Profile:");
		LinearRadio.setBounds(new Rectangle(20, 2, 120, 23));
		LinearRadio.addItemListener(new java.awt.event.ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				LinearIsChanged();
			}
		});
		// DeviceLink
		DeviceLinkRadio.setBounds(new Rectangle(20, 27, 110, 23));
		// The listener is attached only when device link profiles exist, so with bit 0x1 set,
		// toggling that radio runs no handler.
		if ((m_stat | 0x1110) != 0x1111) {
			DeviceLinkRadio.addItemListener(new java.awt.event.ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					devLinkIsChanged();
				}
			});
		}
		DeviceLinkRadio.setText("Device Link Profile:");
		this.setBackground(new Color(238, 238, 238));
		this.setLayout(null);
		deviceProfileCB.setBounds(new Rectangle(145, 75, 115, 21));
		devLinkProfCB.setBounds(new Rectangle(145, 27, 115, 21));
		devLinearProfCB.setBounds(new Rectangle(145, 2, 115, 21)); // linearization
		DeviceProfileLbl.setBounds(new Rectangle(36, 75, 95, 17));
		TargetPrefileLbl.setBounds(new Rectangle(36, 100, 95, 17));
		TargetPrefileLbl.setText("Target Profile:");
		targetProfileCB.setBounds(new Rectangle(145, 100, 115, 21));
		IntentLbl.setBounds(new Rectangle(36, 125, 95, 17));
		IntentLbl.setText("Rendering Intent:");
		IntentCB.setBounds(new Rectangle(145, 125, 115, 21));
		// View labels share the bounds of their combos so chooseMode can swap one for the other in
		// place.
		IntentViewL.setBounds(new Rectangle(145, 125, 115, 21));
		deviceProfViewL.setBounds(new Rectangle(145, 75, 115, 21));
		targetProfViewL.setBounds(new Rectangle(145, 100, 115, 21));
		devLinkProfViewL.setBounds(new Rectangle(145, 15, 115, 21));
		this.add(DeviceLinkRadio, null);
		this.add(devLinkProfCB, null);
		this.add(devLinearProfCB, null);
		this.add(StandardICCRadio, null);
		this.add(LinearRadio, null);
		this.add(DeviceProfileLbl, null);
		this.add(deviceProfileCB, null);
		this.add(targetProfileCB, null);
		this.add(TargetPrefileLbl, null);
		this.add(IntentLbl, null);
		this.add(IntentCB, null);
		this.add(IntentViewL);
		this.add(deviceProfViewL);
		this.add(targetProfViewL);
		this.add(devLinkProfViewL);

		IntentViewL.setVisible(false);
		deviceProfViewL.setVisible(false);
		targetProfViewL.setVisible(false);
		devLinkProfViewL.setVisible(false);
	}

	public void setTextDevProf(String text) {
		DeviceProfileLbl.setText(text);
	}

	/**
	 * With dataToUI true, attributes are read into the widgets; with false, widget state is
	 * written back. On load, IccProfileType "1" selects standard ICC, "0" device link, and
	 * anything else leaves both off with their combos disabled.
	 */
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
		if (dataToUI == true) {
			DeviceProfileLbl.setText(getDlgName() + " Profile");
			String val = iGetSet.getAttribute("IccProfileType");
			if (val.equals("1")) {
				StandardICCRadio.setSelected(true);
			} else if (val.equals("0")) {
				DeviceLinkRadio.setSelected(true);
			} else // disabled
			{
				DeviceLinkRadio.setSelected(false);
				StandardICCRadio.setSelected(false);
				deviceProfileCB.setEnabled(false);
				targetProfileCB.setEnabled(false);
				IntentCB.setEnabled(false);
				devLinkProfCB.setEnabled(false);
			}

		} else {
			UpdateUtil.updateDef(StandardICCRadio, iGetSet, "IccProfileType", dataToUI);
			// With no radio on, UseIcc is set to "false"; with only the linearization radio on,
			// IccProfileType becomes "2".
			if (!StandardICCRadio.isSelected() && !DeviceLinkRadio.isSelected() && !LinearRadio.isSelected()) {
				iGetSet.setAttribute("UseIcc", "false");
			} else if (!StandardICCRadio.isSelected() && !DeviceLinkRadio.isSelected()) {
				// linearization
				iGetSet.setAttribute("IccProfileType", "2");
			}
		}
		// The linearization profile and mode are exchanged in both directions whatever the ICC
		// mode is.
		UpdateUtil.updateConsistency(devLinearProfCB, iGetSet, LINEARIZATION_PROFILE, dataToUI);
		UpdateUtil.update(LinearRadio, iGetSet, LINEARIZATION_MODE, dataToUI);
		// When loading with no linearization profiles, the radio is forced off after the attribute
		// may have turned it on.
		if (((m_stat | 0x1011) == 0x1111) && (dataToUI == true)) {
			LinearRadio.setSelected(false);
			LinearRadio.setEnabled(false);
		}
		// Only the attributes of the selected mode are exchanged; device link attributes are
		// skipped when there are no device link profiles.
		if (StandardICCRadio.isSelected() == true) {
			UpdateUtil.updateConsistency(deviceProfileCB, iGetSet, "IccDeviceProfile", dataToUI);
			UpdateUtil.updateConsistency(targetProfileCB, iGetSet, "IccTargetProfile", dataToUI);
			UpdateUtil.updateDefsConsistency(IntentCB, iGetSet, "IccRendIntent", dataToUI);
		} else if (((m_stat | 0x1110) != 0x1111) && (DeviceLinkRadio.isSelected() == true)) {
			UpdateUtil.updateConsistency(devLinkProfCB, iGetSet, "IccLinkProfile", dataToUI);
		}
	}

	/**
	 * With all three bits set (0x111) the panel always takes the disabled branch. Otherwise each
	 * radio is enabled only if its profile list was non-empty, and the combos follow the current
	 * selection.
	 */
	public void tabOn(boolean tabOnFlag) {
		if (m_stat == 0x111) // no profiles of any kind
			tabOnFlag = false;
		if (tabOnFlag == true) {
			if ((m_stat | 0x1110) == 0x1111)
				DeviceLinkRadio.setEnabled(false);
			else
				DeviceLinkRadio.setEnabled(true);
			if ((m_stat | 0x1101) == 0x1111)
				StandardICCRadio.setEnabled(false);
			else
				StandardICCRadio.setEnabled(true);

			if ((m_stat | 0x1011) == 0x1111)
				LinearRadio.setEnabled(false);
			else
				LinearRadio.setEnabled(true);
			if (DeviceLinkRadio.isSelected())
				selectDevLink(true);
			else if (StandardICCRadio.isSelected())
				selectDevice(true);
			if (LinearRadio.isSelected())
				devLinearProfCB.setEnabled(true);
			else
				devLinearProfCB.setEnabled(false);
		} else {
			StandardICCRadio.setEnabled(false);
			DeviceLinkRadio.setEnabled(false);
			LinearRadio.setEnabled(false);
			selectDevLink(false);
			selectDevice(false);
			devLinearProfCB.setEnabled(false);
		}
	}

	private void iccTypeChanged() {
		if (DeviceLinkRadio.isSelected() == true) {
			// device link mode
			selectDevLink(true);
			selectDevice(false);
		} else {
			// standard mode
			selectDevLink(false);
			selectDevice(true);
		}
	}

	/**
	 * Forces false when no device link profiles exist, so callers cannot enable the empty combo.
	 */
	private void selectDevLink(boolean sel) {
		if ((m_stat | 0x1110) == 0x1111)
			sel = false;
		devLinkProfCB.setEnabled(sel);
	}

	/**
	 * Same guard for the device-profile bit; toggles both combos, their labels and the intent
	 * widgets together.
	 */
	private void selectDevice(boolean sel) {
		if ((m_stat | 0x1101) == 0x1111)
			sel = false;
		deviceProfileCB.setEnabled(sel);
		DeviceProfileLbl.setEnabled(sel);
		targetProfileCB.setEnabled(sel);
		TargetPrefileLbl.setEnabled(sel);
		IntentCB.setEnabled(sel);
		IntentLbl.setEnabled(sel);
	}

	/**
	 * Selecting device link clears the standard radio and moves enabling to the device link combo;
	 * deselecting only disables that combo.
	 */
	private void devLinkIsChanged() {
		if (DeviceLinkRadio.isSelected() == true) {
			// device link mode
			StandardICCRadio.setSelected(false);
			selectDevLink(true);
			selectDevice(false);
		} else {
			selectDevLink(false);
		}
	}

	/**
	 * Mirror of devLinkIsChanged for the standard ICC radio.
	 */
	private void devTargetIsChanged() {
		if (StandardICCRadio.isSelected() == true) {
			// standard mode
			DeviceLinkRadio.setSelected(false);
			selectDevLink(false);
			selectDevice(true);
		} else {
			selectDevice(false);
		}
	}

	/**
	 * Returns false without changing anything when there are no device link profiles or no item
	 * equals profile; otherwise selects the radio and the first matching index.
	 */
	public boolean setDevLink(String profile) {
		if ((m_stat | 0x1110) == 0x1111)
			return false;
		String s;
		int i;
		int index = -1, size = devLinkProfCB.getItemCount();
		for (i = 0; i < size; i++) {
			s = (String) devLinkProfCB.getItemAt(i);
			if (s.equals(profile)) {
				index = i;
				break;
			}
		}
		if (index == -1) {
			return false;
		}
		DeviceLinkRadio.setSelected(true);
		devLinkProfCB.setSelectedIndex(index);
		return true;
	}

	public boolean setOutProf(String profile, String targetProf, int intent) {
		if ((m_stat | 0x1101) == 0x1111)
			return false;
		String s;
		int i;
		// One pass looks up both names in the device list and stops as soon as both are found. For
		// items [A, B, C] with profile C and target A, i=0 sets index2=0, then i=2 sets index1=2
		// and breaks.
		int index1 = -1, index2 = -1, size = deviceProfileCB.getItemCount();
		for (i = 0; i < size; i++) {
			s = (String) deviceProfileCB.getItemAt(i);
			if (s.equals(profile)) {
				index1 = i;
				if (index2 != -1) {
					break;
				}
			}
			if (s.equals(targetProf)) {
				index2 = i;
				if (index1 != -1) {
					break;
				}
			}
		}
		if ((index1 == -1) || (index2 == -1)) {
			return false;
		}
		StandardICCRadio.setSelected(true);
		deviceProfileCB.setSelectedIndex(index1);
		targetProfileCB.setSelectedIndex(index2);
		// Picks the intent entry whose numeric code equals intent, e.g. 3 selects Absolute
		// Colorimetric at index 1; an unknown code leaves the intent selection as it was.
		size = INTENT_NAMEDEFS.length;
		for (i = 0; i < size; i++) {
			if (new Integer(INTENT_NAMEDEFS[i].getDef()).intValue() == intent) {
				IntentCB.setSelectedIndex(i);
				break;
			}
		}
		return true;
	}

	/**
	 * Mode -1 means nothing to apply; 0 is device link and any other value is standard ICC. The
	 * boolean results of the setters are dropped.
	 */
	public void updateParams(iccParams prm) {
		int mode = prm.getMode();
		if (mode == -1)
			return;

		if (mode == 0)
			setDevLink(prm.getFirstProf());
		else
			setOutProf(prm.getFirstProf(), prm.getSecondProf(), prm.getIntent());
	}

	/**
	 * True shows the read-only labels and hides the four ICC combos; false reverses it. The
	 * linearization combo is not touched.
	 */
	public void chooseMode(boolean viewMode) {
		IntentViewL.setVisible(viewMode);
		deviceProfViewL.setVisible(viewMode);
		targetProfViewL.setVisible(viewMode);
		devLinkProfViewL.setVisible(viewMode);
		devLinkProfCB.setVisible(!viewMode);
		targetProfileCB.setVisible(!viewMode);
		deviceProfileCB.setVisible(!viewMode);
		IntentCB.setVisible(!viewMode);

	}

	/**
	 * Switches to view mode and fills only the labels of the given mode, clearing the others. An
	 * intent of 1 shows Relative Colorimetric, any other value Absolute Colorimetric.
	 */
	public void updateViewParams(iccParams prm) {
		int mode = prm.getMode();
		if (mode == -1)
			return;
		chooseMode(true);
		if (mode == 0) {
			devLinkProfViewL.setText(prm.getFirstProf());
			deviceProfViewL.setText("");
			targetProfViewL.setText("");
			IntentViewL.setText("");
			devLinkProfCB.setEnabled(true);
			DeviceLinkRadio.setSelected(true);
			StandardICCRadio.setEnabled(false);
			DeviceProfileLbl.setEnabled(false);
			TargetPrefileLbl.setEnabled(false);
			IntentLbl.setEnabled(false);
		} else {
			IntentViewL.setText(prm.getIntent() == 1 ? RELATIVE_INTENT : ABSOLUTE_INTENT);
			devLinkProfViewL.setText("");
			deviceProfViewL.setText(prm.getFirstProf());
			targetProfViewL.setText(prm.getSecondProf());
			devLinkProfCB.setEnabled(false);
			DeviceLinkRadio.setEnabled(false);

			StandardICCRadio.setSelected(true);
			DeviceProfileLbl.setEnabled(true);
			TargetPrefileLbl.setEnabled(true);
			IntentLbl.setEnabled(true);
		}

	}

	/**
	 * Any state without the device link radio selected is reported as standard mode 1, even when
	 * the standard radio is off; the intent comes from parsing the selected entry's def string.
	 */
	public iccParams getData() {
		iccParams prm = new iccParams();
		Integer intent;
		nameAndDef intentDef;
		if (DeviceLinkRadio.isSelected() == true) {
			// device link mode
			prm.setMode(0);
			prm.setFirstProf((String) devLinkProfCB.getSelectedItem());
		} else {
			// standard mode
			prm.setMode(1);
			prm.setFirstProf((String) deviceProfileCB.getSelectedItem());
			prm.setSecondProf((String) targetProfileCB.getSelectedItem());
			intentDef = (nameAndDef) IntentCB.getSelectedItem();
			intent = new Integer(intentDef.getDef());
			prm.setIntent(intent.intValue());
		}
		return prm;
	}

	private void LinearIsChanged() {
		if (LinearRadio.isSelected())
			devLinearProfCB.setEnabled(true);
		else
			devLinearProfCB.setEnabled(false);
	}

	/**
	 * Returns the literal "Off" when linearization is not selected.
	 */
	public String getLinearProfile() {
		if (LinearRadio.isSelected()) {
			return (String) devLinearProfCB.getSelectedItem();
		} else {
			return "Off";
		}
	}

	/**
	 * getProfiles
	 *
	 * @return String
	 */
	public String getProfiles() {
		// In standard mode the two names are joined as "device, target"; otherwise the device link
		// selection is returned, even when the device link radio is not selected.
		if (StandardICCRadio.isSelected())
			return ((String) deviceProfileCB.getSelectedItem()) + ", "
					+ ((String) targetProfileCB.getSelectedItem());
		else
			return (String) devLinkProfCB.getSelectedItem();
	}
}
