/*
 * Supplies Finnish text for the shared GUI utilities as a fixed table of key/value string pairs,
 * returned to the superclass by getContents. The keys match the other language tables shown:
 * button labels, month names, two-letter weekday names, file-chooser labels and a date prompt.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire GuiUtils - Finnish
 * 
 */
public class GuiUtilsRes_fi_FI extends SpireResourceBundle {

	/**
	 * Each row is {key, Finnish text}. The field is typed Object[][], but the array is created as
	 * String[][], so putting a non-String into it throws ArrayStoreException. Letters such as ä
	 * and ö are written directly, so the compiler must read this file with an encoding that holds
	 * them. The block after the JFC files marker repeats sixteen earlier keys with exactly the
	 * same text. The "Error" value here has no trailing space.
	 */
	static final Object[][] contents = new String[][] {
			{ "OK", "OK" },
			{ "No", "Ei" },
			{ "Yes", "Kyllä" },
			{ "Cancel", "Peruuta" },
			{ "Continue", "Jatka" },
			{ "Abort", "Keskeytä" },
			{ "Message", "Viesti" },
			{ "Select_an_Option", "Valitse asetus" },
			{ "Input", "Syöte" },
			{ "january", "Tammikuu" },
			{ "february", "Helmikuu" },
			{ "march", "Maaliskuu" },
			{ "april", "Huhtikuu" },
			{ "may", "Toukokuu" },
			{ "june", "Kesäkuu" },
			{ "july", "Heinäkuu" },
			{ "august", "Elokuu" },
			{ "september", "Syyskuu" },
			{ "october", "Lokakuu" },
			{ "november", "Marraskuu" },
			{ "december", "Joulukuu" },
			{ "sunday", "Su" },
			{ "monday", "Ma" },
			{ "tuesday", "Ti" },
			{ "wednesday", "Ke" },
			{ "thursday", "To" },
			{ "friday", "Pe" },
			{ "saturday", "La" },
			{ "Name", "Nimi" },
			{ "Date", "Päivämäärä" },
			{ "Size", "Koko" },
			{ "Type", "Tyyppi" },
			{ "Details", "Tiedot" },
			{ "Thumbnails", "Pikkukuvat" },
			{ "Files_of_type", "Tiedostojen tyyppi:" },
			{ "Look_in", "Kohde:" },
			{ "Open", "Avaa" },
			{ "Close", "Sulje" },
			{ "Choose", "Valitse" },
			{ "Save", "Tallenna" },
			{ "File_Name", "Tiedostonimi:" },
			{ "New", "Uusi" },
			{ "Failed_To_Create_Folder", "Kansiota ei voi luoda" },
			{ "Error", "Virhe" },
			{ "Enter_new_folder_name", "Kirjoita kansion nimi" },
			{ "Create_New_Folder", "Luo uusi kansio" },
			{ "Archive_job", "Arkistoi työ" },
			{ "PDF2Go", "PDF2GO" },
			{ "Insite", "Insite" },
			{ "Browse", "Selaa" },
			//JFC files
			{ "Files_of_type", "Tiedostojen tyyppi:" },
			{ "Look_in", "Kohde:" },
			{ "Open", "Avaa" },
			{ "Close", "Sulje" },
			{ "Choose", "Valitse" },
			{ "Save", "Tallenna" },
			{ "File_Name", "Tiedostonimi:" },
			{ "New", "Uusi" },
			{ "Failed_To_Create_Folder", "Kansiota ei voi luoda" },
			{ "Error", "Virhe" },
			{ "Enter_new_folder_name", "Kirjoita kansion nimi" },
			{ "Create_New_Folder", "Luo uusi kansio" },
			{ "Archive_job", "Arkistoi työ" },
			{ "PDF2Go", "PDF2GO" },
			{ "Insite", "Insite" },
			{ "Browse", "Selaa" },

			//JFC Dates
			{ "select_date", "Valitse päiväys" },
	};

	/**
	 * Hands back the shared static array without copying it, so a change made through the result
	 * affects every instance.
	 */
	public Object[][] getContents() {
		// The result is identical on every call.
		return contents;
	}
}
