package com.obnetia.spire.jobprogrammingapp.Constraints;

import com.obnetia.spire.javabase.datasource.DataDocObjects.FinisherDestination;
import com.obnetia.spire.javabase.datasource.DataDocObjects.LogicalFinisherInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PhysicalFinisher;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;

import java.util.Hashtable;

/*
 * Application: Job Programming
 * Program file: C2DFinisherModuleAction.java
 * Class file:   C2DFinisherModuleAction
 */

public class C2DFinisherModuleAction extends ActionAbstract
{
    protected void fixCurrentChanges(String key, Pair data,String triggerNum) throws ConstrException
    {
        //get the finisher that is being changed.
        Object obj = data.value;

        // All three tables get the raw value first, even when the value is not a String or the key
        // is not Finisher.
        System.out.println("!!! C2DFinisherModuleAction was called with KEY=" + key + " value=" + obj);
        //set the key-value pair into our internal collections
        m_currentValues.put(key,data.value);
        if (m_changeValuesIn != null)
            m_changeValuesIn.put(key,data.value);
        m_changeValuesOut.put(key,data.value);

        //check the key type and find which result to return
        if (obj instanceof String && key.equals("Finisher"))
        {
            String finisherValue = (String)obj;

            //handle the finisher module changed for each collection of data
            handleFinisherModuleChanged(m_currentValues, finisherValue);
            // Each table is updated on its own so the tray and its dependent values land in every
            // table that received the key.
            if (m_changeValuesIn != null)
                handleFinisherModuleChanged(m_changeValuesIn, finisherValue);
            handleFinisherModuleChanged(m_changeValuesOut, finisherValue);

        }
        else
        {
            System.out.println("!!! C2DFinisherModuleAction: value object is not String or key is not Finisher - failed to set finisher module");
        }
    }

    /**
    * handles the finisher module changes and changes the finisher tray as well.
    */
    protected void handleFinisherModuleChanged(Hashtable valuesChanged,String finisher)
    {
        // The parser is null when the utility's static setup failed; nothing changes then.
        if (C2DFinisherUtility.getResourcesParser() == null)
        {
            System.out.println("!!! C2DFinisherModuleAction: Failed to to change finisher module: resource parser - null ");
            return;
        }

        //get the list of all available finisher logical configs
        ValueList optionalValues = C2DFinisherUtility.getResourcesParser().getOptionalValues("FinisherStatus");
        // The list is read with a cursor, so it is rewound before scanning or earlier reads would
        // skip entries.
        optionalValues.rewind();
        //search for the logical finisher name.
        LogicalFinisherInfo m_finisherInfo  = null;

        for (int i=0; i< optionalValues.getComplexObjCount(); i++)
        {
            try
            {
                m_finisherInfo = (LogicalFinisherInfo)optionalValues.nextValue();
                if (m_finisherInfo.getLogicalFinisherName().equals(finisher))
                {
                    break;
                }
                else
                {
                    // Cleared on a miss so that, after the loop, a non-null value always means the
                    // name matched.
                    m_finisherInfo = null;
                }
            }
            catch (Exception ex)
            {
                // A bad entry is logged and the scan goes on to the next one.
                System.out.println("No finisher returned from resources... returning default Finisher");
                ex.printStackTrace();
            }
        }
        if (m_finisherInfo != null)
        {
            //we found the logical name of the finisher, and now we have to change the tray.
            PhysicalFinisher physicalFinishers = (PhysicalFinisher)m_finisherInfo.getFinishers().next();
            FinisherDestination firstDestination = (FinisherDestination)physicalFinishers.getDestinations().next();

            if (firstDestination != null)
            {
                String finisherTray = firstDestination.getDestinationName();
                if (finisherTray != null)
                {
                    //put the tray into the corresponding hashtable
                    valuesChanged.put(C2DFinisherUtility.FINISHER_TRAY,finisherTray);
                    System.out.println("!!! C2DFinisherModuleAction: Finisher tray changed to "+ finisherTray);
                    //now fire an event that the finisher tray has been changed
                    C2DFinisherUtility.handleFinisherTrayChanged(valuesChanged, finisherTray);
                }
            }
        }
    }
}
