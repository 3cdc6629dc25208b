/*
 * Gives British English texts for the dialog, calendar, file-chooser, date-selection and
 * list-editing keys of GuiUtilsRes; every text matches the default table's text for the same key.
 * Unlike its sibling tables, this class extends the standard ListResourceBundle directly, which
 * reads getContents on first lookup and indexes the rows by key.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import java.util.ListResourceBundle;

/**
 * When loaded through ResourceBundle.getBundle, a key not in this table, such as "Password", is
 * looked up in the parent bundles, and getString throws MissingResourceException if no bundle in
 * the chain has it.
 */
public class GuiUtilsRes_en_GB extends ListResourceBundle
{
    /**
     * ListResourceBundle throws NullPointerException while indexing if any key or text in these
     * rows is null, and the String[][] type rejects non-String values with ArrayStoreException.
     */
    static final Object[][] contents =

            new String[][] {
                {   "OK",                   "OK"   },
                {   "No",                   "No"   },
                {   "Yes",                  "Yes"   },
                {   "Cancel",               "Cancel"   },
                {   "Continue",             "Continue"   },
                {   "Abort",                "Abort"   },
                {   "Message",              "Message"   },
                {   "Select_an_Option",     "Select an Option"   },
                {   "Input",                "Input"   },
                {   "january",              "January"   },
                {   "february",             "February"   },
                {   "march",                "March"   },
                {   "april",                "April"   },
                {   "may",                  "May"   },
                {   "june",                 "June"   },
                {   "july",                 "July"   },
                {   "august",               "August"   },
                {   "september",            "September"   },
                {   "october",              "October"   },
                {   "november",             "November"   },
                {   "december",             "December"   },
                {   "sunday",               "Sun"   },
                {   "monday",               "Mon"   },
                {   "tuesday",              "Tue"   },
                {   "wednesday",            "Wed"   },
                {   "thursday",             "Thu"   },
                {   "friday",               "Fri"   },
                {   "saturday",             "Sat"   },

                {   "Name",         "Name"      },
                {   "Date",         "Date"      },
                {   "Size",         "Size"      },
                {   "Type",         "Type"      },
                {   "Details",      "Details"   },
                {   "Thumbnails",   "Thumbnails"   },

                {   "Files_of_type","Files of type:"},
                {   "Look_in",      "Look in:"      },
                {   "Open",         "Open"          },
                {   "Close",        "Close"         },
                {   "Choose",       "Choose"        },
                {   "Save",         "Save"          },
                {   "File_Name",    "File name:"    },
                {   "New",          "New"           },
                {   "Failed_To_Create_Folder", "Failed To Create Folder"},
                {   "Error", "Error"},
                {   "Enter_new_folder_name", "Enter new folder name"},
                {   "Create_New_Folder", "Create New Folder"},
                {   "Archive_job", "Archive job"},
                {   "PDF2Go", "PDF2GO"},
                {   "Insite", "Insite"},
                {   "Browse", "Browse"},

                {   "select_date",  "Select Date" },

                {   "Add", "Add"    },
                {   "Delete", "Delete"},
                {   "Move", "Move"  },
                {   "left", "left"  },
                {   "right", "right"}
                
            };

    /**
     * Returns the static array itself; ListResourceBundle copies the rows into its own lookup map
     * once, so later edits to this array need not show in that bundle's lookups.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
