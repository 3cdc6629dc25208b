package com.obnetia.spire.javabase.guiutils.plaf;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.plaf.BrisqueFileChooserUI;
import com.obnetia.spire.javabase.guiutils.snfilechooser.SNButtonsPanel;

import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComponentUI;

/**
 * The delegate of the SNFileChooser: the BrisqueFileChooserUI chooser whose new folder button, file name
 * row and file type row are switched on and off by the chooser's dialogs, whose buttons may sit in
 * an SNButtonsPanel, and whose approve button may be left enabled only while there is something
 * to approve (approve button management). When it does not close automatically, the approve
 * button only sets the selection and its own listeners do the work.
 */
public class SNFileChooserUI extends BrisqueFileChooserUI
{
    /** The approve button closes the dialog. */
    public boolean isAutomaticlyClose = true;

    /** The file name field takes part in the approve button management. */
    public boolean isTextFieldActive = false;

    private boolean newButtonShow = true;
    private boolean fileTextFieldShow = true;
    private boolean filterShow = true;
    private boolean approveButtonManagement = false;
    private String fileNameLabel = null;

    public SNFileChooserUI(JFileChooser fc)
    {
        super(fc);
    }

    public static ComponentUI createUI(JComponent c)
    {
        return new SNFileChooserUI((JFileChooser) c);
    }

    public void installComponents(JFileChooser fc)
    {
        super.installComponents(fc);
        // Every edit of the file name checks the approve button again, so this must follow
        // super.installComponents, which makes the field.
        filenameTextField.getDocument().addDocumentListener(new DocumentListener()
        {
            public void insertUpdate(DocumentEvent e)
            {
                manageApproveButton();
            }

            public void removeUpdate(DocumentEvent e)
            {
                manageApproveButton();
            }

            public void changedUpdate(DocumentEvent e)
            {
                manageApproveButton();
            }
        });
    }

    /**
     * The text of the key in the file chooser texts; the key when there is none.
     */
    public String translateText(String key)
    {
        // "openButtonText" is looked up as "openButton"; a key that does not end in Text is looked
        // up as it is.
        return dc.getText(key.endsWith("Text") ? key.substring(0, key.length() - 4) : key);
    }

    public BRoundButton getApproveButton()
    {
        // Called first so the approve button is in place; the returned panel is not used.
        getButtonPanel();
        return approveButton;
    }

    public void setApproveEnabled(boolean enabled)
    {
        getApproveButton().setEnabled(enabled);
    }

    public void setNewButtonShow(boolean show)
    {
        newButtonShow = show;
        // Each of these setters lays the chooser out again, so the change shows at once.
        layoutChooser(getFileChooser());
    }

    public void setFileTextFieldShow(boolean show)
    {
        fileTextFieldShow = show;
        layoutChooser(getFileChooser());
    }

    public void setFilterShow(boolean show)
    {
        filterShow = show;
        layoutChooser(getFileChooser());
    }

    /**
     * Shows the file name row under the title, holding the name.
     */
    public void setFileNameTextField(String title, String name)
    {
        fileNameLabel = title;
        // Giving a title also shows the row, even after setFileTextFieldShow(false).
        fileTextFieldShow = true;
        layoutChooser(getFileChooser());
        setFileName(name);
    }

    public String getFileTextFieldString()
    {
        return getFileName();
    }

    /**
     * The buttons go into the panel, on its right.
     */
    public void setButtonsPanel(SNButtonsPanel panel)
    {
        getButtonPanel();
        // The buttons get gaps of 8 between them and 16 above and below, and this panel replaces
        // the chooser's own.
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT, 8, 16));
        panel.add(approveButton);
        panel.add(cancelButton);
        buttonPanel = panel;
        layoutChooser(getFileChooser());
    }

    protected JPanel getButtonPanel()
    {
        JPanel p = super.getButtonPanel();
        // Each time the panel is fetched, the approve button is brought in line with the current
        // selection and name.
        manageApproveButton();
        return p;
    }

    public void setApproveButtonManagement(boolean b)
    {
        approveButtonManagement = b;
        // Turning the management off leaves the button as it last was; it is not enabled again.
        manageApproveButton();
    }

    /**
     * With the management on, the approve button is enabled while a file is selected or, when
     * the file name field takes part, a name is typed.
     */
    protected void manageApproveButton()
    {
        // Before the buttons exist there is nothing to manage, and getButtonPanel calls back once
        // they do.
        if (!approveButtonManagement || approveButton == null)
        {
            return;
        }
        JFileChooser fc = getFileChooser();
        String name = getFileName();
        // A blank name counts as empty, so "  " does not enable the button.
        boolean typed = isTextFieldActive && name != null && name.trim().length() > 0;
        approveButton.setEnabled(typed || fc.getSelectedFile() != null);
    }

    protected void chooserPropertyChanged(PropertyChangeEvent e)
    {
        super.chooserPropertyChanged(e);
        if (JFileChooser.SELECTED_FILE_CHANGED_PROPERTY.equals(e.getPropertyName()))
        {
            manageApproveButton();
        }
    }

    protected boolean isFileEntryShown(JFileChooser fc)
    {
        return fileTextFieldShow;
    }

    protected boolean isFilterShown(JFileChooser fc)
    {
        return filterShow;
    }

    protected boolean isNewFolderShown(JFileChooser fc)
    {
        return newButtonShow;
    }

    protected void addRow(JPanel p, GridBagConstraints gbc, BLabel label, JComponent c)
    {
        // Only the file name row takes the custom title; the other rows keep their labels.
        if (c == filenameTextField && fileNameLabel != null)
        {
            label.setText(fileNameLabel);
        }
        super.addRow(p, gbc, label, c);
    }

    protected void approve()
    {
        // With isAutomaticlyClose off, approve does nothing further here.
        if (isAutomaticlyClose)
        {
            super.approve();
        }
    }
}
