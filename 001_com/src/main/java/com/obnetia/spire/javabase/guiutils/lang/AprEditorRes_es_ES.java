/*
 * Spanish text for the same five keys (input-folder search, subfolder add-on, path, HiRes path,
 * done), held as fixed key/value rows that getContents returns.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_es_ES extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Buscar en la carpeta de entrada" },
         { "_Sub", "+ Sub" },
         { "Path", "Ruta" },
         { "Done", "Realizado" },
         { "HiRes_Path", "  Ruta de alta resolución" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
