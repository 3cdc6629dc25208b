/*
 * Reads the GetDFEConfiguration answer through dataGroup, which it gets from Response. Each getter
 * checks dataGroup for null first, so an answer without data gives null strings and an empty list.
 * getRemoteOperationsList wraps each child group of RemoteOperations in an Operation, in document
 * order, and builds a new list on each call.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDocObjects.Operation;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer to AppServer.GetDFEConfiguration: the server's brand and version, and the remote
 * operations it supports (RESPONSE\DATA\RemoteOperations, one group per operation).
 */
public class DFEConfigurationResponse extends Response
{
    public DFEConfigurationResponse(IDataDoc responseDoc)
    {
        super(responseDoc);
    }

    private String getString(String name)
    {
        // Null both when there is no dataGroup and when the parameter is missing.
        IDataParam param = (dataGroup == null) ? null : dataGroup.getIDataParamByName(name);
        return param == null ? null : param.getStringValue();
    }

    public String getDFE_Brand()
    {
        return getString("DFE_Brand");
    }

    public String getDFE_Version()
    {
        return getString("DFE_Version");
    }

    public List getRemoteOperationsList()
    {
        List list = new ArrayList();
        IDataGroup operations = (dataGroup == null) ? null : dataGroup.getIDataGroupByName("RemoteOperations");
        if (operations != null)
        {
            operations.rewindGroups();
            for (IDataGroup operation = operations.nextIDataGroup(); operation != null; operation = operations.nextIDataGroup())
            {
                list.add(new Operation(operation));
            }
        }
        return list;
    }
}
