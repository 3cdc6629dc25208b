/*
 * Builds the requests of the preview editor service, hands each one to Send, and turns the event
 * groups given to parseData into events for the registered listeners. Each request method starts a
 * document through newRequest, adds its parameters through addJob, addPage, nz and n, and passes
 * it to send; when newRequest fails, nothing is sent. The three listener lists are guarded by the
 * instance's lock, and parseData copies them under that lock before dispatching. One shared
 * instance comes from getInstance.
 */
package com.obnetia.spire.spireutils.docmanager.jobPreviewEditor;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.BookletInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.BrightnessContrastInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.GradationInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.HSLTableInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.JobStructureInfo;
import com.obnetia.spire.javabase.datasource.DataDocObjects.PageInfo;
import com.obnetia.spire.spireutils.docmanager.DocBean;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;

import java.awt.Point;
import java.util.EventObject;
import java.util.Vector;

/**
 * Doc bean of the job preview editor: asks the server for a job's structure (booklets and
 * pages), its imposition and imposed structure, the jobs that can be merged into it, page
 * previews, page sizes and ink values, and saves an edited job; the answers go to the
 * JobStructure, SaveJob and Preview listeners.
 */
public class JobPreviewEditorDocBean extends DocBean implements DocManagerDefs
{
    /**
     * Created on the first getInstance call; getInstance is synchronized, so two threads cannot
     * each create an instance.
     */
    private static JobPreviewEditorDocBean instance = null;

    /**
     * Listeners of each kind in the order they were added; the add and remove methods hold the
     * instance's lock, the same lock parseData takes to copy these lists.
     */
    private Vector structureListeners = new Vector();
    private Vector saveListeners = new Vector();
    private Vector previewListeners = new Vector();

    protected JobPreviewEditorDocBean()
    {
        super(GUID_PREVIEW_EDITOR, null);
    }

    public static synchronized JobPreviewEditorDocBean getInstance()
    {
        if (instance == null)
            instance = new JobPreviewEditorDocBean();
        return instance;
    }

    public synchronized void addJobStructureListener(JobStructureListener l)
    {
        structureListeners.add(l);
    }

    public synchronized void removeJobStructureListener(JobStructureListener l)
    {
        structureListeners.remove(l);
    }

    public synchronized void addSaveJobListener(SaveJobListener l)
    {
        saveListeners.add(l);
    }

    public synchronized void removeSaveJobListener(SaveJobListener l)
    {
        saveListeners.remove(l);
    }

    public synchronized void addPreviewListener(PreviewListener l)
    {
        previewListeners.add(l);
    }

    /**
     * A request of the service with its FUNCTION set; null when no document can be made.
     */
    protected IDataGroup newRequest(String function)
    {
        try
        {
            // The service name and the function are concatenated into FUNCTION, which names the
            // operation; any exception while building the document is printed and turns into null,
            // which every caller checks, directly or through send, before going on.
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup group = request.getBody().addIDataGroup(REQUEST, "");
            group.addIDataParam(FUNCTION, PREVIE_EDITOR_SERVICE_NAME + function);
            return group;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    protected void send(IDataGroup request)
    {
        // The request group belongs to a document, and the whole owning document is what gets
        // sent; a null request is dropped without a sign.
        if (request != null)
            Send(request.getOwnedDoc());
    }

    private static void addJob(IDataGroup request, String jobName, Integer jobType, Integer jobID, String jtName)
    {
        // JobName and JTName are always written, as "" when null, while JobType and JobID appear
        // only when given; getImposedJobStructureRequest passes no JobID, so its request has none.
        request.addIDataParam("JobName", jobName == null ? "" : jobName);
        if (jobType != null)
            request.addIDataParam("JobType", jobType.intValue());
        if (jobID != null)
            request.addIDataParam("JobID", jobID.intValue());
        request.addIDataParam("JTName", jtName == null ? "" : jtName);
    }

    private static void addPage(IDataGroup request, String name, PageInfo page)
    {
        // A null page adds no group, which is how getPagePreviewRequest leaves out OldPage; the
        // page is described by its original job name, JT name, booklet and page number, with nz
        // and n writing "" and 0 for missing values.
        if (page == null)
            return;
        IDataGroup group = request.addIDataGroup(name, "");
        group.addIDataParam("JobName", nz(page.getOriginalJobName()));
        group.addIDataParam("JTName", nz(page.getOriginalJTName()));
        group.addIDataParam("BookletNum", n(page.getOriginalBookletNum()));
        group.addIDataParam("PageNum", n(page.getOriginalPageNum()));
    }

    private static String nz(String s)
    {
        return s == null ? "" : s;
    }

    private static int n(Integer i)
    {
        return i == null ? 0 : i.intValue();
    }

    public void getJobImpositionInfoRequest(String jtName)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_JOB_IMP_INFO_REQUEST);
        if (request != null)
        {
            // The imposition is asked for by JT name alone; a null name goes as "".
            request.addIDataParam("JTName", nz(jtName));
            send(request);
        }
    }

