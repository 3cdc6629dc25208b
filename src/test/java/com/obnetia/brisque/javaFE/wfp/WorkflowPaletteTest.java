package com.obnetia.brisque.javaFE.wfp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.hfsetup.BHFSetupDialog;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
    private static Process server;

    @BeforeClass
    public static void startServer() throws Exception
    {
        File dir = new File("target/test-servers/wfp");
        ServerProcess.clearBinding("BAppServerAgent");
        server = ServerProcess.start(dir, new String[] {"-Dbrisque.users.path=" + new File(dir, "users/" + System.nanoTime()).getAbsolutePath()},
            "com.obnetia.brisque.server.appserver.BAppServer");
        ServerProcess.waitForBinding("BAppServerAgent", 30000);
    }

    @AfterClass
    public static void stopServer()
    {
        server.destroy();
    }

    private static BCenter center()
    {
        BCenter center = new BCenter("localhost");
        center.setBrisqueUser(new BrisqueUser("anna", "", "localhost"));
        return center;
    }

    @Test(timeout = 60000)
    public void newGroupIsKeptInTheUsersPalette()
    {
        BCenter center = center();
        BWorkflowPalette palette = new BWorkflowPalette();
        palette.initApp(center, new Object[0]);
        ((BTabbedPane)palette.getAppComponent()).setSelectedIndex(1);
        new BWorkflowPalette.NewGroupAction(palette).actionPerformed(null);

        BWorkflowPalette reopened = new BWorkflowPalette();
        reopened.initApp(center, new Object[0]);
        BWorkflowPanel templates = (BWorkflowPanel)((BTabbedPane)reopened.getAppComponent()).getComponentAt(1);
        assertEquals("all templates and the new group", 2, templates.op.getElementCount());
        assertEquals("Group 1", templates.op.getTitleAt(1));
    }

    @Test
    public void hotFolderSetupOffersTheHotFolderGroups() throws Exception
    {
        String folder = new File("target/test-servers/wfp").getAbsolutePath();
        BHFSetupDialog setup = new BHFSetupDialog();
        setup.initApp(center(), new Object[] {folder});
        assertNotNull("the folder's path", find(setup.getAppComponent(), JTextField.class, folder));
        JTree sensitivity = (JTree)find(setup.getAppComponent(), JTree.class, null);
        assertNotNull("the sensitivity", sensitivity);
        TreeNode root = (TreeNode)sensitivity.getModel().getRoot();
        List groups = new ArrayList();
        for (int i = 0; i < root.getChildCount(); i++)
            groups.add(root.getChildAt(i).toString());
        assertEquals(Arrays.asList("PostScript", "PDF", "Images", "Compressed"), groups);
    }

    /** The first component of the class: the text field with the text, or a tree with items. */
    private static Component find(Container c, Class cls, String text)
    {
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            if (cls.isInstance(comps[i]) && (text == null ? ((TreeNode)((JTree)comps[i]).getModel().getRoot()).getChildCount() > 0
                : text.equals(((JTextField)comps[i]).getText())))
                return comps[i];
            if (comps[i] instanceof Container && find((Container)comps[i], cls, text) != null)
                return find((Container)comps[i], cls, text);
        }
        return null;
    }
}
