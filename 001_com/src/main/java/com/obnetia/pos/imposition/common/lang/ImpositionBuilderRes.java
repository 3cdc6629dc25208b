/*
 * Supplies the English text for the imposition template builder as a table of key and value pairs
 * that the SpireResourceBundle base class reads through getContents. Keys cover dialog labels,
 * button captions, orientations, binding and layout method names, and file dialog titles. Numbered
 * keys are status and error codes whose values carry the message text. Values containing {0} hold
 * a single placeholder that a caller must substitute before showing the text.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Adds no state of its own, so every lookup answered here comes from the static contents table.
 * Adding a string means adding a key and value pair there. The key must match exactly what the
 * calling code asks for, including leading underscores and trailing colons such as _rows: or
 * _columns:.
 */
public class ImpositionBuilderRes extends SpireResourceBundle
{
    /**
     * Returns an array of default resources. Each element of the array is an
     * array of Strings where content[x][0] is the key and content[x][1] is the
     * value.
     */
	@Override
    public Object[][] getContents() {
        // Returns the static table itself rather than a copy, so every instance shares one array,
        // and a caller that changed an entry would change it for all later lookups. Rows are
        // handed over in the order written, with no filtering or sorting here.
        return contents;
    }

    static final Object[][] contents = new String[][]
    {
        { "_apply_changes_to_front_and_back", "Apply changes to front and back" },
        { "_back", "Back" },
        { "_binding:", "Binding:" },
        { "_bindings", "Bindings" },
        { "_bleed_size:", "Bleed Size:" },
        { "_bottom:", "Bottom:" },
        { "_browse...", "Browse..." },
        { "_cancel", "Cancel" },
        { "_close", "Close" },
        { "_columns:", "Columns:" },
        { "_crop_marks:", "Crop Marks" },
        { "_delete", "Delete" },
        { "_duplex", "Duplex" },
        { "_duplicate", "Duplicate" },
        { "_export", "Export" },
        { "_fold_marks", "Fold Marks" },
        { "_front", "Front" },
        { "_gutter", "Gutter" },
        { "_h:", "H:" },
        { "_horizontal:", "Horizontal:" },
        { "_import", "Import" },
        { "_imposition_template_builder", "Imposition Template Builder" },
        { "_landscape", "Landscape" },
        { "_layout", "Layout" },
        { "_left:", "Left:" },
        { "_left_edge", "Left edge" },
        { "_margins", "Margins" },
        { "_method:", "Method:" },
        { "_nested_saddle", "Nested Saddle" },
        { "_new", "New" },
        { "_orientation:", "Orientation:" },
        { "_trim_orientation:", "Trim Orientation:" },
        { "_orientation", "Orientation" },
        { "for_display_only", "for display only:" },
        { ":", "" },
        { "_perfect_bound", "Perfect Bound" },
        { "_portrait", "Portrait" },
        { "_rename", "Rename" },
        { "_right:", "Right:" },
        { "_right_bottom", "Right Bottom" },
        { "_right_edge", "Right Edge" },
        { "_rotate", "Rotate 180" },
        { "_rotate_down", "Rotate Down" },
        { "_rows:", "Rows:" },
        { "_saddle_stitch", "Saddle Stitch" },
        { "_save", "Save" },
        { "_sheet_size:", "Sheet Size:" },
        { "_simplex", "Simplex" },
        { "_simulate...", "Simulate..." },
        { "_simulate_imposition", "Simulate Imposition" },
        { "_simulate_job:", "Simulate Job:" },
        { "_spacing", "Spacing" },
        { "_step_&_continue", "Step & Continue" },
        { "_step_&_repeat", "Step & Repeat" },
        { "_top:", "Top:" },
        { "_top_edge", "Top_edge" },
        { "_trim_size:", "Trim Size:" },
        { "_type:", "Type:" },
        { "_vertical:", "Vertical:" },
        { "_view_simulated_job", "View Simulated Job" },
        { "_w:", "W:" },
        { "_x", "x" },
        { "_page_number_", "Page Number {0}" },
        { "Sheet", "Sheet" },
        { "Requested_Print", "Requested Print" },
        { "Height", "Height ({0})" },
        { "Width", "Width ({0})" },
        { "_template_not_valid", "The template {0} is not valid" },
        { "_save_operation_failed", "Save Operation failed" },
        { "_fail_to_load_File", "Fail to Load File {0}" },
        { "UP", "Top" },
        { "DOWN", "Bottom" },
        { "RIGHT", "Right" },
        { "LEFT", "Left" },
        { "_discards_changes", "The template {0} has been modified, do you want to save last updates?" },
        { "step_and_repeat", "Step and Repeat" },
        { "step_and_continue", "Step and Continue" },
        { "saddle_stitch", "Saddle Stitch" },
        { "perfect_bound", "Perfect Bound" },
        { "z_sorting", "Z Sorting" },
        { "_templates_files_filter", "Template Files (xml)" },
        { "_import_template", "Import Template" },
        { "_export_template", "Export Template" },
        { "_template_exists", "Save Failed. Template {0} already exist" },
        { "6000", "Template Name {0} is invalid." },
        { "1200", "" },
        { "1201", "" },
        { "1202", "" },
        { "1203", "Template {0} already exists" },
        { "1204", "Template {0} not found" },
        { "1205", "Template {0} name is invalid" },
        { "1206", "Template {0} file corrupted" },
        { "1220", "Unknown Error" },
        { "_allow_overide", "The file {0} already exists. \n Do you want to replace existing file ?" },
	{ "Imposition_Conflict", "Imposition Conflict"},	
	{ "Close", "Close"},
	{ "Job", "Job: "},
	{ "Thumbnail_view", "Thumbnail view"},
	{ "Foreground", "Front"},
	{ "Background", "Back"},
	{"_both", "Both"},
	{ "Zoom_in", "Zoom in"},
	{ "Zoom_out", "Zoom out"},
	{ "Layout_view", "Layout view"},
	{ "Sheet_Number_Dialog", "Please insert sheet number"},
	{ "Sheet_Number_Title", "Sheet Number" },
	{ "page_num_unknown", "Unknown number of pages"},
    { "Preview_schematic_Layout", "Preview schematic layout"},
    { "Preview_layout_with", "Preview layout with"},
    { "pages", "Pages"},
    { "pages_message", "Pages"},
	{ "_title_preview", "Preview"},
	{ "_open", "Open"},
	{ "_cancel", "Cancel"},
	{ "mm", "mm"},
	{ "inch", "inch"},
	{ "renumber", "Re Number"},
	
	{ "_rotate_90", " Rotate 90"},
	
	// Warning messages
	{ "0","OK"},
	{ "1","Error"},
	{ "2","Error: Layout does not fit is paper size"},
	{ "3","Error: missing parameter"},
	{ "50","Error: No best fit - used 1X1"},
        { "100", "The template {0} is not valid and can not be saved.\n Template structure invalid" },
        { "101", "The template {0} is not valid and can not be saved." },
        { "102", "The template {0} is not valid and can not be saved.\n Template fold does not match its binding" },
        { "103", "The template {0} is not valid and can not be saved.\n Pagination is not valid in step and repeat" },
        { "6001", "The template {0} is not valid and can not be saved" },
        { "6002", "The value of rows or columns is illegal, change rows or columns value to one of the following: "
                + " 2, 4, or 8." },
	{ "_verify_delete", "Are you sure you want to delete template {0} ?" },
	{ "file_chooser_save", "Save"},
	{ "file_chooser_select", "Select"},
	{ "_new_template", "New Template"},
	{ "_copy", "_Copy"},
	{ "move_first", "First"},
	{ "move_last", "Last"},
	{ "move_next", "Next"},
	{ "move_previous", "Previous"},
	{ "_page number", "Page Number:"},
	{ "_job_browse_title", "Storage"},
	{ "column_title", "Title"},
	{ "column_pages", "Pages"},
	{ "column_file_size", "File Size"},
	{ "select", "Select"},
	{ "_lef", "LEF"},
	{ "_sef", "SEF"},
	{ "<select>", "<Select>"},
	{ "_rotate_90", "Rotate 90"},
	{ "_paper_stock", "Paper Stock"},
	{ "_set_per_sheet:", "Set\u2019s per sheet:"},	

    };
}
