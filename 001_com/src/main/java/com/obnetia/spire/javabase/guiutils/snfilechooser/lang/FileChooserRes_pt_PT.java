/*
 * Supplies European Portuguese display texts for a file chooser, covering its labels, buttons,
 * tooltips, column headers and network-login messages, as a static key/text table returned by
 * getContents. The table is built once, when the class is initialised, and every instance shares
 * it. Its keys mirror the Brazilian Portuguese table exactly; only the wording differs, for
 * example "Guardar" where that table has "Salvar". The Dutch, Norwegian and Russian tables use the
 * same keys in the same order.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Adds nothing to SpireResourceBundle but the static table and its accessor, and uses the implicit
 * no-argument constructor.
 */
public class FileChooserRes_pt_PT extends SpireResourceBundle {
  /**
   * Each inner array holds exactly two Strings: the lookup key first, then the European Portuguese
   * text. The array object is a String[][], so only Strings can be stored into its rows. Texts for
   * keys ending in an underscore, such as password_ and Virtual_Printer_, end in a colon.
   */
  private static final Object[][] contents = new String[][] {
    {"lookInLabelText", "Procurar em:"},
    {"saveInLabelText", "Guardar em:"},
    {"fileNameLabelText", "Nome do ficheiro:"},
    {"filesOfTypeLabelText", "Ficheiros do tipo:"},

    {"upFolderToolTipText", "Nível superior"},
    {"upFolderAccessibleName", "Para cima"},

    {"homeFolderToolTipText", "Início"},
    {"homeFolderAccessibleName", "Início"},

    {"newFolderToolTipText", "Criar Nova Pasta"},
    {"newFolderAccessibleName", "Nova Pasta"},

    {"listViewButtonToolTipText", "Lista"},
    {"listViewButtonAccessibleName", "Lista"},

    {"detailsViewButtonToolTipText", "Detalhes"},
    {"detailsViewButtonAccessibleName", "Detalhes"},

    {"renameFileFolderToolTipText", "Mudar o nome"},

    {"fileNameHeaderText", "Nome"},
    {"fileSizeHeaderText", "Tamanho"},
    {"fileTypeHeaderText", "Tipo"},
    {"fileDateHeaderText", "Modificado"},
    {"fileAttrHeaderText", "Atributos"},

    {"saveButtonText", "Guardar"},
    {"openButtonText", "Abrir"},
    {"saveDialogTitleText", "Guardar"},
    {"openDialogTitleText", "Abrir"},
    {"cancelButtonText", "Cancelar"},
    {"updateButtonText", "Actualizar"},
    {"helpButtonText", "Ajuda"},

    {"directoryOpenButtonText", "Abrir"},

    {"saveButtonToolTipText", "Guardar o ficheiro seleccionado"},
    {"openButtonToolTipText", "Abrir o ficheiro seleccionado"},
    {"cancelButtonToolTipText", "Cancelar a caixa de diálogo de selecção de ficheiros"},
    {"updateButtonToolTipText", "Actualizar a lista de directórios"},
    {"helpButtonToolTipText", "Ajuda do FileChooser"},

    {"acceptAllFileFilterText", "Todos os ficheiros"},

    {"Add", "Adicionar"},
    {"Remove", "Remover"},
    {"Published_Printer_", "Impressora Publicada:"},
    {"Items", " Itens"},
    {"Virtual_Printer_", "Impressora virtual:"},
    {"OK", "OK"},

    {"network_error", "Erro de rede"},
    {"authentication_error", "Erro de autenticação"},
    {"selected_path_is_not_legal", "O caminho seleccionado não é um nome de pasta legal."},
    {"no_network_provider",  "Nenhum fornecedor de rede aceitou o caminho de rede atribuído."},
    {"illegal_user_name", "Nome de utilizador ou/e palavra-passe ilegal. Tente novamente."},
    {"selected_folder_not_exists", "A pasta seleccionada não existe ou não pode ser acedida."},
    {"user_name_", "Nome de utilizador:"},
    {"password_", "Palavra-passe:"},
    {"connect_to", "Ligar a"},
    {"connecting_to", "A ligar a"},
    {"Select", "Seleccionar"}
  };

  /**
   * Returns the same static array on every call; nothing copies it, so the rows must be left
   * unmodified or the change is seen by every later lookup.
   */
  public Object[][] getContents() {
    return contents;
  }
}
