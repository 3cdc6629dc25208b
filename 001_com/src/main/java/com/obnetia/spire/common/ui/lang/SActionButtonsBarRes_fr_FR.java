/*
 * Maps action button keys to French labels, returned as key and text pairs by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_fr_FR extends SpireResourceBundle {
	
	/**
	 * Remove and Delete both map to Supprimer here, so only the key, not the shown label, tells
	 * those two actions apart.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Assigner à la position"},
			{"Edit","Modifier"},
			{"Remove","Supprimer"},
			{"Add","Ajouter"},
			{"New","Nouveau"},
			{"Bottom","Bas"},
			{"Down","Vers le bas"},
			{"Up","Vers le haut"},
			{"Top","Haut"},
			{"Replace","Remplacer"},
			{"Rename","Renommer"},
			{"Duplicate","Dupliquer"},
			{"Save","Enregistrer"},
			{"Delete_position","Supprimer la position"},
			{"Export","Exporter"},
			{"Import","Importer"},
			{"Last","Dernier"},
			{"Forward","Suivant"},
			{"Back","Précedent"},
			{"First","Premier"},
			{"Delete","Supprimer"}
	};

	/**
	 * Returns the shared static array directly; no copy is made per call, so changes to it would
	 * persist.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
