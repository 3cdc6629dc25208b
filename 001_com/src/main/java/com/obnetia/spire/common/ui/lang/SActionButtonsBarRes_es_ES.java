/*
 * Maps action button keys to Spanish labels, served as key and text pairs through getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_es_ES extends SpireResourceBundle {
	
	/**
	 * Uses the same twenty-one keys in the same order as the other tables in this package; only
	 * the right-hand texts differ.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Asignar a posición"},
			{"Edit","Editar"},
			{"Remove","Eliminar"},
			{"Add","Agregar"},
			{"New","Nuevo"},
			{"Bottom","Inferior"},
			{"Down","Abajo"},
			{"Up","Arriba"},
			{"Top","Superior"},
			{"Replace","Sustituir"},
			{"Rename","Cambiar nombre"},
			{"Duplicate","Duplicar"},
			{"Save","Guardar"},
			{"Delete_position","Eliminar posición"},
			{"Export","Exportar"},
			{"Import","Importar"},
			{"Last","Último"},
			{"Forward","Adelante"},
			{"Back","Atrás"},
			{"First","Primero"},
			{"Delete","Borrar"}
	};

	/**
	 * Returns the static table without copying it, so every call yields the same array.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
