/*
 * Supplies the European Portuguese text for the colour calibration wizard as a fixed table of key
 * and value string pairs, which it hands to the SpireResourceBundle machinery through getContents.
 * The class holds no logic beyond storing the table and returning it. Callers look up the keys
 * elsewhere. Several messages are split across two or more keys, such as below_minimum_error
 * followed by below_minimum_error_2, or ProblemOccurred followed by StartAgain, so a caller must
 * join the pieces in the right order. Some values contain a literal <> token or HTML markup, and
 * this class returns both unchanged.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _pt_PT suffix follows the Java ResourceBundle naming scheme for language pt and country PT.
 * This class adds only the table. Any lookup, caching or fallback behaviour comes from
 * SpireResourceBundle.
 */
public class CalibrationRes_pt_PT extends SpireResourceBundle {

    private static final Object[][] contents = new String[][] {
        {"CALIBRATION_IN_USE", "O assistente de calibração está actualmente a ser utilizado e não pode ser aberto."},
        {"DeviceNotCalibration", "Dispositivo não calibrado (Cálculo branco: Falhou a verificação em branco)"},
        {"WizardTitle", "Calibração de Cores com o Dispositivo de Calibração <>"},
        {"_Delete", "Eliminar Calibração"},
        {"CALIBRATION_REQUIREMENTS", "A calibração necessita de <> para continuar a operação."},
        {"SCANNER_MODE", "Aguarde, o motor está no modo de scanner..."},
        {"LoadPaper", "Carregar papel no <>"},
        {"VALUES_OUT_OF_RANGE_ERROR", "Atenção: O(s) valor(es) medido(s) da densidade é(são) inferior(es) à densidade mínima esperada."},
        {"VALUES_OUT", "Attention: O(s) valor(es) medido(s) da densidade\n"},
        {"OF_RANGE_ERROR", "é(são) inferior(es) à densidade mínima esperada."},
        {"NoSuchPort", "O dispositivo não foi encontrado"},
        {"Wait", "Aguarde....."},
        {"PrintError", "Erro de impressão"},
        {"MeasurementValidatedError", "Erro Validado de Medida"},
        {"CalibrationTableError", "Erro da tabela de calibração"},
        {"PortInUse", "Porta em utilização"},
        {"StartAgain", "a ser digitalizados. Inicie novamente o processo de digitalização"},
        {"ProblemOccurred", "Ocorreu um problema enquanto os gráficos estavam"},
        {"ChartsOverlapping", "e inicie novamente o processo de digitalização"},
        {"Overlapping", "Certifique-se de que os gráficos não se estão a sobrepor"},
        {"color_space_error", "Certifique-se de que o Espaço de Cor do Dispositivo está seleccionado"},
        {"color_space_error_2", "e inicie novamente o processo de digitalização."},
        {"below_minimum_error", "O(s) valor(es) da densidade medido(s) é(são) inferior(es) à densidade mínima"},
        {"below_minimum_error_2", "esperada."},
        {"incorrect_calibration_chart", "Foi utilizado um gráfico de calibração incorrecto que provocou uma falha na calibração."},
        {"incorrect_calibration_chart_2", "Repita a operação utilizando o gráfico de calibração do scanner Kodak Q-13."},
        {"CalibrationSuccessfully", "A calibração foi concluída com êxito"},
        {"Completed", "e será aplicada a todos os trabalhos"},
        {"ErrorDuringScanTryAgain", "Erro durante a digitalização. Tente novamente."},
        {"ErrorDuringScan", "Erro durante a digitalização"},
        {"DeviceNotSupported", "Dispositivo - <> não suportado)"},
        {"_DiskError", "DiskError"},
        {"_DuplicateName", "DuplicateName"},
        {"_FormatError", "FormatError"},
        {"_PermissionError", "PermissionError"},
        {"_UnknownStatus", "Erro Desconhecido"},
        {"PrintError", "Erro de impressão"},
        {"MeasurementValidatedError", "Erro Validado de Medida"},
        {"CalibrationTableError", "Erro da tabela de calibração"},
        {"IP_Label", "<html>Seleccione as definições pretendidas e clique em Imprimir <br>para imprimir o gráfico de calibração.</html>"},
        {"_EditCalibration", "Editar Calibração"},
        {"_InfoCalibration", "Informações da Calibração"},
        {"Calibration_Wizard", "Assistente de Calibração"},
        {"Calibration_table_exist", "A tabela de calibração já existe.\nDeseja substituí-la?"},
        {"Name_cannot_be_used_for_saving", "Não é possível utilizar o nome <> para guardar."},
        {"File_Name", "Nome do Ficheiro"},
        {"Add_Entry", "Adicionar Entrada"},
        {"OK", "OK"},
        {"_Cancel", "Cancelar"},
        {"_Close", "Fechar"},
        {"_Calibrate", "Calibrar..."},
        {"_Calibration", "Calibração:"},
        {"_CalibrationList", "Lista de Calibração"},
        {"_OutputDensity", "Densidade de Saída a 100%:"},
        {"_Next", "Seguinte >>"},
        {"_Back", "<< Anterior"},
        {"_Finish", "Concluir"},
        {"_Reset", "Repor"},
        {"_Save", "Guardar"},
        {"_SaveAs", "Guardar como..."},
        {"SaveAs", "Guardar como:"},
        {"_DensityGraph", "Gráfico de Densidade"},
        {"SaveDefault", "Como a tabela predefinida (Normal)"},
        {"_Name", "Nome:"},
        {"Save_", "Guardar a Calibração"},
        {"SaveResults", "Guardar os Resultados da Calibração"},
        {"Print_calibration", "Imprimir o Gráfico de Calibração"},
        {"Measure", "Cores de Medição"},
        {"_Print", "Imprimir"},
        {"Tray_", "Tabuleiro:"},
        {"Method_", "Método de Tramagem:"},
        {"Media_Type_", "Tipo de Suporte:"},
        {"Image_Quality_", "Qualidade da Imagem"},
        {"Gloss_", "Acetinado Melhorado:"},
        {"PaperWeight_", "Gramagem do Papel:"},
        {"PaperCoating_", "Revestimento do Papel:"},
        {"Number_of_copies_", "N\u00ba de Cópias:"},
        {"Paper_size_", "Tamanho do Papel:"},
        {"H", " A:"},
        {"W", " L:"},
        {"mm", "mm"},
        {"in", "pol"},
        {"LEF_long_edge_first", "LEF - colocar marg. + larga"},
        {"SEF_short_edge_first", "SEF - coloc. marg. + estreita"},
        {"Image", "Imagem"},
        {"Text_Line_Art", "Texto/Desenho"},
        {"Position_", "Coloque o <> na ilustração, no início das "},
        {"Cyan", "turquesa"},
        {"Magenta", "magenta"},
        {"Yellow", "amarelo"},
        {"Black", "preto"},
        {"_Screen", "Trama:"},
        {"_Separation", "Separação:"},
        {"_FileValue", "Valor do Ficheiro"},
        {"_PrinterValue", "Valor da Impressora"},
        {"_Coated", "Revestido"},
        {"_Uncoated", "Sem revestimento"},
        {"Patches_", " tonalidades de cor; prima o botão e mova o dispositivo suavemente pelas tonalidades."},
        {"eye1_wait_2_sec_1", "Antes de medir cada cor, aguarde pelo sinal sonoro enquanto prime o botão do dispositivo. "},
        {"eye1_wait_2_sec_2", "Caso não o consiga ouvir, aguarde dois segundos antes de medir cada cor. "},
        {"eye1_wait_2_sec_3", "Para mais informações consulte o Manual do Utilizador."},
        {"DTP32_1", "Centre a "},
        {"DTP32_2", " coluna por baixo da marca de alinhamento no densitómetro e introduza lentamente o gráfico até ouvir um sinal sonoro curto e o motor começar a puxá-lo automaticamente."},
        {"DTP34_instr_1", "Coloque o DTP34 no gráfico, no início da "},
        {"DTP34_instr_2", " faixa de cores; prima o botão e mova o dispositivo suavemente pelas tonalidades."},
        {"Eye1_instr_1", "Coloque o Eye-One no lado esquerdo do gráfico de calibração, no início da "},
        {"Eye1_instr_2", "faixa de cores. Prima o botão na parte lateral do Eye-One e alinhe a cabeça com a ponta da seta, no início da faixa de cores. "},
        {"Eye1_instr_3", "Aguarde pelo sinal sonoro. Mova o Eye-One através da faixa de cores.\n"},
        {"Eye1_instr_4", "Se não ouvir o sinal sonoro, aguarde dois segundos antes de medir cada faixa de cores."},
        {"TargetCalibration", "Calibração de Destino:"},
        {"Screening", "Tramagem:"},
        {"PaperCoating", "Revestimento do Papel:"},
        {"PaperWeight", "Gramagem do Papel:"},
        {"_ErrorScan", "Erro durante a digitalização. Tente novamente."},
        { "_PutChart", "1. Prima o botão DIGITALIZAR na impressora para passar para o modo de digitalização.\n"},
        {"faceDown", "2. No ecrã táctil, toque em HDD, em seguida em Calibração e, finalmente, em OK.\n"},
        { "_ArrangeChart", "3. Coloque o gráfico de calibração do scanner e o da impressora de face para baixo no vidro.\n"},
        { "_PressStart", "4. Disponha os gráficos lado a lado, deixando um pequeno espaço entre eles.\n"},
        { "_Step5", "5. Prima o botão INICIAR na impressora.\n"},
        { "_PutgrayScale", "A. Coloque o gráfico de cinzentos e o gráfico de calibração de face para baixo \n no vidro.\n"},
        {"_ArrangeSideBySide", "B. Disponha os gráficos lado a lado, deixando um pequeno espaço entre eles.\n"},
        {"_Select", "C. Seleccione o ScanBox \"Calibração\" na Interface de Utilizador de Digitalização da impressora.\n"},
        {"_OTG_Measuring_colors_D", "D. Seleccione o separador Qualidade de Imagem->Espaço de Cor->Espaço de Cor do Dispositivo->Guardar.\n"},
        {"_OTG_Measuring_colors_E", "E. Prima INICIAR na impressora.\n"},
        {"OTG_instr_Shizafon_1", "1. No vidro, coloque o gráfico de cinzentos e o gráfico de calibração de face para baixo. Disponha os gráficos lado a lado, deixando um pequeno espaço entre eles.\n"},
        {"OTG_instr_Shizafon_2", "2. No ecrã táctil do painel de controlo da impressora, toque em Network Scanning (Digitalização em Rede) > Digitalização Básica e, em seguida, toque na caixa de digitalização Calibração.\n"},
        {"OTG_instr_Shizafon_3", "3. Toque em Qualidade de imagem > Espaço de Cor > Espaço de Cor Padrão > Espaço de Cor do Dispositivo > Guardar.\n"},
        {"OTG_instr_Shizafon_4", "4. No painel de controlo, prima Iniciar.\n"},
        {"_NO", "Não"},
        { "_YES", "Sim"},
        {"_1-25", "(1-25)"},
        {"Densitometer_tutorial_", "Iniciação ao Dispositivo - Clique e Aprenda"},
        {"Movie_Text1_", "<html>Recomenda-se a calibração do dispositivo pelo menos uma vez por semana</html>"},
        {"Properties", "Propriedades"},
        { "_Input%", "Entrada %"},
        { "_OutputDensity", "Densidade de Saída"},
        { "_Target", "Destino"},
        {"_Measured", "Medido"},
        {"_MinimumAccepted", "Mínimo aceite"},
        {"_Cyan", "Turquesa"},
        {"_Magenta", "Magenta"},
        {"_Yellow", "Amarelo"},
        {"_Black", "Preto"},
        {"_Separations", "Separações:"}
    };

    /**
     * Overrides the table accessor that SpireResourceBundle calls to get this locale's pairs. It
     * performs no lookup itself. It simply exposes the whole static table so the superclass can
     * index it by key.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static array itself, not a copy. A caller that changes an element of the
        // returned rows would change the text seen by every later user of this class within the
        // same class loader, since all of them share the single contents field. An attempt to
        // store a non-String value into a row would fail with ArrayStoreException because of the
        // String[][] element type.
        return contents;
    }
}
