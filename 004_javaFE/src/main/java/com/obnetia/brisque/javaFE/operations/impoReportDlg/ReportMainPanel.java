/*
 * Builds the top panel of the impo report dialog and holds the image path constants that the
 * report panels load their icons from. The constructor takes the shared ImpoReportLogic and its
 * params. jbInit then creates the summary, pages, marks and bottom panels, and every one of them
 * gets that same logic object. The summary sits in the centre, a tabbed pane with the Pages and
 * Marks tabs sits on the east, and the bottom panel sits on the south. Switching tabs calls back
 * into the summary panel, so its Add Path button follows the selected tab.
 */
package com.obnetia.brisque.javaFE.operations.impoReportDlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

//<aa cd='ReportMainPanel' type='BUI'>
//Description: Contains the images names used in impoCHeck dialogs
//Reference:
//</aa>
public class ReportMainPanel extends JPanel {
	/**
	 * Relative image paths that ReportSummaryPanel passes to BAAUtils.loadImageIcon. It shows
	 * ERROR_16 when a missing count is above zero and OK_16 otherwise.
	 */
	public static final String ERROR_16 = "images/impocheck/error_16.gif";
	public static final String OK_16 = "images/impocheck/ok_16.gif";
	public static final String LAYOUT_INCOMPLETE_16 = "images/impocheck/layout_incomplete_16.gif";
	public static final String MARK_MISSING = "images/impocheck/mark_missing.gif";
	public static final String MAKR_16 = "images/impocheck/mark_16.gif";
	public static final String PAGE_MISSING_16 = "images/impocheck/page_missing_16.gif";
	public static final String POSITION_EMPTY = "images/impocheck/position_empty.gif";
	public static final String PAGE_16 = "images/impocheck/page_16.gif";
	public static final String LAYOUT_IMPO_16 = "images/impocheck/layout_impo_16.gif";

	private ReportSummaryPanel m_reportSummaryPanel;
	private BTabbedPane m_tabbedPane;
	private PagesPanel m_pagesPanel;
	private MarksPanel m_marksPanel;
	private BottomPanel m_bottomPanel;

	private ImpoReportLogic m_impoReportLogic;
	private ImpoReportParams m_impoReportParams;
	
	//<aa cd='ReportMainPanel()' type='C'>
	//Description: Constructor
	//Parameters: ImpoReportLogic impoReportLogic
	//Returns: 
	//Modifies:  
	//Reference: 
	//Exceptions: 
	//</aa>
	public ReportMainPanel(ImpoReportLogic impoReportLogic) {
		// BorderLayout is needed here because jbInit places its children with the CENTER, EAST and
		// SOUTH constraints.
		super(new BorderLayout());
		m_impoReportLogic = impoReportLogic;
		// Caches the params reference held by the logic at construction time, so this panel and
		// its children read the same params object.
		m_impoReportParams = impoReportLogic.m_impoReportParams;
		// Exceptions from jbInit are printed and swallowed, so a failure leaves a partly built
		// panel on screen.
		try {
			jbInit();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	//<aa cd='jbInit' type='M'>
	//Description: Performs GUI initialization
	//Parameters:
	//Returns:
	//Modifies:
	//Reference:
	//Exceptions:
	//</aa>
	private void jbInit() throws Exception {
		// Each child gets the same logic object, so state changed through one panel is seen by the
		// others.
		m_reportSummaryPanel = new ReportSummaryPanel(m_impoReportLogic);
		m_pagesPanel = new PagesPanel(m_impoReportLogic);
		m_marksPanel = new MarksPanel(m_impoReportLogic);
		m_bottomPanel = new BottomPanel(m_impoReportLogic);

		m_tabbedPane = new BTabbedPane();
		m_tabbedPane.add("Pages", m_pagesPanel);
		m_tabbedPane.add("Marks", m_marksPanel);
		m_tabbedPane.setBorder(BorderFactory.createEmptyBorder(10, 0, 0, 10));
		m_tabbedPane.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
		m_tabbedPane.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				m_tabbedPane_actionChanged(e);
			}
		});

		add(m_reportSummaryPanel, BorderLayout.CENTER);
		setPreferredSize(new Dimension(485, 388));
		add(m_tabbedPane, BorderLayout.EAST);
		add(m_bottomPanel, BorderLayout.SOUTH);

		// The Marks tab is preselected only when marks are checked and pages are not. In every
		// other case the Pages tab stays selected, because it was added first.
		if (m_impoReportParams.isCheckMarks() && !m_impoReportParams.isCheckPages())
			m_tabbedPane.setSelectedComponent(m_marksPanel);
	}

	/**
	 * Compares the selected component by identity with the two tab panels. If some other component
	 * is selected, or none is, nothing happens.
	 */
	void m_tabbedPane_actionChanged(ChangeEvent e) {
		if (m_tabbedPane.getSelectedComponent() == m_pagesPanel) {
			m_reportSummaryPanel.selectedPagesTab();
		}
		else if (m_tabbedPane.getSelectedComponent() == m_marksPanel) {
			m_reportSummaryPanel.selectedMarksTab();
		}
	}

	public void getValuesFromUI() {
	}
}
