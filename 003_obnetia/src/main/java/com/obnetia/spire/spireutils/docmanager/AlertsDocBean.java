/*
 * Keeps the client's copy of the server's alert list and sends alert requests to the server.
 * Creating the single instance asks for Alerts.GetAllAlertsInfo, and deleteAlert and
 * deleteAllAlerts build their requests through the shared send helper. parseData applies each
 * update to the body of the current document in a fixed order: add, then delete, then delete-all.
 * It fires one event after each part, so listeners always see a body that is already changed.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

/**
 * Document bean of the alerts: the body holds one group per alert, with its MessageID parameter.
 * Updates bring EventAdd (alert groups), EventDelete (MessageID parameters) and EventDeleteAll.
 */
public class AlertsDocBean extends DocBean implements DocManagerDefs
{
    /**
     * Prefixed to each function name with a dot, giving for example "Alerts.DeleteAlert".
     */
    public static final String ALERTS_SERVICE_NAME = "Alerts";
    public static final String MESSAGE_ID_PARAM = "MessageID";
    public static final String EVENT_DELETE = "EventDelete";
    public static final String EVENT_DELETE_ALL = "EventDeleteAll";

    private static AlertsDocBean thisBean = null;

    private AlertsDocBean()
    {
        super(GUID_ALERTS, null);
        // Sent only once, because getInstance makes the constructor run a single time.
        send("GetAllAlertsInfo", null);
    }

    public static AlertsDocBean getInstance()
    {
        // Made on the first call; later calls return the same bean.
        if (thisBean == null)
        {
            thisBean = new AlertsDocBean();
        }
        return thisBean;
    }

    /**
     * Builds one REQUEST group holding the full function name and one MessageID parameter per
     * vector element, each turned into text by String.valueOf. Failures are printed and dropped,
     * so callers get no sign of them.
     */
    private void send(String function, Vector messageIDs)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup group = request.getBody().addIDataGroup(REQUEST, "");
            group.addIDataParam(FUNCTION, ALERTS_SERVICE_NAME + "." + function);
            // Checking for null in the loop condition lets deleteAllAlerts pass null and send no
            // MessageID parameters.
            for (int i = 0; messageIDs != null && i < messageIDs.size(); i++)
            {
                group.addIDataParam(MESSAGE_ID_PARAM, String.valueOf(messageIDs.get(i)));
            }
            Send(request);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void deleteAlert(Vector messageIDs)
    {
        send("DeleteAlert", messageIDs);
    }

    public void deleteAllAlerts()
    {
        send("DeleteAllAlerts", null);
    }

    public void parseData(IDataGroup data)
    {
        IDataGroup body = getCurrentInfo().getBody();
        IDataGroup added = data.getIDataGroupByName(EVENT_ADD);
        if (added != null)
        {
            // The alerts are gathered first and moved afterwards, so the walk over added finishes
            // before addByMove takes any group.
            Vector groups = new Vector();
            added.rewindGroups();
            for (IDataGroup alert = added.nextIDataGroup(); alert != null; alert = added.nextIDataGroup())
            {
                groups.add(alert);
            }
            for (int i = 0; i < groups.size(); i++)
            {
                body.addByMove((IDataGroup)groups.get(i));
            }
            fireDataGroup(new GroupAddedEvent(groups));
        }
        IDataGroup deleted = data.getIDataGroupByName(EVENT_DELETE);
        if (deleted != null)
        {
            Vector ids = new Vector();
            deleted.rewindParams();
            for (IDataParam id = deleted.nextIDataParam(); id != null; id = deleted.nextIDataParam())
            {
                // The id is kept as an Integer for the event, but the matching below compares
                // string values.
                ids.add(Integer.valueOf(id.getIntValue()));
                body.rewindGroups();
                // The break means each incoming id deletes at most one alert, the first one whose
                // MessageID matches.
                for (IDataGroup alert = body.nextIDataGroup(); alert != null; alert = body.nextIDataGroup())
                {
                    IDataParam alertID = alert.getIDataParamByName(MESSAGE_ID_PARAM);
                    // Alerts without a MessageID are skipped. An incoming id "42" removes the
                    // first alert whose MessageID reads "42".
                    if (alertID != null && alertID.getStringValue().equals(id.getStringValue()))
                    {
                        body.deleteIDataGroup(alert);
                        break;
                    }
                }
            }
            // Fired even when no id matched an alert.
            fireDataGroup(new GroupDeletedEvent(ids));
        }
        if (data.getIDataGroupByName(EVENT_DELETE_ALL) != null)
        {
            body.cleanContent();
            // The event carries an empty id list; the delete-all flag tells listeners that
            // everything went.
            GroupDeletedEvent event = new GroupDeletedEvent(new Vector());
            event.SetDeleteAll(true);
            fireDataGroup(event);
        }
    }
}
