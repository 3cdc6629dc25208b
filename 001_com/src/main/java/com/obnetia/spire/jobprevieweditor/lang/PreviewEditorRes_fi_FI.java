package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources for the Finnish language
 * 
 * 
 */
public class PreviewEditorRes_fi_FI extends SpireResourceBundle
{

	// The keys for the resource strings below must be based on English.
	// No special characters are allowed such as periods, commas, exclamations,
	// parenthesis, etc. Spaces should be replaced with underscores.
	static final private Object[][] contents = new String[][]
	{
			{ "Cyan", "Syaani" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Keltainen" },
			{ "Black", "Musta" },
			{ "Refresh", "Päivitä" },
			{ "Actual_size", "Todellinen koko" },
			{ "Fit_to_page", "Sovita näyttöön" },
			{ "Zoom_in", "Lähennä" },
			{ "Zoom_out", "Loitonna" },
			{ "Hand", "Panoroi" },
			{ "Pipette", "Värikylläisyys" },
			{ "Rotate", "Kierrä näkymää" },
			{ "Cmyk", "Näytä/piilota värierottelu" }, 
			{ "M1", "M" },
			{ "Cancel", "Peruuta" },
			{ "OK", "OK" },
			{ "Name", "Nimi" },
			{ "Pages", "Sivumäärä" },
			{ "Size", "Koko" },
			{ "RTP_Jobs", "RTP-työt" },
			{ "Do_you_want_to", "Haluatko korvata aiemman työn %0!s!?" },
			{ "Are_you_sure_you_want", "Haluatko varmasti poistua tallentamatta muutoksia?" },
			{ "Save_As_", "Tallenna nimellä..." },
			{ "Close", "Sulje" },
			{ "Booklet", "Vihko" },
			{ "Thumbnails", "Pikkukuvat" },
			{ "Imposed_Sheets", "Asemointiarkit" },
			{ "Merge_Jobs", "Yhdistä työt" },
			{ "Select_Job", "Valitse työ" },
			{ "Delete", "Poista" },
			{ "Close_Job", "Sulje työ" },
			{ "Loading_image_", "Ladataan kuvaa ..." },
			{ "Saving_job_0_s_", "Tallennetaan työtä %0!s!..." },
			{ "Abort", "Keskeytä" },
			{ "Save_job_as_", "Tallenna nimellä:"},
			{ "Invalid_file_name_", "Virheellinen tiedostonimi" }, 
			{ "Job_cannot_contain_", "Tiedostonimi ei voi sisältää seuraavia merkkejä:" }, 
		    { "Sheet_size_", "Arkin koko: " }, 
		    { "Trim_size_", "Täsmäyskoko: "}, 
		    { "Margins_", "Marginaalit: " }, 
		    { "Gutters_", "Palstavälit: " }, 
		    { "Spine_trim_size_", "Selän täsmäys: "}, 
		    { "Step_Repeat", "Vaihe ja toisto "},
		    { "Saddle_Stitch", "Satulasidonta "}, 
		    { "Perfect_Bound", "Liimasidonta "}, 
		    { "Cut_Stack", "Leikkaus ja pinoaminen "}, 
		    { "Sheet_Info", "Arkin tiedot"}, 
		    { "Sheet_Info", "Arkin tiedot"}, 
		    { "Booklet_", "Vihko "}, 
		    { "Page_", "Sivu "}, 
		    { "Sheet_", "Arkki "},
		    { "first_page", "ensimmäinen sivu" }, 
		    { "next_page", "seuraava sivu"}, 
		    { "previous_page", "edellinen sivu"},  
		    { "last_page", "viimeinen sivu"}, 
		    { "Job_Preview_Editor_Title", "Työn esikatselu ja muokkausohjelma - " }, 
		    { "Job_Preview_Title", "Työn esikatselu - " }, 
		    { "Before_view", "Ennen muutoksia" }, 
		    { "Before", "Ennen" }, 
		    { "After_view", "Muutosten jälkeen" }, 
		    { "After", "Jälkeen" }, 
		    { "Before_After_view", "Ennen muutoksia / Muutosten jälkeen" }, 
		    { "No_Imposition_is_selected", "Asemointia ei ole valittu" }, 
		    { "Loading_image", "Ladataan kuvaa..." },
		    { "Saving_job", "Tallennetaan työtä %1%..." },
		    { "Merge", "Yhdistä" },
		    { "Merge_all", "Yhdistä kaikki" },
		    { "Merge_job", "Yhdistä työ..." },
		    { "Remove", "Poista" },
		    { "Confirmation", "Varmistus" },
		    { "retrieving_preview_failed", "Esikatselutietojen haku epäonnistui." }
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
		// Returns the shared static array directly. In this Finnish table, keys match the base
		// bundle and placeholders such as %0!s! and %1% are kept unchanged in the translated text.
		return contents;
	}
}
