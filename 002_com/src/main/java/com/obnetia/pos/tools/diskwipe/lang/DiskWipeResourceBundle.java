/*
 * Supplies the default text of the disk wipe GUI as key/value pairs. AbstractDiskWipe looks them
 * up by this class's name through the standard ResourceBundle lookup, and a bundle for a specific
 * locale can override any key.
 */
package com.obnetia.pos.tools.diskwipe.lang;

import java.util.ListResourceBundle;

/**
 * DiskWipeResourceBundle class contains default values of all strings used in
 * Disk Wiping GUI.
 *
 */

public class DiskWipeResourceBundle extends ListResourceBundle {

    /**
     * Each row is a key followed by its text, and each key must match a getString call exactly.
     * Several values begin with newline characters, which are part of the displayed text.
     */
    private final static Object[][] contents = new String[][] {

        {"Disk_Wipe_will_be",       "Disk Wipe will be irreversible remove data from unused disk " +
                                    "space.\n\nThis action guarantees that deleted files are " +
                                    "permanently irretrievable."},
         {"The_progress_may_take", "\n\nThe progress may take about 20 minutes."},
         {"To_successfully_and",   "\n\nTo successfully and permanently delete the files, do not perform" +
                                    "\nany operation during the process."},
         {"Disk_Wiping_was",       "Disk Wiping was completed successfully."},
         {"Disk_Wiping_",          "Disk Wiping\u2026"},
         {"Disk_Wiping_was1",      "Disk Wiping was aborted"},
         {"Wiping_was_aborted",    "Wiping was aborted"},
         {"Disk_wipe_operation",   "Disk wipe operation has been failed"},
         {"Start_Wiping",          "Start Wiping"},
         {"Abort",                 "Abort"},
         {"Exit",                  "Exit"},
         {"Disk_Wipe_Title",       "Color Server Disk Wipe"}
         };

    @Override
    public Object[][] getContents() {
        // Returns the shared table itself, not a copy; ListResourceBundle reads it to build its
        // own key lookup.
        return contents;
    }
}
