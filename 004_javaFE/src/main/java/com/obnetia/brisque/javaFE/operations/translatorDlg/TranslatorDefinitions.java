/*
 * Supplies the shared constants of the translator dialogue: display names of the destination
 * formats offered for each input type, the integer input-type codes, names of dialogues,
 * sub-panels and widgets, job-ticket attribute keys, and paired lists of ticket values and menu
 * labels. Fields of an interface are implicitly public, static and final, so implementing classes
 * such as TranslatorICFParams read them without qualification. Several constants depend on each
 * other by position or by count, as noted at each of them.
 */
package com.obnetia.brisque.javaFE.operations.translatorDlg;

/**
 * This interface supplies definitions of different parameters and constants
 * that are used in Translator Dialog
 */

public interface TranslatorDefinitions {
    /**
     * Each TRANSLATE2NAMES constant is a format label shown to the user, and the arrays below
     * reuse these constants, so changing one label changes it in every list that holds it.
     */
    final static String TRANSLATE2NAMES_CTH = "CT Handshake";
    final static String TRANSLATE2NAMES_CTN = "CT Native";
    final static String TRANSLATE2NAMES_NCT = "New CT";
    final static String TRANSLATE2NAMES_TIFF_CT = "TIFF CT";
    final static String TRANSLATE2NAMES_LWH = "LW Handshake";
    final static String TRANSLATE2NAMES_LWN = "LW Native";
    final static String TRANSLATE2NAMES_NLW = "New LW";
    final static String TRANSLATE2NAMES_IMPO_JOB = "Impo Job";
    final static String TRANSLATE2NAMES_BRISQUE  = "Brisque Job";
    final static String TRANSLATE2NAMES_EPSF = "EPSF";
    final static String TRANSLATE2NAMES_TIFFIT_LW = "TIFF/IT LW";
    final static String TRANSLATE2NAMES_TIFFIT_PAGE = "TIFF/IT FP";
    final static String TRANSLATE2NAMES_FLYT = "FLYT";
    final static String TRANSLATE2NAMES_DCS = "DCS";

    // display names of the destination formats offered for each input type
    final static String[] TRANSLATE2NAMES_CT_GUI = {
        TRANSLATE2NAMES_CTH,
        TRANSLATE2NAMES_CTN,
        TRANSLATE2NAMES_NCT,
        TRANSLATE2NAMES_TIFF_CT,
        TRANSLATE2NAMES_EPSF,
        TRANSLATE2NAMES_DCS,
        TRANSLATE2NAMES_BRISQUE,
    };
    /**
     * Offered for LW input: the three LW counterparts of the CT formats, TIFF/IT LW and the
     * Brisque job, five entries in all.
     */
    final static String[] TRANSLATE2NAMES_LW_GUI = {
        TRANSLATE2NAMES_LWH,
            TRANSLATE2NAMES_LWN,
            TRANSLATE2NAMES_NLW,
            TRANSLATE2NAMES_TIFFIT_LW,
            TRANSLATE2NAMES_BRISQUE,
    };


    /**
     * For MASK input the list equals the CT list without its final Brisque Job entry.
     */
    final static String[] TRANSLATE2NAMES_MASK_GUI = {
        TRANSLATE2NAMES_CTH,
            TRANSLATE2NAMES_CTN,
            TRANSLATE2NAMES_NCT,
            TRANSLATE2NAMES_TIFF_CT,
            TRANSLATE2NAMES_EPSF,
            TRANSLATE2NAMES_DCS,
    };
    /**
     * PAGE input offers the Brisque job and two full-page formats, while the ICF list below offers
     * only the Brisque job.
     */
    final static String[] TRANSLATE2NAMES_PAGE_GUI = {
        TRANSLATE2NAMES_BRISQUE,
            TRANSLATE2NAMES_TIFFIT_PAGE,
            TRANSLATE2NAMES_FLYT,
    };
    final static String[] TRANSLATE2NAMES_ICF_GUI = {
        TRANSLATE2NAMES_BRISQUE,
    };




     /**
     * Name of Translator application
     */
     final static String TRANS_APPLICATION_NAME = "translate";

