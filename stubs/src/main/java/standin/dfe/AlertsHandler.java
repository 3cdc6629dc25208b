/*
 * DFE server stand-in (see DfeServer): the "Alerts" FUNCTIONs of AlertsDocBean, answered from the
 * alerts of DfeState; deletions are sent to every client as updates of the "ALERTS" GUID.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

import java.util.Iterator;

public class AlertsHandler extends DfeHandler
{
    public static final String GUID = "ALERTS";

    public String getService()
    {
        return "Alerts";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (name.equals("GetAllAlertsInfo"))
        {
            IDataGroup added = request.event("EventAdd");
            for (IDataGroup alert : getState().alerts)
            {
                added.addByCopy(alert);
            }
            return true;
        }
        if (name.equals("DeleteAlert"))
        {
            IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
            IDataGroup deleted = data.addIDataGroup("EventDelete", "");
            IDataGroup ids = request.getRequest();
            ids.rewindParams();
            for (IDataParam p = ids.nextIDataParam(); p != null; p = ids.nextIDataParam())
            {
                if (!p.getName().equals("MessageID"))
                {
                    continue;
                }
                for (Iterator<IDataGroup> it = getState().alerts.iterator(); it.hasNext();)
                {
                    IDataParam id = it.next().getIDataParamByName("MessageID");
                    if (id != null && id.getStringValue().equals(p.getStringValue()))
                    {
                        it.remove();
                        deleted.addIDataParam("MessageID", p.getStringValue());
                    }
                }
            }
            push(GUID, request.getFunction(), data);
            return true;
        }
        if (name.equals("DeleteAllAlerts"))
        {
            getState().alerts.clear();
            IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
            data.addIDataGroup("EventDeleteAll", "");
            push(GUID, request.getFunction(), data);
            return true;
        }
        return false;
    }
}
