/*
 * Builds a fixed-layout panel for choosing device, exposure media, unloading policy, number of
 * copies, punch system and black-frame settings, and copies those values to and from an attribute
 * store. The constructor stores its collaborators and calls jbInit, which fills the combo boxes
 * from the device data, places every control at absolute coordinates and wires the listeners. When
 * update loads data into the controls, it builds an ItemsDeviceDataLogi from the selected media
 * and punch system, fills the read-only exposure-area, pivot and film-feed fields and fires
 * "media" and "Punch" events. Until that first load, the media and punch handlers return at once
 * and the size and punch getters cannot work, because they depend on itemsData.
 */
package com.obnetia.brisque.common.output.tabs;

import com.obnetia.brisque.common.output.AbstractOutputDlg;
import com.obnetia.brisque.common.output.AbstractOutputTab;
import com.obnetia.brisque.common.output.DeviceDataLogi;
import com.obnetia.brisque.common.output.IGetSetAttrribute;
import com.obnetia.brisque.common.output.ItemsDeviceDataLogi;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.UpdateUtil;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BDimension;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.connector.BConnector;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Vector;

/**
 * @brief    : class DeviceANDmediaTab.
 * @details  : tab for Device & Media data form properties Service.
 */	
public class DeviceANDmediaTab extends AbstractOutputTab {
	//Device & Media 
	static public final String DEVICE_NAME 		= "device*deviceName";
	/**
	 * Attribute keys passed to UpdateUtil.update so each control reads and writes its own entry in
	 * the IGetSetAttrribute store; the four black-frame keys are also bound to their fields
	 * through resourceMng.init.
	 */
	static public final String DEVICE_NoOfCopies_TF= "device*noOfCopiesTF";
	static public final String DEVICE_PUNCH_CB	= "device*punchCB";
	static public final String DEVICE_BLACK_FRAME_CB= "device*blackFrameCB";
	static public final String DEVICE_BLACK_AREA_W= "device*BlackAreaWTF";
	static public final String DEVICE_BLACK_AREA_H= "device*BlackAreaHTF";
	static public final String DEVICE_BLACK_OFFSET_W="device*blackOffsetXTF";
	static public final String DEVICE_BLACK_OFFSET_H="device*blackOffsetyTF";
	static public final String DEVICE_MEDIA_COB	= "device*mediaCOB";
	static public final String DEVICE_UNLOAD_COB= "device*unloadCOB";
	static public final String DEVICE_PUNCHSYS_COB="device*punchSystemCOB";
	
	/**
	 * Holds at most the single device name taken from deviceData and is written back to the store
	 * only when update copies controls to data.
	 */
	BComboBox deviceCOB;
	//Device & Media
	BLabel hostLab 		= new BLabel();
	BLabel deviceLab  	= new BLabel();
	BLabel mediaLab 	= new BLabel();
	BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
	BLabel exposeMediaLab 	= new BLabel();
	BLabel unloadPolicyLab 	= new BLabel();
	BLabel minFilmLab 	= new BLabel();
	BLabel noOfCopiesLab = new BLabel();	
	/**
	 * Created in jbInit rather than here because its items come from deviceData, with an empty
	 * combo as the fallback.
	 */
	BComboBox exposeMediaCOB;
	BComboBox unloadPolicyCOB	= new BComboBox();
	BTextField minFilmTF	= new BTextField();
	BTextField noOfCopiesTF	= new BTextField();	
	BCheckBox punchCB 	= new BCheckBox();
	BHorizontalSeparator bHorizontalSeparator2 = new BHorizontalSeparator();
	BLabel punchSystemLab = new BLabel();
	BLabel ImageAlignLab = new BLabel();
	BCheckBox blackFrameCB	= new BCheckBox();
	BLabel blackAreaLab 	= new BLabel();
	BLabel blackoffsetLab 	= new BLabel();	
	BTextField offsetyTF = new BTextField();	
	BComboBox punchSystemCOB;
	
	BLabel pivotLab = new BLabel();
	BLabel pivothLab = new BLabel();
	BLabel pivotwLab = new BLabel();
	
	
	BLabel exposeAreaLab = new BLabel();
	BLabel areawLab = new BLabel();
	BLabel areahLab = new BLabel();
	BHorizontalSeparator bHorizontalSeparator3 = new BHorizontalSeparator();
	
	
	UpdateUtil	updateUtil = new UpdateUtil();
	ResourceManager resourceMng;
	BConnector bConnector;
	DeviceDataLogi deviceData;
	ItemsDeviceDataLogi itemsData;
	
