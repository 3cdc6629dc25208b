/*
 * Builds localized, human-readable print summaries for a job thumbnail from an IDataGroup of job
 * parameters, each method reading named parameters and mapping codes to strings from the
 * WorkspaceRes resource bundle. getPrintMethodAndStockInfo combines duplex mode, paper size and
 * media type into one comma-separated line through addInfo, while the used-stock count and
 * stapling text come from their own methods. The shared state is the bundle, loaded once in the
 * static initializer, and a media-type lookup table filled on the first successful getMediaType
 * call.
 */
package com.obnetia.spire.spireworkspace.workspace.allagash;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Static methods to extract thumbnail Printing Status "print information" with PD names
 */
public class JTThumbnailInfoPD {

    /**
     * Returns text only when the job reports more than one stock, otherwise an empty string. The
     * count is appended straight after the label with no separator, so NumStocks = 3 gives the
     * label text followed by "3".
     */
    public static String getUsedStocksInfo(IDataGroup jobInfo) {
        Success s = new Success();
        String usedStocks = "";
        int numUsedStocksJT = jobInfo.getIntParamValue("NumStocks", s);
        if (s.get()) {
            if (numUsedStocksJT > 1) {
                usedStocks = m_resourceBundle.getString("_Of_used_paper_stocks");
                usedStocks += String.valueOf(numUsedStocksJT);
            }
        }
        return usedStocks;
    }

    public static String getStaplerInfo(IDataGroup jobInfo) {
        String info = "";
        int stapleOption;

        Success s = new Success();
        String finisher = jobInfo.getStringParamValue("Finisher", s);
        // Stapling text is produced only when a Finisher value is present and non-null. A missing
        // Staple or StapleOption, or a Staple value other than SetStaple, leaves the result empty.
        if (s.get() && finisher != null) {
            int staple = jobInfo.getIntParamValue("Staple", s);
            if (s.get()) {
                // check if stapling is set
                if (staple == SetStaple) {
                    stapleOption = jobInfo.getIntParamValue("StapleOption", s);
                    if (s.get()) {
                        // Each position maps to the same label for portrait and landscape, so
                        // index 0 and index 8 both yield Single_TL. Any index outside 0 to 9
                        // matches no case and returns the empty string.
                        switch (stapleOption) {
                            case PortraitTL_INDEX:
                            case LandscapeTL_INDEX:
                                info = m_resourceBundle.getString("Single_TL");
                                break;
                            case PortraitTR_INDEX:
                            case LandscapeTR_INDEX:
                                info = m_resourceBundle.getString("Single_TR");
                                break;
                            case PortraitLD_INDEX:
                            case LandscapeLD_INDEX:
                                info = m_resourceBundle.getString("Dual_Left");
                                break;
                            case PortraitRD_INDEX:
                            case LandscapeRD_INDEX:
                                info = m_resourceBundle.getString("Dual_Right");
                                break;
                            case PortraitUD_INDEX:
                            case LandscapeUD_INDEX:
                                info = m_resourceBundle.getString("Dual_Top");
                                break;
                        }
                    }
                }
            }
        }
        return info;
    }

    public static String getPrintMethodAndStockInfo(IDataGroup jobInfo) {
        String info = "";

        // Add duplex mode
        Success s = new Success();
        String duplexModeJT = jobInfo.getStringParamValue("Duplex_Mode", s);
        if (s.get()) {
            String duplexMode = "";
            // An unrecognized duplex code leaves duplexMode empty, and addInfo then drops it
            // without adding a separator.
            if (duplexModeJT.equals(Duplex_None))
                duplexMode = m_resourceBundle.getString("Simplex");
            else if (duplexModeJT.equals(DuplexHeadToToe))
                duplexMode = m_resourceBundle.getString("Duplex_HTT");
            else if (duplexModeJT.equals(DuplexHeadToHead))
                duplexMode = m_resourceBundle.getString("Duplex_HTH");

            info = addInfo(info, duplexMode);
        }

        // Add paper size, stock type and leading edge
        String paperSize = getPaperSize(jobInfo);
        if (paperSize == null)
            paperSize = "";
        info = addInfo(info, paperSize);

        // get mediatype
        String mediaType = com.obnetia.spire.spireworkspace.workspace.JTThumbnailInfoPD.getMediaType(jobInfo);
        if (mediaType == null)
            mediaType = "";
        info = addInfo(info, mediaType);

        return info;
    }

    /**
     * Appends additionalInfo with a ", " separator only when both strings are non-empty. For
     * example, ("Simplex", "A4") gives "Simplex, A4", ("", "A4") gives "A4", and a null or empty
     * additionalInfo returns info unchanged.
     */
    public static String addInfo(String info, String additionalInfo) {
        if (null == additionalInfo)
            return info;

        if (additionalInfo.length() > 0) {
            if (info.length() > 0)
                info += ", ";

            info += additionalInfo;
        }
        return info;
    }

