/*
 * A handler of the DFE server stand-in (see DfeServer): answers the FUNCTIONs of one service, the
 * ones that one doc bean sends ("Security.Login", "Security.GetLoginInfo" for SecurityDocBean).
 * One subclass a doc bean area, one file each, registered in DfeHandlers.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;

public abstract class DfeHandler
{
    private DfeServer server = null;

    /** The part of FUNCTION before the dot that this handler answers ("Security"). */
    public abstract String getService();

    /**
     * Answers one request from the state: reads request.getRequest(), changes getState(), fills
     * request.reply() (or request.data(), request.event(...)); the answer is sent on return.
     * Returns false for a FUNCTION that it does not know.
     */
    public abstract boolean handle(DfeRequest request) throws Exception;

    void setServer(DfeServer server)
    {
        this.server = server;
    }

    public DfeServer getServer()
    {
        return server;
    }

    public DfeState getState()
    {
        return server.getState();
    }

    /** Sends data as an update to every client, under the doc bean's GUID (see DfeServer.push). */
    protected void push(String guid, String function, IDataGroup data)
    {
        server.push(guid, function, data);
    }
}
