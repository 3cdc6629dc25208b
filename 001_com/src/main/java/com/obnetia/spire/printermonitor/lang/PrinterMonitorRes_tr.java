/*
 * Supplies Turkish display text for a printer monitor as a fixed table of key and text pairs. The
 * pairs cover status words, tray and finisher states, consumable levels, column headers and device
 * messages. The table is one static array built once when the class is initialised, and
 * getContents hands that array to callers through the SpireResourceBundle base type. Most keys are
 * a device-family prefix followed by a status number, so the same number can mean different things
 * under different prefixes. The class holds data only; nothing here selects, formats or caches
 * text.
 */
package com.obnetia.spire.printermonitor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class PrinterMonitorRes_tr extends SpireResourceBundle  {

    /**
     * Takes no arguments and does nothing beyond creating the object. The table is static and is
     * filled during class initialisation, before any instance can exist, so no instance ever sees
     * a partly built table. Being public and parameterless, it lets code outside the package
     * create an instance with a plain new expression.
     */
    public PrinterMonitorRes_tr() {
    }

	/**
	 * Overrides the base type's contents hook so the base class obtains its pairs from this class.
	 * Every row has exactly two cells, the key first and the Turkish text second, and no cell is
	 * null. A few keys repeat with identical text, such as Ready_for_power_off, OCT_Status,
	 * No_staples, Cover_Open, Trimmer_Full, Trimmer_Unit and Punch_Kit, so those repeats give the
	 * same answer whichever row is used. MediaSizeException is the one value that embeds the token
	 * %0!s! inside a sentence; elsewhere a percent sign only appears as a trailing label such as
	 * 25%.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so a caller that writes into a row
		// changes the text that every instance and every later lookup sees. The array was created
		// as String[][], so storing a non-String value into any cell throws ArrayStoreException at
		// run time, even though the declared type is Object[][].
		return contents;
	}

	/**
	 * Declared Object[][] to match getContents but created as String[][], so every cell holds a
	 * String. A status number means something only within its own family. For example, TrayStatus2
	 * is Boş (empty), while TrayStatusC2D2 is Yerinde değil and TrayStatusC2D3 is Boş. Negative
	 * codes are part of the key text, as in WasteBottleStatusAllagash-1 and
	 * FinisherStaplesStatusC2D-1. The Ibex and Kim waste rows run the opposite way to their toner
	 * rows: 100 maps to Boş and 0 to Dolu (full). The 255 toner codes for Allagash and C2D both
	 * map to 0%.
	 */
	static final Object[][] contents = new String[][]
	{
		{"PaperStock", "Kağıt Yığını"},
		{"Finisher", "Son İşlemci"},
		{"Toner", "Toner"},
		{"Consumables", "Sarf malzemeleri"},
		{"Device_Monitor", "Yazıcı Monitörü"},
		{"Ready", "Hazır"},
		{"Power_Saver_Mode", "Güç Tasarrufu Modu"},
		{"Printing", "Yazdırma"},
		{"ImageQuality", "Resim Kalitesi Ayarı"},
		{"AttentionRequired", "Dikkat Gerekiyor"},
		{"NoCommunication", "İletişim yok"},
		{"OutOfPaper", "Kağıt bitti"},
		{"TopFull", "Üst tepsi dolu"},
		{"StackFull", "Yığın tepsisi dolu"},
		{"HCSS_TopFull", "HCSS üst tepsisi dolu"},
		{"HCSS_StackFull", "HCSS yığın tepsisi dolu"},
		{"CSS_TopFull", "CSS üst tepsisi dolu"},
		{"CSS_StackFull", "CSS tepsisi dolu"},
		{"HCS_StackFull", "HCS yığma tepsisi dolu"},
		{"HCS_TopFull", "HCS üst tepsisi dolu"},
		{"OCT_Full", "Çıktı Tepsisi dolu"},
		{"WarmingUp", "Isınıyor"},
		{"PaperJam", "Kağıt Sıkışması"},
		{"DoorOpen", "Kapak Açık"},
		{"StackFullBoth", "Her iki yığın tepsisi dolu"},
		{"OutOfStaples", "Zımba bitti"},
		{"Stacker_Out_Of_Staples", "Yığıcıda zımba bitti"},
		{"Booklet_Out_Of_Staples", "Kitapçık Yapıcıda zımba bitti"},
		{"HCSSOutOfStaples", "HCSS'de zımba kalmadı"},
		{"CSSOutOfStaples", "CSS'de zımba teli bitti"},
		{"minutes", " dakika"},
		{"CalibrationReminder", "Kalibrasyon gerekli"},
		{"MediaSizeException", "Yazdırmaya devam etmek için %0!s! yükleyin"},
		{"Error", "Hata"},            //common
		{"Stopped", "Durdu"},     //common
		{"Not_ready", "Hazır De\u011fil"},   //common
		{"Ready_for_power_off", "Kapatmak için hazır"},   //common
		{"Ready_for_power_off", "Kapatmak için hazır"}, // common
		{"Please_Wait", "Lütfen Bekleyin"},  //common
		{"Intrusive_Diagnostics", "Zorlayıcı Tanı"}, // common
		{"Not_Connected", "Bağlı De\u011fil"}, // common
		{"Job_Waiting_To_Print", "Yazdırmak İçin Bekleyen İş"}, // common
		{"TonerStatus100", "Hazır"}, // common
		{"TonerStatus50", "Neredeyse Boş"}, // common
		{"TonerStatus0", "Boş"}, // common
		{"DispenserStatus100", "Hazır"}, // common
		{"DispenserStatus50", "Neredeyse Bozuk"}, // common
		{"DispenserStatus0", "Bozuk"}, // common
		{"BotteleStatus", "Şişe"}, // common
		{"BotteleStatus100", "Hazır"}, // common
		{"BotteleStatus50", "Neredeyse Dolu"}, // common
		{"BotteleStatus0", "Dolu"}, // common
		{"FuserOilStatus", "Fuser yağı"}, // common
		{"FuserOilStatus100", "Hazır"}, // common
		{"FuserOilStatus50", "Neredeyse Boş"}, // common
		{"FuserOilStatus0", "Boş"}, // common
		{"HeatRollWebStatus", "Isınma rulo ağ"}, // common
		{"HeatRollWebStatus100", "Hazır"}, // common
		{"HeatRollWebStatus50", "Neredeyse Boş"}, // common
		{"HeatRollWebStatus0", "Boş"}, // common
		{"FinisherTrayStatus0", "Hazır"}, // common
		{"FinisherTrayStatus1", "Dolu"}, // common
		{"FinisherTrayStatus2", "Bozuk"}, // common
		{"FinisherTrayStatus3", "Yerinde de\u011fil"}, // common
		{"FinisherTrayStatus4", "Kaldırma Düğmesi"}, // common
		{"FinisherTrayStatus5", "Tanı"}, // common
		{"FinisherOffsetStatus0", "Hazır"}, // common
		{"FinisherOffsetStatus1", "Bozuk"}, // common
		{"FinisherStaplerStatus0", "Hazır"}, // common
		{"FinisherStaplerStatus1", "Bozuk"}, // common
		{"FinisherStaplesStatus0", "Hazır"}, // common
		{"FinisherStaplesStatus1", "Boş"}, // common
		{"OCT_Status", "OCT"}, // common
		{"HCS1_Status", "HCS1"}, // common
		{"HCS2_Status", "HCS2"}, // common
		{"EHCS1_Status", "EHCS1"}, // common
		{"EHCS2_Status", "EHCS2"}, // common
		{"HCSS_Status", "HCSS"}, // common
		{"CSS_Status", "CSS"}, // common
		{"DFA_Status", "DFA"}, // common
		{"N_A", "Geçerli de\u011fil"}, // common
		{"TrayStatus0", "Hazır"}, // common
		{"TrayStatus1", "Bozuk"}, // common
		{"TrayStatus2", "Boş"}, // common
		{"TrayStatus3", "Yerinde de\u011fil"}, // common
		{"TrayStatus4", "Boyut Hatası"}, // common
		{"TrayStatus5", "Tanı"}, // common
		{"TrayTypeCoatedfalse", "Kaplı de\u011fil"}, // common
		{"TrayTypeCoatedtrue", "Kaplı"}, // common
		{"TrayTypeTransparency", "Saydam"}, // common
		{"TrayCalibration0", "Geçerli de\u011fil"}, // common
		{"TrayCalibration1", "Hazır"}, // common
		{"TrayCalibration2", "Eski"}, // common
		{"TrayCalibration3", "Süresi dolmuş"}, // common
		{"PaperSizeSEF", "SEF"}, // common
		{"PaperSizeLEF", "LEF"}, // common
		{"Cyan", "Cam göbe\u011fi"}, // common
		{"Magenta", "Macenta"}, // common
		{"Yellow", "Sarı"}, // common
		{"Black", "Siyah"}, // common
		{"ItemHeader", "Öğe"}, // common
		{"StatusHeader", "Durum"}, // common
		{"TopTrayHeader", "Üst Tepsi"}, // common
		{"StackTrayHeader", "Yığın Tepsisi"}, // common
		{"OffsetHeader", "Ofset"}, // common
		{"StaplerHeader", "Zımbalayıcı"}, // common
		{"StaplesHeader", "Zımba"}, // common
		{"PaperSizeHeader", "Kağıt Boyutu"}, // common
		{"PaperTypeHeader", "Kağıt Türü"}, // common
		{"PaperWeightHeader", "Kağıt Ağırlı\u011fı"}, // common
		{"CalibrationHeader", "Kalibrasyon"}, // common
		{"TonerHeader", "Toner"}, // common
		{"DispenserHeader", "Dağıtıcı"}, // common
		{"MediaTypeHeader", "Ortam Türü"}, // common
		{"ImageQualityHeader", "Resim Kalitesi"}, // common
		{"ResourceHeader", "Kaynak"}, // common

		{"TrayMediaTypeAllagash22", "Bond"},
		{"TrayMediaTypeAllagash1", "Düz"},
		{"TrayMediaTypeAllagash14", "Geri Dönüştürülmüş"},
		{"TrayMediaTypeAllagash23", "Özel 1"},
		{"TrayMediaTypeAllagash24", "Özel 2"},
		{"TrayMediaTypeAllagash25", "Özel 3"},
		{"TrayMediaTypeAllagash26", "Özel 4"},
		{"TrayMediaTypeAllagash27", "Bond S"},
		{"TrayMediaTypeAllagash21", "Hafif (55-63 g/m2)"},
		{"TrayMediaTypeAllagash34", "Ağır F (99-128 g/m2)"},
		{"TrayMediaTypeAllagash10", "Ağır 1 (99-169 g/m2)"},
		{"TrayMediaTypeAllagash45", "Ağır FA (127-128 g/m2)"},
		{"TrayMediaTypeAllagash36", "Ağır 1A (127-169 g/m2)"},
		{"TrayMediaTypeAllagash46", "Ağır FB (99-105 g/m2)"},
		{"TrayMediaTypeAllagash37", "Ağır 1B (99-105 g/m2)"},
		{"TrayMediaTypeAllagash47", "Ağır FC (106-126 g/m2)"},
		{"TrayMediaTypeAllagash38", "Ağır 1C (106-126 g/m2)"},
		{"TrayMediaTypeAllagash48", "Ağır FS (99-128 g/m2)"},
		{"TrayMediaTypeAllagash39", "Ağır 1S (99-169 g/m2)"},
		{"TrayMediaTypeAllagash11", "Ağır 1 (2. Yüz) (99-169 g/m2)"},
		{"TrayMediaTypeAllagash35", "Kaplamalı F (120-128 g/m2)"},
		{"TrayMediaTypeAllagash8", "Kaplamalı 1 (120-169 g/m2)"},
		{"TrayMediaTypeAllagash32", "Kaplamalı 1 (2. Yüz) (120-169 g/m2)"},
		{"TrayMediaTypeAllagash6", "Etiketler"},
		{"TrayMediaTypeAllagash2", "Saydam"},
		{"TrayMediaTypeAllagash12", "Ağır 2 (170-220 g/m2)"},
		{"TrayMediaTypeAllagash40", "Ağır 2A (170-225 g/m2)"},
		{"TrayMediaTypeAllagash41", "Parlak 1C (106-126 g/m2)"},
		{"TrayMediaTypeAllagash42", "Parlak 1A (127-169 g/m2)"},
		{"TrayMediaTypeAllagash43", "Kaplamalı 1 Parlak (120-169 g/m2)"},
		{"TrayMediaTypeAllagash44", "Ağır 2S (170-225 g/m2)"},
		{"TrayMediaTypeAllagash13", "Ağır 2 (2. Yüz) (170-220 g/m2)"},
		{"TrayMediaTypeAllagash31", "Kaplamalı 2 (170-220 g/m2)"},
		{"TrayMediaTypeAllagash32", "Kaplamalı 2 (2. Yüz) (170-220 g/m2)"},
                {"Low_power_mode", "Düşük güç modu"}, // common
                {"Sleep_mode", "Uyku modu"}, // common
                {"Waiting_for_printer", "Yazıcı bekleniyor"}, // common
                {"Printer_Needs_Attention", "Yazıcı Dikkat Gerektiriyor!"}, // common
                {"Startup", "Başlangıç"}, // common
                {"Connecting_", "Bağlanıyor..."}, // common
                {"Power_Cables", "Güç veya Kablo sorunu"}, // common
                {"Turn_Off_On", "Yazıcıyı Kapatıp Açın"}, // common

                {"Center_Full", "Orta tepsi dolu"}, // common
		{"Finisher_Full", "Son işlem tepsisi dolu"}, // common
		{"Copier_mode", "Fotokopi modu"}, // common
		{"Output_Full", "OCT dolu"}, // common

		{"Top_Full", "Üst tepsi dolu"}, // common
		{"Stack_Full", "Yığınlama tepsisi dolu"}, // common
		{"Booklet_Full", "Kitapçık Yapıcı tepsisi dolu"}, // common

		{"TonerCartridgeCyanAllagash", "Toner Kartuşu"},
		{"TonerCartridgeMagentaAllagash", "Toner Kartuşu"},
		{"TonerCartridgeYellowAllagash", "Toner Kartuşu"},
		{"TonerCartridgeBlackAllagash", "Toner Kartuşu"},
		{"DrumCRUCyanAllagash", "Silindir Kartuşu"},
		{"DrumCRUMagentaAllagash", "Silindir Kartuşu"},
		{"DrumCRUYellowAllagash", "Silindir Kartuşu"},
		{"DrumCRUBlackAllagash", "Silindir Kartuşu"},
		{"FuserUnitStatusAllagash", "Fuser"},
		{"WasteBottleStatusAllagash", "Atık Toner Kabı"},
        {"WasteBottleStatusAllagash100", "Hazır"},
        {"WasteBottleStatusAllagash50", "Neredeyse Dolu"},
        {"WasteBottleStatusAllagash0", "Dolu"},
        {"WasteBottleStatusAllagash-2", "Ayar Eksik"},
        {"WasteBottleStatusAllagash-1", "Hazır De\u011fil"},
		{"FuserUnitStatusAllagash100", "Hazır"},
        {"FuserUnitStatusAllagash50", "Yakında De\u011fi\u015ftir"},
        {"FuserUnitStatusAllagash0", "De\u011fi\u015ftir"},
        {"FuserUnitStatusAllagash-1", "Başarısız"},
        {"TonerStatusAllagash0", "0%"},
        {"TonerStatusAllagash25", "25%"},
        {"TonerStatusAllagash50", "50%"},
        {"TonerStatusAllagash75", "75%"},
        {"TonerStatusAllagash100", "100%"},
        {"TonerStatusAllagash255", "0%"},

		{"DrumStatusAllagash100", "Hazır"},
        {"DrumStatusAllagash50", "Yakında De\u011fi\u015ftir"},
        {"DrumStatusAllagash0", "De\u011fi\u015ftir"},
        {"DrumStatusAllagash-1", "Yerinde De\u011fil"},
		{"CenterTrayStatus", "Orta Tepsi"},
		{"FinisherTrayStatus", "Son İşlemci Tepsisi"},
		{"FinisherTrayStatusAllagash0", "Hazır"},
        {"FinisherTrayStatusAllagash1", "Hazır"},
        {"FinisherTrayStatusAllagash2", "Dolu"},
        {"FinisherTrayStatusAllagash3", "Bozuk"},
        {"FinisherStaplerStatusAllagash0", "Hazır"},
        {"FinisherStaplerStatusAllagash1", "Bozuk"},
        {"FinisherStaplesStatusAllagash0", "Hazır"},
        {"FinisherStaplesStatusAllagash1", "Neredeyse Boş"},
        {"FinisherStaplesStatusAllagash2", "Boş"},
        {"TrayStatusAllagash0", "Hazır"},
        {"TrayStatusAllagash1", "Bozuk"},
        {"TrayStatusAllagash2", "Boş"},
        {"TrayStatusAllagash3", "Yerinde de\u011fil"},
        {"TrayStatusAllagash4", "Boyut Hatası"},
        {"TrayStatusAllagash5", "Tanı"},
        {"NetworkSettingsViaIOT_UI", "Ağ ayarlarınızı Spire Yönetim penceresinde tanımlayın"},
        {"TrayStatusC2DReady", "Hazır"},
        {"TrayStatusC2DBroken", "Bozuk"},
        {"TrayStatusC2DEmpty", "Boş"},
        {"TrayStatusC2DOutOfPlace", "Yerinde de\u011fil"},
        {"TrayStatusC2D0", "Hazır"},
        {"TrayStatusC2D1", "Bozuk"},
        {"TrayStatusC2D3", "Boş"},
        {"TrayStatusC2D2", "Yerinde de\u011fil"},
        {"TrayStatusC2D4", "Boyut Hatası"},
        {"TrayStatusC2D5", "Tanı"},
    	{"SCT_Status", "SCT"}, //common
        {"OCT_Status", "OCT"}, //common
        {"TopTray_Status", "Üst Tepsi"}, //common
        {"StackerTray_Status", "Yığınlayıcı Tepsisi"}, //common
        {"BookletMakerTray_Status", "Kitapçık Yapıcı Tepsisi"}, //common
        {"FinisherTrayStatusC2D0", "Boş"},
        {"FinisherTrayStatusC2D1", "Hazır"},
        {"FinisherTrayStatusC2D2", "dolu"},
        {"FinisherTrayStatusC2D3", "Bozuk"},
        {"FinisherStaplerStatusC2D0", "Hazır "},
        {"FinisherStaplerStatusC2D1", "Bozuk"},
        {"FinisherStaplesStatusC2D-1", "Geçerli de\u011fil"},
        {"FinisherStaplesStatusC2D0", "Hazır"},
        {"FinisherStaplesStatusC2D1", "Neredeyse Boş"},
        {"FinisherStaplesStatusC2D2", "Boş"},
        {"TonerCartridgeCyanC2D", "Toner Kartuşu"},
		{"TonerCartridgeMagentaC2D", "Toner Kartuşu"},
		{"TonerCartridgeYellowC2D", "Toner Kartuşu"},
		{"TonerCartridgeBlack_1_C2D", "Toner Kartuşu (K1)"},
		{"TonerCartridgeBlack_2_C2D", "Toner Kartuşu (K2)"},
		{"TonerStatusC2D0", "0%"},
        {"TonerStatusC2D25", "25%"},
        {"TonerStatusC2D50", "50%"},
        {"TonerStatusC2D75", "75%"},
        {"TonerStatusC2D100", "100%"},
        {"TonerStatusC2D255", "0%"},
        {"TonerStatusC2D3", "Yerinde De\u011fil"},
        {"TonerStatusC2D4", "Bozuk"},
        {"TonerStatusC2D5", "Uyumsuz"},


		{"DrumCRUCyanC2D", "Silindir Kartuşu (R2)"},
        {"DrumCRUMagentaC2D", "Silindir Kartuşu (R3)"},
        {"DrumCRUYellowC2D", "Silindir Kartuşu (R4)"},
        {"DrumCRUBlackC2D", "Silindir Kartuşu (R1)"},
        {"DrumStatusC2D0", "Hazır"},
        {"DrumStatusC2D1", "Yakında De\u011fi\u015ftir"},
        {"DrumStatusC2D2", "De\u011fi\u015ftir"},
        {"DrumStatusC2D3", "Yerinde De\u011fil"},
        {"WasteBottleStatusC2D", "Atık Toner Kabı"},
        {"WasteBottleStatusC2D0", "Hazır"},
        {"WasteBottleStatusC2D1", "Neredeyse Dolu"},
        {"WasteBottleStatusC2D2", "Dolu"},
        {"WasteBottleStatusC2D3", "Yerinde De\u011fil"},
        {"WasteBottleStatusC2D5", "Hazır De\u011fil"},
        {"TrayEmpty", "Boş"},
        {"FuserStatusShizafon", "Fuser"},
        {"FuserStatusShizafon0", "Hazır"},
        {"FuserStatusShizafon1", "Yakında De\u011fi\u015ftir"},
        {"FuserStatusShizafon2", "De\u011fi\u015ftir"},
        {"FuserStatusShizafon3", "Yerinde De\u011fil"},
        
        {"ChargeCorotronStatusShizafon", "Korotronu Doldur"},
        {"ChargeCorotronStatusShizafon0", "Hazır"},
        {"ChargeCorotronStatusShizafon1", "Yakında De\u011fi\u015ftir"},
        {"ChargeCorotronStatusShizafon2", "De\u011fi\u015ftir"},
        {"ChargeCorotronStatusShizafon3", "Yerinde De\u011fil"},
        
        {"HolePunchContainerStatusShizafon", "Delikli Zımba Kabı"},
        {"HolePunchContainerStatusShizafon0", "Hazır"},
        {"HolePunchContainerStatusShizafon1", "Neredeyse Dolu"},
        {"HolePunchContainerStatusShizafon2", "Dolu"},
        {"HolePunchContainerStatusShizafon3", "Yerinde De\u011fil"},
        {"HolePunchContainerStatusShizafon5", "Hazır De\u011fil"},
        
        {"StaplesScrapContainerStatusShizafon", "Zımba Artığı Kabı"},
        {"StaplesScrapContainerStatusShizafon0", "Hazır"},
        {"StaplesScrapContainerStatusShizafon1", "Neredeyse Dolu"},
        {"StaplesScrapContainerStatusShizafon2", "Dolu"},
        {"StaplesScrapContainerStatusShizafon3", "Yerinde De\u011fil"},
        {"StaplesScrapContainerStatusShizafon5", "Hazır De\u011fil"},
        
        // Descriptive messages for Shizafon printer
        {"Printer_Ready", "Yazıcı Hazır"},
        {"Calibration_Mode", "Kalibrasyon yapılıyor"},
        {"Establishing_connection", "Bağlantı yapılıyor"},
        {"Waiting_For_Init", "Başlatma bekleniyor"},
        {"Priner_Down", "Yazıcı kullanılamaz"},
        {"Low_Power", "Düşük Güç"},
        {"Scan_Copy_Mode", "Tarama/Kopyalama bekleniyor"},
        {"Image_Stabilzing", "Resim Stabilizasyonu"},
        {"Main_Power_Off", "Ana Güç KAPALI"},
        {"DoorIsOpen", "Kapak açık"},
        {"Tray_Is_Open", "Tepsi açık"},
        {"Deep_Sleep_Mode", "Derin Uyku Modu"},
        {"No_staples", "Zımba yok"},
        {"No_Front_Staples", "Ön zımbalar yok"},
        {"No_Back_Staples", "Arka zımba yok"},
        {"No_Waste_Box", "Çöp kutusu yok"},
        {"Waste_Paper_Box_Is_Full", "Çöp kutusu dolu"},
        {"Main_Tray_Full", "Ana tepsi dolu"},
        {"Sub_Tray_Full", "Alt tepsi dolu"},
        {"Booklet_Tray_Full", "Kitapçık tepsisi dolu"},
        {"Trimmer_Full", "Kırpıcı dolu"},
        {"Check_Power_Cables", "Gücü ve kabloları kontrol edin"},
        {"No_Cyan_Toner", "Camgöbeği toner yok"},
        {"No_Magenta_Toner", "Macenta toner yok"},
        {"No_Yellow_Toner", "Sarı toner yok"},
        {"No_Black_Toner", "Siyah toner yok"},
        {"Waste_toner_not_set", "Atık toner şişesi ayarlı değil"},
        {"Waste_toner_full", "Atık toner dolu"},
        {"Cover_Open", "Kapak açık"},
        {"Remove_Finisher_Paper", "Kağıdı Son İşlemciden Çıkarın"},
        {"Output_Tray", "Çıktı Tepsisi"},
        {"Post_sheet_inserter", "Sayfa ekleyicisini gönder"},
        {"Booklet_finisher", "Kitapçık son işlemcisi"},
        {"Stapler_finisher", "Zımba son işlemcisi"},
        {"Trimmer_Unit", "Kırpma Birimi"},
        {"Punch_Kit", "Delikli Zımbalama Kiti"},
        {"Ok", "Tamam"},
        
        // IBEX
        {"Output_tray_full", "Çıktı tepsisi dolu"},
        {"Upper_tray_Empty", "Üst tepsi Boş"},
        {"Lower_tray_Empty", "Alt tepsi Boş"},
        {"Upper_tray_full", "Üst tepsi dolu"},
        {"Stack_tray_full", "Yığın tepsisi dolu"},
        {"Fold_tray_full", "Katlama tepsisi dolu"},
        {"No_staples", "Zımba yok"},
        {"Rear_stapler_empty", "Arka zımba boş"},
        {"Front_stapler_empty", "Ön zımba boş"},
        {"No_wastebasket_box", "Atık sepeti kutusu yok."},
        {"Wastepaper_full", "Atık kağıt dolu"},
        {"Holes2", "2 delikli"},
        {"Holes3", "3 delikli"},
        {"Holes4", "4 delikli"},
        {"Broken", "Bozuk"},
        {"IbexTonerStatus100", "Tamam"},
        {"IbexTonerStatus25", "Neredeyse Boş"},
        {"IbexTonerStatus0", "Boş"},
        {"IbexWasteStatus100", "Boş"},        
        {"IbexWasteStatus25", "Hemen hemen dolu"},
        {"IbexWasteStatus0", "Dolu"},
        {"IbexWasteStatus-1", "Ayarlı De\u011fil"},        
        
        // Shizafon extra messages
        {"Power_Saver", "Güç Tasarrufu"},
        {"Off_Line", "Çevrimdışı"},
        {"Check_Consumables_Parts","Sarf parçalarını denetleyin"},
        {"Call_Service_Technician","Servis teknisyenini arayın"},
        {"Stacker_Full","Yığınlayıcı dolu"},
        {"Stacker_Broken","Yığınlayıcı arızalı"},
        {"Stacker_Paper_Jam","Yığınlayıcıda kağıt sıkışması"},
        {"Stapler_Empty","Zımba boş"},
        {"Cover_Open","Kapak açık"},
        {"Booklet_Paper_Jam","Son işlemcide kağıt sıkışması"},
        {"Toner_Empty","Toner boş"},
        {"Trimmer_Full","Kırpıcı dolu"},
        {"Trash_Box_Full","Çöp kutusu dolu"},
        {"Simple_Output_Tray","Basit Çıktı Tepsisi"},
        {"Post_Inserter","Sonradan Ekleyici"},
        {"Staple_Finisher","Zımba Son İşlemcisi"},
        {"Staple_Fold_Finisher","Zımba ve Kat Son İşlemcisi"},
        {"Trimmer_Unit", "Kırpma Birimi"},
        {"Punch_Kit", "Delikli Zımbalama Kiti"}, 
        {"Standard_","Standart"},
        {"HCS_","HCS"},
        {"Booklet_Finisher_","Kitapçık Son İşlemcisi"}, 
        {"Trimmer_","Kırpıcı"},
        {"Output_tray", "Çıkış tepsisi"}, 
        {"PI_Upper", "PI-Üst"},
        {"PI_Lower", "PI-Alt"},
        {"Sub_tray", "Alt tepsi"}, 
        {"Main_tray", "Ana tepsi"},
        {"Booklet_tray", "Kitapçık tepsisi"},
        {"Back_staples", "Arka zımbalar"},
        {"Front_staples", "Ön zımbalar"},
        {"Waste_paper_box","Atık kağıt kutusu"},
        {"holes_2","2 delikli"},
        {"holes_3","3 delikli"},
        {"holes_4","4 delikli"},
        {"FinisherState0"," "},
        {"FinisherState1","Dolu"},
        {"FinisherState-1","Kayıp"},
        {"FeedererState0"," "},
        {"FeedererState1","Boş"},
        {"Punch0"," "},
        {"Punch1","Bozuk"},
        {"FinisherState2","Kağıt Sıkışması"},
        {"FinisherState3","Zımba Boş"},
        {"FinisherState4","Kapak Açık"},
        {"FinisherState5","Çop Kutusu Dolu"},
        {"Toners","Tonerler"},
        {"Waste","Atık toner"},
        {"KimTonerStatus100","Tamam"},
        {"KimTonerStatus25","Düşük"},
        {"KimTonerStatus0","Boş"},
        {"KimWasteStatus100","Boş"},
        {"KimWasteStatus25","Dolmak üzere "},
        {"KimWasteStatus0","Dolu"},
        
        /* konica toner levels (in percent) */
        {"PfuTonerStatus0","Boş"},
        {"PfuTonerStatus5","5%"},
        {"PfuTonerStatus10","10%"},
        {"PfuTonerStatus15","15%"},
        {"PfuTonerStatus20","20%"},
        {"PfuTonerStatus25","25%"},
        {"PfuTonerStatus30","30%"},
        {"PfuTonerStatus35","35%"},
        {"PfuTonerStatus40","40%"},
        {"PfuTonerStatus45","45%"},
        {"PfuTonerStatus50","50%"},
        {"PfuTonerStatus55","55%"},
        {"PfuTonerStatus60","60%"},
        {"PfuTonerStatus65","65%"},
        {"PfuTonerStatus70","70%"},
        {"PfuTonerStatus75","75%"},
        {"PfuTonerStatus80","80%"},
        {"PfuTonerStatus85","85%"},
        {"PfuTonerStatus90","90%"},
        {"PfuTonerStatus95","95%"},
        {"PfuTonerStatus100","100%"},
        
        /* konica toner chargers */
        {"PfuTonerChargerStatus0","Hazır"},
        {"PfuTonerChargerStatus1","Ömre yakın"},
        {"PfuTonerChargerStatus2","Değişiklik gerekli"},
        {"CyanCharger","Camgöbeği Şarjı"},
        {"MagentaCharger","Macenta Şarjı"},
        {"YellowCharger","Sarı Şarjı"},
        {"BlackCharger","Siyah Şarjı"},
        
        /* konica waste toner */
        {"PfuWasteStatus0","Hazır"},
        {"PfuWasteStatus1","Neredeyse Dolu"},
        {"PfuWasteStatus2","Dolu"},
        {"PfuWasteStatus3","De\u011fi\u015ftir"},
        {"Waste_Bottle","Atık Şisesi"},
        
        /* konica fuser */ 
        {"PfuFuserStatus0","Hazır"},
        {"PfuFuserStatus1","Ömre yakın"},
        {"PfuFuserStatus2","Değişiklik gerekli"},
        {"Fuser_cleaner","Füser temizleyici"},
        
        {"ShizafonOutputTrayTriFold_Full", "Üçe Katlı Çıkış tepsisi dolu"},
        {"ShizafonNeedAttention_Consumables", "Yazıcı tükeyim malzemeleri için dikkat gerekiyor"},
        
        {"ShizafonFinisherStatusReady","Hazır"},
        {"ShizafonFinisherStatusBroken","Bozuk"},
        {"ShizafonFinisherStatusEmpty","Boş"},
        {"ShizafonFinisherStatusFull","Dolu"},
        {"ShizafonFinisherStatusUnavailable","Yok"},
        {"ShizafonFinisherStatusMisplaced","Yanlış yerleştirilmiş"},
        
        {"ShizafonFinisherTriFoldTray","Üçe Katlı Çıkış Tepsisi"},
        {"ShizafonFinisherBookletTray","Kitapçık Yapıcı Tepsisi"},
        {"ShizafonFinisherStackerTray","Yığınlayıcı Tepsisi"},        
        {"ShizafonFinisherTopTray","Üst Tepsi"},
        {"ShizafonFinisherOCT","OCT"},
        {"ShizafonFinisherSCT","SCT"},
        
        {"ShizafonFinisherStatusBrokenFront","Bozuk (Ön)"},
        {"ShizafonFinisherStatusEmptyFront","Boş (Ön)"},
        {"ShizafonFinisherStatusBrokenRear","Bozuk (Arka)"},
        {"ShizafonFinisherStatusEmptyRear","Boş (Arka)"},
        
    
    };

}
