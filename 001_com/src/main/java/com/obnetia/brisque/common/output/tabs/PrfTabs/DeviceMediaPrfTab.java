/*
 * A Swing tab with absolute positioning where the user picks an output device, an optional device
 * profile, a paper size with width and height, and a copy count. The constructor builds the combo
 * boxes and size fields from the device data it is given, and jbInit lays them out and wires their
 * listeners. update copies values between the widgets and an IGetSetAttrribute store in either
 * direction, and deviceUpdate rebuilds the profile list and size limits for a newly chosen device.
 * Device, profile and use-profile changes reach registered listeners as "DevNameEvent",
 * "DevProfEvent" and "UseDevProfEvent" through a private PropertyChangeSupport. m_useDevProf,
 * m_deviceProfile, m_horSize and m_vertSize are shared between the listeners, update and
 * deviceUpdate.
 */
package com.obnetia.brisque.common.output.tabs.PrfTabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.BConsistencyComboBox;
import com.obnetia.brisque.common.output.BConsistencyUnitTextField;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.PrfDefines;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.output.nameAndDef;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

public class DeviceMediaPrfTab extends AbstractOutputTab {
	private static final String DEVICE_NO_COPIES = "Copies";
	private static final String DEVICE_SIZE_W = "PaperSizeW";
	private static final String DEVICE_SIZE_H = "PaperSizeH";
	private static final String PAPER_SIZE = "PaperSize";
	private static final String JT_QUEUE_DEVICE = "JT_queue_device";
    /**
     * Def codes that tag the two paper size entries; updatePaperSize compares the selected entry's
     * def with OTHER_PAP_SIZ_DEF to decide whether the size fields are editable.
     */
    private static final String MODEL_PAP_SIZ_DEF = "8";
    private static final String OTHER_PAP_SIZ_DEF = "7";
    /**
     * Upper bound for the vertical size field when m_ifImprf is set, used in place of
     * vertSize+0.5.
     */
    private static final int IMPRF_MAX_VERT_SIZE = 12300;  
    private static final int MIN_SIZE = 1;
  		
	private BComboBox  devComboBox;
	private BConsistencyComboBox  paperSizeCombBox;
	private BConsistencyComboBox  devProfCombBox;
	private BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	private BLabel devLbIn = new BLabel();
	private BLabel deviceLbl = new BLabel();
	private BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	private BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	private BLabel mediaLbIn = new BLabel();
	private BLabel paperSizeLb = new BLabel();
	private BLabel nmbCopLb = new BLabel();
	private BLabel PapsizeWlbl = new BLabel();
	private BLabel PapSizeHlbl = new BLabel();
	private BUnitTextField  nmCopyTFUnit = new BUnitTextField(" ", 1.0, 10000.0, 0, 1.0, false);

	private BCheckBox devProfCheckBox = new BCheckBox();
	private BTextFieldFilter bTextFieldFilter1 = new  BTextFieldFilter();
	private BConsistencyUnitTextField  sizeHorTF;
	private BConsistencyUnitTextField  sizeVertTF;
	
