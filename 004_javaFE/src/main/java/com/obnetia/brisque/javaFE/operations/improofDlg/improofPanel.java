/*
 * Builds the improof job ticket panel and keeps its tabs in step through property change events.
 * tabInit loads the config and device-profile logic for the device named in the data source,
 * creates the tabs and listens to the device, layout and color tabs. propertyChange reloads device
 * data when the device changes and pushes it into the tabs; arrange and double-side events set
 * bits in m_state, and any set bit makes the device, marks and color tabs job-level only. save
 * writes the queue device and job description flags into their parameter sets. piLocationChanged
 * moves the device and layout tabs between root and page-item mode.
 */
package com.obnetia.brisque.javaFE.operations.improofDlg;

import com.obnetia.brisque.common.jni.Deviceprofile_JNI.improofDevProf;
import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.OutputDefinitions;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.deviceProfileDataLogic;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.PrfCalibrationDataLogi;
import com.obnetia.brisque.common.output.proof.SpotLibrariesDataLogi;
import com.obnetia.brisque.common.output.proof.arrangeJobData;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.PrfTabs.LayoutPrfTab;
import com.obnetia.brisque.common.output.tabs.PrfTabs.SepPrfTab;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class improofPanel extends AbstarctOutputPnl implements PropertyChangeListener
{
	/**
	 * Bit flags kept in m_state; their bits differ, so both can be set at once, and START_POS (0)
	 * means neither is set.
	 */
	static final int DOUBLE_SIDE_POS = 0x10;   // 00010000
	static final int ARRANGE_CHECKED_POS = 0x100 ;// 100000000
	static final int START_POS = 0;	

	improofConfigDataLogic		m_configDataL;
	deviceProfileDataLogic		m_devProfL;
	String						m_devName;
	
	DeviceMediaImprfTab		m_deviceTab;
	ColorImprfTab		m_colorTab;
	MarksTab1			m_marksTab;
	LayoutPrfTab	m_layoutTab;
	SepPrfTab		m_sepsTab;
	/**
	 * Changed only when the panel is in job ticket mode.
	 */
	int m_state;
		/**
		 * Whether the last node shown was not the root, so piLocationChanged can tell a move from
		 * a size change.
		 */
		boolean m_pi = false;
        arrangeJobData m_arJobData = null;
	private boolean m_panelIfJT;
    
    public improofPanel (JtDataSource dataSource, ResourceManager resourceMng,JTEUtils JeUtils)
    {
        super (dataSource, resourceMng, JeUtils);
    }

    public void tabInit()
    {
        System.currentTimeMillis();
                setDlgName("Improof");
		// A page-item tree means job ticket mode: the job ticket view is shown and the flag state
		// starts at zero.
		if(piTree!=null)
		{
			m_panelIfJT= true;
			piTree.setView(2);	// job ticket view
			m_state=0;
		}
		else
			m_panelIfJT = false;

        m_devName = dataSource.getAttribute("DevLogicName");
        m_configDataL= new improofConfigDataLogic(bConnector,m_devName);
		// The config logic may have fallen back to another device, so the name is read back before
		// the profile logic is built with it.
		m_devName=m_configDataL.getDevName();
		m_devProfL=new deviceProfileDataLogic(bConnector, "improof", m_devName);
		
		String[] targetCharts=null;
		// Target charts are fetched only in the template case; otherwise the device tab gets null.
		if (IsImproofTemplate())
		{//get target charts
			PrfCalibrationDataLogi prfCalDataL=new PrfCalibrationDataLogi(bConnector);
            targetCharts=prfCalDataL.getTargetCharts();
		}

		m_deviceTab=new DeviceMediaImprfTab(m_configDataL, m_devProfL, resourceMng, targetCharts);
        m_deviceTab.addPropertyChangeListener(this);
		btabbedPane.addTab(" Device&Media ",m_deviceTab);
		m_deviceTab.setJobLevelOnly(false);


		m_layoutTab=new LayoutPrfTab(m_panelIfJT, m_configDataL.isModelDS(),m_configDataL.getImagePos(),piTree);
        btabbedPane.addTab(" Layout ",m_layoutTab);
        // Size filters come from the device tab, so the device tab must be built first.
        m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(), m_deviceTab.vertSizeFilter());
        m_layoutTab.addPropertyChangeListener(this);
		m_layoutTab.setJobLevelOnly(false);


		m_marksTab=new MarksTab1(bConnector, resourceMng, "color strip");
        btabbedPane.addTab(" Marks&Labels ",m_marksTab);
		m_marksTab.setJobLevelOnly(false);

        
        m_colorTab=new ColorImprfTab(bConnector, resourceMng, m_configDataL.getSepCount());
        m_colorTab.addPropertyChangeListener(this);
		btabbedPane.addTab(" Color ",m_colorTab);
		m_colorTab.setJobLevelOnly(false);

		SpotLibrariesDataLogi spotlog=new SpotLibrariesDataLogi(bConnector);
		m_sepsTab=new SepPrfTab(spotlog,piTree, resourceMng, "Improof");		
    btabbedPane.addTab(" Separations ",m_sepsTab);
        btabbedPane.addTab("Summary", summaryTab);

	}

    public void propertyChange(PropertyChangeEvent evt)
	{							
        String propertyName = evt.getPropertyName();


		// This test is not part of the else-if chain below, so a device event also runs through it
		// without matching; tabs are refreshed after both data objects are reloaded, and the
		// layout filters are reset last because they come from the refreshed device tab.
		if(propertyName.equals("DevNameEvent"))
        {
            m_devName = (String)evt.getNewValue();
			m_configDataL.loadDeviceParams(m_devName);
            m_devProfL.loadParams(m_devName);
			m_deviceTab.deviceUpdate();
            m_colorTab.colorModeUpdate(m_configDataL.getSepCount());
			m_layoutTab.setImagePos(m_configDataL.getImagePos());
			m_layoutTab.deviceUpdate(m_configDataL.isModelDS());
            m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(), m_deviceTab.vertSizeFilter());
        }
        if(propertyName.equals("DevProfEvent"))			
        {
			// The profile is cast to the improof type; its print quality goes to the device tab.
			improofDevProf devProf=(improofDevProf)m_devProfL.getDevProf((String)evt.getNewValue());
			m_colorTab.setDeviceProfile(devProf);			
			m_deviceTab.setDeviceProfile(devProf.getPrintQual());
		}
		else if (propertyName.equals("UseDevProfEvent"))
		{
			m_colorTab.releaseDevProf();
			m_deviceTab.releaseDevProf();
		}
        else if(propertyName.equals("colorModeEvent"))
        {
			// The CMYK flag is copied into the config logic before the device tab refresh, so it
			// reads the quality lists for the new mode.
			m_configDataL.setCMYK(m_colorTab.ifCMYK());
			m_deviceTab.colorModeUpdate();
        }
        else if(propertyName.equals("PrintQualEvent"))		//new printQual set
        {
			m_colorTab.printQualityUpdate((String)evt.getNewValue(), m_configDataL.getModel());
        }
        else if(propertyName.equals("ArrangeChecked"))
        {
			if (m_panelIfJT)
			{
				Boolean checked = (Boolean)evt.getNewValue();
				// E.g. state 0 with arrange checked becomes 0x100; then double side gives 0x110;
				// unchecking arrange leaves 0x010, still nonzero, so job-level mode stays on.
				if (checked.booleanValue())
					m_state = (m_state|ARRANGE_CHECKED_POS);
				else
					m_state = (m_state&~ARRANGE_CHECKED_POS);
				setTabJobLevel();
			}
        }
        else if(propertyName.equals("ArrangeTypeEvent"))
        {
			String arrangeType=(String)evt.getNewValue();
			// Reader Spread and EmptyPanel fix the marks cards to "Per Layout Sheet"; any other
			// type refreshes the cards and closes the inventory panel.
			if (!arrangeType.equals("Reader Spread") && !arrangeType.equals("EmptyPanel"))
			{	
				m_marksTab.refreshCards();
				m_jteUtils.closeInventoryPanel();
			}
			else
			{
				m_marksTab.setCards("Per Layout Sheet");
			}
        }
        else if(propertyName.equals("DoubleSideEvent"))
        {
			if (m_panelIfJT)
			{
				Boolean checked = (Boolean)evt.getNewValue();
				if (checked.booleanValue())
					m_state = (m_state|DOUBLE_SIDE_POS);
				else
					m_state = (m_state&~DOUBLE_SIDE_POS);
				setTabJobLevel();
			}
        }
		else if (propertyName.equals("PrintTestEvent"))
		{
			String target=(String)evt.getNewValue();
			// The single test target is submitted as the input file list.
			String[] targets={target};
			m_jteUtils.setInputFilesAndSubmit(targets);
		}
	}


