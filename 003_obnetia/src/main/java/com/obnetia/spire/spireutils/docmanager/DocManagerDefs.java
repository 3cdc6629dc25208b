/*
 * Holds the shared string and int constants for a request, response and event protocol between a
 * client and server-side services, plus window, table, view, permission and feature-flag keys.
 * Values fall into a few kinds: service names, function names that start with a dot, group,
 * parameter and template names, event names, relative paths to XML request files, and small int
 * codes. Nothing here runs. The values matter only because other code matches them against text
 * exchanged with the server or stored in settings, and String.equals is case-sensitive, so case
 * counts. Several constants share one value, so a received value cannot tell which constant it
 * came from.
 */
package com.obnetia.spire.spireutils.docmanager;

/**
 * Every field in an interface is implicitly public, static and final, so the written modifiers
 * change nothing, and a class that implements the interface can use the names unqualified. All
 * fields are compile-time constants, which Java copies into each class that reads them, so a
 * changed value reaches a caller only after that caller is recompiled.
 */
public interface DocManagerDefs {

    //Docbean request
    public static final String GUID_QUEUE = "QUEUE";
    public static final String GUID_ALERTS = "ALERTS";
    /**
     * Has the same value as CONFIGURATION in the Defeature group, so the two can be swapped
     * without any change in behaviour.
     */
    public static final String GUID_CONFIGURATION = "CONFIGURATION";
    public static final String GUID_RESOURCES = "RESOURCES";
    public static final String GUID_JOBTICKET = "JOBTICKET";
    public static final String GUID_JOBHISTORY = "JOBHISTORY";
    public static final String GUID_MESSAGEVIEWER = "MESSAGEVIEWER";
    public static final String GUID_APPLICATION_LOADER = "APPLICATION_LOADER";
    public static final String GUID_ACCOUNTING = "ACCOUNTING";
    public static final String GUID_PROGRESS_INDICATOR = "PROGRESS_INDICATOR";
    /**
     * The value is RESOURCE_CENTER, not the constant name with its prefix removed, so use the
     * constant rather than a string spelled from the name.
     */
    public static final String GUID_RESOURCES_CENTER = "RESOURCE_CENTER";
    /**
     * Equal to IMPOSITION_SERVICE_NAME. That service name is upper case, while the other service
     * names here are mixed case.
     */
    public static final String GUID_IMPOSITION = "IMPOSITION";
    public static final String GUID_SECURITY = "SECURITY";
    public static final String GUID_ADMINISTRATION = "ADMINISTRATION";
    public static final String GUID_JOBPREFLIGHT = "JOBPREFLIGHT";
    /**
     * The value START_STOP_MANAGER is longer than the constant name suggests.
     */
    public static final String GUID_STARTSTOP = "START_STOP_MANAGER";
    public static final String GUID_PREVIEW_EDITOR = "PREVIEW_EDITOR";
    public static final String GUID_GRADATION_TABLES = "GRADATION_TABLES";
    public static final String GUID_TEST_GRADATION_TABLES = "TEST_GRADATION_TABLES";
    public static final String GUID_THUMBNAIL = "THUMBNAIL";
    public static final String GUID_TRAYALIGNMENT = "TRAYALIGNMENT";
    public static final String GUID_DEFEATURE = "DEFEATURE";
    public static final String GUID_CALIBRATION = "CALIBRATION";
    public static final String GUID_REMOTE_FILE_CHOOSER = "REMOTE_FILE_CHOOSER";
    /**
     * The value APPSERVER has no underscore and differs in case from APP_SERVER_SERVICE_NAME
     * ("AppServer"), so the two cannot stand in for each other.
     */
    public static final String GUID_APP_SERVER = "APPSERVER";
    public static final String GUID_REMOTE_SCAN = "REMOTESCAN";
    public static final String GUID_DISK_WIPE = "DISK_WIPE";
    /**
     * These three constants end in _DOC_BEAN, but their values stop at PRINTER_INFO or
     * JOBS_SEARCH.
     */
    public static final String GUID_LAUNCHER_WEB_API_PRINTER_INFO_DOC_BEAN = "LAUNCHER_WEB_API_PRINTER_INFO";
    public static final String GUID_LAUNCHER_CADP_PRINTER_INFO_DOC_BEAN = "LAUNCHER_CADP_PRINTER_INFO";
    public static final String GUID_LAUNCHER_CADP_JOBS_SEARCH_DOC_BEAN = "LAUNCHER_CADP_JOBS_SEARCH";

    /**
     * Differs from DBRecover_SERVICE_NAME ("DBRecover"), so a GUID and a service name are separate
     * keys even for the same feature.
     */
    public static final String GUID_DATABASE_RECOVER = "DATABASE_RECOVER";

    /**
     * Upper-case element names for the parts of a message. STATUS_PARAM_PATH further down joins
     * three of them, RESPONSE, DATA and STATUS, into one backslash-separated path.
     */
    public static final String REQUEST = "REQUEST";
    public static final String RESPONSE = "RESPONSE";
    public static final String FUNCTION = "FUNCTION";
    /**
     * Request and response identifiers use separate keys, so code reading a response looks for
     * RESPONSEID, not REQUESTID.
     */
    public static final String REQUESTID = "REQUESTID";
    public static final String RESPONSEID = "RESPONSEID";
    public static final String DATA = "DATA";
    public static final String STATUS = "STATUS";
    /**
     * CODE and DESCRIPTION are upper case like the other envelope keys. STATUS_PARAN and
     * TRAY_STATUS use "Status" in mixed case, which is a different string.
     */
    public static final String CODE = "CODE";
    public static final String DESCRIPTION = "DESCRIPTION";
    /**
     * Mixed case, unlike its neighbours, and the same value as IMP_TEMPLATE_NAME_PARAM_NAME and
     * TEMPLATE_NAME.
     */
    public static final String TEMPLATE_PARAM = "TemplateName";

    //protocol operations control parameters
    public static final String AND = "and";
    /**
     * The only int in this group. No unit is stated here, so check the code that reads it before
     * changing 20.
     */
    public static final int MAX_REQUEST_SIZE = 20;

    /**
     * Queue instance identifiers. The "Storage" value equals STORAGE_WINDOW, so the same string
     * serves both as a queue instance and as a window name.
     */
    public static final String INSTANCE_ID_PRINT_QUEUE = "Print";
    public static final String INSTANCE_ID_PROCESS_QUEUE = "Process";
    public static final String INSTANCE_ID_STORAGE_QUEUE = "Storage";
    public static final String INSTANCE_ID_BG_QUEUE = "BG";

    /**
     * ACTION_PROMOTE and ACTION_DEMOTE have the same values as SECURITY_PROMOTE and
     * SECURITY_DEMOTE. The permission keys and the queue actions are therefore equal strings.
     */
    public static final String ACTION_PROMOTE = "Promote";
    public static final String ACTION_PROMOTE_TO_TOP = "PromoteToTop";
    public static final String ACTION_DEMOTE = "Demote";
    public static final String ACTION_DEMOTE_TO_BOTTOM = "DemoteToBottom";
    /**
     * The only action here whose name points to a second job. The other four name a direction or
     * an end of the queue.
     */
    public static final String ACTION_MOVE_BEFORE = "MoveBefore";

    /**
     * The two queue states are plain words in mixed case and differ only in the word itself.
     */
    public static final String QUEUE_STATE_SUSPENDED = "Suspended";
    public static final String QUEUE_STATE_RESUMED = "Resumed";

    //protocol requests and responses file names
    public static final String FIRST_REQUEST_QUEUE = "Queue/GetAllJobsInfo/GetAllJobsInfoRequest2.xml";
    public static final String FIRST_REQUEST_ALERTS = "Alerts/GetAllAlertsInfo/GetAllAlertsInfoRequest.xml";
    public static final String FIRST_REQUEST_JOBHISTORY = "JobHistory/GetAllJobHistoryInfo/GetAllJobHistoryInfoRequest.xml";
    public static final String FIRST_REQUEST_CONFIGURATION = "Configuration/GetConfiguration/GetConfigurationRequest.xml";
    public static final String FIRST_REQUEST_RESOURCE = "Resources/GetResources/GetResourcesRequest.xml";
    public static final String FIRST_REQUEST_PROGRESS = "ProgressIndicator/GetProgress/GetProgressRequest.xml";
    /**
     * Same folder pattern as the lines above: "Administration/GetAdmin/GetAdminRequest.xml" is
     * service, function and function plus "Request.xml".
     */
    public static final String FIRST_REQUEST_ADMINISTRATION = "Administration/GetAdmin/GetAdminRequest.xml";

