/*
 * Bundles ScrSetValues with its ScrSetMask of per-field flags.
 */
package com.obnetia.brisque.common.jni.screenset;

public class ScrSetData
    implements java.io.Serializable
{
    public ScrSetValues values;
    public ScrSetMask   mask;
}
