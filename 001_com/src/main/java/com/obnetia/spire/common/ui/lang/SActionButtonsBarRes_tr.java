/*
 * Maps action button keys to Turkish labels, handed out as key and text pairs by getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_tr extends SpireResourceBundle {
	
	/**
	 * Unlike the other tables this class name carries only a language part, while its keys and
	 * their order match the rest.
	 */
	static final Object[][] contents = new String[][] {
			{"Assign_to_position","Konuma ata"},
			{"Edit","Düzenle"},
			{"Remove","Kaldır"},
			{"Add","Ekle"},
			{"New","Yeni"},
			{"Bottom","Alt"},
			{"Down","Aşağı"},
			{"Up","Yukarı"},
			{"Top","Üst"},
			{"Replace","Değiştir"},
			{"Rename","Yeniden adlandır"},
			{"Duplicate","Kopyala"},
			{"Save","Kaydet"},
			{"Delete_position","Konumu sil"},
			{"Export","Ver"},
			{"Import","Al"},
			{"Last","Son"},
			{"Forward","İleri"},
			{"Back","Geri"},
			{"First","İlk"},
			{"Delete","Sil"}
	};

	/**
	 * Returns the static table itself rather than a copy of it.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
