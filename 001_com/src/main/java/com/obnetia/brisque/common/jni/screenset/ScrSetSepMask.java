/*
 * Holds one boolean flag per separation value field, all false after construction; setAll writes
 * one value into all eight.
 */
package com.obnetia.brisque.common.jni.screenset;

public class ScrSetSepMask
    implements java.io.Serializable
{
    public boolean mName    ;
    public boolean mDotShape;
    public boolean mAngle   ;
    public boolean mFreq    ;
    public boolean mDupli   ;
    public boolean mGRatio  ;
    public boolean mDRatio  ;
    public boolean mSpotSize;

    public ScrSetSepMask ()
    {
        super();
    }

    /**
     * A flag added to the class must also be set here, or setAll leaves it untouched.
     */
    public void setAll (boolean aVal) {
        mName     = aVal;
        mDotShape = aVal;
        mAngle    = aVal;
        mFreq     = aVal;
        mDupli    = aVal;
        mGRatio   = aVal;
        mDRatio   = aVal;
        mSpotSize = aVal;
    }

}
