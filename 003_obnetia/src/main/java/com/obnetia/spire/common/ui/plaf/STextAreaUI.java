package com.obnetia.spire.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTextAreaUI;

/**
 * The delegate of STextArea: the basic text area.
 */
public class STextAreaUI extends BasicTextAreaUI
{
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate for each text area.
		return new STextAreaUI();
	}
}
