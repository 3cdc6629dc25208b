package com.obnetia.brisque.javaFE.dfeproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.obnetia.araxi.UDFE.UDFE_DFEProxy;
import com.obnetia.brisque.server.ServerProcess;

import java.io.File;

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
        // LDAPServer is started with the same users store and naming factory as the login test,
        // and the test waits for its port 1389.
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
        // The password is empty.
        UDFE_DFEProxy proxy = BrisqueDFEProxy.create("localhost", "proxy.desc", "Administrator", "");
        try
        {
            assertFalse(proxy.isAuthenticated());
            // The status is compared exactly as the proxy returns it.
            assertEquals("the status of the server's no-licence answer", "1094011", proxy.getAuthenticationStatus());
            Action[] tools = proxy.getTools();
            assertEquals(1, tools.length);
            assertEquals("Login...", tools[0].getValue(Action.NAME));
        }
        finally
        {
            // disconnect runs in finally, so a failed assertion still closes the proxy.
            proxy.disconnect();
        }
    }
}
