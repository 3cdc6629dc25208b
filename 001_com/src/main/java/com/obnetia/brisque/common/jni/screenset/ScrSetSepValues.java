/*
 * Carries one separation's screening values as public fields, with zeros and nulls by default,
 * plus the ten dot-shape names as constants. iIntensity has no matching flag in ScrSetSepMask.
 */
package com.obnetia.brisque.common.jni.screenset;

public class ScrSetSepValues
    implements java.io.Serializable
{
    public String sName     ;
    public String sDotShape ;
    public double dAngle    ;
    public double dFreq     ;
    public int    iDupli    ;
    public int    iGRatio   ;
    public int    iDRatio   ;
    public int    iSpotSize ;
    public int    iIntensity;

    public static final String SHAPE_COMPOSED  = "Composed";
    public static final String SHAPE_ROUND     = "Round";
    public static final String SHAPE_DIAMOND   = "Diamond";
    public static final String SHAPE_SQUARE    = "Square";
    public static final String SHAPE_GEOMETRIC = "Geometric";
    public static final String SHAPE_GRAVURE   = "Gravure";
    public static final String SHAPE_COM_PLUS  = "Com+";
    public static final String SHAPE_DIAM_PLUS = "Diam+";
    public static final String SHAPE_FM        = "FM";
    public static final String SHAPE_USER_DOT  = "UserDot";

    /**
     * Lists the ten shape constants in declaration order, so a new shape constant must be added
     * here too. The array reference is final but its entries are not, so any caller can replace
     * them.
     */
    public static final String[] ALL_SHAPES = {   SHAPE_COMPOSED  ,
                                     SHAPE_ROUND     ,
                                     SHAPE_DIAMOND   ,
                                     SHAPE_SQUARE    ,
                                     SHAPE_GEOMETRIC ,
                                     SHAPE_GRAVURE   ,
                                     SHAPE_COM_PLUS  ,
                                     SHAPE_DIAM_PLUS ,
                                     SHAPE_FM        ,
                                     SHAPE_USER_DOT  };

    public ScrSetSepValues ()
    {
        super();
    }

}