	BDimension blackAreaBD = new BDimension();
	BDimension blackOffsetBD = new BDimension();
	
	/**
	 * Created in jbInit because they need the dialog's dimension unit; all four are made read-only
	 * there and only updateDeviceItems2Dlg sets their text.
	 */
	BUnitTextField maxExposeAreaWUT;
	BUnitTextField maxExposeAreaHUT;
	BUnitTextField pivotPosWUT; 
	BUnitTextField pivotPosHUT;
	
	/**
	 * A separate support object with this tab as source; the "media", "Punch" and "punchOn" events
	 * go only through it, so listeners must be added via this class's addPropertyChangeListener.
	 */
	private transient PropertyChangeSupport propertyChangeListeners = new PropertyChangeSupport(this);
	private boolean punchOn;
		
	private String hostName;
	/**
	 * Becomes true in initItemsDeviceData once itemsData exists; the combo handlers check it so a
	 * selection change before the first load does not touch a null itemsData.
	 */
	private boolean initItems=false;
	//################################################//
	//              Methods
	//################################################//	
	public DeviceANDmediaTab(ResourceManager	resourceMng,BConnector	bConnector,DeviceDataLogi deviceData)
	{
		// Any exception from jbInit is only printed, so a failure leaves the tab partly built
		// rather than stopping the caller.
		try {
			this.resourceMng	=	resourceMng;
			this.bConnector		=	bConnector;
			this.deviceData		=	deviceData;	
			// Kept for setItemsDeviceData, which the media and punch handlers call with it to
			// reload the device items.
			hostName	=	bConnector.getHostName();
			
			jbInit();			
		}catch(Exception ex) {	ex.printStackTrace(); }		
	}	
	/****************************************************************************************/
	private void jbInit() throws Exception
	{
		// With no layout manager, every control relies on its setBounds call below; the panel
		// itself is fixed at 487 by 380.
		setLayout(null);
		setBounds(new Rectangle(0, 0, 487, 380));
		setBackground(OutputDefinitions.DLGCOLOR);
		setMaximumSize(new Dimension(487, 380));
		setMinimumSize(new Dimension(487, 380));
		//DEVICE & MEDIA
		int dlg_unit	= AbstractOutputDlg.GetDimensionUnits(); 
		
		// Binds each width and height field of the two dimension editors to its attribute key,
		// then gives both editors the dialog unit also used for the unit text fields.
		resourceMng.init(DEVICE_BLACK_AREA_W,	blackAreaBD.getWidthField());
        resourceMng.init(DEVICE_BLACK_AREA_H,	blackAreaBD.getHeightField());
        blackAreaBD.setUnit(dlg_unit);
       
        resourceMng.init(DEVICE_BLACK_OFFSET_W,	blackOffsetBD.getWidthField());
        resourceMng.init(DEVICE_BLACK_OFFSET_H,	blackOffsetBD.getHeightField());
        blackOffsetBD.setUnit(dlg_unit);
        
        maxExposeAreaWUT   	= new BUnitTextField(dlg_unit, 0, 1500,2);
        maxExposeAreaHUT   	= new BUnitTextField(dlg_unit, 0, 1500,2);
        pivotPosWUT 	= new BUnitTextField(dlg_unit, -1550, 1500,2); 
        pivotPosHUT		= new BUnitTextField(dlg_unit, -1552, 1500,2);
		hostName	=	bConnector.getHostName();
		// If getDeviceName throws or returns null, new String(null) throws, and the catch falls
		// back to an empty combo; otherwise the combo holds exactly that one name.
		String[] deviceList={""};
		try{
		  deviceList[0] = new String(deviceData.getDeviceName());
		  deviceCOB = new BComboBox(deviceList);
		}catch(Exception e){
			deviceCOB = new BComboBox();
		}
		
		try{
		   // Same fallback pattern: a failure while reading the cassette list leaves the media
		   // combo empty instead of aborting jbInit.
		   exposeMediaCOB = new BComboBox(deviceData.getCassetList());	
		}catch(Exception e){
		  exposeMediaCOB = new BComboBox();
		}
		try{
		   punchSystemCOB = new BComboBox(deviceData.getPunchSystemList());
		}catch(Exception e){
		  punchSystemCOB = new BComboBox();
		}
		// Device & Media	
		deviceCOB.setBounds(new Rectangle(68, 21, 123, 19));
		deviceLab.setText("Device:");
		deviceLab.setBounds(new Rectangle(16, 21, 38, 16));
		mediaLab.setText("Media");
		mediaLab.setBounds(new Rectangle(14, 46, 31, 16));
		bHorizontalSeparator1.setBounds(new Rectangle(42, 55, 260, 3));			
		exposeMediaLab.setText("Media:");
		exposeMediaLab.setBounds(new Rectangle(29, 74, 77, 17));
		
		unloadPolicyLab.setBounds(new Rectangle(29, 101, 85, 17));
		unloadPolicyLab.setText("Unloading Policy:");
		minFilmLab.setBounds(new Rectangle(30, 156, 74, 17));
		minFilmLab.setText("Min. Film Feed:");
		noOfCopiesLab.setBounds(new Rectangle(29, 178, 73, 17));
		noOfCopiesLab.setText("No. of Copies:");
		
		exposeMediaCOB.setBounds(new Rectangle(135, 70, 124, 20));
		// Selecting a media item reloads the derived device items and notifies listeners, but only
		// after initItems is set.
		exposeMediaCOB.addActionListener(new  java.awt.event.ActionListener() {public void actionPerformed(ActionEvent e) {exposeMediaCOB_actionPerformed(e);}});
		unloadPolicyCOB.setBounds(new Rectangle(135, 99, 124, 20));
		// Display-only field whose text comes from itemsData.getMinFilmFeed in
		// updateDeviceItems2Dlg.
		minFilmTF.setEditable(false);
		minFilmTF.setBackground(Color.white);
		minFilmTF.setBounds(new Rectangle(117, 155, 59, 18));
		
		
		noOfCopiesTF.setBounds(new Rectangle(117, 177, 59, 20));
		punchCB.setText("Punch");
		punchCB.setBounds(new Rectangle(14, 212, 53, 16));
		punchCB.addItemListener(new  java.awt.event.ItemListener() {public void itemStateChanged(ItemEvent e) {punchCB_itemStateChanged(e);}});
		bHorizontalSeparator2.setBounds(new Rectangle(68, 218, 404, 3));
		punchSystemLab.setText("Punch System:");
		punchSystemLab.setBounds(new Rectangle(31, 236, 76, 16));
		
		blackFrameCB.setText("Black Frame");
		blackFrameCB.setBounds(new Rectangle(14, 261, 78, 16));
		blackFrameCB.addItemListener(new  java.awt.event.ItemListener() {public void itemStateChanged(ItemEvent e) {blackFrameCB_itemStateChanged(e);}});		
		blackAreaLab.setText("Black Frame Area:");
		blackAreaLab.setBounds(new Rectangle(33, 290, 92, 16));
		blackoffsetLab.setText("Black Frame Offset:");
		blackoffsetLab.setBounds(new Rectangle(33, 314, 96, 16));
		
		blackAreaBD.setBounds(new Rectangle(140, 288, 150, 20));
		blackOffsetBD.setBounds(new Rectangle(140, 312, 150, 20));
		
		punchSystemCOB.setBounds(new Rectangle(117, 234, 124, 20));
		punchSystemCOB.addActionListener(new  java.awt.event.ActionListener() {public void actionPerformed(ActionEvent e) {punchSystemCOB_actionPerformed(e);}});
		pivotLab.setText("Pivot Position:");
		pivotLab.setBounds(new Rectangle(252, 236, 70, 16));
		
		// Borderless, read-only and in the dialog colour so the pivot values read like labels next
		// to their direction icons.
		pivotPosWUT.setBounds(new Rectangle(340, 236, 40, 16));
		pivotPosWUT.setBackground(OutputDefinitions.DLGCOLOR);
		pivotPosWUT.setBorder(null);
		pivotPosWUT.setEditable(false);	
		pivothLab.setIcon(OutputDefinitions.II_VERTICAL);
		pivothLab.setBounds(new Rectangle(383, 236, 12, 16));
		
		pivotPosHUT.setBounds(new Rectangle(403, 236, 40, 16));
		pivotPosHUT.setBackground(OutputDefinitions.DLGCOLOR);
		pivotPosHUT.setBorder(null);
		pivotPosHUT.setEditable(false);
		pivotwLab.setBounds(new Rectangle(320, 236, 19, 16));
		pivotwLab.setIcon(OutputDefinitions.II_HORIZONTAL);
		exposeAreaLab.setText("Max. Exposure Area:");
		exposeAreaLab.setBounds(new Rectangle(29, 127, 103, 16));
		areawLab.setBounds(new Rectangle(135, 127, 17, 16));
		areawLab.setIcon(OutputDefinitions.II_HORIZONTAL);
		maxExposeAreaWUT.setBounds(new Rectangle(151, 127, 46, 16));
		maxExposeAreaWUT.setBackground(OutputDefinitions.DLGCOLOR);
		maxExposeAreaWUT.setBorder(null);
		maxExposeAreaWUT.setEditable(false);
		
		areahLab.setBounds(new Rectangle(203, 127, 17, 16));
		areahLab.setIcon(OutputDefinitions.II_VERTICAL);
		maxExposeAreaHUT.setBounds(new Rectangle(221, 127, 51, 16));
		maxExposeAreaHUT.setBackground(OutputDefinitions.DLGCOLOR);
		maxExposeAreaHUT.setBorder(null);
		maxExposeAreaHUT.setEditable(false);
		bHorizontalSeparator3.setBounds(new Rectangle(94, 268, 376, 3));
		
		
		
		
		//DEVICE & MEDIA
		add(exposeMediaLab, null);
		add(unloadPolicyLab, null);
	    add(bHorizontalSeparator1, null);
	    add(mediaLab, null);
		add(blackOffsetBD, null);
		add(blackAreaBD, null);
		add(blackAreaLab, null);
	    add(blackFrameCB, null);
		add(bHorizontalSeparator3, null);
		add(punchSystemCOB, null);
		add(pivotLab, null);
		add(exposeAreaLab, null);
		add(punchCB, null);
		add(bHorizontalSeparator2, null);
		add(minFilmTF, null);
		
		
		add(noOfCopiesTF, null);
		add(minFilmLab, null);
		add(noOfCopiesLab, null);
		add(deviceLab, null);
		add(deviceCOB, null);
		add(pivotPosWUT, null);
		add(pivotwLab, null);
		
		add(pivotPosHUT, null);
		add(pivothLab, null);
		
		
		add(unloadPolicyCOB, null);
		add(exposeMediaCOB, null);
		add(areawLab, null);
		add(maxExposeAreaWUT, null);
		add(blackoffsetLab, null);
		
		
		add(punchSystemLab, null);
		add(maxExposeAreaHUT, null);
		add(areahLab, null);
		//DEVICE & MEDIA 		
		
		
		resourceMng.init("Device.unloadPolicy", unloadPolicyCOB);
	}
		
