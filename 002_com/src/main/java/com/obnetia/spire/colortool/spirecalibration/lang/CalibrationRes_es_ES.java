/*
 * Supplies the Spanish (Spain) text for the calibration tool's dialogs, error messages, print
 * settings and measuring-device instructions as fixed key and value pairs. A single static table
 * holds every pair, and getContents hands that table to the SpireResourceBundle base class;
 * nothing here chooses, orders or formats a message at run time. The _es_ES suffix follows the
 * Java resource bundle naming of language and country. Callers find each text by its key, so a key
 * changed here no longer matches the name they ask for.
 */
package com.obnetia.spire.colortool.spirecalibration.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Spanish (Spain) localized string messages for the calibration tool.
 */
public class CalibrationRes_es_ES extends SpireResourceBundle {
	/**
	 * Each row is a key followed by its Spanish text. The array is created as String[][], so by
	 * Java array covariance any attempt to store a non-String through this Object[][] field throws
	 * ArrayStoreException. Values that contain <> keep that marker literally, and nothing in this
	 * class replaces it. Some sentences are split over several keys with a trailing or leading
	 * space. For example, DTP32_1 "Centre la ", then some value X, then DTP32_2 " columna
	 * situada..." reads "Centre la X columna situada...". VALUES_OUT ends in \n, so OF_RANGE_ERROR
	 * placed after it starts a new line. The numbered or lettered instruction steps also end in
	 * \n, so joining them shows one step per line.
	 */
	private static final Object[][] contents = new String[][] {
			{ "CALIBRATION_IN_USE", "El asistente de calibración está en uso actualmente y no se puede abrir." },
			{ "DeviceNotCalibration", "Dispositivo no calibrado (Cálculo de blanco: error en la comprobación de blanco)" },
			{ "WizardTitle", "Calibración del color con <> Dispositivo de calibración" },

			{ "_Delete", "Eliminar calibración" },

			{ "CALIBRATION_REQUIREMENTS", "La calibración requiere <> para continuar con la operación." },
			{ "SCANNER_MODE", "Espere un momento, el dispositivo está en modo de digitalización..." },
			{ "LoadPaper", "Cargar papel en <>" },
			{ "VALUES_OUT_OF_RANGE_ERROR", "Atención: Los valores de densidad medidos están por debajo de la densidad mínima esperada." },
			{ "VALUES_OUT", "Attention: Los valores de densidad medidos\n" },
			{ "OF_RANGE_ERROR", "están por debajo de la densidad mínima esperada." },
			{ "NoSuchPort", "No se encuentra el dispositivo" },
			{ "Wait", "Espere..." },
			{ "PrintError", "Error de impresión" },
			{ "MeasurementValidatedError", "Error validado de medición" },
			{ "CalibrationTableError", "Error de tabla de calibración" },

			{ "PortInUse", "Puerto en uso" },
			{ "StartAgain", "digitalizando, inicie el proceso de digitalización de nuevo." },
			{ "ProblemOccurred", "Se ha producido un error mientras los diagramas se estaban" },
			{ "ChartsOverlapping", "e inicie el proceso de digitalización de nuevo" },
			{ "Overlapping", "Asegúrese de que los diagramas no se superponen" },
			{ "color_space_error", "Asegúrese de que ha seleccionado el espacio cromático del dispositivo" },
			{ "color_space_error_2", "y vuelva a iniciar el proceso de digitalización." },
			{ "below_minimum_error", "Los valores de densidad calculados se encuentran por debajo de la" },
			{ "below_minimum_error_2", "densidad mínima esperada." },
			{ "incorrect_calibration_chart", "Se ha usado un diagrama de calibración incorrecto, por lo que la calibración ha fallado." },
			{ "incorrect_calibration_chart_2", "Repita la operación usando un diagrama de calibración del escáner Kodak Q-13." },
			{ "CalibrationSuccessfully", "La calibración se ha completado correctamente" },
			{ "Completed", "y se aplicará a todos los trabajos" },
			{ "ErrorDuringScanTryAgain", "Error durante la digitalización. Inténtelo de nuevo." },
			{ "ErrorDuringScan", "Error durante la digitalización" },
			{ "DeviceNotSupported", "Dispositivo - <> no admitido" },
			{ "_DiskError", "Error de disco" },
			{ "_DuplicateName", "Nombre duplicado" },
			{ "_FormatError", "Error de formato" },
			{ "_PermissionError", "Error de permiso" },
			{ "_UnknownStatus", "Error desconocido" },
			{ "PrintError", "Error de impresión" },
			{ "MeasurementValidatedError", "Error validado de medición" },
			{ "CalibrationTableError", "Error de tabla de calibración" },

			{ "IP_Label", "<html>Seleccione la configuración necesaria y haga clic en Imprimir <br>para imprimir el diagrama de calibración.</html>" },

			{ "_EditCalibration", "Editar calibración" },
			{ "_InfoCalibration", "Información de calibración" },
			{ "Calibration_Wizard", "Asistente de calibración" },
			{ "Calibration_table_exist", "Ya existe esta tabla de calibración.\n¿Desea sustituirla?" },

			{ "Name_cannot_be_used_for_saving", "El nombre <> no se puede usar para guardar." },

			{ "File_Name", "Nombre de archivo" },
			{ "Add_Entry", "Agregar entrada" },
			{ "OK", "Aceptar" },
			{ "_Cancel", "Cancelar" },
			{ "_Close", "Cerrar" },
			{ "_Calibrate", "Calibrar..." },
			{ "_Calibration", "Calibración:" },
			{ "_CalibrationList", "Lista de calibración" },
			{ "_OutputDensity", "Densidad de salida a 100%:" },
			{ "_Next", "Siguiente >>" },
			{ "_Back", "<< Atrás" },
			{ "_Finish", "Finalizar" },
			{ "_Reset", "Restablecer" },
			{ "_Save", "Guardar" },
			{ "_SaveAs", "Guardar como..." },
			{ "SaveAs", "Guardar como:" },
			{ "_DensityGraph", "Gráfico de densidad" },
			{ "SaveDefault", "Como tabla predeterminada (Normal)" },
			{ "_Name", "Nombre:" },
			{ "Save_", "Guardar calibración" },
			{ "SaveResults", "Guardar los resultados de la calibración:" },
			{ "Print_calibration", "Imprimir diagrama de calibración" },
			{ "Measure", "Midiendo colores" },
			{ "_Print", "Imprimir" },
			{ "Tray_", "Bandeja:" },
			{ "Method_", "Método de tramado:" },
			{ "Media_Type_", "Tipo de material:" },
			{ "Image_Quality_", "Calidad de imagen:" },
			{ "Gloss_", "Satinado mejorado:" },
			{ "PaperWeight_", "Peso del papel:" },
			{ "PaperCoating_", "Revestido del papel:" },
			{ "Number_of_copies_", "N.º de copias:" },
			{ "Paper_size_", "Tamaño de papel:" },
			{ "H", " Al.:" },
			{ "W", " An.:" },
			{ "mm", "mm" },
			{ "in", "pulg." },

			{ "LEF_long_edge_first", "LEF: alimentación transversal" },
			{ "SEF_short_edge_first", "SEF: alimentación longitudinal" },

			{ "Image", "Imagen" },
			{ "Text_Line_Art", "Texto/Dibujo de línea" },
			{ "Position_", "Coloque el <> en la ilustración, al comienzo de " },
			{ "Cyan", "cian" },
			{ "Magenta", "magenta" },
			{ "Yellow", "amarillo" },
			{ "Black", "negro" },
			{ "_Screen", "Trama:" },
			{ "_Separation", "Separación:" },

			{ "_FileValue", "Valor del archivo" },
			{ "_PrinterValue", "Valor de la impresora" },
			{ "_Coated", "Revestido" },
			{ "_Uncoated", "No revestido" },

			{ "Patches_", " muestras de color; pulse el botón y deslice el dispositivo uniformemente sobre las muestras." },
			{ "eye1_wait_2_sec_1", "Pulse el botón del dispositivo y espere a que se oiga el pitido, antes de medir cada color. " },
			{ "eye1_wait_2_sec_2", "Si no lo oye, espere dos segundos antes de medir cada color. " },
			{ "eye1_wait_2_sec_3", "Para obtener más detalles, consulte la guía del usuario." },
			{ "DTP32_1", "Centre la " },
			{ "DTP32_2", " columna situada debajo de la marca de alineación en el densitómetro y desplace el diagrama hasta que se escuche un pitido corto y el motor comience a avanzar de manera automática." },
			{ "DTP34_instr_1", "Coloque el DTP34 en el diagrama, al comienzo de las " },
			{ "DTP34_instr_2", " bandas de color; pulse el botón y deslice el dispositivo uniformemente sobre las muestras." },

			{ "Eye1_instr_1", "Coloque el espectrofotómetro Eye-One en el lado izquierdo del diagrama de calibración, al comienzo de la " },
			{ "Eye1_instr_2", "banda de color. Pulse el botón del lateral del espectrofotómetro Eye-One y alinee el cabezal con la punta de la flecha al comienzo de la banda de color. " },
			{ "Eye1_instr_3", "Espere a que suene el pitido. Deslice Eye-One por la banda de color.\n" },
			{ "Eye1_instr_4", "Si no oye el pitido, espere dos segundos antes de medir cada banda de color." },

			{ "TargetCalibration", "Calibración objetivo:" },
			{ "Screening", "Tramado:" },
			{ "PaperCoating", "Revestido del papel:" },
			{ "PaperWeight", "Peso del papel:" },
			{ "_ErrorScan", "Error durante la digitalización. Inténtelo de nuevo.." },
			{ "_PutChart", "1. Pulse el botón DIGITALIZAR de la impresora para cambiar al modo DIGITALIZAR.\n" },
			{ "faceDown", "2. En la pantalla táctil, pulse Disco duro, Calibración y Aceptar.\n" },
			{ "_ArrangeChart", "3. Coloque el diagrama de calibración del escáner y el de la impresora cara abajo en el cristal de la plancha.\n" },
			{ "_PressStart", "4. Coloque los diagramas juntos, dejando una pequeña separación entre ellos.\n" },

			{ "_Step5", "5. Pulse el botón INICIO en la impresora.\n" },
			{ "_PutgrayScale", "A. Coloque el diagrama de escala de grises y el de calibración cara abajo \n en el cristal de la plancha.\n" },
			{ "_ArrangeSideBySide", "B. Coloque los diagramas juntos, dejando una pequeña separación entre ellos.\n" },
			{ "_Select", "C. Seleccione \"Calibración\" ScanBox en la interfaz de digitalización de impresora.\n" },
			{ "_OTG_Measuring_colors_D", "D. Seleccione la ficha Calidad de imagen->Espacio cromático->Espacio cromático de dispositivo->Guardar.\n" },
			{ "_OTG_Measuring_colors_E", "E. Pulse INICIO en la impresora.\n" },
			{ "OTG_instr_Shizafon_1", "1. Coloque el diagrama de escala de grises y el de calibración cara abajo en el cristal de la plancha. Coloque los diagramas juntos, dejando una pequeña separación entre ellos.\n" },
			{ "OTG_instr_Shizafon_2", "2. En la pantalla táctil del panel de control de la impresora, toque Escaneado de red > Escaneado básico y, a continuación, toque Calibración ScanBox.\n" },
			{ "OTG_instr_Shizafon_3", "3. Toque Calidad de imagen > Espacio cromático > Espacio cromático estándar > Espacio cromático de dispositivo > Guardar.\n" },
			{ "OTG_instr_Shizafon_4", "4. En el panel de control, pulse Inicio.\n" },
			{ "_NO", "No" },
			{ "_YES", "Sí" },
			{ "_1-25", "(1-25)" },
			{ "Densitometer_tutorial_", "Programa didáctico del dispositivo - Hacer clic y aprender" },
			{ "Movie_Text1_", "<html>Se recomienda calibrar el dispositivo al menos una vez a la semana</html>" },
			{ "Properties", "Propiedades" },
			{ "_Input%", "% de entrada" },
			{ "_OutputDensity", "Densidad de salida" },
			{ "_Target", "Destino" },
			{ "_Measured", "Medido" },
			{ "_MinimumAccepted", "Mínimo aceptado" },
			{ "_Cyan", "Cian" },
			{ "_Magenta", "Magenta" },
			{ "_Yellow", "Amarillo" },
			{ "_Black", "Negro" },
			{ "_Separations", "Separaciones:" },
	};

	/**
	 * Gets the strings in this locale (Spanish)
	 * 
	 * @return the strings in this locale
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static array itself rather than a copy, so every call and every instance of
		// this bundle share the same rows. An edit to a row's text here therefore reaches every
		// caller that reads this locale's messages. The IP_Label and Movie_Text1_ values are
		// wrapped in <html> tags, and inside IP_Label a <br> tag marks the line break instead of
		// \n.
		return contents;
	}
}
