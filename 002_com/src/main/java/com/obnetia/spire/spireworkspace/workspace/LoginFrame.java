/*
 * Shows the login window and performs the login through the SECURITY doc bean. The constructor
 * builds the UI, and jbInit sets the remote flag whenever ApplicationInfo names a server. show()
 * must then be called. It fetches the available access levels and either logs in silently or fills
 * the combo box and displays the frame. Each access level's LoginInfo data group is kept in
 * accessVector, which needPassword reads to decide whether the password field is enabled and
 * whether a password is sent. On success, ShowWorkspace either refreshes the existing main frame
 * or fires LoginSuccessfulEvent to the registered listeners. Cancelling or closing the window
 * exits the application unless the main frame is already visible.
 */
package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.common.ui.beans.SComboBox;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.javabase.guiutils.SpireIcon;
import com.obnetia.spire.javabase.logger.SLogManager;
import com.obnetia.spire.javabase.logger.TraceFileNotFoundException;
import com.obnetia.spire.spireutils.docmanager.DocManager;
import com.obnetia.spire.spireutils.docmanager.DocManagerDefs;
import com.obnetia.spire.spireutils.docmanager.SecurityDocBean;
import com.obnetia.spire.spireutils.utils.ApplicationInfo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;
import java.util.logging.Logger;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

public class LoginFrame extends JFrame implements DocManagerDefs {

    /**
     * Stays null if the Security logger cannot be created; logInfo then writes nothing.
     */
    protected Logger m_Logger = null;

    protected static ResourceBundle res =
        ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");

    JPanel contentPane;

    protected ImageIcon animationImage = null;
    protected JLabel animationLabel = new JLabel();

    protected ImageIcon spireImage = null;
    protected BImagePanel spirePanel = null;

    protected JLabel spireServer = new JLabel(res.getString("Spire_Server_"));
    protected JLabel accessLevel = new JLabel(res.getString("Access_Level_"));
    protected JLabel password = new JLabel(res.getString("Password_"));

    protected JLabel serverNameIP = new JLabel("Server Name or IP");
    protected JPanel panelNameIP = new JPanel(new BorderLayout());

    protected SComboBox accessLevelComboBox = new SComboBox();
    protected JPasswordField passwordEdit = new JPasswordField(16);

    protected Box boxNames = new Box(BoxLayout.Y_AXIS);
    protected Box boxValues = new Box(BoxLayout.Y_AXIS);
    protected int gapValues = 5;
    /**
     * Sizes the label struts so each name label lines up with its value row. For example, a combo
     * 22 pixels high and a label 16 pixels high give 5 + 22 - 16 = 11.
     */
    protected int gapNames = gapValues + accessLevelComboBox.getPreferredSize().height - accessLevel.getPreferredSize().height;
    protected Component strutNames1 = Box.createVerticalStrut(gapNames);
    protected Component strutNames2 = Box.createVerticalStrut(gapNames);
    protected Component strutValues1 = Box.createVerticalStrut(gapValues);
    protected Component strutValues2 = Box.createVerticalStrut(gapValues);

    protected ImageIcon keysImage = null;
    protected BImagePanel keysPanel = null;

    protected BRoundButton sCancelButton = new BRoundButton();
    protected BRoundButton sLoginButton = new BRoundButton();
    protected JButton[] buttons = new JButton[] { sCancelButton, sLoginButton };
    protected JPanel buttonPanel = new JPanel(new BorderLayout());

    SpireWorkSpace spireWorkSpace = null;
    SecurityDocBean securityDocBean = null;
    /**
     * Holds the LoginInfo data group of each access level that show() accepted; needPassword
     * searches it by AccessLevel.
     */
    Vector accessVector = new Vector();
    boolean autoLogon = false;
    /**
     * True when ApplicationInfo supplies a server name. It selects the remote overloads of Login
     * and GetLoginInfo, and it keeps the server row visible.
     */
    boolean remote = false;

