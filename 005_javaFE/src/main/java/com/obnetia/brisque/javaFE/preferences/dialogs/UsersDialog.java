/*
 * Shows the users known to DBServices in a table with add, modify and remove buttons, and writes
 * each change to the database as soon as it is confirmed. bInit builds the table from the
 * usersInfo vector, which the table model reads row by row, then adds the button bar and a warning
 * label. Add and modify open one shared UserDataPanel in a modal dialog; remove asks for a
 * confirmation instead. On success, addUser, modifyUser and removeUser call populateTable to
 * reload the vector and refresh the table; on failure they show the reason DBServices gives. A
 * non-administrator gets a disabled dialog, and each action reports itself disabled for such a
 * user.
 */
package com.obnetia.brisque.javaFE.preferences.dialogs;

import com.obnetia.brisque.common.spi.ug.BSessionInfo;
import com.obnetia.brisque.common.spi.ug.BUserInfo;
import com.obnetia.brisque.common.ui.BActionButtonsBar;
import com.obnetia.brisque.common.ui.BBorder;
import com.obnetia.brisque.common.ui.BTextFieldFilter;
import com.obnetia.brisque.common.ui.BUI;
import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BModalDialog;
import com.obnetia.brisque.common.ui.beans.BOptionPane;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.javaFE.appclient.BCenter;
import com.obnetia.brisque.javaFE.spi.ug.DBServices;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.AbstractTableModel;

public final class UsersDialog extends PreferencesBaseDialog {

    private BActionButtonsBar actionBar;
    private UsersDialog.UsersTableModel model;
    /**
     * Raw Vector of BUserInfo, reloaded by populateTable; a table row index is also its index
     * here.
     */
    private Vector usersInfo;
    private JTable table;
    private DBServices db;
    private UsersDialog.UserDataPanel userDataPanel;
    private BLabel warningLabel;
    private static final String NEW_USER_DIALOG_TITLE = "New User";
    private static final String MODIFY_USER_DIALOG_TITLE = "Modify User ";
    private static final boolean SHOW_USER_NAME_IN_TITLE = false;
    private static final int COLUMN_NAME = 0;
    private static final int COLUMN_KIND = 1;
    /**
     * Header texts, filled in the static block; index 0 is the name column and index 1 the type
     * column, matching getValueAt.
     */
    private static final String[] columnNames;

