/*
 * Bundles ScrSetSepValues with its ScrSetSepMask of per-field flags.
 */
package com.obnetia.brisque.common.jni.screenset;

public class ScrSetSepData
    implements java.io.Serializable
{
    public ScrSetSepValues values;
    public ScrSetSepMask   mask;
}
