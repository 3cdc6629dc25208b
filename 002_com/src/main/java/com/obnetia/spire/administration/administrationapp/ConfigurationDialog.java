/*
 * Builds a modal wizard dialog with an AdministrationPanel above a bottom strip that holds Back
 * and Next on the left and Finish and Cancel on the right. Construction runs init, which lays out
 * the components, assigns testability names, and applies localized texts and colors. init then
 * puts the panel in the Configuration flow and loads its view from the XML structure file. The
 * button handlers pass navigation and close checks to the panel, and Finish sends the panel's
 * pending requests except in the Recovery flow. Each path that closes the dialog releases the
 * ADMINISTRATION doc bean and then disposes the window.
 */
package com.obnetia.spire.administration.administrationapp;

import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.common.ui.SUI;
import com.obnetia.spire.javabase.guiutils.IGuiGuidelines;
import com.obnetia.spire.javabase.utils.ReadEnv;
import com.obnetia.spire.spireutils.docmanager.AdministrationDocBean;
import com.obnetia.spire.spireutils.docmanager.ConfigurationDocBean;
import com.obnetia.spire.spireutils.docmanager.DocManager;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.util.Locale;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

/**
 * <p>Title: ConfigurationDialog </p>
 * <p>Description: This class represnts Configuration main dialog. </p>
 */

public class ConfigurationDialog extends JDialog {
  JPanel applayJPanel = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel buttonJPanel = new JPanel();
  JPanel buttonNextJPanel = new JPanel();
  JPanel applayEmptyJPanel = new JPanel();
  JPanel applayMainJPanel = new JPanel();
  /**
   * Reads the static bundle, which the static block fills once at class load, before any instance
   * field initializer runs.
   */
  AdministrationPanel m_AdministrationPanel = new AdministrationPanel(m_resourceBundle);
  BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
  BRoundButton cancelButton = new BRoundButton();
  BRoundButton finishButton = new BRoundButton();
  BRoundButton backButton = new BRoundButton();
  BRoundButton nextButton = new BRoundButton();
  public Frame m_owner = null;
  private static final String GUI_STRUCTURE_FILE_NAME = "Resources/Configuration/ConfigurationGui.xml";
  BorderLayout borderLayout2 = new BorderLayout();
  public final static String FLOW_NAME_CONFIG = "Configuration";
  public final static String FLOW_NAME_RECOVERY = "Recovery";
  public final static int APP_WIDTH = 710;
  public final static int APP_HIGHT = 500;
  /**
   * Changed only through changeCurrentFlow; Finish compares it with the Recovery flow name to
   * decide whether to send requests.
   */
  private String m_LastFlow = FLOW_NAME_CONFIG;

  static ResourceBundle m_resourceBundle = null;
  static {
    Locale locale = Locale.getDefault();
    m_resourceBundle = ResourceBundle.getBundle(
            "com.obnetia.spire.administration.administrationapp.lang.AdministrationRes",
             locale);
  }

  /**
   * The no-owner constructor does not pass modal = true to JDialog, so this dialog is modeless and
   * m_owner stays null.
   */
  public ConfigurationDialog() {
    this.init();
  }

  /**
   * Modal, so showing it blocks the caller until it is disposed. Stores the frame so GetOwner can
   * return it.
   */
  public ConfigurationDialog(Frame owner) {
    super(owner, true);
    m_owner = owner;
    this.init();
  }

  public Frame GetOwner() {
    return m_owner;
  }

  /**
   * Modal like the Frame variant, but m_owner is not set, so GetOwner returns null for dialogs
   * built this way.
   */
  public ConfigurationDialog(Dialog owner) {
    super(owner, true);
    this.init();
  }

  /**
   * jbInit must run before initGUI because initGUI replaces jbInit's 620x520 bounds with 710x500.
   * Any exception is printed and swallowed, so a partly built dialog can still be returned.
   */
  public void init() {
   try {
      jbInit();
      setTestabilityIDs();
      this.initGUI();
      m_AdministrationPanel.setCurrentFlow(FLOW_NAME_CONFIG);
      m_AdministrationPanel.initView(GUI_STRUCTURE_FILE_NAME,this);
    }
    catch (Exception e) {
      e.printStackTrace();
    }
 }

