/*
 * Builds the tabs of the flexo exposure panel and keeps the separation and screen tabs in step.
 * tabInit first creates the device tab, whose FlexoExpDeviceDataLogi loads the device data; the
 * device name then feeds the ScreenManager and ScreenTab, and the rotate flag feeds the layout
 * tab. The separation model is rebuilt from the PI tree in reload, or for a chosen node in
 * piLocationChanged, pushed into the separation tab, and followed by change events to the screen
 * tab. Because reload and piLocationChanged use the tab fields, tabInit must run before them.
 */
package com.obnetia.brisque.javaFE.operations.flexodlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.data.PlateExpDeviceData;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.tabs.JobTicketWindow;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.ScreenANDseparationBind;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.output.tabs.SeparationTab;
import com.obnetia.brisque.common.output.tabs.plateexpose.ImageAndLayout;
import com.obnetia.brisque.common.output.test.TestDll;
import com.obnetia.brisque.common.output.test.TestExecute;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

public class FlexoExposePnl extends AbstarctOutputPnl{
	private SeparationTab  separationTab;
	private ScreenTab screenTab;

	public FlexoExposePnl(JtDataSource dataSource,ResourceManager resourceMng, JTEUtils jteUtils) {
		super(dataSource,resourceMng,jteUtils);
	}

	/**
	 * Adds the device-data request and two DLL checks, all run with "Exp", to the debug window's
	 * test list.
	 */
	protected void initTestSet(JobTicketWindow debug, BConnector con){
		super.initTestSet( debug,  con);
		TestExecute test4 = new TestExecute("Test DeviceData", "Exp",con,new PlateExpDeviceData());
		debug.addTest(test4);
    debug.addTest(new TestDll(con,"JobAnalisys_JNIDLL","Exp"));
    debug.addTest(new TestDll(con,"ScrSetServerDLL","Exp"));
	}

	/**
	 * Uses the PI tree's root node when a tree exists; otherwise the model is built with a null
	 * node.
	 */
	private void initSeparationModel(){
      if(piTree != null){
        PINode piNode = piTree.GetRootNode();
        separationModel=new SeparationModel(dataSource,piNode) ;
      }else separationModel=new SeparationModel(dataSource, null);
	}

	public void tabInit() {
		DeviceTab deviceTab = new DeviceTab();
		btabbedPane.addTab(" Device&Media ",deviceTab);
		// Constructing this loads the device data through the connector and fills deviceTab, so
		// the name read next is the loaded one.
		FlexoExpDeviceDataLogi deviceData =new FlexoExpDeviceDataLogi(bConnector, deviceTab);

		String deviceName = deviceData.getDeviceName();
		ScreenManager scrMang = new ScreenManager(bConnector, deviceName,true);
		ImageAndLayout pnlImageAndLayout = new ImageAndLayout(resourceMng, deviceData.isNeedRotate());
		btabbedPane.addTab(" Layout ",pnlImageAndLayout);

		MarksTab1 marksTab = new MarksTab1(bConnector, resourceMng);
		btabbedPane.addTab(" Marks&Labels ",marksTab);

		screenTab	= new ScreenTab(scrMang,resourceMng, deviceName);
		screenTab.setJobLevelOnly(false);
		btabbedPane.addTab("Screen", screenTab);

    // The model must exist before SeparationTab is constructed, since the tab receives it here.
    initSeparationModel();
		separationTab=new SeparationTab(separationModel);
		btabbedPane.addTab("Separations",separationTab);
		separationTab.setJobLevelOnly(false);
		
		addSummaryTab();
	
		// If the binding can't be built, only a message is printed and the tabs work without being
		// kept in step.
		try{
			ScreenANDseparationBind scrANDsepBind= new ScreenANDseparationBind(screenTab,separationTab,bConnector, dataSource);
			// The binding listens to both tabs, so a change in either tab reaches it.
			separationTab.addPropertyChangeListener(scrANDsepBind);
			screenTab.addPropertyChangeListener(scrANDsepBind);
		}catch(Exception ex){
			System.out.println("Can't build ScreenANDseparationBind");
		}

	}
	public void reload(){
		initSeparationModel();
		// The rebuilt model is pushed into the existing tab and a screen change is fired so
		// listeners, including the binding, pick it up.
		separationTab.updateSeparationModel(separationModel);
 		screenTab.firePropertyChange();
	}

	/**
	 * called when the PiTree selection location changes
	 */
	protected void piLocationChanged(PINode node){
		// create the separation model
		SeparationModel model = new SeparationModel(dataSource, node);
		if (model == null) return;
		separationModel  = model;
		separationTab.updateSeparationModel(separationModel);
		// node is dereferenced here, so a null node throws a NullPointerException.
		separationTab.setPageBehavior(node.isPage());
		// The separation tab's event is fired before the screen tab's, each after the new model is
		// in place.
		separationTab.fireGetScreenChange();
		screenTab.firePropertyChange();
	}
}
