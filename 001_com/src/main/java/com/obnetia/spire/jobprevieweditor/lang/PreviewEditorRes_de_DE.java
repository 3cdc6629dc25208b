package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources for de_DE language
 * 
 * 
 */
public class PreviewEditorRes_de_DE extends SpireResourceBundle
{

	// The keys for the resource strings below must be based on English.
	// No special characters are allowed such as periods, commas, exclamations,
	// parenthesis, etc. Spaces are replaced with underscores.
	static final private Object[][] contents = new String[][]
	{
			{ "Cyan", "Cyan" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Gelb" },
			{ "Black", "Schwarz" },
			{ "Refresh", "Aktual." },
			{ "Actual_size", "Eins-zu-eins-Zoom" },
			{ "Fit_to_page", "An Bildschirm anpassen" },
			{ "Zoom_in", "Vergrößern" },
			{ "Zoom_out", "Verkleinern" },
			{ "Hand", "Verschieben" },
			{ "Pipette", "Farbdichte" },
			{"Rotate", "Ansicht drehen" },
			{ "Cmyk", "Farbauszug anzeigen/ausblenden" }, 
			{ "M1", "M" },
			{ "Cancel", "Abbrechen" },
			{ "OK", "OK" },
			{ "Name", "Name" },
			{ "Pages", "Seiten" },
			{ "Size", "Format" },
			{ "RTP_Jobs", "RTP-Jobs" },
			{ "Do_you_want_to", "Möchten Sie den vorhandenen %0!s!-Job ersetzen?" },
			{ "Are_you_sure_you_want", "Sind Sie sicher, dass Sie beenden möchten, ohne die Änderungen  zu speichern?" },
			{ "Save_As_", "Speichern unter..." },
			{ "Close", "Schließen" }, 
			{ "Booklet", "Broschüre" },
			{ "Thumbnails", "Miniaturbilder" },
			{ "Imposed_Sheets", "Ausgeschossene Bogen" },
			{ "Merge_Jobs", "Jobs zusammenführen" },
			{ "Select_Job", "Job auswählen" },
			{ "Delete", "Löschen" },
			{ "Close_Job", "Job schließen" },
			{ "Loading_image_", "Bild wird geladen..." },
			{ "Saving_job_0_s_", "Job %0!s! wird gespeichert..." },
			{ "Abort", "Abbrechen" },
			{ "Save_job_as_", "Job speichern unter:"},
			{ "Invalid_file_name_", "Ungültiger Dateiname" }, 
			{ "Job_cannot_contain_", "Ein Job-Name darf keines der folgenden Zeichen enthalten:" }, 
		    { "Sheet_size_", "Bogenformat: " }, 
		    { "Trim_size_", "Beschnittgröße: "}, 
		    { "Margins_", "Ränder: " }, 
		    { "Gutters_", "Bundstege: " }, 
		    { "Spine_trim_size_", "Buchrücken-Endformat: "}, 
		    { "Step_Repeat", "Step & Repeat "},
		    { "Saddle_Stitch", "Rückstichheftung "}, 
		    { "Perfect_Bound", "Klebebindung "}, 
		    { "Cut_Stack", "Schneiden&Stapeln "}, 
		    { "Sheet_Info", "Bogeninformationen"}, 
		    { "Sheet_Info", "Bogeninformationen"}, 
		    { "Booklet_", "Broschüre "}, 
		    { "Page_", "Seite "}, 
		    { "Sheet_", "Bogen "},
		    { "first_page", "erste Seite"},
		    { "next_page", "nächste Seite"}, 
		    { "previous_page", "vorherige Seite"},  
		    { "last_page", "Letzte Seite"}, 
		    { "Job_Preview_Editor_Title", "Job-Vorschau & Editor - " },
		    { "Job_Preview_Title", "Job-Vorschau - " },
		    { "Before_view", "Vorher-Ansicht" }, 		    
		    { "Before", "Vorher" }, 	
		    { "After_view", "Nachher-Ansicht" }, 
		    { "After", "Nachher" }, 
		    { "Before_After_view", "Vorher/Nachher-Ansicht" }, 		    
		    { "No_Imposition_is_selected", "Ausschießen wurde nicht gewählt" }, 
		    { "Loading_image", "Bild wird geladen..." },
		    { "Saving_job", "Job %1% wird gespeichert..." },
		    { "Merge", "Zusammenführen" },
		    { "Merge_all", "Alle zusammenführen" },
		    { "Merge_job", "Job zusammenführen..." },
		    { "Remove", "Entfernen" },
		    { "Confirmation", "Bestätigung" },
		    { "retrieving_preview_failed", "Vorschaudaten konnten nicht abgerufen werden." }
	};

	/**
	 * This method will return the contents of this resource bundle. The contents
	 * is a 2D array of Object's. It will return the contents as an array of
	 * Object arrays, with key-value pairs in each Object array.
	 * 
	 * @return The contents of this ResourceBundle as an array of Object arrays,
	 *         with key-value pairs in each Object array
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array directly. In this German table, keys match the base
		// bundle and placeholders such as %0!s! and %1% are kept unchanged in the translated text.
		return contents;
	}
}
