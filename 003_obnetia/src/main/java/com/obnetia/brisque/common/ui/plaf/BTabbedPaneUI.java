package com.obnetia.brisque.common.ui.plaf;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTabbedPaneUI;

/**
 * The delegate of STabbedPane: the basic tabbed pane, the tab titles in the pane's colours (getForegroundAt).
 */
public class BTabbedPaneUI extends BasicTabbedPaneUI {
	/**
	 * Each pane gets its own delegate, as BasicTabbedPaneUI keeps per-pane layout state.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new BTabbedPaneUI();
	}
}
