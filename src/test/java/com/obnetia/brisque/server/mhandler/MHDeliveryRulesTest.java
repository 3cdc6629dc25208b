/*
 * Checks which messages a listener's filter accepts, and that a registration is still there after
 * the registry is read back from its file. `message` builds an `MHMessage` from a "#@key: value"
 * string in which only severity, application, user, view key and buttons change between cases.
 * `annasPsripErrors` builds the filter that every assertion uses: user anna, operation psrip,
 * device Lotem800 and type E. The first test calls `isSatisfied` with one field changed at a time.
 * The second test writes the filter twice through one `MHRegistry` and reads it back through a
 * fresh registry on the same file.
 */
package com.obnetia.brisque.server.mhandler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.server.shared.Filter;
import com.obnetia.brisque.server.shared.Listener;
import com.obnetia.brisque.server.shared.Logger;
import com.obnetia.brisque.server.shared.mhandler.MHFilter;
import com.obnetia.brisque.server.shared.mhandler.MHMessage;

import java.io.File;
import java.util.Vector;

import org.junit.Test;

/**
 * Which messages the message server hands a registered listener: those of the filter's user
 * and operations, of its message types unless a process waits for the answer; and the same
 * listeners, read back from the registry file when the server starts again, still get them.
 */
public class MHDeliveryRulesTest
{
    /**
     * The buttons text is appended directly after the ViewKey value, so it must start with "#@". A
     * single key0 entry gives one button, and key0 plus key1 give the two-button case.
     */
    private static MHMessage message(String type, String user, String operation, String viewKey, String buttons)
    {
        return new MHMessage(new StringBuffer("1#@SevKey: " + type + "#@appName: " + operation + "#@userName: " + user
                + "#@jobName: book#@ViewKey: " + viewKey + buttons + "#@msgText: text"));
    }

    /**
     * Each call builds a new filter, so setting dfeClient in the first test does not affect the
     * filters used later.
     */
    private static MHFilter annasPsripErrors()
    {
        MHFilter filter = new MHFilter();
        filter.setUser("anna");
        filter.operations = new Vector();
        filter.operations.add("psrip");
        filter.devices = new Vector();
        filter.devices.add("Lotem800");
        filter.mTypes = "E";
        return filter;
    }

    @Test
    public void aListenerGetsItsUsersOperationsAndTypesOrWhatWaitsForAnAnswer()
    {
        MHFilter filter = annasPsripErrors();
        assertTrue(message("E", "anna", "psrip", "N", "#@key0: OK").isSatisfied(filter));
        assertFalse(message("E", "ben", "psrip", "N", "#@key0: OK").isSatisfied(filter));
        assertFalse(message("E", "anna", "Print", "N", "#@key0: OK").isSatisfied(filter));
        assertFalse(message("I", "anna", "psrip", "N", "#@key0: OK").isSatisfied(filter));
        assertTrue("two buttons: the process waits for the answer",
                message("I", "anna", "psrip", "N", "#@key0: Yes#@key1: No").isSatisfied(filter));
        // This message is accepted with type W and view key D, even though the filter's type is E.
        assertTrue(message("W", "anna", "psrip", "D", "#@key0: OK").isSatisfied(filter));
        MHMessage director = message("E", "anna", "psrip", "N", "#@key0: OK#@DFEClientGUID: 7");
        assertTrue(director.isSatisfied(filter));
        // With the default dfeClient, the message carrying a DFEClientGUID field passed. After
        // setting `BRISQUE_DFE_CLIENT`, the same message fails.
        filter.dfeClient = Filter.BRISQUE_DFE_CLIENT;
        assertFalse(director.isSatisfied(filter));
    }

    @Test
    public void registeredListenersStillGetTheirMessagesAfterARestart() throws Exception
    {
        File file = File.createTempFile("mhregistry", ".xml");
        file.deleteOnExit();
        MHRegistry registry = new MHRegistry(new Logger());
        registry.setRegistryFile(file.getPath());
        registry.updateRecord("127.0.0.1", "4711", annasPsripErrors());
        // Registering the same host and port twice must leave one record, as the size check after
        // the reload shows.
        registry.updateRecord("127.0.0.1", "4711", annasPsripErrors());

        // A second registry on the same file plays the restarted server: only what was written to
        // the file reaches it.
        MHRegistry restarted = new MHRegistry(new Logger());
        restarted.setRegistryFile(file.getPath());
        Vector listeners = new Vector();
        restarted.fillElementsVector(listeners);
        assertEquals(1, listeners.size());
        Filter filter = ((Listener) listeners.get(0)).getFilter();
        assertTrue(message("E", "anna", "psrip", "N", "#@key0: OK").isSatisfied(filter));
        assertFalse(message("E", "ben", "psrip", "N", "#@key0: OK").isSatisfied(filter));
        assertFalse(message("E", "anna", "Print", "N", "#@key0: OK").isSatisfied(filter));
    }
}
