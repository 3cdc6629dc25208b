/*
 * DFE server stand-in (see DfeServer): the "PreFlight" FUNCTIONs of PreflightDocBean. The stand-in
 * reads no job content: a job's report (JTPath = the job's JTName) says when it was made; its fonts
 * check lists the fonts that the job's history reports as substituted (FontSubstitute messages of
 * jobhistory.txt: missing fonts); high resolution images and spot colors were not checked
 * (Defined FALSE), with no exceptions.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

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
        IDataGroup data = request.data();
        data.addIDataParam("CreateTime", Calendar.getInstance());
        IDataGroup elements = data.addIDataGroup("ElementList", "");
        elements.addIDataGroup("HiRes", "").setAttribute("Defined", "FALSE");
        elements.addIDataGroup("SpotColors", "").setAttribute("Defined", "FALSE");
        IDataGroup fonts = elements.addIDataGroup("Fonts", "");
        fonts.setAttribute("Defined", "TRUE");
        fonts.setAttribute("GT", "ValueList");
        fonts.setAttribute("INFOT", "FontsInfo");
        List<String> missing = substitutedFonts(jobID(request.getString("JTPath")));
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

    /** The JobID of the job whose JTName is jtName, in any queue; null when there is none. */
    private String jobID(String jtName)
    {
        for (List<IDataGroup> queue : getState().queues.values())
        {
            for (IDataGroup job : queue)
            {
                if (jtName != null && jtName.equals(job.getStringParamValue("JTName", null)))
                {
                    return job.getAttribute("JobID");
                }
            }
        }
        return null;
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
