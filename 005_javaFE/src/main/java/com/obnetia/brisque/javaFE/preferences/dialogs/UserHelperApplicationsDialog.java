/*
 * Shows, for each helper file type, the external application used to open it, and lets the user
 * pick a new one with a platform-specific file chooser. The constructor builds one row per
 * typesTitles entry (a label with icon, a read-only text field and a path button), then calls
 * resetSelection to load the current files from the BrisqueHelperApplications singleton.
 * selectedFiles holds the pending choice per row. The shared chooser action writes into it, and
 * approveSelection copies every entry back to the singleton, recording overall success in m_Status
 * for isCompleted.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BrisqueHelperApplications;
import com.obnetia.brisque.common.util.FileTypes;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

public class UserHelperApplicationsDialog extends PreferencesBaseDialog {

    private BLabel titleLabel;

    /**
     * Parallel arrays indexed like typesTitles and types; the constructor sizes all of them from
     * typesTitles.
     */
    private BLabel[] typesLabels;
    private BTextField[] typesTF;
    private BPathButton[] typesPathBtns;

    private File[] selectedFiles;

    /**
     * Row titles and the matching helper type codes passed to BrisqueHelperApplications; the two
     * must have the same length, because loops sized by selectedFiles index into types.
     */
    private String[] typesTitles = {"pdf"};
    private int[] types = {0};

    /**
     * Result of the last approve as reported by isCompleted; reset and cancel both set it to true.
     */
    private boolean m_Status = false;


    private static final String TITLE_POSTFIX = " File:";
    private static final String MAC_APPLICATIONS = "/Applications";
    private static final String PC_APPLICATIONS = "C:\\Program Files";
    private static final String BRISQUE_APPLICATIONS = "/eltezo/version";

    private static final int TF_COLUMNS = 50;

    /**
     * A non-null mrj.version system property is taken to mean a Mac; it chooses the chooser mode,
     * filter and start folder.
     */
    private static final boolean IS_MAC = (System.getProperty("mrj.version") != null);

    public UserHelperApplicationsDialog(BCenter bCenter) {
        super(bCenter);

        setLayout(new GridBagLayout());

        titleLabel = new BLabel("File Editor");
        addHorizontalSeparator(titleLabel, 0);

        GridBagConstraints gbc = new GridBagConstraints(0, 1,
            1, 1,
            0.0, 0.0,
            GridBagConstraints.LINE_START,
            GridBagConstraints.NONE,
            topLeftInsets,
            0, 0);
        int length = typesTitles.length;
        selectedFiles = new File[length];
        typesLabels = new BLabel[length];
        typesTF = new BTextField[length];
        typesPathBtns = new BPathButton[length];
        // One action instance serves every path button and finds the row by comparing the event
        // source with typesPathBtns.
        LaunchFileChooserAction action = new LaunchFileChooserAction(this);

        FileTypes ft = getBCenter().getFileTypes();
        for (int i = 0; i < length; i++) {

            // For the title "pdf" this builds the label text "PDF File:".
            typesLabels[i] =
                new BLabel(new StringBuffer()
                    .append(typesTitles[i].toUpperCase())
                    .append(TITLE_POSTFIX)
                    .toString());
            typesLabels[i].setIcon(ft.getIcon16(typesTitles[i]));

            typesTF[i] = new BTextField(TF_COLUMNS);
            // The field only displays the chosen file name; it changes through the path button or
            // reset.
            typesTF[i].setEditable(false);
            typesTF[i].setFocusable(false);

            typesPathBtns[i] = new BPathButton(action);

            add(typesLabels[i], gbc);
            // text field
            gbc.gridx++;
            // A fresh Insets object is needed here because the button step below changes its left
            // and right fields in place, which would otherwise alter the shared topLeftInsets.
            gbc.insets = new Insets(gbc.insets.top, 6, 0, 4);
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0;
            add(typesTF[i], gbc);
            // button
            gbc.anchor = GridBagConstraints.LINE_END;
            gbc.weightx = 0.0;
            gbc.gridx++;
            gbc.fill = GridBagConstraints.NONE;
            gbc.insets.left = 0;
            gbc.insets.right = 0;
            add(typesPathBtns[i], gbc);
            // back to beginning
            gbc.anchor = GridBagConstraints.LINE_START;
            gbc.gridx = 0;
            gbc.gridy++;
            // Putting the shared topLeftInsets back by reference works because the next row
            // replaces it with a new object before any field is changed.
            gbc.insets = topLeftInsets;
        }
        // With the single "pdf" type, the reset button lands on row 2, after separator row 0 and
        // the file row 1.
        addResetButton(gbc.gridy);
        // Must come after the arrays and text fields exist, since it fills every typesTF entry and
        // sets m_Status to true.
        resetSelection();
    }

    private void initHelpers() {

        // initialize array of selected files to contain current helper files
        BrisqueHelperApplications bha = BrisqueHelperApplications.getHelperApplications();

        for (int i = 0; i < selectedFiles.length; i++) {
            selectedFiles[i] = bha.getHelperFileFor(types[i]);
        }
    }

    public void cancelSelection() throws Exception {
        m_Status = true;  // cancel doesn't restore status of the dialog
    }

    public void approveSelection() throws Exception {
        m_Status = true;
        BrisqueHelperApplications bha = BrisqueHelperApplications.getHelperApplications();

        for (int i = 0; i < selectedFiles.length; i++) {
            // AND-ing keeps m_Status true only if every setHelperFileFor call returns true; a
            // single false makes isCompleted report false.
            m_Status &= bha.setHelperFileFor(types[i], selectedFiles[i]);
        }
    }

    protected boolean isCompleted() {
        return m_Status;
    }

    protected void resetSelection() {
        initHelpers();
        // Only the file name is shown, not the full path; a type with no helper file gets an empty
        // field.
        for (int i = 0; i < selectedFiles.length; i++) {
            if (selectedFiles[i] != null) {
                typesTF[i].setText(selectedFiles[i].getName());
            } else {
                typesTF[i].setText("");
            }
        }
        m_Status = true;
    }

    private static final class LaunchFileChooserAction extends AbstractAction {
        private BFileChooser m_fc;
        private final UserHelperApplicationsDialog dialog;

        private LaunchFileChooserAction(UserHelperApplicationsDialog dialog) {
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            int index = getIndexForSource(e.getSource());
            if (index >= 0) {

                // The chooser is created once, then reused for every row and every click.
                if (m_fc == null) {
                    m_fc = createFileChooser();
                }
                // The start folder is set again before each showing, so the chooser reopens at the
                // platform folder rather than where the last pick left it, unless that folder does
                // not exist.
                changeSelected();
                // With a null parent the chooser is not positioned relative to this dialog.
                if (m_fc.showOpenDialog(null) == JFileChooser.APPROVE_OPTION) {
                    // Only the pending selection changes here; the helper setting itself is
                    // written on approve.
                    dialog.selectedFiles[index] = m_fc.getSelectedFile();
                    dialog.typesTF[index].setText(dialog.selectedFiles[index].getName());
                }
            } else {
                // Reached when the event came from a component that is not one of this dialog's
                // path buttons.
                System.err.println(new StringBuffer().append("failed to resolve event source ").append(e).toString());
            }
        }


        private int getIndexForSource(Object source) {
            for (int i = 0; i < dialog.typesPathBtns.length; i++) {
                if (source == dialog.typesPathBtns[i]) {
                    return i;
                }
            }
            return -1;
        }

        private void changeSelected() {
            // resetting selection
            File f = null;
            // A '/' separator means a Unix-like system, where a Mac uses /Applications and others
            // use BRISQUE_APPLICATIONS; any other separator selects the Windows program folder. A
            // folder that does not exist is ignored and the chooser keeps its current directory.
            if (File.separatorChar == '/') {
                if (IS_MAC) {
                    f = new File(MAC_APPLICATIONS);
                } else {
                    f = new File(BRISQUE_APPLICATIONS);
                }
            } else {
                f = new File(PC_APPLICATIONS);
            }

            if (f != null && f.exists()) {
                m_fc.setCurrentDirectory(f);
            }
        }

        private BFileChooser createFileChooser() {
            BFileChooser fc = new BFileChooser();
            // On a Mac only directories can be picked, which matches MacApplicationsFileFilter
            // accepting directories only; other systems pick files.
            if (IS_MAC) {
                fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
            } else {
                fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
            }
            fc.setMultiSelectionEnabled(false);

            // Both platform filters replace the accept-all filter; Unix-like systems other than
            // the Mac keep the default filter and see all files.
            if (File.separatorChar == '\\') {   // Windows
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new WindowsApplicationsFileFilter(this));
            } else if (IS_MAC) {
                fc.setAcceptAllFileFilterUsed(false);
                fc.addChoosableFileFilter(new MacApplicationsFileFilter(this));
            }

            return fc;
        }

        private static final class WindowsApplicationsFileFilter extends FileFilter {
            private final LaunchFileChooserAction chooserAction;

            private WindowsApplicationsFileFilter(LaunchFileChooserAction chooserAction) {
                this.chooserAction = chooserAction;
            }

            public boolean accept(File f) {
                // Directories are always accepted so the user can browse into them.
                if (f.isDirectory()) return true;
                // The chooser is reached through the action because this filter is built before
                // m_fc is assigned; by the time accept runs, m_fc is set. Only files whose system
                // type description is exactly "Application" are listed.
                String desc = chooserAction.m_fc.getFileSystemView().getSystemTypeDescription(f);
                return "Application".equals(desc);
            }

            public String getDescription() {
                return "Applications";
            }
        }

        private static final class MacApplicationsFileFilter extends FileFilter {
            private final LaunchFileChooserAction chooserAction;

            private MacApplicationsFileFilter(LaunchFileChooserAction chooserAction) {
                this.chooserAction = chooserAction;
            }

            public boolean accept(File f) {
                return f.isDirectory();
            }

            public String getDescription() {
                return "Mac Applications";
            }
        }
    }
}