    /**
     * Paths to the request files for single operations, in the same service/function/file layout
     * as the first-request paths.
     */
    public static final String DELETE_ALERT_REQUEST = "Alerts/DeleteAlert/DeleteAlertRequest.xml";
    /**
     * Has the same file name, DeleteAlertRequest.xml, as DELETE_ALERT_REQUEST. Only the
     * DeleteAllAlerts folder tells the two paths apart.
     */
    public static final String DELETE_ALL_ALERTS_REQUEST = "Alerts/DeleteAllAlerts/DeleteAlertRequest.xml";
    public static final String ABORT_JOB_REQUEST = "Queue/AbortJob/AbortJobRequest.xml";
    public static final String CHANGE_JOB_POSITION_REQUEST = "Queue/ChangePosition/ChangePositionRequest.xml";
    public static final String CHANGE_QUEUE_STATE_REQUEST = "Queue/ChangeQueueState/ChangeQueueStateRequest.xml";
    public static final String DELETE_JOB_REQUEST = "Queue/DeleteJob/DeleteJobRequest.xml";
    /**
     * Sits under the Queue folder, although THUMBNAIL_REQUEST uses a separate Thumbnail service
     * name.
     */
    public static final String GET_THUMBNAIL_INFO_REQUEST = "Queue/GetThumbnailInfo/GetThumbnailInfoRequest.xml";
    public static final String MOVE_JOB_REQUEST = "Queue/Move/MoveRequest.xml";
    public static final String RUSH_JOB_REQUEST = "Queue/RushJob/RushJobRequest.xml";
    public static final String DUPLICATE_JOB_REQUEST = "Queue/DuplicateJob/DuplicateJobRequest.xml";
    /**
     * The only file path in the Security folder. The login function name is also
     * SECURITY_SERVICE_NAME plus SECURITY_FUNCTION_LOGIN.
     */
    public static final String LOGIN_REQUEST = "Security/Login/LoginRequest.xml";

    //configuration
    public static final String LOCAL_CONFIG_PATH = "CONFIGURATION\\ConfigurationClient.xml";
    /**
     * Uses a forward slash, as a class-path resource name does, unlike the backslash paths on
     * either side.
     */
    public static final String LOCAL_CONFIG_CLASS_PATH = "Resources/ConfigurationClient.xml";
    /**
     * Starts with a backslash, unlike LOCAL_CONFIG_PATH. Joining it to a directory that already
     * ends in a separator would give two separators in a row.
     */
    public static final String LOCAL_CONFIG_SONET = "\\CONFIGURATION\\Config.xml";

    //name of windows (regions)
    public static final String MAIN_WINDOW = "MainFrame";
    public static final String QUEUE_WINDOW = "Queue";
    /**
     * "Storage" is also the value of INSTANCE_ID_STORAGE_QUEUE.
     */
    public static final String STORAGE_WINDOW = "Storage";
    public static final String ALERTS_WINDOW = "Alerts";
    public static final String PAPERSTOCK_WINDOW = "PaperStock";
    public static final String JOBPARAMETERS_WINDOW = "JobParameters";
    public static final String THUMBNAIL_WINDOW = "Thumbnail";
    /**
     * The value is the full "JobTicketViewer", not the JT abbreviation used in the constant name.
     */
    public static final String JTVIEWER_WINDOW = "JobTicketViewer";
    public static final String PRINTER_MONITOR_WINDOW = "PrinterMonitor";
    public static final String JOB_HISTORY_WINDOW = "JobHistory";
    public static final String MESSAGE_VIEWER_WINDOW = "MessageViewer";
    public static final String ACCOUNTING_WINDOW = "Accounting";
    public static final String MESSAGE_DETAILS_WINDOW = "MessageDetails";
    /**
     * The value is "PreflightReport", equal to SECURITY_PREFLIGHT_REPORT, even though the constant
     * name says monitor.
     */
    public static final String PREFLIGHT_MONITOR_WINDOW = "PreflightReport";
    /**
     * The value is "SpotColorEditor", equal to SECURITY_SPOT_COLOR_EDITOR.
     */
    public static final String SPOTCOLOR_MONITOR_WINDOW = "SpotColorEditor";
    public static final String ADMINISTRATION_WINDOW = "Administration";
    /**
     * Equal to CONFIG_SERVICE_NAME and CONFIGURATION_SERVICE_NAME, so a window key and a service
     * name share this string.
     */
    public static final String CONFIGURATION_WINDOW = "Configuration";
    public static final String TRAYALIGNMENT_VIEWER_WINDOW = "TrayAlignment";

    //name of tables
    public static final String QUEUE_TABLE = "QUEUE_TABLE";
    public static final String STORAGE_TABLE = "STORAGE_TABLE";
    public static final String ALERTS_TABLE = "ALERTS_TABLE";
    public static final String MESSAGES_TABLE = "MESSAGES_TABLE";
    public static final String JOBHISTORY_TABLE = "JOBHISTORY_TABLE";
    public static final String ACCOUNTING_TABLE = "ACCOUNTING_TABLE";

    //User Settings parameters
    public static final String CURRENT_VIEW = "Current";
    /**
     * The two classic view names differ only by the trailing " plus", so a prefix match on "Spire
     * classic" would match both.
     */
    public static final String SPIRE_CLASSIC_VIEW = "Spire classic";
    public static final String SPIRE_CLASSIC_PLUS_VIEW = "Spire classic plus";
    public static final String QUEUES_VIEW = "Queues";
    public static final String LAST_VIEW = "LastView";

    /**
     * Three distinct ints, 0, 1 and 2. A new window state needs a value that none of these uses.
     */
    public static final int WINDOW_STATE_CLOSED = 0;
    public static final int WINDOW_STATE_DOCKED = 1;
    public static final int WINDOW_STATE_UNDOCKED = 2;

    //Product parameters
    public static final String IS_MM_PARAM = "IsMM";
    public static final String LANGUAGE_PARAM = "Language";
    public static final String PRODUCT_PARAM = "PRODUCT";

    //resources service
    public static final String RESOURCE_SERVICE_NAME = "Resources";
    /**
     * The leading dot lets the value go straight after a service name. For example, "Resources"
     * followed by ".Refresh" gives "Resources.Refresh", the same Service.Function form as
     * THUMBNAIL_REQUEST. CONFIG_REFRESH_REQUEST and FUNCTION_REFRESH hold the same ".Refresh".
     */
    public static final String RESOURCE_REFRESH_REQUEST = ".Refresh";

    /**
     * Template names used with the refresh function. Both end in "Template", like the other
     * *_TEMPLATE values.
     */
    public static final String REFRESH_CALIBRATIONS = "CalibrationsTemplate";
    public static final String REFRESH_GRADATIONS = "GradationsTemplate";

    /**
     * "Trays" equals TRAYS in the print simulator group.
     */
    public static final String TRAYS_RESOURCE = "Trays";
    public static final String DFA_RESOURCE = "DFA";
    public static final String PAPER_SIZES_RESOURCE = "PaperSizes";
    public static final String TRIM_SIZES_RESOURCE = "TrimSizes";
    public static final String VIRTUAL_PRINTERS_RESOURCE = "VirtualPrinters";
    public static final String SUBSTRATES_LIST_RESOURCE = "SubstartesList";
    public static final String CALIBRATIONS_RESOURCE = "Calibrations";
    public static final String SOURCE_CMYKPROFILES_RESOURCE = "SourceCMYKEmulations";
    public static final String GRADATIONS_RESOURCE = "Gradations";
    /**
     * "PaperSets" equals PAPER_SETS_PARAM in the restore group, and IMPOSITION_TEMPLATE_RESOURCE
     * equals IMP_TEMPLATES_PARAM.
     */
    public static final String PAPER_SETS_RESOURCE = "PaperSets";
    public static final String RGB_PROFILES_RESOURCE = "RGBProfiles";
    public static final String SCREENINGS_RESOURCE = "Screenings";
    public static final String DESTINATION_PROFILES_RESOURCE = "DestinationProfiles";
    public static final String IMPOSITION_TEMPLATE_RESOURCE = "ImpositionTemplates";
    
