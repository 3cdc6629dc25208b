/*
 * Relays combo box action events to comboBox_actionPerformed, which enables and focuses Send only
 * when a ServerInfo is selected.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_comboBox_actionAdapter implements ActionListener{
  JobForwardingDlg adaptee;

  JobForwardingDlg_comboBox_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.comboBox_actionPerformed(e);
  }
}
