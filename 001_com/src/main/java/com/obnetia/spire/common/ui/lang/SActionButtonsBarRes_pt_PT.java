/*
 * Maps action button keys to European Portuguese labels as key and text pairs returned by
 * getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_pt_PT extends SpireResourceBundle {
	
	/**
	 * Each row is key first, text second; swapping the two in a row would register the label as
	 * the key and leave the real key unmapped.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Atribuir à posição"},
			{"Edit","Editar"},
			{"Remove","Remover"},
			{"Add","Adicionar"},
			{"New","Novo"},
			{"Bottom","Inferior"},
			{"Down","Para baixo"},
			{"Up","Para cima"},
			{"Top","Superior"},
			{"Replace","Substituir"},
			{"Rename","Mudar o nome"},
			{"Duplicate","Duplicar"},
			{"Save","Guardar"},
			{"Delete_position","Eliminar posição"},
			{"Export","Exportar"},
			{"Import","Importar"},
			{"Last","Última"},
			{"Forward","Avançar"},
			{"Back","Retroceder"},
			{"First","Primeira"},
			{"Delete","Eliminar"}
	};

	/**
	 * Returns the shared static table as is, so an edit through it changes the labels for
	 * everyone.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
