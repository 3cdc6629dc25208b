/*
 * Starts `PIServer` as a separate process and registers a UDP socket connector client for the "PI"
 * channel, filtered by user. It then acts as a job's process: it asks the server on port 5995 for
 * a port and sends one progress datagram to that port. The listener adds every update to a
 * blocking queue. The test waits on that queue for the `PIMessage` and checks its perform name and
 * position. The server is started once for the class and destroyed after all its tests.
 */
package com.obnetia.brisque.server.pindicator;

import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketServerStub;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.ServerProcess;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.pindicator.PIFilter;
import com.obnetia.brisque.server.shared.pindicator.PIMessage;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A UDPSocketConnector client registered with PIServer (started with the shipped server
 * configuration) receives the progress message that a job's process sends to the server.
 */
public class PIServerNotificationTest
{
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // The config path property points the server at the shipped properties file, resolved
        // against the working directory.
        server = ServerProcess.start(new File("target/test-servers/pindicator"),
            new String[] {"-Dbrisque.server.config.path=" + new File("006_server/src/main/resources/brisque.server.properties").getAbsolutePath()},
            "com.obnetia.brisque.server.pindicator.PIServer");
        // Waits up to 30 seconds for the port to accept connections, so the test does not connect
        // before the server listens.
        ServerProcess.waitForPort(5995, 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    @Test
    public void registeredClientReceivesTheProgress() throws Exception
    {
        // These set the PI channel's port and the UpdateHolder class built from its data. Both are
        // set before `getSocketServerStub` asks for the PI channel.
        System.setProperty("UDPSocketConnector.port.PI", "5995");
        System.setProperty("UDPSocketConnector.updateHolder.PI", PIMessage.class.getName());
        final LinkedBlockingQueue updates = new LinkedBlockingQueue();
        SocketServerStub stub = SocketConnectorFactory.getUDPSocketConnector("localhost").getSocketServerStub("PI");
        stub.addListener(new UDPSocketConnectorListener()
        {
            public void onUpdate(UpdateHolder holder)
            {
                updates.add(holder);
            }

            public boolean performInEventQueue()
            {
                return false;
            }
        });
        PIFilter filter = new PIFilter();
        filter.setUser("operator");
        // `activate` registers the filter with the server. The finally block deactivates it even
        // when an assertion fails.
        stub.activate(filter);
        try
        {
            // a job's process asks the registrator for the server's port and sends its progress
            Socket registrator = new Socket("localhost", 5995);
            OutputStream out = registrator.getOutputStream();
            // The request is the single byte '1'. The reply is read until a zero byte or the end
            // of stream, since -1 also ends the c > 0 loop.
            out.write('1');
            out.flush();
            InputStream in = registrator.getInputStream();
            StringBuffer reply = new StringBuffer();
            for (int c = in.read(); c > 0; c = in.read())
            {
                reply.append((char)c);
            }
            registrator.close();
            // The first space-separated token of the reply is the UDP port: for a reply "6001 x",
            // the datagram goes to port 6001.
            int port = Integer.parseInt(reply.toString().split(" ")[0]);
            // The datagram uses the "#@key: value" fields that `PIMessage` parses: perform Rip and
            // pos 40 come back from `getPerformName` and `getPosition`.
            byte[] progress = "#@classId: PI#@msgId: 1#@perform: Rip#@pos: 40".getBytes("latin1");
            new DatagramSocket().send(new DatagramPacket(progress, progress.length, InetAddress.getLocalHost(), port));

            // `poll` returns null after 20 seconds with no update; msg is then null and the next
            // assertion throws.
            PIMessage msg = (PIMessage)updates.poll(20, TimeUnit.SECONDS);
            assertEquals("Rip", msg.getPerformName());
            assertEquals(40, msg.getPosition());
        }
        finally
        {
            stub.deactivate();
        }
    }
}
