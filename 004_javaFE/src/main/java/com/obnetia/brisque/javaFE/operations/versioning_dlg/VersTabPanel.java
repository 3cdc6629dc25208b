/*
 * Builds the three-tab versioning panel (Compose, Separations, Overview) over one shared
 * OutputPagesCollection that the tabs read from and write back to. The constructor rejects a null
 * collection, then builds the tabs, fills the Compose tab from the collection through reload(),
 * and seeds its file list from the job ticket when the collection has no pages. A change listener
 * runs a hand-off step on each tab switch: modified separations are pushed back into the compose
 * list, and the Separations and Overview tabs are rebuilt from the collection. getDataFromUI()
 * copies the Compose fields back into the collection.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.GUIConstraints;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class VersTabPanel extends JPanel {

	// TAB panels
	private ComposeTabPanel m_composeTab = null;
	/**
	 * Created eagerly, unlike m_composeTab, because it needs no connector; the Separations tab is
	 * only filled with data on the first switch to it.
	 */
	private VersioningSepsPanel m_sepsTab = new VersioningSepsPanel();
		// auxiliary tab
	private VersioningOverviewPanel m_overviewTab = new VersioningOverviewPanel();
	
	/**
	 * Tab captions indexed by the COLUMN_ constants below.
	 */
	static final String[] TAB_NAMES = {
		" Compose " ,
		" Separations " ,
		" Overview "
	};
	/**
	 * Each index must match the order of the addTab calls in createPanels(), because the change
	 * listener maps the selected index back to a tab through these values.
	 */
	static final int COLUMN_COMPOSE = 0;
	static final int COLUMN_SEPS = 1;
	static final int COLUMN_OVERVIEW = 2;
	
	/**
	 * Index of the tab that was shown before the current switch, so the to*Tab methods can skip
	 * work when the tab did not really change.
	 */
	private int m_currTabType;
	
	public BTabbedPane tabbedPane = new BTabbedPane();


	// logic layer
	private OutputPagesCollection m_allPages = null;
	
	
	/**
	 * Throws if _allPages is null, so every other method can use m_allPages without a null check.
	 */
	public VersTabPanel (OutputPagesCollection _allPages) throws Exception {

		if (_allPages == null) {
			throw new Exception("VersTabPanel: null OutputPagesCollection received!");
		}
		m_allPages = _allPages;
		m_composeTab = new ComposeTabPanel(m_allPages.getConnector());
		createPanels();
		
        this.setLayout(new BorderLayout());
        this.setBackground(GUIConstraints.PanelBackground);
        this.add(tabbedPane, BorderLayout.CENTER);
        this.setPreferredSize(new Dimension(487, 412));                
        
        // Must run after createPanels() because it writes into the compose tab's sub-panels.
        reload();

        // An empty collection gets the job ticket's input file names in the current-mode list; a
        // null vector adds nothing.
        if (m_allPages.size() == 0) {
	        // from JT get the input files which it thinks we should have 
			Vector inpFiles = m_allPages.prm.getJtInputFiles();
			if (inpFiles != null) {
				for (int ii = 0; ii < inpFiles.size(); ii++) {
					m_composeTab.pInpFiles.pCurrModeFiles.addItem((String)inpFiles.get(ii));
				}
			}
        }
        
	}
	
	
	private void createPanels() {
		// Set before the listener is registered, so a change event fired while the tabs are added
		// finds Compose already current and returns early.
		m_currTabType = COLUMN_COMPOSE;
		ChangeListener changeListener = new ChangeListener() {
			public void stateChanged(ChangeEvent changeEvent) {
				BTabbedPane sourceTabbedPane = (BTabbedPane) changeEvent
						.getSource();
				int index = sourceTabbedPane.getSelectedIndex();
				switch (index) {
				case COLUMN_COMPOSE:
					toComposeTab();
					// The tab is recorded only after the to*Tab call, so each guard compares
					// against the previous tab; it is recorded even when the call returns -1.
					m_currTabType = index;
					break;
				case COLUMN_SEPS:
					toSeparationsTab();
					m_currTabType = index;
					break;
				case COLUMN_OVERVIEW:
					toOverviewTab();
					m_currTabType = index;
					break;
				} // switch
			} // stateChanged()
		};
		
		tabbedPane.addChangeListener(changeListener);
		tabbedPane.addTab(TAB_NAMES[COLUMN_COMPOSE], m_composeTab);
		tabbedPane.addTab(TAB_NAMES[COLUMN_SEPS], m_sepsTab);
		tabbedPane.addTab(TAB_NAMES[COLUMN_OVERVIEW], m_overviewTab);
	}


	// =============
	// Here goes the actions performed on every tab switching
	// =============
	private int toComposeTab() {
		// Leaving Separations with unsaved edits is the only case that changes data here; the
		// working object replaces its page in the compose file list.
		if (m_currTabType == COLUMN_COMPOSE) {
			return 0;
		}
		// push whatever was changed in the separations to the left side
		if (m_sepsTab.isPagesCollectionModified()) {
			// whatever is modified in SepsTab is now accounted in its object
			OutputVersDetail modifiedPage = m_sepsTab.getWorkingObject();
			m_composeTab.pInpFiles.modifyPage(modifiedPage);
		}
		return 0;
	}
	private int toSeparationsTab() {
		if (m_currTabType == COLUMN_SEPS) {
			return 0;
		}
		// pass the selected page to the separations tab
		try {
			// With no page selected the index is -1, so the separations tab opens on page 0
			// instead.
			int selectedIndex = m_composeTab.pInpFiles.pCurrModeFiles.getSelectedPageIndex();
			m_sepsTab.initFromData(m_allPages, (selectedIndex > -1) ? selectedIndex : 0);
		} catch (Exception e) {
			System.out.println("Can't switch to separations tab");
			return -1;
		}
		
		return 0;
	}
	private int toOverviewTab() {
		if (m_currTabType == COLUMN_OVERVIEW) {
			return 0;
		}
		// A new adapter is built on each visit, so the overview always reflects the pages as they
		// are now.
		m_overviewTab.initFromDetailsAdapter(new VersionDetails_OverwievAdapter(m_allPages.m_allPages));
		return 0;
	}
	
	
	/**
	 * Copies collection data into the Compose widgets; in job work mode the naming convention
	 * shows as "None" instead of the stored one.
	 */
	public void reload() {
		// initialize compose UI with reference data
		m_composeTab.pDstPath.setDstPath(m_allPages.getDstPath());
		m_composeTab.pDstPath.setDstName(m_allPages.getDstName());
		String conv = new String("None");
		if ( !m_allPages.isJobWorkMode() )  
			conv = m_allPages.getNamingConv();
		m_composeTab.pModeAndConv.setCurrConvention(conv);
		m_composeTab.pInpFiles.setPagesCollection(m_allPages);
	}
	
	
	/**
	 * Inverse of reload(): selecting "None" turns on job work mode and stores a fixed default
	 * convention name; any other selection stores that convention and turns job work mode off.
	 */
	public void getDataFromUI() {
		if (m_allPages == null) {
			return;
		}
		m_allPages.setDstPath(m_composeTab.pDstPath.getDstPath());
		m_allPages.setDstName(m_composeTab.pDstPath.getDstName());
		// True if the process is in Job Work mode.  False if it's in hotfolder mode using the currently selected naming convention.
		m_allPages.setWorkMode(m_composeTab.pModeAndConv.isNoneCurrConvention());
		if ( m_composeTab.pModeAndConv.isNoneCurrConvention() )
			m_allPages.setNamingConv("Creo Default");
		else
			m_allPages.setNamingConv(m_composeTab.pModeAndConv.getCurrConvention());
	}
	


	
	/**
	 * Stand-alone harness that shows the panel in a frame over an empty collection; closing the
	 * window exits the JVM.
	 */
	public static void main(final String[] args) {

		try {
			final OutputPagesCollection allPages = new OutputPagesCollection(new BConnector("versserver.example"));
			final VersTabPanel versPanel = new VersTabPanel(allPages);
			
			
			JFrame testFrame = new JFrame("Test Frame for Versioning Tabs");
			testFrame.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			testFrame.getContentPane().add(versPanel);
			testFrame.setVisible(true);
			testFrame.pack();
			
		}  catch (Exception e) {
			e.printStackTrace();
		} 
	}
	
	
}
