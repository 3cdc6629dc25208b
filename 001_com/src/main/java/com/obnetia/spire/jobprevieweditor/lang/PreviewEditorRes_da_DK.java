/*
 * Supplies the Danish texts of the job preview editor as key-value pairs. Each row holds a key
 * shared with the default PreviewEditorRes bundle and its Danish text, and getContents hands the
 * whole table to the SpireResourceBundle code that calls it.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _da_DK suffix follows the Java ResourceBundle naming for the Danish language in Denmark,
 * appended to the base name PreviewEditorRes.
 */
public class PreviewEditorRes_da_DK extends SpireResourceBundle
{
	/**
	 * Each row is {key, text}. The key must match the default bundle's key exactly, because only
	 * the key links a Danish text to its English one. Placeholder markers such as %0!s! and %1%
	 * are kept as they appear in the default texts. The two Sheet_Info rows hold the same text, so
	 * either row gives Arkoplysninger.
	 */
	static final private Object[][] contents = new String[][]
	{
			{ "Cyan", "Cyan" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Gul" },
			{ "Black", "Sort" },
			{ "Refresh", "Opdater" },
			{ "Actual_size", "En-til-en-zoom" },
			{ "Fit_to_page", "Tilpas til skærm" },
			{ "Zoom_in", "Zoom ind" },
			{ "Zoom_out", "Zoom ud" },
			{ "Hand", "Panorer" },
			{ "Pipette", "Farvetæthed" },
			{ "Rotate", "Roter visning" },
			{ "Cmyk", "Vis/skjul separation" }, 
			{ "M1", "M" },
			{ "Cancel", "Annuller" },
			{ "OK", "OK" }, 
			{ "Name", "Navn" },
			{ "Pages", "Sider" },
			{ "Size", "Størrelse" },
			{ "RTP_Jobs", "RTP-job" },
			{ "Do_you_want_to", "Vil du erstatte det eksisterende %0!s! job?" },
			{ "Are_you_sure_you_want", "Er du sikker på, du vil afslutte uden at gemme ændringer?" },
			{ "Save_As_", "Gem som..." },
			{ "Close" , "Luk" }, 
			{ "Booklet", "Hæfte" },
			{ "Thumbnails", "Miniaturer" },
			{ "Imposed_Sheets", "Udskudte ark" },
			{ "Merge_Jobs", "Sammenflet job" },
			{ "Select_Job", "Vælg job" },
			{ "Delete", "Slet" },
			{ "Close_Job", "Luk job" },
			{ "Loading_image_", "Indlæser billede..." },
			{ "Saving_job_0_s_", "Gemmer job %0!s! ..." },
			{ "Abort", "Afbryd" }, 
			{ "Save_job_as_", "Gem job som:"},
			{ "Invalid_file_name_", "Ugyldigt filnavn" }, 
			{ "Job_cannot_contain_", "Et jobnavn må ikke indeholde nogen af følgende tegn:" }, 
		    { "Sheet_size_", "Arkformat: " }, 
		    { "Trim_size_", "Afskæringsformat: "}, 
		    { "Margins_", "Margener: " }, 
		    { "Gutters_", "Indvendige margener: " }, 
		    { "Spine_trim_size_", "Rygafskæringsformat: "}, 
		    { "Step_Repeat", "Step&Repeat "},
		    { "Saddle_Stitch", "Midterhæftning "}, 
		    { "Perfect_Bound", "Klæbebundet indbinding "}, 
		    { "Cut_Stack", "Cut&Stack "}, 
		    { "Sheet_Info", "Arkoplysninger"}, 
		    { "Sheet_Info", "Arkoplysninger"}, 
		    { "Booklet_", "Hæfte "}, 
		    { "Page_", "Side "}, 
		    { "Sheet_", "Ark "},
		    { "first_page", "første side"},
		    { "next_page", "næste side"}, 
		    { "previous_page", "foregående side"},  
		    { "last_page", "sidste side"}, 
		    { "Job_Preview_Editor_Title", "Jobprøvevisning og -editor - "},
		    { "Job_Preview_Title", "Jobprøvevisning - "},
		    { "Before_view", "Før visning" }, 
		    { "Before", "Før" }, 
		    { "After_view", "Efter visning" }, 
		    { "After", "Efter" }, 
		    { "Before_After_view", "Før/efter visning" }, 
		    { "No_Imposition_is_selected", "Der blev ingen sideorganisering valgt" }, 
		    { "Loading_image", "Indlæser billede..." },
		    { "Saving_job", "Gemmer job %1% ..." },
		    { "Merge", "Sammenflet" },
		    { "Merge_all", "Sammenflet alle" },
		    { "Merge_job", "Sammenflet job..." },
		    { "Remove", "Fjern" },
		    { "Confirmation", "Bekræftelse" },
		    { "retrieving_preview_failed", "Hentningen af visningsdata mislykkedes." }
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
		// Returns the one static array itself rather than a copy, so any change made through the
		// returned reference would be seen by every later caller.
		return contents;
	}
}
