/*
 * Supplies the Finnish display text for job-parameter screens as a fixed table of key/value string
 * pairs that the superclass reads through getContents. Each row pairs a key (the left string) with
 * the Finnish text shown to the user (the right string). Many keys come in pairs where the form
 * ending in an underscore yields the same text followed by a colon for use as a field label:
 * "PrintMode" gives "Tulostustila" while "PrintMode_" gives "Tulostustila:". The table is built
 * once when the class initialises and is not changed by any code here, so every call sees the same
 * entries.
 */
package com.obnetia.spire.jobprogrammingapp.feature.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _fi_FI suffix follows the standard ResourceBundle naming pattern of base name, language code
 * and country code, so this class carries the fi language, FI country variant of the
 * JTParamsFeatureRes text. Its only behaviour is handing the contents table to the superclass; it
 * keeps no other state and adds no lookup logic of its own, so changing a translation means
 * editing only the right-hand string of the matching row.
 */
public class JTParamsFeatureRes_fi_FI extends SpireResourceBundle {
	static final Object[][] contents = new String[][] {
			{
					"PrintMode",
					"Tulostustila"
			},
			{
					"PrintMode_",
					"Tulostustila:"
			},
			{
					"Composite",
					"Yhdistelm\u00e4"
			},
			{
					"Separations",
					"V\u00e4rierottelut"
			},
			{
					"Progressive",
					"Progressiivinen"
			},
			{
					"PrintSepColor",
					"Tulosta v\u00e4rierottelut v\u00e4rillisin\u00e4"
			},
			{
					"PrintSepGrayscale",
					"Tulosta v\u00e4rierottelut harmaas\u00e4vyin\u00e4"
			},
			{
					"PrintSepName",
					"Tulosta v\u00e4rierottelujen nimi"
			},
			{
					"Sheet1",
					"Arkki 1"
			},
			{
					"Sheet2",
					"Arkki 2"
			},
			{
					"Sheet3",
					"Arkki 3"
			},
			{
					"Sheet4",
					"Arkki 4"
			},
			{
					"Sheet1_",
					"Arkki 1:"
			},
			{
					"Sheet2_",
					"Arkki 2:"
			},
			{
					"Sheet3_",
					"Arkki 3:"
			},
			{
					"Sheet4_",
					"Arkki 4:"
			},
			{
					"C_Sep",
					"C"
			},
			{
					"M_Sep",
					"M"
			},
			{
					"Y_Sep",
					"Y"
			},
			{
					"K_Sep",
					"K"
			},
			{
					"C_M_Sep",
					"C+M"
			},
			{
					"C_M_Y_Sep",
					"C+M+Y"
			},
			{
					"C_M_Y_K_Sep",
					"C+M+Y+K"
			},
			{
					"SPD_Report_title",
					"Dynaamiset poikkeukset"
			},
			{
					"TextLineResolution",
					"Tekstirivin tarkkuus:"
			},
			{
					"EdgeEnhancement",
					"Reunan korostus"
			},
			{
					"TextQ_off",
					"Ei k\u00e4yt\u00f6ss\u00e4"
			},
			{
					"TextQ_starndard",
					"Normaali"
			},
			{
					"TextQ_High",
					"Korkea"
			},
			{
					"TextQ_Max",
					"Enint\u00e4\u00e4n"
			},
			{
					"Anti_Aliasing",
					"Pehmennys"
			},
			{
					"Sharpen_edges",
					"Ter\u00e4v\u00f6it\u00e4 reunat"
			},
			{
					"Enhance",
					"Korosta"
			},
			{
					"CuttingEdge_Enhance",
					"Korosta"
			},
			{
					"CuttingEdge_Graphics",
					"P\u00e4\u00e4llekk\u00e4isi\u00e4 elementtej\u00e4"
			},
			{
					"Edges",
					"Reunat"
			},
			{
					"EdgesDisplay",
					", Reunat"
			},
			{
					"Staple_Option",
					"Nidontatapa"
			},
			{
					"PortraitTL",
					"Pysty, yksi niitti vasemmassa yl\u00e4kulmassa"
			},
			{
					"PortraitTR",
					"Pysty, yksi niitti oikeassa yl\u00e4kulmassa"
			},
			{
					"PortraitLD",
					"Pysty, kaksi niitti\u00e4 vasemmalla"
			},
			{
					"PortraitRD",
					"Pysty, kaksi niitti\u00e4 oikealla"
			},
			{
					"PortraitUD",
					"Pysty, kaksi niitti\u00e4 ylh\u00e4\u00e4ll\u00e4"
			},
			{
					"LandscapeTL",
					"Vaaka, yksi niitti vasemmassa yl\u00e4kulmassa"
			},
			{
					"LandscapeTR",
					"Vaaka, yksi niitti oikeassa yl\u00e4kulmassa"
			},
			{
					"LandscapeLD",
					"Vaaka, kaksi niitti\u00e4 vasemmalla"
			},
			{
					"LandscapeRD",
					"Vaaka, kaksi niitti\u00e4 oikealla"
			},
			{
					"LandscapeUD",
					"Vaaka, kaksi niitti\u00e4 ylh\u00e4\u00e4ll\u00e4"
			},
			{
					"Creep_in",
					"Levitys sis\u00e4\u00e4n"
			},
			{
					"Creep_out",
					"Levitys ulos"
			},
			{
					"Job_title",
					"Ty\u00f6n nimi"
			},
			{
					"Sender",
					"L\u00e4hett\u00e4j\u00e4"
			},
			{
					"Account",
					"Tili"
			},
			{
					"Recipient",
					"Vastaanottaja"
			},
			{
					"Job_comments",
					"Ty\u00f6n kommentit"
			},
			{
					"Print_after",
					"Tulosta t\u00e4m\u00e4n j\u00e4lkeen"
			},
			{
					"Job_link_options",
					"Ty\u00f6n linkin asetukset"
			},
			{
					"Job_link_",
					"Ty\u00f6n linkki:"
			},
			{
					"Job_link",
					"Ty\u00f6n linkki"
			},
			{
					"Media_Type",
					"Materiaalin tyyppi"
			},
			{
					"Media_Type_options",
					"Materiaalin tyypin asetukset"
			},
			{
					"Stapler",
					"Nitoja"
			},
			{
					"Position_",
					"Sijainti:"
			},
			{
					"StaplePositionFront",
					"Edess\u00e4"
			},
			{
					"StaplePositionRear",
					"Takana"
			},
			{
					"StaplePositionDual",
					"Kaksi"
			},
			{
					"Stacker",
					"Pinontayksikk\u00f6"
			},
			{
					"Center_Tray",
					"Keskilokero"
			},
			{
					"Finisher_Tray",
					"Viimeistelylokero"
			},
			{
					"(From_Tray_5_only)",
					"(Vain lokero 5)"
			},
			{
					"Manual_duplex",
					"Manuaalinen kaksipuolinen tulostaminen"
			},
			{
					"LEF",
					"PIT"
			},
			{
					"SEF",
					"LYH"
			},
			{
					"Media_type_",
					"Materiaalin tyyppi:"
			},
			{
					"Paper_size_",
					"Paperikoko:"
			},
			{
					"Media_type",
					"Materiaalin tyyppi"
			},
			{
					"Custom_profile_options",
					"Mukautetun profiilin asetukset"
			},
			{
					"Custom_profile_",
					"Mukautettu profiili:"
			},
			{
					"Custom_profile",
					"Mukautettu profiili:"
			},
			{
					"vpRangeWarning",
					"Mukautettua tulostusaluetta ei voi m\u00e4\u00e4ritt\u00e4\u00e4 virtuaalitulostimesta"
			},
			{
					"rangeWarning",
					"Valinta ei ole sallitulla alueella"
			},
			{
					"CuttingEdge_Enhance",
					"Korosta"
			},
			{
					"CuttingEdge_Graphics",
					"P\u00e4\u00e4llekk\u00e4isi\u00e4 elementtej\u00e4"
			},
			{
					"SIL",
					"Teksti/viiva kuvissa"
			},
			{
					"Spine_trim_size",
					"Sel\u00e4n t\u00e4sm\u00e4ys"
			},
			{
					"Gutter",
					"Palstav\u00e4li"
			},
			{
					"Margin",
					"Marginaali"
			},
			{
					"Pref_Exceptions",
					"Dynaamiset poikkeukset"
			},
			{
					"PDF_optimization_options",
					"PDF/PS-optimointiasetukset"
			},
			{
					"PDF_PS_optimization",
					"PDF/PS-optimointi"
			},
			{
					"PDF_optimization",
					"PDF-optimointi"
			},
			{
					"PS_optimization",
					"PS-optimointi"
			},
			{
					"Off",
					"Ei k\u00e4yt\u00f6ss\u00e4"
			},
			{
					"On",
					"K\u00e4yt\u00f6ss\u00e4"
			},
			{
					"LinkedDestination",
					"Linkitetty"
			},
			{
					"marksMarginsConstraints",
					"Ei riitt\u00e4v\u00e4sti tilaa merkeille, suurenna marginaalin kokoa"
			},
			{
					"JobSlug_and_Margins_Constraints",
					"Ei riitt\u00e4v\u00e4sti tilaa ty\u00f6n otsikolle, suurenna marginaalien kokoa v\u00e4hint\u00e4\u00e4n 8 mm:iin"
			},
			{
					"Select",
					"<Valitse>"
			},
			{
					"Admin_page_options",
					"J\u00e4rjestelm\u00e4nvalvojan sivun asetukset"
			},
			{
					"Print_Admin_page",
					"Tulosta j\u00e4rjestelm\u00e4nvalvojan sivu"
			},
			{
					"Same_as_job",
					"Sama kuin ty\u00f6"
			},
			{
					"Paper_set_",
					"Paperiryhm\u00e4:"
			},
			{
					"Tray_",
					"Lokero:"
			},
			{
					"Admin_page",
					"J\u00e4rjestelm\u00e4nvalvojan sivu"
			},
			{
					"Back_cover_options",
					"Takakannen asetukset"
			},
			{
					"Print_back_cover",
					"Tulosta takakansi"
			},
			{
					"Cover_printing_",
					"Kannen tulostus:"
			},
			{
					"Cover_printing",
					"Kannen tulostus"
			},
			{
					"NoneP",
					"Ei k\u00e4yt\u00f6ss\u00e4"
			},
			{
					"Print_on_back_side",
					"Tulosta taustalle"
			},
			{
					"Print_on_both_sides",
					"Tulosta molemmille puolille"
			},
			{
					"Back_cover",
					"Takakansi"
			},
			{
					"Coating_options",
					"P\u00e4\u00e4llysteasetukset"
			},
			{
					"Coated",
					"P\u00e4\u00e4llystetty"
			},
			{
					"Uncoated",
					"P\u00e4\u00e4llyst\u00e4m\u00e4t\u00f6n"
			},
			{
					"Coating",
					"P\u00e4\u00e4llyste"
			},
			{
					"_After_page_",
					"T\u00e4m\u00e4n sivun j\u00e4lkeen:"
			},
			{
					"_After_sheet_",
					"T\u00e4m\u00e4n arkin j\u00e4lkeen:"
			},
			{
					"_after_page",
					" t\u00e4m\u00e4n sivun j\u00e4lkeen: "
			},
			{
					"_after_sheet",
					" t\u00e4m\u00e4n arkin j\u00e4lkeen: "
			},
			{
					"_Are_you_sure_you",
					"Haluatko varmasti poistaa valitun poikkeuksen?"
			},
			{
					"ExceptionsValues",
					"ExceptionsValues"
			},
			{
					"InsertsValues",
					"InsertsValues"
			},
			{
					"Range",
					"Alue "
			},
			{
					"After_page_",
					"T\u00e4m\u00e4n sivun j\u00e4lkeen:"
			},
			{
					"After_sheet_",
					"T\u00e4m\u00e4n arkin j\u00e4lkeen:"
			},
			{
					"after_page",
					" t\u00e4m\u00e4n sivun j\u00e4lkeen: "
			},
			{
					"after_sheet",
					" t\u00e4m\u00e4n arkin j\u00e4lkeen: "
			},
			{
					"Are_you_sure_you_want",
					"Haluatko varmasti poistaa valitun poikkeuksen?"
			},
			{
					"Apply",
					"K\u00e4yt\u00e4"
			},
			{
					"Exception",
					"Poikkeus"
			},
			{
					"Exceptions",
					"Poikkeukset"
			},
			{
					"Paper_set",
					"Paperiryhm\u00e4"
			},
			{
					"Tray",
					"Lokero"
			},
			{
					"Insert",
					"Lis\u00e4arkki"
			},
			{
					"Inserts",
					"Lis\u00e4arkit"
			},
			{
					"Exception_Properties",
					"Poikkeuksen ominaisuudet"
			},
			{
					"From_",
					"L\u00e4hde:"
			},
			{
					"To_",
					"Kohde:"
			},
			{
					"Insert_Properties",
					"Lis\u00e4arkin ominaisuudet"
			},
			{
					"Quantity_",
					"M\u00e4\u00e4r\u00e4:"
			},
			{
					"finisher.Fold_Type",
					"Taitoksen tyyppi:"
			},
			{
					"finisher.Finisher_",
					"Viimeistelij\u00e4:"
			},
			{
					"finisher.Output_Tray_",
					"Tulostuslokero:"
			},
			{
					"finisher.SCT",
					"SCT"
			},
			{
					"finisher.OCT",
					"OCT"
			},
			{
					"finisher.Advanced",
					"Kehittynyt"
			},
			{
					"finisher.Professional",
					"Ammattimainen"
			},
			{
					"finisher.LightProduction",
					"Kevyt tuotanto"
			},
			{
					"finisher.Top_Tray",
					"Yl\u00e4lokero"
			},
			{
					"finisher.Stacker_Tray",
					"Pinontalokero"
			},
			{
					"finisher.Booklet_Maker_Tray",
					"Vihkolinjan lokero"
			},
			{
					"finisher.Tri_Fold",
					"Kolmitaiton tulostuslokero"
			},
			{
					"finisher.Stapler",
					"Nitoja"
			},
			{
					"finisher.Position_",
					"Sijainti:"
			},
			{
					"finisher.Puncher",
					"Rei'itin"
			},
			{
					"finisher.Type_",
					"Tyyppi:"
			},
			{
					"finisher.TriFoldC",
					"C-taitto"
			},
			{
					"finisher.TriFoldZ",
					"Z-taitto"
			},
			{
					"finisher.GenStaplePositionFront",
					"Edess\u00e4"
			},
			{
					"finisher.GenStaplePositionCenter",
					"Keskell\u00e4"
			},
			{
					"finisher.GenStaplePositionRear",
					"Takana"
			},
			{
					"finisher.GenStaplePositionDual",
					"Kaksi"
			},
			{
					"finisher.GenPunchPosition2",
					"Kaksi reik\u00e4\u00e4"
			},
			{
					"finisher.GenPunchPosition3",
					"Kolme reik\u00e4\u00e4"
			},
			{
					"finisher.GenPunchPosition4",
					"Nelj\u00e4 reik\u00e4\u00e4"
			},
			{
					"finisher.StaplePosition",
					"Niittien sijainti"
			},
			{
					"finisher.Output_Tray",
					"Tulostuslokero"
			},
			{
					"finisher.Offset",
					"Siirtym\u00e4"
			},
			{
					"finisher.Staple",
					"Nidonta"
			},
			{
					"finisher.Punch",
					"Rei'itys"
			},
			{
					"finisher.zFold",
					"Z-taitto, puoli arkkia"
			},
			{
					"Finisher_options",
					"Viimeistelij\u00e4n asetukset"
			},
			{
					"Module_",
					"Moduuli:"
			},
			{
					"OCT",
					"OCT"
			},
			{
					"HCS_EHCS",
					"HCS/EHCS"
			},
			{
					"EHCS",
					"EHCS"
			},
			{
					"HCS",
					"HCS"
			},
			{
					"HCSS",
					"HCSS"
			},
			{
					"CSS",
					"CSS"
			},
			{
					"DFA",
					"DFA"
			},
			{
					"Top_tray_1",
					"Yl\u00e4lokero 1"
			},
			{
					"Top_tray_2",
					"Yl\u00e4lokero 2"
			},
			{
					"Stack_tray_1",
					"Pinontalokero 1"
			},
			{
					"Stack_tray_2",
					"Pinontalokero 2"
			},
			{
					"Auto_Stack_tray_1",
					"Automaattinen pinontalokero 1"
			},
			{
					"Top_Tray",
					"Yl\u00e4lokero"
			},
			{
					"Stack_Tray",
					"Pinontalokero"
			},
			{
					"Bypass_Tray",
					"Ohituslokero"
			},
			{
					"Offset",
					"Siirtym\u00e4"
			},
			{
					"Staple",
					"Nidonta"
			},
			{
					"Profile_",
					"Profiili:"
			},
			{
					"Profile",
					"Profiili"
			},
			{
					"Function_1",
					"Toiminto 1"
			},
			{
					"Function_2",
					"Toiminto 2"
			},
			{
					"Finisher2",
					"Viimeistelij\u00e4"
			},
			{
					"Front_cover_options",
					"Etukannen asetukset"
			},
			{
					"Print_front_cover",
					"Tulosta etukansi"
			},
			{
					"Print_on_front_side",
					"Tulosta etupuolelle"
			},
			{
					"Front_cover",
					"Etukansi"
			},
			{
					"Sizes_options",
					"Koon asetukset"
			},
			{
					"For_sheet_size_use",
					"K\u00e4yt\u00e4 arkin koolla t\u00e4t\u00e4 paperiryhm\u00e4\u00e4:"
			},
			{
					"Trim_Size_",
					"T\u00e4sm\u00e4yskoko:"
			},
			{
					"Trim_Size",
					"T\u00e4sm\u00e4yskoko"
			},
			{
					"H",
					" K:"
			},
			{
					"W",
					" L:"
			},
			{
					"Orientation_",
					"Suunta:"
			},
			{
					"Orientation",
					"Suunta"
			},
			{
					"Portrait",
					"Pysty"
			},
			{
					"Landscape",
					"Vaaka"
			},
			{
					"Imposition_inactive",
					"Asemointi ei k\u00e4yt\u00f6ss\u00e4 - valitse aktivointitapa"
			},
			{
					"gcr_custom_destination",
					"GCR:ll\u00e4 ei ole mit\u00e4\u00e4n vaikutusta mukautettua kohdeprofiilia k\u00e4ytett\u00e4ess\u00e4"
			},
			{
					"Sizes",
					"Koot"
			},
			{
					"Paper_set_name",
					"Paperiryhm\u00e4n nimivaihtoehdot"
			},
			{
					"Name_",
					"Nimi:"
			},
			{
					"Undefined",
					"M\u00e4\u00e4ritt\u00e4m\u00e4t\u00f6n"
			},
			{
					"Use_paper_set_in_the",
					"K\u00e4yt\u00e4 asemointiarkin koon parametreissa m\u00e4\u00e4ritetty\u00e4 paperiryhm\u00e4\u00e4"
			},
			{
					"Paper_set_name1",
					"Paperiryhm\u00e4n nimi"
			},
			{
					"Paper_size_options",
					"Paperikoon asetukset"
			},
			{
					"Size_",
					"Koko:"
			},
			{
					"Height_",
					"Korkeus:"
			},
			{
					"Width_",
					" Leveys:"
			},
			{
					"Feed_Direction_",
					"Sy\u00f6tt\u00f6suunta:"
			},
			{
					"LEF_long_edge_first",
					"PIT - Pitk\u00e4 reuna ensin"
			},
			{
					"SEF_short_edge_first",
					"LYH - Lyhyt reuna ensin"
			},
			{
					"Image_will_be_cropped",
					"Kuva rajataan"
			},
			{
					"Paper_size",
					"Paperikoko"
			},
			{
					"Type_options",
					"Tyypin asetukset"
			},
			{
					"Paper",
					"Paperi"
			},
			{
					"Transparency",
					"Kalvo"
			},
			{
					"Add_interleave",
					"Lis\u00e4\u00e4 v\u00e4lilehti"
			},
			{
					"Type",
					"Tyyppi"
			},
			{
					"Slip_sheet_options",
					"V\u00e4liarkin asetukset"
			},
			{
					"Print_slip_sheet",
					"Tulosta v\u00e4liarkki"
			},
			{
					"Frequency_",
					"Taajuus:"
			},
			{
					"Frequency",
					"Taajuus"
			},
			{
					"Min_1",
					"V\u00e4hint\u00e4\u00e4n = 1"
			},
			{
					"Slip_sheet",
					"V\u00e4liarkki"
			},
			{
					"Tray1",
					"Lokero 1"
			},
			{
					"Tray2",
					"Lokero 2"
			},
			{
					"Tray3",
					"Lokero 3"
			},
			{
					"Tray4",
					"Lokero 4"
			},
			{
					"HCF",
					"HCF"
			},
			{
					"Exception_Type",
					"Poikkeuksen tyyppi"
			},
			{
					"Tray_Position",
					"Lokeron sijainti"
			},
			{
					"Exception_Type_",
					"Poikkeuksen tyyppi:"
			},
			{
					"Tray_Position_",
					"Lokeron sijainti:"
			},
			{
					"Paper_Set",
					"Paperiryhm\u00e4"
			},
			{
					"Tray_options",
					"Lokeron asetukset"
			},
			{
					"Weight_options",
					" Painoasetukset"
			},
			{
					"Weight_",
					" Paino:"
			},
			{
					"Weight",
					"Paino"
			},
			{
					"64_74_gsm",
					"64-74 g/m2"
			},
			{
					"75_105_gsm",
					"75-105 g/m2"
			},
			{
					"106_135_gsm",
					"106-135 g/m2"
			},
			{
					"136_150_gsm",
					"136-150 g/m2"
			},
			{
					"151_220_gsm",
					"151-220 g/m2"
			},
			{
					"221_300_gsm",
					"221-300 g/m2"
			},
			{
					"APR_options",
					"APR-asetukset"
			},
			{
					"High",
					"Korkea"
			},
			{
					"Low",
					"Matala"
			},
			{
					"Print_with_high_res",
					"Tulosta suurella tarkkuudella"
			},
			{
					"Print_with_low_res",
					"Tulosta pienell\u00e4 tarkkuudella"
			},
			{
					"Use_APR_mask_from_",
					"K\u00e4yt\u00e4 APS-maskia l\u00e4hteest\u00e4:"
			},
			{
					"Use_APR_mask_from",
					"K\u00e4yt\u00e4 APR-maskia l\u00e4hteest\u00e4:"
			},
			{
					"PS_image",
					"PS-kuva"
			},
			{
					"High_res",
					"Suuri tarkkuus"
			},
			{
					"Both",
					"Molemmat"
			},
			{
					"APR_path_",
					"APR-polku:"
			},
			{
					"APR_path",
					"APR-polku"
			},
			{
					"Add_",
					"Lis\u00e4\u00e4..."
			},
			{
					"DisplayHighRes",
					"DisplayHighRes"
			},
			{
					"DisplayLowRes",
					"DisplayLowRes"
			},
			{
					"APRMaskLow",
					"APRMaskLow"
			},
			{
					"APRMaskHigh",
					"APRMaskHigh"
			},
			{
					"APRMaskBoth",
					"APRMaskBoth"
			},
			{
					"APR",
					"APR"
			},
			{
					"Black_overprint",
					"Mustan p\u00e4\u00e4lletulostuksen asetukset"
			},
			{
					"Black_overprint1",
					"Musta p\u00e4\u00e4lletulostus"
			},
			{
					"Yes",
					"Kyll\u00e4"
			},
			{
					"No",
					"Ei"
			},
			{
					"CMYK_workflow_options",
					"CMYK-ty\u00f6nkulun asetukset"
			},
			{
					"Original_",
					"Alkuper\u00e4inen:"
			},
			{
					"Emulation_",
					"Emulaatio:"
			},
			{
					"CMYK_Profile_",
					"CMYK-profiili:"
			},
			{
					"ApplyCMYKEmulation",
					"K\u00e4yt\u00e4 CMYK-emulaatiota"
			},
			{
					"MaximumBlack",
					"T\u00e4ysin musta ulkoasu"
			},
			{
					"Emulate_source_paper",
					"Emuloi l\u00e4hdepaperin s\u00e4vytyst\u00e4"
			},
			{
					"Emulate_RGB_elements",
					"Emuloi RGB-elementtej\u00e4"
			},
			{
					"Preserve_pure_colors",
					"S\u00e4ilyt\u00e4 aidot v\u00e4rit"
			},
			{
					"Rendering_intent_",
					"Muunnetaan sis\u00e4lt\u00f6\u00e4:"
			},
			{
					"Rendering_intent",
					"Muunnetaan sis\u00e4lt\u00f6\u00e4"
			},
			{
					"RenderingSaturation",
					"V\u00e4rikyll\u00e4isyys"
			},
			{
					"RenderingPerceptual",
					"Havaittava"
			},
			{
					"RenderingRelativeCol",
					"Suhteellinen v\u00e4rij\u00e4rjestelm\u00e4"
			},
			{
					"RenderingAbsoluteCol",
					"Absoluuttinen v\u00e4rij\u00e4rjestelm\u00e4"
			},
			{
					"DeviceLink",
					"DeviceLink"
			},
			{
					"CSA",
					"CSA"
			},
			{
					"CMYK_workflow",
					"CMYK-ty\u00f6nkulku"
			},
			{
					"Relative_Colorimetric",
					"Suhteellinen v\u00e4rij\u00e4rjestelm\u00e4"
			},
			{
					"Absolute_Colorimetric",
					"Absoluuttinen v\u00e4rij\u00e4rjestelm\u00e4"
			},
			{
					"Rendering_Perceptual",
					"Havaittava"
			},
			{
					"Saturation",
					"V\u00e4rikyll\u00e4isyys"
			},
			{
					"Calibration_options",
					"Kalibrointiasetukset"
			},
			{
					"Calibration_",
					"Kalibrointi:"
			},
			{
					"_LinkedLutName_",
					"(LinkedLutName)"
			},
			{
					"Calibration",
					"Kalibrointi"
			},
			{
					"Collation_options",
					"Lajitteluasetukset"
			},
			{
					"Collation2",
					"Lajittelu"
			},
			{
					"Color_adjustments",
					"V\u00e4rins\u00e4\u00e4t\u00f6asetukset"
			},
			{
					"None",
					"Ei k\u00e4yt\u00f6ss\u00e4"
			},
			{
					"Less",
					"V\u00e4henn\u00e4"
			},
			{
					"Normal",
					"Normaali"
			},
			{
					"More",
					"Lis\u00e4\u00e4"
			},
			{
					"Color_adjustments1",
					"V\u00e4riasetukset"
			},
			{
					"Gradation_",
					"Liukuv\u00e4ri:"
			},
			{
					"Brightness_",
					"Kirkkaus:"
			},
			{
					"Gradation",
					"Liukuv\u00e4ri"
			},
			{
					"Brightness",
					"Kirkkaus"
			},
			{
					"BRLight_",
					"Vaalea"
			},
			{
					"BRNorm_",
					"Normaali"
			},
			{
					"BRDark_",
					"Tumma"
			},
			{
					"Contrast_",
					"Kontrasti:"
			},
			{
					"Contrast",
					"Kontrasti"
			},
			{
					"Color_mode_options",
					"V\u00e4ritilan asetukset"
			},
			{
					"Color_mode",
					"V\u00e4ritila"
			},
			{
					"Color",
					"V\u00e4ri"
			},
			{
					"Grayscale",
					"Harmaas\u00e4vy"
			},
			{
					"Compression_options",
					"Pakkausasetukset"
			},
			{
					"High_compression_may",
					"Tiivis pakkaaminen voi vaikuttaa tulostuslaatuun"
			},
			{
					"Compression",
					"Pakkaustapa"
			},
			{
					"Number_of_copies",
					"Kopiom\u00e4\u00e4r\u00e4n asetukset"
			},
			{
					"Number_of_copies1",
					"Kopiom\u00e4\u00e4r\u00e4"
			},
			{
					"Min_1_Max_",
					"V\u00e4hint\u00e4\u00e4n = 1, Enint\u00e4\u00e4n = "
			},
			{
					"Number_of_copies_",
					"Kopiom\u00e4\u00e4r\u00e4:"
			},
			{
					"Automatic_deletion",
					"Automaattisen poistamisen asetukset"
			},
			{
					"Delete_after_complete",
					"Poista tulostuksen j\u00e4lkeen"
			},
			{
					"Delete_on_job_failure",
					"Poista, jos ty\u00f6 ep\u00e4onnistuu"
			},
			{
					"Job_deletion",
					"Ty\u00f6n poistaminen"
			},
			{
					"Delete",
					"Poista"
			},
			{
					"Save",
					"Tallenna"
			},
			{
					"Delete_Com_",
					"Poista pakattu"
			},
			{
					"Delete_Fail_",
					"Poista ep\u00e4onnistunut"
			},
			{
					"Delivery_options",
					"Poistoasetukset"
			},
			{
					"Delivery",
					"Poisto"
			},
			{
					"Dialog",
					"Ikkuna"
			},
			{
					"Face_Up",
					"Tulostuspuoli yl\u00f6sp\u00e4in"
			},
			{
					"Face_Down",
					"Tulostuspuoli alasp\u00e4in"
			},
			{
					"Destination_options",
					"Kohdeprofiilin asetukset"
			},
			{
					"Profile_",
					"Profiili:"
			},
			{
					"Destination",
					"Kohdeprofiili"
			},
			{
					"Gallop_options",
					"Rasteroinnin aikana tulostamisen asetukset"
			},
			{
					"Print_after_",
					"Tulosta t\u00e4m\u00e4n j\u00e4lkeen:"
			},
			{
					"Min_1",
					"V\u00e4hint\u00e4\u00e4n = 1"
			},
			{
					"pages",
					"sivut"
			},
			{
					"Gallop",
					"Tulosta rasteroinnin aikana"
			},
			{
					"Image_noise_options",
					"Kuvan kohinan asetukset"
			},
			{
					"Image_noise",
					"Kuvan kohina"
			},
			{
					"Apply_image_noise",
					"K\u00e4yt\u00e4 kuvan kohinaa"
			},
			{
					"Image_position",
					"Kuvan sijainnin asetukset"
			},
			{
					"Image_position1",
					"Kuvan sijainti"
			},
			{
					"mm",
					"mm"
			},
			{
					"in",
					"tuumaa"
			},
			{
					"Same_on_both_sides",
					"Sama molemmille puolille"
			},
			{
					"Rear_",
					"Takana:"
			},
			{
					"Lead_",
					"Edess\u00e4:"
			},
			{
					"Center_Image",
					"Keskell\u00e4"
			},
			{
					"Image_quality_options",
					"Kuvanlaadun asetukset"
			},
			{
					"Image_quality",
					"Kuvanlaatu"
			},
			{
					"Image_quality_",
					"Kuvanlaatu"
			},
			{
					"Image_Quality_",
					"Kuvanlaatu:"
			},
			{
					"Image_Quality",
					"Kuvanlaatu"
			},
			{
					"Glossy_mode",
					"Kiilt\u00e4v\u00e4"
			},
			{
					"Side_2_printing",
					"K\u00e4\u00e4nt\u00f6puolen tulostus"
			},
			{
					"Image_scale_options",
					"Kuvan skaalausasetukset"
			},
			{
					"100_",
					"100%"
			},
			{
					"Fit_to_paper",
					"Sovita paperille"
			},
			{
					"Custom_",
					"Mukautettu:"
			},
			{
					"Image_scale",
					"Kuvan skaalaus"
			},
			{
					"Fit_To_Paper",
					"Sovita paperille"
			},
			{
					"Custom",
					"Mukautettu"
			},
			{
					"Creep_options",
					"Levitysasetukset"
			},
			{
					"Creep_in_",
					"Levitys sis\u00e4\u00e4n:"
			},
			{
					"Auto",
					"Automaattinen"
			},
			{
					"Creep_out_",
					"Levitys ulos:"
			},
			{
					"Imposition_inactive",
					"Asemointi ei k\u00e4yt\u00f6ss\u00e4 - valitse aktivointitapa"
			},
			{
					"Creep",
					"Levitys"
			},
			{
					"Layout_options",
					"Asettelun asetukset"
			},
			{
					"Custom_Layout_",
					"Mukautettu asettelu:"
			},
			{
					"X",
					"X"
			},
			{
					"Rows",
					"Rivit"
			},
			{
					"Columns",
					"Sarakkeet"
			},
			{
					"Best_Fit",
					"Parhaiten sopiva"
			},
			{
					"Print_Method_",
					"Tulostustapa:"
			},
			{
					"Use_Template_",
					"K\u00e4yt\u00e4 mallia:"
			},
			{
					"Rotate_90_deg_CW",
					"Kierr\u00e4 90 astetta my\u00f6t\u00e4p\u00e4iv\u00e4\u00e4n"
			},
			{
					"Rotate_90_deg",
					"Kierr\u00e4 90 astetta"
			},
			{
					"Binding_",
					"Sidonta:"
			},
			{
					"Right",
					"Oikea"
			},
			{
					"Left",
					"Vasen"
			},
			{
					"Top",
					"Yl\u00e4osa"
			},
			{
					"Bottom",
					"Alaosa"
			},
			{
					"Layout",
					"Asettelu"
			},
			{
					"Margins_options",
					"Marginaaliasetukset"
			},
			{
					"Margins",
					"Marginaalit"
			},
			{
					"Margins_size_",
					"Marginaalin koko:"
			},
			{
					"Gutter_size_",
					"Palstav\u00e4lin koko:"
			},
			{
					"Spine_trim_size_",
					"Sel\u00e4n t\u00e4sm\u00e4ys:"
			},
			{
					"Margins_size",
					"Marginaalin koko"
			},
			{
					"Gutter_size",
					"Palstav\u00e4lin koko"
			},
			{
					"Spine_trim_size",
					"Sel\u00e4n t\u00e4sm\u00e4ys"
			},
			{
					"Marks_bleed_options",
					"Merkkien ja ylityksen asetukset"
			},
			{
					"Marks_bleed",
					"Merkit ja ylitys"
			},
			{
					"Crop_Fold",
					"Rajaus ja taitto"
			},
			{
					"Crop",
					"Rajaus"
			},
			{
					"Fold",
					"Taitto"
			},
			{
					"Marks_",
					"Merkit:"
			},
			{
					"Marks",
					"Merkit"
			},
			{
					"Crop_marks",
					"Rajausmerkit"
			},
			{
					"Both_sides_of_sheet",
					"Arkin molemmat puolet"
			},
			{
					"Fold_marks",
					"Taitosmerkit"
			},
			{
					"Bleed_",
					"Ylitys:"
			},
			{
					"Bleed",
					"Ylitys"
			},
			{
					"Maximum_bleed",
					"Ylitys enint\u00e4\u00e4n"
			},
			{
					"Custom_Bleed_Size_",
					"Mukautettu ylityksen koko:"
			},
			{
					"Imposition_method",
					"Asemointitavan asetukset"
			},
			{
					"OriginalTrimSize",
					"Alkuper\u00e4inen t\u00e4sm\u00e4yskoko:"
			},
			{
					"Step_Continue",
					"Vaihe ja jatko"
			},
			{
					"Step_Repeat",
					"Vaihe ja toisto"
			},
			{
					"Cut_Stack",
					"Leikkaus ja pinoaminen"
			},
			{
					"Saddle_Stitch",
					"Satulasidonta"
			},
			{
					"Perfect_Bound",
					"Liimasidonta"
			},
			{
					"Imposition_method1",
					"Asemointitapa"
			},
			{
					"Scale_options",
					"Skaalausasetukset"
			},
			{
					"Scale",
					"Skaalaus"
			},
			{
					"Scale_by_",
					"Skaalauskerroin:"
			},
			{
					"Fit_layout_to_sheet",
					"Sovita asettelu arkin kokoon"
			},
			{
					"_Max_",
					"%, Enint\u00e4\u00e4n = "
			},
			{
					"Min_",
					"V\u00e4hint\u00e4\u00e4n = "
			},
			{
					"Template_options",
					"Mallin asetukset"
			},
			{
					"Category_",
					"Luokka:"
			},
			{
					"NorthSouth",
					"Pohjoinen-etel\u00e4"
			},
			{
					"Predefined",
					"Ennalta m\u00e4\u00e4ritetty"
			},
			{
					"System",
					"J\u00e4rjestelm\u00e4"
			},
			{
					"User_defined",
					"K\u00e4ytt\u00e4j\u00e4n m\u00e4\u00e4ritt\u00e4m\u00e4"
			},
			{
					"Template_",
					"Malli:"
			},
			{
					"Layout_",
					"Asettelu:"
			},
			{
					"Fit_to_sheet_size",
					"Sovita arkin kokoon"
			},
			{
					"Simplex",
					"Yksipuolinen"
			},
			{
					"Simplex_Rotated",
					"Yksipuolinen kierretty"
			},
			{
					"Duplex",
					"Kaksipuolinen"
			},
			{
					"Duplex_Rotated",
					"Kaksipuolinen kierretty"
			},
			{
					"Duplex_HTH",
					"Kaksipuolinen HTH"
			},
			{
					"Duplex_HTH_Rotated",
					"Kaksipuolinen HTH, kierretty"
			},
			{
					"Duplex_HTT",
					"Kaksipuolinen HTT"
			},
			{
					"Duplex_HTT_Rotated",
					"Kaksipuolinen HTT, kierretty"
			},
			{
					"Template",
					"Malli"
			},
			{
					"Job_flow_options",
					"Ty\u00f6nkulun asetukset"
			},
			{
					"Process_Print",
					"K\u00e4sittely ja tulostus"
			},
			{
					"Process_Store",
					"K\u00e4sittely ja tallennus"
			},
			{
					"Spool_Store",
					"Taustatulostus ja tallennus"
			},
			{
					"Job_flow",
					"Ty\u00f6n etenemistapa"
			},
			{
					"Job_info_options",
					"Ty\u00f6n tietojen asetukset"
			},
			{
					"Job_title_",
					"Ty\u00f6n nimi:"
			},
			{
					"Sender_",
					"L\u00e4hett\u00e4j\u00e4:"
			},
			{
					"Account_",
					"Tili:"
			},
			{
					"Recipient_",
					"Vastaanottaja:"
			},
			{
					"Job_comments_",
					"Ty\u00f6n kommentit:"
			},
			{
					"Job_info",
					"Ty\u00f6n tiedot"
			},
			{
					"Job_slug_options",
					"Ty\u00f6n otsikon asetukset"
			},
			{
					"Job_Slug",
					"Ty\u00f6n otsikko"
			},
			{
					"Job_Slug_Color_Bar",
					"V\u00e4ripalkki"
			},
			{
					"Job_Slug_Name",
					"Ty\u00f6n nimi"
			},
			{
					"Job_Slug_Comment",
					"Kommentti"
			},
			{
					"Job_Slug_Comment_",
					"Kommentti:"
			},
			{
					"Job_Name",
					"Ty\u00f6n nimi"
			},
			{
					"Sheet_number_and_side",
					"Arkin numero ja puoli (etu/taka)"
			},
			{
					"Date_and_Time",
					"P\u00e4iv\u00e4ys ja aika"
			},
			{
					"Comments_",
					"Kommentit:"
			},
			{
					"Preflight_options",
					"Esitarkistusasetukset"
			},
			{
					"Skip_preflight_check",
					"Ohita esitarkistus"
			},
			{
					"Run_preflight_check",
					"Suorita esitarkistus"
			},
			{
					"Hi_Res_files",
					"Tarkat tiedostot"
			},
			{
					"Fonts",
					"Fontit"
			},
			{
					"Spot_colors",
					"Spottiv\u00e4rit"
			},
			{
					"Preflight",
					"Esitarkistus"
			},
			{
					"Run",
					"Suorita"
			},
			{
					"Skip",
					"Ohita"
			},
			{
					"Print_method_options",
					"Tulostustavan asetukset"
			},
			{
					"Imposition_is_on_use",
					"Asemointi on k\u00e4yt\u00f6ss\u00e4. M\u00e4\u00e4rit\u00e4 tulostustapa asemointimallin avulla."
			},
			{
					"Print_method",
					"Tulostustapa"
			},
			{
					"Duplex_head_to_toe",
					"Kaksipuolinen yl\u00e4reunasta alareunaan"
			},
			{
					"Duplex_head_to_head",
					"Kaksipuolinen yl\u00e4reunasta yl\u00e4reunaan"
			},
			{
					"Print_order_options",
					"Tulostusj\u00e4rjestyksen asetukset"
			},
			{
					"Print_order",
					"Tulostusj\u00e4rjestys"
			},
			{
					"From_N_to_1",
					"N-1"
			},
			{
					"From_1_to_N",
					"1-N"
			},
			{
					"Print_range_options",
					"Tulostusalueen asetukset"
			},
			{
					"All",
					"Kaikki"
			},
			{
					"Odd_pages",
					"Parittomat sivut"
			},
			{
					"Even_pages",
					"Parilliset sivut"
			},
			{
					"Pages",
					"Sivut"
			},
			{
					"Booklets",
					"Vihkot"
			},
			{
					"Booklets_",
					"Vihkot:"
			},
			{
					"_Total_pages_",
					"(Sivuja yhteens\u00e4:   )"
			},
			{
					"_Total_booklets_",
					"(Vihkoja yhteens\u00e4:   )"
			},
			{
					"Pages_",
					"Sivut:"
			},
			{
					"Odd",
					"Parittomat"
			},
			{
					"Even",
					"Parilliset"
			},
			{
					"ImposedOddBooklets",
					"Asemoidut parittomat vihkot"
			},
			{
					"ImposedEvenBooklets",
					"Asemoidut parilliset vihkot"
			},
			{
					"ImposedBookletRange",
					"Asemoitujen vihkojen alue"
			},
			{
					"ImposedBookletRange_",
					"Asemoitujen vihkojen alue:"
			},
			{
					"Imposed_sheet_range_",
					"Asemoitujen arkkien alue:"
			},
			{
					"Odd_imposed_sheets",
					"Parittomat asemoidut arkit"
			},
			{
					"Even_imposed_sheets",
					"Parilliset asemoidut arkit"
			},
			{
					"Print_range",
					"Tulostusalue"
			},
			{
					"_Total_pages_1",
					"(Sivuja yhteens\u00e4: "
			},
			{
					"_Total_booklets_1",
					"(Vihkoja yhteens\u00e4: "
			},
			{
					"PS_overprint_options",
					"PS-p\u00e4\u00e4lletulostuksen asetukset"
			},
			{
					"PS_overprint",
					"PS-p\u00e4\u00e4lletulostus"
			},
			{
					"RGB_workflow_options",
					"RGB-ty\u00f6nkulun asetukset"
			},
			{
					"RGB_Workflow_",
					"RGB-ty\u00f6nkulku:"
			},
			{
					"Print_grays_using",
					"Tulosta harmaas\u00e4vyt mustan v\u00e4riaineen avulla"
			},
			{
					"RGB_workflow",
					"RGB-ty\u00f6nkulku"
			},
			{
					"Changes_require_re",
					"Muutokset vaativat uudelleenk\u00e4sittely\u00e4"
			},
			{
					"Rotate_180_options",
					"Kierr\u00e4 180 -asetukset"
			},
			{
					"Rotate_180",
					"Kierr\u00e4 180"
			},
			{
					"Rotate_180_",
					"Kierr\u00e4 180:"
			},
			{
					"Rotate_options",
					"Kierr\u00e4tyksen asetukset"
			},
			{
					"Rotate",
					"Kierr\u00e4"
			},
			{
					"Rotate_",
					"Kierr\u00e4:"
			},
			{
					"Mirror",
					"Peili"
			},
			{
					"Mirror_",
					"Peili:"
			},
			{
					"Screening_options",
					"Erotteluasetukset"
			},
			{
					"Screening_",
					"Erottelu:"
			},
			{
					"Screening",
					"Erottelu"
			},
			{
					"Split_to_booklets",
					"Vihkoiksi jakamisen asetukset"
			},
			{
					"Split_to_booklets1",
					"Jaa vihkoiksi"
			},
			{
					"Number_of_pages_per",
					"Vihkon sivum\u00e4\u00e4r\u00e4:"
			},
			{
					"Number_of_pages_per_booklet",
					"Vihkon sivum\u00e4\u00e4r\u00e4"
			},
			{
					"Spot_workflow_options",
					"Spottiv\u00e4rien ty\u00f6nkulun asetukset"
			},
			{
					"Use_Spire_spot_color",
					"K\u00e4yt\u00e4 Spire-spottiv\u00e4ritaulukkoa"
			},
			{
					"Protect_RGB_colors",
					"Suojaa RGB-v\u00e4rit"
			},
			{
					"Protect_Gray_colors",
					"Suojaa harmaat v\u00e4rit"
			},
			{
					"Protect_CMYK_colors",
					"Suojaa CMYK-v\u00e4rit"
			},
			{
					"Spot_Color_Editor_",
					"Spottiv\u00e4rien muokkausohjelma..."
			},
			{
					"Spot_workflow",
					"Spottiv\u00e4rien ty\u00f6nkulku"
			},
			{
					"Use_Dictionary",
					"K\u00e4yt\u00e4 taulukkoa"
			},
			{
					"Ignore_Dictionary",
					"Ohita taulukko"
			},
			{
					"Substitute_fonts",
					"Fonttien korvausasetukset"
			},
			{
					"Substitute_fonts1",
					"Fonttien korvaus"
			},
			{
					"Text_Line_quality",
					"Tekstin/viivan laatuasetukset"
			},
			{
					"Text_Line_quality1",
					"Tekstin/viivan laatu"
			},
			{
					"Toner_saving_options",
					"Musteen tallennusasetukset"
			},
			{
					"Medium",
					"Tavallinen"
			},
			{
					"Toner_saving",
					"Musteen s\u00e4\u00e4st\u00f6 (GCR)"
			},
			{
					"Job_name_",
					"Ty\u00f6n nimi:"
			},
			{
					"Submition_time_",
					"L\u00e4hetetty:"
			},
			{
					"Virtual_printer_name_",
					"Virtuaalitulostimen nimi:"
			},
			{
					"Job_name",
					"Ty\u00f6n nimi"
			},
			{
					"Submition_time",
					"L\u00e4hetetty"
			},
			{
					"Virtual_printer_name",
					"Virtuaalitulostimen nimi"
			},
			{
					"Trapping_options",
					"Lihotusasetukset"
			},
			{
					"Trapping",
					"Lihotus"
			},
			{
					"Frame_thickness_",
					"Ruudun paksuus:"
			},
			{
					"Frame_thickness",
					"Ruudun paksuus"
			},
			{
					"Protect_small_text",
					"Suojaa pienikokoinen teksti"
			},
			{
					"Delete_confirmation",
					"Poista vahvistus"
			},
			{
					"Print_quality_options",
					"Tulostuslaadun asetukset"
			},
			{
					"Print_quality",
					"Tulostuslaatu"
			},
			{
					"Standard_quality",
					"Normaali"
			},
			{
					"Enhanced_quality",
					"Parannettu"
			},
			{
					"Photo_quality",
					"Valokuva"
			},
			{
					"Advanced_Exceptions_Parameters",
					"Poikkeusten lis\u00e4parametrit"
			},
			{
					"Cancel",
					"Peruuta"
			},
			{
					"Advanced",
					"Lis\u00e4asetukset..."
			},
			{
					"Tray_alignment",
					"Lokeron kohdistaminen"
			},
			{
					"Tray_alignment_options",
					"Lokeron kohdistusasetukset"
			},
			{
					"Use_tray_alignment_settings",
					"K\u00e4yt\u00e4 lokeron kohdistusasetuksia"
			},
			{
					"calibration_not_updated",
					"Valittua kalibrointitaulukkoa ei ole p\u00e4ivitetty."
			},
			{
					"fit_to_sheet_label",
					"Sovittaminen arkin kokoon on valittu."
			},
			{
					"Add",
					"Lis\u00e4\u00e4"
			},
			{
					"Remove",
					"Poista"
			},
			{
					"calibration_screening_constraintLabel",
					"Valittu erottelu ei vastaa valittua kalibrointia"
			},
			{
					"CalibrationLinked",
					"Linkitetty"
			},
			{
					"Use_Printer_Settings_PS",
					"K\u00e4yt\u00e4 tulostimen asetuksia"
			},
			{
					"Color_mode_",
					"V\u00e4ritila:"
			},
			{
					"CMYK_workflow_",
					"CMYK-ty\u00f6nkulku:"
			},
			{
					"RGB_workflow_",
					"RGB-ty\u00f6nkulku:"
			},
			{
					"Enhanced_text_graphics",
					"Parannettu teksti ja grafiikka"
			},
			{
					"Enhanced_image_quality",
					"Parannettu kuvanlaatu"
			},
			{
					"Mixed_paper_size",
					"Eri paperikokoja"
			},
			{
					"Mixed_paper_size_doc",
					"Eri paperikoon asiakirjoja"
			},
			{
					"set_per_sheet",
					"Ryhmi\u00e4 sivua kohti:"
			},
			{
					"SelectStock",
					"Valitse materiaali..."
			},
			{
					"AutoSelect",
					"Automaattinen valinta"
			},
			{
					"Matching_paper_stocks",
					"Vastaavat paperimateriaalit:"
			},
			{
					"SheetOrientation",
					"Arkin suunta"
			},
			{
					"ImpositionSheetStock",
					"K\u00e4yt\u00e4 arkkikoolla t\u00e4t\u00e4 paperimateriaalia:"
			},
			{
					"Use_paper_stock_for_imposition",
					"K\u00e4yt\u00e4 asemointiarkin koon parametreissa m\u00e4\u00e4ritetty\u00e4 paperimateriaalin nime\u00e4"
			},
			{
					"MediaPosition",
					"Materiaalin sijainti"
			},
			{
					"MediaPosition_",
					"Materiaalin sijainti:"
			},
			{
					"Emulate_paper_tint",
					"Emuloi paperin s\u00e4vytyst\u00e4"
			},
			{
					"Preserve_100_black",
					"100 % mustaa teksti\u00e4/grafiikkaa"
			},
			{
					"SampleTray_ListDisplay",
					"N\u00e4yte"
			},
			{
					"StackerPalette_ListDisplay",
					"Pinontayksikk\u00f6"
			},
			{
					"SampleTray",
					"N\u00e4ytelokero"
			},
			{
					"BypassTray",
					"Ohituslokero"
			},
			{
					"StackerPalette",
					"Pinontapaletti"
			},
			{
					"Finisher_Offset",
					"Siirtym\u00e4:"
			},
			{
					"PerSet",
					"ryhm\u00e4\u00e4 kohti"
			},
			{
					"PerPage",
					"sivua kohti"
			},
			{
					"PerSetR",
					"Ryhm\u00e4\u00e4 kohti"
			},
			{
					"PerPageR",
					"Sivua kohti"
			},
			{
					"SampleJob",
					"N\u00e4ytety\u00f6:"
			},
			{
					"SampleJobR",
					"N\u00e4ytety\u00f6"
			},
			{
					"IGenFrequency",
					"Taajuus"
			},
			{
					"DFAFunction",
					"Function:"
			},
			{
					"DFAFunctionR",
					"Toiminto"
			},
			{
					"PaperColor",
					"V\u00e4ri"
			},
			{
					"Color_",
					"V\u00e4ri:"
			},
			{
					"Paper_stock_name",
					"Paperimateriaalin nimiasetukset"
			},
			{
					"Coat_options",
					"P\u00e4\u00e4llysteasetukset"
			},
			{
					"Color_options",
					"V\u00e4riasetukset"
			},
			{
					"Modulus",
					"Moduuli"
			},
			{
					"Modulus_",
					"Moduuli:"
			},
			{
					"Color_",
					"V\u00e4ri:"
			},
			{
					"Stock_name",
					"Materiaalin nimi"
			},
			{
					"Stock_name_",
					"Materiaalin nimi:"
			},
			{
					"Name",
					"Nimi"
			},
			{
					"Drilled",
					"L\u00e4vistetty"
			},
			{
					"Drilled_",
					"L\u00e4vistetty:"
			},
			{
					"LongEdge_",
					"Pitk\u00e4 reuna:"
			},
			{
					"ShortEdge_",
					"Lyhyt reuna:"
			},
			{
					"LongEdge",
					"Pitk\u00e4 reuna:"
			},
			{
					"ShortEdge",
					"Lyhyt reuna:"
			},
			{
					"Coat_",
					"P\u00e4\u00e4llyste:"
			},
			{
					"Coat",
					"P\u00e4\u00e4llyste"
			},
			{
					"Finish",
					"Valmis"
			},
			{
					"Save_",
					"Tallenna ryhm\u00e4..."
			},
			{
					"Load_",
					"Lataa ryhm\u00e4..."
			},
			{
					"Copies_",
					"Kopioita:"
			},
			{
					"Copies_number",
					"Kopiom\u00e4\u00e4r\u00e4"
			},
			{
					"Save_",
					"Tallenna ryhm\u00e4..."
			},
			{
					"Load_",
					"Lataa ryhm\u00e4..."
			},
			{
					"Save",
					"Tallenna ryhm\u00e4"
			},
			{
					"Load",
					"Lataa ryhm\u00e4"
			},
			{
					"Copies_",
					"Kopioita:"
			},
			{
					"Copies_number",
					"Kopiom\u00e4\u00e4r\u00e4"
			},
			{
					"Finish_",
					"Valmis:"
			},
			{
					"ColorSet_",
					"V\u00e4riryhm\u00e4"
			},
			{
					"ColorSetOptions_",
					"V\u00e4riryhm\u00e4n asetukset"
			},
			{
					"Set_",
					"Ryhm\u00e4:"
			},
			{
					"DefaultSet_Description",
					"Oletusv\u00e4riasetukset"
			},
			{
					"Office_Description",
					"Suositellut v\u00e4riasetukset toimistoasiakirjoille \n(asiakirjat, esitykset, logot)"
			},
			{
					"Photo_Description",
					"Suositellut v\u00e4riasetukset l\u00e4hinn\u00e4 kuvia \n sis\u00e4lt\u00e4ville tiedostoille (valokuva-albumit)"
			},
			{
					"Commercial_Description",
					"Suositellut v\u00e4riasetukset kuvia ja \n grafiikkaa sis\u00e4lt\u00e4ville tiedostoille (esitteet, ilmoitukset)"
			},
			{
					"Undefined_Description",
					"Mukautetut v\u00e4riasetukset"
			},
			{
					"Undefined",
					"M\u00e4\u00e4ritt\u00e4m\u00e4t\u00f6n"
			},
	};

	/**
	 * Implements the superclass's getContents contract by exposing the static table as the source
	 * of all key/value pairs for this locale. The method takes no input and cannot fail, so it has
	 * no empty, null or error case of its own.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself rather than a copy, so every caller gets the same
		// object. Any change a caller made to a row would be seen by all later calls and by every
		// other user of this class in the same class loader.
		return contents;
	}
}
