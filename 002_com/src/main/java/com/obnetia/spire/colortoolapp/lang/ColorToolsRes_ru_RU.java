/*
 * Holds the Russian text for the color tool's labels, buttons and messages as one static table of
 * key and text pairs, built once when the class loads and handed out by getContents. The first
 * string in each row is the lookup key and must match the keys of the other language tables, and
 * the second is the text shown. Several texts contain a %1% marker standing for a gradation table
 * name, and this class never fills it in.
 */
package com.obnetia.spire.colortoolapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Russian (RU) resources for the color tool application
 **/
public class ColorToolsRes_ru_RU extends SpireResourceBundle {
    /**
     * Each inner array is a row of exactly two strings, with the key first. The array's runtime
     * type is String[][], so storing a non-String through this Object[][] reference throws
     * ArrayStoreException. Keys are matched by exact text, so "Gradation_table_1" and
     * "Gradation_Table_1" are two separate entries with different messages. In Java source "\\"
     * gives one backslash and "\"" gives one quote, so the illegal_characters text shows \ / : * ?
     * " > < | literally, and "\t" makes Point_ start with a tab.
     */
    private static final Object[][] contents = new String[][] {
    	{"Gradation_Tool","Инструмент \"Градация\""},
    	{"Brightness","Яркость"},
    	{"Contrast","Контрастность"},
    	{"DefaultTable","DefaultGradTable"},
    	{"OK","OK"},
    	{"Cancel","Отмена"},
    	{"Close","Закрыть"},
    	{"Lightness","Светлота"},
    	{"Saturation","Насыщенность"},
    	{"Hue","Оттенок"},
    	{"Dialog","Диалог"},
    	{"Gradations","Градации"},
    	{"Hue_Saturation","Оттенок Насыщенность Светлота"},
    	{"Gradiations","Градации"},
    	{"Brightness_Contrast","Яркость Контрастность"},
    	{"H","H:"},
    	{"S","S:"},
    	{"L","L:"},
    	{"Preview_File_","Файл предварительного просмотра:"},
    	{"Browse_","Обзор..."},
    	{"C","C:"},
    	{"M","M:"},
    	{"Y","Y:"},
    	{"K","K:"},
    	{"Red","Красный"},
    	{"Yellow","Желтый"},
    	{"Green","Зеленый"},
    	{"Cyan","Голубой"},
    	{"Blue","Синий"},
    	{"Magenta","Пурпурный"},
    	{"Predefined_Colors_","Предопределенные цвета:"},
    	{"Adjust_Color_Range","Настроить диапазон цветов"},
    	{"CMYK_Correction","Корректировка CMYK"},
    	{"Gradation_table_1","Таблица градации %1% на сервере отсутствует. Будет загружена таблица градации, заданная по умолчанию."},
    	{"Table_changed","Таблица градации %1% изменена. Сохранить эти изменения?"},
        {"warning","предупреждение"},
        {"Gradation_Table_1","Таблица градации %1% не существует."},
        {"Gradation_Table_does","Таблица градации не существует."},
    	{"error", "ошибка"},
        {"Deleting_Gradation", "Сбой при удалении таблицы градации %1%."},
        {"Saving_Gradation", "Сбой при сохранении таблицы градации %1%."},
    	{"Gradiation_Table_","Таблица градации:"},
    	{"Loading_data_Please","Загрузка данных. Подождите..."},
    	{"Save","Сохранить"},
    	{"Save_Gradation_Table","Сохранить таблицу градации"},
    	{"Remove","Удалить"},
    	{"Are_you_sure_you_want","Удалить таблицу градации %1%?"},
    	{"Deleting_Gradation1","Удаление таблицы градации"},
    	{"Deleting_table_Please","Удаление таблицы. Подождите..."},
    	{"Revert","Отменить изменения"},
    	{"Input_","Ввод (%)"},
    	{"Output_","Вывод (%)"},
    	{"Separations_","Цветоделения:"},
    	{"All_Colors","Все цвета"},
    	{"Black","Черный"},
    	{"Reset","Сбросить"},
    	{"Undo","Отменить"},
    	{"Input_1","Ввод:"},
    	{"Print","Печать"},
    	{"User_points_","Точки пользователя:"},
    	{"Point_","\tТочка["},
    	{"Output_1","Вывод:"},
    	{"Add","Добавить"},
    	{"Contrast_Center","Центр контраста"},
    	{"HSL_Table_","Табл. HSL:"},
        {"Gradation_table_11","Таблица градации %1% уже существует. Заменить ее?"},
    	{"question", "вопрос"},
    	{"Table_name_", "Имя таблицы:"},
    	{"RTP_Jobs", "Обработанные задания"},
    	{"Open", "Открыть"},
    	{"Name", "Имя"},
    	{"Pages", "Страницы"},
    	{"Size", "Размер"},
        {"illegal_characters", "В имени таблицы градации не допускается использование следующих символов: \\/  :  *  ?  \"  >  <  |"},
    };

    /**
     * Returns the static array itself, not a copy, so every caller shares the same rows, and any
     * change made through the returned reference is seen by all later users of this class.
     */
    public Object[][] getContents() {
        return contents;
    }
}
