/*
 * DFE server stand-in (see DfeServer): the "PreFlight" FUNCTIONs of PreflightDocBean. The stand-in
 * reads no job content: a job's report (JTPath = the job's JTName) says when it was made, and each
 * check is Defined as the job's ticket asks for it (CheckHi_Res, CheckColor, CheckFonts of
 * jobtickets.xml, which the job parameters save): the fonts check lists the fonts that the job's
 * history reports as substituted (FontSubstitute messages of jobhistory.txt: missing fonts); the
 * high resolution images and spot colours checks find nothing missing; no exceptions.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PreflightHandler extends DfeHandler
{
    public String getService()
    {
        return "PreFlight";
    }

    public boolean handle(DfeRequest request)
    {
        if (!request.getName().equals("GetPreflightReport"))
        {
            return false;
        }
        String jtName = request.getString("JTPath");
        IDataGroup ticket = (jtName == null) ? null : getState().jobTickets.get(jtName);
        IDataGroup data = request.data();
        data.addIDataParam("CreateTime", Calendar.getInstance());
        IDataGroup elements = data.addIDataGroup("ElementList", "");
        elements.addIDataGroup("HiRes", "").setAttribute("Defined", checked(ticket, "CheckHi_Res"));
        elements.addIDataGroup("SpotColors", "").setAttribute("Defined", checked(ticket, "CheckColor"));
        IDataGroup fonts = elements.addIDataGroup("Fonts", "");
        fonts.setAttribute("Defined", checked(ticket, "CheckFonts"));
        fonts.setAttribute("GT", "ValueList");
        fonts.setAttribute("INFOT", "FontsInfo");
        IDataGroup job = getState().jobOfTicket(jtName);
        List<String> missing = substitutedFonts(job == null ? null : job.getAttribute("JobID"));
        for (int i = 0; i < missing.size(); i++)
        {
            IDataGroup font = fonts.addIDataGroup("FontsInfo", "");
            font.setAttribute("GT", "FontsInfo");
            font.addIDataParam("Index", i + 1);
            font.addIDataParam("Name", missing.get(i));
            font.addIDataParam("Status", false);
            font.addIDataParam("Source", 0);
        }
        return true;
    }

    /** "TRUE" when the ticket asks for the check, else "FALSE". */
    private static String checked(IDataGroup ticket, String check)
    {
        IDataParam p = (ticket == null) ? null : ticket.getIDataParamByName(check);
        return (p != null && p.getBooleanValue()) ? "TRUE" : "FALSE";
    }

    /** The fonts of the job's FontSubstitute history messages (parameters: job name, font). */
    private List<String> substitutedFonts(String jobID)
    {
        List<String> fonts = new ArrayList<String>();
        for (String[] h : getState().jobHistory)
        {
            if (h[0].equals(jobID) && h.length > 6 && h[4].equals("FontSubstitute"))
            {
                String[] parameters = h[6].split(",");
                if (parameters.length > 1 && !fonts.contains(parameters[1].trim()))
                {
                    fonts.add(parameters[1].trim());
                }
            }
        }
        return fonts;
    }
}
