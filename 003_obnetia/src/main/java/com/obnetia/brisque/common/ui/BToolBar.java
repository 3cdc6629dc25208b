package com.obnetia.brisque.common.ui;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * <b>A tool bar of image buttons</b>: each button sends its command to the listener; its image is
 * read from imagePath/NAME.gif (NAME_pressed.gif while pressed). A button whose image is missing
 * shows its tool tip text instead.
 */
public class BToolBar extends JPanel {

   /**
    * Each button's margin is 2 pixels on every side.
    */
   private static final Insets MARGIN = new Insets(2, 2, 2, 2);

   private ActionListener listener;
   private String imagePath;

   /**
    * Constructor
    * @param listener  receives the action commands of the buttons
    * @param imagePath the folder of the button images */
   public BToolBar(ActionListener listener, String imagePath) {
      super(new FlowLayout(FlowLayout.LEFT, 2, 2));
      this.listener = listener;
      this.imagePath = imagePath;
   }

   /** Adds a gap between two groups of buttons. */
   public void addSeparator() {
      // The gap is 12 pixels wide, plus the 2 pixel gaps the FlowLayout puts on either side.
      add(Box.createRigidArea(new Dimension(12, 1)));
   }

   /**
    * Adds a button
    * @param command   the action command
    * @param toolTip   the tool tip text
    * @param imageName the image name (without folder and extension)
    * @return the button */
   public JButton addButton(String command, String toolTip, String imageName) {
      JButton button = new JButton();
      // An image width of 0 or less counts as a missing image.
      ImageIcon icon = BAAUtils.loadImageIcon(imagePath + "/" + imageName + ".gif");
      if (icon.getIconWidth() > 0) {
         button.setIcon(icon);
         ImageIcon pressed = BAAUtils.loadImageIcon(imagePath + "/" + imageName + "_pressed.gif");
         // The pressed image is optional; without it, the button keeps its plain image while
         // pressed.
         if (pressed.getIconWidth() > 0)
            button.setPressedIcon(pressed);
      }
      else {
         // A button without an image shows its tool tip text as its label.
         button.setText(toolTip);
      }
      button.setFont(BUI.getPlainFont());
      button.setToolTipText(toolTip);
      button.setActionCommand(command);
      button.setMargin(MARGIN);
      button.setFocusPainted(false);
      // Every button shares one listener, and the action command tells the buttons apart.
      button.addActionListener(listener);
      add(button);
      return button;
   }
}
