/*
 * Contract for turning a sheet's X and Y dimensions into a sheet name.
 */
package com.obnetia.pos.imposition.common.util;

public interface IPaperSheetLocator 
{
    public String findSheetName(Float xDim, Float yDim);
}
