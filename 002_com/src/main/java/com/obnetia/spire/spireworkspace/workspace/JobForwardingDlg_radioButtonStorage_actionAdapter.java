/*
 * Relays Send-to-storage radio clicks to radioButtonStorage_actionPerformed, which stores the
 * print button's selection state in the send-to-print flag of JobForwardingDoc.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_radioButtonStorage_actionAdapter implements ActionListener {
  JobForwardingDlg adaptee;

  JobForwardingDlg_radioButtonStorage_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.radioButtonStorage_actionPerformed(e);
  }
}
