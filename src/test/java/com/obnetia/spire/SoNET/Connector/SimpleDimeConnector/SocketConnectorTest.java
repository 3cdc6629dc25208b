package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The socket connector sends a request document to a server socket that speaks the connector's
 * record framing (UTF-16LE records with 16-character headers); the server answers under the
 * request's RESPONSEID, and the connector hands the answer to the calback registered for it.
 */
public class SocketConnectorTest
{
    /** Reads one whole document: records up to the one flagged as the last chunk. */
    public static IDataDoc readDoc(DataInputStream in) throws Exception
    {
        SimpleDimeRecord record = new SimpleDimeRecord();
        StringBuffer text = new StringBuffer();
        do
        {
            byte[] header = new byte[32];
            in.readFully(header);
            record.SetHeader(header);
            byte[] body = new byte[record.GetRecordLength()];
            in.readFully(body);
            text.append(new String(body, "UTF-16LE"));
        }
        while (!record.isLastChunk());
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        doc.fillFromString(text.toString());
        return doc;
    }

    @Test
    public void requestAndAnswerGoThroughTheFraming() throws Exception
    {
        final ServerSocket server = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        final IDataDoc[] received = new IDataDoc[1];
        Thread dfe = new Thread()
        {
            public void run()
            {
                try
                {
                    Socket socket = server.accept();
                    IDataDoc request = readDoc(new DataInputStream(socket.getInputStream()));
                    received[0] = request;
                    IDataDoc answer = DataDocFactory.getInstance().createDataDoc();
                    IDataGroup response = answer.getBody().addIDataGroup("RESPONSE", "");
                    response.addIDataParam("FUNCTION", "Security.Login");
                    response.addIDataParam("RESPONSEID",
                        request.GetParamByRelPath("BODY\\REQUEST\\RESPONSEID").getStringValue());
                    response.addIDataParam("LoginStatus", true);
                    OutputStream out = socket.getOutputStream();
                    String[] records = SimpleDimeRecord.GenerateMessageRecords(answer);
                    for (int i = 0; i < records.length; i++)
                    {
                        out.write(records[i].getBytes("UTF-16LE"));
                    }
                    out.flush();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        };
        dfe.start();

        IDataDoc config = DataDocFactory.getInstance().createDataDoc();
        IDataGroup connector = config.getBody().addIDataGroup("CONFIG", "").addIDataGroup("CONNECTOR", "");
        IDataGroup sender = connector.addIDataGroup("SENDER", "");
        sender.addIDataParam("SERVER", "127.0.0.1");
        sender.addIDataParam("PORT", server.getLocalPort());
        SocketConnector socketConnector = new SocketConnector();
        assertTrue(socketConnector.Initialize(config.getBody()));

        IDataDoc request = DataDocFactory.getInstance().createDataDoc();
        IDataGroup group = request.getBody().addIDataGroup("REQUEST", "");
        group.addIDataParam("FUNCTION", "Security.Login");
        group.addIDataParam("RESPONSEID", "LOGIN-1");
        group.addIDataGroup("LoginInfo", "").addIDataParam("AccessLevel", "administrator");

        final IDataDoc[] answer = new IDataDoc[1];
        IReceiveCalback calback = new IReceiveCalback()
        {
            public synchronized void Calback(IDataDoc doc)
            {
                answer[0] = doc;
                notifyAll();
            }

            public String GetCalbackID()
            {
                return "LOGIN-1";
            }
        };
        synchronized (calback)
        {
            assertTrue(socketConnector.Send(request, calback));
            long end = System.currentTimeMillis() + 10000;
            while (answer[0] == null && System.currentTimeMillis() < end)
            {
                calback.wait(500);
            }
        }
        assertNotNull(answer[0]);
        assertEquals("administrator",
            received[0].GetParamByRelPath("BODY\\REQUEST\\LoginInfo\\AccessLevel").getStringValue());
        assertTrue(answer[0].GetParamByRelPath("BODY\\RESPONSE\\LoginStatus").getBooleanValue());
        server.close();
    }
}