    /**
     * The argument is cast to SpireWorkSpace; ShowWorkspace, the cancel handler and the login
     * calls all dereference that field.
     */
    public LoginFrame(Object spireWorkSpace) {
        try {
            m_Logger = SLogManager.getLogger("Security");
        }
        catch (TraceFileNotFoundException exc) {
            exc.printStackTrace();
        }

        try {
            this.spireWorkSpace = (SpireWorkSpace)spireWorkSpace;
            jbInit();
            setTestabilityIDs();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LoginFrame() {
        try {
            m_Logger = SLogManager.getLogger("Security");
        }
        catch (TraceFileNotFoundException exc) {
            exc.printStackTrace();
        }

        try {
            jbInit();
            setTestabilityIDs();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void logInfo(String info) {
        if (m_Logger != null) {
            m_Logger.info(info);
        }
    }

    private void jbInit() throws Exception {

        // Fetched before any component is built, because show() and the login handler both rely on
        // it.
        securityDocBean = (SecurityDocBean)DocManager.GetDocBean("SECURITY");

        // Closing the window does nothing by itself; the window listener below sends the close
        // through the cancel logic instead.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
        setTitle(res.getString("Login"));
        setIconImage(SpireIcon.SPIRE_ICON.getImage());
        setResizable(false);
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(new BorderLayout());


        animationImage = BAAUtils.loadImageIcon("images/bstart_client_anim.gif");
        spireImage = BAAUtils.loadImageIcon("Images/Login/spire_logo.gif");

        spirePanel = new BImagePanel(spireImage.getImage(), 20, 10);
        spirePanel.setBackground(Color.WHITE);
        spirePanel.setPreferredSize(
            new Dimension(1, spireImage.getIconHeight() + 20));
        // The vertical gap of half the difference between the panel height and the GIF height
        // centres the animation label inside the logo strip.
        spirePanel.setLayout(
            new FlowLayout(FlowLayout.RIGHT, 20, (spirePanel.getPreferredSize().height - animationImage.getIconHeight()) / 2));
        spirePanel.add(animationLabel);
        contentPane.add(spirePanel, BorderLayout.NORTH);


        boxNames.add(spireServer);
        boxNames.add(strutNames1);
        boxNames.add(accessLevel);
        boxNames.add(strutNames2);
        boxNames.add(password);

        panelNameIP.add(serverNameIP);
        panelNameIP.setOpaque(false);

        passwordEdit.setEchoChar('*');
        boxValues.add(panelNameIP);
        boxValues.add(strutValues1);
        boxValues.add(accessLevelComboBox);
        boxValues.add(strutValues2);
        boxValues.add(passwordEdit);

        keysImage = BAAUtils.loadImageIcon("Images/Login/keys.gif");
        keysPanel = new BImagePanel(keysImage.getImage(), 1);
        keysPanel.setPreferredSize(
            new Dimension(keysImage.getIconWidth(), keysImage.getIconHeight()));
        keysPanel.setLayout(new FlowLayout(FlowLayout.RIGHT, 20, 20));
        keysPanel.add(boxNames);
        keysPanel.add(boxValues);
        contentPane.add(keysPanel, BorderLayout.CENTER);

        sCancelButton.setText(res.getString("Cancel"));
        sLoginButton.setText(res.getString("Login"));
        // Replaces the empty panel created by the field initializer with one laid out around the
        // Cancel and Login buttons.
        buttonPanel = BComponents.createButtonPanel(buttons);
        buttonPanel.setOpaque(true);
        buttonPanel.setBackground(
            IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

        contentPane.add(buttonPanel, BorderLayout.SOUTH);

        pack();

        // Shrinks the packed size to fit the screen if needed, then centres the frame. For
        // example, a 400x300 frame on a 1920x1080 screen is placed at (760, 390).
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = getSize();
        if (frameSize.height > screenSize.height) {
            frameSize.height = screenSize.height;
        }
        if (frameSize.width > screenSize.width) {
            frameSize.width = screenSize.width;
        }
        setLocation((screenSize.width - frameSize.width) / 2,
            (screenSize.height - frameSize.height) / 2);

        sCancelButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                sCancelButton_actionPerformed(e);
            }

        });

        sLoginButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
                sLoginButton_actionPerformed(e);
            }

        });

