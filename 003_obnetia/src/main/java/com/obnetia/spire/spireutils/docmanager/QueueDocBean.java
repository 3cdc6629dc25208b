/*
 * Mirrors the server's job queues on the client. The single instance creates one empty document
 * per queue and asks for all jobs with thumbnails. Every later update is applied in parseData,
 * which edits the matching queue body under that body's lock before firing listeners. Job commands
 * are sent without waiting, while releaseToPrint waits for the reply. Listeners live in
 * copy-on-write vectors keyed by a kind string, and fire chooses the callback from that string, so
 * the strings used by the add and remove methods, by parseQueue and by fire must match.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Enumeration;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Document bean of the job queues (Print, Process, Storage, BG). Each queue has a document whose
 * body holds one group per job, with the job's ID in the JobID attribute. The server's updates
 * carry, under RESPONSE/DATA, a group per queue named by its instance ID holding EventAdd,
 * EventModify (job groups), EventDelete (JobID parameters), EventQueueState (State),
 * EventPositionChanged (JobID, BeforeJobID) and EventRunState (JobID, RunState, Pages); the
 * jobs' thumbnail infos come in their ThumbnailInfo subgroups.
 */
public class QueueDocBean extends DocBean implements DocManagerDefs
{
    public static final String QUEUE_SERVICE_NAME = "Queue";
    public static final String EVENT_DELETE = "EventDelete";
    public static final String EVENT_QUEUE_STATE = "EventQueueState";
    public static final String EVENT_POSITION_CHANGED = "EventPositionChanged";
    public static final String EVENT_RUN_STATE = "EventRunState";
    public static final String STATE_ATTR = "State";
    public static final String THUMBNAIL_INFO_GROUP = "ThumbnailInfo";
    public static final String DELETION_POLICY_GROUP = "DeletionPolicy";

    /**
     * Fixed order used by the constructor, parseData and both thumbnail lookups. Each entry gets a
     * document in the constructor, so GetDocBody never returns null for these names.
     */
    private static final String[] QUEUES = {INSTANCE_ID_PRINT_QUEUE, INSTANCE_ID_PROCESS_QUEUE,
                                            INSTANCE_ID_STORAGE_QUEUE, INSTANCE_ID_BG_QUEUE};

    private static QueueDocBean thisBean = null;

    /**
     * Queue instance ID to its IDataDoc. Filled once in the constructor and never replaced; only
     * the bodies inside change.
     */
    private Hashtable m_queueDocs = new Hashtable();
    /**
     * Queue instance ID to a DeletionPolicy. There is no entry for a queue until the server sends
     * a DeletionPolicy group for it.
     */
    private Hashtable m_deletionPolicies = new Hashtable();
    /** Listener lists by kind, e.g. "AddedPrint", "DeletedStorage", "QueueState". */
    private Hashtable m_listeners = new Hashtable();

    private QueueDocBean()
    {
        super(GUID_QUEUE, null);
        try
        {
            // The documents exist before the request goes out, so the answer always finds a body
            // to fill.
            for (int i = 0; i < QUEUES.length; i++)
            {
                m_queueDocs.put(QUEUES[i], DataDocFactory.getInstance().createDataDoc());
            }
            IDataDoc request = newRequest("GetAllJobsInfo");
            // Thumbnail inclusion makes the jobs arrive with ThumbnailInfo subgroups, which
            // GetAllThumbnailInfo and GetThumbnailInfo read later.
            request.GetGroupByRelPath("BODY\\REQUEST").addIDataParam(INCLUDE_THUMBNAIL_PARAN, true);
            Send(request);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public static QueueDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new QueueDocBean();
        }
        return thisBean;
    }

    public IDataDoc getCurrentInfo(String queueName)
    {
        // An unknown queue name gives null. A null name throws NullPointerException, because
        // Hashtable does not accept null keys.
        return (IDataDoc)m_queueDocs.get(queueName);
    }

    public IDataGroup GetDocBody(String queueName)
    {
        IDataDoc doc = getCurrentInfo(queueName);
        return doc == null ? null : doc.getBody();
    }

    /**
     * The queue's deletion policy as the server last sent it, or null.
     */
    public Object getDeletionPolicy(String queueName)
    {
        return m_deletionPolicies.get(queueName);
    }

