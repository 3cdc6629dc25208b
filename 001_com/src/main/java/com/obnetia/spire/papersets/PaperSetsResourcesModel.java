/*
 * Loads paper-set option tables from the shared resources parser and answers lookups against them:
 * raw key/value maps, lists of WidgetInfo entries, and searches from a value to its display name.
 * Callers must call init first. It fills the weight, media type, leading edge, color and custom
 * profile maps and the weight and profile WidgetInfo lists, then builds the media type list from
 * the type map. Display-name getters scan those lists in order and return an empty string when
 * nothing matches. Paper set and color lists are fetched from the parser again on each call. Two
 * static helpers turn a sheet's width and height into cross-process and in-process lengths.
 */
package com.obnetia.spire.papersets;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ColorInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetInfo;
import com.obnetia.spire.javabase.resourcesparserutils.WidgetsUtils;

import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

public class PaperSetsResourcesModel
{
    /**
     * Resolved once, when the class loads, from the default locale at that moment, so a later
     * Locale.setDefault does not change it. Standard bundle lookup picks a class such as
     * PaperSetsRes_de_DE for de_DE and falls back toward the base PaperSetsRes when no closer
     * match exists.
     */
    static ResourceBundle res = null;
    static {
        Locale locale = Locale.getDefault();
        res = ResourceBundle.getBundle( "com.obnetia.spire.papersets.lang.PaperSetsRes", locale );
    }

    protected ResourcesParser m_resourcesParser = ResourcesParser
            .getInstance();

    /**
     * Weight entries keyed by resource name, for example Weight_2. getTransparencyWeightValue and
     * getDefaultPaperProfile-style readers cast these values to Integer.
     */
    protected Hashtable m_weightWidgets = null;

    /**
     * Media type entries keyed by names such as MediaTypeNormal; getTransparentValue casts the
     * values to String.
     */
    protected Hashtable m_typeWidgets = null;

    protected Hashtable m_leadingWidgets = null;

    protected Hashtable m_colorWidgets = null;

    /**
     * Custom profile entries; the value under CustomPaperProfileNone serves as the default and
     * replaces a null argument in getPaperProfileDisplayStr.
     */
    protected Hashtable m_paperProfileWidgets = null;

    /**
     * WidgetInfo list searched by getWeightDisplayStr; each element's value is cast to Integer
     * there.
     */
    protected Vector m_weightInfo = null;

    protected Vector m_paperProfileInfo = null;

    /**
     * Built by initTypeInfoValues from m_typeWidgets. It holds at most two entries, with Normal
     * before Transparency.
     */
    protected Vector m_typeInfo = null;

    private boolean m_testMode = false;
    /**
     * Count from the last successful read in getNumPredefinedPaperSets; it is kept when a later
     * read finds nothing.
     */
    private int m_numPreDefinedPaperSets = 0;

    /**
     * Must run before any instance getter. Until then every map and list is null, the display-name
     * lookups return empty strings, and getTransparencyWeightValue and getTransparentValue throw
     * NullPointerException.
     */
    public void init()
    {
        // Read weight, type, leading edge, color and custom paper profile values from resources file
        m_weightWidgets = m_resourcesParser
                .getWidgetsValues( "Weight" );

        m_typeWidgets = m_resourcesParser
                .getWidgetsValues( "MediaType" );
        m_leadingWidgets = m_resourcesParser
                .getWidgetsValues( "LeadingEdge" );
        m_colorWidgets = m_resourcesParser
                .getWidgetsValues( "ColorValues" );
        m_paperProfileWidgets = m_resourcesParser
                .getWidgetsValues( "CustomPaperProfile" );
        WidgetsUtils widgetsUtils = WidgetsUtils.getInstance();
        m_weightInfo = widgetsUtils.getWidgetsInfo( "Weight" );
        m_paperProfileInfo = widgetsUtils.getWidgetsInfo( "CustomPaperProfile" );

        // Runs last because it reads m_typeWidgets, which is filled above.
        initTypeInfoValues();
    }

