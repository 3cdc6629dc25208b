/*
 * Borderless toggle button with crop icons that registers itself with the preview mediator on
 * construction and passes clicks to the supplied listener; its execute, as a Command, asks the
 * mediator to start cropping.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class CropButton extends JToggleButton implements Command
{
  private PreviewMediator med;  
  
  public CropButton
  (
    ActionListener listener, 
    PreviewMediator med
  )
  {
    ClassLoader classLoader = this.getClass().getClassLoader();
    setIcon(new ImageIcon(classLoader.getResource("images/rpa/crop.gif")));
    // Selected and pressed both use the down image, so a toggled-on button looks held down.
    setSelectedIcon(new ImageIcon(classLoader.getResource("images/rpa/crop_down.gif")));
    setPressedIcon(new ImageIcon(classLoader.getResource("images/rpa/crop_down.gif")));
    setRolloverIcon(new ImageIcon(classLoader.getResource("images/rpa/crop_over.gif")));
    setToolTipText("Crop");
    setContentAreaFilled(false);
    setFocusPainted(false);
    setBorderPainted(false);
    setBorder(null);
    setMargin(new Insets(0,0,0,0));
    this.med = med;
    // The mediator learns of the button before the listener is attached; a null med fails here
    // with NullPointerException.
    med.registerCropButton(this);
    addActionListener(listener);
  }
  
  public void execute()
  {
    med.startCrop();
  }
}
