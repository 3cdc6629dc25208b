/*
 * Sets the given component's font to the viewer default and wraps it so it fills the centre of a
 * border layout.
 */
package com.obnetia.brisque.javaFE.mviewer;

import java.awt.BorderLayout;

import javax.swing.JComponent;

public class MVDecorator extends JComponent {

  public MVDecorator(JComponent c) {
    c.setFont(MessageViewer.defaultFont);
    setLayout(new BorderLayout());
    add(BorderLayout.CENTER, c);
  }

}
