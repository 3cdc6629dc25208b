/*
 * Builds AppServer requests and sends them synchronously, either through the bean's own connection
 * or through a gate made for a named host, and wraps each answer in a Response. request assembles
 * the REQUEST group and send picks the route and fills in an answer when none came back; each
 * public method pairs the two. The bean takes no pushed updates. testMode is static, so switching
 * it affects every caller.
 */
package com.obnetia.spire.spireutils.docmanager;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

/**
 * Client of the "AppServer" service, which starts and stops an application's session on a DFE
 * server. The requests are synchronous; their answers come back as Responses (a communication
 * error status when no answer came). In test mode nothing is sent and every request succeeds.
 */
public class AppServerDocBean extends DocBean implements DocManagerDefs
{
    private static AppServerDocBean thisBean = null;
    /**
     * Static, so it is shared by all callers; false until setTestMode(true).
     */
    private static boolean testMode = false;

    private AppServerDocBean()
    {
        super(GUID_APP_SERVER, null);
    }

    public static AppServerDocBean getInstance()
    {
        if (thisBean == null)
        {
            thisBean = new AppServerDocBean();
        }
        return thisBean;
    }

    public static void setTestMode(boolean mode)
    {
        testMode = mode;
    }

    /**
     * Left empty because answers come back directly from the synchronous calls in send.
     */
    public void parseData(IDataGroup data)
    {
    }

    private Response send(IDataDoc request, String hostName)
    {
        // Test mode skips sending. A null hostName goes through SendSync; any other host gets a
        // synchronous gate that waits up to m_defaultTimeOut.
        IDataDoc answer = testMode ? null : (hostName == null) ? SendSync(request)
            : com.obnetia.spire.SoNET.Gates.GatesImpl.GatesFactory.getInstance().CreateGateSynchr(hostName).SendReceive(request, m_defaultTimeOut);
        // A missing answer is replaced by a RESPONSE\STATUS\CODE document: STATUS_OK in test mode,
        // STATUS_ComunicationError otherwise. This way callers always get a status to read.
        if (answer == null)
        {
            try
            {
                answer = DataDocFactory.getInstance().createDataDoc();
                answer.getBody().addIDataGroup(RESPONSE, "").addIDataGroup(STATUS, "").addIDataParam(CODE,
                    testMode ? IResponseStatus.STATUS_OK : IResponseStatus.STATUS_ComunicationError);
            }
            catch (Exception ex)
            {
                // If even that document cannot be built, an empty Response is returned.
                return new Response();
            }
        }
        return new Response(answer);
    }

    private IDataDoc request(String function, String serverName, String appName, String appVersion, String appProduct, String reason)
    {
        try
        {
            IDataDoc request = DataDocFactory.getInstance().createDataDoc();
            IDataGroup group = request.getBody().addIDataGroup(REQUEST, "");
            // The function text is appended to the service name as it is, so getDFEConfiguration
            // passes its name with a leading dot.
            group.addIDataParam(FUNCTION, APP_SERVER_SERVICE_NAME + function);
            // Each null argument is left out; appStop, for example, sends only the application
            // name and the reason.
            if (serverName != null) group.addIDataParam(SERVER_NAME_PARAM, serverName);
            if (appName != null) group.addIDataParam(APP_NAME_PARAM, appName);
            if (appVersion != null) group.addIDataParam(APP_VERSION_PARAM, appVersion);
            if (appProduct != null) group.addIDataParam(APP_PRODUCT_PARAM, appProduct);
            if (reason != null) group.addIDataParam(REASON_PARAM, reason);
            return request;
        }
        catch (Exception ex)
        {
            // Building errors reach the caller as an unchecked exception.
            throw new IllegalStateException(ex);
        }
    }

    public Response appStart(String serverName, String appName, String appVersion, String appProduct)
    {
        return send(request(APP_START_REQUEST, serverName, appName, appVersion, appProduct, null), null);
    }

    /**
     * Starts the session on the named server's connector.
     */
    public Response appStartMultiDFE(String hostName, String appName, String appVersion, String appProduct)
    {
        // The host name goes into the request as SERVER_NAME and also picks the route.
        return send(request(APP_START_REQUEST, hostName, appName, appVersion, appProduct, null), hostName);
    }

    public Response appStop(String appName, String reason)
    {
        return send(request(APP_STOP_REQUEST, null, appName, null, null, reason), null);
    }

    public Response appStopMultiDFE(String appName, String reason, String hostName)
    {
        return send(request(APP_STOP_REQUEST, hostName, appName, null, null, reason), hostName);
    }

    /**
     * Asks the named server for its brand, version and remote operations.
     */
    public DFEConfigurationResponse getDFEConfiguration(String hostName)
    {
        IDataDoc answer = null;
        // In test mode the answer stays null and goes to DFEConfigurationResponse as it is; no
        // status document is made here, unlike in send.
        if (!testMode)
        {
            answer = com.obnetia.spire.SoNET.Gates.GatesImpl.GatesFactory.getInstance().CreateGateSynchr(hostName)
                .SendReceive(request(".GetDFEConfiguration", hostName, null, null, null, null), m_defaultTimeOut);
        }
        return new DFEConfigurationResponse(answer);
    }
}
