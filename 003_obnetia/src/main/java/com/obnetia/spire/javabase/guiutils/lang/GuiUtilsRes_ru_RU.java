/*
 * Supplies Russian text for button captions, month and short weekday names, and file and folder
 * labels as a fixed table of key and text pairs. The array is created once when the class is
 * initialized. getContents, overriding a method that SpireResourceBundle declares, passes that
 * same array to the parent on each call. The class keeps no other state.
 */
package com.obnetia.spire.javabase.guiutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Wrapper class that creates a ResourceBundle for Russian strings.
 * <br><br>
 * The GuiUtils ResourceBundles provide hard-coded strings that are used in the GuiUtils project parts.
 * <br><br>
 * Locale: RUSSIAN
 */
public class GuiUtilsRes_ru_RU extends SpireResourceBundle
{
    /**
     * Each row is a pair whose first element is the key and whose second is the Russian text, so
     * "No" maps to "Нет". Built as String[][] behind an Object[][] type, the array rejects
     * non-String elements with ArrayStoreException. The keys "Files_of_type" through "Browse"
     * occur twice with the same text, so both copies must be kept in step. Only the "OK" value
     * uses Unicode escapes, which Java resolves while reading the source. The Cyrillic literals
     * need the file's saved encoding at compile time.
     */
    static final Object[][] contents = new String[][]
            {
                    {"OK", "\u041e\u041a"},
                    {"No", "Нет"},
                    {"Yes", "Да"},
                    {"Cancel", "Отмена"},
                    {"Continue", "Продолжить"},
                    {"Abort", "Прервать"},
                    {"Message", "Сообщение"},
                    {"Select_an_Option", "Выбрать вариант"},
                    {"Input", "Ввод"},
                    {"january", "Январь"},
                    {"february", "Февраль"},
                    {"march", "Март"},
                    {"april", "Апрель"},
                    {"may", "Май"},
                    {"june", "Июнь"},
                    {"july", "Июль"},
                    {"august", "Август"},
                    {"september", "Сентябрь"},
                    {"october", "Октябрь"},
                    {"november", "Ноябрь"},
                    {"december", "Декабрь"},
                    {"sunday", "Вс"},
                    {"monday", "Пн"},
                    {"tuesday", "Вт"},
                    {"wednesday", "Ср"},
                    {"thursday", "Чт"},
                    {"friday", "Пт"},
                    {"saturday", "Сб"},
                    {"Name", "Имя"},
                    {"Date", "Дата"},
                    {"Size", "Размер"},
                    {"Type", "Тип"},
                    {"Details", "Сведения"},
                    {"Thumbnails", "Эскизы"},
                    {"Files_of_type", "Файлы типа:"},
                    {"Look_in", "Искать в:"},
                    {"Open", "Открыть"},
                    {"Close", "Закрыть"},
                    {"Choose", "Выбрать"},
                    {"Save", "Сохранить"},
                    {"File_Name", "Имя файла:"},
                    {"New", "Создать"},
                    {"Failed_To_Create_Folder", "Не удалось создать папку"},
                    {"Error", "Ошибка"},
                    {"Enter_new_folder_name", "Ввести имя новой папки"},
                    {"Create_New_Folder", "Создать новую папку"},
                    {"Archive_job", "Архивировать задание"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "Insite"},
                    {"Browse", "Обзор"},
                    {"Files_of_type", "Файлы типа:"},
                    {"Look_in", "Искать в:"},
                    {"Open", "Открыть"},
                    {"Close", "Закрыть"},
                    {"Choose", "Выбрать"},
                    {"Save", "Сохранить"},
                    {"File_Name", "Имя файла:"},
                    {"New", "Создать"},
                    {"Failed_To_Create_Folder", "Не удалось создать папку"},
                    {"Error", "Ошибка"},
                    {"Enter_new_folder_name", "Ввести имя новой папки"},
                    {"Create_New_Folder", "Создать новую папку"},
                    {"Archive_job", "Архивировать задание"},
                    {"PDF2Go", "PDF2GO"},
                    {"Insite", "Insite"},
                    {"Browse", "Обзор"},
                    {"select_date", "Выбрать дату"}
            };

    /**
     * The parent declares this method and reaches the table only through it.
     */
    @Override
    public Object[][] getContents ()
    {
        // Hands out the shared static array itself rather than a copy, so every instance and
        // caller sees the same rows, and any write into them affects all later lookups.
        return contents;
    }
}
