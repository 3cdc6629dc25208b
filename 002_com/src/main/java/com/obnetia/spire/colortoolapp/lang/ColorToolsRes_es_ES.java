/*
 * Maps fixed lookup keys to Spanish text for the labels, buttons, dialog titles and messages of a
 * tool that edits gradation, HSL and CMYK tables. All of the text sits in one static two-column
 * array that is built once, when the class loads. getContents, the only method, exposes that
 * array, and the class keeps no other state.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _es_ES suffix follows the language_COUNTRY pattern of Java resource bundle class names, here
 * for Spanish as used in Spain.
 */
public class ColorToolsRes_es_ES extends SpireResourceBundle {
    /**
     * Each row is {key, text}. "Gradation_table_1" and "Gradation_Table_1" differ only in case, so
     * they are distinct strings and form two separate entries with different messages. The array
     * is created as String[][], so writing a non-String into it through this Object[][] reference
     * throws ArrayStoreException.
     */
    private final static Object[][] contents = new String[][]{{"Gradation_Tool", "Herramienta Gradación"}, {"Brightness", "Luminosidad"}, {"Contrast", "Contraste"}, {"DefaultTable", "DefaultGradTable"}, {"OK", "Aceptar"}, {"Cancel", "Cancelar"}, {"Close", "Cerrar"}, {"Lightness", "Claridad"}, {"Saturation", "Saturación"}, {"Hue", "Tonalidad"}, {"Dialog", "Diálogo"}, {"Gradations", "Gradaciones"}, {"Hue_Saturation", "Tono, saturación y luminosidad (HSL)"}, {"Gradiations", "Gradaciones"}, {"Brightness_Contrast", "Brillo y contraste"}, {"H", "Al.:"}, {"S", "S:"}, {"L", "L:"}, {"Preview_File_", "Archivo de previsualización:"}, {"Browse_", "Examinar..."}, {"C", "C:"}, {"M", "M:"}, {"Y", "Y:"}, {"K", "K:"}, {"Red", "Rojo"}, {"Yellow", "Amarillo"}, {"Green", "Verde"}, {"Cyan", "Cian"}, {"Blue", "Azul"}, {"Magenta", "Magenta"}, {"Predefined_Colors_", "Colores predefinidos:"}, {"Adjust_Color_Range", "Ajuste de la gama de colores"}, {"CMYK_Correction", "Corrección CMYK"}, {"Gradation_table_1", "La tabla de gradación %1% no existe en el servidor. En su lugar, se cargará la tabla de gradación predeterminada."}, {"Table_changed", "La tabla de gradación %1% ha cambiado. ¿Desea guardar los cambios?"}, {"warning", "advertencia"}, {"Gradation_Table_1", "La tabla de gradación %1% no existe."}, {"Gradation_Table_does", "La tabla de gradación no existe."}, {"error", "error"}, {"Deleting_Gradation", "Error al eliminar la tabla de gradación %1%."}, {"Saving_Gradation", "Error al guardar la tabla de gradación %1%."}, {"Gradiation_Table_", "Tabla de gradación:"}, {"Loading_data_Please", "Cargando datos. Espere..."}, {"Save", "Guardar"}, {"Save_Gradation_Table", "Guardar tabla de gradación"}, {"Remove", "Eliminar"}, {"Are_you_sure_you_want", "¿Seguro que desea eliminar la tabla de gradación %1%?"}, {"Deleting_Gradation1", "Eliminando tabla de gradación"}, {"Deleting_table_Please", "Eliminando tabla. Espere..."}, {"Revert", "Recuperar"}, {"Input_", "Entrada (%)"}, {"Output_", "Salida (%)"}, {"Separations_", "Separaciones:"}, {"All_Colors", "Todos los colores"}, {"Black", "Negro"}, {"Reset", "Restablecer"}, {"Undo", "Deshacer"}, {"Input_1", "Entrada:"}, {"Print", "Imprimir"}, {"User_points_", "Puntos del usuario:"}, {"Point_", "	Punto["}, {"Output_1", "Salida:"}, {"Add", "Agregar"}, {"Contrast_Center", "Centro del contraste"}, {"HSL_Table_", "Tabla HSL:"}, {"Gradation_table_11", "La tabla de gradación %1% ya existe. ¿Desea sobrescribirla?"}, {"question", "pregunta"}, {"Table_name_", "Nombre de la tabla:"}, {"RTP_Jobs", "Trabajos procesados"}, {"Open", "Abrir"}, {"Name", "Nombre"}, {"Pages", "Páginas"}, {"Size", "Tamaño"}, {"illegal_characters", "Los nombres de las tablas de gradación no pueden contener ninguno de los siguientes caracteres: \\  /  :  *  ?  \"  >  <  |"}};

    /**
     * Returns the static array itself rather than a copy, so a caller that overwrites a row
     * changes that text for every later reader of this class.
     */
    public Object[][] getContents() {
        return contents;
    }
}
