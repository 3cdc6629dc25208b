/*
 * Applies a media type picked in the resolver to the rule layer. The "TMP_RES3" UPS is copied with
 * the chosen type and set on the RuleValue under "TMP_RES2", and the object under Key is then
 * recorded as a change.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

public class RuleLayerTypeAction extends ActionAbstract {

    /**********************************************************************************************
     * *ACTION*
     * Method:      fixCurrentChanges
     * Description: Redirects current changes after resolver action is triggered
     **********************************************************************************************/
    @Override
    protected void fixCurrentChanges(String Key, Pair data, String triggerNum) throws ConstrException{
        // The choice's value is the raw media type, which is the candidate key that
        // RuleLayerSizeToTypeResolverBuilder collects.
        String chooseType  = data.value.toString();
        String tmpResultPrefix = "TMP_RES";
        UPS oldUPS = (UPS)m_currentValues.get(tmpResultPrefix+"3");
        // A new UPS is built, so the object under "TMP_RES3" keeps its media type.
        UPS newUPS = new UPS(oldUPS);
        newUPS.setMediaType(chooseType);
        RuleValue ruleValue =  (RuleValue)m_currentValues.get(tmpResultPrefix+"2");
        // The RuleValue is changed in place; m_currentValues keeps the same object.
        ruleValue.setUPS(newUPS);
        Object ruleLayer =  m_currentValues.get(Key);
        // m_changeValuesIn may be null, while m_changeValuesOut is always written.
        if (m_changeValuesIn!=null)
            m_changeValuesIn.put(Key, ruleLayer); // add changes to ignore changes in filter
        m_changeValuesOut.put(Key, ruleLayer); // add changes to event oject
    }
}
