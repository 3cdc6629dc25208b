/*
 * Edits the boolean job value "AVROp" with two visible radio buttons: true is shown as High and
 * false as Normal. A third radio button is hidden but sits in the same ButtonGroup. setView and
 * updateView copy a stored value into the group and return the selected button's text. A click on
 * a button sends a one-entry Hashtable through fireFeaturePropertyChanged. The constraint label is
 * shown when High is selected.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.jobprogrammingapp.JTModel;
import com.obnetia.spire.jobprogrammingapp.JobData;
import com.obnetia.spire.jobprogrammingapp.JobProgrammingIDsDefs;
import com.obnetia.spire.jobprogrammingapp.ReportData;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ButtonGroup;

public class Compression extends SimpleGuiFeature {
	SRadioButton highSRadioButton = new SRadioButton();
	SRadioButton normalSRadioButton = new SRadioButton();
	ButtonGroup group = new ButtonGroup();
	/**
	 * Hidden member of the group; selecting it through the group deselects both visible buttons,
	 * which is how clearView empties the choice.
	 */
	SRadioButton dummySRadioButton = new SRadioButton();

	public Compression() {
		try {
			jbInit();
			initGui();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected void setGuiTestablityNames() {
		highSRadioButton.setName(JobProgrammingIDsDefs.highRadioButton.getID());
		normalSRadioButton.setName(JobProgrammingIDsDefs.normalRadioButton.getID());
	}

	private void initGui() {
		setTitleText(m_resourceBundle.getString("Compression_options"));
		highSRadioButton.setText(m_resourceBundle.getString("High"));
		highSRadioButton.setBounds(new Rectangle(0, 48, 150, 20));
		normalSRadioButton.setText(m_resourceBundle.getString("Normal"));
		normalSRadioButton.setBounds(new Rectangle(0, 28, 150, 20));
		setConstraintLabelText(m_resourceBundle.getString("High_compression_may"));
	}

	/**
	 * returns feature key names supported by this feature
	 */
	public Vector getFeatureKeyNames() {
		Vector resVector = new Vector();
		resVector.add("AVROp");
		return resVector;
	}

	// vector of ReportData entries (feature header and value)...
	public static Vector getReportData(JTModel model, JobData data) {
		Vector resVector = new Vector();
		try {
			// The cast unboxes the stored value, so a null or non-Boolean value throws here; the
			// exception is swallowed and an empty vector is returned.
			boolean value = (Boolean) data.getCurrentValue("AVROp");
			ReportData reportData = new ReportData(m_resourceBundle.getString("Compression"), 3);
			if (value)
				reportData.setValue(m_resourceBundle.getString("High"));
			else
				reportData.setValue(m_resourceBundle.getString("Normal"));
			resVector.addElement(reportData);
		} catch (Exception e) {
		}
		return resVector;
	}// end of getReportData...

	public String getTitle() {
		return m_resourceBundle.getString("Compression");
	}

	public String setView(JobData lData) {
		String res = "";
		try {
			if (lData != null) {
				// If the value is missing or not a Boolean, the exception leaves the buttons
				// unchanged and the method returns an empty string.
				boolean value = (Boolean) lData.getCurrentValue("AVROp");
				if (value) {
					group.setSelected(highSRadioButton.getModel(), true);
					res = highSRadioButton.getText();
					showConstraintLabelText(true);
				} else {
					group.setSelected(normalSRadioButton.getModel(), true);
					res = normalSRadioButton.getText();
					showConstraintLabelText(false);
				}
			}
		} catch (Exception e) {
		}

		return res;
	}

	public String updateView(Hashtable currentValues) {
		String res = "";
		try {
			// Only a map that holds "AVROp" changes the selection; any other map just reports the
			// current state.
			if (currentValues != null && currentValues.containsKey("AVROp")) {
				boolean value = (Boolean) currentValues.get("AVROp");
				if (value) {
					group.setSelected(highSRadioButton.getModel(), true);
					res = highSRadioButton.getText();
				} else {
					group.setSelected(normalSRadioButton.getModel(), true);
					res = normalSRadioButton.getText();
				}
			} else {
				// Anything other than High reports Normal's text, including the cleared state
				// where the hidden button is selected.
				if (group.isSelected(highSRadioButton.getModel()))
					res = highSRadioButton.getText();
				else
					res = normalSRadioButton.getText();
			}
			// The label is set from the group state after the update, so it is refreshed even when
			// the key was absent.
			showConstraintLabelText(group.isSelected(highSRadioButton.getModel()));
		} catch (Exception e) {
		}

		return res;
	}

	/**
	 * returns value as string
	 */
	public String getValue(JobData lData) {
		String res = "";
		try {
			if (lData != null) {
				boolean value = (Boolean) lData.getCurrentValue("AVROp");
				if (value)
					res = highSRadioButton.getText();
				else
					res = normalSRadioButton.getText();
			}
		} catch (Exception e) {
		}
		return res;
	}

	/**
	 * clear view
	 */
	public void clearView() {
		group.setSelected(dummySRadioButton.getModel(), true);
	}

	void highSRadioButton_actionPerformed(ActionEvent e) {
		// The check makes the handler fire only when the action leaves this button selected.
		if (highSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("AVROp", new Boolean(true));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	void normalSRadioButton_actionPerformed(ActionEvent e) {
		if (normalSRadioButton.isSelected()) {
			Hashtable valuesChanged = new Hashtable();
			valuesChanged.put("AVROp", new Boolean(false));
			fireFeaturePropertyChanged(valuesChanged);
		}
	}

	private void jbInit() throws Exception {
		highSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				highSRadioButton_actionPerformed(e);
			}
		});
		normalSRadioButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				normalSRadioButton_actionPerformed(e);
			}
		});
		// The hidden button is grouped but not visible, so the user can never pick it; only
		// clearView selects it.
		dummySRadioButton.setVisible(false);
		group.add(dummySRadioButton);
		group.add(highSRadioButton);
		group.add(normalSRadioButton);
		add(highSRadioButton, null);
		add(normalSRadioButton, null);
		add(dummySRadioButton, null);
	}
}
