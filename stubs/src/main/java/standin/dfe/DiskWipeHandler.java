/*
 * DFE server stand-in (see DfeServer): the "DiskWipe" FUNCTIONs of DiskWipeDocBean. The stand-in
 * wipes nothing: a start runs a wipe of DfeState.diskWipeSteps steps on its own thread, sending its
 * progress in percent to the clients, then EventFinished; an abort stops it (EventAborted).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public class DiskWipeHandler extends DfeHandler
{
    public static final String GUID = "DISK_WIPE";

    private Thread wipe = null;

    public String getService()
    {
        return "DiskWipe";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        if (request.getName().equals("StartDiskWipe"))
        {
            if (wipe == null || !wipe.isAlive())
            {
                wipe = new Thread("DFE stand-in disk wipe")
                {
                    public void run()
                    {
                        wipe();
                    }
                };
                wipe.start();
            }
            return true;
        }
        if (request.getName().equals("AbortDiskWipe"))
        {
            if (wipe != null)
            {
                wipe.interrupt();
                wipe.join();
            }
            request.data().addIDataGroup("EventAborted", "").addIDataParam("Status", 0);
            return true;
        }
        return false;
    }

    private void wipe()
    {
        try
        {
            int steps = getState().diskWipeSteps;
            for (int step = 1; step <= steps; step++)
            {
                Thread.sleep(200);
                send("EventProgress", "Progress", step * 100 / steps);
            }
            send("EventFinished", "Status", 0);
        }
        catch (InterruptedException aborted)
        {
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    private void send(String event, String param, int value) throws Exception
    {
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        data.addIDataGroup(event, "").addIDataParam(param, value);
        push(GUID, "DiskWipe.Update", data);
    }
}
