/*
 * Holds the string keys and default values that the HiRes parameter code uses. They cover the
 * section and dialog names used to position in the job ticket, and the attribute keys, with
 * per-path keys suffixed with "_" and an index. Also here are the two stored values of the
 * current-folder search option and the defaults used when a ticket read fails.
 */
package com.obnetia.brisque.javaFE.operations.HiResDlg;

public class HiResJTNames {



//Название используемой секции анкеты
    public static final String CommonApplication =
                                "JobTicketCommonAppl";

//Использумое имя диалога
    public static final String CommonDialogName = "JobTicketCommonDialog";

//Прорисовка Hires
    public static final String HiResNumber = "Apr_Nums";
    public static final String HiResPath ="PB_Path_Name";
    public static final String ifDisable = "TB_Disable";
    public static final String ifWithSubFolders = "TB_Depth";
    /**
     * Index 0 is the flat choice and index 1 the tree choice, matching the "0"/"1" that the
     * Properties form stores under searchFirstMenu.
     */
    public static final String[] SEARCH_FIRST_GUI_VAULES =
                                        {"Without Sub-Folders",
                                         "With Sub-Folders"};
    public static final String searchFirst = "TB_IncludeSub1";
    public static final String searchFirstMenu = "PwdMenu";
    public static final String useOrgPath = "TB_OPIpath";

//Значения "If in pwd Folder and Subs"
    public static final String searchWithoutSubFolders = "PB_pwd_flat";
    public static final String searchWithSubFolders = "PB_pwd_tree";

    public static final String TB_USE_RC_FOR_SEARCH = "TB_USE_RC_DATA";

//Умолчальные значения
    public static final boolean DEF_SEARCH_IN_CURR_DIR = true;
    /**
     * Same text as searchWithoutSubFolders, so a failed ticket read selects the flat search.
     */
    public static final String DEF_SEARCH_IN_SUB_FOLD = "PB_pwd_flat";
    public static final boolean DEF_USE_ORIG_PATH = false;

}
