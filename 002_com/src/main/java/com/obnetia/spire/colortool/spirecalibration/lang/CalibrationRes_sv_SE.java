/*
 * Supplies Swedish texts for the color-calibration screens as a fixed table of key/value string
 * pairs, which the SpireResourceBundle base class reads through getContents. The table is built
 * once, when the class is initialized, and every call returns that same array. Some entries are
 * whole messages. Others are fragments, such as a sentence split over two keys
 * (below_minimum_error and below_minimum_error_2) or an instruction that stops before a color name
 * and resumes after it (DTP34_instr_1 ends with "i början av " and DTP34_instr_2 starts with "
 * färgremsan"). In those fragments the leading spaces, trailing spaces and \n breaks are part of
 * the text, and removing them changes any message assembled from the pieces.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The only member this class declares or overrides is getContents, so any lookup, fallback or
 * caching logic comes from SpireResourceBundle rather than from here.
 */
public class CalibrationRes_sv_SE extends SpireResourceBundle {
   
	/**
	 * Each inner array is one {key, value} pair. The object is created as String[][] but typed as
	 * Object[][], so Java array covariance makes storing a non-String element at run time throw
	 * ArrayStoreException. PrintError, MeasurementValidatedError and CalibrationTableError each
	 * appear twice with identical text. _OutputDensity appears twice with different texts,
	 * "Utmatningstäthet vid 100%:" and "Utmatningstäthet", so which one a lookup yields depends on
	 * how the base class builds its table from this array. Values containing <> keep that marker
	 * verbatim, because nothing in this class substitutes it.
	 */
	private static final Object[][] contents = new String[][] {
	{"CALIBRATION_IN_USE", "Kalibreringsguiden används för närvarande och kan inte öppnas."},
    {"DeviceNotCalibration", "Enheten är inte kalibrerad (Vitberäkning: vitkontroll misslyckades)"},
    {"WizardTitle", "Färgkalibrering med <> kalibreringsenhet"},
    {"_Delete", "Ta bort kalibrering"},
    {"CALIBRATION_REQUIREMENTS", "Kalibreringen kräver <> för att återuppta behandlingen."},
    {"SCANNER_MODE", "Vänta lite, motor är i skannerläge..."},
    {"LoadPaper", "Fyll på papper i <>"},
    {"VALUES_OUT_OF_RANGE_ERROR", "Varning! Uppmätt täthetsvärde är lägre än den lägsta förväntade tätheten."},
    {"VALUES_OUT", "Attention: Uppmätt täthetsvärde\n"},
    {"OF_RANGE_ERROR", "är lägre än den lägsta förväntade tätheten."},
    {"NoSuchPort", "Enheten hittas inte"},
    {"Wait","Vänta ..."},
    {"PrintError","Fel vid utskrift"},
    {"MeasurementValidatedError","Fel vid mätningsverifiering"},
    {"CalibrationTableError","Fel i kalibreringstabell"},
    {"PortInUse","Porten används"},
    {"StartAgain","skannas. Starta skanningen igen"},
    {"ProblemOccurred","Ett problem inträffade medan diagrammen"},
    {"ChartsOverlapping","och starta skanningen igen"},
    {"Overlapping","Kontrollera att diagrammen inte överlappar"},
    {"color_space_error","Kontrollera att färgsystem har valts för enheten"},
    {"color_space_error_2","och starta skanningen igen."},
    {"below_minimum_error","Uppmätt täthetsvärde är lägre än den lägsta"},
    {"below_minimum_error_2","förväntade tätheten."},
    {"incorrect_calibration_chart","Fel kalibreringsdiagram användes och kalibreringen misslyckades därför."},
    {"incorrect_calibration_chart_2","Upprepa åtgärden med skannerkalibreringsdiagrammet Kodak Q-13."},
    {"CalibrationSuccessfully","Kalibreringen har slutförts"},
    {"Completed","och kommer att tillämpas på alla jobb"},
    {"ErrorDuringScanTryAgain","Fel vid skanning. Försök igen."},
    {"ErrorDuringScan","Fel vid skanning"},
    {"DeviceNotSupported","Enheten - <> stöds inte"},
    {"_DiskError","Diskfel"},
    {"_DuplicateName",  "Dubblettnamn"},
    {"_FormatError","Formatfel"},
    {"_PermissionError","Tillståndsfel"},
    {"_UnknownStatus","Okänt fel"},
    {"PrintError","Fel vid utskrift"},
    {"MeasurementValidatedError","Fel vid mätningsverifiering"},
    {"CalibrationTableError","Fel i kalibreringstabell"},
    {"IP_Label","<html>Välj de önskade inställningarna och klicka sedan Print <br>för att skriva ut kalibreringsdiagrammet.</html>"},
    {"_EditCalibration", "Redigera kalibrering"},	
    {"_InfoCalibration", "Info om kalibrering:"},
    {"Calibration_Wizard","Kalibreringsguiden"},
    {"Calibration_table_exist", "Kalibreringstabell finns redan.\nVill du ersätta den?"},
    {"Name_cannot_be_used_for_saving", "Namnet <> kan inte användas för att spara."},
    {"File_Name", "Filnamn"},
    {"Add_Entry", "Lägg till post"},
    {"OK", "OK"},
    {"_Cancel", "Avbryt"},
	{"_Close", "Stäng"},
	{"_Calibrate", "Kalibrera..."},
	{"_Calibration", "Kalibrering:"},
	{"_CalibrationList", "Kalibreringslista"},
	{"_OutputDensity", "Utmatningstäthet vid 100%:"},
	{"_Next", "Nästa >>"},
	{"_Back", "<< Föregående"},
	{"_Finish", "Slutför"},
	{"_Reset", "Återställ"},
	{"_Save","Spara"},
	{"_SaveAs", "Spara som..."},
	{"SaveAs", "Spara som:"},
	{"_DensityGraph", "Täthetskurva"},
	{"SaveDefault","Som standardtabell (normal)"},
	{"_Name", "Namn:"},
	{"Save_", "Spara kalibrering"},
	{"SaveResults", "Spara kalibreringsresultat:"},
	{"Print_calibration", "Skriv ut kalibreringsdiagram"},
	{"Measure", "Mäta färger"},
	{"_Print", "Skriv ut"},
	{"Tray_", "Fack:"},
	{"Method_", "Rastreringsmetod:"},
	{"Media_Type_", "Mediatyp:"},
	{"Image_Quality_", "Bildkvalitet:"},
	{"Gloss_", "Extra glättat:"},
	{"PaperWeight_", "Pappersvikt:"},
	{"PaperCoating_", "Pappersbestrykning:"},
	{"Number_of_copies_", "Antal kopior:"},
	{"Paper_size_", "Pappersstorlek:"},
	{"H", " H:"},
	{"W", " B:"},
	{"mm", "mm"},
	{"in", "tum"},
	{"LEF_long_edge_first", "LEF - långsidan först"},
	{"SEF_short_edge_first", "SEF - kortsidan först"},
	{"Image", "Bild"},
	{"Text_Line_Art", "Text eller streckat"},
	{"Position_", "Placera <> på bilden, i början av "},
	{"Cyan", "cyanblått"},
	{"Magenta", "magenta"},
	{"Yellow", "gult"},	
	{"Black", "svart"},
	{"_Screen", "Rastertäthet:"},
	{"_Separation", "Separation:"},
	{"_FileValue", "Filvärde"},
	{"_PrinterValue", "Skrivarvärde"},
	{"_Coated", "Bestruken"},
	{"_Uncoated", "Obestruken"},
	{"Patches_", " färgkorrigeringar, tryck på knappen och för enheten mjukt längs färgkorrigeringarna."},
	{"eye1_wait_2_sec_1", "Vänta tills du hör en vissling när du trycker ner enhetsknappen innan du mäter varje färg. "},
	{"eye1_wait_2_sec_2", "Om du inte hör visslingen väntar du två sekunder innan du mäter varje färg. "},
	{"eye1_wait_2_sec_3", "Mer information finns i användarhandboken."},
	{"DTP32_1", "Centrera "},
	{"DTP32_2", " kolumnen under inriktningsmärket på densitometern och skjut igenom diagrammet långsamt tills du hör ett kort pip och motorn börjar mata fram det automatiskt."}, 
	{"DTP34_instr_1", "Placera DTP34 på diagrammet, i början av "},
	{"DTP34_instr_2", " färgremsan, tryck på knappen och för enheten mjukt längs färgkorrigeringarna."},
	{"Eye1_instr_1", "Placera Eye-One på vänster sida av kalibreringsdiagrammet, i början av "},
	{"Eye1_instr_2", "färgremsan. Tryck på knappen på sidan av Eye-One och rikta in huvudet med pilspetsen i början av färgremsan. "},
	{"Eye1_instr_3", "Vänta tills du hör ett pip. För Eye-One längs färgremsan.\n"},
	{"Eye1_instr_4", "Om du inte hör pipet väntar du två sekunder innan du mäter varje färgremsa."},
	{"TargetCalibration", "Målkalibrering:"},
	{"Screening", "Rastrering:"},
	{"PaperCoating", "Pappersbestrykning:"},
	{"PaperWeight", "Pappersvikt:"},
	{"_ErrorScan", "Fel vid skanning. Försök igen."},
    {"_PutChart", "1. Tryck på knappen SCAN på skrivaren för att byta till läget SKANNA.\n"},
    {"faceDown",    "2. På den beröringskänsliga skärmen trycker du på HDD, därefter på Kalibrering och sedan på OK.\n"},
    {"_ArrangeChart", "3. Lägg skannerkalibreringsdiagrammet och skrivarkalibreringsdiagrammet med framsidan nedåt på glasskivan.\n"},
    {"_PressStart", "4. Lägg diagrammen sida vid sida och lämna lite utrymme mellan dem.\n"},
    {"_Step5", "5. Tryck på START på skrivaren.\n"},
    {"_PutgrayScale","A. Lägg gråskalediagrammet och kalibreringsdiagrammet med framsidan nedåt \n på glasskivan.\n"},
    {"_ArrangeSideBySide","B. Lägg diagrammen sida vid sida och lämna lite utrymme mellan dem.\n"},
    {"_Select","C. Välj \"Kalibrering\" i skrivarens gränssnitt för skanning.\n"},
    {"_OTG_Measuring_colors_D","D. Välj fliken Bildkvalitet->Färgsystem->Enhetens färgsystem->Spara.\n"},
    {"_OTG_Measuring_colors_E","E. Tryck på START på skrivaren.\n"},
    {"OTG_instr_Shizafon_1","1. Lägg gråskalediagrammet och kalibreringsdiagrammet på glasskivan med framsidan nedåt. Lägg diagrammen sida vid sida och lämna lite utrymme mellan dem.\n"},
    {"OTG_instr_Shizafon_2","2. På den beröringskänsliga skärmen trycker du på Network Scanning (Nätverksskanning) > Basic Scanning (Grundläggande skanning) och sedan på skanningsrutan Calibration (Kalibrering).\n"},
    {"OTG_instr_Shizafon_3","3. Välj fliken Bildkvalitet > Färgsystem > Standardfärgsystem > Enhetens färgsystem > Spara.\n"},
    {"OTG_instr_Shizafon_4","4. Tryck på Start på kontrollpanelen.\n"},
    {"_NO",	"Nej"},
    {"_YES", "Ja"},
	{"_1-25", "(1-25)"},
	{"Densitometer_tutorial_", "Självstudier för enheten - klicka och lär"},
	{"Movie_Text1_", "<html>Det rekommenderas att du kalibrerar enheten minst en gång i veckan</html>"},
	{"Properties", "Egenskaper"},
	{"_Input%",			"Indata %"},
	{"_OutputDensity", "Utmatningstäthet"},
	{"_Target",			"Mål"},
	{"_Measured",		"Uppmätt"},
	{"_MinimumAccepted", "Minsta accepterade"},
	{"_Cyan",			"Cyan"},
	{"_Magenta",		"Magenta"},
	{"_Yellow",  		"Gul"},
	{"_Black",			"Svart"},
	{"_Separations",	"Separationer:"}
	};

    /**
     * Returns the static array itself rather than a copy. A caller that writes into an inner array
     * therefore changes that text for every later caller that reads this class's table, because
     * all of them share the one array.
     */
    @Override
	public Object[][] getContents() {
		return contents;
	}
}
