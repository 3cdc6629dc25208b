/*
 * Holds European Portuguese labels for the action-button bar, one key/label pair per row, returned
 * to the SpireResourceBundle base by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_pt_PT extends SpireResourceBundle {
    /**
     * Remove maps to Remover and Delete to Eliminar, so those two buttons keep different labels in
     * this locale.
     */
    static final Object[][] contents = new String[][] {
	{"Assign_to_position", "Atribuir à posição"},
	{"Edit", "Editar   "},
	{"Remove", "Remover"},
	{"Add", "Adicionar"},
	{"New", "Novo"},
	{"Bottom", "Inferior"},
	{"Down", "Baixo"},
	{"Up", "Cima"},
	{"Top", "Superior"},
	{"Replace", "Replace"},
	{"Rename", "Mudar o nome"},
	{"Duplicate", "Duplicar"},
	{"Save", "Guardar"},
	{"Delete_position", "Eliminar posição"},
	{"Export", "Exportar"},
	{"Import", "Importar"},
  {"Last", "Última"},
  {"Forward", "Avançar"},
  {"Back", "Retroceder"},
  {"First", "Primeiro"},
  {"Delete", "Eliminar"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
