/*
 * Gives Danish texts for the dialog, calendar, file-chooser and date-selection keys used by
 * GuiUtilsRes, one key/value row each in a single static array returned by getContents. Key names
 * are copied unchanged from the default table, and only the right-hand texts are translated. A few
 * texts stay as in English, for example "OK", "Input", "Type", "PDF2GO" and "Insite".
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class GuiUtilsRes_da_DK extends SpireResourceBundle
{
    /**
     * Weekday keys give three-letter Danish forms, so "saturday" yields "Lør", and month keys give
     * full names such as "Marts" for "march". Captions like "Filtype:" and "Søg i:" carry their
     * own trailing colon. The array is a String[][] behind an Object[][] field, so writing a
     * non-String into a row throws ArrayStoreException.
     */
    static final Object[][] contents =

            new String[][] {
                {   "OK",                   "OK"   },
                {   "No",                   "Nej"  },
                {   "Yes",                  "Ja"  },
                {   "Cancel",               "Annuller"   },
                {   "Continue",             "Fortsæt"   },
                {   "Abort",                "Afbryd"   },
                {   "Message",              "Meddelelse"  },
                {   "Select_an_Option",     "Vælg en indstilling"  },
                {   "Input",                "Input"   },
                {   "january",              "Januar"  },
                {   "february",             "Februar"  },
                {   "march",                "Marts"   },
                {   "april",                "April"  },
                {   "may",                  "Maj"  },
                {   "june",                 "Juni"  },
                {   "july",                 "Juli"  },
                {   "august",               "August"  },
                {   "september",            "September"  },
                {   "october",              "Oktober"  },
                {   "november",             "November"  },
                {   "december",             "December"   },
                {   "sunday",               "Søn"  },
                {   "monday",               "Man"  },
                {   "tuesday",              "Tir"  },
                {   "wednesday",            "Ons"  },
                {   "thursday",             "Tor"  },
                {   "friday",               "Fre"  },
                {   "saturday",             "Lør"   },

                {   "Name",         "Navn"      },
                {   "Date",         "Dato"      },
                {   "Size",         "Størrelse" },
                {   "Type",         "Type"      },
                {   "Details",      "Detaljer"  },
                {   "Thumbnails",   "Miniaturer"},

                {   "Files_of_type","Filtype:"           },
                {   "Look_in",      "Søg i:"            },
                {   "Open",         "Åbn"              },
                {   "Close",        "Luk"             },
                {   "Choose",       "Vælg"            },
                {   "Save",         "Gem"             },
                {   "File_Name",    "Filnavn:"         },
                {   "New",          "Ny"              },
                {   "Failed_To_Create_Folder", "Oprettelse af mappe mislykkedes"},
                {   "Error", "Fejl"},
                {   "Enter_new_folder_name", "Indtast nyt mappenavn"},
                {   "Create_New_Folder", "Opret ny mappe"},
                {   "Archive_job", "Arkivjob"},
                {   "PDF2Go", "PDF2GO"},
                {   "Insite", "Insite"},
                {   "Browse", "Gennemse"},

                {   "Files_of_type","Filtype:"            },
                {   "Look_in",      "Søg i:"             },
                {   "Open",         "Åbn"               },
                {   "Close",        "Luk"              },
                {   "Choose",       "Vælg"             },
                {   "Save",         "Gem"              },
                {   "File_Name",    "Filnavn:"          },
                {   "New",          "Ny"               },
                {   "Failed_To_Create_Folder", "Oprettelse af mappe mislykkedes"},
                {   "Error", "Fejl"},
                {   "Enter_new_folder_name", "Indtast nyt mappenavn"},
                {   "Create_New_Folder", "Opret ny mappe"},
                {   "Archive_job", "Arkivjob"},
                {   "PDF2Go", "PDF2GO"},
                {   "Insite", "Insite"},
                {   "Browse", "Gennemse"},

                {   "select_date",  "Vælg dato" },
            };

    /**
     * Returns the shared static table, not a copy; a caller's edits to it persist for every later
     * call.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
