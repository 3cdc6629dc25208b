/*
 * Dutch text for the nineteen preview keys, all written in plain ASCII.
 */
package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_nl_NL extends SpireResourceBundle
{

	/**
	 * The Preview_schematic_Layout row is split across two lines only for width and is still one
	 * key and one value; apostrophes inside values need no escaping in a Java string literal.
	 */
	static final Object[][] contents = new String[][]
	{
	        { "Imposition_Conflict", "Impositieconflict" },
	        { "Close", "Sluiten" },
	        { "Job", "Job: " },
	        { "Thumbnail_view", "Miniatuurweergave" },
	        { "Foreground", "Voorgrond" },
	        { "Background", "Achtergrond" },
	        { "Zoom_in", "Inzoomen" },
	        { "Zoom_out", "Uitzoomen" },
	        { "Layout_view", "Lay-outweergave" },
	        { "Sheet_Number_Dialog", "Voer sheetnummer in" },
	        { "Sheet_Number_Title", "Sheetnummer" },
	        { "page_num_unknown", "Onbekend aantal pagina's" },
	        { "Preview_schematic_Layout",
	                "Voorbeeld van schematische lay-out weergeven" },
	        { "Preview_layout_with", "Voorbeeld van lay-out met" },
	        { "pages", "Pagina's" },
	        { "pages_message", "Pagina's" },
	        { "_title_preview", "Voorbeeldweergave" },
	          { "_open", "Openen" },
	          { "_cancel", "Annuleren" }
	    };

	/**
	 * Returns the static table without copying it.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
