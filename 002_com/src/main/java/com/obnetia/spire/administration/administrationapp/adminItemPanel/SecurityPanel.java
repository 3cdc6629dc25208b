/*
 * Builds a fixed-position Swing panel for the security settings: an auto log-on checkbox,
 * old/new/verify password fields with an apply button for the administrator and for the operator,
 * a guest-connection checkbox and a wipe-disk-on-shutdown checkbox. initData copies three boolean
 * parameters from the ADMINISTRATION DocBean into the checkboxes. leave copies them back, marks
 * each as changed, and sends a SecuritySettingsChanged request only if m_changed is set. Password
 * changes take a separate path: each apply button validates its three fields locally and then
 * calls ChangePassword on the DocBean at once. guiDependencies disables and clears the password
 * area while auto log-on is selected, and the shared flags m_changed, m_initDone and m_enableItem
 * decide when it acts and whether a request is sent.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SCheckBox;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.SOptionPane;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Font;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This item panel is used to turn auto log-on on or off, to change the
 * password of the administrator/operator, to disable guest connections, and
 * to activate/deactivate the wipe disk feature on shutdown of the system.
 *
 * While auto log-on is selected, the password fields and the guest
 * connection option are disabled.
 *
 *  The settings are read from and written to the "SecuritySettings" group
 *  of the ADMINISTRATION DocBean:
 *
 *  SecuritySettings
 *    LogonSettings
 *      AutoLogon
 *      DisableGuestConnection
 *    MiscSettings
 *      WipeDiskOnSystemShutdown
 */

public class SecurityPanel extends SimpleAdministrationItemPanel
{
    /**
     * CheckBox for turning on auto login.
     */

    SCheckBox autoLogonCheckBox = new SCheckBox();

    /**
     * Text and editing area for the administrator
     */

     SLabel administratorTitle = new SLabel();
     SLabel adminOldPasswordLabel = new SLabel();
     SLabel adminNewPasswordLabel = new SLabel();
     SLabel adminVerifyPasswordLabel = new SLabel();

     JPasswordField adminOldPasswordTextField = new JPasswordField();
     JPasswordField adminNewPasswordTextField = new JPasswordField();
     JPasswordField adminVerifyPasswordTextField = new JPasswordField();

     /**
      * Enabled by the key handlers once an admin field has text; canLeave treats an enabled button
      * as an unapplied change.
      */
     BRoundButton adminApplyButton = new BRoundButton();

    /**
     * Text and editing area for the operator
     */

     JLabel operatorTitle = new JLabel();
     JLabel operatorOldPasswordLabel = new JLabel();
     JLabel operatorNewPasswordLabel = new JLabel();
     JLabel operatorVerifyPasswordLabel = new JLabel();

     JPasswordField operatorOldPasswordTextField = new JPasswordField();
     JPasswordField operatorNewPasswordTextField = new JPasswordField();
     JPasswordField operatorVerifyPasswordTextField = new JPasswordField();

     /**
      * Operator counterpart of the admin apply button, following the same enable and disable
      * rules.
      */
     BRoundButton operatorApplyButton = new BRoundButton();

    /**
     * Disable guest connections checkbox. If set to true this means that
     * guest connections are not possible.
     */

     SCheckBox disableGuestCheckBox = new SCheckBox();

    /**
     * Label with a note about the passwords.
     */
    SLabel passwordNoteLabel = new SLabel();

    /**
     * Disk wipe checkbox and its corresponding label + separator.
     */
    SCheckBox diskWipeCheckBox = new SCheckBox();
    /**
     * Section title for the disk wipe option, positioned together with its separator through
     * initTitle.
     */
    SLabel diskWipeSLabel= new SLabel();
    SHorizontalSeparator diskWipeHorizontalSeparator1 = new SHorizontalSeparator();

    /**
     * Wipe disk on system shutdown checkbox
     */
    SCheckBox wipeDiskCheckBox = new SCheckBox();
    /**
     * Bold 11-point font applied to the administrator and operator section titles in initGui.
     */
    Font m_boldFont = new Font("Dialog", Font.BOLD, 11);

