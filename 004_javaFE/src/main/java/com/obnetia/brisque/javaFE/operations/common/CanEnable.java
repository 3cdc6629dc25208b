/*
 * Items shown enabled or disabled with their own color and icon; ComboListener and ListListener
 * read isEnabled.
 */
package com.obnetia.brisque.javaFE.operations.common;

import java.awt.Color;

import javax.swing.ImageIcon;

interface CanEnable 
{
    public void setEnabled(boolean enabled);
    public boolean isEnabled();
  
    public void setColor(Color color);
    public Color getColor();
    
    public void setIcon(ImageIcon icon);
    public ImageIcon getIcon();
}
