/*
 * Supplies Turkish labels for the action-button bar; the suffix names only a language and no
 * country, which in ResourceBundle naming marks a variant for the whole language.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_tr extends SpireResourceBundle {
    /**
     * Same 21 keys as the default table, each with its Turkish label.
     */
    static final Object[][] contents = new String[][] {
	{"Assign_to_position", "Konuma ata"},
	{"Edit", "Düzenle"},
	{"Remove", "Kaldır"},
	{"Add", "Ekle"},
	{"New", "Yeni"},
	{"Bottom", "Alt"},
	{"Down", "Aşağı"},
	{"Up", "Yukarı"},
	{"Top", "Üst"},
	{"Replace", "Replace"},
	{"Rename", "Yeniden adlandır"},
	{"Duplicate", "Kopyala"},
	{"Save", "Kaydet"},
	{"Delete_position", "Konumu sil"},
	{"Export", "Ver"},
	{"Import", "Al"},
	{"Last", "Son"},
	{"Forward", "İleri"},
	{"Back", "Geri"},
	{"First", "İlk"},
	{"Delete", "Sil"},
    };

    public Object[][] getContents() {
        return contents;
    }
}
