/*
 * Integer codes 0 to 5 for the kinds of file a preview can come from. The protected constructor
 * limits instantiation to the package and subclasses.
 */
package com.obnetia.brisque.common.preview.previewData;

public class FileType
{

    public static final int imposition_job         = 0;
    
    public static final int brisque_job            = 1;
    
    public static final int layout                 = 2;
    
    public static final int page                 = 3;
    
    public static final int raster                 = 4;
    
    public static final int one_bit_tif            = 5;
    
    protected FileType()
    {
    }

}
