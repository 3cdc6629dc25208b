/*
 * Opaque label whose update copies the enabled state and font of the target component and applies
 * the given colors and text.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.pageTabPanel;

import com.obnetia.brisque.common.ui.beans.BLabel;

import java.awt.Color;

import javax.swing.JComponent;

class RendererItemLabel extends BLabel {
 		RendererItemLabel() {
 			setOpaque(true);
		}
 		
 		void update(JComponent target, Color bkgColor, Color fgColor, String pageName) {
 			setEnabled(target.isEnabled());
			setBackground(bkgColor);
			setForeground(fgColor);
			setText(pageName);
			setFont(target.getFont());
 		}
 	
}
