/*
 * Relays Find button clicks to findButton_actionPerformed, which looks up the typed host, then
 * selects it or shows an error.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_findButton_actionAdapter implements ActionListener {
  JobForwardingDlg adaptee;

  JobForwardingDlg_findButton_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.findButton_actionPerformed(e);
  }
}
