/*
 * Builds the tabs of the Expose output panel and keeps them in step through property-change
 * events. tabInit creates the device, screen and separation data, adds the Device & Media, Layout,
 * Marks, Screen, Separations and Summary tabs in that order, and registers listeners on them. The
 * tab fields it sets are used by the two private event handlers, by piLocationChanged and by
 * reload, so tabInit must run before any of them. Device events push the media size and punch
 * position into the Layout tab. Layout and Marks events toggle the black-frame option and the
 * marks cards. The separation model is rebuilt either from the PI tree root or from a chosen PI
 * node.
 */
package com.obnetia.brisque.javaFE.operations.exposeDlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.DeviceDataLogi;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.pi.PIDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.separation.SeparationModel;
import com.obnetia.brisque.common.output.tabs.DeviceANDmediaTab;
import com.obnetia.brisque.common.output.tabs.ImagingANDlayoutTab;
import com.obnetia.brisque.common.output.tabs.JobTicketWindow;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.ScreenANDseparationBind;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.output.tabs.SeparationTab;
import com.obnetia.brisque.common.output.test.TestDll;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.awt.Dimension;
import java.awt.Point;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Output panel of the Expose dialog.
 */
public class ExposePanel extends AbstarctOutputPnl
{
    private MarksTab1               marksTab;
    private ImagingANDlayoutTab     imageTab;
    private DeviceANDmediaTab	    deviceTab;
    private SeparationTab            separationTab;
    private ScreenTab                screenTab;
    

    DeviceDataLogi  deviceData;  
    PIDataLogic     piDataLogic = null;
   
    /*
     * Constructor
     */
	public ExposePanel(JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jteUtils)
	{
		super(dataSource, resourceMng, jteUtils);   
	}
	
    public boolean isTemplate() 
    {
      return false;
    }

    /**
     * Adds two DLL tests, both tagged "Exp", after the tests the superclass registers.
     */
    protected void initTestSet(JobTicketWindow debug, BConnector con)
    {
      super.initTestSet(debug, con);
      debug.addTest(new TestDll(con, "JobAnalisys_JNIDLL", "Exp"));
      debug.addTest(new TestDll(con, "ScrSetServerDLL",    "Exp"));
    }
    
    /*
     * Builds the separation model from the PI tree root, if there is a tree.
     */
	private void initSeparationModel()
	{
        // With no PI tree, the model is built with a null root node.
        if (piTree != null)
        {
          PINode piNode = piTree.GetRootNode();
          separationModel = new SeparationModel(dataSource, piNode);
        }
        else
        {
    		separationModel = new SeparationModel(dataSource, null);
        }
    }
	
    
	public void tabInit()
	{
        deviceData   = new DeviceDataLogi(bConnector);	 	 
        String deviceName = deviceData.getDeviceName();
    	
        // The screen manager uses the device name read from this first DeviceDataLogi, and the
        // Screen tab is later given the same name.
        ScreenManager   scrMang   = new ScreenManager(bConnector, deviceName, true);
        		
        // Init Separation model 
        initSeparationModel();        
        
		// 2) Device ANd Media Tab
        deviceData   = new DeviceDataLogi(bConnector);	 
		deviceTab = new DeviceANDmediaTab(resourceMng, bConnector, deviceData);
        // Device tab events go to their own handler, while the Layout and Marks tabs below share
        // btabbedPane_propertyChange.
        deviceTab.addPropertyChangeListener(new PropertyChangeListener() 
        {
            public void propertyChange(PropertyChangeEvent e) 
            {
                deciveTab_propertyChange(e);
            }
        });
		btabbedPane.addTab("Device & Media", deviceTab);	

		// 3) Layout
		imageTab = new ImagingANDlayoutTab(resourceMng);
        // Add change listener  
        imageTab.addPropertyChangeListener(new PropertyChangeListener() 
        {
            public void propertyChange(PropertyChangeEvent e) 
            {
                btabbedPane_propertyChange(e);
            }
        });	
		btabbedPane.addTab(" Layout ", imageTab);	
		        
		// 4) Marks
		marksTab   = new MarksTab1(bConnector, resourceMng);
        // Add change listener  
        marksTab.addPropertyChangeListener(new PropertyChangeListener() 
        {
            public void propertyChange(PropertyChangeEvent e) 
            {
                btabbedPane_propertyChange(e);
            }
        });
		btabbedPane.addTab(" Marks ", marksTab);
              
	    // 5) Screen
		screenTab = new ScreenTab(scrMang, resourceMng, deviceName);
		screenTab.setJobLevelOnly(false);
		btabbedPane.addTab("Screen", screenTab);
        	   
		// 6)Separation		
		separationTab     = new SeparationTab(separationModel);
		separationTab.setJobLevelOnly(false);		
		btabbedPane.addTab("Separations",    separationTab);

		// summaryTab is not created in this method; it comes from the superclass and is added as
		// the last tab.
		btabbedPane.addTab("Summary",        summaryTab);
		
        // Screen + Separation Bind
    	ScreenANDseparationBind scrANDsepBind = new ScreenANDseparationBind(screenTab, separationTab, bConnector, dataSource);
		// The same bind object is registered on both tabs, so events from either one reach it.
		screenTab.addPropertyChangeListener(scrANDsepBind);
		separationTab.addPropertyChangeListener(scrANDsepBind);
        
	}
	/**
	 * Rebuilds the separation model for the new PI location.
	 * 
	 * @param node  new PI node
	 */
    @Override
    protected void piLocationChanged(PINode node)
    {
        // The model is replaced rather than updated, and the tab is handed the new one. node must
        // be non-null, since isPage is called on it. The Screen tab then fires a change so that
        // its listeners, including the bind, are notified.
        separationModel = new SeparationModel(dataSource, node);
        separationTab.updateSeparationModel(separationModel);
        
        separationTab.setPageBehavior(node.isPage());
        separationTab.fireGetScreenChange();
        
        screenTab.firePropertyChange();        
    }
 