protected void piLocationChanged(PINode node)
	{
		// Non-root is judged by comparing node paths with the root's.
		boolean pi = !node.getNodePath().equals(piTree.GetRootNode().getNodePath());
		float w= node.getSizeW();
		float h = node.getSizeH();
		// Same mode as before: only a size change is passed on, and only for a non-root node.
		if(m_pi == pi)//location haven't changed but the size
		{
			if(pi)
			{
				m_deviceTab.nodeChanged(dataSource);
				m_layoutTab.nodeChanged(w,h);
			}
			return;
		}
		m_pi = pi;
		m_deviceTab.setPI(pi,dataSource);
		m_layoutTab.setPI(pi,w,h);
		// Back at the root, the layout tab gets the size only when it is not zero.
		if(!pi)
			if(h!=0 || w!=0)
				m_layoutTab.nodeChanged(w,h);
	}
	
        

    protected String arrange() throws OutputDefinitions.notOpenInvException, OutputDefinitions.arrangeJobCantBeBuild
    {
            return null;
    }
//Set the panel tab in Job level
 void setTabJobLevel()
	{
		// Any set bit turns on job-level-only for the device, marks and color tabs; the layout and
		// separation tabs are not touched.
		boolean extraPIcase = (m_state != START_POS);
		{ 
			m_deviceTab.setJobLevelOnly(extraPIcase);
			m_marksTab.setJobLevelOnly(extraPIcase);
		    m_colorTab.setJobLevelOnly(extraPIcase);
		}
	}

