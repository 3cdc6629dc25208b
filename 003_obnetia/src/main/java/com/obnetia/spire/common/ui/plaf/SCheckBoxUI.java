package com.obnetia.spire.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicCheckBoxUI;

/**
 * The delegate of SCheckBox: the basic check box.
 */
public class SCheckBoxUI extends BasicCheckBoxUI
{
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate for each check box.
		return new SCheckBoxUI();
	}
}
