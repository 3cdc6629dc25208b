/*
 * DFE server stand-in (see DfeServer): "DUPLICATE.DODUPLICATE" of the storage pop-up's Duplicate
 * (DuplicateApplication, answered synchronously: RESPONSE\STATUS\CODE 0 done, 1 when a job was not
 * found). Each JOB of LISTDUPLICATE names a job by its JTNAME: a copy of it, with a copy of its job
 * ticket, goes to the end of the storage as a new job (DfeState.addJob: a new JobID, the name with
 * _1, _2...), pushed to every client as "QUEUE" EventAdd.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public class DuplicateHandler extends DfeHandler
{
    public String getService()
    {
        return "DUPLICATE";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        IDataGroup list = request.getRequest().getIDataGroupByName("LISTDUPLICATE");
        if (!request.getName().equals("DODUPLICATE") || list == null)
        {
            return false;
        }
        boolean done = true;
        IDataGroup update = QueueHandler.update();
        list.rewindGroups();
        for (IDataGroup j = list.nextIDataGroup(); j != null; j = list.nextIDataGroup())
        {
            String jtName = JobTicketHandler.getString(j, "JTNAME");
            IDataGroup job = getState().jobOfTicket(jtName);
            if (job == null)
            {
                done = false;
                continue;
            }
            IDataGroup copy = DataDocUtils.createIDataGroup("JobInfo", "");
            copy.copyContentFrom(job);
            copy.GetParamByRelPath("Cookie\\QueueID").setValue("Storage");
            getState().addJob("Storage", copy, jtName, getState().jobTickets.get(jtName));
            DfeRequest.child(DfeRequest.child(update, "Storage"), "EventAdd").addByCopy(copy);
            DfeServer.log("job " + jtName + " duplicated as " + copy.getStringParamValue("JTName", null));
        }
        request.status(request.reply(), done ? 0 : 1, done ? "" : "no such job");
        push(QueueHandler.GUID, request.getFunction(), update);
        return true;
    }
}
