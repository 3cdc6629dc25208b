package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.resourcesparserutils.ResourcesParser;

/*
 * Application: Job Programming
 * Program file: C2DFinisherTrayAction.java
 * Class file:   C2DFinisherTrayAction
 */
public class C2DFinisherTrayAction extends ActionAbstract
{
    /**
     * Not used by this class; the parser comes from C2DFinisherUtility.
     */
    private static ResourcesParser m_ResourcesParser = null;

    protected void fixCurrentChanges(String key, Pair data,String triggerNum) throws ConstrException
    {
         //get the finisher tray that is being changed.
        Object obj = data.value;
        System.out.println("!!! C2DFinisherTrayAction was called with KEY=" + key + " value=" + obj);
         //set the key-value pair into our internal collections
        m_currentValues.put(key,data.value);
        if (m_changeValuesIn != null)
            m_changeValuesIn.put(key,data.value);

        // The raw value is stored before the type check, so a non-String value still reaches all
        // tables.
        m_changeValuesOut.put(key,data.value);

         //check the key type and find which result to return
        if (obj instanceof String && key.equals(C2DFinisherUtility.FINISHER_TRAY))
        {
            String finisherTray = (String)obj;
            // The tray rules run on each table separately; the in-table is skipped when null.
            C2DFinisherUtility.handleFinisherTrayChanged(m_currentValues, finisherTray);
            if (m_changeValuesIn != null)
                C2DFinisherUtility.handleFinisherTrayChanged(m_changeValuesIn, finisherTray);
            C2DFinisherUtility.handleFinisherTrayChanged(m_changeValuesOut, finisherTray);
        }
        else
        {
            System.out.println("!!! C2DFinisherTrayAction: value object is not String or key is not finishertray- failed to set finisher module");
        }
    }
}
