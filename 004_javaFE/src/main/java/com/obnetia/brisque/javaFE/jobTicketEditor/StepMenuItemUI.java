package com.obnetia.brisque.javaFE.jobTicketEditor;

import java.awt.Font;

import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicMenuItemUI;

/**
 * Menu item UI of the valid steps popup: like a step of the template, the operation icon is drawn
 * over its centred display name, so that the popup's grid reads as a palette of steps.
 */
public class StepMenuItemUI extends BasicMenuItemUI {

	/**
	 * Swing looks UI delegates up through this static factory. Every menu item gets its own
	 * instance.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new StepMenuItemUI();
	}

	protected void installDefaults() {
		super.installDefaults();
		menuItem.setHorizontalAlignment(SwingConstants.CENTER);
		menuItem.setHorizontalTextPosition(SwingConstants.CENTER);
		menuItem.setVerticalTextPosition(SwingConstants.BOTTOM);
		menuItem.setIconTextGap(2);
		menuItem.setFont(new Font("Dialog", Font.PLAIN, 10));
		// Left transparent so the popup's background shows behind the icon and text.
		menuItem.setOpaque(false);
	}
}
