/*
 * Reads and writes imposition sheet values in a job ticket map under fixed key names. Getters cast
 * stored values and setters put values into the same map that was passed in, so writes reach the
 * caller's map.
 */
package com.obnetia.pos.imposition.common.impositiondata;

import com.obnetia.spire.jobprogrammingapp.IJTKeyNames;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

/**
 * The sheet of an imposition as the imposition keys of the job ticket hold it: the imposition
 * sheet size, height, width and leading edge, one margin for the four sides, the rotation and the
 * print method.
 */
public class DefaultImpSheetDataConvertor implements IImpositionSheetDataConvertor, IJTKeyNames {
    /**
     * The caller's map itself, or an empty Hashtable when null is given. A Hashtable throws
     * NullPointerException on a null value, so setters taking null then fail.
     */
    private Map m_jtMap;

    public DefaultImpSheetDataConvertor(Map jtMap) {
        update(jtMap);
    }

    public void update(Map jtMap) {
        m_jtMap = (jtMap == null) ? new Hashtable() : jtMap;
    }

    protected Map getCurrentMap() {
        return m_jtMap;
    }

    /**
     * A missing key returns null; a value of another type makes the cast throw ClassCastException.
     */
    public Float getSheetHeight() {
        return (Float) m_jtMap.get(JTN_SHEETH);
    }

    public Float getSheetWidth() {
        return (Float) m_jtMap.get(JTN_SHEETW);
    }

    public Integer getLeadingEdge() {
        return (Integer) m_jtMap.get(JTN_SHEET_L);
    }

    public Object getSheeSizeName() {
        return m_jtMap.get(JTN_SHEET_SIZE);
    }

    public void setSheetHeight(Float value) {
        m_jtMap.put(JTN_SHEETH, value);
    }

    public void setSheetWidth(Float value) {
        m_jtMap.put(JTN_SHEETW, value);
    }

    public void setLeadingEdge(Integer value) {
        m_jtMap.put(JTN_SHEET_L, value);
    }

    public void setSheetSizeName(String value) {
        m_jtMap.put(JTN_SHEET_SIZE, value);
    }

    /**
     * One key serves all four sides. A missing or non-numeric value gives 0.0, and an Integer 5
     * gives 5.0.
     */
    protected double getMargin() {
        Object margin = m_jtMap.get(JTN_MARGIN);
        return (margin instanceof Number) ? ((Number) margin).doubleValue() : 0.0;
    }

    public double getTopSizeMargins() {
        return getMargin();
    }

    public double getBottomSizeMargins() {
        return getMargin();
    }

    public double getLeftSizeMargins() {
        return getMargin();
    }

    public double getRightSizeMargins() {
        return getMargin();
    }

    /**
     * A missing or non-numeric value gives 0; a Float 90.7 gives 90, because intValue truncates.
     */
    public int getRotate() {
        Object rotate = m_jtMap.get(JTN_IMP_ROTATE);
        return (rotate instanceof Number) ? ((Number) rotate).intValue() : 0;
    }

    public Object getImpPrintMethod() {
        return m_jtMap.get(JTN_IMP_PRINT_METHOD);
    }

    /**
     * A new list on each call, in a fixed order: size name, height, width, leading edge, margin,
     * rotation, print method.
     */
    public ArrayList getJTKeysList() {
        ArrayList keys = new ArrayList();
        keys.add(JTN_SHEET_SIZE);
        keys.add(JTN_SHEETH);
        keys.add(JTN_SHEETW);
        keys.add(JTN_SHEET_L);
        keys.add(JTN_MARGIN);
        keys.add(JTN_IMP_ROTATE);
        keys.add(JTN_IMP_PRINT_METHOD);
        return keys;
    }
}
