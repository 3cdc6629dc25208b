/*
 * Supplies the Portuguese (Portugal) user-interface text for the job-parameter screens: print
 * mode, paper sets and exceptions, finishers, colour workflow, imposition, print range, paper
 * stock and colour-set descriptions. The class holds one fixed table of key/text pairs and hands
 * it out through getContents, which is the only behaviour it adds to SpireResourceBundle. Callers
 * pass a key and get back the translated text. The _pt_PT suffix follows the standard Java
 * resource-bundle naming for the language and country this table serves. Nothing is computed at
 * run time, so the order of calls does not matter.
 */
package com.obnetia.spire.jobprogrammingapp.feature.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Adds only the text table to SpireResourceBundle, so any lookup, caching or fallback between
 * locales comes from the parent class. Most labels come in two spellings. A key ending in an
 * underscore, such as PrintMode_, holds the field-label form with a trailing colon ("Modo de
 * Impressão:"). The bare key, such as PrintMode, holds the same text without the colon. Keys
 * ending in R, such as PerSetR, carry a capitalised variant of the lower-case text under PerSet.
 */
public class JTParamsFeatureRes_pt_PT extends SpireResourceBundle {
	/**
	 * Each inner array is one row, with the key in position 0 and the Portuguese text in position
	 * 1. The array is declared Object[][] but created as String[][], so storing a non-String
	 * element into any row throws ArrayStoreException. Some texts are fragments meant for
	 * concatenation: "Mín. = 1, Máx. = " and "(Total de páginas: " expect a number appended, and "
	 * depois da página " has spaces on both sides so it can sit between other words. Texts such as
	 * Office_Description contain "\n" to force line breaks where they are shown.
	 */
	static final Object[][] contents = new String[][]{
		{"PrintMode", "Modo de Impressão"},
		{"PrintMode_", "Modo de Impressão:"},
		{"Composite", "Composição"},
		{"Separations", "Separações"},
		{"Progressive", "Progressivo"},

		{"PrintSepColor", "Imprimir separações a cores"},
		{"PrintSepGrayscale", "Imp. separações em escala de cinzentos"},
		{"PrintSepName", "Imprimir nome das separações"},

		{"Sheet1", "Folha 1"},
		{"Sheet2", "Folha 2"},
		{"Sheet3", "Folha 3"},
		{"Sheet4", "Folha 4"},
		{"Sheet1_", "Folha 1:"},
		{"Sheet2_", "Folha 2:"},
		{"Sheet3_", "Folha 3:"},
		{"Sheet4_", "Folha 4:"},

		{"C_Sep", "C"},
		{"M_Sep", "M"},
		{"Y_Sep", "Y"},
		{"K_Sep", "K"},
		{"C_M_Sep", "C+M"},
		{"C_M_Y_Sep", "C+M+Y"},
		{"C_M_Y_K_Sep", "C+M+Y+K"},

		{"SPD_Report_title", "Excepções dinâmicas"},
		{"TextLineResolution", "Resolução do texto/desenho:"},
		{"EdgeEnhancement", "Melhoramento de margens"},
		{"TextQ_off", "Off (desligado)"},
		{"TextQ_starndard", "Standard"},
		{"TextQ_High", "Alta"},
		{"TextQ_Max", "Máx."},
		{"Anti_Aliasing", "Suavização"},
		{"Sharpen_edges", "Definir as margens"},
		{"Enhance", "Melhorar"},

		{"CuttingEdge_Enhance", "Melhorar"},
		{"CuttingEdge_Graphics", "Elementos sobrepostos"},
		{"Edges", "Margens"},
		{"EdgesDisplay", ", Margens"},

		{"Staple_Option", "Opção Agrafar"},

		{"PortraitTL", "Vertical simples superior esquerda"},
		{"PortraitTR", "Vertical simples superior direita"},
		{"PortraitLD", "Vertical duplo esquerda"},
		{"PortraitRD", "Vertical duplo direita"},
		{"PortraitUD", "Vertical duplo superior"},
		{"LandscapeTL", "Horizontal simples superior esquerda"},
		{"LandscapeTR", "Horizontal simples superior direita"},
		{"LandscapeLD", "Horizontal duplo esquerda"},
		{"LandscapeRD", "Horizontal duplo direita"},
		{"LandscapeUD", "Horizontal duplo superior"},

		{"Creep_in", "Deslocamento para dentro"},
		{"Creep_out", "Deslocamento para fora"},

		// Job Info
		{"Job_title", "Título do trabalho"},
		{"Sender", "Remetente"},
		{"Account", "Conta"},
		{"Recipient", "Destinatário"},
		{"Job_comments", "Comentários sobre o trabalho"},
		{"Print_after", "Imprimir após"},

		{"Job_link_options", "Opções de Ligação do trabalho"},
		{"Job_link_", "Ligação do trabalho:"},
		{"Job_link", "Ligação do trabalho"},
		{"Media_Type", "Tipo de Suporte"},
		{"Media_Type_options", "Opções do Tipo de Suporte"},

		// Paper output option
		{"Stapler", "Agrafador"},
		{"Position_", "Posição:"},
		{"StaplePositionFront", "Frente"},
		{"StaplePositionRear", "Posterior"},
		{"StaplePositionDual", "Duplo"},

		{"Stacker", "Empilhadora"},
		{"Center_Tray", "Tabuleiro Central"},
		{"Finisher_Tray", "Tabuleiro do Finalizador"},
		{"(From_Tray_5_only)", "(Só do tabuleiro 5)"},
		{"Manual_duplex", "Duplex manual"},

		// Size
		{"LEF", "LEF"},
		{"SEF", "SEF"},
		{"Media_type_", "Tipo de suporte:"},
		{"Paper_size_", "Tamanho do papel:"},
		{"Media_type", "Tipo de suporte"},

		{"Custom_profile_options", "Opções do Perfil personalizado"},
		{"Custom_profile_", "Perfil personalizado:"},
		{"Custom_profile", "Perfil personalizado"},

		{"vpRangeWarning", "Não é possível configurar um intervalo de impressão personalizado a partir da impressora virtual"},
		{"rangeWarning", "A selecção está fora do intervalo"},

		{"CuttingEdge_Enhance", "Melhorar"},
		{"CuttingEdge_Graphics", "Elementos sobrepostos"},

		{"SIL", "Texto/Desenho em imagens"},

		{"Spine_trim_size", "Tamanho de ajuste da lombada"},
		{"Gutter", "Medianiz"},
		{"Margin", "Margem"},

		{"Pref_Exceptions", "Excepções dinâmicas"},
		{"PDF_optimization_options", "Opções de Optimização PDF/PS"},
		{"PDF_PS_optimization", "Optimização PDF/PS"},
		{"PDF_optimization", "Optimização PDF"},
		{"PS_optimization", "Optimização PS"},
		{"Off", "Off (desligado)"},
		{"On", "On (ligado)"},
		{"LinkedDestination", "Ligado"},

		{"marksMarginsConstraints", "Sem espaço suficiente para marcas, aumente o tamanho da margem"},
		{"JobSlug_and_Margins_Constraints", "Espaço insufic. para info. sobre lent. trab., aumentar margens mín. 8 mm"},

		{"Select", "< Seleccionar >"},

		// Admin page
		{"Admin_page_options", "Opções da página Admin."},

		{"Print_Admin_page", "Imprimir página Admin."},
		{"Same_as_job", "Mesmo que trabalho"},
		{"Paper_set_", "Conjunto de papel:"},
		{"Tray_", "Tabuleiro:"},
		{"Admin_page", "Página Admin."},

		// Back cover
		{"Back_cover_options", "Opções de Contracapa"},

		{"Print_back_cover", "Imprimir contracapa"},
		{"Cover_printing_", "Impressão da capa:"},
		{"Cover_printing", "Impressão da capa"},
		{"NoneP", "Nenhum"},
		{"Print_on_back_side", "Imprimir no verso"},
		{"Print_on_both_sides", "Imprimir em ambos os lados"},
		{"Back_cover", "Contracapa"},

		{"Coating_options", "Opções de Revestimento"},
		{"Coated", "Revestido"},
		{"Uncoated", "Sem revestimento"},
		{"Coating", "Revestimento"},

		{"_After_page_", "Depois da página:"},
		{"_After_sheet_", "Depois da folha:"},
		{"_after_page", " depois da página "},
		{"_after_sheet", " depois da folha "},
		{"_Are_you_sure_you", "Tem a certeza de que pretende eliminar a excepção seleccionada?"},
		{"ExceptionsValues", "Valores da Excepção"},
		{"InsertsValues", "Valores de Inserção"},
		{"Range", "Intervalo "},

		// *********************************************
		// paperset.Exception_Inserts
		// *********************************************
		{"After_page_", "Depois da página:"},
		{"After_sheet_", "Depois da folha:"},
		{"after_page", " depois da página "},
		{"after_sheet", " depois da folha "},
		{"Are_you_sure_you_want", "Tem a certeza de que pretende eliminar a excepção seleccionada?"},
		{"Apply", "Aplicar"},

		// *********************************************
		// paperset.Exception_Manager
		// *********************************************
		{"Exception", "Excepção"},
		{"Exceptions", "Excepções"},
		{"Paper_set", "Conjunto de papel"},
		{"Tray", "Tabuleiro"},
		{"Insert", "Inserir"},
		{"Inserts", "Inserções"},
		{"Exception_Properties", "Propriedades da excepção"},
		{"From_", "De:"},
		{"To_", "Para:"},

		// *********************************************
		// paperset.Insert_Manager
		// *********************************************
		{"Insert_Properties", "Propriedades de Inserção"},
		{"Quantity_", "Quantidade:"},

		// Finisher PPU specific labels
		{"finisher.Fold_Type", "Tipo de Dobragem:"},

		// Finisher module
		{"finisher.Finisher_", "Finalizador:"},
		{"finisher.Output_Tray_", "Tabul. Saída:"},
		{"finisher.SCT", "SCT"},
		{"finisher.OCT", "OCT"},
		{"finisher.Advanced", "Avançadas"},
		{"finisher.Professional", "Profissional"},
		{"finisher.LightProduction", "Produção de Luz"},
		{"finisher.Top_Tray", "Tabuleiro Superior"},
		{"finisher.Stacker_Tray", "Tabul. pilha"},
		{"finisher.Booklet_Maker_Tray", "Tabul. Criad. Folhet."},
		{"finisher.Tri_Fold", "Tabul. Saída com três dobragens"},
		{"finisher.Stapler", "Agrafador"},
		{"finisher.Position_", "Posição:"},
		{"finisher.Puncher", "Perfurad."},
		{"finisher.Type_", "Tipo:"},
		{"finisher.TriFoldC", "Dobragem em C"},
		{"finisher.TriFoldZ", "Dobragem em Z"},

		// PS Related
		{"finisher.GenStaplePositionFront", "Frente"},
		{"finisher.GenStaplePositionCenter", "Centrar"},
		{"finisher.GenStaplePositionRear", "Posterior"},
		{"finisher.GenStaplePositionDual", "Duplo"},
		{"finisher.GenPunchPosition2", "2 perf."},
		{"finisher.GenPunchPosition3", "3 perf."},
		{"finisher.GenPunchPosition4", "4 perf."},

		{"finisher.StaplePosition", "Posição do Agrafo"},
		{"finisher.Output_Tray", "Tabul. Saída"},
		{"finisher.Offset", "Offset"},
		{"finisher.Staple", "Agrafar"},
		{"finisher.Punch", "Perfur."},
		{"finisher.zFold", "Meia Folha com Dobragem em Z"},

		// Special label for non-PS finishers
		{"Finisher_options", "Opções do Finalizador"},
		{"Module_", "Módulo:"},
		{"OCT", "OCT"},
		{"HCS_EHCS", "HCS/EHCS"},
		{"EHCS", "EHCS"},
		{"HCS", "HCS"},
		{"HCSS", "HCSS"},
		{"CSS", "CSS"},
		{"DFA", "DFA"},
		{"Top_tray_1", "Tabuleiro superior 1"},
		{"Top_tray_2", "Tabuleiro superior 2"},
		{"Stack_tray_1", "Tabuleiro da pilha 1"},
		{"Stack_tray_2", "Tabuleiro da pilha 2"},
		{"Auto_Stack_tray_1", "Tabuleiro de pilha automático 1"},
		{"Top_Tray", "Tabuleiro Superior"},
		{"Stack_Tray", "Tabuleiro da Pilha"},
		{"Bypass_Tray", "Ignorar Tabuleiro"},
		{"Offset", "Offset"},
		{"Staple", "Agrafar"},

		{"Profile_", "Perfil:"},
		{"Profile", "Perfil"},

		{"Function_1", "Função 1"},
		{"Function_2", "Função 2"},
		{"Finisher2", "Finalizador"},

		// Cover Options
		{"Front_cover_options", "Opções da Capa"},

		{"Print_front_cover", "Imprimir capa"},
		{"Print_on_front_side", "Imprimir na frente"},
		{"Front_cover", "Capa"},

		{"Sizes_options", "Opões de Tamanho"},
		{"For_sheet_size_use", "Para o tamanho da folha utilizar conjunto de papel:"},
		{"Trim_Size_", "Tamanho de ajuste:"},
		{"Trim_Size", "Tamanho de ajuste"},
		{"H", " A:"},
		{"W", " L:"},

		{"Orientation_", "Orientação:"},
		{"Orientation", "Orientação"},
		{"Portrait", "Vertical"},
		{"Landscape", "Horizontal"},

		{"Imposition_inactive", "Imposição inactiva - seleccione método a activar"},
		{"gcr_custom_destination", "O GCR não tem efeito ao utilizar um perfil de destino personalizado"},

		{"Sizes", "Tamanhos"},
		{"Paper_set_name", "Opções de Nome do conjunto de papel"},
		{"Name_", "Nome:"},
		{"Undefined", "Não definido"},

		{"Use_paper_set_in_the", "Utilizar conjunto de papel no parâmetro de tamanho da folha de imposição"},

		{"Paper_set_name1", "Nome do conjunto de papel"},
		{"Paper_size_options", "Opções de Tamanho do papel"},
		{"Size_", "Tamanho:"},
		{"Height_", "Altura:"},
		{"Width_", " Largura:"},
		{"Feed_Direction_", "Direcção da alimentação:"},
		{"LEF_long_edge_first", "LEF - colocar marg. + larga"},
		{"SEF_short_edge_first", "SEF - coloc. marg. + estreita"},
		{"Image_will_be_cropped", "A imagem será recortada"},
		{"Paper_size", "Tamanho do papel"},

		{"Type_options", "Opções de Tipo"},
		{"Paper", "Papel"},
		{"Transparency", "Transparência"},
		{"Add_interleave", "Adicionar separação"},
		{"Type", "Tipo"},

		{"Slip_sheet_options", "Opções da Folha de intercalação"},

		{"Print_slip_sheet", "Imprimir folha de intercalação"},

		{"Frequency_", "Frequência:"},
		{"Frequency", "Frequência"},
		{"Min_1", "Mín. = 1"},
		{"Slip_sheet", "Folha de intercalação"},

		{"Tray1", "Tabuleiro1"},
		{"Tray2", "Tabuleiro2"},
		{"Tray3", "Tabuleiro3"},
		{"Tray4", "Tabuleiro4"},
		{"HCF", "HCF"},

		{"Exception_Type", "Tipo de Excepção"},
		{"Tray_Position", "Posição do Tabuleiro"},
		{"Exception_Type_", "Tipo de Excepção:"},
		{"Tray_Position_", "Posição do Tabuleiro:"},

		{"Paper_Set", "Conjunto de Papel"},

		{"Tray_options", "Opções de Tabuleiro"},

		{"Weight_options", " Opções de Gramagem"},
		{"Weight_", " Gramagem:"},
		{"Weight", "Gramagem"},
		{"64_74_gsm", "64-74 g/m²"},
		{"75_105_gsm", "75-105 g/m²"},
		{"106_135_gsm", "106-135 g/m²"},
		{"136_150_gsm", "136-150 g/m²"},
		{"151_220_gsm", "151-220 g/m²"},
		{"221_300_gsm", "221-300 g/m²"},

		{"APR_options", "Opções APR"},
		{"High", "Alta"},
		{"Low", "Baixa"},
		{"Print_with_high_res", "Imprimir com alta resolução"},
		{"Print_with_low_res", "Imprimir com baixa resolução"},
		{"Use_APR_mask_from_", "Utilizar máscara APR de:"},
		{"Use_APR_mask_from", "Utilizar máscara APR de"},

		{"PS_image", "Imagem PS"},
		{"High_res", "Alta res."},
		{"Both", "Ambos"},
		{"APR_path_", "Caminho APR:"},
		{"APR_path", "Caminho APR"},
		{"Add_", "Adicionar..."},

		{"DisplayHighRes", "DisplayHighRes"},
		{"DisplayLowRes", "DisplayLowRes"},
		{"APRMaskLow", "APRMaskLow"},
		{"APRMaskHigh", "APRMaskHigh"},
		{"APRMaskBoth", "APRMaskBoth"},
		{"APR", "APR"},

		{"Black_overprint", "Opções de Reimpressão a preto"},
		{"Black_overprint1", "Reimpressão a preto"},
		{"Yes", "Sim"},
		{"No", "Não"},

		// workflow related

		{"CMYK_workflow_options", "Opções de Fluxo de trabalho CMYK"},
		{"Original_", "Original:"},
		{"Emulation_", "Emulação:"},
		{"CMYK_Profile_", "Perfil CMYK:"},
		{"ApplyCMYKEmulation", "Aplicar emulação CMYK"},
		{"MaximumBlack", "Aspecto preto máximo"},
		{"Emulate_source_paper", "Emular matiz do papel original"},
		{"Emulate_RGB_elements", "Emular elementos RGB"},
		{"Preserve_pure_colors", "Preservar cores puras"},

		// workflow related rendering intent
		{"Rendering_intent_", "Tipo de composição:"},
		{"Rendering_intent", "Tipo de composição"},
		{"RenderingSaturation", "Saturação"},
		{"RenderingPerceptual", "Perceptivo"},
		{"RenderingRelativeCol", "Colorimetria Relativa"},
		{"RenderingAbsoluteCol", "Colorimetria Absoluta"},
		{"DeviceLink", "DeviceLink"},
		{"CSA", "CSA"},
		{"CMYK_workflow", "Fluxo de trabalho CMYK"},
		{"Relative_Colorimetric", "Colorimetria Relativa"},
		{"Absolute_Colorimetric", "Colorimetria Absoluta"},
		{"Rendering_Perceptual", "Perceptivo"},
		{"Saturation", "Saturação"},

		// calibration related
		{"Calibration_options", "Opções de Calibração"},
		{"Calibration_", "Calibração:"},
		{"_LinkedLutName_", "(LinkedLutName)"},
		{"Calibration", "Calibração"},

		// collation related
		{"Collation_options", "Opções de Agrupamento"},
		{"Collation2", "Agrupamento"},

		{"Color_adjustments", "Opções de Ajuste de cores"},
		{"None", "Nenhum"},
		{"Less", "Menos"},
		{"Normal", "Normal"},
		{"More", "Mais"},

		{"Color_adjustments1", "Ajuste de cores"},
		{"Gradation_", "Gradação:"},
		{"Brightness_", "Luminosidade:"},
		{"Gradation", "Gradação"},
		{"Brightness", "Brilho"},

		{"BRLight_", "Claro"},
		{"BRNorm_", "Normal"},
		{"BRDark_", "Escuro"},

		{"Contrast_", "Contraste:"},
		{"Contrast", "Contraste"},

		{"Color_mode_options", "Opções de Modo de cor"},
		{"Color_mode", "Modo de cor"},
		{"Color", "Cor"},
		{"Grayscale", "Escala de cinzentos"},

		{"Compression_options", "Opções de Compressão"},
		{"High_compression_may", "A alta compressão pode afectar a qualidade da impressão"},
		{"Compression", "Compressão"},

		{"Number_of_copies", "Opções de Número de cópias"},
		{"Number_of_copies1", "Número de cópias"},
		{"Min_1_Max_", "Mín. = 1, Máx. = "},

		{"Number_of_copies_", "Número de cópias:"},

		{"Automatic_deletion", "Opções de Eliminação automática"},
		{"Delete_after_complete", "Eliminar depois de concluir"},
		{"Delete_on_job_failure", "Eliminar se o trabalho falhar"},

		{"Job_deletion", "Eliminação de trabalho"},
		{"Delete", "Eliminar"},
		{"Save", "Guardar"},
		{"Delete_Com_", "Eliminar con."},
		{"Delete_Fail_", "Eliminar falha."},

		{"Delivery_options", "Opções de Entrega"},
		{"Delivery", "Entrega"},
		{"Dialog", "Caixa de diálogo"},
		{"Face_Up", "Face para cima"},
		{"Face_Down", "Face para baixo"},

		{"Destination_options", "Opções de Perfil de destino"},
		{"Profile_", "Perfil:"},
		{"Destination", "Perfil de destino"},

		{"Gallop_options", "Opções de Gallop"},
		{"Print_after_", "Imprimir após:"},
		{"Min_1", "Mín. = 1"},
		{"pages", "páginas"},
		{"Gallop", "Gallop"},

		{"Image_noise_options", "Opções de Ruído da imagem"},
		{"Image_noise", "Ruído da imagem"},
		{"Apply_image_noise", "Aplicar ruído da imagem"},

		{"Image_position", "Opções de Posição da imagem"},
		{"Image_position1", "Posição da imagem"},

		{"mm", "mm"},
		{"in", "pol"},
		{"Same_on_both_sides", "Mesmo em ambos os lados"},
		{"Rear_", "Posterior:"},
		{"Lead_", "Principal:"},
		{"Center_Image", "Centrar"},

		{"Image_quality_options", "Opções de Qualidade da imagem"},
		{"Image_quality", "Qualidade da imagem"},
		{"Image_quality_", "Qualidade da imagem"},
		{"Image_Quality_", "Qualidade da imagem:"},
		{"Image_Quality", "Qualidade da imagem"},
		{"Glossy_mode", "Acetin. Melhor."},
		{"Side_2_printing", "Impressão lado-2"},

		{"Image_scale_options", "Opções de Escala da imagem"},
		{"100_", "100%"},
		{"Fit_to_paper", "Ajustar ao papel"},
		{"Custom_", "Personalizar:"},
		{"Image_scale", "Escala da imagem"},
		{"Fit_To_Paper", "Ajustar ao Papel"},
		{"Custom", "Personalizar"},

		{"Creep_options", "Opções de Deslocamento"},
		{"Creep_in_", "Deslocamento para dentro:"},
		{"Auto", "Automático"},
		{"Creep_out_", "Deslocamento para fora:"},
		{"Imposition_inactive", "Imposição inactiva - seleccione método a activar"},
		{"Creep", "Deslocamento"},

		{"Layout_options", "Opções de Esquema"},
		{"Custom_Layout_", "Personalizar Esquema:"},
		{"X", "X"},
		{"Rows", "Linhas"},
		{"Columns", "Colunas"},
		{"Best_Fit", "Ajuste Automático"},
		{"Print_Method_", "Método de Impressão:"},
		{"Use_Template_", "Utilizar Modelo:"},
		{"Rotate_90_deg_CW", "Rodar a 90º no sentido dos ponteiros do relógio"},
		{"Rotate_90_deg", "Rodar a 90º"},
		{"Binding_", "Encadernar:"},
		{"Right", "Direita"},
		{"Left", "Esquerda"},
		{"Top", "Superior"},
		{"Bottom", "Inferior"},
		{"Layout", "Esquema"},

		{"Margins_options", "Opções de Margem"},
		{"Margins", "Margens"},
		{"Margins_size_", "Tamanho da margem:"},
		{"Gutter_size_", "Tamanho da medianiz:"},
		{"Spine_trim_size_", "Tamanho de ajuste da lombada:"},
		{"Margins_size", "Tamanho da margem"},
		{"Gutter_size", "Tamanho da medianiz"},
		{"Spine_trim_size", "Tamanho de ajuste da lombada"},

		{"Marks_bleed_options", "Opções de Marcas e purga"},
		{"Marks_bleed", "Marcas e purga"},
		{"Crop_Fold", "Recortar e Dobrar"},
		{"Crop", "Recorte"},
		{"Fold", "Dobragem"},
		{"Marks_", "Marcas:"},
		{"Marks", "Marcas"},
		{"Crop_marks", "Marcas de recorte"},
		{"Both_sides_of_sheet", "Ambos os lados da folha"},
		{"Fold_marks", "Marcas de dobragem"},
		{"Bleed_", "Purga:"},
		{"Bleed", "Purga"},
		{"Maximum_bleed", "Purga máxima"},
		{"Custom_Bleed_Size_", "Personalizar tamanho da purga:"},

		{"Imposition_method", "Opções de Método de imposição"},
		{"OriginalTrimSize", "Tamanho de Ajuste Original:"},
		{"Step_Continue", "Passo e Continuação"},
		{"Step_Repeat", "Passo e Repetição"},
		{"Cut_Stack", "Cortar e Empilhar"},
		{"Saddle_Stitch", "Finalizar-agrafar"},
		{"Perfect_Bound", "Encadernação Perfeita"},
		{"Imposition_method1", "Método de imposição"},

		{"Scale_options", "Opções de Escala"},
		{"Scale", "Escala"},
		{"Scale_by_", "Escala de:"},
		{"Fit_layout_to_sheet", "Ajustar esquema ao tamanho da folha"},
		{"_Max_", "%, Máx. = "},
		{"Min_", "Mín. = "},

		{"Template_options", "Opções de Modelo"},
		{"Category_", "Categoria:"},
		{"NorthSouth", "Norte Sul"},
		{"Predefined", "Predefinido"},
		{"System", "Sistema"},
		{"User_defined", "Definido pelo utilizador"},
		{"Template_", "Modelo:"},
		{"Layout_", "Esquema:"},
		{"Fit_to_sheet_size", "Ajustar ao tamanho da folha"},
		{"Simplex", "Simplex"},
		{"Simplex_Rotated", "Simplex Rodada"},
		{"Duplex", "Duplex"},
		{"Duplex_Rotated", "Duplex Rodada"},
		{"Duplex_HTH", "Duplex Normal"},
		{"Duplex_HTH_Rotated", "Duplex Normal Rodada"},
		{"Duplex_HTT", "Duplex Invertida"},
		{"Duplex_HTT_Rotated", "Duplex Invertida Rodada"},
		{"Template", "Modelo"},
		// job flow
		{"Job_flow_options", "Opções de Fluxo de trabalho"},
		{"Process_Print", "Processar e Imprimir"},
		{"Process_Store", "Processar e Armazenar"},
		{"Spool_Store", "Fazer spool e Armazenar"},
		{"Job_flow", "Fluxo de trabalho"},
		{"Job_info_options", "Opções de Info sobre trabalho"},
		{"Job_title_", "Título do trabalho:"},
		{"Sender_", "Remetente:"},
		{"Account_", "Conta:"},
		{"Recipient_", "Destinatário:"},
		{"Job_comments_", "Comentários sobre o trabalho:"},
		{"Job_info", "Info sobre trabalho"},

		{"Job_slug_options", "Opções de Lentidão do trabalho"},
		{"Job_Slug", "Lentidão do trabalho"},
		{"Job_Slug_Color_Bar", "Barra de cor"},
		{"Job_Slug_Name", "Nome do trabalho"},
		{"Job_Slug_Comment", "Comentário"},
		{"Job_Slug_Comment_", "Comentário:"},
		{"Job_Name", "Nome do Trabalho"},
		{"Sheet_number_and_side", "Número e lado (frente/verso) da folha"},
		{"Date_and_Time", "Data e hora"},
		{"Comments_", "Comentários:"},

		{"Preflight_options", "Opções de Preflight"},
		{"Skip_preflight_check", "Ignorar verificação de preflight"},
		{"Run_preflight_check", "Executar verificação de preflight"},
		{"Hi_Res_files", "Ficheiros de alta res."},
		{"Fonts", "Tipos de letra"},
		{"Spot_colors", "Cores spot"},
		{"Preflight", "Preflight"},
		{"Run", "Exec."},
		{"Skip", "Ignorar"},

		{"Print_method_options", "Opções de Método de impressão"},

		{"Imposition_is_on_use", "A imposição está activada. Utilize o modelo de imposição para determinar o método de impressão."},

		{"Print_method", "Método de impressão"},
		{"Duplex_head_to_toe", "Duplex invertida"},
		{"Duplex_head_to_head", "Duplex normal"},

		{"Print_order_options", "Opções de Ordem de impressão"},
		{"Print_order", "Ordem de impressão"},
		{"From_N_to_1", "De N a 1"},
		{"From_1_to_N", "De 1 a N"},

		//print range
		{"Print_range_options", "Opções de Intervalo de impressão"},
		{"All", "Tudo"},
		{"Odd_pages", "Páginas ímpares"},
		{"Even_pages", "Páginas pares"},
		{"Pages", "Páginas"},
		{"Booklets", "Folhetos"},
		{"Booklets_", "Folhetos:"},
		{"_Total_pages_", "(Total de páginas:   )"},
		{"_Total_booklets_", "(Total de folhetos:   )"},
		{"Pages_", "Páginas:"},
		{"Odd", "Ímpares"},
		{"Even", "Pares"},
		{"ImposedOddBooklets", "Folhetos ímpares de imposição"},
		{"ImposedEvenBooklets", "Folhetos pares de imposição"},
		{"ImposedBookletRange", "Intervalo do folheto de imposição"},
		{"ImposedBookletRange_", "Intervalo do folheto de imposição:"},
		{"Imposed_sheet_range_", "Intervalo da folha de imposição:"},
		{"Odd_imposed_sheets", "Folhas de imposição ímpares"},
		{"Even_imposed_sheets", "Folhas de imposição pares"},
		{"Print_range", "Intervalo de impressão"},
		{"_Total_pages_1", "(Total de páginas: "},
		{"_Total_booklets_1", "(Total de folhetos: "},

		{"PS_overprint_options", "Opções de Reimpressão PS"},
		{"PS_overprint", "Reimpressão PS"},

		// Workflow attributes and toner saving
		{"RGB_workflow_options", "Opções de Fluxo de trabalho RGB"},
		{"RGB_Workflow_", "Fluxo de trabalho RGB:"},
		{"Print_grays_using", "Imprimir cinzentos utilizando toner preto"},
		{"RGB_workflow", "Fluxo de trabalho RGB"},
		{"Changes_require_re", "As alterações requerem reprocessamento"},

		{"Rotate_180_options", "Opções de Rodar a 180º"},
		{"Rotate_180", "Rodar a 180º"},
		{"Rotate_180_", "Rodar a 180º:"},

		{"Rotate_options", "Opções de Rotação"},
		{"Rotate", "Rodar"},
		{"Rotate_", "Rodar:"},
		{"Mirror", "Invertido"},
		{"Mirror_", "Invertido:"},

		{"Screening_options", "Opções de Tramagem"},
		{"Screening_", "Tramagem:"},
		{"Screening", "Tramagem"},

		{"Split_to_booklets", "Opções de Dividir em folhetos"},
		{"Split_to_booklets1", "Dividir em folhetos"},
		{"Number_of_pages_per", "Número de páginas por folheto:"},
		{"Number_of_pages_per_booklet", "Número de páginas por folheto"},
		{"Spot_workflow_options", "Opções de Fluxo de trabalho de spot"},
		{"Use_Spire_spot_color", "Utilizar o dicionário de cores spot do Spire"},
		{"Protect_RGB_colors", "Proteger cores RGB"},
		{"Protect_Gray_colors", "Proteger cores cinz."},
		{"Protect_CMYK_colors", "Proteger cores CMYK"},
		{"Spot_Color_Editor_", "Editor de cores spot..."},

		{"Spot_workflow", "Fluxo de trabalho de spot"},
		{"Use_Dictionary", "Utilizar dicionário"},
		{"Ignore_Dictionary", "Ignorar dicionário"},

		{"Substitute_fonts", "Opções de Substituir tipos de letra"},
		{"Substitute_fonts1", "Substituir tipos de letra"},

		{"Text_Line_quality", "Opções de Qualidade texto/desenho"},
		{"Text_Line_quality1", "Qualidade do texto/desenho"},
		{"Toner_saving_options", "Opções de Poupança de toner"},
		{"Medium", "Média"},
		{"Toner_saving", "Poupança de toner (GCR)"},

		//Generic Wrap label
		{"Job_name_", "Nome do trabalho:"},
		{"Submition_time_", "Apresentado:"},
		{"Virtual_printer_name_", "Nome da impressora virtual:"},
		{"Job_name", "Nome do trabalho"},
		{"Submition_time", "Enviado"},
		{"Virtual_printer_name", "Nome da impressora virtual"},

		// Trapping
		{"Trapping_options", "Opções de Em trap"},
		{"Trapping", "Em trap"},
		{"Frame_thickness_", "Espessura da moldura:"},
		{"Frame_thickness", "Espessura da moldura"},
		{"Protect_small_text", "Proteger texto pequeno"},

		// Delete Confirmation Dialog
		{"Delete_confirmation", "Eliminar confirmação"},

		// PDL Spire Specific Settings
		{"Print_quality_options", "Opções de Qualidade de impressão"},
		{"Print_quality", "Qualidade de impressão"},
		{"Standard_quality", "Standard"},
		{"Enhanced_quality", "Melhorado"},
		{"Photo_quality", "Fotografia"},

		// Advanced Exceptions
		{"Advanced_Exceptions_Parameters", "Parâmetros Avançados de Excepções"},

		// Dialog Buttons
		{"Cancel", "Cancelar"},
		// Advanced Exceptions Dialog Button
		{"Advanced", "Avançadas..."},

		/*******************************************************************
		 *			Stepping Stock Exceptions panel					   
		 *******************************************************************/

		{"Tray_alignment", "Alinhamento do tabuleiro"},
		{"Tray_alignment_options", "Opções de Alinhamento do tabuleiro"},
		{"Use_tray_alignment_settings", "Utilizar as definições de alinhamento do tabuleiro"},

		/*******************************************************************
		 *			Calibration panel					   
		 *******************************************************************/

		// Label describing an unusual state for the calibration
		{"calibration_not_updated", "A tabela de calibração seleccionada não foi actualizada."},

		/*******************************************************************
		 *			Scale panel					   
		 *******************************************************************/

		// Label describing an unusual state for the scale
		{"fit_to_sheet_label", "ajustar ao tamanho da folha está seleccionado."},
		{"Add", "Adicionar"},
		{"Remove", "Remover"},

		/*******************************************************************
		 *			Screening panel					   
		 *******************************************************************/

		// Label describing an unusual state for screening
		{"calibration_screening_constraintLabel", "A tramagem seleccionada não corresponde à calibração seleccionada"},
		{"CalibrationLinked", "Ligado"},

		/*******************************************************************
		 *			Paper Set										   
		 *******************************************************************/

		{"Use_Printer_Settings_PS", "Utilizar Definições da Impressora"},

		/*******************************************************************
		 *			RGB CMYK workflow panels					   
		 *******************************************************************/

		// Parameter labels
		{"Color_mode_", "Modo de cor:"},
		{"CMYK_workflow_", "Fluxo de trabalho CMYK:"},
		{"RGB_workflow_", "Fluxo de trabalho RGB:"},

		/*******************************************************************
		 *			Text Quality attributes panel					   
		 *******************************************************************/

		{"Enhanced_text_graphics", "Texto e gráficos melhorados"},
		{"Enhanced_image_quality", "Qualidade de imagem melhorada"},
		{"Mixed_paper_size", "Tamanho de papel misto"},
		{"Mixed_paper_size_doc", "Documento de tamanho de papel misto"},
		{"set_per_sheet", "conjuntos por folha:"},

		// Stocking labels
		{"SelectStock", "Seleccionar Stock..."},
		{"AutoSelect", "Selecção Automática"},
		{"Matching_paper_stocks", "Equivalência de stocks de papel:"},
		{"SheetOrientation", "Orientação do papel"},
		{"ImpositionSheetStock", "Para o tamanho da folha utilizar o stock de papel:"},
		{"Use_paper_stock_for_imposition", "Utilizar o nome do stock no parâmetro do tamanho da folha de imposição"},

		{"MediaPosition", "Posição do Suporte"},
		{"MediaPosition_", "Posição do Suporte:"},

		{"Emulate_paper_tint", "Emular matiz do papel"},
		{"Preserve_100_black", "Texto/Gráficos 100% Preto"},
		{"SampleTray_ListDisplay","Amostra"},
		{"StackerPalette_ListDisplay","Empilhadora"},

		// User Friendly Labels

		{"SampleTray", "Amostra de Tabuleiro"},
		{"BypassTray", "Ignorar Tabuleiro"},
		{"StackerPalette", "Paleta da Empilhadora"},
		{"Finisher_Offset", "Offset:"}, 
		{"PerSet", "por Conjunto"},
		{"PerPage", "por Página"},
		{"PerSetR", "Por Conjunto"},
		{"PerPageR", "Por Página"},
		{"SampleJob", "Amostra de Trabalho:"},
		{"SampleJobR", "Amostra de Trabalho"},
		{"IGenFrequency", "Frequência"},

		{"DFAFunction", "Função:"},
		{"DFAFunctionR", "Função"},

		{"PaperColor", "Cor"},
		{"Color_", "Cor:"},

		//****************************************
		// Palette label 
		//****************************************
		{"Paper_stock_name", "Opções do Nome do stock de papel"},
		{"Coat_options", "Opções de Revestimento"},
		{"Color_options", "Opções de Cor"},
		{"Modulus", "Módulo"},
		{"Modulus_", "Módulo:"},
		{"Color_", "Cor:"},
		{"Stock_name", "Nome do stock"},
		{"Stock_name_", "Nome do stock:"},
		{"Name", "Nome"},
		{"Drilled", "Perfurado"},
		{"Drilled_", "Perfurado:"},
		{"LongEdge_", "Margem mais larga:"},
		{"ShortEdge_", "Margem mais estreita:"},
		{"LongEdge", "Margem mais larga"},
		{"ShortEdge", "Margem mais estreita"},
		{"Coat_", "Revestir:"},
		{"Coat", "Revestir"},
		{"Finish", "Concluir"},
		{"Save_", "Guardar Conjunto..."},
		{"Load_", "Carregar Conjunto..."},
		{"Copies_", "Cópias:"},
		{"Copies_number", "Número de cópias"},
		{"Save_", "Guardar Conjunto..."},
		{"Load_", "Carregar Conjunto..."},
		{"Save", "Guardar conjunto"},
		{"Load", "Carregar conjunto"},
		{"Copies_", "Cópias:"},
		{"Copies_number", "Número de cópias"},
		{"Finish_", "Acabamento:"},

		//****************************************
		// Preference Color Set Label and Descriptions
		//****************************************

		{"ColorSet_","Conjunto de Cores"},
		{"ColorSetOptions_","Opções do Conjunto de cores"},
		{"Set_","Conjunto:"},
		{"DefaultSet_Description","Predefinições de cores"},
		{"Office_Description","Definições de cores recomendadas para documentos empresariais \n(incluindo gráficos, apresentações e logótipos)"},
		{"Photo_Description","Definições de cores recomendadas para ficheiros \n que incluem essencialmente imagens (álbuns de fotografias)"},
		{"Commercial_Description","Definições de cores recomendadas para ficheiros \n que incluem em conjunto gráficos e imagens (brochuras, publicidade)"},
		{"Undefined_Description","Definições de cores personalizadas"},
		{"Undefined","Não definido"}
	};

	/**
	 * Returns the table itself rather than a copy, so every caller shares the same rows. The field
	 * is static and final, but that only fixes the reference: changing an element through the
	 * returned array would change the text for every later lookup in this locale.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}

}
