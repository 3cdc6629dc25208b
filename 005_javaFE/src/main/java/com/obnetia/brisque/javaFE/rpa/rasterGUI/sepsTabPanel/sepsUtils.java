/*
 * Sets up an icon-only button: the default icon normally, the second icon while pressed, with no
 * background fill or border.
 */
package com.obnetia.brisque.javaFE.rpa.rasterGUI.sepsTabPanel;

import com.obnetia.brisque.common.ui.beans.BButton;

import javax.swing.ImageIcon;

class sepsUtils
{
	private static final String iconPath = "images/rpa/";
  public static void initButton(BButton button, ImageIcon defalutIcon, ImageIcon pressedIcon)
  {
    button.setIcon(defalutIcon);
    button.setPressedIcon(pressedIcon);
    // Turning off fill and border leaves the icons as the button's only visible content.
    button.setContentAreaFilled(false);
    button.setBorderPainted(false);
  }
}
