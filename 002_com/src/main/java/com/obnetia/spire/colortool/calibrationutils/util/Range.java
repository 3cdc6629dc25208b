/*
 * Holds an integer start and end plus a double unit, stored exactly as given; the getters only
 * read them back.
 */
package com.obnetia.spire.colortool.calibrationutils.util;

public class Range {
    private int start;
    private int end;
    double unit;

    public Range(int start, int end, double unit) {
        this.start = start;
        this.end = end;
        this.unit = unit;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public double getUnit() {
        return unit;
    }
}
