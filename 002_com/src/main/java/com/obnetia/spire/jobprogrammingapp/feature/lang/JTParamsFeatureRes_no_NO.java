/*
 * Supplies Norwegian display text for the job parameter panels as a table of key and text pairs,
 * which the SpireResourceBundle base class gets through getContents. Each row holds a lookup key
 * first and the translated string second. Keys are matched exactly, so "Sheet1" and "Sheet1_" are
 * separate entries, and most keys ending in an underscore carry the label form ending in a colon.
 * Keys beginning with "finisher." form their own group. A few texts contain "\n" so that they
 * break across lines when shown.
 */
package com.obnetia.spire.jobprogrammingapp.feature.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 *  Norwegian texts for the job parameter features.
 */

public class JTParamsFeatureRes_no_NO
    extends SpireResourceBundle
{
    
//We use a java array here to provide a mapping between text keys and actual
//localized text for the Job Params.
    
    static final Object[][] contents = new String[][]
    {
        { "PrintMode", "Utskriftsmodus" },//PrintMode
        { "PrintMode_", "Utskriftsmodus:" },//PrintMode_
        { "Composite", "Sammensatt" },//Composite
        { "Separations", "Separasjoner" },//Separations

        { "Progressive", "Progressiv" },//Progressive

        { "PrintSepColor", "Skriv ut separasjonene i farge" },
        { "PrintSepGrayscale", "Skriv ut separasjonene i gråtone" },
        { "PrintSepName", "Skriv ut separasjonsnavn" },

        { "Sheet1", "Ark 1" },//SheetX
        { "Sheet2", "Ark 2" },//SheetX
        { "Sheet3", "Ark 3" },//SheetX
        { "Sheet4", "Ark 4" },//SheetX

        { "Sheet1_", "Ark 1:" },//Sheet1_
        { "Sheet2_", "Ark 2:" },//Sheet2_
        { "Sheet3_", "Ark 3:" },//Sheet3_
        { "Sheet4_", "Ark 4:" },//Sheet4_

        { "C_Sep", "C" },//X_Separation
        { "M_Sep", "M" },//X_Separation
        { "Y_Sep", "Y" },//X_Separation
        { "K_Sep", "K" },//X_Separation

        { "C_M_Sep", "C+M" },//C_M_Separation
        { "C_M_Y_Sep", "C+M+Y" },//C_M_Y_Separation
        { "C_M_Y_K_Sep", "C+M+Y+K" },//C_M_Y_K_Separation

        { "SPD_Report_title", "Dynamiske unntak" },//SPD_Report

        { "TextLineResolution", "Tekstlinjeoppløsning:" },
        { "EdgeEnhancement", "Kantforbedring" },

        { "TextQ_off", "Av" },//TextQuality
        { "TextQ_starndard", "Standard" },//TextQuality
        { "TextQ_High", "Høy" },//TextQuality
        { "TextQ_Max", "Maks." },//TextQuality

        { "Anti_Aliasing", "Anti-aliasing" },
        { "Sharpen_edges", "Skarpere kanter" },
        { "Enhance", "Forbedre" },
        { "CuttingEdge_Enhance", "Forbedre" },
        { "CuttingEdge_Graphics", "Overlappende elementer" },
        { "Edges", "Kanter" },
        { "EdgesDisplay", ", Kanter" },

        { "Staple_Option", "Alternativer for stifting" },//Staple Option
        { "PortraitTL", "Stående enkel øverst venstre" },
        { "PortraitTR", "Stående enkel øverst høyre" },
        { "PortraitLD", "Stående dobbel venstre" },
        { "PortraitRD", "Stående dobbel høyre" },
        { "PortraitUD", "Stående dobbel øverst" },

        { "LandscapeTL", "Liggende enkel øverst til venstre" },
        { "LandscapeTR", "Liggende enkel øverst til høyre" },
        { "LandscapeLD", "Liggende dobbel venstre" },
        { "LandscapeRD", "Liggende dobbel høyre" },
        { "LandscapeUD", "Liggende dobbel øverst" },

        { "Creep_in", "Kryp inn" },
        { "Creep_out", "Kryp ut" },

        { "Job_title", "Jobbtittel" },
        { "Sender", "Avsender" },
        { "Account", "Konto" },
        { "Recipient", "Mottaker" },
        { "Job_comments", "Jobbkommentarer" },
        { "Print_after", "Skriv ut etter" },
        { "Job_link_options", "Alternativer for jobbkobling" },
        { "Job_link_", "Jobbkobling:" },
        { "Job_link", "Jobbkobling" },
        //media command panel
        { "Media_Type", "Mediatype" },
        { "Media_Type_options", "Alternativer for mediatype" },
        { "Stapler", "Stifter" },
        { "Position_", "Posisjon:" },
        { "StaplePositionFront", "Forside" },
        { "StaplePositionRear", "Bak" },
        { "StaplePositionDual", "Dobbelt" },
        { "Stacker", "Stabler" },
        { "Center_Tray", "Midtre skuff" },
        { "Finisher_Tray", "Bearbeidingsskuff" },
        { "(From_Tray_5_only)", "(Bare fra skuff 5)" },
        { "Manual_duplex", "Manuell duplex" },
        { "LEF", "LEF" },
        { "SEF", "SEF" },
        { "Media_type_", "Mediatype:" },
        { "Paper_size_", "Papirstørrelse:" },
        { "Media_type", "Mediatype" },
        { "Custom_profile_options", "Alternativer for tilpasset profil" },
        { "Custom_profile_", "Tilpasset profil:" },
        { "Custom_profile", "Tilpasset profil" },

        //red warnings
        { "vpRangeWarning", "Det er ikke mulig å sette opp et tilpasset utskriftsintervall fra den virtuelle skriveren" },
        { "rangeWarning", "Utvalget er utenfor intervallet" },
        { "CuttingEdge_Enhance", "Forbedre" },
        { "CuttingEdge_Graphics", "Overlappende elementer" },
        { "SIL", "Tekst/linje i bilder" },
        { "Spine_trim_size", "Ryggbeskjæringssstørrelse" },
        { "Gutter", "Innermarg" },
        { "Margin", "Marg" },
        //preferences panel
        { "Pref_Exceptions", "Dynamiske unntak" },
        { "PDF_optimization_options", "PDF/PS optimaliseringsalternativer" },
        { "PDF_PS_optimization", "PDF/PS optimalisering" },
        { "PDF_optimization", "PDF-optimalisering" },
        { "PS_optimization", "PS optimalisering" },
        { "Off", "Av" },
        { "On", "På" },
        { "LinkedDestination", "Koblet" },
        { "marksMarginsConstraints","Ikke nok plass til merking, bruk bredere marg" },
        { "JobSlug_and_Margins_Constraints","Ikke nok plass til Job Slug, øk margene til minimum 8 mm" },

        { "Select", "< Velg >" },

        //cover sheet panel
        { "Admin_page_options", "Alternativer for administrasjonsside" },//Admin_page_options
        { "Print_Admin_page", "Skriv ut administrasjonsside" },//Print_Admin_page
        { "Same_as_job", "Samme som jobb" },
        { "Paper_set_", "Papirsett:" },
        { "Tray_", "Skuff:" },
        { "Admin_page", "Administrasjonsside" },//Admin_page

        //back cover sheet panel

        { "Back_cover_options", "Alternativer for bakre omslagsark" },//Back_cover_options
        { "Print_back_cover", "Skriv ut bakre omslagsark" },//Print_back_cover
        { "Cover_printing_", "Utskrift av omslagsark:" },
        { "Cover_printing", "Omslagssideutskrift" },
        { "NoneP", "Ingen" },
        { "Print_on_back_side", "Skriv ut på baksiden" },
        { "Print_on_both_sides", "Skriv ut på begge sider" },
        { "Back_cover", "Bakre omslagsark" },//Back_cover
        //coating panel
        { "Coating_options", "Alternativer for bestrykning" },//Coating_options
        { "Coated", "Bestrøket" },
        { "Uncoated", "Ubestrøket" },
        { "Coating", "Bestrykning" },//Coating

        //exceptions panel
        { "_After_page_", "Etter side:" },//After_page_
        { "_After_sheet_", "Etter ark:" },//After_sheet_
        { "_after_page", " etter side " },//after_page
        { "_after_sheet", " etter ark " },//after_sheet
        { "_Are_you_sure_you", "Er du sikker på at du vil slette det valgte unntaket?" },
        { "ExceptionsValues", "ExceptionsValues" },//ExceptionsValues
        { "InsertsValues", "InsertsValues" },//InsertsValues
        { "Range", "Intervall " },

        { "After_page_", "Etter side:" },//After_page_
        { "After_sheet_", "Etter ark:" },//After_sheet_
        { "after_page", " etter side " },//after_page
        { "after_sheet", " etter ark " },//after_sheet

        { "Are_you_sure_you_want", "Er du sikker på at du vil slette det valgte unntaket?" },
        { "Apply", "Bruk" },

        { "Exception", "Unntak" },

        { "Exceptions", "Unntak" },//Exceptions

        { "Paper_set", "Papirsett" },//Paper_set

        { "Tray", "Skuff" },

        { "Insert", "Skilleark" },//Insert
        { "Inserts", "Skilleark" },//Inserts

        { "Exception_Properties", "Unntaksegenskaper" },//Exception_Properties
        { "From_", "Fra:" },//From_
        { "To_", "Til:" },//To_
        { "Insert_Properties", "Egenskaper for skilleark" },//Insert_Properties
        { "Quantity_", "Antall:" },//Quantity_
        //finisher panel
        { "finisher.Fold_Type", "Foldtype:" },//Fold_Type
        { "finisher.Finisher_", "Bearbeiding:" },//Finisher_

        { "finisher.Output_Tray_", "Utmatingsskuff:" },

        { "finisher.SCT", "SCT" },
        { "finisher.OCT", "OCT" },
        { "finisher.Advanced", "Avansert" },
        { "finisher.Professional", "Profesjonell" },
        { "finisher.LightProduction", "Lysproduksjon" },
        { "finisher.Top_Tray", "Toppskuff" },
        { "finisher.Stacker_Tray", "Stableskuff" },
        { "finisher.Booklet_Maker_Tray", "Heftemakerskuff" },
        { "finisher.Tri_Fold", "Utmatingsskuff for trifold" },

        { "finisher.Stapler", "Stifter" },
        { "finisher.Position_", "Posisjon:" },
        { "finisher.Puncher", "Huller" },

        { "finisher.Type_", "Type:" },

        { "finisher.TriFoldC", "C-fold" },

        { "finisher.TriFoldZ", "Z-fold" },

        { "finisher.GenStaplePositionFront", "Forside" },
        { "finisher.GenStaplePositionCenter", "Senter" },
        { "finisher.GenStaplePositionRear", "Bak" },
        { "finisher.GenStaplePositionDual", "Dobbelt" },
        { "finisher.GenPunchPosition2", "2-hulls" },
        { "finisher.GenPunchPosition3", "3-hulls" },
        { "finisher.GenPunchPosition4", "4-hulls" },

        { "finisher.StaplePosition", "Stifteposisjon" },
        { "finisher.Output_Tray", "Utmatingsskuff" },
        { "finisher.Offset", "Offset" },
        { "finisher.Staple", "Stifting" },
        { "finisher.Punch", "Hulling" },
        { "finisher.zFold", "Z-fold halvark" },

        { "Finisher_options", "Valg for bearbeiding" },
        { "Module_", "Modul:" },
        { "OCT", "OCT" },
        { "HCS_EHCS","HCS/EHCS" },
        { "EHCS","EHCS" },
        { "HCS", "HCS" },
        { "HCSS","HCSS" },
        { "CSS","CSS" },
        { "DFA", "DFA" },
        { "Top_tray_1", "Toppskuff 1" },
        { "Top_tray_2", "Toppskuff 2" },
        { "Stack_tray_1", "Stableskuff 1" },
        { "Stack_tray_2", "Stableskuff 2" },
        { "Auto_Stack_tray_1", "Autostableskuff 1" },

        { "Top_Tray", "Toppskuff" },
        { "Stack_Tray", "Stableskuff" },
        { "Bypass_Tray", "Bypass-skuff" },

        { "Offset", "Offset" },

        { "Staple", "Stifting" },

        { "Profile_", "Profil:" },//Profile_
        { "Profile", "Profil" },
        { "Function_1", "Funksjon 1" },
        { "Function_2", "Funksjon 2" },

        { "Finisher2", "Bearbeiding" },//Finisher2
        //front cover sheet panel

        { "Front_cover_options", "Alternativer for fremre omslagsark" },//-Front_cover_options
        { "Print_front_cover", "Skriv ut fremre omslagsark" },//-Print_front_cover
        { "Print_on_front_side", "Skriv ut på frontside" },
        { "Front_cover", "Fremdeksel" },//Front_cover

        //general panel
        { "Sizes_options", "Alternativer for størrelse" },//Sizes_options
        { "For_sheet_size_use", "For arkstørrelse bruk papirsett:" },//For_sheet_size_use
        { "Trim_Size_", "Beskjæringsstørrelse:" },//Trim_Size_
        { "Trim_Size", "Beskjæringsstørrelse" },//Trim_Size
        { "H", " H:" },//H 
        { "W", " B:" },//W 

        { "Orientation_", "Retning:" },//Orientation_

        { "Orientation", "Retning" },//Orientation
        { "Portrait", "Stående" },
        { "Landscape", "Liggende" },

        { "Imposition_inactive", "Utskytning inaktiv - velg metode for å aktivere" },

        { "gcr_custom_destination", "GCR har ingen effekt når tilpasset destinasjonsprofil brukes" },

        { "Sizes", "Størrelser" },//Sizes
        { "Paper_set_name", "Alternativer for papirsettnavn" },//Paper_set_name
        { "Name_", "Navn:" },//Name_
        { "Undefined", "Ikke definert" },//Undefined
        { "Use_paper_set_in_the", "Bruk papirsett i størrelsesparameter for utskytningsark" },//Use_paper_set_in_the
        { "Paper_set_name1", "Navn på papirsett" },//Paper_set_name
        { "Paper_size_options", "Alternativer for papirstørrelse" },//Paper_size_options
        { "Size_", "Størrelse:" },//Size_
        { "Height_", "Høyde:" },//Height_
        { "Width_", " Bredde:" },//Width_
        { "Feed_Direction_", "Materetning:" },//Feed_Direction_
        { "LEF_long_edge_first","LEF - mating langs langside" },//LEF_long_edge_first
        { "SEF_short_edge_first","SEF - mating langs kortside" },//SEF_short_edge_first
        { "Image_will_be_cropped", "Bildet beskjæres" },//Image_will_be_cropped
        { "Paper_size", "Papirstørrelse" },//Paper_size
        { "Type_options", "Alternativer for type" },//Type_options
        { "Paper", "Papir" },// Paper
        { "Transparency", "Transparenter" },
        { "Add_interleave", "Legg til interfoliering" },//Add_interleave
        { "Type", "Type" },//Type

        { "Slip_sheet_options", "Alternativer for beskyttelsesark" },
        { "Print_slip_sheet", "Skriv ut beskyttelsesark" },
        { "Frequency_", "Frekvens:" },
        { "Frequency", "Frekvens" },
        { "Min_1", "Min = 1" },
        { "Slip_sheet", "Beskyttelsesark" },
        { "Tray1", "Skuff1" },
        { "Tray2", "Skuff2" },
        { "Tray3", "Skuff3" },
        { "Tray4", "Skuff4" },
        { "HCF", "HCF" },
        { "Exception_Type", "Unntakstype" },
        { "Tray_Position", "Skuffposisjon" },
        { "Exception_Type_", "Unntakstype:" },
        { "Tray_Position_", "Skuffposisjon:" },
        { "Paper_Set", "Papirsett" },
        { "Tray_options", "Alternativer for skuff" },//Tray_options
        { "Weight_options", " Alternativer for vekt" },//Weight_options
        { "Weight_", " Vekt:" },//Weight_
        { "Weight", "Vekt" },//Weight
        { "64_74_gsm", "64-74 g/m2" },//Weight
        { "75_105_gsm", "75-105 g/m2" },//Weight
        { "106_135_gsm", "106-135 g/m2" },//Weight
        { "136_150_gsm", "136-150 g/m2" },//Weight
        { "151_220_gsm", "151-220 g/m2" },//Weight
        { "221_300_gsm", "221-300 g/m2" },//Weight
        //high res panel
        { "APR_options", "Alternativer for APR" },//APR_options
        { "High", "Høy" },//High
        { "Low", "Lav" },//Low
        { "Print_with_high_res", "Skriv ut med høy oppløsning" },//Print_with_high_res
        { "Print_with_low_res", "Skriv ut med lav oppløsning" },//Print_with_low_res
        { "Use_APR_mask_from_", "Bruk APR-maske fra:" },//Use_APR_mask_from_
        { "Use_APR_mask_from", "Bruk APR-maske fra" },//Use_APR_mask_from
        { "PS_image", "PS-bilde" },//PS_image
        { "High_res", "Høy oppløsning" },//High_res
        { "Both", "Begge" },//Both
        { "APR_path_", "APR-bane:" },//APR_path_
        { "APR_path", "APR-bane" },//APR_path
        { "Add_", "Legg til..." },//Add_
        { "DisplayHighRes", "DisplayHighRes" },//DisplayHighRes
        { "DisplayLowRes", "DisplayLowRes" },//DisplayLowRes
        { "APRMaskLow", "APRMaskLow" },//APRMaskLow
        { "APRMaskHigh", "APRMaskHigh" },//APRMaskHigh
        { "APRMaskBoth", "APRMaskBoth" },//APRMaskBoth
        { "APR", "APR" },//APR

        { "Black_overprint", "Alternativer for svart overlapping" },//Black_overprint
        { "Black_overprint1", "Svart overlapping" },//Black_overprint
        { "Yes", "Ja" },//Yes,
        { "No", "Nei" },//No,

        { "CMYK_workflow_options", "Alternativer for CMYK-arbeidsflyt" },//CMYK_workflow_options
        { "Original_", "Original:" },//Original_
        { "Emulation_", "Emulering:" },//Emulation_
        { "CMYK_Profile_", "CMYK-profil:" },//CMYK_Profile_
        { "ApplyCMYKEmulation", "Bruk CMYK-emulering" },
        { "MaximumBlack", "Maksimum svart utseende" },
        { "Emulate_source_paper", "Emuler kildepapirets nyanse" },
        { "Emulate_RGB_elements", "Emuler RGB-elementer" },
        { "Preserve_pure_colors", "Bevar rene farger" },
        { "Rendering_intent_", "Rendering intent:" },//Rendering_intent_
        { "Rendering_intent", "Rendering intent" },//Rendering_intent
        { "RenderingSaturation", "Metning" },//Saturation
        { "RenderingPerceptual","Oppfattet" },//Perceptual
        { "RenderingRelativeCol", "Relativ kolorimetrisk" },//Relative_Colorimetric
        { "RenderingAbsoluteCol", "Absolutt kolorimetrisk" },//Absolute_Colorimetric
        { "DeviceLink", "DeviceLink" },
        { "CSA", "CSA" },
        { "CMYK_workflow", "CMYK-arbeidsflyt" },//CMYK_workflow
        { "Relative_Colorimetric", "Relativ kolorimetrisk" },//Relative_Colorimetric
        { "Absolute_Colorimetric","Absolutt kolorimetrisk" },//Absolute_Colorimetric
        { "Rendering_Perceptual", "Oppfattet" },//Perceptual
        { "Saturation", "Metning" },//Saturation  
//calibration panel

        { "Calibration_options", "Alternativer for kalibrering" },//-Calibration_options
        { "Calibration_", "Kalibrering:" },//Calibration_
        { "_LinkedLutName_", "(LinkedLutName)" },//LinkedLutName_
        { "Calibration", "Kalibrering" },//Calibration
//collation panel

        { "Collation_options", "Alternativer for sortering" },//-Collation_options
        { "Collation2", "Sortering" },//Collation2
//color adjustments panel
        { "Color_adjustments", "Alternativer for fargejustering" },//Color_adjustments
        { "None", "Ingen" },
        { "Less", "Mindre" },
        { "Normal", "Normal" },
        { "More", "Mer" },
        { "Color_adjustments1", "Fargejusteringer" },//-Color_adjustments
        { "Gradation_", "Gradering:" },//Gradation_
        { "Brightness_", "Lysstyrke:" },//Brightness_
        { "Gradation", "Gradering" },//Gradation
        { "Brightness", "Lysstyrke" },//Brightness
        { "BRLight_", "Lys" },//-color Adjustments
        { "BRNorm_", "Normal" },//-color Adjustments
        { "BRDark_", "Mørk" },//-color Adjustments
        { "Contrast_", "Kontrast:" },//Contrast_
        { "Contrast", "Kontrast" },//Contrast
//color controls panel
        { "Color_mode_options", "Alternativer for fargemodus" },//Color_mode_options
        { "Color_mode", "Fargemodus" },//Color_mode
        { "Color", "Farge" }, //Color_mode
        { "Grayscale", "Gråtone" },//Grayscale       
//compression panel
        { "Compression_options", "Alternativer for komprimering" },//Compression_options
        { "High_compression_may", "Høy komprimering kan påvirke utskriftskvaliteten" },
        { "Compression", "Kompresjon" },//Compression
//copies panel
        { "Number_of_copies", "Alternativer for antall kopier" },
        { "Number_of_copies1", "Antall kopier" },//Number_of_copies
        { "Min_1_Max_", "Min = 1, Maks = " },//Min_1_Max_
        { "Number_of_copies_", "Antall kopier:" },//Number_of_copies
//deletion panel
        { "Automatic_deletion", "Alternativer for automatisk sletting" },//-Automatic_deletion
        { "Delete_after_complete", "Slett når fullført" },//Delete_after_complete
        { "Delete_on_job_failure", "Slett ved ikke vellykket jobb" },//Delete_on_job_failure
        { "Job_deletion", "Jobbsletting" },//Job_deletion
        { "Delete", "Slett" },
        { "Save", "Lagre" },
        { "Delete_Com_", "Slett fullført" },//Delete_Com_
        { "Delete_Fail_", "Slett mislykket" },//Delete_Fail_
//delivery panel
        { "Delivery_options", "Alternativer for levering" },//Delivery_options
        { "Delivery", "Levering" },//Delivery
        { "Dialog", "Dialog" },//Dialog
        { "Face_Up", "Forside opp" },//Face_Up
        { "Face_Down", "Forside ned" },//Face_Down
//destination profile panel
        { "Destination_options", "Alternativer for destinasjonsprofil" },//Destination_options
        { "Profile_", "Profil:" },//Profile_
        { "Destination", "Destinasjonsprofil" },//Destination
//gallop panel
        { "Gallop_options", "Alternativer for Gallop" },//Gallop_options
        { "Print_after_", "Skriv ut etter:" },//Print_after_
        { "Min_1", "Min = 1" },//Min_1
        { "pages", "sider" },//pages
        { "Gallop", "Gallop" },//Gallop
//image noise panel
        { "Image_noise_options", "Alternativer for bildestøy" },//Image_noise_options
        { "Image_noise", "Bildestøy" },//Image_noise
        { "Apply_image_noise", "Bruk bildestøy" },//Apply_image_noise
//image position panel
        { "Image_position", "Alternativer for bildeposisjon" },//Image_position
        { "Image_position1", "Bildeposisjon" },//Image_position
        { "mm", "mm" },//mm
        { "in", "tommer" },//inch
        { "Same_on_both_sides", "Samme på begge sider" },//Same_on_both_sides
        { "Rear_", "Bak:" },//Rear_
        { "Lead_", "Lede:" },//Lead_
        { "Center_Image", "Senter" },//Center_Image
//image quality panel
        { "Image_quality_options", "Alternativer for bildekvalitet" },//Image_quality_options
        { "Image_quality", "Bildekvalitet" },//Image_quality

        { "Image_quality_", "Bildekvalitet" },//Image_quality
        { "Image_Quality_", "Bildekvalitet:" },//Image_Quality_
        { "Image_Quality", "Bildekvalitet" },//Image_Quality

        { "Glossy_mode", "Glanset forbedret" },
        { "Side_2_printing", "Side-2-utskrift" },
//image scale panel
        { "Image_scale_options", "Alternativer for bildeskala" },//Image_scale_options
        { "100_", "100%" },//100_
        { "Fit_to_paper", "Tilpass til papir" },//Fit_to_paper
        { "Custom_", "Tilpasset:" },//Custom_
        { "Image_scale", "Bildeskala" },//Image_scale
        { "Fit_To_Paper", "Tilpass til papir" },
        { "Custom", "Tilpasset" },
//layout panel
        { "Creep_options", "Alternativer for kryp" },//Creep_options
        { "Creep_in_", "Kryp inn:" },//Creep_in_
        { "Auto", "Auto" },//Auto
        { "Creep_out_", "Kryp ut:" },//Creep_out_
        { "Imposition_inactive", "Utskytning inaktiv - velg metode for å aktivere" },//Imposition_inactive
        { "Creep", "Kryp" },
        { "Layout_options", "Alternativer for layout" },//Layout_options        
        { "Custom_Layout_", "Tilpasset layout:" },//Custom_Layout_
        { "X", "X" },//X
        { "Rows", "Rader" },//Rows
        { "Columns", "Kolonner" },//Columns
        { "Best_Fit", "Beste tilpasning" },//Best_Fit
        { "Print_Method_", "Utskriftsmetode:" ,},//Print_Method_
        { "Use_Template_", "Bruk mal:" },//Use_Template_
        { "Rotate_90_deg_CW", "Roter 90 grader med klokken" },//Rotate_90_deg_CW
        { "Rotate_90_deg", "Roter 90 grader" },//Rotate_90_deg
        { "Binding_", "Innbinding:" },//Binding_
        { "Right", "Høyre" },//Right
        { "Left", "Venstre" },//Left
        { "Top", "Øverst" },//Top
        { "Bottom", "Nederst" },//Bottom
        { "Layout", "Layout" },//Layout
//margins panel
        { "Margins_options", "Alternativer for marg" },//Margins_options

        { "Margins", "Marger" },

        { "Margins_size_", "Margstørrelse:" },//Margins_size_
        { "Gutter_size_", "Innermargstørrelse:" },//Gutter_size_
        { "Spine_trim_size_", "Ryggbeskjæringssstørrelse:" },//Spine_trim_size_

        { "Margins_size", "Margstørrelse" },//Margins_size
        { "Gutter_size", "Innermargstørrelse" },//Gutter_size
        { "Spine_trim_size", "Ryggbeskjæringssstørrelse" },//Spine_trim_size

        { "Marks_bleed_options", "Alternativer for merkinger & beskjæring" },
        { "Marks_bleed", "Merkinger & beskjæring" },
        { "Crop_Fold", "Beskjær & Fold" },

        { "Crop", "Beskjær" },
        { "Fold", "Fold" },

        { "Marks_", "Merkinger:" },
        { "Marks", "Merkinger" },
        { "Crop_marks", "Beskjæringsmerkinger" },
        { "Both_sides_of_sheet", "Begge sider av arket" },
        { "Fold_marks", "Foldmerkinger" },
        { "Bleed_", "Beskjæring:" },
        { "Bleed", "Beskjæring" },
        { "Maximum_bleed", "Maksimum beskjæring" },
        { "Custom_Bleed_Size_", "Tilpasset beskjæringsstørrelse:" },
        { "Imposition_method", "Alternativer for utskytningsmetode" },//Imposition_method        
        { "OriginalTrimSize", "Original beskjæringsstørrelse:" },
        { "Step_Continue", "Trinn & fortsett" },//Step_Continue
        { "Step_Repeat", "Trinn & gjenta" },//Step_Repeat
        { "Cut_Stack", "Klipp ut & stable" },//Cut_Stack
        { "Saddle_Stitch", "Ryggstift" },//Saddle_Stitch
        { "Perfect_Bound", "Perfect Bound" },//Perfect_Bound
        { "Imposition_method1", "Utskytningsmetode" },//Imposition_method
        { "Scale_options", "Alternativer for skala" },
        { "Scale", "Skala" },
        { "Scale_by_", "Skaler etter:" },

        { "Fit_layout_to_sheet", "Tilpass layout til arkstørrelse" },//Fit_layout_to_sheet
        { "_Max_", "%, Maks = " },//%, Maks = 
        { "Min_", "Min = " },//Min = 
        { "Template_options", "Alternativer for mal" },//Template_options
        { "Category_", "Kategori:" },//Category_

        { "NorthSouth", "Nord Sør" },//Category_
        { "Predefined", "Forhåndsdefinert" },//Predefined
        { "System", "System" },//System
        { "User_defined", "Brukerdefinert" },//User_defined
        { "Template_", "Mal:" },//Template_
        { "Layout_", "Layout:" },//Layout
        { "Fit_to_sheet_size", "Tilpass til arkstørrelse" },//Fit_to_sheet_size
        { "Simplex", "Simplex" },//Simplex
        { "Simplex_Rotated", "Simplex rotert" },//Simplex_Rotated
        { "Duplex", "Duplex" },//Duplex
        { "Duplex_Rotated", "Duplex rotert" },//Duplex_Rotated
        { "Duplex_HTH", "Duplex HTH" },//Duplex_HTH
        { "Duplex_HTH_Rotated", "Duplex HTH rotert" },//Duplex_HTH_Rotated
        { "Duplex_HTT", "Duplex HTT" },//Duplex_HTT
        { "Duplex_HTT_Rotated", "Duplex HTT rotert" },//Duplex_HTT_Rotated
        { "Template", "Mal" },//Template

        { "Job_flow_options", "Alternativer for jobbflyt" },//Job_flow_options

        { "Process_Print", "Behandle & skriv ut" },//Process_Print
        { "Process_Store", "Behandle & lagre" },//Process_Store

        { "Spool_Store", "Til kø & lagre" },//Spool_Store        
        { "Job_flow", "Jobbflyt" },//Job_flow
        { "Job_info_options", "Alternativer for jobbinformasjon" },//Job_info_options

        { "Job_title_", "Jobbtittel:" },//Job_title_
        { "Sender_", "Avsender:" },//Sender
        { "Account_", "Konto:" },//Account_
        { "Recipient_", "Mottaker:" },//Recipient_
        { "Job_comments_", "Jobbkommentarer:" },//Job_comments_

        { "Job_info", "Jobbinformasjon" },//Job_info
        { "Job_slug_options", "Alternativer for Job slug" },//Job_slug_options

        { "Job_Slug", "Job Slug" },//Job_Slug
        { "Job_Slug_Color_Bar", "Fargestolpe" },//Job_Slug_Color_Bar
        { "Job_Slug_Name", "Jobbnavn" },//Job_Slug_Name

        { "Job_Slug_Comment", "Kommentar" },//Job_Slug_Comment

        { "Job_Slug_Comment_", "Kommentar:" },//Job_Slug_Comment_
        { "Job_Name", "Jobbnavn" },//Job_Name

        { "Sheet_number_and_side", "Arknummer og side (forside/bakside)" },//Sheet_number_and_side

        { "Date_and_Time","Dato og tid" },//Date_and_Time

        { "Comments_", "Kommentarer:" },//Comments_
        { "Preflight_options", "Alternativer for forkontroll" },//Preflight_options

        { "Skip_preflight_check", "Hopp over forkontroll" },//Skip_preflight_check
        { "Run_preflight_check", "Kjør forkontroll" },//Run_preflight_check
        { "Hi_Res_files", "Hi-res-filer" },//Hi_Res_files
        { "Fonts", "Fonter" },//Fonts
        { "Spot_colors", "Spotfarger" },//Spot_colors
        { "Preflight", "Forkontroll" },//Preflight
        { "Run", "Kjør" },//Run
        { "Skip", "Hopp over" },//Skip
        { "Print_method_options", "Alternativer for utskriftsmetode" },//Print_method_options
        { "Imposition_is_on_use", "Utskytning er på. Bruk utskytningsmalen til å bestemme utskriftsmetode." },
        { "Print_method", "Utskriftsmetode" },//Print_method

        { "Duplex_head_to_toe", "Duplex hode til tå" },//Duplex_head_to_toe
        { "Duplex_head_to_head", "Duplex hode til hode" },//Duplex_head_to_head
        { "Print_order_options", "Alternativer for utskriftsrekkefølge" },//Print_order_options
        { "Print_order", "Utskriftsrekkefølge" },//Print_order
        { "From_N_to_1", "Fra N til 1" },//From_N_to_1
        { "From_1_to_N", "Fra 1 til N" },
        { "Print_range_options", "Alternativer for utskriftsintervall" },//Print_range_options
        { "All", "Alle" },//All
        { "Odd_pages", "Oddetallsider" },//Odd_pages
        { "Even_pages", "Partallsider" },//Even_pages

        { "Pages", "Sider" },//Pages
        { "Booklets", "Hefter" },//Booklets
        { "Booklets_", "Hefter:" },//Booklets_
        { "_Total_pages_", "(Total sider:   )" },//_Total_pages_
        { "_Total_booklets_", "(Total hefter:   )" },//_Total_booklets_
        { "Pages_", "Sider:" },//Pages_
        { "Odd", "Oddetall" },//Odd
        { "Even", "Partall" },//Even
        { "ImposedOddBooklets", "Utskutte oddetallshefter" },//ImposedOddBooklets
        { "ImposedEvenBooklets", "Utskutte partallshefter" },//ImposedEvenBooklets
        { "ImposedBookletRange", "Utskutt hefteintervall" },//ImposedBookletRange
        { "ImposedBookletRange_", "Utskutt hefteintervall:" },//ImposedBookletRange_
        { "Imposed_sheet_range_", "Utskutt arkintervall:" },//Imposed_sheet_range_
        { "Odd_imposed_sheets", "Skyt ut oddetallsider" },//Odd_imposed_sheets
        { "Even_imposed_sheets", "Skyt ut partallsider" },//Even_imposed_sheets
        { "Print_range", "Utskriftsintervall" },//Print_range
        { "_Total_pages_1", "(Total sider: " },//Pages with _ at end
        { "_Total_booklets_1", "(Total hefter: " },//Booklets with _ at end
        { "PS_overprint_options", "Alternativer for PS-overtrykk" },
        { "PS_overprint", "PS-overtrykk" },//PS_overprint
        { "RGB_workflow_options", "Alternativer for RGB-arbeidsflyt" },
        { "RGB_Workflow_", "RGB-arbeidsflyt" },//RGB_Workflow
        { "Print_grays_using", "Skriv ut gråtoner med svart toner" },
        { "RGB_workflow", "RGB-arbeidsflyt" },//RGB_workflow
        { "Changes_require_re", "Endringer krever ny behandling" },//Changes_require_re
        { "Rotate_180_options", "Alternativer for roter 180" },//Rotate_180_options
        { "Rotate_180", "Roter 180" },//Rotate_180
        { "Rotate_180_", "Roter 180:" },//Rotate_180_
        { "Rotate_options", "Roteringsalternativer" },//Rotate_options
        { "Rotate", "Rotere" },//Rotate
        { "Rotate_", "Rotere:" },//Rotate_
        { "Mirror", "Speil" },//Mirror
        { "Mirror_", "Speil:" },//Mirror_
//Screening options
        { "Screening_options", "Rastreringsalternativer" },
        { "Screening_", "Rastrering:" },//Screening
        { "Screening", "Rastrering" },//Screening
//Split to booklets
        { "Split_to_booklets", "Alternativer for hefteinndeling" },//Split_to_booklets
        { "Split_to_booklets1", "Del inn i hefter" },//Split_to_booklets1
        { "Number_of_pages_per", "Antall sider per hefte:" },//Number_of_pages_per
        { "Number_of_pages_per_booklet", "Antall sider per hefte" },//Number_of_pages_per_booklet
//Spot workflow
        { "Spot_workflow_options", "Alternativer for spot-arbeidsflyt" },//Spot_workflow_options

        { "Use_Spire_spot_color", "Bruk datakatalog for spotfarge i Spire" },//Use_Spire_spot_color
        { "Protect_RGB_colors", "Beskytt RGB-farger" },//Protect_RGB_colors
        { "Protect_Gray_colors", "Beskytt gråfarger" },//Protect_Gray_colors
        { "Protect_CMYK_colors", "Beskytt CMYK-farger" },//Protect_CMYK_colors
        { "Spot_Color_Editor_", "Spot-fargeeditor..." },//Spot_Color_Editor_
        { "Spot_workflow", "Spot-arbeidsflyt" },//Spot_workflow
        { "Use_Dictionary", "Bruk datakatalog" },//Use_Dictionary
        { "Ignore_Dictionary", "Ignorer datakatalog" },//Ignore_Dictionary
        { "Substitute_fonts", "Alternativer for erstatningsfonter" },//Substitute_fonts
        { "Substitute_fonts1", "Erstatningsfonter" },//Substitute_fonts1
//Text/Line Quality
        { "Text_Line_quality", "Alternativer for tekst-/linjekvalitet" },//Text_Line_quality
        { "Text_Line_quality1", "Tekst-/linjekvalitet" },//Text_Line_quality

//Toner saving
        { "Toner_saving_options", "Alternativer for blekksparing" },//Toner_saving_options
        { "Medium", "Middels" },//Toner_saving_Medium
        { "Toner_saving", "Blekksparing (GCR)" },//Toner_saving

//Notification panel
        { "Job_name_", "Jobbnavn:" },//Job_name_
        { "Submition_time_", "Sendt:" },//Submition_time_
        { "Virtual_printer_name_", "Navn på virtuell skriver:" },//Virtual_printer_name_

        { "Job_name", "Jobbnavn" },//Job_name
        { "Submition_time", "Sendt" },//Submition_time

        { "Virtual_printer_name", "Navn på virtuell skriver" },//Virtual_printer_name
//Trapping
        { "Trapping_options", "Alternativer for Trapping" },//Trapping_options
        { "Trapping", "Trapping" },//Trapping
        { "Frame_thickness_", "Rammetykkelse:" },//Frame_thickness_
        { "Frame_thickness", "Rammetykkelse" },//Frame_thickness
//protect small text
        { "Protect_small_text", "Beskytt liten tekst" },//Protect_small_text
        { "Delete_confirmation", "Slett bekreftelse" },
        { "Print_quality_options", "Alternativer for utskriftskvalitet" },
        { "Print_quality", "Utskriftskvalitet" },
        { "Standard_quality", "Standard" },//Standard
        { "Enhanced_quality", "Forbedret" },//Enhanced
        { "Photo_quality", "Foto" },//Photo
        { "Advanced_Exceptions_Parameters", "Avanserte unntaksparametere" },
        { "Cancel", "Avbryt" },//Cancel
        { "Advanced", "Avansert..." },//Advanced

        { "Tray_alignment", "Skuffjustering" },
        { "Tray_alignment_options", "Skuffjusteringsalternativer" },
        { "Use_tray_alignment_settings", "Bruk skuffjusteringsinnstillinger" },

        //calibration stuff
        { "calibration_not_updated", "Den valgte kalibreringstabellen ble ikke oppdatert." },
        { "fit_to_sheet_label", "tilpass til arkstørrelse er valgt." },//fit_to_sheet_label

        { "Add", "Legg til" },
        { "Remove", "Fjern" },
        { "calibration_screening_constraintLabel", "Den valgte rastreringen stemmer ikke med den valgte kalibreringen" },
 
        { "CalibrationLinked","Koblet" },
        { "Use_Printer_Settings_PS", "Bruk skriverinnstillinger" },
        { "Color_mode_", "Fargemodus:" },
        { "CMYK_workflow_", "CMYK-arbeidsflyt:" },
        { "RGB_workflow_", "RGB-arbeidsflyt" },
        { "Enhanced_text_graphics", "Forbedret tekst og grafikk" },
        { "Enhanced_image_quality", "Forbedret bildekvalitet" },
        { "Mixed_paper_size", "Blandet papirstørrelse" },
        { "Mixed_paper_size_doc", "Dokumenter med blandet papirformat" },
        { "set_per_sheet", "sett per ark" },
        
        { "SelectStock", "Velg type..." },
        { "AutoSelect", "Automatisk valg" },
        { "Matching_paper_stocks", "Samsvarende papirtyper:" },
        { "SheetOrientation", "Arkretning" },
        { "ImpositionSheetStock", "Som arkstørrelse, bruk papirtype:" },
        { "Use_paper_stock_for_imposition", "Bruk typenavn i størrelsesparameter for utskytningsark" },
        { "MediaPosition", "Medieposisjon" },
        { "MediaPosition_", "Medieposisjon:" },
        { "Emulate_paper_tint", "Emuler papirnyanse" },
        { "Preserve_100_black", "100 % svart tekst / grafikk" },
        
        { "SampleTray_ListDisplay", "Prøve" },
        { "StackerPalette_ListDisplay", "Stabler" },
        
//Finisher panel
        { "SampleTray", "Prøveskuff" },
        { "BypassTray", "Bypass-skuff" },
        { "StackerPalette", "Stablerpalett" } ,    
        { "Finisher_Offset", "Forskyvning:" },
        
        { "PerSet", "per sett" },
        { "PerPage", "per side" },
        { "PerSetR", "per sett" },
        { "PerPageR", "per side" },

        { "SampleJob", "Prøvejobb:" },
        { "SampleJobR", "Prøvejobb" },
        
        { "IGenFrequency", "Frekvens" }  ,
        { "DFAFunction", "Funksjon:" },
        { "DFAFunctionR", "Funksjon" } ,            
        { "PaperColor", "Farge" } ,
        { "Color_", "Farge:" } ,
        
//Paper stock name panel
        { "Paper_stock_name", "Alternativer for papirtypenavn" } ,
        { "Coat_options", "Alternativer for bestrykning" } ,
        { "Color_options", "Fargealternativer" } ,

        { "Modulus", "Modulus" } ,
        { "Modulus_", "Modulus:" } ,
        { "Color_", "Farge:" } ,
        
        { "Stock_name", "Typenavn" } ,
        { "Stock_name_", "Typenavn:" } ,
        { "Name", "Navn" } ,
        
        { "Drilled", "Drillet" } ,
        { "Drilled_", "Drillet:" } ,        
        { "LongEdge_", "Lang kant:" } ,
        { "ShortEdge_", "Kort kant:" } ,
        { "LongEdge", "Lang kant" } ,
        { "ShortEdge", "Kort kant" } ,

        { "Coat_", "Bestrøket:" } ,
        { "Coat", "Bestrøket" } ,
        { "Finish", "Fullfør" } ,
        
        //Job Ticket panel
        { "Save_", "Lagre sett..." } ,
        { "Load_", "Last sett..." } ,
        
        { "Copies_", "Kopier:" } ,
        { "Copies_number", "Kopitall" } ,
        { "Save_", "Lagre sett..." } ,
        { "Load_", "Last sett..." } ,        
        { "Save", "Lagre sett" } ,
        { "Load", "Last sett" } ,
        { "Copies_", "Kopier:" } ,
        { "Copies_number", "Kopitall" } ,
        
//Stacker panel
        { "Finish_", "Fullfør:" } ,
        
//Color Set panel
        { "ColorSet_", "Fargesett" } ,
        { "ColorSetOptions_", "Fargesettalternativer" } ,
        { "Set_", "Sett:"} ,
        { "DefaultSet_Description", "Standard fargeinnstillinger"} ,
        { "Office_Description", "Anbefalte fargeinnstillinger for kontordokumenter \n(inkludert tabeller, presentasjoner, logoer)"} ,
        { "Photo_Description", "Anbefalte fargeinnstillinger for filer \n som hovedsakelig inneholder bilder (fotoalbum)"} ,
        { "Commercial_Description", "Anbefalte fargeinnstillinger for filer \n som har en blanding av grafikk og bilder (brosjyrer, reklamer)"} ,
        { "Undefined_Description", "Standard fargeinnstillinger"} ,
        { "Undefined", "Ikke definert"} 
                   
    };

    /**
     * Gives the base class the whole key and text table in one call, in the form of key and value
     * rows. All lookups for this language are answered from that table. A key that is not in it
     * finds no Norwegian text here. Some keys occur in more than one row, such as "Save" with
     * "Lagre" and again with "Lagre sett". Which of those texts is shown depends on how the base
     * class reads the rows.
     */
    @Override
    public Object[][] getContents()
    {
      // Returns the shared static array itself and not a copy, so any change a caller makes to it
      // is seen by every later lookup through this class. The field is declared as Object[][] but
      // the array behind it is a String[][]. Writing anything other than a String into one of its
      // rows would therefore fail at run time with an ArrayStoreException.
      return contents;
    }

}
