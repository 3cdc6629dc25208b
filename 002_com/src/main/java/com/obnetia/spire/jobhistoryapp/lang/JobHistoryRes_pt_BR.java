/*
 * Brazilian Portuguese texts for the 20 label keys. It is a separate class from the pt_PT bundle,
 * so the two differ value by value.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_pt_BR extends SpireResourceBundle {

	/**
	 * Unlike pt_PT, "Job_title_" and "Sender_" have no trailing space. "Next" keeps two trailing
	 * spaces and "Prev" two leading ones.
	 */
	static final Object[][] contents = new String[][] {
	    {"Job_title_","T\u00edtulo do trabalho:"},
	    {"Sender_","Remetente:"},
	    {"Close","Fechar"},
	    {"Information_Messages","Mensagens de informa\u00e7\u00e3o"},
	    {"Warning_Messages","Mensagens de aviso"},
	    {"Error_Messages","Mensagens de erro"},
	    {"Show_","Mostrar:"},
	    {"Job_History","Hist\u00f3rico de trabalhos"},
	    {"Type","Tipo"},
	    {"Date_Time1","Data e hora"},
	    {"Stage","Fase"},
	    {"Message","Mensagem"},
	    {"Message_Details","Detalhes da mensagem"},
	    {"of"," de "},
	    {"Job_Name_","Trabalho:"},
	    {"Date_","Data:"},
	    {"Source_","Origem:"},
	    {"Message_Number_","Mensagem:"},
	    {"Prev","  Ant"},
	    {"Next","Pr\u00f3ximo  "}
	};

	/**
	 * Returns the static array itself on every call.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