    public void getJobStructureRequest(String jobName, Integer jobType, Integer jobID, String jtName, boolean includeThumbnail)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_JOB_STRUCTURE_REQUEST);
        if (request != null)
        {
            addJob(request, jobName, jobType, jobID, jtName);
            request.addIDataParam("IncludeThumbnail", includeThumbnail);
            send(request);
        }
    }

    public void getImposedJobStructureRequest(String jobName, Integer jobType, String jtName)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_IMP_JOB_STRUCTURE_REQUEST);
        if (request != null)
        {
            addJob(request, jobName, jobType, null, jtName);
            send(request);
        }
    }

    public void getJobMergeCandidatesRequest(String jobName, Integer jobType, Integer jobID, String jtName)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_JOB_MERGE_CAN_REQUEST);
        if (request != null)
        {
            addJob(request, jobName, jobType, jobID, jtName);
            send(request);
        }
    }

    public void saveJobRequest(boolean isNewJob, String displayName, String jtName, int jobID, String jobName,
                               int jobType, JobStructureInfo info)
    {
        // Saves with Resumable set to false.
        saveJobRequest(isNewJob, displayName, jtName, jobID, jobName, jobType, info, false);
    }

    /**
     * Saves the job under displayName (a new job when isNewJob) with the pages of info; resumable
     * keeps the job that is being edited resumable.
     */
    public void saveJobRequest(boolean isNewJob, String displayName, String jtName, int jobID, String jobName,
                               int jobType, JobStructureInfo info, boolean resumable)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_SAVE_JOB_REQUEST);
        if (request == null)
            return;
        // jobType and jobID are boxed, so addJob always writes JobType and JobID for a save.
        addJob(request, jobName, Integer.valueOf(jobType), Integer.valueOf(jobID), jtName);
        request.addIDataParam("NewJob", isNewJob);
        request.addIDataParam("JobDisplayName", nz(displayName));
        request.addIDataParam("Resumable", resumable);
        IDataGroup structure = request.addIDataGroup("JobStructure", "");
        // Booklets are numbered from 1 through getBookletsNumber, each in its own BOOKLET group
        // whose NUM attribute holds the number and which the booklet fills itself: with three
        // booklets the groups carry NUM 1, 2 and 3. A null info sends an empty JobStructure group.
        for (int i = 1; info != null && i <= info.getBookletsNumber(); i++)
        {
            BookletInfo booklet = info.getBookletInfo(i);
            IDataGroup group = structure.addIDataGroup("BOOKLET", "");
            group.setAttribute("NUM", Integer.toString(i));
            booklet.toSaveIDataGroup(group);
        }
        send(request);
    }

    public void abortSaveJobRequest(String displayName)
    {
        // The save to abort is named by its display name alone.
        IDataGroup request = newRequest(PREVIE_EDITOR_ADORT_SAVE_JOB_REQUEST);
        if (request != null)
        {
            request.addIDataParam("JobDisplayName", nz(displayName));
            send(request);
        }
    }

    public void endSessionRequest()
    {
        // No parameter besides FUNCTION; if the request cannot be built, send receives null and
        // does nothing.
        send(newRequest(PREVIE_EDITOR_GET_END_SESSION_REQUEST));
    }

    public void getPageSizeRequest(PageInfo page)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_PAGE_SIZE_REQUEST);
        if (request != null)
        {
            addPage(request, "Page", page);
            send(request);
        }
    }

    /**
     * The preview of the rectangle p1..p2 of the page (in the page's pixels) at zoom, before or
     * after the color adjustments that are given.
     */
    public void getPagePreviewRequest(PageInfo page, int presentationMode, boolean preview, boolean after,
                                      Point p1, Point p2, float zoom, PageInfo oldPage,
                                      GradationInfo gradation, HSLTableInfo hsl, BrightnessContrastInfo bct)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_PAGE_PREVIEW_REQUEST);
        if (request == null)
            return;
        // Page and OldPage are each left out when null, and the rectangle X1..Y2 goes only when
        // both corners are given.
        addPage(request, "Page", page);
        addPage(request, "OldPage", oldPage);
        request.addIDataParam("PresentationMode", presentationMode);
        request.addIDataParam("Preview", preview);
        request.addIDataParam("After", after);
        if (p1 != null && p2 != null)
        {
            request.addIDataParam("X1", p1.x);
            request.addIDataParam("Y1", p1.y);
            request.addIDataParam("X2", p2.x);
            request.addIDataParam("Y2", p2.y);
        }
        request.addIDataParam("Zoom", zoom);
        // Each color adjustment that is given writes its own parameters into the request group;
        // those that are null are left out.
        if (gradation != null)
            gradation.addToIDataGroup(request);
        if (hsl != null)
            hsl.addToIDataGroup(request);
        if (bct != null)
            bct.addToIDataGroup(request);
        send(request);
    }

    public void getCMYKValueRequest(PageInfo page, Point p, boolean after)
    {
        IDataGroup request = newRequest(PREVIE_EDITOR_GET_CMYK_VALUE_REQUEST);
        if (request != null)
        {
            addPage(request, "Page", page);
            // A null point is sent as 0, 0.
            request.addIDataParam("X", p == null ? 0 : p.x);
            request.addIDataParam("Y", p == null ? 0 : p.y);
            request.addIDataParam("After", after);
            send(request);
        }
    }

    /**
     * Every event group of the answer goes to the listeners of its kind, in the order sent.
     */
    public void parseData(IDataGroup data)
    {
        Vector structure;
        Vector save;
        Vector preview;
        // The lists are copied under the lock, so a listener that adds or removes listeners while
        // being called does not change the current pass, and the lock is not held while listeners
        // run.
        synchronized (this)
        {
            structure = new Vector(structureListeners);
            save = new Vector(saveListeners);
            preview = new Vector(previewListeners);
        }
        data.rewindGroups();
        // Event groups are handled in document order; for each one all structure listeners are
        // called first, then the save listeners, then the preview listeners, and a group whose
        // name matches no known event reaches nobody.
        for (IDataGroup event = data.nextIDataGroup(); event != null; event = data.nextIDataGroup())
        {
            String name = event.getName();
            // Each PREVIE_EDITOR_EVENT_MERGE_CAN_ADD_JOBS group carries one candidate job, and the
            // PREVIE_EDITOR_EVENT_MERGE_CAN_ALL_READY group reaches listeners as a bare
            // EventObject with no data.
            for (int i = 0; i < structure.size(); i++)
            {
                JobStructureListener l = (JobStructureListener) structure.get(i);
                // A new event object is built for each listener, so with two structure listeners a
                // JobStructure group is wrapped, and its JobStructureInfo built, twice; with no
                // listeners of a kind no object is made.
                if (name.equals(PREVIE_EDITOR_EVENT_JOB_STRUCTURE))
                    l.jobStructureReady(new JobStructureEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_IMP_JOB_STRUCTURE))
                    l.impJobStructureReady(new JobStructureEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_JOB_IMP_INFO))
                    l.impositionInfoReady(new JobImpositionInfoEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_MERGE_CAN_ADD_JOBS))
                    l.jobMergeCandidatesAddJob(new JobMergeCandidatesEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_MERGE_CAN_ALL_READY))
                    l.jobMergeCandidatesAllReady(new EventObject(this));
            }
            for (int i = 0; i < save.size(); i++)
            {
                SaveJobListener l = (SaveJobListener) save.get(i);
                if (name.equals(PREVIE_EDITOR_EVENT_SAVE_JOB_ADD_PAGE))
                    l.addPage(new SaveJobAddPageEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_SAVE_JOB_ABORTED))
                    l.jobAborted(new SaveJobAbortedEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_SAVE_JOB_FINISHED))
                    l.jobFinished(new SaveJobFinishedEvent(this, event));
            }
            for (int i = 0; i < preview.size(); i++)
            {
                PreviewListener l = (PreviewListener) preview.get(i);
                // Preview progress, completed previews, ink values and page sizes all go to the
                // same PreviewListener list.
                if (name.equals(PREVIE_EDITOR_EVENT_PREVIEW_COMPLETE))
                    l.previewComplete(new PreviewCompleteEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_PREVIEW_PROGRESS))
                    l.updatePreviewProgress(new PreviewProgressEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_CMYK_VALUE))
                    l.cmykValueComplete(new CMYKValueEvent(this, event));
                else if (name.equals(PREVIE_EDITOR_EVENT_PAPER_SIZE_VALUE))
                    l.pageSizeValueComplete(new PageSizeValueEvent(this, event));
            }
        }
    }
}
