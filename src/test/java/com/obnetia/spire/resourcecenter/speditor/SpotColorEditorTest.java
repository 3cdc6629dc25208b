package com.obnetia.spire.resourcecenter.speditor;

import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.clickLater;
import static com.obnetia.spire.spireutils.docmanager.DfeStandIn.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.datasource.DataDocObjects.speditor.pantonecolor.PantoneColor;
import com.obnetia.spire.javabase.guiutils.SModalDialog;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.resourcecenter.speditor.newcolorpanels.AbstractNewColorPanel;
import com.obnetia.spire.spireutils.docmanager.DfeStandIn;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Tools > Spot Color Editor (ColorEditorCreator, as SpireWorkSpaceBase opens it) on the custom
 * dictionary: a colour edited (its details' Apply), one removed (confirmed) and one added (the new
 * colour dialog) are sent to the server, and the editor opened again lists the colours that the
 * server kept (the DFE server stand-in, stubs/dfe/spotcolors.xml); a spinner set back to its
 * loaded value is applied as it shows. Needs a display.
 */
public class SpotColorEditorTest
{
    private static final int CUSTOM = 11; // the custom dictionary, the last of SpotEditorFinalInterface.types

    @Test
    public void editRemoveAndAddAreKeptByTheServer() throws Exception
    {
        SUI.setUI();
        DfeStandIn server = DfeStandIn.start();
        try
        {
            final SpotColorEditorDlg editor = (SpotColorEditorDlg) ColorEditorCreator.getEditor(new JFrame());
            final JList list = open(editor);
            // Each colour is listed as "name cyan/magenta", from the custom dictionary of
            // stubs/dfe/spotcolors.xml.
            assertEquals("[Company Blue 100/60, Logo Red 0/95]", colors(list));

            // edit: Logo Red's cyan 0 -> 10, applied
            final ColorDetails details = find(editor, ColorDetails.class, null);
            // The details panel is looked up once and used again after the editor reopens.
            // Selection, spinner and Apply run in one event-thread task, in that order. The first
            // spinner under the details is cyan.
            onEdt(new Runnable()
            {
                public void run()
                {
                    list.setSelectedIndex(1);
                    find(details, JSpinner.class, null).setValue(Integer.valueOf(10));
                    find(details, AbstractButton.class, SpotEditorFinalInterface.res.getString("Apply")).doClick();
                }
            });
            // remove Company Blue, confirmed
            onEdt(new Runnable()
            {
                public void run()
                {
                    list.setSelectedIndex(0);
                }
            });
            // clickLater is used because removing asks for confirmation in a modal dialog.
            clickLater(find(editor, AbstractButton.class, SCEditorGUICtrlInfoDefs.BTN_REMOVE_COLOR.getID()));
            SModalDialog question = showing(SModalDialog.class);
            assertNotNull(question);
            clickLater(find(question, AbstractButton.class, SOptionPane.YES_NO_TEXT[0]));
            // add Sky, cyan 70, named in the new colour dialog and sent with Enter
            waitUntil(list, "[Logo Red 10/95]");
            // The list must first show the removal, and the applied cyan 10, before Add is
            // clicked. Add opens a modal dialog, hence clickLater.
            clickLater(find(editor, AbstractButton.class, SCEditorGUICtrlInfoDefs.BTN_ADD_NEW_COLOR.getID()));
            final AbstractNewColorPanel add = showing(AbstractNewColorPanel.class);
            assertNotNull(add);
            onEdt(new Runnable()
            {
                public void run()
                {
                    // The new colour panel's first spinner is cyan, which gives Sky 70/0.
                    find(add, JSpinner.class, null).setValue(Integer.valueOf(70));
                    JTextField name = find(add, JTextField.class, SCEditorGUICtrlInfoDefs.TXFD_NEW_COLOR_NAME.getID());
                    name.setText("Sky");
                    // postActionEvent fires the field's action listeners as Enter would.
                    name.postActionEvent();
                }
            });
            waitUntil(list, "[Logo Red 10/95, Sky 70/0]");

            // closed and opened again: the server's colours
            clickLater(find(editor, AbstractButton.class, SCEditorGUICtrlInfoDefs.BTN_CLOSE_SCEDITOR.getID()));
            // The editor must be closed before open() shows it again, so this waits up to 5 s.
            for (int i = 0; i < 100 && editor.isShowing(); i++)
                Thread.sleep(50);
            // Reopening lists the colours as loaded again from the server, in the same list
            // component.
            assertEquals("[Logo Red 10/95, Sky 70/0]", colors(open(editor)));

            // a spinner turned and set back to its loaded value (cyan 10 -> 20 -> 10) is applied
            // as it shows, with the other change (magenta 95 -> 90)
            onEdt(new Runnable()
            {
                public void run()
                {
                    list.setSelectedIndex(0);
                    JSpinner cyan = find(details, JSpinner.class, null);
                    List<JSpinner> spinners = new ArrayList<JSpinner>();
                    // These are the cyan spinner's sibling spinners in panel order. Index 1 is
                    // taken as magenta (95 -> 90 below).
                    for (Component c : cyan.getParent().getComponents())
                        if (c instanceof JSpinner)
                            spinners.add((JSpinner) c);
                    // Cyan goes 20 and back to 10 before Apply. The applied value must be the 10
                    // shown, not the 20 it passed through.
                    cyan.setValue(Integer.valueOf(20));
                    cyan.setValue(Integer.valueOf(10));
                    spinners.get(1).setValue(Integer.valueOf(90));
                    find(details, AbstractButton.class, SpotEditorFinalInterface.res.getString("Apply")).doClick();
                }
            });
            waitUntil(list, "[Logo Red 10/90, Sky 70/0]");
        }
        finally
        {
            server.stop();
        }
    }

