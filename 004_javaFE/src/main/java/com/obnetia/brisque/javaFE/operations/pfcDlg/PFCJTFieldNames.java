package com.obnetia.brisque.javaFE.operations.pfcDlg;

/**
 *         <p>
 *         Interface including widget names and constants used in PFC dialog (for PS and PDF)
 *         </p>
 */

public interface PFCJTFieldNames {

    String ApplicationName = "pfc";
    String CommonApplication = "JobTicketCommonAppl";
    /**
     * Gives "DLGpfc".
     */
    String DialogName = "DLG" + ApplicationName;
    String CommonDialogName = "JobTicketCommonDialog";
    String DescriptionApplication = "JobTicketDescriptionAppl";
    String DescriptionDialog = "JobTicketDescriptionDialog";
    String InputFiles = "JobTicketInputFiles";
    String StepsList = "JobTicketStepsList";

    String TypesAndActionsFile = "actionTypes.conf";
    String ConfigFolderPath = "d:\\javaBrisque\\config\\";

    String LegalOutputTypes = "LegalOutputTypes";
    /**
     * The value spells "GenricTypes"; it must match the key used by the job ticket files, so the
     * spelling is kept.
     */
    String GenericTypes = "GenricTypes";

    String JobTicketCurrentPath = "JobTicketDataFilePath";

    /*--------RIP PART -----------*/
    String CheckApr = "TB_CheckApr"; // Check Box
    String SpotColors = "TB_SpotColors"; // Check Box
    String Fonts = "TB_Fonts"; // Check Box
    String Comments = "TB_Comments"; // Check Box
    String Imposition = "TB_Imposition"; // Check Box
    String DefaultFont = "LB_DefaultFont";
    String Profile_Action = "OP_Profile_Action";
    String Show_Results = "OM_Show_Results"; //option menu
    /**
     * Both menu names are shared with the preview dialog; the same keys select the error handling
     * option.
     */
    String PfcHiResErrorHandling = "PreviewOptionMenu";
    String CommonHiResErrorHandling = "PreviewOptionMenu1";
    /*--------- HI RES PART -----------*/
    String APR = "TB_APR"; // Check Box
    String OPI = "TB_OPI"; // Check Box
    String DCS = "TB_DCS"; // Check Box
    String PDF_Output_File = "TB_PDF_Output_File";
    String Hires_Handling = "TB_OPI1"; // Check Box

    /* --------OUTPUT ---------------- */
    String OutputOverwrite = "TB_Output_Overwrite"; // check Box
    String OutputPathOverwrite = "TB_Output_Path";

    String Report_Overwrite = "TB_Report_Overwrite"; // check Box
    String Report_Path = "TB_Report_Path";

    /*---------------  PS INPUT ---------------*/
    String OutputFileNamePDF = "TF_Output_Path1";
    String OutputFilePathPDF = "TF_Output_Path";

    String ReportFileNamePDF = "TF_Report_Path1";
    String ReportFilePathPDF = "TF_Report_Path";

    String Pages_From = "TVF_Pages_From";
    String Pages_To = "TVF_Pages_To";
    String PDF_PAGES_RANGE = "TVF_PagesRange";
    /**
     * Stored in the pages range field when the whole document is chosen.
     */
    String PDF_ALL_PAGES = "ALL";

    String CompleteDocument = "TB_document";
    String Pages = "TB_Pages";


    /*--------- PRF File PART -----------*/
    String LB_Profile = "LB_Profile";
    String LB_Action = "LB_Action";
    String ProfileName = "TF_ProfileFileName";
    // params for PS
    String ENFOCUS_PROFILES_PATH = "/eltezo/version/SharedItems/PitStopProfilesAndActions/Profiles";
    String ENFOCUS_DEFAULT_PROFILES_PATH = "/eltezo/version/SharedItems/PitStopProfilesAndActions/Profiles/DefaultProfiles";
    String PROFILES_PATH = "/eltezo/version/SharedItems/CreoPreflight/Profiles";
    String DEFAULT_PROFILES_PATH = "/eltezo/version/SharedItems/CreoPreflight/Profiles/Default";


