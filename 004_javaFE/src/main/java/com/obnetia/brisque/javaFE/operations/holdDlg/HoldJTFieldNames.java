/*
 * Names of the ticket step, its parameter dialog node and the four hold attributes that HoldParams
 * reads and writes.
 */
package com.obnetia.brisque.javaFE.operations.holdDlg;

public class HoldJTFieldNames {

  /* JT Step name */
  public final static String JTHoldName = "JTHold";

  /* Dialog name */
  public final static String JTHoldDialogName = "JTHoldDlg";

  public final static String JTHoldStatus = "HoldStatus";
  public final static String JTIsSystemStatus = "IsSystemStatus";
  public final static String JTSendMessage = "SendMessage";
  public final static String JTMessageText = "MessageText";

}
