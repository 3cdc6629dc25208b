/*
 * DFE server stand-in (see DfeServer): the "ProgressIndicator" FUNCTIONs of ProgressDocBean. The
 * stand-in processes and prints no job, so no progress indicator runs: GetProgress answers an
 * empty EventAdd, and before a shutdown (StartStopHandler) every client is told EventAllDone.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public class ProgressHandler extends DfeHandler
{
    public static final String GUID = "PROGRESS_INDICATOR";

    public String getService()
    {
        return "ProgressIndicator";
    }

    public boolean handle(DfeRequest request)
    {
        if (request.getName().equals("GetProgress"))
        {
            request.event("EventAdd");
            return true;
        }
        return false;
    }

    /** Tells every client that no indicator runs any more. */
    public void allDone() throws Exception
    {
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        data.addIDataGroup("EventAllDone", "");
        push(GUID, "ProgressIndicator.Update", data);
    }
}
