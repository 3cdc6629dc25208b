package com.obnetia.spire.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicButtonUI;

/**
 * The delegate of SButton: the basic button, drawn in the button's own colours and border.
 */
public class SButtonUIN extends BasicButtonUI
{
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate for each button.
		return new SButtonUIN();
	}
}
