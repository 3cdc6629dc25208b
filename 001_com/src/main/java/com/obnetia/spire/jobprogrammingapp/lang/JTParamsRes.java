package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * English entries, the base of the JTParamsRes locale files (the job ticket dialog and report).
 * Every key here must match the key set used by the other locale files.
 */
public class JTParamsRes extends SpireResourceBundle {

    /**
     * The array is a String[][] typed as Object[][], so every entry must be a String or loading
     * the class fails with ArrayStoreException. Texts such as "Can't write to file " and " is
     * missing the following resources:" keep their edge blank because a name is joined onto them.
     */
    static final Object[][] contents
        = new String[][]{
        //String id,message
        {"Job_Ticket_Report", "Job Ticket Report"},//NOI18N
        {"Close", "Close"},//NOI18N
        {"Print_", "Print..."}, {"Export_", "Export..."}, {"Text_file_txt_", "Text file (*.txt)"},//NOI18N
        {"Can_t_write_to_file", "Can't write to file "},//NOI18N
        //-----------------------------Editor resources
        {"Job_Ticket_Editor_V", "Job Parameters"}, {"Submit", "Submit"}, {"Save", "Save"}, {"Cancel", "Cancel"},
        {"Print_Settings", "Print Settings"}, {"Paper_Stock", "Paper Stock"}, {"Print_Quality", "Print Quality"}, {"Color", "Color"}, {"Imposition", "Imposition"},
        {"Services", "Services"}, {"Finishing", "Finishing"},
        {"Exceptions", "Exceptions"},
        {"Parameters", "Parameters"}, {"Values", "Values"},
        {"Missing_Resources_Title", "Missing Resources"},
        {"Missing_Resources_Header", " is missing the following resources:"},
        {"Missing_Resources_Footer", "Wherever these resources are used, you must"
        + " select another resource. Press OK to start changing the resources."},
        {"ERROR_MERGE_JOB", "The changes you requested cannot be made to a "
        + "merged job and will not be saved."},
        {"this_job_was_programmed_with_license", "This job was programmed with licensed features. "
        + "Insert a valid license to program it again."},
        {"license_required", "License required: "},
        {"non_valid_job", "Non-valid job"},
        {"JobInUse", "The job is in use. Try again later."}

        };

    @Override
    public Object[][] getContents() {
    // Returns the shared array itself, so no caller may change its entries.
    return contents;
    }
}
