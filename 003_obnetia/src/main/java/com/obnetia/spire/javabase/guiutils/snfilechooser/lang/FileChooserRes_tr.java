/*
 * Supplies a fixed table of Turkish display strings for the file chooser's labels, tool tips,
 * accessible names, column headers and buttons, each looked up by identifier. The table is tied to
 * the language alone, with no country part. It is created once when the class loads and shared
 * across instances.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>FileChooserRes_tr</code> class is a resource bundle file for the
 * Turkish locale in the <code>SnFileChooser</code>. Returns the internationalized
 * strings for the tr locale.
 */
public class FileChooserRes_tr extends SpireResourceBundle {

	/**
	 * Entries are key/text pairs, key first. Since the array is really String[][], only Strings
	 * fit; other objects raise ArrayStoreException. The Items value begins with a space that is
	 * kept as part of the text.
	 */
	private static final Object[][] contents = new String[][] { { "lookInLabelText", "Şurada ara:" }, { "saveInLabelText", "Kayıt yeri:" },
			{ "fileNameLabelText", "Dosya adı:" }, { "filesOfTypeLabelText", "Dosya türleri:" },
			{ "upFolderToolTipText", "Bir Seviye Yukarısı" }, { "upFolderAccessibleName", "Yukarı" },
			{ "homeFolderToolTipText", "Ana" }, { "homeFolderAccessibleName", "Ana" },
			{ "newFolderToolTipText", "Yeni Klasör Oluştur" }, { "newFolderAccessibleName", "Yeni Klasör" },
			{ "listViewButtonToolTipText", "Liste" }, { "listViewButtonAccessibleName", "Liste" },
			{ "detailsViewButtonToolTipText", "Ayrıntılar" }, { "detailsViewButtonAccessibleName", "Ayrıntılar" },
			{ "fileNameHeaderText", "Ad" }, { "fileSizeHeaderText", "Boyut" }, { "fileTypeHeaderText", "Tür" },
			{ "fileDateHeaderText", "Değiştirilmiş" }, { "fileAttrHeaderText", "Öznitelikler" },
			{ "saveButtonText", "Kaydet" }, { "openButtonText", "Aç" }, { "cancelButtonText", "İptal" },
			{ "updateButtonText", "Güncelleme" }, { "helpButtonText", "Yardım" }, { "directoryOpenButtonText", "Aç" },
			{ "saveButtonToolTipText", "Seçilen dosyayı kayder" }, { "openButtonToolTipText", "Seçilen dosyayı aç" },
			{ "cancelButtonToolTipText", "Dosya seçici iletişim kutusunu durdur" },
			{ "updateButtonToolTipText", "Dizin listesini güncelle" },
			{ "helpButtonToolTipText", "Dosya Seçici yardım" }, { "acceptAllFileFilterText", "Bütün Dosyalar" },
			{ "Add", "Ekle" }, { "Remove", "Kaldır" }, { "Published_Printer_", "Yayımlanan Yazıcı:" },
			{ "Items", " Öğeler" } };

	/**
	 * Returns the one static array directly rather than a copy, so every instance and caller reads
	 * the same rows.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
