/*
 * Holds the Russian text for the workspace utility dialogs as a constant table pairing each lookup
 * key with its translation, returned whole by getContents. The key set is the same as in the other
 * locale files, so renaming a key here without renaming it there leaves the locales out of step.
 */
package com.obnetia.spire.javabase.workspaceutils.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class WorkspaceutilsRes_ru_RU extends SpireResourceBundle {

/**
 * The table is allocated as String[][], so a non-String stored through this reference raises
 * ArrayStoreException, and final pins only the reference, not the contents. Both Exit rows carry
 * the same value. The The_print_engine_and row holds three strings, its message split between the
 * second and third. Values such as Ошибка keep a trailing space.
 */
static final Object[][] contents=new String[][]{
{"Cabinet_file"                      ,"Cab-файл"},
{"Cancel"                      ,"Отмена"},
{"Archive"                      ,"Архивный"},
{"Name_"                      ,"Имя:"},
{"Error"                      ,"Ошибка "},
{"does_not_exist_"                      ,"  не существует!  "},
{"Directory"                      ," Каталог  "},
{"Confirm_file_replace"                      ,"Подтвердить замену файла "},
{"_Would_you_like_to"                      ,". Заменить существующий файл?"},
{"The_folder_already"                      ,"Папка уже содержит файл с именем "},
{"Exit"                      ,"Выйти"},
{"Spire_Message"                      ,"Сообщение Spire"},
{"The_print_engine_and"                      ,"Версии механизма печати и приложения Spire не совпадают.Удалите текущее приложение и установите приложение Spire, ","которое совпадает с подключенным механизмом печати. "},
{"Job_file"                      ,"Файл задания"},
{"Export"                      ,"Экспортировать"},
{"Export_as_PDF2GO"                      ," Экспортировать как PDF2GO"},
{"OK"                      ,"OK"},
{"All_Booklets"                      ,"Все брошюры"},
{"Booklet_Range_"                      ,"Диапазон брошюр:"},
{"Print_Optimized"                      ,"Оптимизировано для печати"},
{"Screen_Optimized"                      ,"Оптимизировано для просмотра на экране"},
{"Retrieve"                      ,"Извлечь"},
{"spire_Message_Content"                      ," Версии механизма печати и приложения Spire не совпадают. Удалите текущее приложение и установите приложение Spire, версия которого совпадает с подключенным механизмом печати."},
{"spire_Message"                      ,"Сообщение Spire"},
{"Exit"                      ,"Выйти"},
{"Open"                      ,"Открыть"},
{"Close"                      ,"Закрыть"},
{"Archive_job"                      ,"Архивировать задание"},
{"PDF2Go"                      ,"PDF2GO"},
{"Insite"                      ,"Insite"},
{"Items_"                      ,"Элементы"},
{"file"                      ,"файл"},
{"Cabinet_files"                      ,"Cab-файлы"},
};

	/**
	 * Gives out the same static array on every call rather than a copy.
	 */
	public Object[][] getContents() {
		return contents;
	}

}
