/*
 * Supplies Brazilian Portuguese text for the file chooser keys, as {key, text} rows named like the
 * default FileChooserRes table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _pt_BR suffix separates this table from FileChooserRes_pt_PT. That table uses the same 35
 * keys but different wording, such as Salvar here against Guardar there.
 */
public class FileChooserRes_pt_BR extends SpireResourceBundle
{
  /**
   * Accented letters are unicode escapes. The Items value keeps its leading space, like every
   * other table's, and has no entry for the default table's network or credential keys.
   */
  private static final Object[][] contents = new String[][]
  {
      // string table
      {"lookInLabelText", "Procurar em:"},
      {"saveInLabelText", "Salvar em:"},
      {"fileNameLabelText", "Nome do arquivo:"},
      {"filesOfTypeLabelText", "Arquivos de tipo:"},
      {"upFolderToolTipText", "Um n\u00EDvel acima"},
      {"upFolderAccessibleName", "Para cima"},
      {"homeFolderToolTipText", "In\u00EDcio"},
      {"homeFolderAccessibleName", "In\u00EDcio"},
      {"newFolderToolTipText", "Criar nova pasta"},
      {"newFolderAccessibleName", "Nova pasta"},
      {"listViewButtonToolTipText", "Lista"},
      {"listViewButtonAccessibleName", "Lista"},
      {"detailsViewButtonToolTipText", "Detalhes"},
      {"detailsViewButtonAccessibleName", "Detalhes"},
      {"fileNameHeaderText", "Nome"},
      {"fileSizeHeaderText", "Tamanho"},
      {"fileTypeHeaderText", "Tipo"},
      {"fileDateHeaderText", "Modificado"},
      {"fileAttrHeaderText", "Atributos"},
      {"saveButtonText", "Salvar"},
      {"openButtonText", "Abrir"},
      {"cancelButtonText", "Cancelar"},
      {"updateButtonText", "Atualizar"},
      {"helpButtonText", "Ajuda"},
      {"directoryOpenButtonText", "Abrir"},
      {"saveButtonToolTipText", "Salvar arquivo selecionado"},
      {"openButtonToolTipText", "Abrir arquivo selecionado"},
      {"cancelButtonToolTipText", "Anular caixa de di\u00E1logo FileChooser"},
      {"updateButtonToolTipText", "Atualizar lista de diret\u00F3rios"},
      {"helpButtonToolTipText", "Ajuda do FileChooser"},
      {"acceptAllFileFilterText", "Todos os arquivos"},
      {"Add", "Adicionar"},
      {"Remove", "Remover"},
      {"Published_Printer_", "Impressora publicada:"},
      {"Items", " Itens"}
  };
  
  @Override
  public Object[][] getContents()
  {
     // Returns the shared static array, not a copy, so writes into it persist for later callers.
     return contents;
  }
  
}
