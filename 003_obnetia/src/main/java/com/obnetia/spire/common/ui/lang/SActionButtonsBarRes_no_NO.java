/*
 * Provides Norwegian labels for the action-button bar as a static table of key/label pairs that
 * getContents passes to the SpireResourceBundle base.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_no_NO extends SpireResourceBundle {
    /**
     * Each inner array holds exactly two Strings: the lookup key, then the label shown for it.
     */
    static final Object[][] contents = new String[][] {
{"Assign_to_position" , "Tildel til posisjon"},
{"Edit", "Rediger"},
{"Remove", "Fjern"},
{"Add", "Legg til"},
{"New", "Ny"},
{"Bottom", "Nederst"},
{"Down", "Ned"},
{"Up", "Opp"},
{"Top", "Øverst"},
{"Replace", "Skift ut"},
{"Rename", "Gi nytt navn"},
{"Duplicate", "Dupliser"},
{"Save", "Lagre"},
{"Delete_position", "Slett posisjon"},
{"Export", "Eksporter"},
{"Import", "Importer"},
{"Last", "Siste"},
{"Forward", "Fremover"},
{"Back", "Tilbake"},
{"First", "Første"},
{"Delete", "Slett"}
};
    public Object[][] getContents() {
        return contents;
    }
}
