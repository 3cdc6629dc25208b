package com.obnetia.spire.papersets;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.findButton;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.texts;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.ResourceDocBean;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Paper sets (the paper stock tab's "..."): a double click on a set of the DFE server stand-in
 * opens its dialog, whose defaults take the default size with the best fit leading edge; the name of
 * another set is refused there, and a new name confirmed with OK comes back from the server in the
 * table.
 */
public class PaperSetEditTest
{
    @Test
    public void anEditedSetComesBackRenamed() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            ResourceDocBean resources = (ResourceDocBean) DocManager.GetDocBean("RESOURCES");
            // Polls up to 100 times at 50 ms for AllRequestsReady; the loop ends without failing,
            // and init below reads whatever is loaded by then.
            for (int i = 0; i < 100 && !resources.AllRequestsReady; i++)
            {
                Thread.sleep(50);
            }
            final PaperSetsBean bean = new PaperSetsBean(new JDialog());
            bean.init();
            // The first set's name, Plain A4, sits in row 0, column 0.
            assertEquals("Plain A4", bean.m_tableModel.getValueAt(0, 0));

            // editSelectedPaperSet opens a dialog, so it is posted with invokeLater and the test
            // thread picks the dialog up through showing.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    bean.m_table.setRowSelectionInterval(0, 0);
                    bean.editSelectedPaperSet();
                }
            });
            final PaperSetDialog edited = showing(PaperSetDialog.class);
            assertNotNull(edited);
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    edited.m_nameSTextField.setText("Glossy A3");
                }
            });
            // Glossy A3 is taken by another set, so OK brings up the refusal message instead of
            // closing the dialog.
            clickLater(edited.m_okButton);
            final SModalDialog refused = showing(SModalDialog.class);
            assertNotNull(refused);
            // The expected message has its runs of whitespace folded to single spaces before it is
            // looked for in the dialog's texts.
            assertTrue(texts(refused).contains(edited.m_nameExistsMessage.replaceAll("\\s+", " ")));
            clickLater(findButton(refused, SOptionPane.DEFAULT_TEXT[0]));
            until(() -> !refused.isShowing());
            // After the refusal the edit dialog is still open, so the second name is tried in it.
            assertTrue(edited.isShowing());
            SwingUtilities.invokeAndWait(new Runnable()
            {
                public void run()
                {
                    edited.m_nameSTextField.setText("Plain A4 matte");
                    edited.m_okButton.doClick();
                }
            });
            boolean renamed = false;
            // Polls up to 100 times at 50 ms over every row, because the renamed set need not stay
            // in row 0 and the server's answer arrives later.
            for (int i = 0; i < 100 && !renamed; i++)
            {
                Thread.sleep(50);
                for (int row = 0; row < bean.m_tableModel.getRowCount(); row++)
                {
                    renamed |= "Plain A4 matte".equals(bean.m_tableModel.getValueAt(row, 0));
                }
            }
            assertTrue(renamed);
        }
        finally
        {
            server.stop();
        }
    }
}
