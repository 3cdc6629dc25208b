/*
 * Records the changed value in the job ticket tables. When the key is Color_Mode, it also sets
 * ColorToGray to match the mode.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

/*Class file:   ColorModeChangedAction
 */

public class ColorModeChangedAction extends ActionAbstract {

    protected final static String COLOR_MODE_JT_KEY = "Color_Mode";
    protected final static String COLOR_TO_GRAY_JT_KEY = "ColorToGray";
    protected final static String COLOR_MODE_BW_JT_VALUE = "PB_BW";
    
    protected void fixCurrentChanges(String key, Pair data, String triggerNum) throws ConstrException {
        Object obj = data.value;
        setValuesToJT(key , data.value);
        // For example, Color_Mode "PB_BW" gives ColorToGray TRUE, and any other mode gives FALSE;
        // other keys are only recorded.
        if (key.equals(COLOR_MODE_JT_KEY)){
            if (obj.equals(COLOR_MODE_BW_JT_VALUE))
                setValuesToJT(COLOR_TO_GRAY_JT_KEY, Boolean.TRUE);
            else 
                setValuesToJT(COLOR_TO_GRAY_JT_KEY, Boolean.FALSE);
        }
    }
    

    /**
     * Keeps the current, outgoing and, if present, incoming tables in step for one key.
     */
    protected void setValuesToJT(String key , Object obj){
        m_currentValues.put(key, obj);
        if (m_changeValuesIn != null)
            m_changeValuesIn.put(key, obj);
        
        m_changeValuesOut.put(key, obj);
    }

}
