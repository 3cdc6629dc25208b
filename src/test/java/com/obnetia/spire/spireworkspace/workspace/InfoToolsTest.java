package com.obnetia.spire.spireworkspace.workspace;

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

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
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
        List<String> texts = texts(window, new ArrayList<String>());
        assertTrue(texts.toString(), texts.contains("1.0"));
        assertTrue(texts.toString(), texts.contains("January 1, 2026"));
        window.dispose();
    }

    /** The DFE monitor as DFEMonitorApplication starts it: the server's virtual printers. */
    @Test
    public void dfeMonitorListsTheVirtualPrinters() throws Exception
    {
        DFEMonitorApplication.main(new String[0]);
        DFEMonitorApplication monitor = DfeStandIn.showing(DFEMonitorApplication.class);
        assertNotNull(monitor);
        JTable table = (JTable) find(monitor, JTable.class, null);
        List<Object> names = new ArrayList<Object>();
        for (int row = 0; row < table.getRowCount(); row++)
            names.add(table.getValueAt(row, 0));
        assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("ProcessPrint", "ProcessStore", "SpoolStore")));
        monitor.hideDFEMonitor();
    }

    /**
     * Printer Simulation: the server simulates no printer, so no printer state is offered; the trays
     * offer the paper sizes of the workspace's resources; closing it stops the simulation.
     */
    @Test
    public void printerSimulationOffersNoPrinterState() throws Exception
    {
        final PrinterSimulator simulator = PrinterSimulatorFactory.createPrinterSimulatorInstance(new JFrame());
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                simulator.showPrinterSimulatorUI();
            }
        });
        Window window = (Window) simulator;
        assertTrue(window.isShowing());
        JComboBox states = (JComboBox) find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_PrinterSatus_ComboB.getID());
        assertEquals(0, states.getItemCount());
        JComboBox sizes = (JComboBox) find(window, JComboBox.class, PrinterSimulatorIDsDefs.PrinterSimulator_Dlg_Tray1_Size_ComboB.getID());
        // the four paper sizes of the server's resources (PaperSizes), as each tray offers them
        assertEquals(4, sizes.getItemCount());
        SwingUtilities.invokeAndWait(new Runnable()
        {
            public void run()
            {
                simulator.closePrinterSimulatorUI();
            }
        });
        assertFalse(window.isDisplayable());
    }

    private static List<String> texts(Container c, List<String> texts)
    {
        for (Component child : c.getComponents())
        {
            if (child instanceof JLabel)
                texts.add(((JLabel) child).getText());
            if (child instanceof Container)
                texts((Container) child, texts);
        }
        return texts;
    }

    /** The first component of the type (with the name, if given) under c. */
    private static Component find(Container c, Class type, String name)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && (name == null || name.equals(child.getName())))
                return child;
            Component found = (child instanceof Container) ? find((Container) child, type, name) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
