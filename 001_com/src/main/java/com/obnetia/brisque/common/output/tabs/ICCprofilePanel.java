/*
 * Builds a null-layout Swing panel where the user picks either one device-link ICC profile or a
 * standard device profile, target profile and rendering intent. The constructor records in m_stat
 * which profile lists are empty and disables the matching controls before jbInit places them.
 * Later methods test those bits to keep an unavailable mode off. update moves the choice between
 * the widgets and named attributes through UpdateUtil. updateParams and getData convert to and
 * from iccParams, while chooseMode and updateViewParams swap the combo boxes for read-only labels
 * at the same bounds.
 */
package com.obnetia.brisque.common.output.tabs;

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

import javax.swing.ButtonGroup;

public class ICCprofilePanel extends AbstractOutputTab {
	private static final String RELATIVE_INTENT = "Relative Colorimetric";
	private static final String ABSOLUTE_INTENT = "Absolute Colorimetric";
	/**
	 * The def strings are parsed as integers by setOutProf and getData, so intent 1 maps to
	 * relative and 3 to absolute.
	 */
	private static final nameAndDef INTENT_NAMEDEFS[] = {
		new nameAndDef(RELATIVE_INTENT, "1"),
		new nameAndDef(ABSOLUTE_INTENT, "3")
		};

	BRadioButton DeviceLinkRadio = new BRadioButton(), StandardICCRadio = new BRadioButton();
	ButtonGroup iccTypeGroup = new ButtonGroup();
	BLabel DeviceProfileLbl = new BLabel(), TargetPrefileLbl = new BLabel(),
		IntentLbl = new BLabel();
	
	BConsistencyComboBox IntentCB = new BConsistencyComboBox(INTENT_NAMEDEFS),
		deviceProfileCB, targetProfileCB, devLinkProfCB;
	BLabel IntentViewL = new BLabel(), deviceProfViewL = new BLabel(),
		targetProfViewL = new BLabel(), devLinkProfViewL = new BLabel();
	// bit 0x01: no device link profiles, bit 0x10: no device profiles
	int m_stat = 0;
	
