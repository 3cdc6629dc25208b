package com.obnetia.brisque.javaFE.jobTicketEditor;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.output.proof.ProofConfigDataLogi;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.tabbedpane.BTabbedPane;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.connector.BConnector;
import com.obnetia.brisque.javaFE.operations.common.BCMYK;
import com.obnetia.brisque.javaFE.operations.common.BFileFolderPath;
import com.obnetia.brisque.javaFE.operations.compressDlg.CompressDlg;
import com.obnetia.brisque.javaFE.operations.exportPSDlg.ExportPSGeneralPanel;
import com.obnetia.brisque.javaFE.operations.exportPSDlg.ExportPSParams;
import com.obnetia.brisque.javaFE.operations.holdDlg.HoldDlg;
import com.obnetia.brisque.javaFE.operations.pfcDlg.PFCDlg;
import com.obnetia.brisque.javaFE.operations.pfcDlg.PFCPanel;
import com.obnetia.brisque.javaFE.operations.psPreviewDlg.PSPreviewDlg;
import com.obnetia.brisque.javaFE.operations.psPreviewDlg.PSPreviewPropertiesParams;
import com.obnetia.brisque.javaFE.operations.ripDlg.PCFRIPGeneralPanel;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPDlg;
import com.obnetia.brisque.javaFE.operations.ripDlg.RIPGeneralParams;
import com.obnetia.brisque.javaFE.operations.screenSetDlg.DataLogi;
import com.obnetia.brisque.javaFE.operations.screenSetDlg.ScrSetEditorTableModel;
import com.obnetia.brisque.javaFE.operations.screenSetDlg.ScrSetNoiseTableModel;
import com.obnetia.brisque.javaFE.spi.ug.BrisqueUser;
import com.obnetia.brisque.javaFE.stepsManager.Step;
import com.obnetia.brisque.javaFE.wfp.BWorkflowPalette;
import com.obnetia.brisque.javaFE.workflow.BWorkflowItem;
import com.obnetia.brisque.server.ServerProcess;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

/**
 * The job ticket editor: steps added to a new ticket are shown; for the step the user selects it
 * opens the operation dialog that dlgsPackages.properties names, filled from the job ticket, and
 * leaving the step saves the dialog's values into the job ticket (the job ticket library is the
 * stand-in of stubs/native, java.library.path). A new ticket saved as a template goes to
 * BAppServer's templates folder (made as README's server setup makes it) and the workflow palette
 * lists it.
 */
public class JobTicketEditorTest
{
    private static BCenter center(String host)
    {
        BCenter bCenter = new BCenter(host);
        Properties operations = new Properties();
        operations.setProperty("o.count", "2");
        operations.setProperty("o.1.name", "Compress");
        operations.setProperty("o.1.dname", "Compress");
        operations.setProperty("o.2.name", "JTHold");
        operations.setProperty("o.2.dname", "Hold");
        bCenter.initOperations(operations);
        bCenter.updateData("Preferences", null);
        return bCenter;
    }

    @Test
    public void stepsAddedToANewTicketKeepTheirDialogsValues() throws Exception
    {
        JobTicketEditor jte = new JobTicketEditor();
        JTELogic logic = new JTELogic(jte, "Untitled Template", JTELogic.CREATING_JTT, center(null), "");
        logic.addStep("Compress", 0);
        logic.addStep("JTHold", 1);
        JTEPanel panel = new JTEPanel(logic);
        jte.jtePanel = panel;
        panel.expandButton.doClick();

        assertEquals(2, panel.getStepsManager().getSteps().size());
        Step compress = (Step)panel.getStepsManager().getSteps().elementAt(0);
        selectAndWait(panel, compress);
        assertTrue(panel.getDialog() instanceof CompressDlg);
        findField(panel.getDialog().getDlgPanel(), "").setText("new.zip");
        selectAndWait(panel, (Step)panel.getStepsManager().getSteps().elementAt(1));
        assertTrue(panel.getDialog() instanceof HoldDlg);

        logic.bJobTicket.setToStep("Compress", 0);
        logic.bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        assertEquals("new.zip", logic.bJobTicket.getAttrHandler().getText("FileName", false));
        selectAndWait(panel, compress);
        assertNotNull("the Compress dialog shows the job ticket's file name",
            findField(panel.getDialog().getDlgPanel(), "new.zip"));
    }

