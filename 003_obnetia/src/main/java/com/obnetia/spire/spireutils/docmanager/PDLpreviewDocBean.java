/*
 * Builds PDLPreview.GetStatus requests for a job, identified by job ID and job-ticket name. In
 * parseData it turns the reply into a PDLpreviewEvent and hands it to every registered listener.
 * GetStatus returns nothing, so its result reaches callers only through that listener path.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

/**
 * Asks the server for the PDF preview of a stored job; the answer (STATUS CODE 0 and the PDF's
 * path in FilePDF) reaches the listeners as a PDLpreviewEvent.
 */
public class PDLpreviewDocBean extends DocBean implements DocManagerDefs
{
    public static final String GUID_PDL_PREVIEW = "PDL_PREVIEW";
    public static final String FUNCTION_GET_STATUS = "PDLPreview.GetStatus";

    /**
     * Shared instance, created on the first getInstance call and returned on every later one.
     */
    private static PDLpreviewDocBean thisBean = null;
    /**
     * Replaced by a new vector on each add or remove and never changed in place, so firePDLpreview
     * can walk the vector it reads without locking.
     */
    private transient Vector pdlPreviewListeners = new Vector();

    private PDLpreviewDocBean()
    {
        super(GUID_PDL_PREVIEW, null);
    }

    public static PDLpreviewDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new PDLpreviewDocBean();
        }
        return thisBean;
    }

    public void GetStatus(int jobID, String jtName)
    {
        try
        {
            // The request body holds one REQUEST group carrying the function name, JobID and
            // JTName.
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, FUNCTION_GET_STATUS);
            groupRequest.addIDataParam("JobID", jobID);
            groupRequest.addIDataParam("JTName", jtName);
            Send(request);
        }
        catch (Exception ex)
        {
            // A failure here is only printed, and the caller gets no sign that nothing was sent.
            System.out.println("PDLpreviewDocBean:: problem with GetStatus: " + ex.getMessage());
        }
    }

    public void parseData(IDataGroup data)
    {
        // The path is relative, with backslash as separator: the CODE parameter inside the STATUS
        // group. A missing code becomes -1 and a missing FilePDF becomes null, so a reply without
        // STATUS reaches listeners with status -1.
        IDataParam code = data.GetParamByRelPath("STATUS\\CODE");
        IDataParam file = data.getIDataParamByName("FilePDF");
        firePDLpreview(new PDLpreviewEvent(this, code == null ? -1 : code.getIntValue(),
            file == null ? null : file.getStringValue()));
    }

    public synchronized void addPDLpreviewListener(PDLpreviewListener l)
    {
        // Copy-on-write: a listener that is already registered leaves the vector untouched, so it
        // is never called twice for one event.
        Vector v = (Vector)pdlPreviewListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            pdlPreviewListeners = v;
        }
    }

    public synchronized void removePDLpreviewListener(PDLpreviewListener l)
    {
        Vector v = (Vector)pdlPreviewListeners.clone();
        v.removeElement(l);
        pdlPreviewListeners = v;
    }

    protected void firePDLpreview(PDLpreviewEvent e)
    {
        // Local snapshot: listeners added or removed while this loop runs take effect from the
        // next event. An exception thrown by a listener ends the loop and skips the listeners
        // after it.
        Vector listeners = pdlPreviewListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((PDLpreviewListener)listeners.elementAt(i)).pdlPreview(e);
        }
    }
}