	/**
	 * Kept apart from the component's own listener support; the add and remove overrides register
	 * each listener with both.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);

	private String    m_deviceProfile;
	private boolean   m_useDevProf;
	private boolean   m_ifImprf;
	private String    m_deviceName;
	private double    m_horSize;
	private double    m_vertSize;
	/**
	 * Index 0 is the model's own size and index 1 the custom size; deviceUpdate renames entry 0 in
	 * place, so the combo shows the new model name without rebuilding.
	 */
	private nameAndDef[] m_paperSizeList = new nameAndDef[2];

	
	public DeviceMediaPrfTab(String[] devices, String device, String []deviceProfiles, 
			                 String model, ResourceManager resMng, double horSize, double vertSize, boolean ifImprf){
	
		m_ifImprf = ifImprf;
		// The list must have at least one entry, or elementAt(0) throws
		// ArrayIndexOutOfBoundsException.
		Vector mediaSizeNames = resMng.getList("Device.MediaSize");	
        m_paperSizeList[0] = new nameAndDef(model, MODEL_PAP_SIZ_DEF);
        m_paperSizeList[1] = new nameAndDef((String) mediaSizeNames.elementAt(0), OTHER_PAP_SIZ_DEF);
		paperSizeCombBox = new BConsistencyComboBox(m_paperSizeList);
		m_horSize = horSize;
		m_vertSize = vertSize;
		// Arguments are min, max, precision and default, matching the setMaximum and
		// setDefaultValue calls in deviceUpdate; e.g. horSize 210 allows 1 to 210.5 with a default
		// of 210.
		sizeHorTF =  new BConsistencyUnitTextField(AbstractOutputDlg.GetDimensionUnits(), MIN_SIZE, horSize+0.5, 2, horSize, false);
		if(m_ifImprf){
			sizeVertTF = new BConsistencyUnitTextField(AbstractOutputDlg.GetDimensionUnits(), MIN_SIZE, IMPRF_MAX_VERT_SIZE, 2, vertSize, false);  
		}else{
			sizeVertTF = new BConsistencyUnitTextField(AbstractOutputDlg.GetDimensionUnits(), MIN_SIZE, vertSize+0.5, 2, vertSize, false);
		}
		devComboBox  = new  BComboBox( devices);
		m_deviceName =  device;
		devComboBox.setSelectedItem(device);
		// Without profiles the checkbox is unchecked and disabled and the combo holds
		// PrfDefines.emptyVector, disabled, so profile events cannot fire.
		if((deviceProfiles != null) && (deviceProfiles.length != 0)){
			devProfCombBox = new BConsistencyComboBox(deviceProfiles);
		}else{
			m_useDevProf = false;
			devProfCheckBox.setSelected(false);
			devProfCheckBox.setEnabled(false);
			devProfCombBox = new BConsistencyComboBox(PrfDefines.emptyVector);
			devProfCombBox.setEnabled(false);
		}
		// A layout failure is only printed, so the constructor still returns a usable but possibly
		// half-built tab.
		try {
			jbInit();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}

private void jbInit() throws Exception {
	devLbIn.setForeground(OutputDefinitions.TITLE_COLOR);
	devLbIn.setText("Device");
	devLbIn.setBounds(new Rectangle(9, 10, 50, 20));
	// With a null layout, every setBounds call is the component's final position and size.
	this.setLayout(null);
	bHorizontalSeparator1.setBounds(new Rectangle(50, 20, 388, 10));
	deviceLbl.setBounds(new Rectangle(15, 36, 42, 17));
	deviceLbl.setText("Device:");
	devComboBox.setBounds(new Rectangle(68, 36, 115, 21));
	this.setBackground(new Color(238, 238, 238));
	bHorizontalSeparator2.setBounds(new Rectangle(11, 73, 427, 10));
	bHorizontalSeparator3.setBounds(new Rectangle(44, 218, 395, 10));
	mediaLbIn.setBounds(new Rectangle(9, 205, 50, 20));
	mediaLbIn.setText("Media");
	mediaLbIn.setForeground(OutputDefinitions.TITLE_COLOR);
	paperSizeLb.setText("Paper Size:");
	paperSizeLb.setBounds(new Rectangle(18, 231, 69, 21));
	paperSizeCombBox.setMaximumRowCount(2);
	paperSizeCombBox.setBounds(new Rectangle(95, 232, 115, 21));
	nmbCopLb.setBounds(new Rectangle(18, 259, 69, 21));
	nmbCopLb.setText("No. of Copies");
	
	sizeHorTF.setBounds(new Rectangle(238, 232, 79, 20));
	sizeVertTF.setBounds(new Rectangle(335, 232, 79, 20));
	
	PapsizeWlbl.setIcon(PrfDefines.PRF_VERTICAL_ICON);
	PapsizeWlbl.setBounds(new Rectangle(320, 234, 14, 13));
	PapSizeHlbl.setBounds(new Rectangle(225, 234, 14, 13));
	PapSizeHlbl.setIcon(PrfDefines.PRF_HORIZONTAL_ICON);
	nmCopyTFUnit.setBounds(new Rectangle(95, 259, 59, 20));
	devProfCombBox.setBounds(new Rectangle(115, 89, 115, 21));
	devProfCheckBox.setToolTipText("");
	devProfCheckBox.setText("Device Settings :");
	devProfCheckBox.setBounds(new Rectangle(15, 89, 98, 21));
	this.add(bHorizontalSeparator1, null);
	this.add(devLbIn, null);
	this.add(paperSizeLb, null);
	this.add(bHorizontalSeparator3, null);
	this.add(mediaLbIn, null);
	this.add(nmbCopLb, null);
	this.add( paperSizeCombBox, null);
	this.add(sizeHorTF, null);
	this.add(sizeVertTF, null);
	this.add(nmCopyTFUnit);
	this.add(deviceLbl, null);
	this.add(devComboBox, null);
	this.add(bHorizontalSeparator2, null);
	this.add(devProfCheckBox, null);
	this.add(PapSizeHlbl, null);
	this.add(PapsizeWlbl, null);
	this.add(devProfCombBox, null);
	devComboBox.addActionListener(new java.awt.event.ActionListener() {
	    public void actionPerformed(ActionEvent e) {
	        setDeviceName((String) devComboBox.getSelectedItem());
	    }
	});
	paperSizeCombBox.addActionListener(new java.awt.event.ActionListener(){
		public void actionPerformed(ActionEvent e){
			updatePaperSize();
		}
	});

	devProfCheckBox.addItemListener(new ItemListener(){
		public void itemStateChanged(ItemEvent e){
			setUseDevProf();
		}
	});
   
}

	/**
	 * When dataToUI is true the store fills the widgets; when false the widgets are written to the
	 * store. Removing and then re-adding the profile listener leaves exactly one copy attached,
	 * however often update runs.
	 */
	public void update(IGetSetAttrribute iGetSet, boolean dataToUI) {
		UpdateUtil.updateOneUnit(nmCopyTFUnit, iGetSet, DEVICE_NO_COPIES, dataToUI);
		UpdateUtil.updateConsistency(sizeVertTF, iGetSet, DEVICE_SIZE_H, dataToUI);
		UpdateUtil.updateConsistency(sizeHorTF, iGetSet, DEVICE_SIZE_W, dataToUI); 
		UpdateUtil.updateConsistency(devProfCombBox, iGetSet, "DeviceProfileName", dataToUI); 
		devProfCombBox.removeActionListener(m_devProfActList);
		devProfCombBox.addActionListener(m_devProfActList);
		
		// While loading with the checkbox disabled (no profiles), the stored UseDeviceProfile is
		// skipped so the box stays unchecked; saving always writes it.
		if(!dataToUI || devProfCheckBox.isEnabled()){
			UpdateUtil.updateDefConsistency(devProfCheckBox, iGetSet, "UseDeviceProfile", dataToUI); 
		}
		UpdateUtil.updateDefsConsistency(paperSizeCombBox, iGetSet, PAPER_SIZE, dataToUI);
		// Reapplies the paper size rule after loading; for the model size this overwrites the
		// loaded width and height with m_horSize and m_vertSize.
		updatePaperSize();  
		if(dataToUI){
			if(!devProfCheckBox.isSelected()){
				devProfCombBox.setEnabled(false);
			}	
		}else{
	  	    // The device name is only saved here, never loaded.
	  	    UpdateUtil.update(devComboBox, iGetSet, "DevLogicName", false);				
		}	
	}

	
	/**
	 * Returns early when the name is unchanged, so reselecting the same device fires no event.
	 */
	public void setDeviceName(String deviceName) {
	    String oldDeviceName = m_deviceName;
	    
	    if (oldDeviceName.equals(deviceName))
	        return;
	    
	    m_deviceName = deviceName;
	    propertyChangeListeners.firePropertyChange("DevNameEvent", oldDeviceName, deviceName);

	    return;
	}	
	
	synchronized public void removePropertyChangeListener(PropertyChangeListener l) {
	    super.removePropertyChangeListener(l);
	    propertyChangeListeners.removePropertyChangeListener(l);
	}
	
	synchronized public void addPropertyChangeListener(PropertyChangeListener l) {
		super.addPropertyChangeListener(l);
		propertyChangeListeners.addPropertyChangeListener(l);
	}

	/**
	 * Ignored while the profile combo is disabled, so selections made with profiles switched off
	 * fire nothing.
	 */
	public void setDeviceProfile(String deviceProfile){
		if(!devProfCombBox.isEnabled()){
			return;
		}
	    
		String oldDeviceProfile = m_deviceProfile;
	    m_deviceProfile = deviceProfile;

	    propertyChangeListeners.firePropertyChange("DevProfEvent", "", deviceProfile);
		
	}
	
    /**
     * Held in a field so update and deviceUpdate can detach and reattach this same instance.
     */
    private ActionListener m_devProfActList = new ActionListener() {
        public void actionPerformed(ActionEvent e) {  
            setDeviceProfile((String) devProfCombBox.getSelectedItem());
        }
    };
    
	/**
	 * Brings m_useDevProf in line with the checkbox. Turning off fires UseDevProfEvent, resets the
	 * profile to "None" and disables the combo. Turning on enables the combo first, so
	 * setDeviceProfile passes its enabled check, and fires only DevProfEvent with the current
	 * selection.
	 */
	public void setUseDevProf()    {
		if(m_useDevProf == devProfCheckBox.isSelected()){
			return;			
		}
		if(m_useDevProf){
			propertyChangeListeners.firePropertyChange("UseDevProfEvent", m_useDevProf, !m_useDevProf);
			m_deviceProfile = "None";
		    devProfCombBox.setEnabled(false);			
		}else{
			devProfCombBox.setEnabled(true);
			setDeviceProfile((String) devProfCombBox.getSelectedItem());
		}
		m_useDevProf = !m_useDevProf;
	}
	
	// Custom size is editable; the model size forces the device dimensions.
	private void updatePaperSize(){
		// The combo holds the nameAndDef entries from m_paperSizeList, so the cast matches its
		// items.
		String paperSizeDef = ((nameAndDef) paperSizeCombBox.getSelectedItem()).getDef();
		
        if(paperSizeDef.equals(OTHER_PAP_SIZ_DEF)){
			sizeHorTF.setEnabled(true);
			sizeVertTF.setEnabled(true);
		}else{
			// For the model size the fields are reset to the device dimensions and locked.
			sizeHorTF.setValue(m_horSize );
			sizeVertTF.setValue(m_vertSize );
			sizeHorTF.setEnabled(false);
			sizeVertTF.setEnabled(false);			
		}
	}
	
	public void deviceUpdate(String[] devProfs, String model, 
			                                      double horSize,
			                                      double vertSize){
			 
		// The listener is detached during the rebuild so that removeAllItems and addItem fire no
		// DevProfEvent.
		String oldDevprof = (String)devProfCombBox.getSelectedItem();
		devProfCombBox.removeActionListener(m_devProfActList);
		devProfCombBox.removeAllItems();
		int oldIndex = -1;
		if(devProfs.length != 0){
		   for (int i=0; i<devProfs.length; i++){
			   devProfCombBox.addItem(devProfs[i]);
			   // If a name appears twice, the last match wins. For example, old "A" and new list
			   // {"B","A"} give oldIndex 1, which is reselected.
			   if(devProfs[i].equals(oldDevprof)){
				   oldIndex = i;
			   }
		   }
		   devProfCombBox.addActionListener(m_devProfActList);
		   devProfCheckBox.setEnabled(true);
		   // If the old profile is gone, profiles are switched off rather than a different one
		   // being picked silently.
		   if(oldIndex == -1){
			   devProfCheckBox.setSelected(false);
			   devProfCombBox.setEnabled(false);
		   }else{
			   devProfCombBox.setSelectedIndex(oldIndex);
		   }
		}else{
		    // In this branch the profile listener is not reattached, so it stays detached until
		    // update adds it back.
		    devProfCombBox.addItem("None");
		    devProfCheckBox.setSelected(false);
			devProfCheckBox.setEnabled(false);
		}
				
		m_paperSizeList[0].setName(model); 
		m_horSize = horSize;
		m_vertSize = vertSize;
		// Values drop to MIN_SIZE before the new maximum and default are set; with m_ifImprf the
		// vertical maximum stays at 12300. The final updatePaperSize then fills in the model
		// dimensions, since index 0 is selected.
		if(!m_ifImprf){
		  sizeVertTF.setValue(MIN_SIZE);
		  sizeVertTF.setMaximum(vertSize+0.5); 
		}
		sizeHorTF.setValue(MIN_SIZE);  
		sizeVertTF.setDefaultValue(vertSize);
		sizeHorTF.setMaximum(horSize+0.5);  
		sizeHorTF.setDefaultValue(horSize);		
		paperSizeCombBox.setSelectedIndex(0);
		updatePaperSize();
	}
	/**
	 * When pi is true, the device selection is locked.
	 */
	public void setPI(boolean pi){
		
	 devComboBox.setEnabled(!pi);	
		
	}
	public String  getSelectedDevice(){
	    return (String) devComboBox.getSelectedItem();
	}
	
	/**
	 * Only the paper size combo stays disabled for good; a later updatePaperSize with the custom
	 * size selected enables the size fields again.
	 */
	public void freezePaperSize(){
		paperSizeCombBox.setEnabled(false);
		sizeHorTF.setEnabled(false);
		sizeVertTF.setEnabled(false);
	}
	/**
	 * Throws ClassCastException if the field's document is not a BTextFieldFilter.
	 */
	public BTextFieldFilter  horSizeFilter(){
		return (BTextFieldFilter)sizeHorTF.getDocument();
	}
	public BTextFieldFilter  vertSizeFilter(){
		return (BTextFieldFilter)sizeVertTF.getDocument();
	}
	/**
	 * Returns the raw field text, not a parsed number.
	 */
	public String getHorSize(){
		
		return sizeHorTF.getText();
	}	
	public String getVerSize(){
		
		return sizeVertTF.getText();
	}
	public String getNumOfCopies(){
		return nmCopyTFUnit.getText();
	}
    /**
     * Changes only through setDeviceName, which runs on device combo events; getSelectedDevice
     * reads the combo directly instead.
     */
    public String  getDeviceName(){
    	return m_deviceName;
    }
/**
 * Reads the checkbox itself, not m_useDevProf.
 */
public boolean IsSelectedDevProf(){
	return devProfCheckBox.isSelected();
}


	}
