/*
 * Supplies the Turkish user-interface text for the resource center, covering imposition templates,
 * paper sets, virtual printers, fonts, cached VI elements, ICC color profiles, the DFE disk and
 * network monitor, and file-chooser filters. All text lives in one static table of key/value
 * string pairs, built when the class loads; getContents, overriding the SpireResourceBundle
 * method, hands that table back. Keys are English identifiers and values are what the screens
 * show, so a key ending in an underscore usually maps to a label ending in a colon, as "Date_"
 * gives "Tarih:". Some entries are not display text: "_Resources" holds a path to an XML resource,
 * and keys such as "isDefault", "VPS" or "up_folder" map to themselves or near copies.
 */
package com.obnetia.spire.resourcecenter.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Declares no instance fields, so every instance reads the same class-level table, and any lookup
 * logic is inherited rather than defined here. The class only adds data, for example paper weight
 * keys that read as ranges, where "151_220_gsm" shows "151-220 g/m2" with the underscore turned
 * into a dash and "gsm" into "g/m2".
 */
public class ResourceCenterRes_tr extends SpireResourceBundle
{

  /**
   * Each inner array is one pair, key first and Turkish text second. The declared type is
   * Object[][] but the runtime array is String[][], so storing anything other than a String into a
   * row throws ArrayStoreException. The array reference is final, yet its rows stay writable.
   * Several keys appear more than once, for example "Cancel", "OK", "Error", "Message" and
   * "Are_you_sure_to_want"; each repeat carries the same text, so the shown value does not depend
   * on which copy a lookup keeps. Values with a leading or trailing space, such as " Sanal yazıcı
   * " or " yazı tipi?", are sentence pieces whose spacing must survive edits.
   */
  static final Object[][] contents = new String[][] {
      {"_Resources","/Resources/ResourcesCenterGui.xml"}
     ,{"Resource_","Kaynak:"}
     ,{"Close","Kapat"}
     ,{"Create_Instance","Durum Oluştur"}
     ,{"Duplex","İki Taraflı"}
     ,{"Simplex","Tek Taraflı"}
     ,{"Rotated","Çevrilmiş"}   
     ,{"HTH","HTH"}
     ,{"HTT","HTT"}
     ,{"Imposition_Template","Bindirme şablonu başlatılmadı"} 
     ,{"Error_init_Imposition","Bindirme Şablonu Başlatma Hatası"}
     ,{"Imposition_Template1","Bindirme şablonu zaten var."} 
     ,{"Imposition_Template2","Bindirme şablonu bulunamadı"}  
     ,{"Imposition_Template3","Bindirme şablonunun adı yanlış"}  
     ,{"Imposition_Template4","Bindirme şablonu bozuk"}   
     ,{"Unknown_Error"," Bilinmeyen Hata"}   
     ,{"Cancel","İptal"}   
     ,{"Import","Al"}    
     ,{"lock_job_ticket","İş etiketini kilitle"}   
     ,{"Method_","Yöntem:        "}   
     ,{"Imposition_Template_","Bindirme şablonu: "}   
     ,{"Imposition_Layout_","Bindirme mizanpajı:"}     
     ,{"Locked_Templates_","Kilitli şablonlar: "}  
     ,{"Date_","Tarih:"}
     ,{"Rows_","Sıra:"}
     ,{"Columns_","Sütun:"}
     ,{"Are_you_sure_to_want","Silmek istediğinizden emin misiniz "}
     ,{"Message","İleti"}
     ,{"Are_you_sure_to_want1","Silmek istediğinizden emin misiniz"} 
     ,{"Rename","Yeniden adlandır"} 
     ,{"Rename_Imposition","Bindirme şablonunu yeniden adlandır"} 
     ,{"Error","Hata "}   
     ,{"SetDefaultFont","SetDefaultFont"}   
     ,{"Unpossible_get","ResourceDocBean'den sanal yazıcı grubu alınamıyor"}    
     ,{"ResourceDocBean_"," ResourceDocBean =   "}       
     ,{"Resource_Center","Kaynak Merkezi"}  
     ,{"Edit","Düzenle"}    
     ,{"Remove","Kaldır"} 
     ,{"New","Yeni"}     
     ,{"Yes","Evet"}
     ,{"No","Hayır"}   
     ,{"OK","Tamam"} 
     ,{"Cancel","İptal"}   
     ,{"Paper_Set_Properties","Kağıt Kümesi Özellikleri"}   
     ,{"_Type_new_name_","<Yeni ad yazın>"}    
     ,{"Paper_set_","Kağıt kümesi no."}   
     ,{"The_paper_set_name","Kağıt kümesi adı zaten var. Lütfen başka bir ad seçin"}    
     ,{"Name_","Ad:"}    
     ,{"Size_","Boyut:"}    
     ,{"x","x:"}    
     ,{"y","y:"}    
     ,{"Color_","Renk:"}    
     ,{"Weight_","Gramaj:"}    
     ,{"Coat_","Kaplama:"}    
     ,{"Type_","Tür:"}    
     ,{"Not_calibrated","Kalibre edilmemiş"}    
     ,{"LEF","LEF"}    
     ,{"SEF","SEF"}    
     ,{"Paper_Set_Name","Kağıt Kümesi Adı"}    
     ,{"Calibration","Kalibrasyon"}   
     ,{"Type","Tür"}     
     ,{"Weight","Gramaj"}     
     ,{"Coating","Kaplama"}     
     ,{"Color","Renkli"}      
     ,{"Coated","Kaplı"}     
     ,{"Uncoated","Kaplı değil"}      
     ,{"Are_you_sure_to_want","Silmek istediğinizden emin misiniz "}  
     ,{"64_74_gsm","64-74 g/m2"}    
     ,{"75_105_gsm","75-105 g/m2"}   
     ,{"106_135_gsm","106-135 g/m2"}     
     ,{"136_150_gsm","136-150 g/m2"}   
     ,{"151_220_gsm","151-220 g/m2"}    
     ,{"221_300_gsm","221-300 g/m2"}   
     ,{"Paper","Kağıt"}   
     ,{"Transparency","Saydam"}   
     ,{"NO_VI_E","NO_VI_E"}   
     ,{"TREE","TREE"}  
     ,{"Icon","Simge"}  
     ,{"Element_Name","Öğe Adı"}  
     ,{"System_Name","Sistem Adı "}  
     ,{"Submitted_Time","Gönderme Zamanı"}   
     ,{"Size","Boyut"}     
     ,{"Source_File","Kaynak Dosya"} 
     ,{"Feed_Direction","Besleme Yönü"}
     ,{"up_folder","up_folder"}      
     ,{"new_folder","new_folder"} 
     ,{"list_view","list-view"}      
     ,{"thumb_view","thumb_view"} 
     ,{"VPS","VPS"}
     ,{"PPML","PPML"}
     ,{"VIPP","VIPP"}
     ,{"Archive","Arşiv"}  
     ,{"Delete","Sil"}  
     ,{"View_","Görüntüle: "}  
     ,{"ChangeViewsAction","ChangeViewsAction"}       
     ,{"Submited_Time_","Gön. Zamanı:"}      
     ,{"Size_","Boyut:"}    
     ,{"Source_File_","Kaynak dosya:"}    
     ,{"Feed_Direction_","Besleme yönü:"}
     ,{"NewPrinter","NewPrinter"}   
     ,{"Error","Hata "}     
     ,{"Virtual_printer_name","Sanal yazıcı adı zaten var. Başka bir ad seçin."}     
     ,{"Please_enter_a_name","Sanal yazıcı için lütfen bir ad girin."}     
     ,{"Virtual_printer_name1","Sanal yazıcı adı zaten var. Başka bir ad seçin."}     
     ,{"OK","Tamam"}  
     ,{"Cancel","İptal"}  
     ,{"Name_","Ad:"}
     ,{"Based_on_","Esas alınan:"}  
     ,{"Publish_on_the","Ağda yayımla"}   
     ,{"Override_PPD","PPD parametrelerini geçersiz kıl"}   
     ,{"Support_dynamic_page","Dinamik sayfa istisnalarını destekle"}  
     ,{"Comments_","Açıklama:"}  
     ,{"Edit_","Düzenle..."}  
     ,{"CANCEL","İPTAL"}  
     ,{"Title","Başlık"}  
     ,{"Published","Yayınlanma"}  
     ,{"Override_PPD1","Üste yazma PPD "}  
     ,{"Dynamic_page","Dinamik sayfa"}  
     ,{"Comments","Açıklama"}  
     ,{"isDefault","isDefault"}  
     ,{"Name","Ad"}
     ,{"isLocked","isLocked"}  
     ,{"is_Locked_by_another"," başka bir kullanıcı tarafından kilitlenmiş. Lütfen daha sonra tekrar deneyin"}    
     ,{"The_virtual_printer"," Sanal yazıcı "}    
     ,{"Are_you_sure_to_want","Silmek istediğinizden emin misiniz "}    
     ,{"virtual_printer","sanal yazıcı "}    
     ,{"virtual_printers_"," sanal yazıcılar?"}    
     ,{"Message","İleti"}    
     ,{"Type","Tür"}    
     ,{"Font_Library_","Yazı tipi kütüphanesi:"}    
     ,{"Latin","Latin"}    
     ,{"Are_you_sure_to_want","Silmek istediğinizden emin misiniz "}    
     ,{"font_"," yazı tipi?"}    
     ,{"fonts_"," yazı tipleri?"}    
     ,{"Message","İleti"}    
     ,{"Kanji","Kanji"}    
     ,{"Set_as_Default","Varsayılan Yap"}    
     ,{"Delete_font","Yazı Tipini Sil"}    
     ,{"Total_Fonts_in_List_","Listedeki toplam yazı tipi sayısı:"}    
     ,{"Default_Font_","Varsayılan yazı tipi:"}    
     ,{"Column_","Sütun:"}    
     ,{"Process_Print","İşleYazdır"}    
     ,{"Are_you_sure_you_want","Silmek istediğinizden emin misiniz "}    
     ,{"font_Changed","Varsayılan yazı tipi değiştirildi"}    
     ,{"files_type","dosya türü"}    
     ,{"deleteVP","Sanal Yazıcıyı Sil"}    
     ,{"viMessage","VI İletisi"}    
     ,{"viMessageContent","Seçilen öğeler başka VI işleri tarafından kullanılabilir. Onları silmek istediğinizden emin misiniz?"}    
     ,{"OK","Tamam"}
     ,{"Cancel","İptal"}
     ,{"Add_Color"," Renk Ekle"}
     ,{"Add_New_Color_","Yeni renk ekle: "}
     ,{"Error","Hata "}  
     ,{"Please_Enter_name_for","Lütfen yeni renk için ad girin."}  
     ,{"Import","Al"}  
     ,{"Select_ICC_Profile","ICC Profili Seç"}  
     ,{"Select","Seç"}  
     ,{"Source_Profile_","Kaynak profili:"}  
     ,{"Emulation_Name_","Emülasyon adı:"}  
     ,{"Please_enter","ICC profili için emülasyon adını girin. "}  
     ,{"Error_in_Profile","Profilde hata. Renk emülasyonu oluşturulmadı."}  
     ,{"Color_Emulation","Renk emülasyonu zaten var. Değiştirmek istiyor musunuz?"}  
     ,{"Predefined_Profile","Aynı adlı fabrika profili zaten var, lütfen başka bir ad seçin."} 
     ,{"Media_Color_Mapping","Ortam Renk Eşleştirme"} 
     ,{"Paper_Color","Kağıt Rengi"}  
     ,{"Profile","Profil"}   
     ,{"Close","Kapat"}  
     ,{"The_selected_paper","Seçilen kağıt rengi kullanımda. Bu kağıt rengi silinirse yerine otomatik olarak "}  
     ,{"color_"," rengi gelecek?"}  
     ,{"Are_you_sure_to_want","Silmek istediğinizden emin misiniz "}  
     ,{"Profile_Name_","Profil adı:"} 
     ,{"Original_","Orijinal:"}  
     ,{"Created_","Oluşturma:"} 
     ,{"Color_Space_","Renk modeli:"} 
     ,{"Make_Default","Varsayılan Yap"} 
     ,{"Color_Mapping_","Renk Eşleştirme..."}
     ,{"Destination_Profile_","Hedef profili:"}
     ,{"CMYK","CMYK"}
     ,{"RGB","RGB"}
     ,{"Source_Profile","Kaynak Profili "}
     ,{"Destination_Profile","Hedef Profili "}
     ,{"Import_Source_ICC"," Kaynak ICC Profilini Al"}
     ,{"Import_Destination"," Hedef ICC Profilini Al"}
     ,{"Delete","Sil"}
     ,{"Are_you_sure_to_want1","Silmek istediğinizden emin misiniz "}
     ,{"The_selected"," Seçilen Hedef ICC Profili kullanımda. Bu profili silerseniz, yerini otomatik olarak Varsayılan profil alacak. Silmek için 'Tamam'ı veya 'İptal'i tıklatın."}
     ,{"_Click_OK_to_delete",". Silmek için 'Tamam'ı veya 'İptal'i tıklatın."}
     ,{"The_selected_profile","Seçilen profil varsayılan bir ICC Profilidir. Bu profili silerseniz, yerini otomatik olarak Varsayılan profil alacak "}
     ,{"Virtual_Printers","Sanal Yazıcılar"}
     ,{"Fonts_","Yazı Tipleri"}
     ,{"Imposition_Templates","Bindirme Şablonları"}
     ,{"Cached_VI_Elements","Önbellekteki VI Öğeleri"}
     ,{"Paper_Sets","Kağıt Kümeleri"}
     ,{"Profile_Manager","Profil Yöneticisi"}
     ,{"Message","İleti"}
     ,{"DFE_Monitor","DFE Monitörü"} 
     ,{"Disk_Usage","Disk Kullanımı"} 
     ,{"Network_","Ağ"} 
     ,{"Host_Domain","Ana Bilgisayar Etki Alanı:"} 
     ,{"DHCP_Server","DHCP Sunucusu:"} 
     ,{"Apple_Talk_Zone","Apple Talk Bölgesi: "} 
     ,{"IPX_Printing","IPX Yazdırma:"} 
     ,{"IPX_Setup","IPX Kurulumu:"} 
     ,{"Host_Name","Ana bilgisayar adı:"} 
     ,{"IP_Address_","IP Adresi:"}   
     ,{"User_Disk","Kullanıcı Diski"}    
     ,{"Printer_Disk","Yazıcı Diski"}  
     ,{"Total_","Toplam:"}
     ,{"Used_","Dolu:"}
     ,{"Free_","Boş:"}
     ,{"Enabled","Etkinleştirildi"} 
     ,{"Disabled","Devre dışı"} 
     ,{"Adobe_Acrobat","Adobe Acrobat"} 
     ,{"Postscript_Files","Postscript dosyaları"} 
     ,{"All_Files","Bütün Dosyalar"} 
     ,{"All_Spire_Supported files","Bütün Spire destekli dosyalar"} 
     ,{"VI_files","VI dosyaları"} 
     ,{"GAP_files","GAP dosyaları"} 
     ,{"image_files","Görüntü dosyaları"} 
     ,{"Virtual_Printer_","Sanal yazıcı:"} 
     ,{"Open_","Aç"}
     ,{"Items_","Öğeler"}
     ,{"Destination_Name","Hedef Adı:"}
     ,{"Destination_Profile_","Hedef profili:"}
     ,{"add_VP","Sanal Yazıcı Ekle"}
     ,{"edit_VP","Sanal Yazıcıyı Düzenle"}
     ,{"Details","Ayrıntılar"}
     ,{"template_files","Şablon Dosyaları"}
     ,{"Preview","Önizleme"}
     ,{"Mapping_","Eşleştirme"}
     ,{"IGEN_Media","Ortam"}
     ,{"IGEN_Weight","Gramaj"}
     ,{"IGEN_Coat","Kaplı"}
     ,{"IGEN_Color","Renkli"}
     ,{"IGEN_Screen","Raster"}
     ,{"Apply_","Uygula"}
     ,{"size_","boyut: "}
     ,{"PM_Description_","Açıklama:"}
     ,{"PM_Description_GA","GA için profesyonel görünüm"}
     ,{"PM_Description_GA2","GA profesyonel görünümü, RGB kırmızıları daha net"}
     ,{"PM_Description_COM","Ticari kullanıcılar için CMYK emülasyonununda maviler ve kırmızılar için saf görünüm."}
     ,{"PM_Description_COM2","COM ile aynı artı ticari kullanıcılar için değiştirilmiş RGB gamı."}



    };

    /**
     * Does nothing beyond the implicit call to the parent's no-argument constructor; the table is
     * already filled by the static initializer before any instance exists. Keeping it public and
     * without parameters matches the form java.util.ResourceBundle uses when it creates a bundle
     * class by name.
     */
    public ResourceCenterRes_tr()
    {
    }

    /**
     * Returns the whole key/value table in one call, with no filtering, sorting or locale logic,
     * so adding or changing a translation means editing a row in contents and nothing else. Every
     * call returns the same table, so results are identical across instances and calls.
     */
    @Override
    public Object[][] getContents()
    {
        // Hands out the shared static array itself rather than a copy, so a caller that changes a
        // row changes it for every instance of this class for the rest of the run.
        return contents;
    }
}