  public void initGUI() {
    this.setBounds(0,0,APP_WIDTH,APP_HIGHT);
    this.setTitle(m_resourceBundle.getString("ConfigurationDialogTitle"));
    // Finish starts hidden and appears only after something calls setFinishButtonVisible(true).
    finishButton.setVisible(false);
    finishButton.setText(m_resourceBundle.getString("FinishButton"));
    cancelButton.setText(m_resourceBundle.getString("Cancel"));
    backButton.setText(m_resourceBundle.getString("BackButton"));
    nextButton.setText(m_resourceBundle.getString("NectButton"));
    buttonJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
    applayEmptyJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
    buttonNextJPanel.setBackground(IGuiGuidelines.APPLY_SECTION_BACKGROUND_COLOR);
  }

  public void setFinishButtonVisible(boolean isVisible)  {
    finishButton.setVisible(isVisible);
  }

  void finishButton_actionPerformed(ActionEvent e) {
    // If the panel refuses, the click does nothing.
    if (canClose()) {
      // In the Recovery flow nothing is sent; Finish only closes. If sending fails, the error is
      // shown and the dialog stays open.
      if(!m_LastFlow.equals(FLOW_NAME_RECOVERY)) {
          try {
            m_AdministrationPanel.administrationDocBean.sendAllRequests();
          }
          catch (Exception ex) {
            ex.printStackTrace();
            JOptionPane.showMessageDialog(this, ex.toString(), getTitle(), JOptionPane.ERROR_MESSAGE);
            return;
          }
      }
      close();
    }
  }

  void cancelButton_actionPerformed(ActionEvent e) {
    // Cancel uses the panel's separate cancel check and never sends requests.
    if (canCloseByCancel (   ) ) {
      close   (   );
    }
  }

  void nextButton_actionPerformed(ActionEvent e) {
    m_AdministrationPanel.setNextItem();
  }

  void backButton_actionPerformed(ActionEvent e) {
    m_AdministrationPanel.setPrevItem();
  }

  /**
   * Reached because jbInit sets DO_NOTHING_ON_CLOSE, so the title-bar close goes through the same
   * cancel check as the Cancel button.
   */
  void window_closing(WindowEvent e) {
    if (canCloseByCancel()) {
      close();
    }
  }

  boolean canClose(){
    return m_AdministrationPanel.canClose();
  }

  boolean canCloseByCancel(){
    return m_AdministrationPanel.canCloseByCancel();
  }

  /**
   * Any failure while releasing the doc bean is ignored, so dispose always runs.
   */
  void close() {
    try {
      DocManager.ReleaseDocBean("ADMINISTRATION");
    }
    catch (Exception ex) {
    }
    dispose();
  }

  /**
   * Updates both the panel's view flow and its list panel, and records the flow that Finish will
   * check later.
   */
  public void changeCurrentFlow(String flow) {
    m_LastFlow = flow;
    m_AdministrationPanel.setCurrentFlow(flow);
    m_AdministrationPanel.setListPanelCurrentFlow(flow);
  }

