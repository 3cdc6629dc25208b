/*
 * Applies a tray picked in the resolver to the rule layer. The current "TMP_RES3" UPS is copied
 * with the chosen tray and set on the RuleValue under "TMP_RES2", and the object stored under Key
 * is then recorded as a change.
 */
package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.RuleValue;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

public class RuleLayerTrayAction extends ActionAbstract {

    /**********************************************************************************************
     * *ACTION*
     * Method:      fixCurrentChanges
     * Description: Redirects current changes after resolver action is triggered
     **********************************************************************************************/
    @Override
    protected void fixCurrentChanges(String Key, Pair data, String triggerNum) throws ConstrException{
        // data.value must be a TrayInfo; its JT value is the tray string stored on the UPS.
        String chooseTray  = ((TrayInfo)data.value).getJTValue();
        String tmpResultPrefix = "TMP_RES";
        UPS oldUPS = (UPS)m_currentValues.get(tmpResultPrefix+"3");
        // A new UPS is built from the old one, so the object under "TMP_RES3" keeps its tray.
        UPS newUPS = new UPS(oldUPS);
        newUPS.setTray(chooseTray);
        RuleValue ruleValue =  (RuleValue)m_currentValues.get(tmpResultPrefix+"2");
        // The RuleValue is changed in place rather than replaced in m_currentValues.
        ruleValue.setUPS(newUPS);
        Object ruleLayer =  m_currentValues.get(Key); 
        // m_changeValuesIn may be null; m_changeValuesOut is always written.
        if (m_changeValuesIn!=null)
            m_changeValuesIn.put(Key, ruleLayer); // add changes to ignore changes in filter
        m_changeValuesOut.put(Key, ruleLayer); // add changes to event oject
    }
}
