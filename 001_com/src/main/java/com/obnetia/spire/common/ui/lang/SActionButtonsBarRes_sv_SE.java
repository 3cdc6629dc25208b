/*
 * Maps action button keys to Swedish labels, supplied as key and text pairs by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_sv_SE extends SpireResourceBundle {
	
	/**
	 * Holds twenty-one rows, one per key, in the same key order as the other locale tables shown
	 * alongside it.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Tilldela till position"},
			{"Edit","Redigera"},
			{"Remove","Ta bort"},
			{"Add","Lägg till"},
			{"New","Ny"},
			{"Bottom","Undre"},
			{"Down","Ned"},
			{"Up","Upp"},
			{"Top","Övre"},
			{"Replace","Byt ut"},
			{"Rename","Byt namn"},
			{"Duplicate","Upprepa"},
			{"Save","Spara"},
			{"Delete_position","Ta bort position"},
			{"Export","Exportera"},
			{"Import","Importera"},
			{"Last","Sista"},
			{"Forward","Framåt"},
			{"Back","Föregående"},
			{"First","Första"},
			{"Delete","Radera"}
	};

	/**
	 * Returns the shared static table directly, so callers all see one array.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
