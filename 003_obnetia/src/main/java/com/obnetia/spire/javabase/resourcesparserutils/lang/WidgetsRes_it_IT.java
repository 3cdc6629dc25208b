/*
 * Maps the string keys for widget choices (resolution, duplex, colour, input tray, custom paper
 * profile, media weight and type, image quality, media position and DFA function) to the text
 * shown for the Italian, Italy locale. All of the data sits in one static two-column array, and
 * the single method returns that array, so the class keeps no other state. Each row pairs a lookup
 * key in column 0 with its display string in column 1. For example, {"Tray1", "Vassoio 1"} makes
 * Tray1 display as Vassoio 1. This table also carries keys that WidgetsRes_fr_FR has no row for,
 * such as MediaTypePlainPaper, MediaTypeHeavyweight1_A, MediaTypeGloss_1A, MediaTypeTransparency
 * and MediaTypeLightweight.
 */
package com.obnetia.spire.javabase.resourcesparserutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Title: WidgetsRes
 * Description: Defines the locale Italian_Standard string properties for the 
 *              resident widget application.
 */
public class WidgetsRes_it_IT extends SpireResourceBundle 
{
    /**
     * The array is declared as Object[][] but built as a String[][]. Because Java arrays are
     * covariant, storing a non-String value into a row throws ArrayStoreException, and the final
     * modifier fixes only the reference, not the rows. Keys match by their exact text, so "1Sided
     * " must be looked up with its trailing space, even though its value "Solo fronte" has none.
     * Unlike the French table, no key repeats here. Distinct keys may still share a value:
     * WeightUndefined, MediaTypeUndefined and ImageQualityUndefined all map to "Usa impostazioni
     * stampante". Java resolves the backslash-u escapes when it reads the source, so the runtime
     * strings hold the superscript two and the en dash rather than escape text.
     */
    static final Object [][] contents =
      new String[][] {
        // strings specific to the locale Italian_Standard

        // - WidgetsGrid resource keys
 
        // Resolution related strings
        {"200_dpi", "200_dpi"},
        {"300_dpi", "300_dpi"},
        {"400_dpi", "400_dpi"},
        {"600_dpi", "600_dpi"},

        // DuplexGroup2 group related strings
        { "1Sided "        , "Solo fronte"       }, 
        { "2SidedHTH"       , "Fronte-retro HTH"     },
        { "2SidedHTT"       , "Fronte-retro HTT"     },
     
        // ColourGroup related strings
        { "Color"           , "Colore"          },
        { "Grayscale"       , "Scala dei grigi"      },
        { "B_W"             , "Bianco e nero"            },

        // DuplexGroup related strings
        { "Duplex_None"         , "Fronte"        },  
        { "DuplexHeadToHead" , "Fronte-retro (HTH)"},  
        { "DuplexHeadToToe"  , "Fronte-retro (HTT)" }, 

        // InputGroup group related strings
        { "Tray1" , "Vassoio 1" }, 
        { "Tray2" , "Vassoio 2" }, 
        { "Tray3" , "Vassoio 3" }, 
        { "Tray4" , "Vassoio 4" }, 
        { "HCF" , "HCF" },

        { "CustomPaperProfileNone"         , "Nessuno"        },  
        { "CustomPaperProfile1" , "Profilo personalizzato 1"},
        { "CustomPaperProfile2" , "Profilo personalizzato 2"},
        { "CustomPaperProfile3" , "Profilo personalizzato 3"},
        { "CustomPaperProfile4" , "Profilo personalizzato 4"},
        { "CustomPaperProfile5" , "Profilo personalizzato 5"},
        { "CustomPaperProfile6" , "Profilo personalizzato 6"},
        { "CustomPaperProfile7" , "Profilo personalizzato 7"},
        { "CustomPaperProfile8" , "Profilo personalizzato 8"},
        { "CustomPaperProfile9" , "Profilo personalizzato 9"},
        { "CustomPaperProfile10" , "Profilo personalizzato 10"},

        // MediaWeight combobox single choice select strings - Flexo
        {"64_74_gsm"  , 
	     "64-74 g/m\u00b2"  },
        {"75_105_gsm"  ,
         "75-105 g/m\u00b2"  },
        {"106_135_gsm"  , 
	     "106-135 g/m\u00b2"  },
        {"136_150_gsm"  ,
         "136-150 g/m\u00b2"  },
        {"151_220_gsm"  , 
	     "151-220 g/m\u00b2"  },
        {"221_300_gsm"  ,
         "221-300 g/m\u00b2"  },

        // MediaWeight combobox single choice select strings - Laser
        {"64_80_gsm"  , 
	     "64-80 g/m\u00b2"  },
        {"81_105_gsm"  ,
         "81-105 g/m\u00b2"  },
        {"221_280_gsm"  , 
	     "221-280 g/m\u00b2"  },

        {"60_80_gsm"  , 
	     "60-80 g/m\u00b2"  },
        {"136_186_gsm"  ,
         "136-186 g/m\u00b2"  },
        {"187_220_gsm"  , 
	     "187-220 g/m\u00b2"  },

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
        {"WeightUndefined" , "Usa impostazioni stampante"},
        {"MediaTypePlainPaper" , "Carta semplice"},
        {"MediaTypeHeavyPlainPaper" , "Carta semplice pesante"},
        {"MediaTypeThinCardStock"  , "Carta di spessore sottile"},
        {"MediaTypeThickCardStock"  , "Carta di grosso spessore"},
        {"MediaTypeLetterhead"  , "Carta intestata"},
        {"MediaTypePhotoPaper"  , "Carta fotografica"},
        {"MediaTypeUndefined" , "Usa impostazioni stampante"},
        {"MediaTypeBond"  , "Carta da lettera (81-98 g/m\u00b2)"},
        {"MediaTypeBond_S"  , "Carta da lettera S (99-105g/mq)"},
        {"MediaTypePlain" , "Carta semplice (71-80 g/m\u00b2)"},
        {"MediaTypeRecycled" , "Carta riciclata (71-80 g/m\u00b2)"},
        {"MediaTypeThin" , "Carta comune sottile (64-70 g/m\u00b2)"},

        {"MediaTypeHeavyweight1_A" , "Heavyweight 1A (127-169 g/m\u00b2)"},
        {"MediaTypeHeavyweight_FA" , "Heavyweight FA (127-128 g/m\u00b2)"},
        {"MediaTypeHeavyweight1_B" , "Heavyweight 1B (99-105 g/m\u00b2)"},
        {"MediaTypeHeavyweight1_C" , "Heavyweight 1C (106-126 g/m\u00b2)"},
        {"MediaTypeHeavyweight1_S" , "Heavyweight 1S (99-169 g/m\u00b2)"},
        {"MediaTypeHeavyweight_FS" , "Heavyweight FS (99-128 g/m\u00b2)"},

        {"MediaTypeCoated1" , "Patinata 1 (120-169 g/m\u00b2)"},
        {"MediaTypeCoatedF" , "Patinata F (120-128 g/m\u00b2)"},
        {"MediaTypeCoated_1G" , "Patinata1 Lucido (120-169 g/m\u00b2)"},
        {"MediaTypeGloss_1A" , "Lucido 1A (127-169 g/m\u00b2)"},
        {"MediaTypeGloss_1C" , "Lucido 1C (106-126 g/m\u00b2)"},

        {"MediaTypeHeavyweight2_A" , "Heavyweight 2A (170-220 g/m\u00b2)"},
        {"MediaTypeHeavyweight2_S" , "Heavyweight 2S (170-220 g/m\u00b2)"},
        {"MediaTypeCoated2" , "Patinata 2 (170-220 g/m\u00b2)"},

        {"MediaTypeTransparency" , "Trasparenza"},
        {"MediaTypeLabel" , "Etichette"},
        {"MediaTypePostcard" , "Cartolina"},
        {"MediaTypeEnvelope" , "Busta"},

        {"MediaTypeLightweight" , "Lightweight (55-63 g/m\u00b2)"},

        //IBEX Media Type Strings
        {"MediaTypeIbexNormal"  , "Normale"},
        {"MediaTypeIbexRecycled"  , "Riciclata"},
        {"MediaTypeIbexColor"  , "Colore"},
        {"MediaTypeIbexFine"  , "Fine"},
        {"MediaTypeIbexCoated"  , "Patinata"},
        {"MediaTypeIbexColorSpecial"  , "Speciale colore"},
        {"MediaTypeIbexTabPaper"  , "Carta per etichette"},
        
        //C2D Media Type Strings
        {"MediaTypeC2DPlain"  , "Comune (64 - 105 g/m\u00b2)"},
        {"MediaTypeC2DHeavyweight1_A"  , "Heavyweight 1 (105 - 176 g/m\u00b2)"},
        {"MediaTypeC2DHeavyweight2_A"  , "Heavyweight 2 (177 - 220 g/m\u00b2)"},
        {"MediaTypeC2DHeavyweight2_B"  , "Heavyweight 2 (221 - 300 g/m\u00b2)"},
        {"MediaTypeC2DCoated_1"  , "Patinata 1 (105 -176 g/m\u00b2)"},
        {"MediaTypeC2DCoated_2A"  , "Patinata 2 (177 - 220 g/m\u00b2)"},
        {"MediaTypeC2DCoated_2B"  , "Patinata 2 (221 - 280 g/m\u00b2)"},
        {"MediaTypeC2DLabel_1"  , "Etichette 1 (105 - 176 g/m\u00b2)"},
        {"MediaTypeC2DLabel_2"  , "Etichette 2"},
        {"MediaTypeC2DTabbedStock1"  , "Stock schede 1 (105 - 176 g/m\u00b2)"},
        {"MediaTypeC2DTabbedStock2"  , "Stock schede 2 (177 - 280 g/m\u00b2)"},
        {"MediaTypeC2DPrePunched"  , "Punzonato con fori"},
        {"MediaTypeC2DRecycled"  , "Riciclata (64 - 105 g/m\u00b2)"},
        {"MediaTypeC2DCustom_1"  , "Personalizzata 1 (64 - 105 g/m\u00b2)"},
        {"MediaTypeC2DCustom_2"  , "Personalizzata 2 (64 - 105 g/m\u00b2)"},
        {"MediaTypeC2DCustom_3"  , "Personalizzata 3 (64 - 105 g/m\u00b2)"},
        {"MediaTypeC2DCustom_4"  , "Personalizzata 4 (64 - 105 g/m\u00b2)"},
        {"MediaTypeC2DCustom_5"  , "Personalizzata 5 (64 - 105 g/m\u00b2)"},
        
        //Flexo Media Type Strings
        {"MediaTypeCoatedWeight1"  , "Patinata 64 \u2013 78 g/m\u00b2"},
        {"MediaTypeCoatedWeight2"  , "Patinata 79 \u2013 104 g/m\u00b2"},
        {"MediaTypeCoatedWeight3"  , "Patinata 105 - 128 g/m\u00b2"},
        {"MediaTypeCoatedWeight4"  , "Patinata 129 \u2013 157 g/m\u00b2"},
        {"MediaTypeCoatedWeight5"  , "Patinata 158 - 280 g/m\u00b2"},
        {"MediaTypeUncoatedWeight1"  , "Non patinata 64 \u2013 80 g/m\u00b2"},
        {"MediaTypeUncoatedWeight2"  , "Non patinata 81\u2013  104 g/m\u00b2"},
        {"MediaTypeUncoatedWeight3"  , "Non patinata 105 \u2013 128 g/m\u00b2"},
        {"MediaTypeUncoatedWeight4"  , "Non patinata 129 \u2013 200 g/m\u00b2"},
        {"MediaTypeUncoatedWeight5"  , "Non patinata 201 - 280 g/m\u00b2"},

        // IQ Group strings
        { "ImageQualityUndefined" , "Usa impostazioni stampante" }, 		
        { "ImageQualityPlainA" , "Comune A (64 - 80 g/m\u00b2)" }, 		    
        { "ImageQualityPlainB" , "Comune B (81 - 105 g/m\u00b2)" }, 		    
        { "ImageQualityPlainC" , "Comune C" }, 		    
        { "ImageQualityPlainS1" , "Comune - Speciale 1" }, 		  
        { "ImageQualityPlainS2" , "Comune - Speciale 2" }, 		  
        { "ImageQualityRecycleA" , "Riciclata A (64 - 80 g/m\u00b2)" }, 		  
        { "ImageQualityRecycleB" , "Riciclata B (81 - 105 g/m\u00b2)" }, 		  
        { "ImageQualityHeavyWeight_1A" , "Heavyweight 1A (105 - 128 g/m\u00b2)" }, 	
        { "ImageQualityHeavyWeight_1B" , "Heavyweight 1B (129 - 176 g/m\u00b2)" }, 	
        { "ImageQualityHeavyWeight_1S1" , "Heavyweight 1 - Speciale 1" }, 	
        { "ImageQualityHeavyWeight_1S2" , "Heavyweight 1 - Speciale 2" }, 	
        { "ImageQualityHeavyWeight_2A" , "Heavyweight 2A (177 - 256 g/m\u00b2)" }, 	
        { "ImageQualityHeavyWeight_2B" , "Heavyweight 2B (257 - 300 g/m\u00b2)" }, 	
        { "ImageQualityHeavyWeight_2C" , "Heavyweight 2C" }, 	
        { "ImageQualityHeavyWeight_2D" , "Heavyweight 2D" }, 	
        { "ImageQualityHeavyWeight_2E" , "Heavyweight 2E - Busta" }, 	
        { "ImageQualityHeavyWeight_2S1" , "Heavyweight 2 - Speciale 1" }, 	
        { "ImageQualityHeavyWeight_2S2" , "Heavyweight 2 - Speciale 2" }, 	
        { "ImageQualityCoated_1A" , "Patinata 1A (105 - 128 g/m\u00b2)" }, 	      
        { "ImageQualityCoated_1B" , "Patinata 1B (129 - 176 g/m\u00b2)" }, 	      

        // MediaPosition strings
        {"MediaPosition1"  , "Posizione supporto1"},
        {"MediaPosition2"  , "Posizione supporto2"},
        {"MediaPosition3"  , "Posizione supporto3"},
        {"MediaPosition4"  , "Posizione supporto4"},
        {"MediaPosition5"  , "Posizione supporto5"},
        {"MediaPosition6"  , "Posizione supporto6"},
        {"MediaPosition7"  , "Posizione supporto7"},
        {"MediaPosition8"  , "Posizione supporto8"},
        {"MediaPosition9"  , "Posizione supporto9"},
        {"MediaPosition10"  , "Posizione supporto10"},
        {"MediaPosition11"  , "Posizione supporto11"},
        {"MediaPosition12"  , "Posizione supporto12"},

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
        // shares the same rows, and a write into a returned row is seen by all later calls. The
        // result is never null and holds one two-element row per entry, with the key at index 0
        // and the display text at index 1. Tracing the order of the rows: indexes 0 to 3 are the
        // four dpi entries, so getContents()[4] is {"1Sided ", "Solo fronte"}, and
        // getContents()[4][1] gives Solo fronte. Since no key repeats, the array length equals the
        // number of distinct keys.
        return contents;
    }
 
}
