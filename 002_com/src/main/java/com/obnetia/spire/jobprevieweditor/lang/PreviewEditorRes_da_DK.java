/*
 * Supplies Danish display texts for the job preview editor as key and text pairs, looked up by the
 * English-like keys in the first column. getContents returns the single static table that holds
 * them.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PreviewEditorRes_da_DK extends SpireResourceBundle {

	/**
	 * Each row is {key, text}. The table is created as String[][], so storing a non-String through
	 * this Object[][] reference would throw ArrayStoreException. Placeholder tokens such as %0!s!
	 * and %1% must stay exactly as written inside the translated text. Trailing spaces, as in
	 * "Arkformat: " or "Side ", belong to the value and must not be trimmed. "Sheet_Info" is
	 * listed twice with identical text, so whichever entry a lookup takes gives the same string.
	 * Keys such as "Cyan", "Magenta", "OK" and "Step_Repeat" keep their English wording as the
	 * value.
	 */
	static final private Object[][] contents = new String[][] {
			{ "Cyan", "Cyan" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Gul" },
			{ "Black", "Sort" },
			{ "Refresh", "Opdater" },
            { "Actual_size", "En-til-en-zoom" },
            {"Fit_to_page", "Tilpas til skærm"},
            { "Zoom_in", "Zoom ind" },
            { "Zoom_out", "Zoom ud" },
            { "Hand", "Panorer" },
            { "Pipette", "Farvetæthed" },
            { "Rotate", "Roter visning" },
			{ "Cmyk", "Vis/skjul separation" },
            {"M1", "M"},
			{ "Cancel", "Annuller" },
            { "OK", "OK" },
            {"Name", "Navn"},
            {"Pages", "Sider"},
            {"Size", "Størrelse"},
            {"RTP_Jobs", "RTP-job"},
            {"Do_you_want_to", "Vil du erstatte det eksisterende %0!s! job?"},
            {"Are_you_sure_you_want", "Er du sikker på, du vil afslutte uden at gemme ændringer?"},
            {"Save_As_", "Gem som..."},
            {"Close", "Luk"},
            {	"Booklet", "Hæfte"},
            {	"Thumbnails", "Miniaturer"},
            {	"Imposed_Sheets", "Udskudte ark"},
            {	"Merge_Jobs", "Sammenflet job"},
            {	"Select_Job", "Vælg job"},
            {	"Delete", "Slet"},
            {	"Close_Job", "Luk job"},
            {	"Loading_image_", "Indlæser billede..."},
            {	"Saving_job_0_s_", "Gemmer job %0!s! ..."},
            {	"Abort", "Afbryd"},
            {	"Save_job_as_", "Gem job som:"},
            {	"Invalid_file_name_", "Ugyldigt filnavn"},
            {	"Job_cannot_contain_", "Et jobnavn må ikke indeholde nogen af følgende tegn:"},
            {	"Sheet_size_", "Arkformat: "},
            {	"Trim_size_", "Afskæringsformat: "},
            {	"Margins_", "Margener: "},
            {	"Gutters_", "Indvendige margener: "},
            {	"Spine_trim_size_", "Rygafskæringsformat: "},
            {	"Step_Repeat", "Step & Repeat "},
            {	"Saddle_Stitch", "Midterhæftning "},
            {	"Perfect_Bound", "Klæbebundet indbinding "},
            {	"Cut_Stack", "Cut&Stack "},
            {	"Sheet_Info", "Arkoplysninger"},
            { "Sheet_Info", "Arkoplysninger"},
            { "Booklet_", "Hæfte "},
            {"Page_", "Side "},
            {"Sheet_", "Ark " },
            {"first_page", "første side"},
            {"next_page", "næste side"},
            {"previous_page", "foregående side"},
            {"last_page", "sidste side"},
            { "Job_Preview_Editor_Title", "Jobprøvevisning og -editor - "},
            { "Job_Preview_Title", "Jobprøvevisning - "},
            { "Before_view", "Før visning"},
            { "Before", "Før" },
            { "After_view", "Efter visning" },
            { "After", "Efter" },
            { "Before_After_view", "Før/efter visning" },
            { "No_Imposition_is_selected", "Der blev ingen sideorganisering valgt"},
            {"Loading_image", "Indlæser billede..."},
            {"Saving_job", "Gemmer job %1% ..."},
            {"Merge", "Sammenflet"},
            {"Merge_all", "Sammenflet alle"},
            {"Merge_job", "Sammenflet job..."},
            {"Remove", "Fjern"},
            {"Confirmation", "Bekræftelse"},
	    {"retrieving_preview_failed","Hentningen af visningsdata mislykkedes."},
	};

	/**
	 * Returns the same array object on every call rather than a copy, so any change made through
	 * it would be seen by every later caller. The rows are shared in the same way.
	 */
	public Object[][] getContents() {
		return contents;
	}
}
