/*
 * DFE server stand-in (see DfeServer): the "StartStopManager" FUNCTIONs of StartStopDocBean. The
 * stand-in lets a client exit or the server shut down at once (it stops nothing): each answer is
 * the EventModify event that the client waits for.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class StartStopHandler extends DfeHandler
{
    public String getService()
    {
        return "StartStopManager";
    }

    public boolean handle(DfeRequest request)
    {
        String name = request.getName();
        if (name.equals("GuiActive") || name.equals("ClientActive"))
        {
            request.status(request.reply(), 0, "");
            return true;
        }
        if (name.equals("StopTrace"))
        {
            request.event("EventModify").addIDataGroup("StopTraceFinished", "");
            return true;
        }
        if (name.equals("ApplicationExit"))
        {
            request.event("EventModify").addIDataGroup("ExitAllowed", "");
            return true;
        }
        if (name.equals("Shutdown"))
        {
            request.event("EventModify").addIDataGroup("ShutdownStarted", "");
            return true;
        }
        if (name.equals("GetActionLimitations"))
        {
            IDataGroup limitations = request.event("EventModify").addIDataGroup("ActionLimitations", "");
            limitations.addIDataParam("Action", request.getString("Action"));
            limitations.addIDataGroup("Limitations", "").addIDataParam("RunningJobs", getState().runningJobs());
            return true;
        }
        return false;
    }
}