    public UsersDialog(BCenter bCenter) {
        super(bCenter);
        // An exception from bInit is only printed, so the dialog can be left partly built.
        try {
            this.bInit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    void bInit() throws Exception {
        this.setLayout(new GridBagLayout());
        // Must run before getTableComponent, since it creates the table that the scroll pane
        // wraps.
        this.initTableComponent();
        // Column 0, row 0. The cell takes all the extra space, anchored WEST and filling BOTH
        // directions.
        GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 1.0D, 1.0D, GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0);
        this.add(this.getTableComponent(), gbc);
        ++gbc.gridy;
        gbc.weighty = 0.0D;
        // The rows below keep their natural size: fill is NONE and they get no vertical
        // weight.
        gbc.fill = GridBagConstraints.NONE;
        gbc.insets.top = 6;
        this.add(this.getButtonsComponent(), gbc);
        ++gbc.gridy;
        this.warningLabel = new BLabel("* All changes to users are final and cannot be canceled!");
        this.warningLabel.setFont(BUI.getBoldItalicFont());
        this.add(this.warningLabel, gbc);
        // Runs after the warning label exists, because setDialogEnabled touches the label, the
        // table and the button bar.
        if (!this.isAdministrator()) {
            this.setDialogEnabled(false);
        }

    }

    private void initTableComponent() {
        // The DBServices instance is built for the current Brisque user before populateTable,
        // which reads from it.
        this.db = new DBServices(this.getBCenter().getBrisqueUser());
        this.populateTable();
        BUI.setBStyle(this.table);
        // Single selection is what getSelectedUserInfo relies on.
        this.table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Keeps the columns made when the JTable was constructed; later model refreshes do not
        // rebuild them.
        this.table.setAutoCreateColumnsFromModel(false);
        this.table.getTableHeader().setReorderingAllowed(false);
    }

    private void populateTable() {
        // usersInfo has to be set before the JTable is first built, because the model's
        // getRowCount reads it.
        this.usersInfo = this.db.getUsersInfoList();
        if (this.model == null) {
            this.model = new UsersDialog.UsersTableModel();
        }

        if (this.table == null) {
            this.table = new JTable(this.model);
        } else {
            // The model and table are created once, so on a later reload only a data-changed event
            // is fired and the view rereads every row.
            this.model.fireTableDataChanged();
        }

    }

    private JComponent getTableComponent() {
        // A new scroll pane is made on each call; bInit calls this once.
        JScrollPane sp = new JScrollPane(this.table, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
        BUI.setBStyle(sp, this.table);
        return sp;
    }

    private JComponent getButtonsComponent() {
        // Built lazily once, so setDialogEnabled and bInit work on the same bar instance.
        if (this.actionBar == null) {
            this.actionBar = new BActionButtonsBar();
            this.actionBar.addButton(BActionButtonsBar.ADD, null, new UsersDialog.AddUserAction());
            this.actionBar.addButton(BActionButtonsBar.EDIT, null, new UsersDialog.ModifyUserAction());
            this.actionBar.addButton(BActionButtonsBar.REMOVE, null, new UsersDialog.RemoveUserAction());
        }

        return this.actionBar;
    }

    /**
     * Each change is written through DBServices as soon as its action completes, so the
     * dialog-level cancel, approve and reset have nothing to apply or roll back.
     */
    public void cancelSelection() throws Exception {
    }

    public void approveSelection() throws Exception {
    }

    public void resetSelection() {
    }

    private void removeUser(BUserInfo userInfo) {
        // A user with an open session is refused before any confirmation is asked.
        if (this.isUserLoggedIn(userInfo)) {
            BOptionPane.showMessageDialog(this, "Operation cannot be completed since this user is currently logged in.", "Active Session", BOptionPane.ERROR_MESSAGE);
        } else {
            int rv = BOptionPane.showConfirmDialog(this, "Are you sure you would like to remove this user?", this.getDialogTitle("Confirm user deletion ", userInfo.getName()), BOptionPane.YES_NO_OPTION);
            // Only Yes from the confirm dialog goes ahead with the removal.
            if (rv == BOptionPane.YES_OPTION) {
                // Only a successful removal reloads the table; otherwise the table keeps its old
                // rows and the DBServices reason is shown.
                if (this.db.removeUser(userInfo)) {
                    this.populateTable();
                } else {
                    this.showErrorDialog("Failed to remove user ", userInfo.getName(), this.db.getReason());
                }
            }
        }

    }

    private boolean isUserLoggedIn(BUserInfo userInfo) {
        // Names are compared ignoring case, so a session for "Admin" blocks removing "admin". A
        // null or empty session list counts as not logged in.
        Vector sessions = this.db.getSessionsInfoList();
        if (sessions != null && sessions.size() > 0) {
            int ii = 0;

            for(int size = sessions.size(); ii < size; ++ii) {
                BSessionInfo info = (BSessionInfo)sessions.elementAt(ii);
                if (info.getUserName().equalsIgnoreCase(userInfo.getName())) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    private void addUser(UsersDialog.UserDataPanel dataPanel) {
        String userName = dataPanel.nameTF.getText();
        boolean isAdmin = dataPanel.adminCB.isSelected();
        char[] passwd = dataPanel.passwordPF.getPassword();
        char[] retypedPasswd = dataPanel.retypePasswordPF.getPassword();
        // The two password fields are compared as char arrays; on a mismatch DBServices is not
        // called at all.
        if (Arrays.equals(passwd, retypedPasswd)) {
            if (this.db.addUser(userName, isAdmin, new String(passwd))) {
                this.populateTable();
            } else {
                this.showErrorDialog("Failed to add user ", userName, this.db.getReason());
            }
        } else {
            this.showErrorDialog("Failed to add user ", userName, "Passwords do not match");
        }

    }

    private void modifyUser(UsersDialog.UserDataPanel dataPanel, BUserInfo oldData) {
        String userName = dataPanel.nameTF.getText();
        boolean isAdmin = dataPanel.adminCB.isSelected();
        char[] passwd = dataPanel.passwordPF.getPassword();
        char[] retypedPasswd = dataPanel.retypePasswordPF.getPassword();
        if (Arrays.equals(passwd, retypedPasswd)) {
            // The whole record is replaced, so the name, password and administrator flag from the
            // panel are all sent along with the old record.
            BUserInfo newInfo = new BUserInfo(userName, new String(passwd), isAdmin);
            if (this.db.modifyUser(oldData, newInfo)) {
                System.out.println("modified user " + userName);
                this.populateTable();
            } else {
                this.showErrorDialog("Failed to modify user ", userName, this.db.getReason());
            }
        } else {
            this.showErrorDialog("Failed to modify user ", userName, "Passwords do not match");
        }

    }

    private void setDialogEnabled(boolean enabled) {
        // The action buttons' enabled state also comes from each action's isEnabled, which checks
        // the administrator flag.
        this.getButtonsComponent().setEnabled(enabled);
        this.table.setEnabled(enabled);
        this.warningLabel.setEnabled(enabled);
    }

    private UsersDialog.UserDataPanel getUserDataPanel() {
        // One panel is shared by add and modify, so each use must call reset first to clear the
        // previous values and locks.
        if (this.userDataPanel == null) {
            this.userDataPanel = new UsersDialog.UserDataPanel(this);
        }

        return this.userDataPanel;
    }

    private int showUserDataDialog(String title) {
        // The cancel button is listed first and the approve button second.
        int rv = BModalDialog.showDialog(this, title, this.getUserDataPanel(), new JButton[]{this.getUserDataPanel().cancelButton, this.getUserDataPanel().approveButton});
        // A result of 1 from the modal dialog is mapped to 0, which the add and modify actions
        // treat as approval; every other result maps to 2.
        if (rv == 1) {
            return 0;
        } else {
            return 2;
        }
    }

    private BUserInfo getSelectedUserInfo() {
        int selectedRow = this.table.getSelectedRow();
        // Valid only because selection is single and rows are never sorted, so the view row equals
        // the vector index; -1 for no selection gives null.
        return selectedRow < 0 ? null : (BUserInfo)this.usersInfo.elementAt(selectedRow);
    }

    private void showErrorDialog(String title, String user, String text) {
        // For example, a reason of "Passwords do not match" is shown as "Reason: Passwords do not
        // match".
        text = "Reason: " + text;
        BOptionPane.showMessageDialog(this, text, this.getDialogTitle(title, user), BOptionPane.ERROR_MESSAGE);
    }

    private String getDialogTitle(String title, String user) {
        // With the flag false the title is returned unchanged, e.g. "Failed to add user "; with it
        // true the name would be appended in double quotes.
        return title + (SHOW_USER_NAME_IN_TITLE ? "\"" + user + "\"" : "");
    }

    static {
        columnNames = new String[]{"Name", "Type"};
    }

    /**
     * Read-only view over usersInfo; it holds no rows of its own, and every call reads the current
     * vector.
     */
    private final class UsersTableModel extends AbstractTableModel {
        private UsersTableModel() {
        }

        public int getRowCount() {
            return UsersDialog.this.usersInfo.size();
        }

        public int getColumnCount() {
            return UsersDialog.columnNames.length;
        }

        public String getColumnName(int column) {
            return UsersDialog.columnNames[column];
        }

        public Object getValueAt(int row, int column) {
            // Column 0 gives the user name and column 1 the user's type text; any other column
            // gives an empty string.
            BUserInfo info = (BUserInfo)UsersDialog.this.usersInfo.elementAt(row);
            switch(column) {
            case 0:
                return info.getName();
            case 1:
                return info.getTypeAsString();
            default:
                return "";
            }
        }

        public boolean isCellEditable(int row, int column) {
            return false;
        }
    }

    /**
     * Its fields are package-private so that addUser, modifyUser and the actions can read and lock
     * them directly.
     */
    static final class UserDataPanel extends JPanel {
        BLabel nameLabel;
        BLabel passwordLabel;
        BLabel retypePasswordLabel;
        BCheckBox adminCB;
        BTextField nameTF;
        JPasswordField passwordPF;
        JPasswordField retypePasswordPF;
        BRoundButton approveButton;
        BRoundButton cancelButton;

        public UserDataPanel(UsersDialog dialog) {
            super(new BorderLayout());
            this.nameLabel = new BLabel("Name:");
            this.passwordLabel = new BLabel("Password:");
            this.retypePasswordLabel = new BLabel("Confirm Password:");
            this.adminCB = new BCheckBox("Make this user an Administrator");
            this.nameTF = new BTextField();
            this.passwordPF = new JPasswordField();
            this.retypePasswordPF = new JPasswordField();
            this.setBorder(null);
            this.approveButton = new BRoundButton("OK");
            this.approveButton.setNature(1);
            this.cancelButton = new BRoundButton("Cancel");
            this.cancelButton.setNature(2);
            this.passwordPF.setBorder(BBorder.createTextFieldBorder());
            this.retypePasswordPF.setBorder(BBorder.createTextFieldBorder());
            // The administrator checkbox is only usable when the current user is an administrator.
            // This is set when the shared panel is built, and reset() enables it again.
            this.adminCB.setEnabled(dialog.isAdministrator());
            this.setBackground(BUI.getColor("brisque.COLOR_238_238_238"));
            // Labels go in column 0 at rows 0, 2 and 3, and the checkbox takes row 1 across both
            // columns. Each row has a 6-pixel bottom gap except the last.
            GridBagConstraints gbc = new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 6, 4), 0, 0);
            JPanel main = new JPanel(new GridBagLayout());
            main.setOpaque(false);
            main.setBorder(BorderFactory.createEmptyBorder(20, 20, 20, 20));
            main.add(this.nameLabel, gbc);
            ++gbc.gridy;
            gbc.gridwidth = 2;
            main.add(this.adminCB, gbc);
            gbc.gridwidth = 1;
            ++gbc.gridy;
            main.add(this.passwordLabel, gbc);
            ++gbc.gridy;
            gbc.insets.bottom = 0;
            main.add(this.retypePasswordLabel, gbc);
            gbc.gridy = 0;
            gbc.insets.bottom = 6;
            ++gbc.gridx;
            // The field column fills HORIZONTAL and takes all the extra width.
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.weightx = 1.0D;
            main.add(this.nameTF, gbc);
            // Skips row 1, which the checkbox already spans.
            gbc.gridy += 2;
            main.add(this.passwordPF, gbc);
            ++gbc.gridy;
            gbc.insets.bottom = 0;
            main.add(this.retypePasswordPF, gbc);
            this.add(main, "Center");
            // The name field's document is a BTextFieldFilter handed the ASCII letters and digits.
            this.nameTF.setDocument(new BTextFieldFilter("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789"));
            // Keeps the approve button's enabled state in step with whether a name has been typed.
            this.nameTF.getDocument().addDocumentListener(new UsersDialog.UserDataPanel.NameDocumentListener());
        }

        void setData(BUserInfo data) {
            this.adminCB.setSelected(data.isAdministrator());
            this.passwordPF.setText(data.getPassword());
            this.retypePasswordPF.setText(data.getPassword());
            // The name is set last; replacing its text fires the document listener, which updates
            // the approve button.
            this.nameTF.setText(data.getName());
        }

        void reset() {
            this.adminCB.setSelected(false);
            // The name and the administrator checkbox may have been locked by a previous modify of
            // the logged-in user's own account. This makes them editable again for the next use.
            this.nameTF.setEditable(true);
            this.adminCB.setEnabled(true);
            this.passwordPF.setText("");
            this.retypePasswordPF.setText("");
            this.nameTF.setText("");
        }

        /**
         * Any insert enables the approve button. A removal enables it only if the trimmed name is
         * still non-empty, so deleting every character of "ab" disables it.
         */
        private class NameDocumentListener implements DocumentListener {
            private NameDocumentListener() {
            }

            public void insertUpdate(DocumentEvent evt) {
                UserDataPanel.this.approveButton.setEnabled(true);
            }

            public void removeUpdate(DocumentEvent evt) {
                // Trimmed, so a name that is only blanks also leaves the button disabled.
                UserDataPanel.this.approveButton.setEnabled(UserDataPanel.this.nameTF.getText().trim().length() > 0);
            }

            public void changedUpdate(DocumentEvent evt) {
            }
        }
    }

    final class RemoveUserAction extends AbstractAction {
        public RemoveUserAction() {
            super("-");
        }

        public void actionPerformed(ActionEvent evt) {
            // Does nothing when no row is selected.
            BUserInfo userInfo = UsersDialog.this.getSelectedUserInfo();
            if (userInfo != null) {
                UsersDialog.this.removeUser(userInfo);
            }
        }

        /**
         * The action reports itself disabled for anyone but an administrator, whatever its own
         * enabled flag says.
         */
        public boolean isEnabled() {
            return UsersDialog.this.isAdministrator();
        }
    }

    final class ModifyUserAction extends AbstractAction {
        public ModifyUserAction() {
            super("M");
        }

        public void actionPerformed(ActionEvent evt) {
            BUserInfo userInfo = UsersDialog.this.getSelectedUserInfo();
            if (userInfo != null) {
                UsersDialog.UserDataPanel p = UsersDialog.this.getUserDataPanel();
                // Clears any lock left from an earlier use of the shared panel before filling in
                // the selected user.
                p.reset();
                p.setData(userInfo);

                try {
                    // Case-insensitive, so editing one's own account locks the name and the
                    // administrator checkbox and leaves only the password to change.
                    boolean isMyUserName = userInfo.getName().equalsIgnoreCase(UsersDialog.this.getUserName());
                    p.nameTF.setEditable(!isMyUserName);
                    p.nameTF.setRequestFocusEnabled(!isMyUserName);
                    p.adminCB.setEnabled(!isMyUserName);
                    if (!isMyUserName) {
                        p.passwordPF.requestFocus();
                    }

                    String title = "Modify User ";
                    int rv = UsersDialog.this.showUserDataDialog(title);
                    if (rv == 0) {
                        // The selection is read again after the modal dialog closes, and the
                        // record passed to modifyUser is the one selected at that point; with no
                        // selection nothing is changed.
                        userInfo = UsersDialog.this.getSelectedUserInfo();
                        if (userInfo != null) {
                            UsersDialog.this.modifyUser(UsersDialog.this.getUserDataPanel(), userInfo);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }

        public boolean isEnabled() {
            return UsersDialog.this.isAdministrator();
        }
    }

    final class AddUserAction extends AbstractAction {
        public AddUserAction() {
            super("+");
        }

        public boolean isEnabled() {
            return UsersDialog.this.isAdministrator();
        }

        public void actionPerformed(ActionEvent evt) {
            // Starts from blank fields, no administrator flag and no locks.
            UsersDialog.this.getUserDataPanel().reset();
            int rv = UsersDialog.this.showUserDataDialog("New User");
            if (rv == 0) {
                UsersDialog.this.addUser(UsersDialog.this.getUserDataPanel());
            }
        }
    }
}
