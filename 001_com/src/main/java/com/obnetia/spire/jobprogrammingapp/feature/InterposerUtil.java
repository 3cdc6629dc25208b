/*
 * Finds, among a list of feeder trays, the existing tray whose value matches the interposer
 * setting.
 */
package com.obnetia.spire.jobprogrammingapp.feature;

import com.obnetia.spire.javabase.datasource.DataDocObjects.ComplexObjException;
import com.obnetia.spire.javabase.datasource.DataDocObjects.TrayInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.ValueList;

import java.util.Hashtable;

public class InterposerUtil
{
    /**
     * Rewinds the list and returns the first TrayInfo whose JT value equals the table's Interposer
     * entry and whose exist flag is true. Returns null for a null list, for no match, or on a
     * ComplexObjException. The list's read position is left after the match or at its end.
     */
    public static TrayInfo GetInterposer(ValueList feedersList, Hashtable interPoserWidgets)
    {
        if(feedersList == null) 
            return null;

        String interposerValue = (String)interPoserWidgets.get("Interposer");
        TrayInfo trayInfo = null;
        try
        {
            feedersList.rewind();
            trayInfo = (TrayInfo)feedersList.nextValue();
            while(trayInfo != null)
            {   
                if(trayInfo != null 
                            && trayInfo.getJTValue().equals(interposerValue)
                            && trayInfo.getExist() == true)
                    return trayInfo;
                trayInfo = (TrayInfo)feedersList.nextValue();
            }

            return null;
        }
        catch(ComplexObjException ex)
        {
            ex.printStackTrace();
        }

        return null;
    }
}
