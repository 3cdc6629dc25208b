/*
 * DFE server stand-in (see DfeServer): the "Administration" FUNCTIONs of AdministrationDocBean,
 * answered from the administration settings of DfeState (administration.xml): GetAdmin sends every
 * item's group; an item's "...Changed" request sets the parameters that the user changed and sends
 * the item back to every client; ClearMessageViewerLog and ClearAccountingLog empty those logs;
 * ChangePassword changes a user's password; BackupConfiguration writes the settings to a file.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocUtils;

public class AdministrationHandler extends DfeHandler
{
    public static final String GUID = "ADMINISTRATION";

    public String getService()
    {
        return "Administration";
    }

    public boolean handle(DfeRequest request) throws Exception
    {
        DfeState state = getState();
        String name = request.getName();
        if (name.equals("GetAdmin"))
        {
            IDataGroup event = request.event("EventAdd");
            IDataGroup body = state.administration.getBody();
            body.rewindGroups();
            for (IDataGroup item = body.nextIDataGroup(); item != null; item = body.nextIDataGroup())
            {
                event.addByCopy(item);
            }
            request.data().addIDataGroup("EventAllRequestReady", "");
            return true;
        }
        if (name.equals("ClearMessageViewerLog"))
        {
            state.messages.clear();
            return true;
        }
        if (name.equals("ClearAccountingLog"))
        {
            state.accounting.clear();
            return true;
        }
        if (name.equals("ChangePassword"))
        {
            String level = request.getString("LoginInfo\\AccessLevel");
            String oldPassword = request.getString("LoginInfo\\OldPassword");
            String newPassword = request.getString("LoginInfo\\NewPassword");
            DfeState.User user = level == null ? null : state.users.get(level);
            int status = 0;
            if (user == null || !user.password.equals(oldPassword == null ? "" : oldPassword))
            {
                status = 1;
            }
            else if (newPassword == null)
            {
                status = 2;
            }
            else
            {
                user.password = newPassword;
            }
            request.data().addIDataParam("STATUS", status);
            return true;
        }
        if (name.equals("BackupConfiguration"))
        {
            boolean success = state.administration.toFile(request.getString("BackupConfiguration\\ConfigurationFullPath"));
            request.data().addIDataGroup("EventBackupCompleted", "").addIDataParam("success", success);
            return true;
        }
        if (name.endsWith("Changed"))
        {
            IDataGroup data = request.data();
            IDataGroup modified = data.addIDataGroup("EventModify", "");
            IDataGroup req = request.getRequest();
            req.rewindGroups();
            for (IDataGroup item = req.nextIDataGroup(); item != null; item = req.nextIDataGroup())
            {
                modified.addByCopy(change(item));
            }
            push(GUID, request.getFunction(), data);
            request.discardReply();
            return true;
        }
        return false;
    }

    /**
     * Sets the parameters of the item's group that the request marks CHANGED (all of them for an
     * item that the state doesn't hold yet); returns the state's group.
     */
    private IDataGroup change(IDataGroup item)
    {
        IDataGroup body = getState().administration.getBody();
        IDataGroup group = body.getIDataGroupByName(item.getName());
        if (group == null)
        {
            return body.addByCopy(item);
        }
        item.rewindParams();
        for (IDataParam param = item.nextIDataParam(); param != null; param = item.nextIDataParam())
        {
            if ("true".equals(param.getAttribute("CHANGED")) || group.getIDataParamByName(param.getName()) == null)
            {
                group.deleteIDataParamByName(param.getName());
                group.addByCopy(param).setAttribute("CHANGED", "false");
                DfeServer.log("administration: " + item.getName() + "\\" + param.getName() + " = " + param.getStringValue());
            }
        }
        return group;
    }
}
