/*
 * Supplies the Italian texts of the calibration wizard as a fixed table of key and text pairs,
 * which getContents returns to the SpireResourceBundle subclass contract. Only the second column
 * is translated. The key column has to stay character for character the same as in the other
 * locale classes, or a lookup for that key finds nothing here. Several texts are halves of one
 * message and are meant to be shown together. Some carry a literal <> marker or HTML tags such as
 * <br>, and nothing in this class fills or strips them. The class holds no state besides the table
 * and needs no call order.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/*
 * CalibrationRes_it_IT.java
 *
 * This class holds the Italian resources for the calibration tool
 */

public class CalibrationRes_it_IT extends SpireResourceBundle {
    /**
     * Created as String[][] though typed Object[][], so Java array covariance makes every cell a
     * String, and storing any other type into a row throws ArrayStoreException at run time. Each
     * row is {key, text}. Sentences are often split across rows, and row order is not reading
     * order: ProblemOccurred ends "i grafici erano" and StartAgain, listed before it, continues
     * "in fase di scansione", so moving words between such halves breaks the joined message.
     * Leading and trailing spaces, as in Patches_, Position_ or " A:", and the closing \n on the
     * numbered step texts are part of the value and must be kept.
     */
    private static final Object[][] contents = new String[][]
    {
        /** Wizard and General Error Strings */
        {"CALIBRATION_IN_USE", "La calibrazione guidata è attualmente in uso e non può essere aperta."},
        {"DeviceNotCalibration",    "Calibrazione dispositivo non eseguita (calcolo del bianco: verifica bianco non riuscita)"},
        {"WizardTitle",          "Calibrazione colore con dispositivo di calibrazione <>"},
        {"_Delete",              "Elimina calibrazione"},
        {"CALIBRATION_REQUIREMENTS", "La calibrazione richiede <> per riprendere il funzionamento."},
    	{"SCANNER_MODE", "Attendere. Motore in modalità scanner..."},
        {"LoadPaper",			"Carica carta in <>"},
        {"VALUES_OUT_OF_RANGE_ERROR","Attenzione: valori di densità misurati inferiori ai valori di densità minimi previsti."},
        {"VALUES_OUT",				"Attention: valori di densità misurati\n"},
        {"OF_RANGE_ERROR",			"inferiori ai valori di densità minimi previsti."},

        {"NoSuchPort",			"Impossibile trovare dispositivo"},
        {"Wait",				"Attendere..."},
        {"PrintError",			"Errore di stampa"},
        {"MeasurementValidatedError","Errore validato mediante misurazione"},
        {"CalibrationTableError", "Errore tabella calibrazione"},
        {"PortInUse",			"Porta in uso"},

        {"StartAgain",			"in fase di scansione. Avviare di nuovo il processo di scansione."},
        {"ProblemOccurred",		"Si è verificato un problema mentre i grafici erano"},
        {"ChartsOverlapping",	"e avviare di nuovo il processo di scansione"},
        {"Overlapping",			"Accertarsi che i grafici non siano sovrapposti,"},

        {"color_space_error",	"Assicurarsi che l'opzione Spazio colore periferica sia selezionata"},
        {"color_space_error_2",	"e avviare nuovamente il processo di scansione."},

        {"below_minimum_error",		  "Valori di densità misurati inferiori ai valori di densità minimi"},
        {"below_minimum_error_2",	  "previsti."},

        {"incorrect_calibration_chart", "È stato usato il grafico di calibrazione errato, quindi la calibrazione non è riuscita."},
        {"incorrect_calibration_chart_2", "Ripetere l'operazione usando il grafico di calibrazione dello scanner Kodak Q-13."},

        {"CalibrationSuccessfully",  "La calibrazione è stata completata"},
        {"Completed",				 "e verrà applicata a tutti i processi"},
        {"ErrorDuringScanTryAgain",  "Errore durante la scansione. Riprovare."},
        {"ErrorDuringScan", 		 "Errore durante la scansione"},
        {"DeviceNotSupported",		 "Dispositivo - <> non supportato"},

		{"_DiskError", 		  	 "DiskError"},
        {"_DuplicateName", 	  	 "DuplicateName"},
        {"_FormatError", 	  	 "FormatError"},
        {"_PermissionError", 	  	 "PermissionError"},
        {"_UnknownStatus", 		     "Errore sconosciuto"},

        {"PrintError",			     "Errore di stampa"},
        {"MeasurementValidatedError", "Errore validato mediante misurazione"},
        {"CalibrationTableError",     "Errore tabella calibrazione"},

        {"IP_Label", 		     "<html>Selezionare le impostazioni desiderate, quindi fare clic su Stampa <br>per stampare il grafico di calibrazione.</html>"},

        /***File Menu Commands ***/
        {"_EditCalibration",    "Modifica calibrazione"},
        {"_InfoCalibration",    "Info calibrazione"},

        /* Miscellaneous Strings*/
        {"Calibration_Wizard",  "Calibrazione guidata"},
        {"Calibration_table_exist", "La tabella di calibrazione esiste già.\nSostituirla?"},
        {"Name_cannot_be_used_for_saving", "Il nome <> non può essere usato per il salvataggio."},
        {"File_Name",           "Nome file"},

		/* ---------------------------- */
		/*******   Button Labels *******/
		/* ---------------------------*/

        {"Add_Entry",           "Aggiungi voce"},
        {"OK",                  "OK"},
		{"_Cancel",				"Annulla"},
		{"_Close",				 "Chiudi"},
		{"_Calibrate",			 "Calibra..."},

		/* ---------------------------- */
		/*******   Titled Borders *******/
		/* ---------------------------*/
        {"_Calibration",           "Calibrazione:"},
        {"_CalibrationList",       "Elenco calibrazione"},

        /* ***************************************************** */
		/*              Calibrate Tab Labels                      */
		/* ****************************************************  */
		{"_OutputDensity",				"Densità output a 100%:"},

        /* ------------------*/
        /* Wizard Navigation */
        /* ------------------*/

        {"_Next",				"Avanti >>"},
        {"_Back",				"<< Indietro"},
        {"_Finish",				"Fine"},
        {"_Reset",				"Ripristina"},

		/* ------------------*/
        /* Save As Title    */
        /* ------------------*/

        {"_Save",				"Salva"},
		{"_SaveAs",				"Salva con nome..."},
		{"SaveAs",				"Salva con nome:"},

        {"_DensityGraph",		"Grafico di densità"},
        {"SaveDefault",  		"Come tabella predefinita (normale)"},
        {"_Name",		 	"Nome:"},

        /* ------------------*/
        /* Ending Title    */
        /* ------------------*/

 		{"Save_", 	     "Salva calibrazione"},
        {"SaveResults",  "Salva risultati di calibrazione:"},

        {"Print_calibration", 	"Stampa grafico calibrazione"},
        {"Measure",				"Misurazione colori"},

		/* ---------------------------* */
        /*       Print Chart Wizard */
 		/*----------------------------* */

 		{"_Print", "Stampa"},
        {"Tray_", "Vassoio:"},
        {"Method_",	"Metodo di retinatura:"},
        {"Media_Type_",	"Tipo supporto:"},
        {"Image_Quality_",	"Qualità immagine:"},
        {"Gloss_",			"Lucida di qualità superiore:"},
		{"PaperWeight_",		"Grammatura carta:"},
        {"PaperCoating_",		"Patinatura carta:"},
        {"Number_of_copies_",	"N. di copie:"},
		{"Paper_size_",			"Formato carta:"},
		{"H",	" A:"},
		{"W",	" L:"},
		{"mm",	"mm"},
		{"in",	"in"},

		{"LEF_long_edge_first",	"LEF - Alimentazione lato lungo"},
		{"SEF_short_edge_first", "SEF - Alimentazione lato corto"},

        {"Image",				"Immagine"},
        {"Text_Line_Art",		"Testo/Line Art"},
        {"Position_",		"Posizionare il <> sull'illustrazione, all'inizio del "},
		{"Cyan",				"ciano"},
        {"Magenta",				"magenta"},
        {"Yellow",				"giallo"},
        {"Black",				"nero"},
        {"_Screen",				"Retino:"},
        {"_Separation",			"Separazione:"},

        /* ---------------------------* */
        /*       Edit Calibration Wizard */
 		/*----------------------------* */
        {"_FileValue",			"Valore del file"},
 		{"_PrinterValue",		"Valore stampante"},

 		/* ---------------------------* */
        /*       Paper Coating */
 		/*----------------------------* */
        {"_Coated",               "Patinata"},
        {"_Uncoated",             "Non patinata"},

        {"Patches_", " patch colori; premere il pulsante e passare uniformemente il dispositivo lungo le patch."},
        {"eye1_wait_2_sec_1", "Attendere l'emissione del sibilo durante la pressione del tasto del dispositivo prima di misurare ciascun colore. "},
        {"eye1_wait_2_sec_2", "Se il sibilo non viene emesso, attendere due secondi prima di misurare ciascun colore. "},
        {"eye1_wait_2_sec_3", "Per ulteriori informazioni, consultare la Guida dell'utente."},

		{"DTP32_1", "Centrare la "},
		{"DTP32_2", " colonna in corrispondenza del segno di allineamento sul densitometro, quindi spingere lentamente il carrello fino a udire il segnale acustico che indica l'avvio dell'avanzamento automatico del motore."},

        {"DTP34_instr_1", "Posizionare il dispositivo DTP34 sul grafico, all'inizio del "},
		{"DTP34_instr_2", " striscia colorata; premere il pulsante e passare uniformemente il dispositivo lungo le patch."},

        {"Eye1_instr_1", "Posizionare l'Eye-One sul lato sinistro del grafico di calibrazione, all'inizio della "},
        {"Eye1_instr_2", "striscia colorata Premere il pulsante sul lato dell'Eye-One e allineare la testa con la punta della freccia all'inizio della striscia colorata. "},
        {"Eye1_instr_3", "Attendere l'emissione del segnale acustico. Posizionare l'Eye-One trasversalmente sulla striscia colorata.\n"},
        {"Eye1_instr_4", "Se il segnale acustico non viene emesso, attendere due secondi prima di misurare ciascuna striscia colorata."},

        {"TargetCalibration",				"Calibrazione target:"},
        {"Screening",				"Retinatura:"},
        {"PaperCoating",		"Patinatura carta:"},
		{"PaperWeight",			"Grammatura carta:"},

		{"_ErrorScan",			"Errore durante la scansione. Riprovare."},

		{"_PutChart",			"1. Premere il pulsante SCAN sulla stampante per passare alla modalità di scansione.\n"},
		{"faceDown",			"2. Sullo schermo a sfioramento, toccare Unità disco rigido, Calibrazione, quindi OK.\n"},
		{"_ArrangeChart",		"3. Appoggiare a faccia in giù sulla lastra di vetro il grafico di calibrazione dello scanner e il grafico di calibrazione della stampante.\n"},
		{"_PressStart",			"4. Posizionare i grafici uno accanto all'altro, lasciando un piccolo spazio tra di essi.\n"},
		{"_Step5",				"5. Premere il pulsante START sulla stampante.\n"},

		// OTG Step for Instruction
        {"_PutgrayScale",			"A. Posizionare il grafico della scala di grigi e il grafico di calibrazione a faccia in giù \n sulla lastra di vetro.\n"},
        {"_ArrangeSideBySide",			"B. Posizionare i grafici uno accanto all'altro lasciando un minimo spazio tra di essi.\n"},
        {"_Select",			"C. Selezionare lo ScanBox \"Calibrazione\" sull'interfaccia utente di scansione della stampante.\n"},
        {"_OTG_Measuring_colors_D",			"D. Selezionare la scheda Qualità immagine->Spazio colore->Spazio colore periferica->Salva.\n"},
        {"_OTG_Measuring_colors_E",			"E. Premere START sulla stampante.\n"},
        {"OTG_instr_Shizafon_1",			"1. Posizionare il grafico della scala di grigi e il grafico di calibrazione a faccia in giù sulla lastra di vetro. Posizionare i grafici uno accanto all'altro, lasciando un piccolo spazio tra di essi.\n"},
        {"OTG_instr_Shizafon_2",			"2. Sul pannello di controllo dello schermo a sfioramento della stampante, toccare Scansione di rete > Scansione di base, quindi lo scanbox di calibrazione.\n"},
        {"OTG_instr_Shizafon_3",			"3. Selezionare Qualità immagine > Spazio colore > Spazio colore standard > Spazio colore periferica > Salva.\n"},
        {"OTG_instr_Shizafon_4",			"4. Sul pannello di controllo, premere Avvia.\n"},
		
        {"_NO",                   "No"},
        {"_YES",                  "Sì"},
        {"_1-25",                 "(1-25)"},
        {"Densitometer_tutorial_", "Tutorial dispositivo - Clicca e impara"},
		{"Movie_Text1_", "<html>Si consiglia di calibrare il dispositivo almeno una volta alla settimana</html>"},
		{"Properties",                 "Proprietà"},

		{"_Input%",				"Input %"},
		{"_OutputDensity",		"Densità output"},
		{"_Target",				"Target"},
		{"_Measured",			"Misurazione eseguita"},
		{"_MinimumAccepted",	"Minimo accettato"},

		{"_Cyan",				"Ciano"},
		{"_Magenta",			"Magenta"},
		{"_Yellow",				"Giallo"},
		{"_Black",				"Nero"},
		{"_Separations",		"Separazioni:"},
	};

	/**
	 * Returns the shared static table itself, not a copy, so every caller gets the very same array
	 * object. A write into one of its rows would therefore change the Italian text for every later
	 * caller in the same class loader. The method does no lookup or filtering of its own;
	 * resolving a key to its text, including what happens when a key is absent, is left to
	 * whatever reads this array.
	 */
	public Object [][] getContents() {
		// No null check is needed here, because contents is a static final field assigned once
		// when the class is initialized, which happens before any instance method can run.
		return contents;
	}
}