    /**
     * Displayed when the password check or the password change did not
     * succeed. See resource bundle
     */
        private static final String WRONG_PASSWORD_MSG =
            m_resourceBundle.getString("Password_is_incorrect");

        /**
         * Displayed when leaving the panel while a password change has not
         * been applied yet. See resource bundle.
         */
        private static final String PRESS_APPLY_MSG =
            m_resourceBundle.getString("Press_Apply_button");

    /**
     * Maximum number of characters for password.
     */

    private static final int MAX_NUM_PSWD_CHARS = 30;

    // Tree params in DataDoc

    /**
     * Group name for security info
     */

        public static final String SECURITY_GROUP = "SecuritySettings";

    /**
     * Subgroup name for security info
     */

        public static final String LOGON_SETTINGS_GROUP = "LogonSettings";

    /**
     * Subgroup name for misc info group
     */

        public static final String MISC_GROUP = "MiscSettings";

        /**
         * Name of the parameter indicating wether auto-login is active
         * under LOGON_SETTINGS_GROUP.
         */
        public static final String AUTO_LOGON_PARAM =
        "AutoLogon";

        /**
         * Name of the parameter indicating wether guest connection is allowed
         * or not.
         */
        public static final String DISABLE_GUEST_PARAM =
        "DisableGuestConnection";

         /**
         * Name of the parameter indicating wether disk wipe is active
         * under MISC_GROUP.
         */
        public static final String WIPE_DISK_PARAM =
        "WipeDiskOnSystemShutdown";


    /**
     * Mirrors the last enableItems call; while it is false, guiDependencies does nothing, so the
     * auto log-on state cannot re-enable components the caller disabled.
     */
    private boolean m_enableItem = true;

    /**
     * guiDependencies unchecks the guest checkbox under auto log-on only while this is set, so
     * that step does not run during construction or after clearInfo until initData completes.
     */
    private boolean m_initDone = false;

    /**
     * Set by the checkbox change listeners and by guiDependencies when it unchecks the guest box;
     * leave sends the change request only when it is true. Password changes never set it, since
     * the apply buttons send them directly.
     */
    private boolean m_changed = false;

    /**
     * Create the item panel
     */

    public SecurityPanel(Dialog dialog)
    {
        // The resource string becomes the panel title passed to the superclass; m_resourceBundle
        // is inherited and static, because the static message constants also read it.
        super(dialog, m_resourceBundle.getString("Passwords"));
        try
        {
            // Order matters: jbInit adds the components, setTestabilityIDs names them, initGui
            // gives them text, bounds and listeners, and guiDependencies then applies the initial
            // auto log-on state.
            jbInit();
            setTestabilityIDs();
            initGui();
            guiDependencies();

        }
        catch(Exception e)
        {
            // Any exception from the setup steps is only printed, so the constructor still returns
            // and the panel may be only partly built.
            e.printStackTrace();
        }
    }

    /**
     * Clear the panel content.
     */
    @Override
    public void clearInfo()
    {
        // Reset the changed state
        m_initDone = false;
        // Clearing m_initDone means that a guiDependencies call triggered before the next initData
        // will not uncheck the guest checkbox.
        m_changed = false;
    }


    /**
    * Retrieve the data for this panel from the DocBean.
    * Initialize all components on the panel to be set according to
    * the information obtained in the DocBean.
    */