    public void reload()
    {
        // Rebuilds the model from the current PI tree root, or from null when there is no tree.
        // This needs tabInit to have run so that separationTab and screenTab exist.
        initSeparationModel();
        separationTab.updateSeparationModel(separationModel);
        screenTab.firePropertyChange();
    }

	/*
	 * Listener attached to the Layout and Marks tabs
	 *        
	 * @param e property change
	 */
	private void btabbedPane_propertyChange(PropertyChangeEvent e) 
	{
		System.out.println("ExposePanel get event: " + e.getPropertyName());
	
		// Defaults to true. A non-Boolean value makes the cast throw, and a null value makes the
		// unboxing throw; both are swallowed, so bool stays true.
		boolean bool = true;
		try
		{
		    bool = (Boolean) e.getNewValue();
		}
		catch(Exception ex)
		{		;
		}		
		
		if(e.getPropertyName().equals(ExposeDefinitions.POSITIVE_ON))
		{
			// The black frame option is shown only when positive is off: a new value of true hides
			// it, and false shows it.
			if(bool)
				deviceTab.setVisibleBlackFrame(false);
			else
				deviceTab.setVisibleBlackFrame(true);
		}
		else if (e.getPropertyName().equals("arrangeOn"))
        {   //"Arrange" option changed.
            if (bool == true) //arranged 
            {
                marksTab.refreshCards();
            }
            else
            {   //not arranged.
                // When arranged, the marks cards are refreshed; when not arranged, they are fixed
                // to "Per Layout Sheet".
                marksTab.setCards("Per Layout Sheet");
            }
        }		
	}
	
	
	
	
	/*
	 * Listener attached to the DeviceAndMedia
	 *        
	 * @param e property change
	 */
	private void deciveTab_propertyChange(PropertyChangeEvent e) 
	{
	  System.out.println("ExposePanel get deviceTab event: " + e.getPropertyName());
	
      // Matched by a literal string that equals ExposeDefinitions.PUNCH_ON.
      if (e.getPropertyName().equals("punchOn"))
      {    	
    	  imageTab.setPunchOn((Boolean)e.getNewValue());
      }		
	  else if(e.getPropertyName().equals("media"))
      {
      	// The media size is truncated toward zero to whole units before the preview is resized;
      	// for example, 841.9 becomes 841.
      	int sizeX = new Double(deviceTab.getSizeX()).intValue();
      	int sizeY = new Double(deviceTab.getSizeY()).intValue();		
        imageTab.getRPreview().SetSize(new Dimension(sizeX, sizeY));         
      }
      else if (e.getPropertyName().equals("Punch"))
      {
        int punchX = new Double(deviceTab.getPunchX()).intValue();
        int punchY = new Double(deviceTab.getPunchY()).intValue();
        // The same truncated punch point goes to both the preview and the Layout tab's media
        // punch.
        Point punch = new Point(punchX, punchY);
        imageTab.getRPreview().setPunch(punch);
        imageTab.setMediaPunch(punch);
        
    	  // With punch on, the alignment list is recomputed; otherwise it falls back to top-left
    	  // alignment.
    	  if (deviceTab.isPunchOn())
        {    	
      	  imageTab.updateAlignmentList(); 
        }		
    	  else
    	  {
    		  imageTab.setAlignListAsTopLeft();   		  
    	  }
      }      
	}
}
