/*
 * DFE server stand-in (see DfeServer): the "ProgressIndicator" FUNCTIONs of ProgressDocBean,
 * answered from the progress indicators of DfeState; the handlers that run jobs report progress
 * through progressChanged and allDone.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Map;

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
            IDataGroup event = request.event("EventAdd");
            for (Map.Entry<Integer, Map<String, Object>> p : getState().progress.entrySet())
            {
                addProgressGroup(event, p.getKey().intValue(), p.getValue());
            }
            return true;
        }
        return false;
    }

    /** A group "ProgressIndicator<id>" with ProgressIndicatorID and the values. */
    static void addProgressGroup(IDataGroup event, int id, Map<String, Object> values)
    {
        IDataGroup group = event.addIDataGroup("ProgressIndicator" + id, "");
        group.addIDataParam("ProgressIndicatorID", id);
        for (Map.Entry<String, Object> v : values.entrySet())
        {
            DataDocUtils.addIDataParam(group, v.getKey(), v.getValue());
        }
    }

    /** Keeps the indicator's new values and sends them to every client. */
    public void progressChanged(int id, Map<String, Object> values) throws Exception
    {
        getState().progress.put(Integer.valueOf(id), values);
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        addProgressGroup(data.addIDataGroup("EventModify", ""), id, values);
        push(GUID, "ProgressIndicator.Update", data);
    }

    /** No indicator runs any more. */
    public void allDone() throws Exception
    {
        getState().progress.clear();
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        data.addIDataGroup("EventAllDone", "");
        push(GUID, "ProgressIndicator.Update", data);
    }
}
