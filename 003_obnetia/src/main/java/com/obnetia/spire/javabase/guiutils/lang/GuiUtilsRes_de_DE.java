/*
 * Gives German texts for the dialog, calendar, file-chooser and date-selection keys of
 * GuiUtilsRes, held in one static array of key/value rows that getContents returns. Keys are the
 * default table's names, unchanged, and only the texts are translated; "OK", "Name", "Details",
 * "PDF2GO" and "Insite" stay the same as in English.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class GuiUtilsRes_de_DE extends SpireResourceBundle
{
    /**
     * Weekday keys give two-letter forms, so "sunday" yields "So", where the default table uses
     * three letters. The keys Cancel and Abort both give the same text, "Abbrechen". Captions like
     * "Dateiname:" carry their own colon. Being a String[][], the table throws ArrayStoreException
     * if a non-String is stored in a row.
     */
    static final Object[][] contents =

            new String[][] {
                {   "OK",                   "OK"   },
                {   "No",                   "Nein"  },
                {   "Yes",                  "Ja"  },
                {   "Cancel",               "Abbrechen"   },
                {   "Continue",             "Fortsetzen"   },
                {   "Abort",                "Abbrechen"   },
                {   "Message",              "Meldung"  },
                {   "Select_an_Option",     "Option auswählen"  },
                {   "Input",                "Eingabe"   },
                {   "january",              "Januar"  },
                {   "february",             "Februar"  },
                {   "march",                "März"   },
                {   "april",                "April"  },
                {   "may",                  "Mai"  },
                {   "june",                 "Juni"  },
                {   "july",                 "Juli"  },
                {   "august",               "August"  },
                {   "september",            "September"  },
                {   "october",              "Oktober"  },
                {   "november",             "November"  },
                {   "december",             "Dezember"   },
                {   "sunday",               "So"  },
                {   "monday",               "Mo"  },
                {   "tuesday",              "Di"  },
                {   "wednesday",            "Mi"  },
                {   "thursday",             "Do"  },
                {   "friday",               "Fr"  },
                {   "saturday",             "Sa"   },

                {   "Name",         "Name"      },
                {   "Date",         "Datum"      },
                {   "Size",         "Größe" },
                {   "Type",         "Typ"      },
                {   "Details",      "Details"  },
                {   "Thumbnails",   "Miniaturansichten"},

                {   "Files_of_type","Dateien vom Typ:"  },
                {   "Look_in",      "Nachschauen in:"      },
                {   "Open",         "Öffnen"             },
                {   "Close",        "Schließen"            },
                {   "Choose",       "Wählen"           },
                {   "Save",         "Speichern"             },
                {   "File_Name",    "Dateiname:"         },
                {   "New",          "Neu"              },
                {   "Failed_To_Create_Folder", "Ordner konnte nicht erstellt werden"},
                {   "Error", "Fehler"},
                {   "Enter_new_folder_name", "Neuen Ordnernamen eingeben"},
                {   "Create_New_Folder", "Neuen Ordner erstellen"},
                {   "Archive_job", "Job archivieren"},
                {   "PDF2Go", "PDF2GO"},
                {   "Insite", "Insite"},
                {   "Browse", "Durchsuchen"},

                {   "Files_of_type","Dateien vom Typ:"   },
                {   "Look_in",      "Nachschauen in:"      },
                {   "Open",         "Öffnen"             },
                {   "Close",        "Schließen"            },
                {   "Choose",       "Wählen"           },
                {   "Save",         "Speichern"             },
                {   "File_Name",    "Dateiname:"         },
                {   "New",          "Neu"              },
                {   "Failed_To_Create_Folder", "Ordner konnte nicht erstellt werden"},
                {   "Error", "Fehler"},
                {   "Enter_new_folder_name", "Neuen Ordnernamen eingeben"},
                {   "Create_New_Folder", "Neuen Ordner erstellen"},
                {   "Archive_job", "Job archivieren"},
                {   "PDF2Go", "PDF2GO"},
                {   "Insite", "Insite"},
                {   "Browse", "Durchsuchen"},

                {   "select_date",  "Datum wählen" },
            };

    /**
     * Returns the shared static table, not a copy, so edits made through the result persist for
     * later callers.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
