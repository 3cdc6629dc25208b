/*
 * Forwards each ActionEvent it receives, unchanged, to the held MainFrame's
 * jButtonSendAsynchr_actionPerformed, so a component can hand its action handling to that frame.
 */
package com.obnetia.spire.SoNET.TestGates;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MainFrame_jButtonSendAsynchr_actionAdapter implements ActionListener
{
  MainFrame adaptee;

  MainFrame_jButtonSendAsynchr_actionAdapter(MainFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButtonSendAsynchr_actionPerformed(e);
  }
}
