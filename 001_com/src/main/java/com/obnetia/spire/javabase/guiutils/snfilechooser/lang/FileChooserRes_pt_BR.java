/*
 * Supplies Brazilian Portuguese display texts for a file chooser and its network-login dialog, as
 * a static table pairing each key with its text, exposed through getContents to the
 * SpireResourceBundle base. The table is built when the class is initialised and shared by all
 * instances. It has the same keys, in the same order, as the European Portuguese table next to it,
 * which differs only in wording such as "arquivo" against "ficheiro", and as the Dutch, Norwegian
 * and Russian tables.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Holds no per-instance state, so separate instances always yield the same texts.
 */
public class FileChooserRes_pt_BR extends SpireResourceBundle {
  /**
   * Rows are {key, text} pairs. The runtime type is String[][], so putting a non-String element
   * into a row throws ArrayStoreException despite the Object[][] declaration. The texts for
   * connect_to and connecting_to end without a trailing space, so any text joined after them needs
   * its own separator.
   */
  private static final Object[][] contents = new String[][] {
    {"lookInLabelText", "Procurar em:"},
    {"saveInLabelText", "Salvar em:"},
    {"fileNameLabelText", "Nome do arquivo:"},
    {"filesOfTypeLabelText", "Arquivos de tipo:"},

    {"upFolderToolTipText", "Um nível acima"},
    {"upFolderAccessibleName", "Para cima"},

    {"homeFolderToolTipText", "Início"},
    {"homeFolderAccessibleName", "Início"},

    {"newFolderToolTipText", "Criar nova pasta"},
    {"newFolderAccessibleName", "Nova pasta"},

    {"listViewButtonToolTipText", "Lista"},
    {"listViewButtonAccessibleName", "Lista"},

    {"detailsViewButtonToolTipText", "Detalhes"},
    {"detailsViewButtonAccessibleName", "Detalhes"},

    {"renameFileFolderToolTipText", "Renomear"},

    {"fileNameHeaderText", "Nome"},
    {"fileSizeHeaderText", "Tamanho"},
    {"fileTypeHeaderText", "Tipo"},
    {"fileDateHeaderText", "Modificado"},
    {"fileAttrHeaderText", "Atributos"},

    {"saveButtonText", "Salvar"},
    {"openButtonText", "Abrir"},
    {"saveDialogTitleText", "Salvar"},
    {"openDialogTitleText", "Abrir"},
    {"cancelButtonText", "Cancelar"},
    {"updateButtonText", "Atualizar"},
    {"helpButtonText", "Ajuda"},

    {"directoryOpenButtonText", "Abrir"},

    {"saveButtonToolTipText", "Salvar arquivo selecionado"},
    {"openButtonToolTipText", "Abrir arquivo selecionado"},
    {"cancelButtonToolTipText", "Anular caixa de diálogo FileChooser"},
    {"updateButtonToolTipText", "Atualizar lista de diretórios"},
    {"helpButtonToolTipText", "Ajuda do FileChooser"},

    {"acceptAllFileFilterText", "Todos os arquivos"},

    {"Add", "Adicionar"},
    {"Remove", "Remover"},
    {"Published_Printer_", "Impressora publicada:"},
    {"Items", " Itens"},
    {"Virtual_Printer_", "Impressora virtual:"},
    {"OK", "OK"},

    {"network_error", "Erro de rede"},
    {"authentication_error", "Erro de autenticação"},
    {"selected_path_is_not_legal", "O caminho selecionado não é um nome de pasta legal."},
    {"no_network_provider",  "Nenhum provedor de rede aceitou o caminho de rede fornecido."},
    {"illegal_user_name", "Nome de usuário ou/e senha ilegais. Tente novamente."},
    {"selected_folder_not_exists", "A pasta selecionada não existe ou não pode ser acessada."},
    {"user_name_", "Nome de usuário:"},
    {"password_", "Senha:"},
    {"connect_to", "Conectar ao"},
    {"connecting_to", "Conectando ao"},
    {"Select", "Selecionar"}
  };

  /**
   * Returns the one static table directly, with no defensive copy, so every caller sees the same
   * rows and any change to one of them.
   */
  public Object[][] getContents() {
    return contents;
  }
}
