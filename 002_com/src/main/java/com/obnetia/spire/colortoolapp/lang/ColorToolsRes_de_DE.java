package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ColorToolsRes_de_DE extends SpireResourceBundle {
	
	  /**
	   * Created as String[][] like the other tables, so a non-String value throws
	   * ArrayStoreException; values split with + are joined into one constant, keeping the space
	   * before the closing quote.
	   */
	  private static final Object[][] contents = new String[][] {
	 
		{"Gradation_Tool", "Gradationswerkzeug"},
		{"Brightness", "Helligkeit"},
		{"Contrast", "Kontrast"},
		{"DefaultTable", "DefaultGradTable"},
		{"OK", "OK"},
		{"Cancel","Abbrechen"},
		{"Close","Schlie\u00dfen"},
		{"Lightness","Helligkeit"},
		{"Saturation","S\u00e4ttigung"},
		{"Hue","Farbton"},
		{"Dialog","Dialog"},
		{"Gradations","Gradationen"},
		{"Hue_Saturation","Farbton S\u00e4ttigung Helligkeit"},
		{"Gradiations","Gradationen"},
		{"Brightness_Contrast","Helligkeit Kontrast"},

		{"H","F:"},
		{"S","S:"},
		{"L","H:"},
		{"Preview_File_","Vorschau-Datei:"},
		{"Browse_","Durchsuchen ..."},

		{"C","C:"},
		{"M","M:"},
		{"Y","Y:"},
		{"K","K:"},
		{"Red","Rot"},
		{"Yellow","Gelb"},
		{"Green","Gr\u00fcn"},
		{"Cyan","Cyan"},
		{"Blue","Blau"},
		{"Magenta","Magenta"},
		{"Predefined_Colors_","Vordefinierte Farben:"},
		{"Adjust_Color_Range","Farbbereich anpassen"},
		{"CMYK_Correction","CMYK-Korrektur"},

		{"Gradation_table_1","Gradationstabelle %1% ist auf dem Server nicht vorhanden. " +
				"Stattdessen wird die Standardtabelle geladen."},
		{"Table_changed","Gradationstabelle %1% wurde geändert. Möchten Sie die Änderungen speichern?"},
		{"warning","Warnhinweise"},
		{"Gradation_Table_1","Gradationstabelle %1% ist nicht vorhanden."},
		{"Gradation_Table_does","Die Gradationstabelle ist nicht vorhanden."},
		{"error","Fehler"},
		{"Deleting_Gradation","Das L\u00f6schen der Gradationstabelle %1% ist fehlgeschlagen."},
		{"Saving_Gradation","Das Speichern der Gradationstabelle %1% ist fehlgeschlagen."},
		{"Gradiation_Table_","Gradationstabelle:"},
		{"Loading_data_Please","Daten werden geladen. Bitte warten..."},
		{"Save", "Speichern"},
		{"Save_Gradation_Table","Gradationstabelle speichern"},
		{"Remove","Entfernen"},
		{"Are_you_sure_you_want","Sind Sie sicher, dass Sie Gradationstabelle %1% l\u00f6schen m\u00f6chten?"},
		{"Deleting_Gradation1", "Gradationstabelle wird gel\u00f6scht"},
		{"Deleting_table_Please", "Tabelle wird gel\u00f6scht. Bitte warten..."},
		{"Revert","Zur\u00fccksetzen"},

		{"Input_","Eingabe (%)"},
		{"Output_","Ausgabe(%)"},
		{"Separations_","Farbausz\u00fcge:"},
		{"All_Colors","Alle Farben"},
		{"Black","Schwarz"},
		{"Reset","Zur\u00fccksetzen"},
		{"Undo","R\u00fcckg\u00e4ngig"},
		{"Input_1","Eingabe:"},
		{"Print","Drucken"},
		{"User_points_","Benutzerpunkte:"},
		{"Point_","\tPunkt["},
		{"Output_1","Ausgabe:"},
		{"Add","Hinzuf\u00fcgen"},
		{"Contrast_Center", "Kontrastzentrum"},
		{"HSL_Table_","HSL-Tabelle:"},

		{"Gradation_table_11","Gradationstabelle %1% ist bereits vorhanden. Möchten Sie diese überschreiben?"},
		{"question","Frage"},

		{"Table_name_","Tabellenname:"},

		{"RTP_Jobs","Verarbeitete Jobs"},
		{"Open", "Offen"},
		{"Name", "Name"},
		{"Pages", "Seiten"},
		{"Size", "Gr\u00f6\u00dfe"},

		{"illegal_characters","Eine Gradationstabelle darf keines der folgenden Zeichen enthalten: " +
				"\\  /  :  *  ?  \"  >  <  |"}

	  };

	  /**
	   * Returns the shared static array itself, so changes to a row are seen by every later
	   * lookup.
	   */
	  public Object[][] getContents() {
	    return contents;
	  }
	}
