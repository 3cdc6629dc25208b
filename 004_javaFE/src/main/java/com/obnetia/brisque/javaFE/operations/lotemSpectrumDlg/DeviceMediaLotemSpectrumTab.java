/*
 * Builds the device and media tab of the dialog: a read-only device label, a media-set combo box
 * with a read-only size display, load and unload policy checkboxes, and a donor panel below them.
 * Choosing a media set goes through updateMediaSet, which shows the set's width and height,
 * refreshes the donor list and fires PAPER_SIZE_CHANGED_EVENT to listeners registered through
 * addPropertyChangeListener. update moves the two checkboxes and the selected media-set name
 * between the UI and an attribute store, in the direction given by dataToUI. The constructor must
 * keep its order, because jbInit reads the device name and updateMediaSet needs the donor panel.
 */
package com.obnetia.brisque.javaFE.operations.lotemSpectrumDlg;

import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.data.config.MediaSet;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.tabs.PrfTabs.DonorsPanel;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

import javax.swing.JPanel;

public class DeviceMediaLotemSpectrumTab extends AbstractOutputTab {

    private static final String DEVICE_SIZE_W = "PaperSizeW";
    private static final String DEVICE_SIZE_H = "PaperSizeH";
    private static final String MEDIA_SIZE = "MediaGroupList";
    private static final String JT_QUEUE_DEVICE = "JT_queue_device";
    
    public static final String JT_LOAD = "TB_LoadPlate";
    public static final String JT_UNLOAD = "TB_UnloadPlate";
    
    // Constants
    private static final String MODEL_PAP_SIZ_DEF = "8";
    private static final int MIN_SIZE             = 1;

    /**
     * Holds the MediaSet objects themselves, and its selection drives the size display, the donor
     * list and the paper-size event.
     */
    BComboBox m_cbMediaSet;
    BLabel deviceLbl = new BLabel();
    BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
    BLabel mediaLbIn = new BLabel();
    BLabel paperSizeLb = new BLabel();
    BDimension mediaSize = new BDimension();
    BTextFieldFilter bTextFieldFilter1 = new BTextFieldFilter();
    DonorsPanel m_donorTab;
    
