/*
 * Shows a column of radio buttons, one per label, with the first one selected, and converts the
 * group's selection to and from a zero-based index in the order the labels were given.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.previewPreferences;

import com.obnetia.brisque.common.ui.beans.BRadioButton;

import java.awt.Color;
import java.awt.GridLayout;
import java.util.Enumeration;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class PreviewRadioButtonGroup extends JPanel {
	
	/**
	 * The group keeps at most one button selected, so selecting a button through setSelectedIndex
	 * clears the one selected before.
	 */
	ButtonGroup group = new ButtonGroup();
	
	public PreviewRadioButtonGroup(String[] buttonNames) {
		try {
			jbInit(buttonNames);
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}
	// Component initialization
	private void jbInit(String[] buttonNames) throws Exception  {
		this.setLayout(new GridLayout(0,1));	// single column, one button per row
		this.setBackground(PreviewPreferencesGlobals.SubPanelBackground);

		for (int i=0; i<buttonNames.length; i++) {
			BRadioButton button = new BRadioButton(buttonNames[i]);
			button.setForeground(Color.black);
			// An empty name array gives an empty panel with nothing selected.
			if (i == 0) {
				button.setSelected(true);
			}
			group.add(button);
			this.add(button);
		}
	}
	
	/**
	 * Counts buttons in the order they were added until it meets the selected one; if none is
	 * selected, the result equals the number of buttons.
	 */
	public int getSelectedIndex() {
		int index=0;
		for (Enumeration elements = group.getElements(); elements.hasMoreElements();) {
			JRadioButton button = (JRadioButton)elements.nextElement();
			if (button.isSelected()) {
				break;
			}
			else {
				index++;
			}
		}
		return index;
	}
	
	/**
	 * An index below zero or past the last button matches no button and leaves the selection as it
	 * was.
	 */
	public void setSelectedIndex(int i) {
		int index=0;
		for (Enumeration elements = group.getElements(); elements.hasMoreElements();) {
			JRadioButton button = (JRadioButton)elements.nextElement();
			if (i == index) {
				button.setSelected(true);
				break;
			}
			index++;
		}
	}
	
	public void setEnabled(boolean state) {
		for (Enumeration elements = group.getElements(); elements.hasMoreElements();) {
			((JRadioButton)elements.nextElement()).setEnabled(state);
		}
	}
}
