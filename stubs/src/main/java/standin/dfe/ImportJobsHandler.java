/*
 * DFE server stand-in (see DfeServer): the "ImportJobs" FUNCTIONs of Job > Import Job and the
 * standalone ImportJobApplication (ImportJobEngine, answered synchronously: RESPONSE\STATUS\CODE
 * 0 done, 1 when a file could not be read). Import makes each file of ImportInfo\JobImportInfo
 * (Path parameters) a job of the ImportInfo's VirtualPrinter: its job ticket is a copy of the
 * printer's (jobtickets.xml), whose JobFlow picks the queue: SpoolStore (0) the storage (held),
 * else the process queue (waiting; the stand-in processes nothing). The file's first bytes give
 * its data type (a PDF, else PostScript); its size is kept in KB; its pages are not known before
 * it is processed (0). Each job is pushed to every client as "QUEUE" EventAdd. An import is done
 * at once: AbortAllImportJobs has nothing to abort.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class ImportJobsHandler extends DfeHandler
{
    /** The JobFlow of a ticket that spools and stores (the JobFlow widget's SpoolStore). */
    static final int SPOOL_STORE = 0;

    public String getService()
    {
        return "ImportJobs";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        if (request.getName().equals("AbortAllImportJobs"))
        {
            return true;
        }
        IDataGroup info = request.getRequest().getIDataGroupByName("ImportInfo");
        IDataGroup paths = (info == null) ? null : info.getIDataGroupByName("JobImportInfo");
        if (!request.getName().equals("Import") || paths == null)
        {
            return false;
        }
        String printer = JobTicketHandler.getString(info, "VirtualPrinter");
        IDataGroup ticket = (printer == null) ? null : getState().jobTickets.get(printer);
        IDataParam flow = (ticket == null) ? null : ticket.getIDataParamByName("JobFlow");
        String queue = (flow != null && flow.getIntValue() == SPOOL_STORE) ? "Storage" : "Process";
        boolean done = true;
        IDataGroup update = QueueHandler.update();
        paths.rewindParams();
        for (IDataParam path = paths.nextIDataParam(); path != null; path = paths.nextIDataParam())
        {
            File file = new File(path.getStringValue());
            byte[] head = new byte[4];
            try
            {
                DataInputStream in = new DataInputStream(new FileInputStream(file));
                try
                {
                    in.readFully(head);
                }
                finally
                {
                    in.close();
                }
            }
            catch (IOException ex)
            {
                DfeServer.log("import of " + file + " failed: " + ex);
                done = false;
                continue;
            }
            boolean pdf = new String(head, "ISO-8859-1").equals("%PDF");
            IDataGroup job = DataDocUtils.createIDataGroup("JobInfo", "");
            job.addIDataParam("JobOwner", value(JobTicketHandler.getString(info, "UserName")));
            job.addIDataParam("ComputerName", value(JobTicketHandler.getString(info, "ComputerName")));
            job.addIDataParam("JobState", queue.equals("Storage") ? QueueHandler.STATE_HELD : QueueHandler.STATE_WAITING);
            job.addIDataParam("JobDataType", pdf ? 20 : 2);
            job.addIDataParam("JobType", 1);
            job.addIDataParam("InputFileType", pdf ? 1 : 2);
            job.addIDataParam("Pages", 0);
            job.addIDataParam("NumCopies", ticket == null ? 1 : ticket.getIDataParamByName("CopiesNumber").getIntValue());
            job.addIDataParam("FileSize", file.length() / 1024f);
            job.addIDataParam("JobSecured", false);
            job.addIDataParam("Mirror", false);
            job.addIDataParam("PreflightReportExist", false);
            job.addIDataGroup("Cookie", "").addIDataParam("QueueID", queue);
            getState().addJob(queue, job, file.getName(), ticket);
            DfeRequest.child(DfeRequest.child(update, queue), "EventAdd").addByCopy(job);
            DfeServer.log(file + " imported into " + printer + " as job " + job.getAttribute("JobID") + " (" + queue + ")");
        }
        request.status(request.reply(), done ? 0 : 1, done ? "" : "a file could not be read");
        push(QueueHandler.GUID, request.getFunction(), update);
        return true;
    }

    private static String value(String s)
    {
        return (s == null) ? "" : s;
    }
}
