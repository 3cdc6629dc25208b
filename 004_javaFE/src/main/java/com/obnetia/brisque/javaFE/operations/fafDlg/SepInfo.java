package com.obnetia.brisque.javaFE.operations.fafDlg;

import com.obnetia.brisque.common.ui.BImageUtils;

import java.util.Arrays;

import javax.swing.ImageIcon;

/**
 * Class that extracts the name and the RGB
 * of a certain color Defined in CMYK format
 */
class SepInfo{
    private String  m_sepName = "";
    private int[]   m_rgb = new int[3];
    private ImageIcon m_Icon = null;
    
    /**
     * Constructor that gets the name of the separation
     * The name should be one of the basic Separations:
     * Cyan, Magenta, Yellow or Black
     * This method populates the 3-element rgb array with values for a certain color
     */
    public SepInfo(String colorName){
        
        // A name that matches none of the CMYK strings keeps the default RGB of 0,0,0 but still
        // gets that name and an icon.
        for(int i = 0; i<FAFDefinitions.CMYK_STRINGS.length;i++){
            // find out which type of separation was given
            if(colorName.equals(FAFDefinitions.CMYK_STRINGS[i])){
                double[] cmyk = new double[4];
                Arrays.fill(cmyk,0);
                // Sets the one matching ink to full (255) with the others at 0. For example,
                // Magenta (index 1) gives cmyk {0,255,0,0}, which maps to rgb {255,0,255}.
                cmyk[i] = 255;
                m_rgb = getRGB(cmyk);
                break;
            }
        }
        m_sepName = colorName;
        
        // Create icon by specifying the RGB
        m_Icon = BImageUtils.createSeparationIcon(m_rgb[0],m_rgb[1],m_rgb[2]);
        
    } // Ctor
    
    /**
     * Constructor that gets the number of the separation
     * The number should be one of the basic Separations:
     * Cyan, Magenta, Yellow or Black
     * This method populates the 3-element rgb array with values for a certain color
     */
    public SepInfo(int color){
        
        switch(color){
            case 0:
            case 1:
            case 2:
            case 3:
                m_sepName = FAFDefinitions.CMYK_STRINGS[color];
                double[] cmyk = new double[4];
                Arrays.fill(cmyk,0);
                cmyk[color] = 255;
                m_rgb = getRGB(cmyk);
                break;
                
            // Any index outside 0 to 3 produces an empty name and black, so it compares equal to
            // any other SepInfo whose name is empty.
            default:
                m_sepName = "";
                Arrays.fill(m_rgb,0);
        }
        
        // Create icon by specifying the RGB
        m_Icon = BImageUtils.createSeparationIcon(m_rgb[0],m_rgb[1],m_rgb[2]);
        
    } // Ctor
    
    /**
     * Constructor that gets a string with a separation name and a double[] that containes its cmyk values
     * The name can be of extended separation
     */
    public SepInfo(String sepName, double[] cmyk)
    {
        m_sepName = sepName;
        // A missing array, or one not of length 4, falls back to black instead of failing in
        // getRGB.
        if(cmyk == null || cmyk.length != 4) Arrays.fill(m_rgb,0);
        else m_rgb = getRGB(cmyk);
        // Create icon by specifying the RGB
        m_Icon = BImageUtils.createSeparationIcon(m_rgb[0],m_rgb[1],m_rgb[2]);
    }
    
    /**
     * Returns the RGB equivalent value of a CMYK value
     */
    public static int[] getRGB(double[] cmyk)
    {
        // Expects at least 4 values on a 0 to 255 scale; shorter arrays throw. Each channel is
        // clamped at 0. For example, C=100 and K=50 gives r=105, and K=255 gives 0 on every
        // channel.
        int rgb[] = {0,0,0};
        
        /* Each channel is 255 - min(255, ink + K)
         */
        
        // Set the r, g, b values according to the ink type.
        rgb[0] = (int) (255 - Math.min(255, cmyk[0] + cmyk[3]));
        rgb[1] = (int) (255 - Math.min(255, cmyk[1] + cmyk[3]));
        rgb[2] = (int)  (255 - Math.min(255, cmyk[2] + cmyk[3]));
        
        return rgb;
    } // getRGB
    
    /**
     *  Sets the rgb field with the values of r,g,b given as param
     */
    public void setRGB(int[] rgb){
        // A valid array is stored as given, not copied, so later changes by the caller alter this
        // object's colour without rebuilding the icon.
        if(rgb == null || rgb.length != 3)
            Arrays.fill(m_rgb,0);
        else
            m_rgb = rgb;
        // Construct the icon according to the colors given - in case the icon will render differently
        m_Icon = BImageUtils.createSeparationIcon(m_rgb[0],m_rgb[1],m_rgb[2]);
    }
    
    /**
     * Sets the name of the separation
     */
    public void setSepName(String sepName){
        m_sepName = sepName;
    }
    
    /**
     * Returns the name of the separation
     */
    public final String getSepName()    {
        return m_sepName;
    }
    
    /**
     * Returns the rgb vector
     */
    public final int[] getRGB(){
        return m_rgb;
    }
    
    /**
     * Returns the separation icon
     */
    public final ImageIcon getImageIcon(){
        return m_Icon;
    }
    
    /**
     * Returns the String representation of the SepInfo object
     */
    public String toString(){
        return m_sepName;
    }
    
    /**
     * Compares SepInfo objects -
     * return true only if toString methods are equals
     */
    public boolean equals(Object toCompare){
        // Equality is by name only, and a null argument throws. hashCode is not overridden, so
        // name-equal objects may hash differently in hash-based collections.
        if(toCompare.toString().equals(toString()))
            return true;
        else
            return false;
    }
    
    
} // class
