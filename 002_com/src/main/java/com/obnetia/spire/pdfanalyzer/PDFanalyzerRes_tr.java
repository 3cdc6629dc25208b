/*
 * Turkish text for the PDF analyzer's labels, buttons and error messages, held as key/value pairs
 * and handed to the SpireResourceBundle base through getContents for lookup by key.
 */
package com.obnetia.spire.pdfanalyzer;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PDFanalyzerRes_tr extends SpireResourceBundle
{
    /**
     * Each row pairs a lookup key with its Turkish text; the entry under _Separate_pages_by shows
     * users the page-range syntax of commas and hyphen ranges.
     */
    private static final Object[][] contents = new String[][]
    {
    {"PDF_analyzer", "PDF çözümleyici"},
    {"Complete_Document", "Belgenin Tamamı"},
    {"Pages_", "Sayfalar:"},
    {"Display_report", "Raporu otomatik olarak görüntüle"},
    {"Run", "Çalıştır"},
    {"Cancel", "İptal"},
    {"PDF_PreFlight", "PDF Ön Kontrol Ayarları"},
    {"PDF_Reports", "PDF Raporları"},
    {"Check", "Kontrol et"},
    {"_Separate_pages_by", "* Sayfaları virgül ve tirelerle ayırın. Örneğin: 1,3-5,8,10-12"},
    {"Report_File_Name_", "Rapor Dosya Adı:"},
    {"Save_Report_", "Raporu Kaydet:"},
    {"Browse_", "Gözat..."},
    {"Abort", "Durdur"},
    {"_report_cannot_be_generated_corrupt", "PDF ön kontrol raporu oluşturulamıyor. Orijinal dosya bozulmuş olabilir."},
    {"_report_cannot_be_generated_encrypted", "PDF ön kontrol raporu oluşturulamıyor. Orijinal dosya şifrelenmiş olabilir"}
    };
    
    public Object[][] getContents()
    {
        return (contents);
    }
  

}
