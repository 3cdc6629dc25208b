/*
 * DFE server stand-in (see DfeServer): the "PreFlight" FUNCTIONs of PreflightDocBean. The stand-in
 * checks no job content: a job's report says when it was made and that its high resolution images,
 * spot colors and fonts were not checked (Defined FALSE), with no exceptions.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

import java.util.Calendar;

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
        String[] checks = {"HiRes", "SpotColors", "Fonts"};
        for (int i = 0; i < checks.length; i++)
        {
            elements.addIDataGroup(checks[i], "").setAttribute("Defined", "FALSE");
        }
        return true;
    }
}
