package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Resources for es_ES
 * 
 * 
 */
public class PreviewEditorRes_es_ES extends SpireResourceBundle
{

	// The keys for the resource strings below must be based on English.
	// No special characters are allowed such as periods, commas, exclamations,
	// parenthesis, etc. Spaces should be replaced with underscores.
	static final private Object[][] contents = new String[][]
	{
			{ "Cyan", "Cian" },
			{ "Magenta", "Magenta" },
			{ "Yellow", "Amarillo" },
			{ "Black", "Negro" },
			{ "Refresh", "Actualizar" },
			{ "Actual_size", "Ampliación 1:1" },
			{ "Fit_to_page", "Encajar en la pantalla" },
			{ "Zoom_in", "Acercar zoom" },
			{ "Zoom_out", "Alejar zoom" },
			{ "Hand", "Panorámica" },
			{ "Pipette", "Densidad del color" },
			{ "Rotate", "Girar vista" },
			{ "Cmyk", "Mostrar/ocultar separación" }, 
			{ "M1", "M" },
			{ "Cancel", "Cancelar" },
			{ "OK", "Aceptar" },
			{ "Name", "Nombre" },
			{ "Pages", "Páginas" },
			{ "Size", "Tamaño" },
			{ "RTP_Jobs", "Trabajos RTP" },
			{ "Do_you_want_to", "¿Desea reemplazar el trabajo %0!s! existente?" },
			{ "Are_you_sure_you_want", "¿Seguro que desea salir sin guardar los cambios?" },
			{ "Save_As_", "Guardar como..." },
			{ "Close", "Cerrar" },
			{ "Booklet", "Folleto" },
			{ "Thumbnails", "Miniaturas" },
			{ "Imposed_Sheets", "Hojas impuestas" },
			{ "Merge_Jobs", "Combinar trabajos" },
			{ "Select_Job", "Seleccionar trabajo" },
			{ "Delete", "Borrar" },
			{ "Close_Job", "Cerrar trabajo" },
			{ "Loading_image_", "Cargando la imagen ..."},
			{ "Saving_job_0_s_", "Guardando el trabajo %0!s!..." },
			{ "Abort", "Anular" },
			{ "Save_job_as_", "Guardar trabajo como:"},
			{ "Invalid_file_name_", "Nombre del archivo no válido" }, 
			{ "Job_cannot_contain_", "Los nombres de los trabajos no pueden contener ninguno de los siguientes caracteres:" }, 
		    { "Sheet_size_", "Tamaño de hoja: " }, 
		    { "Trim_size_", "Tamaño de corte: "}, 
		    { "Margins_", "Márgenes: " }, 
		    { "Gutters_", "Medianiles: " }, 
		    { "Spine_trim_size_", "Tamaño de corte del lomo: "}, 
		    { "Step_Repeat", "Paso y repetir "},
		    { "Saddle_Stitch", "Cosido a galápago "}, 
		    { "Perfect_Bound", "Encuadernación sin cosido "}, 
		    { "Cut_Stack", "Cortar y apilar "}, 
		    { "Sheet_Info", "Información de hoja"}, 
		    { "Sheet_Info", "Información de hoja"}, 
		    { "Booklet_", "Folleto "}, 
		    { "Page_", "Página "}, 
		    { "Sheet_", "Hoja "},
		    { "first_page", "primera página"},
		    { "next_page", "página siguiente"}, 
		    { "previous_page", "página anterior"},  
		    { "last_page", "última página"}, 
		    { "Job_Preview_Editor_Title", "Previsualizador y editor de trabajos "}, 
		    { "Job_Preview_Title", "Previsualización del trabajo "}, 
		    { "Before_view", "Antes de visualización" }, 
		    { "Before", "Antes" }, 
		    { "After_view", "Después de visualización" }, 
		    { "After", "Después" }, 
		    { "Before_After_view", "Antes/Después de visualización" }, 
		    { "No_Imposition_is_selected", "No hay ninguna imposición seleccionada" }, 
		    { "Loading_image", "Cargando la imagen ..." },
		    { "Saving_job", "Guardando el trabajo %1%..." },
		    { "Merge", "Combinar" },
		    { "Merge_all", "Combinar todos" },
		    { "Merge_job", "Combinar trabajo..." },
		    { "Remove", "Eliminar" },
		    { "Confirmation", "Confirmación" },
		    { "retrieving_preview_failed", "Error al recuperar los datos de previsualización." }
	};

	/**
	 * This method will return the contents of this resource bundle. The contents
	 * is a 2D array of Object's. It will return the contents as an array of
	 * Object arrays, with key-value pairs in each Object array.
	 * 
	 * @return The contents of this ResourceBundle as an array of Object arrays,
	 *         with key-value pairs in each Object array
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array directly. In this Spanish table, keys match the base
		// bundle and placeholders such as %0!s! and %1% are kept unchanged in the translated text.
		return contents;
	}
}
