/*
 * Wraps an imposition template's data group and reads its values by parameter name: strings,
 * integers, booleans and a calendar, with a setter only for the template file name. Each instance
 * starts either from a fresh group it builds itself, from an existing group it is given, or as a
 * copy of another instance. The two static methods need no instance: they build a template's
 * display name from its row and column counts and option flags, using translated words.
 */
package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

/**
 * An imposition template: its file and display names, layout and the options it allows.
 */
public class ImpTemplateInfo extends ComplexObject
{
    /**
     * A failure to configure the XML parser is printed and not rethrown, so construction still
     * returns an object.
     */
    public ImpTemplateInfo()
    {
        try
        {
            initData("ImpTemplateInfo");
        }
        catch (javax.xml.parsers.ParserConfigurationException ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The given group becomes the source group as it is; this constructor makes no copy of it.
     */
    public ImpTemplateInfo(IDataGroup group)
    {
        m_sourceGroup = group;
    }

    public ImpTemplateInfo(ImpTemplateInfo info)
    {
        super(info);
    }

    public String getTemplateFileName()
    {
        return getStringParam("TemplateFileName");
    }

    public void setTemplateFileName(String value)
    {
        setStringParam("TemplateFileName", value);
    }

    public String getTemplateFullDisplayName()
    {
        return getStringParam("TemplateFullDisplayName");
    }

    public java.util.Calendar getCreateTime()
    {
        return getCalendarParam("CreateTime");
    }

    public Integer getImpositionMethod()
    {
        return getIntParam("ImpositionMethod");
    }

    public Integer getLayout()
    {
        return getIntParam("Layout");
    }

    public Integer getBinding()
    {
        return getIntParam("Binding");
    }

    public Integer getRowNum()
    {
        return getIntParam("RowNum");
    }

    public Integer getColNum()
    {
        return getIntParam("ColNum");
    }

    public Boolean getIsDuplex()
    {
        return getBooleanParam("IsDuplex");
    }

    public Boolean getIsHTT()
    {
        return getBooleanParam("IsHTT");
    }

    public Boolean getIsLock()
    {
        return getBooleanParam("IsLock");
    }

    public Boolean getIsRotated()
    {
        return getBooleanParam("IsRotated");
    }

    public Boolean getIsNorthSouth()
    {
        return getBooleanParam("IsNorthSouth");
    }

    public Boolean getIsCustomTemplate()
    {
        return getBooleanParam("IsCustomTemplate");
    }

    public Boolean getCanStepRepeat()
    {
        return getBooleanParam("CanStepRepeat");
    }

    public Boolean getCanZSort()
    {
        return getBooleanParam("CanZSort");
    }

    /**
     * The display name of a system template, e.g. "2x4 Duplex Rotated": rows and columns, then
     * the options that are set.
     */
    public static String getSystemDisplay(Integer rowNum, Integer colNum, boolean isDuplex, boolean isHTT,
                                          boolean isRotated, boolean isNorthSouth)
    {
        // StringBuffer appends a null row or column count as the text "null", so a missing count
        // shows up in the name.
        StringBuffer name = new StringBuffer();
        name.append(rowNum).append('x').append(colNum);
        // Options always appear in this order, each after one space: Duplex, HeadToTail, Rotated,
        // NorthSouth; with 2 rows, 4 columns, duplex and rotated set, the name is "2x4", a space,
        // translated "Duplex", a space, then translated "Rotated".
        if (isDuplex) name.append(' ').append(translate("Duplex"));
        if (isHTT) name.append(' ').append(translate("HeadToTail"));
        if (isRotated) name.append(' ').append(translate("Rotated"));
        if (isNorthSouth) name.append(' ').append(translate("NorthSouth"));
        return name.toString();
    }

    public static String getSystemTemplateFullDisplayName(Integer rowNum, Integer colNum, boolean isDuplex,
                                                          boolean isHTT, boolean isRotated, boolean isNorthSouth,
                                                          boolean isCustomTemplate)
    {
        String name = getSystemDisplay(rowNum, colNum, isDuplex, isHTT, isRotated, isNorthSouth);
        // A custom template gets the translated "Custom" and a space before the system name,
        // giving for example translated "Custom" followed by " 2x4".
        return isCustomTemplate ? translate("Custom") + " " + name : name;
    }
}