    /**
     * Status resources. FINISHER_STATUS_RESOURCE has the same value as FINISHERS_STATUS in the
     * simulator group.
     */
    public static final String CONSUMABLES_STATUS_RESOURCE = "ConsumablesStatus";
    public static final String FINISHER_STATUS_RESOURCE = "FinisherStatus";
    public static final String PRINTER_STATUS_RESOURCE = "PrinterStatus";
    public static final String FEEDER_STATUS_RESOURCE = "FeederStatus";
    public static final String PRESS_STATUS_RESOURCE = "PressStatus";

    //jobTicket service
    public static final String JOBTICKET_SERVICE_NAME = "JobTicket";
    public static final String JOBTICKET_FUNCTION_GET = ".GetJobTicket";
    public static final String JOBTICKET_FUNCTION_SAVE = ".SaveJobTicket";
    /**
     * SAVE_LOGIC_NAME and USAGE_NAME are keys. The two USAGE_*_VALUE strings below are upper case,
     * unlike the mixed-case keys.
     */
    public static final String SAVE_LOGIC_NAME = "SaveLogic";
    public static final String USAGE_NAME = "Usage";
    public static final String USAGE_READONLY_VALUE = "READONLY";
    public static final String USAGE_FORCHANGE_VALUE = "FORCHANGE";

    /**
     * SAVE_FLOW_NAME takes one of the three values below. "Save_Submit" uses an underscore while
     * "Save" and "Cancel" are single words.
     */
    public static final String SAVE_FLOW_NAME = "SaveFlow";
    public static final String SAVE_ONLY_VALUE = "Save";
    public static final String SAVE_SUBMIT_VALUE = "Save_Submit";
    public static final String CANCEL_VALUE = "Cancel";

    /**
     * Job ticket save results: 0 is the one named OK, and 1 and 2 are the two error codes. A new
     * code needs a value not already used.
     */
    public static final int JT_SAVE_STATUS_OK = 0;
    public static final int JT_SAVE_STATUS_ERROR = 1;
    public static final int JT_SAVE_STATUS_ERROR_MERGE_JOB = 2;
    
    //Imposition service
    public static final String IMPOSITION_SERVICE_NAME = "IMPOSITION";
    public static final String IMPOSITION_FUNCTION_CALC_SCALE = ".CalcImpositionScale";
    public static final String IMPOSITION_FUNCTION_GET_THUMBNAIL = ".GetImpositionThumbnail";
    public static final String IMPOSITION_FUNCTION_GET_MAPPED_THUMBNAIL = ".GetMappedImpositionThumbnail";
    /**
     * Thumbnail size parameters, with X and Y held as separate keys.
     */
    public static final String IMP_THUMB_SIZEX_PARAM_NAME = "ThumbnailSizeX";
    public static final String IMP_THUMB_SIZEY_PARAM_NAME = "ThumbnailSizeY";
    /**
     * Same value as TEMPLATE_PARAM and TEMPLATE_NAME.
     */
    public static final String IMP_TEMPLATE_NAME_PARAM_NAME = "TemplateName";
    public static final String IMP_METHOD_PARAM_NAME = "ImpositionMethod";
    /**
     * Most imposition parameter names begin with "Imposition". The thumbnail size keys above, the
     * template key and LEADING_EDGE at the end of the group do not.
     */
    public static final String IMP_TRIMH_PARAM_NAME = "ImpositionTrimHeight";
    public static final String IMP_TRIMW_PARAM_NAME = "ImpositionTrimWidth";
    public static final String IMP_FIT_TO_SHEET_PARAM_NAME = "ImpositionFitToSheet";
    public static final String IMP_SHEETH_PARAM_NAME = "ImpositionSheetHeight";
    public static final String IMP_SHEETW_PARAM_NAME = "ImpositionSheetWidth";
    public static final String IMP_CREEP_OUT_PARAM_NAME = "ImpositionStartCreepOut";
    public static final String IMP_TO_FOLD_PARAM_NAME = "ImpositionToFold";
    public static final String IMP_CREEP_IN_PARAM_NAME = "ImpositionTotalCreepIn";
    public static final String IMP_GUTTER_PARAM_NAME = "ImpositionGutterSize";
    public static final String IMP_SPINE_PARAM_NAME = "ImpositionSpineTrimSize";
    public static final String IMP_MARGINS_PARAM_NAME = "ImpositionMarginSize";
    public static final String IMP_BLEED_PARAM_NAME = "ImpositionBleed";
    public static final String IMP_ORIENT_PARAM_NAME = "ImpositionOrientation";
    /**
     * The value is "LeadingEdge" with no "Imposition" prefix. The simulator's LEADING_EDGE_LEF is
     * a different string.
     */
    public static final String IMP_LEADING_PARAM_NAME = "LeadingEdge";

    /**
     * Result-side keys: a scale, an image and a flag saying whether the image comes as an
     * attachment.
     */
    public static final String IMP_RES_SCALE_PARAM_NAME = "ImpositionScale";
    public static final String IMP_RES_THUMBNAIL_PARAM_NAME = "ThumbnailImage";
    public static final String IMP_RES_THUMBNAIL_IS_ATTACHMENT_PARAM_NAME = "IsAttachment";

    //security service
    public static final String SECURITY_SERVICE_NAME = "Security";
    public static final String SECURITY_FUNCTION_LOGIN = ".Login";
    public static final String SECURITY_FUNCTION_GET_LOGIN_INFO = ".GetLoginInfo";
    /**
     * Equal to ACCSESS_LEVEL_PARAM in the administration group.
     */
    public static final String SECURITY_ACCESS_LEVEL = "AccessLevel";
    public static final String SECURITY_PASSWORD = "Password";
    public static final String SECURITY_TEMPLATE_NAME = "SecurityTemplate";
    /**
     * Equal to LOGIN_INFO_GROUP in the administration group.
     */
    public static final String SECURITY_LOGIN_INFO_GROUP = "LoginInfo";
    public static final String SECURITY_LOGIN_STATUS = "LoginStatus";
    /**
     * The value is matched exactly as written here.
     */
    public static final String SECURITY_PERMITIONS = "Permitions";

    /**
     * The three access level names, in mixed case with no spaces.
     */
    public static final String ACCESS_LEVEL_ADMINISTRATOR = "Administrator";
    public static final String ACCESS_LEVEL_OPERATOR = "Operator";
    public static final String ACCESS_LEVEL_GUEST = "Guest";

    /**
     * A single character. If it is handed to String.split, which reads its argument as a regular
     * expression, "$" is the end-of-input anchor and would need Pattern.quote to act as a literal.
     */
    public static final String PASSWORD_DELIMITER = "$";

    //Permitions
    public static final String SECURITY_ADMIN_OPTIONS = "AdminOptions";
    
        public static final String SECURITY_PREFERENCE_OPTIONS = "PreferenceOptions";
    
    //admin options windows and menus
    public static final String SECURITY_STORAGE_WINDOW = "StorageWindow";
    public static final String SECURITY_JOB_STATUS_BAR = "JobStatusBar";
    public static final String SECURITY_STORAGE_VIEW_OPTIONS = "StorageViewOptions";
    public static final String SECURITY_PROCESS_PRINT_WINDOWS = "ProcessPrintWindows";
    public static final String SECURITY_ALERT_WINDOW = "AlertsWindow";
    public static final String SECURITY_SORTING_OPTIONS = "SortingOptions";

