/*
 * Turkish text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), kept
 * as fixed key/value rows returned by getContents.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_tr extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Girdi klasöründe ara" },
         { "_Sub", "+Sub" },
         { "Path", "Yol" },
         { "Done", "Bitti" },
         { "HiRes_Path", "  YükÇöz yolu" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
