package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources for application default locale settings
 * 
 * 
 */
public class PreviewEditorRes extends SpireResourceBundle
{

	// The keys for the resource strings below must be based on English.
	// No special characters are allowed such as periods, commas, exclamations,
	// parenthesis, etc. Spaces should be replaced with underscores.
	static final private Object[][] contents = new String[][]
	{
			{ "Cyan", "Cyan" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Yellow" },
			{ "Black", "Black" },
			{ "Refresh", "Refresh" },
			{ "Actual_size", "One to One Zoom" },
			{ "Fit_to_page", "Fit to Screen" },
			{ "Zoom_in", "Zoom In" },
			{ "Zoom_out", "Zoom Out" },
			{ "Hand", "Pan" },
			{ "Pipette", "Color Density" },
			{ "Rotate", "Rotate View" },
			{ "Cmyk", "Show/Hide Separation" }, 
			{ "M1", "M" },
			{ "Cancel", "Cancel" },
			{ "OK", "OK" },
			{ "Name", "Name" },
			{ "Pages", "Pages" },
			{ "Size", "Size" },
			{ "RTP_Jobs", "RTP Jobs" },
			{ "Do_you_want_to", "Do you want to replace existing %0!s! job?" },
			{ "Are_you_sure_you_want", "Are you sure you want to exit without saving changes?" },
			{ "Save_As_", "Save As ..." },
			{ "Close" , "Close" },
			{ "Booklet", "Booklet" },
			{ "Thumbnails", "Thumbnails" },
			{ "Imposed_Sheets", "Imposed Sheets" },
			{ "Merge_Jobs", "Merge Jobs" },
			{ "Select_Job", "Select Job" },
			{ "Delete", "Delete" },
			{ "Close_Job", "Close Job" },
			{ "Loading_image_", "Loading image ..." },
			{ "Saving_job_0_s_", "Saving job %0!s! ..." },
			{ "Abort", "Abort" }, 
			{ "Save_job_as_", "Save job as:"},
			{ "Invalid_file_name_", "Invalid file name" }, 
			{ "Job_cannot_contain_","A job name cannot contain any of the following characters:" }, 
		    { "Sheet_size_", "Sheet size: " }, 
		    { "Trim_size_", "Trim size: "}, 
		    { "Margins_", "Margins: " }, 
		    { "Gutters_", "Gutters: " }, 
		    { "Spine_trim_size_", "Spine trim size: "}, 
		    { "Step_Repeat", "Step & Repeat "},
		    { "Saddle_Stitch", "Saddle Stitch "}, 
		    { "Perfect_Bound", "Perfect Bound "}, 
		    { "Cut_Stack", "Cut&Stack "}, 
		    { "Step_Continue", "Step & Continue"}, 
		    { "Sheet_Info", "Sheet Info"}, 
		    { "Sheet_Info", "Sheet Info"}, 
		    { "Booklet_", "Booklet "}, 
		    { "Page_", "Page "}, 
		    { "Sheet_", "Sheet "}, 
		    { "first_page", "first page" }, 
		    { "next_page", "next page"}, 
		    { "previous_page", "previous page"},  
		    { "last_page", "last page"}, 
		    { "Job_Preview_Editor_Title", "Job Preview & Editor - " },
		    { "Job_Preview_Title", "Job Preview - " },
		    { "Before_view", "Before view" }, 
		    { "Before", "Before" }, 
		    { "After_view", "After view" }, 
		    { "After", "After" }, 
		    { "Before_After_view", "Before/After view" }, 
		    { "No_Imposition_is_selected", "No Imposition is selected" }, 
		    { "Loading_image", "Loading image ..." },
		    { "Saving_job", "Saving job %1% ..." },
		    { "Merge", "Merge" },
		    { "Merge_all", "Merge All" },
		    { "Merge_job", "Merge Job..." },
		    { "Remove", "Remove" },
		    { "Confirmation", "Confirmation" },
		    { "retrieving_preview_failed", "Retrieving preview data failed." },
		    { "Save", "Save" }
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
		// Returns the single static array itself, not a copy, so any change a caller makes to it
		// affects every later lookup through this bundle.
		return contents;
	}
}
