/*
 * Supplies the Norwegian texts of the colour-calibration user interface as a fixed table of key
 * and text pairs, exposed through the getContents override that the SpireResourceBundle base
 * declares. Each row of the static table pairs a lookup key with its translated text. The table is
 * built once when the class loads and is shared by every instance. Some values hold a <> marker,
 * HTML markup or line breaks, and this class passes them on unchanged to the code that shows them.
 * Several messages are split over two keys, such as below_minimum_error and below_minimum_error_2,
 * whose values are fragments of one sentence.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The Norwegian localized strings
 */
public class CalibrationRes_no_NO extends SpireResourceBundle
{

	//The strings to translate
	private final static Object[][] contents = new String[][]
	{
		{"CALIBRATION_IN_USE" , "Kalibreringsveiviseren kjører og kan ikke åpnes." },
		{"DeviceNotCalibration" , "Enhet ikke kalibrert (hvitberegning: hvitkontroll mislyktes)" },
		{"WizardTitle" , "Fargekalibrering med <> kalibreringsenhet" },
		{"_Delete" , "Slett kalibrering" },
		{"CALIBRATION_REQUIREMENTS" , "Kalibrering krever <> for å gjenoppta driften." },
		{"SCANNER_MODE" , "Vent litt, motoren er i skannermodus..." },
		{"LoadPaper" , "Legg papir i <>" },
		{"VALUES_OUT_OF_RANGE_ERROR" , "Viktig: Målt(e) tetthetsverdi(er) ligger under minimum forventet tetthet." },
		{"VALUES_OUT" , "Attention: Målt(e) tetthetsverdi(er)\n" },
		{"OF_RANGE_ERROR" , "er under minimum forventet tetthet." },
		{"NoSuchPort" , "Enheten finnes ikke" },
		{"Wait" , "Vennligst vent..." },
		{"PrintError" , "Utskriftsfeil" },
		{"MeasurementValidatedError" , "Målingsvalidert feil" },
		{"CalibrationTableError" , "Kalibreringstabellfeil" },
		{"PortInUse" , "Port i bruk" },
		{"StartAgain" , "skannet. Start skanningsprosessen igjen" },
		{"ProblemOccurred" , "Det oppstod et problem mens diagrammene ble" },
		{"ChartsOverlapping" , "og start skanningsprosessen på nytt" },
		{"Overlapping" , "Sørg for at diagrammene ikke overlapper hverandre," },
		{"color_space_error" , "Kontroller at enhetsfargerommet er valgt" },
		{"color_space_error_2" , "og start skanningsprosessen på nytt." },
		{"below_minimum_error" , "Målt(e) tetthetsverdi(er) ligger under minimum" },
		{"below_minimum_error_2" , "forventet tetthet." },
		{"incorrect_calibration_chart" , "Feil kalibreringstabell ble brukt, så kalibreringen mislyktes." },
		{"incorrect_calibration_chart_2" , "Gjenta operasjonen, og bruke skannerkalibreringstabellen Kodak Q-13." },
		{"CalibrationSuccessfully" , "Kalibreringen er fullført med hell" },
		{"Completed" , "og vil brukes på alle jobber" },
		{"ErrorDuringScanTryAgain" , "Feil under skanning. Vennligst prøv igjen." },
		{"ErrorDuringScan" , "Feil under skanning" },
		{"DeviceNotSupported" , "Enhet - <> støttes ikke" },	
		{"_DiskError" , "Diskfeil" },
		{"_DuplicateName" , "Duplikatnavn" },
		{"_FormatError" , "Formatfeil" },
		{"_PermissionError" , "Tillatelsesfeil" },
		{"_UnknownStatus" , "Ukjent feil" },
		{"PrintError" , "Utskriftsfeil" },
		{"MeasurementValidatedError" , "Målingsvalidert feil" },
		{"CalibrationTableError" , "Kalibreringstabellfeil" },
		{"IP_Label" , "<html>Velg aktuelle innstillinger og klikk deretter på Print (Skriv ut) <br>for å skrive ut kalibreringstabellen.</html>" },
		{"_EditCalibration" , "Rediger kalibrering" },
		{"_InfoCalibration" , "Kalibreringsinfo" },
		{"Calibration_Wizard" , "Kalibreringsveiviser" },
		{"Calibration_table_exist" , "Kalibreringstabell finnes allerede.\nVil du erstatte den?" },
		{"Name_cannot_be_used_for_saving" , "Navnet <> kan ikke brukes til å lagre." },
		{"File_Name" , "Filnavn" },
		{"Add_Entry" , "Legg til oppføring" },
		{"OK" , "OK" },
		{"_Cancel" , "Avbryt" },
		{"_Close" , "Lukk" },
		{"_Calibrate" , "Kalibrer..." },
		{"_Calibration" , "Kalibrering:" },
		{"_CalibrationList" , "Kalibreringsliste" },
		{"_OutputDensity" , "Utmatingstetthet på 100 %:" },
		{"_Next" , "Neste >>" },
		{"_Back" , "<< Tilbake" },
		{"_Finish" , "Fullfør" },
		{"_Reset" , "Tilbakestill" },
		{"_Save" , "Lagre" },
		{"_SaveAs" , "Lagre som..." },
		{"SaveAs" , "Lagre som" },
		{"_DensityGraph" , "Tetthetsgraf" },
		{"SaveDefault" , "Som standardtabell (normal)" },
		{"_Name" , "Navn:" },
		{"Save_" , "Lagre kalibrering" },
		{"SaveResults" , "Lagre kalibreringsresultater:" },
		{"Print_calibration" , "Skriv ut kalibreringsdiagram" },
		{"Measure" , "Målingsfarger" },
		{"_Print" , "Skriv ut" },
		{"Tray_" , "Skuff:" },
		{"Method_" , "Rastreringsmetode:" },
		{"Media_Type_", "Medietype:" },
		{"Image_Quality_" , "Bildekvalitet:" },
		{"Gloss_" , "Glanset forbedret:" },
		{"PaperWeight_" , "Papirvekt:" },
		{"PaperCoating_" , "Papirbestrykning:" },
		{"Number_of_copies_" , "Antall kopier:" },
		{"Paper_size_" , "Papirstørrelse:" },
		{"H" , " H:" },
		{"W" , " B:" },
		{"mm" , "mm" },
		{"in" , "tommer" },
		{"LEF_long_edge_first" , "LEF - mating langs langside" },
		{"SEF_short_edge_first" , "SEF - mating langs kortside" },
		{"Image" , "Bilde" },
		{"Text_Line_Art" , "Tekst/strekbilde" },
		{"Position_" , "Plasser  <> på illustrasjonen, på begynnelsen av " },
		{"Cyan" , "cyan" },
		{"Magenta" , "magenta" },
		{"Yellow" , "gul" },
		{"Black" , "svart" },
		{"_Screen" , "Rastrering" },
		{"_Separation" , "Separasjon:" },
		{"_FileValue" , "Filverdi" },
		{"_PrinterValue" , "Skriververdi" },
		{"_Coated" , "Bestrøket" },	
		{"_Uncoated" , "Ubestrøket" },	
		{"Patches_" , " Fargeprøvene, trykk på knappen og rull enheten jevnt over fargeprøvene." },
		{"eye1_wait_2_sec_1" , "Vent til du hører plystrelyden mens du trykker på enhetsknappen før du måler hver farge. " },
		{"eye1_wait_2_sec_2" , "Hvis du ikke hører den, kan du vente to sekunder til før du måler hver farge. " },
		{"eye1_wait_2_sec_3" , "Hvis du vil ha mer informasjon, kan du se i brukerveiledningen." },
		{"DTP32_1" , "Midstill " },
		{"DTP32_2" , " kolonnen under justeringsmerket på densiometeren, og trykk sakte på tabellen til du hører et kort pip og motoren begynner å gå automatisk." },
		{"DTP34_instr_1" , "Plasser DTP34 på tabellen, på begynnelsen av " },
		{"DTP34_instr_2" , " fargeremsen; trykk på knappen og stryk enheten jevnt over fargeprøvene." },
		{"Eye1_instr_1" , "Plasser Eye-One til venstre for kalibreringstabellen, på begynnelsen av " },
		{"Eye1_instr_2" , "fargeremsen. Trykk på knappen ved siden av Eye-One, og juster hodet med pilspissen på begynnelsen av fargeremsen. " },
		{"Eye1_instr_3" , "Vent til du hører pipelyden. Stryk Eye-One over fargeremsen.\n" },
		{"Eye1_instr_4" , "Hvis du ikke hører pipelyden, kan du vente i to sekunder til før du måler hver fargeremse."},
		{"TargetCalibration" , "Målkalibrering:" },
		{"Screening" , "Rastrering:" },
		{"PaperCoating" , "Papirbestrykning:" },
		{"PaperWeight" , "Papirvekt:" },
		{"_ErrorScan" , "Feil under skanning. Vennligst prøv igjen." },
		{"_PutChart" , "1. Trykk på SCAN-knappen på skriveren for å bytte til SCAN-modus.\n" },
		{"faceDown" , "2. Trykk på HDD på berøringsskjermen, deretter Kalibrering og OK.\n" },
		{"_ArrangeChart" , "3. Plasser skannerkalibreringsdiagrammet og skriverkalibreringsdiagrammet med forsiden ned på avlesingsglasset.\n" },
		{"_PressStart" , "4. Ordne diagrammene side ved side, og sørg for at det er litt plass mellom dem.\n" },
		{"_Step5" , "5. Trykk inn START-knappen på skriveren.\n." },
		{"_PutgrayScale" , "A. Plasser gråtonekartet og kalibreringsdiagrammet med forsiden ned \n på avlesingsglasset.\n" },
		{"_ArrangeSideBySide" , "B. Ordne diagrammene side ved side, og sørg for at det er litt plass mellom dem.\n" },
		{"_Select" , "C. Velg \"Calibration\" ScanBox på skriverens skannegrensesnitt.\n" },
		{"_OTG_Measuring_colors_D" , "D. Velg kategorien Bildekvalitet->Fargerom->Enhetsfargerom->Lagre.\n" },
		{"_OTG_Measuring_colors_E" , "E. Trykk på START på skriveren.\n" },
		{"OTG_instr_Shizafon_1" , "1. På glassplaten plasserer du gråtonekartet og kalibreringstabellen med forsiden ned. Ordne diagrammene side ved side, og sørg for at det er litt plass mellom dem.\n" },
		{"OTG_instr_Shizafon_2" , "2. På berøringsskjermen til skriverens kontrollpanel trykker du på Network Scanning (Nettverksskanning) > Basic Scanning (Grunnleggende skanning), og deretter trykker du på kalibreringsskanneboksen.\n" },
		{"OTG_instr_Shizafon_3" , "3. Trykk på Bildekvalitet > Fargerom > Standard fargerom > Enhetsfargerom > Lagre.\n" },
		{"OTG_instr_Shizafon_4" , "4. Trykk på Start på kontrollpanelet.\n" },
		{"_NO" , "Nei" },
		{"_YES" , "Ja" },
		{"_1-25" , "(1-25)" },
		// ******* Instructions movies *******
		{"Densitometer_tutorial_" , "Opplæring i bruk av enhet - Klikk og lær" },
		{"Movie_Text1_" , "<html>Det anbefales at du kalibrerer enheten minst én gang i uken</html>" },
		{"Properties" , "Egenskaper" },
		{"_Input%" , "Inndata %" },
		{"_OutputDensity" , "Utmatingstetthet" },
		{"_Target" , "Mål" },
		{"_Measured" , "Målt" },
		{"_MinimumAccepted" , "Minimum godtatt" },
		{"_Cyan" , "Cyan" },
		{"_Magenta" , "Magenta" },
		{"_Yellow" , "Yellow" },
		{"_Black" , "Black" },
		{"_Separations" , "Separasjoner:" }
	};

	/**
	 * Every row of the returned table holds exactly two strings, the key first and the Norwegian
	 * text second, so a caller can take row[0] as the key and row[1] as its text. Keys are matched
	 * exactly as written, including their leading underscores and trailing underscores.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the shared static array itself rather than a copy, so every call yields the same
		// object, and a change a caller makes to any row would be seen by all later callers. The
		// array was created as String[][], so storing a value that is not a String into a row
		// through this Object[][] reference throws ArrayStoreException.
		return contents;
	}
}