    public IDataGroup getJobInfo(String queueName, int jobID)
    {
        IDataGroup body = GetDocBody(queueName);
        // The job is found by its JobID attribute written as decimal text, so job 42 is looked up
        // as "42".
        return body == null ? null : body.getIDataGroupByAttribute(JOB_ID_PARAN, Integer.toString(jobID));
    }

    public IDataGroup getJobInfo(String queueName, Integer jobID)
    {
        // A null jobID throws NullPointerException when it is unboxed.
        return getJobInfo(queueName, jobID.intValue());
    }

    /**
     * QUEUE_STATE_SUSPENDED or QUEUE_STATE_RESUMED; null before the server told.
     */
    public String getQueueState(String queueName)
    {
        IDataGroup body = GetDocBody(queueName);
        // The attribute is written only by parseQueue when an EventQueueState with a State
        // parameter arrives.
        return body == null ? null : body.getAttribute(STATE_ATTR);
    }

    /**
     * A document whose body holds the ThumbnailInfo of every job, with the job's JobID.
     */
    public IDataDoc GetAllThumbnailInfo()
    {
        IDataDoc doc = null;
        try
        {
            doc = DataDocFactory.getInstance().createDataDoc();
        }
        catch (Exception ex)
        {
            // The caller gets null only when the new document cannot be created; an empty result
            // document means no job has thumbnail info.
            return null;
        }
        for (int i = 0; i < QUEUES.length; i++)
        {
            // Never null here, since every QUEUES entry got a document in the constructor.
            IDataGroup body = GetDocBody(QUEUES[i]);
            body.rewindGroups();
            for (IDataGroup job = body.nextIDataGroup(); job != null; job = body.nextIDataGroup())
            {
                IDataGroup info = job.getIDataGroupByName(THUMBNAIL_INFO_GROUP);
                if (info != null)
                {
                    // Each copied ThumbnailInfo is tagged with its job's JobID, so the caller can
                    // tell which job each group came from.
                    doc.getBody().addByCopy(info).setAttribute(JOB_ID_PARAN, job.getAttribute(JOB_ID_PARAN));
                }
            }
        }
        return doc;
    }

    /**
     * The thumbnail info of a job's page (its PageNum parameter), or null.
     */
    public IDataGroup GetThumbnailInfo(String jobID, String pageNum)
    {
        // The first queue holding the job with a ThumbnailInfo group decides the result. If that
        // group has no page with a matching number, null is returned without looking at later
        // queues. For example, job "7" in Print with pages 1 and 2 and pageNum "3" gives null. A
        // job found without ThumbnailInfo lets the search go on to the next queue.
        for (int i = 0; i < QUEUES.length; i++)
        {
            IDataGroup job = GetDocBody(QUEUES[i]).getIDataGroupByAttribute(JOB_ID_PARAN, jobID);
            IDataGroup info = (job == null) ? null : job.getIDataGroupByName(THUMBNAIL_INFO_GROUP);
            if (info != null)
            {
                info.rewindGroups();
                for (IDataGroup page = info.nextIDataGroup(); page != null; page = info.nextIDataGroup())
                {
                    IDataParam num = page.getIDataParamByName(JOB_PAGE_NUM_PARAN);
                    // Exact string comparison, so a PageNum of "01" does not match "1".
                    if (num != null && num.getStringValue().equals(pageNum))
                    {
                        return page;
                    }
                }
                return null;
            }
        }
        return null;
    }

    //------------- requests -------------

    private IDataDoc newRequest(String function) throws Exception
    {
        IDataDoc request = DataDocFactory.getInstance().createDataDoc();
        IDataGroup group = request.getBody().addIDataGroup(REQUEST, "");
        // The function is always prefixed with the service name, for example "Queue.DeleteJob".
        group.addIDataParam(FUNCTION, QUEUE_SERVICE_NAME + "." + function);
        return request;
    }

