package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.EventObject;
import java.util.Vector;

/**
 * Document bean of the "START_STOP_MANAGER" service: tells the server that the client is active,
 * asks it to stop the trace, shut down or let an application exit. Each event group that the
 * server (or the connector, on connection established or broken) sends, such as an EventModify
 * holding ShutdownStarted, reaches the GroupAddedListeners alone in a GroupAddedEvent, on the
 * bean's event thread.
 */
public class StartStopDocBean extends DocBean implements DocManagerDefs
{
    public static final String SERVICE_NAME = "StartStopManager";

    /**
     * The one instance. It is made on the first getInstance call and guarded by that method's
     * class lock.
     */
    private static StartStopDocBean thisBean = null;

    private StartStopDocBean()
    {
        super(GUID_STARTSTOP, null);
    }

    /**
     * Synchronized so that two threads calling at once cannot each build a bean.
     */
    public static synchronized StartStopDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new StartStopDocBean();
        }
        return thisBean;
    }

    public void SendGuiActive()
    {
        sendRequest(".GuiActive", null, null);
    }

    public void SendClientActive()
    {
        sendRequest(".ClientActive", null, null);
    }

    public void SendStopTrace()
    {
        sendRequest(".StopTrace", null, null);
    }

    /**
     * RestartAfterShutdown goes out as a boolean param, not as text.
     */
    public void SendShutdown(boolean restart)
    {
        sendRequest(".Shutdown", "RestartAfterShutdown", Boolean.valueOf(restart));
    }

    public void SendApplicationExit(String requester)
    {
        sendRequest(".ApplicationExit", "Requester", requester);
    }

    public void SendGetActionLimitations(String action)
    {
        sendRequest(".GetActionLimitations", "Action", action);
    }

    /**
     * FUNCTION is SERVICE_NAME plus the suffix, e.g. ".Shutdown" gives
     * "StartStopManager.Shutdown". A null value adds no param. Failures are only printed, and the
     * caller gets no signal.
     */
    private void sendRequest(String function, String paramName, Object value)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, SERVICE_NAME + function);
            // Boolean is tested first so it goes out as a boolean param rather than as the text
            // "true" or "false".
            if (value instanceof Boolean)
            {
                groupRequest.addIDataParam(paramName, ((Boolean)value).booleanValue());
            }
            else if (value != null)
            {
                groupRequest.addIDataParam(paramName, value.toString());
            }
            Send(request);
        }
        catch (Exception ex)
        {
            System.out.println("StartStopDocBean:: problem with " + function + ": " + ex.getMessage());
        }
    }

    public void parseData(IDataGroup data)
    {
        // All child groups are read first, then each is queued alone, in the order they came.
        Vector events = new Vector();
        data.rewindGroups();
        for (IDataGroup event = data.nextIDataGroup(); event != null; event = data.nextIDataGroup())
        {
            events.add(event);
        }
        for (int i = 0; i < events.size(); i++)
        {
            // Exactly one event group per GroupAddedEvent, so a listener never gets two at once.
            Vector groups = new Vector();
            groups.add(events.get(i));
            m_eventSender.addEventToSend(new GroupAddedEvent(groups));
        }
    }

    /**
     * Events come from parseData's queue, so the cast holds for them.
     */
    protected void sendEvent(EventObject event)
    {
        fireDataGroup((GroupAddedEvent)event);
    }
}
