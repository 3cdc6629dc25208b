/*
 * Supplies Spanish text for the file chooser keys, in the same {key, text} form as the default
 * FileChooserRes table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _es_ES suffix names language and country. The key list matches the other locale tables
 * shown, at 35 keys. It has no renameFileFolderToolTipText and none of the network and credential
 * keys that only the default table has.
 */
public class FileChooserRes_es_ES extends SpireResourceBundle
{
  /**
   * Accented letters are unicode escapes. The Items text starts with a space, like the default's,
   * and that space is part of the stored value.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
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
      {"fileNameHeaderText", "Nombre"},
      {"fileSizeHeaderText", "Tama\u00F1o"},
      {"fileTypeHeaderText", "Tipo"},
      {"fileDateHeaderText", "Modificada"},
      {"fileAttrHeaderText", "Atributos"},
      {"saveButtonText", "Guardar"},
      {"openButtonText", "Abrir"},
      {"cancelButtonText", "Cancelar"},
      {"updateButtonText", "Actualizar"},
      {"helpButtonText", "Ayuda"},
      {"directoryOpenButtonText", "Abrir"},
      {"saveButtonToolTipText", "Guardar archivo seleccionado"},
      {"openButtonToolTipText", "Abrir archivo seleccionado"},
      {"cancelButtonToolTipText", "Anular el cuadro de di\u00E1logo de selecci\u00F3n de archivos"},
      {"updateButtonToolTipText", "Actualizar el listado de directorios"},
      {"helpButtonToolTipText", "Ayuda de FileChooser"},
      {"acceptAllFileFilterText", "Todos los archivos"},
      {"Add", "Agregar"},
      {"Remove", "Eliminar"},
      {"Published_Printer_", "Impresora publicada:"},
      {"Items", " Elementos"}
  };
  
  @Override
  public Object[][] getContents()
  {
     // Returns the same static array on every call rather than a copy, so writes into it are seen
     // by all callers.
     return contents;
  }
  
}
