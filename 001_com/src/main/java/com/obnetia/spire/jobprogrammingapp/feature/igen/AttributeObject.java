/*
 * Pairs a display text with a separate value string; toString returns only the display text, so
 * anything listing these objects shows that text.
 */
package com.obnetia.spire.jobprogrammingapp.feature.igen;

public class AttributeObject {
    public String m_displayStr = "";
    public String m_value = "";

    public AttributeObject() {
    }

    public AttributeObject(String displayStr, String value) {
        m_value = value;
        m_displayStr = displayStr;
    }

    public void setDisplayStr(String displayStr) {
        m_displayStr = displayStr;
    }
    /**
     * Sets m_value, the string that is not shown; the shown text changes only through
     * setDisplayStr or the constructor.
     */
    public void setDisplayValue(String value) {
        m_value = value;
    }
    public String toString() {
        return m_displayStr;
    }
}
