package com.obnetia.brisque.javaFE.appclient.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.util.BLockedResources;
import com.obnetia.brisque.server.appserver.BAppLockedResourceHandler;
import com.obnetia.brisque.server.appserver.BAppServer;

import java.util.Hashtable;
import java.util.Vector;

import org.junit.Test;

/**
 * Two desktops lock the same resource through the B_LOCKED_RES service of BAppServer, as
 * BCenter's lock and unlock send BCmdLockedRes to the server's agent.
 */
public class BCmdLockedResTest {

    private static BCmdLockedRes exec(int op, String resource, String owner, String user) {
        BCmdLockedRes cmd = new BCmdLockedRes(op, "RESOURCE_CENTER", resource, null, owner, "host-" + owner, user);
        cmd.execute();
        return cmd;
    }

    @Test
    public void secondDesktopIsRefusedUntilTheOwnerUnlocks() {
        BAppServer.services = new Hashtable();
        BAppServer.services.put(BAppLockedResourceHandler.SERVICE_ID, new BAppLockedResourceHandler(
            BAppLockedResourceHandler.SERVICE_ID, new Vector(), new Hashtable(), new BLockedResources()));

        assertTrue(exec(0, "3", "desk1", "anna").result);
        BCmdLockedRes refused = exec(0, "3", "desk2", "ben");
        assertFalse(refused.result);
        assertEquals("anna", refused.ownerProperties.getProperty("USER_NAME"));

        assertFalse("only the owner unlocks", exec(1, "3", "desk2", "ben").result);
        assertTrue(exec(1, "3", "desk1", "anna").result);
        assertTrue(exec(0, "3", "desk2", "ben").result);
    }
}
