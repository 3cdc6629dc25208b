/*
 * Supplies the search panel with the libraries, as AbstractExecSpotLibrary elements, that match a
 * "search in" choice.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import java.util.Vector;

public interface SpotSearch_controlInterface
{
	public Vector getSelectedForSearch(String searchIn);
}
