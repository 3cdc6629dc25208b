/*
 * Holds the localized filter descriptions, the dialog title and colours, all built from one
 * resource bundle when the class first loads. These texts match the extension arrays in
 * ImportJobApplication.initialize but are kept separately, so a change to an array there does not
 * update what the user reads here.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.Color;
import java.util.Locale;
import java.util.ResourceBundle;

// This class consists of the constants used in the implementation of ImportJob command.
public abstract class ImportJobCommonDefs {

    public static ResourceBundle res;

    static {
        // The bundle must load before the constants below because static initializers run in
        // source order; if this block came after them, res would still be null.
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle(
                "com.obnetia.spire.resourcecenter.lang.ResourceCenterRes", locale);
    } // static initialization block

    /**
     * A missing key throws MissingResourceException during class initialization, which makes the
     * whole class unusable.
     */
    public static final String PDFFileFilterDescription =
            res.getString("Adobe_Acrobat") + " (*.pdf)";
    /**
     * Same bundle key as the dialog title set in ImportJobApplication.show.
     */
    public static final String TITLE = res.getString("Import");
    public static final String PostScriptFileFilterDescription =
            res.getString("Postscript_Files") + "  (*.ps, *.eps)";
    public static final String AllFileFilterDescription =
            res.getString("All_Files") + "(*.*)";
    public static final String ALLSpireFileFilterDescription =
            res.getString("All_Spire_Supported files") + " (*.ps, *.vps, *.pdf, *.eps, *.prn, *.dbf, " +
                    "*.lm, *.nm, *.tif, *.ct, *.ch, *.nct, *. lw, *.lh, *.nlw, *.assg, *.ppml, *.sub, *.xmf, *.jpg, *.jpeg, *.jpe, *.tiff, *.jdf, , *.vdx )";
    public static final String VIFileFilterDescription =
            res.getString("VI_files") + " (*.vps, *.ppml, *.dbf, *.nm, *.lm, *.sub,"
            + " *.xmf, *.vpc, *.vdx)";
    public static final String ALLC2DFileFilterDescription =
            res.getString("All_Spire_Supported files") + " (*.ps, *.vps, *.pdf, *.eps, *.prn, *.dbf, " +
                    "*.lm, *.nm, *.ppml, *.sub, *.xmf, *.jpg, *.jpeg, *.jpe, *.jdf )";
    public static final String GAPFileFilterDescription =
            res.getString("GAP_files") + " (*.assg, *.ct, *.lw, *.nct, *.nlw, *.fp, *.tif, *.ch, *.lh)";
    public static final String RemoteGAPFileFilterDescription =
            res.getString("GAP_files") + " (*.ct, *.lw, *.nct, *.nlw, *.tif, *.ch, *.lh)";
    public static final String ImageFileFilterDescription =
            res.getString("image_files") + " (*.eps,*.tif, *.tiff, *.jpeg, " +
            "*.jpg, *.jpe)";
    public static final String ImageFileFilterDescription_C2D_Basic =
    	    res.getString("image_files") + " (*.eps,*.jpeg, *.jpg, *.jpe)";

    /**
     * Same grey as the dialog background in ImportJobApplication.
     */
    public static final Color PANEL_BACKGROUND = new Color(220, 220, 220);
    public static final String VIRTUAL_PRINTER_LABEL_TEXT = res.getString("Virtual_Printer_");

    public static final String TEMPORARY_USER_NAME = "KUKU_USER";
}
