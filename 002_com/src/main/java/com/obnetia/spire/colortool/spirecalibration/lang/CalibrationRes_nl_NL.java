/*
 * Supplies the Dutch texts of the calibration wizard as a constant table of key and text pairs,
 * returned by getContents as the SpireResourceBundle subclass requires. The keys are lookup
 * identifiers and stay untranslated, while the second column holds the Dutch wording. A key
 * spelled differently from the other locale classes would not be found in this table. Some
 * messages are stored as two fragments that only read correctly when joined. Others carry a
 * literal <> marker or HTML markup that this class leaves untouched. There is no state beyond the
 * table and no required call order.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/*
 * CalibrationRes_nl_NL.java
 *
 * This class holds the Dutch resources for the calibration tool
 */

public class CalibrationRes_nl_NL extends SpireResourceBundle {
    /**
     * Built as a String[][] and held through an Object[][] reference, so by Java array covariance
     * each cell is a String, and putting a non-String into a row would raise ArrayStoreException.
     * Rows are {key, text}. Split messages depend on both halves: below_minimum_error ends "onder
     * de minimaal" and below_minimum_error_2 supplies "verwachte dichtheid.", so editing one half
     * alone leaves a broken sentence. Spacing at the edges, as in the trailing space of Position_
     * or the leading space of " H:" and " B:", separates these texts from neighbouring words, and
     * the \n endings put each numbered step on its own line.
     */
    private static final Object[][] contents = new String[][]
    {
        /** Wizard and General Error Strings */
        {"CALIBRATION_IN_USE", "De kalibratiewizard is in gebruik en kan niet worden geopend."},
        {"DeviceNotCalibration",    "Apparaat niet gekalibreerd (witbalansberekening: witbalanscontrole mislukt)"},
        {"WizardTitle",          "Kleurkalibratie met kalibratieapparaat <>"},
        {"_Delete",              "Kalibratie verwijderen"},
        {"CALIBRATION_REQUIREMENTS", "Voor kalibratie is <> om bewerking te hervatten."},
    	{"SCANNER_MODE", "Even geduld a.u.b., de toepassing staat in scannermodus..."},
        {"LoadPaper",			"Plaats papier in <>"},
        {"VALUES_OUT_OF_RANGE_ERROR","Let op: de gemeten dichtheidswaarden liggen onder de minimaal verwachte dichtheid."},
        {"VALUES_OUT",				"Attention: gemeten dichtheidswaarde(n)\n"},
        {"OF_RANGE_ERROR",			"liggen onder de minimaal verwachte dichtheid."},

        {"NoSuchPort",			"Apparaat niet gevonden"},
        {"Wait",				"Even geduld a.u.b..."},
        {"PrintError",			"Afdrukfout"},
        {"MeasurementValidatedError","Metingvalideringsfout"},
        {"CalibrationTableError", "Kalibratietabelfout"},
        {"PortInUse",			"Poort in gebruik"},

        {"StartAgain",			"wordt gescand. Start de scanbewerking opnieuw."},
        {"ProblemOccurred",		"Er is een probleem opgetreden terwijl de kaarten werden"},
        {"ChartsOverlapping",	"en start de scanbewerking opnieuw."},
        {"Overlapping",			"Controleer of de kaarten elkaar niet overlappen"},

        {"color_space_error",	"Controleer of Kleurenbereik Apparaat is geselecteerd"},
        {"color_space_error_2",	"en start de scanbewerking opnieuw."},

        {"below_minimum_error",		  "De gemeten dichtheidswaarden liggen onder de minimaal"},
        {"below_minimum_error_2",	  "verwachte dichtheid."},

        {"incorrect_calibration_chart", "De kalibratie is mislukt omdat de verkeerde kalibratiekaart werd gebruikt."},
        {"incorrect_calibration_chart_2", "Herhaal de bewerking met gebruikmaking van de Kodak Q-13-scannerkalibratiekaart."},

        {"CalibrationSuccessfully",  "De kalibratie is met succes voltooid"},
        {"Completed",				 "en wordt op alle jobs toegepast"},
        {"ErrorDuringScanTryAgain",  "Fout gedurende de scan. Probeer het nogmaals."},
        {"ErrorDuringScan", 		 "Fout gedurende de scan"},
        {"DeviceNotSupported",		 "Apparaat - <> niet ondersteund"},

		{"_DiskError", 		  	 "DiskError"},
        {"_DuplicateName", 	  	 "DuplicateName"},
        {"_FormatError", 	  	 "FormatError"},
        {"_PermissionError", 	  	 "PermissionError"},
        {"_UnknownStatus", 		     "Onbekende fout"},

        {"PrintError",			     "Afdrukfout"},
        {"MeasurementValidatedError", "Metingvalideringsfout"},
        {"CalibrationTableError",     "Kalibratietabelfout"},

        {"IP_Label", 		     "<html>Selecteer de gewenste instellingen en klik op Afdrukken <br>om de kalibratiekaart af te drukken.</html>"},

        /***File Menu Commands ***/
        {"_EditCalibration",    "Kalibratie bewerken"},
        {"_InfoCalibration",    "Kalibratie-info"},

        /* Miscellaneous Strings*/
        {"Calibration_Wizard",  "Kalibratiewizard"},
        {"Calibration_table_exist", "Kalibratietabel bestaat al.\nWilt u deze vervangen?"},
        {"Name_cannot_be_used_for_saving", "De naam <> kan niet voor het opslaan worden gebruikt."},
        {"File_Name",           "Bestandsnaam"},

		/* ---------------------------- */
		/*******   Button Labels *******/
		/* ---------------------------*/

        {"Add_Entry",           "Item toevoegen"},
        {"OK", 					"OK"},
		{"_Cancel",				"Annuleren"},
		{"_Close",				 "Sluiten"},
		{"_Calibrate",			 "Kalibreren..."},

		/* ---------------------------- */
		/*******   Titled Borders *******/
		/* ---------------------------*/
        {"_Calibration",           "Kalibratie:"},
        {"_CalibrationList",       "Kalibratielijst"},

        /* ***************************************************** */
		/*              Calibrate Tab Labels                      */
		/* ****************************************************  */
		{"_OutputDensity",				"Uitvoerdichtheid op 100 %:"},

        /* ------------------*/
        /* Wizard Navigation */
        /* ------------------*/

        {"_Next",				"Volgende >>"},
        {"_Back",				"<< Vorige"},
        {"_Finish",				"Voltooien"},
        {"_Reset",				"Opnieuw instellen"},

		/* ------------------*/
        /* Save As Title    */
        /* ------------------*/

        {"_Save",				"Opslaan"},
		{"_SaveAs",				"Opslaan als..."},
		{"SaveAs",				"Opslaan als:"},
		{"_DensityGraph",		"Dichtheidsgrafiek"},
        {"SaveDefault",  		"Als standaardtabel (normaal)"},
        {"_Name",		 	"Naam:"},

        /* ------------------*/
        /* Ending Title    */
        /* ------------------*/

 		{"Save_", 	     "Kalibratie opslaan"},
        {"SaveResults",  "Kalibratieresultaten opslaan:"},

        {"Print_calibration", 	"Kalibratiekaart afdrukken"},
        {"Measure",				"Kleuren meten"},

		/* ---------------------------* */
        /*       Print Chart Wizard */
 		/*----------------------------* */

 		{"_Print", "Print"},
        {"Tray_", "Lade:"},
        {"Method_",	"Rastermethode:"},
        {"Media_Type_",	"Materiaalsoort:"},
        {"Image_Quality_",	"Beeldkwaliteit:"},
        {"Gloss_",			"Verbeterd glanzend:"},
		{"PaperWeight_",		"Papiergewicht:"},
        {"PaperCoating_",		"Papiercoating:"},
        {"Number_of_copies_",	"Aantal exemplaren:"},
		{"Paper_size_",			"Papierformaat:"},
		{"H",	" H:"},
		{"W",	" B:"},
		{"mm",	"mm"},
		{"in",	"in"},

		{"LEF_long_edge_first",	"LEF - invoer lange kant"},
		{"SEF_short_edge_first", "SEF - invoer korte kant"},

        {"Image",				"Beeld"},
        {"Text_Line_Art",		"Tekst/lijntekeningen"},
        {"Position_",		"Plaats de <> op de afbeelding, bij het begin van het "},
		{"Cyan",				"cyaan"},
        {"Magenta",				"magenta"},
        {"Yellow",				"geel"},
        {"Black",				"zwart"},
        {"_Screen",				"Raster:"},
        {"_Separation",			"Separatie:"},

        /* ---------------------------* */
        /*       Edit Calibration Wizard */
 		/*----------------------------* */
        {"_FileValue",			"Bestandswaarde"},
 		{"_PrinterValue",		"Printerwaarde"},

 		/* ---------------------------* */
        /*       Paper Coating */
 		/*----------------------------* */
        {"_Coated",               "Gecoat"},
        {"_Uncoated",             "Zonder coating"},

        {"Patches_", " gekleurde vlak; druk op de knop en rol het apparaat gelijkmatig over de kleurvlakken."},
        {"eye1_wait_2_sec_1", "Houd de knop op het apparaat ingedrukt tot u een fluittoon hoort voordat u de afzonderlijke kleuren meet. "},
        {"eye1_wait_2_sec_2", "Als u geen fluittoon hoort, houdt u de knop twee seconden ingedrukt voordat u de afzonderlijke kleuren meet. "},
        {"eye1_wait_2_sec_3", "Zie de gebruikershandleiding voor meer informatie."},

		{"DTP32_1", "Centreer de "},
		{"DTP32_2", " kolom onder de uitlijningsmarkering op de densitometer en duw de kaart langzaam naar binnen tot u een piepje hoort en de kaart automatisch verder wordt getrokken."},

        {"DTP34_instr_1", "Plaats de DTP34 op de kaart, bij het begin van het "},
		{"DTP34_instr_2", " gekleurde vlak; druk op de knop en rol het apparaat gelijkmatig over de kleurvlakken."},

        {"Eye1_instr_1", "Plaats het oog op de linkerkant van de kalibratiekaart, bij het begin van het "},
        {"Eye1_instr_2", "gekleurde vlak. Druk op de knop aan de kant van het oog en lijn de kop uit met de punt van de pijl, aan het begin van het gekleurde vlak. "},
        {"Eye1_instr_3", "Wacht tot u een geluidssignaal hoort. Rol het oog over het gekleurde vlak.\n"},
        {"Eye1_instr_4", "Als u geen geluidssignaal hoort, wacht u twee seconden voordat u elk gekleurd vlak meet."},

        {"TargetCalibration",				"Doelkalibratie:"},
        {"Screening",				"Rastering:"},
        {"PaperCoating",		"Papiercoating:"},
		{"PaperWeight",			"Papiergewicht:"},

		{"_ErrorScan",			"Fout gedurende de scan. Probeer het nogmaals."},

		{"_PutChart",			"1. Druk op de knop SCAN op de printer om over te schakelen naar SCAN-modus.\n"},
		{"faceDown",			"2. Op het aanraakscherm raakt u HDD, Kalibratie en OK aan.\n"},
		{"_ArrangeChart",		"3. Leg de scannerkalibratiekaart en de printerkalibratiekaart met de beeldzijde omlaag op de glasplaat.\n"},
		{"_PressStart",			"4. Leg de kaarten naast elkaar, waarbij u een beetje tussenruimte open laat.\n"},
		{"_Step5",				"5. Druk op de knop START op de printer.\n"},

		// OTG Step for Instruction
        {"_PutgrayScale",			"A. Leg de kaart met grijstinten en de kalibratiekaart met de beeldzijde \n omlaag op de glasplaat.\n"},
        {"_ArrangeSideBySide",			"B Leg de kaarten naast elkaar, waarbij u een beetje tussenruimte open laat.\n"},
        {"_Select",			"C. Selecteer de ScanBox \"Kalibratie\" op het scanbeeldscherm van de printer.\n"},
        {"_OTG_Measuring_colors_D",			"D. Selecteer het tabblad Beeldkwaliteit->Kleurruimte->Kleurruimte apparaat->Opslaan.\n"},
        {"_OTG_Measuring_colors_E",			"E. Druk op START op de printer.\n"},
        {"OTG_instr_Shizafon_1",			"1. Leg de kaart met grijstinten en de kalibratiekaart met de beeldzijde omlaag op de glasplaat. Leg de kaarten naast elkaar, waarbij u een beetje tussenruimte open laat."},
        {"OTG_instr_Shizafon_2",			"2. Raak Netwerkscannen > Basisscannen op het aanraakscherm van het bedieningspaneel van de printer aan en raak vervolgens de scanbox Kalibratie aan.\n"},
        {"OTG_instr_Shizafon_3",			"3. Raak Beeldkwaliteit > Kleurruimte > Standaard kleurruimte > Kleurruimte apparaat > Opslaan aan.\n"},
        {"OTG_instr_Shizafon_4",			"4. Druk op het bedieningspaneel op Start.\n"},
		
        {"_NO",                   "Nee"},
        {"_YES",                  "Ja"},
        {"_1-25",                 "(1-25)"},
        {"Densitometer_tutorial_", "Handleiding van apparaat - klik-en-leer"},
		{"Movie_Text1_", "<html>Aangeraden wordt het apparaat minimaal eenmaal per week te kalibreren</html>"},
 	    {"Properties",                 "Eigenschappen"},

		{"_Input%",				"Invoer %"},
		{"_OutputDensity",		"Uitvoerdichtheid"},
		{"_Target",				"Doel"},
		{"_Measured",			"Gemeten"},
		{"_MinimumAccepted",	"Min. geaccepteerd"},
		{"_Cyan",				"Cyan"},
		{"_Magenta",			"Magenta"},
		{"_Yellow",				"Yellow"},
		{"_Black",				"Zwart"},
		{"_Separations",		"Separaties:"},
	};

	/**
	 * Hands back the one static table instead of a copy, so all callers share the same array, and
	 * changing a row through the returned reference would alter the Dutch text seen by every later
	 * caller loaded by the same class loader. Turning a key into its text, and handling a key that
	 * is missing, happens outside this method, which only exposes the array.
	 */
	public Object [][] getContents() {
		// contents is static final and initialized when the class is loaded, before any instance
		// can call this, so it is never null when returned.
		return contents;
	}
}
