/*
 * Holds the Russian text for the administration application's panel titles, labels, buttons and
 * messages as a fixed table of key and translation rows. The table lives in one static array,
 * built once when the class is initialised. The getContents override is the only way the shown
 * code exposes it to the SpireResourceBundle base class. Nothing here changes the table after it
 * is built, so every instance reads the same rows and no particular call order is needed.
 */
package com.obnetia.spire.administration.administrationapp.lang;

import com.obnetia.spire.javabase.guiutils.resourcebundle.SpireResourceBundle;

/**
 * Adds no state or behaviour of its own besides the getContents override, so the whole text set is
 * whatever rows contents holds. A key can occur more than once, with the same or different text.
 * JDFKey maps to JDF/JMF near the top and to a different phrase further down, and
 * DeleteFromStorage_ and Password_ also repeat, so editing one translation means finding every row
 * with that key. Several values are halves of one sentence split across keys, such as
 * Confuguration_Type2 and Confuguration_Type2_. Others carry leading or trailing spaces, as Max_
 * does, and that spacing should survive edits.
 */
public class AdministrationRes_ru_RU extends SpireResourceBundle
{
	/**
	 * Each inner array pairs a key, first, with its Russian text, second. Keys differ by case and
	 * by trailing underscore, so Hours, Hours_ and hours are three separate rows. The literal is
	 * built as String[][] although the field is typed Object[][]. Storing a row that is not a
	 * String[], or a non-String value into a row, therefore throws ArrayStoreException. Inside
	 * values, \n is a Java escape for a line break and \" puts a quote mark into the text. The
	 * EEEE_MMM_d_yy and hh_mm_a values keep java.text.SimpleDateFormat pattern letters
	 * untranslated; if they reach such a formatter, changing the letters changes the output.
	 */
	static final Object[][] contents = new String[][]
	{
		{"AdministrationKey", "Администрирование"},
		// Panels

		{"ServerSetupKey", "Настройка сервера"},
		{"NetworkSetupKey", "Настройка сети"},
		{"RemoteToolsSetupKey", "Настройка средств удаленного доступа"},
		{"SecurityKey", "Безопасность"},
		{"SystemDisksKey", "Системные диски"},
		{"RenamePPDKey", "Переименовать PPD"},
		{"ConfigurationBackupKey", "Резервное копирование конфигурации"},
		{"CalibrationDeviceKey", "Устройство калибровки"},
		{"PreferencesKey", "Параметры"},
		{"LocalizationKey", "Локализация"},
		{"PreRIPPreviewKey", "Предпросмотр"},
		{"GeneralDefaultsKey", "Общие параметры по умолчанию"},
		{"PrintQueueManagerKey", "Диспетчер очереди печати"},
		{"CalibrationDeviceKey", "Устройство калибровки"},
		{"ScanManagementKey", "Сканирование"},
		{"ColorKey", "Цвет"},
		{"MessagesKey", "Сообщения"},
		{"ViewConfigurationKey", "Просмотр конфигурации"},
		{"PaperstockMatchingRulesKey", "Правила определения подходящей бумаги"},
		//Configuration wizard
		{"ConfigurationTypeKey", "Тип конфигурации"},
		{"RecoveryKey", "Восстановление"},
		{"ConfigurationCompletedKey", "Конфигурация завершена"},

		// JDF
		{"JDFKey", "JDF/JMF"},

		{"PrintingModesKey", "Режимы печати"},
		{"DeletionPolicyKey", "Автоматическое удаление заданий"},
		{"StorageManagementKey", "Управление хранилищем"},

		// GeneralPrefsSetupPanel
		{"DeleteFromStorage_", "Автоматически удалять задания из папки для хранения:"},
		{"After", "после"},
		{"hours", "ч"},
		{"DeleteFrozenJobs_", "Удалить \"приостановленные\" задания через"},
		{"Hours_", "ч"},
		{"FrozenJobs_", "Приостановленные задания"},
		{"Auto_Tray_Switching", "Автоматическое переключение между лотками"},
		{"E_Auto", "Автоматическое переключение лотков с помощью:"},
		{"Tray", "лоток"},
		{"Paper_Tray_priority", "Приоритет лотка для бумаги:"},
		{"Changes_take_effect_after_application", "(изменения вступят в силу после перезапуска приложения)"},
		{"Printer_Color_Mode", "Цветной режим принтера"},
		{"printing_mode", "Включить режим печати \"Смешанный цвет\"."},
		{"Job_Title_Recognition", "Распознавание названий заданий"},
		{"Use_Postscript_Internal_name", "Использовать внутреннее имя Postscript"},
		{"Use_files_name", "Использовать имя файла (использовать при печати через LPR)"},
		{"ServerInfo", "Сведения о сервере"},
		{"NetworkSetup", "Настройка сети"},
		{"ServerResources", "Ресурсы сервера"},
		// Server resources dialog
		{"ColorTables", "Таблицы цветов"},
		{"ImpositionTemplates", "Спусковые шаблоны"},
		{"PaperSets", "Наборы бумаги"},


		{"JDF_Outputs", "Выводы JDF"},
		{"Create_JDF_Outputs", "Создать выводы JDF"},
		{"Create_JDF_Outputs_All_jobs", "Все задания"},
		{"Create_JDF_Outputs_Only_source_JDF_jobs", "Только исходные задания JDF"},
		{"Target_Path_", "Конечный путь:"},
		{"JDF_Report", "Отчет JDF"},
		{"Create_JDF_Report", "Создать отчет JDF"},
		{"JMF_signals_for_job_status", "Сигналы JMF для состояния задания"},
		{"Send_JMF_signals", "Отправить сигналы JMF"},
		{"HTTP_URL_", "Адрес HTTP:"},
		{"DefaultPaperSize_MSG", "изменения будут применены только к новым импортированным или помещенным в очередь заданиям"},
		{"ConfigurationDialogTitle", "Мастер конфигурации"},
		{"FinishButton", "Завершить"},
		{"BackButton", "< Назад"},
		{"NectButton", "Далее >"},

		{"ConfigurationTypeTitle", "Тип конфигурации"},
		{"RecoveryTitle", "Восстановление"},

		// CalibrationSetupPanel
		{"Settings", "Настройка"},
		{"Save", "Сохранить"},
		{"Cancel", "Отмена"},
		{"Auto_Adjusted", "Автоматическая калибровка"},
		{"Automatically", "Автоматически выполненная калибровка в соответствии с текущим состоянием принтера."},
		{"Percent_of_Printer", "Процент максимальной настройки принтера:"},
		{"Max_", " Макс.: "},
		{"Min__", "Мин.: "},

		// Advanced Dialog
		{"Do_not_use_restore", "Не используйте функцию восстановления при обновлении с предыдущих версий 1.0 до версии 3.0."},
		{"restore_restart", "Изменения вступят в силу только после перезапуска приложения Spire."},
		{"OK", "OK"},

		// Restore Message Dialog
		{"Warning_", " Предупреждение:"},
		{"Select_Restore", "Выберите категории для восстановления"},

		// Password incorrect Dialog
		{"Password", "Пароль"},

		// CalibrationAutoPanel
		{"Set_calibration_reminder", "Отправлять напоминание о калибровке каждые (час.): "},

		// CalibrationSetPanel
		{"Calibration_Reminder", "Напоминание о калибровке"},
		{"Calibration_Method", "Метод калибровки"},
		{"Target", "Объект"},
		{"Auto_Adjusted", "Автоматическая калибровка"},
		{"Advanced_", "Дополнительно..."},

		// ColorCustomSetupPanel
		{"Emulations", "Эмуляции"},

		// LocalDevicePanel for setup wizard
		{"Device_Link", "Канал связи с устройством"},

		// EmulationsPanel
		{"CSA", "CSA"},

		// ScreeningsPanel
		{"Automatic_Screening", "Автоматическое растрирование"},
		{"LW_", "LW:"},
		{"CT_", "CT:"},

		// Advanced Panel
		{"auto_screening_msg", "Изменения вступят в силу после перезагрузки."},

		// Advanced Panel
		{"Color_conversion", "Таблицы преобразования цветов"},
		{"Current_conversion", "Таблицы цветов текущей версии"},
		{"Previous_conversion", "Таблицы цветов предыдущей версии"},
		{"Color_conversion_MEG", "Выполненные изменения вступят в силу только после перезапуска и только для новых импортированных заданий."},
		{"suspend_process_queue", "Чтобы использовать таблицы новых параметров цвета, необходимо закрыть очередь процессов.\nПриостановите работу очереди процессов и убедитесь в том, что ни одно из заданий не обрабатывается."},
		{"color_table_from_current_to_prev", "Обратитесь в службу поддержки компании Xerox для установки прежних растров в механизм печати."},
		{"color_table_from_prev_to_current", "Обратитесь в службу поддержки компании Xerox для установки новых растров в механизм печати."},

		// RestorePanel
		{"Configuration_Backup", "Резервное копирование конфигурации"},
		{"CNF_file_cnf_", "Файл CNF (*.cnf)"},
		{"_updated_on", "(обновлено "},
		{"Backup_Failed_Please", "Ошибка сохранения. Повторите попытку."},
		{"Backup_Completed_", "Конфигурация сохранена."},
		{"Configuration", "Конфигурация"},
		{"Some_of_the_restored", "Некоторые восстановленные файлы уже существуют в системе.\n Перезаписать существующие файлы?"},
		{"Restore_Completed", "Конфигурация восстановлена. Изменения вступят в силу после перезапуска компьютера."},
		{"Restore_Aborted_", "Восстановление прервано."},
		{"Restore_Failed_Try", "Ошибка восстановления. Попробуйте восстановить другую конфигурацию."},
		{"To_", "В:"},
		{"Browse_", "Обзор..."},
		{"Start_Backup", "Начать копирование"},
		{"Restore_Configuration", "Восстановить конфигурацию"},
		{"From_", "Из:"},
		{"Start_Restore", "Начать восстановление"},

		// Advanced Page = General Panel
		{"Default_Paper_Size", "Размер обрезки по умолчанию"},
		{"Size_", "Размер:"},

		// OPI
		{"OPI", "OPI"},
		{"Enable_OPI_Spire", "Включить поддержку OPI Spire"},
		{"Support_Helios_Server", "Поддержка сервера Helios"},
		{"Disable_OPI_Spire", "Отключить поддержку OPI Spire"},

		{"Default_Archive_Path", "Размещение архива по умолчанию"},
		{"Archiving_Path_", "Путь размещения архива:"},

		{"Custom_Paper_Function", "Функция специальной бумаги"},
		{"Cache_global_VI_elements", "Помещать глобальные VI-элементы в кэш-память "},
		{"Always_cache_global_VI_elements", "Всегда помещать глобальные VI-элементы в кэш-память "},
		{"On_", "Вкл."},
		{"Off_", "Выкл."},

		{"OCT_Offset_between_jobs", "Сдвиг OCT между заданиями"},
		{"Stacker_palette_offset_between_jobs", "Смещение поддона укладчика между заданиями"},

		{"Units", "Единицы измерения"},
		{"Millimeters", "Миллиметры"},
		{"Inches", "Дюймы"},

		{"Language", "Язык"},
		{"You_must_shut_down", "Необходимо выключить и перезапустить компьютер, чтобы новые настройки вступили в силу"},

		{"Alert_Messages", "Предупреждения"},
		{"Launch_Alerts_window", "Запускать окно предупреждений автоматически при возникновении ошибки"},
		{"Launch_Alerts_window1", "Запускать окно предупреждений только по выбору пользователя"},
		{"Accounting_Log_Setup", "Настройка журнала учета"},
		{"Overwrite_messages", "Перезаписывать сообщения после:"},
		{"_Max_", "%, Макс. = "},
		{"Min_", "Мин. = "},
		{"days", "дней"},
		{"Clear_Log_Now", "Очистить журнал сейчас"},
		{"Message_Viewer_Log", "Настройка журнала сообщений"},

		// Network Filter
		{"IPX_Printing", "Печать по протоколу IPX"},

		// IPX Selector Dialog
		{"Tree_", "Дерево:"},
		{"Change_Settings_", "Изменить параметры..."},
		{"Context_", "Контекст:"},
		{"Branch_", "Ветвь:"},

		// TCP/IP Dialog

		{"TCP_IP", "TCP/IP"},
		{"IP_Address", "IP-адрес:"},
		{"Subnet_Mask", "Маска подсети:"},
		{"Default_Gateway", "Основной шлюз:"},
		{"Preferred_DNS_Server_", "Предпочитаемый DNS-сервер:"},
		{"Alternate_DNS_Server_", "Альтернативный DNS-сервер:"},

		// AppleTalk Dialog
		{"Apple_Talk_Setup", "Настройка Apple Talk"},
		{"The_System_will", "Этот компьютер появится в зоне:"},

		// PS Preview
		{"PS_Preview", "Просмотр PS"},
		{"When_closing_the", " При закрытии окна предварительного просмотра в Adobe Acrobat"},
		{"Save_file_as_PDF", "Сохранить файл в формате PDF"},
		{"Return_to_the", "Вернуться к исходному файлу PS"},

		{"VI_Job_Preview", "Просмотр задания VI"},
		{"Number_of_booklets", "Число брошюр для предпросмотра:"},

		// Security
		{"Job_Batching_Policy", "Правила пакетирования заданий"},
		{"Enable_Job_Batching", "Включить пакетирование заданий"},
		{"Disable_Job_Batching", "Отключить пакетирование заданий"},
		{"Held_Jobs_Policy", "Правила приостановки заданий"},
		{"Hold_jobs_with_missing_resources", "Приостановить задания с отсутствующими ресурсами"},
		{"Bypass_held_jobs", "Игнорировать приостановленные задания"},
		{"Don_t_bypass_held", "Не игнорировать приостановленные задания"},

		// Remote Tools
		{"Remote_Tools_Setup", " Настройка средств удаленного доступа"},
		{"Enable_RemoteAdmin", "Включить службу RemoteAdmin"},
		{"Enable_RemoteDesktopConnections", "Разрешить удаленные подключения к рабочему столу"},
		{"RemoteAdminWARNING", "ПРЕДУПРЕЖДЕНИЕ! При выполнении удаленного администрирования без установки пароля снижается уровень безопасности! До установки пароля программа удаленного администрирования будет блокировать все входящие соединения."},

		{"Web_Connect_Setup", " Настройка соединения через Интернет"},
		{"Enable_Web_Viewer", "Включить WebViewer"},

		{"Remote_WorkspaceSetup", "Настройка удаленной рабочей среды"},
		{"Enable_Remote_Connection", "Разрешить удаленное подключение"},
		{"Connection_Status", "Состояние соединения:"},
		{"Clients_Are_Connected", "Клиенты подсоединены"},
		{"Logoff_Auto", "Автоматический выход из системы после"},
		{"Hours", "ч"},
		{"Changes_take_effect_after_application_restart", "Изменения вступят в силу после перезапуска приложения."},
		{"Remote_Connection_Viewer", "Просмотр удаленных подключений..."},
		{"Password_is_incorrect", "Неправильно набран пароль"},
		{"Press_Apply_button", "Для продолжения нажмите кнопку \"Применить\""},

		{"Passwords", "Пароли"},
		{"Password_", "Пароль:"},
		{"Auto_Log_On", "Автоматический вход"},
		{"Administrator_", "Администратор:"},
		{"Enter_Old_Password_", "Введите старый пароль:"},
		{"Enter_New_Password_", "Введите новый пароль:"},
		{"Verify_New_Password_", "Подтверждение:"},
		{"Apply", "Применить"},
		{"Operator_", "Оператор:"},
		{"Disable_Guest", "Запретить гостевое подключение"},
		{"The_password_can", "Пароль может содержать до 30 знаков"},

		// DiskWipePanel
		{"Disk_Wipe", "Очистка диска"},
		{"Wipe_disk_on_system", "Очищать содержимое диска перед завершением работы системы"},

		// ServerInfo
		// First part of tree.
		{"Server_Name", "Имя сервера"},
		{"Host_Name_", "Имя узла:"},
		{"Change_", "Изменить..."},

		{"Date_Time", "Дата и время"},
		{"Date_", "Дата:"},
		{"Time_", "Время:"},

		// Compatibility Panel.
		{"System_Disks", "Системные диски"},
		{"Allow_minimum_free", "Минимальное свободное место на диске:"},
		{"MB", "Мбайт"},

		// AdminRenamePPDPanel
		{"Text_file_txt_", "Текстовый файл (*.txt)"},
		{"Error", "Ошибка"},
		{"Can_t_write_to_file", "Не удается записать в файл "},

		// RasterImageProcessingPanel
		{"Color_Tables", "Таблицы цветов"},
		{"CMYK_Emulation_Tables", "Таблицы эмуляции CMYK:"},
		{"RGB_Tables", "Таблицы RGB:"},
		{"Destination_Profiles", "Конечные профили:"},
		{"Gradation_Tables_", "Таблицы градации:"},
		{"Test_Page", "Пробная страница"},
		{"Enable_Test_Page", "Включить"},
		{"Calibration_Tables_", "Таблицы калибровки:"},

		// Templates
		{"Imposition_Templates_", "Спусковые шаблоны"},
		{"Step_Repeat_Cut_Stack", "Пошаговое мультиплицирование/обрезка с укладкой (по умолчанию):"},
		{"Saddle_Stitch_Perfect", "Брошюрование внакидку/внакладку (по умолчанию):"},

		{"Step_Repeat_custom_", "Пошаговое мультиплицирование (специальное):"},
		{"Cut_Stack_custom_", "Обрезка с укладкой (специальная):"},
		{"Saddle_Stitch_custom_", "Брошюрование внакидку (специальное):"},
		{"Perfect_Bounds_custom", "Брошюрование внакладку (специальное):"},

		// AdminMailServicePanel
		{"MailServiceKey", "Почтовая служба"},
		{"Mail_Service_Setup", "Настройка почтовой службы"},
		{"Outgoing_Mail_Server_", "Сервер исходящей почты:"},
		{"Attachment_Max_Size_", "Максимальный размер вложения:"},
		{"_KB_", "[кбайт]"},
		{"Administrator_Email_Address_", "Адрес электронной почты администратора:"},
		{"Authentication_Level_", "Уровень аутентификации:"},
		{"Anonymous", "Анонимный"},
		{"Basic_", "Базовый:"},
		{"User_ID_", "Код пользователя: "}, //this is for admin
		{"Password_", "Пароль:"},
		{"Min256", "( Мин.: 256 )"},

		{"Date", "Дата"},
		{"EEEE_MMM_d_yy", "EEEE MMM d yy"},
		{"hh_mm_a", "hh:mm a"},
		{"Server_Info", "Сведения о сервере"},
		{"Station_Host_Name_", "Имя узла станции:"},
		{"Creo_Version_", "Версия Creo:"},
		{"Installation_Date_", "Дата установки:"},
		{"Language_", "Язык:"},

		{"Measurement_Units_", "Единицы измерения:"},
		{"Station_Name_", "Имя станции:"},
		{"Disk_Threshold_Value_", "Значение порога для диска:"},
		{"Default_Archive_Path_", "Размещение архива по умолчанию:"},
		{"License_", "Лицензия:"},

		// For AdminServerInfoPanel
		{"Kit", "Комплект"},

		{"Server_HW", "Аппаратная конфигурация сервера"},
		{"Total_Physical_Memory", "Общий объем физической памяти (кбайт):"},
		{"Total_Pagefile_Space", "Общее место для файла подкачки (кбайт):"},

		{"VirtualMemory", "Виртуальная память"},
		{"Total_Virtual_Memory", "Общий объем виртуальной памяти (кбайт):"},

		// CompatibilityPanel
		{"Disk_", "Диск №"},
		{"GB", " Гбайт"},
		{"Free_size_", "Объем свободного места: "},

		{"Printer_Disk_Total", "Диск принтера - общий объем: "},
		{"User_Disk_Total_size_", "Диск пользователя - общий объем: "},

		// AdminProductNamePanel
		{"Revision_", "Редакция: "},
		{"CompLevel_", "Уровень сжатия: "},

		//AdminRealNetNetworkPanel
		{"Network_Setup", "Настройка сети"},
		{"Network_Interface", "Плата сетевого интерфейса:"},

		// TCP/IP Panel
		{"Yes", "Да"},
		{"Enable_DHCP_", "Включить DHCP:"},
		{"No", "Нет"},
		{"IP_Address_", "IP-адрес:"},
		{"Subnet_Mask_", "Маска подсети:"},
		{"Default_Gateway_", "Основной шлюз:"},

		// AdminPrintingAppleTalkPanel
		{"Apple_Talk_Zone_", "Зона Apple Talk:"},

		// AdminPrintingIPXPanel
		{"IPX_Tree_Name_", "Имя дерева IPX:"},
		{"Context_Name_", "Имя контекста IPX:"},
		{"Server_Resources", "Ресурсы сервера"},

		{"Virtual_printers_", "Виртуальные принтеры:"},
		{"published_", "Опубликовано: "},
		{"Downloaded_Fonts_", "Загруженные шрифты:"},
		{"Latin_Fonts_", "Латинские шрифты:"},
		{"Kanji_Fonts_", "Шрифты кандзи:"},

		{"Confuguration_Type1", "Выберите способ настройки конфигурации системы:"},
		{"Confuguration_Type2", "Выберите вариант \"Первая конфигурация\", если установка"},
		{"Confuguration_Type2_", "локальных системных параметров производится впервые."},
		{"Confuguration_Type3", "Выберите восстановление конфигурации DFE для попытки"},
		{"Confuguration_Type3_", "восстановления системной конфигурации из резервной копии."},
		{"Confuguration_Type4", "Первая конфигурация"},
		{"Confuguration_Type5", "Восстановление конфигурации DFE"},

		{"Recovery_Message", "Выберите путь для резервного копирования."},
		{"Recovery_Panel1", "Выберите \"Резервное копирование\" для восстановления системной конфигурации из "},
		{"Recovery_Panel2", "резервной копии в папке по умолчанию в DFE или выберите другой путь,"},
		{"RecoveryPanel", "Отсутствует путь к резервной копии по умолчанию."},
		{"Recovery_Panel3", "а затем выберите \"Резервное копирование\"."},
		{"Recovery_Panel4", "Конфигурация по умолчанию (обновление при"},
		{"Recovery_Panel15", "Конфигурация по умолчанию "},
		{"Recovery_Panel5", "Выберите конфигурацию"},
		{"Recovery_Panel7", "Начать восстановление"},



		//ServerPrintingFontsPanel
		{"Parameter_", "Параметр"},
		{"Priority1_", "Приоритет 1"},
		{"Priority2_", "Приоритет 2"},
		{"DefaultSettings_", "Параметры по умолчанию"},

		{"Media_Type_Name", "Тип"},
		{"X_dimension*Y_dimension", "Размер"},
		{"Color_Type_Name", "Цвет"},
		{"Weight", "Плотность"},
		{"Front_side_coating*Back_side_coating", "Покрытие"},
		{"Finish", "Отделка бумаги"},
		{"Grain", "Направление текстуры"},
		{"Modulus", "Элемент"},
		{"Drilled", "С перфорацией"},

		// AdminCalibrationDevicePanel
		{"Calibration_Device", "Устройство калибровки"},
		{"Spectrophotometer", "Спектрофотометр"},
		{"Densitometer", "Денситометр"},
		{"externalCalibrationDevice", "Использовать внешнее устройство калибровки"},

		{"undefined", "не определено"},

		{"printingPolicy", "Правила печати"},
		{"finishingOptionText", "Если выбранный способ заключительной обработки не доступен:"},
		{"printJobToBest", "печать заданий с применением оптимальной заключительной обработки"},

		// ALLOW ACCESS TO
		{"ScanManagementText_", "Разрешить диспетчеру ScanBox управление доступом для:"},
		{"DeletionPolicyKey", "Автоматическое удаление заданий"},
		{"AdminOnly_", "Только администратор"},
		{"AllUsers_", "Все пользователи"},

		// DELETION POLICY PANEL
		{"DeleteScanJobsAfter_", "Удалять задания сканирования через"},
		{"DeleteNow_", "Удалить сейчас"},
		{"DeleteNow_Msg", "Все отсканированные задания, имеющиеся на диске Spire, удалены.\nНажмите OK для удаления заданий или \"Отмена\" для отмены операции."},

		// REMOTE ACCESS PANEL
		{"RemoteAccess_", "Удаленный доступ"},
		{"EnableConnections_", "Разрешить удаленные подключения приложений сканирования"},

		// STORAGE MANAGEMENT PANEL
		{"StorageManagementKey", "Управление хранилищем"},
		{"DeleteFromStorage_", "Автоматически удалять задания из папки для хранения через:"},
		{"DeleteFrozenJobs_", "Удалить \"приостановленные\" задания через"},
		{"Hours_", "ч"},
		{"FrozenJobs_", "Приостановленные задания"},

		//JDF Panel
		{"JDFKey", "Выводы JDF"},
		{"JDF_Outputs", "Выводы JDF"},
		{"Create_JDF_Outputs", "Создать выводы JDF"},
		{"Target_Path_", "Конечный путь:"},


		{"DefaultPaperSize_MSG", "изменения будут применены только к новым импортированным или помещенным в очередь заданиям"},

		{"View_Configuration", "Просмотр конфигурации"},
		{"Export", "Экспортировать"},
		{"Print", "Печать"}

	};

	/**
	 * Supplies the table to the base class's contents hook. It builds nothing and does no lookup,
	 * so every call costs the same and sees the rows exactly as the static initialiser laid them
	 * out.
	 */
	@Override
	public Object[][] getContents()
	{
		// Hands out the shared static array itself, not a copy, so a caller that writes into it
		// changes the text that every instance and every later caller sees.
		return contents;
	}
}
