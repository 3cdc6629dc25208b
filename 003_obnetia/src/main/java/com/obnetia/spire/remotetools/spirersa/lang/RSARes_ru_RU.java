/*
 * Supplies the Russian text shown to users for a fixed set of string keys, handing it to the base
 * class as key/value pairs through getContents. The whole table is one static array built once
 * when the class is initialised, and every call returns that same array. Keys must be asked for
 * exactly as written, including case, leading underscores and the space inside "_Unknown Error".
 */
package com.obnetia.spire.remotetools.spirersa.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * The Swedish and Turkish tables use ListResourceBundle directly, but this one goes through
 * SpireResourceBundle. How this table handles lookups, duplicate keys and missing keys therefore
 * depends on that class.
 */
public class RSARes_ru_RU extends SpireResourceBundle {
    /**
     * Each inner array is one pair: element 0 is the key and element 1 is the displayed text, with
     * "<>" and "\n" kept as plain characters. The runtime type is String[][], so storing anything
     * but a String would raise ArrayStoreException despite the Object[][] field type. "FileType"
     * and "_ScanBoxBameAlreadyExist" each occur twice with identical text, so the shown text is
     * the same whichever pair is kept. Unlike the Swedish and Turkish tables, this one has no
     * OutputColor, ScanResolution or 2SidedOriginal entries.
     */
    private static final Object[][] contents = new String[][] { // strings displayed to user
            // localized strings
            {"Confirm_file_replace", "Подтвердить замену файла"},
            {"The_folder_already", "Папка уже содержит файл с именем <>. \n Заменить существующий файл?"},
            {"_EnterAdministrationPsw", "Ввести пароль администратора"},
            {"_ScanBoxManagerLogin", "Вход диспетчера ScanBox"}, {"Remote_Scan_Application", "Удаленное приложение сканирования"},
            {"Save", "Сохранить"}, {"View", "Вид"}, {"_Abort", "Прервать"},
            {"Connect", "Подключить"}, {"Cancel", "Отмена"}, {"Browse", "Обзор..."}, {"Server_name", "Имя сервера или IP:"},
            {"ScanBox", "ScanBox:"}, {"_NewScanBox", "Новый ScanBox"}, {"_EditScanBox", "Редактировать ScanBox"},
            { "Ibex_RSA", "Ibex RSA" }, { "Scan_Manager", "Диспетчер ScanBox" },
            { "Refresh", "Обновить" }, {"_Select", "Выбрать"}, {"Delete", "Удалить"}, { "JobName",   "Имя задания" },
            { "ScanDate",  " Дата сканирования" }, { "Pages",     "Страницы" }, 
            {"FileType", "Тип файла:"}, {"FileSize", "Размер файла"}, {"PageSize", "Размер страницы"}, {"Close", "Закрыть"},
            {"Add", "Добавить"}, {"Edit", "Правка"}, {"Server", "Сервер:"}, {"General", "Общий"},
            {"ScanParameters", "Параметры сканирования"}, {"Security", "Безопасность"},
            {"ScanBoxName", "Имя блока сканирования:"},{"AutomaticCopy", "Автоматическое копирование"},
            {"NetworkPath", "Сетевой путь:"}, {"FileType", "Тип файла:"}, {"Passwords", "Пароли"},
            {"_Completed", "Выполнено"}, {"SecureScanBox", "Безопасный блок сканирования"},
            {"OldPasswords", "Старые пароли"}, {"NewPasswords", "Новые пароли"},
            {"VerifyPasswords", "Проверить новые пароли"}, {"Apply", "Применить"},
            {"_ApplicationDisabled", "Подключение к <> отключено."},
            {"_ApplicationNotSupported", "Параметр сканирования не поддерживается <>. Сбой подключения."},
            {"_ApplicationVersionNotSupported", "Версия клиента больше не поддерживается сервером. Вставьте более новую версию <> " },
            {"_IncorrectPSW", "Неправильный пароль. Введите пароль повторно"},
            {"_ComunicationError", "Сбой подключения к <>."},
            {"_ScanBoxBameAlreadyExist", "ScanBox <> уже существует. Выберите другое имя"},
            {"_ScanBoxNotExist", "ScanBox удален другим пользователем"},
            {"_EnterScanBoxPsw", "Ввести пароль ScanBox"}, {"_ScanBoxLogin", "Вход ScanBox"},
            {"_DeleteScanJob", "Вы действительно хотите удалить <>?"},
            {"__DeleteScanBox", "Вы действительно хотите удалить ScanBox <>"},
            {"_ScanBoxAlreadyExists", "ScanBox <> уже существует. Выберите другое имя"},
            {"SaveProcess", "Сохранить процесс"},
            {"_Unknown Error", "Обнаружена ошибка связи"},
            {"_UnknownStatus", "Обнаружена ошибка связи"}, 
            { "_TooManyApplications", "_TooManyApplications" },
            { "_ApplicationIDNotExist", "_ApplicationIDNotExist" },
            { "_ApplicationStopFailed", "_ApplicationStopFailed" },
            { "_RequestMissingParameters", "_RequestMissingParameters" },
            { "_TemplateNotExist", "_TemplateNotExist" },
            { "DataNotExist", "DataNotExist" },
            { "_ScanJobNotExist", "_ScanJobNotExist" },
            { "_ScanJobInUse", "_ScanJobInUse" },
            { "_ScanBoxBameAlreadyExist", "ScanBox <> уже существует. Выберите другое имя" },
            { "_ScanBoxInUse", "_ScanBoxInUse" },
    };


    /**
     * Overrides the hook through which the base class obtains its pairs.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy, so writing into it changes the text
        // for every later user of this class.
        return contents;
    }

}
