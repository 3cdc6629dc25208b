/*
 * Carries a screen set's device, file, naming, resolution, speed and quality values as public
 * fields, plus the two owner names collected in ALL_OWNERS.
 */
package com.obnetia.brisque.common.jni.screenset;

public class ScrSetValues
    implements java.io.Serializable
{
    public String sDevice     ;
    public String sType       ;
    public String sFile       ;
    public String sName       ;
    public String sComment    ;
    public String sOwner      ;
    public String sAngleType  ;
    public double dResolutionX;
    public double dResolutionY;
    /**
     * These two spin speeds, hightQuality and bYellowScrFrq have no matching flag in ScrSetMask.
     */
    public double dMinSpinnSpeed;
    public double dMaxSpinnSpeed;
    public int    iIntensity  ;
    public int    iSpeed      ;
    public boolean hightQuality;
    public boolean bContinuous;
    public boolean bYellowScrFrq;

    public static final String OWNER_ELTEZO = "Eltezo";
    public static final String OWNER_USER   = "User";

    public static final String[] ALL_OWNERS = { OWNER_ELTEZO, OWNER_USER };

    public ScrSetValues ()
    {
        super();
    }

    public String getSAngleType(){return sAngleType;}
}
