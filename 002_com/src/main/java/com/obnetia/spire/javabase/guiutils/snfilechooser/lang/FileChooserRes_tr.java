/*
 * Supplies the Turkish texts for the file-chooser keys. The class name carries only a language
 * suffix and no country, unlike the Russian and Swedish tables, so under standard ResourceBundle
 * naming it serves Turkish for any country. It holds one static table and returns it through
 * getContents.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_tr extends SpireResourceBundle {

    /**
     * The 35 rows use the same keys as the Russian and Swedish tables. Values such as İptal and
     * Kayıt use the Turkish dotted and dotless i, stored as Unicode text, so the source has to be
     * compiled with a matching encoding such as UTF-8 for these strings to come out intact.
     */
    private static final Object[][] contents = new String[][] {
        {"lookInLabelText", "Şurada ara:"},
        {"saveInLabelText", "Kayıt yeri:"},
        {"fileNameLabelText", "Dosya adı:"},
        {"filesOfTypeLabelText", "Dosya türleri:"},
        {"upFolderToolTipText", "Bir Seviye Yukarısı"},
        {"upFolderAccessibleName", "Yukarı"},
        {"homeFolderToolTipText", "Ana"},
        {"homeFolderAccessibleName", "Ana"},
        {"newFolderToolTipText", "Yeni Klasör Oluştur"},
        {"newFolderAccessibleName", "Yeni Klasör"},
        {"listViewButtonToolTipText", "Liste"},
        {"listViewButtonAccessibleName", "Liste"},
        {"detailsViewButtonToolTipText", "Ayrıntılar"},
        {"detailsViewButtonAccessibleName", "Ayrıntılar"},
        {"fileNameHeaderText", "Adı"},
        {"fileSizeHeaderText", "Boyut"},
        {"fileTypeHeaderText", "Tür"},
        {"fileDateHeaderText", "Değiştirilmiş"},
        {"fileAttrHeaderText", "Öznitelikler"},
        {"saveButtonText", "Kaydet"},
        {"openButtonText", "Aç"},
        {"cancelButtonText", "İptal"},
        {"updateButtonText", "Güncelleştir"},
        {"helpButtonText", "Yardım"},
        {"directoryOpenButtonText", "Aç"},
        {"saveButtonToolTipText", "Seçilen dosyayı kaydet"},
        {"openButtonToolTipText", "Seçilen dosyayı aç"},
        {"cancelButtonToolTipText", "Dosya seçici iletişim kutusunu durdur"},
        {"updateButtonToolTipText", "Dizin listesini güncelle"},
        {"helpButtonToolTipText", "Dosya Seçici yardım"},
        {"acceptAllFileFilterText", "Bütün Dosyalar"},
        {"Add", "Ekle"},
        {"Remove", "Kaldır"},
        {"Published_Printer_", "Yayımlanan Yazıcı:"},
        {"Items", " Öğeler"}

    };

    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, so a change made to a row through the result is
        // seen by every caller.
        return contents;
    }

}
