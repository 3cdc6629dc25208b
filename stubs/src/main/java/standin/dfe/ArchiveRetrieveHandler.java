/*
 * DFE server stand-in (see DfeServer): the "ArchiveRetrieve" FUNCTIONs (the storage pop-up's
 * Archive: ArchieveJobEngine; Job > Retrieve: RetrieveJobEngine), answered synchronously
 * (RESPONSE\STATUS\CODE 0 done, 1 failed). DoArchive writes each job (Job{JTPath = its JTName,
 * FullPathOfCabinetFile}) into its cabinet file: the stand-in's cabinet is a DataDoc holding the
 * job's JobInfo group (no print data: the stand-in keeps none). DoRetrieve reads each cabinet
 * (Job{FullPathOfCabinetFile}) back into the Storage queue under a new JobID, pushed as "QUEUE".
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.File;

public class ArchiveRetrieveHandler extends DfeHandler
{
    public String getService()
    {
        return "ArchiveRetrieve";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (!name.equals("DoArchive") && !name.equals("DoRetrieve"))
        {
            return false;
        }
        boolean done = true;
        IDataGroup update = DataDocUtils.createIDataGroup("DATA", "");
        IDataGroup jobs = request.getRequest();
        jobs.rewindGroups();
        for (IDataGroup job = jobs.nextIDataGroup(); job != null; job = jobs.nextIDataGroup())
        {
            if (!job.getName().equals("Job"))
            {
                continue;
            }
            String cabinet = job.getIDataParamByName("FullPathOfCabinetFile") == null ? null
                : job.getIDataParamByName("FullPathOfCabinetFile").getStringValue();
            if (cabinet == null)
            {
                done = false;
            }
            else if (name.equals("DoArchive"))
            {
                done &= archive(job.getStringParamValue("JTPath", null), cabinet.replace('\\', File.separatorChar));
            }
            else
            {
                done &= retrieve(cabinet.replace('\\', File.separatorChar), update);
            }
        }
        request.status(request.reply(), done ? 0 : 1, done ? "" : "archive failed");
        if (name.equals("DoRetrieve"))
        {
            push(QueueHandler.GUID, request.getFunction(), update);
        }
        return true;
    }

    private boolean archive(String jtName, String cabinet) throws Exception
    {
        IDataGroup found = getState().jobOfTicket(jtName);
        if (found == null)
        {
            return false;
        }
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        doc.getBody().addByCopy(found);
        boolean written = doc.toFile(cabinet);
        DfeServer.log("job " + jtName + (written ? " archived into " : " not archived into ") + cabinet);
        return written;
    }

    private boolean retrieve(String cabinet, IDataGroup update) throws Exception
    {
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        if (!new File(cabinet).isFile() || !doc.fromFile(cabinet))
        {
            return false;
        }
        IDataGroup job = doc.getBody().getIDataGroupByName("JobInfo");
        if (job == null)
        {
            return false;
        }
        job.setAttribute("JobID", getState().newJobID());
        job.GetParamByRelPath("Cookie\\QueueID").setValue("Storage");
        getState().queues.get("Storage").add(job);
        DfeRequest.child(DfeRequest.child(update, "Storage"), "EventAdd").addByCopy(job);
        DfeServer.log("job " + job.getStringParamValue("JTName", null) + " retrieved from " + cabinet + " as job " + job.getAttribute("JobID"));
        return true;
    }
}
