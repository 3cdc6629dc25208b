/*
 * Builds the device and media panel of an output dialog. It holds a device chooser, a
 * device-settings chooser enabled by a checkbox, a media width and height pair, a copy count and
 * an embedded donor panel. Widgets start from the configuration data object, and update moves
 * values between them and an IGetSetAttrribute store in either direction. User changes are
 * republished through the tab's own PropertyChangeSupport as DevNameEvent, DevProfEvent and
 * UseDevProfEvent. Donor panel events are forwarded the same way, except its refresh request,
 * which the tab handles. deviceUpdate refills settings, size limits and donors after a device
 * change.
 */
package com.obnetia.brisque.javaFE.operations.kodakxpdlg;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.BConsistencyDimension;
import com.obnetia.brisque.common.output.BConsistencyUnitTextField;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.tabs.PrfTabs.DonorsPanel;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
* Tab for Device and Media in Kodak XP configurator
*/

public class DeviceMediaKodakXPTab extends AbstractOutputTab implements PropertyChangeListener {
	/**
	 * Attribute keys that update uses for the copy count and the media size.
	 */
	static private final String DEVICE_NO_COPIES = "Copies";
	static private final String DEVICE_SIZE_W = "PaperSizeW";
	static private final String DEVICE_SIZE_H = "PaperSizeH";
	
	/**
	 * Lower bound for both size fields. deviceUpdate also sets each field to this value before it
	 * changes the maximum.
	 */
	static private final int MIN_SIZE = 1;

	private BLabel devLbIn = new BLabel("Device");
	private BHorizontalSeparator devSeparator = new BHorizontalSeparator();
	private BLabel deviceLbl = new BLabel("Device:");
	private BComboBox devComboBox;
	private BCheckBox devProfCheckBox = new BCheckBox("Device Settings :");
	private BConsistencyComboBox devProfCombBox;
	private BLabel mediaLbIn = new BLabel("Media");	
	private BHorizontalSeparator mediaSep = new BHorizontalSeparator();
	private BLabel mediaSizeLb = new BLabel("Media Size:");
	private BConsistencyDimension mediaSizeDimens = new BConsistencyDimension();
	private BConsistencyUnitTextField sizeVertTF;
	private BConsistencyUnitTextField sizeHorTF;
	private BLabel nmbCopLb = new BLabel("No. of Copies");
	private BUnitTextField nmCopyTFUnit = new BUnitTextField(" ", 1, 10000, 0, 1.0, false);
	private DonorsPanel m_donorTab;
	/**
	 * Separate from the component's own listener support; this one carries the tab's device
	 * events.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
	/**
	 * Name of the chosen device setting. setUseDevProf sets it to "None" when the checkbox is
	 * cleared.
	 */
	private String m_deviceProfile;
	/**
	 * Checkbox state last acted on, so setUseDevProf can ignore item events that leave the state
	 * unchanged.
	 */
	private boolean m_useDevProf = false;
	private String m_deviceName;
	private KodakXPConfigDataLogi m_logi;
	
	/**
	 * When true, validateTab checks the donors on the root node.
	 */
	boolean m_ifJT=false;
	/**
	 * Kept in a field so that deviceUpdate can remove the same listener instance before rebuilding
	 * the list and add it back afterwards.
	 */
	private ActionListener m_devProfActList = new ActionListener(){
		public void actionPerformed(ActionEvent evt){
			setDeviceProfile((String)devProfCombBox.getSelectedItem());
		}
	};	

