package com.obnetia.brisque.common.preview.previewData;

/**
 * Integer codes for the kind of preview; values 0 to 5, with unknown last.
 */
public class DataType
{

    /** The job preview. */
    public static final int job             = 0;
    
    /** The layout preview. */ 
    public static final int layout          = 1;
    
    /** The element preview. */ 
    public static final int element          = 2;
    
    /** The page preview. */ 
    public static final int page          = 3;
    
    /** The mark preview. */
    public static final int mark          = 4;
    
    /** The unknown. */
    public static final int unknown        = 5;
    
    protected DataType()
    {
    }

}
