/*
 * Supplies European Portuguese (Portugal) text for a preflight report. This covers the report
 * titles and headings, the found and missing filters, font source names, save and print commands,
 * and messages saying that a check was not selected in the preflight options. Each fixed key maps
 * to a Portuguese string in one static array. getContents returns that array directly. The class
 * name's suffix follows the language_COUNTRY pattern that java.util.ResourceBundle uses to pick a
 * locale's bundle.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

  public class PreflightReportRes_pt_PT extends SpireResourceBundle {

  /**
   * Rows are {key, value} pairs in the layout that java.util.ListResourceBundle expects. The array
   * is created as String[][], so storing a value that is not a String throws ArrayStoreException.
   * "Intervalo ", "Página ", "Folheto " and the "Preflight_was" text end with a space, and "
   * folhetos." begins with one, so words joined to them stay separate. "HiRes" maps to "Alta
   * resolução" here, while the other four tables keep "HiRes".
   */
  static final Object[][] contents = new String[][]{

  {"Virtual_Printer","Impressora virtual"},
  {"Mapped_Paper_Stock_","Stock de papel mapeado:"},
  {"Range","Intervalo "},
  {"Commands","Comandos"},
  {"Note_","Nota:"},
  {"booklets_"," folhetos."},
  {"Preflight_was","O Preflight foi efectuado no primeiro "},
  {"Page","Página "},
  {"Booklet","Folheto "},
  {"All","Tudo"},
  {"Missing_only","Em falta apenas" },
  {"Found_only","Encontrado apenas"},
  {"Font_Report","Relatório de tipo de letra"},
  {"Found_","Encontrado:"},
  {"Missing_","Em falta:"},
  {"Show_","Mostrar:"},
  {"Status","Estado"},
  {"Font","Tipo de letra"},
  {"Source","Origem"},
  {"Missing","Em falta"},
  {"Found","Encontrado"},
  {"Preflight_Report","Relatório do preflight"},
  {"Fonts","Tipos de letra"},
  {"Spot_Colors","Cores spot"},
  {"HiRes","Alta resolução"},
  {"Exceptions","Excepções"},
  {"Preflight_Report1","Relatório do Preflight criado:"},
  {"Close","Fechar"},
  {"Save_","Guardar"},
  {"Save_As_","Guardar..."},
  {"Save","Guardar"},
  {"Save_to_selected","Guardar no ficheiro seleccionado"},
  {"Print_report_","Imprimir..."},

  {"Not_Found","Não encontrado"},
  {"Embedded","Incorporado"},
  {"Library","Biblioteca"},
  {"Custom","Personalizar"},
  {"System","Sistema"},
  {"_True_Insert_","(Inserção verdadeira)"},

  {"fonts_not_selected","Os tipos de letra não foram seleccionados a partir das opções do Preflight."},
  {"hires_not_selected","A alta resolução não foi seleccionada a partir das opções do Preflight."},
  {"spot_colors_not_selected","As cores spot não foram seleccionadas a partir das opções do Preflight."},
  {"exceptions_not_selected","As excepções não foram seleccionadas a partir das opções do Preflight."},
  {"spot_colors_undef_msg1","A verificação de cores pontuais não foi seleccionada a partir das opções do Preflight."},
  {"fonts_undef_msg1","A verificação dos tipos de letra não foi seleccionada a partir das opções do Preflight."},
  {"hi_res_undef_msg1","A verificação de alta resolução não foi seleccionada a partir das opções do Preflight."},
  {"exceptions_undef_msg1","A verificação das excepções não foi seleccionada a partir das opções do Preflight."},

  {"spot_colors_undef_msg2","Se quiser verificar o estado das cores spot, seleccione Cores spot nas opções do parâmetro Preflight e volte a executar a verificação do parâmetro Preflight."},
  {"fonts_undef_msg2","Se quiser verificar o estado dos tipos de letra, seleccione Tipos de letra nas opções do parâmetro Preflight e volte a executar a verificação do parâmetro Preflight."},
  {"hi_res_undef_msg2","Se quiser verificar o estado da alta resolução, seleccione Alta resolução nas opções do parâmetro Preflight e volte a executar a verificação do parâmetro Preflight."},
  {"exceptions_undef_msg2","Se quiser verificar o estado das excepções, seleccione Excepções nas opções do parâmetro Preflight e volte a executar a verificação do parâmetro Preflight."},

  {"HiRes_Report","Relatório de alta resolução"},
  {"HiRes_File_Name","Nome do ficheiro de alta resolução"},
  {"Path","Caminho"},
  {"Spot_Colors_Report","Relatório de Cores Spot"},
  {"Spot_Color_Name","Nome da cor spot"},
  {"Dictionary","Dicionário"},
  {"_C","%C"},
  {"_M","%M"},
  {"_Y","%Y"},
  {"_K","%K"}
  };

@Override
public Object[][] getContents() {
// Returns the single static array, not a copy, so callers must leave its rows unchanged or every
// later call sees the change.
return contents;
}
}
