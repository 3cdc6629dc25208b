package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes_fi_FI extends SpireResourceBundle
{

	/**
	 * Some values end in characters that belong to the text: Job ends in a colon and a space,
	 * Sheet_Number_Title ends in a space and Preview_layout_with ends in a colon.
	 */
	static final Object[][] contents = new String[][]
	{
	        { "Imposition_Conflict", "Asemoinnin ristiriita" },
	        { "Close", "Sulje" },
	        { "Job", "Ty\u00f6: " },
	        { "Thumbnail_view", "Pikkukuvan\u00e4kym\u00e4" },
	        { "Foreground", "Edusta" },
	        { "Background", "Tausta" },
	        { "Zoom_in", "L\u00e4henn\u00e4" },
	        { "Zoom_out", "Loitonna" },
	        { "Layout_view", "Asettelun\u00e4kym\u00e4" },
	        { "Sheet_Number_Dialog", "Lis\u00e4\u00e4 arkin numero" },
	        { "Sheet_Number_Title", "Arkin numero " },
	        { "page_num_unknown", "Tuntematon sivum\u00e4\u00e4r\u00e4" },
	        { "Preview_schematic_Layout", "Esikatsele kaavamainen asettelu" },
	        { "Preview_layout_with", "Esikatsele asettelu:" },
	        { "pages", "Sivut" },
	        { "pages_message", "Sivut" },
	        { "_title_preview", "Esikatselu" },
	          { "_open", "Avaa" },
	          { "_cancel", "Peruuta" }
	    
	};

	/**
	 * Returns the shared static table; its rows are not copied.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
