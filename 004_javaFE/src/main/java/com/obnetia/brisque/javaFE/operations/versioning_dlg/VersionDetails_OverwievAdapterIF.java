/*
 * Read-only view of status, version names, version-by-page matrix and first page.
 */
package com.obnetia.brisque.javaFE.operations.versioning_dlg;

import java.util.Vector;

interface VersionDetails_OverwievAdapterIF {
	public int getStatus();
	public Vector getVersionNames();
	public boolean[][] getVersionsMatrix();
	public int getFirstPageIndex();
}
