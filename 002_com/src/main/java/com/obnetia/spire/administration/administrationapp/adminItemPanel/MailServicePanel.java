/*
 * Swing settings panel for the outgoing mail service. It lays out, by absolute pixel positions,
 * instruction text, the server and administrator address fields, an attachment size spinner in KB,
 * and anonymous or basic authentication radio buttons with user ID and password fields. initData
 * copies the "MailService" group from the administration document bean into the controls and
 * records the first value it loads for each setting. leave compares the controls with those
 * recorded values and, if any differs, writes the fields back and issues a change request.
 * guiDependences runs after loading and on each radio click; it puts instruction text into empty
 * fields once and enables the credentials only in basic mode. clearInfo forgets the recorded
 * values so the next initData captures fresh ones.
 */
package com.obnetia.spire.administration.administrationapp.adminItemPanel;

import com.obnetia.spire.administration.administrationapp.AdministrationIDsDefs;
import com.obnetia.spire.administration.administrationapp.AdministrationPanel;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;
import com.obnetia.spire.common.ui.beans.SLabel;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.common.ui.beans.SSpinner;
import com.obnetia.spire.common.ui.beans.SSpinnerNumberModel;
import com.obnetia.spire.common.ui.beans.STextArea;
import com.obnetia.spire.common.ui.beans.STextField;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataGroup;
import com.obnetia.spire.javabase.datasource.DataDoc.IDataParam;
import com.obnetia.spire.javabase.utils.StringEncoder;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.Dialog;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * Implements ActionListener so that clicks on either radio button run guiDependences.
 */
