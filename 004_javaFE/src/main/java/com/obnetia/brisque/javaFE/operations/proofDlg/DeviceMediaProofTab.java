/*
 * A device and media tab of the proof dialog. It wraps a device/media tab and places inside it
 * either a proofer-set panel or, for the Integris family, an Integris device panel at the same
 * position. Property changes from the inner tab and the proofer-set panel are passed on unchanged
 * to this tab's own listeners. deviceUpdate refreshes everything after the device changes and
 * swaps the two panels when the family moves into or out of Integris.
 */
package com.obnetia.brisque.javaFE.operations.proofDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.deviceProfileDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.ProofConfigDataLogi;
import com.obnetia.brisque.common.output.proof.ProoferSetDataLogi;
import com.obnetia.brisque.common.output.tabs.PrfTabs.DeviceMediaPrfTab;
import com.obnetia.brisque.common.ui.BTextFieldFilter;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;
import java.util.Vector;

public class DeviceMediaProofTab extends AbstractOutputTab implements PropertyChangeListener {
    /**
     * The inner tab holding device, media and size controls. Whichever family panel is active is
     * added inside it rather than to this tab.
     */
    DeviceMediaPrfTab deviceMediaPrfTab1;
    ProoferSetPanel prooferSetPanel;
    IntegrisDevicePanel integrisDevicePanel;

    ProofConfigDataLogi m_configLogic;
    deviceProfileDataLogic m_devProfLogic;
    ProoferSetDataLogi m_prooferSetLogi;
    /**
     * Proofer-set names keyed by device name. It is read once in the constructor and then looked
     * up by the current device name.
     */
    Hashtable m_prfSetTbl;

    /**
     * Family as of construction or the last deviceUpdate. It is compared with the new family to
     * decide whether the panels must be swapped.
     */
    String m_deviceType;

