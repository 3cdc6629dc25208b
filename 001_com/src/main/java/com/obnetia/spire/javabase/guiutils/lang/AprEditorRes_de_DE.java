/*
 * German text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), held
 * as fixed key/value rows that getContents returns.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_de_DE extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Im Eingangsorder suchen" },
         { "_Sub", "+ Sub" },
         { "Path", "Pfad" },
         { "Done", "Fertig" },
         { "HiRes_Path", "  HiRes-Pfad" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