  String ENFOCUS_ACTIONS_PATH = "/eltezo/version/SharedItems/PitStopProfilesAndActions/Actions";

     String ENFOCUS_DEFAULT_ACTIONS_PATH = "/eltezo/version/SharedItems/PitStopProfilesAndActions/Actions/DefaultActions";
    String ELTEZO_DEFAULT_PROFILE = "CreoEltezoDefault.ppp";
    String ELTEZO_DEFAULT_PROFILE_OLD = "EltezoDefault.ppp";
    String ELTEZO_DEFAULT_ACTION = "CreoEltezoDefault.eal";
    String ELTEZO_DEFAULT_ACTION_OLD = "EltezoDefault.eal";
    String BRISQUE_DEFAULT_PROFILE = "BrisqueDefaults.prf";
    String PROFILE_ACTION_NONE = "None";
    String ENFOCUS_PROFILE_EXTENTION = ".ppp";
    String PROFILE_EXTENTION = ".prf";

    String ACTION_EXTENTION = ".eal";
    String PDF_SMALL = ".pdf";
    String PDF_BIG = ".PDF";

    // need for creating default filename, according to profile name
    String REP_EXTENSION = "_rep";
    String OUT_EXTENSION = "_out";

    /****  PART THAT NEEDS  for PDF INPUT to JOBTICKET  *****/
    String PDF_ResultsText = "PDFResultsExists";
    String PFC_PDF_REAL_REPORT_NAME = "PDFRealReportName"; // keeps real Report name
    String PFC_PreviousResultsExist = "TB_PfcResultsExist";
    String PDF_SavePDFReportResult = "OM_SavePDFReport";
    String PDF_ShowPDFReportResult = "OM_ShowPDFReport";


     String FontSubstitution = "TB_FontSubstitution";

    String FontsDir = "/eltezo/version/usr/local/es/psfonts";
    String IncludeSub = "TB_IncludeSub1";
    String OPIpath = "TB_OPIpath";


    String PwdMenu = "PwdMenu";
    // PDF Option Menu related
    String[] showResults = { // options for showResults OM
            "Always",
            "OnError",
            "Never"};
    /**
     * Order matters if the option menu stores the selected index.
     */
    String[] errorHandling = { // options for Hires OM
            "Abort",        // Immediate stop on error
            "Continue"};      // Ignore error and continue the job.

    String PFC_PDF_OM_REPORT_NO = "ReportNo";
    String PFC_PDF_OM_REPORT_YES = "ReportYes";
    String PFC_PDF_OM_REPORT_ONERROR = "ReportOnError";

    //PS Option Menu related
    String PFC_SHOW_ON_ERROR = "On_Error";
    String PFC_SHOW_NO = "No";
    String PFC_SHOW_YES = "Yes";




    /* currently for PS can be PSandPDF, PDFOnly and PSOnly */
    String PDFInput = "pdf";
    String PSInput = "ps";
    String UnknownInput = "";

    /**
     * PDF, PS and HIRES are query codes, not indexes into showResults or errorHandling.
     */
    int PDF = 0; // for query params

    int PS = 1;  // for query params

    int HIRES = 2; // for query params


    /********* UI results names and constants *********/

    /* name of the 'Show Results' dialog  button */
    String RES_SHOW = "TB_ShowResultsQM";

    /*****  RESULTS FROM RIP *******/
        /* OPI - related */
    String RES_TF_OPI_NUMBER = "LB_NumAPRs"; // texField showing number of OPI's
    String RES_FOUND_OPI_NUMBER = "LB_NumFoundAPRs"; // number of 'just' found(successfull) OPI's !


    /**
     * Names ending in "_" are prefixes; an index is appended per entry, e.g. "OPI_" with 2 gives
     * "OPI_2".
     */
    String RES_MESS_OPI_NAME = "OPI_"; // message containing names of successfull OPI's
    String RES_MESS_SUBST_NAME = "SubstName_"; // message containing names of successfull substituted OPI's
    String RES_MESS_OPI_RGB = "OPIRGB_";   // message containing names of successfull RGB OPI's
    String RES_MESS_OPI_PATH = "OPIPath_"; // message containing path of successfull OPI's
    String RES_MESS_OPI_TYPE = "OPIType_"; // message containing type of successfull OPI's
    String RES_TF_OPI_ORG_PATH = "OrgPath_"; // message containing names original paths OPI's
    String RES_TF_OPI_ORG_TYPE = "OrgType_"; // message containing names original types OPI's

