/*
 * Supplies the Brazilian Portuguese texts for the file chooser as one static {key, text} table
 * keyed like the English FileChooserRes class, and getContents returns that table.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_pt_BR extends SpireResourceBundle
{
    /**
     * Accented letters such as í, ç and ó are literal characters and depend on the source encoding
     * at build time. Each row has exactly two strings, key then text. The array's real type is
     * String[][], so storing a non-String into it through the Object[][] field throws
     * ArrayStoreException. openButtonText and directoryOpenButtonText are distinct keys with the
     * same text, Abrir.
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",                 "Procurar em:"},
        {"saveInLabelText",                 "Salvar em:"},
        {"fileNameLabelText",               "Nome do arquivo:"},
        {"filesOfTypeLabelText",            "Tipo de arquivos:"},
        {"upFolderToolTipText",             "Um nível acima"},
        {"upFolderAccessibleName",          "Para cima"},
        {"homeFolderToolTipText",           "Início"},
        {"homeFolderAccessibleName",        "Início"},
        {"newFolderToolTipText",            "Criar nova pasta"},
        {"newFolderAccessibleName",         "Nova pasta"},
        {"listViewButtonToolTipText",       "Lista"},
        {"listViewButtonAccessibleName",    "Lista"},
        {"detailsViewButtonToolTipText",    "Detalhes"},
        {"detailsViewButtonAccessibleName", "Detalhes"},
        {"fileNameHeaderText",              "Nome"},
        {"fileSizeHeaderText",              "Tamanho"},
        {"fileTypeHeaderText",              "Tipo"},
        {"fileDateHeaderText",              "Modificado"},
        {"fileAttrHeaderText",              "Atributos"},
        {"saveButtonText",                  "Salvar"},
        {"openButtonText",                  "Abrir"},
        {"cancelButtonText",                "Cancelar"},
        {"updateButtonText",                "Atualizar"},
        {"helpButtonText",                  "Ajuda"},
        {"directoryOpenButtonText",         "Abrir"},
        {"saveButtonToolTipText",           "Salvar arquivo selecionado"},
        {"openButtonToolTipText",           "Abrir arquivo selecionado"},
        {"cancelButtonToolTipText",         "Anular caixa de diálogo FileChooser"},
        {"updateButtonToolTipText",         "Atualizar lista de diretórios"},
        {"helpButtonToolTipText",           "Ajuda do FileChooser"},
        {"acceptAllFileFilterText",         "Todos os arquivos"},
        {"Add",                             "Adicionar"},
        {"Remove",                          "Remover"},
        {"Published_Printer_",              "Impressora publicada:"},
        {"Items",                           " Itens"}
    };

    /**
     * Returns the static array without copying it, so an element changed through the result stays
     * changed for every later call.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }
}
