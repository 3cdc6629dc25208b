/*
 * Forwards each action event it receives, unchanged, to the held Frame1 instance's
 * show_actionPerformed method.
 */
package com.obnetia.spire.simpleaccountapp.test;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_show_actionAdapter implements ActionListener {
  Frame1 adaptee;

  Frame1_show_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.show_actionPerformed(e);
  }
}
