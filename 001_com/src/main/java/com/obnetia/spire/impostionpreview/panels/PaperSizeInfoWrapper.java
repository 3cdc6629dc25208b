/*
 * Wraps a PaperSizeInfo with a flag marking it as a trim size, so that toString yields the caption
 * shown for the entry. A custom size builds its text from height and width. A trim size is looked
 * up by its dimensions, and a page size is looked up by its dimensions plus its leading edge. When
 * the lookup gives null, a fixed undefined-size caption is used instead. wrapInformation wraps a
 * whole array under one flag.
 */
package com.obnetia.spire.impostionpreview.panels;

import com.obnetia.spire.javabase.datasource.DataDocObjects.PaperSizeInfo;
import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;

////////////////////////////////////////////////
//   PaperSizeInfoWrapper
//   Wrap the paper size info item in internal class,
//   to change the display needs
class PaperSizeInfoWrapper
{
    /**
     * Returned by toString when no display text can be found.
     */
    protected static final String UNDEFINED_PAPER_SIZE_NAME = "Undefined Size";

    // true if size represents trim size
    public final boolean mIsTrimSize;
    // paper size info itself
    public final PaperSizeInfo mPaperSizeInfo;
    /**
     * Copied from the item once, at construction. toString instead reads the item's current
     * leading edge.
     */
    public final Integer  leadingDirection;

    /**
     * aItem must be non-null, because its leading edge is read here.
     */
    public PaperSizeInfoWrapper(PaperSizeInfo aItem, boolean aIsTrimSize)
    {
        mPaperSizeInfo = aItem;
        mIsTrimSize = aIsTrimSize;
        leadingDirection = aItem.getLeadingEdge();
    }

    public Integer getLeadingDirection()
    {
        return leadingDirection;
    }

    /**
     * A null internal name counts as not custom, so toString falls through to the trim or page
     * lookup.
     */
    public boolean isCustomSize()
    {
        String internalName= mPaperSizeInfo.getPaper_Size();
        if (internalName == null)
            return false;

        return PaperSizeUtils.getInstance().isCustomSize(internalName);
    }

    @Override
    public String toString()
    {
        String currName;
        String internalName = "";

        // The custom check uses this item's own size name.
        if (isCustomSize())
        {
            // Custom sizes are built directly from the dimensions rather than looked up.
            currName = PaperSizeUtils.getInstance().buildSizeDispaly(mPaperSizeInfo.getPaperHeight(),
                                                                     mPaperSizeInfo.getPaperWidth());
        }
        else
        {
            // if size described by pre-defined dimensions, than
            // lets build description by using initial data
            if (mIsTrimSize)
            {
                // trim size
                currName = PaperSizeUtils.getInstance().findTrimDisplay(mPaperSizeInfo.getPaperHeight(),
                                                                        mPaperSizeInfo.getPaperWidth());
            }
            else
            {
                // page size
                Integer leadingEdgeInteger = mPaperSizeInfo.getLeadingEdge();
                // Unlike the trim lookup, this one also passes the item's leading edge.
                currName = PaperSizeUtils.getInstance().findSizeDispaly(mPaperSizeInfo.getPaperHeight(),
                                                                        mPaperSizeInfo.getPaperWidth(),
                                                                        leadingEdgeInteger);
            }
        }

        if (currName == null)
            return UNDEFINED_PAPER_SIZE_NAME;

        // paranoid thing !!!
        return new String(currName);
    }

    /**
     * Builds an array of the same length, one wrapper per entry in the same order, all sharing the
     * flag. An empty input gives an empty array, and a null input throws NullPointerException.
     */
    public static PaperSizeInfoWrapper[] wrapInformation(PaperSizeInfo[] aList, boolean aIsTrimSizeList)
    {
        PaperSizeInfoWrapper[] wrapperList = new PaperSizeInfoWrapper[aList.length];

        for (int lstIdx=0; lstIdx < aList.length; lstIdx++)
        {
            wrapperList[lstIdx] = new PaperSizeInfoWrapper(aList[lstIdx], aIsTrimSizeList);
        }
        return wrapperList;
    }
}
