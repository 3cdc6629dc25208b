/*
 * Starts one "Exp" agent process before all tests, on a fresh copy of the sample spot library
 * under target/test-servers/spotdb, and destroys it after all of them. Each test builds its own
 * BConnector to localhost and reads the libraries through SpotDB_logic, so all tests share the
 * agent and the library file on disk. The first test saves its edits to that copy, and any test
 * run after it reads them. Swing parts are reached by walking each component tree by type. The
 * connection-error test unbinds the agent's registry name and restores it in finally, so tests run
 * after it still reach the agent.
 */
package com.obnetia.brisque.javaFE.resources.spotdb_dlg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.jni.spotdbJNI.SpotLibraryInfo;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.resources.iccprofiles.ICCProfileLogic;
import com.obnetia.brisque.javaFE.resources.iccprofiles.ICCProfilesPanel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view.SpotTableLibrary_editorModel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotLibrary_view.SpotTableLibrary_view;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractExecSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.AbstractSpotLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotDB_execModel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_model.SpotTableLibrary;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_controlInterface;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_data;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_search.SpotSearch_panel;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.AbstractBaseSpot;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_spots.SpotTable;
import com.obnetia.brisque.javaFE.resources.spotdb_dlg.spotdb_utils.TableSorter;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.rmi.Remote;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The resource center's Spot Color Database, on the "Exp" agent (feAgents.BAgent, started as
 * README.md starts it, on a copy of the sample library): the search finds a spot by part of its
 * name; a spot edited and a spot added in the library editor are saved with the dialog and are
 * there when the database is opened again. With no ICC profile installed, selecting the ICC
 * Profiles' first (empty) group is no profile and throws nothing. In the library editor's table
 * sorted by name, the spot that the search found is the row selected; in the search's results
 * sorted by name, a selected row shows its own spot. With the agent gone, the
 * database opens with no server info, which the panel reports as a connection error.
 */
public class SpotDatabaseTest
{
    /**
     * Set only in startAgent and kept so that stopAgent can end the process.
     */
    private static Process agent;

    @BeforeClass
    public static void startAgent() throws Exception
    {
        // Relative to the working directory, so the copied library and the agent's files stay
        // under target.
        File dir = new File("target/test-servers/spotdb");
        File db = new File(dir, "db");
        // Creates both dir and db if missing; its false result when they already exist is ignored.
        db.mkdirs();
        // REPLACE_EXISTING overwrites whatever an earlier run saved, so every run starts from the
        // stub library.
        Files.copy(new File("stubs/spotdb/Sample Spots.lib").toPath(), new File(db, "Sample Spots.lib").toPath(),
            StandardCopyOption.REPLACE_EXISTING);
        // Removes any earlier "ExpAgent" binding first, so the binding waited for below comes from
        // the agent started here.
        ServerProcess.clearBinding("ExpAgent");
        // The -D option points the agent at the copied db folder instead of any default location.
        agent = ServerProcess.start(dir, new String[] {"-Dspotdb.dir=" + db.getAbsolutePath()},
            "com.obnetia.brisque.server.feAgents.BAgent", "Exp");
        // Blocks, with a limit of 30000, until the agent has bound "ExpAgent", so no test connects
        // before the agent is reachable.
        ServerProcess.waitForBinding("ExpAgent", 30000);
    }

    @AfterClass
    public static void stopAgent()
    {
        // Ends the agent process; the copied library, with any saved edits, stays on disk.
        agent.destroy();
    }

    @Test
    public void searchEditAndAddAreKept() throws Exception
    {
        // One connector serves both SpotDB_logic instances and the ICC panel below.
        BConnector connector = new BConnector("localhost");
        SpotDB_logic db = new SpotDB_logic(connector);
        Vector libraries = db.getLibraries();
        // "RED" matches only "Warm Red", so the contains search must ignore case for the count to
        // be 1.
        Vector found = new SpotSearch_data(libraries, "RED", SpotSearch_data.SEARCH_CRITERIA_CONTAINS).spotSearchResult();
        assertEquals(1, found.size());
        assertEquals("Warm Red", ((AbstractBaseSpot)found.get(0)).getSpotName());

        // Casts the first library, so the first library the agent lists must be a spot table.
        SpotTableLibrary library = (SpotTableLibrary)libraries.get(0);
        SpotTableLibrary_editorModel editor = new SpotTableLibrary_editorModel(library);
        editor.setValueAt(Float.valueOf(30f), editor.getRowBySpotName(library.getSpot("Plum")), 1);
        assertTrue(editor.newSpot());
        // newSpot appends its row at the end, hence getRowCount() - 1; naming it in column 0 lets
        // getSpot("Orange") find it next.
        editor.setValueAt("Orange", editor.getRowCount() - 1, 0);
        float[] lab = {65f, 40f, 70f};
        for (int column = 1; column <= 3; column++)
            editor.setValueAt(Float.valueOf(lab[column - 1]), editor.getRowBySpotName(library.getSpot("Orange")), column);
        // Saves through the first SpotDB_logic, whose libraries the editor changed.
        assertTrue(db.saveAllLibraries());

        // A new SpotDB_logic reads from the agent again, so these checks see what was saved rather
        // than the edited objects in memory.
        SpotTableLibrary again = (SpotTableLibrary)new SpotDB_logic(connector).getLibraries().get(0);
        // Six is the copied sample's spots plus the one Orange added; a second save onto the same
        // copy would give seven.
        assertEquals(6, again.getSpots().length);
        // A delta of 0 asks for exact equality.
        assertEquals(30f, ((SpotTable)again.getSpot("Plum")).getLabArr()[0], 0f);
        assertNotNull(again.getSpot("Orange"));
        assertEquals(70f, ((SpotTable)again.getSpot("Orange")).getLabArr()[2], 0f);

        ICCProfilesPanel icc = new ICCProfilesPanel(null, connector);
        // With no profiles installed, row 0 is the empty first group; the test passes if this
        // selection throws nothing, since nothing is asserted.
        icc.setTreeModel(new ICCProfileLogic(connector).getTreeModel());
        ((JTree)((JScrollPane)icc.getComponent(0)).getViewport().getView()).setSelectionRow(0);
    }

