/*
 * Supplies a fixed table of European Portuguese display strings for a file chooser's labels, tool
 * tips, accessible names, column headers and buttons, each looked up by an identifier key. The
 * table is built once when the class loads and is shared by all instances, so there is no
 * per-instance state and no required call order.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>FileChooserRes_pt_PT</code> class is a resource bundle file for the
 * Portugal Portuguese locale in the <code>SnFileChooser</code>. Returns the
 * internationalized strings for the pt_PT locale.
 */
public class FileChooserRes_pt_PT extends SpireResourceBundle {

	/**
	 * Each inner array is one pair, key first and text second. Because the array is created as
	 * String[][], storing a non-String through this Object[][] reference would throw
	 * ArrayStoreException. The leading space in the Items text is part of the value.
	 */
	private static final Object[][] contents = new String[][] { { "lookInLabelText", "Procurar em:" },
			{ "saveInLabelText", "Guardar em:" }, { "fileNameLabelText", "Nome do ficheiro:" },
			{ "filesOfTypeLabelText", "Ficheiros de tipo:" }, { "upFolderToolTipText", "Nível superior" },
			{ "upFolderAccessibleName", "Cima" }, { "homeFolderToolTipText", "Início" },
			{ "homeFolderAccessibleName", "Início" }, { "newFolderToolTipText", "Crie uma nova pasta" },
			{ "newFolderAccessibleName", "Nova pasta" }, { "listViewButtonToolTipText", "Lista" },
			{ "listViewButtonAccessibleName", "Lista" }, { "detailsViewButtonToolTipText", "Detalhes" },
			{ "detailsViewButtonAccessibleName", "Detalhes" }, { "fileNameHeaderText", "Nome" },
			{ "fileSizeHeaderText", "Tamanho" }, { "fileTypeHeaderText", "Tipo" },
			{ "fileDateHeaderText", "Modificado" }, { "fileAttrHeaderText", "Atributos" },
			{ "saveButtonText", "Guardar" }, { "openButtonText", "Abrir" }, { "cancelButtonText", "Cancelar" },
			{ "updateButtonText", "Actualizar" }, { "helpButtonText", "Ajuda" }, { "directoryOpenButtonText", "Abrir" },
			{ "saveButtonToolTipText", "Guardar o ficheiro seleccionado" },
			{ "openButtonToolTipText", "Abrir o ficheiro seleccionado" },
			{ "cancelButtonToolTipText", "Cancelar a caixa de diálogo de selecção de ficheiros" },
			{ "updateButtonToolTipText", "Actualizar a lista de directórios" },
			{ "helpButtonToolTipText", "Ajuda do FileChooser" }, { "acceptAllFileFilterText", "Todos os ficheiros" },
			{ "Add", "Adicionar" }, { "Remove", "Remover" }, { "Published_Printer_", "Impressora publicada:" },
			{ "Items", " Itens" } };

	/**
	 * Hands the table to the supertype. It returns the static array itself, not a copy, so every
	 * instance and caller shares the same rows.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
