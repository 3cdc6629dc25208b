package com.obnetia.pos.imposition.common.impositiondata;

import java.util.ArrayList;
import java.util.Map;

/**
 * Reads the sheet of an imposition (its size, leading edge, margins, rotation and print method)
 * from a job's values and writes it back; each product keys them its own way
 * (ImpositionConfiguration names the class; DefaultImpSheetDataConvertor is the default).
 */
public interface IImpositionSheetDataConvertor {
    /** Takes the job values to read from now on. */
    public void update(Map jtMap);

    public Float getSheetHeight();

    public Float getSheetWidth();

    public Integer getLeadingEdge();

    public Object getSheeSizeName();

    public void setSheetHeight(Float value);

    public void setSheetWidth(Float value);

    public void setLeadingEdge(Integer value);

    /**
     * Set as a String but read back by getSheeSizeName as an Object.
     */
    public void setSheetSizeName(String value);

    /**
     * DefaultImpSheetDataConvertor returns the same margin for all four sides.
     */
    public double getTopSizeMargins();

    public double getBottomSizeMargins();

    public double getLeftSizeMargins();

    public double getRightSizeMargins();

    /**
     * DefaultImpSheetDataConvertor gives 0 when the job holds no rotation.
     */
    public int getRotate();

    public Object getImpPrintMethod();

    /** The job ticket keys the convertor reads (a change of them needs the job ripped again). */
    public ArrayList getJTKeysList();
}
