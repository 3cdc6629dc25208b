package com.obnetia.brisque.common.ui;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPopupMenuSeparatorUI;

/**
 * The delegate of the popup menus' separators (BUI registers it for every JPopupMenu.Separator):
 * the basic two-pixel line, a line in Separator.foreground over one in Separator.background, as
 * BSeparator draws its line.
 */
public class BPopupMenuSeparatorUI extends BasicPopupMenuSeparatorUI
{
	/**
	 * A new delegate is made for each separator; no state is shared between separators.
	 */
	public static ComponentUI createUI(JComponent c)
	{
		return new BPopupMenuSeparatorUI();
	}
}
