/*
 * Loads queue-related system preferences from the application server into a panel of queue-count
 * combo boxes, a job-retention field and a preview-hold check box, and writes the edited values
 * back when the dialog is approved. The constructor builds the controls first, then runs a load
 * command through the connector and keeps the returned command in cmdQueue. That command is then
 * shared by resetSelection, which re-reads it, and approveSelection, which fills it and sends it
 * back as a set. Each combo lists the counts 1 to the queue's maximum, so a combo index is always
 * the count minus one.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BUnitTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.shared.BCmdGetSetSystemPrefs;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JPanel;

public final class QueueDialog extends PreferencesBaseDialog {

	/**
	 * Every loop indexes queueTexts, queueLabels and queueCBs by position in this array, so
	 * queueTexts must have the same length.
	 */
	private int[] queueTypes = { 0, 1, 3, 4, 2, 5, 6 };
	// displayed queue names, in the order of queueTypes
	private String[] queueTexts = { "Brisque Processes", "Expose", "Proof",
			"Improof", "KodakXP4", "Send", "Combine" };
	private final BLabel numberOfQLabel = new BLabel();
	private final BLabel exportJobStatusLabel = new BLabel();
	private final BLabel previewQLabel = new BLabel();
	private final BLabel saveJobsForLabel = new BLabel();
	private BLabel[] queueLabels;
	private BComboBox[] queueCBs;
	private BLabel warningLabel;
	private final BUnitTextField saveJobsForTF = new BUnitTextField("Days", 1.0,
			365.0);
	private final BCheckBox previewHoldQCheckBox = new BCheckBox();

	private final Insets secondInsets = new Insets(3, 0, 3, 0);

	private BCmdGetSetSystemPrefs cmdQueue;
	/**
	 * Starts true and only ever turns false, when approve is skipped or its server call throws;
	 * isCompleted reports it.
	 */
	private boolean m_CompletionStatus = true;
	// true once the server values were loaded into the controls
	private boolean m_Loaded = false;

	public QueueDialog(BCenter ownerCenter) {
		super(ownerCenter);
		try {
			initialize();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void cancelSelection() throws Exception {
	}

	@Override
	public void approveSelection() throws Exception {
		if (!m_Loaded) {
			// Nothing was loaded, so the empty controls are not saved over the server values.
			m_CompletionStatus = false;
			return;
		}
		try {
			// A combo index is stored as index + 1, so the first item "1" saves the count 1.
			for (int i = 0; i < queueTypes.length; i++)
				setCBSelection(queueCBs[i], queueTypes[i]);
			cmdQueue.setSaveFor((int) saveJobsForTF.getValue());
			cmdQueue.setHoldBeforePreview(previewHoldQCheckBox.isSelected());
			cmdQueue.setLoad(false); // set
			cmdQueue.setChangeType(2);
			// The returned command replaces cmdQueue, so a later reset shows the values the server
			// sent back.
			cmdQueue = (BCmdGetSetSystemPrefs) getBConnector().execute(
					cmdQueue, "BAppServer");
		} catch (Exception e) {
			e.printStackTrace();
			m_CompletionStatus = false;
		}

	}

	@Override
	protected boolean isCompleted() {
		return m_CompletionStatus;
	}

	@Override
	public void resetSelection() {
		for (int ii = 0; ii < queueTypes.length; ii++) {
			// For Send and Combine, the first one will be the default
			boolean toMax = (queueTypes[ii] != 6 && queueTypes[ii] != 5);
			resetCBSelection(queueCBs[ii],
					cmdQueue.getQueueSelectedCount(queueTypes[ii]), toMax);
		}
		saveJobsForTF.setValue(cmdQueue.getSaveFor());
		previewHoldQCheckBox.setSelected(cmdQueue.getHoldBeforePreview());
	}

	private void setCBSelection(BComboBox cb, int qType) {
		cmdQueue.setQueueSelection(qType, (cb.getSelectedIndex() + 1));
	}

	private void resetCBSelection(BComboBox cb, int selectedValue,
			boolean toMax) {
		// Disabled combos are left alone; this includes queues whose maximum was zero and every
		// combo when the user is not an administrator.
		if (cb.isEnabled() && cb.getItemCount() > 0) {
			// For example, a stored count of 3 gives index 2, while a count of 0 gives -1 and
			// takes the default.
			int selectedIndex = selectedValue - 1;
			// nothing selected: default to the last or the first item
			if (selectedIndex < 0) {
				if (toMax)
					selectedIndex = cb.getItemCount() - 1;
				else
					selectedIndex = 0;
			}
			// If setSelectedIndex throws, for example because the stored count is larger than the
			// list, the first item is selected.
			try {
				cb.setSelectedIndex(selectedIndex);
			} catch (Exception e) {
				// fall back to the first item
				cb.setSelectedIndex(0);
			}
		}
	}

	private void initializeSelections() {
		cmdQueue = new BCmdGetSetSystemPrefs(getUserName());
		cmdQueue.setLoad(true);
		cmdQueue.setChangeType(2);
		try {
			cmdQueue = (BCmdGetSetSystemPrefs) this.getBConnector().execute(
					cmdQueue, "BAppServer");
			// m_Loaded becomes true only after execute returns. On failure the early return leaves
			// the combos empty, and approve then refuses to save.
			m_Loaded = true;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		for (int ii = 0; ii < queueTypes.length; ii++) {
			// For Send and Combine, default should be the first one
			boolean toMax = (queueTypes[ii] != 5 && queueTypes[ii] != 6);
			initQueueCB(queueCBs[ii],
					cmdQueue.getQueueMaxCount(queueTypes[ii]),
					cmdQueue.getQueueSelectedCount(queueTypes[ii]), toMax);
		}

		saveJobsForTF.setValue(cmdQueue.getSaveFor());
		previewHoldQCheckBox.setSelected(cmdQueue.getHoldBeforePreview());
	}

	private void initQueueCB(BComboBox cb, int maxValue, int selectedValue,
			boolean toMax) {
		// A zero or negative maximum gives the combo no items and disables it.
		if (maxValue <= 0)
			cb.setEnabled(false);
		else {
			// For example, with maxValue 4 and a stored count of 0, the index becomes -1, then 3
			// (item "4") when toMax is set or 0 (item "1") when it is not.
			int selectedIndex = selectedValue - 1;
			// nothing selected: default to the max or the first item
			if (selectedIndex < 0) {
				if (toMax)
					selectedIndex = maxValue - 1;
				else
					selectedIndex = 0;
			}
			initializeCB(cb, createQueueCBItems(maxValue), selectedIndex);
		}
	}

	/**
	 * Builds the strings "1" to maxCount, so item i stands for the count i + 1; a maxCount of 0
	 * gives an empty array.
	 */
	private Object[] createQueueCBItems(int maxCount) {
		String[] rv = new String[maxCount];
		for (int ii = 0; ii < maxCount; ii++)
			rv[ii] = new String(Integer.toString(ii + 1));
		return rv;
	}

	private void initializeComponents() {
		int length = queueTypes.length;
		queueLabels = new BLabel[length];
		queueCBs = new BComboBox[length];
		for (int ii = 0; ii < length; ii++) {
			queueLabels[ii] = new BLabel(queueTexts[ii]);
			queueCBs[ii] = new BComboBox();
			queueLabels[ii].setLabelFor(queueCBs[ii]);
		}

		numberOfQLabel.setText("Number of Queues");
		previewQLabel.setText("Preview Queue");
		previewHoldQCheckBox
				.setText("Set Preview Status in Templates to Hold");
		saveJobsForLabel.setText("Save Jobs for");
		saveJobsForLabel.setLabelFor(saveJobsForTF);
		saveJobsForTF.setDefaultValue(30.0);
		saveJobsForTF.setPrecision(0);
		saveJobsForTF.setColumns(12);
		exportJobStatusLabel.setText("Export Job Status");
		warningLabel = createDefaultWarningLabel();

	}

	/**
	 * The components must exist before initializeSelections fills them, and both must happen
	 * before the layout adds them.
	 */
	private void initialize() throws Exception {
		initializeComponents();
		initializeSelections();
		this.setLayout(new GridBagLayout());
		// "Number of Queues"
		GridBagConstraints gbc = new GridBagConstraints(0, 1, 1, 1, 1, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE,
				topLeftInsets, 0, 0);
		addHorizontalSeparator(numberOfQLabel, gbc.gridy - 1);
		this.add(getQueueStatusPanel(), gbc);
		// "Preview"
		gbc.gridy += 6;
		addHorizontalSeparator(previewQLabel, gbc.gridy);
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.gridheight = 1;
		this.add(previewHoldQCheckBox, gbc);
		// "Export Job Status"
		gbc.gridy++;
		addHorizontalSeparator(exportJobStatusLabel, gbc.gridy);
		gbc.gridy++;
		gbc.gridx = 0;
		gbc.gridheight = 2;
		this.add(getJobStatusPanel(), gbc);
		// warning Label
		gbc.gridy += gbc.gridheight;
		gbc.gridheight = 1;
		gbc.weighty = 1;
		gbc.insets = new Insets(0, 0, 0, 0);
		this.add(warningLabel, gbc);
		// Reset Button
		addResetButton(gbc.gridy + gbc.gridheight + 1);
		// Runs after loading, so non-administrators see the server values but cannot edit them.
		if (!this.isAdministrator())
			setDialogEnabled(false);
	}

	private JPanel getJobStatusPanel() {
		JPanel p = new JPanel(new GridBagLayout());
		p.setOpaque(false);
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0,
						0, 6, 6), 0, 0);
		p.add(saveJobsForLabel, gbc);
		gbc.gridx++;
		p.add(saveJobsForTF, gbc);
		return p;
	}

	private JPanel getQueueStatusPanel() {
		JPanel p = new JPanel(new GridBagLayout());
		p.setOpaque(false);
		GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.LINE_START, GridBagConstraints.NONE,
				new Insets(0, 0, 6, 6), 0, 0);
		for (int ii = 0; ii < queueTypes.length; ii++) {
			p.add(queueLabels[ii], gbc);
			gbc.gridx++;
			// REMAINDER ends the row after the combo, so each queue gets its own line.
			gbc.gridwidth = GridBagConstraints.REMAINDER;
			p.add(queueCBs[ii], gbc);
			gbc.gridwidth = 1;
			gbc.gridx = 0;
			gbc.gridy++;
		}
		return p;
	}

	/**
	 * Passing true would also enable combos that initQueueCB disabled for a zero maximum.
	 */
	private void setDialogEnabled(boolean b) {
		this.setEnabled(b);
		for (int ii = 0; ii < queueTypes.length; ii++) {
			queueLabels[ii].setEnabled(b);
			queueCBs[ii].setEnabled(b);
		}
		numberOfQLabel.setEnabled(b);
		exportJobStatusLabel.setEnabled(b);
		saveJobsForLabel.setEnabled(b);
		warningLabel.setEnabled(b);
		saveJobsForTF.setEnabled(b);
		previewQLabel.setEnabled(b);
		previewHoldQCheckBox.setEnabled(b);
		getResetButton().setEnabled(b);
	}
}
