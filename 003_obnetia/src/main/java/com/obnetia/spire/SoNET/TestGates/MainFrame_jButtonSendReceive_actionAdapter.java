/*
 * Forwards each ActionEvent it receives, unchanged, to the held MainFrame's
 * jButtonSendReceive_actionPerformed, so a component can hand its action handling to that frame.
 */
package com.obnetia.spire.SoNET.TestGates;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButtonSendReceive_actionAdapter implements ActionListener
{
  MainFrame adaptee;

  MainFrame_jButtonSendReceive_actionAdapter(MainFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonSendReceive_actionPerformed(e);
  }
}
