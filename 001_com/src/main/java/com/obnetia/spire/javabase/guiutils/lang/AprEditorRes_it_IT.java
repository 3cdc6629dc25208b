/*
 * Italian text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), kept
 * as fixed key/value rows that getContents returns; the two leading spaces of HiRes_Path are part
 * of the text.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_it_IT extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Cerca nella cartella input" }, // NOI18N
         { "_Sub", "+ secondaria" }, // NOI18N
         { "Path", "Percorso" }, // NOI18N
         { "Done", "Eseguito" }, // NOI18N
         { "HiRes_Path", "  Percorso HiRes" } // NOI18N
   };

   public Object[][] getContents() {
      return contents;
   }

}
