/*
 * Builds short readable summaries of a job's print settings from an IDataGroup for thumbnail
 * display. getPrintMethodAndStockInfo is the main composer: it calls getPaperSize, getCoating and
 * getWeight, turns the duplex mode into text itself, and joins the non-empty pieces with addInfo.
 * The other getters each read their own parameters. They turn codes into text through the shared
 * WorkspaceRes resource bundle, the DisplayValues lookups or PaperStockWeight, and most return an
 * empty string when a needed parameter is absent. Every method is static, and the bundle is the
 * only shared state.
 */
package com.obnetia.spire.spireworkspace.workspace.igen;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.Success;
import com.obnetia.spire.paperstock.DisplayValues;
import com.obnetia.spire.paperstock.PaperStockWeight;

import java.util.ResourceBundle;

public class JTThumbnailInfoPD
{
    /**
     * Loaded once when the class initialises and used for every fixed label: transparency, duplex,
     * leading edge, stapling and the stock-count prefix.
     */
    protected static ResourceBundle m_resourceBundle = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
    
    /**
     * Raw Duplex_Mode values compared in getPrintMethodAndStockInfo; any other value produces no
     * duplex text.
     */
    public final static String Duplex_None = "PB_Duplex_None"; 
    public final static String DuplexHeadToHead = "PB_DupHeadToHead";
    public final static String DuplexHeadToToe = "PB_DupHeadToToe";
    
    /**
     * LeadingEdge codes; getPaperSize prefixes the size with a label only for these three values.
     */
    public static final int LeadingEdgeBestFit = 1;
    public static final int LeadingEdgeLEF = 2;
    public static final int LeadingEdgeSEF = 3;

    /**
     * Stapling text is produced only when Finisher equals this string and Staple equals SetStaple.
     */
    public static final String FinisherHCSS = "HCSS";
    public static final int SetStaple = 1;

    /**
     * StapleOption codes: 0 to 4 are portrait and 5 to 9 landscape, and getStaplerInfo maps each
     * portrait and landscape pair with the same position to one label.
     */
    public static final int PortraitTL_INDEX = 0; // Top-Left
    public static final int PortraitTR_INDEX = 1; // Top-Right
    public static final int PortraitLD_INDEX = 2; // Left(Side) Dual
    public static final int PortraitRD_INDEX = 3; // Right(Side) Dual
    public static final int PortraitUD_INDEX = 4; // Upper(Side on top) Dual

    public static final int LandscapeLD_INDEX = 5; // Left(Top) Dual
    public static final int LandscapeRD_INDEX = 6; // Right(Top) Dual
    public static final int LandscapeUD_INDEX = 7; // Upper(Top on left) Dual
    public static final int LandscapeTL_INDEX = 8; // Top-Left
    public static final int LandscapeTR_INDEX = 9; // Top-Right
    
    
    /**
     * gets printing method and part of stock information in the right format
     * 
     * @param   jobInfo the job information
     * @return  String
     */
    public static String getPrintMethodAndStockInfo(IDataGroup jobInfo)
	{
        String info ="";
        Success s = new Success();
        
        // A transparent job shows only the transparency label; if the flag is missing or false,
        // the stock summary below is built instead.
        boolean transparency = jobInfo.getBooleanParamValue("Transparent", s);
		if (s.get() && transparency)
		{
			info = m_resourceBundle.getString("transparency");
		}
		else
        {
            String duplexMode = "";
            
            // Each of these helpers uses its own Success object, so calling them does not change s
            // before the Duplex_Mode lookup.
            String paperSize = getPaperSize(jobInfo);
            String coating = getCoating(jobInfo);
            String weight = getWeight(jobInfo);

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
            // addInfo drops empty parts, so duplex text "X", no paper size, coating "C" and weight
            // "W" give "X, C, W".
            info = addInfo(info, duplexMode);
            info = addInfo(info, paperSize);
            info = addInfo(info, coating);
            info = addInfo(info, weight);
        }
    
	return info;
	}

    /**
	 * getUsedStocksInfo
	 * @param jobInfo
	 * @return
	 */
	public static String getUsedStocksInfo(IDataGroup jobInfo)
	{
		int numUsedStocksJT;
        Success s = new Success();
		String usedStocks = "";

		// Text appears only for more than one stock: NumStocks 3 gives the _Of_used_paper_stocks
		// label followed directly by "3", while 0, 1 or a missing value give an empty string.
		numUsedStocksJT = jobInfo.getIntParamValue("NumStocks", s);
		if (s.get() && (numUsedStocksJT>1))
		{
			usedStocks = m_resourceBundle.getString("_Of_used_paper_stocks");
			usedStocks+=String.valueOf(numUsedStocksJT);
		}
    	
		return usedStocks;
	}

