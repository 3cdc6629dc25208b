/*
 * Holds the strings that ftyper results are compared with: specific and generic type names, eltezo
 * equivalents, four-character Mac type codes and file extensions without a leading dot. Ftyper and
 * its main method compare with String.equals, so case and padding spaces must match exactly.
 * Several constants share one value under different names, so a match on such a value does not
 * single out one entry. Ftyper.specificType returns two of these constants itself in place of the
 * native job_directory result.
 */
package com.obnetia.brisque.common.jni.ftyper;

public class FtyperStrs {
    /**
     * Values in this block are matched against the string getSpecificType returns; main compares
     * its result with NLW_SPECIFIC, NCT_SPECIFIC and PDF_SPECIFIC.
     */
    public static final String CHS_SPECIFIC                  = "chs";
    public static final String CTP_SPECIFIC                  = "ctp";
    public static final String NCT_SPECIFIC                  = "nct";
    public static final String LHS_SPECIFIC                  = "lhs";
    public static final String LWP_SPECIFIC                  = "lwp";
    public static final String NLW_SPECIFIC                  = "nlw";
    public static final String TIFF_SPECIFIC                 = "tiff";
    public static final String GIF_SPECIFIC                  = "gif";
    public static final String TIFF_CT_SPECIFIC              = "ct_tiff";
    public static final String TIFF_LW_SPECIFIC              = "lw_tiff";
    public static final String TIFF_IT_LW_SPECIFIC           = "lw_tiffit";
    public static final String TIFF_IT_HC_SPECIFIC           = "hc_tiffit";
    public static final String TIFF_IT_FP_SPECIFIC           = "fp_tiffit";
    public static final String SAVANNA_HIRES_SPECIFIC        = "savanna_hires";
    public static final String SAVANNA_LOWRES_SPECIFIC       = "savanna_lowres";
    public static final String JFIF_SPECIFIC                 = "jfif";
    public static final String JPEG_SPECIFIC                 = "jpeg";
    public static final String PS_SPECIFIC                   = "ps";
    /**
     * Mixed case here and in names further down, such as ScreenSet and SmartDotMaster, means a
     * native result in any other case does not match.
     */
    public static final String TEMP_PS_SPECIFIC              = "Temp_PS";
    public static final String PS_FONT_SPECIFIC              = "ps_font";
    public static final String EPSF_SPECIFIC                 = "epsf";
    public static final String PSI_SPECIFIC                  = "psi";
    public static final String VPS_SPECIFIC                  = "vps";
    public static final String PDF_SPECIFIC                  = "pdf";
    public static final String ICF_SPECIFIC                  = "ICF";
    /**
     * "PCF" is also the value of PCF_SCRIPT_SPECIFIC below, so equals cannot tell those two apart;
     * the generic values ICFgen and PCFgen differ from these by their suffix.
     */
    public static final String PCF_SPECIFIC                  = "PCF";
    public static final String DCS_MASTER_SPECIFIC           = "dcs_master";
    public static final String DCS2_MASTER_SPECIFIC          = "dcs2_master";
    public static final String ASSIGN_FILE_SPECIFIC          = "assign_file";
    public static final String ASSIGN_PAGE_SPECIFIC          = "assign_page";
    public static final String ASSIGN_BOOK_SPECIFIC          = "assign_book";
    public static final String ASSIGN_LAYOUT_SPECIFIC        = "assign_layout";
    public static final String ANSWERFILE_SPECIFIC           = "answer_file";
    public static final String JOB_TICKET_SPECIFIC           = "job_ticket";
    public static final String JOB_TICKET_TEMPLATE_SPECIFIC  = "job_ticket_template";
    public static final String SCREEN_SET_SPECIFIC           = "ScreenSet";
    public static final String DIGITAL_INK_MANAGE_SPECIFIC   = "DigitalInkManage";
    public static final String PRESS_FORMAT_SPECIFIC         = "PlottersPressFormat";
    public static final String TONE_REP_SPECIFIC             = "ToneRep";
    public static final String EX_CURVE_SPECIFIC             = "ExCurve";
    public static final String PLOTTER_CONFIG_SPECIFIC       = "PltConfig";
    public static final String SMARTDOT_MASTER_SPECIFIC      = "SmartDotMaster";
    public static final String SPONTANE_RTE_PARAMS           = "SpontaneRTEfile";
    public static final String SPONTANE_RTP_PARAMS           = "SpontaneRTPfile";
    public static final String THINK_USER_DOT_SPECIFIC       = "THINKUserDot";
    public static final String NATIVE_MASK_SPECIFIC          = "MASK";
    public static final String HANDSHAKE_MASK_SPECIFIC       = "MK";
    public static final String FINAL_LAYOUT_SPECIFIC         = "FLYT";
    public static final String BCF_SCRIPT_SPECIFIC           = "BCF";
    public static final String PCF_SCRIPT_SPECIFIC           = "PCF";
    public static final String ARCHIVER_TEXT_SPECIFIC        = "Arch_Text";
    public static final String HANDSHAKE_PAGE_SPECIFIC       = "PG";
    /**
     * Lowercase "z", while COMPRESSED_FILE_GENERIC and COMPRESSED_FILE_EXTENSION are uppercase
     * "Z"; the three compare unequal or equal by case alone.
     */
    public static final String COMPRESSED_FILE_SPECIFIC      = "z";

