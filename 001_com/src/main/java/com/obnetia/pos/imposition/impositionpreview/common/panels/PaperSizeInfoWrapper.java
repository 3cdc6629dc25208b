package com.obnetia.pos.imposition.impositionpreview.common.panels;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

/**
 * Wraps the paper size information of a PaperSizeInfo or of a UPS object.
 */
public class PaperSizeInfoWrapper {

    protected static final String UNDEFINED_PAPER_SIZE_NAME = "Undefined Size";


    // is the information provided represent a trim/paper size.
    public final boolean mIsTrimSize;


    public final Integer  leadingDirection;


    private float paperWidth;
    private float paperHeight;
    private String paperSize;

    private UPS ups = null;


    /**
     * Constructor 
     * 
     * @param mPaperSizeInfo
     * @param aIsTrimSize : flag to indicate this object represent Trim Size or not.
     */
    public PaperSizeInfoWrapper(PaperSizeInfo mPaperSizeInfo, boolean aIsTrimSize){
        // The leading edge, width, height and size name are copied once here; later changes to the
        // PaperSizeInfo are not seen by this wrapper.
        mIsTrimSize = aIsTrimSize;
        leadingDirection = mPaperSizeInfo.getLeadingEdge();
        paperWidth = mPaperSizeInfo.getPaperWidth();
        paperHeight = mPaperSizeInfo.getPaperHeight();
        paperSize = mPaperSizeInfo.getPaper_Size();
    }


    /**
     * Width, height and size name prefer the explicit UPS values and fall back to the X/Y
     * dimension fields only when the explicit value is null.
     */
    public PaperSizeInfoWrapper(UPS ups, boolean aIsTrimSize){
        // Keeping the UPS reference is what makes isUPS() true and routes getName() to the media
        // name instead of a size lookup.
        this.ups = ups;
        mIsTrimSize = aIsTrimSize;
        if(ups.getWidth() == null) {
            paperWidth = ups.getX_dimensions();
        } else  {
            paperWidth = ups.getWidth();
        }
        if(ups.getHeight() == null) {
            paperHeight = ups.getY_dimensions();
        } else  {
            paperHeight = ups.getHeight();
        }

        if (ups.getPaperSize() == null) {
            paperSize = ups.getXY_dimensions();
        } else {
            paperSize = ups.getPaperSize();
        }

        leadingDirection = ups.getLeadingEdge();
    }


    public boolean isUPS(){
        return ups != null;
    }


    public Integer getLeadingDirection(){
        return leadingDirection;
    }


    public float getPaperWidth(){
        return paperWidth;
    }


    public float getPaperHeight(){
        return paperHeight;
    }


    public String getPaperSize(){
        return paperSize;
    }


    public boolean isCustomSize(){
        String internalName = getPaperSize();
        // A null size name counts as not custom, so the utility lookup is never given null.
        if(internalName == null) return false;

        return PaperSizeUtils.getInstance().isCustomSize(internalName);
    }

    /**
     * Gets the display name of the paper size.
     * 
     * @return the display name, or UNDEFINED_PAPER_SIZE_NAME if none is found
     */
    protected String getPaperSizeName(){

        // The lookups below pass height first, then width, matching the parameter order of the
        // PaperSizeUtils methods.
        String currName;
        // The custom-size check below tests the stored size name; a null name counts as not
        // custom, so the utility lookup is never given null.
        String internalName = getPaperSize();

        //If the size is not standard, we may be able to get display name
        //for that. So try that but always remember not to add an entry into the lov.
        //Check custom sizes lookup before standard sizes lookup
        if (internalName != null && PaperSizeUtils.getInstance().isCustomSize(internalName)) {
            currName = PaperSizeUtils.getInstance().buildSizeDispaly(new Float(getPaperHeight()), new Float(getPaperWidth()));
        } else if (mIsTrimSize) {
            currName = PaperSizeUtils.getInstance().findTrimDisplay(new Float(getPaperHeight()), new Float(getPaperWidth()));
        } else {
            currName = PaperSizeUtils.getInstance().findSizeDispaly(new Float(getPaperHeight()), new Float(getPaperWidth()));
        }

        // When no display name is found, the fixed undefined label is returned, so getName() never
        // returns null for non-UPS wrappers.
        if (currName == null) return UNDEFINED_PAPER_SIZE_NAME;

        return new String(currName);
    }


    //! Get the ups's media name.
    /*!
    * @return       The ups's media name.
    */
   protected String getUpsName()
   {
       // Only valid when this wrapper was built from a UPS; for PaperSizeInfo wrappers ups is
       // null.
       return ups.getMediaName();
   }


   public String getName(){
       if(isUPS()) return getUpsName();

       return getPaperSizeName();
   }


   /**
    * Equals function to compare two Objects used for the purpose of format comparison.
    */
   @Override
   public boolean equals(Object object) {
       // Equality is by display name only, so two wrappers with different dimensions that resolve
       // to the same name are equal; hashCode is not overridden to match.
       if (!(object instanceof PaperSizeInfoWrapper)) {
           return false;
       }

       String comparedName = ((PaperSizeInfoWrapper)object).getName();
       return this.getName().equals(comparedName);

   }


   /**
    * Overriding the function of toString to display name of the format object in the combo 
    */
   @Override
   public String toString() {
       return this.getName();
   }


   public static PaperSizeInfoWrapper[] wrapInformation(PaperSizeInfo[] aList, boolean aIsTrimSizeList){
       PaperSizeInfoWrapper[] wrapperList = new PaperSizeInfoWrapper[aList.length];
       for(int lstIdx=0; lstIdx<aList.length; ++lstIdx){
           wrapperList[lstIdx] = new PaperSizeInfoWrapper(aList[lstIdx], aIsTrimSizeList);
       }

       return wrapperList;
   }

   public static PaperSizeInfoWrapper[] wrapInformation(UPS[] aList, boolean aIsTrimSizeList){
       PaperSizeInfoWrapper[] wrapperList = new PaperSizeInfoWrapper[aList.length];
       for(int lstIdx=0; lstIdx<aList.length; ++lstIdx){
           UPS ups = aList[lstIdx];
           // Null entries are skipped and leave null slots, so the result keeps the input length
           // and indexes but callers must check each element for null.
           if(ups != null) {
               wrapperList[lstIdx] = new PaperSizeInfoWrapper(ups, aIsTrimSizeList);
           }
       }

       return wrapperList;
   }


   public UPS getUPSObejct(){
       return ups;
   }
}
