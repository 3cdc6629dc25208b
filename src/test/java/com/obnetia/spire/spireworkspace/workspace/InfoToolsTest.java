package com.obnetia.spire.spireworkspace.workspace;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.dfemonitor.DFEMonitorApplication;
import com.obnetia.spire.javabase.aboutbox.AboutBox;
import com.obnetia.spire.javabase.aboutbox.AboutBoxCreator;
import com.obnetia.spire.printersimulator.PrinterSimulator;
import com.obnetia.spire.printersimulator.PrinterSimulatorFactory;
import com.obnetia.spire.printersimulator.sfida.PrinterSimulatorIDsDefs;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.utils.ApplicationLoader;

import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;

/**
 * What the workspace's Help > About, its DFE status icon (and the standalone DFEMonitorApplication)
 * and Job > Printer Simulation open, through the creators that SpireWorkSpaceBase calls, against
 * the DFE server stand-in. Needs a display.
 */
public class InfoToolsTest
{
    @ClassRule
    public static final TestRule dfe = DfeStandIn.forTheClass();

    @BeforeClass
    public static void logIn() throws Exception
    {
        SUI.setUI();
        // logged in, with the configuration and resources read, as the standalone tools start
        new ApplicationLoader().isShow();
    }

    /** Help > About: the version and date that the server's SERVER_INFO gives (CreoVersion). */
    @Test
    public void aboutShowsTheServersVersionAndDate() throws Exception
    {
        final AboutBox about = AboutBoxCreator.getBox(new JFrame());
        // Shown with invokeLater, and the window is polled for below, so the test does not wait on
        // setVisible to return.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                about.setVisible();
            }
        });
        Window window = (Window) about;
        for (int i = 0; i < 100 && !window.isShowing(); i++)
            Thread.sleep(50);
        String texts = texts(window);
        // The leading space lets the version match at the start of the text, and the spaces on
        // both sides keep "11.0" or "1.01" from matching.
        assertTrue(texts, (" " + texts).contains(" 1.0 "));
        assertTrue(texts, texts.contains("January 1, 2026"));
        window.dispose();
    }

    /** The DFE monitor as DFEMonitorApplication starts it: the server's virtual printers. */
    @Test
    public void dfeMonitorListsTheVirtualPrinters() throws Exception
    {
        DFEMonitorApplication.main(new String[0]);
        DFEMonitorApplication monitor = DfeStandIn.showing(DFEMonitorApplication.class);
        assertNotNull(monitor);
        JTable table = find(monitor, JTable.class);
        List<Object> names = new ArrayList<Object>();
        // The virtual printer name is read from column 0; other rows may be present, so only
        // containment is checked.
        for (int row = 0; row < table.getRowCount(); row++)
            names.add(table.getValueAt(row, 0));
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("ProcessPrint", "ProcessStore", "SpoolStore")));
        monitor.hideDFEMonitor();
    }

    /**
     * Printer Simulation: the server simulates no printer, so no printer state is offered; the trays
     * offer the paper sizes of the workspace's resources and hold the server's paper size, media
     * type and status; Apply Now after a tray's weight is changed sends the trays to the server (which
     * refuses them) with no exception on the event thread; closing it stops the simulation.
     */
    @Test
    public void printerSimulationOffersNoPrinterStateAndSendsTheTrays() throws Exception
    {
        final PrinterSimulator simulator = PrinterSimulatorFactory.createPrinterSimulatorInstance(new JFrame());
        final Window window = (Window) simulator;
        // System.out is captured to see whether the trays were sent; it is restored in finally
        // even if the event-thread block fails.
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        PrintStream out = System.out;
        System.setOut(new PrintStream(log, true));
        try
        {
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    simulator.showPrinterSimulatorUI();
                    // The whole check runs inside invokeAndWait, so a failed assertion or an
                    // exception from Apply Now reaches the test as invokeAndWait's exception.
                    assertTrue(window.isShowing());
                    assertEquals(0, find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_PrinterSatus_ComboB.getID()).getItemCount());
                    // the four paper sizes of the server's resources (PaperSizes), as each tray offers them
                    assertEquals(4, find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Size_ComboB.getID()).getItemCount());
                    // tray 2 holds A3 short edge first (297 x 420)
                    assertEquals("A3", String.valueOf(find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray2_Size_ComboB.getID()).getSelectedItem()));
                    JComboBox coated = find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Media_ComboB.getID());
                    JComboBox status = find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Status_ComboB.getID());
                    // tray 1 of the server's resources: uncoated, status 0
                    assertEquals("Uncoated", String.valueOf(coated.getSelectedItem()));
                    assertEquals("Ready", String.valueOf(status.getSelectedItem()));
                    JComboBox weight = find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Weigth_ComboB.getID());
                    // Moves to the next weight so that Apply Now has a change to send; this needs
                    // the current weight not to be the last item.
                    weight.setSelectedIndex(weight.getSelectedIndex() + 1);
                    find(window, AbstractButton.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_ApplyAll_Btn.getID()).doClick();
                    simulator.closePrinterSimulatorUI();
                }
            });
        }
        finally
        {
            System.setOut(out);
        }
        assertTrue(log.toString(), log.toString().contains("PrinterSimulator.SetTrayState"));
        // Closing disposes the window, not just hides it.
        assertFalse(window.isDisplayable());
    }
}
