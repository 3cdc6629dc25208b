package com.obnetia.spire.spireworkspace.workspace;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.TableModel;

/**
 * For the main frame's tests: the DFE server stand-in on a free port, and the workspace started as
 * SpireMain starts it, logged in through its login frame as the Administrator; start returns once
 * the main frame lists the stand-in's jobs.
 */
class WorkspaceLogin
{
    static DfeStandIn server;

    static SpireWorkSpace start() throws Exception
    {
        server = DfeStandIn.start();
        SUI.setUI();
        final SpireWorkSpace workspace = new SpireWorkSpace();
        final LoginFrame login = workspace.loginFrame;
        // The login controls are worked on the event dispatch thread. invokeAndWait returns once
        // the click's listeners have run, but the main frame may come later, hence the wait below.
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

    /** The job IDs (column 0) of a queue's or the storage's rows, in the rows' order. */
    static List<String> ids(TableModel model)
    {
        List<String> ids = new ArrayList<String>();
        for (int row = 0; row < model.getRowCount(); row++)
        {
            // Column 0 must hold Strings; any other type throws ClassCastException.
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
                // Cleared first, so that only the named jobs stay selected.
                selection.clearSelection();
                List<String> rows = ids(model);
                for (String id : jobIDs)
                {
                    // An ID that is not in the table gives index -1. With the default selection
                    // model that selects nothing.
                    selection.addSelectionInterval(rows.indexOf(id), rows.indexOf(id));
                }
            }
        });
    }
}
