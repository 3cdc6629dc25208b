/*
 * Holds the Portuguese (Portugal) interface text for job ticket parameters as a fixed table of key
 * and translation pairs. The text covers button labels, section titles and error messages.
 * getContents returns the one static array, so every instance and every caller share a single
 * table that nothing in the class changes.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JTParamsRes_pt_PT extends SpireResourceBundle {

    /**
     * Get the string table for the parameters editor - pt_PT:.
     * @return contents - Object[][]
     */
    @Override
    public Object[][] getContents() {
        // Returns the field itself, not a copy, so writing into one of its rows would change the
        // text for every later lookup.
        return contents;
    }

    /**
     * Each row is {key, text}. The array is built as a String[][], so storing a non-String into it
     * throws ArrayStoreException despite the Object[][] type. Can_t_write_to_file and
     * license_required end with a space, so text appended after them stays apart.
     * Missing_Resources_Header starts with a space for text placed before it.
     */
    static final Object[][] contents
            = new String[][] {
                {"Job_Ticket_Report", "Relatório do Job Ticket"},
                {"Close", "Fechar"},
                {"Print_", "Imprimir..."},
                {"Export_", "Exportar..."},
                {"Text_file_txt_", "Ficheiro de texto (*.txt)"},
                {"Can_t_write_to_file", "Não é possível escrever no ficheiro "},
                {"Job_Ticket_Editor_V", "Parâmetros do Trabalho"},
                {"Submit", "Apresentar"},
                {"Save", "Guardar"},
                {"Cancel", "Cancelar"},
                {"Print_Settings", "Definições \nde Impressão"},
                {"Paper_Stock", "Stock de Papel"},
                {"Print_Quality", "Qualidade de \nImpressão"},
                {"Color", "Cor"},
                {"Imposition", "Imposição"},
                {"Services", "Serviços"},
                {"Finishing", "Acabamento"},
                {"Exceptions", "Excepções"},
                {"Parameters", "Parâmetros"},
                {"Values", "Valores"},
                {"Missing_Resources_Title", "Recursos Em Falta"},
                {"Missing_Resources_Header", " tem os seguintes recursos em falta:"},
                {"Missing_Resources_Footer", "Tem de seleccionar um recurso diferente de cada vez que utilizar estes recursos. Prima OK para começar a alterar recursos."},
                {"ERROR_MERGE_JOB", "As alterações solicitadas não podem ser efectuadas num trabalho intercalado e não serão guardadas."},
                {"this_job_was_programmed_with_license", "Este trab. foi programado com funções licenciáveis. Insira a licença legal para reprogramar."},
                {"license_required", "Licença neces.: "},
                {"non_valid_job", "Trab. invál."},
                {"JobInUse", "Trabalho em utilização; tente novamente mais tarde"}
            };
}
