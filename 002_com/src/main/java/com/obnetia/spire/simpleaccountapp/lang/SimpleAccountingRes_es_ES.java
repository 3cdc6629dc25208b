/*
 * Provides the Spanish display texts for the accounting report's 43 keys as a static table of key
 * and value pairs returned by getContents. The keys and their order match the base bundle, and
 * only the second element of each row is localized.
 */
package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Rows such as All, From_ and Show_ end in a space in every locale file, and file_exists keeps %1%
 * unchanged. Translations must preserve both.
 */
public class SimpleAccountingRes_es_ES extends SpireResourceBundle {

    /**
     * The initializer has a trailing comma after the last row. Java allows this in array
     * initializers and it adds no extra element, so the table still has 43 rows.
     */
    private static final Object [][] contents = new String[][] {
            //The keys in resource bundle must not be changed!
            {"Job_Title","Título"},
            {"Job_Type","Tipo"},
            {"Scan","Digitalizar"},
            {"Print","Imprimir"},
            {"Sender","Remitente"},
            {"Job_Size","Tamaño del trabajo"},
            {"Started_Process","Proceso iniciado"},
            {"Processing_Time","Tiempo de procesamiento"},
            {"Started_Printing","Impresión iniciada"},
            {"Printing_Time","Tiempo de impresión"},
            {"Paper_Size","Tamaño del papel"},
            {"Media_Type","Tipo de material"},
            {"Weight","Peso"},
            {"Coating","Revestimiento"},
            {"Black_White_Pages","Páginas en blanco y negro"},
            {"Color_Pages","Páginas en color"},
            {"Blank_Pages","Páginas en blanco"},
            {"Inserts","Separadores"},
            {"Purged_Black_White","Páginas en blanco y negro purgadas"},
            {"Purged_Color_Pages","Páginas en color purgadas"},
            {"Sets","Juegos"},
            {"Slip_Sheets","Hojas protectoras"},
            {"Total_Pages","Total de páginas"},
            {"Account","Cuenta"},
            {"Recipient","Destinatario"},
            {"Job_Comments","Comentarios del trabajo"},
            {"Force_Tray","Forzar bandeja activado"},
            {"N_A", "N/D"},
            {"Megabytes","M"},
            {"GrammSantimeter","g/m2"},
            {"All", "Todo "},
            {"From_", "Desde: "},
            {"Export","Exportar"},
            {"Export_to_selected", "Exportar al archivo seleccionado"},
            {"Select_Date","Seleccionar fecha"},
            {"Close","Cerrar"},
            {"Accounting_Report","Informe de contabilidad"},
            {"Show_","Mostrar: "},
            {"To_","A: "},
            {"Print_List", "Imprimir lista"},
            {"txt_filter_descr", "TXT (delimitado por tabuladores)"},
            {"file_exists", "%1% ya existe. ¿Desea reemplazarlo?"},
            {"Accounting_Viewer","Visualizador de contabilidad"},};

    @Override
    public Object[][] getContents(){
        // Returns the static array itself with no copy made, so changes made through the result
        // would affect every caller.
        return contents;
    }

}
