/*
 * Builds a Swing timer that repaints the given ImagePanel every 750 ms and keeps repeating; it
 * fires only after start is called.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Timer;

class RepaintTimer extends Timer
{
  ImagePanel target;
  public RepaintTimer(final ImagePanel panel)
  {
    super(750, new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        panel.repaint();
      }
    });
    setRepeats(true);
  }
}
