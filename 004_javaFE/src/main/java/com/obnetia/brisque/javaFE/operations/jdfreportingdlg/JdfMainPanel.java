/*
 * Builds the JDF reporting preferences page: a tabbed pane with the jobs-path tab, titled General,
 * ahead of the report-parameters tab, and a Revert button beneath. Dialog actions fan out to both
 * tabs: approve saves each, reset reloads each, completeness requires both, and cancel does
 * nothing. Because isAdministrator returns true, both tabs and the button are created enabled.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.PreferencesDialogPanel;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

/**
 * Preferences panel holding the JDF reporting tabs.
 */

public class JdfMainPanel extends PreferencesDialogPanel {

	/**
	 * Fixed size that JobsPathTab uses as its minimum, preferred and maximum size.
	 */
	static final int DISPLAY_WIDTH = 487;
	static final int DISPLAY_HEIGHT = 339;
	static final Dimension DISPLAY_SIZE = new Dimension(DISPLAY_WIDTH,
			DISPLAY_HEIGHT);

	ReportParamsTab m_reportParams;
	JobsPathTab     m_jobsPath;
	BTabbedPane    m_tabbedPane;

	public JdfMainPanel(BCenter bcenter) {
		super(bcenter);
		// initialize component
		setLayout(new GridBagLayout());

		m_tabbedPane = new BTabbedPane();
		m_tabbedPane.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));

		// add tabs
		m_reportParams = new ReportParamsTab(bcenter, isAdministrator());
		m_jobsPath = new JobsPathTab(bcenter, isAdministrator());
		m_tabbedPane.add("General", m_jobsPath);
		m_tabbedPane.add("Report Parameters", m_reportParams);

		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0,
				GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
				new Insets(0, 0, 0, 0), 0, 0);
		add(m_tabbedPane, gbc);
		// gridy is raised twice, here and by the pre-increment below, so the reset button lands in
		// row 2 with a 16-pixel top inset.
		gbc.gridy++;
		gbc.insets.top = 2 * 8;
		addResetButton(++gbc.gridy);
		
		getResetButton().setText("Revert");
		getResetButton().setEnabled(isAdministrator());

		setCloseErrorMessage("Insufficient parameters were selected, a report will not be created");

	}

	public void saveParams() {
		m_reportParams.saveParams();
		m_jobsPath.saveParams();
	}

	/**
	 * Short-circuits: the jobs-path tab is not asked when the report parameters are incomplete.
	 */
	public boolean isCompleted() {
		return m_reportParams.isCompleted() && m_jobsPath.isCompleted();
	}

	public boolean isAdministrator() {
		// every user is treated as administrator
		return true;
	}

	public void resetSelection() {
		m_reportParams.reload();
		m_jobsPath.reload();
	}

	public void cancelSelection() {
	}

	public void approveSelection() {
		saveParams();
	}

}
