package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

/**
 * Doc bean of the job preflight report: asks the server for the preflight report of a job and
 * returns the answer (RESPONSE\DATA\CreateTime and ElementList).
 */
public class PreflightDocBean extends DocBean implements DocManagerDefs
{
    private static PreflightDocBean instance = null;
    private final String FUNCTION_NAME = "PreFlight.GetPreflightReport";

    private PreflightDocBean()
    {
        super(GUID_JOBPREFLIGHT, null);
    }

    public static PreflightDocBean getInstance()
    {
        if (instance == null)
            instance = new PreflightDocBean();
        return instance;
    }

    /**
     * The report of the job of the job ticket; refresh asks the server to check the job again
     * rather than return its last report. Null when the server does not answer in time.
     */
    public IDataDoc getJobPreflight(String jobTicketPath, boolean refresh)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME);
            groupRequest.addIDataParam("JTPath", jobTicketPath);
            groupRequest.addIDataParam("Refresh", refresh);
            // Blocks until the answer arrives; any exception prints its trace and returns null.
            return SendSync(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The answers come back to the SendSync call; the bean keeps no document.
     */
    public void parseData(IDataGroup data)
    {
    }
}
