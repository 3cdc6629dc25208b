package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDocObjects.UPS;

import java.util.Iterator;
import java.util.Map;

/**
 * Doc bean of the printer simulator: starts and stops the server's simulated printer and sets its
 * state, its trays and its finishers; each request is answered synchronously.
 */
public class PrinterSimulatorDocBean extends DocBeanSignalSynchronous implements DocManagerDefs
{
    private static final String SERVICE = "PrinterSimulator";
    private boolean testMode = false;

    /**
     * Public and not a singleton, unlike the other beans, so each instance keeps its own test
     * mode.
     */
    public PrinterSimulatorDocBean()
    {
        super();
    }

    /**
     * In test mode the requests ask the server not to drive a real printer.
     */
    public void setTestMode(boolean testMode)
    {
        this.testMode = testMode;
    }

    private IDataGroup newRequest(String function)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup group = request.getBody().addIDataGroup(REQUEST, "");
            group.addIDataParam(FUNCTION, SERVICE + "." + function);
            // Every request carries the test mode as it is when the request is built.
            group.addIDataParam("TestMode", testMode);
            return group;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * The answer (RESPONSE\Supported\PrinterStates: the states the simulator can take), or null.
     */
    public IDataDoc startPrintSimulator()
    {
        IDataGroup request = newRequest("Start");
        // Start is the only request that returns the server's answer; the others report success as
        // a boolean through sendSignal.
        return request == null ? null : SendSync(request.getOwnedDoc());
    }

    public boolean stopPrintSimulator()
    {
        IDataGroup request = newRequest("Stop");
        return request != null && sendSignal(request.getOwnedDoc());
    }

    public boolean setPrinterState(String previousState, String currentState)
    {
        IDataGroup request = newRequest("SetPrinterState");
        if (request == null)
            return false;
        request.addIDataParam("PreviousState", previousState);
        request.addIDataParam("CurrentState", currentState);
        return sendSignal(request.getOwnedDoc());
    }

    /**
     * The trays in order: the paper in each (UPS), whether it exists and its status.
     */
    public boolean setTrayState(UPS[] trayUPS, boolean[] traysExistance, int[] trayStatus)
    {
        IDataGroup request = newRequest("SetTrayState");
        if (request == null)
            return false;
        // The three arrays are matched by index, and trayUPS sets the count. A shorter
        // traysExistance or trayStatus throws ArrayIndexOutOfBoundsException, and the trays are
        // sent in array order.
        for (int i = 0; i < trayUPS.length; i++)
        {
            IDataGroup tray = request.addIDataGroup("Tray", "");
            tray.addIDataParam("Exists", traysExistance[i]);
            tray.addIDataParam("Status", trayStatus[i]);
            // A tray with no paper is sent without a UPS group.
            IDataGroup ups = (trayUPS[i] == null) ? null : trayUPS[i].toIDataGroup();
            if (ups != null)
                tray.addByCopy(ups);
        }
        return sendSignal(request.getOwnedDoc());
    }

    /**
     * finisherStates: finisher name to "TRUE" or "FALSE" (connected or not).
     */
    public boolean setFinisherState(Map finisherStates)
    {
        IDataGroup request = newRequest("SetFinisherState");
        if (request == null)
            return false;
        IDataGroup finishers = request.addIDataGroup("Finishers", "");
        for (Iterator i = finisherStates.entrySet().iterator(); i.hasNext();)
        {
            Map.Entry e = (Map.Entry) i.next();
            // Keys and values are sent as String.valueOf text, so a null becomes "null".
            finishers.addIDataParam(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return sendSignal(request.getOwnedDoc());
    }
}