    @Test
    public void searchHitIsSelectedInSortedTable() throws Exception
    {
        Vector libraries = new SpotDB_logic(new BConnector("localhost")).getLibraries();
        Vector found = new SpotSearch_data(libraries, "RED", SpotSearch_data.SEARCH_CRITERIA_CONTAINS).spotSearchResult();
        // The view wraps the same library object that the search ran over.
        SpotTableLibrary_view view = new SpotTableLibrary_view((AbstractExecSpotLibrary)libraries.get(0), false);
        // The last scroll pane among the view's direct children supplies the table; with none,
        // table stays null and the sort below throws.
        JTable table = null;
        for (int i = 0; i < view.getComponentCount(); i++)
            if (view.getComponent(i) instanceof JScrollPane)
                table = (JTable)((JScrollPane)view.getComponent(i)).getViewport().getView();
        ((TableSorter)table.getModel()).sortByColumn(0, true);
        // The table is sorted first, so the selection must be mapped to the sorted row for the
        // name at the selected row to be "Warm Red".
        view.showCurrentSearchResults(found);
        assertEquals(1, table.getSelectedRowCount());
        assertEquals("Warm Red", table.getValueAt(table.getSelectedRow(), 0).toString());
    }

    @Test
    public void sortedSearchResultShowsItsSpot() throws Exception
    {
        // Final so that the anonymous control interface can return it.
        final Vector libraries = new SpotDB_logic(new BConnector("localhost")).getLibraries();
        SpotSearch_panel search = new SpotSearch_panel(new SpotSearch_controlInterface()
        {
            // Returns all libraries whatever searchIn asks for.
            public Vector getSelectedForSearch(String searchIn)
            {
                return libraries;
            }
        }, null);
        JTable results = null;
        Container details = null;
        Component[] comps = search.getComponents();
        // Puts "e" in every text field, and keeps the last scroll pane's table and the last
        // CardLayout panel found.
        for (int i = 0; i < comps.length; i++)
            if (comps[i] instanceof JTextField)
                ((JTextField)comps[i]).setText("e");
            else if (comps[i] instanceof JScrollPane)
                results = (JTable)((JScrollPane)comps[i]).getViewport().getView();
            else if (comps[i] instanceof JPanel && ((JPanel)comps[i]).getLayout() instanceof CardLayout)
                details = (Container)comps[i];
        // A second pass, so Go is clicked only after every text field holds "e".
        for (int i = 0; i < comps.length; i++)
            if (comps[i] instanceof JButton && "Go".equals(((JButton)comps[i]).getText()))
                ((JButton)comps[i]).doClick();
        ((TableSorter)results.getModel()).sortByColumn(0, true);
        // Each result name is looked up in the first library, so all results must come from it.
        SpotTableLibrary library = (SpotTableLibrary)libraries.get(0);
        for (int row = 0; row < results.getRowCount(); row++)
        {
            // Selecting a sorted row must show that row's spot; a row mapped wrongly would show
            // another spot's L value and fail the assertion naming it.
            results.setRowSelectionInterval(row, row);
            // the L field of the spot's view, the last card
            Container view = (Container)details.getComponent(details.getComponentCount() - 1);
            String name = results.getValueAt(row, 0).toString();
            assertEquals(name, ((SpotTable)library.getSpot(name)).getL_string(), ((JTextField)view.getComponent(1)).getText());
        }
    }

    /** A library that is not a spot table is not imported, so the model does not list it. */
    @Test
    public void donorLibraryImportIsNotAdded() throws Exception
    {
        SpotDB_execModel model = new SpotDB_execModel(new BConnector("localhost"));
        // A donor-type library given the path of a spot table file: importLibrary returns false.
        assertFalse(model.importLibrary(new SpotLibraryInfo("Donors", AbstractSpotLibrary.SPOT_DONOR_LIBRARY, 0, false),
            new File("stubs/spotdb/Sample Spots.lib").getAbsolutePath(), false));
        assertFalse(model.containsLibrary("Donors", AbstractSpotLibrary.SPOT_DONOR_LIBRARY));
    }

    @Test
    public void agentGoneIsAConnectionError() throws Exception
    {
        // Keeps the agent's remote object so that it can be bound again afterwards.
        Remote exp = ServerProcess.registry().lookup("ExpAgent");
        ServerProcess.clearBinding("ExpAgent");
        try
        {
            new SpotDB_logic(new BConnector("localhost"));
            // DB_SERVER_INFO is static, so this reads what the SpotDB_logic built just above left
            // in it.
            assertNull(SpotDB_execModel.DB_SERVER_INFO);
        }
        finally
        {
            // Rebinding in finally keeps the agent reachable for later tests even when the
            // assertion fails.
            ServerProcess.registry().rebind("ExpAgent", exp);
        }
    }
}
