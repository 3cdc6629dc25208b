/*
 * Borderless toggle button showing eyedropper icons that registers itself with the preview
 * mediator and forwards clicks to the supplied listener. As a Command, its execute asks the
 * mediator to start colour picking; nothing in this class calls execute, so a click only reaches
 * the listener.
 */
package com.obnetia.brisque.javaFE.rpa;

import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JToggleButton;

public class ColorPickButton extends JToggleButton implements Command
{
  private PreviewMediator med;  
  
  public ColorPickButton
  (
    ActionListener listener, 
    PreviewMediator med
  )
  {
     ClassLoader classLoader = this.getClass().getClassLoader();
    ImageIcon rolloverIcon=new ImageIcon(classLoader.getResource("images/rpa/eyedroper.gif"));
    
    // Icons are looked up through the class loader, so these paths are resolved on the classpath.
    setIcon(new ImageIcon(classLoader.getResource("images/rpa/eyedroper.gif")));
    setSelectedIcon(new ImageIcon(classLoader.getResource("images/rpa/eyedroper_down.gif")));
    setPressedIcon(new ImageIcon(classLoader.getResource("images/rpa/eyedroper_down.gif")));
    setRolloverIcon(new ImageIcon(classLoader.getResource("images/rpa/eyedroper_over.gif")));
    
    setToolTipText("Color Pick");
    // Content area, focus ring, border and margin are all turned off so only the icon image shows.
    setContentAreaFilled(false);
    setFocusPainted(false);
    setBorderPainted(false);
    setBorder(null);
    setMargin(new Insets(0,0,0,0));
    this.med = med;
    // Registration happens inside the constructor, so med must not be null, and the mediator sees
    // the button before its listener is attached.
    med.registerColorPickButton(this);
    addActionListener(listener);
  }
  
  public void execute()
  {
    med.startColorPick();
  }
}
