/*
 * Supplies Portuguese display texts for generic dialog buttons, month and weekday names,
 * file-selection labels and network-login prompts. They are held as a two-column table in which
 * each row pairs a fixed English key with its translated text. The table is built once when the
 * class initializes, and getContents hands it out unchanged. Turning a key into its text is left
 * to the inherited SpireResourceBundle code. Several keys appear twice with the same text, so a
 * lookup gives the same answer whichever of the two rows is kept.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Adds no state or behaviour beyond supplying the table below, so the strings this bundle yields
 * depend only on that table.
 */
public class GuiUtilsRes_pt_BR extends SpireResourceBundle {
    /**
     * Declared as Object[][] but created as String[][], so the array's runtime type is String[][].
     * Every value stored in it must be a String; writing any other object into a row would throw
     * ArrayStoreException. Each row must hold the key at index 0 and the text at index 1. For
     * example, the row for "Save" maps to "Salvar", and the weekday keys map to full names such as
     * "sunday" to "Domingo".
     */
    static final Object[][] contents = new String[][] {
               { "OK", "OK" },
               { "No", "Não" },
               { "Yes", "Sim" },
               { "Cancel", "Cancelar" },
               { "Continue", "Continuar" },
               { "Abort", "Anular" },
	       { "Message", "Mensagem" },
	       { "Select_an_Option", "Selecionar uma opção" },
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
           { "sunday", "Domingo" },
           { "monday", "Segunda" },
           { "tuesday", "Terça" },
           { "wednesday", "Quarta" },
           { "thursday", "Quinta" },
           { "friday", "Sexta" },
           { "saturday", "Sábado" },

           { "Name", "Nome" },
           { "Date", "Data" },
           { "Size", "Tamanho" },
           { "Type", "Tipo" },
           { "Details", "Detalhes" },
           { "Thumbnails", "Miniaturas" },

           { "Files_of_type", "Arquivos de tipo:" },
           { "Look_in", "Procurar em:" },
           { "Open", "Abrir" },
           { "Close", "Fechar" },
           { "Choose", "Escolher" },
           { "Save", "Salvar" },
           { "File_Name", "Nome do arquivo:" },

           { "New", "Novo" },
           { "Failed_To_Create_Folder", "Falha ao criar pasta" },
           { "Error", "Erro" },
           { "Enter_new_folder_name", "Inserir novo nome de pasta" },
           { "Create_New_Folder", "Criar nova pasta" },

           { "Archive_job", "Arquivar trabalho" },

           { "PDF2Go", "PDF2GO" },
           { "Insite", "Insite" },
           { "Browse", "Procurar" },

           { "select_date", "Selecionar data" },

           { "Add", "Adicionar" },
           { "Delete", "Excluir" },
           { "Move", "Mover" },
           { "left", "esquerda" },
           { "right", "direita" },
           { "Files_of_type", "Arquivos de tipo:" },
           { "Look_in", "Procurar em:" },
           { "Open", "Abrir" },
           { "Close", "Fechar" },
           { "Choose", "Escolher" },
           { "Save", "Salvar" },
           { "File_Name", "Nome do arquivo:" },

           { "New", "Novo" },
           { "Failed_To_Create_Folder", "Falha ao criar pasta" },
           { "Error", "Erro" },
           { "Enter_new_folder_name", "Inserir novo nome de pasta" },
           { "Create_New_Folder", "Criar nova pasta" },

           { "Archive_job", "Arquivar trabalho" },

           { "PDF2Go", "PDF2GO" },
           { "Insite", "Insite" },
           { "Browse", "Procurar" },

           { "select_date", "Selecionar data" },

           { "Password", "Senha:"},
           { "Type4Digits", "Para a senha digite 4 dígitos" },
           { "IllegalPassword", "A senha é ilegal" },
           { "Secure_Printing", "Impressão segura" },
           { "network_error", "Erro de rede" },
           { "authentication_error", "Erro de autenticação" },
           { "selected_path_is_not_legal", "O caminho selecionado não é um nome de pasta legal." },
           { "no_network_provider", "Nenhum provedor de rede aceitou o caminho de rede fornecido." },
           { "illegal_user_name", "Nome de usuário ou/e senha ilegais. Tente novamente." },
           { "selected_folder_not_exists", "A pasta selecionada não existe ou não pode ser acessada." },
	       { "user_name_", "Nome de usuário:" },
	       { "password_", "Senha:" },
	       { "connect_to","Conectar ao" },
	       { "connecting_to","Conectando ao" }
           };

    /**
     * Returns the contents of this <code>ResourceBundle</code>.
     *
     * <p>
     *
     * @return the contents of this <code>ResourceBundle</code>.
     */
    public java.lang.Object[][] getContents() {
      // Returns the static array itself rather than a copy. Every instance therefore shares one
      // table, and any change a caller makes to a row is seen by all later callers.
      return contents;
    }
}
