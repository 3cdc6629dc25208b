/*
 * Supplies Italian display text for resource keys (paper sizes, colors, trays, screening, media
 * types, finisher options and generic words) as a standard Java list resource bundle. The whole
 * table of key/value pairs is handed to ListResourceBundle through getContents. The base class
 * turns the table into a lookup map the first time a key is requested, and later getString or
 * getObject calls answer from that map. ResourceBundle.getBundle picks this class by its it_IT
 * suffix for an Italian-Italy locale. A key missing here is searched in the parent bundles of the
 * same base name, and a MissingResourceException is thrown only if none of them has it.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects.lang;

import java.util.ListResourceBundle;

/**
 * Keys are matched exactly and case-sensitively. "223mmx297mm " therefore answers only a lookup
 * that keeps its trailing space, and "12X19" and "12x19" would be different keys. In the dimension
 * keys both orientations are listed, so "210.0*297.0" and "297.0*210.0" both give A4. When a key
 * occurs more than once, as "A4_R" does, the map built from the table keeps the value of the last
 * pair, so editing only an earlier copy changes nothing. The table is created as String[][] behind
 * an Object[][] type, so storing a non-String into it at run time throws ArrayStoreException.
 */
public class DataDocObjectsRes_it_IT extends ListResourceBundle
{
    /*
     ** Italian translations, keyed by resource name
     */
    static final Object[][] contents = new String[][]
        {
            {"Calibration",             "Calibrazione"},

            {"Colors",                  "Colori"},
            {"DestinationProfile",      "Profilo destinazione"},
            {"DFA_Profile",             "Profilo DFA"},
            {"Gradations",              "Gradazioni"},
            {"Imposition Templates",    "Template di imposizione"},
            {"PaperSet",                "Set carta"},
            {"PaperStock",              "Stock carta"},
            {"PaperSize",               "Formato carta"},
            {"RGBProfile",              "Profilo RGB"},
            {"Screening",               "Retinatura"},

            {"CMYKEmulation",           "Emulazione CMYK"},
            {"TrimSize",                "Dimensioni taglio"},
            {"Tray",                    "Vassoio"},

            {"Press",                   "Premere"},
            {"CoatingList",             "Patinatura"},
            {"DrilledList",             "Forato"},
            {"FinishList",              "Finitura stock"},
            {"GrainList",               "No"},
            {"MediaTypeList",           "No"},
            {"ModulusList",             "No"},
            {"WeightList",              "No"},
            {"XYDimensionList",         "No"},

            /*
             ** Colors
             */
            {"Blue",                    "Blu"},
            {"Buff",                    "Camoscio"},
            {"Clear",                   "Cancella"},
            {"Goldenrod",               "Goldenrod"},
            {"Green",                   "Verde"},
            {"Pink",                    "Rosa"},
            {"Red",                     "Rosso"},
            {"White",                   "Bianco"},
            {"Yellow",                  "Giallo"},

            /*
             ** DFA profiles
             */
            {"DFA_Profile_1",           "Profilo 1"},
            {"DFA_Profile_2",           "Profilo 2"},
            {"DFA_Profile_3",           "Profilo 3"},
            {"DFA_Profile_4",           "Profilo 4"},
            {"DFA_Profile_5",           "Profilo 5"},

            {"HTH",                     "HTH"},
            {"HTT",                     "HTT"},

            /*
             ** Imposition templates
             */
            {"North South",             "Nord-Sud"},
            {"SIM",                     "SIM"},
            {"SIM Rotated",             "SIM Ruotato"},

            {"DUP",                     "DUP"},
            {"DUP Rotated",             "DUP Ruotato"},
            {"DUP HTH",                 "DUP HTH"},
            {"DUP HTH Rotated",         "DUP HTH Ruotato"},
            {"DUP HTT",                 "DUP HTT"},
            {"DUP HTT Rotated",         "DUP HTT Ruotato"},

            {"Quatro",                  "Quarto"},

            /*
             ** Paper sizes
             */
            {"Letter",                  "Letter"},
            {"SEF_Letter",              "SEF Letter"},
            {"12.6x19.2",               "12,6x19,2"},
            {"Legal_13",                "Legal 13"},
            {"Legal",                   "Legal"},
            {"Tabloid",                 "Giornale"},
            {"12x18",                   "12x18"},
            {"9x11_inch",               "9x11 pollici"},
            {"A3",                      "A3"},
            {"A4",                      "A4"},
            {"SEF_A4",                  "SEF A4"},
            {"B4(ISO)",                 "B4(ISO)"},
            {"Custom",                  "Personalizzato"},
            {"SRA3",                    "SRA3"},
            {"A5",                      "A5"},
            {"A6",                      "A6"},

            {"8x10",                        "8x10"},
            {"8x10_SEF",                    "8x10 SEF"},
            {"Letter_8.5X11",               "Letter 8,5X11"},
            {"Letter_8.5X11_SEF",           "Letter 8,5X11 SEF"},
            {"Legal_8.5X13_SEF",            "Legal 8,5X13 SEF"},
            {"Legal_8.5X13",                "Legal 8,5X13"},
            {"Legal_8.5X14_SEF",            "Legal 8,5X14 SEF"},
            {"Legal_8.5X14",                "Legal 8,5X14"},

            {"11x17_SEF",                   "11x17 SEF"},
            {"11x17",                       "11x17"},

            {"12x18_SEF",                   "12x18 SEF"},
            {"12X19_SEF",                   "12X19 SEF"},
            {"12X19",                       "12X19"},

            {"5.5x8.5_SEF",                 "5,5x8,5 SEF"},
            {"5.5x8.5",                     "5,5x8,5"},
            {"A3_SEF",                      "A3 SEF"},
            {"A4_SEF",                      "A4 SEF"},
            {"A5_SEF",                      "A5 SEF"},
            {"A6_SEF",                      "A6 SEF"},
            {"B4_SEF",                      "B4 SEF"},
            {"B4",                          "B4"},
            {"B5_SEF",                      "B5 SEF"},
            {"B5",                          "B5"},
            {"B6_SEF",                      "B6 SEF"},
            {"B6",                          "B6"},
            {"Envelope_LEF",                "Busta standard LEF"},
            {"Envelope",                    "Busta standard"},
            {"Postcard_SEF",                "Cartolina ufficiale SEF"},
            {"Postcard",                    "Cartolina ufficiale"},
            {"SRA3_SEF",                    "SRA3 SEF"},
            {"Statement",                   "Statement"},
            {"A7_Envelope",                 "Busta A7"},
            {"B4_JIS",                      "B4 JIS"},
            {"B5_JIS",                      "B5 JIS"},
            {"SEF_B5_JIS",                  "SEF B5 JIS"},
            {"B5_Envelope",                 "Busta B5"},
            {"ISO_B5",                      "ISO B5"},
            {"C4_Envelope",                 "Busta C4"},
            {"C5_Envelope",                 "Busta C5"},
            {"C6_Envelope",                 "Busta C6"},
            {"Com_envelope",                "Busta Com n. 10"},
            {"DL_envelope",                 "Busta DL"},
            {"Executive",                   "Executive"},
            {"US_Folio",                    "US Folio"},
            {"US_Ledger",                   "US Ledger"},
            {"8.50x13.00",                  "8,50x13,00"},
            {"US_Legal",                    "US Legal"},
            {"8x10_inch",                   "8x10 pollici"},
            {"US_Letter",                   "US Letter"},
            {"8.50x13.00in",                "8,50\" x 13,00\""},
            {"US_Oversized",                "US Oversized"},
            {"223mmx297mm ",                "223 mm x 297 mm"},
            {"9.00x11.00",                  "9,00\" x 11,00\""},
            {"A3_European_Ledger",          "A3 European Ledger"},
            {"A4_European_Letter",          "A4 European Letter"},
            {"A5_148x210mm",                "A5 148 x 210 mm"},
            {"A6_105X148mm",                "A6 105 x 148 mm"},
            {"B3_European",                 "B3 European"},
            {"ISO_B4",                      "ISO B4"},
            {"JIS_B4",                      "JIS B4"},
            {"SRA3_European",               "SRA3 European"},
            {"A4_R",                        "A4-R"},
            {"A4_Tab",                      "Etichetta A4"},
            {"A5_R",                        "A5-R"},
            {"B5_R",                        "B5-R"},
            {"B6_R",                        "B6-R"},
            {"A6_R",                        "A6-R"},
            {"PostcardS",                   "Cartolina"},
            {"8K",                          "8K"},
            {"16K",                         "16K"},
            {"16K_R",                       "16K-R"},
            {"13x19",                       "13x19"},
            {"Letter_R",                    "Letter - R"},
            {"Letter_Tab",                  "Etichetta Letter"},
            {"8.5x5.5_R",                   "8,5x5,5 - R"},
            {"8.5x5.5",                     "8,5x5,5"},
            {"F4_(8x13)",                   "F4 (8x13)"},
            {"Custom_R",                    "Personalizzato - R"},
            {"SRA4",                        "SRA4"},
            {"SRA4_R",                      "SRA4 - R"},
            {"12x18_Oversized",             "12x18 fuori misura"},
            {"B3",                          "B3"},
            {"Letter_(8.5x11)",             "Letter (8,5x11)"},
            {"Letter_(8.5x11)_R",           "Letter (8,5x11) - R"},
            {"Legal_(8.5x14)",              "Legal (8,5x14)"},
            {"Tabloid_(11x17)",             "Giornale (11x17)"},

            /*
             ** Paper sizes
             */
            {"A4_R",                        "A4-R"},
            {"A4_Tab",                      "Etichetta A4"},
            {"A5_R",                        "A5-R"},
            {"B5_R",                        "B5-R"},
            {"B6_R",                        "B6-R"},
            {"A6_R",                        "A6-R"},
            {"PostcardS",                   "Cartolina"},
            {"8K",                          "8K"},
            {"16K",                         "16K"},
            {"16K_R",                       "16K-R"},
            {"13x19",                       "13x19"},
            {"Letter_R",                    "Letter - R"},
            {"Letter_Tab",                  "Etichetta Letter"},
            {"8.5x5.5_R",                   "8,5x5,5 - R"},
            {"8.5x5.5",                     "8,5x5,5"},
            {"F4_(8x13)",                   "F4 (8x13)"},
            {"Custom_R",                    "Personalizzato - R"},
            {"SRA4",                        "SRA4"},
            {"SRA4_R",                      "SRA4 - R"},
            {"Letter_(8.5x11)",             "Letter (8,5x11)"},
            {"Letter_(8.5x11)_R",           "Letter (8,5x11) - R"},
            {"Legal_(8.5x14)",              "Legal (8,5x14)"},
            {"Tabloid_(11x17)",             "Giornale (11x17)"},

            {"8x10",                        "8x10"},
            {"8x10_SEF",                    "8x10 SEF"},
            {"Letter_8.5X11",               "Letter 8,5X11"},
            {"Letter_8.5X11_SEF",           "Letter 8,5X11 SEF"},
            {"Legal_8.5X13_SEF",            "Legal 8,5X13 SEF"},
            {"Legal_8.5X13",                "Legal 8,5X13"},
            {"Legal_8.5X14_SEF",            "Legal 8,5X14 SEF"},
            {"Legal_8.5X14",                "Legal 8,5X14"},

            {"11x17_SEF",                   "11x17 SEF"},
            {"11x17",                       "11x17"},

            {"12x18_SEF",                   "12x18 SEF"},
            {"12X19_SEF",                   "12X19 SEF"},
            {"12X19",                       "12X19"},

            {"5.5x8.5_SEF",                 "5,5x8,5 SEF"},
            {"5.5x8.5",                     "5,5x8,5"},
            {"A3_SEF",                      "A3 SEF"},
            {"A4_SEF",                      "A4 SEF"},
            {"A5_SEF",                      "A5 SEF"},
            {"A6_SEF",                      "A6 SEF"},
            {"B4_SEF",                      "B4 SEF"},
            {"B4",                          "B4"},
            {"B5_SEF",                      "B5 SEF"},
            {"B5",                          "B5"},
            {"B6_SEF",                      "B6 SEF"},
            {"B6",                          "B6"},
            {"Envelope_LEF",                "Busta standard LEF"},
            {"Envelope",                    "Busta standard"},
            {"Postcard_SEF",                "Cartolina ufficiale SEF"},
            {"Postcard",                    "Cartolina ufficiale"},
            {"SRA3_SEF",                    "SRA3 SEF"},
            {"Statement",                   "Statement"},
            {"A7_Envelope",                 "Busta A7"},
            {"B4_JIS",                      "B4 JIS"},
            {"B5_JIS",                      "B5 JIS"},
            {"SEF_B5_JIS",                  "SEF B5 JIS"},
            {"B5_Envelope",                 "Busta B5"},
            {"ISO_B5",                      "ISO B5"},
            {"C4_Envelope",                 "Busta C4"},
            {"C5_Envelope",                 "Busta C5"},
            {"C6_Envelope",                 "Busta C6"},
            {"Com_envelope",                "Busta Com n. 10"},
            {"DL_envelope",                 "Busta DL"},
            {"Executive",                   "Executive"},
            {"US_Folio",                    "US Folio"},
            {"US_Ledger",                   "US Ledger"},
            {"8.50x13.00",                  "8,50x13,00"},
            {"US_Legal",                    "US Legal"},
            {"8x10_inch",                   "8x10 pollici"},
            {"US_Letter",                   "US Letter"},
            {"8.50x13.00in",                "8,50\" x 13,00\""},
            {"US_Oversized",                "US Oversized"},
            {"223mmx297mm ",                "223 mm x 297 mm"},
            {"9.00x11.00",                  "9,00\" x 11,00\""},
            {"A3_European_Ledger",          "A3 European Ledger"},
            {"A4_European_Letter",          "A4 European Letter"},
            {"A5_148x210mm",                "A5 148 x 210 mm"},
            {"A6_105X148mm",                "A6 105 x 148 mm"},
            {"B3_European",                 "B3 European"},
            {"ISO_B4",                      "ISO B4"},
            {"JIS_B4",                      "JIS B4"},
            {"SRA3_European",               "SRA3 European"},
            {"A4_R",                        "A4-R"},
            {"A4_Tab",                      "Etichetta A4"},
            {"A5_R",                        "A5-R"},
            {"B5_R",                        "B5-R"},
            {"B6_R",                        "B6-R"},
            {"A6_R",                        "A6-R"},
            {"PostcardS",                   "Cartolina"},
            {"8K",                          "8K"},
            {"16K",                         "16K"},
            {"16K_R",                       "16K-R"},
            {"13x19",                       "13x19"},
            {"Letter_R",                    "Letter - R"},
            {"Letter_Tab",                  "Etichetta Letter"},
            {"8.5x5.5_R",                   "8,5x5,5 - R"},
            {"8.5x5.5",                     "8,5x5,5"},
            {"F4_(8x13)",                   "F4 (8x13)"},
            {"Custom_R",                    "Personalizzato - R"},
            {"SRA4",                        "SRA4"},
            {"SRA4_R",                      "SRA4 - R"},
            {"Letter_(8.5x11)",             "Letter (8,5x11)"},
            {"Letter_(8.5x11)_R",           "Letter (8,5x11) - R"},
            {"Legal_(8.5x14)",              "Legal (8,5x14)"},
            {"Tabloid_(11x17)",             "Giornale (11x17)"},

            /*
             ** Additional paper sizes
             */
            {"ReplyPaidPostcard",           "Cartolina con risposta pagata"},
            {"Postcard_4x6",                "Cartolina 4x6"},
            {"Postcard_5x7",                "Cartolina 5x7"},

            {"A4_Cover",                    "Copertina A4"},
            {"7.25x10.5",                   "7,25x10,5"},
            {"7.25x10.5_SEF",               "7,25x10,5 SEF"},
            {"8.5x11_Letter_SEF",           "8,5x11 (Letter) SEF"},
            {"8.5x11_Letter",               "8,5x11 (Letter)"},
            {"9x11_Ltr_Cover",              "9x11 (Ltr Cover)"},
            {"215x315_mm",                  "215x315 mm"},
            {"8.5x13",                      "8,5x13"},
            {"8.5x14_Legal",                "8,5x14 (Legal)"},
            {"11x15",                       "11x15"},
            {"11x17_Ledger",                "11x17 (Ledger)"},
            {"SRA3_(12.6x17.7)",            "SRA3 (12,6x17,7)"},
            {"13x18",                       "13x18"},

            {"Envelope_ChokeiNo.3",         "Busta: Chokei No. 3"},
            {"Envelope_C4",                 "Busta: C4"},
            {"Envelope_C5",                 "Busta: C5"},

            {"B5_257x182",                  "B5 257x182"},
            {"A4_297x210",                  "A4 297x210"},
            {"A4_SEF_210x297",              "A4 SEF 210x297"},
            {"Legal_SEF_8.5x14",            "Legal SEF 8,5x14"},
            {"B4_SEF_257x364",              "B4 SEF 257x364"},
            {"A3_SEF_297x420",              "A3 SEF 297x420"},
            {"A3W_330x470",                 "A3W 330x470"},
            {"8x10_in",                     "8\"x10\""},
            {"8.5x13_in",                   "8,5\"x13\""},
            {"8.5x13_SEF_in",               "8,5\"x13\" SEF"},
            {"W_LETTER_279X432_SEF",        "W-LETTER 279X432 SEF"},
            {"Standard A4 Tabs",            "Etichette A4 standard"},
            {"Standard 8.5x11 Tabs",        "Etichette 8,5x11 standard"},

            {"Kai8Taiwan",                  "8 kai (Taiwan)"},
            {"Kai16China",                  "16 kai (Cina)"},
            {"Kai16ChinaSEF",               "16 kai (Cina) SEF"},
            {"Kai8China",                   "8 kai (Cina)"},
            {"Envelope_KK2",                "Busta: Kaku kei No.2"},

            {"8.5x11_SEF",                  "8,5x11 SEF"},
            {"8.5x11",                      "8,5X11"},
            {"9x11",                        "9x11"},
            {"9x11_SEF",                    "9x11 SEF"},
            {"8.5x13_SEF",                  "8,5x13 SEF"},
            {"8.5x14_SEF",                  "8,5x14 SEF"},
            {"13x19_SEF",                   "13x19 SEF"},

            {"EnvelopeC5",                  "Busta C5"},
            {"EnvelopeC5_SEF",              "Busta C5 SEF"},
            {"Postcard4x6",                 "Cartolina (4x6)"},
            {"Postcard5x7",                 "Cartolina (5x7)"},

            {"Standard_A4_Tabs",            "Etichette A4 standard"},
            {"Standard_8_5x11_Tabs",        "Etichette 8,5x11 standard"},

            {"Insert",                      "Inserto"},

            /*
             ** Generic exception message
             */
            {"Exception",               "Eccezione"},

            /*
             ** Automatic indicator
             */
            {"Automatic",               "Automatica"},


            /*
             ** Screening
             */
            {"Dot 150", "Punto 150"},
            {"Dot 200", "Punto 200"},
            {"Line 200","Linea 200"},
            {"Line 300","Linea 300"},
            {"Line 600","Linea 600"},
            {"Dot 300", "Punto 300"},
            {"Dot 600", "Punto 600"},
            {"Stochastic", "Stocastico"},
            {"FX Line 200","FX linea schermo 200"},
            {"175 AAT/AAR","175 AAT/AAR"},

            {"150 lpi",                 "150 lpi"},
            {"175 lpi",                 "175 lpi"},
            {"200 lpi",                 "200 lpi"},

            {"Auto",                    "Auto"},

            /*
             ** Trays
             */
            {"Tray 1",                  "Vassoio 1"},
            {"Tray 2",                  "Vassoio 2"},
            {"Tray 3",                  "Vassoio 3"},
            {"Tray 4",                  "Vassoio 4"},
            {"Bypass",                  "Bypass"},
            {"Tray HCF",                "Vassoio HCF"},
            {"SMH",                     "Vassoio 5 (Bypass)"},
            {"Tray1_MPT",               "Vassoio 1 (MPT)"},
            {"Tray 5",                  "Vassoio 5"},
            {"Tray 6",                  "Vassoio 6"},

            {"Direct",                  "Diretto"},

            /*
             ** Use source CSA indicator
             */
            {"UseSourceCSA",            "Usa CSA di origine"},

            /*
             ** Generic resources
             */
            {"No",                      "No"},
            {"Yes",                     "Sì"},

            /*
             ** Paper sizes by dimensions in mm
             */
            {"178.0*178.0",     "Minimo"},
            {"182.0*257.0",     "B5"},
            {"203.0*254.0",     "Quatro (Gran Bretagna)"},
            {"210.0*297.0",     "A4"},
            {"215.0*315.0",     "Spagnolo"},
            {"215.9*279.4",     "US Letter"},
            {"215.9*330.2",     "Legal13"},
            {"215.9*355.6",     "US Legal"},
            {"225.0*320.0",     "US Legal"},
            {"228.6*279.4",     "9x11"},
            {"229.0*305.0",     "Pagina intera (Letter)"},
            {"229.0*324.0",     "C4"},
            {"250.0*353.0",     "ISO B4"},
            {"254.0*203.0",     "Quatro (Gran Bretagna)"},
            {"257.0*182.0",     "B5"},
            {"257.0*364.0",     "B4 JIS"},
            {"279.4*215.9",     "US Letter"},
            {"279.4*228.6",     "9x11"},
            {"279.4*431.8",     "US Ledger"},
            {"297.0*210.0",     "A4"},
            {"297.0*420.0",     "A3"},
            {"304.8*457.2",     "12x18 fuori misura"},
            {"305.0*229.0",     "Pagina intera (Letter)"},
            {"315.0*215.0",     "Spagnolo"},
            {"320.0*225.0",     "SRA4"},
            {"320.0*450.0",     "SRA3"},
            {"324.0*229.0",     "C4"},
            {"330.2*215.9",     "Legal13"},
            {"353.0*250.0",     "ISO B4"},
            {"353.0*500.0",     "ISO B3"},
            {"355.6*215.9",     "US Legal"},
            {"364.0*257.0",     "B4 JIS"},
            {"364.0*515.0",     "JIS B3"},
            {"364.0*521.0",     "Massima"},
            {"420.0*297.0",     "A3"},
            {"431.8*279.4",     "US Ledger"},
            {"450.0*320.0",     "SRA3"},
            {"457.2*304.8",     "12x18 fuori misura"},
            {"500.0*353.0",     "ISO B3"},
            {"515.0*364.0",     "JIS B3"},
            {"521.0*364.0",     "Massima"},

            /*
             ** Paper surface
             */
            {"Smooth",      "Uniforme"},
            {"Regular",     "Normale"},
            {"Rough",       "Approssimativo"},

            /*
             ** Paper grain
             */
            {"Short",       "Corto"},
            {"Long",        "Lungo"},

            {"None",        "Nessuno"},

            /*
             ** Image quality modes
             */
            {"ImageQualityUndefined",           "Usa impostazioni stampante"},
            {"ImageQualityPlainA",              "Comune A (64-80 g/mq)"},
            {"ImageQualityPlainB",              "Comune B (81 - 105 g/mq)"},
            {"ImageQualityPlainC",              "Comune C"},
            {"ImageQualityPlainS1",             "Comune - Speciale 1"},
            {"ImageQualityPlainS2",             "Comune - Speciale 2"},
            {"ImageQualityRecycleA",            "Riciclata A (64 - 80 g/mq)"},
            {"ImageQualityRecycleB",            "Riciclata B (81 - 105 g/mq)"},
            {"ImageQualityHeavyWeight_1A",      "Pesante 1A (105-128 g/mq)"},
            {"ImageQualityHeavyWeight_1A_Sh",   "Pesante 1A (106-128 g/mq)"},
            {"ImageQualityHeavyWeight_1B",      "Pesante 1B (129-176 g/mq)"},
            {"ImageQualityHeavyWeight_1S1",     "Pesante 1 - Speciale 1"},
            {"ImageQualityHeavyWeight_1S2",     "Pesante 1 - Speciale 2"},
            {"ImageQualityHeavyWeight_2A",      "Pesante 2A (177-256 g/mq)"},
            {"ImageQualityHeavyWeight_2B",      "Pesante 2B (257 - 300 g/mq)"},
            {"ImageQualityHeavyWeight_2C",      "Pesante 2C"},
            {"ImageQualityHeavyWeight_2D",      "Pesante 2D"},
            {"ImageQualityHeavyWeight_2E",      "Pesante 2E - Busta"},
            {"ImageQualityHeavyWeight_2S1",     "Pesante 2 - Speciale 1"},
            {"ImageQualityHeavyWeight_2S2",     "Pesante 2 - Speciale 2"},
            {"ImageQualityCoated_1A",           "Patinata 1A (105-128 g/mq)"},
            {"ImageQualityCoated_1A_Sh",        "Patinata 1A (106-128 g/mq)"},
            {"ImageQualityCoated_1B",           "Patinata 1B (129-176 g/mq)"},
            {"ImageQualityHeavyWeight_3A",      "Pesante 3A"},
            {"ImageQualityHeavyWeight_3B",      "Pesante 3B"},
            {"ImageQualityHeavyWeight_3S1",     "Pesante 3 - Speciale 1"},
            {"ImageQualityHeavyWeight_3S2",     "Pesante 3 - Speciale 2"},

            /*
             ** Media types
             */
            {"MediaTypeUndefined",                      "Usa impostazioni stampante"},
            {"MediaTypeC2DPlain",                       "Comune (64 - 105 g/mq)"},
            {"MediaTypeC2DHeavyweight1_A",              "Pesante 1 (105-176 g/mq)"},
            {"MediaTypeC2DHeavyweight1_A_Sh",           "Pesante 1 (106-176 g/mq)"},
            {"MediaTypeC2DHeavyweight2_A",              "Pesante 2 (177-220 g/mq)"},
            {"MediaTypeC2DHeavyweight3_B",              "Pesante 3 (221 - 300 g/mq)"},
            {"MediaTypeC2DCoated_1",                    "Patinata 1 (105-176 g/mq)"},
            {"MediaTypeC2DCoated_1_Sh",                 "Patinata 1 (106-176 g/mq)"},
            {"MediaTypeC2DCoated_2A",                   "Patinata 2 (177-220 g/mq)"},
            {"MediaTypeC2DCoated_3B",                   "Patinata 3 (221-280 g/mq)"},
            {"MediaTypeC2DLabel_1",                     "Etichette 1 (105-176 g/mq)"},
            {"MediaTypeC2DLabel_1_Sh",                  "Etichette 1 (106-176 g/mq)"},
            {"MediaTypeC2DLabel_2",                     "Etichette 2"},
            {"MediaTypeTransparency",                   "Lucido"},
            {"MediaTypeC2DTabbedStock1",                "Cartoncino per etichette 1 (105 - 176 g/mq)"},
            {"MediaTypeC2DTabbedStock1_Sh",             "Cartoncino per etichette 1 (106 - 176 g/mq)"},
            {"MediaTypeC2DTabbedStock2",                "Cartoncino per etichette 2 (177 - 280 g/mq)"},
            {"MediaTypeC2DPrePunched",                  "Punzonata con fori"},
            {"MediaTypeC2DRecycled",                    "Riciclata (64 - 105 g/mq)"},
            {"MediaTypeC2DCustom_1",                    "Personalizzata 1 (64 - 105 g/mq)"},
            {"MediaTypeC2DCustom_2",                    "Personalizzata 2 (64 - 105 g/mq)"},
            {"MediaTypeC2DCustom_3",                    "Personalizzata 3 (64 - 105 g/mq)"},
            {"MediaTypeC2DCustom_4",                    "Personalizzata 4 (64 - 105 g/mq)"},
            {"MediaTypeC2DCustom_5",                    "Personalizzata 5 (64 - 105 g/mq)"},
            {"MediaTypeC2DTransferPaper",               "Carta per trasferimento"},

            /*
             ** Interposer tray
             */
            {"Interposer",          "Vassoio 8 (Inseritore)"},

            {"SCT",                 "SCT"},
            {"OCT",                 "OCT"},

            {"Advanced",            "Avanzate"},
            {"Professional",        "Professionale"},
            {"LightProduction",     "Produzione leggera"},

            /*
             ** Finisher types
             */
            {"NoFinisher",          "Nessuno"},
            {"Top",                 "Vassoio superiore"},
            {"Stacker",             "Vassoio fascicolazione"},
            {"Booklet",             "Vassoio per opuscoli"},
            {"TriFold",             "Vassoio output piegatura a 3"},
        };

    /**
     * Returns the shared static array itself, not a copy. ListResourceBundle reads it once, on the
     * first key lookup, and builds its own map, so later changes to the array's elements do not
     * reach a bundle that has already loaded. A null key or value anywhere in the table makes that
     * first load fail with NullPointerException.
     */
    @Override
    public Object[][] getContents() { return contents; }
}
