package com.obnetia.brisque.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * The delegate of BToggleButton: the basic toggle button, drawn in the button's own colours and border.
 */
public class BToggleButtonUI extends BasicToggleButtonUI {
	/**
	 * Each toggle button gets a delegate of its own from this factory.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BToggleButtonUI();
	}
}