    @Override
    public void initData(AdministrationPanel parent)
    {
          // The DocBean is looked up by name on each call rather than held in a field, here as
          // well as in leave and in both apply handlers.
          AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");

          IDataGroup infoGroup =
            administrationDocBean.GetCurrentInfoForGroup(SecurityPanel.SECURITY_GROUP);

          // With no SecuritySettings group, nothing is read and the checkboxes keep their current
          // states, but the flags below are still reset.
          if (infoGroup != null)
          {

              // Try to read auto login and guest connection checkbox states.
              try
              {
                  // If this returns null, the dereference in the next statement throws and the
                  // catch below skips both logon parameters; the wipe disk block has its own try,
                  // so it is still read.
                  IDataGroup subGroup =
                  infoGroup.getIDataGroupByName(LOGON_SETTINGS_GROUP);

                  IDataParam param =
                  subGroup.getIDataParamByName(
                    SecurityPanel.AUTO_LOGON_PARAM);

                if (param != null)
                {
                    param.getBooleanValue();
                    // setSelected can fire the change listener from initGui, which sets m_changed
                    // and reruns guiDependencies; both side effects are redone or undone after all
                    // reads.
                    autoLogonCheckBox.setSelected(param.getBooleanValue());
                }

                  param =
                  subGroup.getIDataParamByName(SecurityPanel.DISABLE_GUEST_PARAM);

                if (param != null)
                {
                    param.getBooleanValue();
                    disableGuestCheckBox.setSelected(param.getBooleanValue());
                }

              }
              catch(Exception exc)
              {
                  exc.printStackTrace();
              }

              // Try to read wipe disk checkbox state.

              try
              {
                  IDataGroup miscGroup =
                  infoGroup.getIDataGroupByName(MISC_GROUP);

                  IDataParam param =
                  miscGroup.getIDataParamByName(SecurityPanel.WIPE_DISK_PARAM);

                if (param != null)
                {
                    param.getBooleanValue();
                    wipeDiskCheckBox.setSelected(param.getBooleanValue());
                }
              }
              catch(Exception exc)
              {
                  exc.printStackTrace();
              }

          }

          // Reset after the reads, because setting the checkboxes above may have fired their
          // change listeners and marked the panel as changed although the user edited nothing.
          m_changed = false;
          // Set before the guiDependencies call so that it can uncheck the guest box. Example:
          // data with AutoLogon true and DisableGuestConnection true leaves the guest box
          // unchecked and m_changed true, so the next leave sends a request without any user
          // input.
          m_initDone = true;

          guiDependencies();

    }

    /**
    * Returns true if no password change is waiting to be applied, else
    * shows a message and returns false.
    */

    @Override
    public boolean canLeave()
    {

        // An enabled apply button is taken to mean unsent password input: the buttons turn on at
        // the first key release in a non-empty field and turn off after an apply or any
        // guiDependencies call.
        boolean canLeave = !adminApplyButton.isEnabled()
        && !operatorApplyButton.isEnabled();
        if (!canLeave)
        {
            // A new parentless JDialog is created on each call to own the message.
            SOptionPane.showMessageDialog(
                              new JDialog(),
                              PRESS_APPLY_MSG,
                              "",
                              JOptionPane.ERROR_MESSAGE);
        }

        return canLeave;
    }

    /**
    * Write the checkbox states of the panel into the DocBean and, if
    * anything was changed, send a security settings change request.
    */

