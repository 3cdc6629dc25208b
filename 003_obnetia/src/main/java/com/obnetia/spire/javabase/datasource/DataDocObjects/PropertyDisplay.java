package com.obnetia.spire.javabase.datasource.DataDocObjects;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

/**
 * One parameter shown as a list entry: its value, and its display text as toString.
 */
public class PropertyDisplay extends ComplexObject
{
    private IDataParam m_param;

    public PropertyDisplay(IDataParam param)
    {
        // The param must not be null, because getValue and toString read it on every call.
        m_param = param;
    }

    public String getValue()
    {
        return m_param.getStringValue();
    }

    /**
     * The translated display text of the value.
     */
    public String toString()
    {
        return translate(getValue());
    }
}
