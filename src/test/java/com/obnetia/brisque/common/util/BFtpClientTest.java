/*
 * Tests BFtpClient against a scripted FTP server that serve runs on a background thread, on a free
 * port, for a single control connection. The server answers each command by its prefix: USER and
 * PASS handle the login, the first PASV is refused with 425 and later ones open a data socket, and
 * STOR and RETR reply 150, take the data connection and end with a configurable reply. Anything
 * else gets 250. The tests check that a refused login throws IOException and that a refused
 * passive connection or an aborted transfer makes the call return false.
 */
package com.obnetia.brisque.common.util;

import static org.junit.Assert.assertFalse;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * The FTP client that the file copies open with the station's user and password.
 */
public class BFtpClientTest
{
    /**
     * A one-session FTP server that takes the password only when {@code login} is set, and
     * refuses the first transfer's passive connection but takes the later ones.
     */
    private static ServerSocket serve(final boolean login) throws IOException
    {
        // By default each later transfer ends with 226.
        return serve(login, "226 stored\r\n");
    }

    /**
     * The same server, that ends each later transfer with {@code done}.
     */
    private static ServerSocket serve(final boolean login, final String done) throws IOException
    {
        // Port 0 lets the system pick a free port, which the tests read back with getLocalPort.
        final ServerSocket server = new ServerSocket(0);
        new Thread() {
            public void run() {
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                    ServerSocket data = null;
                    int transfers = 0;
                    out.print("220 ready\r\n");
                    // The loop ends when the client closes the connection (readLine gives null) or
                    // when a write fails (checkError turns true).
                    for (String line; out.checkError() == false && (line = in.readLine()) != null; ) {
                        if (line.startsWith("USER")) out.print("331 password\r\n");
                        else if (line.startsWith("PASS")) out.print(login ? "230 in\r\n" : "530 Login incorrect.\r\n");
                        else if (line.startsWith("PASV") && transfers++ == 0) out.print("425 no data connection\r\n");
                        else if (line.startsWith("PASV")) {
                            data = new ServerSocket(0);
                            // The port is sent as two bytes: for port 50000 the reply ends
                            // "195,80", since 195 * 256 + 80 = 50000.
                            out.print("227 Entering Passive Mode (127,0,0,1," + data.getLocalPort() / 256 + "," + data.getLocalPort() % 256 + ")\r\n");
                        } else if (line.startsWith("STOR") || line.startsWith("RETR")) {
                            out.print("150 open\r\n");
                            // The 150 reply is flushed before accept blocks, so the client sees it
                            // and opens the data connection.
                            out.flush();
                            try (Socket d = data.accept()) {
                                if (line.startsWith("STOR")) d.getInputStream().readAllBytes();
                            }
                            // The final reply is sent only after try-with-resources has closed the
                            // data socket, so the client gets the end of the data first.
                            out.print(done);
                        } else out.print("250 ok\r\n");
                        out.flush();
                    }
                } catch (IOException e) {
                }
            }
        }.start();
        return server;
    }

    @Test(expected = IOException.class)
    public void aRefusedLoginIsAnError() throws Exception
    {
        // PASS gets 530 here, and the test expects the BFtpClient constructor to throw
        // IOException.
        try (ServerSocket server = serve(false)) {
            new BFtpClient("localhost", server.getLocalPort(), "root", "wrong");
        }
    }

    @Test
    public void aFolderWithAFileThatWasNotSentIsNotSent() throws Exception
    {
        // A fixed folder under the temporary directory holds job/a.pdf and job/b.pdf, each
        // containing its own name.
        File src = new File(System.getProperty("java.io.tmpdir"), "BFtpClientTest");
        new File(src, "job").mkdirs();
        for (String name : new String[] { "a.pdf", "b.pdf" }) {
            try (FileWriter w = new FileWriter(new File(src, "job/" + name))) {
                w.write(name);
            }
        }
        try (ServerSocket server = serve(true)) {
            BFtpClient ftp = new BFtpClient("localhost", server.getLocalPort(), "root", "root");
            // The server refuses the first passive connection, so at least one file fails and
            // sendFolder must report false for the whole folder.
            assertFalse(ftp.sendFolder(src.getPath(), "/jobs", "job", "job"));
            ftp.closeServer();
        }
    }

    @Test
    public void aTransferThatTheServerAbortsIsNotDone() throws Exception
    {
        // An empty temporary file is enough, since the server reads and discards whatever a STOR
        // sends.
        File file = File.createTempFile("BFtpClientTest", ".pdf");
        try (ServerSocket server = serve(true, "451 Requested action aborted: local error in processing.\r\n")) {
            BFtpClient ftp = new BFtpClient("localhost", server.getLocalPort(), "root", "root");
            assertFalse(ftp.sendFile(file.getPath(), "/jobs/a.pdf")); // the refused passive connection
            // The second send gets its data connection but ends with 451, and the receive ends the
            // same way; both must return false.
            assertFalse(ftp.sendFile(file.getPath(), "/jobs/a.pdf"));
            assertFalse(ftp.receiveFile("/jobs/a.pdf", file.getPath()));
            ftp.closeServer();
        }
    }
}