    /**
     * Opens the editor (modal) and, once the server's colours came (each answer gives the list a new
     * model), shows its custom dictionary.
     */
    private static JList open(final SpotColorEditorDlg editor) throws Exception
    {
        // The list and its model are taken before the editor shows, so a new model marks the
        // server's answer.
        final JList list = find(editor, JList.class, SCEditorGUICtrlInfoDefs.LIST_COLOR_DICTIONARY.getID());
        ListModel model = list.getModel();
        // The editor is modal, so it is shown later. An invokeAndWait would not return until it
        // closed.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                editor.setVisible();
            }
        });
        // This waits up to 10 s (200 × 50 ms) for a first new model with the list enabled.
        for (int i = 0; i < 200 && (list.getModel() == model || !list.isEnabled()); i++)
            Thread.sleep(50);
        // Each answer brings a new model, so this waits until the model stays the same for 10 × 50
        // ms = 0.5 s. A change resets the count.
        for (int still = 0; still < 10; still++, Thread.sleep(50))
            if (list.getModel() != model)
            {
                model = list.getModel();
                still = 0;
            }
        onEdt(new Runnable()
        {
            public void run()
            {
                // The dictionary chooser is set only once the answers have stopped coming.
                find(editor, JComboBox.class, SCEditorGUICtrlInfoDefs.CMBX_DICTIONARY_CHOOSER.getID()).setSelectedIndex(CUSTOM);
            }
        });
        return list;
    }

    /** The listed colours: name cyan/magenta. */
    private static String colors(JList list)
    {
        List<String> colors = new ArrayList<String>();
        for (int i = 0; i < list.getModel().getSize(); i++)
        {
            // Elements are cast to PantoneColor, so any other element type throws
            // ClassCastException.
            PantoneColor color = (PantoneColor) list.getModel().getElementAt(i);
            colors.add(color.getFullName() + " " + color.getCyan() + "/" + color.getMagenta());
        }
        return colors.toString();
    }

    private static void waitUntil(JList list, String colors) throws InterruptedException
    {
        // This polls for up to 5 s, then asserts, so a failure reports the expected and the actual
        // lists.
        for (int i = 0; i < 100 && !colors.equals(colors(list)); i++)
            Thread.sleep(50);
        assertEquals(colors, colors(list));
    }

    private static void onEdt(Runnable r) throws Exception
    {
        SwingUtilities.invokeAndWait(r);
    }

    /** The first component of the type under c, with the name or (a button) the text if given. */
    private static <T> T find(Container c, Class<T> type, String key)
    {
        for (Component child : c.getComponents())
        {
            if (type.isInstance(child) && (key == null || key.equals(child.getName())
                    || (child instanceof AbstractButton && key.equals(((AbstractButton) child).getText()))))
                return type.cast(child);
            // The search is depth first: a child's descendants are searched before its later
            // siblings.
            T found = (child instanceof Container) ? find((Container) child, type, key) : null;
            if (found != null)
                return found;
        }
        return null;
    }
}
