package com.obnetia.spire.javabase.datasource.DataDocObjects.lang;

import java.util.ListResourceBundle;

/**
    * Turkish language resource
    */

public class DataDocObjectsRes_tr extends ListResourceBundle
{
	/**
		* the contents of this resource
		*/
    
	static final Object[][] contents = new String[][]
		{
				{"Calibration","Kalibrasyon"},		//TID_CALIBRATION
				{"Colors","Renkler"},		//TID_COLORS
				{"DestinationProfile","Hedef Profili"},	//TID_DESTINATIONPROFILE
				{"DFA_Profile","DFA Profili"},	//TID_DFA_PROFILE
				{"Gradations","Derecelendirme"},	//TID_GRADATIONS
				{"Imposition Templates","Bindirme Şablonları"},	//TID_IMPOSITIONTEMPLATES
				{"PaperSet",""},	//TID_PAPERSET
				{"PaperStock",""},	//TID_PAPERSTOCK
				{"PaperSize",""},	//TID_PAPERSIZE
				{"RGBProfile","RGB Profili"},	//TID_RGBPROFILE
				{"Screening","Raster"},	//TID_SCREENING
				{"CMYKEmulation","CMYK Emülasyonu"},		//TID_CMYKEMULATION
				{"TrimSize",""},	//TID_TRIMSIZE
				{"Tray","Tepsi"},	//TID_TRAY
				{"CoatingList","Kaplama"},
				{"DrilledList","Delikli"},
				{"FinishList",""},
				{"GrainList","Hayır"},
				{"MediaTypeList","Hayır"},
				{"ModulusList","Hayır"},
				{"WeightList","Hayır"},
				{"XYDimensionList","Hayır"},
				{"Blue","Mavi"}, //DEI_BLUE
				{"Buff","Buff"}, //DEI_BUFF
				{"Clear","Temizle"}, //DEI_CLEAR
				{"Goldenrod","Goldenrod"}, //DEI_GOLDENROD 
				{"Green",""}, //DEI_GREEN
				{"Pink","Pembe"}, //DEI_PINK
				{"Red",""}, //DEI_RED
				{"White",""}, //DEI_WHITE
				{"Yellow",""},//DEI_YELLOW
				{"DFA_Profile_1","Profil 1"},//TID_DFA_PROFILE_1
				{"DFA_Profile_2","Profil 2"},//TID_DFA_PROFILE_2
				{"DFA_Profile_3","Profil 3"},//TID_DFA_PROFILE_3
				{"DFA_Profile_4","Profil 4"},//TID_DFA_PROFILE_4
				{"DFA_Profile_5","Profil 5"},//TID_DFA_PROFILE_5
				{"",""}, //TID_DESTINATIONPROFILE_ANSI 
				{"",""}, //TID_DESTINATIONPROFILE_EURO
				{"North South","Kuzey Güney"},//TID_NORTHSOUTH
				{"SIM","SIM"},//TID_SIM
				{"SIM Rotated","SIM Çevrilmiş"},//TID_SIMROTATED
				{"",""}, //TID_DUP 
				{"DUP Rotated","DUP Çevrilmiş"}, //TID_DUP_ROTATED
				{"",""}, //TID_DUP_HTH 
				{"","DUP HTH Çevrilmiş"}, //TID_DUP_HTH_ROTATED
				{"",""}, //TID_DUP_HTT 
				{"","DUP HTT Çevrilmiş"}, //TID_DUP_HTT_ROTATED
				{"Quatro","Quarto"}, //TID_QUATROINTRANSVERSE
				{"Letter","Letter"}, //TID_LETTER
				{"SEF_Letter","SEF Letter"}, //TID_SEF_LETTER
				{"",""}, //TID_BRITSH_FOOLSCAP
				{"Legal_13","Legal 13"}, //TID_LEGAL_13
				{"Legal","Legal"}, //TID_LEGAL
				{"Tabloid","Tabloid"}, //TID_TABLOID
				{"",""}, //TID_A4_LEF 
				{"9x11_inch",""}, //TID_9X11INCH
				{"",""}, //TID_A4_SEF 
				{"",""}, // TID_A3_SEF
				{"",""}, //TID_RA2
				{"B4(ISO)","B4(ISO)"}, //TID_B4
				{"Custom",""}, //TID_CUSTOM 
				{"",""}, //TID_A3 
				{"",""}, //TID_JISB3 
				{"",""}, //TID_B3 
				{"",""}, //TID_DBLLEDGER 
				{"",""}, //TID_ARCHD 
				{"Letter_8.5X11","Letter 8,5X11"}, //TID_US_LETTER
				{"Letter_8.5X11_SEF","Letter 8,5X11 SEF"}, //TID_US_SEF_LETTER
				{"",""}, //TID_US_BROAD_SHEET
				{"Legal_8.5X13","Legal 8,5X13"}, //TID_US_ANSI_FOLIO
				{"",""}, //TID_US_SEF_LEGAL 
				{"Legal_8.5X14","Legal 8,5X14"}, //TID_US_LEGAL 
				{"",""}, //TID_US_8_10
				{"",""}, //TID_US_9_11
				{"",""}, //TID_US_9_12
				{"",""}, //TID_US_10_10
				{"",""}, //TID_US_10_11
				{"",""}, //TID_US_10_12
				{"",""}, //TID_US_10_13
				{"",""}, //TID_US_10_14
				{"",""}, //TID_US_12_12
				{"",""}, //TID_US_12_14
				{"",""}, //TID_US_12_15
				{"",""}, //TID_US_12_18
				{"",""}, //TID_US_14_14
				{"",""}, //TID_US_15_15
				{"",""}, //TID_US_17_22
				{"",""}, //TID_US_18_24
				{"",""}, //TID_US_21_24
				{"Envelope_LEF","Standart Zarf LEF"}, //TID_US_LEF_ENVELOPE
				{"Envelope","Standart Zarf"}, //TID_US_ENVELOPE
				{"Postcard_SEF","Resmi Kartpostal SEF"}, //TID_US_SEF_POSTCARD
				{"Postcard","Resmi Kartpostal"}, //TID_US_POSTCARD
				{"",""}, //TID_US_BOOK_STACK
				{"Statement",""}, //TID_US_ANSI_STATEMENT
				{"A7_Envelope","A7 Zarf"}, //TID_A7_ENVELOPE
				{"",""}, //TID_A6_ENVELOPE
				{"",""}, //TID_A8_ENVELOPE
				{"",""}, //TID_B6_ENVELOPE
				{"B5_Envelope","B5 Zarf"}, //TID_B5_ENVELOPE
				{"ISO_B5","ISO B5"}, //TID_ISO_B5
				{"C4_Envelope","C4 Zarf"}, //TID_C4_ENVELOPE
				{"C5_Envelope","C5 Zarf"}, //TID_C5_ENVELOPE
				{"C6_Envelope","C6 Zarf"}, //TID_C6_ENVELOPE
				{"Com_envelope",""}, //TID_COM_10_ENVELOPE
				{"DL_envelope","DL zarf"}, //TID_DL_ENVELOPE
				{"Executive","Executive"}, //TID_US_EXECUTIVE
				{"US_Folio","US Folio"}, //TID_US_FOLIO
				{"US_Ledger","US Ledger"}, //TID_US_LEDGER
				{"",""}, //TID_US_FANFOLD
				{"US_Legal","US Legal"}, //TID_US_LEGAL_TEXT
				{"8x10_inch",""}, //TID_8X10INCH
				{"US_Letter","US Letter"}, //TID_US_LETTER_TEXT
				{"",""}, //TID_US_LETTER_DBL
				{"US_Oversized","US Oversized"}, //TID_US_OVERSIZED_PRODUCT
				{"",""}, //TID_US_SEF
				{"",""}, //TID_A3_EUROPEAN
				{"A3_European_Ledger","A3 European Ledger"}, //TID_A3_EUROPEAN_LEDGER
				{"A4_European_Letter","A4 European Letter"}, //TID_A4_EUROPEAN_LETTER
				{"",""}, //TID_A5_EUROPEAN
				{"",""}, //TID_A6_EUROPEAN
				{"B3_European","B3 European"}, //TID_B3_EUROPEAN
				{"ISO_B4","ISO B4"}, //TID_B4_EUROPEAN
				{"",""}, //TID_B5_EUROPEAN
				{"SRA3_European","SRA3 European"}, //TID_SRA3_EUROPEAN
				{"",""}, //TID_A4_EUROPEAN_FAWSCAP
				{"A4_Tab","A4 Şerit"}, //TID_A4_TABBED
				{"",""}, //TID_EN_ISO_B5_ENVELOPE
				{"",""}, //TID_EN_A4_ENVELOPE
				{"",""}, //TID_EN_A6_ENVELOPE
				{"",""}, //TID_EN_DL_ENVELOPE
				{"PostcardS","Postcard"}, //TID_EN_C6_ENVELOPE
				{"",""}, //TID_EN_STATEMENT
				{"",""}, //TID_JIS_16_BUNKO
				{"",""}, //TID_JIS_32_BUNKO
				{"",""}, //TID_DEED_3_4
				{"Letter_R","Letter R"}, //TID_LETTER_R
				{"Letter_Tab","Letter Şerit"}, //TID_LETTER_TAB
				{"",""}, //TID_LEDGER_R
				{"",""}, //TID_LEGAL_13_R
				{"",""}, //TID_CUSTOM_R
				{"Custom_R","Özel-R"},
				{"",""}, //TID_OVERSIZE_R
				{"",""}, //TID_TABLOID_R
				{"12x18_Oversized","12x18 Oversized"}, //TID_OVERSIZED_12_18
				{"",""}, //TID_10x11
				{"Letter_(8.5x11)","Letter (8,5x11)"}, //TID_8_5_11
				{"Letter_(8.5x11)_R","Letter (8,5x11)-R"},
				{"Legal_(8.5x14)","Legal (8,5x14)"}, //TID_8_5_14 
				{"Tabloid_(11x17)","Tabloid (11x17)"}, //TID_11_17 
				{"",""}, //TID_INDEX7-3/4x3-7/8
				{"A4_Tab","A4 Şerit"}, //TID_A4TABBED 
				{"",""}, //TID_EN_B5_ENVELOPE
				{"",""}, //TID_EN_A4_ENVELOPE
				{"",""}, //TID_EN_A6_ENVELOPE
				{"",""}, //TID_EN_DL_ENVELOPE
				{"PostcardS","Postcard"}, //TID_EN_C6_ENVELOPE
				{"",""}, //TID_EN_STATEMENT
				{"",""}, //TID_JIS_16_BUNKO
				{"",""}, //TID_JAPANESE_32_BUNKO
				{"",""}, //TID_DEED_3_4
				{"Letter_R","Letter R"}, //TID_LETTER_R
				{"Letter_Tab","Letter Şerit"}, //TID_LETTER_TABBED
				{"",""}, //TID_LEDGER_R 
				{"",""}, //TID_LEDGER_TABBED
				{"",""}, //TID_A_SIZE_FANFOLD
				{"Custom_R","Özel-R"}, //TID_CUSTOM_R
				{"",""}, //TID_OVERSIZED_A3_FANFOLD
				{"",""}, //TID_OVERSIZED_18x24_FANFOLD 
				{"Letter_(8.5x11)","Letter (8,5x11)"}, //TID_8_5_11
				{"Letter_(8.5x11)_R","Letter (8,5x11)-R"}, //TID_8_5_11_R
				{"Legal_(8.5x14)","Legal (8,5x14)"}, //TID_8_5_14 
				{"Tabloid_(11x17)","Tabloid (11x17)"},	//TID_11_17	
				{"",""}, //TID_10X11_ON_12X12 
				{"",""}, //	TID_12X18_ON_12X19	
				{"Letter_8.5X11","Letter 8,5X11"}, //TID_US_LETTER
				{"Letter_8.5X11_SEF","Letter 8,5X11 SEF"}, //TID_US_SEF_LETTER
				{"",""}, //TID_US_BROAD_SHEET
				{"Legal_8.5X13","Legal 8,5X13"}, //TID_US_ANSI_FOLIO
				{"",""}, //TID_US_SEF_LEGAL 
				{"Legal_8.5X14","Legal 8,5X14"}, //TID_US_LEGAL 
				{"",""}, //TID_US_8_10
				{"",""}, //TID_US_9_11
				{"",""}, //TID_US_9_12
				{"",""}, //TID_US_10_10
				{"",""}, //TID_US_10_11
				{"",""}, //TID_US_10_12
				{"",""}, //TID_US_10_13
				{"",""}, // TID_US_10_14
				{"",""}, //TID_US_12_12
				{"",""}, // TID_US_12_14
				{"",""}, //	TID_US_12_15
				{"",""}, //TID_US_12_18
				{"",""}, // TID_US_14_14
				{"",""}, //TID_US_15_15
				{"",""}, // TID_US_17_22
				{"",""}, // TID_US_18_24
				{"",""}, //TID_US_21_24
				{"Envelope_LEF","Standart Zarf LEF"}, //TID_US_LEF_ENVELOPE
				{"Envelope","Standart Zarf"}, //TID_US_ENVELOPE
				{"Postcard_SEF","Resmi Kartpostal SEF"}, //TID_US_SEF_POSTCARD
				{"Postcard","Resmi Kartpostal"}, //TID_US_POSTCARD
				{"",""}, //TID_US_BOOK_STACK
				{"Statement",""}, //TID_US_ANSI_STATEMENT
				{"A7_Envelope","A7 Zarf"}, //TID_A7_ENVELOPE
				{"",""}, //TID_A6_ENVELOPE
				{"",""}, //TID_A8_ENVELOPE
				{"",""}, // TID_B6_ENVELOPE
				{"B5_Envelope","B5 Zarf"}, //TID_B5_ENVELOPE
				{"ISO_B5","ISO B5"}, //TID_ISO_B5
				{"C4_Envelope","C4 Zarf"}, //TID_C4_ENVELOPE	
				{"C5_Envelope","C5 Zarf"}, //TID_C5_ENVELOPE
				{"C6_Envelope","C6 Zarf"}, //TID_C6_ENVELOPE
				{"Com_envelope",""}, //TID_COM_10_ENVELOPE
				{"DL_envelope","DL zarf"}, //TID_DL_ENVELOPE
				{"Executive","Executive"}, //TID_US_EXECUTIVE
				{"US_Folio","US Folio"}, //TID_US_FOLIO
				{"US_Ledger","US Ledger"}, //TID_US_LEDGER
				{"",""}, //TID_US_FANFOLD
				{"US_Legal","US Legal"}, //TID_US_LEGAL_TEXT
				{"8x10_inch",""},	//TID_8X10INCH		 
				{"US_Letter","US Letter"}, //TID_US_LETTER_TEXT
				{"",""}, //TID_US_LETTER_DBL
				{"US_Oversized","US Oversized"}, //TID_US_OVERSIZED_PRODUCT
				{"",""}, //TID_US_SEF 
				{"",""}, //TID_A3_EUROPEAN	
				{"A3_European_Ledger","A3 European Ledger"}, //TID_A3_EUROPEAN_LEDGER
				{"A4_European_Letter","A4 European Letter"}, //TID_A4_EUROPEAN_LETTER 
				{"",""}, //TID_A5_EUROPEAN 
				{"",""}, //TID_A6_EUROPEAN	 
				{"B3_European","B3 European"}, //TID_B3_EUROPEAN
				{"ISO_B4","ISO B4"}, //TID_B4_EUROPEAN	
				{"",""}, //TID_B5_EUROPEAN 
				{"SRA3_European","SRA3 European"}, //TID_SRA3_EUROPEAN
				{"",""}, //	TID_A4_EUROPEAN_FAWSCAP
				{"A4_Tab","A4 Şerit"}, //TID_A4_TABBED
				{"",""}, //	TID_EN_ISO_B5_ENVELOPE
				{"",""}, //	TID_EN_A4_ENVELOPE
				{"",""}, //	TID_EN_A6_ENVELOPE
				{"",""}, 	//TID_EN_DL_ENVELOPE
				{"PostcardS","Postcard"}, //	TID_EN_C6_ENVELOPE
				{"",""}, 	//TID_EN_STATEMENT
				{"",""}, 	//TID_JIS_16_BUNKO
				{"",""}, 	//TID_JIS_32_BUNKO 
				{"",""}, 	//TID_DEED_3_4
				{"Letter_R","Letter R"}, //TID_LETTER_R
				{"Letter_Tab","Letter Şerit"}, //TID_LETTER_TAB
				{"",""}, 	//TID_LEDGER_R		 
				{"",""}, 	//	TID_LEGAL_13_R
				{"",""}, 	//TID_CUSTOM_R		 
				{"Custom_R","Özel-R"},
				{"",""}, 	//	TID_OVERSIZE_R
				{"",""}, 	//TID_TABLOID_R		 
				{"Letter_(8.5x11)","Letter (8,5x11)"},	//	TID_8_5_11
				{"Letter_(8.5x11)_R","Letter (8,5x11)-R"},	//	TID_8_5_11_R
				{"Legal_(8.5x14)","Legal (8,5x14)"},	//	TID_8_5_14
				{"Tabloid_(11x17)","Tabloid (11x17)"},	//	TID_11_17
				{"ReplyPaidPostcard","Pulu ödenmiş posta kartı"}, //TID_REPLY_PAID_POSTCARD		 
				{"Postcard_4x6","Posta Kartı 4x6"}, //TID_POSTCARD_4X6
				{"Postcard_5x7","Posta Kartı 5x7"}, //TID_POSTCARD_5X7
				{"A4_Cover","A4 - Kapak"},
				{"",""}, //TID_INDEX_4X6_CARD1		 
				{"",""}, // TID_INDEX_4X6_CARD2
				{"8.5x11_Letter_SEF","8,5x11 (Letter) SEF"},//	TID_8_5X11_LETTER_SEF
				{"8.5x11_Letter","8,5x11 (Letter)"}, //TID_8_5X11_LETTER
				{"",""}, //TID_11X16_LEDGER		 
				{"",""}, //TID_17X22_TABLOID
				{"",""}, //TID_CUSTOM_SIZE		 
				{"8.5x14_Legal","8,5x14 (Legal)"},//	TID_8_5X14_LEGAL
				{"",""}, //TID_8_5X13		 
				{"11x17_Ledger","11x17 (Ledger)"}, //	TID_11X17_LEDGER
				{"",""}, //TID_8_5X5_5_5_0		 
				{"",""}, //	TID_3_5X2_0X2_5X0
				{"Envelope_ChokeiNo.3","Zarf: Chokei No. 3"}, // TID_ENVELOPE_CHOKEI_NO33
				{"Envelope_C4","Zarf: C4"}, //TID_ENVELOPE_MC4		 
				{"Envelope_C5","Zarf: C5"}, //	TID_ENVELOPE_C5
				{"",""}, // TID_ENVELOPE_CHOKEI_NO4	 
				{"",""}, // TID_ENVELOPE_CHOKEI_NO3	
				{"",""}, // TID_ENVELOPE_CHOKEI_NO14	 
				{"",""}, // TID_PRC_8K
				{"",""}, //TID_PRC_16K		 
				{"",""}, //	TID_OPEN_PRC_8K
				{"",""}, //TID_OPEN_PRC_16K		 
				{"",""}, //	TID_PRC_16K_ROTD
				{"",""},
				{"",""},
				{"",""},
				{"Kai8Taiwan","8 kai (Tayvan)"},//	TID_8KAI_SIZE_TW
				{"Kai16China",""}, //TID_16KAI_SIZE_CH		 
				{"",""}, //	TID_16KAI_OPEN_SIZE_CH
				{"Kai8China",""}, // TID_8KAI_SIZE_CH	 
				{"Envelope_KK2",""}, // TID_ENVELOPE_KAKU2	
				{"",""}, // TID_ENVELOPE_ONGAKU_NO2	 
				{"",""}, // TID_ENVELOPE_CHOKEI_NO4	
				{"",""}, // TID_PRC_8K	
				{"",""}, // TID_PRC_16K	 
				{"",""}, // TID_OPEN_FRC_8K
				{"",""}, // TID_OPEN_FRC_16K	 
				{"",""}, // TID_FRC_16K_ROTD
				{"EnvelopeC5","Zarf C5"}, //	TID_ENVELOPEC5
				{"EnvelopeC5_SEF",""}, //	TID_ENVELOPEC5_SEF
				{"Postcard4x6","Kartpostal (4x6)"}, // TID_POSTCARD_4X6	
				{"Postcard5x7","Kartpostal (5x7)"}, // TID_POSTCARD_5X7	
				{"Insert","Ekle"}, //DID_INSERT 
				{"Exception","İstisna"}, //DID_EXCEPTION 
				{"Automatic","Otomatik"}, //DID_AUTOMATIC 
				{"Dot 150","Dot 150"}, //DID_DOT_150 
				{"Dot 200","Dot 200"}, //DID_DOT_200 
				{"Line 200","Satır 200"}, //DID_LINE_200 
				{"Line 300","Satır 300"}, //DID_LINE_300 
				{"Line 600","Satır 600"}, //DID_LINE_600 
				{"Dot 300","Dot 300"}, //DID_DOT_300 
				{"Dot 600","Dot 600"}, //DID_DOT_600 
				{"Stochastic","Stokastik"}, //DID_STOCHASTIC 
				{"FX Line 200",""}, //DID_FX_LINE200 
				{"",""}, //DID_PS 
				{"",""}, //DID_IPDS 
				{"",""}, //DID_PCL 
				{"",""}, //DID_METACODE 
				{"Auto","Otom."}, //DID_AUTO 
				{"Tray 1","Tepsi 1"}, //DID_TRAY1 
				{"Tray 2","Tepsi 2"}, //DID_TRAY2 
				{"Tray 3","Tepsi 3"}, //DID_TRAY3 
				{"Tray 4","Tepsi 4"}, //DID_TRAY4 
				{"","Tepsi HCF"}, //DID_TRAYHCF 
				{"","Tepsi 5 (Baypas)"}, //DID_TRAY5MBYPAS 
				{"","Tepsi 1 (MPT)"}, //DID_TRAY1MPT
				{"Tray 5","Tepsi 5"}, //DID_TRAY5 
				{"Tray 6","Tepsi 6"}, //DID_TRAY6 
				{"Direct","Doğrudan"}, //DID_DIRECT 
				{"UseSourceCSA","Kaynak CSA'yı Kullan"}, //DID_USESOURCECSA
				{"","Hayır"}, //DID_YES_MIXABLE
				{"Yes","Evet"}, //DID_NO_MIXABLE
				{"","Minimum"}, //DID_MIN_MIXABLE
				{"",""}, //DID_LONG_SS
				{"","Quatro(İngiliz)"}, //DID_A5
				{"",""}, //DID_A4
				{"","İspanyol"}, // DID_A3
				{"","US Letter"}, // DID_LETTER_DOUBLE_CARD_SS
				{"","Legal13"}, // DID_LEDGER
				{"","US Legal"}, // DID_LEGAL13
				{"","US Legal"}, // DID_LEGAL14
				{"",""}, // DID_STATEMENT
				{"","Tam kesme(Letter)"}, // DID_LETTER
				{"",""}, // DID_B4
				{"","ISO B4"}, //DID_LEF_B4
				{"","Quatro(İngiliz)"}, // DID_B5
				{"",""}, // DID_LEF_B5
				{"",""}, // DID_CUSTOM
				{"","US Letter"}, // DID_LETTER_DOUBLE_CARD_SS
				{"",""}, // DID_LETTER_DOUBLE_CARD_SS
				{"","US Ledger"}, // DID_TABLOID
				{"",""}, // DID_TABLOID_DOUBLE_CARD
				{"",""}, // DID_LEF_A3
				{"","12x18 Oversized"}, // DID_LEF_12X18
				{"","Tam kesme(Letter)"}, // DID_LEF_LETTER
				{"","İspanyol"}, // DID_LEF_A3_LEF_A3
				{"",""}, // DID_LEF_CUSTOM
				{"",""}, // DID_LEF_LEDGER
				{"",""}, // DID_LEF_LEGAL13
				{"","Legal13"}, // DID_LEF_LEGAL14
				{"","ISO B4"}, // DID_LEF_B4
				{"","ISO B3"}, // DID_LEF_B3
				{"","US Legal"}, // DID_LEF_LEGAL
				{"",""}, // DID_FOLDED
				{"",""}, // DID_LETTER
				{"","Maks."}, // DID_JAM_B5
				{"",""}, // DID_LONG_SS
				{"","US Ledger"},//DID_LEF_LEDGER 
				{"",""},//DID_LEF_LETTER 
				{"","12x18 Oversized"},//DID_LEF_12X18 
				{"","ISO B3"},//DID_LEF_B3 
				{"",""},//DID_CUSTOM 
				{"","Maks."},//DID_JAM_B5_ROTATED 
				{"Smooth",""},//DEI_SMOOTHFINISH 
				{"Regular","Normal"},//DEI_REGULARFINISH  
				{"Rough","Sert"},//DEI_ROUGHFINISH 
				{"Short",""},//DEI_SHORTGRAIN 
				{"Long","Uzun"},//DEI_LONGGRAIN 
				{"None",""},//DEI_NOGRAIN 
		};

		@Override
		public Object[][] getContents()
		{
			return contents;
		}
}
