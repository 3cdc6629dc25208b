package com.obnetia.spire.simpleaccountapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Russian strings, chosen by the ru_RU suffix. Non-ASCII text is written directly, except in the
 * Megabytes entry.
 */
public class SimpleAccountingRes_ru_RU extends SpireResourceBundle {
    /**
     * The Megabytes value mixes a Latin M with escaped Cyrillic letters. Edit it with the escapes
     * in place. Every value must stay a String, since the backing array is String[][], and %1%
     * must remain in file_exists.
     */
    private static final Object[][] contents = new String[][] {
        {"Job_Title", "Заголовок"},
        {"Job_Type", "Тип"},
        {"Scan", "Сканирование"},
        {"Print", "Печать"},
        {"Sender", "Отправитель"},
        {"Job_Size", "Размер задания"},
        {"Started_Process", "Начало обработки"},
        {"Processing_Time", "Время обработки"},
        {"Started_Printing", "Начало печати"},
        {"Printing_Time", "Время печати"},
        {"Paper_Size", "Формат бумаги"},
        {"Media_Type", "Тип носителя"},
        {"Weight", "Плотность"},
        {"Coating", "Покрытие"},
        {"Black_White_Pages", "Черно-белые страницы"},
        {"Color_Pages", "Цветные страницы"},
        {"Blank_Pages", "Пустые страницы"},
        {"Inserts", "Вкладыши"},
        {"Purged_Black_White", "Очищенные Ч/Б страницы"},
        {"Purged_Color_Pages", "Очищенные цветные страницы"},
        {"Sets", "Наборы"},
        {"Slip_Sheets", "Прокладочные листы"},
        {"Total_Pages", "Всего страниц"},
        {"Account", "Учетная запись"},
        {"Recipient", "Получатель"},
        {"Job_Comments", "Комментарии к заданию"},
        {"Force_Tray", "Лоток принудительной подачи вкл."},
		{"N_A", "Не применимо"},
		{"Megabytes", "M\u0431\u0430\u0439\u0442"},
		{"GrammSantimeter", "г/м2"},
		{"All", "Все "},
		{"From_", "От: "},
		{"Export", "Экспортировать"},
        {"Export_to_selected", "Экспортировать в выбранный файл"},
        {"Select_Date", "Выберите дату"},
        {"Close", "Закрыть" },
     	{"Accounting_Report", "Отчет об учетных записях"},
     	{"Show_", "Показать: "},
     	{"To_", "До: "},
     	{"Print_List", "Печатать список"},
     	{"txt_filter_descr", "TXT (с разделением табулятором)"},
     	{"file_exists", "%1% уже существует. Заменить его?"},
     	{"Accounting_Viewer", "Программа просмотра учетных данных" }
    };

    @Override
    public Object[][] getContents() {
    	// Hands out the static array itself, so changes by a caller are seen by all later lookups.
    	return contents;
   	}
}
