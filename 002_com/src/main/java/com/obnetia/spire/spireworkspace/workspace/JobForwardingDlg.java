package com.obnetia.spire.spireworkspace.workspace;

import com.obnetia.brisque.common.ui.BComponents;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.beans.SRadioButton;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.guiutils.SOptionPane;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;
import javax.swing.SwingConstants;

/**
 * Purpose: Dialog for forwarding selected jobs to another server.
 */
public class JobForwardingDlg extends JDialog {
  protected static ResourceBundle res = ResourceBundle.getBundle("com.obnetia.spire.spireworkspace.workspace.WorkspaceRes");
  JLabel hostLabel = new JLabel(res.getString("Host_name_IP_Address"));
  JComboBox comboBox = new BComboBox();
  JTextField editor = new JTextField();
  SRadioButton radioButtonStorage = new SRadioButton(res.getString("Send_to_Storage"));
  SRadioButton radioButtonPrint = new SRadioButton(res.getString("Send_to_print"));
  ButtonGroup buttonGroup = new ButtonGroup();
  JPanel workerPanel = new JPanel(new SpringLayout());
  BRoundButton findButton = new BRoundButton(res.getString("Find"));
  BRoundButton sendButton = new BRoundButton(res.getString("Send"));
  BRoundButton cancelButton = new BRoundButton(res.getString("Cancel"));
  JButton[] buttons = { findButton, sendButton, cancelButton };
  JPanel buttonPanel = BComponents.createButtonPanel(buttons);

  private JobForwardingDoc document;
  private String queueName;
  private int[] jobIDs;

  /**
   * Modal by default.
   */
  public JobForwardingDlg(Dialog owner) throws HeadlessException {
    this(owner, true);
  }

  public JobForwardingDlg(Frame owner) throws HeadlessException {
    this(owner, true);
  }

