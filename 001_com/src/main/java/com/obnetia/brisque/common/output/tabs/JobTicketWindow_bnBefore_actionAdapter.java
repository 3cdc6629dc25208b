/*
 * Listener on the Before button, added in JobTicketWindow.jbInit; each action event is passed
 * unchanged to bnBefore_actionPerformed.
 */
package com.obnetia.brisque.common.output.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobTicketWindow_bnBefore_actionAdapter implements ActionListener{
  private JobTicketWindow adaptee;
  JobTicketWindow_bnBefore_actionAdapter(JobTicketWindow adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bnBefore_actionPerformed(e);
  }
}
