/*
 * Carries the Turkish text for the workspace utility dialogs as a static key and translation table
 * exposed through getContents. Its class name has only a language code and no country, unlike the
 * other locale files.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class WorkspaceutilsRes_tr extends SpireResourceBundle {

/**
 * A String[][] behind an Object[][] type, so storing a non-String element throws
 * ArrayStoreException. Exit is defined twice, both times as Çık, so any edit must change both. The
 * The_print_engine_and row holds three elements, with yükleyin in the third. Values such as Hata
 * and mevcut değil! keep their surrounding spaces.
 */
static final Object[][] contents=new String[][]{
{"Cabinet_file"                      ,"Cabinet dosyası"},
{"Cancel"                      ,"İptal"},
{"Archive"                      ,"Arşiv"},
{"Name_"                      ,"Ad:"},
{"Error"                      ,"Hata "},
{"does_not_exist_"                      ,"  mevcut değil!  "},
{"Directory"                      ," Dizin  "},
{"Confirm_file_replace"                      ,"Dosya değiştirmeyi onaylayın "},
{"_Would_you_like_to"                      ,". Mevcut dosyayı değiştirmek mi istiyorsunuz?"},
{"The_folder_already"                      ,"Klasör zaten bu isimde bir dosya içeriyor "},
{"Exit"                      ,"Çık"},
{"Spire_Message"                      ,"Spire İletisi"},
{"The_print_engine_and"                      ,"Yazdırma motoru ve Spire uygulaması versiyonu uyumsuz. Geçerli uygulamayı kaldırın ve bağlı olan yazdırma motoruyla uyumlu Spire uygulamasını ","yükleyin. "},
{"Job_file"                      ,"İş dosyası"},
{"Export"                      ,"Ver"},
{"Export_as_PDF2GO"                      ," PDF2GO olarak ver"},
{"OK"                      ,"Tamam"},
{"All_Booklets"                      ,"Tüm Kitapçıklar"},
{"Booklet_Range_"                      ,"Kitapçık Aralığı:"},
{"Print_Optimized"                      ,"Yazdırma için Optimize Edilmiş"},
{"Screen_Optimized"                      ,"Ekran için Optimize Edilmiş"},
{"Retrieve"                      ,"Al"},
{"spire_Message_Content"                      ," Yazdırma motoru ve Spire uygulaması versiyonu uyumsuz. Geçerli uygulamayı kaldırın ve bağlı yazdırma motorunuzla uyumlu Spire uygulamasını yükleyin."},
{"spire_Message"                      ,"Spire İletisi"},
{"Exit"                      ,"Çık"},
{"Open"                      ,"Aç"},
{"Close"                      ,"Kapat"},
{"Archive_job"                      ,"Arşiv işi"},
{"PDF2Go"                      ,"PDF2GO"},
{"Insite"                      ,"Insite"},
{"Items_"                      ,"Öğeler"},
{"file"                      ,"dosya"},
{"Cabinet_files"                      ,"Cabinet dosyaları"},
};

	/**
	 * Returns the one static array without copying, so every caller sees the same rows and any
	 * write into it.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
