/*
 * Extends the SN chooser delegate so that an extension panel follows the chooser's work.
 * setExtensionPanel stores the panel and re-runs layoutChooser, which inserts it. Selection
 * property changes are split into plain files and folders and forwarded, a double click enters a
 * folder or passes a file on, and approve records the status and tells the panel before approving.
 * An action listener on the chooser resets the status on cancel and hides the window of a
 * non-modal chooser. The status, the panel and the Open button are the state these paths share.
 */
package com.obnetia.spire.javabase.guiutils.plaf;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNExtensionPanel;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.plaf.ComponentUI;

/**
 * The delegate of the SNExtendableFileChooser: the SN file chooser with an extension panel under
 * the file list. The panel hears of the selected files and folders, of a file chosen by a double
 * click, of the approval and of the clearing of the selection. A chooser that is not modal sits in
 * its caller's window, which approval and cancel hide; getStatus tells the last button pressed
 * (JFileChooser.APPROVE_OPTION or CANCEL_OPTION).
 */
public class SNExtendableFileChooserUI extends SNFileChooserUI
{
    /** The chooser is shown as a modal dialog, which approval closes. */
    public boolean modal_status = true;

    /**
     * Null until setExtensionPanel; every forwarding path checks for null first, so a chooser
     * without a panel works as a plain SN chooser.
     */
    private SNExtensionPanel extension = null;
    /**
     * Starts as CANCEL_OPTION, so getStatus reports cancel until approve has run.
     */
    private int status = JFileChooser.CANCEL_OPTION;
    /**
     * Null until createOpenButton runs, which is why getOpenBtnWidth falls back to 0.
     */
    private BButton openButton = null;

    public SNExtendableFileChooserUI(JFileChooser fc)
    {
        super(fc);
    }

    public static ComponentUI createUI(JComponent c)
    {
        return new SNExtendableFileChooserUI((JFileChooser) c);
    }

    public void setExtensionPanel(SNExtensionPanel ext)
    {
        extension = ext;
        // Re-lays the chooser so the new panel appears at once.
        layoutChooser(getFileChooser());
    }

    protected void layoutChooser(JFileChooser fc)
    {
        super.layoutChooser(fc);
        // False for null, so no panel means nothing is inserted.
        if (extension instanceof Component)
        {
            // the extension goes above the buttons
            int index = fc.getControlButtonsAreShown() ? fc.getComponentCount() - 1 : fc.getComponentCount();
            // With the buttons shown, the last child is taken as the button row: with 3 children
            // the panel goes in at index 2, without buttons at index 3, the end.
            fc.add((Component) extension, index);
            fc.revalidate();
        }
    }

    public int getStatus()
    {
        return status;
    }

    protected void installListeners(JFileChooser fc)
    {
        super.installListeners(fc);
        fc.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Only cancel resets the status; approveSelection also fires an action, but
                // approve has already set APPROVE_OPTION by then.
                if (JFileChooser.CANCEL_SELECTION.equals(e.getActionCommand()))
                {
                    status = JFileChooser.CANCEL_OPTION;
                }
                Window window = SwingUtilities.getWindowAncestor(getFileChooser());
                // A modal chooser leaves closing to its dialog; the window is null when the
                // chooser is not in one.
                if (!modal_status && window != null)
                {
                    window.setVisible(false);
                }
            }
        });
    }

    /**
     * A panel with an Open button that enters the selected folder.
     */
    public JPanel createOpenButton()
    {
        JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        p.setOpaque(false);
        openButton = new BButton(dc.getText("directoryOpenButton"));
        openButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                JFileChooser fc = getFileChooser();
                File f = fc.getSelectedFile();
                // Only a traversable selection is entered; a plain file or no selection leaves the
                // directory as it is.
                if (f != null && fc.isTraversable(f))
                {
                    fc.setCurrentDirectory(f);
                }
            }
        });
        p.add(openButton);
        return p;
    }

    public int getOpenBtnWidth()
    {
        return (openButton == null) ? 0 : openButton.getPreferredSize().width;
    }

    /**
     * The width of the "Files of type:" label.
     */
    public int getFilesOfTypeTextWidth()
    {
        return new BLabel(dc.getText("filesOfTypeLabel")).getPreferredSize().width;
    }

    protected MouseListener createTableDoubleClickListener(final JFileChooser fc, final JTable table)
    {
        return new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                int row = table.rowAtPoint(e.getPoint());
                // rowAtPoint gives -1 outside the rows, so only double clicks on a real row count.
                if (e.getClickCount() == 2 && row >= 0)
                {
                    // Expects column 0 of the table's model to hold the row's File.
                    File f = (File) table.getModel().getValueAt(row, 0);
                    if (fc.isTraversable(f))
                    {
                        fc.setCurrentDirectory(f);
                    }
                    else if (extension != null)
                    {
                        extension.fileChoosed(f);
                    }
                }
            }
        };
    }

    protected void chooserPropertyChanged(PropertyChangeEvent e)
    {
        super.chooserPropertyChanged(e);
        String name = e.getPropertyName();
        if (extension != null && (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(name)
                || JFileChooser.SELECTED_FILES_CHANGED_PROPERTY.equals(name)))
        {
            JFileChooser fc = getFileChooser();
            // Turns either selection mode into one array: multi-selection gives every selected
            // file, single selection gives zero or one.
            File[] files = fc.isMultiSelectionEnabled() ? fc.getSelectedFiles()
                    : (fc.getSelectedFile() == null ? new File[0] : new File[] { fc.getSelectedFile() });
            Vector plain = new Vector();
            Vector folders = new Vector();
            for (int i = 0; i < files.length; i++)
            {
                (fc.isTraversable(files[i]) ? folders : plain).addElement(files[i]);
            }
            // Plain files win: with 2 files and 1 folder selected, only the 2 files are reported;
            // folders only when there is no file, and an empty selection clears.
            if (!plain.isEmpty())
            {
                extension.fileSelected((File[]) plain.toArray(new File[plain.size()]));
            }
            else if (!folders.isEmpty())
            {
                extension.folderSelected((File[]) folders.toArray(new File[folders.size()]));
            }
            else
            {
                extension.selectionCleared();
            }
        }
    }

    protected void approve()
    {
        // Set before approveSelection so listeners of the approve action already read
        // APPROVE_OPTION from getStatus.
        status = JFileChooser.APPROVE_OPTION;
        if (extension != null)
        {
            extension.approveOptionChoosed();
        }
        // Calls approveSelection directly rather than super.approve, so isAutomaticlyClose is not
        // consulted here.
        getFileChooser().approveSelection();
    }
}
