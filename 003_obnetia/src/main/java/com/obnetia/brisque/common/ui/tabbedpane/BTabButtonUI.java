package com.obnetia.brisque.common.ui.tabbedpane;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicToggleButtonUI;

/**
 * The delegate of a tab button: a toggle button without the content area fill.
 */
class BTabButtonUI extends BasicToggleButtonUI {
	public static ComponentUI createUI(JComponent c) {
		return new BTabButtonUI();
	}

	@Override
	public void installUI(JComponent c) {
		// The basic defaults go in first; turning the fill off afterwards keeps the button from
		// painting its own background behind the tab.
		super.installUI(c);
		((javax.swing.AbstractButton)c).setContentAreaFilled(false);
	}
}
