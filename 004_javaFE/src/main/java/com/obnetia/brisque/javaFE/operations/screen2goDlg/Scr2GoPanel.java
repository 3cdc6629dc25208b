/*
 * Builds the Screen2Go output panel's tabs and keeps them in step with the chosen device and
 * page-tree location. tabInit must run first. It creates the separation model and the device tab,
 * fills the device tab per station in cluster mode, and builds the device data logic and a
 * ScreenManager for the chosen device name. It then adds the layout, marks, screen, separation and
 * summary tabs and registers one Scr2GoManager on four of them. piLocationChanged, reload and
 * deviceChanged replace models on tabs that tabInit created, so they rely on it having run.
 */
package com.obnetia.brisque.javaFE.operations.screen2goDlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.pi.PIDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.tabs.ImagingANDlayoutTab;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.output.tabs.SeparationTab;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class Scr2GoPanel extends AbstarctOutputPnl{

	private MarksTab1 marksTab;
	private ImagingANDlayoutTab imageTab;
	private DeviceTab deviceTab;
    private SeparationTab separationTab;
    private ScreenTab screenTab;
    
    private Scr2GoManager scr2GoManager;
    private Scr2GoDeviceDataLogic deviceData;
    PIDataLogic piDataLogic = null;
	
	/**
	 * Constructor
	 * @param dataSource
	 * @param resMng
	 * @param aJteUtils
	 */
	public Scr2GoPanel(JtDataSource dataSource , ResourceManager resMng , JTEUtils aJteUtils)
	{
		super(dataSource, resMng, aJteUtils);
	}
    
	/**
	 * isTemplate
	 * @return always false
	 */
	public boolean isTemplate()
	{
		return false;
	}
	
	/**
	 * Uses the root node of piTree when a tree exists, otherwise builds the model with a null
	 * node.
	 */
	private void initSeparationModel() {
		if (piTree!= null) {
			PINode piNode = piTree.GetRootNode();
			separationModel = new SeparationModel(dataSource, piNode);
		}
		else
			separationModel = new SeparationModel(dataSource, null);
	}
	
	public void tabInit() {
		
	    initSeparationModel();
	    
	    // The device tab is created and filled before deviceData is built on it, because the
	    // device name read from deviceData feeds both the ScreenManager and the ScreenTab below.
	    deviceTab = new DeviceTab(bConnector , resourceMng , m_jteUtils);
	    btabbedPane.addTab("Device&Media",deviceTab);
		
	    //Get devices
	    if (this.isCluster()) {
	    	String[] stations =  this.getStations();
	    	if (stations != null) {
				for (int i = 0; i < stations.length; i++) {			    	
			    	String[] devNames = this.getDevicesList(stations[i], "Screen2Go");
			    	System.out.println(" = ");
			    	deviceTab.addDevices(devNames, stations[i]);
				}
	    	}			    
	    }
	    
	    deviceData = new Scr2GoDeviceDataLogic(bConnector , deviceTab);
	    String deviceName = deviceData.getDeviceName();
		ScreenManager scrMang = new ScreenManager(bConnector , deviceName , true);

	    
	    imageTab = new ImagingANDlayoutTab(resourceMng , true);
	    imageTab.setScreen2GoNames();
	    btabbedPane.addTab(" Layout ", imageTab);
	    
	    marksTab = new MarksTab1(bConnector , resourceMng);
	    btabbedPane.addTab(" Marks&Labels ", marksTab);
	    
	    screenTab = new ScreenTab(scrMang , resourceMng , deviceName);
	    screenTab.setJobLevelOnly(false);
	    btabbedPane.addTab("Screen",screenTab);
	    
	    separationTab = new SeparationTab(separationModel);
	    separationTab.setJobLevelOnly(false);
	    btabbedPane.addTab("Separations",separationTab);
	    
	    
	    btabbedPane.addTab("Summary", summaryTab);
  	    
	    
	    
	    // The manager is created after every tab exists because it receives this panel; the marks
	    // tab is not registered as one of its listeners.
	    scr2GoManager = new Scr2GoManager(this , deviceData , bConnector , resourceMng , dataSource);
	    deviceTab.addPropertyChangeListener(scr2GoManager);
	    imageTab.addPropertyChangeListener(scr2GoManager);
	    separationTab.addPropertyChangeListener(scr2GoManager);
	    screenTab.addPropertyChangeListener(scr2GoManager);
	    
	}
	
	/**
	 * Rebuilds the separation model for the newly selected node and tells the tab whether that
	 * node is a page. Both screen-related tabs then fire change events so the listening manager
	 * sees the new location.
	 */
	protected void piLocationChanged(PINode node) 
	{
		separationModel = new SeparationModel(dataSource, node);
		separationTab.updateSeparationModel(separationModel);
		separationTab.setPageBehavior(node.isPage());
		separationTab.fireGetScreenChange();
		screenTab.firePropertyChange();
	}
    
	/**
	 * Rebuilds the separation model from the current tree root rather than from a selected node,
	 * then refreshes the screen tab.
	 */
	public void reload()
	{
	    initSeparationModel();
		separationTab.updateSeparationModel(separationModel);
		screenTab.firePropertyChange();
	}
    
	/**
	 * Replaces the device data with one bound to the new connector and assigns it straight into
	 * the manager's field, along with the connector. The screen tab then gets a ScreenManager for
	 * the new device name.
	 */
	protected void deviceChanged(String devName , BConnector newConnector)
	{
		deviceData = new Scr2GoDeviceDataLogic(newConnector, deviceTab);
		deviceData.setNewDevice(devName);
		scr2GoManager.deviceData = deviceData;
		scr2GoManager.updateConnector(newConnector);
		ScreenManager scrMang = new ScreenManager(bConnector , devName , true);
		screenTab.setScrManager(scrMang);
	}

	public MarksTab1 getMarksTab() {
		return marksTab;
	}

	public ImagingANDlayoutTab getImageTab() {
		return imageTab;
	}

	public DeviceTab getDeviceTab() {
		return deviceTab;
	}

	public SeparationTab getSeparationTab() {
		return separationTab;
	}

	public ScreenTab getScreenTab() {
		return screenTab;
	}

	
}
