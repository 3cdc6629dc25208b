/*
 * One BAppServer, started before the tests and destroyed after them, serves both tests, and the
 * users folder it stores preferences in is shared through a static field. The first test checks
 * the two panel lists, then saves a choice as one user and reopens the dialog as each user in
 * turn. The second test writes a user's Preferences.properties straight into the users folder
 * before it opens the dialog. The helpers build a fresh dialog through initApp and walk the
 * component tree depth first to reach lists, check boxes and buttons.
 */
package com.obnetia.brisque.javaFE.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.preferences.dialogs.UserMessagesDialog;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Edit > Preferences of the desktop: the dialog lists the preference panels of the server's
 * Preferences.properties (BAppServer started as its README command does, with a new users store),
 * and a choice that one user saves with OK is kept for that user only.
 */
public class PreferencesDialogTest
{
    private static Process server;
    private static File users;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File dir = new File("target/test-servers/preferences");
        // The server is pointed at the folder that holds Preferences.properties on the test
        // classpath.
        String servers = new File(PreferencesDialog.class.getResource("/Preferences.properties").toURI()).getParent();
        ServerProcess.clearBinding("BAppServerAgent");
        // The System.nanoTime suffix gives each run a new, empty users folder, so choices saved by
        // an earlier run (such as anna's "My view") are not there at the start.
        users = new File(dir, "users/" + System.nanoTime()).getAbsoluteFile();
        server = ServerProcess.start(dir, new String[] {"-Dbrisque.users.path=" + users,
            "-Dbrisque.servers.path=" + servers}, "com.obnetia.brisque.server.appserver.BAppServer");
        // The tests connect through BCenter, so this waits up to 30 seconds for the agent to be
        // bound.
        ServerProcess.waitForBinding("BAppServerAgent", 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    @Test
    public void listsTheServersPanelsAndKeepsAChoiceForItsUser() throws Exception
    {
        BCenter center = new BCenter("localhost");
        center.setBrisqueUser(new BrisqueUser("anna", "", "localhost"));
        PreferencesDialog dialog = open(center);
        List lists = find(dialog, JList.class, null);
        // The first list holds the desktop's panels and the second the server's. Each list is
        // compared in model order.
        assertEquals(Arrays.asList("General", "Job Ticket", "Operations", "Messages", "Helper Applications"), texts((JList)lists.get(0)));
        assertEquals(Arrays.asList("General", "Users", "Queue", "Hold", "Time Out", "Messages", "FTP"), texts((JList)lists.get(1)));
        assertFalse(button(dialog, "My view").isSelected());
        button(dialog, "My view").doClick();
        button(dialog, "OK").doClick();

        // The same center is switched to another user, and a new dialog reads that user's store,
        // where anna's choice must not appear.
        center.setBrisqueUser(new BrisqueUser("ben", "", "localhost"));
        assertFalse("another user's choice", button(open(center), "My view").isSelected());
        center.setBrisqueUser(new BrisqueUser("anna", "", "localhost"));
        assertTrue(button(open(center), "My view").isSelected());
    }

    @Test
    public void resetToDefaultClearsABoxThatIsOffByDefault() throws Exception
    {
        // The user's preferences: warnings off, both in the user's own list and in the defaults.
        Properties p = new Properties();
        // The second value is the only "false" one, and the test later expects the second check
        // box to start off.
        String[] vals = {"true", "false", "true", "true", "0"};
        for (int i = 0; i < vals.length; i++)
        {
            p.setProperty("message." + (i + 1), vals[i]);
            p.setProperty("default.message." + (i + 1), vals[i]);
        }
        // mkdirs also creates the users folder if the server has not made it yet. The file must
        // exist before the dialog opens and reads it.
        new File(users, "carl").mkdirs();
        OutputStream out = new FileOutputStream(new File(users, "carl/Preferences.properties"));
        p.store(out, null);
        out.close();

        BCenter center = new BCenter("localhost");
        center.setBrisqueUser(new BrisqueUser("carl", "", "localhost"));
        PreferencesDialog dialog = open(center);
        ((JList)find(dialog, JList.class, null).get(0)).setSelectedIndex(3);
        UserMessagesDialog messages = (UserMessagesDialog)find(dialog, UserMessagesDialog.class, null).get(0);
        JCheckBox warnings = (JCheckBox)find(messages, JCheckBox.class, null).get(1);
        assertFalse(warnings.isSelected());
        warnings.doClick();
        assertTrue(warnings.isSelected());
        // Reset must undo the click and restore the default, which is off.
        button(messages, "Reset To Default").doClick();
        assertFalse("warnings are off by default", warnings.isSelected());
    }

    /**
     * Each call builds a new dialog for the center's current user, so reopening shows what the
     * server has saved.
     */
    private static PreferencesDialog open(BCenter center)
    {
        PreferencesDialog dialog = new PreferencesDialog();
        dialog.initApp(center, new Object[0]);
        return dialog;
    }

    /**
     * Each element is cast to PreferencesItem, so a model holding anything else throws
     * ClassCastException.
     */
    private static List texts(JList list)
    {
        List texts = new ArrayList();
        for (int i = 0; i < list.getModel().getSize(); i++)
            texts.add(((PreferencesItem)list.getModel().getElementAt(i)).getText());
        return texts;
    }

    /**
     * It takes the first match in tree order and throws IndexOutOfBoundsException when no button
     * has the text.
     */
    private static AbstractButton button(Container c, String text)
    {
        return (AbstractButton)find(c, AbstractButton.class, text).get(0);
    }

    /** The components of the class (with the text, when given), in the order of the tree. */
    private static List find(Container c, Class cls, String text)
    {
        // When text is given, every instance of the class is cast to AbstractButton, so a text may
        // only be passed with a button class.
        List found = new ArrayList();
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            if (cls.isInstance(comps[i]) && (text == null || text.equals(((AbstractButton)comps[i]).getText())))
                found.add(comps[i]);
            // Every container is searched, matched ones included, so nested matches follow their
            // parent in pre-order.
            if (comps[i] instanceof Container)
                found.addAll(find((Container)comps[i], cls, text));
        }
        return found;
    }
}
