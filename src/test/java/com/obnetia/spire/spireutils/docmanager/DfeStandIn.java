package com.obnetia.spire.spireutils.docmanager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * For the tests against the DFE server stand-in: the client folder of the test resources (whose
 * LogProperty the trace settings are read from) and the stand-in on the state of stubs/dfe, the
 * Operator's login, and the waits and look-ups in the windows that the programs open.
 */
public class DfeStandIn
{
    private final DfeServer server;

    /** The port that the stand-in listens on. */
    public final int port;

    private DfeStandIn(int port) throws Exception
    {
        // The client folder is the parent of LogProperty, two levels above the properties file.
        File logProperty = new File(DfeStandIn.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        // This path is relative to the working directory, so the tests run from the folder that
        // holds stubs.
        server = new DfeServer(new DfeState(new File("stubs/dfe")));
        // Port 0 takes a free port, and port holds the one actually used.
        this.port = server.start(port);
    }

    /** The stand-in on a free port, which the workspace client's connector sends to and receives from. */
    public static DfeStandIn start() throws Exception
    {
        DfeStandIn standIn = new DfeStandIn(0);
        // the connector reads these before the port of its configuration
        ApplicationInfo.getInstance().setValue("SENDER_PORT", String.valueOf(standIn.port));
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", String.valueOf(standIn.port));
        return standIn;
    }

    /** The stand-in on the port that the server's request files (stubs/dfe/runapplication) name. */
    public static DfeStandIn startOn(int port) throws Exception
    {
        return new DfeStandIn(port);
    }

    public void stop()
    {
        server.stop();
    }

    /**
     * For a test class's @ClassRule: the stand-in started as start() starts it, before the class's
     * @BeforeClass, and stopped after its @AfterClass.
     */
    public static TestRule forTheClass()
    {
        return forTheClass(false);
    }

    /** For a test class's @ClassRule: as forTheClass(), with the Operator logged in (loginAsOperator). */
    public static TestRule forTheClassAsOperator()
    {
        return forTheClass(true);
    }

    private static TestRule forTheClass(final boolean asOperator)
    {
        return new TestRule()
        {
            public Statement apply(final Statement tests, Description description)
            {
                return new Statement()
                {
                    public void evaluate() throws Throwable
                    {
                        DfeStandIn standIn = start();
                        try
                        {
                            if (asOperator)
                                loginAsOperator();
                            tests.evaluate();
                        }
                        finally
                        {
                            standIn.stop();
                        }
                    }
                };
            }
        };
    }

    /** Logs the client in as the stand-in's Operator (stubs/dfe/users.txt). */
    public static void loginAsOperator()
    {
        // The test fails here when the login is refused.
        assertTrue(((SecurityDocBean) DocManager.GetDocBean("SECURITY")).Login("Operator", "$operator$", "127.0.0.1", "localhost"));
    }

    /** The job of the storage whose job ticket has the name, as the queues' doc bean holds it. */
    public static IDataGroup storageJob(QueueDocBean queues, String jtName)
    {
        IDataGroup storage = queues.GetDocBody("Storage");
        if (storage == null)
            return null;
        // The group's cursor is rewound and walked under its lock, so another walk that takes the
        // lock cannot move the cursor between calls.
        synchronized (storage)
        {
            storage.rewindGroups();
            for (IDataGroup job = storage.nextIDataGroup(); job != null; job = storage.nextIDataGroup())
                if (jtName.equals(job.getStringParamValue("JTName", null)))
                    return job;
        }
        return null;
    }

    /** Waits up to 10 s for the condition, and fails the test when it does not come. */
    public static void until(BooleanSupplier condition) throws InterruptedException
    {
        // This polls 200 × 50 ms = 10 s. The condition is read once more, so the assert sees its
        // last state.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The first window of the type that shows within 10 s; null when none does. */
    public static <T extends Window> T showing(Class<T> type) throws InterruptedException
    {
        for (int i = 0; i < 200; i++)
        {
            // The first showing window of the type in Window.getWindows() order is returned.
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing())
                    return type.cast(w);
            Thread.sleep(50);
        }
        // This returns null rather than failing, so callers assert on it.
        return null;
    }

    /** The first component of the type under c. */
    public static <T extends Component> T find(Container c, Class<T> type)
    {
        return find(c, type, null);
    }

    /** The first component of the type with the name (any name when null) under c. */
    public static <T extends Component> T find(Container c, Class<T> type, String name)
    {
        for (Component child : c.getComponents())
        {
            // Components are matched by getName(), and a null name takes the first of the type.
            if (type.isInstance(child) && (name == null || name.equals(child.getName())))
                return type.cast(child);
            T found = (child instanceof Container) ? find((Container) child, type, name) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** The first button with the text under c. */
    public static AbstractButton findButton(Container c, String text)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof AbstractButton && text.equals(((AbstractButton) child).getText()))
                return (AbstractButton) child;
            AbstractButton found = (child instanceof Container) ? findButton((Container) child, text) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    /** Clicks the button later, from the event thread: the click may open a modal dialog. */
    public static void clickLater(final AbstractButton button)
    {
        // A null button fails here, on the test thread, and not later on the event thread.
        assertNotNull(button);
        // This uses invokeLater because an invokeAndWait would hold the test thread until a modal
        // dialog opened by the click closed.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                button.doClick();
            }
        });
    }

    /** The texts of the labels under c, a line (a message panel wraps long text) a space. */
    public static String texts(Container c)
    {
        String texts = "";
        for (Component child : c.getComponents())
        {
            if (child instanceof JLabel)
                texts += ((JLabel) child).getText() + " ";
            if (child instanceof Container)
                texts += texts((Container) child);
        }
        // Runs of white space collapse to one space, so callers collapse their expected text the
        // same way.
        return texts.replaceAll("\\s+", " ");
    }
}
