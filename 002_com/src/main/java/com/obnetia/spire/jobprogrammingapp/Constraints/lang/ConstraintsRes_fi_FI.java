package com.obnetia.spire.jobprogrammingapp.Constraints.lang;

import java.util.ListResourceBundle;

/**
 * Finnish (Finland) strings for the constraint and conflict dialogs, looked up by key through
 * ResourceBundle.getBundle with the fi_FI locale. A key missing here falls back to the parent
 * bundles for fi and then the base name. Keys are matched exactly, including spaces and weight
 * ranges such as "Plain (71-80g/m2)". The source-side keys must therefore stay spelled exactly as
 * the calling code passes them.
 */
public class ConstraintsRes_fi_FI extends ListResourceBundle {
    /**
     * Although declared as Object[][], the runtime array is String[][]. Because of array
     * covariance, storing a non-String value into it throws ArrayStoreException. Every key and
     * value must be non-null, since ListResourceBundle throws NullPointerException while building
     * its lookup table. Several keys appear more than once, for example CMYKOutputProfile,
     * AAFlowNone, ImpositionMedia_Name, Booklet and PunchPositionNone. Entries are loaded in order
     * into a map, so the last occurrence of a key is the text shown. Editing an earlier duplicate
     * has no visible effect. The trailing comment on each row gives the English meaning, and the
     * numbered MESSAGE_ keys carry suffixes such as a, b or _1 so each constraint variant has its
     * own entry even when the text is shared.
     */
    static final Object[][] contents = new String[][] {
	{"ResolveButton", "Ratkaise"},//Resolve
	{"CancelButton", "Peruuta"},//Cancel
	{"ConflictLabel", "Ohjelma on havainnut ristiriidan seuraavien arvojen välillä:"},//The program detected a conflict between the following values:
	{"ResolveOptions", "Ratkaisuvaihtoehdot:"},//Resolve Options:
	{"Details_", "Tiedot: "},//Details:
	{"ConflictTitle", "Ristiriita - "},//Conflict -
	{"SetExceptionsOff" , "poista kaikki poikkeukset"},//remove all exceptions
	{"SetInsertsOff" , "poista kaikki lisäarkit"},//remove all inserts
	{"RemoveException" , "poista poikkeus"},//remove exception
	{"ScreeningMethod" , "Erottelu"},//Screening method
	{"Normal" , "Normaali"},
	{"Sharpen_edges" , "Terävöitä reunat"},//Sharpen edges
	{"ImpositionSpineTrimSize", "Selän täsmäys"},//Imposition Spine Trim Size
	{"PreSeparatedMode", "Esieroteltu tiedosto"},//Pre-separated mode
	{"Coated" , "Päällystetty"},
	{"Uncoated" , "Päällystämätön"},
	{"Coating" , "Päällyste"},
	{"Mode" , "Tila"},
	{"EDIT_JT" , "muokkaa työn parametreja"},//edit job ticket
        {"EDIT_JT_TEMPLATE" , "muokkaa virtuaalitulostinta"},//edit VCP
	{"IsGapFile" , "Välitiedosto"},//Gap file
        {"Trapping" , "Lihotus"},
	{"ON" , "Käytössä"},
	{"OFF" , "Ei käytössä"},//Off
	{"BlackOverPrint" , "Musta päälletulostus"},//Black overprint
	{"OverPrint" , "PS-päälletulostus"},//PS overprint
	{"Collation" , "Lajittelu"},
	{"InkSavingGCR" , "Musteen säästäminen"},//Ink Saving GCR
	{"GCRNone" , "Ei käytössä"},//GCR None
	{"GCRLow" , "Matala"},//GCR Low
	{"GCRMedium" , "Tavallinen"},
	{"GCRHigh" , "Korkea"},
	{"GCRYes" , "Kyllä"},
	{"ColorMode" , "Väritila"},
	{"ColorModeCMYK" , "Väri"},
	{"ColorModeBW" , "Harmaasävy"},
	{"ProtectedTextSize" , "Suojaa pienikokoinen teksti"},//Protected text size
	{"FeedDirection" , "Syöttösuunta"},
	{"LEF" , "PIT - Pitkä reuna ensin"},
	{"SEF" , "LYH - Lyhyt reuna ensin"},
	{"EdgeBestFit" , "Parhaiten sopiva"},	//Best fit
	{"TYPE" , "Tiedoston tyyppi"},
	{"TextQuality" , "Tekstin/viivan laatu"},
	{"ImageScale" , "Kuvan skaalaus"},
	{"FitToPaper" , "Sovita paperille"},
	{"100%" , "100 %"},
	{"ImageScaleCustom" , "Mukautettu"},
	{"PaperWidth" , "Paperin leveys"},
	{"PaperHeight" , "Paperin korkeus"},
	{"ImageScaleValue" , "Kuvan skaalausarvo"},
	{"GallopNumPages" , "Tulosta numeroidut sivut rasteroinnin aikana"},//Print numbered pages while processing
	{"DivideToBookletsNum" , "Jaa vihkoiksi"},
	{"ImageShiftX2" , "Kuvan sijainnin kääntöpuoli 2"},//Image shift reverse side 2
	{"ImageShiftY2" , "Kuvan sijainnin etupuoli 2"},//Image shift front side 2
	{"PrintRange" , "Tulostusalue"},
	{"NumberOfPages" , "Sivumäärä"},
	{"PagesPerBooklet" , "Sivumäärä"},
	{"CoverPageSameAsJob" , "Hallintasivu sama kuin työ"},// cover page same as job
	{"APRMask" , "APS-maskin lähde"},//APR mask from
	{"APRMaskLow" , "PS-kuva"},//PS image
	{"APRMaskHigh" , "Suuri tarkkuus"},//High resolution
	{"APRMaskBoth" , "Molemmat"},
	{"BCoverSameAsJob" , "Takakansi sama kuin työ"},// back cover same as job
	{"TBlankSameAsJob" , "Kalvon välilehti sama kuin työ"},// tranparency blank page same as job
	{"ImagePosSameSides" , "Kuvan paikka sama molemmilla puolilla"},//#Image position same sides
	{"ImpositionFoldMarks" , "Taitosmerkit"},//Imposition fold marks
	{"ImpositionCreepAuto" , "Automaattinen levitys"},//Imposition creep Auto
	{"BCoverDuplexMode" , "Takakannen tulostus"},//Back cover
	{"CoverBlank" , "Ei käytössä"},//Not in use
	{"BCoverSimplex" , "Tulosta taustalle"},//Single sided print,
	{"CoverDuplex" , "Tulosta molemmille puolille"},//Duplex
	{"SlipSheet" , "Väliarkki"},
	{"Contrast" , "Kontrasti"},
	{"ContrastNormal" , "Normaali"},
	{"ContrastLess" , "Vähennä"},
	{"ContrastMore" , "Lisää"},
	{"SearchSubDirs" , "APR-haun alihakemistot"},//APR search sub dirs
	{"ImpositionCropMarks" , "Rajausmerkit"},//Imposition crop marks
	{"RenderingIntentRGB" , "RGB-työnkulku - muunnetaan sisältöä"},//RGB workflow - convert contents
	{"RenderingSaturation" , "Värikylläisyys"},//Saturation
	{"RenderingPerceptual" , "Havaittava"},
	{"RenderingRelativeColorimetric" , "Suhteellinen värijärjestelmä"},//Relative Colorimetric
	{"RenderingAbsoluteColorimetric" , "Absoluuttinen värijärjestelmä"},//absolute Colorimetric
	{"OverrideRGBCSA" , "RGB-työnkulku - käytä CSA-lähdettä"},//RGB workflow - override default profile
	{"IsOffice" , "Tulosta harmaasävyt mustan väriaineen avulla"},//Print gray scale as Black-only
	{"ImpositionCropMarksBothSize" , "Rajausmerkit molemmilla puolilla"},//Crop marks on both sides
	{"Rotate180" , "Kierrä 180"},//Rotate180
	{"ImpositionToFold" , "Asemoinnin suurin ylitys"},//Imposition to fold position
	{"Duplex_Mode" , "Tulostustapa"},
	{"Duplex_None" , "Yksipuolinen"},//Single sided
	{"DuplexHeadToHead" , "Kaksipuolinen yläreunasta yläreunaan"},//Duplex head to head
	{"DuplexHeadToToe" , "Kaksipuolinen yläreunasta alareunaan"},//Duplex head to toe
	{"PageExceptionsThroughSPD" , "SPD"},//Page exceptions through SPD
	{"JobDelType" , "Poista tulostuksen jälkeen"},//Delete after print
	{"BCover" , "Takakansi"},
	{"DefaultRGBCSA" , "RGB-työnkulku"},//RGB workflow
	{"Delivery" , "Poisto"},
	{"Face_Up" , "Tulostuspuoli ylöspäin"},//Face-up printing
	{"Face_Down" , "Tulostuspuoli alaspäin"},//Face-down printing
	{"RGBProfile" , "RGB-työnkulku"},
	{"CheckHi_Res" , "Esitarkistus - Tarkat tiedostot"},//Preflight check - high resolution files
	{"TBlankPage" , "Kalvon välilehti"},//Transparency blank page
	{"CheckFonts" , "Esitarkistus - Fontit"},//Preflight check - fonts
	{"SlipSheetSameAsJob" , "Sama väliarkki kuin työssä"},//Slip sheet same as job
	{"Brightness" , "Kirkkaus"},
	{"BrightnessNormal" , "0%"},//Brightness normal
	{"BrightnessLight5" , "Vaalea 5 %"},//Brightness light 5%
	{"BrightnessLight10" , "Vaalea 10 %"},//Brightness light 10%
	{"BrightnessLight15" , "Vaalea 15 %"},//Brightness light 15%
	{"BrightnessDark5" , "Tumma 5 %"},//Brightness dark 5%
	{"BrightnessDark10" , "Tumma 10 %"},//Brightness dark 10%
	{"BrightnessDark15" , "Tumma 15 %"},//Brightness dark 15%
	{"ImpositionOrientation" , "Asemoinnin suunta"},//Imposition orientation
	{"Portrait" , "Pysty"},
	{"Landscape" , "Vaaka"},
	{"isMM" , "Yksiköt: mm"},//Units:mm
	{"SmoothScale" , "Kuvanlaatu"},//Image smoothing
	{"SmoothScaleHigh" , "Korkea"},//High
	{"SmoothScaleNormal" , "Normaali"},//Normal
	{"DISPLAY_KEYLowRes" , "APR - tulostustapa"},//APR display mode
	{"DisplayHighRes" , "Suuri tarkkuus"},//High resolution
	{"DisplayLowRes" , "Pieni tarkkuus"},//Low resolution
	{"FitToPage" , "Kuvan skaalaus - sovita sivulle"},//Image scaling - fit to page
	{"PrintRangeF" , "Tulostusalue"},
	{"PagesPrintRange" , "Sivut"},//Pages
	{"PagesPrintAll" , "Kaikki"},
	{"PagesPrintEven" , "Parilliset"},//Even
	{"PagesPrintOdd" , "Parittomat"},//Odd
	{"BookletsRange" , "Vihkot"},//Booklets
	{"ImpositionMethod" , "Asemointitapa"},//Imposition type
	{"ImpositionMethodNone" , "Ei käytössä"},//None
	{"ImpositionMethodSaddleStitch" , "Satulasidonta"},//Saddle stitch
	{"ImpositionMethodPerfectBound" , "Liimasidonta"},//Perfect bound
	{"ImpositionMethodStepRepeat" , "Vaihe ja toisto"},//Step and repeat
	{"ImpositionMethodStepContinue" , "Vaihe ja jatko"},//Step down and continue
	{"ImpositionMethodCutStack" , "Leikkaus ja pinoaminen"},//Cut and stack
	{"impositionZSorting" , "Asemointitapa leikkaus ja pinoaminen"},//Imposition method cut_and_stack
	{"cut_and_stack" , "Leikkaus ja pinoaminen"},//Cut and stack
	{"CatAndStackOn" , "Käytössä"},
	{"CatAndStackOff" , "Ei käytössä"},
	{"FontSubstitute" , "Fonttien korvaus"},//Font substitution
	{"Compression" , "Pakkaustapa"},
	{"CompressionHigh" , "Korkea"},
	{"CompressionNormal" , "Normaali"},
	{"ImagePosSide2" , "Kuvan sijainti, puoli 2"},//Image position - side 2
	{"ImagePosCenter" , "Keskellä"},//Center
	{"ImagePosShift" , "Kuvan sijainti"},//Image position shift
	{"ImagePosSide1" , "Kuvan sijainti, puoli 1"},//Image position - side 1
	{"CoverPage" , "Järjestelmänvalvojan sivu"},//Cover page
	{"FCoverDuplexMode" , "Etukannen tulostus"},//Front cover
	{"FCoverSimplex" , "Tulosta eteen"},
	{"GuiRevertPrintOrder" , "Tulostusjärjestys"},//Print order
	{"From_N_to_1" , "N-1"},
	{"From_1_to_N" , "1-N"},
	{"DeletePolicy" , "Poista, jos työ epäonnistuu"},//Delete on fail
	{"CheckColor" , "Esitarkistus - spottivärit"},//Preflight check - spot colors
	{"PreflightCheck" , "Suorita esitarkistus"},//Preflight check
	{"FCoverSameAsJob" , "Etukansi sama kuin työssä"},//Front cover same as job
	{"FCover" , "Etukansi"},//Front cover
	{"ImpositionFitToSheet" , "Asemoinnin sovitus arkille"},//Imposition fit to sheet
	{"OverrideCMYKCSA" , "CMYK-työnkulku"},//CMYK workflow
	{"RenderingIntent" , "CMYK-työnkulku - muunnetaan sisältöä"},//rendering intent
	{"CheckVI_Elements" , "Esitarkistus - VI-elementit"},//Preflight check - VI elements
	{"Gallop" , "Tulosta rasteroinnin aikana"},//Gallop
	{"FinisherOffset" , "Viimeistelijän siirtymä"},//Finisher offset
	{"JobFlow" , "Työn etenemistapa"},//Job flow
	{"ProcessPrint" , "Käsittely ja tulostus"},//Process and print
	{"ProcessStore" , "Käsittely ja tallennus"},//Process and store
	{"SpoolStore" , "Taustatulostus ja tallennus"},//Spool and store
	{"Stapler" , "Nitoja"},
	{"ImpositionCreepOut" , "Asemoinnin levitys ulos"},//Imposition creep out
	{"ImpositionCreepIn" , "Asemoinnin levitys sisään"},//Imposition creep in
	{"ImpositionRows" , "Asemointimalli"},//Rows
	{"ImpositionColumns" , "Asemointimalli"},//Columns
	{"ImpositionBinding" , "Sidonta"},
	{"LeftBinding" , "Vasen"},
	{"RightBinding" , "Oikea"},
	{"TopBinding" , "Yläosa"},//Top
	{"BottomBinding" , "Alaosa"},//Bottom
	{"TemplateName" , "Asemointimalli"},//Imposition template
	{"SourcePaperTint" , "Emuloi lähdepaperin sävytystä"},//#Source paper tint
	{"PreservePureColors" , "Säilytä aidot värit"},//Preserve pure colors
	{"Exceptions" , "Poikkeukset"},
	{"Inserts" , "Lisäarkit"},
	{"PaperSize" , "Paperikoko"},
	{"Tray" , "Lokero"},
	{"FCoverTray" , "Etukannen paperilokero"},//Front cover
	{"BCoverTray" , "Takakannen paperilokero"},//Back cover
	{"Weight" , "Paino"},
	{"Weight1" , "64-74 g/m2"},
	{"Weight2" , "75-105 g/m2", },
	{"Weight3" , "106-135 g/m2"},
	{"Weight4" , "136-150 g/m2"},
	{"Weight5" , "151-220 g/m2"},
	{"Weight6" , "221-300 g/m2"},
	{"Weight1_52" , "64-80 g/m2"},
	{"Weight2_52" , "81-105 g/m2", },
	{"Weight3_52" , "106-135 g/m2"},
	{"Weight4_52" , "136-150 g/m2"},
	{"Weight5_52" , "151-220 g/m2"},
	{"Weight6_52" , "221-280 g/m2"},
	{"Weight1_80" , "60-80 g/m2"},
	{"Weight2_80" , "81-105 g/m2", },
	{"Weight3_80" , "106-135 g/m2"},
	{"Weight4_80" , "136-186 g/m2"},
	{"Weight5_80" , "187-220 g/m2"},
	{"Weight6_80" , "221-300 g/m2"},
        {"Media_Type" , "Tyyppi"},
	{"MediaType" , "Materiaalin tyyppi"},//Media type
	{"MediaTypeNormal" , "Paperi"},//Normal
	{"MediaTypeTransparency" , "Kalvo"},//Transparency
	{"StapleOption" , "Nidontatapa"},//Staple option
	{"PortraitSingleTL" , "Pysty, yksi niitti vasemmassa yläkulmassa"},//Portrait, single staple, top left
	{"PortraitSingleTR" , "Pysty, yksi niitti oikeassa yläkulmassa"},//Portrait, single staple, top right
	{"PortraitDualL" , "Pysty, kaksi niittiä vasemmalla"},//DualPortraitL
	{"PortraitDualR" , "Pysty, kaksi niittiä oikealla"},//DualPortraitR
	{"PortraitDualU" , "Pysty, kaksi niittiä ylhäällä"},//DualPortraitU
	{"LandscapeSingleTL" , "Vaaka, yksi niitti vasemmassa yläkulmassa"},//Landscape, single staple, top left
	{"LandscapeSingleTR" , "Vaaka, yksi niitti oikeassa yläkulmassa"},//Landscape, single staple, top right
	{"LandscapeDualL" , "Vaaka, kaksi niittiä vasemmalla"},//Landscape, dual staple, left
	{"LandscapeDualR" , "Vaaka, kaksi niittiä oikealla"},//Landscape, dual staple, right
	{"LandscapeDualU" , "Vaaka, kaksi niittiä ylhäällä"},//Landscape, dual staple, up
	{"Finisher" , "Viimeistelijä"},
	{"FinisherHCS" , "HCS"},
	{"FinisherHCS2" , "HCS2"},
	{"FinisherAutoStack" , "Automaattinen HCS-pinoaminen"},//HCS Auto stack
	{"FinisherHCSS" , "HCSS"},
	{"FinisherOCT" , "OCT"},
	{"FinisherDFA" , "DFA"},
	{"FinisherTray" , "Viimeistelylokero"},//Finisher
	{"TopTray" , "Ylälokero"},//HCS top
	{"StackTray" , "Pinontalokero"},//HCS Stacker
	{"BypassTray" , "Ohituslokero"},//HCS Bypass
	{"FinisherProfile" , "Viimeistelijän DFA-profiili"},//Finisher DFA profile
	{"ImpositionMedia_Name" , "Asemoinnin paperiryhmä"},
	{"FCPaperSetName" , "Etukannen paperiryhmä"},//FCover
	{"CPagePaperSetName" , "Järjestelmänvalvojan sivun paperiryhmä"},//CPage
	{"BCPaperSetName" , "Takakannen paperiryhmä"},//BCover
	{"SlipSheetPaperSetName" , "Väliarkin paperiryhmä"},//Slip sheet
	{"TBlankPaperSetName" , "Kalvon välilehden paperiryhmä"},//TBlank
	{"PaperSetName" , "Paperiryhmän nimi"},//Paper set name
	{"BCoverLeadingEdge" , "Takakannen syöttösuunta"},//Back cover leading edge
	{"CoverPageLeadingEdge" , "Järjestelmänvalvojan sivun syöttösuunta"},//Cover page leading edge
	{"FCoverLeadingEdge" , "Etukannen syöttösuunta"},//Front cover leading edge
	{"ImpositionSheetLeadingEdge" , "Asemointiarkin syöttösuunta"},//Imposition sheet leading edge
	{"SlipSheetLeadingEdge" , "Väliarkin syöttösuunta"},//Slip sheet leading edge
	{"TBlankLeadingEdge" , "Välilehden syöttösuunta"},//Transparency leading edge
	{"ManualDuplex" , "Manuaalinen kaksipuolinen tulostaminen"},//Manual duplex
	{"BCPaperHeight" , "Takakannen korkeus"},//Back cover height
	{"BCPaperWidth" , "Takakannen leveys"},//Back cover width
	{"CPagePaperHeight" , "Järjestelmänvalvojan sivun korkeus"},//Control page height
	{"CPagePaperWidth" , "Järjestelmänvalvojan sivun leveys"},//Control page width
	{"ImpositionSheetHeight" , "Asemointiarkin korkeus"},//Imposition sheet height
	{"ImpositionSheetWidth" , "Asemointiarkin leveys"},//Imposition sheet width
	{"FCPaperHeight" , "Etukannen korkeus"},//Front cover height
	{"FCPaperWidth" , "Etukannen leveys"},//Front cover width
	{"SlipSheetPaperHeight" , "Väliarkin korkeus"},//Slip sheet height
	{"SlipSheetPaperWidth" , "Väliarkin leveys"},//Slip sheet width
	{"TBlankPaperHeight" , "Välilehden korkeus"},//Transparency page height
	{"TBlankPaperWidth" , "Välilehden leveys"},//Transparency page width
	{"ImpositionSheetSize" , "Asemointiarkin paperikoko"},//Imposition sheet size
	{"BCPaper_Size" , "Takakannen paperikoko"},//Back cover size
	{"CPagePaper_Size" , "Järjestelmänvalvojan sivun paperikoko"},//Control page size
	{"FCPaper_Size" , "Etukannen paperikoko"},//Front cover size
	{"SlipSheet_Size" , "Väliarkin paperikoko"},//Slip sheet size
	{"TBlankPaper_Size" , "Välilehden paperikoko"},//Transparency page size
	{"ImpositionTrimSize" , "Täsmäyskoko"},//Imposition trim size
	{"CoverPageInputTray" , "Järjestelmänvalvojan sivun lokero"},//Cover page input tray
	{"ImpositionSheetTray" , "Asemointiarkin lokero"},//Imposition sheet tray
	{"SlipSheetInputTray" , "Väliarkin lokero"},//Slip sheet input tray
	{"TBlankPageTray" , "Välilehden lokero"},//Transparency blank page tray
	{"SlipSheetType" , "Väliarkin materiaalin tyyppi"},//Slip sheet type
	{"TBlankType" , "Välilehden materiaalin tyyppi"},//Transparency page type
	{"ImpositionSheetType" , "Asemointiarkin materiaalin tyyppi"},//Imposition sheet type
	{"FCoverType" , "Etukannen materiaalin tyyppi"},
	{"CoverPageType" , "Järjestelmänvalvojan sivun materiaalin tyyppi"},//Cover page type
	{"BCoverType" , "Takakannen materiaalin tyyppi"},
	{"Use Printer Settings", "Käytä tulostimen asetuksia"},
	{"Bond (81-98g/m2)", "Bond (81-98 g/m2)"},
	{"Bond S (99-105g/m2)", "Bond S (99-105 g/m2)"},
	{"Plain (71-80g/m2)", "Tavallinen (71-80 g/m2)"},
	{"Recycled (71-80g/m2)", "Kierrätetty (71-80 g/m2)"},
	{"Thin Plain (64-70g/m2)", "Ohut tavallinen (64-70 g/m2)"},
	{"Heavyweight 1A (127-169g/m2)", "Paksu 1A (127-169 g/m2)"},
	{"Heavyweight FA (127-128g/m2)", "Paksu FA (127-128 g/m2)"},
	{"Heavyweight 1C (106-126g/m2)", "Paksu 1C (106-126 g/m2)"},
	{"Heavyweight 1S (99-169g/m2)", "Paksu 1S (99-169 g/m2)"},
	{"Heavyweight FS (99-128g/m2)", "Paksu FS (99-128 g/m2)"},
	{"Coated 1 (120-169g/m2)", "Päällystetty 1 (120-169 g/m2)"},
	{"Coated F (120-128g/m2)", "Päällystetty F (120-128 g/m2)"},
	{"Coated 1 Gloss (120-169g/m2)", "Päällystetty 1 kiiltävä (120-169 g/m2)"},
	{"Gloss 1A (127-169g/m2)", "Kiiltävä 1A (127-169 g/m2)"},
	{"Gloss 1C (106-126g/m2)", "Kiiltävä 1C (106-126 g/m2)"},
	{"Heavyweight 2A (170-220g/m2)", "Paksu 2A (170-220 g/m2)"},
	{"Heavyweight 2S (170-220g/m2)", "Paksu 2S (170-220 g/m2)"},
	{"Coated 2 (170-220g/m2)", "Päällystetty 2 (170-220 g/m2)"},
	{"Labels", "Tarrat"},
	{"Postcard", "Postikortti"},
	{"Envelope", "Kirjekuori"},
	{"Lightweight (55-63g/m2)", "Ohut (55-63 g/m2)"},
	{"Center Tray", "Keskilokero"},
	{"Finisher tray", "Viimeistelylokero"},
	{"PSOptimization", "PS-optimointi"},
	{"PDFOptimization", "PDF-optimointi"},
	{"Plain Paper", "Tavallinen paperi"},
	{"Heavy Plain Paper", "Painava tavallinen paperi"},
	{"Thin Card Stock", "Ohut korttimateriaali"},
	{"Thick Card Stock", "Paksu korttimateriaali"},
	{"Letterhead", "Kirjelomake"},
	{"Photo Paper", "Valokuvapaperi"},
	{"Print_quality", "Tulostuslaatu"},
	{"Standard_quality", "Normaali"},
	{"Enhanced_quality", "Parannettu"},
	{"VPS", "VPS-tiedosto"},
	{"PPML", "PPML-tiedosto"},
	{"VIPP", "VIPP-tiedosto"},
	{"VPSD", "VPSD-tiedosto"},
	{"PS", "PS-tiedosto"},
	{"PDF", "PDF-tiedosto"},
	{"Photo_quality","Valokuva"},
	{"TrayAlignmentFlow","Käytä lokeron kohdistusasetuksia"},
	{"millimeters","mm"},
	{"inches","tuumaa"},

	/*MarkOnTop specific*/
	{"VPS" , "VPS-tiedosto"},//VPS file 
	{"PPML" , "PPML-tiedosto"},//PPML file 
	{"VIPP" , "VIPP-tiedosto"},//VIPP file 
	{"VPSD" , "VPSD-tiedosto"},//VPDS file 

	{"AMSEFlow" , "Eri paperikokoja"},//Different paper sizes flow 
	{"PrintMode" , "Tulostustila"},//Print mode 
	{"PrintModeComposite" , "Yhdistelmä"},// Composite 
	{"PrintModeSeparations" , "Värierottelut"},// Separations 
	{"PrintModeProgressive" , "Progressiivinen"},// Progressive 
	{"PrintModeCustom" , "Mukautettu"},// Custom 	
	{"CopiesNumber" , "Kopiomäärä"},// Number of copies
	
	{"PrintMode" , "Tulostustila"},//Print mode 
	{"PrintModeComposite" , "Yhdistelmä"},// Composite 
	{"PrintModeSeparations" , "Värierottelut"},// Separations 
	{"PrintModeProgressive" , "Progressiivinen"},// Progressive 
	{"PrintModeCustom" , "Mukautettu"},// Custom 	
	{"CopiesNumber" , "Kopiomäärä"},// Number of copies
	{"LockedJT","Lukittu JT (Työn kuljetus)"},//Locked JT value
	{"LockedJT_true","Lukittu JT (Työn kuljetus)"},
	{"LockedJT_false",""},
	{"IGenFinisherTray","Viimeistelymoduuli"},
	{"SampleTray","Näytelokero"},
	{"BypassTray","Ohituslokero"},
	{"StackerPalette","Pinontapaletti"},
	{"DFAFunction","DFA"},
	{"DFAFunctionA","A"},
	{"DFAFunctionB","B"},
	{"DFAFunctionC","C"},
	{"DFAFunctionD","D"},

	/*ColorManagement*/
	{"PaperTint","Emuloi paperin sävytystä"},
	{"PreservePureCMYK100","100 % mustaa tekstiä/grafiikkaa"},//Preserve pure CMYK100 in text + graphics
	{"MaxBlackAppearanceForTextAndGraphics","Täysin musta ulkoasu"},//Maximize black appearance for text + graphics
	{"ColorToGray","Harmaasävytila"},//Color to gray
	{"EmulateRGBElements","Käytä CMYK-emulaatiota"},//Emulate RGB elements with output intent
	{"GrayBalanceLut","Kalibrointi"},
	{"IgnoreSpotDict","Käytä spottiväritaulukkoa"},//Use spot color dictionary
	{"CMYKOutputProfile","Profiili"},//Profile

	/*ImageQualityAdjustments*/
	{"Contrast","Kontrasti"},
	{"Brightness","Kirkkaus"},
	{"Custom1DLut","Liukuväri"},

	/*LowestFloat,Lighter,Light,Normal,Dark,Darkest,HighestFloat,More,Less, none*/
	{"Lightest","Vaalein"},
	{"Lighter","Vaaleampi"},
	{"Light","Vaalea"},
	{"Normal","Normaali"},
	{"Dark","Tumma"},
	{"Darker","Tummempi"},
	{"Darkest","Tummin"},

	{"More","Lisää"},
	{"Less","Vähennä"},

	{"SharpenEdges","Reunojen korostus"},
	{"AddNoiseToCT","Kuvan kohina"},
	{"HFHigh","Korkea"},//HF=halftone frequency
	{"HFLow","Matala"},
	{"HFMedium","Tavallinen"},
	{"HFStochastic","Stokastinen"},

	/*GUI components text*/
	{"Orientation" , "Suunta"},
	{"OrientLEF" , "PIT"},
	{"OrientSEF" , "LYH"},
	{"TBlankPageStock" , "Välilehden materiaalin nimi"},//Transparency page paper set
	{"CoverPageStock" , "Järjestelmänvalvojan sivun materiaalin nimi"},//Control page paper set
	{"SlipSheetStock" , "Väliarkin materiaalin nimi"},//Slip sheet paper set
	{"ImpositionMedia_Name" , "Asemointiarkin materiaalin nimi"},//Imposition sheet paper set
	{"BCoverStock" , "Takakannen materiaalin nimi"},//Back cover paper set
	{"FCoverStock" , "Etukannen materiaalin nimi"},//Front cover paper set
	{"Color_Type_Name" , "Väri"},//Color / Type
	{"Drilled" , "Lävistetty"},//Drilled
	{"Finish" , "Valmis"},
	{"MediaName" , "Materiaalin nimi"},//Media name
	{"MediaTypeName" , "Tyyppi"},
	{"Modulus" , "Moduuli"},
	{"MainStockWeight" , "Paino"},
	{"ShortEdge" , "Lyhyt reuna"},//Short edge
	{"LongEdge" , "Pitkä reuna"},//Long edge
	{"SampleJob" , "Näytetyö"},//Sample job
	{"AAFlow" , "Tekstin/viivan laatu"},//Text/line quality
	{"AAFlowMax" , "Enintään"},//Max
	{"AAFlowNone" , "Normaali"},//None
	{"AAFlowHigh" , "Korkea"},
	{"Staples_position" , "Niittien sijainti"},//Staple position
	{"StaplePositionNone" , "Ei käytössä"},//None
	{"StaplePositionRear" , "Takana"},
	{"StaplePositionFront" , "Edessä"},
	{"StaplePositionDual" , "Kaksi"},//Dual
	{"Punch_position" , "Reikien sijainti"},//Punch position
	{"PunchPositionNone" , "Ei rei'itystä"},//None
	{"PunchPosition2Hole" , "Kaksi reikää"},//2 Hole
	{"PunchPosition3Hole" , "Kolme reikää"},//3 Hole
	{"PunchPosition4Hole" , "Neljä reikää"},//4 Hole
	{"OCT" , "OCT"},
	{"SCT" , "SCT"},
	{"Top" , "Ylälokero"},//Top
	{"Stacker" , "Pinontalokero"},//Stacker
	{"Booklet" , "Vihkolinja"},//Booklet
	{"GlossyFinishing" , "Kiiltävä"},//Glossy finishing
	{"Plain (64-105gsm)" , "Tavallinen (64-105 g/m2)"},
	{"Heavyweight 1 (105-176gsm)" , "Paksu 1 (105-176 g/m2)"},
	{"Heavyweight 2 (177-220gsm)" , "Paksu 2 (177-220 g/m2)"},
	{"Heavyweight 2 (221-300gsm)" , "Paksu 2 (221-300 g/m2)"},
	{"Coated 1 (105 -176gsm)" , "Päällystetty 1 (105-176 g/m2)"},
	{"Coated 2 (177-220gsm)" , "Päällystetty 2 (177-220 g/m2)"},
	{"Coated 2 (221-280gsm)" , "Päällystetty 2 (221-280 g/m2)"},
	{"Labels 1 (105-176gsm)" , "Tarrat 1 (105-176 g/m2)"},
	{"Labels 2" , "Tarrat 2"},
	{"Transparency" , "Kalvo"},//Transparency
	{"Tab Stock 1 (105-176gsm)" , "Välilehtimateriaali 1 (105-176 g/m2)"},//Tab Stock 1
	{"Tab Stock 2 (177-280gsm)" , "Välilehtimateriaali 2 (177-280 g/m2)"},//Tab Stock 2
	{"Hole Punched" , "Rei'itetty"},//Hole Punched
	{"Recycled (64-105gsm)" , "Kierrätetty (64-105 g/m2)"},
	{"Custom 1 (64-105gsm)" , "Mukautettu 1 (64-105 g/m2)"},
	{"Custom 2 (64-105gsm)" , "Mukautettu 2 (64-105 g/m2)"},
	{"Custom 3 (64-105gsm)" , "Mukautettu 3 (64-105 g/m2)"},
	{"Custom 4 (64-105gsm)" , "Mukautettu 4 (64-105 g/m2)"},
	{"Custom 5 (64-105gsm)" , "Mukautettu 5 (64-105 g/m2)"},
	{"Plain A (64-80gsm)" , "Tavallinen A (64-80 g/m2)"},
	{"Plain B (81-105gsm)" , "Tavallinen B (81-105 g/m2)"},
	{"Plain C" , "Tavallinen C"},
	{"Plain - Special 1" , "Tavallinen - Erikoinen 1"},//Plain 1
	{"Plain - Special 2" , "Tavallinen - Erikoinen 2"},//Plain 2
	{"Recycled A (64-80gsm)" , "Kierrätetty A (64-80 g/m2)"},
	{"Recycled B (81-105gsm)" , "Kierrätetty B (81-105 g/m2)"},
	{"Heavyweight 1A (105-128gsm)" , "Paksu 1A (105-128 g/m2)"},
	{"Heavyweight 1B (129-176gsm)" , "Paksu 1B (129-176 g/m2)"},
	{"Heavyweight 1 - Special 1" , "Paksu 1 - Erikoinen 1"},//Heavyweight 1 - Special 1
	{"Heavyweight 1 - Special 2" , "Paksu 1 - Erikoinen 2"},//Heavyweight 1 - Special 2
	{"Heavyweight 2A (177-256gsm)" , "Paksu 2A (177-256 g/m2)"},
	{"Heavyweight 2B (257-300gsm)" , "Paksu 2B (257-300 g/m2)"},
	{"Heavyweight 2C" , "Paksu 2C"},
	{"Heavyweight 2D" , "Paksu 2D"},
	{"Heavyweight 2E - Envelope" , "Paksu 2E - Kirjekuori"},//Heavyweight 2E - Envelope
	{"Heavyweight 2 - Special 1" , "Paksu 2 - Erikoinen 1"},//Heavyweight 2 - Special 1
	{"Heavyweight 2 - Special 2" , "Paksu 2 - Erikoinen 2"},//Heavyweight 2 - Special 2
	{"Coated 1A (105-128gsm)" , "Päällystetty 1A (105-128 g/m2)"},
	{"Coated 1B (129-176gsm)" , "Päällystetty 1B (129-176 g/m2)"},//Coated 1B (129-176gsm)
	//	MediaSide2Print
	{"MediaSide2Print","Kääntöpuolen tulostus"},//Print on back side
	{"FCoverPageSide2Print","Etukannen kääntöpuolen tulostus"},//Print on back side - Front Cover
	{"BCoverPageSide2Print","Takakannen kääntöpuolen tulostus"},//Print on back side - Back Cover
	{"CoverPageSide2Print","Järjestelmänvalvojan kääntöpuolen tulostus"},//Print on back side - Cover Page
	{"SlipSheetSide2Print","Väliarkin kääntöpuolen tulostus"},//Print on back side - Slip Sheet
	{"TBlankSide2Print","Kalvon välilehden kääntöpuolen tulostus"},//Print on back side - Transparency
	{"TrayAlignmentFlow","Käytä lokeron kohdistusasetuksia"},//Use tray alignment settings


	//	per media specific
	{"MediaImageQuality" , "Materiaalin kuvanlaatu"},//Media image quality
	{"GenStaplePosition" , "Niittien sijainti"},//Staple position
	{"GenStaplePosition_Booklet" , "Nidonta"},//Booklet
	{"GenStaplePosition_Common" , "Niittien sijainti"},//Common
	{"StaplePositionNone" , "Ei käytössä"},//Disable
	{"StaplePositionFront" , "Edessä"},
	{"StaplePositionRear" , "Takana"},
	{"StaplePositionDual" , "Kaksi"},//Dual
	{"StaplePositionCenter" , "Keskellä"},//Center
	{"StaplePositionCenterBooklet" , "Käytössä"},//Enable
	{"GenFoldType_ZFold" , "Z-taitto, puoli arkkia"},//Z-fold / half sheet
	{"GenFoldType_None" , "Ei käytössä"},//Not used
	{"GenFoldType_Z_Fold_On" , "Käytössä"},//Enable
	{"GenFoldType_TriFold" , "Kirjetaitto"},//Letter fold
	{"GenFoldType_Tri_Fold_C" , "C-taitto"},//C-Fold
	{"GenFoldType_Tri_Fold_Z" , "Z-taitto"},//Z-Fold
	{"GenPunchPosition" , "Rei'ittimen tyyppi"},//Punch type,
	{"TriFold" , "Kolmitaitto"},//Tri fold
	
	/*Image features options GUI*/
	{"Page_range" , "Sivualue"},//Page range
	{"Support_overprint" , "Päälletulostuksen tuki"},//Support overprint
	{"Collated" , "Lajitellut"},//Collated
	{"GCR" , "GCR"},//GCR
	{"High_Text_Graphics_quality" , "Korkea tekstin ja grafiikan laatu"},//High Text/Graphics quality

	{"Printer_Rear_side_2" , "Kuvan siirto, kääntöpuoli 2"},//Image shift reverse side 2
	{"Printer_Front_side_2" , "Kuvan siirto, etupuoli 2"},//Image shift front side
	{"Image_Shift_same_on_both_sides" , "Kuvan siirto molemmin puolin"},//Image shift, same on both sides
	{"IbexContrastNormal" , "Normaali"},
	{"IbexContrastLess" , "Vähemmän kontrastia"},
	{"IbexContrastMore" , "Enemmän kontrastia"},
	{"RGB_Rendering_Intent" , "RGB-värien sovitus"},//RGB Rendering intent
	{"CMYK_Rendering_Intent" , "CMYK-värien sovitus"},//CMYK Rendering intent
	{"Identify_Black" , "Tunnista musta"},//Identify black
	{  "Delete_printed_Jobs" , "Poista tulostetut työt"},//Delete printed jobs
	{"Delete_failed_Jobs" , "Poista epäonnistuneet työt"},//Delete failed jobs

	/*Cover/Sheets features*/
	{"Trim_orientation" , "Täsmäyksen suunta"},//Trim orientation
	{"High_Image_Quality" , "Korkea kuvanlaatu"},//High Image Quality
	{"Image_shift_side_2" , "Kuvan siirto, puoli 2"},//Printer Media Side 2 Orientation
	{"Image_shift_side_1" , "Kuvan siirto, puoli 1"},//Printer Media Side 1 Orientation
	{"ImagePosCenter" , "Keskellä"},//Center
	{"Image_shift" , "Kuvan siirto"},//Image shift

	/*Pages features*/
	{"Reverse_Print_Order" , "Käännä tulostusjärjestys"},//Reverse Print Order
	{"Fit_to_output_sheet_size" , "Sovita tulostusarkin kokoon"},//Fit to Output Sheet Size

	/* Production lego features*/
	{"Print_While_Process" , "Tulosta prosessin aikana"},//Print During Process
	{"Scaling" , "Skaalaus"},
	{"Imposition_type" , "Asemointitapa"},//Imposition Type
	{"Repeat_image" , "Toista kuva"},//Repeat Image
	{"Cover_page" , "Kansisivu"},//Cover Page
	{"Cover_page_tray" , "Kansisivun lokero"},//Cover page tray
	{"Output_Tray" , "Tulostuslokero"},//Output Tray
	{"Booklet" , "Vihko"},//Booklet

	/*Finishing options*/
	{"Staples_position" , "Niittien sijainti"},//Staples Position
	{"StaplePositionNone" , "Ei käytössä"},//Off
	{"StaplePositionRear" , "Takana"},//Rear
	{"StaplePositionFront" , "Edessä"},//Front
	{"StaplePositionDual" , "Kaksi"},//Dual
	{"Punch_position" , "Reikien sijainti"},//Punch Position
	{"PunchPositionNone" , "Ei käytössä"},//Off
	{"PunchPositionOn" , "Käytössä"},//On  
	{"Upper_tray" , "Apulokero"},//Upper Tray
	{"Fold_tray" , "Vihkolokero"},//Fold Tray
	{"Stack_tray" , "Päälokero"},//Stack Tray
	{"Exit_tray" , "Paperinpoistolokero"},//Exit Tray

	/*for EUFI only*/
	{"FinisherTrim","Viimeistelijän täsmäys"},//Finisher trim
	{"FoldType","Taitoksen tyyppi"},//Fold Type
	{"Center_Fold" , "Keskiaukeama"},//Center Fold
	{"3-Fold" , "3-osainen"},//3-Fold
	{"ForceTray" , "Pakota lokero"},
	{"WidePaper" , "Leveä paperi"},
	{"PaperWeight" , "Paperin paino"},
	{"PaperWeight0" , "Käytä tulostusasetuksia"},//Use the print driver settings    
	{"PaperWeight1" , "64-74 g/m2"},
	{"PaperWeight2" , "75-80 g/m2"},
	{"PaperWeight3" , "81-105 g/m2"},
	{"PaperWeight4" , "106-162 g/m2"},
	{"PaperWeight5" , "163-209 g/m2"},
	{"PaperWeight6" , "210-256 g/m2"},
	{"undefined" , ""},
	{"Normal" , "Normaali"},//Normal
	{"Recycled" , "Kierrätetty"},
	{"Color" , "Väri"},//Color
	{"Fine" , "Hieno"},




	{"Coated" , "Päällystetty"},//Coated
	{"ColorSpecial" , "Erikoisväri"},//Color Special
	{"TabPaper" , "Välilehti"},//Tab Paper
	{"Transparent" , "Kalvo"},//Transparent
	{"AAFlow" , "Tekstin/viivan laatu"},//Anti-aliasing method
	{"AAFlowMax" , "Enintään"},//Max
	{"AAFlowNone" , "Ei käytössä"},//None
	{"AAFlowHigh" , "Korkea"},//High
	{"JobSlug" , "Työn otsikko"},
	{"JobSlugColorBar" , "Väripalkki"},//Color Bars
	{"Selected_Separations_Count" , "Valittujen värierotteluiden määrä"},//Color Separation
	{"RowsXColumns" , "Mukautettu"},	
	{"BestFit" , "Parhaiten sopiva"},
	{"ImpositionMode" , "Asettelu"},
	{"100_percent" , "100%"},
	{"JobMirror" , "Peili"},

	{"MapSpotColorsUsing", "Spottivärit, käytössä"},
	{"MapSpotDictionary", "Spottiväritaulukko"},
	{"MapFile", "Tiedosto"},
	{"MapAutoPantone", "HP Professional PANTONE -emulaatio"},
	{"IsPredefinedProfile", "Ennalta määritetty profiili"},//Pre-defined profile

	{"CMYKOutputProfile","Kohdeprofiili"},//Target profile

	/*Preserve Message Keys for MarkOnTop*/

	{"MESSAGE_10","Kalvon voi tulostaa vain tulostuspuoli ylöspäin"},// 10-TransparenciesFaceUpMsg
	{"MESSAGE_11","Kalvon voi tulostaa vain A4- tai Letter-koossa"},// 11-TransparenciesA4andLetterSizeMsg
	{"MESSAGE_18","Kalvon voi tulostaa vain yksipuolisena"},// 18-TransparenciesSimplexOnly
	{"MESSAGE_49","Tulostus rasteroinnin aikana on sallittu vain Vaihe ja toisto -asemoinneilla"},	// 49-On_the_fly_available_only_for_step and repeat nup
	{"MESSAGE_250","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 250-TransparenciesDuplexFaceUpMsg
	{"MESSAGE_251","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 251-TransparenciesDuplexMsg
	{"MESSAGE_252","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 252-TransparenciesDuplexMsg
	{"MESSAGE_253","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 253-TransparenciesDuplexMsg
	{"MESSAGE_254","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 254-TransparenciesDuplexMsg
	{"MESSAGE_255","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 255-TransparenciesDuplexMsg
	{"MESSAGE_256","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 256-TransparenciesDuplexMsg
	{"MESSAGE_263","Värierottelujen välinen lihotus on mahdollista vain väritilassa"},// [263] Auto trapping for CMYK color only
	{"MESSAGE_264","Kaksipuolisessa tulostuksessa tyhjä kansi täytyy tulostaa paperin painon vuoksi tulostuspuoli ylöspäin"},// [264] Before you select one of the duplex modes, a weight has to be selected. Otherwise, duplex printing will cause face Down printing. When the weight is lower than 136 gsm BCover must be set face Up.
	{"MESSAGE_274","Levitystä käytetään vain satulasidonnan asemointitavassa"},// [274] Creep out and creep in are available only in the saddle stitch imposition type (not in step & repeat)
	{"MESSAGE_275","Taitosmerkkejä käytetään satulasidonnan ja liimasidonnan asemoinnissa"},// [275] Fold marks are available only in the saddle stitch (and perfect bound) imposition types (but not in step & repeat)
	{"MESSAGE_278","Valittu malli ei vastaa asemointitapaa"},	//[278] IF selected template is not suitable to the imposition type (e.g. saddle stitch template for step&repeat imposition), return an error.
	{"MESSAGE_292","Asemointia ei sallita töissä, joissa on dynaamisia sivupoikkeuksia"},	// [292] Imposition not supported in jobs with dynamic page exceptions.
	{"MESSAGE_297","Jakaminen vihkoiksi on mahdollista vain ei-vaihtuvissa tiedostomuodoissa"},	// [297] Divide imposition into booklets is supported only for non-dynamic file format.
	{"MESSAGE_305","Kalvon voi tulostaa vain yksipuolisena tulostuspuoli ylöspäin"},// 305-TransparenciesDuplexFaceUpMsg
	{"MESSAGE_307","Kaksipuolisessa tulostuksessa tyhjä kansi täytyy tulostaa paperin painon vuoksi tulostuspuoli ylöspäin"},// 307- - When the weight is lower than 136 gsm, BCover must
	{"MESSAGE_556","Eri kokoja sisältävän asiakirjan ja viimeistelylokeron ristiriita"},// 556-CategorizeVariableSizeMsg<br>(HCS & HCS2)
	{"MESSAGE_556a","Eri kokoja sisältävän asiakirjan ja viimeistelylokeron ristiriita"},// 556-CategorizeVariableSizeMsg<br>(HCS & HCS2)
	{"MESSAGE_736","Työ sisältää raskasta paperia, joten sitä ei voi tulostaa kaksipuolisessa tulostustilassa"},// 736-Duplex discarded because of heavy paper
	{"MESSAGE_737","Työ sisältää raskasta paperia, joten sitä ei voi tulostaa kaksipuolisessa tulostustilassa"},// [737] Duplex discarded because of heavy paper
	{"MESSAGE_760","Paperin enimmäiskoko on 488 mm"},// 760-PaperTooLongForDF
	{"MESSAGE_760a","Paperin enimmäiskoko on 488 mm"},// 760-PaperTooLongForDF
	{"MESSAGE_761","Paperin enimmäiskoko syötettäessä sivulta on 320 mm"},// 761-PaperTooLongForCE
	{"MESSAGE_761a","Paperin enimmäiskoko syötettäessä sivulta on 320 mm"},// 761-PaperTooLongForCE
	{"MESSAGE_762","Paperin vähimmäiskoko on 182 mm"},		// 762-PaperTooShortForDF
	{"MESSAGE_762a","Paperin vähimmäiskoko on 182 mm"},		// 762-PaperTooShortForDF
	{"MESSAGE_763","Paperin vähimmäiskoko syötettäessä sivulta on 203 mm"},		// 763-PaperTooShortForCE
	{"MESSAGE_763a","Paperin vähimmäiskoko syötettäessä sivulta on 203 mm"},		// 763-PaperTooShortForCE
	{"MESSAGE_766_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [766]InkDensityNotApplicableMsg
	{"MESSAGE_766_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [766]InkDensityNotApplicableMsg
	{"MESSAGE_766_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [766]InkDensityNotApplicableMsg
	{"MESSAGE_766_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [766]InkDensityNotApplicableMsg
	{"MESSAGE_766_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [766]InkDensityNotApplicableMsg
	{"MESSAGE_766_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [766]InkDensityNotApplicableMsg
	{"MESSAGE_768_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [768]WideFormatNotApplicableMsg
	{"MESSAGE_768_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [768]WideFormatNotApplicableMsg
	{"MESSAGE_768_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [768]WideFormatNotApplicableMsg
	{"MESSAGE_768_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [768]WideFormatNotApplicableMsg
	{"MESSAGE_768_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [768]WideFormatNotApplicableMsg
	{"MESSAGE_768_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [768]WideFormatNotApplicableMsg
	{"MESSAGE_769_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_3","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_3a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_3b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_4","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_4a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_4b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_5","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_5a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_769_5b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [769] The media size X HF X HLCHF W and media type are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_3","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_3a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_3b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_4","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_4a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_4b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_5","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_5a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_770_5b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [770] The media size and Booklet Saddle Stitch imposition are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_771_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [771] The media type and Booklet Saddle Stitch imposition (with Folding) are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_771_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [771] The media type and Booklet Saddle Stitch imposition (with Folding) are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_771_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [771] The media type and Booklet Saddle Stitch imposition (with Folding) are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_771_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [771] The media type and Booklet Saddle Stitch imposition (with Folding) are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_771_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [771] The media type and Booklet Saddle Stitch imposition (with Folding) are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_771_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [771] The media type and Booklet Saddle Stitch imposition (with Folding) are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_772_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [772] The media type and orientation Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_772_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [772] The media type and orientation Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_772_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [772] The media type and orientation Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_772_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [772] The media type and orientation Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_772_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [772] The media type and orientation Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_772_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [772] The media type and orientation Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_3","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_3a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_3b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_4","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_4a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_4b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_5","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_5a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_773_5b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [773] The media type, Booklet Saddle Stitch imposition and orientation Trifold combination are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_3","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_3a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_3b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_4","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_4a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_4b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_5","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_5a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_774_5b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [774] The media size and Trifold are mutually exclusive and cannot be selected at the same time.
	{"MESSAGE_775","Valittu paperi vaatii manuaalisen kaksipuolisen tulostuksen lokerosta 5 (ohitus)"},// [775] The selection of bypass tray limits the capabilities of Duplex printing.
	{"MESSAGE_775a","Valittu paperi vaatii manuaalisen kaksipuolisen tulostuksen lokerosta 5 (ohitus)"},// [775] The selection of bypass tray limits the capabilities of Duplex printing.
	{"MESSAGE_775b","Valittu paperi vaatii manuaalisen kaksipuolisen tulostuksen lokerosta 5 (ohitus)"},// [775] The selection of bypass tray limits the capabilities of Duplex printing.
	{"MESSAGE_776","Valittu paperi vaatii manuaalisen kaksipuolisen tulostuksen lokerosta 5 (ohitus)"},// [776] The selection of creepIn, creepOut limits the capabilities of Duplex printing.
	{"MESSAGE_776a","Valittu paperi vaatii manuaalisen kaksipuolisen tulostuksen lokerosta 5 (ohitus)"},// [776] The selection of creepIn, creepOut limits the capabilities of Duplex printing.
	{"MESSAGE_776b","Valittu paperi vaatii manuaalisen kaksipuolisen tulostuksen lokerosta 5 (ohitus)"},// [776] The selection of creepIn, creepOut limits the capabilities of Duplex printing.
	{"MESSAGE_777_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [777] The selection of Orientation limits the capabilities of Duplex printing.
	{"MESSAGE_777_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [777] The selection of Orientation limits the capabilities of Duplex printing.
	{"MESSAGE_777_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [777] The selection of Orientation limits the capabilities of Duplex printing.
	{"MESSAGE_777_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [777] The selection of Orientation limits the capabilities of Duplex printing.
	{"MESSAGE_777_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [777] The selection of Orientation limits the capabilities of Duplex printing.
	{"MESSAGE_777_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [777] The selection of Orientation limits the capabilities of Duplex printing.
	{"MESSAGE_778_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_3","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_3a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_3b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_4","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_4a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_4b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_5","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_5a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_778_5b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [778] The selection of Imposition limits the capabilities of Duplex printing.
	{"MESSAGE_779_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [779] The selection of Stapling limits the capabilities of Duplex printing.
	{"MESSAGE_779_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [779] The selection of Stapling limits the capabilities of Duplex printing.
	{"MESSAGE_779_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [779] The selection of Stapling limits the capabilities of Duplex printing.
	{"MESSAGE_779_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [779] The selection of Stapling limits the capabilities of Duplex printing.
	{"MESSAGE_779_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [779] The selection of Stapling limits the capabilities of Duplex printing.
	{"MESSAGE_779_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [779] The selection of Stapling limits the capabilities of Duplex printing.
	{"MESSAGE_780_1","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_1a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_1b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_2","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_2a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_2b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_3","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_3a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_3b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_4","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_4a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_4b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_5","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_5a","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_780_5b","Nykyiset työn asetukset eivät sovi kaksipuoliseen tulostamiseen"},// [780] The selection of Slip Sheet limits the capabilities of Duplex printing.
	{"MESSAGE_781","Kaksipuoliset työt lokerosta 5 (ohitus) tulostetaan manuaalisesti kaksipuolisiksi"},// [781] The duplex print is emulated with manual duplex (the job will be printed in LEF orientation and suspended for user to make Re-Feed for Duplex printing), when printing duplex from bypass tray
	{"MESSAGE_781a","Kaksipuoliset työt lokerosta 5 (ohitus) tulostetaan manuaalisesti kaksipuolisiksi"},// [781] The duplex print is emulated with manual duplex (the job will be printed in LEF orientation and suspended for user to make Re-Feed for Duplex printing), when printing duplex from bypass tray
	{"MESSAGE_782","Kaksipuoliset työt lokerosta 5 (ohitus) tulostetaan manuaalisesti kaksipuolisiksi"},// [782] The duplex print is emulated with manual duplex (the job will be printed in LEF orientation and suspended for user to make Re-Feed for Duplex printing), when printing duplex from HCS stacker with slip sheets or cover pages, intended for the stacker exit tray
	{"MESSAGE_782a","Kaksipuoliset työt lokerosta 5 (ohitus) tulostetaan manuaalisesti kaksipuolisiksi"},// [782] The duplex print is emulated with manual duplex (the job will be printed in LEF orientation and suspended for user to make Re-Feed for Duplex printing), when printing duplex from HCS stacker with slip sheets or cover pages, intended for the stacker exit tray
	{"MESSAGE_789_1","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [789] Job will be duplexed manually and punched in LEF orientation; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_789_1a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [789] Job will be duplexed manually and punched in LEF orientation; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_789_2","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [789] Job will be duplexed manually and punched in LEF orientation; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_789_2a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [789] Job will be duplexed manually and punched in LEF orientation; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_1","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_1a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_2","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_2a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_3","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_3a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_4","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_4a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_5","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_790_5a","Sivupoikkeukset ja viimeistelyasetukset eivät ole käytettävissä, kun kaksipuolisia tulosteita tulostetaan manuaalisesti"},// [790] Job will be duplexed manually and punched; In order to have a punched output, please change input orientation to LEF; Page exceptions and finishing are not supported in this configuration.
	{"MESSAGE_859","Eri kokoja sisältävän asiakirjan ja viimeistelylokeron ristiriita"},// 556-CategorizeVariableSizeMsg<br>(HCS & HCS2)
	{"MESSAGE_859a","Eri kokoja sisältävän asiakirjan ja viimeistelylokeron ristiriita"},// 556-CategorizeVariableSizeMsg<br>(HCS & HCS2)
	{"MESSAGE_1135","Nykyiset työn asetukset eivät sovi tuotteen käyttöoikeuteen"},//[1135] licence error
	{"MESSAGE_1136","Mukautettu koko ei kelpaa"},//[1136] Invalid Custom size 1
	{"MESSAGE_1136a","Mukautettu koko ei kelpaa"},//[1136] Invalid Custom size 2
	{"MESSAGE_1136b","Mukautettu koko ei kelpaa"},//[1136] Invalid Custom size 3
	{"MESSAGE_1136c","Mukautettu koko ei kelpaa"},//[1136] Invalid Custom size 4
	{"MESSAGE_1168","Valinta on ristiriidassa nykyisten määritysten kanssa"},//1168-Inapplicable process and store settings. - Due to job printed on both sides, in order to use r it when media type is transparent
	{"MESSAGE_1169","Valinta on ristiriidassa nykyisten määritysten kanssa"},//1169-This value is set by the application.
	{"MESSAGE_891","Värierottelujen välinen lihotus on mahdollista vain väritilassa"},// [891] Style: Index Mask x HF: Setting must be the same in both sides (duplex)
	{"MESSAGE_891a","Värierottelujen välinen lihotus on mahdollista vain väritilassa"},// [891] Style: Index Mask x HF: Inter color separation trapping is available in color mode only
	{"MESSAGE_943","Tulostuspuoli ylöspäin ei ole käytettävissä taitettaessa"},// [943] Face-up printing is not possible when stapling and/or folding selected.
	{"MESSAGE_943a","Tulostuspuoli ylöspäin ei ole käytettävissä taitettaessa"},// [943] Face-up printing is not possible when stapling and/or folding selected.
	{"MESSAGE_943b","Tulostuspuoli ylöspäin ei ole käytettävissä taitettaessa"},// [943] Face-up printing is not possible when stapling and/or folding selected.
	{"MESSAGE_956","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [956] Job does not support punch or staple processing
	{"MESSAGE_956a","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [956] Job does not support punch or staple processing
	{"MESSAGE_956b","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [956] Job does not support punch or staple processing
	{"MESSAGE_957","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [957] Job has insufficient number of sheets to support punch operation
	{"MESSAGE_957a","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [957] Job has insufficient number of sheets to support punch operation
	{"MESSAGE_957b","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [957] Job has insufficient number of sheets to support punch operation
	{"MESSAGE_957c","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [957] Job has insufficient number of sheets to support punch operation
	{"MESSAGE_958","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [958] Job has more sheets than punch can support
	{"MESSAGE_958a","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [958] Job has more sheets than punch can support
	{"MESSAGE_958b","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [958] Job has more sheets than punch can support
	{"MESSAGE_958c","Rei'itys ei ole mahdollista valittua paperikokoa käytettäessä"},// [958] Job has more sheets than punch can support
	{"MESSAGE_962","Niitit eivät ole mahdollisia mukautettua paperin leveyttä ja/tai korkeutta käytettäessä"},// [962] Job does not support refolding
	{"MESSAGE_962a","Niitit eivät ole mahdollisia mukautettua paperin leveyttä ja/tai korkeutta käytettäessä"},// [962] Job does not support refolding
	{"MESSAGE_962b","Niitit eivät ole mahdollisia mukautettua paperin leveyttä ja/tai korkeutta käytettäessä"},// [962] Job does not support refolding
	{"MESSAGE_962-1","Niitit eivät ole mahdollisia mukautettua paperin leveyttä ja/tai korkeutta käytettäessä"},// [962] Job does not support refolding
	{"MESSAGE_962-1a","Niitit eivät ole mahdollisia mukautettua paperin leveyttä ja/tai korkeutta käytettäessä"},// [962] Job does not support refolding
	{"MESSAGE_962-1b","Niitit eivät ole mahdollisia mukautettua paperin leveyttä ja/tai korkeutta käytettäessä"},// [962] Job does not support refolding
	{"MESSAGE_968","Päällystettyä paperia ei voi taittaa"},// [968] 'can't applicable for the current paper type to be folded. Check the input screen or X:accessories, change the magazine to bring letter fold and/or fold type.'
	{"MESSAGE_968a","Päällystettyä paperia ei voi taittaa"},// [968] 'can't applicable for the current paper type to be folded. Check the input screen or X:accessories, change the magazine to bring letter fold and/or fold type.'
	{"MESSAGE_969","Päällystettyä paperia ei voi nitoa"},//[969] - can't applicable for the current paper type to be stapled. Check the input screen or X:accessories, change the magazine to bring stapler.
	{"MESSAGE_969a","Päällystettyä paperia ei voi nitoa"},//[969] - can't applicable for the current paper type to be stapled. Check the input screen or X:accessories, change the magazine to bring stapler.
	{"MESSAGE_969b","Päällystettyä paperia ei voi nitoa"},//[969] - can't applicable for the current paper type to be stapled. Check the input screen or X:accessories, change the magazine to bring stapler.
	{"MESSAGE_970","Päällystettyä paperia ei voi rei'ittää"},//[970] - can't applicable for the current paper type to be punched. Check the input screen or X:accessories, change the magazine to bring puncher.
	{"MESSAGE_970a","Päällystettyä paperia ei voi rei'ittää"},//[970] - can't applicable for the current paper type to be punched. Check the input screen or X:accessories, change the magazine to bring puncher.
	{"MESSAGE_970b","Päällystettyä paperia ei voi rei'ittää"},//[970] - can't applicable for the current paper type to be punched. Check the input screen or X:accessories, change the magazine to bring puncher.
	{"MESSAGE_971","Välilehteä ei voi tulostaa kaksipuolisena"},// [971] - can't applied on duplex printing of transparency, choose another paper type or disable Duplex
	{"MESSAGE_971a","Välilehteä ei voi tulostaa kaksipuolisena"},// [971] - can't applied on duplex printing of transparency, choose another paper type or disable Duplex
	{"MESSAGE_971b","Välilehteä ei voi tulostaa kaksipuolisena"},// [971] - can't applied on duplex printing of transparency, choose another paper type or disable Duplex
	{"MESSAGE_972","Välilehteä ei voi taittaa"},// [972] - can't applicable on fold of transparency, choose another paper type or disable Fold
	{"MESSAGE_972a","Välilehteä ei voi taittaa"},// [972] - can't applicable on fold of transparency, choose another paper type or disable Fold

	{"MESSAGE_979","Kansia ei voi käyttää liimasidonnan asemointitavassa"},// [979] - can't applicable on Perfect bound imposition with covers, choose another Imposition or disable Covers
	{"MESSAGE_979a","Kansia ei voi käyttää liimasidonnan asemointitavassa"},// [979] - can't applicable on Perfect bound imposition with covers, choose another Imposition or disable Covers
	{"MESSAGE_980","Kansia ei voi käyttää liimasidonnan asemointitavassa"},// [980] - can't applied on duplex printing of transparency, choose another paper type or disable Duplex
	{"MESSAGE_980a","Kansia ei voi käyttää liimasidonnan asemointitavassa"},// [980] - can't applied on duplex printing of transparency, choose another paper type or disable Duplex
	{"MESSAGE_996","Materiaalia, jonka paino on 210-256 g/m2, ei voi nitoa"},// [996] - can't applied on stapling media with weight 210~256g/m2, choose another paper type or disable Staple or Finisher
	{"MESSAGE_996a","Materiaalia, jonka paino on 210-256 g/m2, ei voi nitoa"},// [996] - can't applied on stapling media with weight 210~256g/m2, choose another paper type or disable Staple or Finisher
	{"MESSAGE_997","Materiaalia, jonka paino on 106-256 g/m2, ei voi taittaa"},// [997] - can't applied on folding media with weight 106~256g/m2, choose another paper type or disable Fold or Finisher
	{"MESSAGE_997a","Materiaalia, jonka paino on 106-256 g/m2, ei voi taittaa"},// [997] - can't applied on folding media with weight 106~256g/m2, choose another paper type or disable Fold or Finisher
	{"MESSAGE_998","Materiaalia, jonka paino on 163-256 g/m2, ei voi rei'ittää"},// [998] - can't applied on punching media with weight 163~256g/m2, choose another paper type or disable Punch or Finisher
	{"MESSAGE_998a","Materiaalia, jonka paino on 163-256 g/m2, ei voi rei'ittää"},// [998] - can't applied on punching media with weight 163~256g/m2, choose another paper type or disable Punch or Finisher
	{"MESSAGE_1029","Leveätä paperia ei voi rei'ittää"},//[1029] - can't applicable for the current paper type to be punched(wide paper). Check the input screen or X:accessories, change the magazine to bring puncher.
	{"MESSAGE_1029a","Leveätä paperia ei voi rei'ittää"},//[1029] - can't applicable for the current paper type to be punched(wide paper). Check the input screen or X:accessories, change the magazine to bring puncher.
	{"MESSAGE_1029b","Leveätä paperia ei voi rei'ittää"},//[1029] - can't applicable for the current paper type to be punched(wide paper). Check the input screen or X:accessories, change the magazine to bring puncher.
	{"MESSAGE_1047","Niittejä voi käyttää vain tulostettaessa tulostuspuoli alaspäin"},// [1047] Stapling is not possible when face up selected and the staple position is other than manual_staple.
	{"MESSAGE_1047a","Niittejä voi käyttää vain tulostettaessa tulostuspuoli alaspäin"},// [1047] Stapling is not possible when face up selected and the staple position is other than manual_staple.
	{"MESSAGE_1149","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149a","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149b","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149c","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149d","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149-1","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149-1a","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149-1b","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149-1c","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1149-1d","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Keskiaukeama-asetuksella ei voi tulostaa vihkolokeroon"},// [1149] Job does not support STACKER, since center fold is selected for job dimensions.
	{"MESSAGE_1151","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151a","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151b","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151c","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151d","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151-1","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151-1a","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151-1b","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151-1c","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1151-1d","Mukautettua paperin leveyttä ja/tai korkeutta käytettäessä Siirtymä-asetuksella ei voi tulostaa päälokeroon"},// [1151] Job does not support STACK, since offset is selected for job dimensions.
	{"MESSAGE_1080","Yläreunasta yläreunaan -menetelmää ei voi käyttää, jos sivu on vaakasuunnassa"},// [1080] Head to head, Booklet/perfect bound option is NOT supported for landscape printing
	{"MESSAGE_1080a","Yläreunasta yläreunaan -menetelmää ei voi käyttää, jos sivu on vaakasuunnassa"},// [1080] Head to head, Booklet/perfect bound option is NOT supported for landscape printing
	{"MESSAGE_1080b","Yläreunasta yläreunaan -menetelmää ei voi käyttää, jos sivu on vaakasuunnassa"},// [1080] Head to head, Booklet/perfect bound option is NOT supported for landscape printing
	{"MESSAGE_1176","Asemointitavat Leikkaus ja pinoaminen sekä Tulostus rasteroinnin aikana eivät ole mahdollisia PS/PDF-tiedostojen kanssa."},// [1176] Imposition cut and stack and On-the-fly do not support PS/PDF files
	{"MESSAGE_1176a","Asemointitavat Leikkaus ja pinoaminen sekä Tulostus rasteroinnin aikana eivät ole mahdollisia PS/PDF-tiedostojen kanssa."},// [1176] Imposition cut and stack and On-the-fly do not support PS/PDF files
	{"MESSAGE_1190","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1191","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1190_1","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_2","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_3","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_4","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_5","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_1a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_2a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_3a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_4a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_5a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_1b","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_2b","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1190_3b","Eri paperisuuntien käyttö ei ole mahdollista"},// [1190] mixed media orientation is not supported
	{"MESSAGE_1191_1","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_2","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_3","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_4","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_5","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_1a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_2a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_3a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_4a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_5a","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_1b","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_2b","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1191_3b","Eri paperisuuntien käyttö ei ole mahdollista"},// [1191] mixed media orientation is not supported
	{"MESSAGE_1188","HP Professional PANTONE -emulaation CMYK-arvoja ei voi käyttää ennalta määritettyjen kohdeprofiilien kanssa"},// [1188] / [1186] HP Professional PANTONE Emulation is not supported with pre-defined profiles.
	{"MESSAGE_1188a","HP Professional PANTONE -emulaation CMYK-arvoja ei voi käyttää ennalta määritettyjen kohdeprofiilien kanssa"},// [1188] / [1186] HP Professional PANTONE Emulation is not supported with pre-defined profiles.
	{"MESSAGE_1189","Takakantta ei voi käyttää satulasidonnan asemointitavassa"},// [1189] Invalid setting. Back cover is not supported with saddle stitch template. Switch to the DefaultSS template.
	{"MESSAGE_1189a","Takakantta ei voi käyttää satulasidonnan asemointitavassa"},// [1189] Invalid setting. Back cover is not supported with saddle stitch template. Switch to the DefaultSS template.
	{"MESSAGE_1374","Mukautettu koko ei kelpaa"},//[1374] Invalid custom setting. The maximum custom size defined on this system is W: XXX X H: YYY mm Check your input settings.
	{"MESSAGE_1457","Kansia ei voi käyttää valitussa asemointitavassa"},// [1457] Covers cannot be set on manual booklet orientation
	{"MESSAGE_1488","Valitun paperikoon rei'itys- ja nidontayhdistelmä ei kelpaa"},//[1488] Invalid setting. The requested combination(s) of stapling/puncture / size is not supported. Change your puncture/ stapling setting / job size or press OK to discard this setting and print the job according to remaining requirements.
	{"MESSAGE_1489","Valitun paperikoon rei'itys- ja nidontayhdistelmä ei kelpaa"},//[1489] Invalid setting. The requested combination(s) of stapling/puncture / size is not supported. Change your puncture/ stapling setting / job size or press OK to discard this setting and print the job according to remaining requirements.
	{"MESSAGE_1490","Valitun paperikoon rei'itys- ja nidontayhdistelmä ei kelpaa"},//[1490] Invalid setting. The requested combination(s) of stapling/puncture / size is not supported. Change your puncture/ stapling setting / job size or press OK to discard this setting and print the job according to remaining requirements.
	{"MESSAGE_1491","Valitun paperikoon rei'itys- ja nidontayhdistelmä ei kelpaa"},//[1491] Invalid setting. The requested combination(s) of stapling/puncture / size is not supported. Change your puncture/ stapling setting / job size or press OK to discard this setting and print the job according to remaining requirements.
	{"MESSAGE_1492","Valitun paperikoon rei'itys- ja nidontayhdistelmä ei kelpaa"}//[1492] Invalid setting. The requested combination(s) of stapling/puncture / size is not supported. Change your puncture/ stapling setting / job size or press OK to discard this setting and print the job according to remaining requirements.



	// END OF MATERIAL TO LOCALIZE
    };
    /**
     * ListResourceBundle calls this once, on first lookup, and caches the resulting key map.
     * Changes made to the array after that are not seen by later lookups.
     */
    @Override
    public Object[][] getContents() {
	// The shared static array is returned without copying, so a caller that writes into it changes
	// it for every later reader of this class.
	return contents;
    }
}
