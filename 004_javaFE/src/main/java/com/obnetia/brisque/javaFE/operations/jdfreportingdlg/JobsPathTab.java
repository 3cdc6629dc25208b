/*
 * Wraps a PathsPanel backed by a PathsLogic made from the given BCenter, fixed at
 * JdfMainPanel.DISPLAY_SIZE; reload refreshes the panel, and completeness is the panel's.
 */
package com.obnetia.brisque.javaFE.operations.jdfreportingdlg;

import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Tab holding the JDF jobs and report paths.
 */
public class JobsPathTab extends JPanel {

	PathsPanel  m_pathsPanel;
	PathsLogic	m_pathsLogic;

	public JobsPathTab(BCenter bcenter, boolean bIsAdmin) {

		super(new BorderLayout());

		m_pathsLogic = new PathsLogic(bcenter);
		m_pathsPanel = new PathsPanel(m_pathsLogic);
		m_pathsPanel.setDialogEnabled(bIsAdmin);
		setBorder(null);

		setOpaque(false);
		setMaximumSize(JdfMainPanel.DISPLAY_SIZE);
		setMinimumSize(JdfMainPanel.DISPLAY_SIZE);
		setPreferredSize(JdfMainPanel.DISPLAY_SIZE);

		this.add(m_pathsPanel, BorderLayout.CENTER);

	}


	public void reload(){
		m_pathsPanel.refresh();
	}

	public void saveParams() {
		// UI values are copied into the logic first, so the logic saves the values shown in the
		// panel.
		m_pathsPanel.retrieveUiValues();
		m_pathsLogic.saveParams();
	}

	public boolean isCompleted() {
		return m_pathsPanel.isCompleted();
	}
}
