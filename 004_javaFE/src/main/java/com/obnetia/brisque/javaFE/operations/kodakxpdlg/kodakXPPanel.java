/*
 * Tabbed job-ticket panel for this device: device and media, layout, marks, color, screen,
 * separations and summary. tabInit resolves the device, builds the config and device-profile logic
 * objects, and creates the tabs. It registers the panel as listener on the device, layout and
 * color tabs. propertyChange routes their events to the other tabs, for example reloading device
 * data on a device change and pushing new sizes and resolution onward. m_state holds flag bits
 * that decide whether some tabs are limited to job level. save writes the dialog data and then the
 * queue device into the job ticket description.
 */
package com.obnetia.brisque.javaFE.operations.kodakxpdlg;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.kodakXPDevProf;
import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.deviceProfileDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.SpotLibrariesDataLogi;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.PrfTabs.ColorPrfTab;
import com.obnetia.brisque.common.output.tabs.PrfTabs.LayoutPrfTab;
import com.obnetia.brisque.common.output.tabs.PrfTabs.SepPrfTab;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

@SuppressWarnings({"serial","unchecked","rawtypes"})
public class kodakXPPanel extends AbstarctOutputPnl implements PropertyChangeListener
{
	KodakXPConfigDataLogi	m_configLogic;
	deviceProfileDataLogic	m_devProfL;
	String					m_devName;

	DeviceMediaKodakXPTab   m_deviceTab;
	MarksTab1   			m_marksTab;
	LayoutPrfTab			m_layoutTab;
	ColorPrfTab				m_colorTab;
	SepPrfTab				m_sepTab;
	ScreenTab   			m_screenTab;
	
	// Bit flags. This class only sets and clears ARRANGE_CHECKED_POS, and START_POS (zero) means
	// no flag is set.
	int						m_state;
	static final int		READER_SPREAD_POS = 1;
	static final int		ARRANGE_CHECKED_POS = 256;
	static final int		START_POS = 0;
	
	// True only when a piTree exists, which marks job-ticket mode in this panel.
	boolean ifJT;
	boolean m_pi = false;
	
	public kodakXPPanel(JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jte) 
	{
		super(dataSource, resourceMng, jte);
	}

	public void tabInit() 
	{	
		setDlgName("KodakXP");
		
		ifJT = false;
		if (piTree != null)
		{
		    ifJT = true;
		    piTree.setView(2);	
		    m_state = START_POS;
		}
		
		// The requested device is read from the data source and then re-read from the config
		// logic, because loadParams may replace it with the fixed name or the default device.
		m_devName = dataSource.getAttribute("DevLogicName");
		m_configLogic = new KodakXPConfigDataLogi(bConnector, m_devName);
		m_devName = m_configLogic.getDevName();
		m_devProfL = new deviceProfileDataLogic(bConnector, KodakXPDefines.KODAK_XP_DIALOG_NAME, m_devName);
				
		// Device and media tab
       	m_deviceTab = new DeviceMediaKodakXPTab(m_configLogic, m_devProfL.getDevProfList(), ifJT);
        // The panel listens for device, profile and arrange events from the tabs.
        m_deviceTab.addPropertyChangeListener(this);
        btabbedPane.addTab(" Device&Media ", m_deviceTab);
        
		// layout tab
        m_layoutTab = new LayoutPrfTab(ifJT,piTree);
        btabbedPane.addTab(" Layout ", m_layoutTab);
        m_layoutTab.setJobLevelOnly(false);
        // The size filters come from the device tab and are set again after every device change.
        m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(), m_deviceTab.vertSizeFilter());
        m_layoutTab.addPropertyChangeListener(this);

        //Marks tab
        m_marksTab = new MarksTab1(bConnector, resourceMng,"color strip");
        btabbedPane.addTab(" Marks&Labels ", m_marksTab);
        m_marksTab.setJobLevelOnly(false);
        
        // color tab 
        m_colorTab = new ColorPrfTab(bConnector, resourceMng);
        btabbedPane.addTab(" Color ", m_colorTab);
        m_colorTab.setJobLevelOnly(false);
        m_colorTab.addPropertyChangeListener(this);
        
		// screen tab
		ScreenManager scrMang = new ScreenManager(bConnector, m_devName, true);
		// The screen tab gets the resolution of the device loaded at start-up, and
		// setSingleResolution updates it later on a device switch.
		m_screenTab = new ScreenTab(scrMang, resourceMng, m_devName, m_configLogic.getResolution());
		m_screenTab.limitSelection(false);
		m_screenTab.setJobLevelOnly(false);
		m_screenTab.checkLimitionStaccatoAm(true);
		btabbedPane.addTab("Screen", m_screenTab);

		// separation Tab
		m_sepTab = new SepPrfTab( new SpotLibrariesDataLogi(bConnector), piTree, resourceMng, "KodakXP");
	    btabbedPane.addTab(" Separations ", m_sepTab);

