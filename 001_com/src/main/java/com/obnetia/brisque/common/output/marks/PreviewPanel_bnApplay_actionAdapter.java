package com.obnetia.brisque.common.output.marks;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
* This class implements the ActionListener fore the bnApplay button
*/
class PreviewPanel_bnApplay_actionAdapter implements ActionListener {
  private PreviewPanel adaptee;
  PreviewPanel_bnApplay_actionAdapter(PreviewPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    // Forwards the click to the panel, which reads the size fields and resizes the preview.
    adaptee.bnApplay_actionPerformed(e);
  }
}
