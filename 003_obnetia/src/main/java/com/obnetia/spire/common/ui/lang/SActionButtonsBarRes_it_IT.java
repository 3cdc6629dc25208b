/*
 * Maps each action-button bar key to its Italian label; the table is static, built once when the
 * class initializes, and shared by all instances.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_it_IT extends SpireResourceBundle {
    static final Object[][] contents = new String[][] {
{ "Assign_to_position", "Assegna a posizione" },
{ "Edit", "Modifica" },
{ "Remove", "Rimuovi" },
{ "Add", "Aggiungi" },
{ "New", "Nuovo" },
{ "Bottom", "Inferiore" },
{ "Down", "Giù" },
{ "Up", "Su" },
{ "Top", "Superiore" },
{ "Replace", "Sostituisci" },
{ "Rename", "Rinomina" },
{ "Duplicate", "Duplica" },
{ "Save", "Salva" },
{ "Delete_position", "Elimina posizione" },
{ "Export", "Esporta" },
{ "Import", "Importa" },
{ "Last", "Ultimo" },
{ "Forward", "Avanti" },
{ "Back", "Indietro" },
{ "First", "Primo" },
{ "Delete", "Elimina" },
};
    /**
     * Returns that shared array itself rather than a copy.
     */
    public Object[][] getContents() {
        return contents;
    }

}
