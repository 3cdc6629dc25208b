/*
 * Starts a registry, MultiServer, a CORBA transient name server on port 5000 and `ReportingServer`
 * as separate processes. It then calls `ReportingServer` through the registrar and btemplateServer
 * objects of `ReportingServerProxy`. The first test reads DFE info and version numbers and lists
 * the root template groups. It then asks for one known and one unknown group, and registers a
 * client to query its active processes before deregistering it. The second test asks for both
 * known groups and expects no item errors. Startup waits for ports 5990 and 5000, then for a ready
 * line in ReportingServer's log.
 */
package com.obnetia.brisque.server.shared.reportingserver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.server.ServerProcess;
import com.obnetia.synapse.DFEI.ProcessServer;
import com.obnetia.synapse.DFEI.ProcessServerHolder;
import com.obnetia.synapse.DFEI.idlDFECapabilitySeqHolder;
import com.obnetia.synapse.DFEI.idlGuidHolder;
import com.obnetia.synapse.DFEI.idlIPAddressHolder;
import com.obnetia.synapse.DFEI.idlItemErrorSeqHolder;
import com.obnetia.synapse.DFEI.idlListenerType;
import com.obnetia.synapse.DFEI.idlProcessIdSeqHolder;
import com.obnetia.synapse.DFEI.idlProcessTemplateGroupSeqHolder;
import com.obnetia.synapse.DFEI.idlProcessTemplateSeqHolder;
import com.obnetia.synapse.DFEI.idlVersionNumberSeqHolder;
import com.obnetia.synapse.DFEI.idlWStringHolder;
import com.obnetia.synapse.MSGS.Util;

import java.io.File;
import java.net.InetAddress;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.IntHolder;

/**
 * ReportingServer, started with the naming service and MultiServer as README.md starts them,
 * answers a DFE client that reaches it through ReportingServerProxy (as the DFE proxy does): its
 * server info and interface versions, its two template groups (an unknown group is an item
 * error), and a registered client's processes (none: this machine has no templates or operations).
 */
public class ReportingServerTest
{
    private static Process names, multi, reporting;

    @BeforeClass
    public static void startServers() throws Exception
    {
        File dir = new File("target/test-servers/reporting");
        ServerProcess.registry();
        multi = ServerProcess.start(dir, new String[] {"-Dbrisque.server.config.path="
            + new File("006_server/src/main/resources/brisque.server.properties").getAbsolutePath()},
            "com.obnetia.brisque.server.MultiServer");
        // The name server listens on ORBInitialPort 5000, which is the port of the NameService
        // reference given to `ReportingServer` below.
        names = ServerProcess.start(dir, new String[] {"-Dorg.glassfish.gmbal.no.multipleUpperBoundsException=true"},
            "com.sun.corba.ee.impl.naming.cosnaming.TransientNameServer", "-ORBInitialPort", "5000");
        ServerProcess.waitForPort(5990, 30000);
        ServerProcess.waitForPort(5000, 30000);
        // ORBServerId with persistent port 5001 gives the server a fixed port. It starts only
        // after both earlier ports answer.
        reporting = ServerProcess.start(dir, new String[] {"-Dorg.omg.CORBA.ORBServerId=1",
            "-Dcom.sun.corba.ee.POA.ORBPersistentServerPort=5001"},
            "com.obnetia.brisque.server.reportingserver.ReportingServer", "-ORBInitRef",
            "NameService=corbaloc::localhost:5000/NameService", "-ORBconfig",
            new File("006_server/src/main/resources/reportingserver.properties").getAbsolutePath());
        File log = new File(dir, "ReportingServer.log");
        // Polls the log every 200 ms, up to 300 times (about 60 seconds). If the line never
        // appears, the loop just ends and the tests run. `readAllBytes` throws if the log file
        // does not exist yet.
        for (int i = 0; i < 300 && !new String(Files.readAllBytes(log.toPath())).contains("ReportingServer - ready"); i++)
        {
            Thread.sleep(200);
        }
    }

    @AfterClass
    public static void stopServers()
    {
        // `ReportingServer` is destroyed first, then the name server and MultiServer that were
        // started before it.
        reporting.destroy();
        names.destroy();
        multi.destroy();
    }