  /**
   * Exceptions during setup are only printed, so the dialog can be returned partly built.
   */
  public JobForwardingDlg(Dialog owner, boolean modal) throws HeadlessException {
    super(owner, modal);
    try {
      jbInit();
      setTestabilityIDs();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  public JobForwardingDlg(Frame owner, boolean modal) throws HeadlessException {
    super(owner, modal);
    try {
      jbInit();
      setTestabilityIDs();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Method setups up dialog widgets.
   * 
   * @throws Exception
   */
  private void jbInit() throws Exception {
    hostLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

    comboBox.setEditable(true);
    comboBox.addActionListener(new JobForwardingDlg_comboBox_actionAdapter(this));

    // Replaces the field's own editor with the combo box's editor component, so key and text
    // handling act on what the user types in the combo.
    editor = (JTextField)comboBox.getEditor().getEditorComponent();

    radioButtonPrint.addActionListener(new JobForwardingDlg_radioButtonPrint_actionAdapter(this));
    radioButtonStorage.addActionListener(new JobForwardingDlg_radioButtonStorage_actionAdapter(this));

    editor.addKeyListener(new JobForwardingDlg_editor_keyAdapter(this));
    editor.addActionListener(new JobForwardingDlg_editor_actionAdapter(this));

    buttonGroup.add(radioButtonStorage);
    buttonGroup.add(radioButtonPrint);

    // add components to panel
    workerPanel.setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    workerPanel.add(hostLabel);
    workerPanel.add(comboBox);
    workerPanel.add(new JLabel());
    workerPanel.add(radioButtonStorage);
    workerPanel.add(new JLabel());
    workerPanel.add(radioButtonPrint);

    findButton.addActionListener(new JobForwardingDlg_findButton_actionAdapter(this));
    sendButton.addActionListener(new JobForwardingDlg_sendButton_actionAdapter(this));
    // Stays disabled until an actual ServerInfo is chosen from the list.
    sendButton.setEnabled(false);
    cancelButton.addActionListener(new JobForwardingDlg_cancelButton_actionAdapter(this));

    buttonPanel.setOpaque(true);
    buttonPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);

    // add main panel to dialog
    setTitle(res.getString("Forward_to"));
    setResizable(false);
    setBackground(IGuiGuidelines.BODY_BACKGROUND_COLOR);
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);
    getContentPane().add(workerPanel, BorderLayout.CENTER);
    // Must run before centering, because pack() inside updateView sets the size that the centering
    // math uses.
    updateView();

    // center dialog
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = getSize();
    // Clamps to the screen so the computed origin is never negative.
    if (frameSize.height > screenSize.height) {
      frameSize.height = screenSize.height;
    }
    if (frameSize.width > screenSize.width) {
      frameSize.width = screenSize.width;
    }
    setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);

    // The document is created after the layout, so the combo box is filled and the radio buttons
    // are set from its state.
    document = new JobForwardingDoc(this);
    comboBoxDataExchange(false);
    radioButtonsDataExchange(false);
  }

  /**
   * <code>init()</code> This method is called to initialize this dialog, passes data source queue name and jobIDs of selected jobs.
   * 
   * @param queueName name of data source queue.
   * @param jobIDs IDs of selected jobs.
   */
  public void init(String queueName, int jobIDs[]) {
    this.queueName = queueName;
    this.jobIDs = jobIDs;
  }

  /**
   * <code>forwardTo()</code> This method is called to forward selected jobs to <code>server</code>.
   * 
   * @param server server to forward to.
   */
  public void forwardTo(ServerInfo server) {
    document.sendTo(queueName, jobIDs, server);
  }

  /**
   * <code>forwardTo()</code> This method is called to forward jobs with IDs <code>jobIDs</code> to <code>server</code>.
   * 
   * @param queueName source where jobs to send located.
   * @param jobIDs IDs of jobs to forward.
   * @param server server to forward to.
   */
  public void forwardTo(String queueName, int jobIDs[], ServerInfo server) {
    document.sendTo(queueName, jobIDs, server);
  }

  /**
   * Set list of servers to combo box widget.
   * 
   * @param save if set nothing is done.
   */
  private void comboBoxDataExchange(boolean save) {
    if (!save) {
      comboBox.removeAllItems();

      Vector serverList = document.getServerList();
      // add items
      for (Iterator it = serverList.iterator(); it.hasNext();) {
        comboBox.addItem(it.next());
      }
    }
  }

  /**
   * <code>radioButtonsDataExchange()</code> This method transfers the send-to-print choice between the dialog widgets and <code>JobForwardingDoc</code>.
   * 
   * @param save if <code>true</code> transfer the value from <code>JobForwardingDlg</code> to <code>JobForwardingDoc</code> otherwise from
   *          <code>JobForwardingDoc</code> to <code>JobForwardingDlg</code>.
   */
  public void radioButtonsDataExchange(boolean save) {
    if (save) {
      document.setSendToPrint(radioButtonPrint.isSelected());
    }
    else {
      // Both buttons are set explicitly so exactly one is selected in the group.
      radioButtonStorage.setSelected(!document.isSendToPrint());
      radioButtonPrint.setSelected(document.isSendToPrint());
    }
  }

  /**
   * Helper method performs changes layout of dialog components.
   */
  private void updateView() {
    // 3 rows by 2 columns matches the six components added to workerPanel in jbInit; adding a
    // component requires changing these counts.
    SpringUtilities.makeCompactGrid(workerPanel, 3, 2, 30, 50, 10, 30);
    pack();
  }

  /**
   * <code>comboBox_actionPerformed()</code> This method is triggered when user selects an item from list. Enables "Send" button and gives it focus.
   * 
   * @param e event object
   */
  void comboBox_actionPerformed(ActionEvent e) {
    // Typed text arrives as a String rather than a ServerInfo, so only a real list selection
    // enables Send.
    if (comboBox.getSelectedItem() instanceof ServerInfo) {
      sendButton.setEnabled(true);
      // give focus to send button
      sendButton.requestFocus();
    }
  }

  /**
   * <code>editor_keyPressed()</code> This method is triggered when user changes TEXT value in combo box edit box. In this case Send button is
   * disabled.
   * 
   * @param e event object
   */
  void editor_keyPressed(KeyEvent e) {
    // Action keys such as arrows do not change the text, so they keep Send enabled.
    if (!e.isActionKey()) {
      sendButton.setEnabled(false);
    }
  }

  /**
   * <code>editor_actionPerformed()</code> This method is triggered when user presses Enter in the edit box. Simulates "Find" button click.
   * 
   * @param e event object
   */
  void editor_actionPerformed(ActionEvent e) {
    findButton_actionPerformed(e);
  }

  /**
   * <code>radioButtonStorage_actionPerformed()</code> This method is triggered when "Send to storage" radio button clicked.
   * 
   * @param e event object
   */
  void radioButtonStorage_actionPerformed(ActionEvent e) {
    radioButtonsDataExchange(true);
  }

  /**
   * <code>radioButtonPrint_actionPerformed()</code> This method is triggered when "Send to print" radio button clicked.
   * 
   * @param e event object
   */
  void radioButtonPrint_actionPerformed(ActionEvent e) {
    radioButtonsDataExchange(true);
  }

  /**
   * <code>findButton_actionPerformed()</code> This method is triggered when "Find" button clicked. Looks up the server by IP address or name set in the
   * edit box. Show dialog with error message if server not found.
   * 
   * @param e event object
   */
  void findButton_actionPerformed(ActionEvent e) {
    String hostName = editor.getText();

    boolean obtained = document.findServer(hostName);

    // set found server
    if (obtained) {
      // reload server list into combo box and select the last server in list
      comboBoxDataExchange(false);
      updateView();
      // Assumes a newly found server is appended at the end of the document's list.
      comboBox.setSelectedIndex(comboBox.getItemCount() - 1);
    }
    // show error dialog if server can't be found
    else {
      SOptionPane.showMessageDialog(this, res.getString("Server_can’t_be_found"), res.getString("Forward_to"), JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * <code>sendButton_actionPerformed()</code> Forward jobs to selected server. Close dialog after forwarding.
   * 
   * @param e event object
   */
  void sendButton_actionPerformed(ActionEvent e) {
    // Passes the selected item as is; Send is enabled only once that item is a ServerInfo.
    document.sendTo(queueName, jobIDs, comboBox.getSelectedItem());
    // Hides the dialog without disposing it, so the same instance can be shown again.
    setVisible(false);
  }

  /**
   * <code>cancelButton_actionPerformed()</code> Close dialog
   * 
   * @param e event object
   */
  void cancelButton_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  /**
   * <code>setTestabilityIDs()</code> Set testability IDs
   */
  private void setTestabilityIDs() {
    setName(SpireWorkspaceIDsDefs.jobForwardingDlg.getID());
    comboBox.setName(SpireWorkspaceIDsDefs.jobForwardingDlgComboBox.getID());
    editor.setName(SpireWorkspaceIDsDefs.jobForwardingDlgEditor.getID());
    radioButtonStorage.setName(SpireWorkspaceIDsDefs.jobForwardingDlgRadioButtonStorage.getID());
    radioButtonPrint.setName(SpireWorkspaceIDsDefs.jobForwardingDlgRadioButtonPrint.getID());
    findButton.setName(SpireWorkspaceIDsDefs.jobForwardingDlgButtonFind.getID());
    sendButton.setName(SpireWorkspaceIDsDefs.jobForwardingDlgButtonSend.getID());
    cancelButton.setName(SpireWorkspaceIDsDefs.jobForwardingDlgButtonCancel.getID());
  }
}
