/*
 * Maps action button keys to Dutch labels, returned as key and text pairs by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_nl_NL extends SpireResourceBundle {
	
	/**
	 * Remove and Delete share the text Verwijderen; lookups still keep them apart because each has
	 * its own key.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Aan positie toewijzen"},
			{"Edit","Bewerken"},
			{"Remove","Verwijderen"},
			{"Add","Toevoegen"},
			{"New","Nieuw"},
			{"Bottom","Onderaan"},
			{"Down","Omlaag"},
			{"Up","Omhoog"},
			{"Top","Bovenaan"},
			{"Replace","Vervangen"},
			{"Rename","Naam wijzigen"},
			{"Duplicate","Dupliceren"},
			{"Save","Opslaan"},
			{"Delete_position","Positie verwijderen"},
			{"Export","Exporteren"},
			{"Import","Importeren"},
			{"Last","Laatste"},
			{"Forward","Volgende"},
			{"Back","Vorige"},
			{"First","Eerste"},
			{"Delete","Verwijderen"}
	};

	/**
	 * Hands out the static table itself, not a copy, so all callers share one array.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
