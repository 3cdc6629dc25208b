/*
 * Supplies the Russian strings for the job parameters report, editor dialog, tabs,
 * missing-resources dialog and messages as a table of key and text pairs, which getContents hands
 * to the SpireResourceBundle base class. Keys stay in English and must match the ones the other
 * locale tables use; only the second entry of each pair is translated.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The <code>JTParamsRes_ru_RU</code> holds the Russian texts
 * of the job parameters dialogs and messages.
 *
 */
public class JTParamsRes_ru_RU extends SpireResourceBundle
{

    /**
     * Each row is {key, text}. The array is created as String[][], so storing a non-String into a
     * row throws ArrayStoreException despite the Object[][] type. Trailing spaces, as after the
     * write-error and licence texts, and the leading space of the header are part of the value.
     */
    static final Object[][] contents = new String[][]{
        //////////
        //// Dialogs
        //////////
        // Report
        {"Job_Ticket_Report", "Отчет о паспорте задания"},
        {"Close", "Закрыть"},
        {"Print_", "Печать..."},
        {"Export_", "Экспорт..."},
        {"Text_file_txt_", "Текстовый файл (*.txt)"},
        {"Can_t_write_to_file", "Не удается записать в файл "},
        //main dialog
        {"Job_Ticket_Editor_V", "Параметры задания"},
        {"Submit", "Отправить"},
        {"Save", "Сохранить"},
        {"Cancel", "Отмена"},
        //tabs
        {"Print_Settings", "Параметры печати"},
        {"Paper_Stock", "Запас бумаги"},
        {"Print_Quality", "Качество печати"},
        {"Color", "Цветной"},
        {"Imposition", "Спуск полос"},
        {"Services", "Услуги"},
        {"Finishing", "Отделка"},
        {"Exceptions", "Исключения"},
        {"Parameters", "Параметры"},
        {"Values", "Значения"},
        // missing resources dialog
        {"Missing_Resources_Title", "Отсутствуют ресурсы"},
        {"Missing_Resources_Header", " - отсутствуют следующие ресурсы:"},
        {"Missing_Resources_Footer", "Необходимо выбрать другой ресурс в каждом случае использования этого ресурса. Нажмите OK, чтобы начать изменение ресурсов."},
        ////////////
        //// messages
        ///////////
        {"ERROR_MERGE_JOB", "Не удается применить запрошенные изменения к объединенному заданию. Изменения не будут сохранены."},
        {"this_job_was_programmed_with_license", "Для этого задания запрограммированы лицензируемые функции. Для перепрограммирования вставьте действительную лицензию."},
        {"license_required", "Требуется лицензия: "},
        {"non_valid_job", "Недопустимое задание"},
        {"JobInUse", "Задание обрабатывается, повторите попытку позже"}


    };

    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, so any change to a row is seen by every later
        // caller.
        return contents;
    }

}
