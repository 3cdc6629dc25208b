/*
 * Panel holding one name label, whose icon is picked from the PageDataPanel icon set by the
 * integer icon type of a DataItemWithIcon.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.JPanel;

class RendererItemWithIcon extends JPanel{
	RendererItemLabel nameLabel = new RendererItemLabel();
	
	RendererItemWithIcon() {
		
		 setBackground(Color.white);
			setLayout(new GridBagLayout());
			nameLabel.setOpaque(true);
			Insets insets = new Insets(0, 0, 0, 0);
			// The label fills its cell in both directions. Once weightx is raised to 1 and a 5
			// pixel left inset is set, it also takes all the spare width.
			GridBagConstraints gc = new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0, 
				GridBagConstraints.WEST, GridBagConstraints.BOTH, insets, 0, 0);
			gc.insets = new Insets(0, 5, 0, 0);
			gc.weightx = 1.0;
			add(nameLabel, gc);
	}
	
	/**
	 * data must be a DataItemWithIcon, or the casts throw ClassCastException.
	 */
	public void update(JComponent target, Color bkgColor, Color fgColor, Object data) {
		setBackground(bkgColor);
		nameLabel.update(target, bkgColor, fgColor, ((DataItemWithIcon)data).name);
		
		int iconType = ((DataItemWithIcon)data).iconType;
		// Type 5 is tested by a separate if, and the chain below has no branch for 5, so the impo
		// icon stays.
		if (iconType == 5) {
			nameLabel.setIcon(PageDataPanel.LAYOUT_IMPO_ICON);
		}
		// Icon types not listed, such as 13, match no branch and keep whatever icon the reused
		// label held from its previous update.
		if (iconType == 10) {
			nameLabel.setIcon(PageDataPanel.LAYOUT_PACK_ICON);
		}
		else if (iconType == 6 || iconType == 7) {
			nameLabel.setIcon(PageDataPanel.LAYOUT_IMPO_INCOMPLETE_ICON);
		}
		else if (iconType == 11 || iconType == 12) {
			nameLabel.setIcon(PageDataPanel.LAYOUT_PACK_INCOMPLETE_ICON);
		}
		else if (iconType == 0) {
			nameLabel.setIcon(PageDataPanel.PAGE_ICON); 
		}
		else if (iconType == 1) {
			nameLabel.setIcon(PageDataPanel.PAGE_IMPO_ICON); 
		}
		else if (iconType == 2) {
			nameLabel.setIcon(PageDataPanel.PAGE_PACK_ICON); 
		}
		else if (iconType == 3) {
			nameLabel.setIcon(PageDataPanel.POSITION_EMPTY_ICON);
		}
		else if (iconType == 4) {
			nameLabel.setIcon(PageDataPanel.PAGE_MISSING_ICON);
		}
		else if (iconType == 8) {
			nameLabel.setIcon(PageDataPanel.MARK_ICON);
		}
		else if (iconType == 9) {
			nameLabel.setIcon(PageDataPanel.MARK_MISSING_ICON);
		}
	}
}
