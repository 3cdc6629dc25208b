package com.obnetia.brisque.common.preview.previewData;

import java.awt.Point;
import java.io.Serializable;

/**
 * Step-and-repeat layout settings. Point fields are mutable and returned by reference, so callers
 * share them until the object is cloned.
 */
public class StepRepeatData implements Serializable, Cloneable{
    
    Point numCopies=new Point(1,1);
    PointD gapSize=new PointD();
    Point cyclic=new Point();
    PointD lineOffset=new PointD();
    Point applyLineOffset=new Point();
    int markPerCopy=0;
    boolean intaglio=false;
    double radius=0, startX=0, endX=0;
    PointD gapDelta=new PointD();
    int orientation;
    boolean dissplacementOffset=false;

    /** Creates a new instance of StepRepeatData */
    public StepRepeatData() {
    }
    
    /**
     * Sets the number of copies.<P>
     *
     *
     * @param copies Array containing the number of rows as the first 
     * element and the number of columns as the second element.
     *
     *
     */    
    public void setNumCopies(int[] copies) {
       // Needs arrays of length two or more; only the first two elements are used.
       numCopies.setLocation(copies[0],copies[1]);
    }
    
    /**
     * Gets the number of copies.
     *
     * @return The Point containing the number of rows and columns of copies.
     *
     * <p><H4>RIP Drivers</H4>
     *
     * <TABLE BORDER="1">
     *   <TR>
     *     <TH ALIGN="CENTER"><B>RIP</B></TH><TH ALIGN="CENTER"><B><I>Valid
     *     Values</I></B></TH><TH ALIGN="CENTER"><B><I>Notes</I></B></TH>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">rows and columns</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *   </TR>
     * </TABLE>
     */    
    public Point getNumCopies() {
            return numCopies;
    }
    
    /**
     * Sets the horizontal and vertical desired gap between copies.
     *
     * @param gap gap delta in points
     *
     *
     */    
    public void setGapSize(double[] gap) {
       gapSize.setLocation(gap[0],gap[1]);
    }
    
    /**
     * Gets the horizontal and vertical desired gap between copies.
     *
     * @return The Point specifying the gap delta.
     */    
    public PointD getGapSize() {
            return gapSize;
    }
    
    /**
     * Sets the horizontal and vertical cyclic points.
     *
     * @param cyclic points
     *
     *
     */    
    public void setCyclic(int[] cyclic) {
       this.cyclic.setLocation(cyclic[0],cyclic[1]);
    }
    
    /**
     * Gets the horizontal and vertical cyclic points.
     *
     * @return The Point specifying the cyclic.
     */
    public Point getCyclic() {
            return cyclic;
    }
    
    /**
     * Sets whether wrapping is enabled or disabled.
     *
     * @param val The value of cyclic pt in x direction.
     *
     *
     */    
    public void setWrap(boolean val) {
        // Only the horizontal cyclic value is touched; cyclic.y stays as it was.
        if (val)
            cyclic.x=1;
        else
            cyclic.x=0;
    }
    
    /**
     * Gets the setting of horizontal cyclic point.
     *
     * @return <CODE>true</CODE> if wrapping is enabled; 
     *      <CODE>false</CODE> otherwise.
     */    
    public boolean isWrap() {
            // Only exactly 1 counts as wrap, so other cyclic values set by setCyclic read as
            // false.
            return (cyclic.x==1);
    }
    
    public void setLineOffset(double[] offset) {
        lineOffset.setLocation(offset[0],offset[1]);    
    }

    public PointD getLineOffset() {
        return lineOffset;
    }
    
    // the step size is kept in the y component of the line offset
    public void setStepSize(double size) {
        // The step size shares storage with the line offset, so setLineOffset overwrites it and
        // setStepSize overwrites lineOffset.y.
        lineOffset.y=size;    
    }
    
    public double getStepSize() {
            return lineOffset.getY();
    }
    
    /**
     * Sets the direction of how to apply line offset for copies.
     *
     * @param apply the array holding the x and y directions.
     *
     *
     */    
    public void setApplyLineOffset(int[] apply) {
        applyLineOffset.setLocation(apply[0],apply[1]);    
    }

    /**
     * Gets the direction of how to apply line offset for copies.
     *
     * @return Array of enumerated values.
     *
     * <p><H4>RIP Drivers</H4>
     *
     * <TABLE BORDER="1">
     *   <TR>
     *     <TH ALIGN="CENTER"><B>RIP</B></TH>
     *     <TH ALIGN="CENTER"><B><I>Valid Enumeration</I></B></TH>
     *     <TH ALIGN="CENTER"><B><I>Enumeration Meaning</I></B></TH>
     *     <TH ALIGN="CENTER"><B><I>Notes</I></B></TH>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">LineOffsetEnum.all_rows</TD>
     *     <TD VALIGN="TOP"></TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">Line offset is applied for both odd and even rows.</TD>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">LineOffsetEnum.even_rows</TD>
     *     <TD VALIGN="TOP"></TD>
     *     <TD VALIGN="TOP"></TD>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">LineOffsetEnum.odd_rows</TD>
     *     <TD VALIGN="TOP"></TD>
     *     <TD VALIGN="TOP"></TD>
     *   </TR>
     * </TABLE>
     */        
    public Point getApplyLineOffset() {
            return applyLineOffset;
    }

