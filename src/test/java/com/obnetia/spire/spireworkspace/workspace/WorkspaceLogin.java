package com.obnetia.spire.spireworkspace.workspace;

import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

import standin.dfe.DfeServer;
import standin.dfe.DfeState;

/**
 * For the main frame's tests: the DFE server stand-in on a free port, and the workspace started as
 * SpireMain starts it, logged in through its login frame as the Administrator; start returns once
 * the main frame lists the stand-in's jobs.
 */
class WorkspaceLogin
{
    static DfeServer server;

    static SpireWorkSpace start() throws Exception
    {
        File logProperty = new File(WorkspaceLogin.class.getResource("/LogProperty/TraseInstances.properties").toURI());
        ReadEnv.addEnvVar("CLIENT_PATH", logProperty.getParentFile().getParent());
        server = new DfeServer(new DfeState(new File("stubs/dfe")));
        String port = String.valueOf(server.start(0));
        ApplicationInfo.getInstance().setValue("SENDER_PORT", port);
        ApplicationInfo.getInstance().setValue("RECEIVER_PORT", port);
        SUI.setUI();
        final SpireWorkSpace workspace = new SpireWorkSpace();
        final LoginFrame login = workspace.loginFrame;
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                login.accessLevelComboBox.setSelectedItem("Administrator");
                login.passwordEdit.setText("admin");
                login.sLoginButton.doClick();
            }
        });
        until(() -> workspace.mainFrame != null && workspace.mainFrame.isVisible()
            && workspace.storage.getStModel().getRowCount() == 3 && workspace.queue.getStModelPrint().getRowCount() == 1);
        return workspace;
    }

    /** Waits up to 10 s for the condition, and fails the test when it does not come. */
    static void until(BooleanSupplier condition) throws InterruptedException
    {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** The job IDs (column 0) of a queue's or the storage's rows, in the rows' order. */
    static List<String> ids(TableModel model)
    {
        List<String> ids = new ArrayList<String>();
        for (int row = 0; row < model.getRowCount(); row++)
        {
            ids.add((String) model.getValueAt(row, 0));
        }
        return ids;
    }

    /** Selects the rows of the jobs (and only them) as a click in the table would. */
    static void select(final TableModel model, final ListSelectionModel selection, final String... jobIDs)
        throws Exception
    {
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                selection.clearSelection();
                List<String> rows = ids(model);
                for (String id : jobIDs)
                {
                    selection.addSelectionInterval(rows.indexOf(id), rows.indexOf(id));
                }
            }
        });
    }
}
