package com.obnetia.brisque.javaFE.operations.common;

import java.text.MessageFormat;
import java.util.ResourceBundle;

public class RIPMessages {
    /**
     * Loaded once when the class loads; a missing MessageBundleRip bundle makes class
     * initialisation fail.
     */
    public static final ResourceBundle messages =
            ResourceBundle.getBundle("MessageBundleRip");

    public static final String RIP_DUPLICATED_SPOT = "Spot_Dupl";
    //the tag for header in separation dialog
    public static final String RIP_DUPLICATED_SPOT_HEADER =
            "RIP_SepDlg_Header";
    public static final String PFC_HIRES_NOTFOUND = "PFC_FileNotFind";
    public static final String PFC_SUBSTITUTE_HIRES = "SubstituteHiRes";
    public static final String PFC_SUBSTITUTE_HIRES_HEADER =
            "SubstituteHiResHeader";

    public static final String COMMON_RANGE_ERROR = "PageRangeError";
    public static final String COMMON_WRONG_RANGE = "WrongRange";
    //HiRes paths duplicated
    public static final String HIRES_PATH_DUPLICATED = "Path_Dupl";
    //HiRes paths duplicated
    public static final String HIRES_PATH_DUPLICATED_HEADER =
            "Path_Dupl_Header";
    //Color space names duplicated
    public static final String CS_NAME_DUPLICATED = "CSName_Dupl";
    //Rename CS
    public static final String CS_RENAME_HEADER = "Rename_CS_Header";
    //Rename CS
    public static final String CS_RENAME = "Rename_CS";
    //Delete CS
    public static final String CS_DELETE = "DeleteCS";
    //Delete CS
    public static final String CS_DELETE_HEADER = "DeleteCS_Header";

    //PDF PASSWORD
    public static final String PDF_PASSWORD_PROTECTED = "PDFProtected";
    public static final String PDF_ENTER_PASSWORD = "PDFPassword";
    public static final String PDF_ENTER_PASSWORD_HEADER =
            "PDFPasswordHeader";
    public static final String PDF_ENTER_PASSWORD_FOOTER = "PDFPasswordNote";

    public RIPMessages() {
    }

    /*
      * Formats the given message pattern with the arguments.
      */
    public static String createMessage(String messValue, Object[] args) {
        // messValue is a MessageFormat pattern, so literal apostrophes and braces must be quoted.
        return MessageFormat.format(messValue, args);
    }

    /*
      * Formats the bundle message with the given name using the arguments.
      */
    public static String getMessage(String messName,
                                    Object[] args) throws Exception {
        // Throws MissingResourceException when messName is not in the bundle.
        return MessageFormat.format(messages.getString(messName), args);
    }

    /*
      * Returns the bundle message with the given name.
      */
    public static String getMessage(String messName) throws Exception {
        return messages.getString(messName);
    }
}
