/*
 * Holds the Russian (Russia) interface text for job ticket parameters as key and translation
 * pairs, from dialog buttons to messages about missing resources, licences and jobs in use. The
 * table is one static array that all instances share and that getContents returns as it is.
 */
package com.obnetia.spire.jobprogrammingapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

public class JTParamsRes_ru_RU extends SpireResourceBundle {
    
    /**
     * Get the string table for the parameters editor - ru_RU:.
     * @return contents - Object[][]
     */
    @Override
    public Object[][] getContents() { return contents; }
    
    /**
     * The keys are the same 28, in the same order, as in the other tables in this document.
     * Print_Settings, Paper_Stock and Print_Quality contain a \n, which splits each label into two
     * lines of text. The trailing space on Can_t_write_to_file and the leading space on
     * Missing_Resources_Header keep joined text separated.
     */
    static final Object[][] contents = new String[][]
    {
        {"Job_Ticket_Report", "Отчет о паспорте задания"},
        {"Close", "Закрыть"},
        {"Print_", "Печать..."},
        {"Export_", "Экспорт..."},
        {"Text_file_txt_", "Текстовый файл (*.txt)"},
        {"Can_t_write_to_file", "Не удается записать в файл "},
        {"Job_Ticket_Editor_V", "Параметры задания"},
        {"Submit", "Отправить"},
        {"Save", "Сохранить"},
        {"Cancel", "Отмена"},
        {"Print_Settings", "Параметры \nпечати"},
        {"Paper_Stock", "Запас \nбумаги"},
        {"Print_Quality", "Качество \nпечати"},
        {"Color", "Цветной"},
        {"Imposition", "Спуск полос"},
        {"Services", "Услуги"},
        {"Finishing", "Отделка"},
        {"Exceptions", "Исключения"},
        {"Parameters", "Параметры"},
        {"Values", "Значения"},
        {"Missing_Resources_Title", "Отсутствуют ресурсы"},
        {"Missing_Resources_Header", " - отсутствуют следующие ресурсы:"},
        {"Missing_Resources_Footer", "Необходимо выбрать другой ресурс в каждом случае использования этого ресурса. Нажмите OK, чтобы начать изменение ресурсов."},
        {"ERROR_MERGE_JOB", "Не удается применить запрошенные изменения к объединенному заданию. Изменения не будут сохранены."},
        {"this_job_was_programmed_with_license", "Для этого задания запрограммированы лицензируемые функции. Для перепрограммирования вставьте действительную лицензию."},
        {"license_required", "Требуется лицензия: "},
        {"non_valid_job", "Недопустимое задание"},
        {"JobInUse", "Задание обрабатывается, повторите попытку позже"}
    };
}