    //admin Queue menu
    public static final String SECURITY_SUBMIT = "Submit";
    public static final String SECURITY_RUN_IMMEDIATELY = "RunImmediately";
    public static final String SECURITY_ARCHIVE = "Archive";
    public static final String SECURITY_EXPORT_AS_PDF2GO = "ExportAsPDF2Go";
    public static final String SECURITY_EXPORT_AS_INSITE_JOB = "ExportAsInsiteJob";
    public static final String SECURITY_OPEN_EDIT_JOB_PARAMETERS = "OpenEditJobParameters";
    public static final String SECURITY_JOB_PREVIEW_EDITOR = "JobPreviewEditor";
    public static final String SECURITY_JOB_HISTORY = "JobHistory";
    public static final String SECURITY_JT_REPORT = "JTReport";
    public static final String SECURITY_PREFLIGHT_REPORT = "PreflightReport";
    public static final String SECURITY_DELETE = "Delete";
    public static final String SECURITY_DUPLICATE = "Duplicate";
    public static final String SECURITY_SEND_TO_OTHER_SPIRE = "SendToOtherSpire";
    public static final String SECURITY_MOVE_TO_STORAGE = "MoveToStorage";
    public static final String SECURITY_PROMOTE = "Promote";
    public static final String SECURITY_DEMOTE = "Demote";
    public static final String SECURITY_ABORT = "Abort";

    //Admin windows combo
    public static final String SECURITY_MESSAGE_VIEWER = "MessageViewer";
    public static final String SECURITY_ACCOUNTING = "Accounting";
    public static final String SECURITY_THUMBNAIL = "Thumbnail";
    /**
     * The process and print indicator keys are not related by value to PROGRESS_ID_PROCESS and
     * PROGRESS_ID_PRINT, which are ints.
     */
    public static final String SECURITY_PROCESS_INDICATOR = "ProcessIndicator";
    public static final String SECURITY_PRINT_INDICATOR = "PrintIndicator";
    public static final String SECURITY_IO_QUEUE = "IOQueue";

    //ad hoc Queue menu
    public static final String SECURITY_IMPORT_WINDOW_OPERATION = "ImportWindowOperation";
    public static final String SECURITY_RETREIVE_WINDOW_OPERATION = "RetrieveWindowOperation";

    //Tools menu
    public static final String SECURITY_GRADATION = "Gradations";
    public static final String SECURITY_CALIBRATION = "Calibration";

    //File menu
    public static final String SECURITY_LOGIN_AS_DIFFERENT_USER = "LogOnAsDifferentUser";

    //View menu
    public static final String SECURITY_VIEW_MENU = "ViewMenu";
    public static final String SECURITY_SPOT_COLOR_EDITOR = "SpotColorEditor";
    public static final String SECURITY_PRINTER_MONITOR = "PrinterMonitor";
    public static final String SECURITY_DFE_MONITOR = "DFEMonitor";

    //help
    public static final String SECURITY_ABOUT_WINDOW = "AboutWindow";
    public static final String SECURITY_TOPICS = "Topics";

    //quick links menu
    public static final String SECURITY_EXIT = "Exit";
    public static final String SECURITY_EXIT_WORKSPACE = "ExitWorkspace";
    public static final String SECURITY_DISCARD = "DiscardRTP";
    public static final String SECURITY_REVERT_TO_SOURCE = "Revert_To_Source";
    public static final String SECURITY_CLOSE = "ExitWorkspaceFromTheCloseButtonInTheTopBar";
    public static final String SECURITY_RESOURCES_CENTER = "Resources_Center_Items";

    //tray alignment
    public static final String SECURITY_TRAYALIGNMENT_VIEWER = "TrayAlignmentViewer";
    
    //job forwarding
    public static final String SECURITY_JOBFORWARDING = "JobForwarding";
    
    //PRINT SIMULATOR
    public static final String SECURITY_PRINT_SIMULATOR = "PrintSimulator";

    //administration service
    public static final String ADMIN_SERVICE_NAME = "Administration";
    /**
     * Many of these names are "." + an *_INFO value + "Changed": for example MESSAGES_INFO
     * "Messages" gives ".MessagesChanged". NETWORK_INFO "Network" sits beside
     * ".NetworkInfoChanged" and PPD_FILE_INFO "PPDFile" beside ".PPDFileNameChanged", so the names
     * cannot be built by concatenation.
     */
    public static final String ADMIN_AUTO_SPLIT_JOBS_CHANGED_REQUEST = ".AutoSplitJobsChanged";
    public static final String ADMIN_SERVER_INFO_CHANGED_REQUEST = ".ServerInfoChanged";
    public static final String ADMIN_NETWORK_CHANGED_REQUEST = ".NetworkInfoChanged";
    public static final String ADMIN_REMOTE_TOOLS_CHANGED_REQUEST = ".RemoteToolsChanged";
    public static final String ADMIN_SECURITY_CHANGED_REQUEST = ".SecuritySettingsChanged";
    public static final String ADMIN_SYSTEM_DISKS_CHANGED_REQUEST = ".SystemDisksChanged";
    public static final String ADMIN_PPD_FILE_NAME_CHANGED_REQUEST = ".PPDFileNameChanged";

    /**
     * Backup and restore functions. They pair with CONFIGURATION_BACKUP_GROUP and
     * CONFIGURATION_RESTORE_GROUP, whose values are the same words without the dot.
     */
    public static final String ADMIN_FUNCTION_BACKUPCONFIG = ".BackupConfiguration";
    public static final String ADMIN_FUNCTION_RESTORECONFIG = ".RestoreConfiguration";

    public static final String ADMIN_LOCALIZATION_CHANGED_REQUEST = ".LocalizationChanged";
    /**
     * The value holds a hyphen, as PRE_RIP_PREVIEW_INFO does.
     */
    public static final String ADMIN_PRE_RIPPREVIEW_CHANGED_REQUEST = ".Pre-RIPPreviewChanged";
    public static final String ADMIN_PRINTING_MODES_CHANGED_REQUEST = ".PrintingModesChanged";
    public static final String ADMIN_GENERAL_DEFAULTS_CHANGED_REQUEST = ".GeneralDefaultsChanged";
    public static final String ADMIN_TEST_PAGE_CHANGED_REQUEST = ".TestPageChanged";
    public static final String ADMIN_PRINT_QUEUE_MANAGER_CHANGED_REQUEST = ".PrintQueueManagerChanged";
    public static final String ADMIN_COLOR_CHANGED_REQUEST = ".ColorChanged";
    public static final String ADMIN_MESSAGES_CHANGED_REQUEST = ".MessagesChanged";

    /**
     * Password change takes OLD_PASSWORD_PARAM and NEW_PASSWORD_PARAM, and the status ints further
     * down name its outcomes.
     */
    public static final String ADMIN_FUNCTION_CHANGE_PASSWORD = ".ChangePassword";
    public static final String ADMIN_FUNCTION_CHANGE_CALIB_REMINDER = ".CalibrationReminderChanged";
    public static final String ADMIN_FUNCTION_CLEAR_MESSAVE_VIEWER_LOG = ".ClearMessageViewerLog";
    public static final String ADMIN_FUNCTION_CLEAR_ACCOUNTING_LOG = ".ClearAccountingLog";

    public static final String ADMIN_FUNCTION_JDF_OUTPUTS_CHANGED_REQUEST = ".JDFOutputsChanged";
    public static final String ADMIN_FUNCTION_STOCK_RULES_CHANGED_REQUEST = ".StockRulesChanged";
    
    //AdminBean functions
    public static final String ADMIN_SCAN_MANAGEMENT_CHANGED_REQUEST = ".ScanManagementChanged";
    public static final String ADMIN_IPXPRINTING_CHANGED_REQUEST = ".IPXPrintingChanged";

    /**
     * Key name for a configuration path, in mixed case like the other parameter names.
     */
    public static final String ADMIN_CONFIGPATH = "ConfigurationPath";

    /**
     * Information group names. PRE_RIP_PREVIEW_INFO contains a hyphen, and SECURITY_INFO is
     * "SecuritySettings", not "Security".
     */
    public static final String DATE_INFO = "Date";
    public static final String NETWORK_INFO = "Network";
    public static final String SECURITY_INFO = "SecuritySettings";
    public static final String SYSTEM_DISKS_INFO = "SystemDisks";
    public static final String PPD_FILE_INFO = "PPDFile";
    public static final String CONFIGURATION_BACKUP_INFO = "ConfigurationBackup";
    public static final String PRE_RIP_PREVIEW_INFO = "Pre-RIPPreview";
    public static final String GENERAL_DEFAULTS_INFO = "GeneralDefaults";
    public static final String PRINT_QUEUE_MANAGER_INFO = "PrintQueueManager";
    public static final String MESSAGES_INFO = "Messages";
    public static final String TEST_PAGE_INFO = "TestPage";
    public static final String CALIB_REMINDER_INFO = "CalibrationReminder";
    public static final String JDF_OUTPUTS_INFO = "JDFOutputs";

