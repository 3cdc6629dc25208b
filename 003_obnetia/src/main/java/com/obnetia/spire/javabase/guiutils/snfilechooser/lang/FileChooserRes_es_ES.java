/*
 * Supplies the Spanish texts for the file chooser as a static table of {key, text} rows whose keys
 * match the English FileChooserRes table one for one. getContents returns that table, and the
 * class keeps no other state.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_es_ES extends SpireResourceBundle
{
    /**
     * Several controls have two rows, a tooltip and an accessible name: home, list and details
     * give both the same text, while the up-folder and new-folder pairs differ. The Items text
     * begins with a space, so a count put right before it, as in "5 Elementos", needs no separator
     * of its own. Accented letters such as á and ñ are literal characters and depend on the source
     * encoding at build time.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Buscar en:"},
        {"saveInLabelText",                 "Guardar en:"},
        {"fileNameLabelText",               "Nombre del archivo:"},
        {"filesOfTypeLabelText",            "Archivos de tipo:"},
        {"upFolderToolTipText",             "Subir un nivel"},
        {"upFolderAccessibleName",          "Arriba"},
        {"homeFolderToolTipText",           "Home"},
        {"homeFolderAccessibleName",        "Home"},
        {"newFolderToolTipText",            "Crear carpeta nueva"},
        {"newFolderAccessibleName",         "Nueva carpeta"},
        {"listViewButtonToolTipText",       "Lista"},
        {"listViewButtonAccessibleName",    "Lista"},
        {"detailsViewButtonToolTipText",    "Detalles"},
        {"detailsViewButtonAccessibleName", "Detalles"},
        {"fileNameHeaderText",              "Nombre"},
        {"fileSizeHeaderText",              "Tamaño"},
        {"fileTypeHeaderText",              "Tipo"},
        {"fileDateHeaderText",              "Modificada"},
        {"fileAttrHeaderText",              "Atributos"},
        {"saveButtonText",                  "Guardar"},
        {"openButtonText",                  "Abrir"},
        {"cancelButtonText",                "Cancelar"},
        {"updateButtonText",                "Actualizar"},
        {"helpButtonText",                  "Ayuda"},
        {"directoryOpenButtonText",         "Abrir"},
        {"saveButtonToolTipText",           "Guardar archivo seleccionado"},
        {"openButtonToolTipText",           "Abrir archivo seleccionado"},
        {"cancelButtonToolTipText",         "Anular el cuadro de diálogo de selección de archivos"},
        {"updateButtonToolTipText",         "Actualizar el listado de directorios"},
        {"helpButtonToolTipText",           "Ayuda FileChooser"},
        {"acceptAllFileFilterText",         "Todos los ficheros"},
        {"Add",                             "Agregar"},
        {"Remove",                          "Quitar"},
        {"Published_Printer_",              "Prinergy Publish:"},
        {"Items",                           " Elementos"}
    };

    /**
     * Returns the static array itself; anything written into it through this result persists for
     * all later callers.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
