/*
 * Supplies the English text for the workspace utility dialogs and messages as key and display
 * string pairs. They are held in one static table that getContents hands to the
 * SpireResourceBundle base class. The locale classes beside it use the same keys with translated
 * text, so a key added or renamed here needs the same change in each of them. Leading and trailing
 * spaces inside values such as Directory are part of the text and must be kept when editing.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * English Internationalization Resource Bundle
 */
public class WorkspaceutilsRes extends SpireResourceBundle {
	/** Spire Workspace Util Strings in English language */
	static final Object[][] contents = new String[][] {
		{"Cabinet_file", "Cabinet file"},
		{"Cancel", "Cancel"},
		{"Archive", "Archive"},
		{"Name_", "Name:"},
		{"Error", "Error "},
		{"does_not_exist_", "  does not exist!  "},
		{"Directory", " Directory  "},
		{"Confirm_file_replace", "Confirm file replace "},
		{"_Would_you_like_to", ". Would you like to replace the existing file?"},
		{"The_folder_already", "The folder already contains a file named "},
		{"Exit", "Exit"},
		{"Spire_Message", "Spire Message"},
		{"The_print_engine_and", "The print engine and the Spire application version are mismatched. Uninstall the current application and install the Spire application ", "that matches your connected print engine. "},
		{"Job_file", "Job file"},
		{"Export", "Export"},
		{"Export_as_PDF2GO", " Export as PDF2GO"},
		{"OK", "OK"},
		{"All_Booklets", "All Booklets"},
		{"Booklet_Range_", "Booklet Range:"},
	    {"Print_Optimized", "Print Optimized"},    
	    {"Screen_Optimized", "Screen Optimized"},    
	    {"Retrieve", "Retrieve"},   
	    {"spire_Message_Content","" +
	    		" The print engine and the Spire application version are mismatched. Uninstall the current " +
	    		"application and install the Spire application that matches your connected print engine."},
	    {"spire_Message","Spire Message"},
	    {"Exit", "Exit"},
	    {"Open","Open"},
	    {"Close","Close"},
	    {"Archive_job","Archive job"},
	    {"PDF2Go","PDF2GO"},
	    {"Insite","Insite"},
	    {"Items_","Items"},
	    {"file","file"},
	    {"Cabinet_files","Cabinet files"}
	};
	
	@Override
	public Object[][] getContents() {
		// Hands back the same static array on every call, not a copy, so a row changed by any
		// caller is seen by every later lookup.
		return contents;
	}
}
