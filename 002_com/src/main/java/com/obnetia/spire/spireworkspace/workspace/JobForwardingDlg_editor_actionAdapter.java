/*
 * Relays Enter pressed in the combo box's text editor to editor_actionPerformed, which runs the
 * same lookup as Find.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobForwardingDlg_editor_actionAdapter implements ActionListener {
  JobForwardingDlg adaptee;

  JobForwardingDlg_editor_actionAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.editor_actionPerformed(e);
  }
}
