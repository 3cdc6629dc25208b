package com.obnetia.spire.remotetools.spirersa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The _es_ES suffix follows the ResourceBundle language_country naming, which puts this class next
 * to RSARes and its other locale variants.
 */
public class RSARes_es_ES extends SpireResourceBundle
{
	/**
	 * Rows pair a key with its Spanish text, and the String[][] runtime type permits only String
	 * values. FileType and _ScanBoxBameAlreadyExist each appear twice with the same text both
	 * times, so keeping either row of a pair gives the same value. Trailing spaces, as in
	 * Confirm_file_replace and Edit, and the leading space in ScanDate are kept as part of the
	 * text. The "<>" marker and the "\n" in The_folder_already match the base table's positions.
	 */
	private static final Object[][] contents = new String[][] {
		{"Confirm_file_replace", "Confirmar sustituci\u00f3n de fichero "},
		{"The_folder_already", "La carpeta ya contiene un archivo denominado <>. \n \u00bfDesea sustituir el archivo existente?"},
		{"_EnterAdministrationPsw", "Introducir contrase\u00f1a de administraci\u00f3n"},
		{"_ScanBoxManagerLogin", "Inicio de sesi\u00f3n de ScanBox Manager"},
		{"Remote_Scan_Application", "Aplicaci\u00f3n remota de digitalizaci\u00f3n"},
		{"Save", "Guardar"},
		{"View", "Visualizaci\u00f3n"},
		{"_Abort", "Anular"},
		{"Connect", "Conectar"},
		{"Cancel", "Cancelar"},
		{ "Browse", "Examinar..." },
		{ "Server_name", "Nombre de servidor o direcci\u00f3n IP:" },
		{ "ScanBox", "ScanBox:" },
		{"_NewScanBox","Nuevo ScanBox"},
		{ "_EditScanBox", "Editar ScanBox" },
		{ "Ibex_RSA", "Ibex RSA" },
		{ "Scan_Manager", "ScanBox Manager" },
		{ "Refresh", "Actualizar" },
		{ "_Select", "Seleccionar" },
		{ "Delete", "Eliminar" },
		{ "JobName", "Nombre del trabajo" },
		{ "ScanDate", " Fecha de digitalizaci\u00f3n" },
		{ "Pages", "P\u00e1ginas" },
		{ "FileType", "Tipo fichero:" },
		{ "FileSize", "Tama\u00f1o del fichero" },
		{ "PageSize", "Tama\u00f1o de p\u00e1gina" },
		{ "Close","Cerrar" },
		{ "Add", "Agregar" },
		{ "Edit", "Editar " },
		{ "Server", "Servidor:" },
		{ "General", "General" },
		{ "ScanParameters", "Par\u00e1metros de configuraci\u00f3n" },
		{ "Security", "Seguridad" },
		{ "ScanBoxName", "Nombre de Scan Box:" },
		{ "AutomaticCopy", "Copia autom\u00e1tica" },
		{ "NetworkPath", "Ruta de red:" },
		{ "FileType", "Tipo fichero:" },
		{ "Passwords", "Contrase\u00f1as" },
		{ "_Completed","Terminados" },
		{ "SecureScanBox", "Scan Box seguro" },
		{ "OldPasswords", "Contrase\u00f1as antiguas" },
		{ "NewPasswords", "Contrase\u00f1as nuevas" },
		{ "VerifyPasswords", "Verificar contrase\u00f1as nueva" },
		{ "Apply", "Aplicar" },
		{"_ApplicationDisabled","La conexi\u00f3n con <> est\u00e1 desactivada en este momento."},
		{"_ApplicationNotSupported","<> no soporta la opci\u00f3n de digitalizaci\u00f3n. La conexi\u00f3n ha fallado." },
		{"_ApplicationVersionNotSupported","El servidor ya no soporta la versi\u00f3n del cliente. Instale una versi\u00f3n m\u00e1s actual de <> "},
		{"_IncorrectPSW","Contrase\u00f1a incorrecta. Vuelva a introducir la contrase\u00f1a"},
		{"_ComunicationError","Conexi\u00f3n err\u00f3nea con <>."},
		{"_ScanBoxBameAlreadyExist","Ya existe el nombre de ScanBox"},
		{"_ScanBoxNotExist","Otro usuario ha eliminado ScanBox"},
		{"_EnterScanBoxPsw", "Introduzca la contrase\u00f1a de ScanBox"},
		{"_ScanBoxLogin","Inicio de sesi\u00f3n de ScanBox"},
		{"_DeleteScanJob","\u00bfEst\u00e1 seguro de que desea eliminar <>?" },
		{"__DeleteScanBox","Est\u00e1 seguro de que desea eliminar ScanBox <>" },
		{"_ScanBoxAlreadyExists","ScanBox <> ya existe. Seleccione otro nombre"},
		{"SaveProcess", "Guardar proceso"},
		{"_Unknown Error", "Se ha detectado un error de comunicaci\u00f3n"},
		{"_UnknownStatus", "Se ha detectado un error de comunicaci\u00f3n"},
		{"_TooManyApplications","Demasiadas aplicaciones"},
		{"_ApplicationIDNotExist","La aplicaci\u00f3n no existe"},
		{"_ApplicationStopFailed","La detenci\u00f3n de la aplicaci\u00f3n ha fallado"},
		{"_RequestMissingParameters","Solicitar los par\u00e1metros que faltan"},
		{"_TemplateNotExist","La plantilla no existe"},
		{"DataNotExist","No existen datos"},
		{"_ScanJobNotExist","El ScanJob no existe"},
		{"_ScanJobInUse","ScanJob en uso"},
		{"_ScanBoxBameAlreadyExist","Ya existe el nombre de ScanBox"},
		{"_ScanBoxInUse","ScanBox en uso"}
  };

	/**
	 * Returns the shared static array, not a copy, so all callers read, and could alter, the same
	 * rows.
	 */
	public Object[][] getContents()
	{
		return contents;
	}
}
