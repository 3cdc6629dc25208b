/*
 * Holds constants for the font management code: environment variable names and default paths, font
 * type names and indexes, lists of font, file and directory names, property-change and search-mode
 * keys, GUI tree names and message bundle keys. Every field of an interface is implicitly public
 * static final, so the explicit modifiers on some of them change nothing. The message bundle is
 * loaded once, when the interface is first initialized.
 */
package com.obnetia.brisque.javaFE.resources.fontsResource;

import java.util.ResourceBundle;

public interface FontDefinitions {
    public String ENV_SCI_PSFONTS = "SCI_PSFONTS";
    public String PS_TYPE_NAME = "PS";
    public String CID_TYPE_NAME = "CID";
    /**
     * Indexed by type code, so the order must stay PS then CID to agree with PS_TYPE 0 and
     * CID_TYPE 1; Font.getFontType relies on this.
     */
    public String[] FONT_TYPES_NAMES = {PS_TYPE_NAME, CID_TYPE_NAME};
    public int CID_TYPE = 1;
    public int PS_TYPE = 0;

    public String PS_FONTS_PATH            = "/eltezo/version/usr/local/es/psfonts";
    public String ENV_VAR_PS_FONTS_PATH    = "SCI_PSFONTS";
    public String ENV_VAR_KANJI_FONTS_PATH = "SCI_KANJIFONTS";
    public String ENV_SCI_CONFIG_PATH      = "SCI_CONFIG";
    public String ENV_VAR_CONFIG_PS        = "PS_ENV_PATH";
    public String CONFIG_PS_PATH           = "/eltezo/version/config/ps";
    public String SPLR_FILE_NAME           = "splr_ps.lst";
    public String DEFAULT_FONT             = "Times-Roman";
    /**
     * CompositeLibrariesModel and CompositeLibrariesPanel compare library names with this value to
     * keep the library's RIP flag fixed and to block its deletion.
     */
    public String KANJI_NOT_DELETED_LIB    = "KanjiCID";
    public String KANJI_FONTS_SUB_DIR      = "Resource/CIDFont";
    public String LATIN_FONTS_SUB_DIR      = "psfonts";

    public String UNDELETED_FONTS_NAMES[] = {"Courier", "Courier-Bold", "Courier-BoldOblique",
            "Courier-Oblique", "Helvetica", "Helvetica-Bold", "Helvetica-BoldOblique", "Symbol",
            "Times-Bold", "Times-BoldItalic", "Times-Italic", "Times-Roman", "AdobeSansMM",
            "AdobeSansMM.MMM", "AdobeSerifMM", "AdobeSerifMM.MMM", "Helvetica-Oblique",
            "ZapfDingbats"
                                             };

    public String FILE_NOT2SHOW_END[] = {".upr", "FontDirectory"};
    public String DIRS_NOT2SHOW_NAMES[] = { "lost+found", "Asia"};

    public String PROPERTY_CHANGE_SET_DEFAULT = "SET_DEFAULT";
    public String PROPERTY_CHANGE_USE_SUBSTITUTION = "USE_SUBS";
    public String PROPERTY_CHANGE_SEARCH = "SEARCH";
    public String PROPERTY_CHANGE_FC_VALUE = "FC";

    public static final String UNIX_SEPARATOR = "/";
    public static final String DATA_VALUMES_NAME = "/dataVolumes";

    public int SEARCH_EMPTY = -1;
    public int SEARCH_CONTAINS = 0;
    public int SEARCH_MATCHES = 1;
    public int SEARCH_STARTS_WITH = 2;
    public int SEARCH_ENDS_WITH = 3;
    public int SEARCH_DOES_NOT_CONTAINS = 4;

    public static final String FONTS_ANS_FILE_PATH = "/eltezo/version/config/ps/";
    public static final String FONTS_ANS_FILE = "FontManagment.ans";
    public static final String OPERATION_NAME = "fmgr";
    public static final String DIALOG_NAME = "Font Management";

    // GUI tree names
    public static final String JT_DEFAULT_FONT = "LB_Default_Font";
    public static final String JT_TB_FONT_SUBSTITUTION = "TB_FontSubstitution";
    public static final String JT_TF_EchoLine = "TF_EchoLine";
    public static final String JT_OM_FONT_TYPE = "OM_FontType";
    public static final String JT_LATIN_TYPE = "PB_Latin";
    public static final String JT_KANJI_TYPE = "PB_Kanji";
    public static final String JT_SL_FontList = "SL_FontList";


    public static final String DIALOG_LIBRARIES = "DLGdup";
    public static final String LIBS_NUMBER  = "OB_LIB_NUMS";
    public static final String TF_LIB_NAME = "PB_LibName_";
    public static final String TB_LIB_USED = "TB_LibNameUse_";
    public static final String TB_COMPOSITE_FONTS = "TB_Kanji_Use";

    /**
     * ResourceBundle.getBundle throws MissingResourceException when no MessageBundleRip bundle is
     * found, which fails initialization of this interface and of any class whose static fields
     * read it, such as CompositeLibrariesPanel.
     */
    public ResourceBundle messages = ResourceBundle.getBundle("MessageBundleRip");
    public static final String REPLACE_LATIN = "Replace_LationLIB_Warning";
    public static final String REPLACE_HEADER = "Replace_Fonts_Dlg_Header";
    public static final String RESTORE_HEADER = "Restore_Fonts_Dlg_Header";
    public static final String REPLACE_OK = "Replace_Fonts_complete";
    public static final String BACKUP_FAILED = "Backup_Folder_Not_exists";
    public static final String BACKUP_FAILED1 = "Backup_Failed";
    public static final String BACKUP_OK = "Backup_OK";
    public static final String BACKUP_HEADER = "Backup_Dlg_Header";
    public static final String REINSTALL_OK = "Reinstalled_OK";
    public static final String REINSTALL_FAILED = "Reinstall_Failed";
    public static final String REINSTALL_HEADER = "Reinstal_Dlg_Header";
    public static final String DELETE_FONTS = "Delete_Fonts";
    public static final String DELETE_HEADER = "Delete_Dlg_Header";
    public static final String DELETE_FAILED = "Delete_Failed";
    public static final String RESERVED_FONTS = "Fonts_Not_Deleted";
    /**
     * These four keys equal the literals CompositeLibrariesPanel passes to messages.getString, so
     * changing one here does not change what that panel shows.
     */
    public static final String DELETE_LIBRARY = "DeleteLib";
    public static final String LIBRARY_DUPL = "LibExists";
    public static final String DELETE_CURR_LIB = "DeleteCurrLib";
    public static final String DISABLE_COMP_FONTS = "DisableCompFonts";
}