    /**
     * Removes the listener both from the superclass and from propertyChangeListeners, mirroring
     * addPropertyChangeListener so the listener is left in neither.
     */
    @Override
    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }

    @Override
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }

    private transient PropertyChangeSupport propertyChangeListeners = new java.beans.PropertyChangeSupport(this);

    /**
     * All three sub-components are created up front, whatever the family, so deviceUpdate can swap
     * the panels later. The proofer-set panel starts with the sets of the configured device name.
     */
    public DeviceMediaProofTab(ProofConfigDataLogi prfLogi, deviceProfileDataLogic devProfLog,
                               ProoferSetDataLogi prfSetLogi, ResourceManager resMng){
        super();
        m_configLogic = prfLogi;
        m_devProfLogic = devProfLog;
        m_prooferSetLogi = prfSetLogi;
        m_deviceType = m_configLogic.getDeviceFamily();

        deviceMediaPrfTab1 = new DeviceMediaPrfTab(m_configLogic.getDeviceList(),
                m_configLogic.getDevName(), m_devProfLogic.getDevProfList(), m_configLogic.getModel(), resMng,
                m_configLogic.getHorSize(), m_configLogic.getVertSize(), false);

        deviceMediaPrfTab1.addPropertyChangeListener(this);
        m_prfSetTbl = m_prooferSetLogi.getProoferSetsTbl();
        prooferSetPanel = new ProoferSetPanel((String[])m_prfSetTbl.get(m_configLogic.getDevName()),
                m_prooferSetLogi.getProoferSetsInfoTbl(), resMng);
        prooferSetPanel.addPropertyChangeListener(this);
        integrisDevicePanel = new IntegrisDevicePanel(m_configLogic, resMng);

        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Absolute layout. The two family panels share the same bounds, so only the one matching the
     * family is added.
     */
    private void jbInit() throws Exception {
        this.setLayout(null);
        this.setBackground(PrfDefines.BACKGROUND_COLOR);
        deviceMediaPrfTab1.setBounds(new Rectangle(0, 0, 432, 374));
        prooferSetPanel.setBounds(new Rectangle(0, 113, 430, 104));
        integrisDevicePanel.setBounds(new Rectangle(0, 113, 430, 104));

        this.add(deviceMediaPrfTab1, null);
        if(!m_deviceType.equals("Integris")) deviceMediaPrfTab1.add(prooferSetPanel, null);
        else deviceMediaPrfTab1.add(integrisDevicePanel, null);
    }

    /**
     * Forwards to all three components, including the panel that is not currently shown.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI){
        deviceMediaPrfTab1.update(iGetSet, dataToUI);
        prooferSetPanel.update(iGetSet, dataToUI);
        integrisDevicePanel.update(iGetSet, dataToUI);
    }

    /**
     * Saves the old family, then refreshes the proofer sets and the inner tab for the new device.
     * It reapplies the device-profile lock if a profile is selected. The panels are swapped only
     * on a transition into or out of Integris, and repaint shows the change.
     */
    public void deviceUpdate() {
        String lastDeviceType = m_deviceType;
        m_deviceType = m_configLogic.getDeviceFamily();
        prooferSetPanel.prooferSetUpdate((String[])m_prfSetTbl.get(m_configLogic.getDevName()));
        deviceMediaPrfTab1.deviceUpdate(m_devProfLogic.getDevProfList(), m_configLogic.getModel(),
                                        m_configLogic.getHorSize(), m_configLogic.getVertSize());
        boolean useDevProf = deviceMediaPrfTab1.IsSelectedDevProf();
        if(useDevProf) prooferSetPanel.useDeviceProfile();

        if(m_deviceType.equals("Integris")) integrisDevicePanel.DeviceUpdate();
        if(m_deviceType.equals("Integris") && !lastDeviceType.equals("Integris")) {
            deviceMediaPrfTab1.remove(prooferSetPanel);
            deviceMediaPrfTab1.add(integrisDevicePanel, null);
        }
        else if(!m_deviceType.equals("Integris") && lastDeviceType.equals("Integris")) {
            deviceMediaPrfTab1.remove(integrisDevicePanel);
            deviceMediaPrfTab1.add(prooferSetPanel, null);
        }
        repaint();
     }

    /**
     * Skipped for the Veris family, whose proofer-set panel is not released.
     */
    public void releaseDevProf(){
        if(!m_configLogic.getDeviceFamily().equals("Veris"))
            prooferSetPanel.releaseDevProf();
    }

    public void setDeviceProfile(String prooferSet){
        prooferSetPanel.setDeviceProfile(prooferSet);
    }

    /**
     * The child's event is fired again unchanged, so listeners see the original source and values.
     */
    public void propertyChange(PropertyChangeEvent evt){
        propertyChangeListeners.firePropertyChange(evt);
    }

    public String getSelectedDevice(){
        return deviceMediaPrfTab1.getSelectedDevice();
    }

    /**
     * Only on deactivation are the inner tab's values written to the attributes (dataToUI false).
     * Activation does nothing.
     */
    public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate) {
      if(!bActivate)
        deviceMediaPrfTab1.update(iGetSet, bActivate);
    }

    public BTextFieldFilter horSizeFilter(){
       return deviceMediaPrfTab1.horSizeFilter();
    }

    public BTextFieldFilter vertSizeFilter(){
        return deviceMediaPrfTab1.vertSizeFilter();
    }

    public void setPI(boolean pi){
        deviceMediaPrfTab1.setPI(pi);
    }

    public void updateTab() {
    }


    /**
     * Rows are string arrays: a one-element heading, then label/value pairs. The height row has an
     * empty label, so it reads as a continuation of the paper size row.
     */
    public java.util.Vector getSummaryData() {
       Vector vec = new Vector();
       vec.addElement(new String []{"Device & Media"});
       vec.addElement(new String []{"Device Name:", m_configLogic.getDevName()});
       vec.addElement(new String []{"Paper Size:", "W: " + deviceMediaPrfTab1.getHorSize()});
       vec.addElement(new String []{"",            "H:  " + deviceMediaPrfTab1.getVerSize()});
       vec.addElement(new String []{"No. Of Copies:", deviceMediaPrfTab1.getNumOfCopies()});
       return vec;
    }
}
