/*
 * Puts the given buttons in a centered row with 8-pixel gaps, then right-aligns that row inside a
 * padded, transparent outer panel, forming a dialog button bar.
 */
package com.obnetia.spire.javabase.workspaceutils;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SWorkSpaceUtils {
	
	/**
	 * Buttons keep their array order; an empty array gives an empty padded panel.
	 */
	public static JPanel createButtonPanel(JButton [] b){
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.CENTER, 8,0));
		p1.setOpaque(false);
		for(int i=0; i<b.length; i++){
			p1.add(b[i]);
		}		
		JPanel p2 = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		p2.setOpaque(false);
		p2.setBorder(BorderFactory.createEmptyBorder(6,4,5,0));
		p2.add(p1);
		return p2;
	}
	
}
