/*
 * DFE server stand-in (see DfeServer): the common answers of the two template services,
 * "Configuration" (ConfigurationDocBean) and "Resources" (ResourceDocBean): Get<X> sends every
 * template group of the state document, Refresh those whose DATA_STAMP the client lacks.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public abstract class TemplatesHandler extends DfeHandler
{
    public static final String DATA_STAMP = "DATA_STAMP";

    /** The state document whose body groups are the templates. */
    protected abstract IDataDoc templates();

    /** The doc bean's GUID, for the updates. */
    protected abstract String guid();

    public boolean handle(DfeRequest request) throws Exception
    {
        String name = request.getName();
        if (name.equals("Get" + getService()))
        {
            sendAll(request.event("EventAdd"));
            request.event("EventAllRequestReady");
            return true;
        }
        if (name.equals("Refresh"))
        {
            String single = request.getString("TemplateName");
            IDataGroup list = request.getRequest().getIDataGroupByName("TemplatesList");
            IDataGroup event = request.event("EventModify");
            if (single != null)
            {
                IDataGroup group = templates().getBody().getIDataGroupByName(single);
                if (group != null)
                {
                    event.addByCopy(group);
                }
            }
            else
            {
                sendChanged(event, list);
            }
            request.event("EventAllRefreshReady");
            return true;
        }
        return false;
    }

    /** Every template. */
    protected void sendAll(IDataGroup event)
    {
        IDataGroup body = templates().getBody();
        body.rewindGroups();
        for (IDataGroup g = body.nextIDataGroup(); g != null; g = body.nextIDataGroup())
        {
            event.addByCopy(g);
        }
    }

    /** The templates that the list names with another stamp, or does not name. */
    protected void sendChanged(IDataGroup event, IDataGroup list)
    {
        IDataGroup body = templates().getBody();
        body.rewindGroups();
        for (IDataGroup g = body.nextIDataGroup(); g != null; g = body.nextIDataGroup())
        {
            IDataParam held = (list == null) ? null : list.getIDataParamByName(g.getName());
            if (held == null || !held.getStringValue().equals(stamp(g)))
            {
                event.addByCopy(g);
            }
        }
    }

    protected static String stamp(IDataGroup group)
    {
        String stamp = group.getAttribute(DATA_STAMP);
        return stamp == null ? "" : stamp;
    }

    /**
     * Stamps a template anew after a request changed it and sends it to every client.
     */
    public void templateChanged(IDataGroup group) throws Exception
    {
        String stamp = stamp(group);
        group.setAttribute(DATA_STAMP, String.valueOf(stamp.length() == 0 ? 1 : Integer.parseInt(stamp) + 1));
        IDataGroup data = DataDocUtils.createIDataGroup("DATA", "");
        data.addIDataGroup("EventModify", "").addByCopy(group);
        push(guid(), getService() + ".Update", data);
    }
}
