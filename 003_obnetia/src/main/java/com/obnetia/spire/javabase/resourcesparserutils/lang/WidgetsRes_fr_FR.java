/*
 * Maps the string keys for widget choices (resolution, duplex, colour, input tray, custom paper
 * profile, media weight and type, image quality, media position and DFA function) to the text
 * shown for the French, France locale. All of the data sits in one static two-column array, and
 * the single method hands that array back on request, so the class keeps no other state. Each row
 * pairs a lookup key in column 0 with its display string in column 1. For example, the row
 * {"Tray1", "Bac 1"} makes the key Tray1 display as Bac 1. The _fr_FR suffix follows the
 * language_country naming that java.util.ResourceBundle uses to choose a bundle by locale.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Title: WidgetsRes
 * Description: Defines the locale French_Standard string properties for the 
 *              resident widget application.
 */
public class WidgetsRes_fr_FR extends SpireResourceBundle 
{

    /**
     * The array is declared as Object[][] but built as a String[][]. Because Java arrays are
     * covariant, storing a non-String value into any row throws ArrayStoreException. The final
     * modifier fixes only the reference, so the rows can still be written. Keys match by their
     * exact text: "1Sided " carries a trailing space, and some values, such as the dpi rows and
     * "1Sided ", simply repeat their key. Each key from CustomPaperProfile1 to
     * CustomPaperProfile10 appears twice in this array with identical French text, so either copy
     * yields the same label. Java resolves the backslash-u escapes when it reads the source, so
     * the runtime strings hold accented letters and the superscript two.
     */
    static final Object [][] contents =
      new String[][] {
        // strings specific to the locale French_Standard

        // - WidgetsGrid resource keys

        // Resolution related strings
        {"200_dpi", "200_dpi"},
        {"300_dpi", "300_dpi"},
        {"400_dpi", "400_dpi"},
        {"600_dpi", "600_dpi"},

        // DuplexGroup2 group related strings
        { "1Sided "        , "1Sided "       },
        { "2SidedHTH"       , "2SidedHTH"     },
        { "2SidedHTT"       , "2SidedHTT"     },

        // ColourGroup related strings
        { "Color"           , "Couleur"          },
        { "Grayscale"       , "Niveaux de gris"      },
        { "B_W"             , "En noir et blanc"            },

        // DuplexGroup related strings
        { "Duplex_None"         , "Recto"        },
        { "DuplexHeadToHead" , "Recto-verso (HTH)"},
        { "DuplexHeadToToe"  , "Recto-verso (HTT)" },

        // InputGroup group related strings
        { "Tray1" , "Bac 1" },
        { "Tray2" , "Bac 2" },
        { "Tray3" , "Bac 3" },
        { "Tray4" , "Bac 4" },
        { "HCF" , "HCF" },

        { "CustomPaperProfileNone"         , "Aucun"        },
        { "CustomPaperProfile1" , "Profil personnalis\u00e9 1"},
        { "CustomPaperProfile2" , "Profil personnalis\u00e9 2"},
        { "CustomPaperProfile3" , "Profil personnalis\u00e9 3"},
        { "CustomPaperProfile4" , "Profil personnalis\u00e9 4"},
        { "CustomPaperProfile5" , "Profil personnalis\u00e9 5"},
        { "CustomPaperProfile6" , "Profil personnalis\u00e9 6"},
        { "CustomPaperProfile7" , "Profil personnalis\u00e9 7"},
        { "CustomPaperProfile8" , "Profil personnalis\u00e9 8"},
        { "CustomPaperProfile9" , "Profil personnalis\u00e9 9"},
        { "CustomPaperProfile10" , "Profil personnalis\u00e9 10"},

        // MediaWeight combobox single choice select strings - Flexo
        {"64_74_gsm"  ,
         "64-74 gr/m2"  },
        {"75_105_gsm"  ,
         "75-105 gr/m2"  },
        {"106_135_gsm"  ,
         "106-135 gr/m2"  },
        {"136_150_gsm"  ,
         "136-150 gr/m2"  },
        {"151_220_gsm"  ,
         "151-220 gr/m2"  },
        {"221_300_gsm"  ,
         "221-300 gr/m2"  },

        // MediaWeight combobox single choice select strings - Laser
        {"64_80_gsm"  , 
	     "64-80 gr/m2"  },
        {"81_105_gsm"  ,
         "81-105 gr/m2"  },
        {"221_280_gsm"  ,
         "221-280 gr/m2"  },

        // MediaWeight - Custom profiles
        { "CustomPaperProfile1" , "Profil personnalis\u00e9 1"},
        { "CustomPaperProfile2" , "Profil personnalis\u00e9 2"},
        { "CustomPaperProfile3" , "Profil personnalis\u00e9 3"},
        { "CustomPaperProfile4" , "Profil personnalis\u00e9 4"},
        { "CustomPaperProfile5" , "Profil personnalis\u00e9 5"},
        { "CustomPaperProfile6" , "Profil personnalis\u00e9 6"},
        { "CustomPaperProfile7" , "Profil personnalis\u00e9 7"},
        { "CustomPaperProfile8" , "Profil personnalis\u00e9 8"},
        { "CustomPaperProfile9" , "Profil personnalis\u00e9 9"},
        { "CustomPaperProfile10" , "Profil personnalis\u00e9 10"},

        {"60_80_gsm"  ,
         "60-80 gr/m2"  },
        {"136_186_gsm"  ,
         "136-186 gr/m2"  },
        {"187_220_gsm"  ,
         "187-220 gr/m2"  },

        // MediaWeight combobox single choice select strings - IJR
        {"75_80_gsm"  ,
         "75-80 g/m\u00b2"  },
        {"106_162_gsm"  ,
         "106-162 g/m\u00b2"  },
        {"163_209_gsm"  ,
         "163-209 g/m\u00b2"  },
        {"210_256_gsm"  ,
         "210-256 g/m\u00b2"  },

        // MediaWeight strings
        {"WeightUndefined" , "Utiliser les param\u00e8tres de l'imprimante : "},
        {"MediaTypeThickCardStock"  , "Support de carte \u00e9pais"},
        {"MediaTypeLetterhead"  , "En-t\u00eate"},
        {"MediaTypeUndefined" , "Utiliser les param\u00e8tres de l'imprimante"},
        {"MediaTypeBond"  , "Bond (81-98gr/m\u00b2)"},
        {"MediaTypePlain" , "Ordinaire (71-80gr/m\u00b2)"},
        {"MediaTypeRecycled" , "Recycl\u00e9 (71-80gr/m2)"},
        {"MediaTypeThin" , "Ordinaire fin (64-70gr/m\u00b2):"},
            
        //IBEX Media Type Strings
        {"MediaTypeIbexNormal"  , "Normal"},
        {"MediaTypeIbexRecycled"  , "Recycl\u00e9"},
        {"MediaTypeIbexColor"  , "Couleur"},
        {"MediaTypeIbexFine"  , "Fin"},
        {"MediaTypeIbexCoated"  , "Couch\u00e9"},
        {"MediaTypeIbexColorSpecial"  , "Couleur sp\u00e9ciale"},
        {"MediaTypeIbexTabPaper"  , "Papier \u00e0 onglet"},
        
        //C2D Media Type Strings
        {"MediaTypeC2DPlain"  , "Ordinaire (64-105gr/m2)"},
        {"MediaTypeC2DHeavyweight1_A"  , "Heavyweight 1 (105-176gr/m2)"},
        {"MediaTypeC2DHeavyweight2_A"  , "Heavyweight 2 (177-220 gr/m2)"},
        {"MediaTypeC2DHeavyweight2_B"  , "Heavyweight 2 (221-300 gr/m2)"},
        {"MediaTypeC2DCoated_1"  , "Couch\u00e9 1 (105 -176gr/m2)"},
        {"MediaTypeC2DCoated_2A"  , "Couch\u00e9 2 (177-220gr/m2)"},
        {"MediaTypeC2DCoated_2B"  , "Couch\u00e9 2 (221-280gr/m2)"},
        {"MediaTypeC2DLabel_1"  , "Etiquettes 1 (105-176gr/m2)"},
        {"MediaTypeC2DLabel_2"  , "Etiquettes 2"},
        {"MediaTypeC2DTabbedStock1"  , "Onglet 1 (105-176gr/m2)"},
        {"MediaTypeC2DTabbedStock2"  , "Onglet 2 (177-280gr/m2)"},
        {"MediaTypeC2DPrePunched"  , "Perfor\u00e9"},
        {"MediaTypeC2DRecycled"  , "Recycl\u00e9 (64-105gr/m2)"},
        {"MediaTypeC2DCustom_1"  , "Personnalis\u00e9 1 (64-105gr/m2)"},
        {"MediaTypeC2DCustom_2"  , "Personnalis\u00e9 2 (64-105gr/m2)"},
        {"MediaTypeC2DCustom_3"  , "Personnalis\u00e9 3 (64-105gr/m2)"},
        {"MediaTypeC2DCustom_4"  , "Personnalis\u00e9 4 (64-105gr/m2)"},
        {"MediaTypeC2DCustom_5"  , "Personnalis\u00e9 5 (64-105gr/m2)"},

        
        //Flexo Media Type Strings
        {"MediaTypeCoatedWeight1"  , "Couch\u00e9 64 \u2013 78gr/m2"},
        {"MediaTypeCoatedWeight2"  , "Couch\u00e9 79 \u2013 104gr/m2"},
        {"MediaTypeCoatedWeight3"  , "Couch\u00e9 105 - 128gr/m2"},
        {"MediaTypeCoatedWeight4"  , "Couch\u00e9 129 \u2013 157gr/m2"},
        {"MediaTypeCoatedWeight5"  , "Couch\u00e9 158 - 280gr/m2"},
        {"MediaTypeUncoatedWeight1"  , "Non couch\u00e9 64 \u2013 80gr/m2"},
        {"MediaTypeUncoatedWeight2"  , "Non couch\u00e9 81\u2013 104gr/m2"},
        {"MediaTypeUncoatedWeight3"  , "Non couch\u00e9 105 \u2013 128gr/m2"},
        {"MediaTypeUncoatedWeight4"  , "Non couch\u00e9 129 \u2013 200gr/m2"},
        {"MediaTypeUncoatedWeight5"  , "Non couch\u00e9 201 - 280gr/m2"},
        
        // IQ Group strings
        { "ImageQualityUndefined" , "Utiliser les param\u00e8tres de l'imprimante" },     
        { "ImageQualityPlainA" , "Ordinaire A (64-80gr/m2)" },          
        { "ImageQualityPlainB" , "Ordinaire B (81-105gr/m2)" },          
        { "ImageQualityPlainC" , "Ordinaire C" },          
        { "ImageQualityPlainS1" , "Ordinaire - Sp\u00e9cial 1" },        
        { "ImageQualityPlainS2" , "Ordinaire - Sp\u00e9cial 2" },        
        { "ImageQualityRecycleA" , "Recycl\u00e9 A (64-80gr/m2)" },        
        { "ImageQualityRecycleB" , "Recycl\u00e9 B (81-105gr/m2)" },        
        { "ImageQualityHeavyWeight_1A" , "Heavyweight 1A (105-128 gr/m2)" },    
        { "ImageQualityHeavyWeight_1B" , "Heavyweight 1B (129-176 gr/m2)" },    
        { "ImageQualityHeavyWeight_1S1" , "Heavyweight 1 - Sp\u00e9cial 1" },    
        { "ImageQualityHeavyWeight_1S2" , "Heavyweight 1 - Sp\u00e9cial 2" },    
        { "ImageQualityHeavyWeight_2A" , "Heavyweight 2A (177-256 gr/m2)" },    
        { "ImageQualityHeavyWeight_2B" , "Heavyweight 2B (257-300 gr/m2)" },    
        { "ImageQualityHeavyWeight_2C" , "Heavyweight 2C" },    
        { "ImageQualityHeavyWeight_2D" , "Heavyweight 2D" },    
        { "ImageQualityHeavyWeight_2E" , "Heavyweight 2E - Envelope" },    
        { "ImageQualityHeavyWeight_2S1" , "Heavyweight 2 - Sp\u00e9cial 1" },    
        { "ImageQualityHeavyWeight_2S2" , "Heavyweight 2 - Sp\u00e9cial 2" },    
        { "ImageQualityCoated_1A" , "Couch\u00e9 1A (105-128gr/m2)" },       
        { "ImageQualityCoated_1B" , "Couch\u00e9 1B (129-176gr/m2)" },       

        // MediaPosition strings
        {"MediaPosition1"  , "Support - Position 1"},
        {"MediaPosition2"  , "Support - Position 2"},
        {"MediaPosition3"  , "Support - Position 3"},
        {"MediaPosition4"  , "Support - Position 4"},
        {"MediaPosition5"  , "Support - Position 5"},
        {"MediaPosition6"  , "Support - Position 6"},
        {"MediaPosition7"  , "Support - Position 7"},
        {"MediaPosition8"  , "Support - Position 8"},
        {"MediaPosition9"  , "Support - Position 9"},
        {"MediaPosition10"  , "Support - Position 10"},
        {"MediaPosition11"  , "Support - Position 11"},
        {"MediaPosition12"  , "Support - Position 12"},

        // DFA Function strings
        {"DFAFunctionA"  , "A"},
        {"DFAFunctionB"  , "B"},
        {"DFAFunctionC"  , "C"},
        {"DFAFunctionD"  , "D"},
};

    /**
     * Returns the contents of the ResourceBundle as an array of key-value
     * pairs.
     * 
     * @return the content
     */
    @Override
    public Object[][] getContents() 
    {
        // Returns the static array itself rather than a copy, so every instance and every call
        // hands out the same rows, and a write into a returned row is seen by all later calls. The
        // result is never null and holds one two-element row per entry. For instance,
        // getContents()[0] is {"200_dpi", "200_dpi"}, so [0][0] is the key and [0][1] is the
        // display text. Because the ten CustomPaperProfile rows are listed twice, the array length
        // is ten more than the number of distinct keys.
        return contents;
    }

}
