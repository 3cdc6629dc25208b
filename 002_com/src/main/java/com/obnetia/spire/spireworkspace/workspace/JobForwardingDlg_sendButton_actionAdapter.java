/*
 * Relays Send button clicks to sendButton_actionPerformed, which forwards the jobs to the selected
 * server and then hides the dialog.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_sendButton_actionAdapter implements ActionListener{
  JobForwardingDlg adaptee;

  JobForwardingDlg_sendButton_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.sendButton_actionPerformed(e);
  }
}
