package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

/**
 * Doc bean of the PDF analyzer: asks the server to write the preflight report of a PDF job and
 * passes the server's StatusInfo (Status: 1 running, 0 done, -1 corrupt, -2 encrypted) and
 * ProgressInfo (CurrentPercent) groups to its GroupModified listeners.
 */
public class PdfPreflightDocBean extends DocBean implements DocManagerDefs
{
    private static PdfPreflightDocBean instance = null;
    private static final String DEFAULT_SUFFIX = "_rep.pdf";
    private String reportFilePath = "";

    private PdfPreflightDocBean()
    {
        super("PDFPREFLIGHT", null);
    }

    public static PdfPreflightDocBean getInstance()
    {
        if (instance == null)
            instance = new PdfPreflightDocBean();
        return instance;
    }

    public String getDefaultReportFileSuffix()
    {
        return DEFAULT_SUFFIX;
    }

    /**
     * The folder the server last wrote a report to (empty before the first report).
     */
    public String getReportFilePath()
    {
        return reportFilePath;
    }

    public void getPDFPreflightReport(String reportFileName, String path, String pages, int jobID,
                                      String jtName, IDataGroup cookieGroup)
    {
        try
        {
            // Stored before the request is built, so getReportFilePath returns the folder of the
            // last request, even one that failed to send.
            reportFilePath = path;
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, "PdfPreflight.GetPDFPreflightReport");
            groupRequest.addIDataParam("ReportFileName", reportFileName);
            groupRequest.addIDataParam("ReportPath", path);
            groupRequest.addIDataParam("Pages", pages);
            groupRequest.addIDataParam("JobID", jobID);
            groupRequest.addIDataParam("JTName", jtName);
            // Added under the group's own name; it is not renamed.
            if (cookieGroup != null)
                groupRequest.addByCopy(cookieGroup);
            Send(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The abort names no job, so it applies to whatever report the server is writing.
     */
    public void abortPreflightProcess()
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, "PdfPreflight.AbortPreflight");
            Send(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The StatusInfo and ProgressInfo groups of each answer or update, as modified groups.
     */
    public void parseData(IDataGroup data)
    {
        Vector groups = new Vector();
        IDataGroup group = data.getIDataGroupByName("ProgressInfo");
        if (group != null)
            groups.add(group);
        group = data.getIDataGroupByName("StatusInfo");
        if (group != null)
            groups.add(group);
        if (groups.size() > 0)
            fireDataGroup(new GroupModifiedEvent(groups));
    }
}
