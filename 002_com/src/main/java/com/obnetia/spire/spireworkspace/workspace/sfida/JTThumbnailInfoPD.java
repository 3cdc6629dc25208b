/*
 * Static helpers that turn job-ticket parameters read from an IDataGroup into localized display
 * strings for a thumbnail: print method and stock, number of stocks, paper size, coating, weight
 * and media type. Each parameter read passes a Success object, and text is produced only when
 * s.get() afterwards reports the read succeeded. getPrintMethodAndStockInfo joins duplex mode,
 * paper size, coating and weight through addInfo, which drops empty or null parts. Weight and
 * media-type labels come from WidgetsUtils widget lists cached in static Hashtables; the weight
 * table is refilled on every weight lookup, while the media-type table is built once on first
 * successful use.
 */
package com.obnetia.spire.spireworkspace.workspace.sfida;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class JTThumbnailInfoPD
{

    /**
     * Loaded once in the static block for the default locale at class-load time; every label in
     * this class comes from it.
     */
    protected static ResourceBundle m_resourceBundle;
    public static final int Weight_1 = 0;
    public static final int Weight_2 = 1;
    public static final int Weight_3 = 2;
    public static final int Weight_4 = 3;
    public static final int Weight_5 = 4;
    public static final int Weight_6 = 5;
    public static final String Duplex_None = "PB_Duplex_None";
    public static final String DuplexHeadToHead = "PB_DupHeadToHead";
    public static final String DuplexHeadToToe = "PB_DupHeadToToe";
    /**
     * Leading-edge codes compared against the job's "LeadingEdge" parameter and against
     * PaperSizeInfo.getLeadingEdge during the paper-size search.
     */
    public static final int LeadingEdgeBestFit = 1;
    public static final int LeadingEdgeLEF = 2;
    public static final int LeadingEdgeSEF = 3;
    public static final String FinisherHCSS = "HCSS";
    public static final int SetStaple = 1;

    public static final int PortraitTL_INDEX    = 0;
    public static final int PortraitTR_INDEX    = 1;
    public static final int PortraitLD_INDEX    = 2;
    public static final int PortraitRD_INDEX    = 3;
    public static final int PortraitUD_INDEX    = 4;
    public static final int LandscapeLD_INDEX   = 5;
    public static final int LandscapeRD_INDEX   = 6;
    public static final int LandscapeUD_INDEX   = 7;
    public static final int LandscapeTL_INDEX   = 8;
    public static final int LandscapeTR_INDEX   = 9;
    
    /**
     * Maps each "Weight" widget's value to its display string; getWeight looks it up with an
     * Integer key, so only widgets whose value is an equal Integer are found.
     */
    private static Hashtable m_weightInfoHash;
    static
    {
        Locale curLocale = Locale.getDefault();
        m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes", curLocale);
        m_weightInfoHash = new Hashtable();

    }

    /**
     * Puts every widget's value/label pair into the shared table; repeated calls overwrite the
     * same keys rather than adding new ones. It runs on each getPrintMethodAndStockInfo and each
     * getWeight call, so a summary refills the table twice.
     */
    protected static void initWeightInfo()
    {

        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        Vector weightValuesVactor = widgetsUtils.getWidgetsInfo("Weight");

        Enumeration enumer = weightValuesVactor.elements();
        while (enumer.hasMoreElements())
        {
            WidgetInfo info = (WidgetInfo) enumer.nextElement();
            m_weightInfoHash.put(info.getValue(), info.toString());
        }

    }

    /**
     * Returns an empty string when "Transparent" can't be read, the transparency label when it is
     * true, and otherwise the joined parts. Example: parts "Simplex", "A4", null and "" give
     * "Simplex, A4", since addInfo skips the last two.
     */
    public static String getPrintMethodAndStockInfo(IDataGroup jobInfo)
    {
        String info = "";
        
        initWeightInfo();
        
        // One Success object is reused for every read below; each check of s.get() refers to the
        // read just before it.
        Success s = new Success();
        // The result is thrown away; if there is no "Imposition" parameter, p is null and the
        // read is skipped.
        IDataParam p = jobInfo.getIDataParamByName("Imposition");
        if (p != null)
            p.getBooleanValue();
        boolean transparency = jobInfo.getBooleanParamValue("Transparent", s);
        if (s.get())
        {
            if (transparency)
            {
                info = m_resourceBundle.getString("transparency");
            }
            else
            {
                String  duplexMode = "";
                String  paperSize = "";
                String  coating = "";
                String  weight = "";

                // An unreadable or unknown duplex value leaves duplexMode empty, so it is left out
                // of the summary.
                String duplexModeJT = jobInfo.getStringParamValue("Duplex_Mode", s);
                if (s.get())
                {
                    if (duplexModeJT.equals(Duplex_None))
                    {
                        duplexMode = m_resourceBundle.getString("Simplex");
                    }
                    else if (duplexModeJT.equals(DuplexHeadToToe))
                    {
                        duplexMode = m_resourceBundle.getString("Duplex_HTT");
                    }
                    else if (duplexModeJT.equals(DuplexHeadToHead))
                    {
                        duplexMode = m_resourceBundle.getString("Duplex_HTH");
                    }
                }


                // getPaperSize reads "Transparent" again; on this branch it is false, so the size
                // path runs.
                paperSize = getPaperSize(jobInfo);                
                coating = getCoating(jobInfo);                
                weight =  getWeight(jobInfo);
                                
                info = addInfo(info, duplexMode);
                info = addInfo(info, paperSize);
                info = addInfo(info, coating);
                info = addInfo(info, weight);
                
            }
        }

        return info;
    }

    /**
     * Produces text only for more than one stock. Example: NumStocks 3 gives the label followed by
     * "3"; 1, 0 or an unreadable value give "".
     */
    public static String getUsedStocksInfo(IDataGroup jobInfo)
    {
        Success s = new Success();
        String usedStocks = "";

        int numUsedStocksJT = jobInfo.getIntParamValue("NumStocks", s);
        if (s.get())
        {
            if (numUsedStocksJT > 1)
            {
                usedStocks = m_resourceBundle.getString("_Of_used_paper_stocks");
                usedStocks += String.valueOf(numUsedStocksJT);

            }
        }
        return usedStocks;
    }

    public static String getStaplerInfo(IDataGroup jobInfo)
    {
        Success s = new Success();

        String info = "";

        return info;
    }

    /**
     * info must not be null. The separator goes in only when both sides have text: ("", "Simplex")
     * gives "Simplex", ("Simplex", "A4") gives "Simplex, A4", and ("Simplex, A4", null) returns
     * the input unchanged.
     */
    public static String addInfo(String info, String additionalInfo)
    {
        if(additionalInfo != null && additionalInfo.length() > 0)
        {
            if(info.length() > 0)
                info += ", ";

            info += additionalInfo;
        }
        return info;
    }
    

    
    /**
     * Returns null when "Paper_Size" can't be read or when the RESOURCES doc bean or its
     * PaperSizes group is missing. A name equal to the group's custom paper size is built from the
     * job's trim dimensions; any other name is looked up in the resource parser's paper-size list
     * by name and leading edge.
     */
    public static String getPaperSize(IDataGroup jobInfo)
    {

        String paperSize = null;

        Success s = new Success();
        
        boolean transparency = jobInfo.getBooleanParamValue("Transparent", s);
        
        if (s.get() && transparency)
        {
            paperSize = m_resourceBundle.getString("transparency");
        }
        else
        {       
            String paperSizeName = jobInfo.getStringParamValue("Paper_Size", s);
            
            if (s.get())
            {        
                // -1 matches no case in the switch below, so a custom size without a readable
                // leading edge gets no prefix. The list search uses the raw leadingEdgeJT value
                // whether or not it was read.
                int leadingEdge = -1;
                int leadingEdgeJT = jobInfo.getIntParamValue("LeadingEdge", s);
                if (s.get())
                    leadingEdge = leadingEdgeJT;        
                
                
                boolean customPaper = false;

                IDataGroup paperSizeGroup = null;
                ResourceDocBean beanResource = (ResourceDocBean)DocManager.GetDocBean("RESOURCES");

                if(beanResource != null)
                {
                    paperSizeGroup = beanResource.GetCurrentInfoForGroup("PaperSizes");

                    if(paperSizeGroup != null)
                    {
                        String customName = paperSizeGroup.getStringParamValue("CustomPaperSize", s);
                        if (s.get() && customName.compareTo(paperSizeName) == 0)
                        {
                            // custom paper size, get trim size display from job ticket
                            float trimHeight = 0;
                            float trimHeightJT = jobInfo.getFloatParamValue("PaperHeight", s);
                            if (s.get())
                                trimHeight = trimHeightJT;

                            float trimWidth = 0;
                            float trimWidthJT = jobInfo.getFloatParamValue("PaperWidth", s);
                            if (s.get())
                                trimWidth = trimWidthJT;

                            // Both dimensions must be positive before a size display is built;
                            // otherwise paperSize keeps its earlier value.
                            if(trimHeight > 0 && trimWidth > 0)
                            {
                                PaperSizeUtils paperSizeUtils = PaperSizeUtils.getInstance();
                                paperSize = paperSizeUtils.buildSizeDispaly(new Float(trimHeight), new Float(trimWidth));
                            }

                            // Prefixes the leading-edge label. Example: LeadingEdge 2 gives the
                            // "LEF" label, a space, then the built size.
                            switch (leadingEdge)
                            {
                                case LeadingEdgeBestFit :
                                    paperSize = m_resourceBundle.getString("Best_Fit") + " " + paperSize;
                                break;
                                case LeadingEdgeLEF :
                                    paperSize = m_resourceBundle.getString("LEF") + " " + paperSize;
                                break;
                                case LeadingEdgeSEF :
                                    paperSize = m_resourceBundle.getString("SEF") + " " + paperSize;
                                break;
                            }
                        }   
                        else
                        {
                            try
                            {
                                ResourcesParser parser = ResourcesParser.getInstance();
                                if (parser != null)
                                {
                                    // The list is rewound before each pass, and iteration ends
                                    // when nextValue returns null; the first entry matching both
                                    // name and edge wins.
                                    ValueList m_paperSizeValueList = parser.getOptionalValues("PaperSizes");
                                    
                                    m_paperSizeValueList.rewind();
                                    PaperSizeInfo paperSizeInfo  = (PaperSizeInfo)m_paperSizeValueList.nextValue();                                    
                                    while (paperSizeInfo  != null)
                                    {
                                        String name = paperSizeInfo.getPaper_Size();
                                        int edge = paperSizeInfo.getLeadingEdge();
                                        if ((paperSizeName.equals(name))&&(leadingEdgeJT==edge))
                                        {
                                            paperSize = paperSizeInfo.getDisplayKey();
                                            break;
                                        }                        
                                        paperSizeInfo  = (PaperSizeInfo)m_paperSizeValueList.nextValue();                                         
                                    }
                                                        
                                    // Example: a job asks for A4 with edge 2 (LEF) and the list
                                    // has only an A4 SEF entry, so the second pass returns that
                                    // entry's display key. A job that already asked for SEF gets
                                    // null when nothing matched.
                                    if (paperSize==null)
                                    {
                                        // no exact match: fall back to the short-edge-feed entry of the same size
                                        if (leadingEdgeJT!=LeadingEdgeSEF)
                                        {
                                            m_paperSizeValueList.rewind();
                                            paperSizeInfo  = (PaperSizeInfo)m_paperSizeValueList.nextValue();

                                            while (paperSizeInfo  != null)
                                            {
                                                String name = paperSizeInfo.getPaper_Size();
                                                int edge = paperSizeInfo.getLeadingEdge();
                                                if ((paperSizeName.equals(name))&&(LeadingEdgeSEF==edge))
                                                {
                                                    paperSize = paperSizeInfo.getDisplayKey();
                                                    return paperSize;
                                                }
                                                paperSizeInfo  = (PaperSizeInfo)m_paperSizeValueList.nextValue();                                         
                                            }
                                            return paperSize;
                                        }
                                        else
                                        {
                                            return paperSize;
                                        }
                                    }
                                    else
                                    {
                                        return paperSize;
                                    }
                                }
                            }
                            catch(Exception e)
                            {
                                // The stack trace is printed and control falls through to the
                                // final return, which gives whatever paperSize held when the
                                // exception occurred.
                                e.printStackTrace();
                            }
                        }                            
                    } 
                }                    
            }
        }
        return paperSize;
    }
    
    /**
     * Returns the Coated or Uncoated label, or null when "Coating" can't be read.
     */
    public static String getCoating(IDataGroup jobInfo)
    {
        Success s = new Success();     
        String  coating = null;
        
        boolean coatingJT = jobInfo.getBooleanParamValue("Coating", s);
        if (s.get())
        {
            if (coatingJT)
                coating = m_resourceBundle.getString("Coated");
            else
                coating = m_resourceBundle.getString("Uncoated");
        }
        
        return coating;
    }

    /**
     * Refills the weight table before the lookup; returns null when "Weight" can't be read or has
     * no matching widget.
     */
    public static String getWeight(IDataGroup jobInfo)
    {
        Success s = new Success();  
        String  weight = null;
        
        int weightJT = jobInfo.getIntParamValue("Weight", s);
        if (s.get())
        {
		    initWeightInfo();
            weight =  (String)m_weightInfoHash.get(new Integer(weightJT));
        }
        
        return weight;
    }
	
    /**
     * Stays null while the "MediaType" widget list is null, so a later call tries to build it
     * again; once built, it is never refreshed.
     */
    private static Hashtable widgetsHash = null;
    
    /**
     * Returns the label of the widget whose value equals the job's "Media_Type" string, or null
     * when the read fails, no table could be built or no widget matches.
     */
    public static String getMediaType(IDataGroup jobInfo)
    {
        String  mediaType = null;
        Success s = new Success();
        
        String type = jobInfo.getStringParamValue("Media_Type", s);        
        
        if(s.get())
        {
            if(widgetsHash == null)
            {
                WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
                Vector typeWidgets = widgetsUtils.getWidgetsInfo("MediaType"); 

                if(typeWidgets != null)
                {
                    widgetsHash = new Hashtable();              
                    for(int i=0; i<typeWidgets.size(); i++)
                    {
                        Object key = ((WidgetInfo)typeWidgets.elementAt(i)).getValue();
                        String value = ((WidgetInfo)typeWidgets.elementAt(i)).toString();
                        widgetsHash.put(key, value);
                    }
                }            
            }
            
            if(widgetsHash != null)
                mediaType = (String)widgetsHash.get(type);
        }

        return mediaType;
    }    
}
