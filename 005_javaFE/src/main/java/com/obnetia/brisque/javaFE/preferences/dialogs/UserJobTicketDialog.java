/*
 * Edits one preference, the default folder for job tickets, stored as "defaultPath" under the
 * "jobTicket" key. The path field cannot be typed into. The "..." button opens a directory chooser
 * connected through the inherited bConnector, then writes the chosen path, ending in a separator,
 * into the field. initialize loads the user's stored value at construction, and approveSelection
 * saves whatever the field shows.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.ui.beans.BButton;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BPathButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;
import com.obnetia.brisque.common.util.BrisqueFile;
import com.obnetia.brisque.javaFE.appclient.BCenter;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.AbstractAction;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public final class UserJobTicketDialog extends PreferencesBaseDialog {

    private static final String JOB_TICKET_KEY = "jobTicket";
    /**
     * The single preference name; each values array in this class has exactly one element, the
     * path string.
     */
    private static final String VALUES_KEYS[] = {"defaultPath"};
    private static final String DEFAULT_JOB_TICKET_KEY = "default.jobTicket";

    private final BLabel jtTitleLabel = new BLabel();
    private final BLabel defaultPathLabel = new BLabel();
    private final BTextField defaultPathTF = new BTextField();
    /**
     * The action keeps a reference to this dialog and, when clicked, reaches the chooser,
     * connector and path field through it.
     */
    private final BButton fcButton = new BPathButton(new LaunchFileChooserAction(this));

    /**
     * Created on the first button click and reused afterwards.
     */
    private BFileChooser fc;


    public UserJobTicketDialog(BCenter bCenter) {
        super(bCenter);

        try {
            bInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void cancelSelection() throws Exception {
    }

    public void approveSelection() throws Exception {
        // Saves the field text as it stands, an empty string included, under "jobTicket".
        setDefaultPath(getValues());
    }


    /**
     * Reset reads the DEFAULT_JOB_TICKET_KEY section, not the "jobTicket" section. If it
     * gets anything other than exactly one value, or throws, the dialog is disabled.
     */
    public void resetSelection() {
        try {
            String vals[] = getDefaultPath();
            if (vals.length != 1) {
                System.err.println("Error while reading set values for User Messages Dialog");
                setDialogEnabled(false);
            } else {
                setValues(vals);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            setDialogEnabled(false);
        }
    }

    private void bInit() throws Exception {
        setLayout(new GridBagLayout());

        jtTitleLabel.setText("Job Ticket");
        defaultPathLabel.setText("Default Path:");
        defaultPathLabel.setLabelFor(defaultPathTF);
        // Read-only, so the path comes only from the chooser, stored preferences or reset.
        defaultPathTF.setEditable(false);


        addHorizontalSeparator(jtTitleLabel, 0);
        // Row 0 holds the separator, row 1 the horizontally stretched path panel and row 2 the
        // reset button.
        add(getDefaultPathPanel(),
            new GridBagConstraints(0, 1,
                1, 1,
                1.0, 0.0,
                GridBagConstraints.WEST,
                GridBagConstraints.HORIZONTAL,
                topLeftInsets,
                0, 0));
        addResetButton(2);


        initialize();
    }


    /**
     * No method in this class passes true, so once disabled after a failed read the controls stay
     * disabled.
     */
    private void setDialogEnabled(boolean enabled) {
        jtTitleLabel.setEnabled(enabled);
        defaultPathLabel.setEnabled(enabled);
        defaultPathTF.setEnabled(enabled);
        fcButton.setEnabled(enabled);
        getResetButton().setEnabled(enabled);
    }


    /**
     * If the first read fails, reset reads the default section instead. A failure there disables the dialog.
     */
    private void initialize() {
        try {
            String[] vals = getUserValues(JOB_TICKET_KEY, VALUES_KEYS);
            if (vals.length != 1) {
                System.err.println("Error while reading set values for User Messages Dialog");
                resetSelection();
                return;
            }
            setValues(vals);
        } catch (Exception ex) {
            ex.printStackTrace();
            resetSelection();
        }
    }


    private JPanel getDefaultPathPanel() {

        final JPanel p = new JPanel(new GridBagLayout());
        p.setOpaque(false);

        GridBagConstraints gbc = new GridBagConstraints(0, 0,
            1, 1,
            0.0, 0.0,
            GridBagConstraints.WEST,
            GridBagConstraints.HORIZONTAL,
            new Insets(3, 0, 3, 4),
            0, 0);
        p.add(defaultPathLabel, gbc);

        gbc.gridx++;
        // Only the text field takes extra width, keeping the label and button at their preferred
        // sizes.
        gbc.weightx = 1.0;
        p.add(defaultPathTF, gbc);
        gbc.weightx = 0.0;

        // The button gets no padding and is anchored east without fill, so it keeps its natural
        // size at the right edge.
        gbc.insets = new Insets(0, 0, 0, 0);
        gbc.anchor = GridBagConstraints.EAST;
        gbc.fill = GridBagConstraints.NONE;
        // gridwidth is 1, so the button goes in column 2, right of the label in column 0 and the
        // stretching field in column 1.
        gbc.gridx += gbc.gridwidth;
        p.add(fcButton, gbc);

        return p;
    }


    private void setValues(final String values[]) {
        defaultPathTF.setText(values[0]);
    }

    private String[] getValues() {
        return (new String[]{defaultPathTF.getText()});
    }

    private String[] getDefaultPath() {
        return getUserValues(DEFAULT_JOB_TICKET_KEY, VALUES_KEYS);
    }

    private void setDefaultPath(String[] values) {
        // getValues always returns one element, so this guard only stops callers passing arrays of
        // other lengths.
        if (values.length != 1) return;
        setUserValues(JOB_TICKET_KEY, VALUES_KEYS, values);
    }

    static class LaunchFileChooserAction extends AbstractAction {
        private final UserJobTicketDialog dialog;

        public LaunchFileChooserAction(UserJobTicketDialog dialog) {
            super("..."); // NON-NLS
            this.dialog = dialog;
        }

        public void actionPerformed(ActionEvent e) {
            if (dialog.fc == null) {
                dialog.fc = new BFileChooser();
                dialog.fc.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                // The connector is attached only when the chooser is first created; later clicks
                // reuse the same configured chooser.
                dialog.fc.setConnector(dialog.bConnector);
            }
            int retVal = dialog.fc.showSelectPathDialog(dialog);
            if (retVal == JFileChooser.APPROVE_OPTION) {
                File f = dialog.fc.getSelectedFile();
                String absPath = f.getAbsolutePath();
                // A BrisqueFile path always gets "/" whatever the local platform, while other
                // files get the platform separator; for example, a local folder C:\jobs on Windows
                // becomes "C:\jobs\".
                if (f instanceof BrisqueFile)
                    absPath = new StringBuffer().append(absPath).append("/").toString();
                else
                    absPath = new StringBuffer().append(absPath).append(File.separator).toString();

                dialog.defaultPathTF.setText(absPath);
            }
        }
    }
}
