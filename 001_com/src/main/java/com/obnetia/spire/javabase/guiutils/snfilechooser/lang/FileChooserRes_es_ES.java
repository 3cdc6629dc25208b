/*
 * Supplies the Spanish (Spain) text for the file chooser as key and value rows that getContents
 * passes to the SpireResourceBundle base class. The _es_ES suffix has the language_COUNTRY form
 * that java.util.ResourceBundle uses when picking a bundle by locale. Every key matches the
 * default FileChooserRes table in the same order, so a row is found under the same key whichever
 * table is used.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_es_ES extends SpireResourceBundle 
{
    /**
     * Rows pair an unchanged English key with its Spanish text. Unlike most of the other tables,
     * "OK" is translated here, to "Correcto". The "Items" value keeps its leading space, and the
     * help tool tip keeps the English word "FileChooser" inside the Spanish text.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Buscar en:"},
        {"saveInLabelText", "Guardar en:"},
        {"fileNameLabelText", "Nombre del archivo:"},
        {"filesOfTypeLabelText", "Archivos de tipo:"},

        {"upFolderToolTipText", "Subir un nivel"},
        {"upFolderAccessibleName", "Arriba"},

        {"homeFolderToolTipText", "Inicio"},
        {"homeFolderAccessibleName", "Inicio"},

        {"newFolderToolTipText", "Crear carpeta nueva"},
        {"newFolderAccessibleName", "Nueva carpeta"},

        {"listViewButtonToolTipText", "Lista"},
        {"listViewButtonAccessibleName", "Lista"},

        {"detailsViewButtonToolTipText", "Detalles"},
        {"detailsViewButtonAccessibleName", "Detalles"},

        {"renameFileFolderToolTipText", "Cambiar nombre"},

        {"fileNameHeaderText", "Nombre"},
        {"fileSizeHeaderText", "Tamaño"},
        {"fileTypeHeaderText", "Tipo"},
        {"fileDateHeaderText", "Modificada"},
        {"fileAttrHeaderText", "Atributos"},

        {"saveButtonText", "Guardar"},
        {"openButtonText", "Abrir"},
        {"saveDialogTitleText", "Guardar"},
        {"openDialogTitleText", "Abrir"},
        {"cancelButtonText", "Cancelar"},
        {"updateButtonText", "Actualizar"},
        {"helpButtonText", "Ayuda"},
        {"directoryOpenButtonText", "Abrir"},

        {"saveButtonToolTipText", "Guardar archivo seleccionado"},
        {"openButtonToolTipText", "Abrir archivo seleccionado"},
        {"cancelButtonToolTipText", "Anular el cuadro de diálogo de selección de archivos"},
        {"updateButtonToolTipText", "Actualizar el listado de directorios"},
        {"helpButtonToolTipText", "Ayuda de FileChooser"},

        {"acceptAllFileFilterText", "Todos los archivos"},
        {"Add", "Añadir"},
        {"Remove", "Eliminar"},
        {"Published_Printer_", "Impresora publicada:"},
        {"Items", " Elementos"},
        {"Virtual_Printer_", "Impresora virtual:"},
        {"OK", "Correcto"},
        {"network_error", "Error de red"},
        {"authentication_error", "Error de autenticación"},
        {"selected_path_is_not_legal", "La ruta seleccionada no es un nombre de carpeta válido."},
        {"no_network_provider", "Ningún proveedor de red ha aceptado la ruta de red proporcionada."},
        {"illegal_user_name", "Nombre de usuario o contraseña no permitidos. Inténtelo de nuevo."},
        {"selected_folder_not_exists", "La carpeta seleccionada no existe o no es posible acceder a ella."},
        {"user_name_", "Nombre de usuario:"},
        {"password_", "Contraseña:"},
        {"connect_to", "Conectar a"},
        {"connecting_to", "Conectando a"},
        {"Select", "Seleccionar"}
    };

    /**
     * With the annotation, the compiler checks that this really overrides a getContents declared
     * in a supertype.
     */
    @Override
    public Object[][] getContents() {
        // Returns the one static table without copying it, so changes made through the result
        // reach every instance of this class.
        return contents;
    }
}
