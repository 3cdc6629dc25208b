/*
 * Supplies Brazilian Portuguese text for a preflight report: titles, column names, show filters,
 * font source labels, save and print commands, and messages saying that a check was not selected
 * in the preflight options. Each fixed key is paired with its Portuguese string in one static
 * array. getContents passes that array back unchanged. The class name's suffix follows the
 * language_COUNTRY pattern that java.util.ResourceBundle uses to match a bundle to a locale.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PreflightReportRes_pt_BR extends SpireResourceBundle {
    /**
     * Each row is a {key, value} pair. The array is built as String[][], so despite the Object[][]
     * type, storing anything but a String throws ArrayStoreException. "Página ", "Livreto " and "O
     * Preflight foi realizado somente no primeiro " end with a space, and " livretos." starts with
     * one, so text placed next to them stays apart. "Exibir:  " ends with two spaces. The four
     * "%C" to "%K" values match those in the other tables here.
     */
    static final Object[][] contents = new String[][]{

	{"Virtual_Printer","Impressora virtual"},
	{"Mapped_Paper_Stock_","Estoque de papel mapeado:"},
	{"Range","Intervalo"},
	{"Commands","Comandos"},
	{"Note_","Observação:"},
    {"booklets_"," livretos."},
	{"Preflight_was","O Preflight foi realizado somente no primeiro "},
	{"Page","Página "},
	{"Booklet","Livreto "},
	{"All","Tudo"},
	{"Missing_only","Somente ausente" },
	{"Found_only","O encontrado"},
	{"Font_Report","Relatório de fontes"},
	{"Found_","Encontrado:"},
	{"Missing_","Ausente:"},
	{"Show_","Exibir:  "},
	{"Status","Status"},
	{"Font","Fonte"},
	{"Source","Origem"},
	{"Missing","Ausente"},
	{"Found","Encontrado"},
	{"Preflight_Report","Relatório do Preflight"},
	{"Fonts","Fontes"},
	{"Spot_Colors","Cores pontuais"},
	{"HiRes","HiRes"},
	{"Exceptions","Exceções"},
	{"Preflight_Report1","Relatório do preflight criado:"},
	{"Close","Fechar"},
	{"Save_","Salvar"},
	{"Save_As_","Salvar..."},
	{"Save","Salvar"},
	{"Save_to_selected","Salvar no arquivo selecionado"},
	{"Print_report_","Imprimir..."},

	{"Not_Found","Não encontrado"},
	{"Embedded","Incorporada"},
	{"Library","Biblioteca"},
	{"Custom","Personalizar"},
	{"System","Sistema"},
	{"_True_Insert_","(True Insert)"},

    {"fonts_not_selected","A opção Fontes não foi selecionada a partir das opções do Preflight."},
    {"hires_not_selected","A opção Alta resolução não foi selecionada a partir das opções do Preflight."},
    {"spot_colors_not_selected","A opção Cores pontuais não foi selecionada a partir das opções do Preflight."},
    {"exceptions_not_selected","A opção Exceções não foi selecionada a partir das opções do Preflight."},
    {"spot_colors_undef_msg1","A verificação de cores pontuais não foi selecionada a partir das opções do Preflight."},
    {"fonts_undef_msg1","A verificação das fontes não foi selecionada a partir das opções do Preflight."},
    {"hi_res_undef_msg1","A verificação de alta resolução não foi selecionada a partir das opções do Preflight."},
    {"exceptions_undef_msg1","A verificação de Exceções não foi selecionada a partir das opções do Preflight."},

    {"spot_colors_undef_msg2","Se desejar verificar o estado das cores pontuais, selecione Cores Pontuais nas opções do parâmetro Preflight e execute novamente a verificação desse parâmetro."},
    {"fonts_undef_msg2","Se desejar verificar o estado das fontes, selecione Fontes nas opções do parâmetro Preflight e execute novamente a verificação desse parâmetro."},
    {"hi_res_undef_msg2","Se desejar verificar o estado da Alta resolução, selecione Alta resolução nas opções do parâmetro Preflight e execute novamente a verificação desse parâmetro."},
    {"exceptions_undef_msg2","Se desejar verificar o estado das Exceções, selecione Exceções nas opções de parâmetro Preflight e execute novamente a verificação desse parâmetro."},


	{"HiRes_Report","Relatório de alta resolução"},
	{"HiRes_File_Name","Nome do arquivo de alta resolução"},
	{"Path","Caminho"},
	{"Spot_Colors_Report","Relatório de cores pontuais"},
	{"Spot_Color_Name","Nome da cor pontual"},
    {"Dictionary","Dicionário"},
	{"_C","%C"},
	{"_M","%M"},
	{"_Y","%Y"},
	{"_K","%K"}
    };

    /**
     * The compiler checks this against a getContents declared by the superclass.
     */
    @Override
    public Object[][] getContents() {
	// The caller receives the live static array rather than a copy, so an edit through the result
	// would show in every later call.
	return contents;
    }
}
