/*
 * Supplies Russian display texts for a file chooser and its network-login prompts, as a fixed
 * table of key/text pairs that getContents passes to the SpireResourceBundle base. The table is
 * created once, when the class is initialised, and shared by every instance. Its keys are the
 * same, in the same order, as in the Dutch, Norwegian and Portuguese tables. Only the second
 * element of each row is localised, so the English-looking keys must stay exactly as they are for
 * lookups to find these texts.
 */
package com.obnetia.spire.javabase.guiutils.snfilechooser.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Has no constructor or instance fields of its own, so the default no-argument constructor builds
 * it and all other behaviour comes from SpireResourceBundle.
 */
public class FileChooserRes_ru_RU extends SpireResourceBundle {
  /**
   * Each row pairs an ASCII key, at index 0, with a Cyrillic text at index 1. Created as
   * String[][] under an Object[][] type, the array throws ArrayStoreException if a non-String
   * element is stored into a row. The Items text keeps its leading space as part of the value.
   */
  private static final Object[][] contents = new String[][] {
    {"lookInLabelText", "Искать в:"},
    {"saveInLabelText", "Сохранить в:"},
    {"fileNameLabelText", "Имя файла:"},
    {"filesOfTypeLabelText", "Файлы типа:"},

    {"upFolderToolTipText", "Выше на один уровень"},
    {"upFolderAccessibleName", "Вверх"},

    {"homeFolderToolTipText", "В начало"},
    {"homeFolderAccessibleName", "В начало"},

    {"newFolderToolTipText", "Создать новую папку"},
    {"newFolderAccessibleName", "Новая папка"},

    {"listViewButtonToolTipText", "Список"},
    {"listViewButtonAccessibleName", "Список"},

    {"detailsViewButtonToolTipText", "Сведения"},
    {"detailsViewButtonAccessibleName", "Сведения"},

    {"renameFileFolderToolTipText", "Переименовать"},

    {"fileNameHeaderText", "Имя"},
    {"fileSizeHeaderText", "Размер"},
    {"fileTypeHeaderText", "Тип"},
    {"fileDateHeaderText", "Изменен"},
    {"fileAttrHeaderText", "Атрибуты"},

    {"saveButtonText", "Сохранить"},
    {"openButtonText", "Открыть"},
    {"saveDialogTitleText", "Сохранить"},
    {"openDialogTitleText", "Открыть"},
    {"cancelButtonText", "Отмена"},
    {"updateButtonText", "Обновить"},
    {"helpButtonText", "Справка"},

    {"directoryOpenButtonText", "Открыть"},

    {"saveButtonToolTipText", "Сохранить выбранный файл"},
    {"openButtonToolTipText", "Открыть выбранный файл"},
    {"cancelButtonToolTipText", "Прервать работу с диалоговым окном выбора файлов"},
    {"updateButtonToolTipText", "Обновить список каталогов"},
    {"helpButtonToolTipText", "Справка программы выбора файлов"},

    {"acceptAllFileFilterText", "Все файлы"},

    {"Add", "Добавить"},
    {"Remove", "Удалить"},
    {"Published_Printer_", "Опубликованный принтер:"},
    {"Items", " Элементы"},
    {"Virtual_Printer_", "Виртуальный принтер:"},
    {"OK", "OK"},

    {"network_error", "Ошибка сети"},
    {"authentication_error", "Ошибка аутентификации"},
    {"selected_path_is_not_legal", "Выбранный путь содержит недопустимое имя папки."},
    {"no_network_provider",  "Данный сетевой путь не принят ни одним из поставщиков сетевых услуг."},
    {"illegal_user_name", "Неверное имя пользователя и/или пароль. Повторите попытку."},
    {"selected_folder_not_exists", "Выбранная папка не существует или не доступна."},
    {"user_name_", "Имя пользователя:"},
    {"password_", "Пароль:"},
    {"connect_to", "Подключить к"},
    {"connecting_to", "Подключение к"},
    {"Select", "Выбрать"}
  };

  /**
   * Hands out the static array itself, so all callers share one table and a write into any row
   * changes that text for every later reader.
   */
  public Object[][] getContents() {
    return contents;
  }
}
