package com.obnetia.spire.SoNET.TestGates;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends the click to MainFrame's handler of the Finalize menu item.
 */
class MainFrame_jMenuItemFinalize_actionAdapter implements ActionListener
{
  MainFrame adaptee;

  MainFrame_jMenuItemFinalize_actionAdapter(MainFrame adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    // Runs on the event dispatch thread, as Swing menu actions do.
    adaptee.jMenuItemFinalize_actionPerformed(e);
  }
}
