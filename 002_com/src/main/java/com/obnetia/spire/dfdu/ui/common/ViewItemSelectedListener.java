package com.obnetia.spire.dfdu.ui.common;

import java.util.EventListener;

/**
 * allow notification about View item selection
 */

public interface ViewItemSelectedListener extends EventListener{

	/**
	 * Called when a view item is chosen in the list panel.
	 */
	public void viewItemSelected(ViewItemSelectedEvent e);
}