	/**
	 * With no device settings, the checkbox and chooser start disabled and the chooser holds
	 * PrfDefines.emptyVector. Otherwise the chooser lists the given settings. m_useDevProf starts
	 * false in both cases.
	 */
	public DeviceMediaKodakXPTab(KodakXPConfigDataLogi kodakXPlogi, String[] deviceSettings, boolean ifJT) {
		m_logi = kodakXPlogi;
		m_ifJT=ifJT;
		
		m_donorTab = new DonorsPanel(m_logi.getDonorList(), m_logi.getDefinedDonorList());
		
		devComboBox = new BComboBox(m_logi.getDeviceList());
		m_deviceName = m_logi.getDevName();
		devComboBox.setSelectedItem(m_deviceName);
		
		if(deviceSettings==null||deviceSettings.length==0){
			m_useDevProf = false;
			devProfCheckBox.setSelected(false);
			devProfCheckBox.setEnabled(false);
			devProfCombBox = new BConsistencyComboBox(PrfDefines.emptyVector);
			devProfCombBox.setEnabled(false);
		}else{
			
			devProfCombBox = new BConsistencyComboBox(deviceSettings);
		}

		mediaSizeDimens.setUnit(AbstractOutputDlg.GetDimensionUnits());
		mediaSizeDimens.setPrecision(2);
		double horSize = m_logi.getMediaSizeW();
		double vertSize = m_logi.getMediaSizeH();
		mediaSizeDimens.setValue(horSize, vertSize);		
		sizeHorTF = (BConsistencyUnitTextField) mediaSizeDimens.getWidthField();
		sizeVertTF = (BConsistencyUnitTextField) mediaSizeDimens.getHeightField();
		// The maximum is the configured size plus 0.5 unit, so a height of 20 allows up to 20.5.
		// The configured size also becomes the default.
		sizeVertTF.setMaximum(vertSize+0.5);
		sizeVertTF.setDefaultValue(vertSize);
		sizeHorTF.setMaximum(horSize+0.5);
		sizeHorTF.setDefaultValue(horSize);
		sizeVertTF.setMinimum(MIN_SIZE);
		sizeHorTF.setMinimum(MIN_SIZE);

	
		// Layout failures are only printed, so construction still finishes.
		try {
			jbInit();
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Only deactivation is passed on, to the donor panel; activation does nothing here.
	 */
	public void activate(IGetSetAttrribute iGetSet,PINode node,boolean bActivate)
	{
		if(!bActivate)
		{
			m_donorTab.activate(iGetSet,node,bActivate);
		}
	}
	/**
	 * The tab uses a null layout, so each component is placed by its absolute setBounds rectangle.
	 */
	private void jbInit() throws Exception{
		devLbIn.setBounds(new Rectangle(10, 5, 50, 20));
		devLbIn.setForeground(OutputDefinitions.TITLE_COLOR);
		devSeparator.setBounds(new Rectangle(50, 15, 380, 10));
		deviceLbl.setBounds(new Rectangle(15, 32, 42, 17));
		devComboBox.addActionListener(
			new java.awt.event.ActionListener() {
				public void actionPerformed(ActionEvent e) {
					setDeviceName((String)devComboBox.getSelectedItem());
				}
			});
		devComboBox.setBounds(new Rectangle(55, 32, 115, 21));
		devProfCheckBox.addItemListener(
			new ItemListener(){
				public void itemStateChanged(ItemEvent evt){
					setUseDevProf();
				}
			});
		devProfCheckBox.setBounds(new Rectangle(15, 62, 102, 21));
		devProfCombBox.setBounds(new Rectangle(115, 62, 115, 21));
		mediaLbIn.setForeground(OutputDefinitions.TITLE_COLOR);
		mediaLbIn.setBounds(new Rectangle(10, 90, 50, 20));

		mediaSep.setBounds(new Rectangle(50, 100, 380, 10));
		mediaSizeLb.setBounds(new Rectangle(30, 112, 69, 21));
		mediaSizeDimens.setBounds(new Rectangle(102, 112, 150, 30));
		nmbCopLb.setBounds(new Rectangle(30, 141, 69, 21));
		nmCopyTFUnit.setBounds(new Rectangle(115, 141, 55, 20));
		m_donorTab.setBounds(new Rectangle(0,145, 485, 400));
		m_donorTab.setRefreshText("Refresh Donor List");
		m_donorTab.addPropertyChangeListener(this);
		
		this.setBackground(PrfDefines.BACKGROUND_COLOR);
		this.setLayout(null);
		this.add(devLbIn, null);
		this.add(devSeparator, null);
		this.add(deviceLbl, null);
		this.add(devProfCheckBox, null);
		this.add(mediaLbIn, null);
		this.add(mediaSep, null);
		this.add(mediaSizeLb, null);
		this.add(nmbCopLb, null);
		this.add(nmCopyTFUnit, null);
		this.add(devProfCombBox, null);
		this.add(devComboBox, null);
		this.add(mediaSizeDimens, null);
		this.add(m_donorTab, null);
	}
	
	/**
	 * Ignored while the chooser is disabled. The old value passed is always the empty string, so
	 * PropertyChangeSupport fires even when the same name is picked again, unless the new name is
	 * also empty.
	 */
	private void setDeviceProfile(String deviceProfile){
		if(!devProfCombBox.isEnabled())
			return;
		String oldDeviceProfile = m_deviceProfile;
		m_deviceProfile = deviceProfile;
		propertyChangeListeners.firePropertyChange("DevProfEvent", "", deviceProfile);
	}
	/**
	 * Compares against m_useDevProf rather than the event. Clearing fires UseDevProfEvent from
	 * true to false and sets the name to "None". Ticking fires no UseDevProfEvent but sends the
	 * chooser's current item as DevProfEvent.
	 */
	private void setUseDevProf(){
		if(m_useDevProf==devProfCheckBox.isSelected())
			return;
		if(m_useDevProf){
			propertyChangeListeners.firePropertyChange("UseDevProfEvent", m_useDevProf, !m_useDevProf);
			m_deviceProfile = "None";
			devProfCombBox.setEnabled(false);
		}else{
			// Enabled first, because setDeviceProfile returns early while the chooser is disabled.
			devProfCombBox.setEnabled(true);
			setDeviceProfile((String)devProfCombBox.getSelectedItem());
		}
		m_useDevProf = !m_useDevProf;
	}
	/**
	 * Fires DevNameEvent only on a real change. m_deviceName must be non-null, as the constructor
	 * sets it from the data object.
	 */
	private void setDeviceName(String deviceName){
		String oldDeviceName = m_deviceName;
		if(oldDeviceName.equals(deviceName))
			return;
		m_deviceName = deviceName;
		propertyChangeListeners.firePropertyChange("DevNameEvent", oldDeviceName, deviceName);
	}	

	/**
	 * Removes the listener from both supports, mirroring addPropertyChangeListener.
	 */
	public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
        super.removePropertyChangeListener(l);
        propertyChangeListeners.removePropertyChangeListener(l);
    }

    /**
     * Registering with both supports means a listener gets this tab's device events as well as the
     * component's own bound-property events.
     */
    public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
        super.addPropertyChangeListener(l);
        propertyChangeListeners.addPropertyChangeListener(l);
    }	
    
