/*
 * Supplies the default English texts stored under fixed keys: dialog buttons and titles, month and
 * weekday names, file-chooser captions and messages, list-editing verbs, a date-selection title,
 * and texts for a four-digit password prompt and for connecting to a network folder. The whole
 * table is one static array built when the class is initialized and returned unchanged by
 * getContents. The locale-suffixed GuiUtilsRes classes repeat these key names with translated
 * texts, so renaming a key here leaves their rows under the old name.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class GuiUtilsRes extends SpireResourceBundle
{
    /**
     * Each inner array is one {key, text} row. Texts that end in a colon, such as "Look in:" or
     * "User name:", carry that colon themselves, and the distinct keys Password and password_ both
     * give "Password:". Month keys give full names while weekday keys give three-letter forms, so
     * "wednesday" yields "Wed". The value keeps its String[][] runtime type even though the field
     * is typed Object[][], so writing a non-String into a row throws ArrayStoreException.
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

                {   "Add",      "Add"   },
                {   "Delete",   "Delete"},
                {   "Move",     "Move"  },
                {   "left",     "left"  },
                {   "right",    "right" },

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
            
                {   "Password",             "Password:"},
                {   "Type4Digits",          "For password type 4 digits"},
                {   "IllegalPassword",      "The password is illegal"},
                {   "Secure_Printing",      "Secure Printing"},
                {   "network_error",        "Network error" },
                {   "authentication_error", "Authentication error" },
                {   "selected_path_is_not_legal", "Selected path is not legal folder name." },
                {   "no_network_provider", "No network provider accepted the given network path." },
                {   "illegal_user_name", "Illegal user name or/and password. Please, try again."},
                {   "selected_folder_not_exists", "Selected folder doesn't exist or can't be accessed." },
                {   "user_name_", "User name:"},
                {   "password_", "Password:"},
                {   "connect_to", "Connect to"},
                {   "connecting_to", "Connecting to"}
            };

    /**
     * Returns the static table itself rather than a copy, so a caller that changes a row alters
     * the texts seen by every later caller of this method.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
