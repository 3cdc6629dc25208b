package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Portuguese (Portugal) strings. Its key set should stay identical to the pt_BR bundle, because
 * the two differ only in wording, such as ficheiro or tabuleiro.
 */
public class SimpleAccountingRes_pt_PT extends SpireResourceBundle {
    /**
     * The runtime type is String[][], so only String values may go in. Labels ending in ": " and
     * "Tudo " carry their spacing into the UI. The %1% token in file_exists must survive
     * translation so the file name can be put in.
     */
    private static final Object[][] contents = new String[][] {
        {"Job_Title", "Nome"},
        {"Job_Type", "Tipo"},
        {"Scan", "Digitalizar"},
        {"Print", "Imprimir"},
        {"Sender", "Remetente"},
        {"Job_Size", "Tamanho do Trabalho"},
        {"Started_Process", "Processo Iniciado"},
        {"Processing_Time", "Hora de Processamento"},
        {"Started_Printing", "Impressão Iniciada"},
        {"Printing_Time", "Hora de Impressão"},
        {"Paper_Size", "Tamanho do Papel"},
        {"Media_Type", "Tipo de Suporte"},
        {"Weight", "Gramagem"},
        {"Coating", "Revestimento"},
        {"Black_White_Pages", "Páginas a P/B"},
        {"Color_Pages", "Páginas a Cores"},
        {"Blank_Pages", "Páginas em Branco"},
        {"Inserts", "Inserções"},
        {"Purged_Black_White", "Páginas a P/B eliminadas"},
        {"Purged_Color_Pages", "Páginas a cores eliminadas"},
        {"Sets", "Conjuntos"},
        {"Slip_Sheets", "Folhas de Intercalação"},
        {"Total_Pages", "Total de Páginas"},
        {"Account", "Conta"},
        {"Recipient", "Destinatário"},
        {"Job_Comments", "Comentários sobre o trabalho"},
        {"Force_Tray", "Forçar Tabuleiro em"},
		{"N_A", "N/D"},
		{"Megabytes", "M"},
		{"GrammSantimeter", "g/m²"},
		{"All", "Tudo "},
		{"From_", "De: "},
        {"Export", "Exportar"},
        {"Export_to_selected", "Exportar para o ficheiro seleccionado"},
        {"Select_Date", "Seleccionar Data"},
        {"Close", "Fechar" },
     	{"Accounting_Report", "Relatório de Contagem"},
     	{"Show_", "Mostrar: "},
     	{"To_", "Para: "},
     	{"Print_List", "Imprimir Lista"},
     	{"txt_filter_descr", "TXT (separado por tabulações)"},
     	{"file_exists", "%1% já existe. Deseja substituí-lo?"},
     	{"Accounting_Viewer", "Visor de Contabilidade" }
    };

    @Override
    public Object[][] getContents() {
    	// No copy is made, so callers share one array, and any change to an entry shows up in
    	// every later lookup.
    	return contents;
   	}
}
