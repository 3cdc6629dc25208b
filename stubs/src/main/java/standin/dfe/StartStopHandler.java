/*
 * DFE server stand-in (see DfeServer): the "StartStopManager" FUNCTIONs of StartStopDocBean. Each
 * answer is the EventModify event that the client waits for. A client may exit at once
 * (ApplicationExit); GetActionLimitations counts the jobs of the process and print queues.
 * Shutdown (the shutdown tool, the workspace's Exit and Restart) changes the server's state, told
 * to every client through DefeatureHandler: PrepareForShutdown, then, as the stand-in runs no job,
 * every progress done (ProgressHandler) and Shutdown, at which the workspaces close; with
 * RestartAfterShutdown the restarted server is OK again with the state that it kept, else the
 * stand-in stops.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class StartStopHandler extends DfeHandler
{
    public String getService()
    {
        return "StartStopManager";
    }

    public boolean handle(DfeRequest request) throws Exception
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
            boolean restart = request.getRequest().getBooleanParamValue("RestartAfterShutdown", null);
            request.event("EventModify").addIDataGroup("ShutdownStarted", "");
            request.sendReply();
            DefeatureHandler defeature = (DefeatureHandler)getServer().getHandler("Defeature");
            defeature.serverStateChanged("PrepareForShutdown");
            ((ProgressHandler)getServer().getHandler("ProgressIndicator")).allDone();
            defeature.serverStateChanged("Shutdown");
            if (restart)
            {
                getState().serverState = "OK";
                DfeServer.log("restarted");
            }
            else
            {
                getServer().stop();
            }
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
