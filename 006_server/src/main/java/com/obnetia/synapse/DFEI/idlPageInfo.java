/*
 * Collects what is known about one page element, combining identifiers and names held as arrays of
 * unsigned 16-bit units with nested optional, geometry and rectangle structs.
 * idlPageInfoHelper.write dereferences every array field, so none of them may be null.
 */
package com.obnetia.synapse.DFEI;

/**
 * IDL struct DFEI::idlPageInfo.
 */
public final class idlPageInfo implements org.omg.CORBA.portable.IDLEntity
{
    public short pageElementId;
    public short[] pageElementLocation;
    public short[] suggestedElementName;
    public idlOptionalPath optionalThumbnailPath;
    public idlOptionalElementGroupId optionalGroupId;
    public idlPageGeometry pageGeometry;
    public idlRectangle mediaBox;
    /**
     * Each inner array is one entry with its own length. Rows may differ in length, because each
     * is length-prefixed separately on the wire.
     */
    public short[][] pageColors;
    public boolean isComposite;

    public idlPageInfo()
    {
    }

    public idlPageInfo(short pageElementId, short[] pageElementLocation, short[] suggestedElementName, idlOptionalPath optionalThumbnailPath, idlOptionalElementGroupId optionalGroupId, idlPageGeometry pageGeometry, idlRectangle mediaBox, short[][] pageColors, boolean isComposite)
    {
        this.pageElementId = pageElementId;
        this.pageElementLocation = pageElementLocation;
        this.suggestedElementName = suggestedElementName;
        this.optionalThumbnailPath = optionalThumbnailPath;
        this.optionalGroupId = optionalGroupId;
        this.pageGeometry = pageGeometry;
        this.mediaBox = mediaBox;
        this.pageColors = pageColors;
        this.isComposite = isComposite;
    }
}