    /**
     * Event names begin with "Event". The two status parameters share the lower-case value
     * "success", unlike the mixed-case keys around them.
     */
    public static final String RESTORE_EVENT = "EventRestoreFinished";
    public static final String RESTORE_EVENT_STATUS_PARAM = "success";

    public static final String BACKUP_EVENT = "EventBackupCompleted";
    public static final String BACKUP_EVENT_SUCCESS_PARAM = "success";

    /**
     * LOGIN_INFO_GROUP and ACCSESS_LEVEL_PARAM repeat the values of SECURITY_LOGIN_INFO_GROUP and
     * SECURITY_ACCESS_LEVEL.
     */
    public static final String LOGIN_INFO_GROUP = "LoginInfo";
    public static final String ACCSESS_LEVEL_PARAM = "AccessLevel";
    public static final String OLD_PASSWORD_PARAM = "OldPassword";
    public static final String NEW_PASSWORD_PARAM = "NewPassword";
    /**
     * The Java literal holds single backslashes at run time, giving RESPONSE\DATA\STATUS, which is
     * the values of RESPONSE, DATA and STATUS joined by backslashes.
     */
    public static final String STATUS_PARAM_PATH = "RESPONSE\\DATA\\STATUS";

    /**
     * Password change outcomes: 0 is the one named OK, 1 and 2 name the two inputs that can be
     * rejected. A new outcome needs an unused value.
     */
    public static final int OK_PASSWORD_STATUS = 0;
    public static final int ICORRECT_OLD_PASSWORD_STATUS = 1;
    public static final int ICORRECT_NEW_PASSWORD_STATUS = 2;

    /**
     * The backup group carries one parameter, the full configuration path.
     */
    public static final String CONFIGURATION_BACKUP_GROUP = "BackupConfiguration";
    public static final String CONFIGURATION_BACKUP_PATH_PARAM = "ConfigurationFullPath";

    /**
     * The restore group carries REPLACE_ALL_PARAM, set to one of the three REPLACE_ALL_* values
     * below.
     */
    public static final String CONFIGURATION_RESTORE_GROUP = "RestoreConfiguration";
    public static final String REPLACE_ALL_PARAM = "ReplaceAll";
    
    /**
     * Names of items inside a restore group. IMP_TEMPLATES_PARAM and PAPER_SETS_PARAM equal
     * IMPOSITION_TEMPLATE_RESOURCE and PAPER_SETS_RESOURCE.
     */
    public static final String RESTORE_GROUP = "RestoreGroup";
    public static final String SERVER_INFO_PARAM = "ServerInfo";
    public static final String NETWORK_PARAM = "NetworkSetup";
    public static final String SERVER_RESOURCES_PARAM = "ServerResources";
    public static final String IOT_INFO_PARAM = "IOTInfo";
    public static final String COLOR_PARAM = "ColorTables";
    public static final String IMP_TEMPLATES_PARAM = "ImpositionTemplates";
    public static final String PAPER_SETS_PARAM = "PaperSets";
    
    /**
     * Three mixed-case words. "Yes" and "No" differ only in the word, so matching "yes" in lower
     * case would find neither.
     */
    public static final String REPLACE_ALL_NONE = "None";
    public static final String REPLACE_ALL_YES = "Yes";
    public static final String REPLACE_ALL_NO = "No";

    /**
     * Pairs by name with ADMIN_IPXPRINTING_CHANGED_REQUEST.
     */
    public static final String IPXPRINTING_GROUP = "IPXPrinting";
 
    /**
     * Tree and context name keys, in mixed case like the other parameter names.
     */
    public static final String TREE_NAME_PARAM = "TreeName";
    
    public static final String CONTEXT_NAME_PARAM = "ContextName";
    

    //configuration service
    public static final String CONFIG_SERVICE_NAME = "Configuration";
    public static final String CONFIG_REFRESH_REQUEST = ".Refresh";

    /**
     * SERVER_INFO and DEFAULT_VALUES are upper case with underscores, while COLOR_INFO,
     * LOCALIZATION_INFO and PRESSES are mixed case. Each key is matched as written.
     */
    public static final String SERVER_INFO = "SERVER_INFO";
    public static final String COLOR_INFO = "Color";
    public static final String LOCALIZATION_INFO = "Localization";
    public static final String DEFAULT_VALUES = "DEFAULT_VALUES";
    public static final String PRESSES = "Presses";

    //Progress Indicator constants
    public static final int PROGRESS_ID_PROCESS = 1;
    public static final int PROGRESS_ID_PRINT = 2;
    public static final int PROGRESS_ID_BG = 3;

    //preflight service
    public static final String PREFLIGHT_SERVICE_NAME = "PreFlight";
    public static final String PREFLIGHT_FUNCTION_GET = ".GetPreflightReportRequest";
    public static final String PREFLIGHT_TEMPLATE_NAME = "GetPreflightReportTemplate";

    //preview editor service
    public static final String PREVIE_EDITOR_SERVICE_NAME = "JobPreviewEditor";
    public static final String PREVIE_EDITOR_SAVE_JOB_REQUEST = ".SaveJob";
    /**
     * The value is ".AbortSaveJob"; it is matched by value, whatever the constant is called.
     */
    public static final String PREVIE_EDITOR_ADORT_SAVE_JOB_REQUEST = ".AbortSaveJob";
    public static final String PREVIE_EDITOR_GET_JOB_IMP_INFO_REQUEST = ".GetJobImpositionInfo";
    public static final String PREVIE_EDITOR_GET_JOB_MERGE_CAN_REQUEST = ".GetJobMergeCandidates";
    public static final String PREVIE_EDITOR_GET_JOB_STRUCTURE_REQUEST = ".GetJobStructure";
    public static final String PREVIE_EDITOR_GET_IMP_JOB_STRUCTURE_REQUEST = ".GetImposedJobStructure";
    public static final String PREVIE_EDITOR_GET_PAGE_PREVIEW_REQUEST = ".GetPagePreview";
    public static final String PREVIE_EDITOR_GET_CMYK_VALUE_REQUEST = ".GetCMYKValue";
    public static final String PREVIE_EDITOR_GET_PAGE_SIZE_REQUEST = ".GetPageSize";
    public static final String PREVIE_EDITOR_GET_END_SESSION_REQUEST = ".EndSession";

    /**
     * Event names carry no leading dot and begin with "Event". Several echo a request with "Get"
     * replaced, such as ".GetJobStructure" and "EventJobStructure".
     */
    public static final String PREVIE_EDITOR_EVENT_SAVE_JOB_ADD_PAGE = "EventSaveJobAddPage";
    public static final String PREVIE_EDITOR_EVENT_SAVE_JOB_ABORTED = "EventSaveJobAborted";
    public static final String PREVIE_EDITOR_EVENT_SAVE_JOB_FINISHED = "EventSaveJobFinished";
    public static final String PREVIE_EDITOR_EVENT_JOB_IMP_INFO = "EventJobImpositionInfo";
    public static final String PREVIE_EDITOR_EVENT_MERGE_CAN_ADD_JOBS = "EventJobMergeCandidatesAddJobs";
    public static final String PREVIE_EDITOR_EVENT_MERGE_CAN_ALL_READY = "EventJobMergeCandidatesAllReady";
    public static final String PREVIE_EDITOR_EVENT_JOB_STRUCTURE = "EventJobStructure";
    public static final String PREVIE_EDITOR_EVENT_IMP_JOB_STRUCTURE = "EventImposedJobStructure";
    public static final String PREVIE_EDITOR_EVENT_PREVIEW_PROGRESS = "EventPagePreviewProgress";
    public static final String PREVIE_EDITOR_EVENT_PREVIEW_COMPLETE = "EventPreviewComplete";
    public static final String PREVIE_EDITOR_EVENT_CMYK_VALUE = "EventCMYKValue";
    /**
     * The value is "EventPageSizeValue", pairing in wording with ".GetPageSize".
     */
    public static final String PREVIE_EDITOR_EVENT_PAPER_SIZE_VALUE = "EventPageSizeValue";

