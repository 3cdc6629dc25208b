/*
 * Defines the Spanish (Spain) labels for the action-button bar as a static key/label table that
 * the SpireResourceBundle base class reads through getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_es_ES extends SpireResourceBundle {
    /**
     * Remove and Delete map to the same text here, so those two buttons show identical labels in
     * this locale.
     */
    static final Object[][] contents = new String[][] {
	{"Assign_to_position", "Asignar a posición"},
	{"Edit", "Editar"},
	{"Remove", "Eliminar"},
	{"Add", "Agregar"},
	{"New", "Nuevo"},
	{"Bottom", "Inferior"},
	{"Down", "Abajo"},
	{"Up", "Arriba"},
	{"Top", "Superior"},
	{"Replace", "Replace"},
	{"Rename", "Renombrar"},
	{"Duplicate", "Duplicar"},
	{"Save", "Guardar"},
	{"Delete_position", "Eliminar posición"},
	{"Export", "Exportar"},
	{"Import", "Importar"},
  {"Last", "Último"},
  {"Forward", "Adelante"},
  {"Back", "Atrás"},
  {"First", "Primero"},
  {"Delete", "Eliminar"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
