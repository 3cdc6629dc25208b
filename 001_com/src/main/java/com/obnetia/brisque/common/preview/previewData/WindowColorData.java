package com.obnetia.brisque.common.preview.previewData;

import java.io.Serializable;

/********************************************************************
 * 
 * Window out separations for the color input.
 */
public class WindowColorData implements Serializable, Cloneable {
    
    int windowColor=0;
    String[] windowSeps;

    /** Creates a new instance of WindowColorData */
    public WindowColorData() {
    }
    
    /**
     * Sets the windowing color.<P>
     *
     *
     * @param color The windowing color.
     *
     *
     */    
    public void setWindowColor(int color) {
       windowColor=color;
    }
    
    /**
     * Gets the windowing color.
     *
     * @return Returns composite RGB value for the windowing color.
     *
     * <TABLE BORDER="1">
     *   <TR>
     *     <TH ALIGN="CENTER"><B>RIP</B></TH><TH ALIGN="CENTER"><B><I>Valid
     *     Values</I></B></TH><TH ALIGN="CENTER"><B><I>Notes</I></B></TH>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">color composite</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *   </TR>
     * </TABLE>
     */        
    public int getWindowColor() {
            return windowColor;
    }
    
    /**
     * Sets the window separations.
     *
     *
     * @param seps The array of window separations by index.
     *
     *
     */    
    public void setWindowSeps(String[] seps) {
       // Stores the caller's array by reference, so later changes to that array show here.
       windowSeps=seps;
    }
    
    /**
     * Get a list of window separations.
     *
     * @return List of window separations by separations index.
     *
     */        
    public String[] getWindowSeps() {
        return windowSeps;
    }
 
    public Object clone(){
        WindowColorData colorData=null;
        try {
            // Shallow copy: the clone shares the windowSeps array with the original.
            colorData=(WindowColorData)super.clone();
        }catch(Exception e){
            System.out.println(e.getMessage());
            e.printStackTrace();     
        }
        return colorData;
    }
    
    public int hashCode(){
        // A null windowSeps makes this throw, and the array hash uses identity rather than
        // contents.
        return windowColor + 11*windowSeps.hashCode();
    }    
    
}