    /**
     * Parameter names for the preview editor. All are mixed case.
     */
    public static final String IS_NEW_JOB_PARAN = "IsNewJob";
    public static final String RESUMABLE_JOB_PARAN = "ResumableJob";
    public static final String DISPLAY_NAME_PARAN = "DisplayName";
    /**
     * Equal to REPLACE_JT_NAME_PARAN, so the job ticket name key is the same in normal and
     * replace-page messages.
     */
    public static final String JT_NAME_PARAN = "JTName";
    public static final String JOB_ID_PARAN = "JobID";
    /**
     * "JobName" equals DBRecover_JobName_PARAM.
     */
    public static final String JOB_NAME_PARAN = "JobName";
    public static final String JOB_MIRROR_PARAN = "Mirror";
    public static final String JOB_ROTATE180_PARAN = "Rotate180";
    public static final String IMP_JOB_NAME_PARAN = "IMPJobName";
    public static final String JOB_TYPE_PARAN = "JobType";
    public static final String JOB_BOOKLET_NUM_PARAN = "BookletNum";
    public static final String JOB_PAGE_NUM_PARAN = "PageNum";
    public static final String JOB_ABS_PAGE_NUM_PARAN = "AbsolutePageNum";
    public static final String JOB_RESULT_PARAN = "Result";
    public static final String XLOCATION_PARAN = "XLocation";
    public static final String YLOCATION_PARAN = "YLocation";
    /**
     * "Width" and "Height" equal WIDTH and HEIGHT in the simulator group.
     */
    public static final String WIDTH_PARAN = "Width";
    public static final String HEIGHT_PARAN = "Height";
    public static final String INCLUDE_THUMBNAIL_PARAN = "IncludeThumbnailInfo";
    public static final String INCLUDE_ORG_PAGES_PARAN = "IncludeOriginalPagesInfo";
    public static final String COUNT_PARAN = "Count";
    /**
     * "Status" equals TRAY_STATUS. It is not the upper-case STATUS envelope key.
     */
    public static final String STATUS_PARAN = "Status";
    public static final String IMAGE_PATH_PARAN = "ImagePath";
    public static final String JOB_DISPLAY_NAME_PARAN = "JobDisplayName";
    public static final String PAGES_PARAN = "Pages";
    public static final String FILE_SIZE_PARAN = "FileSize";
    public static final String SEPARATION_PARAN = "Separation";
    public static final String PREVIEW_MODE_PARAN = "PreviewMode";
    public static final String AFTER_MODE_PARAN = "AfterMode";
    public static final String LOCATION_TOP_PARAN = "LocationTop";
    public static final String LOCATION_LEFT_PARAN = "LocationLeft";
    public static final String LOCATION_BOTTOM_PARAN = "LocationBottom";
    public static final String LOCATION_RIGHT_PARAN = "LocationRight";
    public static final String FRAME_RATIO_PARAN = "FrameRatio";
    /**
     * One key per ink channel: C, M, Y and K.
     */
    public static final String CVALUE_PARAN = "CValue";
    public static final String MVALUE_PARAN = "MValue";
    public static final String YVALUE_PARAN = "YValue";
    public static final String KVALUE_PARAN = "KValue";
    /**
     * Data and page size keys are separate pairs, and DATA_ROTATE_PARAN sits with the data pair.
     */
    public static final String DATA_WIDTH_PARAN = "DataWidth";
    public static final String DATA_HEIGHT_PARAN = "DataHeight";
    public static final String DATA_ROTATE_PARAN = "DataRotate";
    public static final String PAGE_WIDTH_PARAN = "PageWidth";
    public static final String PAGE_HEIGHT_PARAN = "PageHeight";


    /**
     * Replace-page keys begin with "ReplacePage", except REPLACE_JT_NAME_PARAN, which reuses
     * "JTName".
     */
    public static final String REPLACE_JOB_NAME_PARAN = "ReplacePageJobName";
    public static final String REPLACE_JOB_TYPE_PARAN = "ReplacePageJobType";
    public static final String REPLACE_JT_NAME_PARAN = "JTName";
    public static final String REPLACE_JOB_BOOKLET_NUM_PARAN = "ReplacePageBookletNum";
    public static final String REPLACE_JOB_PAGE_NUM_PARAN = "ReplacePagePageNum";
    

    /**
     * The group name and the template name used to ask for job imposition information.
     */
    public static final String JOB_IMP_INFO_GROUP = "JobImpositionInfo";
    public static final String GET_JOB_IMPTEMPLATE = "JobImpositionInfoTemplate";

    //Thumbnail
    public static final String THUMBNAIL_REQUEST = "Thumbnail.GetPageThumbnail";
    /**
     * The value is upper case, unlike the mixed-case *_PARAN keys.
     */
    public static final String PAGE_PARAN = "PAGE";
    
    //Printer Simulator constants
    public static final String PRINTER_SIMULATOR = "PrintSimulator";
    public static final String START = ".Start";
    public static final String STOP = ".Stop";
    public static final String SET_TRAY_STATE = ".SetTrayState";
    public static final String SET_PRINTER_STATE = ".SetPrinterState";
    public static final String SET_FINISHER_STATE = ".SetFinisherState";
    /**
     * State and status keys. OLD_STATUS and NEW_STATUS name the two sides of a change.
     */
    public static final String PRINTER_STATE = "PrinterState";
    public static final String OLD_STATUS = "OldStatus";
    public static final String NEW_STATUS = "NewStatus";
    public static final String FINISHERS_STATUS = "FinisherStatus";
    public static final String FINISHER_INFO = "FinisherInfo";
    /**
     * Upper-case value, unlike the mixed-case keys around it.
     */
    public static final String CONNECTED = "CONNECTED";
    /**
     * Per-unit status keys, each ending in "_Status".
     */
    public static final String OCT_STATUS = "OCT_Status";
    public static final String HCS1_STATUS = "HCS1_Status";
    public static final String HCS2_STATUS = "HCS2_Status";
    public static final String HCSS_STATUS = "HCSS_Status";
    public static final String DFA_STATUS = "DFA_Status";
    /**
     * Tray list keys. TRAYS equals TRAYS_RESOURCE, and TRAY_STATUS is "Status".
     */
    public static final String TRAYS = "Trays";
    public static final String VALUE_LIST = "ValueList";
    public static final String TRAY = "Tray";
    public static final String TRAY_INFO = "TrayInfo";
    public static final String TRAY_STATUS = "Status";
    public static final String EXIST = "Exist";
    public static final String UPS = "UPS";
    public static final String PAPER_SIZE = "PaperSize";
    public static final String HEIGHT = "Height";
    public static final String WIDTH = "Width";
    /**
     * The value is "LeadingEdgeLef", a different string from LEADING_EDGE ("LeadingEdge").
     */
    public static final String LEADING_EDGE_LEF = "LeadingEdgeLef";
    /**
     * An upper-case attribute key among mixed-case names. Lookups must use exactly this value.
     */
    public static final String DISPLAY_KEY_ATTR = "DISPALY_KEY";
    /**
     * Weight range keys, with the lower and upper bounds held separately.
     */
    public static final String WEIGHT_FROM = "WeightFrom";
    public static final String WEIGHT_TO = "WeightTo";
    public static final String BACK_SIDE_COATING = "BackSideCoating";
    public static final String FRONT_SIDE_COATING = "FrontSideCoating";
    
    //Application Server constants
    public static final String APP_SERVER_SERVICE_NAME = "AppServer";
    public static final String APP_START_REQUEST = ".AppStart";
    public static final String APP_STOP_REQUEST = ".AppStop";
    /**
     * Keys that describe an application: its server, name, version, product and a reason.
     */
    public static final String SERVER_NAME_PARAM = "ServerName";
    public static final String APP_NAME_PARAM = "AppName";
    public static final String APP_VERSION_PARAM = "AppVersion";
    public static final String APP_PRODUCT_PARAM = "AppProduct";
    public static final String REASON_PARAM = "Reason";
    
