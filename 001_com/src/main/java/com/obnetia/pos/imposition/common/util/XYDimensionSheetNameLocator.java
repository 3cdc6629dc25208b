/*
 * Maps an X and Y dimension pair to the display name of a matching entry in a ValueList of
 * XYDimensionInfo items. findSheetName gathers the localized Undefined and Custom labels, plus an
 * optional sentinel value from the widget table, and then delegates to the static
 * findPaperSizeValue. That method returns the Undefined label when either dimension string equals
 * the sentinel or no list is set. Otherwise it returns the first entry whose X and Y both lie
 * within EPSILON of the input, or the Custom label when none does.
 */
package com.obnetia.pos.imposition.common.util;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;
import com.obnetia.spire.javabase.datasource.DataDocObjects.XYDimensionInfo;

import java.util.Hashtable;
import java.util.ResourceBundle;

/**
 * This class searches for sizes which matches values provided once findSheetName
 * is invoked, and returns the name of the sheet size. In case the sheet size provided
 * cannot be found in the valueList a custom value is returned. 
 *
 */

public class XYDimensionSheetNameLocator implements IPaperSheetLocator 
{

    /**
     * Per-axis tolerance: against an 8.5 by 11 entry, input 8.501 by 11 matches (difference
     * 0.001), while 8.502 by 11 does not (0.002).
     */
    private static final float EPSILON = 0.0014F;
        
    
    private ResourceBundle resourceBundle;
    private ValueList valueList;
    private Hashtable widgetsValues;
   

    public XYDimensionSheetNameLocator(ValueList valueList, Hashtable widgetsValues,ResourceBundle resourceBundle)
    {        
        super();  
        this.resourceBundle = resourceBundle;
        this.valueList = valueList;
        this.widgetsValues = widgetsValues;
    }


    public ValueList getPaperSetValueList()
    {
        return valueList;
    }

    public String findSheetName(Float xDim, Float yDim)
    {
        ValueList valueList = getPaperSetValueList();
        String undefinedValue = "";
        String undefinedStr = resourceBundle.getString("Undefined");
        String customStr =  resourceBundle.getString("Custom");
        String xDimension = String.valueOf(xDim);
        String yDimension = String.valueOf(yDim);
        
        // Only the Undefined key of the widget table is consulted, and its value is cast to
        // String.
        if (this.widgetsValues.containsKey("Undefined")){
            undefinedValue = (String)this.widgetsValues.get("Undefined");
        }
        // look for the size in the valueList
        return findPaperSizeValue(valueList, undefinedValue, undefinedStr, customStr, xDimension, yDimension);
    }
    
    
    protected static String findPaperSizeValue(ValueList valueList, String undefinedValue, String undefinedStr, String customStr,
            String xDimension, String yDimension)
    {

        String selectedSize = "";
        XYDimensionInfo item = null;

        try
        {
            if (!undefinedValue.equals(xDimension) && !undefinedValue.equals(yDimension))
            {
                if (valueList != null)
                {
                    item = null;

                    // Rewinds so the scan starts at the first entry, wherever an earlier pass left
                    // the list's cursor.
                    valueList.rewind();
                    Object val = valueList.nextValue();

                    while (val != null)
                    {
                        item = (XYDimensionInfo) val;
                        // X is compared only with X and Y only with Y, so an entry stored as 11 by
                        // 8.5 does not match input 8.5 by 11.
                        if ((Math.abs(item.getX_Dimension().floatValue() - Float.parseFloat(xDimension)) < EPSILON)
                                && (Math.abs(item.getY_Dimension().floatValue() - Float.parseFloat(yDimension)) < EPSILON))
                        {
                            selectedSize = item.toString();
                            // The first match wins when several entries fall within the tolerance.
                            break;
                        }
                        val = valueList.nextValue();
                    }
                    // No matching size in the list, report it as custom
                    if (selectedSize.length() == 0)
                        selectedSize = customStr;
                }
                else
                {
                    selectedSize = undefinedStr;
                }
            }
            else
            {
                selectedSize = undefinedStr;
            }
        }
        catch (Exception e)
        {
            // On any exception the method still returns, giving whatever selectedSize held at that
            // point.
            e.printStackTrace();
            
        }
        return selectedSize;
    }
}