    @Override
    public void leave()
    {
          AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");

          IDataGroup infoGroup =
            administrationDocBean.GetCurrentInfoForGroup(SecurityPanel.SECURITY_GROUP);

          // Without the SecuritySettings group, nothing is stored and no request is sent.
          if (infoGroup != null)
          {

              // Store auto login and guest connection checkbox states.
              try
              {
                  IDataGroup subGroup =
                  infoGroup.getIDataGroupByName(LOGON_SETTINGS_GROUP);

                  IDataParam param =
                  subGroup.getIDataParamByName(
                    SecurityPanel.AUTO_LOGON_PARAM);

                if (param != null)
                {
                    autoLogonCheckBox.isSelected();
                    // Each parameter that is found is written and marked changed on every leave,
                    // whether or not its checkbox was touched; only the request below depends on
                    // m_changed.
                    param.setValue(autoLogonCheckBox.isSelected());

                     administrationDocBean.setParamChanged(param);
                }

                  param =
                  subGroup.getIDataParamByName(SecurityPanel.DISABLE_GUEST_PARAM);

                if (param != null)
                {
                    param.setValue(disableGuestCheckBox.isSelected());

                     administrationDocBean.setParamChanged(param);
                }

              }
              catch(Exception exc)
              {
                  // A failure here is printed, and the wipe disk block still runs because it has
                  // its own try.
                  exc.printStackTrace();
              }

              // Store wipe disk checkbox state.


              try
              {
                  IDataGroup miscGroup =
                  infoGroup.getIDataGroupByName(MISC_GROUP);

                  IDataParam param =
                  miscGroup.getIDataParamByName(SecurityPanel.WIPE_DISK_PARAM);
                if (param != null)
                {
                    param.setValue(wipeDiskCheckBox.isSelected());
                    administrationDocBean.setParamChanged(param);
                }
              }
              catch(Exception exc)
              {
                  exc.printStackTrace();
              }

              // The whole SecuritySettings group is passed with the request; m_changed is not
              // reset here, so it stays set until the next initData or clearInfo.
              if (m_changed)
              administrationDocBean.createRequest(
              ".SecuritySettingsChanged",
              infoGroup,
              false);

          }

    }


