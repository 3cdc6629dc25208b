/*
 * Holds Portuguese texts for the same set of keys as the Brazilian and Russian tables, here with
 * European spellings and terms such as "Ficheiros", "Guardar" and "Palavra-passe". The class only
 * fills a static two-column table and returns it from getContents, leaving key lookup to the
 * inherited SpireResourceBundle code. Keys from "Files_of_type" through "select_date" occur twice,
 * each time with the same text, so a lookup gives one answer whichever row wins.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Subclass whose only contribution is the table below and the accessor that returns it.
 */
public class GuiUtilsRes_pt_PT extends SpireResourceBundle {
    /**
     * The initializer ends with a trailing comma after the last row, which Java permits and which
     * adds no empty row. The array's runtime type is String[][], so only String values can be
     * stored in it, and any other type raises ArrayStoreException. Weekday keys map to
     * three-letter forms here, for example "sunday" to "Dom" and "saturday" to "Sáb", while months
     * keep full names such as "march" to "Março".
     */
    static final Object[][] contents = new String[][] {
        { "OK", "OK" },
        { "No", "Não" },
        { "Yes", "Sim" },
        { "Cancel", "Cancelar" },
        { "Continue", "Continuar" },
        { "Abort", "Abortar" },

	{ "Message", "Mensagem" },
	{ "Select_an_Option", "Seleccione uma opção" },
        { "Input", "Entrada" },

        { "january", "Janeiro" },
        { "february", "Fevereiro" },
        { "march", "Março" },
        { "april", "Abril" },
        { "may", "Maio" },
        { "june", "Junho" },
        { "july", "Julho" },
        { "august", "Agosto" },
        { "september", "Setembro" },
        { "october", "Outubro" },
        { "november", "Novembro" },
        { "december", "Dezembro" },
        { "sunday", "Dom" },
        { "monday", "Seg" },
        { "tuesday", "Ter" },
        { "wednesday", "Qua" },
        { "thursday", "Qui" },
        { "friday", "Sex" },
        { "saturday", "Sáb" },

        { "Name", "Nome" },
        { "Date", "Data" },
        { "Size", "Tamanho" },
        { "Type", "Tipo" },
        { "Details", "Detalhes" },
        { "Thumbnails", "Miniaturas" },

        { "Files_of_type", "Ficheiros do tipo:" },
        { "Look_in", "Procurar em:" },
        { "Open", "Abrir"},
        { "Close", "Fechar" },
        { "Choose", "Seleccionar" },
        { "Save", "Guardar" },
        { "File_Name", "Nome do ficheiro:" },

        { "New", "Novo" },
        { "Failed_To_Create_Folder", "Falha ao criar a pasta" },
        { "Error", "Erro" },
        { "Enter_new_folder_name", "Introduza um nome para a nova pasta" },
        { "Create_New_Folder", "Criar Nova Pasta" },

        { "Archive_job", "Arquivar trabalho" },

        { "PDF2Go", "PDF2GO" },
        { "Insite", "Insite" },
        { "Browse", "Procurar" },

        { "select_date", "Seleccionar Data" },

        { "Add", "Adicionar" },
        { "Delete", "Eliminar" },
        { "Move", "Mover" },
        { "left", "esquerda" },
        { "right", "direita" },
        { "Files_of_type", "Ficheiros do tipo:" },
        { "Look_in", "Procurar em:" },
        { "Open", "Abrir"},
        { "Close", "Fechar" },
        { "Choose", "Seleccionar" },
        { "Save", "Guardar" },
        { "File_Name", "Nome do ficheiro:" },

        { "New", "Novo" },
        { "Failed_To_Create_Folder", "Falha ao criar a pasta" },
        { "Error", "Erro" },
        { "Enter_new_folder_name", "Introduza um nome para a nova pasta" },
        { "Create_New_Folder", "Criar Nova Pasta" },

        { "Archive_job", "Arquivar trabalho" },

        { "PDF2Go", "PDF2GO" },
        { "Insite", "Insite" },
        { "Browse", "Procurar" },

        { "select_date", "Seleccionar Data" },

        { "Password", "Palavra-passe:"},
        { "Type4Digits", "Introduza 4 dígitos para a palavra-passe" },
        { "IllegalPassword", "A palavra-passe é ilegal" },

        { "Secure_Printing", "Impressão segura" },
        { "network_error", "Erro de rede" },
        { "authentication_error", "Erro de autenticação" },
    
        { "selected_path_is_not_legal", "O caminho seleccionado não é um nome de pasta legal." },
        { "no_network_provider", "Nenhum fornecedor de rede aceitou o caminho de rede atribuído." },
        { "illegal_user_name", "Nome de utilizador ou/e palavra-passe ilegal. Tente novamente." },
        { "selected_folder_not_exists", "A pasta seleccionada não existe ou não pode ser acedida." },
        { "user_name_", "Nome de utilizador:" },
        { "password_", "Palavra-passe:" },
        { "connect_to","Ligar a" },
        { "connecting_to","A ligar a" },
    };

    /**
      * Returns the contents of this <code>ResourceBundle</code>.
      *
      * <p>
      *
      * @return the contents of this <code>ResourceBundle</code>.
      */
    public java.lang.Object[][] getContents() {
        // Hands back the shared static array, not a copy. Callers reading it see the rows in
        // declaration order, duplicates included, and any change they make is visible to every
        // other caller.
        return contents;
    }
}
