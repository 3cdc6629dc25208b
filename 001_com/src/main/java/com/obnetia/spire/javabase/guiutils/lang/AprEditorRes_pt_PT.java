/*
 * Portuguese text for five keys (input-folder search, subfolder add-on, path, HiRes path, done),
 * kept as fixed key/value rows that getContents returns without change.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class AprEditorRes_pt_PT extends SpireResourceBundle {

   static final Object[][] contents = new String[][] {
         { "Search_in_the_input", "Procurar na pasta de entrada" },
         { "_Sub", "+ Sub" },
         { "Path", "Caminho" },
         { "Done", "Concluído" },
         { "HiRes_Path", "  Caminho de Alta Resolução" }
   };

   public Object[][] getContents() {
      return contents;
   }

}