    private void initTypeInfoValues()
    {
        // With no MediaType map, m_typeInfo stays null and getTypeDisplayStr returns an empty
        // string.
        if ( m_typeWidgets != null )
        {
            m_typeInfo = new Vector();
            try
            {
                WidgetInfo info = null;
                if ( m_typeWidgets.containsKey( "MediaTypeNormal" ) )
                {
                    // The label comes from the localized Paper entry, and the value is the map's
                    // string for MediaTypeNormal.
                    info = new WidgetInfo( TYPE_NORMAL,
                                           m_typeWidgets.get( "MediaTypeNormal" ) );
                    if ( info != null )
                        m_typeInfo.addElement( info );
                }
                if ( m_typeWidgets.containsKey( "MediaTypeTransparency" ) )
                {
                    info = new WidgetInfo( TYPE_TRANSPARENT,
                                           m_typeWidgets.get( "MediaTypeTransparency" ) );
                    if ( info != null )
                        m_typeInfo.addElement( info );
                }
            }
            catch ( Exception ex ) {}
        }
    }

    public Hashtable getWeightValues()
    {
        return ( m_weightWidgets );
    }

    public Vector getWeightInfoValues()
    {
        return ( m_weightInfo );
    }

    /**
     * The first WidgetInfo whose Integer value equals the argument wins: with value 3 and entries
     * valued 1, 3, 3, the name of the second entry is returned. A null argument matches nothing
     * and yields an empty string.
     */
    public String getWeightDisplayStr( Integer value )
    {
        String displayStr = "";
        if ( m_weightInfo != null )
        {
            for ( int i = 0; i < m_weightInfo.size(); i++ )
            {
                if ( ( (Integer) ( (WidgetInfo) m_weightInfo.elementAt( i ) )
                        .getValue() ).equals( value ) )
                {
                    displayStr = ( (WidgetInfo) m_weightInfo.elementAt( i ) ).m_name;
                    break;
                }
            }
        }
        return ( displayStr );
    }

    public Hashtable getPaperProfileValues()
    {
        return ( m_paperProfileWidgets );
    }

    public Vector getPaperProfileInfoValues()
    {
        return ( m_paperProfileInfo );
    }

    /**
     * Returns null when init has not run or when the profile map lacks CustomPaperProfileNone.
     */
    public Integer getDefaultPaperProfile()
    {
        Integer defaultPaperProfile = null;
        if ( m_paperProfileWidgets != null )
        {
            if ( m_paperProfileWidgets.containsKey( "CustomPaperProfileNone" ) )
                defaultPaperProfile = (Integer) m_paperProfileWidgets.get( "CustomPaperProfileNone" );
        }
        return ( defaultPaperProfile );
    }

    public String getPaperProfileDisplayStr( Integer value )
    {
        String displayStr = "";
        // A null argument is replaced by the CustomPaperProfileNone value, so an unset profile
        // shows that entry's name instead of an empty string.
        if ( value == null && m_paperProfileWidgets != null &&
            m_paperProfileWidgets.containsKey( "CustomPaperProfileNone" ) )
            value = (Integer) m_paperProfileWidgets.get( "CustomPaperProfileNone" );
        if ( m_paperProfileInfo != null )
        {
            for ( int i = 0; i < m_paperProfileInfo.size(); i++ )
            {
                if ( ( (Integer) ( (WidgetInfo) m_paperProfileInfo.elementAt( i ) )
                        .getValue() ).equals( value ) )
                {
                    displayStr = ( (WidgetInfo) m_paperProfileInfo.elementAt( i ) ).m_name;
                    break;
                }
            }
        }
        return ( displayStr );
    }

    /**
     * Unlike the display lookups, this reads m_weightWidgets without a null check, so init must
     * have run. It returns null if Weight_2 is absent.
     */
    public Integer getTransparencyWeightValue()
    {
        Integer value = null;
        if ( m_weightWidgets.containsKey( "Weight_2" ) )
        {
            value = (Integer) m_weightWidgets.get( "Weight_2" );
        }
        return ( value );
    }

    public Hashtable getTypeValues()
    {
        return ( m_typeWidgets );
    }

    public Vector getTypeInfoValues()
    {
        return ( m_typeInfo );
    }

