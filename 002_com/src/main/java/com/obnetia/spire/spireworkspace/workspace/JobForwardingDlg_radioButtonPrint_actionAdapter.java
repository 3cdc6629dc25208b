/*
 * Relays Send-to-print radio clicks to radioButtonPrint_actionPerformed, which copies the print
 * selection into the JobForwardingDoc send-to-print flag.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_radioButtonPrint_actionAdapter implements ActionListener {
  JobForwardingDlg adaptee;

  JobForwardingDlg_radioButtonPrint_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.radioButtonPrint_actionPerformed(e);
  }
}
