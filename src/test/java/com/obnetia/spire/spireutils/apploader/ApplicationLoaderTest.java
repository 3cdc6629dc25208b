package com.obnetia.spire.spireutils.apploader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.pos.tools.diskwipe.AbstractDiskWipe;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The application loader as the DFE server starts it, with its request file
 * (stubs/dfe/runapplication/SpireDiskWipe.xml: the server on localhost:7099, the DFE server stand-in
 * here): it logs in and opens the disk wipe, which wipes twice in one window, drawing each wipe's
 * progress; an application that the repository does not name is refused. Needs a display.
 */
public class ApplicationLoaderTest
{
    private static DfeStandIn server;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = DfeStandIn.startOn(7099);
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Test
    public void diskWipeRunsTwiceInOneWindow() throws Exception
    {
        ApplicationLoader.main(new String[] { request().getPath(), "1033" });
        AbstractDiskWipe wipe = DfeStandIn.showing(AbstractDiskWipe.class);
        assertNotNull(wipe);
        ResourceBundle res = ResourceBundle.getBundle("com.obnetia.pos.tools.diskwipe.lang.DiskWipeResourceBundle");
        AbstractButton start = find(wipe, AbstractButton.class, res.getString("Start_Wiping"));
        // the progress bar is a label's icon: count the icons drawn in each wipe
        final int[] drawn = { 0 };
        listen(wipe, new PropertyChangeListener()
        {
            public void propertyChange(PropertyChangeEvent e)
            {
                drawn[0]++;
            }
        });
        for (int run = 1; run <= 2; run++)
        {
            drawn[0] = 0;
            click(start);
            // the end of the last wipe is announced twice (its 100 percent, then its finish), so Start may turn on
            // again early: a wipe is over once Start is on and the wipe has drawn
            for (int i = 0; i < 300 && !(start.isEnabled() && drawn[0] > 0); i++)
                Thread.sleep(50);
            assertTrue(start.isEnabled());
            assertNotNull(find(wipe, JLabel.class, res.getString("Disk_Wiping_was")));
            assertTrue("wipe " + run + " drew " + drawn[0], drawn[0] > 0);
        }
    }

    @Test
    public void anUnknownApplicationIsRefused() throws Exception
    {
        File unknown = folder.newFile("RunUnknown.xml");
        Files.write(unknown.toPath(), new String(Files.readAllBytes(request().toPath()), "UTF-8")
            .replace(">SpireDiskWipe<", ">NoSuchApplication<").getBytes("UTF-8"));
        File log = folder.newFile("loader.log");
        Process loader = new ProcessBuilder(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-cp", System.getProperty("java.class.path"), "-Djava.awt.headless=true",
            "-DCLIENT_PATH=" + ReadEnv.getEnvVars().getProperty("CLIENT_PATH"), ApplicationLoader.class.getName(),
            unknown.getPath(), "1033")).redirectErrorStream(true).redirectOutput(log).start();
        assertTrue(loader.waitFor(60, TimeUnit.SECONDS));
        assertEquals(2, loader.exitValue());
        assertTrue(new String(Files.readAllBytes(log.toPath()), "UTF-8").contains("Unknown application (NoSuchApplication)"));
    }

    private static File request()
    {
        return new File("stubs/dfe/runapplication/SpireDiskWipe.xml");
    }

    private static void click(final AbstractButton button) throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
    }

    private static void listen(Container c, PropertyChangeListener l)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof JLabel)
                child.addPropertyChangeListener("icon", l);
            if (child instanceof Container)
                listen((Container) child, l);
        }
    }

    /** The first button or label of the type with the text under c. */
    private static <T extends Component> T find(Container c, Class<T> type, String text)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && text.equals(child instanceof JLabel ? ((JLabel) child).getText() : ((AbstractButton) child).getText()))
                return type.cast(child);
            T found = (child instanceof Container) ? find((Container) child, type, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
