package com.obnetia.brisque.javaFE.dfeproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.obnetia.araxi.UDFE.UDFE_DFEProxy;
import com.obnetia.brisque.javaFE.dfeproxy.server.BrisqueDFEProxyServer;
import com.obnetia.brisque.server.ServerProcess;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Date;
import java.util.Properties;

import javax.swing.Action;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The DFE proxy as the outside host application loads it (standin.udfe.ExampleHost's path:
 * BrisqueDFEProxy.create with the DFE host, a description file, a user and a password): the proxy
 * logs in through LDAPServer (started as its README command does), which refuses for the licence,
 * so the proxy stays not authenticated, reports the no-licence status and offers only its login.
 */
public class BrisqueDFEProxyTest
{
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File dir = new File("target/test-servers/dfeproxy");
        String[] properties = {
            "-Dbrisque.users.path=" + new File(dir, "users/store").getAbsolutePath(),
            "-Djava.naming.factory.initial=com.obnetia.brisque.server.spi.ug.UGInitCtxFactory"};
        server = ServerProcess.start(dir, properties, "com.obnetia.brisque.server.jndi.ldap.LDAPServer");
        ServerProcess.waitForPort(1389, 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    @Test
    public void proxyIsNotAuthenticatedBehindTheLicence()
    {
        UDFE_DFEProxy proxy = BrisqueDFEProxy.create("localhost", "proxy.desc", "Administrator", "");
        try
        {
            assertFalse(proxy.isAuthenticated());
            assertEquals("the status of the server's no-licence answer", "1094011", proxy.getAuthenticationStatus());
            Action[] tools = proxy.getTools();
            assertEquals(1, tools.length);
            assertEquals("Login...", tools[0].getValue(Action.NAME));
        }
        finally
        {
            proxy.disconnect();
        }
    }

    /**
     * The proxy's helper (BrisqueDFEProxyServer) takes the login and then the proxy's calls on its
     * local port: a popup call with its Properties is answered, one whose argument is of a class
     * that the proxy never sends is refused unanswered.
     */
    @Test
    public void helperRefusesACallWithAClassThatTheProxyNeverSends() throws Exception
    {
        ServerSocket free = new ServerSocket(0);
        final int port = free.getLocalPort();
        free.close();
        final BrisqueDFEProxyServer[] helper = new BrisqueDFEProxyServer[1];
        Thread login = new Thread()
        {
            public void run()
            {
                try
                {
                    helper[0] = new BrisqueDFEProxyServer("localhost", String.valueOf(port));
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
            }
        };
        login.start();
        assertEquals("OK", call(port, "Administrator", ""));
        login.join(60000);
        helper[0].start();

        assertEquals("OK", call(port, "Popup", new Object[] {new Properties()}));
        try
        {
            call(port, "Popup", new Object[] {new Date()});
            fail("a call with a Date was answered");
        }
        catch (IOException refused)
        {
        }
    }

    private static Object call(int port, Object first, Object second) throws Exception
    {
        Socket s = null;
        for (int i = 0; s == null; i++)
        {
            try
            {
                s = new Socket("localhost", port);
            }
            catch (IOException ex)
            {
                if (i == 150)
                {
                    throw ex;
                }
                Thread.sleep(200);
            }
        }
        try
        {
            s.setSoTimeout(5000);
            ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
            out.writeObject(first);
            out.writeObject(second);
            out.flush();
            return new ObjectInputStream(s.getInputStream()).readObject();
        }
        finally
        {
            s.close();
        }
    }
}