  private void jbInit() throws Exception {
    this.setBounds(0,0,620,520);
    // Without this, Swing would hide the window itself and skip the cancel check in
    // window_closing.
    this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    this.setResizable(false);
    this.addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        window_closing(e);
      }
    });

    // The button panels use null layouts, so these locations and 85x20 sizes are absolute pixels
    // within each 200-pixel-wide side panel. Finish is at x = 10 and Cancel at 103, leaving an
    // 8-pixel gap.
    finishButton.setLocation(10,10);
    finishButton.setSize(85,20);
    finishButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        finishButton_actionPerformed(e);
      }
    });

    cancelButton.setLocation(103,10);
    cancelButton.setSize(85,20);
    cancelButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelButton_actionPerformed(e);
      }
    });

    // Back and Next sit in the west panel at x = 12 and 105, mirroring Finish and Cancel in the
    // east panel.
    backButton.setLocation(12,10);
    backButton.setSize(85,20);
    backButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        backButton_actionPerformed(e);
      }
    });

    nextButton.setLocation(105,10);
    nextButton.setSize(85,20);
    nextButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        nextButton_actionPerformed(e);
      }
    });
    applayJPanel.setLayout(borderLayout1);
    buttonJPanel.setLayout(null);
    buttonNextJPanel.setLayout(null);
    bHorizontalSeparator1.setPreferredSize(new Dimension(200, 2));
    // 42 pixels tall: the 2-pixel separator at NORTH plus the 40-pixel button panels in the center
    // row.
    applayJPanel.setPreferredSize(new Dimension(200, 42));
    buttonJPanel.setPreferredSize(new Dimension(200, 40));
    buttonNextJPanel.setPreferredSize(new Dimension(200, 40));
    applayMainJPanel.setLayout(borderLayout2);
    buttonJPanel.add(finishButton, null);
    buttonJPanel.add(cancelButton, null);
    buttonNextJPanel.add(backButton, null);
    buttonNextJPanel.add(nextButton, null);

    applayJPanel.add(bHorizontalSeparator1, BorderLayout.NORTH);
    applayJPanel.add(applayMainJPanel, BorderLayout.CENTER);
    applayMainJPanel.add(applayEmptyJPanel, BorderLayout.CENTER);
    applayMainJPanel.add(buttonJPanel, BorderLayout.EAST);
    applayMainJPanel.add(buttonNextJPanel, BorderLayout.WEST);
    // The content pane uses BorderLayout, so the administration panel takes all space left above
    // the button strip.
    this.getContentPane().add(m_AdministrationPanel, BorderLayout.CENTER);
    this.getContentPane().add(applayJPanel,   BorderLayout.SOUTH);
  }

  public void setNextButtonEnable(boolean isEnable)  {
      nextButton.setEnabled(isEnable);
  }

	private void setTestabilityIDs()
	{
		this.setName(AdministrationIDsDefs.configurationDialog.getID());
    this.cancelButton.setName(AdministrationIDsDefs.configurationCancelButton.getID());
    this.finishButton.setName(AdministrationIDsDefs.configurationFinishButton.getID());
    this.backButton.setName(AdministrationIDsDefs.configurationBackButton.getID()); 
    this.nextButton.setName(AdministrationIDsDefs.configurationNextButton.getID());   	
	}


  /**
   * Runs the dialog on its own. A failure to apply the look and feel is ignored. The no-owner
   * constructor makes the dialog modeless, so main returns right after showing it.
   */
  public static void main(String[] args) {

    //Make UI like Spire
    try {
        SUI.setUI();
    }
    catch (Exception ex) {
    }
    ConfigurationDialog.initTest();
    ConfigurationDialog configurationDialog = new ConfigurationDialog();
    configurationDialog.show();
  }

  /**
   * Fetches the CONFIGURATION and ADMINISTRATION doc beans from DocManager. Each path block
   * catches Throwable on its own, so a failure in the first does not skip the second.
   */
  public static void initTest(){
    try {
      ConfigurationDocBean configurationDocBean = (ConfigurationDocBean) DocManager.GetDocBean(
          "CONFIGURATION");
      AdministrationDocBean administrationDocBean = (AdministrationDocBean) DocManager.GetDocBean(
          "ADMINISTRATION");
      try {
        Properties p = ReadEnv.getEnvVars();
        String path = p.getProperty("CLIENT_PATH");
        // If CLIENT_PATH is unset, path is null and string concatenation yields a path that starts
        // with the text "null".
        String fullPath = path + "\\Configuration\\GetConfiguration.xml";
      }
      catch (Throwable e) {
        e.printStackTrace  ();
      }
      try {
        Properties p = ReadEnv.getEnvVars();
        String path = p.getProperty("CLIENT_PATH");
        String fullPath = path + "\\Configuration\\GetAdministration.xml";
      }
      catch (Throwable e) {
        e.printStackTrace  ();
      }
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

}
