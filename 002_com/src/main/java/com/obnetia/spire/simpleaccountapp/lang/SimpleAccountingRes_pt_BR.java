/*
 * Supplies Brazilian Portuguese texts for the accounting viewer as a fixed table of key and text
 * pairs, which getContents hands to the bundle base class.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The pt_BR suffix ties this class to the Brazilian Portuguese locale under Java's resource bundle
 * naming, so the class name must keep it.
 */
public class SimpleAccountingRes_pt_BR extends SpireResourceBundle {
    /**
     * Each row is a key followed by its text, and each key must be spelled exactly as in the
     * sibling bundles. The array is a String[][], so storing a non-String element throws
     * ArrayStoreException. Trailing spaces and the %1% token stay as written.
     */
    private static final Object[][] contents = new String[][] {
        {"Job_Title", "Cargo"},
        {"Job_Type", "Tipo"},
        {"Scan", "Digitalizar"},
        {"Print", "Imprimir"},
        {"Sender", "Emissor"},
        {"Job_Size", "Tamanho do trabalho"},
        {"Started_Process", "Processo iniciado"},
        {"Processing_Time", "Tempo de processamento"},
        {"Started_Printing", "Iniciou a impressão"},
        {"Printing_Time", "Tempo de impressão"},
        {"Paper_Size", "Tamanho do papel"},
        {"Media_Type", "Tipo de mídia"},
        {"Weight", "Peso"},
        {"Coating", "Revestimento"},
        {"Black_White_Pages", "Páginas em PeB"},
        {"Color_Pages", "Páginas em cores"},
        {"Blank_Pages", "Páginas em branco"},
        {"Inserts", "Inserções"},
        {"Purged_Black_White", "Páginas em PeB eliminadas"},
        {"Purged_Color_Pages", "Páginas em cores eliminadas"},
        {"Sets", "Conjuntos"},
        {"Slip_Sheets", "Folhas intercaladas"},
        {"Total_Pages", "Páginas totais"},
        {"Account", "Conta"},
        {"Recipient", "Receptor"},
        {"Job_Comments", "Comentários sobre o trabalho"},
        {"Force_Tray", "Forçar bandeja em"},
		{"N_A", "N/D"},
		{"Megabytes", "M"},
		{"GrammSantimeter", "g/m²"},
		{"All", "Tudo "},
		{"From_", "De: "},
        {"Export", "Exportar"},
        {"Export_to_selected", "Exportar para arquivo selecionado"},
        {"Select_Date", "Selecionar data"},
        {"Close", "Fechar" },
     	{"Accounting_Report", "Relatório da contagem"},
     	{"Show_", "Exibir: "},
     	{"To_", "Para: "},
     	{"Print_List", "Imprimir lista"},
     	{"txt_filter_descr", "TXT(Delimitado por Tab)"},
     	{"file_exists", "%1% já existe. Deseja substituí-la?"},
     	{"Accounting_Viewer", "Visor de contagem" }
    };

    /**
     * Returns the shared static table itself, not a copy, so writing into the result changes every
     * later lookup.
     */
    @Override
    public Object[][] getContents() {
    	return contents;
   	}
}