    public static String getPaperSize(IDataGroup jobInfo) {
        String paperSize = null;
        String size = null;

        boolean bAddCustomParams = false;
        // -1 marks a leading edge that was not found, so it must stay outside the range of the
        // LeadingEdge constants.
        int leading = -1, edgeEnum = -1;

        Success s = new Success();

        // get the leading edge value
        edgeEnum = jobInfo.getIntParamValue("LeadingEdge", s);
        if (s.get())
            leading = edgeEnum;

        PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();

        String paperSizeName = jobInfo.getStringParamValue("Paper_Size", s);
        if (s.get()) {
            size = paperSizeName;
        }

        // if paper name or leading edge is missing return null;
        if (size == null || (leading == -1))
            return paperSize;

        paperSize = paperSizeUtils.findSizeDispaly(size, new Integer(leading));
        bAddCustomParams = paperSizeUtils.isCustomSize(size);

        // Trim dimensions and the leading-edge label are appended only for custom sizes. Standard
        // sizes return just the display name from findSizeDispaly.
        if (bAddCustomParams) {
            // for custom size - get the trim width and height
            float trimsize = 0;
            // A missing height or width stays 0, and the dimension text is appended only when both
            // values are positive. Height is passed before width.
            float trimsizeJT = jobInfo.getFloatParamValue("PaperHeight", s);
            if (s.get())
                trimsize = trimsizeJT;
            float printH = trimsize;

            trimsize = 0;
            trimsizeJT = jobInfo.getFloatParamValue("PaperWidth", s);
            if (s.get())
                trimsize = trimsizeJT;
            float printW = trimsize;

            if ((printH > 0) && (printW > 0)) {
                paperSize += " "
                        + paperSizeUtils.buildSizeDispaly(new Float(printH), new Float(printW));
            }

            // Only values 1 to 3 add a suffix, so for example a custom size with LeadingEdge 2
            // ends in " " plus the LEF label.
            switch (leading) {
                case LeadingEdgeBestFit:
                    paperSize += " " + m_resourceBundle.getString("Best_Fit");
                    break;
                case LeadingEdgeLEF:
                    paperSize += " " + m_resourceBundle.getString("LEF");
                    break;
                case LeadingEdgeSEF:
                    paperSize += " " + m_resourceBundle.getString("SEF");
                    break;
            }
        }
        return paperSize;
    }

    @SuppressWarnings( { "unchecked", "rawtypes" })
    public static String getMediaType(IDataGroup jobInfo) {
        String mediaType = null;

        Success s = new Success();
        String type = jobInfo.getStringParamValue("Media_Type", s);
        // Returns null when Media_Type is missing or has no entry in the widget table.
        if (s.get()) {

            // build the media type display lookup on first use
            if (widgetsHash == null) {
                WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType");
                if (typeWidgets != null) {
                    widgetsHash = new Hashtable();
                    for (int i = 0; i < typeWidgets.size(); i++) {
                        // Each widget's value becomes a key and its toString() becomes the
                        // displayed text, so a Media_Type is looked up by the widget value.
                        Object key = ((WidgetInfo) typeWidgets.elementAt(i)).getValue();
                        String value = ((WidgetInfo) typeWidgets.elementAt(i)).toString();
                        widgetsHash.put(key, value);
                    }
                }
            }

            if (widgetsHash != null) {
                mediaType = (String) widgetsHash.get(type);
            }
        }
        return mediaType;
    }

    public static final String Duplex_None = "PB_Duplex_None";
    public static final String DuplexHeadToHead = "PB_DupHeadToHead";
    public static final String DuplexHeadToToe = "PB_DupHeadToToe";

    /**
     * These codes are compared against the LeadingEdge parameter in getPaperSize.
     */
    public static final int LeadingEdgeBestFit = 1;
    public static final int LeadingEdgeLEF = 2;
    public static final int LeadingEdgeSEF = 3;

    public static final int SetStaple = 1;

    /**
     * These are StapleOption codes. Each portrait/landscape pair with the same suffix shares one
     * display label in getStapleInfo.
     */
    public static final int PortraitTL_INDEX = 0;
    public static final int PortraitTR_INDEX = 1;
    public static final int PortraitLD_INDEX = 2;
    public static final int PortraitRD_INDEX = 3;
    public static final int PortraitUD_INDEX = 4;
    public static final int LandscapeLD_INDEX = 5;
    public static final int LandscapeRD_INDEX = 6;
    public static final int LandscapeUD_INDEX = 7;
    public static final int LandscapeTL_INDEX = 8;
    public static final int LandscapeTR_INDEX = 9;

    /**
     * Maps media-type widget values to display strings. It is null until getMediaType first gets
     * widget info.
     */
    private static Hashtable widgetsHash = null;

    protected static ResourceBundle m_resourceBundle;

    static {
        // The bundle is bound to the default locale at class initialization, so a later change of
        // the default locale does not affect these strings. If the bundle cannot be found,
        // getBundle throws and the class fails to initialize.
        Locale locale = Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes", locale);
    }

}
