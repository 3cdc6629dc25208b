/*
 * One request to the DFE server stand-in (see DfeServer) and the answer that its handler builds.
 */
package standin.dfe;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

public class DfeRequest
{
    private final DfeSession session;
    private final IDataDoc doc;
    private final IDataGroup request;
    private final String function;
    private IDataDoc replyDoc = null;

    DfeRequest(DfeSession session, IDataDoc doc, IDataGroup request, String function)
    {
        this.session = session;
        this.doc = doc;
        this.request = request;
        this.function = function;
    }

    public DfeSession getSession()
    {
        return session;
    }

    /** The whole request document (with its attachments). */
    public IDataDoc getDoc()
    {
        return doc;
    }

    /** BODY\REQUEST of the request. */
    public IDataGroup getRequest()
    {
        return request;
    }

    /** FUNCTION as sent: "Security.Login". */
    public String getFunction()
    {
        return function;
    }

    /** The part of FUNCTION before the dot: "Security". */
    public String getService()
    {
        int dot = function.indexOf('.');
        return dot < 0 ? function : function.substring(0, dot);
    }

    /** The part of FUNCTION after the dot: "Login". */
    public String getName()
    {
        int dot = function.indexOf('.');
        return dot < 0 ? "" : function.substring(dot + 1);
    }

    /** The string value of the parameter at relPath under REQUEST, or null. */
    public String getString(String relPath)
    {
        IDataParam p = request.GetParamByRelPath(relPath);
        return p == null ? null : p.getStringValue();
    }

    /** The id that the answer carries: the request's RESPONSEID, else its REQUESTID. */
    public String getResponseId()
    {
        String id = getString("RESPONSEID");
        return id != null ? id : getString("REQUESTID");
    }

    /**
     * BODY\RESPONSE of the answer (made on the first call, with FUNCTION and RESPONSEID). The
     * answer is sent when the handler returns.
     */
    public IDataGroup reply()
    {
        if (replyDoc == null)
        {
            replyDoc = newResponseDoc(function, getResponseId());
        }
        return replyDoc.getBody().getIDataGroupByName("RESPONSE");
    }

    /** RESPONSE\DATA of the answer. */
    public IDataGroup data()
    {
        return child(reply(), "DATA");
    }

    /** RESPONSE\DATA\eventName of the answer ("EventAdd", "EventAllRequestReady", ...). */
    public IDataGroup event(String eventName)
    {
        return child(data(), eventName);
    }

    /** Adds an attachment (a file) to the answer. */
    public void attach(String name, byte[] content)
    {
        reply();
        replyDoc.getAttachments().Add(name, content);
    }

    /** Adds a STATUS group with CODE and DESCRIPTION to group (0: done). */
    public IDataGroup status(IDataGroup group, int code, String description)
    {
        IDataGroup status = child(group, "STATUS");
        status.addIDataParam("CODE", code);
        status.addIDataParam("DESCRIPTION", description);
        return status;
    }

    /** Sends the answer built so far now (the handler may then build and send another). */
    public void sendReply()
    {
        if (replyDoc != null)
        {
            session.send(replyDoc);
            replyDoc = null;
        }
    }

    void discardReply()
    {
        replyDoc = null;
    }

    /** The named subgroup of group, added when missing. */
    public static IDataGroup child(IDataGroup group, String name)
    {
        IDataGroup g = group.getIDataGroupByName(name);
        return g != null ? g : group.addIDataGroup(name, "");
    }

    static IDataDoc newResponseDoc(String function, String responseId)
    {
        try
        {
            IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
            IDataGroup response = doc.getBody().addIDataGroup("RESPONSE", "");
            response.addIDataParam("FUNCTION", function);
            if (responseId != null)
            {
                response.addIDataParam("RESPONSEID", responseId);
            }
            return doc;
        }
        catch (Exception ex)
        {
            throw new IllegalStateException(ex);
        }
    }
}
