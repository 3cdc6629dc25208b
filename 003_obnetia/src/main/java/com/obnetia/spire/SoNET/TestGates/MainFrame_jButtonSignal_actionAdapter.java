package com.obnetia.spire.SoNET.TestGates;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the click to MainFrame's handler of the signal button.
 */
class MainFrame_jButtonSignal_actionAdapter implements ActionListener
{
  MainFrame adaptee;

  MainFrame_jButtonSignal_actionAdapter(MainFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Runs on the thread that fires the action, which for a Swing button is the event dispatch
    // thread.
    adaptee.jButtonSignal_actionPerformed(e);
  }
}
