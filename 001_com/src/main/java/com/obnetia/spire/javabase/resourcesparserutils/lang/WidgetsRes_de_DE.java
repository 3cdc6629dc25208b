/*
 * Supplies German display text for printer-setting labels: print resolutions, colour and duplex
 * modes, input trays, paper weight ranges in g/m², media types for several device families,
 * finisher units and their output trays, page orientation, punched and coloured paper, and tray
 * states. The class holds one static table of key and text pairs and hands it out through
 * getContents, which a supertype declares. Nothing is computed at run time. The table is built
 * once, when the class is initialised, and each key maps to one fixed string.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _de_DE suffix follows the java.util.ResourceBundle naming scheme of base name, then
 * language, then country, so this bundle holds the German text for Germany. Keys are the
 * identifiers the program asks for, and values are what the user sees. Many values equal their
 * key, for example "DFA", "HCF", "SCT" or "FS-607", which keeps that identifier on screen
 * unchanged. Several unrelated keys share one text: "WeightUndefined", "MediaTypeUndefined",
 * "MediaTypeNitaiUndefined" and "ImageQualityUndefined" all map to the wording for using the
 * printer's own settings.
 */
public class WidgetsRes_de_DE extends SpireResourceBundle {
    /**
     * Each row is a two-element array holding the key and then the display text. The array is
     * created as String[][], so although the field is typed Object[][], storing a non-String into
     * a row fails with ArrayStoreException. Keys match as exact strings, so case, underscores and
     * spaces all count. For example, "COATED" and "Coated_" are separate keys that share the text
     * "Gestrichen". Some keys, among them "106_135_gsm", "COATED" and "TrayStatus0" through
     * "TrayStatus5", appear twice with identical text. A changed text must go in both rows so the
     * result does not depend on which row a lookup keeps.
     */
    static final Object[][] contents = new String[][] {
		{ "200_dpi" , "200_dpi"  },	
    	{ "300_dpi" , "300_dpi"  },
    	{ "400_dpi" , "400_dpi"  },
    	{ "600_dpi" , "600_dpi"  },
    	{ "1Sided " , "1Sided "  },
    	{ "2SidedHTH" , "2SidedHTH" },
    	{ "2SidedHTT" , "2SidedHTT" },    	    	
    	{ "Color" , "Farbe" },
    	{ "Grayscale" , "Graustufen" },
    	{ "B_W" , "Schwarzweiß" },
    	{ "Duplex_None" , "Simplex" },
    	{ "DuplexHeadToHead" , "Duplex (HTH)" },
    	{ "DuplexHeadToToe" , "Duplex (HTT)" },    
    	{ "Tray1" , "Schacht 1" },
        { "Tray2" , "Schacht 2" },
        { "Tray3" , "Schacht 3" },
        { "Tray4" , "Schacht 4" },
        { "HCF" , "HCF" },
        // detail section - paper tray
        { "CustomPaperProfileNone" , "Keine" },
        { "CustomPaperProfile1" , "Benutzerdefiniertes Profil 1" },
        { "CustomPaperProfile2" , "Benutzerdefiniertes Profil 2" },
        { "CustomPaperProfile3" , "Benutzerdefiniertes Profil 3" },
        { "CustomPaperProfile4" , "Benutzerdefiniertes Profil 4" },
        { "CustomPaperProfile5" , "Benutzerdefiniertes Profil 5" },
        { "CustomPaperProfile6" , "Benutzerdefiniertes Profil 6" },
        { "CustomPaperProfile7" , "Benutzerdefiniertes Profil 7" },
        { "CustomPaperProfile8" , "Benutzerdefiniertes Profil 8" },
        { "CustomPaperProfile9" , "Benutzerdefiniertes Profil 9" },
        { "CustomPaperProfile10" , "Benutzerdefiniertes Profil 10" },
        
        { "64_74_gsm" , "64-74 g/m²" },
        { "75_105_gsm" , "74-105 g/m²" },
        { "106_135_gsm" , "106-135 g/m²" },
        { "136_150_gsm" , "136-150 g/m²" },
        { "151_220_gsm" , "151-220 g/m²" },
        { "221_300_gsm" , "221-300 g/m²" },
        { "64_80_gsm" , "64-80 g/m²" },
        { "81_105_gsm" , "81-105 g/m²" },
        { "221_280_gsm" , "221-280 g/m²" },
        { "60_80_gsm" , "60-80 g/m²" },
        { "136_186_gsm" , "136-186 g/m²" },
        { "187_220_gsm" , "187-220 g/m²" },
        { "75_80_gsm" , "75-80 g/m²" },
        { "106_162_gsm" , "106-162 g/m²" },
        { "163_209_gsm" , "163-209 g/m²" },
        { "210_256_gsm" , "210-256 g/m²" },
        { "WeightUndefined" , "Druckereinstellungen verwenden" },
        { "106_135_gsm" , "106-135 g/m²" },
        { "136_162_gsm" , "136-162 g/m²" },
        { "257_300_gsm" , "257-300 g/m²" },
        
        { "DFA" , "DFA" },
        { "HCSS" , "HCSS" },
        { "EHCS" , "EHCS" },
        { "OCT" , "OCT" },
        
        { "Paper" , "Papier" },
        { "Transparency" , "Durchsichtvorlage" },
  
        { "MediaTypePlainPaper" , "Normalpapier" },
        { "MediaTypeHeavyPlainPaper" , "Schweres Normalpapier" },
        { "MediaTypeThinCardStock", "Dünnes Kartenmaterial" },
        { "MediaTypeThickCardStock", "Dickes Kartenmaterial" },
        { "MediaTypeLetterhead", "Briefkopf" },
        { "MediaTypePhotoPaper", "Fotopapier" },
        { "MediaTypeUndefined", "Druckereinstellungen verwenden" },

        
        // FO Generic
        { "MediaTypeBond", "Bond (81-98 g/m²)" },
        { "MediaTypeBond_S", "Bond S (99-105 g/m²)" },
        { "MediaTypePlain", "Normal (71-80 g/m²)" },
        { "MediaTypeRecycled", "Recycling (71-80 g/m²)" },
        { "MediaTypeThin", "Normal dünn (64-70 g/m²)" },
        { "MediaTypeHeavyweight1_A", "Schwer 1A (127-169g/m²)" },
        { "MediaTypeHeavyweight_FA", "Schwer FA (127-128 g/m²)"},
        { "MediaTypeHeavyweight1_B", "Schwer 1B (99-105g/m²)" },
        { "MediaTypeHeavyweight1_C", "Schwer 1C (106-126 g/m²)" },
        { "MediaTypeHeavyweight1_S", "Schwer 1 (99-169 g/m²)" },
        { "MediaTypeHeavyweight_FS", "Schwer FS (99-128 g/m²)" },
        { "MediaTypeCoated1", "Gestrichen 1 (120-169g/m²)" },
        { "MediaTypeCoatedF", "Gestrichen F (120-128 g/m²)" },
        { "MediaTypeCoated_1G", "Glanz gestrichen 1 (120-169 g/m²)" },
        { "MediaTypeGloss_1A", "Glanz 1A (127-169 g/m²)" },
        { "MediaTypeGloss_1C", "Glanz 1C (106-126 g/m²)" },
        { "MediaTypeHeavyweight2_A", "Schwer 2A (170-255g/m²)" },
        { "MediaTypeHeavyweight2_S", "Schwer 2S (170-255g/m²)" },
        { "MediaTypeCoated2", "Gestrichen 2 (170-220 g/m²)" },
        { "MediaTypeTransparency", "Durchsichtvorlage" },
        { "MediaTypeLabel", "Etiketten" },
        { "MediaTypePostcard", "Postkarte" },
        { "MediaTypeEnvelope", "Briefumschlag" },

        
        { "MediaTypeLightweight", "Leicht (55-63 g/m²)" },
        // FO Ibex
        { "MediaTypeIbexNormal", "Normal" },
        { "MediaTypeIbexRecycled", "Recycling" },
        { "MediaTypeIbexColor", "Farbe" },
        { "MediaTypeIbexFine", "Fein" },
        { "MediaTypeIbexCoated", "Gestrichen" },
        { "MediaTypeIbexColorSpecial", "Farbe - Spezial" },
        { "MediaTypeIbexTabPaper", "Registerkartenpapier" },
        
        { "FS-607" , "FS-607"},
		{ "FS-515" , "FS-515"},
		{ "SD-504" , "SD-504"},
		{ "FD-502" , "FD-502"},
		{ "LS-503" , "LS-503"},
		{ "FD-502_and_FS-515" , "FD-502 und FS-515" },
		{ "LS-503_and_FS-515" , "LS-503 und FS-515" },
		{ "LS-503_and_SD-504" , "LS-503 und SD-504" },
		{ "FD-502_and_LS-503" , "FD-502 und LS-503" },
		{ "FD-502_and_SD-504" , "FD-502 und SD-504" },
		{ "SCT" , "SCT" },
		
		{ "Advanced"		, "Erweiterter Finisher" },
		{ "Professional"	, "Professioneller Finisher" },
		{ "LightProduction", "Finisher für kleine Auflagen" },
		{ "Trust_Mark_Off", "aus" },
		{ "Trust_Mark_Type_1", "Typ 1" },
		{ "Trust_Mark_Type_2", "Typ 2" },
		{ "Trust_Mark_Type_3", "Typ 3" },
		{ "Trust_Mark_Type_4", "Typ 4" },
		{ "Trust_Mark_Type_5", "Typ 5" },
		
		{ "Finisher_Booklet_Sub_Tray", "Broschüren-Nebenschacht" },
		{ "Finisher_Booklet_Main_Tray", "Broschüren-Hauptschacht" },
		{ "Finisher_Booklet_Fold_Tray", "Broschüren-Faltschacht" },
		{ "Finisher_Stapler_Sub_Tray", "Hefter-Nebenschacht" },
		{ "Finisher_Stapler_Main_Tray", "Hefter-Hauptschacht" },
		{ "Finisher_Multi_Tri_Fold_In", "Mehrfach-/Dreifachfaltung (nach innen)" },
		{ "Finisher_Saddle_Stich_Sub_Tray", "Rückstichheftung-Nebenschacht" },
		{ "Finisher_Saddle_Stich_Main_Tray", "Rückstichheftung-Hauptschacht" },
		{ "Finisher_Multifold_Sub_Tray", "Mehrfachfaltung-Nebenschacht" },
		{ "Finisher_Multifold_Main_Tray", "Mehrfachfaltung-Hauptschacht" },
		{ "Finisher_Stacker_Sub_Tray", "Stapler-Nebenschacht" },
		{ "Finisher_Stacker_Main_Tray", "Stapler-Hauptschacht" },
		
		{ "Finisher_Paper_Exit_Tray", "Papierausgabeschacht" },	
		{ "FinisherSCTTray", "SCT" },
        { "FinisherOCTTray", "OCT" },
        { "FinisherBookletTray", "Broschüren-Erstellungsschacht" },
        { "FinisherTriFoldTray", "Dreifachfaltung-Ausgabeschacht" },
        { "FinisherStackerTray", "Stapelschacht" },
		
		{ "MediaTypeC2DPlain",			"Normal (64-105 g/m²)" },
		{ "MediaTypeC2DHeavyweight1_A", "Schwer 1 (105-176 g/m²)" },
		{ "MediaTypeC2DHeavyweight2_A", "Schwer 2 (177-220 g/m²)" },
		{ "MediaTypeC2DHeavyweight2_B", "Schwer 2 (221-300 g/m²)" },
		{ "MediaTypeC2DCoated_1",		"Gestrichen 1 (105-176 g/m²)" },
		{ "MediaTypeC2DCoated_2A",		"Gestrichen 2 (177-220 g/m²)" },
		{ "MediaTypeC2DCoated_2B",		"Gestrichen 2 (221-280 g/m²)" },
		{ "MediaTypeC2DLabel_1",		"Etiketten 1 (105-176 g/m²)" },
		{ "MediaTypeC2DLabel_2",		"Etiketten 2" },
		{ "MediaTypeC2DTabbedStock1",	"Registerpapier 1 (105-176 g/m²)" },
		{ "MediaTypeC2DTabbedStock2",	"Registerpapier 2 (177-280 g/m²)" },
		{ "MediaTypeC2DPrePunched",		"Gelocht" },
		{ "MediaTypeC2DRecycled",		"Recycling (64-105 g/m²)" },
		{ "MediaTypeC2DCustom_1",		"Benutzerdefiniert 1 (64-105 g/m²)" },
		{ "MediaTypeC2DCustom_2",		"Benutzerdefiniert 2 (64-105 g/m²)" },
		{ "MediaTypeC2DCustom_3",		"Benutzerdefiniert 3 (64-105 g/m²)" },
		{ "MediaTypeC2DCustom_4",		"Benutzerdefiniert 4 (64-105 g/m²)" },
		{ "MediaTypeC2DCustom_5",		"Benutzerdefiniert 5 (64-105 g/m²)" },
		
		{ "MediaTypeCoatedWeight1", "Gestrichen 64-78 g/m²" },
		{ "MediaTypeCoatedWeight2", "Gestrichen 79-104 g/m²" },
		{ "MediaTypeCoatedWeight3", "Gestrichen 105-128 g/m²" },
		{ "MediaTypeCoatedWeight4", "Gestrichen 129-157 g/m²" },
		{ "MediaTypeCoatedWeight5", "Gestrichen 158-280 g/m²" },
		
		{ "MediaTypeUncoatedWeight1", "Ungestrichen 64-80 g/m²" },
		{ "MediaTypeUncoatedWeight2", "Ungestrichen 81-104 g/m²" },
		{ "MediaTypeUncoatedWeight3", "Ungestrichen 105-128 g/m²" },
		{ "MediaTypeUncoatedWeight4", "Ungestrichen 129-200 g/m²" },
		{ "MediaTypeUncoatedWeight5", "Ungestrichen 201-280 g/m²" },
		
		{ "ImageQualityUndefined", "Druckereinstellungen verwenden" },
		{ "ImageQualityPlainA", "Normal A (64-80 g/m²)" },
		{ "ImageQualityPlainB", "Normal B (81-105 g/m²)" },
		{ "ImageQualityPlainC", "Normal C" },
		{ "ImageQualityPlainS1", "Normal - Spezial 1" },
		{ "ImageQualityPlainS2", "Normal - Spezial 2" },
		
		{ "ImageQualityRecycleA", "Recycling A (64-80 g/m²)" },
		{ "ImageQualityRecycleB", "Recycling B (81-105 g/m²)" },
		
		{ "ImageQualityHeavyWeight_1A", "Schwer 1A (105-128 g/m²)" },
		{ "ImageQualityHeavyWeight_1B", "Schwer 1B (129-176 g/m²)" },
		{ "ImageQualityHeavyWeight_1S1", "Schwer 1 - Spezial 1" },
		{ "ImageQualityHeavyWeight_1S2", "Schwer 1 - Spezial 2" },
		
		{ "ImageQualityHeavyWeight_2A", "Schwer 2A (177-256 g/m²)" },
		{ "ImageQualityHeavyWeight_2B", "Schwer 2B (257-300 g/m²)" },
		{ "ImageQualityHeavyWeight_2C", "Schwer 2C" },
		{ "ImageQualityHeavyWeight_2D", "Schwer 2D" },
		{ "ImageQualityHeavyWeight_2E", "Schwer 2E - Briefumschlag" },
		{ "ImageQualityHeavyWeight_2S1", "Schwer 2 - Spezial 1" },
		{ "ImageQualityHeavyWeight_2S2", "Schwer 2 - Spezial 2" },
		
		{ "ImageQualityCoated_1A", "Gestrichen 1A (105-128 g/m²)" },
		{ "ImageQualityCoated_1B", "Gestrichen 1B (129-176 g/m²)" },
		
		{ "MediaPosition1", "Medienposition1" },
		{ "MediaPosition2", "Medienposition2" },
		{ "MediaPosition3", "Medienposition3" },
		{ "MediaPosition4", "Medienposition4" },
		{ "MediaPosition5", "Medienposition5" },
		{ "MediaPosition6", "Medienposition6" },
		{ "MediaPosition7", "Medienposition7" },
		{ "MediaPosition8", "Medienposition8" },
		{ "MediaPosition9", "Medienposition9" },
		{ "MediaPosition10", "Medienposition10" },
		{ "MediaPosition11", "Medienposition11" },
		{ "MediaPosition12", "Medienposition12" },
		
		{ "MediaTypeNitaiUndefined", "Druckereinstellungen verwenden" },
		{ "MediaTypeNitaiPlain", "Normal" },
		{ "MediaTypeNitaiColorCopy", "Farbkopie" },
		{ "MediaTypeNitaiColor", "Farbig" },
		{ "MediaTypeNitaiFine", "Hohe Qualität" },
		{ "MediaTypeNitaiCoatedGL", "Glanzbeschichtet für Laserdruck" },
		{ "MediaTypeNitaiCoatedML", "Mattbeschichtet für Laserdruck" },
		{ "MediaTypeNitaiCoatedGO", "Glanzbeschichtet für Offset-Druck" },
		{ "MediaTypeNitaiCoatedMO", "Mattbeschichtet für Offset-Druck" },
		{ "MediaTypeNitaiTransparent", "Durchsichtvorlage" },
		
		{ "DFAFunctionA", "A" },
		{ "DFAFunctionB", "B" },
		{ "DFAFunctionC", "C" },
		{ "DFAFunctionD", "D" },

		{ "Coated_", "Gestrichen" },
		{ "Uncoated_", "Ungestrichen" },
		{ "Ready_", "Bereit" },
		{ "Broken_", "Defekt" },
		{ "Empty_", "Leer" },
		{ "Out_Of_Place", "Nicht am Platz" },
		{ "Size_Error", "Formatfehler" },
		{ "Diagnostic_", "Diagnose" },
		
		{ "COATED", "Gestrichen" },
		{ "UNCOATED", "Ungestrichen" },
		{ "TrayStatus0", "Bereit" },
		{ "TrayStatus1", "Defekt" },
		{ "TrayStatus2", "Leer" },
		{ "TrayStatus3", "Nicht am Platz" },
		{ "TrayStatus4", "Formatfehler" },
		{ "TrayStatus5", "Diagnose" },
        
        // Paper Source and Orientation Settings
        {"Portrait", "Hochformat" },
        {"Landscape", "Querformat" },
        {"COATED", "Gestrichen" },
        {"UNCOATED", "Ungestrichen" },
        {"TrayStatus0", "Bereit" },
        {"TrayStatus1", "Defekt" },
        {"TrayStatus2", "Leer" },
        {"TrayStatus3", "Nicht am Platz" },
        {"TrayStatus4", "Formatfehler" },
        {"TrayStatus5", "Diagnose" },
		
		{ "None_Punched_Paper", "Ungelochtes Papier" },
		{ "Punched_Paper", "Gelochtes Papier" },

		{ "None_Colored_Paper", "Ungefärbtes Papier" },
		{ "Colored_Paper", "Gefärbtes Papier" },
		
		{ "gsm", "g/m²" },
		{ "Side_2", "Seite 2" }, 
    };

    /**
     * Overrides the supertype's getContents so that any caller of it on this bundle receives the
     * German table above. To add or change a translation, edit only a row in contents. This method
     * stays as it is, because it passes the table through unchanged and does no filtering or
     * sorting.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so every call yields the same
        // object. Any change a caller makes to a row is seen by every later caller while the class
        // stays loaded. Because the field has package access, classes in this package can also
        // read the same array directly without calling this method.
        return contents;
    }
}
