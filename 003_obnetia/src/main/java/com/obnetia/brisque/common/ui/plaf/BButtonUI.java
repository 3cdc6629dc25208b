package com.obnetia.brisque.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The delegate of BButton: the basic button, drawn in the button's own colours and border.
 */
public class BButtonUI extends BasicButtonUI {
	/**
	 * Each button gets a delegate of its own from this factory.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BButtonUI();
	}
}
