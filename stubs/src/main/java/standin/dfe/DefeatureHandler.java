/*
 * DFE server stand-in (see DfeServer): the "Defeature" FUNCTIONs of DefeatureDocBean, answered
 * from the features (defeature.txt) and the server state of DfeState; a change of the server's
 * state (a shutdown, StartStopHandler) is sent to every client.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Map;

public class DefeatureHandler extends DfeHandler
{
    public static final String GUID = "DEFEATURE";

    public String getService()
    {
        return "Defeature";
    }

    public boolean handle(DfeRequest request)
    {
        if (request.getName().equals("GetDefeatureInfo"))
        {
            fill(request.event("EventAdd"));
            return true;
        }
        return false;
    }

    /** DefeatureInfo (one boolean a feature) and CONFIGURATION\ServerState. */
    void fill(IDataGroup event)
    {
        IDataGroup info = event.addIDataGroup("DefeatureInfo", "");
        for (Map.Entry<String, Boolean> feature : getState().features.entrySet())
        {
            info.addIDataParam(feature.getKey(), feature.getValue().booleanValue());
        }
        event.addIDataGroup("CONFIGURATION", "").addIDataParam("ServerState", getState().serverState);
    }

    /** Tells every client the server's new state (e.g. "PrepareForShutdown"). */
    public void serverStateChanged(String state) throws Exception
    {
        getState().serverState = state;
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        IDataGroup event = data.addIDataGroup("EventModify", "");
        event.addIDataGroup("CONFIGURATION", "").addIDataParam("ServerState", state);
        push(GUID, "Defeature.Update", data);
    }
}