    /**
     * Compares String values with equals; a null argument matches nothing and yields an empty
     * string.
     */
    public String getTypeDisplayStr( String value )
    {
        String displayStr = "";
        if ( m_typeInfo != null )
        {
            for ( int i = 0; i < m_typeInfo.size(); i++ )
            {
                if ( ( (String) ( (WidgetInfo) m_typeInfo.elementAt( i ) )
                        .getValue() ).equals( value ) )
                {
                    displayStr = ( (WidgetInfo) m_typeInfo.elementAt( i ) ).m_name;
                    break;
                }
            }
        }
        return ( displayStr );
    }

    /**
     * Has the same init precondition as getTransparencyWeightValue, applied to the media type map.
     */
    public String getTransparentValue()
    {
        String value = null;
        if ( m_typeWidgets.containsKey( "MediaTypeTransparency" ) )
        {
            value = (String) m_typeWidgets.get( "MediaTypeTransparency" );
        }
        return ( value );
    }

    public Hashtable getLeadingEdgeValues()
    {
        return ( m_leadingWidgets );
    }

    /**
     * Fetched from the parser on every call rather than stored by init.
     */
    public ValueList getPaperSetValues()
    {
        return m_resourcesParser.getOptionalValues( "PaperSets" );
    }

    /**
     * When the PaperSets list or its PRE_DEFINED_COUNT entry is missing, returns the count from
     * the last successful read, or 0 if there was none.
     */
    public int getNumPredefinedPaperSets()
    {
        ValueList obj = m_resourcesParser.getOptionalValues( "PaperSets" );
        if ( obj != null )
        {
            Object value = obj.getGeneralListInfo( "PRE_DEFINED_COUNT" );
            if ( value != null )
                m_numPreDefinedPaperSets = ( (Integer) value ).intValue();
        }
        return m_numPreDefinedPaperSets;
    }

    /**
     * Example: width 210 and height 297 give 297 when leadingSEF is false and 210 when it is true.
     * getInProcess returns the other of the two, so together the pair always covers both
     * dimensions.
     */
    public static float getCrossProcess( float width, float height, boolean leadingSEF )
    {
        if ( !leadingSEF )
            return Math.max( width, height );
        return Math.min( width, height );
    }

    public static float getInProcess( float width, float height, boolean leadingSEF )
    {
        if ( !leadingSEF )
            return Math.min( width, height );
        return Math.max( width, height );
    }

    public ValueList getColorValues()
    {
        return m_resourcesParser.getOptionalValues( "Colors" );
    }

    /**
     * Reads the Default info of the Colors list; returns null when the list or that entry is
     * missing.
     */
    public String getDefaultColor()
    {
        String defaultColor = null;
        ValueList optionalValuesList = m_resourcesParser
                .getOptionalValues( "Colors" );
        if ( optionalValuesList != null )
        {
            Object def = optionalValuesList.getGeneralListInfo( "Default" );
            if ( def != null )
                defaultColor = (String) def;
        }
        return ( defaultColor );
    }

    public Hashtable getColorWidgetValues()
    {
        return ( m_colorWidgets );
    }

    /**
     * Returns the toString of the first ColorInfo whose value equals color. It returns an empty
     * string when nothing matches or when any exception occurs during the scan.
     */
    public String getColorDisplayStr( String color )
    {
        String displayStr = "";

        try
        {
            ValueList colorList = m_resourcesParser.getOptionalValues( "Colors" );
            Object color_info;
            if ( colorList != null )
            {
                // The list is rewound before iterating, and nextValue returning null ends the
                // loop.
                colorList.rewind();
                color_info = colorList.nextValue();
                while ( color_info != null )
                {
                    if ( ( (ColorInfo) color_info ).getValue().equals( color ) )
                    {
                        displayStr = ( (ColorInfo) color_info ).toString();
                        break;
                    }
                    color_info = colorList.nextValue();
                }
            }
        }
        catch ( Exception ex ) {}
        return ( displayStr );
    }

    /**
     * Static initializers run in source order, so this line must stay after the static block that
     * assigns res. Placed above that block, res.getString would throw NullPointerException while
     * the class loads.
     */
    private static final String TYPE_NORMAL = res.getString( "Paper" );

    private static final String TYPE_TRANSPARENT = res.getString( "Transparency" );

    final protected static String CONFIGURATION_PROPERTY_FILE_NAME = "Resources/JTParamsResources/JTConfigurationListlProperties.txt";
}
