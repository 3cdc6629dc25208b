/*
 * Russian text for five keys (input-folder search, subfolder add-on, path, HiRes path, done), kept
 * as fixed key/value rows that getContents returns unchanged.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_ru_RU extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Искать во входной папке" },
         { "_Sub", "+Sub" },
         { "Path", "Путь" },
         { "Done", "Готово" },
         { "HiRes_Path", "  Путь для высокого разрешения" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