        this.addWindowListener(new WindowAdapter() {

            public void windowClosing(WindowEvent e) {
                sCancelButton_actionPerformed(null);
            }

        });

        accessLevelComboBox.addItemListener(new ItemListener() {

            public void itemStateChanged(ItemEvent e) {
                accessLevelItemSelected(e);
            }
        });

        passwordEdit.addKeyListener(new KeyAdapter() {

            public void keyTyped(KeyEvent e) {
                passwordField_keyTyped(e);
            }

        });


        // A non-null server switches the frame into remote mode and shows that server name in
        // place of the placeholder text.
        String server = ApplicationInfo.getInstance().getServer();
        if (server != null) {
            serverNameIP.setText(server);
            remote = true;
        }

    }


    /**
     * Runs for the Login button and for Enter in the password field; the event argument is not
     * used. The controls are disabled while the call runs and are re-enabled only on failure.
     */
    void sLoginButton_actionPerformed(ActionEvent e) {
        logInfo("sLoginButton_actionPerformed started");
        sLoginButton.setEnabled(false);
        accessLevelComboBox.setEnabled(false);
        passwordEdit.setEnabled(false);
        setCursor(new Cursor(Cursor.WAIT_CURSOR));
        String accessLevel = (String)accessLevelComboBox.getSelectedItem();
        boolean canLogin = false;
        // Decides which Login call to make: with a password, the typed text is wrapped between
        // dollar signs, and without one the string "$$" is sent instead.
        boolean needPswd = needPassword(accessLevel);

        ApplicationInfo applInfo = ApplicationInfo.getInstance();

        if (needPswd) {
            char[] charPW = passwordEdit.getPassword();
            String pw = new String(charPW);

            logInfo("passwordEdit.getPassword() read");
            // Remote mode uses the longer Login overload, which also sends the application name,
            // version and product name.
            if (remote) {
                canLogin = securityDocBean.Login(accessLevel,
                    new String("$" + pw + "$"), applInfo.getAppName(), applInfo.getAppVersion()
                    , applInfo.getProductName(), this.spireWorkSpace.IPAddress
                    , this.spireWorkSpace.hostname);
            }
            else {
            canLogin = securityDocBean.Login(accessLevel, new String("$" + pw + "$"), this.spireWorkSpace.IPAddress, this.spireWorkSpace.hostname);
        }
        }
        else {
            if (remote) {
                canLogin = securityDocBean.Login(accessLevel, "$$", applInfo.getAppName(), applInfo.getAppVersion()
                    , applInfo.getProductName(), this.spireWorkSpace.IPAddress
                    , this.spireWorkSpace.hostname);
            }
            else {
            canLogin = securityDocBean.Login(accessLevel, "$$", this.spireWorkSpace.IPAddress, this.spireWorkSpace.hostname);
        }
        }
        // Login succeeds only when the call returned true and the last error is ERROR_NOT_ERROR;
        // anything else goes to the failure branch.
        int error = securityDocBean.getLastError();
        if (error == SecurityDocBean.ERROR_NOT_ERROR && canLogin) {

            animationLabel.setIcon(animationImage);
            ShowWorkspace();
        }
        else {
            // Logs out before reporting the failure. Connection failures and a busy server get
            // their own messages, old-version and not-supported errors show no dialog here, and
            // every other error gets the generic message.
            securityDocBean.Logout();
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            if (error == SecurityDocBean.ERROR_CONNECTION_FAILED) {
                SOptionPane.showMessageDialog(this,
                    res.getString("Connection_failed"),
                    res.getString("Login"), JOptionPane.ERROR_MESSAGE);
            }
            else if (error == SecurityDocBean.ERROR_SERVER_BUSY) {
                SOptionPane.showMessageDialog(this,
                    res.getString("Connections_limit"),
                    res.getString("Login"), JOptionPane.ERROR_MESSAGE);
            }
            else if (error == SecurityDocBean.ERROR_OLD_VERSION || error == SecurityDocBean.ERROR_NOT_SUPPORTED) {
            }
            else {
                SOptionPane.showMessageDialog(this,
                    res.getString("Login_failed_Please"),
                    res.getString("Login"), JOptionPane.ERROR_MESSAGE);
            }

            // Unlocks the form for another try. The password field is re-enabled only when the
            // selected level needs a password; otherwise focus goes to the Login button.
            sLoginButton.setEnabled(true);
            accessLevelComboBox.setEnabled(true);
            if (needPswd) {
                passwordEdit.setEnabled(true);
                passwordEdit.requestFocus();
                passwordEdit.selectAll();
            }
            else {
                sLoginButton.requestFocus();
            }
        }
    }

    /**
     * Overrides show() so that showing the frame first loads the login options. Depending on them,
     * the frame is shown, the workspace opens with no frame at all, or the application exits.
     */
    public void show() {
        IDataGroup loginInfoGroup = null;
        // In remote mode the login info is queried with the remote flag, and Logout is called
        // before the result is read.
        if (remote) {
            loginInfoGroup = securityDocBean.GetLoginInfo(remote);
            securityDocBean.Logout();
        }
        else {
        loginInfoGroup = securityDocBean.GetLoginInfo();
        }

        autoLogon = false;
        int statusCode = 0;
        if (loginInfoGroup!=null) {
            // The STATUS child is read and deleted before the child groups are counted, so only
            // LoginInfo groups are left. Without a STATUS group the status code stays 0.
            IDataGroup statusGroup = loginInfoGroup.getIDataGroupByName("STATUS");
            if (statusGroup!=null) {
                statusCode = statusGroup.getIDataParamByName("CODE").getIntValue();
                loginInfoGroup.deleteIDataGroup(statusGroup);
            }
        }
        if (loginInfoGroup != null && statusCode==0 ) {
            int num = loginInfoGroup.getIDataGroupsCount();
            // A single group means one access level, which may allow silent login; two or more
            // fill the combo box so the user can choose.
            if (num == 1) {
                loginInfoGroup.rewind();
                // Stores the LoginInfo subgroup itself, so that needPassword can read AccessLevel
                // and NeedPassword relative to it.
                accessVector.add(loginInfoGroup.GetGroupByRelPath("LoginInfo"));
                boolean needPassword =
                    loginInfoGroup.GetParamByRelPath("LoginInfo\\NeedPassword").getBooleanValue();
                String accessLevel =
                    loginInfoGroup.GetParamByRelPath("LoginInfo\\AccessLevel").getStringValue();
                if (needPassword == false) {
                    autoLogon = true;
                    // Remote mode without a password shows only the server row and the buttons.
                    // The user still has to press Login.
                    if (remote) {
                        strutNames1.setVisible(false);
                        strutNames2.setVisible(false);
                        this.accessLevel.setVisible(false);
                        password.setVisible(false);
                        strutValues1.setVisible(false);
                        strutValues2.setVisible(false);
                        accessLevelComboBox.setVisible(false);
                        passwordEdit.setVisible(false);
                        accessLevelComboBox.addItem(accessLevel);
                        accessVector.add(loginInfoGroup.nextIDataGroup());
                        sLoginButton.requestFocus();
                        super.show();
                    }
                    else {
                    // If this silent login fails, an error is shown and the frame opens so the user can retry or cancel.
                    boolean canLogin = securityDocBean.Login(accessLevel, "$$", this.spireWorkSpace.IPAddress, this.spireWorkSpace.hostname);
                    // A successful silent login opens the workspace without ever showing this
                    // frame.
                    if (canLogin) {
                        ShowWorkspace();
                    }
                    else {
                        int error = securityDocBean.getLastError();
                        securityDocBean.Logout();
                        SOptionPane.showMessageDialog(null,
                            res.getString(error == SecurityDocBean.ERROR_CONNECTION_FAILED ? "Connection_failed" : "Login_failed_Please"),
                            res.getString("Login"), JOptionPane.ERROR_MESSAGE);
                        spireServer.setVisible(false);
                        panelNameIP.setVisible(false);
                        accessLevelComboBox.addItem(accessLevel);
                        super.show();
                    }
                }
                }
                else {
                    // When a password is needed, the server row stays visible only in remote mode.
                    if (remote == false) {
                        spireServer.setVisible(false);
                        panelNameIP.setVisible(false);
                    }
                    accessLevelComboBox.addItem(accessLevel);
                    accessVector.add(loginInfoGroup);
                    super.show();
                }
            }
            else {
                // With several levels, each child named LoginInfo (in any case) adds one combo
                // item and one accessVector entry, in the same order.
                if (remote == false) {
                    spireServer.setVisible(false);
                    panelNameIP.setVisible(false);
                }

                IDataGroup infoGroup = loginInfoGroup.nextIDataGroup();
                while (infoGroup != null) {

                    if (infoGroup.getName().equalsIgnoreCase("LoginInfo")) {
                        String accessLevel = infoGroup.GetParamByRelPath("AccessLevel").getStringValue();
                        accessLevelComboBox.addItem(accessLevel);
                        accessVector.add(infoGroup);
                    }
                    infoGroup = loginInfoGroup.nextIDataGroup();
                }
                super.show();
            }
            // A selection event raised while items were being added may have run before
            // accessVector held the matching entry, in which case needPassword returned its
            // default of true. This call checks the current item again against the complete
            // vector.
            Object selectedItem = accessLevelComboBox.getSelectedItem();
            if (selectedItem != null && selectedItem instanceof String) {
                String accessLevel = (String)selectedItem;
                ItemEvent itemEvent = new ItemEvent(accessLevelComboBox, 0, accessLevel, ItemEvent.SELECTED);
                accessLevelItemSelected(itemEvent);

            }
        }
        else {
            // A null login-info result or a non-zero status code ends the application after the
            // message.
            SOptionPane.showMessageDialog(null,
                res.getString("Connection_failed"),
                res.getString("Login"), JOptionPane.ERROR_MESSAGE);
            System.exit(0);
        }


    }

    /**
     * True only after show() found a single access level that needs no password.
     */
    boolean IsAutoLogon() {
        return autoLogon;
    }


    /**
     * If a main frame already exists, it is refreshed under a wait cursor and this frame is
     * disposed. Otherwise the LoginSuccessfulEvent listeners are left to continue startup.
     */
    void ShowWorkspace() {

        if (spireWorkSpace.mainFrame != null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            spireWorkSpace.mainFrame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));

            spireWorkSpace.updateTablePermitions();
            spireWorkSpace.mainFrame.updateMainFrame();
            spireWorkSpace.updateComponents();

            spireWorkSpace.mainFrame.setCursor(Cursor.getDefaultCursor());
            this.dispose();
        }
        else {
            LoginSuccessfulEvent loginSuccessfulEvent = new LoginSuccessfulEvent(this);
            fireDataChanged(loginSuccessfulEvent);
        }
    }

    /**
     * Shared by the Cancel button and the window close box. It only disposes the frame when a
     * visible main frame is behind it, and otherwise exits the process.
     */
    void sCancelButton_actionPerformed(ActionEvent e) {
        if (spireWorkSpace.mainFrame != null && spireWorkSpace.mainFrame.isVisible()) {
            this.dispose();
        }
        else {
            System.exit(0);
        }
    }

    /**
     * Enables and focuses the password field only for levels that need a password. The text is
     * cleared on every state change, deselection included.
     */
    void accessLevelItemSelected(ItemEvent e) {

        if (e.getStateChange() == ItemEvent.SELECTED) {
            String selectedAccessLevel = (String)e.getItem();
            if (needPassword(selectedAccessLevel)) {
                passwordEdit.setEnabled(true);
                passwordEdit.requestFocus();

            }
            else {
                passwordEdit.setEnabled(false);
                sLoginButton.requestFocus();
            }
        }
        passwordEdit.setText("");
    }

    /**
     * Returns the NeedPassword value of the first entry whose AccessLevel equals the argument. If
     * no entry matches, it defaults to true.
     */
    boolean needPassword(String selectedAccessLevel) {

        boolean needPassword = true;

        Enumeration enumer = accessVector.elements();
        while (enumer.hasMoreElements()) {
            IDataGroup loginInfo = (IDataGroup)enumer.nextElement();
            String accessLevel =
                loginInfo.GetParamByRelPath("AccessLevel").getStringValue();
            if (accessLevel.equals(selectedAccessLevel)) {
                needPassword =
                    loginInfo.GetParamByRelPath("NeedPassword").getBooleanValue();
                break;
            }
        }
        return needPassword;
    }

    /**
     * Pressing Enter in the password field behaves like clicking Login.
     */
    void passwordField_keyTyped(KeyEvent e) {
        if (e.getKeyChar() == '\n') {
            sLoginButton_actionPerformed(null);
        }
    }

    /**
     * Copy-on-write list. Add and remove put a modified clone in place instead of changing the
     * Vector that fireDataChanged may be looping over.
     */
    private transient Vector loginSuccessfulListeners;

    /**
     * Removes the specified listener so it no longer receives LoginSuccessful events.
     */
    public synchronized void removeLoginSuccessfulListener(
        LoginSuccessfulListener l) {
        // Removing a listener that is not registered, or removing when no list exists yet, changes
        // nothing.
        if (loginSuccessfulListeners != null &&
            loginSuccessfulListeners.contains(l)) {
            Vector v = (Vector)loginSuccessfulListeners.clone();
            v.removeElement(l);
            loginSuccessfulListeners = v;
        }
    }

    /**
     * Adds the specified listener to receive LoginSuccessful events.
     */
    public synchronized void addLoginSuccessfulListener(
        LoginSuccessfulListener l) {

        // Adding a listener that is already registered leaves the list unchanged, so each listener
        // is notified at most once per event.
        Vector v = loginSuccessfulListeners == null ? new Vector(2) :
            (Vector)loginSuccessfulListeners.clone();
        if (!v.contains(l)) {
            v.addElement(l);
            loginSuccessfulListeners = v;
        }
    }

    /**
     * Notify all listeners that have registered interest for
     * notification on this event type.
     */
    protected void fireDataChanged(LoginSuccessfulEvent e) {
        if (loginSuccessfulListeners != null) {
            // Takes a reference to the current Vector and its size once. Listeners added or
            // removed during the loop therefore do not change this round.
            Vector listeners = loginSuccessfulListeners;
            int count = listeners.size();
            for (int i = 0; i < count; i++) {
                ((LoginSuccessfulListener)listeners.elementAt(i)).dataChanged(e);
            }
        }
    }


    /**
     * Gives the frame and its interactive controls fixed component names taken from
     * SpireWorkspaceIDsDefs, so they can be looked up by name.
     */
    private void setTestabilityIDs() {
        this.setName(SpireWorkspaceIDsDefs.loginFrame.getID());
        this.accessLevelComboBox.setName(SpireWorkspaceIDsDefs.loginComboBoxAccessLevel.getID());
        this.passwordEdit.setName(SpireWorkspaceIDsDefs.loginPassword.getID());
        this.sLoginButton.setName(SpireWorkspaceIDsDefs.loginButtonLogin.getID());
        this.sCancelButton.setName(SpireWorkspaceIDsDefs.loginButtonCancel.getID());
    }
}
