/*
 * Supplies European Portuguese text for the file chooser keys as {key, text} rows, in the form of
 * the default FileChooserRes table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Shares its 35 keys with FileChooserRes_pt_BR but not its wording: ficheiro and Guardar appear
 * here, where that table has arquivo and Salvar.
 */
public class FileChooserRes_pt_PT extends SpireResourceBundle
{
  /**
   * Accents are unicode escapes. The default table's network, credential, OK and Select keys, and
   * renameFileFolderToolTipText, have no entry here.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Procurar em:"},
      {"saveInLabelText", "Guardar em:"},
      {"fileNameLabelText", "Nome do ficheiro:"},
      {"filesOfTypeLabelText", "Ficheiros do tipo:"},
      {"upFolderToolTipText", "N\u00EDvel superior"},
      {"upFolderAccessibleName", "Para cima"},
      {"homeFolderToolTipText", "In\u00EDcio"},
      {"homeFolderAccessibleName", "In\u00EDcio"},
      {"newFolderToolTipText", "Criar Nova Pasta"},
      {"newFolderAccessibleName", "Nova Pasta"},
      {"listViewButtonToolTipText", "Lista"},
      {"listViewButtonAccessibleName", "Lista"},
      {"detailsViewButtonToolTipText", "Detalhes"},
      {"detailsViewButtonAccessibleName", "Detalhes"},
      {"fileNameHeaderText", "Nome"},
      {"fileSizeHeaderText", "Tamanho"},
      {"fileTypeHeaderText", "Tipo"},
      {"fileDateHeaderText", "Modificado"},
      {"fileAttrHeaderText", "Atributos"},
      {"saveButtonText", "Guardar"},
      {"openButtonText", "Abrir"},
      {"cancelButtonText", "Cancelar"},
      {"updateButtonText", "Actualizar"},
      {"helpButtonText", "Ajuda"},
      {"directoryOpenButtonText", "Abrir"},
      {"saveButtonToolTipText", "Guardar o ficheiro seleccionado"},
      {"openButtonToolTipText", "Abrir o ficheiro seleccionado"},
      {"cancelButtonToolTipText", "Cancelar a caixa de di\u00E1logo de selec\u00E7\u00E3o de ficheiros"},
      {"updateButtonToolTipText", "Actualizar a lista de direct\u00F3rios"},
      {"helpButtonToolTipText", "Ajuda do FileChooser"},
      {"acceptAllFileFilterText", "Todos os ficheiros"},
      {"Add", "Adicionar"},
      {"Remove", "Remover"},
      {"Published_Printer_", "Impressora Publicada:"},
      {"Items", " Itens"}
  };
  
  @Override
  public Object[][] getContents()
  {
     // Returns the static array itself, so a caller writing into a row changes it for all later
     // callers.
     return contents;
  }
  
}
