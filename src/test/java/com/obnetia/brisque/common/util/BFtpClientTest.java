package com.obnetia.brisque.common.util;

import java.io.BufferedReader;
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
    @Test(expected = IOException.class)
    public void aRefusedLoginIsAnError() throws Exception
    {
        final ServerSocket server = new ServerSocket(0);
        new Thread() {
            public void run() {
                // a server that knows no such user: 220, 331 for USER, 530 for PASS
                try (Socket s = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    PrintWriter out = new PrintWriter(s.getOutputStream(), true);
                    out.print("220 ready\r\n");
                    out.flush();
                    for (String line; (line = in.readLine()) != null; out.flush())
                        out.print(line.startsWith("USER") ? "331 password\r\n" : "530 Login incorrect.\r\n");
                } catch (IOException e) {
                }
            }
        }.start();
        try {
            new BFtpClient("localhost", server.getLocalPort(), "root", "wrong");
        } finally {
            server.close();
        }
    }
}
