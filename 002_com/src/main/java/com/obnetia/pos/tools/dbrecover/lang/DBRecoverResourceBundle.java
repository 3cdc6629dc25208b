/*
 * Supplies a fixed key-to-text table through getContents, the one method a ListResourceBundle must
 * implement, so a lookup such as getString("RECOVER") finds its text here whenever no locale
 * bundle overrides that key.
 */
package com.obnetia.pos.tools.dbrecover.lang;

import java.util.ListResourceBundle;

/**
 * English strings of the database recovery tool (the base bundle that the locale bundles
 * _pt_PT, _ru_RU, _sv_SE and _tr translate; AbstractDBRecover reads it).
 */
public class DBRecoverResourceBundle extends ListResourceBundle {

    /**
     * Each row is {key, value}. ListResourceBundle loads the rows into its lookup map once, so a
     * repeated key keeps the later row's text, and a null key or value throws NullPointerException
     * at load. The values that begin with \n\n carry their own blank lines, so when one is
     * appended to another string it starts a new paragraph.
     */
    private static final Object[][] contents = new String[][] {
        {"DATABASE_RECOVERY", "Database Recovery"},
        {"RECOVER", "Recover"},
        {"CANCEL", "Cancel"},
        {"START", "Start"},
        {"OK", "OK"},
        {"Recover_Text", "The Color Server found some internal errors in the jobs database. \nYou can try to recover the database, but the jobs will be moved to the Storage folder and some jobs may change their status."},
        {"Recover_SUCCESSFULLY", "jobs were recovered successfully. You can start the workspace."},
        {"Recover_UNSUCCESSFULLY", "The database recovery was not successful. It is recommended to format the Image Disk immediately."},
        {"Disk_Wipe_will_be", "Disk Wipe will irreversibly remove data from unused disk space.\nThis action guarantees that deleted files are permanently irretrievable."},
        {"The_progress_may_take", "\n\nThe progress may take about 20 minutes."},
        {"To_successfully_and", "\n\nTo successfully and permanently delete the files, do not perform\nany operation during the process."},
        {"Disk_Wiping_was", "Disk Wiping was completed successfully."},
        {"Disk_Wiping_", "Disk Wiping..."},
        {"Disk_Wiping_was1", "Disk Wiping was aborted"},
        {"Wiping_was_aborted", "Wiping was aborted"},
        {"Disk_wipe_operation", "Disk wipe operation has failed"}
    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy.
        return contents;
    }
}
