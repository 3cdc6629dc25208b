/*
 * Supplies Spanish (Spain) text for the preflight report under the same keys as the other locale
 * tables. Besides the shared keys it holds Save_, Save and Save_to_selected, which the en_GB and
 * fr_CA tables do not carry.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Only the value column is Spanish; a key spelled differently here from where the text is looked
 * up would not be found in this table.
 */
public class PreflightReportRes_es_ES extends SpireResourceBundle
{
  /**
   * Values are stored verbatim, so padding is part of the text: Show_ ends in two spaces, Page
   * ends in one, and the _C, _M, _Y and _K values put a space after the percent sign, unlike the
   * other tables. Save_ and Save both map to Guardar, so either key gives the same word. Because
   * the array's runtime type is String[][], a non-String value is rejected with
   * ArrayStoreException.
   */
  static final Object[][] contents = new String[][] { { "Virtual_Printer", "Impresora virtual" }, { "Mapped_Paper_Stock_", "Stock de papel asignado:" }, { "Range", "Intervalo" }, { "Commands", "Comandos" }, { "Note_", "Nota:" }, { "booklets_", " folletos." }, { "Preflight_was", "Preflight se ejecutó en el primer " }, { "Page", "Página " }, { "Booklet", "Folleto" }, { "All", "Todos" }, { "Missing_only", "Faltantes solamente" }, { "Found_only", "Encontrados solamente" }, { "Font_Report", "Informe de fuentes" }, { "Found_", "Encontrados:" }, { "Missing_", "Faltan:" }, { "Show_", "Mostrar:  " }, { "Status", "Estado" }, { "Font", "Fuente" }, { "Source", "Origen" }, { "Missing", "Faltan" }, { "Found", "Encontrados" }, { "Preflight_Report", "Informe de Preflight" }, { "Fonts", "Fuentes" }, { "Spot_Colors", "Colores planos" }, { "HiRes", "Alta resolución" }, { "Exceptions", "Excepciones" }, { "Preflight_Report1", "Informe de Preflight creado:" }, { "Close", "Cerrar" }, { "Save_", "Guardar" }, { "Save_As_", "Guardar..." }, { "Save", "Guardar" }, { "Save_to_selected", "Guardar en archivo seleccionado" }, { "Print_report_", "Imprimir..." }, { "Not_Found", "No se encontró" }, { "Embedded", "Incorporado" }, { "Library", "Biblioteca" }, { "Custom", "Personalizado" }, { "System", "Sistema" }, { "_True_Insert_", "(Separador verdadero)" }, { "fonts_not_selected", "No se han seleccionado Fuentes de las opciones de Preflight." }, { "hires_not_selected", "No se ha seleccionado Alta resolución de las opciones de Preflight." }, { "spot_colors_not_selected", "No se han seleccionado Colores planos de las opciones de Preflight." }, { "exceptions_not_selected", "No se ha seleccionado Excepciones de las opciones de Preflight." }, { "spot_colors_undef_msg1", "No se seleccionó Verificación de Colores planos de las opciones de Preflight." }, { "fonts_undef_msg1", "No se seleccionó Verificación de Fuentes de las opciones de Preflight." }, { "hi_res_undef_msg1", "No se seleccionó Verificación de Alta resolución de las opciones de Preflight." }, { "exceptions_undef_msg1", "No se ha seleccionado la comprobación de excepciones de las opciones de Preflight." }, { "spot_colors_undef_msg2", "Si desea verificar el estado de Colores planos, seleccione Colores planos en las opciones del parámetro Preflight y ejecute de nuevo la comprobación del parámetro Preflight." }, { "fonts_undef_msg2", "Si desea verificar el estado de Fuentes, seleccione Fuentes en las opciones del parámetro Preflight y ejecute de nuevo la comprobación del parámetro Preflight." }, { "hi_res_undef_msg2", "Si desea verificar el estado de Alta resolución, seleccione Alta resolución en las opciones del parámetro Preflight y ejecute de nuevo la comprobación del parámetro Preflight." }, { "exceptions_undef_msg2", "Si desea verificar el estado de Excepciones, seleccione Excepciones en las opciones del parámetro Preflight y ejecute de nuevo la comprobación del parámetro Preflight." }, { "HiRes_Report", "Informe de alta resolución" }, { "HiRes_File_Name", "Nombre del fichero de alta resolución" }, { "Path", "Ruta" }, { "Spot_Colors_Report", "Informe de colores planos" }, { "Spot_Color_Name", "Nombre del color plano" }, { "Dictionary", "Diccionario" }, { "_C", "% C" }, { "_M", "% M" }, { "_Y", "% Y"  }, { "_K", "% K" }
  };

  /**
   * Returns the same static array on every call; nothing copies it, so callers must treat the
   * pairs as read-only.
   */
  @Override
  public Object[][] getContents()
  {
    return contents;
  }
}