    //Scan Service constants
    public static final String SCAN_SERVICE_NAME = "Scan";
    public static final String GET_SCAN_BOXES_REQUEST = ".GetScanBoxes";
    public static final String GET_SCAN_BOX_REQUEST = ".GetScanBox";
    public static final String GET_SCAN_JOB_REQUEST = ".GetScanJob";
    public static final String DELETE_SCAN_JOBS_REQUEST = ".DeleteScanJobs";
    public static final String ADD_SCAN_BOX_REQUEST = ".AddScanBox";
    public static final String EDIT_SCAN_BOX_REQUEST = ".EditScanBox";
    public static final String REMOVE_SCAN_BOX_REQUEST = ".RemoveScanBox";
    public static final String SCAN_BOX_MANAGER_LOGIN_REQUEST = ".ScanBoxManagerLogin";
    public static final String SCAN_BOX_CHANGE_PSW_REQUEST = ".ScanBoxChangePassword";
    public static final String EMAIL_SCAN_JOBS_REQUEST = ".EmailScanJobs";
    /**
     * SCAN_BOXES_LIST_PARAM and SCAN_BOX_INFO_PARAM equal SCAN_BOXES_LIST_GROUP and
     * SCAN_BOX_GROUP.
     */
    public static final String GENERAL_INFO_PARAM = "GeneralInfo";
    public static final String SCAN_BOXES_LIST_PARAM = "ScanBoxesList";
    public static final String SCAN_BOX_INFO_PARAM = "ScanBoxInfo";
    public static final String SCAN_JOB_LIST_PARAM = "ScanJobList";
    public static final String SCAN_BOX_NAME_PARAM = "ScanBoxName";
    /**
     * The scan box password key.
     */
    public static final String SCAN_BOX_PSW_PARAM = "ScanBoxPSW";
    public static final String SCAN_JOB_ID_PARAM = "ScanJobID";
    public static final String SCAN_JOB_NAME_PARAM = "ScanJobName";
    
    /**
     * Template names end in "Template". SCAN_JOBS_LIST_GROUP and SCAN_JOBS_GROUP both hold
     * "ScanJobs".
     */
    public static final String SCAN_BOXES_PARAM = "ScanBoxes";
    public static final String GENERAL_INFO_TEMPLATE = "ScanBoxesGeneralInfoTemplate";
    public static final String SCAN_BOX_MIN_TEMPLATE = "ScanBoxInfoMinTemplate";
    public static final String SCAN_JOB_TEMPLATE = "ScanJobTemplate";
    public static final String SCAN_BOX_TEMPLATE = "ScanBoxInfoTemplate";
    public static final String SCAN_BOXES_LIST_GROUP = "ScanBoxesList";
    public static final String SCAN_JOBS_LIST_GROUP = "ScanJobs";
    public static final String SCAN_BOX_GROUP = "ScanBoxInfo";
    public static final String SCAN_JOB_GROUP = "ScanJob";
    public static final String SCAN_JOBS_GROUP = "ScanJobs";
    
    
    //Defeature constants
    public static final String DEFEATURE_SERVICE_NAME = "Defeature";
    public static final String DEFEATURE_FUNCTION_GET_DEFEATURE_INFO = ".GetDefeatureInfo";
    public static final String SERVER_STATE = "ServerState";
    /**
     * Same value as GUID_CONFIGURATION.
     */
    public static final String CONFIGURATION = "CONFIGURATION";
    
    //Defeature parameters
    public static final String DEFEATURE_INFO = "DefeatureInfo";
    public static final String DEFEATURE_PAPER_SET = "Paper_set";
    public static final String DEFEATURE_SPD_XRX_SUPPORT = "SPD_XRX_Support";
    public static final String DEFEATURE_CSA_EMULATION_METOD = "CSA_Emulation_method";
    public static final String DEFEATURE_REMOTE_ADMIN = "Remote_Admin";
    public static final String DEFEATURE_GALLOP = "Gallop";
    public static final String DEFEATURE_COMPRESSION = "Compression";
    public static final String DEFEATURE_IMAGE_SHIFT_PER_PAGE = "Image_shift_per_page";
    public static final String DEFEATURE_IMAGE_NOISE = "Image_Noise";
    public static final String DEFEATURE_MANUAL_DUPLEX = "Manual_duplex";
    public static final String DEFEATURE_ACROBAT_PLUG_IN_FOR_TABS_PRINTING = "Acrobat_plug_in_for_tabs_printing";
    public static final String DEFEATURE_VI_MANAGEMENT_TOOL = "VI_Management_Tool";
    public static final String DEFEATURE_IMPOSITION_ON_VI_JOBS = "Imposition_on_VI_jobs";
    public static final String DEFEATURE_SPLIT_TO_BOOKLETS = "Split_to_booklets";
    public static final String DEFEATURE_SAMPLE_SET = "Sample_set";
    public static final String DEFEATURE_SPECTROPHOTOMETER_CALIBRATION = "Spectrophotometer_calibration";
    public static final String DEFEATURE_EMULATE_PAPER_TINT = "Emulate_Paper_tint";
    public static final String DEFEATURE_PRESERVE_PURE_COLORS = "Preserve_pure_colors";
    public static final String DEFEATURE_SLIP_SHEETS_BETWEEN_X_COPIES = "Slip_sheets_between_X_copies";
    public static final String DEFEATURE_EXPORT_AS_INSITE = "Export_as_InSite";
    public static final String DEFEATURE_CALIBRATION_REMINDER = "Calibration_reminder";
    public static final String DEFEATURE_EDIT_INFO_CALIBRATION = "Edit_info_calibration";
    public static final String DEFEATURE_SCREENING_OPTIONS = "Screening_Options";
    public static final String DEFEATURE_HSL = "HSL";
    public static final String DEFEATURE_MAPPING_TO_MEDIA = "Mapping_to_media";
    public static final String DEFEATURE_IMPOSITION_AND_PAGE_EXCEPTION_JOBS = "Imposition_and_page_exception_jobs";
    public static final String DEFEATURE_IMPOSITION_PREVIEW = "Imposition_preview";
    public static final String DEFEATURE_CREEP = "Creep";
    public static final String DEFEATURE_CUSTOM_IMPOSITION_TEMPLATES = "Custom_Imposition_templates";
    public static final String DEFEATURE_AUTO_TRAY_SWITCHING_SETUP = "Auto_Tray_Switching_setup";
    public static final String DEFEATURE_PRINTER_COLOR_MODE_SETUP = "Printer_Color_Mode_setup";
    public static final String DEFEATURE_VNC_REMOTE_ADMIN = "VNC_remote_admin";
    public static final String DEFEATURE_DENSITOMETER_BASED_CALIBRATION = "Densitometer_based_calibration";
    public static final String DEFEATURE_VPS_PPML_VIPP_PRE_RIP_PREVIEW = "VPS_PPML_VIPP_Pre_RIP_preview";
    public static final String DEFEATURE_PROFILE_MANAGER = "Profile_Manager";
    public static final String DEFEATURE_PDF_OPTIMIZATION = "PDF_Optimization";
    public static final String DEFEATURE_PS_OPTIMIZATION = "PS_Optimization";
    public static final String DEFEATURE_JOB_BATCHING = "Job_Batching";
    public static final String DEFEATURE_RUSH_JOB = "Rush_Job";
    public static final String DEFEATURE_APR_OPI = "APR_opi";
    public static final String DEFEATURE_JDF_WORKFLOW = "JDF_Workflow";
    public static final String DEFEATURE_SUPPORT_IN_IMPORTING = "Support_in_importing";
    public static final String DEFEATURE_PREFLIGHT = "Preflight";
    public static final String DEFEATURE_SYSTEM_BACKUP_AND_RESTORE = "System_backup_and_Restore";
    public static final String DEFEATURE_IMPOSITION_CUT_AND_STAK = "Imposition_Cut_and_Stack";
    public static final String DEFEATURE_PAGE_EXCEPTIONS = "Page_exceptions";
    public static final String DEFEATURE_FIRST_TIME_CONFIGURATION_WIZARD = "First_Time_Configuration_Wizard";
    public static final String DEFEATURE_CALIBRATION_DEVICE_SELECTION = "Calibration_Device_selection";
    public static final String DEFEATURE_COLOR_PREFERENCES = "Color_preferences";
    public static final String DEFEATURE_BACKUP_AND_RESTORE = "Backup_and_Restore";
    public static final String DEFEATURE_PROGRESSIVE = "Progressive";
    public static final String DEFEATURE_JOB_SLUG = "Job_Slug";
    public static final String DEFEATURE_PDF_PREFLIGHT = "PDF_Preflight";
    public static final String DEFEATURE_JOB_FORWARDING = "Job_Forwarding";
    public static final String DEFEATURE_ERROR_PAGE_POLICY = "Error_page_policy";
    public static final String DEFEATURE_HELD_JOBS_POLICY = "Held_Jobs_policy";
    public static final String DEFEATURE_PAPER_SIZE_SWITCH = "Paper_size_switch";
    public static final String DEFEATURE_PAPER_TYPE_PROFILE_ID = "Paper_Type_Profile_ID";
    public static final String DEFEATURE_CONNECTED_FINISHERS = "Connected_Finishers";
    public static final String DEFEATURE_SEPARATION_PRINTING = "Separation_printing";
    public static final String DEFEATURE_FIVE_PLUS_COLOR_FEATURE = "Five_Plus_Color_Feature";
    public static final String DEFEATURE_PREFERENCES_MESSAGES = "Preferences_Messages";
    public static final String DEFEATURE_COLOR_LEGACY = "Color_Legacy";
    public static final String DEFEATURE_AUTO_ADJUST_CALIBRATION = "Auto_Adjust_Calibration";
    public static final String DEFEATURE_DEFAULT_ARCHIVE_PATH = "Default_Archive_Path";
    public static final String DEFEATURE_BOOKLET_RANGE = "Booklet_Range";
    /**
     * "Accounting" has no underscore and equals SECURITY_ACCOUNTING and ACCOUNTING_WINDOW.
     */
    public static final String DEFEATURE_ACCOUTING = "Accounting";
    public static final String DEFEATURE_FORCE_TRAY = "Force_Tray";
    public static final String DEFEATURE_PRINTER_MONITOR = "Printer_Monitor";
    /**
     * "Calibration" equals SECURITY_CALIBRATION.
     */
    public static final String DEFEATURE_CALIBRATION = "Calibration";
    public static final String DEFEATURE_MULTIPLE_PRESSES_SUPPORT = "Multiple_Presses_Support";
    public static final String DEFEATURE_VIPP_SUPPORT = "VIPP_Support";
    public static final String DEFEATURE_VPS_SUPPORT = "VPS_Support";
    public static final String DEFEATURE_PPML_SUPPORT = "PPML_Support";
    /**
     * DEFEATURE_SPOT_INK and DEFEATURE_INDICHROME hold the same "Indichrome", so a lookup by
     * either name gives the same entry.
     */
    public static final String DEFEATURE_SPOT_INK = "Indichrome";
    public static final String DEFEATURE_INDICHROME = "Indichrome";
    public static final String DEFEATURE_PROTECT_RGB = "Protect_RGB";
    public static final String DEFEATURE_PROTECT_GRAYS = "Protect_Grays";
    public static final String DEFEATURE_PROTECT_CMYK = "Protect_CMYK";
    public static final String DEFEATURE_TEMPLATE_BUILDER = "Template_Builder";
    public static final String DEFEATURE_SECURED_PRINTING = "Secured_Printing";
    
    
    
