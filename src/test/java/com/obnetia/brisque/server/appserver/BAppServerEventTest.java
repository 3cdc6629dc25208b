/*
 * Exercises BAppServer's locked-resource commands through BConnector against one server process
 * that the class starts and stops. The first test subscribes a BAppClient to the locked-resource
 * service, sends a lock for owner-1 and waits for the matching lock event. It then checks that a
 * second owner's lock and unlock of the same resource both fail. The second test locks a list and
 * unlocks a longer list that begins with an unlocked name; a third owner's lock of the same list
 * must then succeed. The two tests use different resources, so their order does not matter.
 */
package com.obnetia.brisque.server.appserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
 * does) receives the lock event of a resource that a command locks on the server; a second
 * desktop's lock of the resource is refused with the owner's user, and only the owner unlocks it.
 */
public class BAppServerEventTest
{
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // Without this, a binding left by an earlier server would end the wait below before this
        // server has bound.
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
    public void clientReceivesTheLockEventAndASecondDesktopIsRefused() throws Exception
    {
        // The listener hands events from the client's thread to the test thread through this
        // blocking queue.
        final LinkedBlockingQueue events = new LinkedBlockingQueue();
        BAppClient client = new BAppClient("localhost", BAppLockedResourceHandler.SERVICE_ID, new BAppClientListener()
        {
            public void next(String service, Object next)
            {
                Properties p = (Properties)next;
                // Only lock events are queued; other properties the service sends are ignored.
                if ("LOCK_EVENT".equals(p.getProperty("EVENT_TYPE")))
                {
                    events.add(p);
                }
            }

            // The end callback has nothing to do.
            public void end(String service)
            {
            }
        });
        try
        {
            BConnector connector = new BConnector("localhost");
            // The arguments are the command code, the Templates category, one resource name, no
            // list, and the owner id, host and user.
            BCmdLockedRes cmd = new BCmdLockedRes(0, "Templates", "a.jtt", null, "owner-1", "host-1", "user-1");
            connector.execute(cmd, "BAppServer");
            // Waits up to 20 seconds; if no event arrives, poll returns null and the next line
            // fails.
            Properties event = (Properties)events.poll(20, TimeUnit.SECONDS);
            assertEquals("a.jtt", event.getProperty("RESOURCE_NAME"));
            assertEquals("owner-1", event.getProperty("OWNER_ID"));

            BCmdLockedRes refused = (BCmdLockedRes)connector.execute(
                new BCmdLockedRes(0, "Templates", "a.jtt", null, "owner-2", "host-2", "user-2"), "BAppServer");
            assertFalse(refused.result);
            // The refused command comes back carrying the owner's properties, so the second
            // desktop learns who holds the lock.
            assertEquals("user-1", refused.ownerProperties.getProperty("USER_NAME"));
            // Command code 1 from owner-2 on owner-1's resource is refused.
            assertFalse("only the owner unlocks", ((BCmdLockedRes)connector.execute(
                new BCmdLockedRes(1, "Templates", "a.jtt", null, "owner-2", "host-2", "user-2"), "BAppServer")).result);
        }
        finally
        {
            // The client is closed even if an assertion fails.
            client.finish();
        }
    }

    @Test
    public void unlockingAListReleasesItsResourcesAfterOneThatIsNotLocked() throws Exception
    {
        BConnector connector = new BConnector("localhost");
        String[] resources = {"b.jtt", "c.jtt"};
        assertTrue(((BCmdLockedRes)connector.execute(
            new BCmdLockedRes(2, "Templates", null, resources, "owner-3", "host-3", "user-3"), "BAppServer")).result);
        // The list starts with none.jtt, which was never locked, so the command reports false.
        assertFalse(((BCmdLockedRes)connector.execute(new BCmdLockedRes(3, "Templates", null,
            new String[] {"none.jtt", "b.jtt", "c.jtt"}, "owner-3", "host-3", "user-3"), "BAppServer")).result);
        // owner-4 can lock b.jtt and c.jtt, so both were released even though the unlock reported
        // false.
        assertTrue(((BCmdLockedRes)connector.execute(
            new BCmdLockedRes(2, "Templates", null, resources, "owner-4", "host-4", "user-4"), "BAppServer")).result);
    }
}