public boolean save(JTEUtils JeUtils)
	{dataSource.setAttribute("Indication","1");
        boolean bool=super.save(JeUtils);

		bool&=m_sepsTab.ifReadyToSave(dataSource);

	if (bool)
		{dataSource.Set2PrmSet("JobTicketDescriptionDialog");
		dataSource.setAttribute("JT_QueueDevice",m_deviceTab.getSelectedDevice());
		dataSource.Set2PrmSet("improof");

		if (dataSource.getInstance() == 0)
		{
			String steps[] = JeUtils.getStepsNames(false);

			// For instance 0, the flag applies when the JTE state is 1, there are no steps, or the
			// first step is improof; it is then true only if ArrangeChoosed is "1" and CB_Arrange
			// is "Auto Arrange".
			boolean aa=JeUtils.getJTEState() == 1;
			if( aa == false )
				aa = (steps==null) ? true : (steps[0].equals("improof") );

			if( aa )
                        {dataSource.Set2PrmSet("improof");
                        aa=dataSource.getAttribute("ArrangeChoosed").equals("1") && dataSource.getAttribute("CB_Arrange").equals("Auto Arrange");
                        dataSource.Set2PrmSet("JobTicketDescriptionDialog");
                        dataSource.setAttribute("oneJtForSomeImpos",aa?"true":"false");
		    }
			dataSource.Set2PrmSet("improof");
		}
	}

		if (bool && m_arJobData!=null)
                {
                }

		return bool;
	}


/**
 * False in job ticket mode or for states other than 0, 1 and 2; true for state 1; for states 0 and
 * 2, true unless there is more than one step. It also leaves the data source on the "improof"
 * parameter set.
 */
private boolean IsImproofTemplate() {

    if(m_panelIfJT)
        return false;

    int state = m_jteUtils.getJTEState();
    if (state!=2 && state!=0 && state != 1)
        return false;

    if (state == 1)
        return true;

    String[]  steps = m_jteUtils.getStepsNames(false);

    dataSource.Set2PrmSet("improof");

    if (steps != null && steps.length > 1)
        return false;

    return true;

    }
}
