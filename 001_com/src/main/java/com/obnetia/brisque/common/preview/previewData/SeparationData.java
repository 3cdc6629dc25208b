package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

/**
 * A color separation entry: name, four CMYK equivalents, display and mask flags, and RIP index.
 */
public class SeparationData implements Serializable, Cloneable {
    
    String sepName;
    short[] cmykEquiv=new short[4];
    boolean displayed=true;
    boolean mask=false;
    int ripIndex=0;

    /** Creates a new instance of SeparationData */
    public SeparationData() {
    }
    
    /**
     * Sets the name of this separation.
     *
     * @param name The name of separation.
     */    
    public void setName(String name) {
            sepName=name;
    }
    
    /**
     * Gets the name of this separation.
     *
     * @return The name of this separation.
     */    
    public String getName() {
            return sepName;
    }
    
    /**
     * Sets the composite equivalents for this separation.
     *
     *
     * @param equiv Array of composite equivalent values.
     *
     *
     */    
    public void setCmykEquiv(short[] equiv) {
       // Copies exactly four values, so equiv must have at least four elements. Later changes to
       // the caller's array do not affect this object.
       for(int i=0; i<4; i++)
            cmykEquiv[i]=equiv[i];
    }
    
    /**
     * Gets the composite equivalents for this separation.
     *
     * @return Array of composite equivalent values..
     *
     * <p><H4>RIP Drivers</H4>
     *
     * <TABLE BORDER="1">
     *   <TR>
     *     <TH ALIGN="CENTER"><B>RIP</B></TH>
     *     <TH ALIGN="CENTER"><B><I>Valid Values</I></B></TH>
     *     <TH ALIGN="CENTER"><B><I>Notes</I></B></TH>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">composite value</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">in CMYK order</TD>
     *   </TR>
     * </TABLE>
     */    
    public short[] getCmykEquiv() {
            // Returns the internal array, so a caller's writes change this separation.
            return cmykEquiv;
    }
    
    /**
     * Sets the displayed bit.
     *
     * @param displayed bit.<P>
     */    
    public void setDislayed(boolean val) {
            displayed=val;
    }
    
    /**
     * Gets the displayed bit.
     *
     * @return The displ bit.
     */    
    public boolean isDisplayed() {
            return displayed;
    }
    
    /**
     * Sets the mask bit.
     *
     * @param mask bit.<P>
     */    
    public void setMask(boolean val) {
            mask=val;
    }
    
    /**
     * Gets the mask bit.
     *
     * @return The mask bit.
     */    
    public boolean isMask() {
            return mask;
    }
    
    /**
     * Sets the rip index.
     *
     * @param rip index.<P>
     */    
    public void setRipIndex(int index) {
            ripIndex=index;
    }
    
    /**
     * Gets the rip index.
     *
     * @return The rip index.
     */    
    public int getRipIndex() {
            return ripIndex;
    }
    
    public String toString() {
        return new StringBuffer().append("SepName=").append(sepName).append(" , CmykEquiv=").
        append(cmykEquiv[0]).append(",").append(cmykEquiv[1]).append(",").append(cmykEquiv[2]).
        append(",").append(cmykEquiv[3]).toString();
    }
    
    /**
     * Deep-copies the cmykEquiv array so that clones do not share it. If the clone fails, the
     * error is printed and null is returned.
     */
    public Object clone(){
        SeparationData sepData=null;
        try {
            sepData=(SeparationData)super.clone();
            sepData.cmykEquiv=cmykEquiv.clone(); 
        }catch(Exception e){
            System.out.println(e.getMessage());
            e.printStackTrace();     
        }
        return sepData;
    }
    
    public int hashCode(){
        // A null name makes this throw. Equal hashes do not imply equals, since equals is not
        // overridden.
        return sepName.hashCode()+11*ripIndex;
    }    
    
}
