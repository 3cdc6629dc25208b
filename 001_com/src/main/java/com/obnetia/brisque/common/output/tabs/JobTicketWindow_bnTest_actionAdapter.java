/*
 * Listener on the Test button, added in JobTicketWindow.jbInit; each action event is passed
 * unchanged to bnTest_actionPerformed.
 */
package com.obnetia.brisque.common.output.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobTicketWindow_bnTest_actionAdapter implements ActionListener{
  private JobTicketWindow adaptee;
  JobTicketWindow_bnTest_actionAdapter(JobTicketWindow adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bnTest_actionPerformed(e);
  }
}
