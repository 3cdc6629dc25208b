/*
 * Starts two server processes, runs the desktop's main on its own thread, and types the host into
 * the login dialog until main returns. Then the tests drive the running desktop: they find Swing
 * components by walking container trees with find and act on them on the event thread through
 * onEdt. The static frame and center are read once at the end of startDesktop, and every test and
 * helper uses them, so that setup must finish first. The app, menuItem and value helpers locate
 * applications, menu items and station info inside that frame.
 */
package com.obnetia.brisque.javaFE.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.ui.BTree2Table;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.javaFE.appclient.BApplication;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.appclient.shared.BCmdLockedRes;
import com.obnetia.brisque.javaFE.filebrowser.FileBrowserPanel;
import com.obnetia.brisque.javaFE.jobTicketEditor.JTEPanel;
import com.obnetia.brisque.javaFE.jobTicketEditor.JobTicketEditor;
import com.obnetia.brisque.javaFE.resourceCenter.RCLogic;
import com.obnetia.brisque.javaFE.resourceCenter.RCUtils;
import com.obnetia.brisque.javaFE.resourceCenter.ResourceCenter;
import com.obnetia.brisque.javaFE.resources.fontsResource.FontPanel;
import com.obnetia.brisque.javaFE.resources.fontsResource.FontsListPanel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_control.SpotLibraries_panel;
import com.obnetia.brisque.javaFE.stepsManager.Step;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDesktopPane;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The desktop front end as README.md starts it: BDesktop's main, logged in on the host
 * "localhost", against the queue server stand-in (with a job ticket in its jobs folder) and
 * BAppServer. Its menus, tool bar and BCenter start the applications of BApplication.properties.
 */
public class BDesktopTest
{
    /**
     * Working folder of both server processes; the jobs folder and the file browser's folders are
     * made under it.
     */
    private static final File DIR = new File("target/test-servers/desktop");
    /**
     * Kept so that stopServers can destroy both processes after the last test.
     */
    private static Process queueServer, appServer;
    /**
     * Read once after login; app and menuItem search only this frame's content pane and menu bar.
     */
    private static JFrame frame;
    /**
     * The desktop's BCenter, used to start applications directly and to reach its resource control
     * and connector.
     */
    private static BCenter center;

