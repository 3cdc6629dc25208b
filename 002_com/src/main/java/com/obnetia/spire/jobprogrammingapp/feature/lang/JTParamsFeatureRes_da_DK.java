/*
 * Supplies Danish display text for job-parameter screens as one fixed table of key/value pairs,
 * exposed through the overridden getContents method. The only state is the static contents array.
 * It is built once when the class is initialized, is shared by every instance, and is returned
 * unchanged on each call. Each row pairs a lookup key used by the calling code with the Danish
 * text shown for it. No call order is required, because the table is complete before any instance
 * can exist.
 */
package com.obnetia.spire.jobprogrammingapp.feature.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The class holds only the table and its accessor, so every lookup behaviour comes from
 * SpireResourceBundle, including what happens when a key is missing from the table. The _da_DK
 * suffix follows the naming pattern Java resource bundles use for a language-and-country variant,
 * here Danish as used in Denmark.
 */
public class JTParamsFeatureRes_da_DK extends SpireResourceBundle {
   
static final Object[][] contents = new String[][]
  {
    {
        "PrintMode",                  "Udskrivningstilstand"
    },
    {
        "PrintMode_",                 "Udskrivningstilstand:"
    },
    {
        "Composite",                  "Sammensat"
    },
    {
        "Separations",                "Separationer"
    },
    {
        "Progressive",                "Progressiv"
    },
    {
        "PrintSepColor",              "Udskriv separationerne i farver"
    },
    {
        "PrintSepGrayscale",          "Udskriv separationerne i gr\u00e5tonescala"
    },
    {
        "PrintSepName",               "Udskriv separationsnavn"
    },
    {
        "Sheet1",                     "Ark 1"
    },
    {
        "Sheet2",                     "Ark 2"
    },
    {
        "Sheet3",                     "Ark 3"
    },
    {
        "Sheet4",                     "Ark 4"
    },
    {
        "Sheet1_",                    "Ark 1:"
    },
    {
        "Sheet2_",                    "Ark 2:"
    },
    {
        "Sheet3_",                    "Ark 3:"
    },
    {
        "Sheet4_",                    "Ark 4:"
    },
    {
        "C_Sep",                      "C"
    },
    {
        "M_Sep",                      "M"
    },
    {
        "Y_Sep",                      "Y"
    },
    {
        "K_Sep",                      "K"
    },
    {
        "C_M_Sep",                    "C+M"
    },
    {
        "C_M_Y_Sep",                  "C+M+Y"
    },
    {
        "C_M_Y_K_Sep",                "C+M+Y+K"
    },
    {
        "SPD_Report_title",           "Dynamisk undtagelse"
    },
    {
        "TextLineResolution",         "Tekst/stregkvalitet:"
    },
    {
        "EdgeEnhancement",            "Forbedring af kanter"
    },
    {
        "TextQ_off",                  "Fra"
    },
    {
        "TextQ_starndard",            "Standard"
    },
    {
        "TextQ_High",                 "H\u00f8j"
    },
    {
        "TextQ_Max",                  "Maks."
    },
    {
        "Anti_Aliasing",              "Kantudj\u00e6vning"
    },
    {
        "Sharpen_edges",              "G\u00f8r kanter skarpere"
    },
    {
        "Enhance",                    "Forbedr"
    },
    {
        "CuttingEdge_Enhance",        "Forbedr"
    },
    {
        "CuttingEdge_Graphics",       "Overlappende elementer"
    },
    {
        "Edges",                      "Kanter"
    },
    {
        "EdgesDisplay",               ", Kanter"
    },
    {
        "Staple_Option",              "H\u00e6fteindstilling"
    },
    {
        "PortraitTL",                 "St\u00e5ende enkelt \u00f8verst til venstre"
    },
    {
        "PortraitTR",                 "St\u00e5ende enkelt \u00f8verst til h\u00f8jre"
    },
    {
        "PortraitLD",                 "St\u00e5ende dobbelt til venstre"
    },
    {
        "PortraitRD",                 "St\u00e5ende dobbelt til h\u00f8jre"
    },
    {
        "PortraitUD",                 "St\u00e5ende dobbelt \u00f8verst"
    },
    {
        "LandscapeTL",                "Liggende enkelt \u00f8verst til venstre"
    },
    {
        "LandscapeTR",                "Liggende enkelt \u00f8verst til h\u00f8jre"
    },
    {
        "LandscapeLD",                "Liggende dobbelt til venstre"
    },
    {
        "LandscapeRD",                "Liggende dobbelt til h\u00f8jre"
    },
    {
        "LandscapeUD",                "Liggende dobbelt \u00f8verst"
    },
    {
        "Creep_in",                   "Creep in"
    },
    {
        "Creep_out",                  "Creep out"
    },
    {
        "Job_title",                  "Jobtitel"
    },
    {
        "Sender",                     "Afsender"
    },
    {
        "Account",                    "Konto"
    },
    {
        "Recipient",                  "Modtager"
    },
    {
        "Job_comments",               "Jobkommentarer"
    },
    {
        "Print_after",                "Udskriv efter"
    },
    {
        "Job_link_options",           "Indstillinger for jobk\u00e6de"
    },
    {
        "Job_link_",                  "Jobk\u00e6de:"
    },
    {
        "Job_link",                   "Jobk\u00e6de"
    },
    {
        "Media_Type",                 "Medietype"
    },
    {
        "Media_Type_options",         "Indstillinger for medietype"
    },
    {
        "Stapler",                    "H\u00e6ftemaskine"
    },
    {
        "Position_",                  "Position:"
    },
    {
        "StaplePositionFront",        "Forside"
    },
    {
        "StaplePositionRear",         "Bagerst"
    },
    {
        "StaplePositionDual",         "Dobbelt"
    },
    {
        "Stacker",                    "Stabler"
    },
    {
        "Center_Tray",                "Midterbakke"
    },
    {
        "Finisher_Tray",              "Efterbehandlingsbakke"
    },
    {
        "(From_Tray_5_only)",         "(Kun fra bakke 5)"
    },
    {
        "Manual_duplex",              "Manuel duplex"
    },
    {
        "LEF",                        "LEF"
    },
    {
        "SEF",                        "SEF"
    },
    {
        "Media_type_",                "Medietype:"
    },
    {
        "Paper_size_",                "Papirformat:"
    },
    {
        "Media_type",                 "Medietype"
    },
    {
        "Custom_profile_options",     "Brugerdefinerede profilindstillinger"
    },
    {
        "Custom_profile_",            "Brugerdefineret profil:"
    },
    {
        "Custom_profile",             "Brugerdefineret profil"
    },
    {
        "vpRangeWarning",             "Det er umuligt at ops\u00e6tte et brugerdefineret udskriftsomr\u00e5de fra den virtuelle printer"
    },
    {
        "rangeWarning",               "Det valgte er uden for omr\u00e5de"
    },
    {
        "CuttingEdge_Enhance",        "Forbedr"
    },
    {
        "CuttingEdge_Graphics",       "Overlappende elementer"
    },
    {
        "SIL",                        "Tekst/streg i billeder"
    },
    {
        "Spine_trim_size",            "Rygafsk\u00e6ringsformat"
    },
    {
        "Gutter",                     "Indvendig margen"
    },
    {
        "Margin",                     "Margen"
    },
    {
        "Pref_Exceptions",            "Dynamiske undtagelser"
    },
    {
        "PDF_optimization_options",   "Indstillinger for PDF/PS-optimering"
    },
    {
        "PDF_PS_optimization",        "PDF/PS-optimering"
    },
    {
        "PDF_optimization",           "PDF-optimering"
    },
    {
        "PS_optimization",            "PS-optimering"
    },
    {
        "Off",                        "Fra"
    },
    {
        "On",                         "Til"
    },
    {
        "LinkedDestination",          "Tilknyttet"
    },
    {
        "marksMarginsConstraints",    "Der er ikke plads til m\u00e6rker - for\u00f8g margenst\u00f8rrelsen"
    },
    {
        "JobSlug_and_Margins_Constraints",       "Der er ikke plads til jobsteg - for\u00f8g margen til mindst 8 mm"
    },
    {
        "Select",                                "< Marker >" 
    },
    {
        "Admin_page_options",         "Indstillinger for administrationsside"
    },
    {
        "Print_Admin_page",           "Udskriv administrationsside"
    },
    {
        "Same_as_job",                "Samme som job"
    },
    {
        "Paper_set_",                 "Papirindstilling:"
    },
    {
        "Tray_",                      "Bakke:"
    },
    {
        "Admin_page",                 "Administrationsside"
    },
    {
        "Back_cover_options",         "Bagsideindstillinger"
    },
    {
        "Print_back_cover",           "Udskriv bagside"
    },
    {
        "Cover_printing_",            "Forsideudskrivning:"
    },
    {
        "Cover_printing",             "Forsideudskrivning"
    },
    {
        "NoneP",                      "Ingen"
    },
    {
        "Print_on_back_side",         "Udskriv p\u00e5 bagside"
    },
    {
        "Print_on_both_sides",        "Udskriv p\u00e5 begge sider"
    },
    {
        "Back_cover",                 "Bagside"
    },
    {
        "Coating_options",            "Bel\u00e6gningsindstillinger"
    },
    {
        "Coated",                     "Belagt"
    },
    {
        "Uncoated",                   "Uden bel\u00e6gning"
    },
    {
        "Coating",                    "Bel\u00e6gning"
    },
    {
        "_After_page_",               "Efter side:"
    },
    {
        "_After_sheet_",              "Efter ark:"
    },
    {
        "_after_page",                " efter side "
    },
    {
        "_after_sheet",               " efter ark "
    },
    {
        "_Are_you_sure_you",          "Er du sikker p\u00e5, du vil slette den valgte undtagelse?"
    },
    {
        "ExceptionsValues",           "Undtagelsesv\u00e6rdier"
    },
    {
        "InsertsValues",              "Indsatsv\u00e6rdier"
    },
    {
        "Range",                      "Omr\u00e5de "
    },
    {
        "After_page_",                "Efter side:"
    },
    {
        "After_sheet_",               "Efter ark:"
    },
    {
        "after_page",                 " efter side "
    },
    {
        "after_sheet",                " efter ark "
    },
    {
        "Are_you_sure_you_want",      "Er du sikker p\u00e5, du vil slette den valgte undtagelse?"
    },
    {
        "Apply",                      "Anvend"
    },
    {
        "Exception",                  "Undtagelse"
    },
    {
        "Exceptions",                 "Undtagelser"
    },
    {
        "Paper_set",                  "Papirindstilling"
    },
    {
        "Tray",                       "Bakke"
    },
    {
        "Insert",                     "Indsats"
    },
    {
        "Inserts",                    "Indsatser"
    },
    {
        "Exception_Properties",       "Undtagelsesegenskaber"
    },
    {
        "From_",                      "Fra:"
    },
    {
        "To_",                        "Til:"
    },
    {
        "Insert_Properties",          "Indsatsegenskaber"
    },
    {
        "Quantity_",                  "Antal:"
    },
    {
        "finisher.Fold_Type",         "Foldtype:"
    },
    {
        "finisher.Finisher_",         "Efterbehandler:"
    },
    {
        "finisher.Output_Tray_",      "Outputbakke:"
    },
    {
        "finisher.SCT",               "SCT"
    },
    {
        "finisher.OCT",               "OCT"
    },
    {
        "finisher.Advanced",          "Avanceret"
    },
    {
        "finisher.Professional",      "Professionel"
    },
    {
        "finisher.LightProduction",   "Let produktion"
    },
    {
        "finisher.Top_Tray",          "\u00d8verste bakke"
    },
    {
        "finisher.Stacker_Tray",      "Stabelbakke"
    },
    {
        "finisher.Booklet_Maker_Tray",       "H\u00e6ftefremstillerbakke"
    },
    {
        "finisher.Tri_Fold",          "Tre-fl\u00f8jet outputbakke"
    },
    {
        "finisher.Stapler",           "H\u00e6ftemaskine"
    },
    {
        "finisher.Position_",         "Position:"
    },
    {
        "finisher.Puncher",           "Udstansningsmaskine"
    },
    {
        "finisher.Type_",             "Type:"
    },
    {
        "finisher.TriFoldC",          "C Fold"
    },
    {
        "finisher.TriFoldZ",          "Z Fold"
    },
    {
        "finisher.GenStaplePositionFront",   "Forside"
    },
    {
        "finisher.GenStaplePositionCenter",  "Centrer"
    },
    {
        "finisher.GenStaplePositionRear",    "Bagerst"
    },
    {
        "finisher.GenStaplePositionDual",    "Dobbelt"
    },
    {
        "finisher.GenPunchPosition2",        "2 huller"
    },
    {
        "finisher.GenPunchPosition3",        "3 huller"
    },
    {
        "finisher.GenPunchPosition4",        "4 huller"
    },
    {
        "finisher.StaplePosition",    "H\u00e6fteklammeposition"
    },
    {
        "finisher.Output_Tray",       "Outputbakke"
    },
    {
        "finisher.Offset",            "Offset"
    },
    {
        "finisher.Staple",            "H\u00e6fteklammer"
    },
    {
        "finisher.Punch",             "Udstansning"
    },
    {
        "finisher.zFold",             "Z Fold halvt ark"
    },
    {
        "Finisher_options",           "Efterbehandlingsindstillinger"
    },
    {
        "Module_",                    "Modul:"
    },
    {
        "OCT",                        "OCT"
    },
    {
        "HCS_EHCS",                   "HCS/EHCS"
    },
    {
        "EHCS",                       "EHCS"
    },
    {
        "HCS",                        "HCS"
    },
    {
        "HCSS",                       "HCSS"
    },
    {
        "CSS",                        "CSS"
    },
    {
        "DFA",                        "DFA"
    },
    {
        "Top_tray_1",                 "Topbakke 1"
    },
    {
        "Top_tray_2",                 "Topbakke 2"
    },
    {
        "Stack_tray_1",               "Stabelbakke 1"
    },
    {
        "Stack_tray_2",               "Stabelbakke 2"
    },
    {
        "Auto_Stack_tray_1",          "Automatisk stabelbakke 1"
    },
    {
        "Top_Tray",                   "\u00d8verste bakke"
    },
    {
        "Stack_Tray",                 "Stabelbakke"
    },
    {
        "Bypass_Tray",                "Bypass-bakke"
    },
    {
        "Offset",                     "Offset"
    },
    {
        "Staple",                     "H\u00e6fteklammer"
    },
    {
        "Profile_",                   "Profil:"
    },
    {
        "Profile",                    "Profil"
    },
    {
        "Function_1",                 "Funktion 1"
    },
    {
        "Function_2",                 "Funktion 2"
    },
    {
        "Finisher2",                  "Efterbehandler"
    },
    {
        "Front_cover_options",        "Forsideindstillinger"
    },
    {
        "Print_front_cover",          "Udskriv forside"
    },
    {
        "Print_on_front_side",        "Udskriv p\u00e5 forside"
    },
    {
        "Front_cover",                "Forside"
    },
    {
        "Sizes_options",              "Formatindstillinger"
    },
    {
        "For_sheet_size_use",         "Brug papirindstilling til arkformat:"
    },
    {
        "Trim_Size_",                 "Afsk\u00e6ringsformat:"
    },
    {
        "Trim_Size",                  "Afsk\u00e6ringsformat"
    },
    {
        "H",                          " H:"
    },
    {
        "W",                          " B:"
    },
    {
        "Orientation_",               "Retning:"
    },
    {
        "Orientation",                "Retning"
    },
    {
        "Portrait",                   "St\u00e5ende"
    },
    {
        "Landscape",                  "Liggende"
    },
    {
        "Imposition_inactive",        "Sideorganisering er deaktiveret - v\u00e6lg metode, der skal aktiveres"
    },
    {
        "gcr_custom_destination",     "GCR har ingen effekt, n\u00e5r der bruges en brugerdefineret destinationsprofil"
    },
    {
        "Sizes",                      "Formater"
    },
    {
        "Paper_set_name",             "Indstillinger for papirindstillingsnavn"
    },
    {
        "Name_",                      "Navn:"
    },
    {
        "Undefined",                  "Udefineret"
    },
    {
        "Use_paper_set_in_the",       "Brug papirindstilling i formatparameter for sideorganiseringsark"
    },
    {
        "Paper_set_name1",            "Papirindstillingsnavn"
    },
    {
        "Paper_size_options",         "Indstillinger for papirformat"
    },
    {
        "Size_",                      "St\u00f8rrelse:"
    },
    {
        "Height_",                    "H\u00f8jde:"
    },
    {
        "Width_",                     " Bredde:"
    },
    {
        "Feed_Direction_",            "Fremf\u00f8ringsretning:"
    },
    {
        "LEF_long_edge_first",        "LEF - fremf\u00f8ring med lang kant"
    },
    {
        "SEF_short_edge_first",       "SEF - fremf\u00f8ring med kort kant"
    },
    {
        "Image_will_be_cropped",      "Billedet besk\u00e6res"
    },
    {
        "Paper_size",                 "Papirformat"
    },
    {
        "Type_options",               "Typeindstillinger"
    },
    {
        "Paper",                      "Papir"
    },
    {
        "Transparency",               "Transparent"
    },
    {
        "Add_interleave",             "Tilf\u00f8j indskudsark"
    },
    {
        "Type",                       "Type"
    },
    {
        "Slip_sheet_options",         "Melleml\u00e6gsindstillinger"
    },
    {
        "Print_slip_sheet",           "Udskriv melleml\u00e6g"
    },
    {
        "Frequency_",                 "Frekvens:"
    },
    {
        "Frequency",                  "Hyppighed"
    },
    {
        "Min_1",                      "Min = 1"
    },
    {
        "Slip_sheet",                 "Melleml\u00e6g"
    },
    {
        "Tray1",                      "Bakke1"
    },
    {
        "Tray2",                      "Bakke2"
    },
    {
        "Tray3",                      "Bakke3"
    },
    {
        "Tray4",                      "Bakke4"
    },
    {
        "HCF",                        "HCF"
    },
    {
        "Exception_Type",             "Undtagelsestype"
    },
    {
        "Tray_Position",              "Bakkeposition"
    },
    {
        "Exception_Type_",            "Undtagelsestype:"
    },
    {
        "Tray_Position_",             "Bakkeposition:"
    },
    {
        "Paper_Set",                  "Papirindstilling"
   },
   {
        "Tray_options",               "Bakkeindstillinger"
   },
   {
        "Weight_options",             " V\u00e6gtindstillinger"
   },
   {
        "Weight_",                    " V\u00e6gt:"
   },
   {
        "Weight",                     "V\u00e6gt"
   },
   {
        "64_74_gsm",                  "64-74 g/m2"
   },
   {
        "75_105_gsm",                 "75-105 g/m2"
   },
   {
        "106_135_gsm",                "106-135 g/m2"
   },
   {
        "136_150_gsm",                "136-150 g/m2"
   },
   {
        "151_220_gsm",                "151-220 g/m2"
   },
   {
        "221_300_gsm",                "221-300 g/m2"
   },
   {
        "APR_options",                "APR-indstillinger"
   },
   {
        "High",                       "H\u00f8j"
   },
   {
        "Low",                        "Lav"
   },
   {
        "Print_with_high_res",        "Udskriv med h\u00f8j opl\u00f8sning"
   },
   {
        "Print_with_low_res",         "Udskriv med lav opl\u00f8sning"
   },
   {
        "Use_APR_mask_from_",         "Brug APR-maske fra:"
   },
   {
        "Use_APR_mask_from",          "Brug APR-maske fra"
   },
   {
        "PS_image",                   "PS-billede"
   },
   {
        "High_res",                   "H\u00f8j opl."
   },
   {
        "Both",                       "Begge"
   },
   {
        "APR_path_",                  "APR-sti:"
   },
   {
        "APR_path",                   "APR-sti"
   },
   {
        "Add_",                       "Tilf\u00f8j..."
   },
   {
        "DisplayHighRes",             "DisplayHighRes"
   },
   {
        "DisplayLowRes",              "DisplayLowRes"
   },
   {
        "APRMaskLow",                 "APRMaskLow"
   },
   {
        "APRMaskHigh",                "APRMaskHigh"
   },
   {
        "APRMaskBoth",                "APRMaskBoth"
   },
   {
        "APR",                        "APR"
   },
   {
        "Black_overprint",            "Indstillinger for sort overtryk"
   },
   {
        "Black_overprint1",           "Sort overtryk"
   },
   {
        "Yes",                        "Ja"
   },
   {
        "No",                         "Nej"
   },
   {
        "CMYK_workflow_options",      "Indstillinger for CMYK-arbejdsproces"
   },
   {
        "Original_",                  "Original:"
   },
   {
        "Emulation_",                 "Emulering:"
   },
   {
        "CMYK_Profile_",              "CMYK-profil:"
   },
   {
        "ApplyCMYKEmulation",         "Anvend CMYK-emulering"
   },
   {
        "MaximumBlack",               "Maksimal sort visning"
   },
   {
        "Emulate_source_paper",       "Emuler kildepapirets farvenuance"
   },
   {
        "Emulate_RGB_elements",       "Emuler RGB-elementer"
   },
   {
        "Preserve_pure_colors",       "Bevar rene farver"
   },
   {
        "Rendering_intent_",          "Gengivelsesform\u00e5l:"
   },
   {
        "Rendering_intent",           "Gengivelsesform\u00e5l"
   },
   {
        "RenderingSaturation",        "M\u00e6tning"
   },
   {
        "RenderingPerceptual",        "Som det opfattes"
   },
   {
        "RenderingRelativeCol",       "Relativ kolorimetrisk"
   },
   {
        "RenderingAbsoluteCol",       "Absolut kolorimetrisk"
   },
   {
        "DeviceLink",                 "Enhedsk\u00e6de"
   },
   {
        "CSA",                        "CSA"
   },
   {
        "CMYK_workflow",              "CMYK-arbejdsproces"
   },
   {
        "Relative_Colorimetric",      "Relativ kolorimetrisk"
   },
   {
        "Absolute_Colorimetric",      "Absolut kolorimetrisk"
   },
   {
        "Rendering_Perceptual",       "Som det opfattes"
   },
   {
        "Saturation",                 "M\u00e6tning"
   },
   {
        "Calibration_options",        "Kalibreringsindstillinger"
   },
   {
        "Calibration_",               "Kalibrering:"
   },
   {
        "_LinkedLutName_",            "(LinkedLutName)"
   },
   {
        "Calibration",                "Kalibrering"
   },

   {
        "Collation_options",          "Indstillinger for s\u00e6t"
   },
   {
        "Collation2",                 "S\u00e6tvis"
   },
   {
        "Color_adjustments",          "Indstillinger for farvejustering"
   },
   {
        "None",                       "Ingen"
   },
   {
        "Less",                       "Mindre"
   },
   {
        "Normal",                     "Normal"
   },
   {
        "More",                       "Mere"
   },
   {
        "Color_adjustments1",         "Farvejusteringer"
   },
   {
        "Gradation_",                 "Overgang:"
   },
   {
        "Brightness_",                "Lysstyrke:"
   },
   {
        "Gradation",                  "Overgang"
   },
   {
        "Brightness",                 "Lysstyrke"
   },
   {
        "BRLight_",                   "Lys"
   },
   {
        "BRNorm_",                    "Normal"
   },
   {
        "BRDark_",                    "M\u00f8rk"
   },
   {
        "Contrast_",                  "Kontrast:"
   },
   {
        "Contrast",                   "Kontrast"
   },
   {
        "Color_mode_options",         "Indstillinger for farvetilstand"
   },
   {
        "Color_mode",                 "Farvetilstand"
   },
   {
        "Color",                      "Farve"
   },
   {
        "Grayscale",                  "Gr\u00e5toneskala"
   },
   {
        "Compression_options",        "Komprimeringsindstillinger"
   },
   {
        "High_compression_may",       "Stor komprimering kan p\u00e5virke outputkvaliteten"
   },
   {
        "Compression",                "Komprimering"
   },
   {
        "Number_of_copies",           "Indstillinger for antal kopier"
   },
   {
        "Number_of_copies1",          "Antal kopier"
   },
   {
        "Min_1_Max_",                 "Min. = 1, Maks. = "
   },
   {
        "Number_of_copies_",          "Antal kopier:"
   },
   {
        "Automatic_deletion",         "Indstillinger for automatisk sletning"
   },
   {
        "Delete_after_complete",      "Slet efter fuldf\u00f8relse"
   },
   {
        "Delete_on_job_failure",      "Slet ved jobfejl"
   },
   {
        "Job_deletion",               "Jobsletning"
   },
   {
        "Delete",                     "Slet"
   },
   {
        "Save",                       "Gem"
   },
   {
        "Delete_Com_",                "Sletning lykkedes"
   },
   {
        "Delete_Fail_",               "Sletning mislykkedes"
   },
   {
        "Delivery_options",           "Leveringsindstillinger"
   },
   {
        "Delivery",                   "Levering"
   },
   {
        "Dialog",                     "Dialogboks"
   },
   {
        "Face_Up",                    "Forside opad"
   },
   {
        "Face_Down",                  "Forside nedad"
   },
   {
        "Destination_options",        "Indstillinger for destinationsprofil"
   },
   {
        "Profile_",                   "Profil:"
   },
   {
        "Destination",                "Destinationsprofil"
   },
   {
        "Gallop_options",             "Gallop-indstillinger"
   },
   {
        "Print_after_",               "Udskriv efter:"
   },
   {
        "Min_1",                      "Min = 1"
   },
   {
        "pages",                      "sider"
   },
   {
        "Gallop",                     "Gallop"
   },
   {
        "Image_noise_options",        "Indstillinger for billedsl\u00f8ring"
   },
   {
        "Image_noise",                "Billedsl\u00f8ring"
   },
   {
        "Apply_image_noise",          "Anvend billedsl\u00f8ring"
   },
   {
        "Image_position",             "Indstillinger for billedposition"
   },
   {
        "Image_position1",            "Billedposition"
   },
   {
        "mm",                         "mm"
   },
   {
        "in",                         "tommer"
   },
   {
        "Same_on_both_sides",         "Samme p\u00e5 begge sider"
   },
   {
        "Rear_",                      "Bagerst:"
   },
   {
        "Lead_",                      "Forrest:"
   },
   {
        "Center_Image",               "Centrer"
   },
   {
        "Image_quality_options",      "Indstillinger for billedkvalitet"
   },
   {
        "Image_quality",              "Billedkvalitet"
   },
   {
        "Image_quality_",             "Billedkvalitet"
   },
   {
        "Image_Quality_",             "Billedkvalitet:"
   },
   {
        "Image_Quality",              "Billedkvalitet"
   },
   {
        "Glossy_mode",                "Blank forbedret"
   },
   {
        "Side_2_printing",            "Side 2-udskrivning"
   },
   {
        "Image_scale_options",        "Indstillinger for billedskalering"
   },
   {
        "100_",                       "100%"
   },
   {
        "Fit_to_paper",               "Tilpas til papir"
   },
   {
        "Custom_",                    "Brugerdefineret:"
   },
   {
        "Image_scale",                "Billedskalering"
   },
   {
        "Fit_To_Paper",               "Tilpas til papir"
   },
   {
        "Custom",                     "Brugerdefineret"
   },
   {
        "Creep_options",              "Creep-indstillinger"
   },
   {
        "Creep_in_",                  "Creep in:"
   },
   {
        "Auto",                       "Automatisk"
   },
   {
        "Creep_out_",                 "Creep out:"
   },
   {
        "Imposition_inactive",        "Sideorganisering er deaktiveret - v\u00e6lg metode, der skal aktiveres"
   },
   {
        "Creep",                      "Creep"
   },
   {
        "Layout_options",             "Layoutindstillinger"
   },
   {
        "Custom_Layout_",             "Brugerdefineret layout:"
   },
   {
        "X",                          "X"
   },
   {
        "Rows",                       "R\u00e6kker"
   },
   {
        "Columns",                    "Kolonner"
   },
   {
        "Best_Fit",                   "Tilpas"
   },
   {
        "Print_Method_",              "Udskriftsmetode:"
   },
   {
        "Use_Template_",              "Brug skabelon:"
   },
   {
        "Rotate_90_deg_CW",           "Roter 90 grader med uret"
   },
   {
        "Rotate_90_deg",              "Roter 90 grader"
   },
   {
        "Binding_",                   "Indbinding:"
   },
   {
        "Right",                      "H\u00f8jre"
   },
   {
        "Left",                       "Venstre"
   },
   {
        "Top",                        "Top"
   },
   {
        "Bottom",                     "Bund"
   },
   {
        "Layout",                     "Layout"
   },
   {
        "Margins_options",            "Margenindstillinger"
   },
   {
        "Margins",                    "Margener"
   },
   {
        "Margins_size_",              "Margenst\u00f8rrelse:"
   },
   {
        "Gutter_size_",               "St\u00f8rrelse p\u00e5 indvendig margen:"
   },
   {
        "Spine_trim_size_",           "Rygafsk\u00e6ringsformat:"
   },
   {
        "Margins_size",               "Margenst\u00f8rrelse"
   },
   {
        "Gutter_size",                "St\u00f8rrelse p\u00e5 indvendig margen"
   },
   {
        "Spine_trim_size",            "Rygafsk\u00e6ringsformat"
   },
   {
        "Marks_bleed_options",        "Indstillinger for m\u00e6rker og tryk ud over rensk\u00e5ret kant"
   },
   {
        "Marks_bleed",                "M\u00e6rker og tryk ud over rensk\u00e5ret kant"
   },
   {
        "Crop_Fold",                  "Besk\u00e6r & fold"
   },
   {
        "Crop",                       "Besk\u00e6r"
   },
   {
        "Fold",                       "Fold"
   },
   {
        "Marks_",                     "M\u00e6rker:"
   },
   {
        "Marks",                      "M\u00e6rker"
   },
   {
        "Crop_marks",                 "Besk\u00e6ringsm\u00e6rker"
   },
   {
        "Both_sides_of_sheet",        "Begge sider af ark"
   },
   {
        "Fold_marks",                 "Foldem\u00e6rker"
   },
   {
        "Bleed_",                     "Tryk ud over rensk\u00e5ret kant:"
   },
   {
        "Bleed",                      "Tryk ud over rensk\u00e5ret kant"
   },
   {
        "Maximum_bleed",              "Maksimal tryk ud over rensk\u00e5ret kant"
   },
   {
        "Custom_Bleed_Size_",         "Brugerdefineret format p\u00e5 tryk ud over rensk\u00e5ret kant:"
   },
   {
        "Imposition_method",          "Indstillinger for sideorganiseringsmetode"
   },
   {
        "OriginalTrimSize",           "Originalt afsk\u00e6ringsformat:"
   },
   {
        "Step_Continue",              "Step & Continue"
   },
   {
        "Step_Repeat",                "Step & Repeat"
   },
   {
        "Cut_Stack",                  "Klip og stabl"
   },
   {
        "Saddle_Stitch",              "Midterh\u00e6ftning"
   },
   {
        "Perfect_Bound",              "Kl\u00e6bebundet indbinding"
   },
   {
        "Imposition_method1",         "Sideorganiseringsmetode"
   },
   {
        "Scale_options",              "Skaleringsindstillinger"
   },
   {
        "Scale",                      "Skalering"
   },
   {
        "Scale_by_",                  "Skaler med:"
   },
   {
        "Fit_layout_to_sheet",        "Tilpas layout til arkformat"
   },
   {
        "_Max_",                      "%, Maks. = "
   },
   {
        "Min_",                       "Min. = "
   },
   {
        "Template_options",           "Skabelonindstillinger"
   },
   {
        "Category_",                  "Kategori:"
   },
   {
        "NorthSouth",                 "Nord Syd"
   },
   {
        "Predefined",                 "Foruddefineret"
   },
   {
        "System",                     "System"
   },
   {
        "User_defined",               "Brugerdefineret"
   },
   {
        "Template_",                  "Skabelon:"
   },
   {
        "Layout_",                    "Layout:"
   },
   {
        "Fit_to_sheet_size",          "Tilpas til arkformat"
   },
   {
        "Simplex",                    "Simplex"
   },
   {
        "Simplex_Rotated",            "Simplex - roteret"
   },
   {
        "Duplex",                     "Duplex"
   },
   {
        "Duplex_Rotated",             "Duplex - roteret"
   },
   {
        "Duplex_HTH",                 "Duplex HTH"
   },
   {
        "Duplex_HTH_Rotated",         "Duplex HTH - roteret"
   },
   {
        "Duplex_HTT",                 "Duplex HTT"
   },
   {
        "Duplex_HTT_Rotated",         "Duplex HTT - roteret"
   },
   {
        "Template",                   "Skabelon"
   },
   {
        "Job_flow_options",           "Indstillinger for jobforl\u00f8b"
   },
   {
        "Process_Print",              "Behandl og udskriv"
   },
   {
        "Process_Store",              "Behandl og gem"
   },
   {
        "Spool_Store",                "S\u00e6t i k\u00f8 og gem"
   },
   {
        "Job_flow",                   "Jobforl\u00f8b"
   },
   {
        "Job_info_options",           "Indstillinger for joboplysninger"
   },
   {
        "Job_title_",                 "Jobtitel:"
   },
   {
        "Sender_",                    "Afsender:"
   },
   {
        "Account_",                   "Konto:"
   },
   {
        "Recipient_",                 "Modtager:"
   },
   {
        "Job_comments_",              "Jobkommentarer:"
   },
   {
        "Job_info",                   "Joboplysninger"
   },
   {
        "Job_slug_options",           "Indstillinger for jobsteg"
   },
   {
        "Job_Slug",                   "Jobsteg"
   },
   {
        "Job_Slug_Color_Bar",         "Farvelinje"
   },
   {
        "Job_Slug_Name",              "Jobnavn"
   },
   {
        "Job_Slug_Comment",           "Kommentar"
   },
   {
        "Job_Slug_Comment_",          "Kommentar:"
   },
   {
        "Job_Name",                   "Jobnavn"
   },
   {
        "Sheet_number_and_side",      "Arknummer og side (forside/bagside)"
   },
   {
        "Date_and_Time",              "Dato og klokkesl\u00e6t"
   },
   {
        "Comments_",                  "Kommentarer:"
   },
   {
        "Preflight_options",          "Indstillinger for forh\u00e5ndskontrol"
   },
   {
        "Skip_preflight_check",       "Spring over forh\u00e5ndskontrol"
   },
   {
        "Run_preflight_check",        "K\u00f8r forh\u00e5ndskontrol"
   },
   {
        "Hi_Res_files",               "HiRes-filer"
   },
   {
        "Fonts",                      "Skrifttyper"
   },
   {
        "Spot_colors",                "Staffagefarver"
   },
   {
        "Preflight",                  "Forh\u00e5ndskontrol"
   },
   {
        "Run",                        "K\u00f8r"
   },
   {
        "Skip",                       "Spring over"
   },
   {
        "Print_method_options",       "Indstillinger for udskriftsmetode"
   },
   {
        "Imposition_is_on_use",       "Sideorganisering er aktiveret. Brug sideorganiseringsskabelon til at bestemme udskriftsmetoden."
   },
   {
        "Print_method",               "Udskriftsmetode"
   },
   {
        "Duplex_head_to_toe",         "Duplex - hoved ved fod"
   },
   {
        "Duplex_head_to_head",        "Duplex - hoved mod hoved"
   },
   {
        "Print_order_options",        "Indstillinger for udskriftsr\u00e6kkef\u00f8lge"
   },
   {
        "Print_order",                "Udskriftsr\u00e6kkef\u00f8lge"
   },
   {
        "From_N_to_1",                "Fra N til 1"
   },
   {
        "From_1_to_N",                "Fra 1 til N"
   },
   {
        "Print_range_options",        "Indstillinger for udskriftsomr\u00e5de"
   },
   {
        "All",                        "Alle"
   },
   {
        "Odd_pages",                  "Ulige sider"
   },
   {
        "Even_pages",                 "Lige sider"
   },
   {
        "Pages",                      "Sider"
   },
   {
        "Booklets",                   "H\u00e6fter"
   },
   {
        "Booklets_",                  "H\u00e6fter:"
   },
   {
        "_Total_pages_",              "(Sider i alt:   )"
   },
   {
        "_Total_booklets_",           "(H\u00e6fter i alt:   )"
   },
   {
        "Pages_",                     "Sider:"
   },
   {
        "Odd",                        "Ulige"
   },
   {
        "Even",                       "Lige"
   },
   {
        "ImposedOddBooklets",         "Udskudte ulige h\u00e6fter"
   },
   {
        "ImposedEvenBooklets",        "Udskudte lige h\u00e6fter"
   },
   {
        "ImposedBookletRange",        "Udskudt h\u00e6fteomr\u00e5de"
   },
   {
        "ImposedBookletRange_",       "Udskudt h\u00e6fteomr\u00e5de:"
   },
   {
        "Imposed_sheet_range_",       "Udskudt arkomr\u00e5de:"
   },
   {
        "Odd_imposed_sheets",         "Ulige udskudte ark"
   },
   {
        "Even_imposed_sheets",        "Lige udskudte ark"
   },
   {
        "Print_range",                "Udskriftsomr\u00e5de"
   },
   {
        "_Total_pages_1",             "(Sider i alt: "
   },
   {
        "_Total_booklets_1",          "(H\u00e6fter i alt: "
   },
   {
        "PS_overprint_options",       "Indstillinger for PS-overtryk"
   },
   {
        "PS_overprint",               "PS-overtryk"
   },
   {
        "RGB_workflow_options",       "Indstillinger for RGB-arbejdsproces"
   },
   {
        "RGB_Workflow_",              "RGB-arbejdsproces:"
   },
   {
        "Print_grays_using",          "Udskriv gr\u00e5toner ved brug af sort toner"
   },
   {
        "RGB_workflow",               "RGB-arbejdsproces"
   },
   {
        "Changes_require_re",         "\u00c6ndringer kr\u00e6ver genbehandling"
   },
   {
        "Rotate_180_options",         "Indstillinger for 180 graders rotation"
   },
   {
        "Rotate_180",                 "Roter 180"
   },
   {
        "Rotate_180_",                "Roter 180:"
   },
   {
        "Rotate_options",             "Indstillinger for rotation"
   },
   {
        "Rotate",                     "Roter"
   },
   {
        "Rotate_",                    "Roter:"
   },
   {
        "Mirror",                     "Spejl"
   },
   {
        "Mirror_",                    "Spejl:"
   },
   {
        "Screening_options",          "Screeningindstillinger"
   },
   {
        "Screening_",                 "Screening:"
   },
   {
        "Screening",                  "Screening"
   },
   {
        "Split_to_booklets",          "Indstillinger for opdeling i h\u00e6fter"
   },
   {
        "Split_to_booklets1",         "Opdel i h\u00e6fter"
   },
   {
        "Number_of_pages_per",        "Antal sider pr. h\u00e6fte:"
   },
   {
        "Number_of_pages_per_booklet", "Antal sider pr. h\u00e6fte"
   },
   {
        "Spot_workflow_options",      "Indstillinger for staffagearbejdsproces"
   },
   {
        "Use_Spire_spot_color",       "Brug Spire-staffagefarveordbog"
   },
   {
        "Protect_RGB_colors",         "Beskyt RGB-farver"
   },
   {
        "Protect_Gray_colors",        "Beskyt gr\u00e5 farver"
   },
   {
        "Protect_CMYK_colors",        "Beskyt CMYK-farver"
   },
   {
        "Spot_Color_Editor_",         "Staffagefarveeditor..."
   },
   {
        "Spot_workflow",              "Staffagearbejdsproces"
   },
   {
        "Use_Dictionary",             "Brug ordbog"
   },
   {
        "Ignore_Dictionary",          "Ignorer ordbog"
   },
   {
        "Substitute_fonts",           "Indstillinger for erstatningsskrifttyper"
   },
   {
        "Substitute_fonts1",          "Erstatningsskrifttyper"
   },
   {
        "Text_Line_quality",          "Indstillinger for tekst/stregkvalitet"
   },
   {
        "Text_Line_quality1",         "Tekst/stregkvalitet"
   },
   {
        "Toner_saving_options",       "Indstillinger for bl\u00e6kbesparelse"
   },
   {
        "Medium",                     "Mellem"
   },
   {
        "Toner_saving",               "Bl\u00e6kbesparelse (GCR)"
   },
   {
        "Job_name_",                  "Jobnavn:"
   },
   {
        "Submition_time_",            "Overf\u00f8rt:"
   },
   {
        "Virtual_printer_name_",      "Virtuelt printernavn:"
   },
   {
        "Job_name",                   "Jobnavn"
   },
   {
        "Submition_time",             "Overf\u00f8rt"
   },
   {
        "Virtual_printer_name",       "Virtuelt printernavn"
   },
   {
        "Trapping_options",           "Trapping-indstillinger"
   },
   {
        "Trapping",                   "Trapping"
   },
   {
        "Frame_thickness_",           "Rammetykkelse:"
   },
   {
        "Frame_thickness",            "Rammetykkelse"
   },
   {
        "Protect_small_text",         "Beskyt lille tekst"
   },
   {
        "Delete_confirmation",        "Slet bekr\u00e6ftelse"
   },
   {
        "Print_quality_options",      "Indstillinger for udskriftskvalitet"
   },
   {
        "Print_quality",              "Udskriftskvalitet"
   },
   {
        "Standard_quality",           "Standard"
   },
   {
        "Enhanced_quality",           "Forbedret"
   },
   {
        "Photo_quality",              "Foto"
   },
   {
        "Advanced_Exceptions_Parameters",         "Parametre for avancerede undtagelser"
   },
   {
        "Cancel",                     "Annuller"
   },
   {
        "Advanced",                   "Avanceret..."
   },
   {
        "Tray_alignment",             "Bakkejustering"
   },
   {
        "Tray_alignment_options",     "Indstillinger for bakkejustering"
   },
   {
        "Use_tray_alignment_settings", "Brug bakkejusteringsindstillinger"
   },
   {
        "calibration_not_updated",     "Den valgte kalibreringstabel er ikke opdateret."
   },
   {
        "fit_to_sheet_label",          "tilpas til arkformat er valgt."
   },
   {
        "Add",                         "Tilf\u00f8j"
   },
   {
        "Remove",                      "Fjern"
   },
   {
        "calibration_screening_constraintLabel",    "Den valgte screening svarer ikke til den valgte kalibrering"
   },
   {
        "CalibrationLinked",    "Tilknyttet"
   },
   {
        "Use_Printer_Settings_PS",                   "Brug printerindstillinger"
   },
   {
        "Color_mode_",                               "Farvetilstand:"
   },
   {
        "CMYK_workflow_",                            "CMYK-arbejdsproces:"
   },
   {
        "RGB_workflow_",                             "RGB-arbejdsproces:"
   },
   {
        "Enhanced_text_graphics",                    "Fobedret teks og grafik"
   },
   {
        "Enhanced_image_quality",                    "Forbedret billedkvalitet"
   },
   {
        "Mixed_paper_size",                          "Blandet papirformat"
   },
   {
        "Mixed_paper_size_doc",                      "Blandet papirformatdokument"
   },
   {
        "set_per_sheet",                             "S\u00e6t pr. ark:"
   },
   {
        "SelectStock",                               "V\u00e6lg lager..."
   },
   {
        "AutoSelect",                                "V\u00e6lg automatisk"
   },
   {
        "Matching_paper_stocks",                     "Overensstemmende papirlagre:"
   },
   {
        "SheetOrientation",                          "Arkretning"
   },
   {
        "ImpositionSheetStock",                      "Brug papirlager til arkformat:"
   },
   {
        "Use_paper_stock_for_imposition",            "Brug lagernavn i formatparameter for sideorganiseringsark"
   },
   {
        "MediaPosition",                             "Medieposition"
   },
   {
        "MediaPosition_",                            "Medieposition:"
   },
   {
        "Emulate_paper_tint",                        "Emuler papirnuance"
   },
   {
        "Preserve_100_black",                        "100% sort tekst/grafik"
   },
   {
        "SampleTray_ListDisplay",                    "Pr\u00f8ve"
   },
   {
        "StackerPalette_ListDisplay",                "Stabler"
   },
   {
        "SampleTray",                                "Pr\u00f8vebakke"
   },
   {
        "BypassTray",                                "Bypass-bakke"
   },
   {
        "StackerPalette",                            "Stablerpalet"
   },
   {
        "Finisher_Offset",                           "Offset:"
   },
   {
        "PerSet",                                    "pr. s\u00e6t"
   },
   {
        "PerPage",                                   "pr. side"
   },
   {
        "PerSetR",                                    "pr. s\u00e6t"
   },
   {
        "PerPageR",                                   "pr. side"
   },
   {
        "SampleJob",                                 "Pr\u00f8vejob:"
   },
   {
        "SampleJobR",                                 "Pr\u00f8vejob"
   },
   {
        "IGenFrequency",                             "Hyppighed"
   },
   {
        "DFAFunction",                               "Funktion:"
   },
   {
        "DFAFunctionR",                               "Funktion"
   },
   {
        "PaperColor",                                "Farve"
   },
   {
        "Color_",                                    "Farve:"
   },
   {
        "Paper_stock_name",                          "Indstillinger for papirlagernavn"
   },
   {
        "Coat_options",                              "Bel\u00e6gningsindstillinger"
   },
   {
        "Color_options",                             "Farveindstillinger"
   },
   {
        "Modulus",                                   "Modulus"
   },
   {
        "Modulus_",                                  "Modulus:"
   },
   {
        "Color_",                                    "Farve:"
   },
   {
        "Stock_name",                                "Lagernavn"
   },
   {
        "Stock_name_",                               "Lagernavn:"
   },
   {
        "Name",                                      "Navn"
   },
   {
        "Drilled",                                   "Rillet"
   },
   {
        "Drilled_",                                  "Rillet:"
   },
   {
        "LongEdge_",                                 "Lang kant:"
   },
   {
        "ShortEdge_",                                "Kort kant:"
   },
   {
        "LongEdge",                                  "Lang kant"
   },
   {
        "ShortEdge",                                 "Kort kant"
   },
   {
        "Coat_",                                     "Bel\u00e6gning:"
   },
   {
        "Coat",                                      "Bel\u00e6gning"
   },
   {
        "Finish",                                    "Afslut"
   },
   {
        "Save_",                                    "Gem s\u00e6t..."
   },
   {
        "Load_",                                    "Indl\u00e6s s\u00e6t..."
   },
   {
        "Copies_",                                  "Kopier:"
   },
   {
        "Copies_number",                            "Kopierer nummer"
   },
   {
        "Save_",                                    "Gem s\u00e6t..."
   },
   {
        "Load_",                                    "Indl\u00e6s s\u00e6t..."
   },
   {
        "Save",                                     "Gem s\u00e6t"
   },
   {
        "Load",                                     "Indl\u00e6s s\u00e6t"
   },
   {
        "Copies_",                                  "Kopier:"
   },
   {
        "Copies_number",                            "Kopierer nummer"
   },
   {
        "Finish_",                                  "Afslut:"
   },

   {
        "ColorSet_",                                    "Farveindstillinger"
   },
   {
        "ColorSetOptions_",                             "Farveindstillinger"
   },
   {
        "Set_",                                         "Indstillinger:"
   },
   {
        "DefaultSet_Description",                       "Standardfarveindstillinger"
   },
   {
        "Office_Description",                           "Anbefalede farveindstilligner for office-dokumenter \n(herunder diagrammer, pr\u00e6sentationer og logoer)"
   },
   {
        "Photo_Description",                            "Anbefalede farveindstillinger for filer, \n der hovedsagligt indeholder billeder (fotoalbum)"
   },
   {
        "Commercial_Description",                       "Anbefalede farveindstillinger for filer,\n der har blandet grafik og billeder (brochurer og annoncer)"
   },
   {
        "Undefined_Description",                        "Brugerdefinerede farveindstillinger"
   },
   {
        "Undefined",                                   "Udefineret"
   },

  };

    /**
     * Overrides the base class accessor to hand back this class's table. It builds nothing and
     * performs no lookup itself, so the cost is a single field read. Callers receive the actual
     * shared array rather than a copy.
     */
    @Override
    public Object[][] getContents()
    {
       // The same static array is returned every time, so getContents() == getContents() holds for
       // any two calls, across all instances. Changing an element of the returned rows therefore
       // changes the text that every later caller sees.
       return contents;
    }

}