    /**
     * Builds QueueName, an optional DestinationQueue and a Jobs group with one JobID parameter per
     * vector element. String.valueOf accepts any element type, so Integer and String IDs both
     * work. An empty vector sends an empty Jobs group.
     */
    private void sendJobsRequest(String function, Vector jobIDs, String queueName, String destination)
    {
        try
        {
            IDataDoc request = newRequest(function);
            IDataGroup group = request.GetGroupByRelPath("BODY\\REQUEST");
            group.addIDataParam("QueueName", queueName);
            // Only moveJob passes a destination; every other job command sends none.
            if (destination != null)
            {
                group.addIDataParam("DestinationQueue", destination);
            }
            IDataGroup jobs = group.addIDataGroup("Jobs", "");
            for (int i = 0; i < jobIDs.size(); i++)
            {
                jobs.addIDataParam(JOB_ID_PARAN, String.valueOf(jobIDs.get(i)));
            }
            Send(request);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void DeleteJobs(Vector jobIDs, String queueName)
    {
        sendJobsRequest("DeleteJob", jobIDs, queueName, null);
    }

    public void AbortJobs(Vector jobIDs, String queueName)
    {
        sendJobsRequest("AbortJob", jobIDs, queueName, null);
    }

    public void ContinueJobs(Vector jobIDs, String queueName)
    {
        sendJobsRequest("ContinueJob", jobIDs, queueName, null);
    }

    public void RushJobs(Vector jobIDs, String queueName)
    {
        sendJobsRequest("RushJob", jobIDs, queueName, null);
    }

    public void moveJob(Vector jobIDs, String fromQueue, String toQueue)
    {
        sendJobsRequest("Move", jobIDs, fromQueue, toQueue);
    }

    public void DeleteThumbnailsForJob(String jobID)
    {
        Vector jobs = new Vector();
        jobs.add(jobID);
        // The thumbnail request names no queue and carries a single job.
        sendJobsRequest("DeleteThumbnails", jobs, "", null);
    }

    /**
     * action is one of ACTION_PROMOTE, ACTION_PROMOTE_TO_TOP, ACTION_DEMOTE,
     * ACTION_DEMOTE_TO_BOTTOM and ACTION_MOVE_BEFORE (with the job to move before).
     */
    public void ChangeJobPosition(String jobID, String queueName, String action, String beforeJobID)
    {
        try
        {
            IDataDoc request = newRequest("ChangePosition");
            IDataGroup group = request.GetGroupByRelPath("BODY\\REQUEST");
            group.addIDataParam(JOB_ID_PARAN, jobID);
            group.addIDataParam("QueueName", queueName);
            group.addIDataParam("Action", action);
            // A null beforeJobID is sent as an empty string, which is what every action other than
            // ACTION_MOVE_BEFORE passes.
            group.addIDataParam("BeforeJobID", beforeJobID == null ? "" : beforeJobID);
            Send(request);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Queue name to QUEUE_STATE_SUSPENDED or QUEUE_STATE_RESUMED.
     */
    public void ChangeQueuesState(Hashtable states)
    {
        try
        {
            IDataDoc request = newRequest("ChangeQueueState");
            IDataGroup queues = request.GetGroupByRelPath("BODY\\REQUEST").addIDataGroup("Queues", "");
            // Hashtable gives its keys in no defined order, so the Queues parameters may come in
            // any order. A value that is not a String throws ClassCastException, which is caught
            // below, and then nothing is sent.
            Enumeration names = states.keys();
            while (names.hasMoreElements())
            {
                String name = (String)names.nextElement();
                queues.addIDataParam(name, (String)states.get(name));
            }
            Send(request);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Releases a secured job for printing; the server's status code (0 when released), or
     * STATUS_ComunicationError when no answer came.
     */
    public int releaseToPrint(String jobID, String queueName, byte[] password)
    {
        try
        {
            IDataDoc request = newRequest("ReleaseToPrint");
            IDataGroup group = request.GetGroupByRelPath("BODY\\REQUEST");
            group.addIDataParam(JOB_ID_PARAN, jobID);
            group.addIDataParam("QueueName", queueName);
            group.addIDataParam("Password", password);
            Response response = new Response(SendSync(request));
            // Both a reply without a status code and any exception give STATUS_ComunicationError,
            // so callers cannot tell a lost reply from a failed request.
            return response.getStatusCode() == null ? IResponseStatus.STATUS_ComunicationError : response.getStatusCode().intValue();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return IResponseStatus.STATUS_ComunicationError;
        }
    }

    //------------- updates -------------

    public void parseData(IDataGroup data)
    {
        // Only the four known queue groups are read, in the order Print, Process, Storage, BG; any
        // other group in the update is ignored.
        for (int i = 0; i < QUEUES.length; i++)
        {
            IDataGroup queue = data.getIDataGroupByName(QUEUES[i]);
            if (queue != null)
            {
                parseQueue(QUEUES[i], queue);
            }
        }
        // AllReady is fired last, after every queue group in this update has been applied.
        if (data.getIDataGroupByName(EVENT_ALL_REQ_READY) != null)
        {
            fire("AllReady", new AllRequestReadyEvent(this));
        }
    }

    /**
     * Takes a snapshot of the direct subgroups, so callers can move or change them without
     * disturbing the nextIDataGroup walk.
     */
    private static Vector children(IDataGroup group)
    {
        Vector groups = new Vector();
        group.rewindGroups();
        for (IDataGroup child = group.nextIDataGroup(); child != null; child = group.nextIDataGroup())
        {
            groups.add(child);
        }
        return groups;
    }

    private void parseQueue(String queueName, IDataGroup queue)
    {
        IDataGroup body = GetDocBody(queueName);
        IDataGroup added = queue.getIDataGroupByName(EVENT_ADD);
        if (added != null)
        {
            Vector jobs = children(added);
            // The added-job listeners get the jobs' IDs and read the jobs from the queue's body.
            Vector ids = new Vector();
            synchronized (body)
            {
                for (int i = 0; i < jobs.size(); i++)
                {
                    IDataGroup job = (IDataGroup)jobs.get(i);
                    // An added job whose JobID is already in the body replaces the stored job
                    // instead of sitting next to it. If job 5 is present and arrives again in
                    // EventAdd, the old group is deleted and the new one moved in.
                    IDataGroup old = body.getIDataGroupByAttribute(JOB_ID_PARAN, job.getAttribute(JOB_ID_PARAN));
                    if (old != null)
                    {
                        body.deleteIDataGroup(old);
                    }
                    body.addByMove(job);
                    // Listeners get the JobID attribute strings, not the groups.
                    ids.add(job.getAttribute(JOB_ID_PARAN));
                }
            }
            // Fired after the lock is released, so listeners reading the body do not wait on this
            // update.
            fire("Added" + queueName, ids);
            // The thumbnail event follows the added event and covers only the added jobs that
            // carry ThumbnailInfo; with none, no thumbnail event is fired.
            Vector thumbnails = new Vector();
            for (int i = 0; i < jobs.size(); i++)
            {
                IDataGroup info = ((IDataGroup)jobs.get(i)).getIDataGroupByName(THUMBNAIL_INFO_GROUP);
                if (info != null)
                {
                    thumbnails.add(info);
                }
            }
            if (!thumbnails.isEmpty())
            {
                fire("Thumbnail", new GroupAddedEvent(thumbnails));
            }
        }
        IDataGroup modified = queue.getIDataGroupByName(EVENT_MODIFY);
        if (modified != null)
        {
            Vector jobs = children(modified);
            synchronized (body)
            {
                for (int i = 0; i < jobs.size(); i++)
                {
                    IDataGroup job = (IDataGroup)jobs.get(i);
                    IDataGroup old = body.getIDataGroupByAttribute(JOB_ID_PARAN, job.getAttribute(JOB_ID_PARAN));
                    if (old != null)
                    {
                        // The update is merged into the stored job, and the vector slot is swapped
                        // for the stored group, so listeners receive the full merged job rather
                        // than the partial update.
                        old.mergeIDataGroup(job, true);
                        jobs.set(i, old);
                    }
                    else
                    {
                        // A modified job with an unknown JobID is added to the body, but it is
                        // still reported only to the modified listeners.
                        body.addByMove(job);
                    }
                }
            }
            fire("Modified" + queueName, jobs);
        }
        IDataGroup deleted = queue.getIDataGroupByName(EVENT_DELETE);
        if (deleted != null)
        {
            Vector ids = new Vector();
            // Each parameter's value is read as a JobID whatever its name.
            deleted.rewindParams();
            synchronized (body)
            {
                for (IDataParam id = deleted.nextIDataParam(); id != null; id = deleted.nextIDataParam())
                {
                    // IDs not present in the body are still passed to the deleted listeners.
                    ids.add(id.getStringValue());
                    IDataGroup old = body.getIDataGroupByAttribute(JOB_ID_PARAN, id.getStringValue());
                    if (old != null)
                    {
                        body.deleteIDataGroup(old);
                    }
                }
            }
            fire("Deleted" + queueName, ids);
        }
        IDataGroup state = queue.getIDataGroupByName(EVENT_QUEUE_STATE);
        // Without a State parameter the event is ignored. The state is stored as an attribute of
        // the queue body, where getQueueState reads it.
        if (state != null && state.getIDataParamByName(STATE_ATTR) != null)
        {
            String value = state.getIDataParamByName(STATE_ATTR).getStringValue();
            body.setAttribute(STATE_ATTR, value);
            fire("QueueState", new QueueStateChangedEvent(this, queueName, value));
        }
        IDataGroup policy = queue.getIDataGroupByName(DELETION_POLICY_GROUP);
        if (policy != null)
        {
            // Each DeletionPolicy group replaces the queue's previous policy object.
            m_deletionPolicies.put(queueName, new DeletionPolicy(policy));
            fire("DeletionPolicy", new DeletionPolicyEvent(queueName));
        }
        IDataGroup position = queue.getIDataGroupByName(EVENT_POSITION_CHANGED);
        if (position != null)
        {
            JobPositionChangedEvent event = new JobPositionChangedEvent(queueName);
            // EventPositionChanged must carry JobID: without it this line throws, and the rest of
            // this queue's events and the later queues in the update are not applied.
            event.SetJobID(position.getIDataParamByName(JOB_ID_PARAN).getIntValue());
            IDataParam before = position.getIDataParamByName("BeforeJobID");
            // A missing or empty BeforeJobID leaves the before-job unset on the event.
            if (before != null && before.getStringValue().length() > 0)
            {
                event.SetBeforeJobID(before.getIntValue());
            }
            fire("Position", event);
        }
        IDataGroup run = queue.getIDataGroupByName(EVENT_RUN_STATE);
        if (run != null)
        {
            RunStateChangedEvent event = new RunStateChangedEvent(this);
            // JobID and RunState are required in the same way, while Pages is optional.
            event.setJobID(run.getIDataParamByName(JOB_ID_PARAN).getStringValue());
            event.setJobRunState(run.getIDataParamByName("RunState").getIntValue());
            IDataParam pages = run.getIDataParamByName(PAGES_PARAN);
            if (pages != null)
            {
                event.setNumberOfPages(pages.getIntValue());
            }
            event.setQueueName(queueName);
            fire("RunState", event);
        }
    }

    //------------- listeners -------------

    private synchronized void add(String kind, EventListener l)
    {
        // Copy-on-write: the stored vector is never changed, only replaced. A first listener of a
        // kind creates its vector, and a duplicate listener leaves the contents unchanged.
        Vector v = m_listeners.containsKey(kind) ? (Vector)((Vector)m_listeners.get(kind)).clone() : new Vector();
        if (!v.contains(l))
        {
            v.add(l);
        }
        m_listeners.put(kind, v);
    }

    private synchronized void remove(String kind, EventListener l)
    {
        // Removing from a kind that has no vector does nothing.
        if (m_listeners.containsKey(kind))
        {
            Vector v = (Vector)((Vector)m_listeners.get(kind)).clone();
            v.remove(l);
            m_listeners.put(kind, v);
        }
    }

    /**
     * Hands the jobs (or deleted IDs, or event) to every listener of that kind.
     */
    private void fire(String kind, Object payload)
    {
        // Reads the current vector without locking. Since add and remove only replace vectors,
        // this loop walks a fixed snapshot.
        Vector listeners = (Vector)m_listeners.get(kind);
        if (listeners == null)
        {
            return;
        }
        for (int i = 0; i < listeners.size(); i++)
        {
            Object l = listeners.get(i);
            try
            {
                // The added, modified and deleted kinds check both the listener type and the kind,
                // so a listener of another type is skipped. The remaining kinds cast without
                // checking, and a wrong type throws ClassCastException into the catch below.
                if (l instanceof JobAddedToPrintQueueListener && kind.equals("AddedPrint"))
                {
                    ((JobAddedToPrintQueueListener)l).JobInfoGroup(new JobAddedToPrintQueueEvent(payload));
                }
                else if (l instanceof JobAddedToProcessQueueListener && kind.equals("AddedProcess"))
                {
                    ((JobAddedToProcessQueueListener)l).JobInfoGroup(new JobAddedToProcessQueueEvent(payload));
                }
                else if (l instanceof JobAddedToStorageQueueListener && kind.equals("AddedStorage"))
                {
                    ((JobAddedToStorageQueueListener)l).JobInfoGroup(new JobAddedToStorageQueueEvent(payload));
                }
                else if (l instanceof JobAddedToBGQueueListener && kind.equals("AddedBG"))
                {
                    ((JobAddedToBGQueueListener)l).JobInfoGroup(new JobAddedToBGQueueEvent(payload));
                }
                else if (l instanceof JobModifiedInPrintQueueListener && kind.equals("ModifiedPrint"))
                {
                    ((JobModifiedInPrintQueueListener)l).JobInfoGroup(new JobModifiedInPrintQueueEvent(payload));
                }
                else if (l instanceof JobModifiedInProcessQueueListener && kind.equals("ModifiedProcess"))
                {
                    ((JobModifiedInProcessQueueListener)l).JobInfoGroup(new JobModifiedInProcessQueueEvent(payload));
                }
                else if (l instanceof JobModifiedInStorageQueueListener && kind.equals("ModifiedStorage"))
                {
                    ((JobModifiedInStorageQueueListener)l).JobInfoGroup(new JobModifiedInStorageQueueEvent(payload));
                }
                else if (l instanceof JobModifiedInBGQueueListener && kind.equals("ModifiedBG"))
                {
                    ((JobModifiedInBGQueueListener)l).JobInfoGroup(new JobModifiedInBGQueueEvent(payload));
                }
                else if (l instanceof JobDeletedFromPrintQueueListener && kind.equals("DeletedPrint"))
                {
                    ((JobDeletedFromPrintQueueListener)l).JobInfoGroup(new JobDeletedFromPrintQueueEvent(payload));
                }
                else if (l instanceof JobDeletedFromProcessQueueListener && kind.equals("DeletedProcess"))
                {
                    ((JobDeletedFromProcessQueueListener)l).JobInfoGroup(new JobDeletedFromProcessQueueEvent(payload));
                }
                else if (l instanceof JobDeletedFromStorageQueueListener && kind.equals("DeletedStorage"))
                {
                    ((JobDeletedFromStorageQueueListener)l).JobInfoGroup(new JobDeletedFromStorageQueueEvent(payload));
                }
                else if (l instanceof JobDeletedFromBGQueueListener && kind.equals("DeletedBG"))
                {
                    ((JobDeletedFromBGQueueListener)l).JobInfoGroup(new JobDeletedFromBGQueueEvent(payload));
                }
                else if (kind.equals("QueueState"))
                {
                    ((QueueStateChangedListener)l).queueInfo((QueueStateChangedEvent)payload);
                }
                else if (kind.equals("Position"))
                {
                    ((JobPositionChangedListener)l).positionChanged((JobPositionChangedEvent)payload);
                }
                else if (kind.equals("RunState"))
                {
                    ((RunStateChangedListener)l).dataChanged((RunStateChangedEvent)payload);
                }
                else if (kind.equals("AllReady"))
                {
                    ((AllRequestReadyListener)l).dataChanged((AllRequestReadyEvent)payload);
                }
                else if (kind.equals("DeletionPolicy"))
                {
                    ((DeletionPolicyListener)l).dataChanged((DeletionPolicyEvent)payload);
                }
                else if (kind.equals("Thumbnail"))
                {
                    ((ThumbnailAddedListener)l).thumbnailAdded((GroupAddedEvent)payload);
                }
            }
            catch (Exception ex)
            {
                // A failing listener is only printed, and the loop goes on to the next listener of
                // the same kind.
                ex.printStackTrace();
            }
        }
    }

    public void addJobAddedToPrintQueueListener(JobAddedToPrintQueueListener l)
    {
        add("AddedPrint", l);
    }

    public void removeJobAddedToPrintQueueListener(JobAddedToPrintQueueListener l)
    {
        remove("AddedPrint", l);
    }

    public void addJobAddedToProcessQueueListener(JobAddedToProcessQueueListener l)
    {
        add("AddedProcess", l);
    }

    public void removeJobAddedToProcessQueueListener(JobAddedToProcessQueueListener l)
    {
        remove("AddedProcess", l);
    }

    public void addJobAddedToStorageQueueListener(JobAddedToStorageQueueListener l)
    {
        add("AddedStorage", l);
    }

    public void removeJobAddedToStorageQueueListener(JobAddedToStorageQueueListener l)
    {
        remove("AddedStorage", l);
    }

    public void addJobAddedToBGQueueListener(JobAddedToBGQueueListener l)
    {
        add("AddedBG", l);
    }

    public void addJobModifiedInPrintQueueListener(JobModifiedInPrintQueueListener l)
    {
        add("ModifiedPrint", l);
    }

    public void removeJobModifiedInPrintQueueListener(JobModifiedInPrintQueueListener l)
    {
        remove("ModifiedPrint", l);
    }

    public void addJobModifiedInProcessQueueListener(JobModifiedInProcessQueueListener l)
    {
        add("ModifiedProcess", l);
    }

    public void removeJobModifiedInProcessQueueListener(JobModifiedInProcessQueueListener l)
    {
        remove("ModifiedProcess", l);
    }

    public void addJobModifiedInStorageQueueListener(JobModifiedInStorageQueueListener l)
    {
        add("ModifiedStorage", l);
    }

    public void removeJobModifiedInStorageQueueListener(JobModifiedInStorageQueueListener l)
    {
        remove("ModifiedStorage", l);
    }

    public void addJobModifiedInBGQueueListener(JobModifiedInBGQueueListener l)
    {
        add("ModifiedBG", l);
    }

    public void addJobDeletedFromPrintQueueListener(JobDeletedFromPrintQueueListener l)
    {
        add("DeletedPrint", l);
    }

    public void removeJobDeletedFromPrintQueueListener(JobDeletedFromPrintQueueListener l)
    {
        remove("DeletedPrint", l);
    }

    public void addJobDeletedFromProcessQueueListener(JobDeletedFromProcessQueueListener l)
    {
        add("DeletedProcess", l);
    }

    public void removeJobDeletedFromProcessQueueListener(JobDeletedFromProcessQueueListener l)
    {
        remove("DeletedProcess", l);
    }

    public void addJobDeletedFromStorageQueueListener(JobDeletedFromStorageQueueListener l)
    {
        add("DeletedStorage", l);
    }

    public void removeJobDeletedFromStorageQueueListener(JobDeletedFromStorageQueueListener l)
    {
        remove("DeletedStorage", l);
    }

    public void addJobDeletedFromBGQueueListener(JobDeletedFromBGQueueListener l)
    {
        add("DeletedBG", l);
    }

    public void addQueueStateChangedListener(QueueStateChangedListener l)
    {
        add("QueueState", l);
    }

    public void removeQueueStateChangedListener(QueueStateChangedListener l)
    {
        remove("QueueState", l);
    }

    public void addJobPositionChangedListener(JobPositionChangedListener l)
    {
        add("Position", l);
    }

    public void removeJobPositionChangedListener(JobPositionChangedListener l)
    {
        remove("Position", l);
    }

    public void addRunStateChangedListener(RunStateChangedListener l)
    {
        add("RunState", l);
    }

    public void removeRunStateChangedListener(RunStateChangedListener l)
    {
        remove("RunState", l);
    }

    public void addAllRequestReadyListener(AllRequestReadyListener l)
    {
        add("AllReady", l);
    }

    public void addDeletionPolicyListener(DeletionPolicyListener l)
    {
        add("DeletionPolicy", l);
    }

    public void removeDeletionPolicyListener(DeletionPolicyListener l)
    {
        remove("DeletionPolicy", l);
    }

    public void addThumbnailAddedListener(ThumbnailAddedListener l)
    {
        add("Thumbnail", l);
    }

    public void removeThumbnailAddedListener(ThumbnailAddedListener l)
    {
        remove("Thumbnail", l);
    }
}
