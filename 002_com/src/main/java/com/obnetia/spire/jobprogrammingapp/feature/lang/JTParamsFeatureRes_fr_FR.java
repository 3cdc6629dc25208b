/*
 * Supplies the French (France) text for the job-parameter screens as a fixed table of string
 * pairs, which the SpireResourceBundle superclass reads through getContents. Each row of the
 * static contents array holds exactly two strings: a lookup key and its French text. getContents
 * returns that one shared array, so the class keeps no per-instance state, and how keys are looked
 * up is left to the superclass. Many keys come in pairs where a trailing underscore marks the
 * label form. For example, PrintMode gives "Mode d'impression", while PrintMode_ gives "Mode
 * d'impression :" with the space before the colon that French typography uses.
 */
package com.obnetia.spire.jobprogrammingapp.feature.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JTParamsFeatureRes_fr_FR extends SpireResourceBundle
{


	/** The localized resources */
	static final Object[][] contents = new String[][]
	{
		{
				"PrintMode" , "Mode d'impression"
		},
		{
				"PrintMode_" , "Mode d'impression :"
		},
		{
				"Composite" , "Composite"
		},
		{
				"Separations" , "S\u00E9lections"
		},
		{
				"Progressive" , "Progressif"
		},
		{
				"PrintSepColor" , "Imprimer les s\u00E9lections en couleur"
		},
		{
				"PrintSepGrayscale" , "Imprimer les s\u00E9lections en gamme de gris"
		},
		{
				"PrintSepName" , "Imprimer le nom des s\u00E9lections"
		},
		{
				"Sheet1" , "Feuille 1"
		},
		{
				"Sheet2" , "Feuille 2"
		},
		{
				"Sheet3" , "Feuille 3"
		},
		{
				"Sheet4" , "Feuille 4"
		},
		{
				"Sheet1_" , "Feuille 1 :"
		},
		{
				"Sheet2_" , "Feuille 2 :"
		},
		{
				"Sheet3_" , "Feuille 3 :"
		},
		{
				"Sheet4_" , "Feuille 4 :"
		},
		{
				"C_Sep" , "C"
		},
		{
				"M_Sep" , "M"
		},
		{
				"Y_Sep" , "J"
		},
		{
				"K_Sep" , "N"
		},
		{
				"C_M_Sep" , "C+M"
		},
		{
				"C_M_Y_Sep" , "C+M+J"
		},
		{
				"C_M_Y_K_Sep" , "C+M+J+N"
		},
		{
				"SPD_Report_title" , "Pages exceptionnelles dynamiques"
		},
		{
				"TextLineResolution" , "R\u00E9solution des lignes de texte :"
		},
		{
				"EdgeEnhancement" , "Am\u00E9lioration des bords"
		},
		{
				"TextQ_off" , "D\u00E9sactiv\u00E9e"
		},
		{
				"TextQ_starndard" , "Standard"
		},
		{
				"TextQ_High" , "\u00C9lev\u00E9e"
		},
		{
				"TextQ_Max" , "Max."
		},
		{
				"Anti_Aliasing" , "Anticr\u00E9nelage"
		},
		{
				"Sharpen_edges" , "Accentuer les bords"
		},
		{
				"Enhance" , "Am\u00E9lioration"
		},
		{
				"CuttingEdge_Enhance" , "Am\u00E9lioration"
		},
		{
				"CuttingEdge_Graphics" , "El\u00E9ments de chevauchement"
		},
		{
				"Edges" , "Bords"
		},
		{
				"EdgesDisplay" , ", Bords"
		},
		{
				"Staple_Option" , "Option d'agrafeuse"
		},
		{
				"PortraitTL" , "Portrait simple en haut \u00E0 gauche"
		},
		{
				"PortraitTR" , "Portrait simple en haut \u00E0 droite"
		},
		{
				"PortraitLD" , "Portrait double \u00E0 gauche"
		},
		{
				"PortraitRD" , "Portrait double \u00E0 droite"
		},
		{
				"PortraitUD" , "Portrait double en haut"
		},
		{
				"LandscapeTL" , "Paysage simple en haut \u00E0 gauche"
		},
		{
				"LandscapeTR" , "Paysage simple en haut \u00E0 droite"
		},
		{
				"LandscapeLD" , "Paysage double \u00E0 gauche"
		},
		{
				"LandscapeRD" , "Paysage double \u00E0 droite"
		},
		{
				"LandscapeUD" , "Paysage double en haut"
		},
		{
				"Creep_in" , "D\u00E9calage int\u00E9rieur"
		},
		{
				"Creep_out" , "D\u00E9calage ext\u00E9rieur"
		},
		{
				"Job_title" , "Titre du travail"
		},
		{
				"Sender" , "Exp\u00E9diteur"
		},
		{
				"Account" , "Compte"
		},
		{
				"Recipient" , "Destinataire"
		},
		{
				"Job_comments" , "Commentaires sur le travail"
		},
		{
				"Print_after" , "Imprimer apr\u00E8s"
		},
		{
				"Job_link_options" , "Options de lien de travail"
		},
		{
				"Job_link_" , "Lien de travail :"
		},
		{
				"Job_link" , "Lien de travail :"
		},
		{
				"Media_Type" , "Type de support"
		},
		{
				"Media_Type_options" , "Options du type de support"
		},
		{
				"Stapler" , "Agrafeuse"
		},
		{
				"Position_" , "Position :"
		},
		{
				"StaplePositionFront" , "Recto"
		},
		{
				"StaplePositionRear" , "Verso"
		},
		{
				"StaplePositionDual" , "Double"
		},
		{
				"Stacker" , "Empileuse"
		},
		{
				"Center_Tray" , "Bac central"
		},
		{
				"Finisher_Tray" , "Bac du retoucheur"
		},
		{
				"(From_Tray_5_only)" , "(\u00C0 partir du bac 5 seulement)"
		},
		{
				"Manual_duplex" , "Recto-verso manuel"
		},
		{
				"LEF" , "LEF"
		},
		{
				"SEF" , "SEF"
		},
		{
				"Media_type_" , "Type de support :"
		},
		{
				"Paper_size_" , "Taille du papier :"
		},
		{
				"Media_type" , "Type de support"
		},
		{
				"Custom_profile_options" , "Options de profil personnalis\u00E9"
		},
		{
				"Custom_profile_" , "Profil personnalis\u00E9 :"
		},
		{
				"Custom_profile" , "Profil personnalis\u00E9"
		},
		{
				"vpRangeWarning" , "Impossible de d\u00E9finir une "
						+ "plage d'impression personnalis\u00E9e"
						+ " \u00E0 partir de l'imprimante virtuelle"
		},
		{
				"rangeWarning" , "La s\u00E9lection se trouve hors plage"
		},
		{
				"CuttingEdge_Enhance" , "Am\u00E9lioration"
		},
		{
				"CuttingEdge_Graphics" , "\u00C9l\u00E9ments de chevauchement"
		},
		{
				"SIL" , "Texte/Dessin dans les images"
		},
		{
				"Spine_trim_size" , "Format de coupe du dos"
		},
		{
				"Gutter" , "Goutti\u00E8re"
		},
		{
				"Margin" , "Marge"
		},
		{
				"Pref_Exceptions" , "Pages exceptionnelles dynamiques"
		},
		{
				"PDF_optimization_options" , "Options d'optimisation PDF/PS"
		},
		{
				"PDF_PS_optimization" , "Optimisation PDF/PS"
		},
		{
				"PDF_optimization" , "Optimisation du PDF"
		},
		{
				"PS_optimization" , "Optimisation PS"
		},
		{
				"Off" , "D\u00E9sactiv\u00E9e"
		},
		{
				"On" , "Activ\u00E9e"
		},
		{
				"LinkedDestination" , "Li\u00E9e"
		},
		{
				"marksMarginsConstraints" , "Pas assez"
						+ " d'espace pour les rep\u00E8res, augmentez la taille de la marge"
		},
		{
				"JobSlug_and_Margins_Constraints" , "Espace insuffisant "
						+ "pour une ligne bloc du travail, augmentez vos marges pour atteindre au moins 8 mm"
		},
		{
				"Select" , "<S\u00E9lectionner>"
		},
		{
				"Admin_page_options" , "Options de la page Admin."
		},
		{
				"Print_Admin_page" , "Imprimer la page Admin."
		},
		{
				"Same_as_job" , "Identique au travail"
		},
		{
				"Paper_set_" , "Jeu de papier :"
		},
		{
				"Tray_" , "Bac :"
		},
		{
				"Admin_page" , "Page Admin."
		},
		{
				"Back_cover_options" , "Options de couverture arri\u00E8re"
		},
		{
				"Print_back_cover" , "Imprimer couverture arri\u00E8re"
		},
		{
				"Cover_printing_" , "Impression de la couverture :"
		},
		{
				"Cover_printing" , "Impression de la couverture"
		},
		{
				"NoneP" , "Aucune"
		},
		{
				"Print_on_back_side" , "Imprimer au verso :"
		},
		{
				"Print_on_both_sides" , "Imprimer recto-verso"
		},
		{
				"Back_cover" , "Couverture arri\u00E8re"
		},
		{
				"Coating_options" , "Options de couche"
		},
		{
				"Coated" , "Couch\u00E9"
		},
		{
				"Uncoated" , "Non couch\u00E9"
		},
		{
				"Coating" , "Couche"
		},
		{
				"_After_page_" , "Apr\u00E8s page :"
		},
		{
				"_After_sheet_" , "Apr\u00E8s feuille :"
		},
		{
				"_after_page" , " apr\u00E8s page "
		},
		{
				"_after_sheet" , " apr\u00E8s feuille "
		},
		{
				"_Are_you_sure_you" , "Voulez-vous vraiment supprimer"
						+ " l'exception s\u00E9lectionn\u00E9e ?"
		},
		{
				"ExceptionsValues" , "ExceptionsValues"
		},
		{
				"InsertsValues" , "InsertsValues"
		},
		{
				"Range" , "Plage "
		},
		{
				"After_page_" , "Apr\u00E8s page :"
		},
		{
				"After_sheet_" , "Apr\u00E8s feuille :"
		},
		{
				"after_page" , " apr\u00E8s page "
		},
		{
				"after_sheet" , " apr\u00E8s feuille "
		},
		{
				"Are_you_sure_you_want" , "Voulez-vous vraiment supprimer"
						+ " l'exception s\u00E9lectionn\u00E9e ?"
		},
		{
				"Apply" , "Appliquer"
		},
		{
				"Exception" , "Exception"
		},
		{
				"Exceptions" , "Exceptions"
		},
		{
				"Paper_set" , "Jeu de papier"
		},
		{
				"Tray" , "Bac"
		},
		{
				"Insert" , "Encart"
		},
		{
				"Inserts" , "Encarts"
		},
		{
				"Exception_Properties" , "Propri\u00E9t\u00E9s des exceptions"
		},
		{
				"From_" , "De :"
		},
		{
				"To_" , "Vers :"
		},
		{
				"Insert_Properties" , "Propri\u00E9t\u00E9s de l'encart"
		},
		{
				"Quantity_" , "Quantit\u00E9 :"
		},
		{
				"finisher.Fold_Type" , "Type de pliage :"
		},
		{
				"finisher.Finisher_" , "Retoucheur :"
		},
		{
				"finisher.Output_Tray_" , "Bac de sortie :"
		},
		{
				"finisher.SCT" , "SCT"
		},
		{
				"finisher.OCT" , "OCT"
		},
		{
				"finisher.Advanced" , "Avanc\u00E9"
		},
		{
				"finisher.Professional" , "\u00C9dition professionnelle"
		},
		{
				"finisher.LightProduction" , "Production claire"
		},
		{
				"finisher.Top_Tray" , "Bac sup\u00E9rieur"
		},
		{
				"finisher.Stacker_Tray" , "Bac de l'empileur"
		},
		{
				"finisher.Booklet_Maker_Tray" , "Bac du cr\u00E9ateur de livrets"
		},
		{
				"finisher.Tri_Fold" , "Bac de sortie de pliage triple"
		},
		{
				"finisher.Stapler" , "Agrafeuse"
		},
		{
				"finisher.Position_" , "Position :"
		},
		{
				"finisher.Puncher" , "Poin\u00E7onneuse"
		},
		{
				"finisher.Type_" , "Type :"
		},
		{
				"finisher.TriFoldC" , "Pli de base"
		},
		{
				"finisher.TriFoldZ" , "Pli en accord\u00E9on"
		},
		{
				"finisher.GenStaplePositionFront" , "Recto"
		},
		{
				"finisher.GenStaplePositionCenter" , "Centre"
		},
		{
				"finisher.GenStaplePositionRear" , "Verso"
		},
		{
				"finisher.GenStaplePositionDual" , "Double"
		},
		{
				"finisher.GenPunchPosition2" , "2 trous"
		},
		{
				"finisher.GenPunchPosition3" , "3 trous"
		},
		{
				"finisher.GenPunchPosition4" , "4 trous"
		},
		{
				"finisher.StaplePosition" , "Disposition des agrafes"
		},
		{
				"finisher.Output_Tray" , "Bac de sortie"
		},
		{
				"finisher.Offset" , "Offset"
		},
		{
				"finisher.Staple" , "Agrafe"
		},
		{
				"finisher.Punch" , "Perforation"
		},
		{
				"finisher.zFold" , "Demi-feuille en accord\u00E9on"
		},
		{
				"Finisher_options" , "Options du retoucheur"
		},
		{
				"Module_" , "Module :"
		},
		{
				"OCT" , "OCT"
		},
		{
				"HCS_EHCS" , "HCS/EHCS"
		},
		{
				"EHCS" , "EHCS"
		},
		{
				"HCS" , "HCS"
		},
		{
				"HCSS" , "HCSS"
		},
		{
				"CSS" , "CSS"
		},
		{
				"DFA" , "DFA"
		},
		{
				"Top_tray_1" , "Bac sup\u00E9rieur 1"
		},
		{
				"Top_tray_2" , "Bac sup\u00E9rieur 2"
		},
		{
				"Stack_tray_1" , "Bac grande capacit\u00E9 1"
		},
		{
				"Stack_tray_2" , "Bac grande capacit\u00E9 2"
		},
		{
				"Auto_Stack_tray_1" , "Bac grande capacit\u00E9 automatique 1"
		},
		{
				"Top_Tray" , "Bac sup\u00E9rieur"
		},
		{
				"Stack_Tray" , "Bac de l'empileur"
		},
		{
				"Bypass_Tray" , "Bac de d\u00E9rivation"
		},
		{
				"Offset" , "Offset"
		},
		{
				"Staple" , "Agrafe"
		},
		{
				"Profile_" , "Profil :"
		},
		{
				"Profile" , "Profil"
		},
		{
				"Function_1" , "Fonction 1"
		},
		{
				"Function_2" , "Fonction 2"
		},
		{
				"Finisher2" , "Retoucheur"
		},
		{
				"Front_cover_options" , "Options de la couverture avant"
		},
		{
				"Print_front_cover" , "Imprimer la couverture avant"
		},
		{
				"Print_on_front_side" , "Imprimer au recto"
		},
		{
				"Front_cover" , "Couverture avant"
		},
		{
				"Sizes_options" , "Options de taille"
		},
		{
				"For_sheet_size_use" , "Pour le format de la feuille, utilisez :"
		},
		{
				"Trim_Size_" , "Format de coupe :"
		},
		{
				"Trim_Size" , "Format de coupe"
		},
		{
				"H" , " H :"
		},
		{
				"W" , " L :"
		},
		{
				"Orientation_" , "Orientation :"
		},
		{
				"Orientation" , "Orientation"
		},
		{
				"Portrait" , "Portrait"
		},
		{
				"Landscape" , "Paysage"
		},
		{
				"Imposition_inactive" , "Imposition inactive : choisir"
						+ " la m\u00E9thode pour l'activer"
		},
		{
				"gcr_custom_destination", "Le GCR n'agit pas en cas de profil de destination "
						+ "personnalis\u00E9"
		},
		{
				"Sizes" , "Tailles"
		},
		{
				"Paper_set_name" , "Options de nom de jeu de papier"
		},
		{
				"Name_" , "Nom :"
		},
		{
				"Undefined" , "Ind\u00E9fini"
		},
		{
				"Use_paper_set_in_the" , "Utiliser le jeu de papier"
						+ " dans le param\u00E8tre de format de la feuille d'imposition"
		},
		{
				"Paper_set_name1" , "Nom du jeu de papier"
		},
		{
				"Paper_size_options" , "Options de format de papier"
		},
		{
				"Size_" , "Taille :"
		},
		{
				"Height_" , "Hauteur :"
		},
		{
				"Width_" , " Largeur :"
		},
		{
				"Feed_Direction_" , "Sens de l'alimentation :"
		},
		{
				"LEF_long_edge_first" , "LEF : alimentation bords longs"
		},
		{
				"SEF_short_edge_first" , "SEF : alimentation bords courts"
		},
		{
				"Image_will_be_cropped" , "L'image sera cadr\u00E9e"
		},
		{
				"Paper_size" , "Taille de papier"
		},
		{
				"Type_options" , "Saisir les options"
		},
		{
				"Paper" , "Papier"
		},
		{
				"Transparency" , "Transparent"
		},
		{
				"Add_interleave" , "Ajouter les pages interfoli\u00E9es"
		},
		{
				"Type" , "Type"
		},
		{
				"Slip_sheet_options" , "Options d'intercalaire"
		},
		{
				"Print_slip_sheet" , "Imprimer l'intercalaire"
		},
		{
				"Frequency_" , "Fr\u00E9quence :"
		},
		{
				"Frequency" , "Fr\u00E9quence"
		},
		{
				"Min_1" , "Min. = 1"
		},
		{
				"Slip_sheet" , "Intercalaire"
		},
		{
				"Tray1" , "Bac1"
		},
		{
				"Tray2" , "Bac2"
		},
		{
				"Tray3" , "Bac3"
		},
		{
				"Tray4" , "Bac4"
		},
		{
				"HCF" , "HCF"
		},
		{
				"Exception_Type" , "Type d'exceptions"
		},
		{
				"Tray_Position" , "Position du bac"
		},
		{
				"Exception_Type_" , "Type d'exception :"
		},
		{
				"Tray_Position_" , "Position du bac :"
		},
		{
				"Paper_Set" , "Jeu de papier"
		},
		{
				"Tray_options" , "Options du bac"
		},
		{
				"Weight_options" , " Options de grammage"
		},
		{
				"Weight_" , " Grammage :"
		},
		{
				"Weight" , "Grammage"
		},
		{
				"64_74_gsm" , "64-74 g/m\u00B2"
		},
		{
				"75_105_gsm" , "75-105 g/m\u00B2"
		},
		{
				"106_135_gsm" , "106-135 g/m\u00B2"
		},
		{
				"136_150_gsm" , "136-150 g/m\u00B2"
		},
		{
				"151_220_gsm" , "151-220 g/m\u00B2"
		},
		{
				"221_300_gsm" , "221-300 g/m\u00B2"
		},
		{
				"APR_options" , "Options APR"
		},
		{
				"High" , "\u00C9lev\u00E9e"
		},
		{
				"Low" , "Faible"
		},
		{
				"Print_with_high_res" , "Imprimer en haute r\u00E9s."
		},
		{
				"Print_with_low_res" , "Imprimer en basse r\u00E9s."
		},
		{
				"Use_APR_mask_from_" , "Utiliser le masque APR \u00E0 partir de :"
		},
		{
				"Use_APR_mask_from" , "Utiliser le masque APR \u00E0 partir de"
		},
		{
				"PS_image" , "Image PS"
		},
		{
				"High_res" , "Haute r\u00E9s."
		},
		{
				"Both" , "Les deux"
		},
		{
				"APR_path_" , "Chemin APR :"
		},
		{
				"APR_path" , "Chemin APR"
		},
		{
				"Add_" , "Ajouter..."
		},
		{
				"DisplayHighRes" , "DisplayHighRes"
		},
		{
				"DisplayLowRes" , "DisplayLowRes"
		},
		{
				"APRMaskLow" , "APRMaskLow"
		},
		{
				"APRMaskHigh" , "APRMaskHigh"
		},
		{
				"APRMaskBoth" , "APRMaskBoth"
		},
		{
				"APR" , "APR"
		},
		{
				"Black_overprint" , "Options de surimpression du noir"
		},
		{
				"Black_overprint1" , "Surimpression du noir"
		},
		{
				"Yes" , "Oui"
		},
		{
				"No" , "Non"
		},
		{
				"CMYK_workflow_options" , "Options du flux de production CMJN"
		},
		{
				"Original_" , "Original :"
		},
		{
				"Emulation_" , "\u00C9mulation :"
		},
		{
				"CMYK_Profile_" , "Profil CMJN :"
		},
		{
				"ApplyCMYKEmulation" , "Appliquer l'\u00E9mulation CMJN"
		},
		{
				"MaximumBlack" , "Apparence maximale du noir"
		},
		{
				"Emulate_source_paper" , "\u00C9muler teinte papier d'origine"
		},
		{
				"Emulate_RGB_elements" , "\u00C9muler les \u00E9l\u00E9ments RGB"
		},
		{
				"Preserve_pure_colors" , "Pr\u00E9server les couleurs pures"
		},
		{
				"Rendering_intent_" , "Intention de rendu :"
		},
		{
				"Rendering_intent" , "Intention de rendu"
		},
		{
				"RenderingSaturation" , "Saturation"
		},
		{
				"RenderingPerceptual" , "Perceptive"
		},
		{
				"RenderingRelativeCol" , "Colorim\u00E9trie relative"
		},
		{
				"RenderingAbsoluteCol" , "Colorim\u00E9trie absolue"
		},
		{
				"DeviceLink" , "DeviceLink"
		},
		{
				"CSA" , "CSA"
		},
		{
				"CMYK_workflow" , "Flux de production CMJN"
		},
		{
				"Relative_Colorimetric" , "Colorim\u00E9trie relative"
		},
		{
				"Absolute_Colorimetric" , "Colorim\u00E9trie absolue"
		},
		{
				"Rendering_Perceptual" , "Perceptive"
		},
		{
				"Saturation" , "Saturation"
		},
		{
				"Calibration_options" , "Options de calibrage"
		},
		{
				"Calibration_" , "Calibrage :"
		},
		{
				"_LinkedLutName_" , "(LinkedLutName)"
		},
		{
				"Calibration" , "Calibrage"
		},
		{
				"Collation_options" , "Options d'interclassement"
		},
		{
				"Collation2" , "Interclassement"
		},
		{
				"Color_adjustments" , "Options du r\u00E9glage des couleurs"
		},
		{
				"None" , "Aucune"
		},
		{
				"Less" , "Moins"
		},
		{
				"Normal" , "Normal"
		},
		{
				"More" , "Plus"
		},
		{
				"Color_adjustments1" , "R\u00E9glages des couleurs"
		},
		{
				"Gradation_" , "Gradation :"
		},
		{
				"Brightness_" , "Luminosit\u00E9 :"
		},
		{
				"Gradation" , "Gradation"
		},
		{
				"Brightness" , "Luminosit\u00E9"
		},
		{
				"BRLight_" , "Clair"
		},
		{
				"BRNorm_" , "Normal"
		},
		{
				"BRDark_" , "Sombre"
		},
		{
				"Contrast_" , "Contraste :"
		},
		{
				"Contrast" , "Contraste"
		},
		{
				"Color_mode_options" , "Options du mode de rendu"
		},
		{
				"Color_mode" , "Mode de rendu"
		},
		{
				"Color" , "Couleur"
		},
		{
				"Grayscale" , "Gamme de gris"
		},
		{
				"Compression_options" , "Options de compression"
		},
		{
				"High_compression_may" , "Une compression \u00E9lev\u00E9e "
						+ "pourrait affecter la qualit\u00E9 de la sortie"
		},
		{
				"Compression" , "Compression"
		},
		{
				"Number_of_copies" , "Options de nombre de copies"
		},
		{
				"Number_of_copies1" , "Nombre de copies"
		},
		{
				"Min_1_Max_" , "Min. = 1, Max. = "
		},
		{
				"Number_of_copies_" , "Nombre de copies :"
		},
		{
				"Automatic_deletion" , "Options de suppression automatique"
		},
		{
				"Delete_after_complete" , "Supprimer apr\u00E8s ex\u00E9cution"
		},
		{
				"Delete_on_job_failure" , "Supprimer lors de l'\u00E9chec du travail"
		},
		{
				"Job_deletion" , "Suppression du travail"
		},
		{
				"Delete" , "Supprimer"
		},
		{
				"Save" , "Enregistrer"
		},
		{
				"Delete_Com_" , "Suppression term."
		},
		{
				"Delete_Fail_" , "\u00C9chec de la suppression."
		},
		{
				"Delivery_options" , "Options de sortie"
		},
		{
				"Delivery" , "Sortie"
		},
		{
				"Dialog" , "Bo\u00EEte de dialogue"
		},
		{
				"Face_Up" , "Face vers le haut"
		},
		{
				"Face_Down" , "Face vers le bas"
		},
		{
				"Destination_options" , "Options de profil de destination"
		},
		{
				"Profile_" , "Profil :"
		},
		{
				"Destination" , "profil de destination"
		},
		{
				"Gallop_options" , "Options de Gallop"
		},
		{
				"Print_after_" , "Imprimer apr\u00E8s :"
		},
		{
				"Min_1" , "Min. = 1"
		},
		{
				"pages" , "Pages"
		},
		{
				"Gallop" , "Gallop"
		},
		{
				"Image_noise_options" , "Options de bruit de l'image"
		},
		{
				"Image_noise" , "Bruit de l'image"
		},
		{
				"Apply_image_noise" , "Appliquer le bruit de l'image"
		},
		{
				"Image_position" , "Options de positionnement de l'image"
		},
		{
				"Image_position1" , "Position de l'image"
		},
		{
				"mm" , "mm"
		},
		{
				"in" , "po"
		},
		{
				"Same_on_both_sides" , "Identique recto-verso"
		},
		{
				"Rear_" , "Arri\u00E8re :"
		},
		{
				"Lead_" , "Avant :"
		},
		{
				"Center_Image" , "Centre"
		},
		{
				"Image_quality_options" , "Options de qualit\u00E9 de l'image"
		},
		{
				"Image_quality" , "Qualit\u00E9 d'image"
		},
		{
				"Image_quality_" , "Qualit\u00E9 d'image"
		},
		{
				"Image_Quality_" , "Qualit\u00E9 d'image :"
		},
		{
				"Image_Quality" , "Qualit\u00E9 d'image"
		},
		{
				"Glossy_mode" , "Brillant am\u00E9lior\u00E9"
		},
		{
				"Side_2_printing" , "Impression c\u00F4t\u00E9 2"
		},
		{
				"Image_scale_options" , "Options de mise \u00E0 l'\u00E9chelle de l'image"
		},
		{
				"100_" , "100%"
		},
		{
				"Fit_to_paper" , "Adapt\u00E9 \u00E0 la page"
		},
		{
				"Custom_" , "Personnalis\u00E9 :"
		},
		{
				"Image_scale" , "\u00C9chelle de l'image"
		},
		{
				"Fit_To_Paper" , "Adapt\u00E9 \u00E0 la page"
		},
		{
				"Custom" , "Personnalis\u00E9"
		},
		{
				"Creep_options" , "Options de chasse"
		},
		{
				"Creep_in_" , "D\u00E9calage int\u00E9rieur :"
		},
		{
				"Auto" , "Automatique"
		},
		{
				"Creep_out_" , "D\u00E9calage ext\u00E9rieur :"
		},
		{
				"Imposition_inactive" , "Imposition inactive : choisir"
						+ " la m\u00E9thode pour l'activer"
		},
		{
				"Creep" , "Chasse"
		},
		{
				"Layout_options" , "Options de mise en page"
		},
		{
				"Custom_Layout_" , "Mise en page personnalis\u00E9e :"
		},
		{
				"X" , "X"
		},
		{
				"Rows" , "Lignes"
		},
		{
				"Columns" , "Colonnes"
		},
		{
				"Best_Fit" , "Le mieux adapt\u00E9"
		},
		{
				"Print_Method_" , "M\u00E9thode d'impression :"
		},
		{
				"Use_Template_" , "Utiliser le mod\u00E8le :"
		},
		{
				"Rotate_90_deg_CW" , "Faire pivoter \u00E0 90 degr\u00E9s en"
						+ " sens horaire"
		},
		{
				"Rotate_90_deg" , "Faire pivoter \u00E0 90 degr\u00E9s"
		},
		{
				"Binding_" , "Reliure :"
		},
		{
				"Right" , "Droite"
		},
		{
				"Left" , "Gauche"
		},
		{
				"Top" , "Haut"
		},
		{
				"Bottom" , "Bas"
		},
		{
				"Layout" , "Mise en page"
		},
		{
				"Margins_options" , "Options de marges"
		},
		{
				"Margins" , "Marges"
		},
		{
				"Margins_size_" , "Taille de la marge :"
		},
		{
				"Gutter_size_" , "Taille de la goutti\u00E8re :"
		},
		{
				"Spine_trim_size_" , "Format de coupe du dos :"
		},
		{
				"Margins_size" , "Taille de la marge"
		},
		{
				"Gutter_size" , "Taille de la goutti\u00E8re"
		},
		{
				"Spine_trim_size" , "Format de coupe du dos"
		},
		{
				"Marks_bleed_options" , "Options de rep\u00E8res et fond perdu"
		},
		{
				"Marks_bleed" , "Rep\u00E8res et fond perdu"
		},
		{
				"Crop_Fold" , "Cadrer et plier"
		},
		{
				"Crop" , "Cadrage"
		},
		{
				"Fold" , "Pliage"
		},
		{
				"Marks_" , "Rep\u00E8res :"
		},
		{
				"Marks" , "Rep\u00E8res"
		},
		{
				"Crop_marks" , "Rep\u00E8res de cadrage"
		},
		{
				"Both_sides_of_sheet" , "Deux c\u00F4t\u00E9s de la feuille"
		},
		{
				"Fold_marks" , "Rep\u00E8res de pliage"
		},
		{
				"Bleed_" , "Fond perdu :"
		},
		{
				"Bleed" , "Fond perdu"
		},
		{
				"Maximum_bleed" , "Fond perdu maximal"
		},
		{
				"Custom_Bleed_Size_" , "Format non rogn\u00E9 personnalis\u00E9 :"
		},
		{
				"Imposition_method" , "Options de m\u00E9thode d'imposition"
		},
		{
				"OriginalTrimSize" , "Format de coupe d'origine :"
		},
		{
				"Step_Continue" , "Copier et continuer"
		},
		{
				"Step_Repeat" , "Copier et r\u00E9p\u00E9ter"
		},
		{
				"Cut_Stack" , "Couper et empiler"
		},
		{
				"Saddle_Stitch" , "Piq\u00FBre \u00E0 cheval"
		},
		{
				"Perfect_Bound" , "Collage parfait"
		},
		{
				"Imposition_method1" , "M\u00E9thode d'imposition"
		},
		{
				"Scale_options" , "Options d'\u00E9chelle"
		},
		{
				"Scale" , "\u00C9chelle"
		},
		{
				"Scale_by_" , "Mise \u00E0 l'\u00E9chelle de :"
		},
		{
				"Fit_layout_to_sheet" , "Adapter la mise en page "
						+ "\u00E0 la taille de la feuille"
		},
		{
				"_Max_" , "%, Max. : "
		},
		{
				"Min_" , "Min. : "
		},
		{
				"Template_options" , "Options du mod\u00E8le"
		},
		{
				"Category_" , "Cat\u00E9gorie :"
		},
		{
				"NorthSouth" , "Nord Sud"
		},
		{
				"Predefined" , "Pr\u00E9d\u00E9fini"
		},
		{
				"System" , "Syst\u00E8me"
		},
		{
				"User_defined" , "Personnalis\u00E9"
		},
		{
				"Template_" , "Mod\u00E8le :"
		},
		{
				"Layout_" , "Mise en page :"
		},
		{
				"Fit_to_sheet_size" , "Adapter au format de la feuille"
		},
		{
				"Simplex" , "Recto"
		},
		{
				"Simplex_Rotated" , "Recto pivot\u00E9"
		},
		{
				"Duplex" , "Recto-verso"
		},
		{
				"Duplex_Rotated" , "Recto-verso pivot\u00E9"
		},
		{
				"Duplex_HTH" , "Recto-verso HTH"
		},
		{
				"Duplex_HTH_Rotated" , "Recto-verso HTH pivot\u00E9"
		},
		{
				"Duplex_HTT" , "Recto verso HTT"
		},
		{
				"Duplex_HTT_Rotated" , "Recto-verso HTT pivot\u00E9"
		},
		{
				"Template" , "Mod\u00E8le"
		},
		{
				"Job_flow_options" , "Options du flux du travail"
		},
		{
				"Process_Print" , "Traiter et imprimer"
		},
		{
				"Process_Store" , "Traiter et stocker"
		},
		{
				"Spool_Store" , "Spouler et stocker"
		},
		{
				"Job_flow" , "Flux du travail"
		},
		{
				"Job_info_options" , "Options d'infos de travail"
		},
		{
				"Job_title_" , "Titre du travail :"
		},
		{
				"Sender_" , "Exp\u00E9diteur :"
		},
		{
				"Account_" , "Compte :"
		},
		{
				"Recipient_" , "Destinataire :"
		},
		{
				"Job_comments_" , "Commentaires sur le travail :"
		},
		{
				"Job_info" , "Infos travail"
		},
		{
				"Job_slug_options" , "Options de ligne-bloc du travail"
		},
		{
				"Job_Slug" , "Ligne-bloc du travail"
		},
		{
				"Job_Slug_Color_Bar" , "Barre chromatique"
		},
		{
				"Job_Slug_Name" , "Nom du travail"
		},
		{
				"Job_Slug_Comment" , "Commentaire"
		},
		{
				"Job_Slug_Comment_" , "Commentaire :"
		},
		{
				"Job_Name" , "Nom du travail"
		},
		{
				"Sheet_number_and_side" , "Num\u00E9ro et c\u00F4t\u00E9 de la feuille (recto/verso)"
		},
		{
				"Date_and_Time" , "Date et heure"
		},
		{
				"Comments_" , "Commentaires :"
		},
		{
				"Preflight_options" , "Options de Preflight"
		},
		{
				"Skip_preflight_check" , "Ignorer le contr\u00F4le de Preflight"
		},
		{
				"Run_preflight_check" , "Ex\u00E9cuter le contr\u00F4le de Preflight"
		},
		{
				"Hi_Res_files" , "Fichiers Hi-res"
		},
		{
				"Fonts" , "Polices"
		},
		{
				"Spot_colors" , "Couleurs sp\u00E9ciales"
		},
		{
				"Preflight" , "Preflight"
		},
		{
				"Run" , "Ex\u00E9cuter"
		},
		{
				"Skip" , "Ignorer"
		},
		{
				"Print_method_options" , "Options des m\u00E9thodes d'impression"
		},
		{
				"Imposition_is_on_use" , "L'imposition est activ\u00E9e. "
						+ "Utilisez le mod\u00E8le d'imposition pour d\u00E9terminer"
						+ " la m\u00E9thode d'impression."
		},
		{
				"Print_method" , "M\u00E9thode d'impression"
		},
		{
				"Duplex_head_to_toe" , "Recto-verso t\u00EAte au pied"
		},
		{
				"Duplex_head_to_head" , "Recto-verso t\u00EAte-t\u00EAte"
		},
		{
				"Print_order_options" , "Options de l'ordre d'impression"
		},
		{
				"Print_order" , "Ordre d'impression"
		},
		{
				"From_N_to_1" , "De N \u00E0 1"
		},
		{
				"From_1_to_N" , "De 1 \u00E0 N"
		},
		{
				"Print_range_options" , "Options de la plage d'impression"
		},
		{
				"All" , "Tout"
		},
		{
				"Odd_pages" , "Pages impaires"
		},
		{
				"Even_pages" , "Pages paires"
		},
		{
				"Pages" , "Pages"
		},
		{
				"Booklets" , "Livrets"
		},
		{
				"Booklets_" , "Livrets :"
		},
		{
				"_Total_pages_" , "(Nombre total de pages :   )"
		},
		{
				"_Total_booklets_" , "(Nombre total de livrets :   )"
		},
		{
				"Pages_" , "Pages :"
		},
		{
				"Odd" , "Impaires"
		},
		{
				"Even" , "Paires"
		},
		{
				"ImposedOddBooklets" , "Livrets impairs impos\u00E9s"
		},
		{
				"ImposedEvenBooklets" , "Livrets pairs impos\u00E9s"
		},
		{
				"ImposedBookletRange" , "Plage de livrets impos\u00E9s"
		},
		{
				"ImposedBookletRange_" , "Plage de livrets impos\u00E9s :"
		},
		{
				"Imposed_sheet_range_" , "Plage de feuilles impos\u00E9es :"
		},
		{
				"Odd_imposed_sheets" , "Feuilles impos\u00E9es impaires"
		},
		{
				"Even_imposed_sheets" , "Feuilles impos\u00E9es paires"
		},
		{
				"Print_range" , "Plage d'impression"
		},
		{
				"_Total_pages_1" , "(Nombre total de pages : "
		},
		{
				"_Total_booklets_1" , "(Nombre total de livrets : "
		},
		{
				"PS_overprint_options" , "Options de surimpression PS"
		},
		{
				"PS_overprint" , "Surimpression PS"
		},
		{
				"RGB_workflow_options" , "Options du flux de production RVB"
		},
		{
				"RGB_Workflow_" , "Flux de production RVB :"
		},
		{
				"Print_grays_using" , "Imprimer les gris en noir"
		},
		{
				"RGB_workflow" , "Flux de production RVB"
		},
		{
				"Changes_require_re" , "Les modifications requi\u00E8rent"
						+ " un nouveau traitement"
		},
		{
				"Rotate_180_options" , "Option de rotation de 180"
		},
		{
				"Rotate_180" , "Pivoter \u00E0 180\u00B0"
		},
		{
				"Rotate_180_" , "Pivoter \u00E0 180 \u00B0:"
		},
		{
				"Rotate_options" , "Options de rotation"
		},
		{
				"Rotate" , "Rotation"
		},
		{
				"Rotate_" , "Rotation :"
		},
		{
				"Mirror" , "Miroir"
		},
		{
				"Mirror_" , "Miroir :"
		},
		{
				"Screening_options" , "Options de tramage"
		},
		{
				"Screening_" , "Tramage :"
		},
		{
				"Screening" , "Tramage"
		},
		{
				"Split_to_booklets" , "Options de division en livrets"
		},
		{
				"Split_to_booklets1" , "Division en livrets"
		},
		{
				"Number_of_pages_per" , "Nombre de pages par livret :"
		},
		{
				"Number_of_pages_per_booklet" , "Nombre de pages par livret"
		},
		{
				"Spot_workflow_options" , "Options du flux de production de couleurs sp\u00E9ciales"
		},
		{
				"Use_Spire_spot_color" , "Utiliser le dictionnaire de couleurs sp\u00E9ciales du Spire."
		},
		{
				"Protect_RGB_colors" , "Prot\u00E9ger les couleurs RVB"
		},
		{
				"Protect_Gray_colors" , "Prot\u00E9ger les couleurs grises"
		},
		{
				"Protect_CMYK_colors" , "Prot\u00E9ger les couleurs CMJN"
		},
		{
				"Spot_Color_Editor_" , "\u00C9diteur des couleurs sp\u00E9ciales..."
		},
		{
				"Spot_workflow" , "Flux de production de couleurs sp\u00E9ciales"
		},
		{
				"Use_Dictionary" , "Utiliser le dictionnaire"
		},
		{
				"Ignore_Dictionary" , "Ignorer le dictionnaire"
		},
		{
				"Substitute_fonts" , "Options de substitution des polices"
		},
		{
				"Substitute_fonts1" , "Substituer les polices"
		},
		{
				"Text_Line_quality" , "Options de qualit\u00E9 du texte/du dessin"
		},
		{
				"Text_Line_quality1" , "Qualit\u00E9 du texte/dessin"
		},
		{
				"Toner_saving_options" , "Options d'\u00E9conomie d'encre"
		},
		{
				"Medium" , "Moyen"
		},
		{
				"Toner_saving" , "\u00C9conomie d'encre (GCR)"
		},
		{
				"Job_name_" , "Nom du travail :"
		},
		{
				"Submition_time_" , "Soumis :"
		},
		{
				"Virtual_printer_name_" , "Nom de l'imprimante virtuelle :"
		},
		{
				"Job_name" , "Nom du travail"
		},
		{
				"Submition_time" , "Soumis"
		},
		{
				"Virtual_printer_name" , "Nom de l'imprimante virtuelle"
		},
		{
				"Trapping_options" , "Options de grossi-maigri"
		},
		{
				"Trapping" , "Grossi-maigri"
		},
		{
				"Frame_thickness_" , "\u00C9paisseur du cadre :"
		},
		{
				"Frame_thickness" , "\u00C9paisseur du cadre"
		},
		{
				"Protect_small_text" , "Prot\u00E9ger les petits caract\u00E8res"
		},
		{
				"Delete_confirmation" , "Supprimer la confirmation"
		},
		{
				"Print_quality_options" , "Options de qualit\u00E9 d'impression"
		},
		{
				"Print_quality" , "Qualit\u00E9 d'impression"
		},
		{
				"Standard_quality" , "Standard"
		},
		{
				"Enhanced_quality" , "Am\u00E9lior\u00E9e"
		},
		{
				"Photo_quality" , "Photo"
		},
		{
				"Advanced_Exceptions_Parameters" , "Param\u00E8tres d'exceptions avanc\u00E9s"
		},
		{
				"Cancel" , "Annuler"
		},
		{
				"Advanced" , "Avanc\u00E9..."
		},
		{
				"Tray_alignment" , "Alignement du bac"
		},
		{
				"Tray_alignment_options" , "Options d'alignement du bac"
		},
		{
				"Use_tray_alignment_settings" , "Utiliser les param\u00E8tres d'alignement du bac"
		},
		{
				"calibration_not_updated" , "La table de calibrage s\u00E9lectionn\u00E9e "
						+ "n'a pas \u00E9t\u00E9 mise \u00E0 jour."
		},
		{
				"fit_to_sheet_label" , "L'option Adapt\u00E9 au format de la feuille est s\u00E9lectionn\u00E9e."
		},
		{
				"Add" , "Ajouter"
		},
		{
				"Remove" , "Supprimer"
		},
		{
				"calibration_screening_constraintLabel" , "Le tramage s\u00E9lectionn\u00E9 ne correspond pas au calibrage s\u00E9lectionn\u00E9"
		},
		{
				"CalibrationLinked" , "Li\u00E9"
		},
		{
				"Use_Printer_Settings_PS" , "Utiliser les param\u00E8tres de l'imprimante :"
		},
		{
				"Color_mode_" , "Mode couleur :"
		},
		{
				"CMYK_workflow_" , "Flux de production CMJN :"
		},
		{
				"RGB_workflow_" , "Flux de production RVB :"
		},
		{
				"Enhanced_text_graphics" , "Texte et graphiques am\u00E9lior\u00E9s"
		},
		{
				"Enhanced_image_quality" , "Qualit\u00E9 d'image am\u00E9lior\u00E9e"
		},
		{
				"Mixed_paper_size" , "Taille de papier mixte"
		},
		{
				"Mixed_paper_size_doc" , "Document avec taille de papier mixte"
		},
		{
				"set_per_sheet" , "Jeux par feuille :"
		},
		{
				"SelectStock" , "S\u00E9lectionner un stock..."
		},
		{
				"AutoSelect" , "S\u00E9lection automatique"
		},
		{
				"Matching_paper_stocks" , "Stocks de papier correspondants :"
		},
		{
				"SheetOrientation" , "Orientation de la feuille"
		},
		{
				"ImpositionSheetStock" , "Pour le format de la feuille, utilisez le stock de papier :"
		},
		{
				"Use_paper_stock_for_imposition" , "Utiliser le nom du stock dans le param\u00E8tre de format de la feuille d'imposition"
		},
		{
				"MediaPosition" , "Position du support"
		},
		{
				"MediaPosition_" , "Position du support :"
		},
		{
				"Emulate_paper_tint" , "\u00C9muler la teinte du papier"
		},
		{
				"Preserve_100_black" , "Texte/graphiques noir(s) \u00E0 100 %"
		},
		{
				"SampleTray_ListDisplay" , "\u00C9chantillon"
		},
		{
				"StackerPalette_ListDisplay" , "Empileur"
		},
		{
				"SampleTray" , "Bac \u00E9chantillon"
		},
		{
				"BypassTray" , "Bac de d\u00E9rivation"
		},
		{
				"StackerPalette" , "Palette de l'empileur"
		},
		{
				"Finisher_Offset" , "Offset :"
		},
		{
				"PerSet" , "par jeu"
		},
		{
				"PerPage" , "par page"
		},
		{
				"PerSetR" , "Par jeu"
		},
		{
				"PerPageR" , "Par page"
		},
		{
				"SampleJob" , "Travail \u00E9chantillon :"
		},
		{
				"SampleJobR" , "Travail \u00E9chantillon"
		},
		{
				"IGenFrequency" , "Fr\u00E9quence"
		},
		{
				"DFAFunction" , "Fonction :"
		},
		{
				"DFAFunctionR" , "Fonction"
		},
		{
				"PaperColor" , "Couleur"
		},
		{
				"Color_" , "Couleur :"
		},
		{
				"Paper_stock_name" , "Options du nom du stock de papier"
		},
		{
				"Coat_options" , "Options de couche"
		},
		{
				"Color_options" , "Options de couleur"
		},
		{
				"Modulus" , "Module"
		},
		{
				"Modulus_" , "Module :"
		},
		{
				"Color_" , "Couleur :"
		},
		{
				"Stock_name" , "Nom du stock"
		},
		{
				"Stock_name_" , "Nom du stock :"
		},
		{
				"Name" , "Nom"
		},
		{
				"Drilled" , "Perfor\u00E9"
		},
		{
				"Drilled_" , "Perfor\u00E9 :"
		},
		{
				"LongEdge_" , "Bord long :"
		},
		{
				"ShortEdge_" , "Bord court :"
		},
		{
				"LongEdge" , "Bord long"
		},
		{
				"ShortEdge" , "Bord court"
		},
		{
				"Coat_" , "Couche :"
		},
		{
				"Coat" , "Couche"
		},
		{
				"Finish" , "Terminer"
		},
		{
				"Save_" , "Enregistrer le jeu..."
		},
		{
				"Load_" , "Charger le jeu..."
		},
		{
				"Copies_" , "Copies :"
		},
		{
				"Copies_number" , "Nombre de copies"
		},
		{
				"Save_" , "Enregistrer le jeu..."
		},
		{
				"Load_" , "Charger le jeu..."
		},
		{
				"Save" , "Enregistrer le jeu"
		},
		{
				"Load" , "Charger le jeu"
		},
		{
				"Copies_" , "Copies :"
		},
		{
				"Copies_number" , "Nombre de copies"
		},
		{
				"Finish_" , "Terminer :"
		},
		{
				"ColorSet_" , "Jeu de couleurs"
		},
		{
				"ColorSetOptions_" , "Options de jeu de couleurs"
		},
		{
				"Set_" , "D\u00E9finir :"
		},
		{
				"DefaultSet_Description" , "Param\u00E8tres de couleur par d\u00E9faut"
		},
		{
				"Office_Description" , "Param\u00E8tres de couleur recommand\u00E9s pour les documents de bureau "
						+ "\n (y compris les cartes, pr\u00E9sentations et logos)"
		},
		{
				"Photo_Description" , "Param\u00E8tres de couleur recommand\u00E9s pour les fichiers "
						+ "\n contenant principalement des images (albums photo)"
		},
		{
				"Commercial_Description" , "Param\u00E8tres de couleurs recommand\u00E9s pour des fichiers "
						+ "\n contenant des graphiques et des images (brochures, publicit\u00E9s)"
		},
		{
				"Undefined_Description" , "Param\u00E8tres de couleur personnalis\u00E9s"
		},
		{
				"Undefined" , "Non d\u00E9finis"
		}
	};

	/**
	 * returns the contents
	 *
	 * @return Object[][]
	 */
	@Override
    public Object[][] getContents()
	{
		// Returns the static contents array itself rather than a copy, so every instance and every
		// caller shares the same rows. The declared type is Object[][], but the array is created
		// as String[][], so each value read back is a String. Because Java arrays are covariant,
		// storing a non-String element through this reference throws ArrayStoreException at run
		// time.
		return contents;
	}
}