	/**
	 * With dataToUI true it copies store values into the controls, then rebuilds the derived
	 * items; with false it copies the controls into the store, including the device name, which is
	 * never loaded back into the combo.
	 */
	public void update(IGetSetAttrribute iGetSet,boolean dataToUI)
	{   
		UpdateUtil.update(noOfCopiesTF,	iGetSet, DEVICE_NoOfCopies_TF,	dataToUI);
		UpdateUtil.update(punchCB,			iGetSet, DEVICE_PUNCH_CB,			dataToUI);
		UpdateUtil.update(blackFrameCB,	iGetSet, DEVICE_BLACK_FRAME_CB,		dataToUI);
		UpdateUtil.update(blackAreaBD.getWidthField(),	iGetSet, DEVICE_BLACK_AREA_W,	dataToUI);
		UpdateUtil.update(blackAreaBD.getHeightField(),	iGetSet, DEVICE_BLACK_AREA_H,	dataToUI);
		UpdateUtil.update(blackOffsetBD.getWidthField(),iGetSet, DEVICE_BLACK_OFFSET_W,	dataToUI);
		UpdateUtil.update(blackOffsetBD.getHeightField(),iGetSet,DEVICE_BLACK_OFFSET_H,	dataToUI);
		
		UpdateUtil.update(exposeMediaCOB, iGetSet, DEVICE_MEDIA_COB,	dataToUI);
		UpdateUtil.update(unloadPolicyCOB, iGetSet, DEVICE_UNLOAD_COB,dataToUI);
		UpdateUtil.update(punchSystemCOB, iGetSet, DEVICE_PUNCHSYS_COB,dataToUI);
		
		// The combo values must already be loaded at this point, because initItemsDeviceData
		// builds itemsData from the current media and punch selections.
		if(dataToUI)
		{			
			initItemsDeviceData();
			initRpreview();
			// Syncs punchOn with the checkbox just loaded; a "punchOn" event follows only if the
			// value actually changed.
			setPunchOn(punchCB.isSelected());
		}else{
			// The device combo is written out only in this direction; loading never changes its
			// single item.
			UpdateUtil.update(deviceCOB,			iGetSet, DEVICE_NAME,  dataToUI);
		}
		
	}//update
	/****************************************************************************************/
	//private funcs
	private void initItemsDeviceData()
	{
		// Either selection is null if its combo is empty, and that null is passed on to
		// ItemsDeviceDataLogi.
		String mediaName   = (String)exposeMediaCOB.getSelectedItem();
		String punchSysName= (String)punchSystemCOB.getSelectedItem();
		// Each load makes a new ItemsDeviceDataLogi, replacing the one the handlers updated
		// before.
		itemsData = new ItemsDeviceDataLogi(bConnector,mediaName,punchSysName);
		initItems=true;
		updateDeviceItems2Dlg();
	}
	
