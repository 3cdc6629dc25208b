package com.obnetia.brisque.common.util;

import static org.junit.Assert.assertArrayEquals;

import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.server.ServerProcess;

import java.io.File;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A command object sent through a BConnector runs on the server's "Exp" agent (feAgents.BAgent,
 * started as its README command does) and comes back with its result: the licence check that
 * the agent makes answers that option 41 is not licensed.
 */
public class BAgentExecutionTest
{
    private static Process agent;

    @BeforeClass
    public static void startAgent() throws Exception
    {
        // An old binding is cleared first, so the wait sees only the new agent's binding.
        ServerProcess.clearBinding("ExpAgent");
        agent = ServerProcess.start(new File("target/test-servers/agents"), new String[0],
            "com.obnetia.brisque.server.feAgents.BAgent", "Exp");
        // The test waits up to 30 seconds for the agent to bind.
        ServerProcess.waitForBinding("ExpAgent", 30000);
    }

    @AfterClass
    public static void stopAgent()
    {
        agent.destroy();
    }

    @Test
    public void executesTheCommandOnTheAgent() throws Exception
    {
        // The result is read from the returned object, not from the command that was sent.
        BCmdLicenseCheck cmd = (BCmdLicenseCheck)new BConnector("localhost").execute(new BCmdLicenseCheck(new int[] {41}), "Exp");
        // One flag per option asked about.
        assertArrayEquals(new boolean[] {false}, cmd.getLicenses());
    }
}
