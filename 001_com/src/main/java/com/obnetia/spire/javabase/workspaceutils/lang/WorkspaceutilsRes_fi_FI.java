/*
 * Maps the workspace utility keys to Finnish display text in one static table that getContents
 * returns to the SpireResourceBundle base class. Rows follow the key set of the English table, and
 * keeping the keys identical across locale tables lets one key serve every language. The array is
 * created as String[][] though the field is typed Object[][], so putting a non-String value into a
 * row fails with ArrayStoreException.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Finnish Internationalization Resource Bundle
 */
public class WorkspaceutilsRes_fi_FI extends SpireResourceBundle {
	/** Spire Workspace Util Strings in Finnish language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "Kaappitiedosto"},
		{"Cancel", "Peruuta"},
		{"Archive", "Arkistoi"},
		{"Name_", "Nimi:"},
		{"Error", "Virhe "},
		{"does_not_exist_", "  ei ole olemassa.  "},
		{"Directory", " Hakemisto  "},
		{"Confirm_file_replace", "Vahvista tiedoston korvaaminen "},
		{"_Would_you_like_to", ". Haluatko korvata aiemman tiedoston?"},
		{"The_folder_already", "Kansiossa on jo tiedosto nimeltä "},
		{"Exit", "Lopeta"},
		{"Spire_Message", "Spire-viesti"},
		{"The_print_engine_and", "Tulostin ja Spire-sovelluksen versio eivät ole yhteensopivia. Poista nykyinen sovellus ja asenna Spire- sovellus ", "joka vastaa tietokoneeseen kytkettyä tulostinta. "},
		{"Job_file", "Työtiedosto"},
		{"Export", "Vie"},
		{"Export_as_PDF2GO", " Vie PDF2GO-muodossa"},
		{"OK", "OK"},
		{"All_Booklets", "Kaikki vihkot"},
		{"Booklet_Range_", "Vihkon alue:"},
	    {"Print_Optimized", "Tulostus optimoitu"},    
	    {"Screen_Optimized", "Näyttö optimoitu"},    
	    {"Retrieve", "Hae"},
	    {"spire_Message_Content","" +
	    		" Tulostin ja Spire-sovelluksen versio eivät ole yhteensopivia. Poista nykyinen sovellus ja asenna Spire-sovellus, " +
	    		"joka vastaa tietokoneeseen kytkettyä tulostinta." },
	    {"spire_Message","Spire-viesti"},
	    {"Exit", "Lopeta"},
	    {"Open","Avaa"},
	    {"Close","Sulje"},
	    {"Archive_job","Arkistoi työ"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","Insite"},
	    {"Items_","Kohteet"},
	    {"file","tiedosto"},
	    {"Cabinet_files","Kaappitiedostot"}
	};

	@Override
	public Object[][] getContents() {
		// Returns the same array on each call, not a copy, so edits by a caller reach every later
		// reader.
		return contents;
	}
}
