/*
 * Supplies Dutch text for the shared GUI utilities as a fixed table of key/value string pairs,
 * returned to the superclass by getContents. The entries cover dialog buttons and titles, months,
 * two-letter weekday names, file-chooser labels and a date prompt, using the same keys as the
 * other language tables.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire's GUI Utils files - Dutch
 *
 */

public class GuiUtilsRes_nl_NL extends SpireResourceBundle
{
   /**
    * Each row is {key, Dutch text}, held in an array created as String[][], so inserting a
    * non-String throws ArrayStoreException. Every value here is plain ASCII, so this table does
    * not depend on the source encoding. The second run, from "Files_of_type" to "Browse", repeats
    * sixteen keys with text identical to their first rows. The "Error" value keeps a trailing
    * space, and "PDF2Go" keeps its mixed case, where most of the other tables write "PDF2GO".
    */
   static final Object[][] contents = new String[][]
   {
      {"OK", "OK"},
      {"No", "Nee"},
      {"Yes", "Ja"},
      {"Cancel", "Annuleren"},
      {"Continue", "Doorgaan"},
      {"Abort", "Afbreken"},
      {"Message", "Bericht"},
      {"Select_an_Option", "Een optie selecteren"},
      {"Input", "Invoer"},
      {"january", "Januari"},
      {"february", "Februari"},
      {"march", "Maart"},
      {"april", "April"},
      {"may", "Mei"},
      {"june", "Juni"},
      {"july", "Juli"},
      {"august", "Augustus"},
      {"september", "September"},
      {"october", "Oktober"},
      {"november", "November"},
      {"december", "December"},
      {"sunday", "Zo"},
      {"monday", "Ma"},
      {"tuesday", "Di"},
      {"wednesday", "Wo"},
      {"thursday", "Do"},
      {"friday", "Vr"},
      {"saturday", "Za"},
      {"Name", "Naam"},
      {"Date", "Datum"},
      {"Size", "Formaat"},
      {"Type", "Type"},
      {"Details", "Details"},
      {"Thumbnails", "Miniatuurweergaven"},
      {"Files_of_type", "Bestandstype:"},
      {"Look_in", "Zoeken in:"},
      {"Open", "Openen"},
      {"Close", "Sluiten"},
      {"Choose", "Kiezen"},
      {"Save","Opslaan"},
      {"File_Name","Bestandsnaam:"},
      {"New", "Nieuw"},
      {"Failed_To_Create_Folder", "Kan map niet maken"},
      {"Error", "Fout "},
      {"Enter_new_folder_name","Nieuwe mapnaam invoeren"},
      {"Create_New_Folder", "Nieuwe map maken"},
      {"Archive_job", "Job archiveren"},
      {"PDF2Go", "PDF2Go"},
      {"Insite", "InSite"},
      {"Browse", "Bladeren"},
      {"Files_of_type", "Bestandstype:"},
      {"Look_in", "Zoeken in:"},
      {"Open", "Openen"},
      {"Close", "Sluiten"},
      {"Choose", "Kiezen"},
      {"Save","Opslaan"},
      {"File_Name","Bestandsnaam:"},
      {"New", "Nieuw"},
      {"Failed_To_Create_Folder", "Kan map niet maken"},
      {"Error", "Fout "},
      {"Enter_new_folder_name","Nieuwe mapnaam invoeren"},
      {"Create_New_Folder", "Nieuwe map maken"},
      {"Archive_job", "Job archiveren"},
      {"PDF2Go", "PDF2Go"},
      {"Insite", "InSite"},
      {"Browse", "Bladeren"},
      {"select_date","Datum selecteren"}
   };

   /**
    * Returns the shared static array without copying it, so a change made through the result is
    * seen by all instances.
    */
   public Object [][] getContents()
   {
      // The same reference comes back on every call.
      return contents;
   }
}
