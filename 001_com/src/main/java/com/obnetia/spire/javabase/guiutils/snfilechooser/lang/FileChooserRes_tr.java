/*
 * Supplies the Turkish texts for the file chooser, using the same keys as the Swedish bundle, so a
 * lookup finds an entry in either language. Each row pairs a key with its display text for labels,
 * tooltips, accessible names, column headers, buttons, and the errors and prompts used when
 * connecting to a network folder. Here "connect_to" and "connecting_to" end with a colon, so text
 * that follows them reads as a label and its value. "Items" keeps a leading space so it can follow
 * a number directly.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Localized resources/messages for the FileChooser
 */

public class FileChooserRes_tr extends SpireResourceBundle {

    /**
     * The contents of the resource bundle
     */
    private static final Object[][] contents = new String[][]
    {
        {"lookInLabelText",            "Arama yeri:"},
        {"saveInLabelText",            "Kaydýt yeri:"},
        {"fileNameLabelText",          "Dosya adý:"},
        {"filesOfTypeLabelText",       "Dosya türleri:"},

        {"upFolderToolTipText",        "Bir Seviye Yukarý"},
        {"upFolderAccessibleName",     "Yukarý"},

        {"homeFolderToolTipText",      "Ana"},
        {"homeFolderAccessibleName",   "Ana"},

        {"newFolderToolTipText",       "Yeni Klasör Oluþtur"},
        {"newFolderAccessibleName",    "Yeni Klasör"},

        {"listViewButtonToolTipText",  "Liste"},
        {"listViewButtonAccessibleName", "Liste"},

        {"detailsViewButtonToolTipText", "Ayrýntýlar"},
        {"detailsViewButtonAccessibleName", "Ayrýntýlar"},

        {"renameFileFolderToolTipText", "Yeniden adlandýr"},

        {"fileNameHeaderText",         "Ad"},
        {"fileSizeHeaderText",         "Boyut"},
        {"fileTypeHeaderText",         "Tür"},
        {"fileDateHeaderText",         "Deðiþtirilme"},
        {"fileAttrHeaderText",         "Öznitelikler"},

        {"saveButtonText",             "Kaydet"},
        {"openButtonText",             "Aç"},
        {"saveDialogTitleText",        "Kaydet"},
        {"openDialogTitleText",        "Aç"},
        {"cancelButtonText",           "Ýptal"},
        {"updateButtonText",           "Güncelleþtir"},
        {"helpButtonText",             "Yardým"},
        {"directoryOpenButtonText",    "Aç"},

        {"saveButtonToolTipText",      "Seçilen dosyayý kaydet"},
        {"openButtonToolTipText",      "Seçilen dosyayý aç"},
        {"cancelButtonToolTipText",    "Dosya seçici iletiþim kutusunu kapat"},
        {"updateButtonToolTipText",    "Dizin listesini güncelleþtir"},
        {"helpButtonToolTipText",      "Dosya Seçici yardýmý"},

        {"acceptAllFileFilterText",    "Tüm Dosyalar"},
	{"Add",                            "Ekle"},
	{"Remove",                    "Kaldýr"},
	{"Published_Printer_",     "Yayýmlanan Yazýcý:"},
	{"Items",                   " Öðeler"},
	{"Virtual_Printer_"   ,"Sanal yazýcý:"},
        {"OK",         "Tamam"},
        {"network_error", "Að hatasý"},
        {"authentication_error", "Kimlik doðrulama hatasý"},
        {"selected_path_is_not_legal", "Seçilen yol geçerli bir klasör adý deðil."},
        {"no_network_provider", "Verilen að yolunu hiçbir að saðlayýcýsý kabul etmedi."},
        {"illegal_user_name", "Geçersiz kullanýcý adý ve/veya parola. Lütfen tekrar deneyin."},
        {"selected_folder_not_exists", "Seçilen klasör yok veya eriþilemiyor."},
        {"user_name_",  "Kullanýcý adý:"},
        {"password_", "Parola:"},
        {"connect_to", "Baðlan:"},
        {"connecting_to", "Baðlanýlýyor:"},
        {"Select",  "Seç"}
    };

    /**
     * this method returns the key/value pairs of this resource bundle
     *
     * @return String[][]
     */
    @Override
    public Object[][] getContents() {
        // Returns the class-wide array itself rather than a copy, so callers must treat it as
        // read-only. Its rows are String arrays of length two, key then text. Any attempt to put a
        // non-String into a row fails with ArrayStoreException, whatever the declared Object[][]
        // type suggests.
        return contents;
    }
}
