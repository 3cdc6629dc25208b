/*
 * DFE server stand-in (see DfeServer): the "Queue" FUNCTIONs of QueueDocBean, answered from the
 * queues of DfeState. A change is sent to every client as an update of the "QUEUE" GUID: under
 * DATA, a group per queue holding EventAdd (job groups), EventDelete (JobID parameters),
 * EventQueueState (State) or EventPositionChanged (JobID, BeforeJobID). A job submitted from the
 * storage (Move, RushJob, and JobTicketHandler's Save & Submit) goes to the queue it runs in: a
 * processed job (JobDataType 16) to Print, any other to Process; RushJob puts it at the top as a
 * rush job. The stand-in keeps no thumbnails: DeleteThumbnails has none to delete.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class QueueHandler extends DfeHandler
{
    public static final String GUID = "QUEUE";
    /** The JobState that a job gets in Storage after an abort. */
    public static final int STATE_ABORTED = 3;
    /** The JobState that a job moved into Storage gets. */
    public static final int STATE_HELD = 4;
    /** The JobState of a job waiting in the process or print queue, and of a rush job there. */
    public static final int STATE_WAITING = 9;
    public static final int STATE_RUSH = 11;

    public String getService()
    {
        return "Queue";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (name.equals("GetAllJobsInfo"))
        {
            IDataGroup data = request.data();
            for (Map.Entry<String, List<IDataGroup>> queue : getState().queues.entrySet())
            {
                IDataGroup queueGroup = data.addIDataGroup(queue.getKey(), "");
                IDataGroup added = queueGroup.addIDataGroup("EventAdd", "");
                for (IDataGroup job : queue.getValue())
                {
                    added.addByCopy(job);
                }
                queueGroup.addIDataGroup("EventQueueState", "").addIDataParam("State", getState().queueStates.get(queue.getKey()));
            }
            data.addIDataGroup("EventAllRequestReady", "");
            return true;
        }
        if (name.equals("DeleteJob"))
        {
            String queue = request.getString("QueueName");
            IDataGroup update = update();
            for (String id : jobIDs(request))
            {
                IDataGroup job = getState().job(queue, id);
                if (job != null)
                {
                    getState().queues.get(queue).remove(job);
                    DfeRequest.child(DfeRequest.child(update, queue), "EventDelete").addIDataParam("JobID", id);
                }
            }
            push(GUID, request.getFunction(), update);
            return true;
        }
        if (name.equals("Move") || name.equals("AbortJob"))
        {
            String from = request.getString("QueueName");
            String to = name.equals("Move") ? request.getString("DestinationQueue") : "Storage";
            IDataGroup update = update();
            for (String id : jobIDs(request))
            {
                IDataGroup job = getState().job(from, id);
                if (job != null && getState().queues.containsKey(to))
                {
                    transfer(job, from, to, name.equals("AbortJob") ? STATE_ABORTED
                        : to.equals("Storage") ? STATE_HELD : STATE_WAITING, update);
                }
            }
            push(GUID, request.getFunction(), update);
            return true;
        }
        if (name.equals("ChangePosition"))
        {
            String queue = request.getString("QueueName");
            String id = request.getString("JobID");
            IDataGroup update = update();
            positionChanged(update, queue, id, move(queue, id, request.getString("Action"), request.getString("BeforeJobID")));
            push(GUID, request.getFunction(), update);
            return true;
        }
        if (name.equals("RushJob"))
        {
            // last first, each to the top: the jobs keep their order; one update a job, since a
            // queue's group carries one EventPositionChanged
            String queue = request.getString("QueueName");
            List<String> ids = jobIDs(request);
            Collections.reverse(ids);
            for (String id : ids)
            {
                IDataGroup job = getState().job(queue, id);
                if (job != null)
                {
                    IDataGroup update = update();
                    String runsIn = queue;
                    if (queue.equals("Storage"))
                    {
                        runsIn = transfer(job, queue, runQueue(job), STATE_RUSH, update);
                    }
                    else
                    {
                        job.getIDataParamByName("JobState").setValue(STATE_RUSH);
                        DfeRequest.child(DfeRequest.child(update, queue), "EventModify").addByCopy(job);
                    }
                    positionChanged(update, runsIn, id, move(runsIn, id, "PromoteToTop", null));
                    push(GUID, request.getFunction(), update);
                }
            }
            return true;
        }
        if (name.equals("DeleteThumbnails"))
        {
            return true;
        }
        if (name.equals("ChangeQueueState"))
        {
            IDataGroup queues = request.getRequest().getIDataGroupByName("Queues");
            IDataGroup update = update();
            queues.rewindParams();
            for (IDataParam p = queues.nextIDataParam(); p != null; p = queues.nextIDataParam())
            {
                getState().queueStates.put(p.getName(), p.getStringValue());
                DfeRequest.child(update, p.getName()).addIDataGroup("EventQueueState", "").addIDataParam("State", p.getStringValue());
            }
            push(GUID, request.getFunction(), update);
            return true;
        }
        return false;
    }

    static IDataGroup update() throws Exception
    {
        return DataDocUtils.createIDataGroup("DATA", "");
    }

    /** The queue that the job runs in when it leaves the storage. */
    static String runQueue(IDataGroup job)
    {
        return job.getIDataParamByName("JobDataType").getIntValue() == 16 ? "Print" : "Process";
    }

    /**
     * Moves the job from its queue to the end of the queue to, with the JobState state; the change
     * goes into update. Returns to.
     */
    String transfer(IDataGroup job, String from, String to, int state, IDataGroup update)
    {
        getState().queues.get(from).remove(job);
        DfeRequest.child(DfeRequest.child(update, from), "EventDelete").addIDataParam("JobID", job.getAttribute("JobID"));
        job.getIDataParamByName("JobState").setValue(state);
        job.GetParamByRelPath("Cookie\\QueueID").setValue(to);
        getState().queues.get(to).add(job);
        DfeRequest.child(DfeRequest.child(update, to), "EventAdd").addByCopy(job);
        DfeServer.log("job " + job.getAttribute("JobID") + " moved from " + from + " to " + to + " (JobState " + state + ")");
        return to;
    }

    /** The job's new place in update, when it moved (before: see move). */
    private static void positionChanged(IDataGroup update, String queue, String id, String before)
    {
        if (before != null)
        {
            IDataGroup changed = DfeRequest.child(update, queue).addIDataGroup("EventPositionChanged", "");
            changed.addIDataParam("JobID", id);
            changed.addIDataParam("BeforeJobID", before);
        }
    }

    /** The JobID parameters of the request's Jobs group. */
    private static List<String> jobIDs(DfeRequest request)
    {
        List<String> ids = new ArrayList<String>();
        IDataGroup jobs = request.getRequest().getIDataGroupByName("Jobs");
        if (jobs != null)
        {
            jobs.rewindParams();
            for (IDataParam p = jobs.nextIDataParam(); p != null; p = jobs.nextIDataParam())
            {
                ids.add(p.getStringValue());
            }
        }
        return ids;
    }

    /**
     * Moves the job in its queue as the action says ("Promote", "PromoteToTop", "Demote",
     * "DemoteToBottom", "MoveBefore"); the id of the job it now stands before ("" at the end),
     * or null when it did not move.
     */
    private String move(String queue, String id, String action, String beforeID)
    {
        List<IDataGroup> jobs = getState().queues.get(queue);
        IDataGroup job = getState().job(queue, id);
        if (jobs == null || job == null)
        {
            return null;
        }
        int index = jobs.indexOf(job);
        int target = index;
        if ("Promote".equals(action))
        {
            target = Math.max(index - 1, 0);
        }
        else if ("PromoteToTop".equals(action))
        {
            target = 0;
        }
        else if ("Demote".equals(action))
        {
            target = Math.min(index + 1, jobs.size() - 1);
        }
        else if ("DemoteToBottom".equals(action))
        {
            target = jobs.size() - 1;
        }
        else if ("MoveBefore".equals(action))
        {
            IDataGroup before = getState().job(queue, beforeID);
            if (before == null || before == job)
            {
                return null;
            }
            jobs.remove(job);
            jobs.add(jobs.indexOf(before), job);
            return beforeID;
        }
        if (target == index)
        {
            return null;
        }
        jobs.remove(job);
        jobs.add(target, job);
        return (target + 1 < jobs.size()) ? jobs.get(target + 1).getAttribute("JobID") : "";
    }
}