    @Test
    public void theLRSPathTypedInThePCFRipDialogIsTaken() throws Exception
    {
        PCFRIPGeneralPanel panel = new PCFRIPGeneralPanel();
        Field lrsPath = PCFRIPGeneralPanel.class.getDeclaredField("lrsPath");
        lrsPath.setAccessible(true);
        ((BFileFolderPath)lrsPath.get(panel)).setPath("/jobs/lrs");
        RIPGeneralParams params = new RIPGeneralParams(null, null, 0, 0, "");
        params.setEPSLRSPath("/jobs/old");
        panel.getValuesFromUI(params);
        assertEquals("/jobs/lrs", params.getEPSLRSPath());
    }

    @Test(timeout = 60000)
    public void savedAsTemplateIsListedInTheWorkflowPalette() throws Exception
    {
        File dir = new File("target/test-servers/jte");
        ServerProcess.clearBinding("BAppServerAgent");
        ServerProcess.clearBinding("JTEAgent");
        Process server = ServerProcess.start(dir, new String[] {"-Dbrisque.users.path=" + new File(dir, "users").getAbsolutePath()},
            "com.obnetia.brisque.server.appserver.BAppServer");
        Process agent = ServerProcess.start(dir, new String[0], "com.obnetia.brisque.server.feAgents.BAgent", "JTE");
        new File("/eltezo/version/templates").mkdirs();
        File template = new File("/eltezo/version/templates/JobTicketEditorTest.jtt");
        try
        {
            ServerProcess.waitForBinding("BAppServerAgent", 30000);
            ServerProcess.waitForBinding("JTEAgent", 30000);
            BCenter bCenter = center("localhost");
            bCenter.setBrisqueUser(new BrisqueUser("anna", "", "localhost"));
            JTELogic logic = new JTELogic(new JobTicketEditor(), "Untitled Template", JTELogic.CREATING_JTT, bCenter, "");
            logic.addStep("JTHold", 0);
            logic.saveAs(template.getName());

            BWorkflowPalette palette = new BWorkflowPalette();
            palette.initApp(bCenter, new Object[0]);
            JTree tree = find((Container)((BTabbedPane)palette.getAppComponent()).getComponentAt(1), JTree.class);
            DefaultMutableTreeNode all = (DefaultMutableTreeNode)tree.getModel().getRoot();
            boolean listed = false;
            for (int i = 0; i < all.getChildCount(); i++)
                listed |= template.getPath().equals(((BWorkflowItem)((DefaultMutableTreeNode)all.getChildAt(i)).getUserObject()).getValue());
            assertTrue("the palette's templates list the saved template", listed);
        }
        finally
        {
            template.delete();
            server.destroy();
            agent.destroy();
        }
    }

    private static void selectAndWait(JTEPanel panel, Step step) throws InterruptedException
    {
        DlgInterface before = panel.getDialog();
        step.setSelected(true);
        long end = System.currentTimeMillis() + 10000;
        while ((panel.getDialog() == before || panel.isLoading()) && System.currentTimeMillis() < end)
        {
            Thread.sleep(20);
        }
    }

    private static JTextField findField(Container c, String text)
    {
        Component[] comps = c.getComponents();
        for (int i = 0; i < comps.length; i++)
        {
            if (comps[i] instanceof JTextField && text.equals(((JTextField)comps[i]).getText()))
                return (JTextField)comps[i];
            if (comps[i] instanceof Container)
            {
                JTextField f = findField((Container)comps[i], text);
                if (f != null)
                    return f;
            }
        }
        return null;
    }

    /** A colour row made on half intensity (colour space 6) shows 127.5 and reads back 0.5. */
    @Test
    public void colourRowShowsHalfIntensityUnrounded()
    {
        BCMYK cmyk = new BCMYK(0.5, 0.5, 0.5, 0.5);
        assertEquals(127.5, cmyk.getCvalue(), 1e-9);
        assertEquals(0.5, cmyk.getOrigKvalue(), 1e-9);
    }

