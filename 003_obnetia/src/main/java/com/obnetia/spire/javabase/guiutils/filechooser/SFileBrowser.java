/*
 * Extends BFileChooser with its own Select/Cancel button row in place of the built-in control
 * buttons. The show methods clear the extension, hide the standard buttons, add the custom row
 * once and then show the dialog; showBrowseDialog also limits selection to directories. A flag set
 * by the constructors decides whether the file-name entry or the filter is reported as shown,
 * based on the dialog type. The two buttons are created lazily and kept for later calls, which
 * only change the approve label.
 */
package com.obnetia.spire.javabase.guiutils.filechooser;

import com.obnetia.brisque.common.ui.BSeparator;
import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.brisque.common.ui.filechooser.BFileChooser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

public class SFileBrowser extends BFileChooser {


  /**
   * Returned by getUIClassID, so UIManager uses this key to find the look-and-feel delegate.
   */
  private   static  final String 	m_uiClassID = "SBasicFileChooserUI";
  /**
   * Set once by the constructors. While false, getFileEntryIsShown and getFilterIsShown both
   * return false.
   */
  private 	 boolean               m_isFilterShown = false;
  private static  final String 	RIGHT_BUTTON_TEXT = "Cancel";
  private static  final String	LEFT_BUTTON_TEXT =  "Select";
  private static  final Dimension SIZE = new Dimension(505, 420);
  public static final Color PANEL_BACKGROUND = new Color(220,220,220);

  /**
   * Both buttons stay null until the first show call. Until then setApproveButtonEnable has no
   * effect.
   */
  private BRoundButton m_LeftButton = null;
  private BRoundButton m_RightButton = null;

  /**
   * The no-argument form always enables the filter/entry switch.
   */
  public SFileBrowser() {
    super();
    setFileFilterShown(true);
  }

  public SFileBrowser(boolean isFileFilterShown) {
    super();
    setFileFilterShown(isFileFilterShown);
  }

  public SFileBrowser(File file, boolean isFileFilterShown) {
    super(file);
    setFileFilterShown(isFileFilterShown);
  }

  public SFileBrowser(String currentDirectoryPath, boolean isFileFilterShown) {
    super(currentDirectoryPath);
    setFileFilterShown(isFileFilterShown);
  }

  /**
   * When enabled, fires a dialog-type change from open to save so that property listeners, such as
   * the installed UI, react to it. The chooser's own dialog type is not changed here.
   */
  private void setFileFilterShown(boolean isFilterShown){
    m_isFilterShown = isFilterShown;
    if(m_isFilterShown){
      firePropertyChange(BFileChooser.DIALOG_TYPE_CHANGED_PROPERTY, BFileChooser.OPEN_DIALOG,
                         SAVE_DIALOG);
    }
  }

  public boolean getFileEntryIsShown() {
    if(!m_isFilterShown)
      return false;
    else
       return getDialogType() == BFileChooser.SAVE_DIALOG;
  }

  /**
   * The filter and the file entry never both show. With the flag on, a SAVE_DIALOG shows the entry
   * and hides the filter, and any other type shows the filter. With the flag off, both return
   * false.
   */
  public boolean getFilterIsShown() {
    if(!m_isFilterShown)
      return false;
    else
      return !getFileEntryIsShown();
  }

  public int showBrowseDialog(Component parent){
    // The cast picks the String overload, and a null text makes the approve button read "Select".
    return showBrowseDialog(parent, (String)null);
  }

  public int showBrowseDialog(Component parent, String approveButtonText){
    setFileSelectionMode(DIRECTORIES_ONLY);
    setExtension(null);
    // The built-in control buttons are hidden so that only the row added by initButtonPanel acts
    // on the selection.
    setControlButtonsAreShown(false);
    initButtonPanel(approveButtonText);
    return showDialog(parent, null);
  }

  /**
   * Same as showBrowseDialog, except the current file selection mode is kept.
   */
  public int showBaseDialog(Component parent, String approveButtonText){
    setExtension(null);
    setControlButtonsAreShown(false);
    initButtonPanel(approveButtonText);
    return showDialog(parent, null);
  }

  /**
   * Builds the buttons on the first call and appends a panel, separator and button row to the
   * chooser; later calls only update the approve button text.
   */
  private void initButtonPanel(String approveButtonText){
    if(m_LeftButton != null){
      m_LeftButton.setText(approveButtonText != null ? approveButtonText : LEFT_BUTTON_TEXT);
      return;
    }
    m_LeftButton = new BRoundButton();
    m_RightButton = new BRoundButton();
    BRoundButton[] bButton = new BRoundButton[]{m_LeftButton, m_RightButton};

    m_RightButton.setText(RIGHT_BUTTON_TEXT);
    if(approveButtonText != null)
      m_LeftButton.setText(approveButtonText);
    else
      m_LeftButton.setText(LEFT_BUTTON_TEXT);

    initLeftButtonListener(m_LeftButton);
    initRightButtonListener(m_RightButton);

    BSeparator bSeparator = new BSeparator();

    JPanel panel = new JPanel();
    // The empty panel with a 6-pixel top border is used only as a grey spacer above the separator.
    panel.setBorder(BorderFactory.createEmptyBorder(6, 0, 0, 0));
    panel.setBackground(PANEL_BACKGROUND);

    JPanel buttons_Panel = createButtonPanel(bButton);

    // Appended after the chooser's existing children in this order: spacer, separator, button row.
    add(panel);
    add(bSeparator);
    add(buttons_Panel);

  }

  public void setApproveButtonEnable(boolean isEnable){
    if(m_LeftButton != null)
      m_LeftButton.setEnabled(isEnable);
  }

  private void initLeftButtonListener(JButton button) {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        // approveSelection and cancelSelection end the dialog with APPROVE_OPTION or
        // CANCEL_OPTION, as the hidden standard buttons would.
        approveSelection();
      }
    });
  }

  private void initRightButtonListener(JButton button) {
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        cancelSelection();
      }
    });
  }

  private JPanel createButtonPanel(JButton[] buttons){
    // The buttons sit in a centred row with 8-pixel gaps, and that row is wrapped in a
    // right-aligned panel so the pair hugs the right edge. Both panels are transparent so the
    // chooser background shows through.
    JPanel buttonsRow = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 0));
    buttonsRow.setOpaque(false);
    for(int i = 0; i <buttons.length; i++){
      buttonsRow.add(buttons[i]);
    }
    JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttonsPanel.setOpaque(false);
    buttonsPanel.setBorder(BorderFactory.createEmptyBorder(6, 4, 5, 0));
    buttonsPanel.add(buttonsRow);
    return buttonsPanel;
  }

  public String getUIClassID() {
    return m_uiClassID;
  }

}
