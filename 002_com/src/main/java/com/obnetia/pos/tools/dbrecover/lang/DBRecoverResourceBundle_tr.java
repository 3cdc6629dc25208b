/*
 * Provides the Turkish texts for the recovery and disk-wipe dialogs. Its suffix names only the
 * language, so ResourceBundle.getBundle uses it for any Turkish locale, such as tr_TR, once it
 * finds no more specific class. The keys mirror those of the other language bundles.
 */
package com.obnetia.pos.tools.dbrecover.lang;

import java.util.ListResourceBundle;

public class DBRecoverResourceBundle_tr extends ListResourceBundle {
    
    /**
     * A \n inside a value is a line break in the string. For example, "To_successfully_and" starts
     * with an empty line, then breaks its sentence into two lines after "sürerken".
     */
    private static final Object[][] contents = new String[][] {
        {"DATABASE_RECOVERY","Veritabanı Kurtarma"},
        {"RECOVER","Kurtar"},
        {"CANCEL","İptal"},
        {"START","Başlat"},
        {"OK","Tamam"},
        {"Recover_Text","Renk Sunucusu iş veritabanında bazı iç hatalar buldu.  \nVeritabanını kurtarmayı deneyebilirsiniz, ancak işler Depolama klasörüne taşınacak ve büyük olasılıkla bazı işlerin durumu değişebilir."}, 
        {"Recover_SUCCESSFULLY","işler başarıyla kurtarıldı Spire uygulamasını başlatabilirsiniz."},
        {"Recover_UNSUCCESSFULLY","Veritabanı kurtarma işlemi başarılı olmadı. Görüntü Diskini hemen biçimlendirmeniz önerilir."},
        {"Disk_Wipe_will_be","Disk Temizleme kullanılmayan disk alanındaki verileri geri alınamaz biçimde kaldıracak.\nBu eylem silinen dosyaların hiçbir şekilde geri alınamayacağını garantiler."},
        {"The_progress_may_take","\n\nİşlem yaklaşık 20 dakika sürebilir."},
        {"To_successfully_and","\n\nDosyaları başarılı ve kalıcı bir şekilde silmek için  bu işlem sürerken\nbaşka bir işlem yapmayın."},
        {"Disk_Wiping_was","Disk Temizleme işlemi başarıyla tamamlandı."},
        {"Disk_Wiping_","Disk Temizleniyor..."},
        {"Disk_Wiping_was1","Disk Temizleme işlemi durduruldu"},
        {"Wiping_was_aborted","Temizleme işlemi durduruldu"},
        {"Disk_wipe_operation","Disk temizleme işlemi başarısız oldu"}        
    };

    /**
     * ListResourceBundle calls this to fill its lookup table the first time a key is requested.
     */
    @Override
    public Object[][] getContents() {
        return contents;
    }
}
