package com.obnetia.spire.SoNET.Connector.DexConnector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.SoNET.Connector.SimpleDimeConnector.SimpleDimeRecord;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.appmanager.ApplicationManager;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.DataInputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.Socket;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The application manager's job: a Dex client's START_DEX opens a job ticket workspace
 * (DexApplication) on the virtual printer's ticket of the DFE server, and its OK sends the ticket's
 * values back to the client (ApplicationManager, DexApplicationServer, DexConnector, AppDocBean,
 * against the DFE server stand-in). Needs a display.
 */
public class StartDexTest
{
    private static DfeServer server;

    @BeforeClass
    public static void startServers() throws Exception
    {
        File logProperty = new File(StartDexTest.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        new ApplicationManager().launchApplicationManager();
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Test
    public void theWorkspaceShowsTheVirtualPrintersTicketAndOkSendsItBack() throws Exception
    {
        Socket client = new Socket("localhost", DexApplicationServer.GetInstance().port);
        client.setSoTimeout(60000);
        IDataDoc request = DataDocFactory.getInstance().createDataDoc();
        request.getBody().addIDataParam("FUNCTION", "START_DEX");
        IDataGroup configuration = request.getBody().addIDataGroup("Configuration", "");
        configuration.addIDataParam("GUID", "StartDexTest");
        configuration.addIDataParam("Server", "DFE");
        configuration.addIDataParam("Language", "en_US");
        configuration.addIDataParam("VirtualPrinterName", "ProcessPrint");
        configuration.addIDataParam("Root", new File("target/StartDexTest").getAbsolutePath());
        OutputStream out = client.getOutputStream();
        String[] records = SimpleDimeRecord.GenerateMessageRecords(request);
        for (int i = 0; i < records.length; i++)
            out.write(records[i].getBytes("UTF-16LE"));
        out.flush();

        final AbstractButton ok = findButton(waitForWindow("ProcessPrint [DFE]"), "OK");
        assertNotNull(ok);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                ok.doClick();
            }
        });

        IDataGroup result = readDoc(new DataInputStream(client.getInputStream())).getBody();
        assertTrue(result.GetParamByRelPath("DexConfigParams\\ExitStatus").getBooleanValue());
        assertEquals(3, result.GetParamByRelPath("JOB_DATA\\CopiesNumber").getIntValue());
        client.close();
    }

    /** Reads one whole document: records up to the one flagged as the last chunk. */
    private static IDataDoc readDoc(DataInputStream in) throws Exception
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

    private static Frame waitForWindow(String title) throws InterruptedException
    {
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

    private static AbstractButton findButton(Component component, String text)
    {
        if (component instanceof AbstractButton && text.equals(((AbstractButton) component).getText()))
            return (AbstractButton) component;
        Component[] children = (component instanceof Container) ? ((Container) component).getComponents() : new Component[0];
        for (int i = 0; i < children.length; i++)
        {
            AbstractButton button = findButton(children[i], text);
            if (button != null)
                return button;
        }
        return null;
    }
}
