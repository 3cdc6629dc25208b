/*
 * Menu item showing a display name while carrying a separate logic name for the step, and drawn by
 * StepMenuItemUI set at construction.
 */
package com.obnetia.brisque.javaFE.jobTicketEditor;

import javax.swing.Icon;
import javax.swing.JMenuItem;

public class StepMenuItem extends JMenuItem {
	private String logicName;

	public StepMenuItem(String display_name, String logic_name, Icon icon) {
		super(display_name,icon);
		logicName = logic_name;
		init();
	}
	private void init() {
		setUI(StepMenuItemUI.createUI(this));
	}

	public String getLogicName() {
		return logicName;
	}
	public String getDisplayName() {
		return getText();
	}

}
