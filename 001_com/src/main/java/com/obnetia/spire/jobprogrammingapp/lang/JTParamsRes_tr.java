/*
 * Holds the Turkish interface text for job ticket parameters, keyed by language only with no
 * country part in the class name. It is a static table of key and translation pairs that
 * getContents returns directly and that all instances share.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JTParamsRes_tr extends SpireResourceBundle {
    
    /**
     * Get the string table for the parameters editor - tr:.
     * @return contents - Object[][]
     */
    @Override
    public Object[][] getContents() { return contents; }
    
    /**
     * Same keys and order as the other tables here. Unlike those tables, Print_Quality has no \n,
     * and only Print_Settings breaks across lines. Values that end or start with a space, such as
     * license_required and Missing_Resources_Header, keep that space so joined text stays apart.
     */
    static final Object[][] contents = new String[][]
    {
        {"Job_Ticket_Report", "İş Bilet Raporu"},
        {"Close", "Kapat"},
        {"Print_", "Yazdır..."},
        {"Export_", "Ver..."},
        {"Text_file_txt_", "Metin dosyası (*.txt)"},
        {"Can_t_write_to_file", "Dosyaya yazılamıyor "},
        {"Job_Ticket_Editor_V", "İş Parametreleri"},
        {"Submit", "Gönder"},
        {"Save", "Kaydet"},
        {"Cancel", "İptal"},
        {"Print_Settings", "Yazdırma\nAyarları"},
        {"Paper_Stock", "Kağıt Yığını"},
        {"Print_Quality", "Baskı Kalitesi"},
        {"Color", "Renk"},
        {"Imposition", "Yerleştirme"},
        {"Services", "Servisler"},
        {"Finishing", "Son işlem"},
        {"Exceptions", "İstisnalar"},
        {"Parameters", "Parametreler"},
        {"Values", "Değerler"},
        {"Missing_Resources_Title", "Eksik Kaynaklar"},
        {"Missing_Resources_Header", " aşağıdaki kaynaklar eksik:"},
        {"Missing_Resources_Footer", "Bu kaynakların kullanıldığı her durum için ayrı bir kaynak seçmelisiniz. Kaynakları değiştirmeye başlamak için Tamam'a basın."},
        {"ERROR_MERGE_JOB", "İstediğiniz değişiklikler birleştirilmiş bir işte yapılamaz, kaydedilmeyecektir."},
        {"this_job_was_programmed_with_license", "Bu iş lisanslanabilir özelliklerle programlanmış. Lütfen yeniden programlamak için yasal lisansı yerleştirin."},
        {"license_required", "Gerekli Lisans: "},
        {"non_valid_job", "Geçersiz İş"},
        {"JobInUse", "İş kullanımda, daha sonra yeniden deneyin."}
    };
}