    public static final String LAYOUT_DIRECTORY_SPECIFIC     = "layout_directory";
    public static final String PAGE_DIRECTORY_SPECIFIC       = "page_directory";

    /**
     * specificType compares the native result with this value and, if the path passes the
     * packaging or imposition check, returns one of the two directory values below instead; any
     * other result is returned unchanged.
     */
    public static final String JOB_DIRECTORY_SPECIFIC        = "job_directory";
    public static final String SPONTANE_RTE_JOB              = "spontane_rte_job";
    public static final String SPONTANE_RTP_JOB              = "spontane_rtp_job";
    public static final String XEIKON_RTP_JOB                = "xeikon_rtp_job";
    /**
     * Ftyper.specificType returns these two values in place of JOB_DIRECTORY_SPECIFIC, with
     * packaging checked first.
     */
    public static final String PACKAGING_DIR_SPECIFIC        = "packaging_directory";
    public static final String IMPOSITION_DIR_SPECIFIC       = "imposition_directory";

    /**
     * Values in this block are matched against getGenericType; most are uppercase, but ICFgen,
     * PCFgen, VariableData and THINKConfig mix case.
     */
    public static final String CT_GENERIC                    = "CT";
    public static final String LW_GENERIC                    = "LW";
    public static final String TIFF_GENERIC                  = "TIFF";
    public static final String GIF_GENERIC                   = "GIF";
    public static final String PS_GENERIC                    = "PS";
    public static final String FONT_GENERIC                  = "FONT";
    public static final String ASSIGN_FILE_GENERIC           = "ASSIGN";
    public static final String ANSWERFILE_GENERIC            = "ANSWERFILE";
    /**
     * The value is the full text "MASK_GENERIC", a different string from NATIVE_MASK_SPECIFIC's
     * "MASK".
     */
    public static final String MASK_GENERIC                  = "MASK_GENERIC";
    public static final String WHISPER_GENERIC               = "WHISPER";
    public static final String WHISPER_SCRIPT_GENERIC        = "WHISPER_SCRIPT";
    public static final String JPEG_GENERIC                  = "JPEG";
    public static final String ICF_GENERIC                   = "ICFgen";
    public static final String PCF_GENERIC                   = "PCFgen";
    public static final String VARIABLE_DATA_GENERIC         = "VariableData";
    public static final String PDF_GENERIC                   = "PDF";
    public static final String TEXT_GENERIC                  = "TEXT";
    public static final String SMARTDOT_FILES_GENERIC        = "SMARTDOT";
    public static final String THINK_CONFIG_FILES_GENERIC    = "THINKConfig";
    public static final String COMPRESSED_FILE_GENERIC       = "Z";

    public static final String ASSIGN_DIRECTORY_GENERIC      = "assign_directory";
    public static final String SPONTANE_DIRECTORY_GENERIC    = "spontane_directory";

    /**
     * These lowercase values match getEltezoEquiv results; "ct" and "lw" are the same strings as
     * CTP_EXTENSION and LWP_EXTENSION.
     */
    public static final String ELTEZO_CT                     = "ct";
    public static final String ELTEZO_LW                     = "lw";
    public static final String ELTEZO_MASK                   = "mask";
    public static final String ELTEZO_PAGE                   = "page";

    // MAC RF Types
    public static final String CHS_MAC                       = "..CT";
    /**
     * Mac type codes are exactly four characters, padded with trailing spaces as in "NLW " and
     * "RAS ", so a trimmed value no longer equals the constant.
     */
    public static final String LHS_MAC                       = "LINE";
    public static final String NLW_MAC                       = "NLW ";
    public static final String NCT_MAC                       = "NCT ";
    public static final String CTP_MAC                       = "CTSC";
    public static final String LWP_MAC                       = "LWSC";
    public static final String TIFF_MAC                      = "TIFF";
    public static final String SAVANNA_MAC                   = "RAS ";
    public static final String TEXT_MAC                      = "TEXT";
    public static final String EPSF_MAC                      = "EPSF";
    /**
     * PSI_MAC, DCS_MAC and EPSF_MAC all hold "EPSF".
     */
    public static final String PSI_MAC                       = "EPSF";
    public static final String VPS_MAC                       = "TEXT";
    /**
     * "TEXT" is shared by TEXT_MAC, VPS_MAC, PDF_MAC, ICF_MAC and PCF_MAC.
     */
    public static final String PDF_MAC                       = "TEXT";
    public static final String DCS_MAC                       = "EPSF";
    /**
     * Two trailing spaces pad "MK" to four characters.
     */
    public static final String HS_MASK_MAC                   = "MK  ";
    public static final String HS_PAGE_MAC                   = "PAGE";
    public static final String JPEG_MAC                      = "JPEG";
    public static final String ICF_MAC                       = "TEXT";
    public static final String PCF_MAC                       = "TEXT";

