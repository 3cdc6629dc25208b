/*
 * Supplies the European Portuguese text for the workspace utility dialogs as a static table of key
 * and translation pairs that getContents exposes. The keys match the sibling locale files one for
 * one, and only the second and later elements of each row differ between them.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class WorkspaceutilsRes_pt_PT extends SpireResourceBundle {

/**
 * Because the array is really a String[][], putting any other type into a row fails with
 * ArrayStoreException. Exit is listed twice with identical values. The The_print_engine_and row
 * splits its message over two strings. Some values start with a period or keep padding spaces, as
 * _Would_you_like_to and Directory do, and that spacing is part of the text.
 */
static final Object[][] contents=new String[][]{
{"Cabinet_file"                      ,"Ficheiro CAB"},
{"Cancel"                      ,"Cancelar"},
{"Archive"                      ,"Arquivo"},
{"Name_"                      ,"Nome:"},
{"Error"                      ,"Erro "},
{"does_not_exist_"                      ,"  não existe!  "},
{"Directory"                      ," Directório  "},
{"Confirm_file_replace"                      ,"Confirmar substituição do ficheiro "},
{"_Would_you_like_to"                      ,". Pretende substituir o ficheiro existente?"},
{"The_folder_already"                      ,"A pasta já contém um ficheiro com o nome "},
{"Exit"                      ,"Sair"},
{"Spire_Message"                      ,"Mensagem do Spire"},
{"The_print_engine_and"                      ,"O motor de impressão e a versão da aplicação Spire não correspondem. Desinstale a aplicação actual e instale a aplicação Spire ","que corresponda ao motor de impressão ligado. "},
{"Job_file"                      ,"Ficheiro de trabalho"},
{"Export"                      ,"Exportar"},
{"Export_as_PDF2GO"                      ," Exportar como PDF2GO"},
{"OK"                      ,"OK"},
{"All_Booklets"                      ,"Todos os Folhetos"},
{"Booklet_Range_"                      ,"Intervalo do Folheto:"},
{"Print_Optimized"                      ,"Optimizado para Impressão"},
{"Screen_Optimized"                      ,"Optimizado para o Ecrã"},
{"Retrieve"                      ,"Obter"},
{"spire_Message_Content"                      ," O motor de impressão e a versão da aplicação Spire não correspondem. Desinstale a aplicação actual e instale a aplicação Spire que corresponda ao motor de impressão ligado."},
{"spire_Message"                      ,"Mensagem do Spire"},
{"Exit"                      ,"Sair"},
{"Open"                      ,"Abrir"},
{"Close"                      ,"Fechar"},
{"Archive_job"                      ,"Arquivar trabalho"},
{"PDF2Go"                      ,"PDF2GO"},
{"Insite"                      ,"Insite"},
{"Items_"                      ,"Itens"},
{"file"                      ,"ficheiro"},
{"Cabinet_files"                      ,"Ficheiros CAB"},
};

	/**
	 * Returns the one static array, so callers share it and must not modify its rows.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
