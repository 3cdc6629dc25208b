package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Turkish strings. The suffix is language only, with no country, so this bundle serves any Turkish
 * locale that lacks a more specific bundle.
 */
public class SimpleAccountingRes_tr extends SpireResourceBundle{
    /**
     * Only String values may go in, since the array's runtime type is String[][]. Keep the %1%
     * placeholder in file_exists, and keep the trailing space in "Tamamı " and the ": " suffixes.
     */
    private static final Object[][] contents = new String[][] {
        {"Job_Title", "Başlık"},
        {"Job_Type", "Tür"},
        {"Scan", "Tara"},
        {"Print", "Yazdır"},
        {"Sender", "Gönderen"},
        {"Job_Size", "İş Boyutu"},
        {"Started_Process", "İşlem Başladı"},
        {"Processing_Time", "İşlem Süresi"},
        {"Started_Printing", "Yazdırma Başladı"},
        {"Printing_Time", "Yazdırma Süresi"},
        {"Paper_Size", "Kağıt Boyutu"},
        {"Media_Type", "Ortam Türü"},
        {"Weight", "Ağırlık"},
        {"Coating", "Kaplama"},
        {"Black_White_Pages", "S/B Sayfalar"},
        {"Color_Pages", "Renkli Sayfalar"},
        {"Blank_Pages", "Boş Sayfalar"},
        {"Inserts", "Ekler"},
        {"Purged_Black_White", "Temizlenmiş S/B Sayfalar"},
        {"Purged_Color_Pages", "Temizlenmiş Renkli Sayfalar"},
        {"Sets", "Kümeler"},
        {"Slip_Sheets", "Ara Sayfaları"},
        {"Total_Pages", "Toplam Sayfa"},
        {"Account", "Hesap"},
        {"Recipient", "Alıcı"},
        {"Job_Comments", "İş Açıklamaları"},
        {"Force_Tray", "Yönlendirme Tepsisi açık"},
		{"N_A", "Geçerli değil"},
		{"Megabytes", "M"},
		{"GrammSantimeter", "g/m2"},
		{"All", "Tamamı "},
		{"From_", "Başlangıç: "},
		{"Export", "Ver"},
        {"Export_to_selected", "Seçili dosyaya ver"},
        {"Select_Date", "Tarihi Seç"},
        {"Close", "Kapat" },
     	{"Accounting_Report", "Hesap Raporu"},
     	{"Show_", "Göster: "},
     	{"To_", "Son: "},
     	{"Print_List", "Yazdırma Listesi"},
     	{"txt_filter_descr", "TXT(Sekmeyle Ayrılmış)"},
     	{"file_exists", "%1% zaten var. Değiştirmek istiyor musunuz?"},
     	{"Accounting_Viewer", "Hesap Görüntüleyicisi" }
    };

    @Override
    public Object[][] getContents() {
    	// The same shared array is returned on every call, so a caller that changes an entry
    	// changes it for every later lookup.
    	return contents;
   	}
}
