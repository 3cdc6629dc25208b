/*
 * Installs the basic check box delegate and adds one item listener, created with the delegate, but
 * only to BCheckBox buttons. Uninstall removes that listener again.
 */
package com.obnetia.brisque.common.ui.plaf;

import com.obnetia.brisque.common.ui.beans.BCheckBox;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * The delegate of BCheckBox: the basic check box, whose selection ends the semi-selected state.
 */
public class BCheckBoxUI extends BasicCheckBoxUI {
	private final SelectionItemListener selectionListener = new SelectionItemListener();

	public static ComponentUI createUI(JComponent c) {
		return new BCheckBoxUI();
	}

	protected void installListeners(AbstractButton b) {
		super.installListeners(b);
		if (b instanceof BCheckBox) {
			b.addItemListener(selectionListener);
		}
	}

	protected void uninstallListeners(AbstractButton b) {
		super.uninstallListeners(b);
		// The removal runs for every button, not only BCheckBox; removing a listener that was
		// never added leaves the button's listeners unchanged.
		b.removeItemListener(selectionListener);
	}
}
