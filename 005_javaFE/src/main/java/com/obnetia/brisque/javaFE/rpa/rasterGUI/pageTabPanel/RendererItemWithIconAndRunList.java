/*
 * Row with a right-aligned run list number in a narrow left column, with the icon-and-name panel
 * filling the rest.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

class RendererItemWithIconAndRunList extends JPanel {
	RendererItemLabel runListLabel = new RendererItemLabel();
	RendererItemWithIcon nameLabel = new RendererItemWithIcon();

	RendererItemWithIconAndRunList() {
		setLayout(new GridBagLayout());
		Insets insets = new Insets(0, 0, 0, 0);
		GridBagConstraints gc = new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, 
			GridBagConstraints.CENTER, GridBagConstraints.BOTH, insets, 0, 0);
		
		runListLabel.setOpaque(true);
		// The 20 by 19 preferred size keeps the number column narrow. At weightx 0 it does not
		// grow, while the name cell at weightx 1 gets all the extra width.
		runListLabel.setPreferredSize(new Dimension(20, 19));
		add(runListLabel, gc);
		
		gc.gridx++;
		gc.weightx = 1.0;
		gc.fill = GridBagConstraints.BOTH;
		gc.insets = insets;  
		add(nameLabel, gc);
		
	}

	public void update(JComponent target, Color bkgColor, Color fgColor, Object data) {
		setEnabled(target.isEnabled());
		nameLabel.update(target, bkgColor, fgColor, data);
		// data must be a DataItemWithIconAndRunList. Because nameLabel.update casts it as well, it
		// must also be a DataItemWithIcon.
		String runListStr = Integer.toString(((DataItemWithIconAndRunList)data).runListNumber);
		runListLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		runListLabel.update(target, bkgColor, fgColor, runListStr);
	}

	public RendererItemLabel getLabel() {
		return runListLabel;
	}
	
	public RendererItemWithIcon getLabelWithIcon() {
		return nameLabel;
	}
}
