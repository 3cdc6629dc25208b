/*
 * French text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), kept
 * as fixed key/value rows that getContents returns; the two leading spaces of HiRes_Path are part
 * of the text.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_fr_FR extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Rechercher dans le dossier d\'entrée" }, // NOI18N
         { "_Sub", "+ Sous" }, // NOI18N
         { "Path", "Chemin" }, // NOI18N
         { "Done", "Effectué" }, // NOI18N
         { "HiRes_Path", "  Chemin HiRes" } // NOI18N
   };

   public Object[][] getContents() {
      return contents;
   }

}
