package com.obnetia.spire.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicComboBoxUI;

/**
 * The delegate registered for SComboBox: the basic combo box.
 */
public class SComboBoxUI extends BasicComboBoxUI
{
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate for each combo box.
		return new SComboBoxUI();
	}
}