    /** The folder chooser opens at the start folder, and cancelling it leaves the empty path. */
    @Test(timeout = 60000)
    public void cancelledFolderChooserKeepsThePath() throws Exception
    {
        JTELogic logic = new JTELogic(new JobTicketEditor(), "Untitled Template", JTELogic.CREATING_JTT, center(null), "");
        BFileFolderPath path = new BFileFolderPath(200);
        path.setServer(logic.jteUtils);
        path.setPath("");
        File start = new File("src").getAbsoluteFile();
        path.setChooserCurrentPath(start.getPath());
        Component[] shown = closeWhenShown(JFileChooser.class);
        SwingUtilities.invokeAndWait(path::showFileBrowser);
        assertEquals("", path.getPath());
        assertEquals(start.getPath(), ((JFileChooser)shown[0]).getCurrentDirectory().getPath());
    }

    /** Export PS on an EPS ticket with no preview saves no preview. */
    @Test
    public void exportPSKeepsTheTicketsPreviewFlag()
    {
        JTELogic logic = new JTELogic(new JobTicketEditor(), "Untitled Template", JTELogic.CREATING_JTT, center(null), "");
        ExportPSParams params = new ExportPSParams(null, logic.jteUtils, 0);
        params.setFileFormat(12);
        params.ifCreatePreview(false);
        ExportPSGeneralPanel panel = new ExportPSGeneralPanel();
        panel.initWidgits(params);
        panel.getValuesFromUI(params);
        assertFalse(params.ifCreatePreview());
    }

    /** The Hold dialog made on a ticket alone keeps the ticket's custom status. */
    @Test
    public void holdDialogOnATicketAloneKeepsItsStatus()
    {
        BJobTicket ticket = new BJobTicket();
        ticket.parse("src/test/resources/jte/compress_hold.jt");
        new HoldDlg(ticket).save();
        ticket.setToStep("JTHold", 0);
        ticket.setToChild("PrmSet", "JTHoldDlg", false);
        assertEquals("Hold", ticket.getAttrHandler().getText("HoldStatus", false));
    }

    /** The PS Preview dialog whose ticket can no longer be written does not report its values as saved. */
    @Test(expected = UnsupportedOperationException.class)
    public void psPreviewSaveOnAClosedTicketFails()
    {
        JTELogic logic = new JTELogic(new JobTicketEditor(), "Untitled Template", JTELogic.CREATING_JTT, center(null), "");
        BJobTicket ticket = new BJobTicket();
        ticket.parse("src/test/resources/jte/compress_hold.jt");
        PSPreviewDlg dlg = new PSPreviewDlg();
        dlg.init(ticket, logic.jteUtils, 0);
        ticket.closeJT();
        dlg.save();
    }

    /** PS preview properties that name no scale load at 100 percent and still read the keys after them. */
    @Test
    public void psPreviewPropertiesWithoutScaleLoad()
    {
        PSPreviewPropertiesParams params = new PSPreviewPropertiesParams();
        params.loadFromString("TB_BoundingBox=1\n");
        assertEquals(100, params.getScaleH(), 1e-9);
        assertTrue(params.getBoundingBox());
    }

    /** The PS RIP dialog whose ticket can no longer be written does not report its values as saved. */
    @Test(expected = UnsupportedOperationException.class)
    public void ripSaveOnAClosedTicketFails()
    {
        JTELogic logic = new JTELogic(new JobTicketEditor(), "Untitled Template", JTELogic.CREATING_JTT, center(null), "");
        BJobTicket ticket = new BJobTicket();
        ticket.parse("src/test/resources/jte/compress_hold.jt");
        RIPDlg dlg = new RIPDlg();
        dlg.init(ticket, logic.jteUtils, 0);
        ticket.closeJT();
        dlg.save();
    }

    /** The screen set editor's data for a host that cannot be reached is not made without its connector. */
    @Test(expected = RuntimeException.class)
    public void screenSetDataForAnUnreachableHostFails()
    {
        new DataLogi("testhost.example", "expose", "Standard", "Default");
    }

