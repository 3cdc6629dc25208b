/*
 * Builds the spectrum dialog's tabs in tabInit and coordinates them through property events. The
 * device tab is created before the layout tab, because the layout tab takes the device tab's size
 * filters. propertyChange applies media-set, ICC, donor-refresh and arrange events to the other
 * tabs. m_state and setTabJobLevel set the job-level-only mode, and piLocationChanged tracks
 * whether the current PI node is the root. save checks the separations tab and then records the
 * selected device in the job-description parameter set.
 */
package com.obnetia.brisque.javaFE.operations.tsSpectrumDlg;

import com.obnetia.brisque.common.output.AbstarctOutputPnl;
import com.obnetia.brisque.common.output.JtDataSource;
import com.obnetia.brisque.common.output.ProofMessages;
import com.obnetia.brisque.common.output.ResourceManager;
import com.obnetia.brisque.common.output.pi.PINode;
import com.obnetia.brisque.common.output.proof.SpectrumConfigDataLogi;
import com.obnetia.brisque.common.output.proof.SpotLibrariesDataLogi;
import com.obnetia.brisque.common.output.screen.ScreenManager;
import com.obnetia.brisque.common.output.tabs.MarksTab1;
import com.obnetia.brisque.common.output.tabs.PrfTabs.ColorPrfTab;
import com.obnetia.brisque.common.output.tabs.PrfTabs.LayoutPrfTab;
import com.obnetia.brisque.common.output.tabs.PrfTabs.SepPrfTab;
import com.obnetia.brisque.common.output.tabs.ScreenTab;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