    /**
     * When writing to the UI, the checkbox is loaded only if it is enabled, and an unticked
     * checkbox then disables the chooser. When reading from the UI, the checkbox is always saved,
     * and the selected device is written under DevLogicName.
     */
    public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
    	m_donorTab.update(iGetSet, dataToUI);
    	UpdateUtil.updateOneUnit (nmCopyTFUnit, iGetSet, DEVICE_NO_COPIES, dataToUI);
    	UpdateUtil.updateConsistency(sizeVertTF, iGetSet, DEVICE_SIZE_H, dataToUI);
		UpdateUtil.updateConsistency(sizeHorTF, iGetSet, DEVICE_SIZE_W, dataToUI);
		UpdateUtil.updateConsistency(devProfCombBox, iGetSet,"DeviceProfileName",dataToUI);
		devProfCombBox.addActionListener(m_devProfActList);
		
		if(!dataToUI||devProfCheckBox.isEnabled())
			UpdateUtil.updateDefConsistency(devProfCheckBox, iGetSet,"UseDeviceProfile", dataToUI);
		if(dataToUI){
			if(!devProfCheckBox.isSelected())
		    	devProfCombBox.setEnabled(false);
		}else{
			UpdateUtil.update(devComboBox, iGetSet,"DevLogicName", false);
		}
    }