    /**
     * This block has the same values as the *_MAC block, pair by pair; main compares these with
     * macOSType, whose string is built from the native bytes.
     */
    public static final String CHS_OS_MAC                    = "..CT";
    public static final String LHS_OS_MAC                    = "LINE";
    public static final String NLW_OS_MAC                    = "NLW ";
    public static final String NCT_OS_MAC                    = "NCT ";
    public static final String CTP_OS_MAC                    = "CTSC";
    public static final String LWP_OS_MAC                    = "LWSC";
    public static final String TIFF_OS_MAC                   = "TIFF";
    public static final String SAVANNA_OS_MAC                = "RAS ";
    /**
     * VPS, PDF, ICF and PCF OS constants hold this same "TEXT", so a macOSType equal to it does
     * not single out one of them.
     */
    public static final String TEXT_OS_MAC                   = "TEXT";
    public static final String EPSF_OS_MAC                   = "EPSF";
    public static final String PSI_OS_MAC                    = "EPSF";
    public static final String VPS_OS_MAC                    = "TEXT";
    public static final String PDF_OS_MAC                    = "TEXT";
    public static final String DCS_OS_MAC                    = "EPSF";
    public static final String HS_MASK_OS_MAC                = "MK  ";
    public static final String HS_PAGE_OS_MAC                = "PAGE";
    public static final String JPEG_OS_MAC                   = "JPEG";
    public static final String ICF_OS_MAC                    = "TEXT";
    public static final String PCF_OS_MAC                    = "TEXT";

    // ripro file extensions
    public static final String CHS_EXTENSION                 = "ch";
    /**
     * Extensions are stored without the leading dot and compared case-sensitively, so "tif" and
     * "TIF" differ.
     */
    public static final String LHS_EXTENSION                 = "lh";
    public static final String NLW_EXTENSION                 = "nlw";
    public static final String NCT_EXTENSION                 = "nct";
    public static final String CTP_EXTENSION                 = "ct";
    public static final String LWP_EXTENSION                 = "lw";
    public static final String TIFF_EXTENSION                = "tif";
    public static final String GIF_EXTENSION                 = "gif";
    public static final String SAVANNA_HIRES_EXTENSION       = "a";
    /**
     * This value holds a dot itself and begins with the hires extension "a".
     */
    public static final String SAVANNA_LOWRES_EXTENSION      = "a.ir";
    public static final String JPEG_EXTENSION                = "jpg";
    public static final String PS_EXTENSION                  = "ps";
    public static final String PS_DOS_EXTENSION              = "prn";
    public static final String EPSF_EXTENSION                = "eps";
    public static final String PSI_EXTENSION                 = "e";
    public static final String VPS_EXTENSION                 = "vps";
    public static final String PDF_EXTENSION                 = "pdf";
    public static final String ICF_EXTENSION                 = "icf";
    public static final String PCF_EXTENSION                 = "pcf";
    /**
     * Same "eps" as EPSF_EXTENSION, so an extension alone does not separate the two.
     */
    public static final String DCS_MASTER_EXTENSION          = "eps";
    /**
     * These four plate extensions are single uppercase letters.
     */
    public static final String DCS_CYAN_PLATE_EXTENSION      = "C";
    public static final String DCS_MAGENTA_PLATE_EXTENSION   = "M";
    public static final String DCS_YELLOW_PLATE_EXTENSION    = "Y";
    public static final String DCS_BLACK_PLATE_EXTENSION     = "K";
    public static final String JOB_TICKET_EXTENSION          = "jt";
    public static final String JOB_TICKET_TEMPLATE_EXTENSION = "jtt";
    public static final String ANSWERFILE_EXTENSION          = "ans";
    public static final String ASSIGN_FILE_EXTENSION         = "assg";
    public static final String NATIVE_MASK_EXTENSION         = "msk";
    public static final String HANDSHAKE_MASK_EXTENSION      = "mk";
    public static final String FINAL_LAYOUT_EXTENSION        = "exc";
    public static final String BCF_SCRIPT_EXTENSION          = "bcf";
    /**
     * Same "pcf" as PCF_EXTENSION.
     */
    public static final String PCF_SCRIPT_EXTENSION          = "pcf";
    public static final String HANDSHAKE_PAGE_EXTENSION      = "ph";
    public static final String SMARTDOT_MASTER_EXTENSION     = "smd";
    public static final String ARCHIVER_TEXT_EXTENSION       = "txt";
    public static final String THINK_USER_DOT_EXTENSION      = "usd";
    /**
     * Uppercase "Z", a different string from the "zip" extension below and from lowercase "z".
     */
    public static final String COMPRESSED_FILE_EXTENSION     = "Z";
    public static final String ZIP_COMPRESSED_FILE_EXTENSION = "zip";

    /**
     * Directory extensions: "p" for page, "l" for layout and "job" for job directories.
     */
    public static final String PAGE_DIRECTORY_EXTENSION      = "p";
    public static final String LAYOUT_DIRECTORY_EXTENSION    = "l";
    public static final String JOB_DIRECTORY_EXTENSION       = "job";
}
