package com.obnetia.spire.resourcecenter.virtualprinters;

/**
 * VPCreationsInfo holds a virtual printer name with an indicator which indicates whether it belongs
 * to a new created virtual printer or a temporary creation.
 */
public class VPCreationsInfo {
    /**
     * Public mutable fields with no checks; printerName starts as null until a caller sets it.
     */
    public String  printerName        = null;
    public boolean isTmpCreation   = false;
}
