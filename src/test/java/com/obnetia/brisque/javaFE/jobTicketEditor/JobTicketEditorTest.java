package com.obnetia.brisque.javaFE.jobTicketEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.operations.compressDlg.CompressDlg;
import com.obnetia.brisque.javaFE.operations.holdDlg.HoldDlg;
import com.obnetia.brisque.javaFE.stepsManager.Step;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Properties;

import javax.swing.JTextField;

import org.junit.Test;

/**
 * The job ticket editor opens a job ticket and, for the step the user selects, the operation
 * dialog that dlgsPackages.properties names, filled from the job ticket; leaving the step saves
 * the dialog's values into the job ticket. The job ticket is read from a local file (the
 * editor's `tantalusSupport` mode), so no server is needed; the job ticket library is the stand-in of
 * stubs/native (java.library.path). Steps added to a new ticket are shown and keep their
 * dialogs' values the same way.
 */
public class JobTicketEditorTest
{
    private static BCenter center()
    {
        BCenter bCenter = new BCenter(null);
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
    public void selectedStepOpensItsDialogAndSavesIt() throws Exception
    {
        BCenter bCenter = center();

        JobTicketEditor jte = new JobTicketEditor();
        jte.tantalusSupport = true;
        jte.editingJT = true;
        String jt = new File(getClass().getResource("/jte/compress_hold.jt").toURI()).getPath();
        JTELogic logic = new JTELogic(jte, "compress_hold", JTELogic.CREATING_JT, bCenter, jt, null, -1);
        JTEPanel panel = new JTEPanel(logic);
        jte.jtePanel = panel;
        panel.expandButton.doClick();

        Step compress = (Step)panel.getStepsManager().getSteps().elementAt(0);
        selectAndWait(panel, compress);
        assertTrue(panel.getDialog() instanceof CompressDlg);
        JTextField fileName = findField(panel.getDialog().getDlgPanel(), "pages.zip");
        assertNotNull("the Compress dialog shows the job ticket's file name", fileName);

        fileName.setText("book.zip");
        Step hold = (Step)panel.getStepsManager().getSteps().elementAt(1);
        selectAndWait(panel, hold);
        assertTrue(panel.getDialog() instanceof HoldDlg);

        logic.bJobTicket.setToStep("Compress", 0);
        logic.bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        assertEquals("book.zip", logic.bJobTicket.getAttrHandler().getText("FileName", false));
    }

    @Test
    public void stepsAddedToANewTicketKeepTheirDialogsValues() throws Exception
    {
        JobTicketEditor jte = new JobTicketEditor();
        JTELogic logic = new JTELogic(jte, "Untitled Template", JTELogic.CREATING_JTT, center(), "");
        logic.addStep("Compress", 0);
        logic.addStep("JTHold", 1);
        JTEPanel panel = new JTEPanel(logic);
        jte.jtePanel = panel;
        panel.expandButton.doClick();

        assertEquals(2, panel.getStepsManager().getSteps().size());
        selectAndWait(panel, (Step)panel.getStepsManager().getSteps().elementAt(0));
        findField(panel.getDialog().getDlgPanel(), "").setText("new.zip");
        selectAndWait(panel, (Step)panel.getStepsManager().getSteps().elementAt(1));
        assertTrue(panel.getDialog() instanceof HoldDlg);

        logic.bJobTicket.setToStep("Compress", 0);
        logic.bJobTicket.setToChild("PrmSet", "JobTicketDescriptionDialog", false);
        assertEquals("new.zip", logic.bJobTicket.getAttrHandler().getText("FileName", false));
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
}
