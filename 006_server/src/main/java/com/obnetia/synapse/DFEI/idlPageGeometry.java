/*
 * Describes page placement as five optional values, each preceded by its own boolean flag: an XY
 * offset, an orientation, an XY trim size, and separate x and y scale factors. Flags and values
 * travel together, so every value field is still present on the wire when its flag is false. The
 * all-fields constructor stores the two idlXY references as given.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlPageGeometry.
 */
public final class idlPageGeometry implements org.omg.CORBA.portable.IDLEntity
{
    public boolean offsetDefined;
    public idlXY offset;
    public boolean orientationDefined;
    public short orientation;
    public boolean trimSizeDefined;
    public idlXY trimSize;
    public boolean xScaleDefined;
    public double xScale;
    public boolean yScaleDefined;
    public double yScale;

    public idlPageGeometry()
    {
    }

    public idlPageGeometry(boolean offsetDefined, idlXY offset, boolean orientationDefined, short orientation, boolean trimSizeDefined, idlXY trimSize, boolean xScaleDefined, double xScale, boolean yScaleDefined, double yScale)
    {
        this.offsetDefined = offsetDefined;
        this.offset = offset;
        this.orientationDefined = orientationDefined;
        this.orientation = orientation;
        this.trimSizeDefined = trimSizeDefined;
        this.trimSize = trimSize;
        this.xScaleDefined = xScaleDefined;
        this.xScale = xScale;
        this.yScaleDefined = yScaleDefined;
        this.yScale = yScale;
    }
}
