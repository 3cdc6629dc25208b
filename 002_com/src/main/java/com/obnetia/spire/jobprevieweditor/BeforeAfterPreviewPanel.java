/*
 * Panel showing a before/after double preview with a job navigator and a small toolbar of split
 * and switch buttons, built on fields and hooks of BeforeAfterPreviewBase. Each constructor
 * records its owner window, makes a MessengerView for it and calls constructMembers.
 * constructMembers creates the child views, builds the widgets, names them, lays them out and
 * calls configureListeners. It then creates the document and progress dialog and ends with
 * finalInitialization.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SButton;
import com.obnetia.spire.common.ui.beans.SToggleButton;
import com.obnetia.spire.jobprevieweditor.editor.JobNavigatorView;
import com.obnetia.spire.jobprevieweditor.preview.util.CommonDefs;
import com.obnetia.spire.jobprevieweditor.utils.PreviewEditorUtils;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ResourceBundle;

import javax.swing.ButtonGroup;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public class BeforeAfterPreviewPanel extends BeforeAfterPreviewBase {

	/**
	 * Shared by all instances and taken from PreviewEditorUtils when the class loads;
	 * constructGUIMembers reads the view titles from it.
	 */
	protected static ResourceBundle res = PreviewEditorUtils.m_resourceBundle;
	BorderLayout borderLayout1 = new BorderLayout();
	BorderLayout borderLayout2 = new BorderLayout();

	public BeforeAfterPreviewPanel() {
		super();
		// No owner is assigned in this constructor, so the messenger gets whatever m_parent_dialog
		// the base class holds.
		m_messenger = new MessengerView(m_parent_dialog);
		constructMembers();
	}

	public BeforeAfterPreviewPanel(JDialog dialog, int mode) {
		super();
		m_parent_dialog = dialog;
		m_messenger = new MessengerView(m_parent_dialog);
		constructMembers();
	}

	public BeforeAfterPreviewPanel(JFrame frame, int mode) {
		super();
		m_parent_frame = frame;
		m_messenger = new MessengerView(m_parent_frame);
		constructMembers();
	}

	@Override
	public void imageLoaded() {
		super.imageLoaded();
	}

	@Override
	public void close() {
		super.close();
	}

	/**
	 * The navigator and preview are created first because jbInit adds both to the layout. An
	 * exception in the GUI steps is printed and construction goes on, so the document, progress
	 * dialog and final initialization still run.
	 */
	protected void constructMembers() {
		m_jobNavigatorView = new JobNavigatorView();
		d_preview = new DoublePreview();

		try {
			constructGUIMembers();
			setTestabilityIDs();
			jbInit();
			configureListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}

		m_jobEditorDoc = new JobEditorDoc();
		m_jobEditorDoc.addView(m_jobNavigatorView);

		// The progress dialog gets the frame when one was given, otherwise the dialog.
		if (m_parent_frame != null)
			m_progressViewDialog = new ProgressViewDialog(m_parent_frame);
		else
			m_progressViewDialog = new ProgressViewDialog(m_parent_dialog);

		finalInitialization();
	}

	//This method sets unique names for the buttons for the testability mode.
	protected void setTestabilityIDs() {
		// The buttons must already exist, so this runs after constructGUIMembers.
		hor_split.setName(JobsPreviewlDsDefs.horizontalSplitToggleBtn.getID());
		ver_split.setName(JobsPreviewlDsDefs.verticalSplitToggleBtn.getID());
		switch_view
				.setName(JobsPreviewlDsDefs.switchBeforeAfterViewsBtn.getID());
	}

	/**
	 * Each anonymous subclass fixes its preferred size: 65 by 20 for the toolbar panel and 20 by
	 * 20 for the three buttons. The enclosing layouts read these sizes.
	 */
	protected void constructGUIMembers() {
		before_view = res.getString("Before_view");
		after_view = res.getString("After_view");
		before_after_view = res.getString("Before_After_view");

		southPanel = new JPanel();
		previewLayout = new JPanel() {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(65, 20);
			}
		};
		hor_split = new SToggleButton() {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(20, 20);
			}
		};
		ver_split = new SToggleButton() {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(20, 20);
			}
		};
		switch_view = new SButton() {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(20, 20);
			}
		};
		empty_button = new SToggleButton();
	}

	private void jbInit() throws Exception {
		this.setLayout(borderLayout1);
		southPanel.setLayout(borderLayout2);
		southPanel.add(m_jobNavigatorView, BorderLayout.WEST);

		// configuring the toolbar panel
		previewLayout.setLayout(new GridLayout(0, 3));

		previewLayout.setBackground(CommonDefs.BASE_BACKGROUND);
		southPanel.setBackground(CommonDefs.BASE_BACKGROUND);

		southPanel.add(previewLayout, BorderLayout.EAST);

		add(southPanel, BorderLayout.SOUTH);
		add((JPanel) d_preview, BorderLayout.CENTER);

		hor_split_icon = BAAUtils
				.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/horisontal_split.gif");
		ver_split_icon = BAAUtils
				.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/vertical_split.gif");
		after_view_icon = BAAUtils
				.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/after_view.gif");
		before_view_icon = BAAUtils
				.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/before_view.gif");

		hor_split.setIcon(hor_split_icon);
		ver_split.setIcon(ver_split_icon);

		// hor_split starts selected. empty_button joins the group without being placed in any
		// panel; because a ButtonGroup keeps only one selection, selecting empty_button in code
		// leaves both split buttons unselected.
		ButtonGroup grp = new ButtonGroup();
		grp.add(ver_split);
		grp.add(empty_button);
		grp.add(hor_split);
		hor_split.setSelected(true);
		ver_split.setSelected(false);

		// Each button sits in its own panel, whose default FlowLayout keeps it at its preferred
		// size instead of filling the grid cell.
		JPanel tmp1 = new JPanel();
		tmp1.add(hor_split);
		JPanel tmp2 = new JPanel();
		tmp2.add(ver_split);
		JPanel tmp3 = new JPanel();
		tmp3.add(switch_view);

		tmp1.setBackground(CommonDefs.BASE_BACKGROUND);
		tmp2.setBackground(CommonDefs.BASE_BACKGROUND);
		tmp3.setBackground(CommonDefs.BASE_BACKGROUND);

		// With zero rows and three columns, the grid puts the three holders in one row, left to
		// right: switch, vertical split, horizontal split.
		previewLayout.add(tmp3);
		previewLayout.add(tmp2);
		previewLayout.add(tmp1);
	}
}
