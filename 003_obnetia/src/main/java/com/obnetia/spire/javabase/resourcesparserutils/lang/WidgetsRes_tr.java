/*
 * Supplies Turkish display text for print-setting widgets as a fixed table of key and label pairs,
 * which the SpireResourceBundle parent reads through getContents. The table covers resolution,
 * sidedness and duplex, colour mode, input trays, custom paper profiles, paper weight ranges,
 * several families of media type and image quality names, media positions and DFA function
 * letters. No lookup logic lives here: the class only holds the data and hands the whole table to
 * its parent. Several labels equal their keys or keep English wording, so those entries appear
 * untranslated on screen.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * This "bundle" provides GUI widgets labels localized for "Turkish"
 *
 */
public class WidgetsRes_tr extends SpireResourceBundle
{
	/**
	 * Each inner row is a pair: index 0 is the key that widget code asks for, and index 1 is the
	 * Turkish label it gets back. For example, the row for Tray1 makes that key resolve to "Tepsi
	 * 1", and 64_74_gsm resolves to "64-74 g/m2". The array is created as String[][] but typed
	 * Object[][], so Java array covariance makes any attempt to store a non-String into a row
	 * throw ArrayStoreException at run time. The field is final only as a reference: rows and
	 * their elements can still be overwritten, and package-private access lets classes in this
	 * package reach it.
	 */
	static final Object[][] contents = new String[][]
    {
        {"200_dpi","200_dpi"},
        {"300_dpi","300_dpi"},
        {"400_dpi","400_dpi"},
        {"600_dpi","600_dpi"},
       
        {"1Sided ","1Yüzlü"},
        {"2SidedHTH","2YüzlüHTH"},
        {"2SidedHTT","2YüzlüHTT"},
        {"Color", "Renkli"},
        {"Grayscale", "Gri tonlama"},
        {"B_W", "Siyah ve Beyaz"},
        {"Duplex_None", "Tek Taraflı"},
        {"DuplexHeadToHead", "İki Taraflı (HTH)"},
        {"DuplexHeadToToe", "İki Taraflı (HTT)"},
        {"Tray1", "Tepsi 1"},
        {"Tray2", "Tepsi 2"},
        {"Tray3", "Tepsi 3"},
        {"Tray4", "Tepsi 4"},
        {"HCF", "HCF"},
        {"CustomPaperProfileNone", "Yok"},
        {"CustomPaperProfile1", "Özel Profil 1"},
        {"CustomPaperProfile2", "Özel Profil 2"},
        {"CustomPaperProfile3", "Özel Profil 3"},
        {"CustomPaperProfile4", "Özel Profil 4"},
        {"CustomPaperProfile5", "Özel Profil 5"},
        {"CustomPaperProfile6", "Özel Profil 6"},
        {"CustomPaperProfile7", "Özel Profil 7"},
        {"CustomPaperProfile8", "Özel Profil 8"},
        {"CustomPaperProfile9", "Özel Profil 9"},
        {"CustomPaperProfile10", "Özel Profil 10"},
        {"64_74_gsm","64-74 g/m2"},
        {"75_105_gsm","75-105 g/m2"},
        {"106_135_gsm","106-135 g/m2"},
        {"136_150_gsm","136-150 g/m2"},
        {"151_220_gsm","151-220 g/m2"},
        {"221_300_gsm","221-300 g/m2"},
        {"64_80_gsm","64-80 g/m2"},
        {"81_105_gsm","81-105 g/m2"},
        {"221_280_gsm","221-280 g/m2"},
        {"60_80_gsm","60-80 g/m2"},
        {"136_186_gsm","136-186 g/m2"},
        {"187_220_gsm","187-220 g/m2"},
        {"75_80_gsm","75-80  g/m2"},
        {"106_162_gsm","106-162  g/m2"},
        {"163_209_gsm","163-209  g/m2"},
        {"210_256_gsm","210-256  g/m2"},
        {"WeightUndefined","Yazıcı Ayarlarını Kullan"},
        {"MediaTypePlainPaper", "Düz Kağıt"},
        {"MediaTypeHeavyPlainPaper", "Ağır Düz Kağıt"},
        {"MediaTypeThinCardStock", "İnce Kart"},
        {"MediaTypeThickCardStock", "Kalın Kart"},
        {"MediaTypeLetterhead", "Antetli"},
        {"MediaTypePhotoPaper", "Fotoğraf Kağıdı"},
        {"MediaTypeUndefined", "Yazıcı Ayarlarını Kullan"},        

        {"MediaTypeBond", "Bond (81-98g/m2)"},           
        {"MediaTypeBond_S", "Bond S (99-105g/m2)"},               
        {"MediaTypePlain", "Düz (71-80g/m2)"},            
        {"MediaTypeRecycled", "Geri dönüştürülmüş (71-80g/m2)"},             
        {"MediaTypeThin", "İnce Düz (64-70g/m2)"},              
        {"MediaTypeHeavyweight1_A", "A?yr 1A (127-169g/m2)"},    
        {"MediaTypeHeavyweight_FA", "A?yr FA (127-128g/m2)"},      
        {"MediaTypeHeavyweight1_B", "A?yr 1B (99-105g/m2)"},     
        {"MediaTypeHeavyweight1_C", "A?yr 1C (106-126g/m2)"},    
        {"MediaTypeHeavyweight1_S", "A?yr 1S (99-169g/m2)"},     
        {"MediaTypeHeavyweight_FS", "A?yr FS (99-128g/m2)"},         
        {"MediaTypeCoated1", "Kaplı 1 (120-169g/m2)"},           
        {"MediaTypeCoatedF", "Kaplı F (120-128g/m2)"},             
        {"MediaTypeCoated_1G", "Kaplı 1 Parlak (120-169g/m2)"}, 
        {"MediaTypeGloss_1A", "Parlak 1A (127-169g/m2)"},         
        {"MediaTypeGloss_1C", "Parlak 1C (106-126g/m2)"},         
        {"MediaTypeHeavyweight2_A", "A?yr 2A (170-220g/m2)"},        
        {"MediaTypeHeavyweight2_S", "A?yr 2S (170-220g/m2)"},    
        {"MediaTypeCoated2", "Kaplı 2 (170-220g/m2)"},              
        {"MediaTypeTransparency", "Saydam"},                 
        {"MediaTypeLabel", "Etiketler"},                        
        {"MediaTypePostcard", "Postcard"},                      
        {"MediaTypeEnvelope", "Zarf"},                         
        {"MediaTypeLightweight", "Hafif (55-63g/m2)"},  
        {"MediaTypePlainPaper", "Düz Kağıt"},
        {"MediaTypeHeavyPlainPaper", "Ağır Düz Kağıt"},
        {"MediaTypePhotoPaper", "Fotoğraf Kağıdı"},
        {"MediaTypeHeavyweight2_A", "Aðýr 2A (170-220g/m2)"},    
        {"MediaTypeHeavyweight2_S", "Aðýr 2S (170-220g/m2)"},    
        {"MediaTypeCoated2", "Kaplý 2 (170-220g/m2)"},          
        {"MediaTypePostcard", "Postcard"},       
       
        {"MediaTypeIbexNormal", "Normal"},
        {"MediaTypeIbexRecycled", "Recycled"},
        {"MediaTypeIbexColor", "Renkli"},
        {"MediaTypeIbexFine", "İnce"},
        {"MediaTypeIbexCoated", "Kaplý"},
        {"MediaTypeIbexColorSpecial", "Renge Özel"},
        {"MediaTypeIbexTabPaper", "Şerit Kağıt"},
 
        {"MediaTypeC2DPlain", "Düz (64-105g/m2)"},                       
        {"MediaTypeC2DHeavyweight1_A", "Ağır 1 (105-176g/m2)"}, 
        {"MediaTypeC2DHeavyweight2_A", "Ağır 2 (177-220g/m2)"},
        {"MediaTypeC2DHeavyweight2_B", "Ağır 2 (221-300g/m2)"},
        {"MediaTypeC2DCoated_1", "Kaplamalı 1 (105 -176g/m2)"},  
        {"MediaTypeC2DCoated_2A", "Kaplamalı 2 (177-220g/m2)"},            
        {"MediaTypeC2DCoated_2B", "Kaplamalı 2 (221-280g/m2)"},
        {"MediaTypeC2DLabel_1", "Etiketler 1 (105-176g/m2)"},
        {"MediaTypeC2DLabel_2", "Etiketler 2"},
        {"MediaTypeC2DTabbedStock1", "Kulakçıklı Kağıt Yığını 1 (105-176g/m2)"},  
        {"MediaTypeC2DTabbedStock2", "Kulakçıklı Kağıt Yığını  2 (177-280g/m2)"},              
        {"MediaTypeC2DPrePunched", "Delikli Zımbalanmış"},
        {"MediaTypeC2DRecycled", "Geri  dönüştürülmüş (64-105g/m2)"},
        {"MediaTypeC2DCustom_1", "Özel 1 (64-105g/m2)"},
        {"MediaTypeC2DCustom_2", "Özel 2 (64-105g/m2)"},
        {"MediaTypeC2DCustom_3", "Özel 3 (64-105g/m2)"},
        {"MediaTypeC2DCustom_4", "Özel 4 (64-105g/m2)"},
        {"MediaTypeC2DCustom_5", "Özel 5 (64-105g/m2)"},        
        {"MediaTypeCoatedWeight1", "Kaplamalı 64 – 78g/m2"},
        {"MediaTypeCoatedWeight2", "Kaplamalı 79 – 104g/m2"},
        {"MediaTypeCoatedWeight3", "Kaplamalı 105 - 128g/m2"},
        {"MediaTypeCoatedWeight4", "Kaplamalı 129 – 157g/m2"},
        {"MediaTypeCoatedWeight5", "Kaplamalı 158 - 280g/m2"},
        {"MediaTypeUncoatedWeight1", "Kaplanmamış 64 – 80g/m2"},
        {"MediaTypeUncoatedWeight2", "Kaplanmamış 81– 104g/m2"},
        {"MediaTypeUncoatedWeight3", "Kaplanmamış 105 – 128g/m2"},
        {"MediaTypeUncoatedWeight4", "Kaplanmamış 129 – 200g/m2"},
        {"MediaTypeUncoatedWeight5", "Kaplanmamış 201 - 280g/m2"},

        {"ImageQualityUndefined", "Yazıcı Ayarlarını Kullan"},
        {"ImageQualityPlainA", "Düz A (64-80g/m2)"},
        {"ImageQualityPlainB", "Düz B (81-105g/m2)"},
        {"ImageQualityPlainC", "Düz C"},
        {"ImageQualityPlainS1", "Düz - Özel 1"},
        {"ImageQualityPlainS2", "Düz - Özel 2"},
        {"ImageQualityRecycleA", "Geri  dönüştürülmüş A (64-80g/m2)"},
        {"ImageQualityRecycleB", "Geri  dönüştürülmüş B (81-105g/m2)"},
        {"ImageQualityHeavyWeight_1A", "Ağır 1A (105-128g/m2)"},
        {"ImageQualityHeavyWeight_1B", "Ağır 1B (129-176g/m2)"},
        {"ImageQualityHeavyWeight_1S1", "Ağır 1 - Özel 1"},
        {"ImageQualityHeavyWeight_1S2", "Ağır 1 - Özel 2"},
        {"ImageQualityHeavyWeight_2A", "Ağır 2A (177-256g/m2)"},
        {"ImageQualityHeavyWeight_2B", "Ağır 2B (257-300g/m2)"},
        {"ImageQualityHeavyWeight_2C", "Ağır 2C"},
        {"ImageQualityHeavyWeight_2D", "Ağır 2D"},
        {"ImageQualityHeavyWeight_2E", "Ağır 2E - Zarf"},
        {"ImageQualityHeavyWeight_2S1", "Ağır 2 - Özel 1"},
        {"ImageQualityHeavyWeight_2S2", "Ağır 2 - Özel 2"},
        {"ImageQualityCoated_1A", "Kaplamalı 1A (105-128g/m2)"},
        {"ImageQualityCoated_1B", "Kaplamalı 1B (129-176g/m2)"},
        
        {"MediaPosition1", "Ortam Konumu1"},
        {"MediaPosition2", "Ortam Konumu2"},
        {"MediaPosition3", "Ortam Konumu3"},
        {"MediaPosition4", "Ortam Konumu4"},
        {"MediaPosition5", "Ortam Konumu5"},
        {"MediaPosition6", "Ortam Konumu6"},
        {"MediaPosition7", "Ortam Konumu7"},
        {"MediaPosition8", "Ortam Konumu8"},
        {"MediaPosition9", "Ortam Konumu9"},
        {"MediaPosition10", "Ortam Konumu10"},
        {"MediaPosition11", "Ortam Konumu11"},
        {"MediaPosition12", "Ortam Konumu12"},
        
        {"DFAFunctionA", "A"},
        {"DFAFunctionB", "B"},
        {"DFAFunctionC", "C"},
        {"DFAFunctionD", "D"},
    };
    
	/**
	 * @see com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle#getContents()
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy. Every instance of this bundle
		// therefore hands out the same table, and a caller that writes into a row changes the
		// labels seen by all later readers. The table is built once, when the class is
		// initialized, so repeated calls only return the existing reference.
		return contents;
	}

}
