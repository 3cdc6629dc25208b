package com.obnetia.spire.jobprogrammingapp.feature.allagash;

/**
 * Reads the sheet values from the selected values table; each getter returns null when its key is
 * absent.
 */
public class ImpositionTemplate extends com.obnetia.spire.jobprogrammingapp.feature.ImpositionTemplate {
    /**
     * Returns the sheet leading edge.
     * 
     * @return the sheet leading edge
     */
    @Override
    protected Integer getSheetLeadingEdge() {
        Integer sheetLeadingEdge = null;

        if (m_selectedValues.containsKey("LeadingEdge")) {
            // The cast assumes the stored value is an Integer; a value of any other type throws
            // ClassCastException.
            sheetLeadingEdge = (Integer) m_selectedValues.get("LeadingEdge");
        }

        return sheetLeadingEdge;
    }

    /**
     * Returns the sheet height.
     * 
     * @return the sheet height
     */
    @Override
    protected Float getSheetHeight() {
        Float sheetHeight = null;

        if (m_selectedValues.containsKey("PaperHeight")) {
            sheetHeight = (Float) m_selectedValues.get("PaperHeight");
        }

        return sheetHeight;
    }

    /**
     * Returns the sheet width.
     * 
     * @return the sheet width
     */
    @Override
    protected Float getSheetWidth() {
        Float sheetWidth = null;

        if (m_selectedValues.containsKey("PaperWidth")) {
            sheetWidth = (Float) m_selectedValues.get("PaperWidth");
        }

        return sheetWidth;
    }

}