    @Test
    public void answersInfoVersionsTemplateGroupsAndProcesses() throws Exception
    {
        ReportingServerProxy proxy = ReportingServerProxy.getProxy("localhost");

        idlWStringHolder name = new idlWStringHolder(), product = new idlWStringHolder(), host = new idlWStringHolder();
        IntHolder maxDFEs = new IntHolder();
        idlIPAddressHolder ip = new idlIPAddressHolder();
        // CORBA out-parameters come back in holders. The holders created inline here are filled
        // and then dropped unchecked.
        proxy.registrar.GetDFEInfo(name, product, maxDFEs, new IntHolder(), new idlGuidHolder(), host, ip,
            new idlDFECapabilitySeqHolder());
        String hostName = InetAddress.getLocalHost().getHostName();
        // The expected name is the host name cut at its first dot: for "press1.site.local" it is
        // "press1".
        assertEquals(hostName.split("\\.")[0], Util.idlWStringToString(name.value));
        assertEquals(InetAddress.getLocalHost().getHostAddress(), new String(ip.value));
        assertEquals(1, maxDFEs.value);
        idlVersionNumberSeqHolder versions = new idlVersionNumberSeqHolder();
        proxy.registrar.GetVersionInfo(versions);
        // The server reports exactly one interface version, 15, which the `Register` call below
        // also passes.
        assertArrayEquals(new short[] {15}, versions.value);

        idlProcessTemplateGroupSeqHolder groups = new idlProcessTemplateGroupSeqHolder();
        // `groups` receives the child groups; the template holder passed alongside is not checked.
        proxy.btemplateServer.GetProcessTemplateGroupChildren(new byte[16], groups, new idlProcessTemplateSeqHolder());
        assertEquals(2, groups.value.length);
        assertEquals("Templates", Util.idlWStringToString(groups.value[0].name));
        assertEquals("Operations", Util.idlWStringToString(groups.value[1].name));
        idlProcessTemplateGroupSeqHolder asked = new idlProcessTemplateGroupSeqHolder();
        idlItemErrorSeqHolder errors = new idlItemErrorSeqHolder();
        // Asks for the Operations group by its ID together with a second ID. One group and one
        // item error come back, so an unknown ID is reported per item and does not fail the whole
        // call.
        proxy.btemplateServer.GetProcessTemplateGroups(new byte[][] {groups.value[1].ID, new byte[16]}, asked, errors);
        assertEquals("Operations", Util.idlWStringToString(asked.value[0].name));
        assertEquals(1, asked.value.length);
        assertEquals(1, errors.value.length);

        // a client registers (its messages channel opens) and has no processes yet
        byte[] client = new GuidGenerator("test", null).generateGuid();
        // The same client ID is later passed to `GetActiveProcesses` and to `Deregister` in the
        // finally block.
        proxy.registrar.Register(client, new short[] {15}, (short)15, idlListenerType.DFEI_MyProcessesOnly);
        try
        {
            ProcessServerHolder holder = new ProcessServerHolder();
            // The process server is fetched through the registrar after registration.
            // `GetActiveProcesses` then lists processes for the given client only.
            proxy.registrar.GetProcessServer(holder);
            ProcessServer processes = holder.value;
            idlProcessIdSeqHolder ids = new idlProcessIdSeqHolder();
            processes.GetActiveProcesses(client, ids);
            assertEquals(0, ids.value.length);
        }
        finally
        {
            // the server keeps its clients in /eltezo/version/config/DFEClients.ser: none left behind
            proxy.registrar.Deregister(client);
        }
    }

    @Test
    public void groupsAskedByKnownIdsOnlyComeWithNoErrors() throws Exception
    {
        ReportingServerProxy proxy = ReportingServerProxy.getProxy("localhost");
        idlProcessTemplateGroupSeqHolder groups = new idlProcessTemplateGroupSeqHolder();
        proxy.btemplateServer.GetProcessTemplateGroupChildren(new byte[16], groups, new idlProcessTemplateSeqHolder());
        idlProcessTemplateGroupSeqHolder asked = new idlProcessTemplateGroupSeqHolder();
        idlItemErrorSeqHolder errors = new idlItemErrorSeqHolder();
        // Both IDs are taken from the root listing, so the order in which
        // `GetProcessTemplateGroupChildren` returns them does not matter here.
        proxy.btemplateServer.GetProcessTemplateGroups(new byte[][] {groups.value[0].ID, groups.value[1].ID}, asked, errors);
        assertEquals(2, asked.value.length);
        assertEquals(0, errors.value.length);
    }
}
