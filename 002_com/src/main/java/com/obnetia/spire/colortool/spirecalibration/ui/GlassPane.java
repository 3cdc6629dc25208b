package com.obnetia.spire.colortool.spirecalibration.ui;

import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

/**
 * Transparent glass pane that, while it handles mouse events, takes every mouse event of its
 * window, so the controls below can't be used until a pending reply arrives.
 */
public class GlassPane extends JComponent {

  public GlassPane() {
    setOpaque(false);
    // A press beeps, so the user knows the click was taken and not passed on.
    addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        Toolkit.getDefaultToolkit().beep();
      }
    });
    // An empty motion listener still makes the pane take motion events, so the controls below see
    // no hover or drag.
    addMouseMotionListener(new MouseAdapter() {});
  }

  /**
   * Installs this pane as the glass pane of the window.
   */
  public void setGlassPane(RootPaneContainer container) {
    container.setGlassPane(this);
  }

  public void setHandleMouseEvents(boolean handle) {
    // Visibility is the switch: while hidden, the glass pane passes every event through.
    setVisible(handle);
  }
}
