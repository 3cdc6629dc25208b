/*
 * Keeps a client-side copy of the server's progress indicators. Creating the single instance sends
 * one GetProgress request. Each update's EventAdd and EventModify child groups are then moved into
 * the current document, replacing any group of the same name, before data-group listeners receive
 * the moved groups. When the same update also carries EventAllDone, all-done listeners are told
 * only after that.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

/**
 * Document bean for the "PROGRESS_INDICATOR" data: one group per running progress indicator (its
 * ProgressIndicatorID, CurrentPercent, JobName...). Each EventAdd or EventModify of the server
 * replaces those groups in the current document and fires a GroupModifiedEvent with them;
 * EventAllDone fires a ProgressAllDoneEvent.
 */
public class ProgressDocBean extends DocBean implements DocManagerDefs
{
    public static final String FUNCTION_GET_PROGRESS = "ProgressIndicator.GetProgress";
    public static final String EVENT_ALL_DONE = "EventAllDone";

    private static ProgressDocBean thisBean = null;
    private transient Vector progressAllDoneListeners = new Vector();

    private ProgressDocBean()
    {
        super(GUID_PROGRESS_INDICATOR, null);
        // The first getInstance call therefore also starts the initial fetch. Its answer comes
        // back through parseData like any later update.
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, FUNCTION_GET_PROGRESS);
            Send(request);
        }
        catch (Exception ex)
        {
            System.out.println("ProgressDocBean:: problem with the first request: " + ex.getMessage());
        }
    }

    public static ProgressDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new ProgressDocBean();
        }
        return thisBean;
    }

    public void parseData(IDataGroup data)
    {
        Vector modified = new Vector();
        IDataGroup body = getCurrentInfo().getBody();
        // EventAdd is applied before EventModify. A group named in both ends with the EventModify
        // version in the body.
        String[] events = {EVENT_ADD, EVENT_MODIFY};
        for (int i = 0; i < events.length; i++)
        {
            IDataGroup event = data.getIDataGroupByName(events[i]);
            if (event == null)
            {
                continue;
            }
            // All children are gathered before any move starts, so the nextIDataGroup walk over
            // event is finished before addByMove takes groups out of it.
            Vector groups = new Vector();
            event.rewindGroups();
            for (IDataGroup g = event.nextIDataGroup(); g != null; g = event.nextIDataGroup())
            {
                groups.add(g);
            }
            for (int j = 0; j < groups.size(); j++)
            {
                IDataGroup group = (IDataGroup)groups.elementAt(j);
                // Delete and add happen under the body's lock, so other code locking the same body
                // never sees an indicator removed but not yet re-added.
                synchronized (body)
                {
                    // Indicators are matched by group name. If a group named PI_3 already exists,
                    // it is removed and the incoming PI_3 takes its place, so there is at most one
                    // group per name.
                    body.deleteIDataGroupByName(group.getName());
                    modified.add(body.addByMove(group));
                }
            }
        }
        // No GroupModifiedEvent is fired when neither EventAdd nor EventModify had children.
        if (modified.size() > 0)
        {
            fireDataGroup(new GroupModifiedEvent(modified));
        }
        if (data.getIDataGroupByName(EVENT_ALL_DONE) != null)
        {
            fireAllDone(new ProgressAllDoneEvent(this));
        }
    }

    public synchronized void addProgressAllDoneListener(ProgressAllDoneListener l)
    {
        // Copy-on-write, as in the other beans: the vector fireAllDone may be walking is never
        // changed, and duplicates are ignored.
        Vector v = (Vector)progressAllDoneListeners.clone();
        if (!v.contains(l))
        {
            v.addElement(l);
            progressAllDoneListeners = v;
        }
    }

    protected void fireAllDone(ProgressAllDoneEvent e)
    {
        Vector listeners = progressAllDoneListeners;
        for (int i = 0; i < listeners.size(); i++)
        {
            ((ProgressAllDoneListener)listeners.elementAt(i)).allDone(e);
        }
    }
}
