/*
 * Supplies the Spanish (Spain) text for the firmware upgrade wizard as a fixed table of key and
 * text pairs. The table is handed to the standard ListResourceBundle machinery, which builds its
 * key lookup from it and answers getString and getObject calls. The keys fall into groups by
 * prefix: step titles and buttons, then welcome text, printer data, file selection, analysis,
 * upgrade errors, general errors, device part labels and the closing page. Because nothing here
 * changes after class loading, lookups need no ordering or setup beyond loading the bundle.
 */
package com.obnetia.spire.dfdu.lang;

import java.util.ListResourceBundle;

/**
 * The class name carries the locale suffix es_ES, so ResourceBundle.getBundle, asked for the
 * family name com.obnetia.spire.dfdu.lang.DFDURes with a Spanish (Spain) locale, resolves to this
 * class by the standard bundle naming rule. A key not found here is looked up in the parent
 * bundle, if one is chained. If no bundle in the chain has it, MissingResourceException is thrown.
 */
public class DFDURes_es_ES extends ListResourceBundle {
	/**
	 * Each row is exactly {key, text}. ListResourceBundle rejects a null key or null value with
	 * NullPointerException when it builds its lookup. The array is created as String[][] but typed
	 * Object[][], as getContents requires. Array covariance allows this, but storing a non-String
	 * element into it would throw ArrayStoreException. Several texts are split across two keys, as
	 * in W6_ then W61_, SPD2_ then SPD21_, AD_21_ then AD_211_, AD_22_ then AD_221_, and F2_ then
	 * F21_. The trailing and leading spaces, as at the end of AD_21_ and the start of AD_211_,
	 * keep the words apart when the halves are shown one after the other. Keys are matched
	 * exactly, including the trailing underscore on most of them.
	 */
	static final Object[][] contents = new String[][] {
	{ "DeviceFirmwareDownload_", "Utilidad de actualizaci\u00f3n del firmware" },
	{ "Welcome_", "Bienvenido" },
	{ "ShowPrinterData_", "Mostrar datos de la impresora" },
	{ "SelectUpgradeFile_", "Seleccionar archivo de actualizaci\u00f3n" },
	{ "AnalyzeData_", "Analizar datos" },
	{ "UpgradePrinter_", "Actualizar impresora" },
	{ "Finish_", "Finalizar" },
	{ "BackButton", "< Atr\u00e1s" },
	{ "NextButton", "Siguiente >" },
	{ "UpgradeButton", "Actualizar >" },
	{ "FinishButton", "Finalizar" },
	{ "OK", "Aceptar" },
	{ "Cancel", "Cancelar" },

	{ "W1_", "Bienvenido a la utilidad de descarga de firmware para dispositivos." },
	{ "W11_", "Use esta utilidad para:" },
	{ "W2_", "Mostrar los datos del firmware actual de la impresora" },
	{ "W3_", "Cargar el nuevo archivo de actualizaci\u00f3n del firmware" },
	{ "W4_", "Comparar la informaci\u00f3n del firmware actual y el nuevo" },
	{ "W5_", "Actualizar el firmware de la impresora" },
	{ "W6_", "Aseg\u00farese de que la aplicaci\u00f3n Color Server est\u00e9 cerrada" },
	{ "W61_", "antes de continuar con el proceso de actualizaci\u00f3n." },
	{ "W7_", "Haga clic en Siguiente para iniciar el proceso." },

	{ "SPD1_", "Informaci\u00f3n del firmware actual de la impresora:" },
	{ "SPD2_", "Haga clic en \"Siguiente\" si desea continuar con la" },
	{ "SPD21_", "actualizaci\u00f3n del firmware o en \"Cancelar\" para anularla." },
	{ "SPD_E1_", "El controlador de copias no responde. \u00bfDesea forzar la descarga?" },

	{ "SUF1_", "Seleccionar archivo de firmware para cargar:" },
	{ "SUF2_", "Examinar..." },

	{ "AD1_", "Espere mientras se analiza el archivo de firmware:" },
	{ "AD2_", "Analizando archivo:" },
	{ "AD1_E1_", "Archivo de actualizaci\u00f3n de firmware no v\u00e1lido. Use s\u00f3lo el archivo suministrado por el proveedor del dispositivo." },
	{ "AD1_E2_", "Error general. No es posible leer el archivo de actualizaci\u00f3n del firmware. Compruebe los permisos de acceso e int\u00e9ntelo de nuevo." },
	{ "AD_21_", "Comparar la informaci\u00f3n del firmware incluida en el archivo de actualizaci\u00f3n " },
	{ "AD_211_", " con la informaci\u00f3n actual de la impresora: " },
	{ "AD_22_", "Haga clic en \"Actualizar\" para actualizar el firmware de la impresora o en "},
	{ "AD_221_", "\"Cancelar\" para anularla." },

	{ "UP1_", "Espere mientras se actualiza el firmware de la impresora:" },
	{ "UP_E1_", "Error en la descarga. C\u00f3digo 70101. No se puede completar la descarga porque el modo de descarga lo impide. Llame al servicio t\u00e9cnico." },
	{ "UP_E2_", "Error en la descarga. C\u00f3digo 70102. No se puede completar la descarga porque el ID no coincide. Compruebe el archivo de descarga e int\u00e9ntelo de nuevo." },
	{ "UP_E3_", "Error en la descarga. C\u00f3digo 70103. No se puede completar la descarga porque el controlador de copias est\u00e1 ocupado. Vuelva a intentarlo m\u00e1s adelante." },
	{ "UP_E4_", "Error en la descarga. C\u00f3digo n.\u00ba No se puede completar la descarga debido al error de suma de comprobaci\u00f3n \"ZZZ\". Compruebe el archivo de descarga e int\u00e9ntelo de nuevo. Desconecte la alimentaci\u00f3n del sistema y vuelva a conectarla." },
	{ "UP_E5_", "Error en la descarga. C\u00f3digo 71106. No se puede completar la descarga porque el ID no coincide. Compruebe el archivo de descarga, desconecte la alimentaci\u00f3n del sistema y vuelva a conectarla." },
	{ "UP_E6_", "Error en la descarga. C\u00f3digo n.\u00ba No se puede completar la descarga debido al error de escritura en ROM \"ZZZ\". Desconecte la alimentaci\u00f3n del sistema y vuelva a conectarla." },
	{ "UP_E7_", "Error en la descarga. C\u00f3digo 70108. No se puede completar la descarga porque se ha producido un error. Desconecte la alimentaci\u00f3n del sistema y vuelva a conectarla." },
	{ "UP_E8_", "Error en la descarga. C\u00f3digo n.\u00ba No se puede completar la descarga debido al error \"ZZZ\". Desconecte la alimentaci\u00f3n del sistema y vuelva a conectarla." },
	{ "UP_E9_", "Error desconocido. C\u00f3digo n.\u00ba Llame al servicio t\u00e9cnico." },

	{ "DFDU_E1_", "Hay un error en la utilidad de actualizaci\u00f3n del firmware." },
	{ "DFDU_E2_", "No se puede acceder a la informaci\u00f3n del firmware de la impresora.\n Compruebe que la impresora est\u00e9 lista y que el cable de comunicaci\u00f3n est\u00e9 correctamente conectado." },
	{ "DFDU_E3_", "Puede que el archivo no sea v\u00e1lido o que le falte informaci\u00f3n en el encabezado.\n Compruebe que el archivo sea v\u00e1lido e int\u00e9ntelo de nuevo." },
	{ "DFDU_E4_", "El archivo no se puede leer. Compruebe que el archivo sea v\u00e1lido e int\u00e9ntelo de nuevo." },
	{ "DFDU_E5_", "Se ha detectado un error del sistema operativo." },
	{ "DFDU_E6_", "Hay un error de comunicaci\u00f3n.\n Compruebe que la impresora est\u00e9 lista y que el cable de comunicaci\u00f3n est\u00e9 correctamente conectado." },
	{ "DFDU_E7_", "En este momento, los servicios de red no est\u00e1n disponibles." },
	{ "DFDU_E8_", "Esta versi\u00f3n de la aplicaci\u00f3n de sockets de Windows no es compatible." },
	{ "DFDU_E9_", "El proceso no se puede ejecutar. Se est\u00e1 ejecutando actualmente otra aplicaci\u00f3n de sockets de Windows." },
	{ "DFDU_E10_", "El proceso no se puede ejecutar.\n La aplicaci\u00f3n de sockets de Windows est\u00e1 ejecutando el n\u00famero m\u00e1ximo de procesos." },
	{ "DFDU_E11_", "Se ha producido un error en una aplicaci\u00f3n de sockets de Windows debido a una direcci\u00f3n no v\u00e1lida." },

	{ "X0_", "\"\"" },
	{ "X1_", "Controlador de copias:" },
	{ "X2_", "IOT" },
	{ "X3_", "Acabadora" },
	{ "X4_", "Esc\u00e1ner" },
	{ "X5_", "DADF" },
	{ "X6_", "FAX" },

	{ "F1_", "La actualizaci\u00f3n del firmware se ha completado correctamente." },
	{ "F2_", "Haga clic en \"Finalizar\" para cerrar este asistente. Se imprimir\u00e1 una p\u00e1gina de prueba la pr\u00f3xima vez " },
	{ "F21_", "que se inicie la aplicaci\u00f3n Spire." },
	{ "F3_", "Haga clic en \"Cancelar\" para cerrar este asistente sin imprimir una p\u00e1gina de prueba la pr\u00f3xima vez " },
	{ "F31_", "que se inicie la aplicaci\u00f3n Spire." },
	};

    /**
     * This returns the static table itself rather than a copy. ListResourceBundle reads it when it
     * builds its internal lookup, and the instance answers later queries from that lookup.
     */
    public Object[][] getContents() { return contents; }
}