    /**
     * Writes both directions; getStepIn reads back only y, so a later setApplyLineOffset can make
     * the two differ.
     */
    public void setStepIn(int mode) {
        this.applyLineOffset.x=this.applyLineOffset.y=mode;
    }
    
    public int getStepIn() {
        return applyLineOffset.y;
    }
    
    /**
     * Sets the pattern in which step repeat marks are applied to a histogram page.
     *
     * @param mode pattern in which marks are applied.
     */    
    public void setMarkPerCopy(int mode) {
        this.markPerCopy=mode;
        // Values above outside fall back to per_copy. Negative values are stored unchanged.
        if(markPerCopy>MarkPlacement.outside)
            markPerCopy=MarkPlacement.per_copy;
    }
    
    /**
     * Gets the pattern in which step repeat marks are applied to a histogram page.
     *
     * @return Enumeration value describing the way marks are applied. Defined in MarkPlacement enum.
     *
     * <p><H4>RIP Drivers</H4>
     *
     * <TABLE BORDER="1">
     *   <TR>
     *     <TH ALIGN="CENTER"><B>RIP</B></TH><TH ALIGN="CENTER"><B><I>Valid
     *     Enumeration</I></B></TH><TH ALIGN="CENTER"><B><I>Enumeration
     *     Meaning</I></B></TH><TH ALIGN="CENTER"><B><I>Notes</I></B></TH>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">MarkPlacement.once</TD>
     *     <TD VALIGN="TOP">Mark placed once per page.</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">MarkPlacement.per_copy</TD>
     *     <TD VALIGN="TOP">Mark placed with every copy.</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *   </TR>
     *   <TR>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">MarkPlacement.outside</TD>
     *     <TD VALIGN="TOP">Place marks outside the step repeat area.</TD>
     *     <TD VALIGN="TOP" ALIGN="CENTER">&nbsp;</TD>
     *   </TR>
     * </TABLE>
     */    
    public int getMarkPerCopy() {
        return markPerCopy;
    }
    
    
    /**
     * Sets whether the step repeat will be background or text.
     *
     * @param mode The intaglio setting.
     *
     */
    public void setIntaglio(boolean mode){
        this.intaglio=mode;
    }
    
    /**
     * Gets whether the step repeat will be background or text.
     *
     * @return <CODE>true</CODE> if background; <CODE>false</CODE>
     *      otherwise.
     */    
    public boolean isIntaglio(){
        return intaglio;
    }
    
    public void setRadius(double rad) {
        radius=rad;
    } 
    public double getRadius() {
        return radius;
    }
    
    public void setStartX(double startX){
      this.startX = startX;
    }
    
     public double getStartX(){
        return startX;
     }
     
    public void setEndX(double endX){
        this.endX = endX;
    }
    
     public double getEndX(){
        return endX;
     }
    
    public void setGapDelta(double[] gap) {
        gapDelta.setLocation(gap[0],gap[1]);
    }
    public PointD getGapDelta() {
        return gapDelta;
    }
    
    public void setOrientation(int orientation) {
        this.orientation=orientation;
    }
    public int getOrientation() {
        return orientation;
    }
    
    /**
     * Shares the orientation field, so setDirection and setOrientation overwrite each other.
     */
    public void setDirection(int direction) {
        this.orientation=direction;
    }
    
    public int getDirection() {
        // Returns 0 for the foot_to_head and head_to_foot orientations and 1 for every other
        // value, including unknown ones.
        if(orientation==OrientationEnum.foot_to_head || orientation==OrientationEnum.head_to_foot)
            return 0;
        else 
            return 1;
    }

    public void setDissplacementOffset(boolean val) {
        dissplacementOffset=val;
    }
    
    public boolean isDissplacementOffset() {
        return dissplacementOffset;
    }
    
    // enumeration that defines where are step repeat marks located
    public class MarkPlacement {
        final public static int once = 0;
        final public static int per_copy = 1;
        final public static int outside = 2;

        protected MarkPlacement() {}
    }

    // enumeration that defines where to apply line offsets
    public class LineOffsetEnum {
        final public static int all_rows = 0;
        final public static int even_rows = 1;
        final public static int odd_rows = 2;    

        protected LineOffsetEnum() {}
    }
    
    // enumeration of possible orientations
    public class OrientationEnum {
        final public static int foot_to_head =0;
        final public static int foot_to_foot = 1;
        final public static int head_to_foot = 2;
        final public static int head_to_head =3;    

        protected OrientationEnum() {}
    }
    
    public Object clone(){
        StepRepeatData stepData=null;
        try {
            stepData=(StepRepeatData)super.clone();
            // Every mutable Point field is cloned so the copy does not share state with the
            // original.
            stepData.numCopies=(Point)numCopies.clone();
            stepData.gapSize=(PointD)gapSize.clone();
            stepData.cyclic=(Point)cyclic.clone();
            stepData.lineOffset=(PointD)lineOffset.clone(); 
            stepData.applyLineOffset=(Point)applyLineOffset.clone();
            stepData.gapDelta=(PointD)gapDelta.clone();
        }catch(Exception e){
            System.out.println(e.getMessage());
            e.printStackTrace();     
        }
        return stepData;
    }
    
    public int hashCode(){
        // Built from four of the fields only, and equals is not overridden.
        return numCopies.hashCode() + 11*gapSize.hashCode() + 29*lineOffset.hashCode() + 41*gapDelta.hashCode();
    }
    
}
