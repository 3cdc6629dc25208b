/*
 * Drives the real login window end to end. It starts LDAPServer as a child process and waits for
 * port 1389. It then builds BDesktop on its own thread and polls every open window until the
 * password field has an action listener. On the event thread it fills in the host box and the user
 * field and fires the password field's action as Enter would. It then polls the message area for
 * the refusal text. The test is skipped without a display, and the server is always destroyed
 * afterwards.
 */
package com.obnetia.brisque.javaFE.desktop;

import static org.junit.Assert.assertEquals;

import com.obnetia.brisque.server.ServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.File;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Assume;
import org.junit.Test;

/**
 * The desktop's login window, opened by BDesktop itself: a user sent with Enter for this
 * machine's host name logs in through LDAPServer (started as README.md starts it), which refuses
 * for the licence; the window shows "No License" and waits for the next try.
 */
public class BDesktopLoginTest
{
    @Test
    public void loginWithAHostNameShowsNoLicense() throws Exception
    {
        // Without a display the windows can't be created, so the test is skipped rather than
        // failed.
        Assume.assumeFalse(GraphicsEnvironment.isHeadless());
        File dir = new File("target/test-servers/desktop-login");
        Process server = ServerProcess.start(dir, new String[] {
            "-Dbrisque.users.path=" + new File(dir, "users/store").getAbsolutePath(),
            "-Djava.naming.factory.initial=com.obnetia.brisque.server.spi.ug.UGInitCtxFactory"},
            "com.obnetia.brisque.server.jndi.ldap.LDAPServer");
        try
        {
            ServerProcess.waitForPort(1389, 30000);
            Thread desktop = new Thread()
            {
                public void run()
                {
                    new BDesktop();
                }
            };
            // As a daemon, the thread running the desktop can't keep the JVM alive after the test
            // ends.
            desktop.setDaemon(true);
            desktop.start();
            // the login window's host box, fields and message, once it takes input
            final Map fields = new HashMap();
            // Waits at most 200 × 100 ms = 20 s; a password field with a listener means the window
            // takes input.
            for (int i = 0; i < 200 && !(fields.get(JPasswordField.class) != null
                && ((JTextField)fields.get(JPasswordField.class)).getActionListeners().length > 0); i++)
            {
                Thread.sleep(100);
                Window[] windows = Window.getWindows();
                for (int j = 0; j < windows.length; j++)
                    collect(windows[j], fields);
            }
            final String host = InetAddress.getLocalHost().getHostName();
            // invokeAndWait changes the Swing components on the event thread and returns only
            // after the action has been posted.
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    ((JComboBox)fields.get(JComboBox.class)).getEditor().setItem(host);
                    ((JTextField)fields.get(JTextField.class)).setText("Administrator");
                    ((JPasswordField)fields.get(JPasswordField.class)).postActionEvent();
                }
            });
            JTextArea message = (JTextArea)fields.get(JTextArea.class);
            // Gives the refusal up to 100 × 100 ms = 10 s to reach the message area.
            for (int i = 0; i < 100 && message.getText().length() == 0; i++)
                Thread.sleep(100);
            assertEquals("No License", message.getText());
        }
        finally
        {
            server.destroy();
        }
    }

    /**
     * A JPasswordField is tested before the JTextField fallback because it is a subclass. A
     * matched JComboBox isn't descended into, so its editor field can't overwrite the user field.
     * Each key keeps the last component of its kind found.
     */
    private static void collect(Container c, Map fields)
    {
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            if (comps[i] instanceof JComboBox || comps[i] instanceof JTextField || comps[i] instanceof JTextArea)
                fields.put(comps[i] instanceof JComboBox ? JComboBox.class
                    : comps[i] instanceof JPasswordField ? JPasswordField.class
                    : comps[i] instanceof JTextArea ? JTextArea.class : JTextField.class, comps[i]);
            else if (comps[i] instanceof Container)
                collect((Container)comps[i], fields);
        }
    }
}
