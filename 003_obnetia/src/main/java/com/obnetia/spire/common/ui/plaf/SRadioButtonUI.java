package com.obnetia.spire.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicRadioButtonUI;

/**
 * The delegate of SRadioButton: the basic radio button.
 */
public class SRadioButtonUI extends BasicRadioButtonUI
{
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate for each radio button.
		return new SRadioButtonUI();
	}
}
