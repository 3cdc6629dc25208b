/*
 * DFE server stand-in (see DfeServer): the "Security" FUNCTIONs of SecurityDocBean, answered from
 * the users and permissions of DfeState.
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

    /** One LoginInfo group an access level, with AccessLevel and NeedPassword. */
    private void getLoginInfo(DfeRequest request)
    {
        IDataGroup response = request.reply();
        for (DfeState.User user : getState().users.values())
        {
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
        // The programs' loaders log in as "administrator" without the user: 001's apploader
        // ApplicationLoader (the programs the server starts itself, Spire.RunApplication, on the
        // ports of the request file it wrote) with an empty password ("$$"), 003's utils
        // ApplicationLoader (the standalone tools) with the code's PASSWORD_PLACEHOLDER; the
        // stand-in accepts what the code sends and lets them in as Administrator. (h002tools)
        if (user == null && "administrator".equals(level)
            && ("".equals(password) || "PASSWORD_PLACEHOLDER".equals(password)))
        {
            user = getState().users.get("Administrator");
            granted = user != null;
        }

        IDataGroup response = request.reply();
        response.addIDataParam("LoginStatus", granted);
        response.addIDataParam("AccessLevel", level == null ? "" : level);
        if (granted)
        {
            request.getSession().setAccessLevel(level);
            IDataGroup permitions = response.addIDataGroup("Permitions", "");
            for (String permission : getState().permissions)
            {
                permitions.addIDataParam(permission, !user.denied.contains(permission));
            }
        }
        DfeServer.log("login as " + level + (granted ? " granted" : " refused"));
    }
}
