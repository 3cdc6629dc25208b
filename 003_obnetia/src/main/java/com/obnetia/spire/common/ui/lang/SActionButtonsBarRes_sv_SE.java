/*
 * Provides Swedish labels for the action-button bar in one static table of key/label pairs, read
 * by the SpireResourceBundle base via getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_sv_SE extends SpireResourceBundle {
    /**
     * Rows hold the same 21 keys as the default table, each paired with its Swedish label.
     */
    static final Object[][] contents = new String[][] {
{"Assign_to_position", "Tilldela till position"},
{"Edit", "Redigera"},
{"Remove", "Ta bort"},
{"Add", "Lägg till"},
{"New", "Ny"},
{"Bottom", "Underkant"},
{"Down", "Ner"},
{"Up", "Uppåt"},
{"Top", "Topp"},
{"Replace", "Ersätt"},
{"Rename", "Byt namn"},
{"Duplicate", "Upprepa"},
{"Save", "Spara"},
{"Delete_position", "Radera befattning"},
{"Export", "Exportera"},
{"Import", "Importera"},
{"Last", "Sista"},
{"Forward", "Framåt"},
{"Back", "Baksida"},
{"First", "Första"},
{"Delete", "Radera"}
    };

    public Object[][] getContents() {
        return contents;
    }
}
