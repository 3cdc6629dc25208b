package com.obnetia.brisque.javaFE.operations.fafDlg;

/**
 * Extension of SepInfo class for Extended Separations case
 * It has master separations flag and separation number of its LSep
 */
class SepInfoJT extends SepInfo
{

    /**
     * Defaults to master with group 0, which the name-and-cmyk constructor keeps unchanged.
     */
    private boolean m_isMaster = true;
    
    private int m_colorGroup = 0;
    
    /**
     * Constructor that gets a separation name, its cmyk values,
     * the master flag and the color group
     */
    public SepInfoJT(String sepName, double[] cmyk, boolean isMaster, int colorGroup)
    {
        super(sepName,cmyk);
        m_isMaster = isMaster;
        m_colorGroup = colorGroup;
    }
    
    /**
     * Constructor that gets the name of the separation
     * If the name is one of the basic Separations
     * (Cyan, Magenta, Yellow or Black) the object is a master
     * and its color group is set accordingly
     */
    public SepInfoJT(String colorName)
    {
        super(colorName);
        // Only the four CMYK names count as masters. Their group number is the CMYK index plus
        // one, so Cyan is 1 and Black is 4; any other name stays in group 0.
        m_isMaster = false;
        for(int i = 0; i < FAFDefinitions.CMYK_STRINGS.length;i++){
            // find out which type of separation was given
            if(colorName.equals(FAFDefinitions.CMYK_STRINGS[i])){
                m_isMaster = true;
                m_colorGroup = (i+1);
                break;
            }
        }
        
    } // Ctor
    
    /**
     * Constructor that gets a string with a separation name and a double[] that containes its cmyk values
     * The name can be of extended separation
     */
    public SepInfoJT(String sepName, double[] cmyk)
    {
        super(sepName,cmyk);
    }
    
    /**
     *  Constructs object and sets isMaster flag ON
     */
    public SepInfoJT(int sepIndex){
        // For an index outside 0 to 3 the object still becomes a master, with an empty name and
        // group 0. Even for 0 to 3 the group is not set here, so it stays 0.
        super(sepIndex);
        m_isMaster = true;
    }
    
    /** Returns true if this sepinfo object
     * contains value for master extended separation
     * false otherwise
     */
    public final boolean isMaster()
    {
        return m_isMaster;
    }
    
    /** Returns the group number of the separation object
     * if the object is master it will match with the colorGroup
     * of the extended separation
     */
    public final int getSepNumber()
    {
        return m_colorGroup;
    }
    
    
}