    /**
     * A separation row removed from the screen set editor's parameters table is no longer the
     * selected row, and a row added after it leaves the selection on its row.
     */
    @Test
    public void screenSetParamsTableSelectionFollowsItsRows()
    {
        ScrSetEditorTableModel params = new ScrSetEditorTableModel();
        JTable table = new JTable(params);
        String[] row = {"Cyan", "15.0", "150.0", "Round", "25", "0", "0", "0", "0"};
        params.addRow(new Vector(Arrays.asList(row)));
        params.addRow(new Vector(Arrays.asList(row)));
        table.setRowSelectionInterval(1, 1);
        params.addRow(new Vector(Arrays.asList(row)));
        assertEquals(1, table.getSelectedRow());
        params.removeRow(1);
        assertEquals(-1, table.getSelectedRow());
        while (params.getRowCount() > 0)
            params.removeRow(0);
    }

    /**
     * A separation row removed from the screen set editor's noise table is no longer the selected
     * row, and a row added after it leaves the selection on its row.
     */
    @Test
    public void screenSetNoiseTableSelectionFollowsItsRows()
    {
        ScrSetNoiseTableModel noise = new ScrSetNoiseTableModel();
        JTable table = new JTable(noise);
        String[] row = {"Cyan", " ", "0", "0", "0", "0", "0", "0", "0", "0"};
        noise.addRow(row);
        noise.addRow(new Vector(Arrays.asList(row)));
        table.setRowSelectionInterval(1, 1);
        noise.addRow(row);
        assertEquals(1, table.getSelectedRow());
        noise.removeRow(1);
        assertEquals(-1, table.getSelectedRow());
        while (noise.getRowCount() > 0)
            noise.removeRow(0);
    }

    /** The proof dialog's device data is not made from the unfilled request when the Exp agent cannot answer. */
    @Test(expected = RuntimeException.class)
    public void proofDeviceDataWithNoExpAgentFails() throws Exception
    {
        ServerProcess.clearBinding("ExpAgent");
        new ProofConfigDataLogi(new BConnector("localhost"), "proof");
    }

    /** Preflight of a PDF in a dialog made on a connector alone: Show Report says the report is missing. */
    @Test(timeout = 60000)
    public void pdfPreflightOnAConnectorShowsItsReportMessage() throws Exception
    {
        File dir = new File("target/test-servers/pfc");
        ServerProcess.clearBinding("JTEAgent");
        Process agent = ServerProcess.start(dir, new String[0], "com.obnetia.brisque.server.feAgents.BAgent", "JTE");
        try
        {
            ServerProcess.waitForBinding("JTEAgent", 30000);
            File pdf = new File(dir, "in.pdf").getAbsoluteFile();
            java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4\n".getBytes());
            byte[] b = ("<JobTicket><Step Name=\"JobTicketDescriptionAppl\" Instance=\"0\"><PrmSet ID=\"JobTicketDescriptionDialog\">"
                + "<List Name=\"JobTicketStepsList\"><Item>pfc</Item></List></PrmSet></Step>"
                + "<Step Name=\"JobTicketCommonAppl\" Instance=\"0\"><PrmSet ID=\"JobTicketCommonDialog\">"
                + "<List Name=\"JobTicketInputFiles\"><Item>" + pdf + "</Item></List></PrmSet></Step></JobTicket>").getBytes();
            BJobTicket ticket = new BJobTicket();
            ticket.parse(b, b.length);
            PFCPanel panel = (PFCPanel)new PFCDlg(ticket, "localhost").getDlgPanel();
            Component[] message = closeWhenShown(BModalDialog.class);
            SwingUtilities.invokeAndWait(panel.resultsShowButton::doClick);
            assertNotNull(message[0]);
        }
        finally
        {
            agent.destroy();
        }
    }

    /** Closes the first window that is or shows a component of the type; the array gets that component. The call that shows it runs on the event thread, as a click does. */
    private static Component[] closeWhenShown(final Class<? extends Component> type)
    {
        final Component[] found = new Component[1];
        final Timer timer = new Timer(200, null);
        timer.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length && found[0] == null; i++)
                {
                    found[0] = !windows[i].isShowing() ? null : type.isInstance(windows[i]) ? windows[i] : find(windows[i], type);
                    if (found[0] != null)
                    {
                        timer.stop();
                        windows[i].dispose();
                    }
                }
            }
        });
        timer.start();
        return found;
    }
}
