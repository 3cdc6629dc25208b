/*
 * Finnish text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), kept
 * as fixed key/value rows and returned unchanged by getContents.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_fi_FI extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Hae syötekansiosta" },
         { "_Sub", "ja alikansioista" },
         { "Path", "Polku" },
         { "Done", "Valmis" },
         { "HiRes_Path", "  Tarkka polku" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
