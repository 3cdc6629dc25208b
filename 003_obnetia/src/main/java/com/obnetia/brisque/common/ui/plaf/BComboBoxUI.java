package com.obnetia.brisque.common.ui.plaf;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The delegate of BComboBox: the basic combo box with BComboBoxIcon as its arrow.
 */
public class BComboBoxUI extends BasicComboBoxUI {
	public static ComponentUI createUI(JComponent c) {
		return new BComboBoxUI();
	}

	/**
	 * Named as BasicComboBoxUI names its arrow button; not focusable, so focus stays with the
	 * combo box.
	 */
	protected JButton createArrowButton() {
		JButton button = new JButton(new BComboBoxIcon());
		button.setName("ComboBox.arrowButton");
		button.setFocusable(false);
		button.setBackground(comboBox.getBackground());
		return button;
	}
}
