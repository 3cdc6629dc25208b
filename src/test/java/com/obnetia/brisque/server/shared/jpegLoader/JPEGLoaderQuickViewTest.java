/*
 * Runs the JPEGLoader agent and `PrvRegistrator` as separate processes and checks the quick view
 * path end to end. The test builds a one-page job folder holding an assignment file and a 17 by 22
 * thumbnail. It loads the desktop's system properties, registers a PRVRouter listener for user
 * "viewer", and sends a `JPEGRequest` through `BConnector`. The routed `PrvRequestMessage` names a
 * host and port; the test connects there, reads a text header up to '$', then reads as many JPEG
 * bytes as the header's SIZE gives. A second test feeds `JPEGPreview_impl` a header with no '$'
 * and expects an `IOException`.
 */
package com.obnetia.brisque.server.shared.jpegLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.rpa.jpeg.JPEGPreview_impl;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketConnectorFactory;
import com.obnetia.brisque.javaFE.udpsocketconnector.SocketServerStub;
import com.obnetia.brisque.javaFE.udpsocketconnector.UDPSocketConnectorListener;
import com.obnetia.brisque.server.ServerProcess;
import com.obnetia.brisque.server.shared.UpdateHolder;
import com.obnetia.brisque.server.shared.prvregistry.PrvFilter;
import com.obnetia.brisque.server.shared.prvregistry.PrvRequestMessage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The desktop's quick view (PreviewQueue): a JPEGRequest for a job, sent through BConnector, runs
 * on the JPEGLoader agent, which sends the job's page header and the JPEG of its thumbnail to the
 * client that the preview registrator (PrvRegistrator) routes the user's requests to: the
 * "PRVRouter" channel, joined with the desktop's settings of BApplication.properties.
 */
public class JPEGLoaderQuickViewTest
{
    private static Process loader;
    private static Process registrator;

    @BeforeClass
    public static void startServers() throws Exception
    {
        // Clearing the name first means the later `waitForBinding` is satisfied by this run's
        // loader.
        ServerProcess.clearBinding("JPEGLoaderAgent");
        loader = ServerProcess.start(new File("target/test-servers/jpegloader"), new String[0],
            "com.obnetia.brisque.server.shared.jpegLoader.JPEGLoader");
        registrator = ServerProcess.start(new File("target/test-servers/prvregistry"),
            new String[] {"-Dbrisque.server.config.path=" + new File("006_server/src/main/resources/brisque.server.properties").getAbsolutePath()},
            "com.obnetia.brisque.server.prvregistry.PrvRegistrator");
        // Each wait is bounded at 30 seconds: the loader by its binding, the registrator by port
        // 5996.
        ServerProcess.waitForBinding("JPEGLoaderAgent", 30000);
        ServerProcess.waitForPort(5996, 30000);
    }

    @AfterClass
    public static void stopServers()
    {
        loader.destroy();
        registrator.destroy();
    }

    @Test
    public void quickViewSendsThePageOfTheJob() throws Exception
    {
        // a job of one page: the page folder with its assignment file, and the page's thumbnail
        File job = new File("target/test-servers/jpegloader/quick.job");
        // The page folder quick-P1.p and the thumbnail .thumbnail/quick-P1.p.jpg share the page
        // name. `mkdirs` also creates the job folder itself.
        new File(job, "quick-P1.p").mkdirs();
        new File(job, ".thumbnail").mkdirs();
        // FileDimension [11.0,8.5] with FileUnits 1 comes back in the header as u=inch w=8.5
        // h=11.0, so the width is the second listed value.
        Files.write(new File(job, "quick-P1.p/quick-P1.assg").toPath(), Arrays.asList("FileDimension: [11.0,8.5]", "FileUnits: 1"));
        ImageIO.write(new BufferedImage(17, 22, BufferedImage.TYPE_INT_RGB), "jpg", new File(job, ".thumbnail/quick-P1.p.jpg"));

        // The desktop lists system properties as two parallel lists. Key i is set to value i, so
        // both lists must have the same length.
        Properties desktop = BAAUtils.loadProperties("BApplication.properties");
        String[] keys = BUtils.getListFromProperties(desktop, "system.property.key");
        String[] values = BUtils.getListFromProperties(desktop, "system.property.value");
        for (int i = 0; i < keys.length; i++)
        {
            System.setProperty(keys[i], values[i]);
        }
        final LinkedBlockingQueue requests = new LinkedBlockingQueue();
        SocketServerStub stub = SocketConnectorFactory.getUDPSocketConnector("localhost").getSocketServerStub("PRVRouter");
        stub.addListener(new UDPSocketConnectorListener()
        {
            public void onUpdate(UpdateHolder holder)
            {
                requests.add(holder);
            }

            public boolean performInEventQueue()
            {
                return false;
            }
        });
        // The filter's user matches the third argument of the `JPEGRequest`, which is how the
        // routed request reaches this listener.
        stub.activate(new PrvFilter("viewer"));
        try
        {
            new BConnector("localhost").execute(new JPEGRequest(job.getAbsolutePath(), "localhost", "viewer"), "JPEGLoader");
            PrvRequestMessage request = (PrvRequestMessage)requests.poll(20, TimeUnit.SECONDS);
            // The request names the host and port where the loader serves the data; connecting
            // there receives the header and JPEG.
            Socket s = new Socket(request.getDataSenderHost(), request.getDataSenderPort());
            DataInputStream in = new DataInputStream(s.getInputStream());
            StringBuffer header = new StringBuffer();
            // Reads byte by byte up to the '$' that ends the header. The '$' is consumed and not
            // appended.
            for (int c = in.read(); c != '$'; c = in.read())
            {
                header.append((char)c);
            }
            assertTrue(header.toString(), header.toString().startsWith("1 JPEG_PREVIEW LAST_STEP u=inch w=8.5 h=11.0 pgsAmnt=1 page=1\n"));
            // The byte count is the text after the last "SIZE=": for a header ending in
            // "SIZE=4096", 4096 bytes are read. `readFully` throws if the stream ends sooner.
            byte[] jpeg = new byte[Integer.parseInt(header.substring(header.lastIndexOf("SIZE=") + 5))];
            in.readFully(jpeg);
            s.close();
            // A decoded width of 17 matches the thumbnail written above, so the bytes received are
            // that page's JPEG.
            assertEquals(17, ImageIO.read(new ByteArrayInputStream(jpeg)).getWidth());
        }
        finally
        {
            stub.deactivate();
        }
    }

    /**
     * The quick view's JPEG preview reads a page's header ("SIZE=n$") up to its '$'; a stream that
     * ends before it (the loader stopped while sending) ends the read instead of reading forever.
     */
    @Test(timeout = 20000)
    public void aStreamEndingInThePageHeaderEndsTheRead() throws Exception
    {
        // A local subclass reaches `renderImageFromStream` through its own `read` method.
        class Preview extends JPEGPreview_impl
        {
            void read(InputStream in) throws Exception
            {
                renderImageFromStream(in);
            }
        }
        try
        {
            // "SIZE=17" has no '$'. The read must end with an `IOException`, and the 20-second
            // timeout fails the test if it keeps reading.
            new Preview().read(new ByteArrayInputStream("SIZE=17".getBytes("US-ASCII")));
            fail("the header was taken as complete");
        }
        catch (IOException e)
        {
            // the stream ended
        }
    }
}
