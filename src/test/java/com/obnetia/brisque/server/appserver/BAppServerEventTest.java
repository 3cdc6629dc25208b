package com.obnetia.brisque.server.appserver;

import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.javaFE.appclient.BAppClient;
import com.obnetia.brisque.javaFE.appclient.BAppClientListener;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdLockedRes;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.server.ServerProcess;

import java.io.File;
import java.util.Properties;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A BAppClient of the locked resources service of BAppServer (started as its README command
 * does) receives the lock event of a resource that a command locks on the server.
 */
public class BAppServerEventTest
{
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerProcess.clearBinding("BAppServerAgent");
        server = ServerProcess.start(new File("target/test-servers/appserver"), new String[0],
            "com.obnetia.brisque.server.appserver.BAppServer");
        ServerProcess.waitForBinding("BAppServerAgent", 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    @Test
    public void clientReceivesTheLockEvent() throws Exception
    {
        final LinkedBlockingQueue events = new LinkedBlockingQueue();
        BAppClient client = new BAppClient("localhost", BAppLockedResourceHandler.SERVICE_ID, new BAppClientListener()
        {
            public void next(String service, Object next)
            {
                Properties p = (Properties)next;
                if ("LOCK_EVENT".equals(p.getProperty("EVENT_TYPE")))
                {
                    events.add(p);
                }
            }

            public void end(String service)
            {
            }
        });
        try
        {
            BCmdLockedRes cmd = new BCmdLockedRes(0, "Templates", "a.jtt", null, "owner-1", "host-1", "user-1");
            new BConnector("localhost").execute(cmd, "BAppServer");
            Properties event = (Properties)events.poll(20, TimeUnit.SECONDS);
            assertEquals("a.jtt", event.getProperty("RESOURCE_NAME"));
            assertEquals("owner-1", event.getProperty("OWNER_ID"));
        }
        finally
        {
            client.finish();
        }
    }
}
