package com.obnetia.brisque.javaFE.rpa;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

/* Pressing this button we activate the selection mode. It is a toggle button.
 * Command implemented by this button tells the mediator to start the selection.
 */

public class SelectButton extends JToggleButton implements Command {

  private PreviewMediator med;

  /**
   * Registers with the mediator before adding the listener, so the mediator already knows the
   * button when the first action arrives.
   */
  public SelectButton(ActionListener aListener, PreviewMediator med) {
    ClassLoader cl = this.getClass().getClassLoader();
    // A missing image resource makes getResource return null, and ImageIcon then fails here.
    this.setIcon(new ImageIcon(cl.getResource("images/rpa/arrow.gif")));
    this.setSelectedIcon(new ImageIcon(cl.getResource("images/rpa/arrow_down.gif")));
    this.setPressedIcon(new ImageIcon(cl.getResource("images/rpa/arrow_down.gif")));
    this.setRolloverIcon(new ImageIcon(cl.getResource("images/rpa/arrow_over.gif")));
    this.setToolTipText("Select");
    this.setContentAreaFilled(false);
    this.setFocusPainted(false);
    this.setBorderPainted(false);
    this.setBorder(null);
    this.setMargin(new Insets(0, 0, 0, 0));
    this.med = med;
    med.registerSelectButton(this);
    this.addActionListener(aListener);
  }
  /**
   * Command entry point: switches the mediator into selection mode.
   */
  public void execute() {
    med.startSelection();
  }
}
