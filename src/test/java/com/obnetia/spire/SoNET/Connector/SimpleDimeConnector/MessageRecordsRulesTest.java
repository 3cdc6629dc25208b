/*
 * Drives SocketConnector against a loopback ServerSocket that plays the other end, writing or
 * echoing raw records made of a SimpleDimeRecord header followed by a UTF-16LE payload, and checks
 * what reaches the IReceiveCalback. Each socket test gives the connector CONFIG\CONNECTOR\SENDER
 * settings and initializes it. It then waits on the callback's own monitor, with a ten-second
 * deadline, for the delivered document. The last test checks SimpleDimeRecord's header parsing on
 * its own, with no socket.
 */
package com.obnetia.spire.SoNET.Connector.SimpleDimeConnector;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.SoNET.Connector.IReceiveCalback;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataDoc;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.SunDataDoc.DataDocFactory;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.junit.Test;

/**
 * The rules of the connector's records: a document longer than one record and attachments longer
 * than one record are split by the sender (first, middle and last chunks; the last attachment's
 * record flagged last) and joined again by the receiver; a record whose document can't be parsed
 * is dropped and the next one is still read; an empty attachment is left out and the next one
 * keeps its name; a connection that the server closes is no longer connected and refuses sends;
 * lengths above six digits are written in hex.
 */
