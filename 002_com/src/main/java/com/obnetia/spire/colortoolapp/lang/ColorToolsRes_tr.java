/*
 * Holds the Turkish text for the color tool application as a static table of key and text pairs,
 * made once when the class is loaded and returned as is by getContents. The class name carries
 * only a language suffix, with no country part, unlike the Russian and Swedish tables. Row keys
 * must keep the exact spelling used in the other language tables, while the second column holds
 * the Turkish wording, including %1% markers for a table name that remain unreplaced here.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Turkish (TR) resources for the color tool application
 **/
public class ColorToolsRes_tr extends SpireResourceBundle {
    /**
     * Rows are pairs of strings in key then text order. Keys differ only by case in places, for
     * example "Gradation_table_1" and "Gradation_Table_1", and Java string equality treats these
     * as different entries. The table is built as String[][], so putting a non-String into it
     * through the Object[][] reference throws ArrayStoreException. In illegal_characters the
     * source escapes "\\" and "\"" produce a backslash and a quote, and Point_ begins with a tab
     * from "\t".
     */
    private static final Object[][] contents = new String[][] {
    	{"Gradation_Tool","Derecelendirme Aracı"},
    	{"Brightness","Parlaklık"},
    	{"Contrast","Kontrast"},
    	{"DefaultTable","DefaultGradTable"},
    	{"OK","Tamam"},
    	{"Cancel","İptal"},
    	{"Close","Kapat"},
    	{"Lightness","Solukluk"},
    	{"Saturation","Doyma"},
    	{"Hue","Ton"},
    	{"Dialog","Diyalog"},
    	{"Gradations","Derecelendirme"},
    	{"Hue_Saturation","Ton Doyum Solukluğu"},
    	{"Gradiations","Derecelendirme"},
    	{"Brightness_Contrast","Parlaklık Kontrastı"},
    	{"H","H:"},
    	{"S","S:"},
    	{"L","L:"},
    	{"Preview_File_","Dosya Önizle:"},
    	{"Browse_","Gözat..."},
    	{"C","C:"},
    	{"M","M:"},
    	{"Y","Y:"},
    	{"K","K:"},
    	{"Red","Kırmızı"},
    	{"Yellow","Sarı"},
    	{"Green","Yeşil"},
    	{"Cyan","Cam göbeği"},
    	{"Blue","Mavi"},
    	{"Magenta","Macenta"},
    	{"Predefined_Colors_","Öntanımlı Renkler:"},
    	{"Adjust_Color_Range","Renk Aralığı Ayarla"},
    	{"CMYK_Correction","CMYK Düzeltme"},
    	{"Gradation_table_1","%1% derecelendirme tablosu sunucuda yok. Yerine, varsayılan derecelendirme tablosu yüklenecek."},
    	{"Table_changed","%1% derecelendirme tablosu değişmiş. Değişiklikleri kaydetmek istiyor musunuz?"},
        {"warning","uyarı"},
        {"Gradation_Table_1","%1% Derecelendirme Tablosu yok."},
        {"Gradation_Table_does","Derecelendirme Tablosu yok."},
    	{"error", "hata"},
        {"Deleting_Gradation", "%1% Derecelendirme Tablosu silinemedi."},
        {"Saving_Gradation", "%1% Derecelendirme Tablosu kaydedilemedi."},
    	{"Gradiation_Table_","Derecelendirme Tablosu:"},
    	{"Loading_data_Please","Veriler yükleniyor... Lütfen bekleyin..."},
    	{"Save","Kaydet"},
    	{"Save_Gradation_Table","Derecelendirme Tablosunu Kaydet"},
    	{"Remove","Kaldır"},
    	{"Are_you_sure_you_want","%1% derecelendirme tablosunu silmek istediğinizden emin misiniz"},
    	{"Deleting_Gradation1","Derecelendirme tablosu siliniyor"},
    	{"Deleting_table_Please","Tablo siliniyor. Lütfen bekleyin..."},
    	{"Revert","Geri dön"},
    	{"Input_","Giriş (%)"},
    	{"Output_","Çıkış (%)"},
    	{"Separations_","Ayırmalar:"},
    	{"All_Colors","Tüm Renkler"},
    	{"Black","Siyah"},
    	{"Reset","Sıfırla"},
    	{"Undo","Geri Al"},
    	{"Input_1","Giriş:"},
    	{"Print","Yazdır"},
    	{"User_points_","Kullanıcı noktaları:"},
    	{"Point_","\tNokta["},
    	{"Output_1","Çıkış:"},
    	{"Add","Ekle"},
    	{"Contrast_Center","Kontrast Merkezi"},
    	{"HSL_Table_","HSL Tablosu:"},
        {"Gradation_table_11","%1% Derecelendirme tablosu zaten var. Değiştirmek istiyor musunuz?"},
    	{"question","soru"},
    	{"Table_name_","Tablo adı:"},
    	{"RTP_Jobs","İşlenmiş İşler"},
    	{"Open","Aç"},
    	{"Name","Adı"},
    	{"Pages","Sayfa"},
    	{"Size","Boyut"},
        {"illegal_characters", "Derecelendirme tablo adları aşağıdaki karakterlerden hiçbirini içeremez. \\  /  :  *  ?  \"  >  <  |"},
    };

    /**
     * Returns the shared static array directly, so all callers see the same rows, and an edit made
     * through the returned reference persists for every later use of this class.
     */
    public Object[][] getContents() {
        return contents;
    }
}
