package com.obnetia.brisque.javaFE.rpa;

import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/* Pressing this button we activate the zoom in/out mode. It is a toggle button.
 * Command implemented by this button tells the mediator to start the zoom.
 * A double click zooms to 1:1.
 */

public class ZoomButton extends JToggleButton implements Command {

  private PreviewMediator med;

  /**
   * Same setup as SelectButton, plus a double-click handler.
   */
  public ZoomButton(ActionListener aListener, final PreviewMediator med) {
    ClassLoader cl = this.getClass().getClassLoader();
    this.setIcon(new ImageIcon(cl.getResource("images/rpa/magnify.gif")));
    this.setSelectedIcon(new ImageIcon(cl.getResource("images/rpa/magnify_down.gif")));
    this.setPressedIcon(new ImageIcon(cl.getResource("images/rpa/magnify_down.gif")));
    this.setRolloverIcon(new ImageIcon(cl.getResource("images/rpa/magnify_over.gif")));
    this.setToolTipText("Zoom");
    this.setContentAreaFilled(false);
    this.setFocusPainted(false);
    this.setBorderPainted(false);
    this.setBorder(null);
    this.setMargin(new Insets(0, 0, 0, 0));
    this.med = med;
    med.registerZoomButton(this);
    this.addActionListener(aListener);
    this.addMouseListener(new MouseAdapter(){
      public void mouseClicked(MouseEvent e) {
        // A double click still delivers the single-click action first, so zoom mode is started
        // before zoom1To1 runs.
        if(e.getClickCount() == 2) {
          med.zoom1To1();
        }
      }
    }
    );
  }
  /**
   * Command entry point: switches the mediator into zoom mode.
   */
  public void execute() {
    med.startZoom();
  }
}
