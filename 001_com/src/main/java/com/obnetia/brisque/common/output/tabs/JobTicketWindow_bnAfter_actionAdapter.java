/*
 * Listener on the After button, added in JobTicketWindow.jbInit; each action event is passed
 * unchanged to bnAfter_actionPerformed.
 */
package com.obnetia.brisque.common.output.tabs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JobTicketWindow_bnAfter_actionAdapter implements ActionListener{
  private JobTicketWindow adaptee;
  JobTicketWindow_bnAfter_actionAdapter(JobTicketWindow adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.bnAfter_actionPerformed(e);
  }
}
