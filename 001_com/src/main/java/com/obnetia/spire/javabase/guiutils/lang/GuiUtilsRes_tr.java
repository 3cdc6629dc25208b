/*
 * Provides the Turkish translations for the GUI utilities, exposing them through getContents as a
 * fixed table of key and text pairs. The keys cover confirmation buttons, calendar month and
 * weekday names, file chooser labels, and password and network error messages. Month names are
 * written in full and capitalized, weekdays use three-letter abbreviations, and both connection
 * keys end their text with a colon.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class GuiUtilsRes_tr extends SpireResourceBundle {

    /**
     * Holds one key and its Turkish text per row. Because the runtime array type is String[][],
     * storing anything other than a String in it raises ArrayStoreException despite the Object[][]
     * declaration. Keys from Files_of_type to select_date are listed a second time with the same
     * Turkish values, so a lookup returns identical text whichever row is used.
     */
    static final Object[][] contents = new String[][] {
    { "OK", "Tamam" },
    { "No", "Hayır" },
    { "Yes", "Evet" },
    { "Cancel", "İptal" },
    { "Continue", "Devam" },
    { "Abort", "Durdur" },
    { "Message", "İleti" },
    { "Select_an_Option", "Bir Seçenek seçin" },
    { "Input", "Girdi" },
    { "january", "Ocak" },
    { "february", "Şubat" },
    { "march", "Mart" },
    { "april", "Nisan" },
    { "may", "Mayıs" },
    { "june", "Haziran" },
    { "july", "Temmuz" },
    { "august", "Ağustos" },
    { "september", "Eylül" },
    { "october", "Ekim" },
    { "november", "Kasım" },
    { "december", "Aralık" },
    { "sunday", "Paz" },
    { "monday", "Pzt" },
    { "tuesday", "Sal" },
    { "wednesday", "Çar" },
    { "thursday", "Per" },
    { "friday", "Cum" },
    { "saturday", "Cts" },
    { "Name", "Adı" },
    { "Date", "Tarih" },
    { "Size", "Boyut" },
    { "Type", "Tür" },
    { "Details", "Ayrıntılar" },
    { "Thumbnails", "Küçük resimler" },
    { "Files_of_type", "Dosya türleri:" },
    { "Look_in", "Şurada ara:" },
    { "Open", "Aç" },
    { "Close", "Kapat" },
    { "Choose", "Seç" },
    { "Save", "Kaydet" },
    { "File_Name", "Dosya adı:" },
    { "New", "Yeni" },
    { "Failed_To_Create_Folder", "Klasör Oluşturulamadı" },
    { "Error", "Hata" },
    { "Enter_new_folder_name", "Yeni klasör adı girin" },
    { "Create_New_Folder", "Yeni Klasör Oluştur" },
    { "Archive_job", "Arşiv işi" },
    { "PDF2Go", "PDF2GO" },
    { "Insite", "Insite" },
    { "Browse", "Gözat" },
    { "select_date", "Tarihi Seç" },
    { "Add", "Ekle" },
    { "Delete", "Sil" },
    { "Move", "Taşı" },
    { "left", "sola" },
    { "right", "sağa" },
    { "Files_of_type", "Dosya türleri:" },
    { "Look_in", "Şurada ara:" },
    { "Open", "Aç" },
    { "Close", "Kapat" },
    { "Choose", "Seç" },
    { "Save", "Kaydet" },
    { "File_Name", "Dosya adı:" },
    { "New", "Yeni" },
    { "Failed_To_Create_Folder", "Klasör Oluşturulamadı" },
    { "Error", "Hata" },
    { "Enter_new_folder_name", "Yeni klasör adı girin" },
    { "Create_New_Folder", "Yeni Klasör Oluştur" },
    { "Archive_job", "Arşiv işi" },
    { "PDF2Go", "PDF2GO" },
    { "Insite", "Insite" },
    { "Browse", "Gözat" },
    { "select_date", "Tarihi Seç" },
    { "Password", "Parola:" },
    { "Type4Digits", "Parola için 4 basamak yazın" },
    { "IllegalPassword", "Parola geçersiz" },
    { "Secure_Printing", "Güvenli Yazdırma" },
    { "network_error", "Ağ hatası" },
    { "authentication_error", "Kimlik doğrulama hatası" },
    { "selected_path_is_not_legal", "Seçilen yol geçerli bir klasör adı değil." },
    { "no_network_provider", "Verilen ağ yolunu hiçbir ağ sağlayıcısı kabul etmedi." },
    { "illegal_user_name", "Geçersiz kullanıcı adı ve/veya parola. Lütfen tekrar deneyin." },
    { "selected_folder_not_exists", "Seçilen klasör yok veya erişilemiyor." },
    { "user_name_", "Kullanıcı adı:" },
    { "password_", "Parola:" },
    { "connect_to", "Bağlan:" },
    { "connecting_to", "Bağlanılıyor:" }
    };

    /**
     * Hands out the static table directly rather than a copy, so a caller that edits a row changes
     * that text for every user of this bundle.
     */
    public Object[][]getContents() {
        return contents;
    }
}
