/*
 * Holds one boolean flag per ScrSetValues field group, all false after construction. setAll writes
 * one value into every flag, so a caller can mark everything and then clear single flags.
 */
package com.obnetia.brisque.common.jni.screenset;

public class ScrSetMask
    implements java.io.Serializable
{
    public boolean mDevice      ;
    public boolean mType        ;
    public boolean mFile        ;
    public boolean mName        ;
    public boolean mComment     ;
    public boolean mOwner       ;
    public boolean mAngleType   ;
    public boolean mResolutionX ;
    public boolean mResolutionY ;
    public boolean mIntensity   ;
    public boolean mSpeed       ;
    public boolean mContinuous  ;

    public ScrSetMask ()
    {
        super();
    }

    /**
     * Covers all twelve flags; a flag added to the class must also be set here, or setAll leaves
     * it unchanged.
     */
    public void setAll (boolean aVal) {
        mDevice      = aVal; 
        mType        = aVal;
        mFile        = aVal;
        mName        = aVal;
        mComment     = aVal;
        mOwner       = aVal;
        mAngleType   = aVal;
        mResolutionX = aVal;
        mResolutionY = aVal;
        mIntensity   = aVal;
        mSpeed       = aVal;
        mContinuous  = aVal;
    }

}
