package com.obnetia.brisque.javaFE.operations.plateexposedlg;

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
import com.obnetia.brisque.common.output.tabs.plateexpose.ImageAndLayoutListener;
import com.obnetia.brisque.common.output.test.TestDll;
import com.obnetia.brisque.common.output.test.TestExecute;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

/**
 * Output Interface dialog
 *
 */
public class PlateExposePnl extends AbstarctOutputPnl {

    //page behaviour and colorant list
    private SeparationTab separationTab;
    //the screen sets table
    private ScreenTab screenTab;

    private DeviceTab m_deviceTab;

	public PlateExposePnl( JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jteUtils ) { 
		super( dataSource, resourceMng, jteUtils );
    }

	/*
	 * (non-Javadoc)
	 * @see com.obnetia.brisque.common.output.AbstarctOutputPnl#initTestSet(com.obnetia.brisque.common.output.tabs.JobTicketWindow, com.obnetia.brisque.javaFE.connector.BConnector)
	 */
	protected void initTestSet(JobTicketWindow debug, BConnector con){
		// Registers the base class tests first, then adds the plate-expose device data test and
		// the two DLL tests under the "Exp" group.
		super.initTestSet(debug, con);

		TestExecute test=new TestExecute("Test DeviceData", "Exp", con, new PlateExpDeviceData());
		debug.addTest(test);

        debug.addTest(new TestDll( con, "JobAnalisys_JNIDLL", "Exp" ));

        debug.addTest(new TestDll( con, "ScrSetServerDLL", "Exp" ));
	}

	/*
	 * Method initSeparationModel.
	 * builds separation model
	 */
	private void initSeparationModel() {
		// With no PI tree the model is built with a null node, so the separation tab still gets a
		// model to show.
		if (piTree != null){//with PI
			PINode piNode = piTree.GetRootNode();
			separationModel = new SeparationModel(dataSource, piNode);
		} else {//no PI - build the tab without it
			separationModel = new SeparationModel(dataSource, null);
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.obnetia.brisque.common.output.AbstarctOutputPnl#tabInit()
	 */
	public void tabInit(){
		/*
		 ********** add device tab
		 */
        m_deviceTab = new DeviceTab();
        btabbedPane.addTab(" Device&Media ", m_deviceTab);
        
        // Only in cluster mode does each station get its default "plateExp" device added to the
        // device tab before device data is read.
        if(isCluster()) {
        	String[] stations = getStations();
        	// A null or empty station list adds no devices and leaves the tab as constructed.
        	if(stations != null && stations.length > 0) {
        		for(int i = 0; i < stations.length; i++) {
        			String devName = getDefaultDeviceName(stations[i], "plateExp");
        			m_deviceTab.addDevice(devName, stations[i]);
        		}
        	}
        }
        
        // creates an PlateExpDeviceDataLogi object, 
        // it contains device data and currently selected or default device names
        PlateExpDeviceDataLogi deviceData = new PlateExpDeviceDataLogi( bConnector, m_deviceTab );
        // This device name drives both the screen manager and the screen tab, so it must be read
        // before either is built.
        String deviceName = deviceData.getDeviceName();
        
		/*
		 ********** add screen tab
		 */
		ScreenManager scrMang = new ScreenManager(bConnector, deviceName, true);
        //We add the Layout tab here (after Devices editor) 
		ImageAndLayout pnlImageAndLayout = new ImageAndLayout( resourceMng, deviceData.isNeedRotate() );
		ImageAndLayoutListener imageAndLayoutListener = new ImageAndLayoutListener(
				pnlImageAndLayout.getRPreview(),
				pnlImageAndLayout.getMarginTableModel() );
		pnlImageAndLayout.addPropertyChangeListener( imageAndLayoutListener );
		// The same listener watches both the layout panel and the device tab, so a device change
		// also refreshes the preview and margins.
		m_deviceTab.addPropertyChangeListener( imageAndLayoutListener );
		btabbedPane.addTab(" Layout ", pnlImageAndLayout);

		MarksTab1 marksTab = new MarksTab1( bConnector, resourceMng  );
        btabbedPane.addTab(" Marks&Labels ", marksTab);

		screenTab = new ScreenTab( scrMang, resourceMng, deviceName );
        screenTab.setJobLevelOnly(false);
        btabbedPane.addTab("Screen", screenTab);

		/*
		 ********** add Separation tab
		 */
		initSeparationModel();
        separationTab = new SeparationTab(separationModel);
        btabbedPane.addTab("Separations", separationTab);
        separationTab.setJobLevelOnly(false);
        //if the device is type Trendsetter we'll not show the Scale combo
        if( deviceData.isTrendsetterType() ) separationTab.removeScale();
 
        // The summary tab is added after all other tabs, so it comes last in tab order.
        addSummaryTab();
        /*
		 ********** add Screen update control object
		 */
		try {
			// The bind object links screen and separation changes in both directions; if building
			// it throws, both tabs still work but stop updating each other.
			ScreenANDseparationBind scrANDsepBind = new ScreenANDseparationBind(screenTab, separationTab,
							bConnector, dataSource);
			separationTab.addPropertyChangeListener(scrANDsepBind);
			screenTab.addPropertyChangeListener(scrANDsepBind);
		}
		catch (Exception ex) {
			System.out.println("Can't build ScreenANDseparationBind");
		}

    }

    /**
     * If the device is changed, it is required to re-initialize PlateExpDeviceDataLogi object  
     * to retrieve new device data and update the screen manager of screenTab
     */
    protected void deviceChanged( String devName, BConnector newConnector ) {
		// creates an PlateExpDeviceDataLogi object, 
		// it contains device data and currently selected or default device names
	    PlateExpDeviceDataLogi deviceData = new PlateExpDeviceDataLogi(bConnector, m_deviceTab);
	    String deviceName = deviceData.getDeviceName();
	    ScreenManager scrMang = new ScreenManager(bConnector, deviceName, true);
	    // Only the screen tab's manager is replaced; the layout and separation tabs are not
	    // rebuilt here.
	    screenTab.setScrManager(scrMang);

	    System.out.println("deviceChanged:");
    }


	/*
	 * Method that is fired by the PI When user selects a new node
	 */
	protected void piLocationChanged(PINode node) {
		/*
		 * we create a new separation model
		 */
		SeparationModel model = new SeparationModel(dataSource, node);
		// A constructor never returns null, so this check never returns early.
		if (model == null){//refresh failed
			return;
		}
		separationModel = model;
		separationTab.updateSeparationModel(separationModel);
		// Page behaviour follows whether the selected PI node is a page.
		separationTab.setPageBehavior(node.isPage());
		separationTab.fireGetScreenChange();
		screenTab.firePropertyChange();
	}


	/*
	 * Rebuilds the separation model and refreshes the separation and screen tabs
	 */
	public void reload() { 
		// Rebuilds from the PI root node when a tree exists, so any node picked earlier in the PI
		// is not kept.
		initSeparationModel();
        separationTab.updateSeparationModel(separationModel);
        screenTab.firePropertyChange();
	}

 
}
