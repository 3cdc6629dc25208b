package com.obnetia.spire.spireutils.docmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The workspace's login through SecurityDocBean, over the SoNET socket connector, against the DFE
 * server stand-in and its users (stubs/dfe/users.txt).
 */
public class SecurityLoginTest
{
    private static DfeServer server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        // the client folder, whose LogProperty the trace settings are read from
        File logProperty = new File(SecurityLoginTest.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        // the connector reads these before the port of its configuration
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Test
    public void loginListsTheLevelsAndGrantsTheRightPassword()
    {
        SecurityDocBean security = (SecurityDocBean)DocManager.GetDocBean("SECURITY");
        IDataGroup info = security.GetLoginInfo();
        assertNotNull(info);
        List<String> levels = new ArrayList<String>();
        info.rewindGroups();
        for (IDataGroup g = info.nextIDataGroup(); g != null; g = info.nextIDataGroup())
        {
            levels.add(g.GetParamByRelPath("AccessLevel").getStringValue());
        }
        assertEquals("[Administrator, Operator, Guest]", levels.toString());

        assertTrue(security.Login("Operator", "$operator$", "127.0.0.1", "localhost"));
        assertEquals(SecurityDocBean.ERROR_NOT_ERROR, security.getLastError());
        assertEquals("Operator", security.getAccessLevel());
        Hashtable permitions = security.GetPermitions();
        assertEquals(Boolean.FALSE, permitions.get("AdminOptions"));
        assertEquals(Boolean.TRUE, permitions.get("Submit"));
    }

    @Test
    public void wrongPasswordIsRefused()
    {
        SecurityDocBean security = (SecurityDocBean)DocManager.GetDocBean("SECURITY");
        assertFalse(security.Login("Administrator", "$operator$", "127.0.0.1", "localhost"));
        // the server answered: a refusal, not a lost connection
        assertEquals(SecurityDocBean.ERROR_NOT_ERROR, security.getLastError());
        assertTrue(security.GetPermitions().isEmpty());
        assertFalse(security.GetPermition("Submit"));
    }
}
