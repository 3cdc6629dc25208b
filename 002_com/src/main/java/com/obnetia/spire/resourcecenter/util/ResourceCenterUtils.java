/*
 * Lays out a row of buttons beneath a BSeparator and returns the assembled panel.
 */
package com.obnetia.spire.resourcecenter.util;

import com.obnetia.brisque.common.ui.BSeparator;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class ResourceCenterUtils implements SwingConstants
{

    /**
     * The buttons sit in a centered FlowLayout with 8-pixel gaps, inside a BorderLayout panel with
     * a 10-pixel top and bottom border and a 4-pixel side border. CENTER centers the row, LEFT
     * puts it on the west side, and any other value, RIGHT included, puts it on the east side. An
     * empty array yields only the separator above an empty bordered row. All three panels are
     * non-opaque, so the parent's background shows through despite the setBackground calls.
     */
    public static JPanel createButtonPanel(JButton[] buttons, int orientation) {
      JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 8, 0) );
      buttonPanel.setBackground( CommonDefs.ADD_BACKGROUND);
      buttonPanel.setOpaque(false);
      for( int i = 0; i < buttons.length; i++)
        buttonPanel.add(buttons[i]);

      JPanel panel = new JPanel( new BorderLayout());
      panel.setOpaque(false);
      panel.setBackground( CommonDefs.ADD_BACKGROUND);
      panel.setBorder(BorderFactory.createEmptyBorder(10, 4, 10, 4));
      switch ( orientation){
        case CENTER :
          panel.add( buttonPanel, BorderLayout.CENTER);
          break;
        case LEFT :
          panel.add( buttonPanel, BorderLayout.WEST);
          break;
        default :
          panel.add( buttonPanel, BorderLayout.EAST);
          break;
      }
      JPanel buttonsPanel = new JPanel( new BorderLayout());
      buttonsPanel.setOpaque(false);
      buttonsPanel.setBackground( CommonDefs.ADD_BACKGROUND);
      buttonsPanel.add( new BSeparator(), BorderLayout.NORTH);
      buttonsPanel.add( panel, BorderLayout.SOUTH);
      return buttonsPanel;
    }


}
