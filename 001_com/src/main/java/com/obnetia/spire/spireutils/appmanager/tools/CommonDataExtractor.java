/*
 * Reads values from an instruction document's body by relative parameter path.
 */
package com.obnetia.spire.spireutils.appmanager.tools;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

public abstract class CommonDataExtractor
{
    /**
     * Tries Configuration\GUID, then AdditionalInfo\GUID; if neither exists the result is an empty
     * string.
     */
    public static Object getApplicationId(IDataDoc aInstructionDesc)
    {
        IDataParam p = aInstructionDesc.getBody().GetParamByRelPath("Configuration\\GUID");
        if(p==null)
            p = aInstructionDesc.getBody().GetParamByRelPath("AdditionalInfo\\GUID");

        return p==null?"":p.getStringValue();
    }

    /**
     * Unlike getApplicationId, no second path is tried.
     */
    public static String getDfeServerName(IDataDoc aInstructionDesc)
    {
        return aInstructionDesc.getBody().GetParamByRelPath("Configuration\\Server").getStringValue();
    }
}
