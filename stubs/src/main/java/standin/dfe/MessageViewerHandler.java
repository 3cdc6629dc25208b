/*
 * DFE server stand-in (see DfeServer): the "MessageViewer" FUNCTIONs of MessageViewerDocBean,
 * answered from the message log of DfeState (messages.txt; the administration's
 * ClearMessageViewerLog empties it).
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class MessageViewerHandler extends DfeHandler
{
    public String getService()
    {
        return "MessageViewer";
    }

    public boolean handle(DfeRequest request)
    {
        if (request.getName().equals("GetAllMessagesInfo"))
        {
            IDataGroup data = request.data();
            IDataGroup event = data.addIDataGroup("EventAddMessage", "");
            for (String[] message : getState().messages)
            {
                addMessageInfo(event, message);
            }
            data.addIDataGroup("EventAllMessagesReady", "");
            return true;
        }
        return false;
    }

    /**
     * A MessageInfo group of a row of messages.txt: EventType | JobNameForDisplay | GeneratedTime |
     * EventID | ResourceName | UserName | Stage | parameters (',' between them).
     */
    static void addMessageInfo(IDataGroup event, String[] message)
    {
        IDataGroup info = event.addIDataGroup("MessageInfo", "");
        String[] names = {"EventType", "JobNameForDisplay", "GeneratedTime", "EventID", "ResourceName", "UserName", "Stage"};
        for (int i = 0; i < names.length; i++)
        {
            info.addIDataParam(names[i], i < message.length ? message[i] : "");
        }
        IDataGroup params = info.addIDataGroup("MessageParams", "");
        if (message.length > names.length && message[names.length].length() > 0)
        {
            String[] values = message[names.length].split(",");
            for (int i = 0; i < values.length; i++)
            {
                params.addIDataParam("Param" + i, values[i].trim());
            }
        }
    }
}