	/****************************************************************************************/
	private void updateDeviceItems2Dlg()
	{
		//#-- MaxExposeArea ==> maxExposeAreaWUT,maxExposeAreaHUT ;
		maxExposeAreaWUT.setText(itemsData.getExpAreaW());
		maxExposeAreaHUT.setText(itemsData.getExpAreaH());
		
		//#-- pivotPosWUT ==> x,y  
		pivotPosWUT.setText(itemsData.getPivotW());
		pivotPosHUT.setText(itemsData.getPivotH());
		
		//#-- minFilmTF ==> MinFilmFeed  
		minFilmTF.setText(itemsData.getMinFilmFeed());
		
		// The unloading policy and its label are usable only when the current media and punch
		// system report is4Press.
		unloadPolicyCOB.setEnabled(itemsData.is4Press());
		unloadPolicyLab.setEnabled(itemsData.is4Press());

	}
	/****************************************************************************************/
	public void setEnablePunch(boolean enablePunch,boolean callFromOut)
	{
		// Only outside callers (callFromOut true) change whether the punch checkbox itself is
		// enabled; the checkbox handler passes false so it only toggles the controls that depend
		// on it.
		if(callFromOut)
			punchCB.setEnabled(enablePunch);
		
		punchSystemCOB.setEnabled(enablePunch);
		punchSystemLab.setEnabled(enablePunch);
		
		pivothLab.setEnabled(enablePunch);
		pivotLab.setEnabled(enablePunch);
		
		pivotPosHUT.setEnabled(enablePunch);
		pivotPosWUT.setEnabled(enablePunch);
		pivotwLab.setEnabled(enablePunch);
	}
	/****************************************************************************************/
	public void setEnableBlackFrame(boolean enableBlackF)
	{
		// Enables or disables the area and offset editors with their labels but leaves the
		// black-frame checkbox alone.
		blackAreaLab.setEnabled(enableBlackF);
		blackAreaBD.setEnabled(enableBlackF);
		
		blackoffsetLab.setEnabled(enableBlackF);
		blackOffsetBD.setEnabled(enableBlackF);		
	}
	/****************************************************************************************/
	public void setVisibleBlackFrame(boolean enableBlackF)
	{
		// Unlike setEnableBlackFrame, this also hides or shows the checkbox itself.
		blackFrameCB.setVisible(enableBlackF);
		blackAreaLab.setVisible(enableBlackF);
		blackAreaBD.setVisible(enableBlackF);
		
		blackoffsetLab.setVisible(enableBlackF);
		blackOffsetBD.setVisible(enableBlackF);		
	}
	/****************************************************************************************/
	public String getDeviceName(){
		// Reads the name straight from deviceData, not from the combo, so it stays the same
		// regardless of the combo selection.
		return this.deviceData.getDeviceName();
	}
	/****************************************************************************************/
	private void updateComboBox(BComboBox cob,String[] itemsList,String key){
		// Replaces all items; for key "Med" or "Punch" the first new item becomes the current
		// media or punch system in itemsData, so those keys need a non-empty list and an existing
		// itemsData, while any other key only refills the combo.
		cob.removeAllItems();
		for(int i=0;i<itemsList.length;i++)
		{	cob.addItem(itemsList[i]);	}
		
		if(key.equals("Med")){
			itemsData.setMediaName(itemsList[0]);
		}
		else if(key.equals("Punch")){
			itemsData.setPunchSysName(itemsList[0]);
		}
	}
	