public class MailServicePanel
    extends SimpleAdministrationItemPanel
             implements ActionListener {

  /**
   * Row heights in pixels; initGui moves y down by one of these plus a small gap for each row.
   */
  protected static final int H_LABEL = 20;

  protected static final int H_TEXT_FIELD = 20;

  protected static final int H_SPINNER = 20;

  protected static final int H_RADIO_BUTTON = 20;

  protected static final int W_EDIT_FIELD = 200;

  protected static final int W_EDIT_FIELD_2 = 160;

  protected static final int W_SPINNER = 60;

  /**
   * Left columns: X0 for top-level labels, X1 for the indented authentication section, and X2 for
   * the credential labels below the radio buttons.
   */
  protected static final int X0 = 16;

  protected static final int X1 = 32;

  protected static final int X2 = 50;

  /**
   * Every edit control starts at this column, and text areas are sized to end at X_EDIT_FIELD +
   * W_EDIT_FIELD = 419.
   */
  protected static final int X_EDIT_FIELD = 219;

  /**
   * Spinner bounds and default, in KB: 1 to 9999, starting at 1000.
   */
  protected static final int SP_MIN = 1;

  protected static final int SP_MAX = 9999;

  protected static final int SP_DEF = 1000;

  /**
   * Group and parameter names looked up in the administration document bean by initData and leave.
   */
  protected static final String GROUP = "MailService";

  protected static final String SMTP_MAIL_SERVER = "SmtpMailServer";

  protected static final String ATTACHMENT_MAX_SIZE =
      "MailServiceAttachmentMaxSizeKB";

  protected static final String E_MAIL_ADDRESS = "MailServiceAdminAddress";

  protected static final String AUTH_MODE = "SmtpMailServerAuthMode";

  /**
   * Values stored under AUTH_MODE; on load, any value other than BASIC_AUTH_MODE selects the
   * anonymous button.
   */
  protected static final int ANONYMOUS_AUTH_MODE = 0;

  protected static final int BASIC_AUTH_MODE = 1;

  protected static final String AUTH_USER_NAME = "SmtpMailServerAuthUserName";

  protected static final String AUTH_PASSWORD =
      "SmtpMailServerAuthUserPassword";

  /**
   * Request name passed to createRequest after leave writes changed settings.
   */
  protected static final String CHANGE_REQUEST = ".MailServiceChanged";

  protected STextArea mailServiceSetupInstrTextArea = new STextArea();

  protected STextArea authLevelInstrTextArea = new STextArea();

  protected SLabel mailServerLabel = new SLabel();

  protected SLabel maxSizeLabel = new SLabel();

  protected SLabel kbLabel = new SLabel();

  protected SLabel emailAddressLabel = new SLabel();

  protected SLabel authLevelLabel = new SLabel();

  protected SLabel userIDLabel = new SLabel();

  protected SLabel passwordLabel = new SLabel();

  protected SRadioButton anonymousRadioButton = new SRadioButton();

  protected SRadioButton basicRadioButton = new SRadioButton();

  protected ButtonGroup buttonGroup = new ButtonGroup();

  protected STextField mailServerTextField = new STextField();

  protected STextField emailAddressTextField = new STextField();

  protected STextField userIDTextField = new STextField();

  protected JPasswordField passwordField = new JPasswordField();

  protected SSpinner spinner = new SSpinner();

  protected SSpinnerNumberModel spinnerModel = new SSpinnerNumberModel(SP_DEF,
      SP_MIN, SP_MAX, 1);

  protected SLabel sepLabel = new SLabel("   ");

  protected SHorizontalSeparator separator = new SHorizontalSeparator();

  /**
   * Instruction strings that guiDependences puts into empty fields; leave compares against them
   * and stores "" instead of the instruction text.
   */
  protected String outgoingMailServerInstr = getDisplayStr(
      "Outgoing_Mail_Server_Instr");

  protected String adminEmailAddrInstr = getDisplayStr(
      "Administrator_Email_Address_Instr");

  /**
   * Recorded only the first time initData finds each parameter. A null value means nothing was
   * recorded, so paramChanged reports any non-null current value as a change.
   */
  protected String prevMailServer;

  protected String prevEmailAddress;

  protected String prevUserID;

  protected String prevPassword;

  protected Integer prevMaxSize;

  protected Integer prevAuthMode;

  /**
   * Makes the instruction-text fill happen only once per panel; clearInfo does not reset it.
   */
  protected boolean guiDependencesExecuted;

  /**
   * Layout errors are printed and the panel is still constructed.
   */
  public MailServicePanel(Dialog parent) {
    super(parent, getDisplayStr("Mail_Service_Setup"));
    try {
      initGui();
      setTestabilityIDs();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Only the recorded values are reset; the controls keep their text and selection.
   */
  public void clearInfo() {
    prevMailServer = null;
    prevEmailAddress = null;
    prevUserID = null;
    prevPassword = null;
    prevMaxSize = null;
    prevAuthMode = null;
  }

  /**
   * The area is first given a height of 500 so that its preferred height reflects word wrapping at
   * the final width; it is then shrunk to that height, which is returned so the caller can move y
   * down. For example, x = 16 gives width 219 - 16 + 200 = 403.
   */
  protected int initTextArea(JTextArea textArea, String key, int x, int y) {
    textArea.setLocation(x, y);
    textArea.setSize(X_EDIT_FIELD - x + W_EDIT_FIELD, 500);
    textArea.setOpaque(false);
    textArea.setLineWrap(true);
    textArea.setWrapStyleWord(true);
    textArea.setEditable(false);
    textArea.setBorder(null);
    textArea.setText(getDisplayStr(key));
    int h = textArea.getPreferredSize().height;
    textArea.setSize(X_EDIT_FIELD - x + W_EDIT_FIELD, h);
    add(textArea);
    return h;
  }

  /**
   * Width follows the label's preferred size for the localized text; height is fixed.
   */
  protected void initLabel(JLabel label, String key, int x, int y) {
    label.setText(getDisplayStr(key));
    label.setSize(label.getPreferredSize().width, H_LABEL);
    label.setLocation(x, y);
    add(label);
  }

  protected void initTextField(JTextField tf, int w, int y) {
    tf.setSize(w, H_TEXT_FIELD);
    tf.setLocation(X_EDIT_FIELD, y);
    add(tf);
  }

  /**
   * Adds one pixel to the preferred width. The shared ButtonGroup keeps the two buttons exclusive.
   */
  protected void initRadioButton(JRadioButton rb, String key, int y) {
    rb.setText(getDisplayStr(key));
    rb.setSize(rb.getPreferredSize().width + 1, H_RADIO_BUTTON);
    rb.setLocation(X1, y);
    rb.addActionListener(this);
    buttonGroup.add(rb);
    add(rb);
  }

  /**
   * y starts at 48 and grows by each row's height plus a gap, so the order of these calls fixes
   * the vertical order of the rows.
   */
  protected void initGui() {
    int y = 48;
    int h = initTextArea(mailServiceSetupInstrTextArea, "Mail_Service_Setup_Instr",
                     X0, y);
    y += h + 15;
    initLabel(mailServerLabel, "Outgoing_Mail_Server_", X0, y);
    initTextField(mailServerTextField, W_EDIT_FIELD, y);
    y += H_TEXT_FIELD + 6;
    initLabel(maxSizeLabel, "Attachment_Max_Size_", X0, y);
    spinner.setBounds(new Rectangle(X_EDIT_FIELD, y, W_SPINNER, H_SPINNER));
    spinner.setModel(spinnerModel);
    add(spinner);
    // KB label sits 4 pixels right of the spinner: 219 + 60 + 4 = 283.
    initLabel(kbLabel, "_KB_", X_EDIT_FIELD + W_SPINNER + 4, y);
    y += H_SPINNER + 6;
    initLabel(emailAddressLabel, "Administrator_Email_Address_", X0, y);
    initTextField(emailAddressTextField, W_EDIT_FIELD, y);
    y += H_TEXT_FIELD + 6;
    // The separator label and separator are positioned and then passed to initTitle together;
    // resize calls initTitle again for this pair and for the panel title.
    sepLabel.setBounds(new Rectangle(0, y, 500, 20));
    y += 10;
    separator.setBounds(new Rectangle(H_SPINNER, y, 20, 2));
    initTitle(sepLabel, separator);
    add(sepLabel);
    add(separator);
    y += 15;
    initLabel(authLevelLabel, "Authentication_Level_", X0, y);
    y += H_SPINNER + 7;
    h = initTextArea(authLevelInstrTextArea, "Authentication_Level_Instr", X1, y);
    y += h + 9;
    initRadioButton(anonymousRadioButton, "Anonymous", y);
    y += H_RADIO_BUTTON + 6;
    initRadioButton(basicRadioButton, "Basic_", y);
    y += H_RADIO_BUTTON + 6;
    initLabel(userIDLabel, "User_ID_", X2, y);
    initTextField(userIDTextField, W_EDIT_FIELD_2, y);
    y += H_LABEL + 6;
    initLabel(passwordLabel, "Password_", X2, y);
    initTextField(passwordField, W_EDIT_FIELD_2, y);
    // Starting in anonymous mode means the first guiDependences call disables the credential
    // fields.
    anonymousRadioButton.setSelected(true);
  }

  /**
   * Gives components the names from AdministrationIDsDefs so they can be found by name.
   */
  private void setTestabilityIDs() {
    anonymousRadioButton.setName(AdministrationIDsDefs.mailServiceAnonymousRadioButton.
                                 getID());
    basicRadioButton.setName(AdministrationIDsDefs.mailServiceBasicRadioButton.
                             getID());
    mailServerTextField.setName(AdministrationIDsDefs.mailServiceTextField.getID());
    emailAddressTextField.setName(AdministrationIDsDefs.
                                  mailServerEmailAddressTextField.getID());
    userIDTextField.setName(AdministrationIDsDefs.mailServiceUserIDTextField.getID());
    passwordField.setName(AdministrationIDsDefs.mailServicePasswordField.getID());
    spinner.setName(AdministrationIDsDefs.mailServiceSpinner.getID());
  }

  protected void resize() {
    initTitle(titleSLabel, bHorizontalSeparator1);
    initTitle(sepLabel, separator);
  }

  /**
   * Credential controls follow the flag directly here; calling guiDependences afterwards applies
   * the basic-mode rule again.
   */
  public void enableItems(boolean enabled) {
    mailServerLabel.setEnabled(enabled);
    maxSizeLabel.setEnabled(enabled);
    kbLabel.setEnabled(enabled);
    emailAddressLabel.setEnabled(enabled);
    authLevelLabel.setEnabled(enabled);
    userIDLabel.setEnabled(enabled);
    passwordLabel.setEnabled(enabled);
    anonymousRadioButton.setEnabled(enabled);
    basicRadioButton.setEnabled(enabled);
    mailServerTextField.setEnabled(enabled);
    emailAddressTextField.setEnabled(enabled);
    userIDTextField.setEnabled(enabled);
    passwordField.setEnabled(enabled);
    spinner.setEnabled(enabled);
    sepLabel.setEnabled(enabled);
    separator.setEnabled(enabled);
  }

  public void actionPerformed(ActionEvent e) {
    guiDependences();
  }

  protected void guiDependences() {
    if (!guiDependencesExecuted) {
      // Fill empty fields with instruction text once
      if (mailServerTextField.getText().trim().length() == 0) {
        mailServerTextField.setText(outgoingMailServerInstr);
      }
      if (emailAddressTextField.getText().trim().length() == 0) {
        emailAddressTextField.setText(adminEmailAddrInstr);
      }
      guiDependencesExecuted = true;
    }
    // Requires the basic button to be both enabled and selected, so a disabled panel keeps the
    // credential fields off.
    boolean enabled =  basicRadioButton.isEnabled() &&
        basicRadioButton.isSelected();
    userIDLabel.setEnabled(enabled);
    userIDTextField.setEnabled(enabled);
    passwordLabel.setEnabled(enabled);
    passwordField.setEnabled(enabled);
  }

  /**
   * Each parameter is read in its own try block, so a failure on one still lets the others load.
   * If the group is missing, nothing is loaded but guiDependences still runs.
   */
  public void initData(AdministrationPanel parent) {
    AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.
        GetDocBean("ADMINISTRATION");
    IDataGroup group = administrationDocBean.GetCurrentInfoForGroup(GROUP);
    if (group != null) {
      try {
        IDataParam param = group.getIDataParamByName(SMTP_MAIL_SERVER);
        // An empty stored server leaves the field unchanged, so guiDependences may then fill it
        // with instruction text.
        if (param != null && param.getStringValue().length() > 0) {
          String s = param.getStringValue();
          mailServerTextField.setText(s);
          // Only the first load is recorded, so a later initData without clearInfo keeps comparing
          // against the original values.
          if (prevMailServer == null) {
            prevMailServer = s;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        IDataParam param = group.getIDataParamByName(ATTACHMENT_MAX_SIZE);
        if (param != null) {
          // Boxed so that paramChanged can compare it with the spinner model's value through
          // equals.
          Integer i = new Integer(param.getIntValue());
          spinnerModel.setValue(i);
          if (prevMaxSize == null) {
            prevMaxSize = i;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        IDataParam param = group.getIDataParamByName(E_MAIL_ADDRESS);
        if (param != null && param.getStringValue().length() > 0) {
          String s = param.getStringValue();
          emailAddressTextField.setText(s);
          if (prevEmailAddress == null) {
            prevEmailAddress = s;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        IDataParam param = group.getIDataParamByName(AUTH_MODE);
        if (param != null) {
          Integer i = new Integer(param.getIntValue());
          if (i.intValue() == BASIC_AUTH_MODE) {
            basicRadioButton.setSelected(true);
          }
          else {
            anonymousRadioButton.setSelected(true);
          }
          if (prevAuthMode == null) {
            prevAuthMode = i;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        IDataParam param = group.getIDataParamByName(AUTH_USER_NAME);
        // The user name is loaded even when empty, unlike the server and address.
        if (param != null) {
          String s = param.getStringValue();
          userIDTextField.setText(s);
          if (prevUserID == null) {
            prevUserID = s;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
      try {
        IDataParam param = group.getIDataParamByName(AUTH_PASSWORD);
        if (param != null) {
          // The password is kept as a byte array through StringEncoder; leave encodes it the same
          // way before saving.
          String s = StringEncoder.decodeString(param.getByteArray());
          passwordField.setText(s);
          if (prevPassword == null) {
            prevPassword = s;
          }
        }
      }
      catch (Exception e) {
        e.printStackTrace();
      }
    }
    guiDependences();
  }

  /**
   * Returns true when there was no recorded value and the current one is non-null, or when both
   * exist and differ; a null current value never counts. For example, recorded 1000 and spinner
   * 1200 gives true.
   */
  protected boolean paramChanged(Object prev, Object current) {
    return (prev == null && current != null) ||
        (prev != null && current != null && !current.equals(prev));
  }

  public void leave() {
    // Computed only for the comparison; the save below reads the radio button again.
    int authMode = basicRadioButton.isSelected() ? BASIC_AUTH_MODE :
        ANONYMOUS_AUTH_MODE;
    // The password char array becomes a String and the mode is boxed, so both compare by equals
    // against the recorded values. A single difference rewrites every parameter that exists.
    if (paramChanged(prevMailServer, mailServerTextField.getText()) ||
        paramChanged(prevEmailAddress, emailAddressTextField.getText()) ||
        paramChanged(prevUserID, userIDTextField.getText()) ||
        paramChanged(prevPassword, new String(passwordField.getPassword())) ||
        paramChanged(prevMaxSize, spinnerModel.getValue()) ||
        paramChanged(prevAuthMode, new Integer(authMode))) {
      AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.
          GetDocBean("ADMINISTRATION");
      IDataGroup group = administrationDocBean.GetCurrentInfoForGroup(GROUP);
      if (group != null) {
        try {
          IDataParam param = group.getIDataParamByName(SMTP_MAIL_SERVER);
          if (param != null) {
            String s = mailServerTextField.getText();
            // Instruction text left in the field is saved as an empty server name.
            if (s.equals(outgoingMailServerInstr)) {
              s = "";
            }
            param.setValue(s);
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        try {
          IDataParam param = group.getIDataParamByName(ATTACHMENT_MAX_SIZE);
          if (param != null) {
            param.setValue(((Integer) spinnerModel.getValue()).intValue());
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        try {
          IDataParam param = group.getIDataParamByName(E_MAIL_ADDRESS);
          if (param != null) {
            String s = emailAddressTextField.getText();
            if (s.equals(adminEmailAddrInstr)) {
              s = "";
            }
            param.setValue(s);
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        try {
          IDataParam param = group.getIDataParamByName(AUTH_MODE);
          if (param != null) {
            param.setValue(basicRadioButton.isSelected() ? BASIC_AUTH_MODE :
                           ANONYMOUS_AUTH_MODE);
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        try {
          IDataParam param = group.getIDataParamByName(AUTH_USER_NAME);
          if (param != null) {
            param.setValue(userIDTextField.getText());
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        try {
          IDataParam param = group.getIDataParamByName(AUTH_PASSWORD);
          if (param != null) {
            param.setValue(StringEncoder.encodeString(new String(passwordField.
                getPassword())));
          }
        }
        catch (Exception e) {
          e.printStackTrace();
        }
        // Sent only when the group exists. The recorded values are not updated, so a later leave
        // still compares against the values loaded first.
        administrationDocBean.createRequest(CHANGE_REQUEST, group, false);
      }
    }
  }

}
