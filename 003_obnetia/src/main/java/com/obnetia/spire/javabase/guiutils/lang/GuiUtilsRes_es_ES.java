/*
 * Supplies Spanish text for the shared GUI utilities as a fixed table of key/value string pairs,
 * handed to the superclass through getContents. The keys cover dialog buttons and titles, month
 * names, short weekday names, file-chooser labels and a date-picker prompt. Month and weekday keys
 * are lower-case and the others are capitalised.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * ListResourceBundle class for: Spire GuiUtils - Spanish
 * 
 */
public class GuiUtilsRes_es_ES extends SpireResourceBundle {

	static final Object[][] contents = new String[][] {
			{ "OK", "Aceptar" },
			{ "No", "No" },
			{ "Yes", "S\u00ed" },
			{ "Cancel", "Cancelar" },
			{ "Continue", "Continuar" },
			{ "Abort", "Anular" },
			{ "Message", "Mensaje" },
			{ "Select_an_Option", "Seleccionar una opci\u00f3n" },
			{ "Input", "Entrada" },
			{ "january", "Enero" },
			{ "february", "Febrero" },
			{ "march", "Marzo" },
			{ "april", "Abril" },
			{ "may", "Mayo" },
			{ "june", "Junio" },
			{ "july", "Julio" },
			{ "august", "Agosto" },
			{ "september", "Septiembre" },
			{ "october", "Octubre" },
			{ "november", "Noviembre" },
			{ "december", "Diciembre" },
			{ "sunday", "Dom" },
			{ "monday", "Lun" },
			{ "tuesday", "Mar" },
			{ "wednesday", "Mi\u00e9" },
			{ "thursday", "Jue" },
			{ "friday", "Vie" },
			{ "saturday", "Sab" },
			{ "Name", "Nombre" },
			{ "Date", "Fecha" },
			{ "Size", "Tama\u00f1o" },
			{ "Type", "Tipo" },
			{ "Details", "Detalles" },
			{ "Thumbnails", "Miniaturas" },
			{ "Files_of_type", "Archivos de tipo:" },
			{ "Look_in", "Buscar en:" },
			{ "Open", "Abrir" },
			{ "Close", "Cerrar" },
			{ "Choose", "Elegir" },
			{ "Save", "Guardar" },
			{ "File_Name", "Nombre del archivo:" },
			{ "New", "Nuevo" },
			{ "Failed_To_Create_Folder", "Error al crear la carpeta" },
			{ "Error", "Error " },
			{ "Enter_new_folder_name", "Introduzca el nombre de la nueva carpeta" },
			{ "Create_New_Folder", "Crear carpeta nueva" },
			{ "Archive_job", "Archivar trabajo" },
			{ "PDF2Go", "PDF2GO" },
			{ "Insite", "InSite" },
			{ "Browse", "Examinar" },

			//JFC files
			{ "Files_of_type", "Archivos de tipo:" },
			{ "Look_in", "Buscar en:" },
			{ "Open", "Abrir" },
			{ "Close", "Cerrar" },
			{ "Choose", "Elegir" },
			{ "Save", "Guardar" },
			{ "File_Name", "Nombre del archivo:" },
			{ "New", "Nuevo" },
			{ "Failed_To_Create_Folder", "Error al crear la carpeta" },
			{ "Error", "Error " },
			{ "Enter_new_folder_name", "Introduzca el nombre de la nueva carpeta" },
			{ "Create_New_Folder", "Crear carpeta nueva" },
			{ "Archive_job", "Archivar trabajo" },
			{ "PDF2Go", "PDF2GO" },
			{ "Insite", "InSite" },
			{ "Browse", "Examinar" },

			//JFC Dates
			{ "select_date", "Seleccionar fecha" },
	};

	/**
	 * Returns the static table itself rather than a copy, so every instance hands out the same
	 * array and a change made through it is seen by all of them.
	 */
	public Object[][] getContents() {
		// There is no per-instance state, so every call returns the same reference.
		return contents;
	}
}
