package com.obnetia.brisque.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The delegate of BRadioButton: the basic radio button.
 */
public class BRadioButtonUI extends BasicRadioButtonUI {
	/**
	 * Each radio button gets a delegate of its own.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BRadioButtonUI();
	}
}
