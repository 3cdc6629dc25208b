/*
 * DFE server stand-in (see DfeServer): the "JobTicket" FUNCTIONs of JobTicketDocBean, answered
 * from the job tickets of DfeState (stubs/dfe/jobtickets.xml, one group of values a job ticket
 * name). A ticket read FORCHANGE is kept for the session that read it (which may read it so
 * again) until that session saves or cancels it or its connection ends; a ticket with a Password
 * value opens only with that password. Save & Submit (SaveFlow Save_Submit) also submits each
 * saved job of the storage to the queue it runs in, as the storage's Submit does (QueueHandler).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

public class JobTicketHandler extends DfeHandler
{
    /** Status codes of the answers (as JTGuiDoc and JTMsg read them). */
    static final int NO_TICKET = 1;
    static final int JOB_IN_USE = 3;
    static final int WRONG_PASSWORD = 4;

    public String getService()
    {
        return "JobTicket";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        if (request.getName().equals("GetJobTicket"))
        {
            getJobTicket(request);
            return true;
        }
        if (request.getName().equals("SaveJobTicket"))
        {
            saveJobTicket(request);
            return true;
        }
        return false;
    }

    /**
     * One JOB_DATA group a JOB of the request, copied from the ticket its JTName names.
     */
    void getJobTicket(DfeRequest request)
    {
        boolean forChange = "FORCHANGE".equals(request.getString("Usage"));
        IDataGroup jobs = request.getRequest();
        IDataGroup data = request.data();
        jobs.rewindGroups();
        for (IDataGroup job = jobs.nextIDataGroup(); job != null; job = jobs.nextIDataGroup())
        {
            String name = getString(job, "JTName");
            IDataGroup ticket = (name == null) ? null : getState().jobTickets.get(name);
            if (ticket == null)
            {
                request.status(request.reply(), NO_TICKET, "no job ticket " + name);
                return;
            }
            IDataParam password = ticket.getIDataParamByName("Password");
            if (password != null && !password.getStringValue().equals(getPassword(job)))
            {
                request.status(request.reply(), WRONG_PASSWORD, "wrong password for " + name);
                return;
            }
            DfeSession owner = getState().lockedTickets.get(name);
            if (forChange && owner != null && owner != request.getSession())
            {
                request.status(request.reply(), JOB_IN_USE, name + " is in use");
                return;
            }
            IDataGroup jobData = data.addByCopy(ticket);
            jobData.setName("JOB_DATA");
            jobData.deleteIDataParamByName("Password");
        }
        jobs.rewindGroups();
        for (IDataGroup job = jobs.nextIDataGroup(); forChange && job != null; job = jobs.nextIDataGroup())
        {
            getState().lockedTickets.put(getString(job, "JTName"), request.getSession());
        }
        request.status(request.reply(), 0, "");
    }

    /**
     * Takes each JOB's JOB_DATA values into its ticket (not for Cancel), gives the ticket back
     * when this connection holds it, and answers a JOB group with SaveStatus 0 per job; for Save_Submit, submits the saved jobs
     * of the storage (pushed as "QUEUE").
     */
    void saveJobTicket(DfeRequest request) throws Exception
    {
        boolean cancel = "Cancel".equals(request.getString("SaveFlow"));
        boolean submit = "Save_Submit".equals(request.getString("SaveFlow"));
        QueueHandler queues = (QueueHandler)getServer().getHandler("Queue");
        IDataGroup update = QueueHandler.update();
        IDataGroup jobs = request.getRequest();
        IDataGroup data = request.data();
        jobs.rewindGroups();
        for (IDataGroup job = jobs.nextIDataGroup(); job != null; job = jobs.nextIDataGroup())
        {
            String name = getString(job, "JTName");
            IDataGroup ticket = (name == null) ? null : getState().jobTickets.get(name);
            IDataGroup changes = job.getIDataGroupByName("JOB_DATA");
            int saveStatus = 0;
            if (ticket == null)
            {
                saveStatus = 1;
            }
            else if (!cancel && changes != null)
            {
                changes.rewind();
                for (IDataParam value = changes.nextIDataParam(); value != null; value = changes.nextIDataParam())
                {
                    ticket.deleteIDataParamByName(value.getName());
                    ticket.addByCopy(value);
                }
                for (IDataGroup value = changes.nextIDataGroup(); value != null; value = changes.nextIDataGroup())
                {
                    ticket.deleteIDataGroupByName(value.getName());
                    ticket.addByCopy(value);
                }
            }
            getState().lockedTickets.remove(name, request.getSession());
            data.addIDataGroup("JOB", "").addIDataParam("SaveStatus", saveStatus);
            String id = getString(job, "JobID");
            IDataGroup stored = (id == null) ? null : getState().job("Storage", id);
            if (submit && saveStatus == 0 && stored != null)
            {
                queues.transfer(stored, "Storage", QueueHandler.runQueue(stored), QueueHandler.STATE_WAITING, update);
            }
        }
        request.status(request.reply(), 0, "");
        if (submit)
        {
            push(QueueHandler.GUID, request.getFunction(), update);
        }
    }

    static String getString(IDataGroup group, String name)
    {
        IDataParam param = group.getIDataParamByName(name);
        return (param == null) ? null : param.getStringValue();
    }

    /** The password a secured job's opener gave (JobParams\Password, its bytes as text). */
    static String getPassword(IDataGroup job)
    {
        IDataGroup params = job.getIDataGroupByName("JobParams");
        IDataParam password = (params == null) ? null : params.getIDataParamByName("Password");
        if (password == null)
        {
            return "";
        }
        try
        {
            return new String(password.getByteArray());
        }
        catch (IllegalArgumentException e)
        {
            return password.getStringValue();
        }
    }
}
