package com.obnetia.brisque.javaFE.mviewer;

import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgManager;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgManagerListener;
import com.obnetia.brisque.javaFE.puMsgManager.PUMsgPanel;
import com.obnetia.brisque.javaFE.puMsgManager.RecentMsgPanel;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.server.ServerProcess;
import com.obnetia.brisque.server.shared.mhandler.LoadedMessage;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.io.File;
import java.io.InputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * MHServer's messages on the desktop (MultiServer started as README.md starts it, in a new
 * folder): a job's process sends a message that waits for an answer; the desktop's message
 * window shows it with its button, the user answers, the process gets the answer, and the
 * answered message is in Recent Messages and in the Message Viewer.
 */
public class DesktopMessagesTest
{
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File dir = new File("target/test-servers/desktop-messages");
        // Deleting the stored messages keeps earlier runs out of the viewer, whose row 0 is
        // checked below.
        new File(dir, "ripro_messages").delete();
        ServerProcess.clearBinding("MessageLoaderAgent");
        server = ServerProcess.start(dir, new String[] {"-Dbrisque.server.config.path="
            + new File("006_server/src/main/resources/brisque.server.properties").getAbsolutePath()},
            "com.obnetia.brisque.server.MultiServer");
        ServerProcess.waitForBinding("MessageLoaderAgent", 30000);
        // the registrator starts after the binding; a client that comes before it is not registered
        ServerProcess.waitForPort(5990, 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    @Test
    public void answeredMessageIsInRecentMessagesAndTheViewer() throws Exception
    {
        BCenter center = new BCenter("localhost");
        center.setBrisqueUser(new BrisqueUser("operator", "", "localhost"));
        PUMsgManager messages = new PUMsgManager(new PUMsgManagerListener(center), new JInternalFrame(), new JInternalFrame());
        // The manager is set ready so incoming messages reach its windows.
        messages.setReady(true);
        MessageViewer viewer = new MessageViewer();
        viewer.initApp(center, new Object[0]);

        // the job's process asks the registrator for the server's port and sends its message
        Socket registrator = new Socket("localhost", 5990);
        // The reply is read up to a zero byte or the end of the stream (read gives -1), and its
        // first space-separated token is the port.
        registrator.getOutputStream().write('1');
        InputStream in = registrator.getInputStream();
        StringBuffer reply = new StringBuffer();
        for (int c = in.read(); c > 0; c = in.read())
            reply.append((char)c);
        registrator.close();
        // Fields are separated by "#@". Both sending and reading use latin1, so each character is
        // one byte.
        byte[] msg = ("2 #@classId: MH#@appName: psrip#@userName: operator#@jobName: book#@msgText: Paper low"
            + "#@key0: Continue#@DefKey: 0#@SevKey: W#@ViewKey: D").getBytes("latin1");
        DatagramSocket process = new DatagramSocket();
        // If no answer arrives within 20 s, receive throws SocketTimeoutException and the test
        // fails.
        process.setSoTimeout(20000);
        process.send(new DatagramPacket(msg, msg.length, InetAddress.getLocalHost(), Integer.parseInt(reply.toString().split(" ")[0])));

        final PUMsgPanel window = (PUMsgPanel)messages.getMsgPanel();
        // Polls up to 200 × 100 ms = 20 s until the first button reads "Continue".
        for (int i = 0; i < 200 && !"Continue".equals(window.buttons[0].getText()); i++)
            Thread.sleep(100);
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                window.buttons[0].doClick();
            }
        });
        // A 7000-byte buffer, so a longer datagram would be cut short.
        DatagramPacket answer = new DatagramPacket(new byte[7000], 7000);
        // Datagrams without a pressed button are skipped, and only the answer ends the loop.
        do
        {
            process.receive(answer);
        }
        while (new MHMessage(new StringBuffer(new String(answer.getData(), 0, answer.getLength(), "latin1"))).getPressedButton() == null);

        RecentMsgPanel recent = (RecentMsgPanel)messages.getRecentMsgPanel();
        for (int i = 0; i < 100 && recent.msgsList.getModel().getSize() == 0; i++)
            Thread.sleep(100);
        // An empty task on the event thread returns only after the events queued before it have
        // run.
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // the update that filled the list also counts it
            }
        });
        assertEquals("1 Message(s)", recent.countLabel.getText());
        assertEquals("Continue", ((MHMessage)recent.msgsList.getModel().getElementAt(0)).getPressedButton());
        MVClientPanel table = (MVClientPanel)viewer.getAppComponent();
        // The viewer's table fills separately from the message window, so this waits up to 10 s
        // for it.
        for (int i = 0; i < 100 && table.tableModel.getData().isEmpty(); i++)
            Thread.sleep(100);
        Vector rows = table.tableModel.getData();
        assertEquals("Paper low", ((LoadedMessage)rows.get(0)).text);
        assertEquals("Continue", ((LoadedMessage)rows.get(0)).button);
    }
}
