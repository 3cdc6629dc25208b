package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

/**
 * The spot detail panel when no spot, or a spot of no known kind, is selected: it shows nothing.
 */
public class SpotEmpty_view extends AbstractBaseSpot_view
{
	/**
	 * There is nothing to build: the panel stays as its base class leaves it.
	 */
	public SpotEmpty_view() {}
}