	void punchCB_itemStateChanged(ItemEvent e) {
		// SELECTED gives true and DESELECTED gives false, which both sets punchOn and enables or
		// disables the punch system and pivot controls.
		boolean bool = (e.getStateChange()==ItemEvent.SELECTED);		
		setPunchOn(bool);
		setEnablePunch(bool,false);		
	}
	
	private void blackFrameCB_itemStateChanged(ItemEvent e) {
		boolean bool = (e.getStateChange()==ItemEvent.SELECTED);		
		setEnableBlackFrame(bool);
	}
	
	private void exposeMediaCOB_actionPerformed(ActionEvent e) {
		// Before the first load itemsData is null, so selection events there are ignored.
		if(initItems==false)	return;
		String mediaName = (String)this.exposeMediaCOB.getSelectedItem();
		itemsData.setMediaName(mediaName);		
		// Reloads the derived values for the new media before the fields are redrawn from them.
		itemsData.setItemsDeviceData(hostName);		
		updateDeviceItems2Dlg();	 	
		
		// Sent with null old and new values; PropertyChangeSupport still delivers such events, so
		// listeners hear every media change.
		firePropertyChange("media", null);
	}
	
	private void punchSystemCOB_actionPerformed(ActionEvent e) {
		if(initItems==false)	return;
		String punchSysName = (String)this.punchSystemCOB.getSelectedItem();
		itemsData.setPunchSysName(punchSysName);
		itemsData.setItemsDeviceData(hostName);
		updateDeviceItems2Dlg();		 	
		
		firePropertyChange("Punch", null);
	}
	
