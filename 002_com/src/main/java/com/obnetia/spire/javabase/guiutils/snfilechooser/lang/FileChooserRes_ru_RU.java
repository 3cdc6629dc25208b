/*
 * Supplies the Russian (Russia) texts for the file chooser's labels, tooltips, accessible names,
 * column headers, buttons and filter text, as a fixed table of 35 key/value rows that the
 * inherited bundle code reads through getContents. The class keeps no state beyond that one static
 * table, so no call order matters.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class FileChooserRes_ru_RU extends SpireResourceBundle {

    /**
     * Each row is a key followed by its displayed text, and keys must match the other language
     * tables exactly, odd spellings such as Published_Printer_ included. The array is built as
     * String[][], so putting a non-String value into a row would fail with ArrayStoreException.
     * The trailing comma after the last row adds no extra entry.
     */
    private static final Object[][] contents = new String[][] {
            {"lookInLabelText", "Искать в:"},
            {"saveInLabelText", "Сохранить в:"},
            {"fileNameLabelText", "Имя файла:"},
            {"filesOfTypeLabelText", "Файлы типа:"},
            {"upFolderToolTipText", "Выше на один уровень"},
            {"upFolderAccessibleName", "Вверх"},
            {"homeFolderToolTipText", "Исходная папка"},
            {"homeFolderAccessibleName", "Исходная папка"},
            {"newFolderToolTipText", "Создать новую папку"},
            {"newFolderAccessibleName", "Новая папка"},
            {"listViewButtonToolTipText", "Список"},
            {"listViewButtonAccessibleName", "Список"},
            {"detailsViewButtonToolTipText", "Сведения"},
            {"detailsViewButtonAccessibleName", "Сведения"},
            {"fileNameHeaderText", "Имя"},
            {"fileSizeHeaderText", "Размер"},
            {"fileTypeHeaderText", "Тип"},
            {"fileDateHeaderText", "Изменен"},
            {"fileAttrHeaderText", "Атрибуты"},
            {"saveButtonText", "Сохранить"},
            {"openButtonText", "Открыть"},
            {"cancelButtonText", "Отмена"},
            {"updateButtonText", "Обновить"},
            {"helpButtonText", "Справка"},
            {"directoryOpenButtonText", "Открыть"},
            {"saveButtonToolTipText", "Сохранить выбранный файл"},
            {"openButtonToolTipText", "Открыть выбранный файл"},
            {"cancelButtonToolTipText", "Прервать работу с диалоговым окном выбора файлов"},
            {"updateButtonToolTipText", "Обновить список каталогов"},
            {"helpButtonToolTipText", "Справка о программе выбора файлов"},
            {"acceptAllFileFilterText", "Все файлы"},
            {"Add", "Добавить"},
            {"Remove", "Удалить"},
            {"Published_Printer_", "Опубликованный принтер:"},
            {"Items", " Элементы"},

    };

    @Override
    public Object[][] getContents() {
        // Returns the static table itself, not a copy, so every call shares the same rows.
        return contents;
    }
}
