/*
 * Supplies Turkish text for button captions, month and short weekday names, and file and folder
 * labels as a fixed table of key and text pairs. The table is a static array filled once when the
 * class is initialized. getContents overrides the method SpireResourceBundle declares and gives
 * the parent that array on each call. The class holds nothing else.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Wrapper class that creates a ResourceBundle for Turkish strings.
 * <br><br>
 * The GuiUtils ResourceBundles provide hard-coded strings that are used in the GuiUtils project parts.
 * <br><br>
 * Locale: TURKISH
 */
public class GuiUtilsRes_tr extends SpireResourceBundle
{
    /**
     * Rows are key and text pairs, with the key at index 0 and the Turkish text at index 1, so
     * "OK" becomes "Tamam". The runtime type is String[][] although the field is Object[][], so
     * assigning a non-String element throws ArrayStoreException. Keys "Files_of_type" to "Browse"
     * are repeated with identical text, so a change must be copied to the second occurrence.
     * Characters such as İ, ş and ı appear literally, so the source must be compiled in the
     * encoding it was saved with.
     */
    static final Object[][] contents = new String[][]
            {
                    {"OK", "Tamam"},
                    {"No", "Hayır"},
                    {"Yes", "Evet"},
                    {"Cancel", "İptal"},
                    {"Continue", "Devam"},
                    {"Abort", "Durdur"},
                    {"Message", "İleti"},
                    {"Select_an_Option", "Bir Seçenek seçin"},
                    {"Input", "Girdi"},
                    {"january", "Ocak"},
                    {"february", "Şubat"},
                    {"march", "Mart"},
                    {"april", "Nisan"},
                    {"may", "Mayıs"},
                    {"june", "Haziran"},
                    {"july", "Temmuz"},
                    {"august", "Ağustos"},
                    {"september", "Eylül"},
                    {"october", "Ekim"},
                    {"november", "Kasım"},
                    {"december", "Aralık"},
                    {"sunday", "Paz"},
                    {"monday", "Pzt"},
                    {"tuesday", "Sal"},
                    {"wednesday", "Çar"},
                    {"thursday", "Per"},
                    {"friday", "Cum"},
                    {"saturday", "Cts"},
                    {"Name", "Ad"},
                    {"Date", "Tarih"},
                    {"Size", "Boyut"},
                    {"Type", "Tür"},
                    {"Details", "Ayrıntılar"},
                    {"Thumbnails", "Küçük resimler"},
                    {"Files_of_type", "Dosya türleri:"},
                    {"Look_in", "Şurada ara:"},
                    {"Open", "Aç"},
                    {"Close", "Kapat"},
                    {"Choose", "Seç"},
                    {"Save", "Kaydet"},
                    {"File_Name", "Dosya adı:"},
                    {"New", "Yeni"},
                    {"Failed_To_Create_Folder", "Klasör Oluşturma Başarısız"},
                    {"Error", "Hata "},
                    {"Enter_new_folder_name", "Yeni klasör adı girin"},
                    {"Create_New_Folder", "Yeni Klasör Oluştur"},
                    {"Archive_job", "Arşiv işi"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "Insite"},
                    {"Browse", "Gözat"},
                    {"Files_of_type", "Dosya türleri:"},
                    {"Look_in", "Şurada ara:"},
                    {"Open", "Aç"},
                    {"Close", "Kapat"},
                    {"Choose", "Seç"},
                    {"Save", "Kaydet"},
                    {"File_Name", "Dosya adı:"},
                    {"New", "Yeni"},
                    {"Failed_To_Create_Folder", "Klasör Oluşturma Başarısız"},
                    {"Error", "Hata "},
                    {"Enter_new_folder_name", "Yeni klasör adı girin"},
                    {"Create_New_Folder", "Yeni Klasör Oluştur"},
                    {"Archive_job", "Arşiv işi"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "Insite"},
                    {"Browse", "Gözat"},
                    {"select_date", "Tarihi Seç"}
            };

    /**
     * Implements the parent's declared method and is the only path from this class's table to the
     * parent.
     */
    @Override
    public Object[][] getContents ()
    {
        // Every call returns the one shared static array, not a copy, so a caller that changes an
        // element changes it for all instances and later lookups.
        return contents;
    }
}