    /**
     * Zero stands for no input or an unrecognised one. The codes 1 to 5 follow the order of
     * TRANS_PANELS (CT, LW, PAGE, ICF, MASK), so a code minus one is its panel index.
     * TranslatorLogic relies on this when it marks types in an array sized from TRANS_PANELS: CT
     * (1) lands at index 0 and MASK (5) at index 4.
     */
    final static int   TRANS_NO_INPUT = 0;
    final static int   TRANS_CT = 1;
    final static int   TRANS_LW = 2;
    final static int   TRANS_PAGE = 3;
    final static int   TRANS_ICF = 4;
    final static int   TRANS_MASK = 5;

    final static String DESCRIPTION_DIALOGUE_NAME = "JobTicketDescriptionDialog";
    final static String DESCRIPTION_APPLICATION_NAME = "JobTicketDescriptionAppl";
    final static String DESCRIPTION_CURRENT_PATH = "JobTicketDataFilePath";

    /**
     * Name of main Translator's dialog
     */
    final static String TRANS_MAIN_DIALOGUE_NAME = "translate-DIALOGUE";
    /**
     * Leading part of TRANS_MAIN_DIALOGUE_NAME. Each *_FOR_SEARCH constant below is likewise the
     * leading part of the dialogue name declared just above it, e.g. "CT-" of
     * "CT-translation-params".
     */
    final static String TRANS_MAIN_DLG_NAME_FOR_SEARCH = "translate-";
    final static String TRANS_HIRES_DIALOGUE_NAME = "translator-HighResParameters";
    final static String TRANS_LOWRES_DIALOGUE_NAME = "translator-LowResParameters";
    /**
     * Name of CT's sub-dialog
     */
    final static String TRANS_CT_PARAMS_DLG = "CT-translation-params";
    final static String TRANS_CT_DLG_NAME_FOR_SEARCH = "CT-";
    /**
     * Name of LW's sub-dialog
     */
    final static String TRANS_LW_PARAMS_DLG = "LW-translation-params";
    final static  String TRANS_LW_DLG_NAME_FOR_SEARCH = "LW-";
    /**
     * Name of PAGE's subdialog
     */
    final static String TRANS_PAGE_PARAMS_DLG = "PAGE-translation-params";
    final static String TRANS_PAGE_DLG_NAME_FOR_SEARCH = "PAGE-";
    /**
     * Name of ICF's subdialog
     */
    final static String TRANS_ICF_PARAMS_DLG = "ICF-translation-params";
    final static String TRANS_ICF_DLG_NAME_FOR_SEARCH = "ICF-";

    /**
     * Name of MASK's subdialog
     */
    final static String TRANS_MASK_PARAMS_DLG = "MASK-translation-params";
    final static String TRANS_MASK_DLG_NAME_FOR_SEARCH = "MASK-";

    final static String RIPRO_TRANS_IF_DLG = "RIPROtranslatorIF";

    final static String TRANS_LOADED_JOBS_DLG = "LoadedJobsIFDlg";

    /**
     * List of sub-panels of dialog
     */
    final static String TRANS_PANELS[] = {
        TRANS_CT_PARAMS_DLG,
        TRANS_LW_PARAMS_DLG,
        TRANS_PAGE_PARAMS_DLG,
        TRANS_ICF_PARAMS_DLG,
        TRANS_MASK_PARAMS_DLG
    };


    /**
     * Names of the command buttons of the CT, LW, PAGE, ICF and MASK sub-panels
     */
    final static String PB_CT      = "PB_CT";
    final static String PB_LW      = "PB_LW";
    final static String PB_PAGE    = "PB_PAGE";
    final static String PB_ICF     = "PB_ICF";
    final static String PB_MASK    = "PB_MASK";

    final static String TB_HI_RES = "TB_HiResTo";
    final static String TB_PSI = "TB_PSImage";
    final static String TB_PROOF = "TB_Proof";
    final static String TB_PREVIEW = "TB_Preview";

    final static String HI_RES_FORMAT_MENU = "OM_DestFormat";
    final static String PROOF_TYPE_MENU = "OM_Proof";
    final static String RESOLUTION_MENU = "OM_Resolution";
    final static String ENCODING_MODE_MENU = "OM_Encode";
    final static String PREVIEW_TYPE_MENU = "OM_Preview";
    final static String LOW_RES_DST_DIR = "TF_LoRes";
    final static String HIGH_RES_DST_DIR = "TF_HiRes";
    final static String SRC_FILES_LIST = "srcFilesList";
    final static String DestFormat = "DestFormat";


