/*
 * European Portuguese texts for the same 20 keys as the default bundle.
 */
package com.obnetia.spire.jobhistoryapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JobHistoryRes_pt_PT extends SpireResourceBundle {

	static final Object[][] contents = new String[][] {
        {"Job_title_","T\u00edtulo do trabalho: "},
        {"Sender_","Remetente: "},
        {"Close","Fechar"},
        {"Information_Messages","Mensagens de informa\u00e7\u00e3o"},
        {"Warning_Messages","Mensagens de aviso"},
        {"Error_Messages","Mensagens de erro"},
        {"Show_","Mostrar:"},
        {"Job_History","Hist\u00f3rico de trabalhos"},
        {"Type","Tipo"},
        {"Date_Time1","Data e Hora"},
        {"Stage","Etapa"},
        {"Message","Mensagem"},
        {"Message_Details","Detalhes da mensagem"},
        {"of"," de "},
        {"Job_Name_","Nome trab.:"},
        {"Date_","Data:"},
        {"Source_","Origem:"},
        {"Message_Number_","N\u00ba mensagem:"},
        {"Prev","  Ant."},
        {"Next","Seguinte  "}
    };

    /**
     * Returns the same static table on every call, not a copy.
     */
    public Object[][] getContents() {
        return contents;
    }
}
