/*
 * Maps action button keys to Italian labels, handed out as key and text pairs by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_it_IT extends SpireResourceBundle {
	
	/**
	 * Typed Object[][] but created as String[][], so only strings can be placed in it; each of the
	 * twenty-one rows holds a key first and its text second.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Assegna alla posizione"},
			{"Edit","Modifica"},
			{"Remove","Rimuovi"},
			{"Add","Aggiungi"},
			{"New","Nuovo"},
			{"Bottom","In basso"},
			{"Down","Giù"},
			{"Up","Su"},
			{"Top","In alto"},
			{"Replace","Sostituisci"},
			{"Rename","Rinomina"},
			{"Duplicate","Duplica"},
			{"Save","Salva"},
			{"Delete_position","Elimina posizione"},
			{"Export","Esporta"},
			{"Import","Importa"},
			{"Last","Ultima"},
			{"Forward","Avanti"},
			{"Back","Indietro"},
			{"First","Prima"},
			{"Delete","Elimina"}
	};

	/**
	 * Gives back the same static array on each call rather than a fresh one.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