    /**
     * This support is separate from the component's own listener support, and only this instance
     * fires PAPER_SIZE_CHANGED_EVENT. Every listener added through addPropertyChangeListener is
     * registered here as well.
     */
    private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
    /**
     * Runs on each action of the media-set combo. It is attached only at the end of jbInit, so the
     * constructor's setSelectedIndex(0) does not trigger it.
     */
    ActionListener m_Listener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            updateMediaSet();
        }
    };
    
    String m_deviceName;
    
    BLabel LdeviceName = new BLabel();
    BLabel bLabel1 = new BLabel();
    private BCheckBox chLoad = new BCheckBox();
    private BCheckBox chUnload = new BCheckBox();
    private BLabel jLabel1 = new BLabel();
    
    /**
     * mediaSets must hold at least one entry, because index 0 is selected and its donors seed the
     * donor panel; an empty array throws ArrayIndexOutOfBoundsException.
     */
    public DeviceMediaLotemSpectrumTab(String device, MediaSet[] mediaSets, ResourceManager resMng) {
        m_cbMediaSet = new BComboBox(mediaSets);
        m_cbMediaSet.setSelectedIndex(0);
        
        m_donorTab = new DonorsPanel(mediaSets[0].getDonors());
        m_donorTab.switchToPlatePanel();
        
        m_deviceName = device;
        
        // Called by hand because the combo listener is not attached yet. Listeners added after
        // construction never receive this first event.
        updateMediaSet();
        
        try {
            jbInit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        // Uses absolute layout: the donor panel starts at y 140, just below the Unload checkbox,
        // which ends at 121 + 17 = 138.
        m_donorTab.setBounds(new Rectangle(0, 140, 485, 380));
        this.setLayout(null);
        deviceLbl.setBounds(new Rectangle(14, 15, 42, 17));
        deviceLbl.setText("Device:");
        this.setBackground(new Color(238, 238, 238));
        bHorizontalSeparator3.setBounds(new Rectangle(46, 50, 395, 10));
        mediaLbIn.setBounds(new Rectangle(14, 39, 50, 20));
        mediaLbIn.setText("Media");
        mediaLbIn.setForeground(OutputDefinitions.TITLE_COLOR);
        paperSizeLb.setText("Media Set:");
        paperSizeLb.setBounds(new Rectangle(30, 65, 69, 16));
        m_cbMediaSet.setBounds(new Rectangle(92, 65, 115, 21));
        mediaSize.setBounds(new Rectangle(275, 65, 149, 20));
        mediaSize.setBackground(new Color(238, 238, 238));
        mediaSize.setEditable(false);
        LdeviceName.setText(m_deviceName);
        LdeviceName.setBounds(new Rectangle(55, 15, 149, 16));
        bLabel1.setText("Media Size:");
        bLabel1.setBounds(new Rectangle(217, 67, 63, 16));
        chLoad.setText("Load");
        chLoad.setBounds(new Rectangle(131, 96, 83, 17));
        chUnload.setText("Unload");
        chUnload.setBounds(new Rectangle(131, 121, 85, 17));
        jLabel1.setText("Loading Policy:");
        jLabel1.setBounds(new Rectangle(28, 97, 98, 17));
        this.add(m_donorTab, null);
        this.add(deviceLbl, null);
        this.add(LdeviceName, null);
        this.add(mediaLbIn, null);
        this.add(bHorizontalSeparator3, null);
        this.add(paperSizeLb, null);
        this.add(m_cbMediaSet, null);
        this.add(bLabel1, null);
        this.add(mediaSize, null);
        this.add(jLabel1, null);
        this.add(chLoad, null);
        this.add(chUnload, null);
        m_cbMediaSet.addActionListener( m_Listener );

    }
    
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
        UpdateUtil.update(chLoad, iGetSet, JT_LOAD, dataToUI);
        UpdateUtil.update(chUnload, iGetSet, JT_UNLOAD, dataToUI);
        // A one-element buffer used only on the UI-to-data path; on the load path the stored list
        // replaces it.
        String[] str = new String[1];
        if (dataToUI) {
            str = iGetSet.getList(MEDIA_SIZE);
            if (str != null && str.length > 0) {
                // Only the first stored name is used. updateMediaSet then refreshes the size and
                // donors for whatever selection results.
                UpdateUtil.selectObject(str[0], m_cbMediaSet);
                updateMediaSet();
            }
            else {
                // With no stored media set the current selection is kept, and only the paper-size
                // event is sent again, without refreshing the donors or the size.
                MediaSet mediaSet = (MediaSet)m_cbMediaSet.getSelectedItem();
                propertyChangeListeners.firePropertyChange(LotemSpectrumDefines.PAPER_SIZE_CHANGED_EVENT, null, mediaSet);
            }
        }
        else {
            // Stores the selected set's toString as a one-element MEDIA_SIZE list, which is the
            // same form the load path reads back through selectObject.
            str[0] = m_cbMediaSet.getSelectedItem().toString();
            iGetSet.setList(MEDIA_SIZE, str);
        }

    }

    public JPanel getSummeryPanel() {
        return null;
    }

    public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }

    /**
     * Registers with both the superclass and the local support, so the listener gets ordinary
     * component events as well as PAPER_SIZE_CHANGED_EVENT.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }

    /**
     * Because the old value is null, PropertyChangeSupport always fires, so listeners get the
     * event even when the same set is chosen again.
     */
    private void updateMediaSet() {
        MediaSet mediaSet = (MediaSet)m_cbMediaSet.getSelectedItem();
        mediaSize.setValue(mediaSet.getSizeW(), mediaSet.getSizeH());
        m_donorTab.updateDonorsList(mediaSet.getDonors());
        
        propertyChangeListeners.firePropertyChange(LotemSpectrumDefines.PAPER_SIZE_CHANGED_EVENT, null, mediaSet);
    }

    public void setCursor(boolean bool) {
        m_donorTab.setCursor(bool);
    }

    public String getSelectedDevice(){
        return LdeviceName.getText();
    }

    /**
     * Adds the listener to the donor panel only, not to the paper-size event support.
     */
    public void initPropertyChangeListener(PropertyChangeListener listener) {
        m_donorTab.addPropertyChangeListener(listener);
    }
    
    /**
     * Only deactivation is passed on to the donor panel; activating does nothing here.
     */
    public void activate(IGetSetAttrribute iGetSet, PINode node, boolean bActivate){
        if( bActivate == false )
            m_donorTab.activate(iGetSet, node, bActivate);
    }
    
    /**
     * Casts the width field's document, so this relies on BDimension using a BTextFieldFilter
     * there; any other document type throws ClassCastException.
     */
    public BTextFieldFilter horSizeFilter(){
        return (BTextFieldFilter) mediaSize.getWidthField().getDocument();
    }

    public BTextFieldFilter vertSizeFilter(){
        return (BTextFieldFilter) mediaSize.getHeightField().getDocument();
    }
}
