/*
 * DFE server stand-in (see DfeServer): the "JobPreviewEditor" FUNCTIONs of JobPreviewEditorDocBean
 * (the storage pop-up's Job Preview & Editor), answered from the jobs of DfeState (jobs.xml): a
 * job's structure is one booklet of its Pages pages; it has no imposition (ImpositionMethod 0); the
 * jobs that may be merged into it are the other processed (JobDataType 16) jobs of the storage.
 * The stand-in renders no pages: a page's size is its ticket's paper size (at 72 pixels an inch),
 * and GetPagePreview answers as the server does when it cannot make a preview (Status 3, failed).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.List;

public class JobPreviewEditorHandler extends DfeHandler
{
    public String getService()
    {
        return "JobPreviewEditor";
    }

    public boolean handle(DfeRequest request)
    {
        String name = request.getName();
        String jtName = request.getString("JTName");
        IDataGroup job = getState().jobOfTicket(jtName);
        if (name.equals("GetJobStructure"))
        {
            IDataGroup event = request.event("EventJobStructure");
            event.addIDataParam("JobName", value(request.getString("JobName")));
            event.addIDataParam("JobType", intValue(request.getString("JobType")));
            event.addIDataParam("JTName", value(jtName));
            event.addIDataParam("Mirror", false);
            IDataGroup booklet = event.addIDataGroup("JobStructure", "").addIDataGroup("BOOKLET", "");
            booklet.setAttribute("NUM", "1");
            int pages = job == null ? 0 : intValue(job.getStringParamValue("Pages", null));
            booklet.addIDataParam("PAGE_NUMBER", pages);
            for (int i = 1; i <= pages; i++)
            {
                IDataGroup page = booklet.addIDataGroup("PAGE", "PageInfo");
                page.setAttribute("NUM", String.valueOf(i));
                page.addIDataParam("OriginalPageNum", i);
                page.addIDataParam("OriginalBookletNum", 1);
                page.addIDataParam("BookletNum", 1);
                page.addIDataParam("PageNum", i);
            }
            return true;
        }
        if (name.equals("GetJobImpositionInfo"))
        {
            IDataGroup event = request.event("EventJobImpositionInfo");
            event.addIDataParam("JTName", value(jtName));
            event.addIDataParam("ImpositionMethod", 0);
            return true;
        }
        if (name.equals("GetJobMergeCandidates"))
        {
            List<IDataGroup> storage = getState().queues.get("Storage");
            for (int i = 0; storage != null && i < storage.size(); i++)
            {
                IDataGroup candidate = storage.get(i);
                String candidateTicket = candidate.getStringParamValue("JTName", null);
                if (intValue(candidate.getStringParamValue("JobDataType", null)) == 16
                    && candidateTicket != null && !candidateTicket.equals(jtName))
                {
                    IDataGroup event = request.data().addIDataGroup("EventJobMergeCandidatesAddJobs", "");
                    event.addIDataParam("JobName", value(candidate.getStringParamValue("JobName", null)));
                    event.addIDataParam("JobType", 16);
                    event.addIDataParam("JTName", candidateTicket);
                    event.addIDataParam("JobDisplayName", value(candidate.getStringParamValue("JobDisplayName", null)));
                    event.addIDataParam("Pages", intValue(candidate.getStringParamValue("Pages", null)));
                }
            }
            request.data().addIDataGroup("EventJobMergeCandidatesAllReady", "");
            return true;
        }
        if (name.equals("GetPageSize"))
        {
            IDataGroup ticket = getState().jobTickets.get(value(request.getString("Page\\JTName")));
            IDataGroup event = request.event("EventPageSizeValue");
            event.addIDataParam("WValue", ticket == null ? 0 : (int) (ticket.getFloatParamValue("PaperWidth", null) * 72 / 25.4));
            event.addIDataParam("HValue", ticket == null ? 0 : (int) (ticket.getFloatParamValue("PaperHeight", null) * 72 / 25.4));
            return true;
        }
        if (name.equals("GetPagePreview"))
        {
            IDataGroup event = request.event("EventPreviewComplete");
            event.addIDataParam("Status", 3);
            event.addIDataParam("Preview", "true".equals(request.getString("Preview")));
            event.addIDataParam("After", "true".equals(request.getString("After")));
            return true;
        }
        if (name.equals("EndSession"))
        {
            return true;
        }
        return false;
    }

    private static String value(String s)
    {
        return s == null ? "" : s;
    }

    private static int intValue(String s)
    {
        try
        {
            return Integer.parseInt(s.trim());
        }
        catch (RuntimeException notNumber)
        {
            return 0;
        }
    }
}
