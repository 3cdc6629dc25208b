/*
 * Relays Cancel button clicks to JobForwardingDlg.cancelButton_actionPerformed, which hides the
 * dialog without forwarding anything.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_cancelButton_actionAdapter implements ActionListener {
  JobForwardingDlg adaptee;

  JobForwardingDlg_cancelButton_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelButton_actionPerformed(e);
  }
}
