/*
 * Maps action button keys to Brazilian Portuguese labels as key and text pairs returned by
 * getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_pt_BR extends SpireResourceBundle {
	
	/**
	 * Keys match the pt_PT table exactly, while texts such as Save, Rename, Back and Delete
	 * differ, for example Salvar here against Guardar there.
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
			{"Rename","Renomear"},
			{"Duplicate","Duplicar"},
			{"Save","Salvar"},
			{"Delete_position","Excluir posição"},
			{"Export","Exportar"},
			{"Import","Importar"},
			{"Last","Último"},
			{"Forward","Avançar"},
			{"Back","Voltar"},
			{"First","Primeiro"},
			{"Delete","Excluir"}
	};

	/**
	 * Returns the one static array uncopied, shared by every caller.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
