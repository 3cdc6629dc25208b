/*
 * Single shared bean that asks the server for the message viewer's messages in one language and
 * passes what comes back to group-added listeners. Send builds a REQUEST with the
 * GetAllMessagesInfo function and a Language parameter and sends it without waiting, so the answer
 * arrives later through updateFrom and parseData. parseData gathers each MessageInfo child of
 * EventAddMessage, then appends EventAllMessagesReady when present, and fires one GroupAddedEvent
 * with that Vector.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDocFactory;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.util.Vector;

/**
 * Doc bean of the message viewer: asks the server for the messages of its log and hands the
 * MessageInfo groups, then the EventAllMessagesReady group, to its listeners.
 */
public class MessageViewerDocBean extends DocBean implements DocManagerDefs
{
    private static MessageViewerDocBean instance = null;
    private final String FUNCTION_NAME = "MessageViewer.GetAllMessagesInfo";

    private MessageViewerDocBean()
    {
        // A fixed GUID rather than a generated one, so answers addressed to GUID_MESSAGEVIEWER
        // reach this instance.
        super(GUID_MESSAGEVIEWER, null);
    }

    public static MessageViewerDocBean getInstance()
    {
        if(instance == null)
            instance = new MessageViewerDocBean();

        return instance;
    }

    public void Send(String language)
    {
        try
        {
            IDataDocFactory factory = DataDocFactory.getInstance();
            IDataDoc request = factory.createDataDoc();
            IDataGroup groupRequest = request.getBody().addIDataGroup(REQUEST, "");
            groupRequest.addIDataParam(FUNCTION, FUNCTION_NAME);
            groupRequest.addIDataParam("Language", language);
            // The answer is not awaited here; it reaches parseData through the gate updater.
            Send(request);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Messages come in EventAddMessage (answer to Send, or a message the server adds later);
     * EventAllMessagesReady closes the answer to Send.
     */
    public void parseData(IDataGroup data)
    {
        try
        {
            Vector groups = new Vector();
            IDataGroup eventAddGroup = data.getIDataGroupByName("EventAddMessage");
            if (eventAddGroup != null)
            {
                // Rewinds so the walk over children starts at the first one.
                eventAddGroup.rewind();
                IDataGroup currentGroup = eventAddGroup.nextIDataGroup();
                while (currentGroup != null)
                {
                    if (currentGroup.getName().equals("MessageInfo"))
                        groups.add(currentGroup);
                    currentGroup = eventAddGroup.nextIDataGroup();
                }
            }
            IDataGroup eventAllReadyGroup = data.getIDataGroupByName("EventAllMessagesReady");
            if (eventAllReadyGroup != null)
                groups.add(eventAllReadyGroup);
            // With neither group present no event is fired, so listeners never get an empty
            // Vector.
            if (groups.size() > 0)
                fireDataGroup(new GroupAddedEvent(groups));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
