/*
 * Provides the German strings for the workspace utility screens as key and text pairs, using the
 * keys of the English table unchanged so lookups work the same in each locale. The
 * spire_Message_Content value is an empty string joined to one literal, a constant expression the
 * compiler folds into a single string, so it costs nothing at run time. Keys are compared exactly,
 * so Spire_Message and spire_Message are two separate entries that here both read Spire-Meldung.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Germany Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_de_DE extends SpireResourceBundle {
	/** Spire Workspace Util Strings in German language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "CAB-Datei"},
		{"Cancel", "Abbrechen"},
		{"Archive", "Archivieren"},
		{"Name_", "Name:"},
		{"Error", "Fehler "},
		{"does_not_exist_", "  existiert nicht!  "},
		{"Directory", " Verzeichnis  "},
		{"Confirm_file_replace", "Dateiersetzung bestätigen "},
		{"_Would_you_like_to", ". Möchten Sie die bestehende Datei ersetzen?"},
		{"The_folder_already", "Der Ordner enthält bereits eine Datei namens "},
		{"Exit", "Beenden"},
		{"Spire_Message", "Spire-Meldung"},
		{"The_print_engine_and", "Die Druckmaschine und die Version der Spire-Anwendung stimmen nicht überein. Deinstallieren Sie die aktuelle Anwendung, und installieren Sie die Spire-Anwendung, ", "die Ihrer angeschlossenen Druckmaschine entspricht. "},
		{"Job_file", "Job-Datei"},
		{"Export", "Exportieren"},
		{"Export_as_PDF2GO", " Als PDF2Go exportieren"},
		{"OK", "OK"},
		{"All_Booklets", "Alle Broschüren"},
		{"Booklet_Range_", "Broschürenbereich:"},
	    {"Print_Optimized", "Druckoptimiert"},    
	    {"Screen_Optimized", "Bildschirmoptimiert"},    
	    {"Retrieve", "Abrufen"},
	    {"spire_Message_Content","" +
	    		" Die Druckmaschine und die Version der Spire-Anwendung stimmen nicht überein. Deinstallieren Sie die aktuelle Anwendung, und installieren Sie die Spire-Anwendung, die Ihrer angeschlossenen Druckmaschine entspricht." },
	    {"spire_Message","Spire-Meldung"},
	    {"Exit", "Beenden"},
	    {"Open","Öffnen"},
	    {"Close","Schließen"},
	    {"Archive_job","Job archivieren"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","Insite"},
	    {"Items_","Elemente"},
	    {"file","Datei"},
	    {"Cabinet_files","CAB-Dateien"}
	};

	@Override
	public Object[][] getContents() {
		// Gives back the one static array rather than a copy, so callers share it and must not
		// modify its rows.
		return contents;
	}
}
