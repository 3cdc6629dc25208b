/*
 * Maps the shared lookup keys to Italian text for labels, buttons and messages about gradation
 * tables and HSL or CMYK adjustment. A single static array of {key, text} rows holds all the
 * entries. getContents returns that array unchanged, and no other state is kept.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Subclass of SpireResourceBundle that contributes only the Italian data table.
 */
public class ColorToolsRes_it_IT extends SpireResourceBundle {
    /**
     * Key "H" maps to "A:", so the visible label letter need not match the key. "Cancel" and
     * "Undo" share the value "Annulla". The "(%)" in "Input_" and "Output_" is plain text, unlike
     * the %1% token in messages such as "Table_changed". Because the array's runtime type is
     * String[][], only String values can be stored in it.
     */
    private final static Object[][] contents = new String[][]{{"Gradation_Tool", "Strumento Gradazione"}, {"Brightness", "Luminosità"}, {"Contrast", "Contrasto"}, {"DefaultTable", "DefaultGradTable"}, {"OK", "OK"}, {"Cancel", "Annulla"}, {"Close", "Chiudi"}, {"Lightness", "Luce"}, {"Saturation", "Saturazione"}, {"Hue", "Tonalità"}, {"Dialog", "Dialogo"}, {"Gradations", "Gradazioni"}, {"Hue_Saturation", "Tonalità Saturazione Luce"}, {"Gradiations", "Gradazioni"}, {"Brightness_Contrast", "Luminosità Contrasto"}, {"H", "A:"}, {"S", "S:"}, {"L", "L:"}, {"Preview_File_", "Anteprima file:"}, {"Browse_", "Sfoglia..."}, {"C", "C:"}, {"M", "M:"}, {"Y", "Y:"}, {"K", "K:"}, {"Red", "Rosso"}, {"Yellow", "Giallo"}, {"Green", "Verde"}, {"Cyan", "Ciano"}, {"Blue", "Blu"}, {"Magenta", "Magenta"}, {"Predefined_Colors_", "Colori predefiniti:"}, {"Adjust_Color_Range", "Regolazione intervallo colore"}, {"CMYK_Correction", "Correzione CMYK"}, {"Gradation_table_1", "La tabella di gradazione %1% non esiste sul server. Verrà caricata la tabella di gradazione predefinita."}, {"Table_changed", "La tabella di gradazione %1% è stata modificata. Salvare le modifiche?"}, {"warning", "avvertenza"}, {"Gradation_Table_1", "La tabella di gradazione %1% non esiste."}, {"Gradation_Table_does", "La tabella di gradazione non esiste."}, {"error", "errore"}, {"Deleting_Gradation", "Eliminazione tabella di gradazione %1% non riuscita."}, {"Saving_Gradation", "Salvataggio tabella di gradazione %1% non riuscito."}, {"Gradiation_Table_", "Tabella di gradazione:"}, {"Loading_data_Please", "Caricamento dati in corso. Attendere..."}, {"Save", "Salva"}, {"Save_Gradation_Table", "Salva tabella di gradazione"}, {"Remove", "Rimuovi"}, {"Are_you_sure_you_want", "Eliminare la tabella di gradazione %1%?"}, {"Deleting_Gradation1", "Eliminazione tabella di gradazione"}, {"Deleting_table_Please", "Eliminazione tabella in corso. Attendere..."}, {"Revert", "Inverti"}, {"Input_", "Input (%)"}, {"Output_", "Output (%)"}, {"Separations_", "Separazioni:"}, {"All_Colors", "Tutti i colori"}, {"Black", "Nero"}, {"Reset", "Ripristina"}, {"Undo", "Annulla"}, {"Input_1", "Input:"}, {"Print", "Stampa"}, {"User_points_", "Punti utente:"}, {"Point_", "	Punto["}, {"Output_1", "Output:"}, {"Add", "Aggiungi"}, {"Contrast_Center", "Centro di contrasto"}, {"HSL_Table_", "Tabella HSL:"}, {"Gradation_table_11", "La tabella di gradazione %1% esiste già. Sovrascriverla?"}, {"question", "domanda"}, {"Table_name_", "Nome tabella:"}, {"RTP_Jobs", "Lavori elaborati"}, {"Open", "Apri"}, {"Name", "Nome"}, {"Pages", "Pagine"}, {"Size", "Dimensioni"}, {"illegal_characters", "Il nome di una tabella di gradazione non può contenere i seguenti caratteri: \\  /  :  *  ?  \"  >  <  |"}};

    /**
     * Returns the shared static array; there is no defensive copy, so writes by a caller persist
     * for as long as the class stays loaded.
     */
    public Object[][] getContents() {
        return contents;
    }
}
