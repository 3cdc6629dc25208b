/*
 * Callback that receives the File picked by a browse action.
 */
package com.obnetia.spire.colortoolapp.ui;

import java.io.File;

public interface BrowseListener {
	public void fileSelected(File f);
	
}
