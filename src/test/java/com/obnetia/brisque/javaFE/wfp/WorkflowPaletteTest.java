/*
 * Runs the workflow palette, the hot folder setup and BWorkflowUtils against one BAppServer
 * process that the class starts and stops. The server gets a users folder of its own for each run,
 * so stored palettes never carry over between runs. The first test adds a group through the
 * palette and reads it back through a second palette built on the same center. The second test
 * checks the sensitivity tree that the hot folder setup builds for a folder. The third test writes
 * a user's WFP.properties straight into the users folder, then checks what updateProperties leaves
 * in that file.
 */
package com.obnetia.brisque.javaFE.wfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.hfsetup.BHFSetupDialog;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.javaFE.wfp.shared.WfpUpdateProperties;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The workflow palette and the hot folder setup of the desktop against BAppServer (started as its
 * README command does, with a new users store): a group that the palette's New Group adds to the
 * templates tab is kept on the server for the user and is there when the palette opens again; the
 * hot folder setup of a folder offers the hot folder groups of the action table as the folder's
 * sensitivity.
 */
public class WorkflowPaletteTest
{
    /**
     * Shared by all tests, which run against this one server.
     */
    private static Process server;
    /**
     * Absolute and named after System.nanoTime(), so each run starts with an empty users store;
     * the third test writes dora's file below it.
     */
    private static File users;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File dir = new File("target/test-servers/wfp");
        // A name left by an earlier server in the registry of port 1199 would satisfy
        // waitForBinding before this server binds, so it is removed first.
        ServerProcess.clearBinding("BAppServerAgent");
        users = new File(dir, "users/" + System.nanoTime()).getAbsoluteFile();
        // brisque.users.path points the server at the fresh users folder.
        server = ServerProcess.start(dir, new String[] {"-Dbrisque.users.path=" + users},
            "com.obnetia.brisque.server.appserver.BAppServer");
        // Waits up to 30 seconds for the agent's name to appear; after that it throws
        // IllegalStateException.
        ServerProcess.waitForBinding("BAppServerAgent", 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    private static BCenter center()
    {
        // Each call returns a new center for user anna on localhost, so no state passes between
        // tests through the center.
        BCenter center = new BCenter("localhost");
        center.setBrisqueUser(new BrisqueUser("anna", "", "localhost"));
        return center;
    }

    /**
     * The timeout keeps a server that does not answer from hanging the build.
     */
    @Test(timeout = 60000)
    public void newGroupIsKeptInTheUsersPalette()
    {
        BCenter center = center();
        BWorkflowPalette palette = new BWorkflowPalette();
        palette.initApp(center, new Object[0]);
        ((BTabbedPane)palette.getAppComponent()).setSelectedIndex(1);
        // Index 1 of the tabbed pane is selected first, so New Group works on the templates tab;
        // the null event is not needed by the action.
        new BWorkflowPalette.NewGroupAction(palette).actionPerformed(null);

        // A second palette on the same center has to load its groups from the server, so the group
        // must have been stored there.
        BWorkflowPalette reopened = new BWorkflowPalette();
        reopened.initApp(center, new Object[0]);
        BWorkflowPanel templates = (BWorkflowPanel)((BTabbedPane)reopened.getAppComponent()).getComponentAt(1);
        // Two elements are expected: the all-templates entry and the new group, whose title is
        // Group 1.
        assertEquals("all templates and the new group", 2, templates.op.getElementCount());
        assertEquals("Group 1", templates.op.getTitleAt(1));
    }

    @Test
    public void hotFolderSetupOffersTheHotFolderGroups() throws Exception
    {
        // The server's working folder serves as the hot folder.
        String folder = new File("target/test-servers/wfp").getAbsolutePath();
        BHFSetupDialog setup = new BHFSetupDialog();
        // The folder path is the app's only argument, and the setup shows it in a text field.
        setup.initApp(center(), new Object[] {folder});
        assertNotNull("the folder's path", find(setup.getAppComponent(), JTextField.class, folder));
        // With null text, find returns the first tree whose root has children.
        JTree sensitivity = (JTree)find(setup.getAppComponent(), JTree.class, null);
        assertNotNull("the sensitivity", sensitivity);
        TreeNode root = (TreeNode)sensitivity.getModel().getRoot();
        List groups = new ArrayList();
        for (int i = 0; i < root.getChildCount(); i++)
            groups.add(root.getChildAt(i).toString());
        // The expected groups are checked in the order the root lists them.
        assertEquals(Arrays.asList("PostScript", "PDF", "Images", "Compressed"), groups);
    }

    @Test
    public void groupMemberChangesKeepTheOtherMembers() throws Exception
    {
        // A templates group whose first member was removed earlier: its members are 2 and 3.
        Properties p = new Properties();
        // Values lists the member numbers; member 1 is missing, so the numbers are not contiguous.
        p.setProperty("Templates.Groups.Values", "1");
        p.setProperty("Templates.Group1.Name", "Group 1");
        p.setProperty("Templates.Group1.Values", "2,3");
        p.setProperty("Templates.Group1.Template2.Name", "/templates/b.jtt");
        p.setProperty("Templates.Group1.Template3.Name", "/templates/c.jtt");
        // The file sits in dora's folder of the server's users store, which the server reads for
        // that user.
        File file = new File(users, "dora/WFP.properties");
        file.getParentFile().mkdirs();
        OutputStream out = new FileOutputStream(file);
        p.store(out, null);
        out.close();
        BCenter center = new BCenter("localhost");
        center.setBrisqueUser(new BrisqueUser("dora", "", "localhost"));
        String prim = WfpUpdateProperties.TEMPLATES_PRIMARY_KEY, sec = WfpUpdateProperties.TEMPLATES_SECONDARY_KEY;

        // Renames member b.jtt of Group 1 to b2.jtt.
        BWorkflowUtils.updateProperties(center, prim, sec, "Group 1", 1, 1, "/templates/b.jtt", "/templates/b2.jtt");
        // The file is read again from disk, so the checks see what the server stored.
        p = load(file);
        assertEquals("/templates/b2.jtt", p.getProperty("Templates.Group1.Template2.Name"));
        assertEquals("the renamed member keeps its value", "2,3", p.getProperty("Templates.Group1.Values"));

        // Removing a template that is not in the group removes no other member.
        assertFalse(BWorkflowUtils.updateProperties(center, prim, sec, "Group 1", 1, 1, "/templates/x.jtt", null));
        // The failed removal must leave the member list as it was.
        assertEquals("2,3", load(file).getProperty("Templates.Group1.Values"));
    }

    private static Properties load(File file) throws Exception
    {
        Properties p = new Properties();
        // The stream is closed after loading, so the file is not held open between the two reads.
        InputStream in = new FileInputStream(file);
        p.load(in);
        in.close();
        return p;
    }

    /** The first component of the class: the text field with the text, or a tree with items. */
    private static Component find(Container c, Class cls, String text)
    {
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            // The casts follow the arguments: no text means a tree whose root has children; given
            // text means a text field whose text is exactly equal.
            if (cls.isInstance(comps[i]) && (text == null ? ((TreeNode)((JTree)comps[i]).getModel().getRoot()).getChildCount() > 0
                : text.equals(((JTextField)comps[i]).getText())))
                return comps[i];
            // The second call repeats the subtree search and returns the match that the first call
            // found.
            if (comps[i] instanceof Container && find((Container)comps[i], cls, text) != null)
                return find((Container)comps[i], cls, text);
        }
        return null;
    }
}
