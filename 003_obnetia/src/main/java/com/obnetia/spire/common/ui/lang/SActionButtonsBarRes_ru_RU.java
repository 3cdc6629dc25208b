/*
 * Supplies Russian labels for the action-button bar as a static key/label table passed to the
 * SpireResourceBundle base through getContents.
 */
package com.obnetia.spire.common.ui.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class SActionButtonsBarRes_ru_RU extends SpireResourceBundle {
    /**
     * Up and Top share the label Вверх, and Remove and Delete share Удалить, so each of those
     * button pairs reads the same in this locale.
     */
    static final Object[][] contents = new String[][] {
{ "Assign_to_position", "Присвоить положение" },
{ "Edit", "Правка" },
{ "Remove", "Удалить" },
{ "Add", "Добавить" },
{ "New", "Создать" },
{ "Bottom", "Вниз" },
{ "Down", "Ниже" },
{ "Up", "Вверх" },
{ "Top", "Вверх" },
{ "Replace", "Replace" },
{ "Rename", "Переименовать" },
{ "Duplicate", "Дублировать" },
{ "Save", "Сохранить" },
{ "Delete_position", "Удалить положение" },
{ "Export", "Экспорт" },
{ "Import", "Импорт" },
{ "Last", "В конец" },
{ "Forward", "Вперед" },
{ "Back", "Назад" },
{ "First", "В начало" },
{ "Delete", "Удалить" },
    };

    public Object[][] getContents() {
        return contents;
    }
}