public class MessageRecordsRulesTest
{
    @Test
    public void splitDocumentAndAttachmentsComeBackWholeAfterAMalformedRecord() throws Exception
    {
        // Port 0 lets the system pick a free port, which the test reads back through getLocalPort;
        // the loopback address keeps the test off the network.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // the "server" answers first with a record whose document is cut short, then sends back
        // every byte the connector sent it
        Thread echo = new Thread()
        {
            public void run()
            {
                try
                {
                    Socket socket = server.accept();
                    OutputStream out = socket.getOutputStream();
                    String cut = "<?xml version=\"1.0\"?><DATADOC><GROUP NAME=\"BODY\">";
                    // The header's length counts bytes, and UTF-16LE writes each char as two
                    // bytes, so cut.length() * 2 is the payload's exact byte count; header and
                    // payload go out together in that encoding.
                    out.write((SimpleDimeRecord.GenerateHeader(cut.length() * 2, 'D', 'L', 'L') + cut).getBytes("UTF-16LE"));
                    InputStream in = socket.getInputStream();
                    byte[] buf = new byte[8192];
                    // Copies until read returns -1 at end of stream; a socket error ends the
                    // thread through the catch instead.
                    for (int n; (n = in.read(buf)) > 0; )
                    {
                        out.write(buf, 0, n);
                    }
                }
                catch (Exception ex)
                {
                    // the test ends by closing the server
                }
            }
        };
        // A daemon thread left blocked in read can't keep the JVM alive after the test.
        echo.setDaemon(true);
        echo.start();

        IDataDoc config = DataDocFactory.getInstance().createDataDoc();
        IDataGroup sender = config.getBody().addIDataGroup("CONFIG", "").addIDataGroup("CONNECTOR", "").addIDataGroup("SENDER", "");
        sender.addIDataParam("SERVER", "127.0.0.1");
        sender.addIDataParam("PORT", server.getLocalPort());
        SocketConnector connector = new SocketConnector();
        assertTrue(connector.Initialize(config.getBody()));

        char[] text = new char[70000];
        Arrays.fill(text, 'x');
        byte[] big = new byte[150000];
        // (byte) i repeats the values 0..255 as signed bytes, so index 300 holds 44; a chunk that
        // is lost or joined out of place changes the array compared at the end.
        for (int i = 0; i < big.length; i++)
        {
            big[i] = (byte) i;
        }
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        IDataGroup response = doc.getBody().addIDataGroup("RESPONSE", "");
        response.addIDataParam("RESPONSEID", "ECHO-1");
        response.addIDataParam("Text", new String(text));
        doc.getAttachments().Add("big.bin", big);
        doc.getAttachments().Add("small.bin", new byte[] {1, 2, 3});

        // A one-slot array lets the anonymous callback hand the document to the test thread; it is
        // written and read under the callback's lock.
        final IDataDoc[] answer = new IDataDoc[1];
        IReceiveCalback calback = new IReceiveCalback()
        {
            // Synchronized on the callback itself, the monitor the test waits on, so notifyAll
            // wakes that wait.
            public synchronized void Calback(IDataDoc d)
            {
                answer[0] = d;
                notifyAll();
            }

            // The same ID as the document's RESPONSEID, which the echoed document carries back.
            public String GetCalbackID()
            {
                return "ECHO-1";
            }
        };
        // Send runs while the test holds the callback's monitor, so a reply delivered before the
        // wait blocks in Calback until wait releases the lock, and its notification can't be
        // missed.
        synchronized (calback)
        {
            assertTrue(connector.Send(doc, calback));
            // Waits in 500 ms steps until the answer arrives or ten seconds pass, rechecking after
            // each wake-up; on time-out answer[0] stays null and assertNotNull fails.
            for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; )
            {
                calback.wait(500);
            }
        }
        // Closing the listener before the assertions means a failed check doesn't leave it open.
        server.close();
        assertNotNull(answer[0]);
        assertTrue(new String(text).equals(answer[0].GetParamByRelPath("BODY\\RESPONSE\\Text").getStringValue()));
        assertEquals(2, answer[0].getAttachments().Count());
        // Rewind restarts the iteration so the first Next returns the first attachment added.
        answer[0].getAttachments().Rewind();
        StringBuffer name = new StringBuffer();
        assertArrayEquals(big, answer[0].getAttachments().Next(name));
        assertEquals("big.bin", name.toString());
        // Next writes the name into the buffer it is given, so the buffer is emptied before it is
        // reused for the second name.
        name.setLength(0);
        assertArrayEquals(new byte[] {1, 2, 3}, answer[0].getAttachments().Next(name));
        assertEquals("small.bin", name.toString());
    }

    @Test
    public void anEmptyAttachmentLeavesTheNextOneUnderItsOwnName() throws Exception
    {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        SocketConnector connector = connectTo(server);
        final IDataDoc[] answer = new IDataDoc[1];
        IReceiveCalback calback = new IReceiveCalback()
        {
            public synchronized void Calback(IDataDoc d)
            {
                answer[0] = d;
                notifyAll();
            }

            public String GetCalbackID()
            {
                return "EMPTY-1";
            }
        };
        // Nothing is sent here: the server writes the response unasked, so the callback is
        // registered up front under EMPTY-1.
        assertTrue(connector.RegisterCalback(calback));

        // the server answers with two attachments, the first one empty
        IDataDoc doc = DataDocFactory.getInstance().createDataDoc();
        doc.getBody().addIDataGroup("RESPONSE", "").addIDataParam("RESPONSEID", "EMPTY-1");
        // The ATTACHMENTS header group, of type GT, lists the names in the order their records
        // follow; the values are left empty.
        IDataGroup names = doc.getHeaders().addIDataGroup("ATTACHMENTS", "GT");
        names.addIDataParam("empty.bin", "");
        names.addIDataParam("abc.bin", "");
        String body = doc.toStringBuffer().toString();
        ByteArrayOutputStream records = new ByteArrayOutputStream();
        // The first record ('F') holds the document over body.length() * 2 bytes, which is exact
        // for any string since UTF-16LE spends two bytes on each char.
        records.write((SimpleDimeRecord.GenerateHeader(body.length() * 2, 'D', 'F', 'L') + body).getBytes("UTF-16LE"));
        // Length 0 and no payload bytes after the header: the empty attachment, yet the next
        // record still gets the second name.
        records.write(SimpleDimeRecord.GenerateHeader(0, 'B', ' ', 'L').toString().getBytes("UTF-16LE"));
        // The final record carries three bytes and both 'L' flags.
        records.write(SimpleDimeRecord.GenerateHeader(3, 'B', 'L', 'L').toString().getBytes("UTF-16LE"));
        records.write(new byte[] {1, 2, 3});
        // connectTo has already connected and the backlog of 1 holds that connection, so accept
        // returns the connector's socket.
        Socket socket = server.accept();
        socket.getOutputStream().write(records.toByteArray());
        synchronized (calback)
        {
            for (long end = System.currentTimeMillis() + 10000; answer[0] == null && System.currentTimeMillis() < end; )
            {
                calback.wait(500);
            }
        }
        server.close();
        assertNotNull(answer[0]);
        assertEquals(1, answer[0].getAttachments().Count());
        answer[0].getAttachments().Rewind();
        StringBuffer name = new StringBuffer();
        assertArrayEquals(new byte[] {1, 2, 3}, answer[0].getAttachments().Next(name));
        assertEquals("abc.bin", name.toString());
    }

    @Test
    public void aConnectionThatTheServerClosesIsNoLongerConnected() throws Exception
    {
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        SocketConnector connector = connectTo(server);
        // Accepting and closing at once gives the connector end of stream on its socket.
        server.accept().close();
        server.close();
        // The connector notices the close on its own, so the test polls every 50 ms for up to ten
        // seconds instead of checking once.
        for (long end = System.currentTimeMillis() + 10000; connector.IsConnected() && System.currentTimeMillis() < end; )
        {
            Thread.sleep(50);
        }
        assertFalse(connector.IsConnected());
        // a later send is refused
        assertFalse(connector.Send(DataDocFactory.getInstance().createDataDoc()));
    }

    /**
     * Builds the same sender settings as the first test and asserts that Initialize succeeds; the
     * ServerSocket must already be bound, since only its port is read here.
     */
    private static SocketConnector connectTo(ServerSocket server) throws Exception
    {
        IDataDoc config = DataDocFactory.getInstance().createDataDoc();
        IDataGroup sender = config.getBody().addIDataGroup("CONFIG", "").addIDataGroup("CONNECTOR", "").addIDataGroup("SENDER", "");
        sender.addIDataParam("SERVER", "127.0.0.1");
        sender.addIDataParam("PORT", server.getLocalPort());
        SocketConnector connector = new SocketConnector();
        assertTrue(connector.Initialize(config.getBody()));
        return connector;
    }

    @Test
    public void lengthsAboveSixDigitsGoInHexAndAnUnreadableLengthIsRefused() throws Exception
    {
        SimpleDimeRecord record = new SimpleDimeRecord();
        // 1000000 is the smallest seven-digit length, so it takes the hex form, and 999999 is the
        // largest that stays decimal; both read back as the same number.
        record.SetHeader(SimpleDimeRecord.GenerateHeader(1000000, 'D', 'L', 'L').toString().getBytes("UTF-16LE"));
        assertEquals(1000000, record.GetRecordLength());
        record.SetHeader(SimpleDimeRecord.GenerateHeader(999999, 'B', 'F', ' ').toString().getBytes("UTF-16LE"));
        assertEquals(999999, record.GetRecordLength());
        // Flags set through GenerateHeader read back: 'F' marks the first record, a blank third
        // flag means not the last chunk, and 'B' is not a document.
        assertTrue(record.isFirstRecord() && !record.isLastChunk() && !record.IsDataDoc());
        // A header whose length field is not a number gives -1 instead of an exception.
        record.SetHeader("11LL D\r\nabc   \r\n".getBytes("UTF-16LE"));
        assertEquals(-1, record.GetRecordLength());
    }
}
