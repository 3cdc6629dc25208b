package com.obnetia.spire.spireutils.docmanager;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.spireworkspace.workspace.LoginFrame;
import com.obnetia.spire.spireworkspace.workspace.SpireWorkSpace;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * The workspace's login through SecurityDocBean, over the SoNET socket connector, against the DFE
 * server stand-in and its users (stubs/dfe/users.txt); the login window, as the workspace opens
 * it, answers a refused password with its message and lets the user type it again.
 */
public class SecurityLoginTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    @Test
    public void loginListsTheLevelsAndGrantsTheRightPassword()
    {
        SecurityDocBean security = (SecurityDocBean)DocManager.GetDocBean("SECURITY");
        IDataGroup info = security.GetLoginInfo();
        assertNotNull(info);
        List<String> levels = new ArrayList<String>();
        // Rewinding starts the walk at the first child group, and the loop ends when
        // nextIDataGroup gives null.
        info.rewindGroups();
        for (IDataGroup g = info.nextIDataGroup(); g != null; g = info.nextIDataGroup())
        {
            levels.add(g.GetParamByRelPath("AccessLevel").getStringValue());
        }
        assertEquals("[Administrator, Operator, Guest]", levels.toString());

        assertTrue(security.Login("Operator", "$operator$", "127.0.0.1", "localhost"));
        assertEquals(SecurityDocBean.ERROR_NOT_ERROR, security.getLastError());
        assertEquals("Operator", security.getAccessLevel());
        // Permissions are Boolean values keyed by name; an Operator gets Submit but not
        // AdminOptions.
        Hashtable permitions = security.GetPermitions();
        assertEquals(Boolean.FALSE, permitions.get("AdminOptions"));
        assertEquals(Boolean.TRUE, permitions.get("Submit"));
    }

    @Test
    public void theLoginWindowAsksAgainForAWrongPassword() throws Exception
    {
        SUI.setUI();
        ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
        // Creating the workspace opens its login window, and showing waits up to 10 s for that
        // window.
        new SpireWorkSpace();
        LoginFrame login = showing(LoginFrame.class);
        final JComboBox levels = find(login, JComboBox.class);
        final JPasswordField password = find(login, JPasswordField.class);
        AbstractButton ok = findButton(login, res.getString("Login"));
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                // Administrator with a password other than the Operator's, so the login is
                // expected to be refused.
                levels.setSelectedItem("Administrator");
                password.setText("operator");
            }
        });
        // the message is modal: its buttons are clicked from the event thread, while the test reads it
        clickLater(ok);
        Window message = showing(SModalDialog.class);
        // The local texts joins label texts with no separator, unlike DfeStandIn.texts, which adds
        // spaces and collapses whitespace, so the expected string must match without spaces.
        assertEquals(res.getString("Login_failed_Please"), texts(message));
        // The first button in the message, whatever its text, is the one used to close it.
        clickLater(find(message, AbstractButton.class));
        // Polls up to 5 s (100 × 50 ms) for the password field to be enabled again once the
        // message is gone.
        for (int i = 0; i < 100 && !password.isEnabled(); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(password.isEnabled() && login.isShowing());
        login.dispose();
    }

    /** The texts of the labels under c, as a message shows them. */
    private static String texts(Container c)
    {
        String s = "";
        for (Component child : c.getComponents())
        {
            // Labels with null text are skipped so "null" is not appended, and the else-if means a
            // label's own children are never searched.
            if (child instanceof JLabel && ((JLabel)child).getText() != null)
                s += ((JLabel)child).getText();
            else if (child instanceof Container)
                s += texts((Container)child);
        }
        return s;
    }
}
