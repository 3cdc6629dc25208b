/*
 * Supplies the German-Germany table of preflight report strings. It is keyed like the English
 * table, so a lookup by the same key returns German text. It is one static array of key and value
 * pairs shared by every instance and returned unchanged by getContents. The entries cover report
 * titles, tab names, filter and button labels, font source names and the paired messages for
 * checks that were not selected, whose second message tells the user how to turn the check on and
 * run it again.
 */
package com.obnetia.spire.preflightreport.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Implements the SpireResourceBundle class for the Preflight Report for the BRISQUE Management Station.
 *
 */
public class PreflightReportRes_de_DE
    extends SpireResourceBundle {

    /**
     * Typed Object[][] but built as String[][], so any non-String stored in it throws
     * ArrayStoreException. Several German values carry trailing spaces, such as "Bereich ", "Seite
     * ", "Broschüre ", "Hinweis: " and "Gefunden: ", so text built by joining these values gets a
     * gap before the next part. Some labels are shortened, such as "Nicht vorh." for Missing and
     * "Nicht vorhan.: " for Missing_, which keeps those values shorter than their full spelling.
     * The _C, _M, _Y and _K rows keep the same "%C", "%M", "%Y" and "%K" text as the other tables.
     * A row with its key and value swapped would file the German text under an unused key.
     */
    static final Object[][] contents = new String[][] {
                                       {"Virtual_Printer","Virtueller Drucker"}
                                       ,{"Mapped_Paper_Stock_","Zugeordnetes Papiermaterial: "}
                                       ,{"Range","Bereich "}
                                       ,{"Commands","Befehle"}
                                       ,{"Note_","Hinweis: "}
                                       ,{"booklets_"," Broschüren."}
                                       ,{"Preflight_was","Preflight wurde durchgeführt am ersten"}
                                       ,{"Page","Seite "}
                                       ,{"Booklet","Broschüre "}
                                       ,{"All","Alle"}
                                       ,{"Missing_only","Nur nicht vorhandene"}
                                       ,{"Found_only","Nur gefundene"}
                                       ,{"Font_Report","Schriftbericht"}
                                       ,{"Found_","Gefunden: "}
                                       ,{"Missing_","Nicht vorhan.: "}
                                       ,{"Show_","Zeigen:"}
                                       ,{"Status","Status"}
                                       ,{"Font","Schriftart"}
                                       ,{"Source","Quelle"}
                                       ,{"Missing","Nicht vorh."}
                                       ,{"Found","Gefunden"}
                                       ,{"Preflight_Report","Preflight Check-Bericht"}
                                       ,{"Fonts","Schriftarten"}
                                       ,{"Spot_Colors","Schmuckfarben"}
                                       ,{"HiRes","Hochauflösung"}
                                       ,{"Exceptions","Ausnahmen"}
                                       ,{"Preflight_Report1","Preflight Check-Bericht erstellt:"}
                                       ,{"Close","Schließen"}
                                       ,{"Save_","Speichern"}
                                       ,{"Save_As_","Speichern..."}
                                       ,{"Save","Speichern"}
                                       ,{"Save_to_selected","In ausgewählte Datei speichern"}
                                       ,{"Print_report_","Drucken..."}
                                       ,{"Not_Found","Nicht gefunden"}
                                       ,{"Embedded","Eingebettet"}
                                       ,{"Library","Bibliothek"}
                                       ,{"Custom","Benutzerdefiniert"}
                                       ,{"System","System"}
                                       ,{"_True_Insert_","(Richtige Eingabe)"}
                                       ,{"fonts_not_selected","Schriftarten wurden in den Optionen für die Vorkontrolle nicht ausgewählt."}
                                       ,{"hires_not_selected","Hochauflösung wurde in den Optionen für die Vorkontrolle nicht ausgewählt."}
                                       ,{"spot_colors_not_selected","Schmuckfarben wurden in den Optionen für die Vorkontrolle nicht ausgewählt."}
                                       ,{"exceptions_not_selected","Ausnahmen wurden in den Optionen für die Vorkontrolle nicht ausgewählt."}
                                       ,{"spot_colors_undef_msg1", "Die Schmuckfarben-Kontrolle wurde nicht aus den Preflight Check-Optionen gewählt."}
                                       ,{"fonts_undef_msg1","Die Schriftarten-Kontrolle wurde nicht aus den Preflight Check-Optionen gewählt."}
                                       ,{"hi_res_undef_msg1", "Die Hochauflösungskontrolle wurde nicht aus den Preflight Check-Optionen gewählt."}
                                       ,{"exceptions_undef_msg1", "Die Ausnahmenkontrolle wurden in den Optionen für die Vorkontrolle nicht ausgewählt."}
                                       ,{"spot_colors_undef_msg2", "Wenn Sie den Status der Schmuckfarben überprüfen möchten, wählen Sie Schmuckfarben in den Optionen für die Vorkontrollparameter und führen die Überprüfung der Vorkontrollparameter erneut aus."}
                                       ,{"fonts_undef_msg2","Wenn Sie den Status der Schriftarten überprüfen möchten, wählen Sie Schriftarten in den Optionen für die Vorkontrollparameter und führen die Überprüfung der Vorkontrollparameter erneut aus."}
                                       ,{"hi_res_undef_msg2", "Wenn Sie den Status für die Hochauflösung überprüfen möchten, wählen Sie Hochauflösung in den Optionen für die Vorkontrollparameter und führen die Überprüfung der Vorkontrollparameter erneut aus."}
                                       ,{"exceptions_undef_msg2", "Wenn Sie den Status für Ausnahmen überprüfen möchten, wählen Sie Ausnahmen in den Optionen für die Vorkontrollparameter und führen die Überprüfung der Vorkontrollparameter erneut aus."}
                                       ,{"HiRes_Report","Hochauflösung - Bericht"}
                                       ,{"HiRes_File_Name","Name der hochaufgelösten Datei"}
                                       ,{"Path","Pfad"}
                                       ,{"Spot_Colors_Report","Schmuckfarben-Bericht"}
                                       ,{"Spot_Color_Name","Name der Schmuckfarbe"}
                                       ,{"Dictionary","Verzeichnis"}
                                       ,{"_C","%C"}
                                       ,{"_M","%M"}
                                       ,{"_Y","%Y"}
                                       ,{"_K","%K"}
    };

    /**
     * getContents
     *
     * @return Object[][]
     */
    public Object[][] getContents() {
        // Returns the one static array rather than a copy, so a change to any element through this
        // reference is seen by every instance and every later lookup.
        return contents;
    }

}