    /**
     * The order matters: the servers must be listening before main runs, because the login is sent
     * as soon as the dialog shows.
     */
    @BeforeClass
    public static void startDesktop() throws Exception
    {
        // The monitor test expects exactly this one job in the folder.
        File jobs = new File(DIR, "jobs");
        jobs.mkdirs();
        // REPLACE_EXISTING lets a rerun overwrite the copy left by an earlier run.
        Files.copy(new File("src/test/resources/jte/compress_hold.jt").toPath(), new File(jobs, "compress_hold.jt").toPath(),
            java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The queue server gets the properties file and the jobs folder as its two arguments, both
        // as absolute paths.
        queueServer = ServerProcess.start(DIR, new String[0], "standin.qserver.QueueServer",
            new File("stubs/qserver/queue.properties").getAbsolutePath(), jobs.getAbsolutePath());
        // The name is cleared before BAppServer starts, and the wait below then waits for it to be
        // bound again.
        ServerProcess.clearBinding("BAppServerAgent");
        appServer = ServerProcess.start(DIR, new String[] {"-Dbrisque.users.path=" + new File(DIR, "users").getAbsolutePath()},
            "com.obnetia.brisque.server.appserver.BAppServer");
        // Both waits give up after 30000 ms.
        ServerProcess.waitForPort(5070, 30000);
        ServerProcess.waitForBinding("BAppServerAgent", 30000);

        // main runs on a separate thread because the login dialog must be answered while main is
        // still running.
        Thread main = new Thread(new Runnable()
        {
            public void run()
            {
                BDesktop.main(new String[0]);
            }
        });
        main.start();
        // Polls every 500 ms for at most 60 s and stops as soon as main returns; on each pass it
        // checks every window.
        for (long end = System.currentTimeMillis() + 60000; main.isAlive() && System.currentTimeMillis() < end; Thread.sleep(500))
        {
            // the host typed in the login window, sent with Enter (until the desktop takes it)
            Window[] windows = Window.getWindows();
            for (int i = 0; i < windows.length; i++)
            {
                // With null text, find returns every JComboBox in the window's tree.
                List hosts = find(windows[i], JComboBox.class, null);
                // Only a showing JDialog that holds a combo box is treated as the login dialog;
                // its first combo box is used.
                if (windows[i] instanceof JDialog && windows[i].isShowing() && hosts.size() > 0)
                {
                    // This cast assumes the combo box's editor component is a JTextField.
                    final JTextField host = (JTextField)((JComboBox)hosts.get(0)).getEditor().getEditorComponent();
                    // postActionEvent fires the field's action listeners, as Enter would; the host
                    // is sent again on every pass until main returns.
                    onEdt(new Callable()
                    {
                        public Object call()
                        {
                            host.setText("localhost");
                            host.postActionEvent();
                            return null;
                        }
                    });
                }
            }
        }
        // Taken after main has returned, when the desktop's frame and its BCenter under the key
        // "brisque.bcenter" are set.
        frame = (JFrame)BAAUtils.getFrame();
        center = (BCenter)UIManager.get("brisque.bcenter");
    }

    /**
     * Only the servers are stopped; the desktop frame stays open.
     */
    @AfterClass
    public static void stopServers()
    {
        queueServer.destroy();
        appServer.destroy();
    }

    /** Job 44: the switch button shows the preview desktop, whose inventory opens; and back. */
    @Test
    public void switchButtonShowsThePreviewDesktopAndBack() throws Exception
    {
        // The button is chosen by its action command, and the last match wins.
        AbstractButton switchButton = null;
        List buttons = find(frame.getContentPane(), AbstractButton.class, null);
        for (int i = 0; i < buttons.size(); i++)
            if ("SWITCH_DESKTOP".equals(((AbstractButton)buttons.get(i)).getActionCommand()))
                switchButton = (AbstractButton)buttons.get(i);
        // If no button matched, switchButton is null and the failing doClick comes back from onEdt
        // as an ExecutionException.
        click(switchButton);
        assertTrue(frame.getTitle(), frame.getTitle().startsWith("Preview - localhost"));
        // Clicks the first button inside the TEST_INVENTORY application, which opens the
        // inventory.
        click((AbstractButton)find(app("TEST_INVENTORY").getAppComponent(), AbstractButton.class, null).get(0));
        // Takes the first BTree2Table in the content pane.
        JTable inventory = (JTable)find(frame.getContentPane(), BTree2Table.class, null).get(0);
        assertTrue("the open inventory", inventory.isShowing());
        assertEquals("its three groups", 3, inventory.getRowCount());
        final JTable table = inventory;
        onEdt(new Callable()
        {
            public Object call()
            {
                // a double click below the rows, with no row selected
                table.clearSelection();
                // With three rows, y = 3 * rowHeight + 5 lies below the last row (rowHeight 16
                // gives y 53, past row 2's end at 48); click count 2 makes it a double click.
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                    InputEvent.BUTTON1_DOWN_MASK, 5, 3 * table.getRowHeight() + 5, 2, false, MouseEvent.BUTTON1));
                return null;
            }
        });
        // Selection stays at -1, so the double click on empty space selected no row.
        assertEquals("no row selected", -1, inventory.getSelectedRow());
        click(switchButton);
        assertTrue(frame.getTitle(), frame.getTitle().startsWith("Brisque - localhost"));
        // app ignores internal frames that are not showing, so a hidden preview desktop yields
        // null.
        assertNull("the preview desktop is hidden", app("TEST_INVENTORY"));
    }

    /** Job 42: the monitor palette lists the queue's job, plate remake edits a ticket, About. */
    @Test
    public void monitorPalettePlateRemakeAndAbout() throws Exception
    {
        // The monitor's first table should list only the ticket copied into the jobs folder.
        click(menuItem("View", "Monitor Palette"));
        JTable monitor = (JTable)find(app("MONITOR").getAppComponent(), JTable.class, null).get(0);
        assertEquals("the queue server's job", 1, monitor.getRowCount());
        assertEquals("compress_hold.jt", monitor.getValueAt(0, 0));
        assertEquals("Waiting", monitor.getValueAt(0, 1));

        final String jt = new File(DIR, "jobs/compress_hold.jt").getAbsolutePath();
        // startApp runs on the event thread; onEdt returns its result, here the editor.
        JobTicketEditor jte = (JobTicketEditor)onEdt(new Callable()
        {
            public Object call()
            {
                return center.startApp("PLATE_REMAKE", new Object[] {"PLATE_REMAKE", jt});
            }
        });
        // The step order follows the copied ticket: Compress first, then JTHold.
        Vector steps = ((JTEPanel)jte.getJTEPanel()).getStepsManager().getSteps();
        assertEquals("Compress", ((Step)steps.get(0)).getLogicName());
        assertEquals("JTHold", ((Step)steps.get(1)).getLogicName());

        click(menuItem("Help", "About Brisque"));
        assertEquals("About Brisque", app("ABOUT_BRISQUE").getAppTitle());
        // The component's class name ends with BDesktop$About, a class nested in BDesktop.
        assertTrue(app("ABOUT_BRISQUE").getAppComponent().getClass().getName().endsWith("BDesktop$About"));
    }

    /** Job 43: the file browser lists a folder of the server and makes a folder in it; system tools. */
    @Test
    public void fileBrowserAndSystemTools() throws Exception
    {
        // The nanoTime name gives a fresh folder on each run, so the counts start at the two files
        // made below.
        final File folder = new File(DIR, "files/" + System.nanoTime());
        folder.mkdirs();
        new File(folder, "a.ps").createNewFile();
        new File(folder, "b.pdf").createNewFile();
        final FileBrowserPanel fb = (FileBrowserPanel)onEdt(new Callable()
        {
            public Object call()
            {
                return center.startApp("FB", new Object[] {folder.getAbsolutePath()});
            }
        });
        // Label texts are matched exactly, leading space included.
        assertEquals(1, find(fb.getAppComponent(), JLabel.class, " 2 items").size());
        onEdt(new Callable()
        {
            public Object call()
            {
                // After one NEW_FOLDER the folder holds one directory, and the status label counts
                // it as a third item.
                fb.fbCommand("NEW_FOLDER");
                return null;
            }
        });
        assertEquals(1, folder.listFiles(File::isDirectory).length);
        assertEquals("the new folder, selected", 1, find(fb.getAppComponent(), JLabel.class, " 3 items, 1 selected").size());

        click(menuItem("Tools", "System Tools"));
        Container tools = app("SYSTEM_TOOLS").getAppComponent();
        // value reads the label that sits beside the given label in its row.
        assertEquals("localhost", value(tools, "Station Name:   "));
        // The expected text is os.name, one space, then os.version.
        assertEquals(System.getProperty("os.name") + " " + System.getProperty("os.version"), value(tools, "Operating System:   "));
    }

    /** A slave client offers fewer resource types; the type chosen is locked by its index among all. */
    @Test
    public void slaveResourceCenterLocksTheChosenType() throws Exception
    {
        // The property is set only around initApp and is cleared in finally, so later tests see a
        // non-slave client even if initApp throws.
        System.setProperty("brisque.slave", "true");
        final ResourceCenter rc = new ResourceCenter();
        try
        {
            rc.initApp(center, null);
        }
        finally
        {
            System.clearProperty("brisque.slave");
        }
        final JComboBox types = (JComboBox)find(rc.getAppComponent(), JComboBox.class, null).get(0);
        onEdt(new Callable()
        {
            public Object call()
            {
                // Selects by the item's text; if several items match, the last one stays selected.
                for (int i = 0; i < types.getItemCount(); i++)
                    if ("Font - Latin".equals(types.getItemAt(i).toString()))
                        types.setSelectedIndex(i);
                return null;
            }
        });
        // Polls every 200 ms for up to 10 s, because the lock only takes effect once its event
        // comes back.
        try
        {
            // the fourth of all the types, sorted, once the lock's event is back
            for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !center.getResourceControl().isLocked(ResourceCenter.APP_ID, "3"); Thread.sleep(200));
            assertTrue(center.getResourceControl().isLocked(ResourceCenter.APP_ID, "3"));
        }
        finally
        {
            // closeApp runs even when the assertion fails.
            rc.closeApp();
        }
    }

    /** A type that another client locked first is not taken: no page opens for it. */
    @Test
    public void resourceCenterTakesNoTypeThatAnotherClientLocked() throws Exception
    {
        final ResourceCenter rc = new ResourceCenter();
        rc.initApp(center, null);
        final JComboBox types = (JComboBox)find(rc.getAppComponent(), JComboBox.class, null).get(0);
        try
        {
            // the other client locks it after this one listed the types, before its lock event comes
            center.getConnector().execute(new BCmdLockedRes(0, ResourceCenter.APP_ID, "0", null, "another", "otherhost", "other"), "BAppServer");
            // Index 0 is the type locked just above under the key "0".
            onEdt(new Callable()
            {
                public Object call()
                {
                    types.setSelectedIndex(0);
                    return null;
                }
            });
            // A fixed wait, because the absence of a page cannot be polled for.
            Thread.sleep(5000);
            // No component in the CENTER of the layout means no page opened for the type.
            assertNull(((BorderLayout)rc.getAppComponent().getLayout()).getLayoutComponent(BorderLayout.CENTER));
        }
        finally
        {
            // The same key is sent again with 1 in place of 0, in finally, so it runs whether or
            // not the assertion passed.
            center.getConnector().execute(new BCmdLockedRes(1, ResourceCenter.APP_ID, "0", null, "another", null, null), "BAppServer");
            rc.closeApp();
        }
    }

    /** The spot libraries panel adds a user library named in its add field. */
    @Test
    public void spotLibrariesPanelAddsAUserLibrary() throws Exception
    {
        // The panel is built on an RCLogic that has a null first argument and the desktop's
        // center.
        final SpotLibraries_panel panel = new SpotLibraries_panel(new RCUtils(new RCLogic(null, center)), null, null);
        List combos = find(panel, JComboBox.class, null);
        // Only the editable combo box receives the library name.
        for (int i = 0; i < combos.size(); i++)
            if (((JComboBox)combos.get(i)).isEditable())
                ((JComboBox)combos.get(i)).setSelectedItem("Mine");
        // The first button whose text is exactly "Add".
        click((AbstractButton)find(panel, AbstractButton.class, "Add").get(0));
        JTable libraries = (JTable)find(panel, JTable.class, null).get(0);
        assertEquals(1, libraries.getRowCount());
        assertEquals("Mine", libraries.getValueAt(0, 0));
    }

    /** Backup of the fonts chosen in a fonts panel made without its logic (FontLogic not made) does not fail. */
    @Test
    public void fontsPanelWithoutItsLogicDoesNotFailOnBackup() throws Exception
    {
        // The panel is made with null arguments; the test uses its first FontsListPanel.
        Container list = (Container)find(new FontPanel(null, null), FontsListPanel.class, null).get(0);
        final JTable fonts = (JTable)find(list, JTable.class, null).get(0);
        onEdt(new Callable()
        {
            public Object call()
            {
                // Selecting row 0 assumes the list has at least one row.
                fonts.setRowSelectionInterval(0, 0);
                return null;
            }
        });
        // Clicks every button whose action command is "2"; the test passes if no exception leaves
        // click.
        List buttons = find(list, AbstractButton.class, null);
        for (int i = 0; i < buttons.size(); i++)
            if ("2".equals(((AbstractButton)buttons.get(i)).getActionCommand()))
                click((AbstractButton)buttons.get(i));
    }

    /** The application of the ID on the desktop that shows, or null. */
    private static BApplication app(String appID)
    {
        // Searches every JDesktopPane in the frame, not just the one on show.
        List panes = find(frame.getContentPane(), JDesktopPane.class, null);
        for (int i = 0; i < panes.size(); i++)
        {
            JInternalFrame[] frames = ((JDesktopPane)panes.get(i)).getAllFrames();
            for (int k = 0; k < frames.length; k++)
            {
                Object app = frames[k].getClientProperty("BAPP");
                // Frames that are not showing are skipped; the application is read from the client
                // property "BAPP".
                if (frames[k].isShowing() && app instanceof BApplication && appID.equals(((BApplication)app).getAppID()))
                    return (BApplication)app;
            }
        }
        return null;
    }

    /**
     * Returns null when no menu has the given text; a missing item makes get(0) throw instead.
     */
    private static AbstractButton menuItem(String menu, String item)
    {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++)
            if (menu.equals(frame.getJMenuBar().getMenu(i).getText()))
                return (AbstractButton)find(frame.getJMenuBar().getMenu(i).getPopupMenu(), AbstractButton.class, item).get(0);
        return null;
    }

    /** The text of the value beside the label of a row of system tools' station info. */
    private static String value(Container c, String name)
    {
        // The label's parent is the row; the value must be the row's second component and a
        // JLabel.
        Container row = ((JLabel)find(c, JLabel.class, name).get(0)).getParent();
        return ((JLabel)row.getComponent(1)).getText();
    }

    /**
     * Runs doClick on the event thread and waits for it, so whatever the click does synchronously
     * has finished on return.
     */
    private static void click(final AbstractButton b) throws Exception
    {
        onEdt(new Callable()
        {
            public Object call()
            {
                b.doClick();
                return null;
            }
        });
    }

    /**
     * invokeAndWait blocks until the task has run; get returns call's result or rethrows its
     * exception wrapped in an ExecutionException. invokeAndWait throws an Error if it is called
     * from the event thread itself.
     */
    private static Object onEdt(Callable call) throws Exception
    {
        FutureTask task = new FutureTask(call);
        SwingUtilities.invokeAndWait(task);
        return task.get();
    }

    /** The components of the class (with the text, when given) in the tree of the container. */
    private static List find(Container c, Class cls, String text)
    {
        // Depth first, in component order, so get(0) in the callers is the first match in that
        // order.
        List found = new ArrayList();
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            // When text is given, a component's text is read as a JLabel's or otherwise as an
            // AbstractButton's.
            if (cls.isInstance(comps[i]) && (text == null || text.equals(comps[i] instanceof JLabel
                ? ((JLabel)comps[i]).getText() : ((AbstractButton)comps[i]).getText())))
                found.add(comps[i]);
            // Does not descend into a JMenu; menu items are reached through the popup menu, as
            // menuItem does.
            if (comps[i] instanceof Container && !(comps[i] instanceof JMenu))
                found.addAll(find((Container)comps[i], cls, text));
        }
        return found;
    }
}
