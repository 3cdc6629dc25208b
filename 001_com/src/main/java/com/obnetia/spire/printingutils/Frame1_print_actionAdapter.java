/*
 * Forwards action events from the Print button to the frame's print_actionPerformed, which builds
 * and prints the report.
 */
package com.obnetia.spire.printingutils;

class  Frame1_print_actionAdapter  implements  java.awt.event.ActionListener {

  Frame1 adaptee;

  Frame1_print_actionAdapter(Frame1   adaptee)  {
    this.adaptee=adaptee;
  }

  public void actionPerformed(java.awt.event.ActionEvent e)  {
    adaptee.print_actionPerformed(e);
  }
}
