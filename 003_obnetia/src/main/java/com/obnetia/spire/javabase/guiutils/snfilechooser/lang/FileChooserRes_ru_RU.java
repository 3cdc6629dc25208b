/*
 * Supplies a fixed table of Russian display strings for the file chooser's labels, tool tips,
 * accessible names, column headers and buttons, each under an identifier key. It uses the same
 * keys as the other locale tables in this package, so a key missing here would not resolve to
 * Russian text.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>FileChooserRes_ru_RU</code> class is a resource bundle file for the
 * Russian locale in the <code>SnFileChooser</code>. Returns the
 * internationalized strings for the ru_RU locale.
 */
public class FileChooserRes_ru_RU extends SpireResourceBundle {

	/**
	 * Rows are key/text pairs. The array's runtime type is String[][], so only String values can
	 * be placed in it; any other object causes ArrayStoreException. The Items text keeps its
	 * leading space.
	 */
	private static final Object[][] contents = new String[][] { { "lookInLabelText", "Искать в:" }, { "saveInLabelText", "Сохранить в:" },
			{ "fileNameLabelText", "Имя файла:" }, { "filesOfTypeLabelText", "Файлы типа:" }, { "upFolderToolTipText", "Выше на один уровень" },
			{ "upFolderAccessibleName", "Вверх" }, { "homeFolderToolTipText", "В начало" }, { "homeFolderAccessibleName", "В начало" },
			{ "newFolderToolTipText", "Создать новую папку" }, { "newFolderAccessibleName", "Новая папка" },
			{ "listViewButtonToolTipText", "Список" }, { "listViewButtonAccessibleName", "Список" },
			{ "detailsViewButtonToolTipText", "Сведения" }, { "detailsViewButtonAccessibleName", "Сведения" },
			{ "fileNameHeaderText", "Имя" }, { "fileSizeHeaderText", "Размер" }, { "fileTypeHeaderText", "Тип" },
			{ "fileDateHeaderText", "Изменен" }, { "fileAttrHeaderText", "Атрибуты" }, { "saveButtonText", "Сохранить" },
			{ "openButtonText", "Открыть" }, { "cancelButtonText", "Отмена" }, { "updateButtonText", "Обновить" },
			{ "helpButtonText", "Справка" }, { "directoryOpenButtonText", "Открыть" },
			{ "saveButtonToolTipText", "Сохранить выбранный файл" }, { "openButtonToolTipText", "Открыть выбранный файл" },
			{ "cancelButtonToolTipText", "Прервать работу с диалоговым окном средства выбора файлов" },
			{ "updateButtonToolTipText", "Обновить список каталогов" },
			{ "helpButtonToolTipText", "Справка средства выбора файлов" }, { "acceptAllFileFilterText", "Все файлы" },
			{ "Add", "Добавить" }, { "Remove", "Удалить" }, { "Published_Printer_", "Опубликованный принтер:" },
			{ "Items", " Элементы" } };

	/**
	 * Returns the single shared static array without copying it, so all instances of this bundle
	 * hand out the same rows.
	 */
	@Override
	public Object[][] getContents() {
		return contents;
	}
}
