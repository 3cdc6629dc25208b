/*
 * Holds the Turkish texts for the job parameters report, editor, tabs, missing-resources dialog
 * and messages. The table is built once when the class is initialised and served unchanged by
 * getContents. This bundle has only a language suffix with no country, unlike the Russian and
 * Swedish ones.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>JTParamsRes_tr</code> holds the Turkish texts
 * of the job parameters dialogs and messages.
 *
 */
public class JTParamsRes_tr extends SpireResourceBundle
{

    /**
     * Rows are two-element arrays of key, then translated text, and the String[][] creation means
     * only strings can be stored. Keys such as Print_ and Export_ keep their underscores, while
     * the text shows an ellipsis.
     */
    static final Object[][] contents = new String[][]{
        //////////
        //// Dialogs
        //////////
        // Report
        {"Job_Ticket_Report", "İş Bilet Raporu"},
        {"Close", "Kapat"},
        {"Print_", "Yazdır..."},
        {"Export_", "Ver..."},
        {"Text_file_txt_", "Metin dosyası (*.txt)"},
        {"Can_t_write_to_file", "Dosyaya yazılamıyor "},
        //main dialog
        {"Job_Ticket_Editor_V", "İş Parametreleri"},
        {"Submit", "Gönder"},
        {"Save", "Kaydet"},
        {"Cancel", "İptal"},
        //tabs
        {"Print_Settings", "Yazdırma Ayarları"},
        {"Paper_Stock", "Kağıt Yığını"},
        {"Print_Quality", "Baskı Kalitesi"},
        {"Color", "Renk"},
        {"Imposition", "Yerleştirme"},
        {"Services", "Servisler"},
        {"Finishing", "Son işlem"},
        {"Exceptions", "İstisnalar"},
        {"Parameters", "Parametreler"},
        {"Values", "Değerler"},
        // missing resources dialog
        {"Missing_Resources_Title", "Eksik Kaynaklar"},
        {"Missing_Resources_Header", " aşağıdaki kaynaklar eksik:"},
        {"Missing_Resources_Footer", "Bu kaynakların kullanıldığı her durum için ayrı bir kaynak seçmelisiniz. Kaynakları değiştirmeye başlamak için Tamam'a basın."},
        ////////////
        //// messages
        ///////////
        {"ERROR_MERGE_JOB", "İstediğiniz değişiklikler birleştirilmiş bir işte yapılamaz, kaydedilmeyecektir."},
        {"this_job_was_programmed_with_license", "Bu iş lisanslanabilir özelliklerle programlanmış. Lütfen yeniden programlamak için yasal lisansı yerleştirin."},
        {"license_required", "Gerekli Lisans: "},
        {"non_valid_job", "Geçersiz İş"},
        {"JobInUse", "İş kullanımda, daha sonra yeniden deneyin."}






    };

    /**
     * Overrides the superclass method that supplies the key and text pairs.
     */
    @Override
    public Object[][] getContents()
    {
        return contents;
    }

}
