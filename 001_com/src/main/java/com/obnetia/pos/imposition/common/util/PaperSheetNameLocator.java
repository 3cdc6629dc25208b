package com.obnetia.pos.imposition.common.util;

import com.obnetia.spire.javabase.resourcesparserutils.PaperSizeUtils;
import com.obnetia.spire.javabase.utils.Utils;

/**
 * This class searches for sizes which matches values provided once findSheetName
 *  is invoked, and returns the name of the sheet size. In case no size was found null is returned
 *
 */

public class PaperSheetNameLocator implements IPaperSheetLocator
{

    public PaperSheetNameLocator()
    {
        super();
    }

    /**
     * Tries an exact lookup first, then retries with both dimensions rounded to 2 decimals, for
     * example 8.4999 becomes 8.5.
     */
    public String findSheetName(Float xDim, Float yDim)
    {
        int decimalNumber = 2;
        String res    = PaperSizeUtils.getInstance().findSizeDispaly(xDim, yDim);
        if(res!=null)
        {
            return res;
        }
        xDim = new Float(Utils.roundAndTruncate(xDim.doubleValue(), decimalNumber));
        yDim = new Float(Utils.roundAndTruncate(yDim.doubleValue(), decimalNumber));
        return PaperSizeUtils.getInstance().findSizeDispaly(xDim, yDim);
    }
}