	/**
	 * Either array may be null or empty. Such a list gets a disabled combo built from
	 * PrfDefines.emptyVector, its radio is disabled, and bit 0x01 or 0x10 is set in m_stat.
	 */
	public ICCprofilePanel(String[] devLinkProfiles, String deviceProfiles[]) {
		super();
		if(devLinkProfiles == null || devLinkProfiles.length == 0) {
			m_stat |= 1;
			devLinkProfCB = new BConsistencyComboBox(PrfDefines.emptyVector);
			devLinkProfCB.setEnabled(false);
			DeviceLinkRadio.setSelected(false);
			DeviceLinkRadio.setEnabled(false);
		} else devLinkProfCB = new BConsistencyComboBox(devLinkProfiles);		
		if(deviceProfiles == null || deviceProfiles.length == 0) {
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
		} else {
			deviceProfileCB = new BConsistencyComboBox(deviceProfiles);
			// Both standard combos are filled from the same list, so any profile can serve as
			// device or target.
			targetProfileCB = new BConsistencyComboBox(deviceProfiles);	
		}
		// Exceptions from jbInit are only printed, and the constructor still returns normally.
		try  {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	private void jbInit()  throws Exception {
		StandardICCRadio.setText("Standard ICC:");
		StandardICCRadio.setBounds(new Rectangle(20, 50, 110, 23));
		StandardICCRadio.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				iccTypeChanged();
			}
		});
		DeviceLinkRadio.setBounds(new Rectangle(20, 15, 110, 23));
		// m_stat holds only bits 0x01 and 0x10, so OR-ing it with 0x1110 gives 0x1111 exactly when
		// bit 0x01 is set. This test therefore means device-link profiles exist. For example,
		// m_stat 0x10 gives 0x1110, so the listener is added.
		if((m_stat | 0x1110) != 0x1111)
			DeviceLinkRadio.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					iccTypeChanged();
				}
			});
		DeviceLinkRadio.setText("Device Link Profile:");
		// The radios join the exclusive group only when both lists are non-empty.
		if(m_stat == 0) { 
			iccTypeGroup.add(StandardICCRadio);
			iccTypeGroup.add(DeviceLinkRadio);
		}
		this.setBackground(new Color(238, 238, 238));
		this.setLayout(null);
		deviceProfileCB.setBounds(new Rectangle(145, 75, 115, 21));
		devLinkProfCB.setBounds(new Rectangle(145, 15, 115,21));
		DeviceProfileLbl.setBounds(new Rectangle(36, 75, 95, 17));
		TargetPrefileLbl.setBounds(new Rectangle(36, 100, 95, 17));
		TargetPrefileLbl.setText("Target Profile:");
		targetProfileCB.setBounds(new Rectangle(145, 100, 115, 21));
		IntentLbl.setBounds(new Rectangle(36, 125, 95, 17));
		IntentLbl.setText("Rendering Intent:");
		IntentCB.setBounds(new Rectangle(145, 125,  115, 21));
		// Each view label has the same bounds as its combo box, and chooseMode shows one or the
		// other in that spot.
		IntentViewL.setBounds(new Rectangle(145, 125, 115, 21));
		deviceProfViewL.setBounds(new Rectangle(145, 75, 115, 21));
		targetProfViewL.setBounds(new Rectangle(145, 100, 115, 21));
		devLinkProfViewL.setBounds(new Rectangle(145, 15, 115, 21));
		
		add(DeviceLinkRadio, null);
		add(devLinkProfCB, null);
		add(StandardICCRadio, null);
		add(DeviceProfileLbl, null);
		add(deviceProfileCB, null);
		add(targetProfileCB, null);
		add(TargetPrefileLbl, null);
		add(IntentLbl, null);
		add(IntentCB, null);
		add(IntentViewL);
		add(deviceProfViewL);
		add(targetProfViewL);
		add(devLinkProfViewL);
		IntentViewL.setVisible(false);
		deviceProfViewL.setVisible(false);
		targetProfViewL.setVisible(false);
		devLinkProfViewL.setVisible(false);
	}
	public void setTextDevProf(String text) {
		DeviceProfileLbl.setText(text);
	}
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
		// 0x11 means both lists are empty, so there is nothing to read or write.
		if(m_stat == 0x11) return;
		if(dataToUI) {
			DeviceProfileLbl.setText(getDlgName() + " Profile");
			String val = iGetSet.getAttribute("IccProfileType");
			// Any IccProfileType other than "1" selects device link.
			if(val.compareTo("1") == 0) StandardICCRadio.setSelected(true);
			else DeviceLinkRadio.setSelected(true);
		} else UpdateUtil.updateDef(StandardICCRadio, iGetSet, "IccProfileType", dataToUI);
		if(StandardICCRadio.isSelected()) {
			UpdateUtil.updateConsistency(deviceProfileCB, iGetSet, "IccDeviceProfile", dataToUI);
			UpdateUtil.updateConsistency(targetProfileCB, iGetSet, "IccTargetProfile", dataToUI);
			UpdateUtil.updateDefsConsistency(IntentCB, iGetSet, "IccRendIntent", dataToUI);
		} else if((m_stat | 0x1110) != 0x1111) {
			UpdateUtil.updateConsistency(devLinkProfCB, iGetSet, "IccLinkProfile", dataToUI);
			if(dataToUI) DeviceLinkRadio.setSelected(true);
		}
	}
	public void tabOn(boolean tabOnFlag) {
		// With both lists empty, the tab is always handled as switched off.
		if(m_stat == 0x11) tabOnFlag = false;
		if(tabOnFlag) {
			if((m_stat | 0x1110) == 0x1111) DeviceLinkRadio.setEnabled(false);
			else  DeviceLinkRadio.setEnabled(true);
			// OR-ing with 0x1101 gives 0x1111 only when bit 0x10 (no device profiles) is set.
			if((m_stat | 0x1101) == 0x1111) StandardICCRadio.setEnabled(false);
			else  StandardICCRadio.setEnabled(true);
			// When neither radio is selected, the standard ICC controls are enabled.
			if(DeviceLinkRadio.isSelected()) {
				selectDevLink(true);
			} else selectDevice(true);
		} else {
			StandardICCRadio.setEnabled(false);
			DeviceLinkRadio.setEnabled(false);
			selectDevLink(false);
			selectDevice(false);
		}
	}
	private void iccTypeChanged() {
		if(DeviceLinkRadio.isSelected()) {
			selectDevLink(true);selectDevice(false);
		} else {selectDevLink(false);selectDevice(true);}
	}
	
	private void selectDevLink(boolean sel) {
		// The flag overrides the request, so an empty device-link combo stays disabled.
		if ((m_stat | 0x1110) == 0x1111) sel = false;
		devLinkProfCB.setEnabled(sel);
	}
	private void selectDevice(boolean sel) {
		if((m_stat | 0x1101) == 0x1111) sel = false;
		deviceProfileCB.setEnabled(sel); DeviceProfileLbl.setEnabled(sel);
		targetProfileCB.setEnabled(sel); TargetPrefileLbl.setEnabled(sel);
		IntentCB.setEnabled(sel); IntentLbl.setEnabled(sel);
	}
	public boolean setDevLink(String profile) {
		if ((m_stat | 0x1110) == 0x1111) return false;
		// Finds the profile by exact string equality. An unknown name returns false and leaves the
		// selection unchanged.
		int i, index = -1, size = devLinkProfCB.getItemCount();
		for(i = 0; i < size; i++)
			if(((String)devLinkProfCB.getItemAt(i)).equals(profile)) {
				index = i; break;
			}
		if(index == -1) return false;
		DeviceLinkRadio.setSelected(true);
		devLinkProfCB.setSelectedIndex(index);
		return true;
	}
	public boolean setOutProf(String profile, String targetProf, int intent) {
		if((m_stat | 0x1101) == 0x1111) return false;
		int i, index1 = -1, index2 = -1, size = deviceProfileCB.getItemCount();
		// Finds both names in one pass over the shared list and stops as soon as both are found.
		// If profile equals targetProf, the same index serves both.
		for(i = 0; i < size; i++) {
			String prof = (String)deviceProfileCB.getItemAt(i);
			if(prof.equals(profile)) {
				index1 = i;
				if(index2 != -1) break;
			}	
			if(prof.equals(targetProf)) {
				index2 = i;
				if(index1 != -1) break;
			}
		}
		if(index1 == -1 || index2 == -1) return false;
		StandardICCRadio.setSelected(true);
		deviceProfileCB.setSelectedIndex(index1);
		targetProfileCB.setSelectedIndex(index2);
		// An intent that matches no def leaves the intent combo as it was, and the method still
		// returns true.
		for(i = 0; i < INTENT_NAMEDEFS.length; i++)
			if((new Integer(INTENT_NAMEDEFS[i].getDef())).intValue() == intent) {
				IntentCB.setSelectedIndex(i); break;
			}
		return true;
	}
	public void updateParams(iccParams prm) {
		int mode = prm.getMode();
		// Mode -1 means there are no parameters. Mode 0 is device link, and any other value is
		// standard ICC.
		if(mode == -1) return;
		if(mode == 0)
			setDevLink(prm.getFirstProf());
		else setOutProf(prm.getFirstProf(), prm.getSecondProf(), prm.getIntent());
	}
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
	public void updateViewParams(iccParams prm) {
		int mode = prm.getMode();
		if(mode == -1) return;
		// Shows the read-only labels before filling them. The mode then decides which labels get
		// text and which controls are enabled.
		chooseMode(true);
		
		if(mode == 0) {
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
			// Intent 1 shows relative colorimetric, and every other value shows absolute.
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
	public iccParams getData() {
		iccParams prm = new iccParams();
		if(DeviceLinkRadio.isSelected()) {
			prm.setMode(0);
			prm.setFirstProf((String)devLinkProfCB.getSelectedItem());
		} else {
			prm.setMode(1);
			prm.setFirstProf((String)deviceProfileCB.getSelectedItem());
			prm.setSecondProf((String)targetProfileCB.getSelectedItem());
			// The selected item is a nameAndDef whose def string is parsed back to the intent
			// number.
			Integer intent = new Integer(((nameAndDef)IntentCB.getSelectedItem()).getDef());
			prm.setIntent(intent);
		}
		return prm;
	}
	
	public String getProfiles(){
		// Returns "device, target" in standard mode, for example "A, B" for device A and target B.
		// Otherwise it returns the selected device-link name.
		if(StandardICCRadio.isSelected()) 
			return (String)deviceProfileCB.getSelectedItem() + 
				", " + (String)targetProfileCB.getSelectedItem();
		return (String)devLinkProfCB.getSelectedItem();
	}
}
