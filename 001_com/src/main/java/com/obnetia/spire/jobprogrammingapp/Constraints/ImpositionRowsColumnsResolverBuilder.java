/*
 * Builds the trigger display for the imposition layout as columns then rows, so 2 columns and 1
 * row give "2x1". Both entries must be present in currentValues as Integers.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

class ImpositionRowsColumnsResolverBuilder extends AutoResolverBuilder {
    
    protected static String IMPOSITION_ROWS = "ImpositionRows";
    protected static String IMPOSITION_COLUMNS = "ImpositionColumns";

    protected String getTriggerValueDisplay(Constraints constr)
    {
        Integer impRowsValue = (Integer) currentValues.get(IMPOSITION_ROWS);
        Integer impColsValue = (Integer) currentValues.get(IMPOSITION_COLUMNS);
        
        return "" + impColsValue.intValue() + "x" + impRowsValue.intValue();
    }

}
