/*
 * Lays out the hold options with fixed pixel positions: a choice between a system status picked
 * from a list and a custom status typed in, plus an optional message. setUIValues copies
 * HoldParams into the controls and getValuesFromUI copies them back. Item listeners on the two
 * radio buttons and the check box enable only the input that belongs to the current choice. The
 * controls and HoldParams are linked only through these two calls, so edits reach the params only
 * when getValuesFromUI runs.
 */
package com.obnetia.brisque.javaFE.operations.holdDlg;

import com.obnetia.brisque.common.ui.beans.BCheckBox;
import com.obnetia.brisque.common.ui.beans.BComboBox;
import com.obnetia.brisque.common.ui.beans.BHorizontalSeparator;
import com.obnetia.brisque.common.ui.beans.BLabel;
import com.obnetia.brisque.common.ui.beans.BRadioButton;
import com.obnetia.brisque.common.ui.beans.BTextField;
import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.brisque.common.util.BUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ItemEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class HoldOptionsPanel extends JPanel {

  /**
   * Loaded once for the class and shared by every instance.
   */
  private static ImageIcon warning_icon = BAAUtils.loadImageIcon("images/messages/warning_small.gif");

  private HoldParams holdParams;
  private HoldLogic holdLogic;

  BLabel bLabel1 = new BLabel();
  BHorizontalSeparator bHorizontalSeparator1 = new BHorizontalSeparator();
  ButtonGroup buttonGroup1 = new ButtonGroup();
  BRadioButton bRadioButton1 = new BRadioButton();
  BRadioButton bRadioButton2 = new BRadioButton();
  BComboBox bComboBox1 = new BComboBox();
  BTextField bTextField1 = new BTextField();
  BCheckBox bCheckBox1 = new BCheckBox();
  JTextArea jTextArea1 = new JTextArea();
  BLabel bLabel2 = new BLabel();

  public HoldOptionsPanel(HoldLogic hold_Logic) {
    holdParams = hold_Logic.holdParams;
    holdLogic = hold_Logic;

    try {

      // The layout must exist before values are set, so that setting the radio buttons and check
      // box fires the listeners that enable the matching inputs.
      jbInit();
      setUIValues();

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    bLabel1.setForeground(new Color(0, 66, 121));
    bLabel1.setText("Hold Status");
    bLabel1.setBounds(new Rectangle(20, 10, 65, 20));
    this.setBackground(new Color(238, 238, 238));
    this.setMaximumSize(new Dimension(487, 380));
    this.setMinimumSize(new Dimension(487, 380));
    this.setPreferredSize(new Dimension(487, 380));
    // A null layout means every control is placed only by its setBounds rectangle inside this
    // fixed 487 by 380 area.
    this.setLayout(null);
    bHorizontalSeparator1.setBounds(new Rectangle(80, 20, 391, 1));
    // This selection is made before any listener is attached, so the disabled state of the text
    // field and text area below is set directly rather than by events.
    bRadioButton1.setSelected(true);
    bRadioButton1.setText("System Status: ");
    bRadioButton1.setBounds(new Rectangle(36, 39, 97, 12));
    bRadioButton1.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        bRadioButton1_itemStateChanged(e);
      }
    });
    bRadioButton2.setText("Custom Status: ");
    bRadioButton2.setBounds(new Rectangle(36, 64, 97, 12));
    bRadioButton2.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        bRadioButton2_itemStateChanged(e);
      }
    });
    bComboBox1.setBounds(new Rectangle(128, 36, 90, 20));
    bTextField1.setEnabled(false);
    bTextField1.setBounds(new Rectangle(128, 62, 90, 20));
    bCheckBox1.setToolTipText("");
    bCheckBox1.setText("Send message:");
    bCheckBox1.setBounds(new Rectangle(36, 90, 94, 12));
    bCheckBox1.addItemListener(new java.awt.event.ItemListener() {

      public void itemStateChanged(ItemEvent e) {
        bCheckBox1_itemStateChanged(e);
      }
    });
    jTextArea1.setEnabled(false);
    jTextArea1.setBounds(new Rectangle(53, 108, 165, 117));
    bLabel2.setFont(new java.awt.Font("Dialog", java.awt.Font.BOLD, 11));
    bLabel2.setIcon(warning_icon);
    bLabel2.setText("Custom Status will be used only for this job");
    bLabel2.setBounds(new Rectangle(36, 340, 269, 20));
    this.add(bLabel1, null);
    this.add(bHorizontalSeparator1, null);
    this.add(bRadioButton2, null);
    this.add(bRadioButton1, null);
    this.add(bComboBox1, null);
    this.add(bTextField1, null);
    this.add(bCheckBox1, null);
    this.add(jTextArea1, null);
    this.add(bLabel2, null);
    buttonGroup1.add(bRadioButton1);
    buttonGroup1.add(bRadioButton2);
  }

  /**
   * Can run more than once, at construction and on every reload.
   */
  protected void setUIValues() {

    //populate holdStatus combobox
    if (bComboBox1.getItemCount() == 0) {
      String[] holdStatusList = (holdLogic.jteUtils != null) ? holdLogic.jteUtils.getHoldStatusList() : null;
      // arrayToString receives null here whenever there is no JTEUtils.
      System.out.println("-------- holdStatusList = " + BUtils.arrayToString(holdStatusList));
      if (holdStatusList != null && holdStatusList.length > 0) {
        for (int i = 0; i < holdStatusList.length; i++) {
          String holds = holdStatusList[i];
          bComboBox1.addItem(holds);
        }
      } else {
        bComboBox1.addItem("none");
      }
    }

    String status = holdParams.getHoldStatus();

    // Clearing first keeps an earlier custom status from showing when the loaded step uses a
    // system status.
    bTextField1.setText(null);

    // Example: isSystemStatus true and status "X" selects "X" in the list and selects radio button
    // 1. The group deselects button 2, so its listener disables the text field and button 1's
    // listener enables the list.
    if (holdParams.getIsSystemStatus()) {
      bComboBox1.setSelectedItem(status);
      bRadioButton1.setSelected(true);
    } else {
      bTextField1.setText(status);
      bRadioButton2.setSelected(true);
    }
    jTextArea1.setText(holdParams.getMessageText());
    // Only a change of selection fires the check box listener. If sendMessage is false and the box
    // is already clear, the text area keeps its disabled state.
    bCheckBox1.setSelected(holdParams.getSendMessage());

  }

  public void getValuesFromUI() {

    boolean sysStatus = bRadioButton1.isSelected();
    boolean b = sysStatus;
    // The status comes from the list when the system button is selected, which can be the "none"
    // entry, and otherwise from the text field.
    String s = (sysStatus) ? (String) bComboBox1.getSelectedItem() : bTextField1.getText();

    holdParams.setIsSystemStatus(b);
    holdParams.setHoldStatus(s);
    // The message text is stored even when Send message is unchecked.
    holdParams.setMessageText(jTextArea1.getText());
    holdParams.setSendMessage(bCheckBox1.isSelected());
  }

  /**
   * Both radio buttons are in one group, so selecting one fires SELECTED here and DESELECTED on
   * the other, leaving only one status input enabled.
   */
  void bRadioButton1_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      bComboBox1.setEnabled(true);
    } else {
      bComboBox1.setEnabled(false);
    }
  }

  void bRadioButton2_itemStateChanged(ItemEvent e) {
    if (e.getStateChange() == ItemEvent.SELECTED) {
      bTextField1.setEnabled(true);
    } else {
      bTextField1.setEnabled(false);
    }
  }

  void bCheckBox1_itemStateChanged(ItemEvent e) {
    // The message area is editable only while Send message is checked.
    if (e.getStateChange() == ItemEvent.SELECTED) {
      jTextArea1.setEnabled(true);
    } else {
      jTextArea1.setEnabled(false);
    }
  }
}
