/*
 * Supplies the default text for the imposition preview screens as a fixed table of key/value
 * string pairs. Each locale-suffixed class in this package carries the same nineteen keys with
 * translated values.
 */
package com.obnetia.spire.impostionpreview.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class ImpositionPreviewRes extends SpireResourceBundle
{

	/**
	 * Created as String[][], so storing a non-String value through the Object[][] type throws
	 * ArrayStoreException.
	 */
	static final Object[][] contents = new String[][]
	{
	        { "Imposition_Conflict", "Imposition Conflict" },
	        { "Close", "Close" },
	        { "Job", "Job: " },
	        {"Thumbnail_view","Thumbnail view"},
		{"Foreground","Foreground"},
		{"Background","Background"},	
		{"Zoom_in","Zoom in"},
		{"Zoom_out","Zoom out"},
		{"Layout_view","Layout view"},
		{"Sheet_Number_Dialog","Please insert sheet number"},
		{"Sheet_Number_Title","Sheet Number"},
		{"page_num_unknown","Unknown number of pages"},
		{"Preview_schematic_Layout","Preview schematic layout"},
		{"Preview_layout_with","Preview layout with"},
		{"pages","Pages"},
		{"pages_message","Pages"},
		{"_title_preview","Preview"},
		{"_open","Open"},
		{"_cancel","Cancel"}
	};

	public Object[][] getContents()
	{
		return contents;
	}
}
