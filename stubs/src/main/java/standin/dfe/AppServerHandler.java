/*
 * DFE server stand-in (see DfeServer): the "AppServer" FUNCTIONs of AppServerDocBean, which start
 * and stop an application's session: AppStart answers what the server offers the application
 * (AditionalInfo: SendToEmail, SaveAs), AppStop ends the session.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public class AppServerHandler extends DfeHandler
{
    public String getService()
    {
        return "AppServer";
    }

    public boolean handle(DfeRequest request)
    {
        IDataGroup response = request.reply();
        String app = request.getString("AppName");
        if (request.getName().equals("AppStart"))
        {
            IDataGroup info = DfeRequest.child(request.data(), "AditionalInfo");
            info.addIDataParam("SendToEmail", true);
            info.addIDataParam("SaveAs", true);
            request.status(response, 0, "");
            DfeServer.log("application " + app + " started on " + request.getString("ServerName"));
            return true;
        }
        if (request.getName().equals("AppStop"))
        {
            request.status(response, 0, "");
            DfeServer.log("application " + app + " stopped");
            return true;
        }
        return false;
    }
}
