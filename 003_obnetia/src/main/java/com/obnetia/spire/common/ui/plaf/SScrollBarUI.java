package com.obnetia.spire.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

/**
 * The scroll bars of the SUI look: the basic scroll bar in the ScrollBar colours that SUI.setUI sets.
 */
public class SScrollBarUI extends BasicScrollBarUI
{
	public static ComponentUI createUI(JComponent c)
	{
		// A new delegate for each scroll bar, as BasicScrollBarUI keeps state for the one bar it
		// paints.
		return new SScrollBarUI();
	}
}