//----------------------------------------------------------------------
public class TSSpectrumPanel extends AbstarctOutputPnl
	implements PropertyChangeListener
{
    static final int READER_SPREAD_POS = 1;
	/**
	 * A bit flag in m_state; START_POS (0) means no flags are set.
	 */
	static final int ARRANGE_CHECKED_POS = 0x0100;
	static final int START_POS = 0x0000;


	SpectrumConfigDataLogi m_configLogic;
	String m_devName;

	DeviceMediaTSSpectrumTab m_deviceTab;
	MarksTab1 m_marksTab;
	LayoutPrfTab m_layoutTab;
	ColorPrfTab m_colorTab;
	SepPrfTab m_sepTab;
	ScreenTab m_screenTab;

	/**
	 * Bit flags; setTabJobLevel treats any nonzero value as job-level only.
	 */
	int m_state;
	boolean ifJT;
	/**
	 * True when the last node seen by piLocationChanged was not the root.
	 */
	boolean m_pi = false;


	//----------------------------------------------------------------------

    public TSSpectrumPanel(JtDataSource dataSource, ResourceManager resourceMng, JTEUtils jte)
	{
		super(dataSource, resourceMng, jte);
	}

	//----------------------------------------------------------------------

    public void tabInit()
	{
		setDlgName("Spectrum");


		// running inside the job ticket editor when a PI tree exists
		ifJT = false;
		// Job-ticket mode is on whenever a PI tree exists.
		if(piTree != null)
		{
			ifJT = true;
			piTree.setView(2);
			m_state = START_POS;
		}
		else
			ifJT = false;

		m_devName = dataSource.getAttribute("DevLogicName");
		m_configLogic = new SpectrumConfigDataLogi(bConnector, m_devName);
		// From here on, the name resolved by the configuration logic replaces the one read from
		// the data source.
		m_devName = m_configLogic.getDevName(); // use the device name resolved by the configuration logic

		m_deviceTab = new DeviceMediaTSSpectrumTab(m_configLogic.getDevName(),m_configLogic.getMediaSizeList(),resourceMng,
		                                     m_configLogic.getMediaSizeW(),m_configLogic.getMediaSizeH(), m_configLogic.getDonorTbl(), ifJT);
		// The panel listens to the device tab for "paperSizeEvent", and through
		// initPropertyChangeListener to its donors panel as well.
		m_deviceTab.addPropertyChangeListener(this);
		m_deviceTab.initPropertyChangeListener(this);
		btabbedPane.addTab("Device&Media",m_deviceTab);

		// Initialize the layout tab.
		m_layoutTab = new LayoutPrfTab(ifJT,piTree);
		btabbedPane.addTab("Layout", m_layoutTab);
		m_layoutTab.setJobLevelOnly(false);
		// The layout tab receives the device tab's size field documents, so the device tab must
		// already exist.
		m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(),m_deviceTab.vertSizeFilter());
		m_layoutTab.addPropertyChangeListener(this);

		m_marksTab = new MarksTab1(bConnector, resourceMng, "color strip");
		btabbedPane.addTab("Marks&Labels",m_marksTab);
		m_marksTab.setJobLevelOnly(false);

		// Initialize the color tab.
		m_colorTab = new ColorPrfTab(bConnector, resourceMng);
		btabbedPane.addTab("Color", m_colorTab);
		m_colorTab.setJobLevelOnly(false);
		m_colorTab.addPropertyChangeListener(this);

		ScreenManager scrMang = new ScreenManager(bConnector,m_devName,true);
		m_screenTab = new ScreenTab(scrMang, resourceMng, m_devName);
		m_screenTab.limitSelection(false);
		m_screenTab.checkLimitionStaccatoAm(true);
		m_screenTab.setJobLevelOnly(false);

		btabbedPane.addTab("Screen", m_screenTab);

		m_sepTab = new SepPrfTab(new SpotLibrariesDataLogi(bConnector), piTree, resourceMng,"Spectrum");
		btabbedPane.addTab("Separations",m_sepTab);
		// Add summary panel last.
		btabbedPane.addTab("Summary", summaryTab);

		// If the resolved name equals the dialog name, the Proof_no_device warning is shown, and
		// propertyChange later skips donor refreshes.
		if(m_devName.equals(TSSpectrumDefines.SPECTRUM_DIALOG_NAME))
		{
			BOptionPane.showMessageDialog(null,
										  ProofMessages.formatMessage("Proof_no_device"),
										  "Spectrum dialog",2);
		}
	}

	//----------------------------------------------------------------------

    public void propertyChange(PropertyChangeEvent evt)
	{
		boolean bCheck;

		String propertyName = evt.getPropertyName();
		// == works here because the constant and the literal fired by the device tab are both
		// compile-time strings, so they are interned.
		if (propertyName == TSSpectrumDefines.PAPER_SIZE_CHANGED_EVENT)
		{
            m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(),m_deviceTab.vertSizeFilter());
		}
        if(propertyName == "IccEvent")
        {
            Boolean iccSelected = (Boolean)evt.getNewValue();
            m_sepTab.updateCMYK(iccSelected);

        }
		if(propertyName == "donorRefreshEvent" )
		{
			if(m_devName.equals(TSSpectrumDefines.SPECTRUM_DIALOG_NAME))
				return;

			// A busy cursor is shown on the donors panel during reconfiguration and cleared after
			// the refresh.
			m_deviceTab.setCursor(true);
			int state = m_configLogic.ReconfigDevice();
			// A result of -1 shows a failure message, but the device tab is still refreshed from
			// whatever lists the configuration logic then returns.
			if(state == -1)
			{
				BOptionPane.showMessageDialog(null,
											  ProofMessages.formatMessage("HalfTone_Reconfig_Failed"),
											  "Spectrum dialog",2);
			}
			m_deviceTab.deviceUpdate(m_configLogic.getMediaSizeList(),
			                        m_configLogic.getMediaSizeW(),
			                        m_configLogic.getMediaSizeH(),
			                        m_configLogic.getDonorTbl());
			m_layoutTab.setSizeFilters(m_deviceTab.horSizeFilter(),m_deviceTab.vertSizeFilter());

			m_deviceTab.setCursor(false);

		}

		if(propertyName.equals("ArrangeChecked"))
		{
			if(ifJT)
			{
				bCheck = ((Boolean)evt.getNewValue()).booleanValue();

				// Example: checked sets m_state to 0x0100, making the tabs job-level only;
				// unchecked clears the bit, so from START_POS it returns to 0.
				if(bCheck)
					m_state |= ARRANGE_CHECKED_POS;
				else
					m_state &= ~ARRANGE_CHECKED_POS;

				setTabJobLevel();
				m_screenTab.setArrangeMode(bCheck);
			}
		}
		else if (propertyName.equals("ArrangeTypeEvent"))
		{
			String arrangeType = (String)evt.getNewValue();
			// Only these two arrange types refresh the marks cards; any other type forces "Per
			// Layout Sheet".
			if((arrangeType.equals("Step & Repeat"))||(arrangeType.equals("Auto Arrange")))
			{
				m_marksTab.refreshCards();
			}
			else
				m_marksTab.setCards("Per Layout Sheet");
		}


	}

	//----------------------------------------------------------------------
	protected void piLocationChanged(PINode node)
	{
		// pi is true when the node's path differs from the root's path.
		boolean pi = !node.getNodePath().equals(piTree.GetRootNode().getNodePath());
		float w = node.getSizeW();
		float h = node.getSizeH();

		// With no change of mode, only a PI node pushes its size to the layout tab.
		if(m_pi == pi)	// check if size refresh is needed
		{
			if(pi)
				m_layoutTab.nodeChanged(w,h);
			return;
		}

		// change the m_pi member
		m_pi = pi;
		m_colorTab.setPI(pi);
		m_layoutTab.setPI(pi, w, h);

		// refresh the size when back at the root with a known size
		if(!pi && ((h != 0) || (w != 0)))
			m_layoutTab.nodeChanged(w ,h);
	}
	//----------------------------------------------------------------------
	void setTabJobLevel()
    {
		boolean extraPIcase = m_state == START_POS ? false : true;

		m_deviceTab.setJobLevelOnly(extraPIcase);
		m_marksTab.setJobLevelOnly(extraPIcase);
		m_colorTab.setJobLevelOnly(extraPIcase);
    }
	//----------------------------------------------------------------------
	protected void TabActivate()
	{
		if(ifJT)
		{
			// View 3 leaves the tree view as it is, whatever tab is selected.
			if(piTree.getView() == 3)
				return;

			// The screen and color tabs use view 2 when arranging and 0 otherwise; all other tabs
			// use view 2.
			if(btabbedPane.getSelectedComponent().equals(m_screenTab) || btabbedPane.getSelectedComponent().equals(m_colorTab))
			{
				if(m_layoutTab.IsArrange())
					piTree.setView(2);
				else
					piTree.setView(0);
			}
			else
				piTree.setView(2);
		}
	}//----------------------------------------------------------------------

	public boolean save(JTEUtils jteUtils)
	{
		boolean bool;

		// Indication is set before super.save runs.
		dataSource.setAttribute("Indication", "1");
		bool =  super.save(jteUtils);
		// The non-short-circuit & runs ifReadyToSave even when super.save has already failed.
		bool = bool & m_sepTab.ifReadyToSave(dataSource);

		if(bool) // all data are ok
		{
			// On success, the device name is written as JT_QueueDevice into the
			// JobTicketDescriptionDialog set, and the spectrum set is selected again afterwards.
			dataSource.Set2PrmSet("JobTicketDescriptionDialog");
			dataSource.setAttribute("JT_QueueDevice", m_deviceTab.getSelectedDevice());
			dataSource.Set2PrmSet(TSSpectrumDefines.SPECTRUM_DIALOG_NAME);
		}
		return bool;
	}

}
