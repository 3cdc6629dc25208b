/*
 * Swedish text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), kept
 * as fixed key/value rows that getContents returns unchanged.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_sv_SE extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Sök i mappen Input Folder" },
         { "_Sub", "+Sub" },
         { "Path", "Sökväg" },
         { "Done", "Klar" },
         { "HiRes_Path", "  HiRes-sökväg" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
