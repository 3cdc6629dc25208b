/*
 * Relays key presses in the combo box editor to editor_keyPressed, which disables Send for any
 * non-action key.
 */
package com.obnetia.spire.spireworkspace.workspace;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JobForwardingDlg_editor_keyAdapter extends KeyAdapter {
  JobForwardingDlg adaptee;

  JobForwardingDlg_editor_keyAdapter(JobForwardingDlg adaptee) {
    this.adaptee = adaptee;
  }

  @Override
  public void keyPressed(KeyEvent e){
    adaptee.editor_keyPressed(e);
  }
}
