/*
 * Supplies Portuguese text for button captions, month and short weekday names, and file and folder
 * labels as a fixed table of key and text pairs. The table is built once when the class is
 * initialized. getContents overrides a method that SpireResourceBundle declares and hands that
 * array to the parent whenever it is called. Nothing else is stored, and no call order is needed.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Wrapper class that creates a ResourceBundle for Portuguese strings.
 * <br><br>
 * The GuiUtils ResourceBundles provide hard-coded strings that are used in the GuiUtils project parts.
 * <br><br>
 * Locale: PORTUGUESE
 */
public class GuiUtilsRes_pt_PT extends SpireResourceBundle
{
    /**
     * Each row pairs a key at index 0 with its Portuguese text at index 1, so the "Cancel" row
     * yields "Cancelar". The field is typed Object[][] but built as String[][], so writing a
     * non-String element into it throws ArrayStoreException. Rows from "Files_of_type" to "Browse"
     * appear twice with identical text, so an edit to one must be repeated in the other. Accented
     * text such as "Não" is written directly, so the file must be compiled with the encoding it is
     * saved in.
     */
    static final Object[][] contents = new String[][]
            {
                    {"OK", "OK"},
                    {"No", "Não"},
                    {"Yes", "Sim"},
                    {"Cancel", "Cancelar"},
                    {"Continue", "Continuar"},
                    {"Abort", "Abortar"},
                    {"Message", "Mensagem"},
                    {"Select_an_Option", "Seleccione uma opção"},
                    {"Input", "Entrada"},
                    {"january", "Janeiro"},
                    {"february", "Fevereiro"},
                    {"march", "Março"},
                    {"april", "Abril"},
                    {"may", "Maio"},
                    {"june", "Junho"},
                    {"july", "Julho"},
                    {"august", "Agosto"},
                    {"september", "Setembro"},
                    {"october", "Outubro"},
                    {"november", "Novembro"},
                    {"december", "Dezembro"},
                    {"sunday", "Dom."},
                    {"monday", "Seg."},
                    {"tuesday", "Ter."},
                    {"wednesday", "Qua."},
                    {"thursday", "Qui."},
                    {"friday", "Sex."},
                    {"saturday", "Sáb."},
                    {"Name", "Nome"},
                    {"Date", "Data"},
                    {"Size", "Tamanho"},
                    {"Type", "Tipo"},
                    {"Details", "Detalhes"},
                    {"Thumbnails", "Miniaturas"},
                    {"Files_of_type", "Ficheiros de tipo:"},
                    {"Look_in", "Procurar em:"},
                    {"Open", "Abrir"},
                    {"Close", "Fechar"},
                    {"Choose", "Seleccionar"},
                    {"Save", "Guardar"},
                    {"File_Name", "Nome do ficheiro:"},
                    {"New", "Novo"},
                    {"Failed_To_Create_Folder", "Falha ao criar pasta."},
                    {"Error", "Erro"},
                    {"Enter_new_folder_name", "Introduza o novo nome da pasta"},
                    {"Create_New_Folder", "Crie uma nova pasta"},
                    {"Archive_job", "Arquivar trabalho"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "Insite"},
                    {"Browse", "Procurar"},
                    {"Files_of_type", "Ficheiros de tipo:"},
                    {"Look_in", "Procurar em:"},
                    {"Open", "Abrir"},
                    {"Close", "Fechar"},
                    {"Choose", "Seleccionar"},
                    {"Save", "Guardar"},
                    {"File_Name", "Nome do ficheiro:"},
                    {"New", "Novo"},
                    {"Failed_To_Create_Folder", "Falha ao criar pasta."},
                    {"Error", "Erro"},
                    {"Enter_new_folder_name", "Introduza o novo nome da pasta"},
                    {"Create_New_Folder", "Crie uma nova pasta"},
                    {"Archive_job", "Arquivar trabalho"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "Insite"},
                    {"Browse", "Procurar"},
                    {"select_date", "Seleccionar data"}
            };

    /**
     * This overrides the parent's declaration and is the only way the parent obtains this table.
     * The class adds no other behaviour.
     */
    @Override
    public Object[][] getContents ()
    {
        // Returns the same static array on every call and for every instance, not a copy, so a
        // caller that writes into it changes the text for all later users.
        return contents;
    }
}
