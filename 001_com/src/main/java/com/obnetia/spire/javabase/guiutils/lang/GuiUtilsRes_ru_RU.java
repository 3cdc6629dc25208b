/*
 * Provides the Russian texts for the guiutils key set as a fixed table of key and translation
 * pairs. The table is a static field filled once at class initialization and exposed through
 * getContents. Resolving a key to its text happens in the inherited SpireResourceBundle code. The
 * block of keys from "Files_of_type" to "select_date" is listed twice with identical values, so
 * lookups of those keys return the same text either way.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Carries no fields or methods of its own beyond the table and its accessor.
 */
public class GuiUtilsRes_ru_RU extends SpireResourceBundle {
    /**
     * Column 0 of each row is the key and column 1 the Russian text; for example, "Cancel" maps to
     * "Отмена" and "monday" to the short form "Пнд". Because the array is created as String[][],
     * assigning a non-String into any row raises ArrayStoreException. The trailing comma after the
     * last row is legal Java and adds no element.
     */
    static final Object[][] contents = new String[][] {
            { "OK", "OK" },
            { "No", "Нет" },
            { "Yes", "Да" },
            { "Cancel", "Отмена" },
            { "Continue", "Продолжить" },
            { "Abort", "Прервать" },

        { "Message", "Сообщение" },
        { "Select_an_Option", "Выберите вариант" },
        { "Input", "Ввод" },

        { "january", "Январь" },
        { "february", "Февраль" },
        { "march", "Март" },
        { "april", "Апрель" },
        { "may", "Май" },
        { "june", "Июнь" },
        { "july", "Июль" },
        { "august", "Август" },
        { "september", "Сентябрь" },
        { "october", "Октябрь" },
        { "november", "Ноябрь" },
        { "december", "Декабрь" },
        { "sunday", "Вск" },
        { "monday", "Пнд" },
        { "tuesday", "Втр" },
        { "wednesday", "Срд" },
        { "thursday", "Чтв" },
        { "friday", "Птн" },
        { "saturday", "Сбт" },

        { "Name", "Имя" },
        { "Date", "Дата" },
        { "Size", "Размер" },
        { "Type", "Тип" },
        { "Details", "Сведения" },
        { "Thumbnails", "Эскизы" },

        { "Files_of_type", "Файлы типа:" },
        { "Look_in", "Искать в:" },
        { "Open", "Открыть"},
        { "Close", "Закрыть" },
        { "Choose", "Выбрать" },
        { "Save", "Сохранить" },
        { "File_Name", "Имя файла:" },

        { "New", "Новый" },
        { "Failed_To_Create_Folder", "Не удалось создать папку" },
        { "Error", "Ошибка" },
        { "Enter_new_folder_name", "Введите имя новой папки" },
        { "Create_New_Folder", "Создать новую папку" },

        { "Archive_job", "Архивировать задание" },

        { "PDF2Go", "PDF2GO" },
        { "Insite", "Insite" },
        { "Browse", "Обзор" },

        { "select_date", "Выберите дату" },

        { "Add", "Добавить" },
        { "Delete", "Удалить" },
        { "Move", "Перемещение" },
        { "left", "влево" },
        { "right", "вправо" },
        { "Files_of_type", "Файлы типа:" },
        { "Look_in", "Искать в:" },
        { "Open", "Открыть"},
        { "Close", "Закрыть" },
        { "Choose", "Выбрать" },
        { "Save", "Сохранить" },
        { "File_Name", "Имя файла:" },

        { "New", "Новый" },
        { "Failed_To_Create_Folder", "Не удалось создать папку" },
        { "Error", "Ошибка" },
        { "Enter_new_folder_name", "Введите имя новой папки" },
        { "Create_New_Folder", "Создать новую папку" },

        { "Archive_job", "Архивировать задание" },

        { "PDF2Go", "PDF2GO" },
        { "Insite", "Insite" },
        { "Browse", "Обзор" },

        { "select_date", "Выберите дату" },

        { "Password", "Пароль:"},
        { "Type4Digits", "Введите пароль из 4 цифр" },
        { "IllegalPassword", "Неверный пароль" },
        { "Secure_Printing", "Защищенная печать" },

        { "network_error", "Ошибка сети" },
        { "authentication_error", "Ошибка аутентификации" },
        { "selected_path_is_not_legal", "Выбранный путь содержит недопустимое имя папки." },
        { "no_network_provider", "Данный сетевой путь не принят ни одним из поставщиков сетевых услуг." },
        { "illegal_user_name", "Неверное имя пользователя и/или пароль. Повторите попытку." },
        { "selected_folder_not_exists", "Выбранная папка не существует или недоступна." },
	{ "user_name_", "Имя пользователя:" },
    	{ "password_", "Пароль:" },
    	{ "connect_to","Подключить к" },
    	{ "connecting_to","Подключение к" },
    };

    /**
     * Returns the contents of this <code>ResourceBundle</code>.
     *
     * <p>
     *
     * @return the contents of this <code>ResourceBundle</code>.
     */
    public java.lang.Object[][] getContents() {
        // Returns the same static array on every call, so each instance of the bundle exposes one
        // shared table, and a caller that alters a row alters it for all users.
        return contents;
    }
}
