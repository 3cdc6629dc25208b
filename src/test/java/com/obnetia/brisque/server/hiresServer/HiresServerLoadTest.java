package com.obnetia.brisque.server.hiresServer;

import static org.junit.Assert.assertNull;

import com.obnetia.brisque.common.preview.utils.PreviewRMIInterface;
import com.obnetia.brisque.server.ServerProcess;

import java.io.File;
import java.rmi.Naming;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A job load of the previews (PreviewRMIInterface.loadJob, looked up as JobDataLogic looks it up)
 * runs on HiresServer through RMI; the job analyzer's stand-in analyses nothing, so the server
 * answers that the job cannot be loaded (null).
 */
public class HiresServerLoadTest
{
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        ServerProcess.clearBinding("HiResServer");
        server = ServerProcess.start(new File("target/test-servers/hires"), new String[0],
            "com.obnetia.brisque.server.hiresServer.HiresServer");
        ServerProcess.waitForBinding("HiResServer", 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        // with the preview server JVM that it launches
        server.descendants().forEach(ProcessHandle::destroy);
        server.destroy();
    }

    @Test
    public void jobThatCannotBeLoadedAnswersNull() throws Exception
    {
        File job = new File("target/test-servers/hires/a.job");
        // mkdirs makes the job a folder, not a file.
        job.mkdirs();
        // Port 1199 is the registry of ServerProcess.registry.
        PreviewRMIInterface hires = (PreviewRMIInterface)Naming.lookup("rmi://localhost:1199/HiResServer");
        assertNull(hires.loadJob(new String[] {job.getAbsolutePath()}, false));
    }
}