		//summary
		btabbedPane.addTab("Summary",summaryTab);		
	}

	public void propertyChange(PropertyChangeEvent evt)
    {
		String propertyName = evt.getPropertyName();
		
		if (propertyName.equals("DevNameEvent"))
		{
			String newName = (String)evt.getNewValue();
			// Order matters here: config and profile data are reloaded before the device tab is
			// updated, and the layout filters are read only after that, because they come from the
			// device tab.
			m_configLogic.loadDeviceParams(newName);
			m_devProfL.loadParams(newName);
			m_deviceTab.deviceUpdate(m_devProfL.getDevProfList(), m_configLogic.getMediaSizeW(), 
			                         m_configLogic.getMediaSizeH(), m_configLogic.getDonorList(), 
			                         m_configLogic.getDefinedDonorList());
			m_screenTab.setSingleResolution(m_configLogic.getResolution());
			m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(), m_deviceTab.vertSizeFilter());
		}
		else if (propertyName.equals("DevProfEvent"))
		{
			String newName = (String)evt.getNewValue();
			// Assumes the profile returned for this name is a kodakXPDevProf, since the cast fails
			// otherwise.
			kodakXPDevProf devProf = (kodakXPDevProf)m_devProfL.getDevProf(newName);
			m_colorTab.setDeviceProfile(devProf);
			m_screenTab.setScreen(devProf.getScreenSet());
		}
		else if (propertyName.equals("UseDevProfEvent"))
		{
			m_colorTab.releaseDevProf();
			m_screenTab.refreshTab();
		}	
	    else if (propertyName.equals("IccEvent"))
	    {
	        Boolean val = (Boolean)evt.getNewValue();
            m_sepTab.updateCMYK(val);
	    }
		else if (propertyName.equals("ArrangeChecked"))
		{
			// Arrange flags are tracked only in job-ticket mode.
			if (ifJT)
			{
				boolean checked = ((Boolean)evt.getNewValue()).booleanValue();
				// For example, checking moves m_state from 0 to 256, so setTabJobLevel marks the
				// tabs job-level only, and unchecking returns it to 0, which lifts the limit.
				if (checked)	m_state |= ARRANGE_CHECKED_POS;
				else			m_state &= ~ARRANGE_CHECKED_POS;
				setTabJobLevel();
		        m_screenTab.setArrangeMode(checked);
			}
		}
		else if (propertyName.equals("ArrangeTypeEvent"))
		{
			String arrangeType = (String)evt.getNewValue();
			// Step & Repeat and Auto Arrange refresh the marks cards, and any other type fixes
			// them to "Per Layout Sheet".
			if (arrangeType.equals("Step & Repeat") || arrangeType.equals("Auto Arrange"))
				m_marksTab.refreshCards();
			else
				m_marksTab.setCards("Per Layout Sheet");
		}
    }

	protected void piLocationChanged(PINode node) 
	{
		// The location counts as a page item whenever the node is not the tree's root.
		boolean pi = !node.getNodePath().equals(piTree.GetRootNode().getNodePath());
		float w = node.getSizeW(); 
		float h = node.getSizeH();
		// When the mode has not changed, only the layout size is updated, and only while on a page
		// item.
		if (m_pi == pi)
		{
			if (pi)	m_layoutTab.nodeChanged(w, h);
		}
		else 
		{
			m_pi = pi;
			m_colorTab.setPI(pi);
			m_layoutTab.setPI(pi, w, h);
                // On return to the root, the layout is resized only when a size is non-zero, so a
                // 0 by 0 root node skips nodeChanged.
                if(!pi && ((h != 0) || (w != 0)))
			m_layoutTab.nodeChanged(w,h);
		}
	}
	
	void setTabJobLevel()
	{
		// Any non-zero state limits the device, marks and color tabs to job level.
		boolean extraPIcase = (m_state != START_POS) ? true : false;
		m_deviceTab.setJobLevelOnly(extraPIcase);
		m_marksTab.setJobLevelOnly(extraPIcase);
		m_colorTab.setJobLevelOnly(extraPIcase);
	}
	
	protected void TabActivate()
	{
		if (ifJT)
		{
			// View 3 is left untouched. Screen and color tabs use view 2 while arranging and view
			// 0 otherwise, and every other tab uses view 2.
			if ((piTree.getView()) == 3)	return;
			else if ((btabbedPane.getSelectedComponent().equals(m_screenTab)) || 
					(btabbedPane.getSelectedComponent().equals(m_colorTab)))
			{
		        if (m_layoutTab.IsArrange())
		        {
		        	piTree.setView(2);
		        }
		        else
		        {
		        	piTree.setView(0);	
		        	
		        }
			}
			else
		        piTree.setView(2);	        
		}
	}
	
	// Sets the indication before the base save. The result is false if either the base save or the
	// separations spot-colour check fails.
	public boolean save(JTEUtils jteUtils)
	{
		//Set indication
		dataSource.setAttribute("Indication", "1");

		//Save data
		boolean bool = super.save(jteUtils);
		
		// check whether user set his spot colors
		bool &= m_sepTab.ifReadyToSave(dataSource);
		
	    if (bool)
	    {
	        //set JobTicketDescription data
	        dataSource.Set2PrmSet("JobTicketDescriptionDialog");
	        // The attribute set between the two Set2PrmSet calls goes into the job ticket
	        // description set, and the second call selects the dialog's own set again.
	        dataSource.setAttribute("JT_QueueDevice", m_deviceTab.getSelectedDevice());
	        dataSource.Set2PrmSet(KodakXPDefines.KODAK_XP_DIALOG_NAME);	
	    }
	    return bool;
	}
}