    String RES_TVF_OFFSET_H = "LB_BBox_Offset_H"; //  texField Offset 'Height' for OPI's
    String RES_TVF_OFFSET_W = "LB_BBox_Offset_W"; //  texField Offset 'Widths' for OPI's
    String RES_TVF_SIZE_H = "LB_BBox_Size_H"; //  texField Size 'Height' for OPI's
    String RES_TVF_SIZE_W = "LB_BBox_Size_W"; //  texField Size 'Width' for OPI's

    String RES_COMMENTS = "CommentsNum"; // message containing comments if pareset
    /**
     * Separator between key and value inside comments messages.
     */
    String RES_COMMENTS_KEY = "=";

    /* default params for for OPI */
    String RES_DEF_OFFSET_H = "0"; //  texField DEFAULT Offset 'Height' for OPI's
    String RES_DEF_OFFSET_W = "0"; //  texField Default Offset 'Widths' for OPI's
    /**
     * Default size strings, parsed into the size text fields when the ticket has none.
     */
    String RES_DEF_SIZE_H = "300"; //  texField Default Size 'Height' for OPI's
    String RES_DEF_SIZE_W = "225"; //  texField Default Size 'Width' for OPI's

    /* related to fonts */
    String RES_FOUND_FONTS_NUM = "FoundFontsNum"; // TK message containing number of
    // fonts wgich server tried to find
    String RES_MISSED_FONTS = "MissedFontsNames"; // TK message containing names of
    // missed fonts
    String RES_FONT_NAME = "FontName_"; // TK message containing names of
    // all fonts occured in the file
    String RES_FONT_NAME_SUBST = "FontNameSubst_"; // TK message containing names of
    // all fonts occured in the file substituted
    String RES_FONT_EMBED = "FontEmbed_"; // TK message containing info about embedding
    // of font current font
    String RES_FONT_LIB = "FontLib_"; // TK message containing info about library
    // of used current font

    String RES_COLOR_SPACE = "ColorSpace"; // TK message containing info about colors

    /**
     * Returned when a requested result parameter is absent.
     */
    int RES_PARAM_NOT_EXIST = -1;


    /* parameters for identifying types fo PS inputed files */
    String PARSE_PROP_NUM_OF_PAGES =
            "LB_NumPages"; // keeps the number of pages in the file
    String PARSE_PROP_INPUT_FILE_NAME =
            "InputFileName";
    String PARSE_PROP_PDF_SHORT_PARSE =
            "PDFshort"; // for telling PDF parser to do short parse - get required params w/o
    // completely parse of the file (title, number of pages, encrypted or not etc.)

// string for storing input file name into data model on dialog. don't change
    String TF_INPUTFILE_DLG_NAME = "TF_INPUT_DLG_NAME"; // keeps input file name as on Dialog.


    /*  PARAMS FOR APR PATHS IN DATA MODEL - USED IN HiResFile Class , PFC dialog and HiResManualDialog */
    String RES_OPI_NAMES = "JTAPRnamesList"; // keeps list of .apr,/dcs names only
    String OM_MANUALLY_LOCATED_APR_LIST = "APRManuallyLocated"; // keeps list of manually relocated
    String TYPE_LOCATED_NAME_FULL = "TypeLocatedName_"; // keeps name of  manually relocated
    String ORG_OPI_PATH_LOCATED = "APRLocatedOrig_"; // keeps path of orig manually relocated
    String PATH_LOCATED_NAME = "APRLocated_"; // keeps path of  manually relocated

    String TFI_MISSED_HIRES = "LB_NumMissing"; // keeps number of missed (unfound) hires
    String TF_SUBSTITUTED_NAME = "SubstitutedName_"; // message containing names of successfully substituted APR's
}
