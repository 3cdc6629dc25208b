/*
 * Chooses the display panel for a spot by its runtime class, falling back to an empty view for
 * null or any other subclass.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search;

import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotDonor;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotRecipe;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;

/**
 * Title:        SpotDB
 * Description:  Spot colors Database
 */

public final class SpotViewFactory {
	public static AbstractBaseSpot_view newSpotView(AbstractBaseSpot spot){
		if(spot == null)
			return new SpotEmpty_view();
		// The checks run in order and the first match wins, so each spot gets exactly one view.
		if(spot instanceof SpotTable)
			return new SpotTable_view(spot);
		if(spot instanceof SpotRecipe)
			return new SpotRecipe_view(spot);
		if(spot instanceof SpotDonor)
			return new SpotDonor_view(spot);	
		return new SpotEmpty_view();
	}
}
