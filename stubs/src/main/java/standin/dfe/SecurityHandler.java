/*
 * DFE server stand-in (see DfeServer): the "Security" FUNCTIONs of SecurityDocBean, answered from
 * the users and permissions of DfeState (users.txt, permissions.txt). GetLoginInfo lists the
 * access levels, without the internal accounts (the one that the programs' loaders log in with);
 * Login checks the level's password.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class SecurityHandler extends DfeHandler
{
    public String getService()
    {
        return "Security";
    }

    public boolean handle(DfeRequest request)
    {
        if (request.getName().equals("GetLoginInfo"))
        {
            getLoginInfo(request);
            return true;
        }
        if (request.getName().equals("Login"))
        {
            login(request);
            return true;
        }
        return false;
    }

    /** One LoginInfo group an access level that is not internal, with AccessLevel and NeedPassword. */
    private void getLoginInfo(DfeRequest request)
    {
        IDataGroup response = request.reply();
        for (DfeState.User user : getState().users.values())
        {
            if (user.internal)
            {
                continue;
            }
            IDataGroup info = response.addIDataGroup("LoginInfo", "");
            info.addIDataParam("AccessLevel", user.accessLevel);
            info.addIDataParam("NeedPassword", user.needsPassword());
        }
    }

    /**
     * The password comes as "$password$". A right one gives LoginStatus true, the access level and
     * the Permitions group (every permission, false where the level is denied it).
     */
    private void login(DfeRequest request)
    {
        String level = request.getString("LoginInfo\\AccessLevel");
        String password = request.getString("LoginInfo\\Password");
        if (password != null && password.length() >= 2 && password.startsWith("$") && password.endsWith("$"))
        {
            password = password.substring(1, password.length() - 1);
        }
        DfeState.User user = level == null ? null : getState().users.get(level);
        boolean granted = user != null && (!user.needsPassword() || user.password.equals(password));

        IDataGroup response = request.reply();
        response.addIDataParam("LoginStatus", granted);
        response.addIDataParam("AccessLevel", level == null ? "" : level);
        if (granted)
        {
            IDataGroup permitions = response.addIDataGroup("Permitions", "");
            for (String permission : getState().permissions)
            {
                permitions.addIDataParam(permission, !user.denied.contains(permission));
            }
        }
        DfeServer.log("login as " + level + (granted ? " granted" : " refused"));
    }
}
