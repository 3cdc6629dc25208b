/*
 * Forwards action events from the Exit button to the frame's exit_actionPerformed, which ends the
 * JVM.
 */
package com.obnetia.spire.printingutils;

class  Frame1_exit_actionAdapter  implements  java.awt.event.ActionListener {

  Frame1 adaptee;

  Frame1_exit_actionAdapter(Frame1   adaptee)  {
    this.adaptee=adaptee;
  }

  public void actionPerformed(java.awt.event.ActionEvent e)  {
    adaptee.exit_actionPerformed(e);
  }
}