	/**
	 * getStaplerInfo
	 * @param jobInfo
	 * @return
	 */
	public static String getStaplerInfo(IDataGroup jobInfo)
	{
		String info = "";
		int staple;
		Success s = new Success();
		int stapleOption;
        
        // Each lookup overwrites s, so every check below tests only the call just before it.
        String finisher = jobInfo.getStringParamValue("Finisher", s);
		if ((s.get()) && (finisher!=null) && (finisher.equals(FinisherHCSS)))
		{
			staple = jobInfo.getIntParamValue("Staple", s);
			if (s.get() && (staple == SetStaple))
			{
				stapleOption = jobInfo.getIntParamValue("StapleOption", s);
				if (s.get())
				{
					// Codes outside 0 to 9 match no case and leave info empty.
					switch (stapleOption)
					{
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

		return info;
	}

	/**
	 * addInfo
	 * 
	 * @param info
	 * @param additionalInfo
	 * @return
	 */
	public static String addInfo(String info,String additionalInfo)
	{
		// A null or empty addition returns info unchanged, and the separator is added only when
		// info already has text: addInfo("", "A") gives "A" and addInfo("A", "B") gives "A, B";
		// info itself must not be null.
		if ((additionalInfo!=null) && (additionalInfo.length()>0))
		{
			if (info.length()>0)
			{
				info+=", ";
			}

			info+=additionalInfo;
		}
		
		return info;
	}

    /**
     * getPaperSize
     * gets the paper size
     * @param   jobInfo
     * @return  String
     */
    public static String getPaperSize(IDataGroup jobInfo)
    {
		String paperSize = "";
		Success s = new Success();

        float width = jobInfo.getFloatParamValue("PaperWidth", s);
        if (s.get())
        {
            float height = jobInfo.getFloatParamValue("PaperHeight", s);
            if (s.get())
            {
                // Each dimension is cut one digit after its decimal point, truncating rather than
                // rounding: width 8.5 and height 11.0 give the key "8.5*11.0", and 210.25 would
                // become "210.2".
                String xDim = Float.toString(width);
                xDim = xDim.substring(0,xDim.lastIndexOf('.')+2);
                String yDim = Float.toString(height);
                yDim = yDim.substring(0,yDim.lastIndexOf('.')+2);
                paperSize = DisplayValues.getSize(xDim + "*" + yDim);
                
                // The leading-edge prefix is added only when DisplayValues recognised the size,
                // and an unknown LeadingEdge code leaves the size text as it is.
                if ((paperSize!=null) && !(paperSize.equals("")))
                {
                    int leadingEdge = jobInfo.getIntParamValue("LeadingEdge" ,s);
                    if (s.get())
                    {
                        switch(leadingEdge)
                        {
                            case LeadingEdgeBestFit:
                                paperSize = m_resourceBundle.getString("Best_Fit")+" "+paperSize ;
                                break;
                            case LeadingEdgeLEF:
                                paperSize = m_resourceBundle.getString("LEF")+" "+paperSize ;
                                break;
                            case LeadingEdgeSEF:
                                paperSize = m_resourceBundle.getString("SEF")+" "+paperSize ;
                                break;
                        }
                    }
                }
                
            }
        }
        
		return paperSize;
    }

    /**
     * getCoating
     * gets the coating information
     * @param   jobInfo
     * @return  String
     */
    public static String getCoating(IDataGroup jobInfo)
    {
        String coating = "";
		Success s = new Success();
      	String frontSideCoating = jobInfo.getStringParamValue("Front_side_coating", s);
      	if (s.get())
      	{
      		String backSideCoating = jobInfo.getStringParamValue("Back_side_coating", s);
            if (s.get())
            {
	        	// Both sides must be present; they are joined as "front*back" for the
	        	// DisplayValues coating lookup.
	        	coating = DisplayValues.getCoating(frontSideCoating + "*" + backSideCoating);
            }
        }
        
        return coating;
    }

    /**
     * getWeight
     * gets the weight information
     * @param   jobInfo
     * @return  String
     */
    public static String getWeight(IDataGroup jobInfo)
	{
    	PaperStockWeight paperStockWeight;
        Float weightFloat;
        String weight = "";
        Success s = new Success();
        
        weight = jobInfo.getStringParamValue("Weight",s);
    	if (s.get())
    	{
            try
            {
                // A Weight that is not a number makes Float.valueOf throw, and the catch returns
                // an empty string; otherwise PaperStockWeight formats the value.
                weightFloat = Float.valueOf(weight);
    
                paperStockWeight = new PaperStockWeight(weightFloat);
    
                if (paperStockWeight != null)
                    weight = paperStockWeight.toString();
                }
            catch (Exception e)
            {
                weight = "";
            }	   
	    }

		return weight;
    }

    /**
     * getMediaType
     * gets the media type information
     *
     * @param   jobInfo
     * @return  String
     */
    public static String getMediaType(IDataGroup jobInfo)
	{
        String mediaType = "";
        Success s = new Success();
        
        // Returns an empty string when Media_Type_Name is absent; otherwise DisplayValues supplies
        // the display text.
        String type = jobInfo.getStringParamValue("Media_Type_Name", s);
    	if (s.get())
    	{
            mediaType = DisplayValues.getType(type);
    	}

	    return mediaType;
    }

}