/*	devProfs - device profiles of the selected device
	horSize and vertSize - new media size, used as maximum values
	String[] donors, String[] defined_donors - to update list of donors*/
	public void deviceUpdate(String[] devProfs, double horSize, double vertSize, String[] donors, String[] defined_donors){
	    // The listener is detached while the list is rebuilt, so removeAllItems and addItem send
	    // no DevProfEvent. If the new list still holds the old choice, it is reselected: old "A"
	    // with new list {"B","A"} selects index 1. Otherwise the checkbox is cleared and the
	    // chooser disabled.
	    String oldDevprof=(String)devProfCombBox.getSelectedItem();
		devProfCombBox.removeActionListener(m_devProfActList);
		devProfCombBox.removeAllItems();
		int oldIndex=-1;
		if(devProfs.length!=0){
			for(int i=0;i<devProfs.length;i++){
				devProfCombBox.addItem(devProfs[i]);
				if(devProfs[i].equals(oldDevprof))
					oldIndex=i;
			}
			devProfCombBox.addActionListener(m_devProfActList);
			devProfCheckBox.setEnabled(true);
			if(oldIndex==-1){
				devProfCheckBox.setSelected(false);
		    	devProfCombBox.setEnabled(false);
			}else{
				devProfCombBox.setSelectedIndex(oldIndex);				
			}
		}else{
			// An empty list leaves only "None" and disables the checkbox, and the listener is not
			// reattached.
			devProfCombBox.addItem("None");
			devProfCheckBox.setSelected(false);				
			devProfCheckBox.setEnabled(false);
		}
		// Each field drops to MIN_SIZE, then gets its new maximum of size plus 0.5, and only then
		// takes the new size as its value.
		sizeVertTF.setValue(MIN_SIZE);
		sizeVertTF.setMaximum(vertSize+0.5);
		sizeVertTF.setValue(vertSize);

		sizeHorTF.setValue(MIN_SIZE);
		sizeHorTF.setMaximum(horSize+0.5);
		sizeHorTF.setValue(horSize);
		
		m_donorTab.updateDonorsList(donors, defined_donors);
	}
	/**
	 * On a donor refresh request, nothing happens when the device name equals the fixed name
	 * checked below. Otherwise the device parameters are reloaded under a busy cursor. The donor
	 * list is refilled only when loadDeviceParams returns false. All other events are refired to
	 * this tab's listeners.
	 */
	public void propertyChange(PropertyChangeEvent evt){
  		String propertyName = evt.getPropertyName();
  		if(propertyName == "donorRefreshEvent"){
			if(m_deviceName.equals("kodakXP"))
				return;
			m_donorTab.setCursor(true);
			if(m_logi.loadDeviceParams(m_deviceName)){
				m_donorTab.setCursor(false);
				return;
			}
			m_donorTab.updateDonorsList(m_logi.getDonorList(), m_logi.getDefinedDonorList());
			m_donorTab.setCursor(false);
  		}else{
    		propertyChangeListeners.firePropertyChange(evt);
  		}
	}
  	/**
  	 * Passing true disables device selection; false enables it.
  	 */
  	public void setPI(boolean pi){
  		devComboBox.setEnabled(!pi);
  	}
  	public String getSelectedDevice(){
  		return (String)devComboBox.getSelectedItem();  		
  	}
	/**
	 * Donor validation runs only when m_ifJT is set and the node is the root; every other case
	 * returns true.
	 */
	public boolean validateTab(IGetSetAttrribute iGetSet, JTEUtils jteUtils , PINode nd)
	{
		if( this.m_ifJT && nd.isRoot() )
		{
			return this.m_donorTab.validateTab(iGetSet, jteUtils, nd);
		}

		return true;
	}
	/**
	 * Each row is a String array: a title row, then label and value pairs. Selected donors are
	 * joined with commas, so {"D1","D2"} gives "D1,D2", and an empty selection shows "None".
	 */
	public Vector getSummaryData(){
		Vector vec = new Vector();
		vec.addElement(new String[]{"Device & Media"});
		vec.addElement(new String[]{"Device Name:",m_deviceName});
		vec.addElement(new String[]{"Media Size:",("W: "+sizeHorTF.getText())});
		vec.addElement(new String[]{"","H:  "+sizeVertTF.getText()});
		Vector donors = m_donorTab.getSelectedDonors();
		if(!donors.isEmpty()){
			StringBuffer list2string = new StringBuffer();
			int i=0;
			for(;i<donors.size()-1;i++){
				list2string.append(donors.elementAt(i));
				list2string.append(",");
			}
			list2string.append(donors.elementAt(i));
			vec.addElement(new String[]{"Donor list",list2string.toString()});
		}else{
			vec.addElement(new String[]{"Donor List:","None"});
		}
		return vec;
	}
	/**
	 * Casts the width field's document, so that field must hold a BTextFieldFilter document;
	 * vertSizeFilter below does the same for height.
	 */
	public BTextFieldFilter horSizeFilter(){
		return (BTextFieldFilter)sizeHorTF.getDocument();
	}
	public BTextFieldFilter vertSizeFilter(){
		return (BTextFieldFilter)sizeVertTF.getDocument();
	}
	public boolean IsSelectedDevProf(){
		return devProfCheckBox.isSelected();
	}
}
