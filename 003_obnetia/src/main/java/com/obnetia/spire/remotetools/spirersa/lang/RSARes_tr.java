/*
 * Holds the Turkish user-interface strings for the same keys, served by
 * java.util.ListResourceBundle from the pairs that getContents returns. The name ends in _tr with
 * no country, so ResourceBundle.getBundle can pick this class for Turkish under any country code.
 * Lookups go through the map that ListResourceBundle builds once from the array, and keys absent
 * here fall back to the parent bundle, ending in MissingResourceException if none has them.
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import java.util.ListResourceBundle;

public class RSARes_tr extends ListResourceBundle {

    /**
     * Each pair is {key, displayed text}, matched case-sensitively, so "_Unknown Error" must be
     * requested with its space. Several values end with a space, such as those for
     * "Confirm_file_replace", "Scan_Manager" and "OldPasswords", or with a colon, and these
     * characters reach the screen exactly as written. "FileType" appears twice with the same text,
     * and ListResourceBundle keeps the later pair. "<>" and "\n" are literal characters in the
     * values, and nothing here substitutes them.
     */
    private static final Object[][] contents = new String[][] { // Kullanıcıya gösterilen dizeler // Yerel dizeler
            {"Confirm_file_replace", "Dosya değiştirmeyi onaylayın "},
            {"The_folder_already",
                    "Klasörde <> isminde bir dosya zaten var. \n Mevcut dosyayı değiştirmek ister misiniz?"},
            {"_EnterAdministrationPsw", "Yönetici Parolasını Girin"}, {"_ScanBoxManagerLogin", "ScanBox Yöneticisi Oturum Açma"},
            {"Remote_Scan_Application", "Uzaktan Tarama Uygulaması"}, {"Save", "Kaydet"}, {"View", "Görüntüle"},
            {"_Abort", "Durdur"}, {"Connect", "Bağlan"}, {"Cancel", "İptal"}, {"Browse", "Gözat..."},
            {"Server_name", "Sunucu adı veya IP:"}, {"ScanBox", "ScanBox:"}, {"_NewScanBox", "Yeni ScanBox"},
            {"_EditScanBox", "ScanBox'ı düzenle"}, { "Ibex_RSA", "Ibex RSA" }, { "Scan_Manager", "ScanBox Yöneticisi " },
            { "Refresh", "Yenile" }, {"_Select", "Seç"}, {"Delete", "Sil"}, { "JobName", "İş Adı" },
            { "ScanDate", " Tarama Tarihi" }, { "Pages", "Sayfalar" }, {"FileType", "Dosya türü:"}, 
            {"FileSize", "Dosya Boyutu"}, {"PageSize", "Sayfa Boyutu"}, {"Close", "Kapat"}, 
            {"Add", "Ekle"}, {"Edit", "Düzenle"}, {"Server", "Sunucu:"}, {"General", "Genel"},
            {"ScanParameters", "Tarama Parametreleri"}, {"Security", "Güvenlik"}, 
            {"ScanBoxName", "Scan Box Adı:"},
            {"AutomaticCopy", "Otomatik Kopya"}, {"NetworkPath", "Ağ Yolu:"}, {"FileType", "Dosya türü:"}, 
            {"Passwords", "Parolalar"}, {"_Completed", "Tamamlanan"}, {"SecureScanBox", "Güvenli Scan Box"},
            {"Apply", "Uygula"},
            {"_ApplicationDisabled", "<> bağlantısı devre dışı bırakılmış."},
            {"_ApplicationNotSupported", "<> tarafından tarama seçeneği desteklenmiyor.  Bağlantı başarısız oldu."},
            {"_ApplicationVersionNotSupported",
                    "İstemci sürümü sunucu tarafından artık desteklenmiyor. Lütfen daha yeni <> sürümünü yükleyin."},
            {"_IncorrectPSW", "Geçersiz parola. Lütfen parolayı tekrar girin"},
            {"_ComunicationError", "<> bağlantısı başarısız oldu."},
            {"_ScanBoxBameAlreadyExist", "<> ScanBox zaten var. Lütfen başka bir ad seçin"},
            {"_ScanBoxNotExist", "ScanBox, başka bir kullanıcı tarafından silindi."},
            {"_EnterScanBoxPsw", "ScanBox Parolasını Girin"}, {"_ScanBoxLogin", "ScanBox Oturum Açma"},
            {"_DeleteScanJob", "<> öğesini silmek istediğinizden emin misiniz?"},
            {"__DeleteScanBox", "<> ScanBox'ı silmek istediğinizden emin misiniz?"},
            {"_ScanBoxAlreadyExists", "<> ScanBox zaten var. Lütfen başka bir ad seçin"},
            {"SaveProcess", "İşlemi Kaydet"},
            {"_Unknown Error", "İletişim hatası algılandı"},
            {"_UnknownStatus", "İletişim hatası algılandı"}, { "_TooManyApplications", "_TooManyApplications" },
            { "_ApplicationIDNotExist", "_ApplicationIDNotExist" }, { "_ApplicationStopFailed", "_ApplicationStopFailed" },
            { "_RequestMissingParameters", "_RequestMissingParameters" }, { "_TemplateNotExist", "_TemplateNotExist" },
            { "DataNotExist", "DataNotExist" }, { "_ScanJobNotExist", "_ScanJobNotExist" },
            { "_ScanJobInUse", "_ScanJobInUse" },
            { "_ScanBoxInUse", "_ScanBoxInUse" },
            { "OutputColor", "Çıktı Rengi" }, {"ScanResolution", "Tarama Çözümürlüğü"}, {"2SidedOriginal", "2 Yönlü Orijinal"},
        {"OldPasswords", "Eski Parolalar "}, {"NewPasswords", "Yeni Parolalar"},
                {"VerifyPasswords", "Yeni Parolaları Doğrula:"},
    };

    /**
     * Supplies the pairs that ListResourceBundle turns into its lookup map on first use.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the single static array, not a copy. Its runtime type is String[][], so only
        // strings can be stored in it.
        return contents;
    }

}