    /**
     * Positions are absolute because jbInit sets a null layout. Rows mostly step 26 pixels down
     * from y=48, with labels at x=26, fields at x=205 and each apply button at x=330 beside its
     * verify field.
     */
    private void initGui()
    {
        autoLogonCheckBox.setText(m_resourceBundle.getString("Auto_Log_On"));
        autoLogonCheckBox.setBounds(new Rectangle(16, 48, 380, 20));
        autoLogonCheckBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                // Any toggle of auto log-on marks the panel changed and immediately re-derives the
                // enabled state of the password area.
                m_changed = true;
                guiDependencies();
            }
        });

        administratorTitle.setText(m_resourceBundle.getString("Administrator_"));
        administratorTitle.setBounds(new Rectangle(16, 74, 120, 20));
        administratorTitle.setFont(m_boldFont);

        adminOldPasswordLabel.setText(m_resourceBundle.getString("Enter_Old_Password_"));
        adminOldPasswordLabel.setBounds(new Rectangle(26, 100, 175, 20));

        adminOldPasswordTextField.setEchoChar('*');
        adminOldPasswordTextField.setBounds(new Rectangle(205, 100, 120, 20));
        // All three admin fields call the same handler with their own content, so typing into any
        // one of them enables the admin apply button.
        adminOldPasswordTextField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                adminPasswordTextFieldKeyReleased(adminOldPasswordTextField.getPassword());
            }
        });

        adminNewPasswordLabel.setText(m_resourceBundle.getString("Enter_New_Password_"));
        adminNewPasswordLabel.setBounds(new Rectangle(26, 128, 175, 20));

        adminNewPasswordTextField.setEchoChar('*');
        adminNewPasswordTextField.setBounds(new Rectangle(205, 128, 120, 20));
        adminNewPasswordTextField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                adminPasswordTextFieldKeyReleased(adminNewPasswordTextField.getPassword());
            }
        });

        adminVerifyPasswordLabel.setText(m_resourceBundle.getString("Verify_New_Password_"));
        adminVerifyPasswordLabel.setBounds(new Rectangle(26, 154, 175, 20));

        adminVerifyPasswordTextField.setEchoChar('*');
        adminVerifyPasswordTextField.setBounds(new Rectangle(205, 154, 120, 20));
        adminVerifyPasswordTextField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                adminPasswordTextFieldKeyReleased(adminVerifyPasswordTextField.getPassword());
            }
        });

        adminApplyButton.setText(m_resourceBundle.getString("Apply"));
        adminApplyButton.setBounds(new Rectangle(330, 154, 110, 20));
        adminApplyButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                adminApplyButton_actionPerformed(e);
            }
        });

        operatorTitle.setText(m_resourceBundle.getString("Operator_"));
        operatorTitle.setBounds(new Rectangle(16, 180, 120, 20));
        operatorTitle.setFont(m_boldFont);

        operatorOldPasswordLabel.setText(m_resourceBundle.getString("Enter_Old_Password_"));
        operatorOldPasswordLabel.setBounds(new Rectangle(26, 206, 175, 20));

        operatorOldPasswordTextField.setEchoChar('*');
        operatorOldPasswordTextField.setBounds(new Rectangle(205, 206, 120, 20));
        operatorOldPasswordTextField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                operatorPasswordTextFieldKeyReleased(operatorOldPasswordTextField.getPassword());
            }
        });

        operatorNewPasswordLabel.setText(m_resourceBundle.getString("Enter_New_Password_"));
        operatorNewPasswordLabel.setBounds(new Rectangle(26, 232, 175, 20));

        operatorNewPasswordTextField.setEchoChar('*');
        operatorNewPasswordTextField.setBounds(new Rectangle(205, 232, 120, 20));
        operatorNewPasswordTextField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                operatorPasswordTextFieldKeyReleased(operatorNewPasswordTextField.getPassword());
            }
        });

        operatorVerifyPasswordLabel.setText(m_resourceBundle.getString("Verify_New_Password_"));
        operatorVerifyPasswordLabel.setBounds(new Rectangle(26, 258, 175, 20));

        operatorVerifyPasswordTextField.setEchoChar('*');
        operatorVerifyPasswordTextField.setBounds(new Rectangle(205, 258, 120, 20));
        operatorVerifyPasswordTextField.addKeyListener(new KeyAdapter()
        {
            public void keyReleased(KeyEvent e)
            {
                operatorPasswordTextFieldKeyReleased(operatorVerifyPasswordTextField.getPassword());
            }
        });

        operatorApplyButton.setText(m_resourceBundle.getString("Apply"));
        operatorApplyButton.setBounds(new Rectangle(330, 258, 110, 20));
        operatorApplyButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                operatorApplyButton_actionPerformed(e);
            }
        });

        disableGuestCheckBox.setText(m_resourceBundle.getString("Disable_Guest"));
        disableGuestCheckBox.setBounds(new Rectangle(16, 284, 200, 20));
        disableGuestCheckBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                m_changed = true;
            }
        });

        passwordNoteLabel.setText(m_resourceBundle.getString("The_password_can"));
        // Width is computed from the panel width at construction time, leaving a 16-pixel margin
        // on each side; resize does not update it.
        passwordNoteLabel.setBounds(new Rectangle(16, 320, getWidth() - 32, 20));
        passwordNoteLabel.setForeground(IGuiGuidelines.TITLE_COLOR);

        diskWipeSLabel.setText(m_resourceBundle.getString("Disk_Wipe"));
        diskWipeSLabel.setBounds(new Rectangle(0, 346, 100, 20));

        diskWipeHorizontalSeparator1.setBounds(new Rectangle(20, 500, 20, 2));
        // initTitle, from the superclass, receives the label and separator as a pair; resize calls
        // it again for the same pair.
        initTitle(diskWipeSLabel, diskWipeHorizontalSeparator1);

        wipeDiskCheckBox.setText(m_resourceBundle.getString("Wipe_disk_on_system"));
        wipeDiskCheckBox.setBounds(new Rectangle(16, 374, 450, 20));
        // Unlike auto log-on, the guest and wipe disk listeners only set m_changed and do not
        // rerun guiDependencies.
        wipeDiskCheckBox.addChangeListener(new ChangeListener()
        {
            public void stateChanged(ChangeEvent e)
            {
                m_changed = true;
            }
        });
    }

    /**
     * Resize the panel.
     */

    @Override
    protected void resize()
    {
        // Both title and separator pairs are laid out again: the panel title inherited from the
        // superclass and the disk wipe section title.
        initTitle(titleSLabel, bHorizontalSeparator1);
        initTitle(diskWipeSLabel, diskWipeHorizontalSeparator1);
    }

    /**
     * Disable/enable gui components depending of autologin state.
     *
     */
    private void guiDependencies()
    {
        // After enableItems(false), this method returns without touching anything, so the
        // checkboxes and fields stay disabled regardless of auto log-on.
        if (m_enableItem)
        {
            boolean notAutoLogon = !autoLogonCheckBox.isSelected();

            
            administratorTitle.setEnabled(notAutoLogon);

            adminOldPasswordLabel.setEnabled(notAutoLogon);
            
            adminNewPasswordLabel.setEnabled(notAutoLogon);
            
            adminVerifyPasswordLabel.setEnabled(notAutoLogon);
            
            operatorOldPasswordLabel.setEnabled(notAutoLogon);
            
            operatorNewPasswordLabel.setEnabled(notAutoLogon);
            
            operatorVerifyPasswordLabel.setEnabled(notAutoLogon);

            adminOldPasswordTextField.setEnabled(notAutoLogon);
            
            adminNewPasswordTextField.setEnabled(notAutoLogon);
            
            adminVerifyPasswordTextField.setEnabled(notAutoLogon);
            
            // Both apply buttons are disabled on every call, so toggling auto log-on either way
            // drops any pending password input and lets canLeave pass.
            adminApplyButton.setEnabled(false);

            operatorOldPasswordTextField.setEnabled(notAutoLogon);
            
            operatorNewPasswordTextField.setEnabled(notAutoLogon);
            
            operatorVerifyPasswordTextField.setEnabled(notAutoLogon);
            
            operatorApplyButton.setEnabled(false);

            operatorTitle.setEnabled(notAutoLogon);
            
            disableGuestCheckBox.setEnabled(notAutoLogon);

            // When auto log-on is selected, all six password fields are emptied, so no typed
            // password remains once the area is disabled.
            if (!notAutoLogon)
            {
                adminOldPasswordTextField.setText("");
                adminNewPasswordTextField.setText("");
                adminVerifyPasswordTextField.setText("");
                operatorOldPasswordTextField.setText("");
                operatorNewPasswordTextField.setText("");
                operatorVerifyPasswordTextField.setText("");

                // The guest box is unchecked only after initData has completed; during
                // construction, or before the first load, it keeps its state. This change counts
                // as an edit for the next leave.
                if (disableGuestCheckBox.isSelected() && m_initDone)
                {
                    disableGuestCheckBox.setSelected(false);
                    m_changed = true;
                }
            }
        }
    }

    /**
     * Checks only the lengths and whether new and verify match; the old password is limited to 30
     * characters and otherwise left for ChangePassword to check. Empty new and verify arrays are
     * equal, so they pass here.
     */
    private boolean isPasswordValid(
        char[] oldPassword,
        char[] newPassword,
        char[] verifyPassword)
    {
        boolean valid = true;

        // Any field longer than MAX_NUM_PSWD_CHARS fails: a 31-character new password is rejected
        // even if verify matches it.
        if ((oldPassword.length > MAX_NUM_PSWD_CHARS) ||
            (newPassword.length > MAX_NUM_PSWD_CHARS) ||
            (verifyPassword.length > MAX_NUM_PSWD_CHARS))
        {
            valid = false;
        }
        else
        {
            // Lengths are compared first so that the loop never indexes past the shorter array.
            if (newPassword.length == verifyPassword.length)
            {
                // Character by character: new abc and verify abd match at indexes 0 and 1, fail at
                // index 2 and end the loop.
                for (int i = 0; i < newPassword.length; i++)
                {
                    if (newPassword[i] != verifyPassword[i])
                    {
                        valid = false;
                        break;
                    }
                }
            }
            else
            {
                valid = false;
            }
        }

        // The error message is shown here, so on false the callers only need to clear their
        // fields.
        if (!valid)
        {
            SOptionPane.showMessageDialog(
                              new JDialog(),
                              WRONG_PASSWORD_MSG,
                              "",
                              JOptionPane.ERROR_MESSAGE);
        }

        return valid;
    }

    /**
     * Enable/disable gui components in the panel.
     * @param enabled Are the items enabled?
     */
    @Override
    public void enableItems(boolean enabled)
    {
        // Stored so that guiDependencies stays inactive while the items are disabled.
        m_enableItem = enabled;
        autoLogonCheckBox.setEnabled(enabled);

        administratorTitle.setEnabled(enabled);

        adminOldPasswordLabel.setEnabled(enabled);
        
        adminNewPasswordLabel.setEnabled(enabled);
        
        adminVerifyPasswordLabel.setEnabled(enabled);
        
        operatorOldPasswordLabel.setEnabled(enabled);
        
        operatorNewPasswordLabel.setEnabled(enabled);
        
        operatorVerifyPasswordLabel.setEnabled(enabled);

        adminOldPasswordTextField.setEnabled(enabled);
        
        adminNewPasswordTextField.setEnabled(enabled);
        
        adminVerifyPasswordTextField.setEnabled(enabled);
        
        // The apply buttons are set to the given state directly, not derived from the field
        // contents or from auto log-on.
        adminApplyButton.setEnabled(enabled);

        operatorOldPasswordTextField.setEnabled(enabled);
        
        operatorNewPasswordTextField.setEnabled(enabled);
        
        operatorVerifyPasswordTextField.setEnabled(enabled);
        
        operatorApplyButton.setEnabled(enabled);

        operatorTitle.setEnabled(enabled);
        
        disableGuestCheckBox.setEnabled(enabled);

        passwordNoteLabel.setEnabled(enabled);

        diskWipeSLabel.setEnabled(enabled);
        
        wipeDiskCheckBox.setEnabled(enabled);
    }

    private void jbInit()
        throws Exception
    {
        // A null layout makes the bounds set in initGui the only positioning; each add passes no
        // constraints.
        setLayout(null);
        add(autoLogonCheckBox, null);
        add(administratorTitle, null);
        add(adminOldPasswordLabel, null);
        add(adminNewPasswordLabel, null);
        add(adminVerifyPasswordLabel, null);
        add(operatorOldPasswordLabel, null);
        add(operatorNewPasswordLabel, null);
        add(operatorVerifyPasswordLabel, null);
        add(adminOldPasswordTextField, null);
        add(adminNewPasswordTextField, null);
        add(adminVerifyPasswordTextField, null);
        add(adminApplyButton, null);
        add(operatorOldPasswordTextField, null);
        add(operatorNewPasswordTextField, null);
        add(operatorVerifyPasswordTextField, null);
        add(operatorApplyButton, null);
        add(operatorTitle, null);
        add(disableGuestCheckBox, null);
        add(passwordNoteLabel, null);
        add(diskWipeSLabel, null);
        add(diskWipeHorizontalSeparator1, null);
        add(wipeDiskCheckBox, null);

    }

    /**
     * Gives the interactive components names from AdministrationIDsDefs so they can be located by
     * name; labels and titles are left unnamed.
     */
    private void setTestabilityIDs()
    {
        autoLogonCheckBox.setName(
            AdministrationIDsDefs.autoLogonCheckBox.getID());

        adminOldPasswordTextField.setName(
            AdministrationIDsDefs.adminOldPassword.getID());

        adminNewPasswordTextField.setName(
            AdministrationIDsDefs.adminNewPassword.getID());

        adminVerifyPasswordTextField.setName(
            AdministrationIDsDefs.adminVerifyPassword.getID());

        adminApplyButton.setName(
            AdministrationIDsDefs.adminApplyButton.getID());

        operatorOldPasswordTextField.setName(
            AdministrationIDsDefs.operatorOldPassword.getID());

        operatorNewPasswordTextField.setName(
            AdministrationIDsDefs.operatorNewPassword.getID());

        operatorVerifyPasswordTextField.setName(
            AdministrationIDsDefs.operatorVerifyPassword.getID());

        operatorApplyButton.setName(
            AdministrationIDsDefs.operatorApplyButton.getID());

        disableGuestCheckBox.setName(
            AdministrationIDsDefs.disableGuestCheckBox.getID());

        wipeDiskCheckBox.setName(
            AdministrationIDsDefs.diskWipeCheckBox.getID());
    }

    void adminApplyButton_actionPerformed(ActionEvent e)
    {
        // getPassword returns a new array on each call, so the fields are read again below for the
        // strings passed to the DocBean.
        if (!isPasswordValid(
       adminOldPasswordTextField.getPassword(),
                 adminNewPasswordTextField.getPassword(),
                 adminVerifyPasswordTextField.getPassword()))
        {
            adminOldPasswordTextField.setText("");
            adminNewPasswordTextField.setText("");
            adminVerifyPasswordTextField.setText("");
            adminOldPasswordTextField.requestFocusInWindow();
        }
        else
        {
                String oldPassword = new String(adminOldPasswordTextField.getPassword());
                String newPassword = new String(adminNewPasswordTextField.getPassword());

          AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");


          // Sends the change immediately under the account name Administrator, independent of
          // leave and m_changed.
          Integer status =
            administrationDocBean.ChangePassword("Administrator", oldPassword, newPassword);

                // A status other than 0 means the change was rejected
                if ((status == null) || (status.intValue() != 0))
            {
                // A null status is treated like a rejection; the fields are then cleared and focus
                // returns to the old password field.
                SOptionPane.showMessageDialog(
                                  new JDialog(),
                                  WRONG_PASSWORD_MSG,
                                  "",
                                  JOptionPane.ERROR_MESSAGE);
                adminOldPasswordTextField.setText("");
                adminNewPasswordTextField.setText("");
                adminVerifyPasswordTextField.setText("");
                adminOldPasswordTextField.requestFocusInWindow();
             }
        }

        // Reached on every path, so after any apply attempt the button is off and canLeave no
        // longer blocks; on success the fields are left as typed.
        adminApplyButton.setEnabled(false);
    }

    /**
     * Same flow as the administrator handler, with the operator fields and the account name
     * Operator.
     */
    void operatorApplyButton_actionPerformed(ActionEvent e)
    {
        if (!isPasswordValid(
       operatorOldPasswordTextField.getPassword(),
                 operatorNewPasswordTextField.getPassword(),
                 operatorVerifyPasswordTextField.getPassword()))
        {
            operatorOldPasswordTextField.setText("");
            operatorNewPasswordTextField.setText("");
            operatorVerifyPasswordTextField.setText("");
            operatorOldPasswordTextField.requestFocusInWindow();
        }
        else
        {
                String oldPassword = new String(operatorOldPasswordTextField.getPassword());
                String newPassword = new String(operatorNewPasswordTextField.getPassword());

                AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean("ADMINISTRATION");


          Integer status =
            administrationDocBean.ChangePassword("Operator", oldPassword, newPassword);

                // A status other than 0 means the change was rejected
                if ((status == null) || (status.intValue() != 0))
            {
                SOptionPane.showMessageDialog(
                                  new JDialog(),
                                  WRONG_PASSWORD_MSG,
                                  "",
                                  JOptionPane.ERROR_MESSAGE);
                operatorOldPasswordTextField.setText("");
                operatorNewPasswordTextField.setText("");
                operatorVerifyPasswordTextField.setText("");
                operatorOldPasswordTextField.requestFocusInWindow();
            }
        }

        operatorApplyButton.setEnabled(false);
    }

    /**
     * Only enables: erasing a field back to empty leaves the button enabled until an apply or a
     * guiDependencies call turns it off.
     */
    void adminPasswordTextFieldKeyReleased(char[] password)
    {
        if (password.length > 0)
        {
            adminApplyButton.setEnabled(true);
        }
    }

    /**
     * Operator counterpart of the handler above, with the same enable-only rule.
     */
    void operatorPasswordTextFieldKeyReleased(char[] password)
    {
        if (password.length > 0)
        {
            operatorApplyButton.setEnabled(true);
        }
    }
}
