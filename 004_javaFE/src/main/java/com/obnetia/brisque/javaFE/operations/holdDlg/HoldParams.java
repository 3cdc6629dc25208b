/*
 * Holds the four hold attributes of one hold step instance and moves them between a job ticket and
 * these fields. load and reload read the ticket into the fields, save writes the fields back, and
 * the getters and setters let the options panel exchange values in between.
 */
package com.obnetia.brisque.javaFE.operations.holdDlg;

import com.obnetia.brisque.common.jni.bjobticket.BJobTicket;
import com.obnetia.brisque.common.jni.bjobticket.JTAttrHandler;

public class HoldParams {

  private BJobTicket bJobTicket;
  private JTAttrHandler attrHandler;

  private int stepInstance;

  private String holdStatus;
  private boolean isSystemStatus;
  private boolean sendMessage;
  private String messageText;

  public HoldParams(BJobTicket b_JobTicket, int instance) {
    bJobTicket = b_JobTicket;
    // The handler is taken once here and used by load and save.
    attrHandler = bJobTicket.getAttrHandler();
    stepInstance = instance;
  }

  public void load() {
    loadParams(bJobTicket, attrHandler, stepInstance);
  }

  protected void reload(BJobTicket b_JobTicket, int instance) {
    // Takes the handler of the ticket passed in, so the values come from that ticket.
    loadParams(b_JobTicket, b_JobTicket.getAttrHandler(), instance);
  }

  public void save() {
    saveParams();
  }

  private void loadParams(BJobTicket bjt, JTAttrHandler attrh, int step_instance) {
    // The ticket is first placed on the hold step instance and then on its PrmSet dialog child, so
    // the handler's calls work on that node.
    bjt.setToStep(HoldJTFieldNames.JTHoldName, step_instance);

    /* Get the dialog.  If the dialog does not exist, go no further */
    if (bjt.setToChild("PrmSet", HoldJTFieldNames.JTHoldDialogName, false)) {

      holdStatus = attrh.getText(HoldJTFieldNames.JTHoldStatus, false);
      isSystemStatus = attrh.getBoolean(HoldJTFieldNames.JTIsSystemStatus, false);
      sendMessage = attrh.getBoolean(HoldJTFieldNames.JTSendMessage, false);
      messageText = attrh.getText(HoldJTFieldNames.JTMessageText, false);

    } else {
      // The fields keep their current values here: null and false on a first load, or the previous
      // values on a reload.
      System.out.println("JTHoldDlg does not exist.");
    }
  }

  private void saveParams() {
    // Writes to the ticket and step instance given to the constructor, creating the dialog node if
    // needed.
    bJobTicket.setToStep(HoldJTFieldNames.JTHoldName, stepInstance);

    /* Get the dialog, creating it if it does not exist */
    bJobTicket.setToChild("PrmSet", HoldJTFieldNames.JTHoldDialogName, true);

    attrHandler.setText(HoldJTFieldNames.JTHoldStatus, holdStatus, false);
    attrHandler.setBoolean(HoldJTFieldNames.JTIsSystemStatus, isSystemStatus, false);
    attrHandler.setBoolean(HoldJTFieldNames.JTSendMessage, sendMessage, false);
    attrHandler.setText(HoldJTFieldNames.JTMessageText, messageText, false);
  }

  public String getHoldStatus() {
    return holdStatus;
  }

  public void setHoldStatus(String hold_status) {
    holdStatus = hold_status;
  }

  public boolean getIsSystemStatus() {
    return isSystemStatus;
  }

  public void setIsSystemStatus(boolean b) {
    isSystemStatus = b;
  }

  public boolean getSendMessage() {
    return sendMessage;
  }

  public void setSendMessage(boolean b) {
    sendMessage = b;
  }

  public String getMessageText() {
    return messageText;
  }

  public void setMessageText(String text) {
    messageText = text;
  }
}
