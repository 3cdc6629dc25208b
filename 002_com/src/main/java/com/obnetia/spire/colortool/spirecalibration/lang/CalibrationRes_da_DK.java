/*
 * Supplies Danish display texts for the colour calibration wizard, as a fixed table of key and
 * text pairs that the SpireResourceBundle base class obtains through getContents. The table is
 * built once, when the class is loaded, and every instance hands out that same array. Texts cover
 * wizard buttons and labels, print settings, device instructions and error messages. Some messages
 * are split over several keys, such as ProblemOccurred followed by StartAgain, so each of those
 * values is only a sentence fragment. The class holds no other state, and no call order is needed
 * beyond constructing it and asking for its contents.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Each row of the table has two entries: the lookup key, then its text. Keys must match the ones
 * the calibration code asks for exactly, including case and any leading or trailing underscore.
 * Values keep their literal leading and trailing spaces, as in "Placer " or " H:", because they
 * come back unchanged. Some values contain a literal <> marker that this class never replaces.
 * Others start with <html>, which Swing components render as markup, so their <br> tags break
 * lines. Some keys appear more than once, and _OutputDensity has two different texts. Which of
 * these a lookup returns depends on how the base class reads the array, not on this class.
 */
public class CalibrationRes_da_DK extends SpireResourceBundle {
	// Static, so one copy of this array is shared by all instances
	private static final Object[][] contents = new String[][] {
	 	{"CALIBRATION_IN_USE", "Kalibreringsguiden er i øjeblikket i brug og kan ikke åbnes."},
    	{"DeviceNotCalibration", "Enhed ikke klaibreret (Hvid beregning: Hvid kontol mislykkedes)"},
    	{"WizardTitle" , "Farvekalibrering med <> Kalibreringsenhed"},
    	{"_Delete" , "Slet kalibrering"},
    	{"CALIBRATION_REQUIREMENTS", "Kalibreringen kræver <> for at genoptage driften."},
    	{"SCANNER_MODE", "Vent et øjeblik. Systemet er i scanningstilstand..."},
    	{"LoadPaper", "Læg papir i <>"},
    	{"VALUES_OUT_OF_RANGE_ERROR", "Bemærk! Målte tæthedsværdi(er) er under den minimale forventede tæthed."},
    	{"VALUES_OUT", "Attention: Målte tæthedsværdier"},
    	{"OF_RANGE_ERROR","er under den minimale forventede tæthed."},
    	{"NoSuchPort", "Enhed blev ikke fundet"},    
    	{"Wait" , "Vent et øjeblik..."},
    	{"PrintError","Udskrivningsfejl"},
    	{"MeasurementValidatedError", "Fejl ved valideret måling"},
    	{"CalibrationTableError","Fejl ved kalibreringstabel"},
    	{"PortInUse","Port i brug"},          
    	{"StartAgain" , "scannes. Start scanningsprocessen igen"},
    	{"ProblemOccurred" , "Der opstod et problem, mens diagrammerne blev"}, 
    	{"ChartsOverlapping" , "og start scanningsprocessen igen"},
    	{"Overlapping" , "Sørg for, at diagrammerne ikke overlapper,"},
    	{"color_space_error" , "Sørg for, at Enhedsfarveområde er markeret,"},
    	{"color_space_error_2" , "og start scanningsprocessen igen."},
    	{"below_minimum_error" , "Målte tæthedsværdier er under minimal"},
    	{"below_minimum_error_2", "forventet farvetæthed."},
    	{"incorrect_calibration_chart", "Der blev brugt et forkert kalibreringsdiagram, og derfor mislykkedes kalibreringen."},
    	{"incorrect_calibration_chart_2","Gentag handlingen ved hjælp af Kodak Q-13-scannerkalibreringsdiagram."},
    	{"CalibrationSuccessfully" , "Kalibreringen er fuldført"},
    	{"Completed" , "og vil blive anvendt på alle job"},
    	{"ErrorDuringScanTryAgain" , "Der opstod en fejl under scanning. Forsøg igen."},
    	{"ErrorDuringScan" , "Der opstod en fejl under scanning"},
		{"DeviceNotSupported" , "Enheden <> understøttes ikke"},			
		{"_DiskError" , "Diskfejl"},												
		{"_DuplicateName" , "Duplikatnavn"},										
		{"_FormatError" , "Formatfejl"},											
		{"_PermissionError" , "Tilladelsesfejl"},								
		{"_UnknownStatus" , "Ukendt fejl"},
		{"PrintError","Udskrivningsfejl"},
		{"MeasurementValidatedError", "Fejl ved valideret måling"},
		{"CalibrationTableError","Fejl ved kalibreringstabel"},
		{"IP_Label","<html>Vælg de ønskede indstillinger, og klik derefter på Udskriv. <br>sådan udskrives kalibreringsdiagrammet.</html>"},
		{"_EditCalibration" , "Rediger kalibrering"},														
		{"_InfoCalibration" , "Info kalibrering"},
		{"Calibration_Wizard" ,"Kalibreringsguide"},
		{"Calibration_table_exist","Kalibreringstabellen findes allerede. Vil du erstatte den?"},
		{"Name_cannot_be_used_for_saving","Navnet <> kan ikke bruges, når du gemmer."},	
		{"File_Name" , "Filnavn"},
		{"Add_Entry" , "Tilføj post"},                                               
		{"OK" , "OK"},                                                             
		{"_Cancel" , "Annuller"},                                                    
		{"_Close" , "Luk"},                                                      
		{"_Calibrate" , "Kalibrer..."},                                           
		{"_Calibration" , "Kalibrering:"},                                         
		{"_CalibrationList" , "Kalibreringsliste"},                                 
		{"_OutputDensity" , "Outputtæthed på 100%:"},                            
		{"_Next" , "Næste >>"},                                                     
		{"_Back" , "<< Tilbage"},                                                     
		{"_Finish" , "Afslut"},                                                    
		{"_Reset" , "Nulstil"},                                                      
		{"_Save" , "Gem"},                                                        
		{"_SaveAs" , "Gem som..."},                                                
		{"SaveAs" , "Gem som:"},                                                   
		{"_DensityGraph" , "Tæthedsgraf"},                                       
		{"SaveDefault" , "Som standardtabel (Normal)"},                             
		{"_Name" , "Navn:"},                                                       
		{"Save_" , "Gem kalibrering"},                                            
		{"SaveResults" , "Gem kalibreringsresultater:"},                             
		{"Print_calibration" , "Udskriv kalibreringsdiagram"},                       
		{"Measure" , "Måling af farver"},                                          
		{"_Print" , "Udskriv"},                                                      
		{"Tray_" , "Bakke:"},                                      
		{"Method_" , "Screeningsmetode:"},                                         
		{"Media_Type_" , "Medietype:"},                                           
		{"Image_Quality_" , "Billedkvalitet:"},                                     
		{"Gloss_" , "Blank forbedret:"},                                            
		{"PaperWeight_" , "Papirvægt:"},                                        
		{"PaperCoating_" , "Papirbelægning:"},                                      
		{"Number_of_copies_" , "Antal kopier:"},                                          
		{"Paper_size_" , "Papirformat:"},                 
		{"H" , " H:"},                 
		{"W" , " B:"},                                         
		{"mm" , "mm"},                                         
		{"in" , "tommer"},                                         
		{"LEF_long_edge_first" , "LEF - fremføring med lang kant"},                
		{"SEF_short_edge_first" , "SEF - fremføring med kort kant"},               
		{"Image" , "Billede"},                                       
		{"Text_Line_Art" , "Tekst/stregkvalitet"}, 
		{"Position_" , "Placer <> på illustrationen, i begyndelsen af "},
		{"Cyan" , "cyan"},
		{"Magenta" , "magenta"},
		{"Yellow" , "gul"},
		{"Black" , "sort"},
		{"_Screen", "Skærm:"},
		{"_Separation", "Separation:"},
		{"_FileValue", "Filværdi"},
		{"_PrinterValue", "Printerværdi"},
		{"_Coated", "Belagt"},	
		{"_Uncoated", "Uden belægning"},
		{"Patches_" , " farveområder; tryk på knappen, og rul enheden jævnt langs områderne."},
		{"eye1_wait_2_sec_1" , "Vent til du hører fløjtelyden, mens du trykker på enhedens knap, før du måler hver enkelt farve. "},
		{"eye1_wait_2_sec_2" , "Hvis du ikke hører den, skal du vente i to sekunder, før du måler hver enkelt farve. "},
		{"eye1_wait_2_sec_3" , "Du kan finde flere oplysninger i brugerhåndbogen."},
		{"DTP32_1" , "Placer "},
		{"DTP32_2" , " kolonnen i midten under justeringsmærkerne på densitometeret, og skub langsomt diagrammet igennem, indtil du hører et kort bip, og motoren fortsætter automatisk."},
		{"DTP34_instr_1" , "Placer DTP34 på diagrammet i begyndelsen af "},
		{"DTP34_instr_2" , " farvestrimmel; tryk på knappen, og træk enheden jævnt langs områderne."},
		{"Eye1_instr_1" , "Placer Eye-One på venstre side af kalibreringsdiagrammet i begyndelsen af "},
		{"Eye1_instr_2" , "farvestrimmel. Tryk på knappen på siden af Eye-One, og juster hovedet i forhold til pilens spids i begyndelsen af farvestrimlen. "},
		{"Eye1_instr_3" , "Vent til du hører bip-lyden. Træk Eye-One hen over farvestrimlen."},
		{"Eye1_instr_4" , "Hvis du ikke hører bip-lyden, skal du vente to sekunder, før du måler hver enkelt farvestrimmel."},
		{"TargetCalibration" , "Destinationskalibrering:"},
		{"Screening" , "Screening:"},
		{"PaperCoating" , "Papirbelægning:"},
		{"PaperWeight" , "Papirvægt:"},	
		{"_ErrorScan" , "Der opstod en fejl under scanning. Forsøg igen."},
		{"_PutChart" , "1. Tryk på knappen SCAN på printeren for at skifte til scanningstilstand."},
		{"faceDown" , "2. Tryk på berøringsskærmen på HDD og derefter på Kalibrering og derefter OK."},	
		{"_ArrangeChart" , "3. Læg scanningskalibreringsdiagrammet og printerkalibreringsdiagrammet i med forsiden nedad på glaspladen."},	
		{"_PressStart" , "4. Arranger diagrammerne ved siden af hinanden og lad der være en lille smule plads mellem dem."},	
		{"_Step5" , "5. Tryk på knappen START på printeren."},		
		{"_PutgrayScale" , "A. Læg gråtonediagrammet og kalibreringsdiagrammet i med forsiden nedad på glaspladen."},
		{"_ArrangeSideBySide" , "B. Arranger diagrammerne ved siden af hinanden og lad der være en lille smule plads mellem dem."},
		{"_Select" , "C. Vælg \"Kalibrering\" ScanBox på printerens scanningsbrugerflade."},
		{"_OTG_Measuring_colors_D" , "D. Vælg fanen Billedkvalitet->Farveområde->Enhedsfarveområde->Gem."},
		{"_OTG_Measuring_colors_E"  , "E. Tryk på START på printeren."},
		{"OTG_instr_Shizafon_1" , "1. Læg gråtonediagrammet og kalibreringsdiagrammet med forsiden nedad på glaspladen. Arranger diagrammerne ved siden af hinanden, og lad der være en lille smule plads mellem dem."},
		{"OTG_instr_Shizafon_2" , "2. Tryk på Netværksscanning > Basisscanning, og tryk derefter på kalibreringsscanninsboksen på berøringsskærmen på printerens kontrolpanel."},
		{"OTG_instr_Shizafon_3" , "3. Tryk på Billedkvalitet > Farveområde > Standardfarveområde > Enhedsfarveområde > Gem."},
		{"OTG_instr_Shizafon_4" , "4. Tryk på Start på kontrolpanelet."},
		{"_NO" , "Nej"},
		{"_YES" , "Ja"},		
		{"_1-25" , "(1-25)"},
		{"Densitometer_tutorial_" , "Selvstudium til enhed - Klik og lær"},
		{"Movie_Text1_" , "<html>Det anbefales, at enheden kalibreres mindst én gang om ugen</html>"},
		{"Properties", "Egenskaber"},
		{"_Input%", "Input %"},
		{"_OutputDensity", "Outputtæthed"},
		{"_Target", "Destination"},
		{"_Measured", "Målt"},
		{"_MinimumAccepted", "Mindst accepteret"},
		{"_Cyan", "Cyan"},
		{"_Magenta", "Magenta"},
		{"_Yellow", "Gul"},
		{"_Black", "Sort"},
		{"_Separations" , "Separationer:"},
	};

	/**
	 * Constructor
	 */
	 public CalibrationRes_da_DK(){
		// Calls the base class's no-argument constructor, which Java would also do implicitly. No
		// per-instance fields are set here, so every instance behaves the same and shares the
		// static table.
		super();
	}

	 /**
	  * @see com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle#getContents()
	  */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy, so a write by any caller changes the
		// texts for every instance. The array is created as String[][] even though it is typed
		// Object[][]. Because Java arrays check their element type at runtime, storing anything
		// that is not a String into a row throws ArrayStoreException. Each call returns the same
		// object, so lookups repeated over the wizard's life see identical data unless something
		// writes to it.
		return contents;
	}
}
