/*
 * Supplies the Russian text for the imposition template builder screens as one fixed table of key
 * and translation pairs. The table is built once, when the class is initialized, and getContents
 * hands back that same table on every call. Nothing else is stored, and no call order applies.
 * Keys are plain strings of three kinds: word labels, field captions that end in a colon, and
 * numeric codes written as text. Several values hold a {0} slot for one caller-supplied value,
 * such as a template or file name.
 */
package com.obnetia.pos.imposition.common.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Holds no instance state of its own. Every answer it gives comes from the static contents table,
 * so any number of instances share the same translations.
 */
public class ImpositionBuilderRes_ru_RU extends SpireResourceBundle {

    static final Object[][] contents =
            new String[][] {
                {"_apply_changes_to_front_and_back", "Применить изменения к лицевой и оборотной"},
                {"_back", "Оборотная"},
                {"_binding:", "Переплет:"},
                {"_bindings", "Переплеты"},
                {"_bleed_size:", "Размер выхода за край:"},
                {"_bottom:", "Снизу:"},
                {"_browse...", "Обзор..."},
                {"_cancel", "Отмена"},
                {"_close", "Закрыть"},
                {"_columns:", "Столбцы:"},
                {"_crop_marks:", "Метки обрезки"},
                {"_delete", "Удалить"},
                {"_duplex", "Двусторонняя печать"},
                {"_duplicate", "Дублировать"},
                {"_export", "Экспортировать"},
                {"_fold_marks", "Метки линий сгиба"},
                {"_front", "Спереди"},
                {"_gutter", "Переплет"},
                {"_h:", "Д:"},
                {"_horizontal:", "Горизонтальный:"},
                {"_import", "Импорт"},
                {"_imposition_template_builder", "Конструктор спусковых шаблонов"},
                {"_landscape", "Альбомная"},
                {"_layout", "Макет"},
                {"_left:", "Слева:"},
                {"_left_edge", "Левый край"},
                {"_margins", "Поля"},
                {"_method:", "Метод:"},
                {"_nested_saddle", "Вложенное брошюрование внакидку"},
                {"_new", "Создать"},
                {"_orientation:", "Ориентация:"},
                {"_trim_orientation:", "Ориентация обрезки:"},
                {"_orientation", "Ориентация"},
                {"for_display_only", "только для отображения:"},
                {":", ""},
                {"_perfect_bound", "Брошюрование внакладку"},
                {"_portrait", "Книжная"},
                {"_rename", "Переименовать"},
                {"_right:", "Справа:"},
                {"_right_bottom", "Справа внизу"},
                {"_right_edge", "Правый край"},
                {"_rotate", "Повернуть на 180 град."},
                {"_rotate_down", "Повернуть вниз"},
                {"_rows:", "Строки:"},
                {"_saddle_stitch", "Брошюрование внакидку"},
                {"_save", "Сохранить"},
                {"_sheet_size:", "Размер листа:"},
                {"_simplex", "Односторонняя"},
                {"_simulate...", "Имитировать..."},
                {"_simulate_imposition", "Имитировать спуск полос"},
                {"_simulate_job:", "Имитировать задание:"},
                {"_spacing", "Интервал"},
                {"_step_&_continue", "Последовательная печать"},
                {"_step_&_repeat", "Пошаговое мультиплицирование"},
                {"_top:", "Сверху:"},
                {"_top_edge", "Верхний_край"},
                {"_trim_size:", "Размер обрезки:"},
                {"_type:", "Тип:"},
                {"_vertical:", "Вертикальный:"},
                {"_view_simulated_job", "Просмотр имитированных заданий"},
                {"_w:", "Ш:"},
                {"_x", "x"},
                {"_page_number_", "Номер страницы {0}"},
                {"Sheet", "Лист"},
                {"Requested_Print", "Запрашиваемая печать"},
                {"Height", "Высота ({0})"},
                {"Width", "Ширина ({0})"},
                {"_template_not_valid", "Шаблон {0} не применим"},
                {"_save_operation_failed", "Сбой при выполнении операции сохранения"},
                {"_fail_to_load_File", "Сбой при загрузке файла {0}"},
                {"UP", "Сверху"},
                {"DOWN", "Снизу"},
                {"RIGHT", "Справа"},
                {"LEFT", "Слева"},
                {"_discards_changes", "Шаблон {0} был изменен, сохранить последние обновления?"},
                {"step_and_repeat", "Последовательное мультиплицирование"},
                {"step_and_continue", "Последовательная печать"},
                {"saddle_stitch", "Брошюрование внакидку"},
                {"perfect_bound", "Брошюрование внакладку"},
                {"z_sorting", "Z-сортировка"},
                {"_templates_files_filter", "Файлы шаблонов (XML)"},
                {"_import_template", "Импорт шаблона"},
                {"_export_template", "Экспорт шаблона"},
                {"_template_exists", "Сбой при выполнении сохранения. Шаблон {0} уже существует"},
                {"6000", "Недопустимое имя шаблона \'{0}\'."},
                {"1200", ""},
                {"1201", ""},
                {"1202", ""},
                {"1203", "Шаблон {0} уже существует"},
                {"1204", "Шаблон {0} не найден"},
                {"1205", "Недопустимое имя шаблона {0}."},
                {"1206", "Файл шаблона {0} поврежден"},
                {"1220", "Неизвестная ошибка"},
                {"_allow_overide", "Файл {0} уже существует. \n Заменить существующий файл?"},
                {"Imposition_Conflict", "Конфликт спуска полос"},
                {"Close", "Закрыть"},
                {"Job", "Задание: "},
                {"Thumbnail_view", "Эскизы"},
                {"Foreground", "Спереди"},
                {"Background", "Сзади"},
                {"_both", "Оба"},
                {"Zoom_in", "Крупнее"},
                {"Zoom_out", "Мельче"},
                {"Layout_view", "Вид макета"},
                {"Sheet_Number_Dialog", "Вставьте номер листа"},
                {"Sheet_Number_Title", "Номер листа"},
                {"page_num_unknown", "Неизвестное количество страниц"},
                {"Preview_schematic_Layout", "Предварительный просмотр схемы макета"},
                {"Preview_layout_with", "Предварительный просмотр макета с"},
                {"pages", "Страницы"},
                {"pages_message", "Страницы"},
                {"_title_preview", "Предварительный просмотр"},
                {"_open", "Открыть"},
                {"_cancel", "Отмена"},
                {"mm", "мм"},
                {"inch", "дюйм"},
                {"renumber", "Повторная нумерация"},
                {"_rotate_90", " Повернуть на 90 град."},
                {"0", "OK"},
                {"1", "Ошибка"},
                {
                    "2",
                    "Ошибка: макет не помещается на странице данного формата"
                },
                {"3", "Ошибка: отсутствует параметр"},
                {"50", "Ошибка: без подгонки - использовать 1X1"},
                {
                    "100",
                    "Шаблон {0} не допустим и не может быть сохранен.\n Недопустимая структура шаблона"
                },
                {
                    "101",
                    "Шаблон {0} не допустим и не может быть сохранен."
                },
                {
                    "102",
                    "Шаблон {0} недопустим и не может быть сохранен.\n Сгиб на шаблоне не совпадает с переплетом"
                },
                {
                    "103",
                    "Шаблон {0} недопустим и не может быть сохранен.\n Неправильное разбиение на страницы при пошаговом мультиплицировании"
                },
                {"6001", "Шаблон {0} не допустим и не может быть сохранен"},
                {
                    "6002",
                    "Неправильное количество строк или столбцов, задайте для количества строк или столбцов одно из следующих значений:  2, 4 или 8."
                },
                {"_verify_delete", "Удалить шаблон {0}?"},
                {"file_chooser_save", "Сохранить"},
                {"file_chooser_select", "Выбрать"},
                {"_new_template", "Новый шаблон"},
                {"_copy", "_Копировать"},
                {"move_first", "В начало"},
                {"move_last", "В конец"},
                {"move_next", "Следующий"},
                {"move_previous", "Предыдущий"},
                {"_page number", "Номер страницы:"},
                {"_job_browse_title", "Хранилище"},
                {"column_title", "Заголовок"},
                {"column_pages", "Страницы"},
                {"column_file_size", "Размер файла"},
                {"select", "Выбрать"},
                {"_lef", "ДКС"},
                {"_sef", "ККС"},
                {"<select>", "<Выбрать>"},
                {"_rotate_90", "Повернуть на 90 град."},
                {"_paper_stock", "Запас бумаги"},
                {"_set_per_sheet:", "Комплектов на лист:"}
    };

    /**
     * Overrides the base class hook that supplies the key and text pairs. It takes no arguments
     * and does no work beyond returning the static table, so it cannot fail and gives the same
     * result on every call.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a fresh copy. Any caller that writes into it
        // changes the text every later lookup through this class sees.
        return contents;
    }
}