    final static String SPECIFIC_DST_FORMAT = "specificDstFormat";
    final static String SPECIFIC_PSI_CREATE = "specificPsiCreate";
    final static String SPECIFIC_HI_RES_CREATE = "specificHiResCreate";
    final static String SPECIFIC_PREVIEW_TYPE = "specificPreviewType";
    final static String SPECIFIC_TB_PREVIEW = "specificTbPreview";
    final static String SPECIFIC_PROOFING_TYPE = "specificProofType";
    final static String SPECIFIC_TB_PROOF = "specificTbProof";
    final static String SPECIFIC_ENCODING_MODE = "specificEncodeMode";
    final static String SPECIFIC_PSI_RESOLUTION = "specificPsiRes";
    final static String SPECIFIC_VEC_QUALITY = "specificVecQuality";
    final static String SPECIFIC_JPEG_QUALITY = "specificJPEGQuality";


    final static String LAST_CHOSEN_GENERIC_TYPE = "LastChosenType";
    /**
     * Seven entries, as many as TRANSLATE2NAMES_CT_GUI. The LW variant on the next line drops
     * OM_EPSF and OM_DCS, which leaves five, as many as TRANSLATE2NAMES_LW_GUI.
     */
    final static String[] OM_HI_RES_FORMAT_STRS = {"OM_CTH_LWH", "OM_CT_LW", "OM_NCT_NLW", "OM_CTTIFF", "OM_EPSF", "OM_DCS", "OM_ELTEZO_JOB"};
    final static String[] OM_HI_RES_FORMAT_STRS_LW = {"OM_CTH_LWH", "OM_CT_LW", "OM_NCT_NLW", "OM_CTTIFF", "OM_ELTEZO_JOB"};

    /**
     * Each *_JT array has the same length as the *_GUI array after it, and entries at the same
     * index belong together: index 2 gives "OM_BW" and "B & W".
     */
    final static String[] OM_PROOF_JT = {"OM_CMYK", "OM_Index", "OM_BW"};
    final static String[] OM_PROOF_GUI = {"CMYK", "Index", "B & W"};

    /**
     * Four resolutions, doubling from 36 to 288 dpi. OM_Res1 sits beside "36 dpi" and OM_Res4
     * beside "288 dpi".
     */
    final static String[] OM_RES_JT = {"OM_Res1", "OM_Res2", "OM_Res3", "OM_Res4"};
    final static String[] OM_RES_GUI = {"36 dpi", "72 dpi", "144 dpi", "288 dpi"};


    final static String[] OM_ENCODE_JT = {"OM_Ascii", "OM_Binary"};
    final static String[] OM_ENCODE_GUI = {"ASCII", "Binary"};

    final static String[] OM_PREVIEW_JT = {"OM_Mac", "OM_DOS"};
    final static String[] OM_PREVIEW_GUI = {"Macintosh", "DOS"};


    /**
     * The ticket values and the labels are worded differently: "OM_Highest" has the same index as
     * "Very High", and "OM_Very_Low" the same index as "Very Low".
     */
    final static String[] OM_QUALITY_JT = {"OM_Highest", "OM_High", "OM_Medium", "OM_Low", "OM_Very_Low"};
    final static String[] OM_QUALITY_GUI = {"Very High", "High", "Medium", "Low", "Very Low"};


    /**
     * Keys of the TIFF/IT file-name suffix settings. The DEFAULT_ constants below give the value
     * for each key, in the same order.
     */
    final static String TF_FP_SUFFIX = "TiffitFpSuff";
    final static String TF_CT_SUFFIX = "TiffitCtSuff";
    final static String TF_LW_SUFFIX = "TiffitLwSuff";
    final static String TF_HC_SUFFIX = "TiffitHcSuff";

    /**
     * The full-page default is "_FP" with no extension, while the CT, LW and HC defaults each end
     * in ".tif".
     */
    final static String DEFAULT_TF_FP_SUFFIX  = "_FP";
    final static String DEFAULT_TF_CT_SUFFIX = "_CT.tif";
    final static String DEFAULT_TF_LW_SUFFIX = "_LW.tif";
    final static String DEFAULT_TF_HC_SUFFIX = "_HC.tif";

}
