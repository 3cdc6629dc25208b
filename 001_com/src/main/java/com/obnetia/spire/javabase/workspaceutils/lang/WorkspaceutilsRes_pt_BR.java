/*
 * Supplies the Brazilian Portuguese text for the workspace utility dialogs as a fixed table of key
 * and translation pairs, read through getContents. Each key repeats in every sibling locale file,
 * so a new key needs an entry in all of them.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class WorkspaceutilsRes_pt_BR extends SpireResourceBundle {

/**
 * Created as String[][], so storing a non-String through this Object[][] reference throws
 * ArrayStoreException. Exit appears twice with the same value, so an edit must change both. The
 * The_print_engine_and row has three elements, with its text continuing in the third. Leading and
 * trailing spaces in values such as Erro and não existe! are part of the text.
 */
static final Object[][] contents=new String[][]{
{"Cabinet_file"                      ,"Arquivo de gabinete"},
{"Cancel"                      ,"Cancelar"},
{"Archive"                      ,"Arquivar"},
{"Name_"                      ,"Nome:"},
{"Error"                      ,"Erro "},
{"does_not_exist_"                      ,"  não existe!  "},
{"Directory"                      ," Diretório  "},
{"Confirm_file_replace"                      ,"Confirmar a substituição do arquivo "},
{"_Would_you_like_to"                      ,". Deseja substituir o arquivo existente?"},
{"The_folder_already"                      ,"A pasta já contém um arquivo denominado "},
{"Exit"                      ,"Sair"},
{"Spire_Message"                      ,"Mensagem do Spire"},
{"The_print_engine_and"                      ,"O mecanismo de impressão e a versão da aplicação Spire não são compatíveis.Desinstale o aplicativo atual e instale o aplicativo ","que corresponde ao mecanismo de impressão conectado. "},
{"Job_file"                      ,"Arquivo do trabalho"},
{"Export"                      ,"Exportar"},
{"Export_as_PDF2GO"                      ," Exportar como PDF2GO"},
{"OK"                      ,"OK"},
{"All_Booklets"                      ,"Todos os livretos"},
{"Booklet_Range_"                      ,"Limite de livretos:"},
{"Print_Optimized"                      ,"Impressão otimizada"},
{"Screen_Optimized"                      ,"Tela otimizada"},
{"Retrieve"                      ,"Recuperar"},
{"spire_Message_Content"                      ," O mecanismo de impressão e a versão da aplicação Spire não são compatíveis. Desinstale a aplicação atual e instale a aplicação Spire correspondente ao mecanismo de impressão conectado."},
{"spire_Message"                      ,"Mensagem do Spire"},
{"Exit"                      ,"Sair"},
{"Open"                      ,"Abrir"},
{"Close"                      ,"Fechar"},
{"Archive_job"                      ,"Arquivar trabalho"},
{"PDF2Go"                      ,"PDF2GO"},
{"Insite"                      ,"Insite"},
{"Items_"                      ,"Itens"},
{"file"                      ,"arquivo"},
{"Cabinet_files"                      ,"Arquivos de gabinete"},
};

	/**
	 * Hands back the shared static table itself, not a copy, so any write into it changes the text
	 * for every later lookup.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