	private void initRpreview(){
		//initRpreview #-- media / punch
		firePropertyChange("media", null);
		firePropertyChange("Punch", null);
	}
	
		
	public boolean isInitItems() {
		return initItems;
	}	
	/****************************************************************************************/
	private void firePropertyChange(String key,String value) {
		// The old value is always null, so PropertyChangeSupport never drops the event as
		// unchanged.
		propertyChangeListeners.firePropertyChange(key, null, value);
	}
	public synchronized void removePropertyChangeListener(PropertyChangeListener l) {
		// Removes the listener both from the superclass and from the tab's own support, matching
		// addPropertyChangeListener.
		super.removePropertyChangeListener(l);
		propertyChangeListeners.removePropertyChangeListener(l);
	}    
    
	public synchronized void addPropertyChangeListener(PropertyChangeListener l) {
		// Registers the listener both with the superclass and with the tab's own support so it
		// receives the inherited events as well as "media", "Punch" and "punchOn".
		super.addPropertyChangeListener(l);
		propertyChangeListeners.addPropertyChangeListener(l);
	}
	/****************************************************************************************/
	public void setPunchOn(boolean newPunchOn) {
		boolean oldPunchOn = punchOn;
		punchOn = newPunchOn;
		// Boolean values are compared by equality, so setting true when punchOn is already true
		// sends no event; only a real change from false to true or back is delivered.
		propertyChangeListeners.firePropertyChange("punchOn", new Boolean(oldPunchOn), new Boolean(newPunchOn));
	}
	public boolean isPunchOn() {
		return punchOn;
	}
	/****************************************************************************************/
	public double getSizeX(){
		// Parses the stored exposure width; it throws NullPointerException before the first load
		// and NumberFormatException if the text is not a number.
		return Double.parseDouble(itemsData.getExpAreaW());
	}
	public double getSizeY(){
		return Double.parseDouble(itemsData.getExpAreaH());
	}
	/****************************************************************************************/
	public double getPunchX(){		
		// Same parsing rules as getSizeX, applied to the pivot width from itemsData.
		return Double.parseDouble(itemsData.getPivotW());
	}
	public double getPunchY(){
		return Double.parseDouble(itemsData.getPivotH());
	}
	/****************************************************************************************/
	public Vector getSummaryData(){
		// The first row is a single-cell heading and the rest are label/value pairs; the
		// black-frame area takes two rows, for example "W: 10" under the label and "H:  5" with an
		// empty label, and the offset is not included.
		Vector vec = new Vector();
		vec.addElement(new String[]{"Device & Media"});
	    vec.addElement(new String[]{"No Of Copy:",this.noOfCopiesTF.getText()});
	    vec.addElement(new String[]{"Black Frame:","W: "+blackAreaBD.getWidthField().getText()});
	    vec.addElement(new String[]{"","H:  "+blackAreaBD.getHeightField().getText()});
		vec.addElement(new String[]{"Punch System:",(String)punchSystemCOB.getSelectedItem()});
		vec.addElement(new String[]{"Media:",(String)exposeMediaCOB.getSelectedItem()});
		return vec;
	}	
}//class
