package com.obnetia.spire.spireutils.docmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;
import com.obnetia.spire.spireworkspace.workspace.LoginFrame;
import com.obnetia.spire.spireworkspace.workspace.SpireWorkSpace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * The workspace's login through SecurityDocBean, over the SoNET socket connector, against the DFE
 * server stand-in and its users (stubs/dfe/users.txt); the login window, as the workspace opens
 * it, answers a refused password with its message and lets the user type it again.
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
    public void theLoginWindowAsksAgainForAWrongPassword() throws Exception
    {
        SUI.setUI();
        ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
        new SpireWorkSpace();
        LoginFrame login = (LoginFrame)showing(LoginFrame.class);
        final JComboBox levels = (JComboBox)find(login, JComboBox.class, null);
        final JPasswordField password = (JPasswordField)find(login, JPasswordField.class, null);
        final AbstractButton ok = (AbstractButton)find(login, AbstractButton.class, res.getString("Login"));
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                levels.setSelectedItem("Administrator");
                password.setText("operator");
            }
        });
        // the message is modal: its buttons are clicked from the event thread, while the test reads it
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                ok.doClick();
            }
        });
        Window message = showing(SModalDialog.class);
        assertEquals(res.getString("Login_failed_Please"), texts(message));
        final AbstractButton close = (AbstractButton)find(message, AbstractButton.class, null);
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                close.doClick();
            }
        });
        for (int i = 0; i < 100 && !password.isEnabled(); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(password.isEnabled() && login.isShowing());
        login.dispose();
    }

    private static Window showing(Class type) throws InterruptedException
    {
        for (int i = 0; i < 200; i++)
        {
            for (Window w : Window.getWindows())
            {
                if (type.isInstance(w) && w.isShowing())
                    return w;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** The first component of the type under c; a button with the text, when text is given. */
    private static Component find(Container c, Class type, String text)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && (text == null || text.equals(((AbstractButton)child).getText())))
                return child;
            if (child instanceof Container)
            {
                Component found = find((Container)child, type, text);
                if (found != null)
                    return found;
            }
        }
        return null;
    }

    /** The texts of the labels under c, as a message shows them. */
    private static String texts(Container c)
    {
        String s = "";
        for (Component child : c.getComponents())
        {
            if (child instanceof JLabel && ((JLabel)child).getText() != null)
                s += ((JLabel)child).getText();
            else if (child instanceof Container)
                s += texts((Container)child);
        }
        return s;
    }
}
