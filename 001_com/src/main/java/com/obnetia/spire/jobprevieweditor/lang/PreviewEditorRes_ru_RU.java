/*
 * Supplies the Russian texts of the preview editor as one table of key and translation pairs,
 * which getContents passes to the SpireResourceBundle base class. Keys are the same English
 * identifiers used by the other language tables, so a lookup by key yields the Russian string.
 */
package com.obnetia.spire.jobprevieweditor.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Preview Editor Language
 */

public class PreviewEditorRes_ru_RU extends SpireResourceBundle
{
  /**
   * Rows are {key, text}, and the table is static, so all instances share it. The keys match those
   * of the Portuguese and Swedish tables in the same order. Markers such as %0!s! and %1% stay
   * unchanged inside the Russian wording: "Заменить существующее задание %0!s!?" still holds %0!s!
   * where the job name goes. Values that end in a space or ": ", such as "Лист " or "Поля: ",
   * expect text to be appended after them.
   */
  static private final Object[][] contents = new String[][]
  {
    {"Cyan","Голубой"},
    {"Magenta","Пурпурный"},
    {"Yellow","Желтый"},
    {"Black", "Черный"},
    {"Refresh", "Обновить"},
    {"Actual_size", "Масштаб один к одному"},
    {"Fit_to_page", "В размер экрана"},
    {"Zoom_in", "Крупнее"},
    {"Zoom_out", "Мельче"},
    {"Hand", "Сдвиг"},
    {"Pipette", "Плотность цвета"},
    {"Rotate", "Повернуть вид"},
    {"Cmyk", "Отобразить/скрыть цветоделение"},
    {"M1", "M"},
    {"Cancel", "Отмена"},
    {"OK", "OK"},
    {"Name","Имя"},
    {"Pages","Страницы"},
    {"Size","Размер"},
    {"RTP_Jobs","Задания RTP"},
    {"Do_you_want_to","Заменить существующее задание %0!s!?"},
    {"Are_you_sure_you_want","Завершить работу без сохранения изменений?"},
    {"Save_As_","Сохранить как..."},
    {"Close", "Закрыть"},
    {"Booklet","Брошюра"},
    {"Thumbnails","Эскизы"},
    {"Imposed_Sheets","Спущенные листы"},
    {"Merge_Jobs", "Объединить задания"},
    {"Select_Job","Выбрать задание"},
    {"Delete","Удалить"},
    {"Close_Job","Закрыть задание"},
    {"Loading_image_","Загрузка изображения..."},
    {"Saving_job_0_s_","Сохранение задания %0!s!..."},
    {"Abort","Прервать"},
    {"Save_job_as_","Сохранить задание как:"},
    {"Invalid_file_name_","Неверное имя файла"},
    {"Job_cannot_contain_","В имени задания не допускается использование следующих символов:"},
    {"Sheet_size_", "Размер листа: "},
    {"Trim_size_", "Размер обрезки: "},
    {"Margins_", "Поля: "},
    {"Gutters_", "Переплет: "},
    {"Spine_trim_size_", "Размер обрезки корешка: "},
    {"Step_Repeat", "Пошаговое мультиплицирование "},
    {"Saddle_Stitch", "Брошюрование внакидку "},
    {"Perfect_Bound", "Брошюрование внакладку "},
    {"Cut_Stack", "Обрезать и уложить "},
    {"Sheet_Info", "Сведения о листе "},
    {"Sheet_Info", "Сведения о листе "},
    {"Booklet_", "Брошюра "},
    {"Page_", "Страница "},
    {"Sheet_" , "Лист "},
    {"first_page","первая страница" },
    {"next_page","следующая страница" },
    {"previous_page","предыдущая страница" },
    {"last_page","последняя страница" },
    {"Job_Preview_Editor_Title","Редактирование и предварительный просмотр задания - "},
    {"Job_Preview_Title","Предварительный просмотр задания - "},
    {"Before_view","До просмотра"},
    {"Before","До"},
    {"After_view","После просмотра"},
    {"After","После"},
    {"Before_After_view","Вид до/после"},
    {"No_Imposition_is_selected","Спуск полос не выбран"},
    {"Loading_image","Загрузка изображения..."},
    {"Saving_job","Сохранение задания %1%..."},
    {"Merge","Объединить"},
    {"Merge_all","Объединить все"},
    {"Merge_job","Объединить задание..."},
    {"Remove","Удалить"},
    {"Confirmation","Подтверждение"},
    {"retrieving_preview_failed","Сбой при извлечении данных предварительного просмотра."}
  };

  /**
   * Holds no state of its own. The public no-argument form is what lets the bundle be created by
   * class name.
   */
  public PreviewEditorRes_ru_RU()
  {
    super();
  }

  /**
   * Hands back the static array itself, so every caller sees, and could alter, the same rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }
}
