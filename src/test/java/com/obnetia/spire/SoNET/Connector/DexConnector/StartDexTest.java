package com.obnetia.spire.SoNET.Connector.DexConnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeRecord;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.guiutils.SecurePrintingDlg;
import com.obnetia.spire.spireutils.appmanager.ApplicationManager;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The application manager's job: a Dex client's START_DEX opens a job ticket workspace
 * (DexApplication) on the virtual printer's ticket of the DFE server, and its OK sends the ticket's
 * values (and the Secure Printing password) back to the client and gives the ticket back to the
 * server, so that another client reads it for change; the close box does so as Cancel, with
 * ExitStatus false, and the window opens again for a later START_DEX (ApplicationManager,
 * DexApplicationServer, DexConnector, AppDocBean, against the DFE server stand-in). Needs a display.
 */
public class StartDexTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    @BeforeClass
    public static void startApplicationManager() throws Exception
    {
        // Started once for the class; it runs the DexApplicationServer whose port startDex
        // connects to.
        new ApplicationManager().launchApplicationManager();
    }

    @Test
    public void theWorkspaceShowsTheVirtualPrintersTicketAndOkSendsItBack() throws Exception
    {
        // the close box does what Cancel does
        Socket client = startDex();
        // The title is the virtual printer's name with the server in brackets; waitForWindow gives
        // null after 60 seconds.
        final Frame closed = waitForWindow("ProcessPrint [DFE]");
        // WINDOW_CLOSING is dispatched on the event thread, as the close box would send it.
        SwingUtilities.invokeAndWait(() -> closed.dispatchEvent(new WindowEvent(closed, WindowEvent.WINDOW_CLOSING)));
        // ExitStatus false is the Cancel answer.
        assertFalse(readDoc(new DataInputStream(client.getInputStream())).getBody().GetParamByRelPath("DexConfigParams\\ExitStatus").getBooleanValue());
        client.close();
        // Cancel must give the ticket back as well as OK.
        assertTicketGivenBack();

        // a later START_DEX opens the window again; OK sends the password of the "..." button too
        client = startDex();
        Frame window = waitForWindow("ProcessPrint [DFE]");
        // Clicked later so the test thread can go on to wait for the dialog.
        DfeStandIn.clickLater(DfeStandIn.findButton(window, "..."));
        final SecurePrintingDlg dialog = DfeStandIn.showing(SecurePrintingDlg.class);
        DfeStandIn.find(dialog, JPasswordField.class).setText("1234");
        final AbstractButton ok = DfeStandIn.findButton(window, "OK");
        assertNotNull(ok);
        // Both clicks run in one event-thread task, the dialog's OK first, so the password is set
        // before the workspace's OK sends the ticket.
        SwingUtilities.invokeAndWait(() -> { DfeStandIn.findButton(dialog, "OK").doClick(); ok.doClick(); });

        IDataGroup result = readDoc(new DataInputStream(client.getInputStream())).getBody();
        assertTrue(result.GetParamByRelPath("DexConfigParams\\ExitStatus").getBooleanValue());
        assertEquals(3, result.GetParamByRelPath("JOB_DATA\\CopiesNumber").getIntValue());
        // The password comes back as a byte array, not as a string param.
        assertEquals("1234", new String(result.GetParamByRelPath("JobParams\\Password").getByteArray()));
        client.close();
        assertTicketGivenBack();
    }

    private static Socket startDex() throws Exception
    {
        Socket client = new Socket("localhost", DexApplicationServer.GetInstance().port);
        // A 60 second read timeout makes a missing answer fail the test rather than hang it.
        client.setSoTimeout(60000);
        IDataDoc request = DataDocFactory.getInstance().createDataDoc();
        request.getBody().addIDataParam("FUNCTION", "START_DEX");
        IDataGroup configuration = request.getBody().addIDataGroup("Configuration", "");
        configuration.addIDataParam("GUID", "StartDexTest");
        configuration.addIDataParam("Server", "DFE");
        configuration.addIDataParam("Language", "en_US");
        configuration.addIDataParam("VirtualPrinterName", "ProcessPrint");
        // An absolute path, so the root does not depend on the application manager's working
        // directory.
        configuration.addIDataParam("Root", new File("target/StartDexTest").getAbsolutePath());
        send(client, request);
        return client;
    }

    /** Another client of the DFE server reads the printer's ticket for change. */
    private static void assertTicketGivenBack() throws Exception
    {
        // SENDER_PORT is the DFE server's own port, so this is a client other than the workspace.
        Socket other = new Socket("localhost", Integer.parseInt((String) ApplicationInfo.getInstance().getValue("SENDER_PORT")));
        IDataDoc get = DataDocFactory.getInstance().createDataDoc();
        IDataGroup getRequest = get.getBody().addIDataGroup("REQUEST", "");
        getRequest.addIDataParam("FUNCTION", "JobTicket.GetJobTicket");
        getRequest.addIDataParam("Usage", "FORCHANGE");
        getRequest.addIDataGroup("JOB", "").addIDataParam("JTName", "ProcessPrint");
        send(other, get);
        IDataGroup answer = readDoc(new DataInputStream(other.getInputStream())).getBody();
        // Code 0 means the server handed the ticket out for change, so the workspace no longer
        // holds it.
        assertEquals(0, answer.GetParamByRelPath("RESPONSE\\STATUS\\CODE").getIntValue());
        other.close();
    }

    /** Sends the document in the connector's records. */
    private static void send(Socket socket, IDataDoc doc) throws Exception
    {
        OutputStream out = socket.getOutputStream();
        String[] records = SimpleDimeRecord.GenerateMessageRecords(doc);
        for (int i = 0; i < records.length; i++)
            out.write(records[i].getBytes("UTF-16LE"));
        out.flush();
    }

    /** Reads one whole document: records up to the one flagged as the last chunk. */
    private static IDataDoc readDoc(DataInputStream in) throws Exception
    {
        SimpleDimeRecord record = new SimpleDimeRecord();
        StringBuffer text = new StringBuffer();
        do
        {
            // A header is 16 characters, so 32 bytes in UTF-16LE.
            byte[] header = new byte[32];
            in.readFully(header);
            record.SetHeader(header);
            // The header's length counts bytes, not characters.
            byte[] body = new byte[record.GetRecordLength()];
            in.readFully(body);
            // The chunks are joined before parsing, since one chunk alone may not be a whole
            // document.
            text.append(new String(body, "UTF-16LE"));
        }
        while (!record.isLastChunk());
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        doc.fillFromString(text.toString());
        return doc;
    }

    private static Frame waitForWindow(String title) throws InterruptedException
    {
        // 600 tries 100 ms apart: up to 60 seconds for the window.
        for (int i = 0; i < 600; i++)
        {
            Frame[] frames = Frame.getFrames();
            for (int f = 0; f < frames.length; f++)
                if (frames[f].isShowing() && title.equals(frames[f].getTitle()))
                    return frames[f];
            Thread.sleep(100);
        }
        return null;
    }
}