    /**
     * Service name in upper case. GET_EXT_PRINTER_INFO starts with a dot to follow it, giving
     * "CADP.GetExtPrinterInfo".
     */
    public static final String CADP = "CADP";
    public static final String GET_EXT_PRINTER_INFO = ".GetExtPrinterInfo";
    /**
     * Same value as TEMPLATE_PARAM and IMP_TEMPLATE_NAME_PARAM_NAME.
     */
    public static final String TEMPLATE_NAME = "TemplateName";
    public static final String PRINTER_INFO_EX = "PrinterInfoEx";

    //Configuration bean operations and structure info
    public static final String CONFIGURATION_SERVICE_NAME = "Configuration";
    public static final String CONFIGURATION_FUNCTION_GET = ".GetConfiguration";

    //Resources bean operations and structure info
    public static final String RESOURCES_SERVICE_NAME = "Resources";
    public static final String RESOURCES_FUNCTION_GET = ".GetResources";
    public static final String FUNCTION_REFRESH = ".Refresh";
    /**
     * Template names for the two get functions, each ending in "Template".
     */
    public static final String CONFIGURATION_TEMPLATE_GET = "GetConfigurationTemplate";    
    public static final String RESOURCES_TEMPLATE_GET = "GetResourcesTemplate";
    public static final String TEMPLATE_LIST = "TemplatesList";
    /**
     * Upper-case attribute names, unlike the mixed-case parameter names.
     */
    public static final String DATA_STAMP_ATT = "DATA_STAMP";
    public static final String CAN_CACHE_ATT = "CAN_CACHE";
    
    //Events
    public static final String ALL_REFRESH_READY_TEMPLATE = "AllRefreshReadyTemplate";
    public static final String EVENT_ADD = "EventAdd";
    public static final String EVENT_MODIFY = "EventModify";
    public static final String EVENT_ALL_CHUNKS_READY = "EventAllChunksReady";
    public static final String EVENT_ALL_REQ_READY = "EventAllRequestReady";
    public static final String EVENT_ALL_REFRESH_READY = "EventAllRefreshReady";
    /**
     * An upper-case stamp key, in the same style as DATA_STAMP_ATT.
     */
    public static final String CHUNKS_STAMP = "CHUNKS_STAMP";
    
    //Disk Wipe
    public static final String DISK_WIPE_SERVICE_NAME = "DiskWipe";
    public static final String DISK_WIPE_START_REQUEST = ".StartWiping";
    public static final String DISK_WIPE_ABORT_REQUEST = ".Abort"; 
    
    /**
     * Event group names end in "Event", while the generic events above begin with it.
     */
    public static final String DISK_WIPE_ABORTED_EVENT_GROUP = "DiskWipeAbortedEvent";
    public static final String DISK_WIPE_FINISH_EVENT_GROUP = "DiskWipeFinishEvent";
    public static final String DISK_WIPE_PROGRESS_EVENT_GROUP = "DiskWipeProgressEvent";
    /**
     * The progress key carried by the progress event group.
     */
    public static final String DISK_WIPE_PROGRESS_EVENT_PARAM = "CurrentProgress";
    
    // Data Base Recovery bean op
    public static final String DBRecover_SERVICE_NAME = "DBRecover";
    public static final String DBRecover_CHECK_DATABASES_REQUEST = ".CheckDataBases";
    public static final String DBRecover_REPAIR_DATABASES_REQUEST = ".RepairDataBases";
    public static final String DBRecover_SET_DATABASE_RECOVERY_VALUE_REQUEST = ".SetDatabaseRecoveryValue";
    
    /**
     * Event group names, each ending in "Event".
     */
    public static final String DBRecover_DBChecked_EVENT_GROUP = "DataBaseCheckedEvent";
    public static final String DBRecover_ALL_DBChecked_EVENT_GROUP = "AllDataBasesCheckedEvent";
    public static final String DBRecover_DBRecovered_EVENT_GROUP = "DataBaseRecoveredEvent";
    public static final String DBRecover_FoundJobsToSubmit_EVENT_GROUP = "FoundJobsToSubmitEvent";
    /**
     * The value ends in "Event" even though the constant name ends in PARAM. Matching uses the
     * value.
     */
    public static final String DBRecover_JobsSubmitted_EVENT_PARAM = "JobsSubmittedEvent";
    public static final String DBRecover_DBNAME_PARAM = "DBName";
    /**
     * Upper-case key among mixed-case parameter names.
     */
    public static final String DBRecover_CORRUPT_PARAM = "CORRUPT";
    public static final String DBRecover_IsBustled_PARAM = "IsBustled";
    public static final String DBRecover_NumJobs_PARAM = "NumJobs";
    public static final String DBRecover_JobName_PARAM = "JobName";
    public static final String DBRecover_NumDBs_PARAM = "NumDBs";
    public static final String DBRecover_NumCorruptedDBs_PARAM = "NumCorruptedDBs";
    /**
     * A plain "Value" key. Nothing else in the interface holds this string, so it does not clash
     * with the other keys.
     */
    public static final String DBRecover_Value_PARAM = "Value";
}
