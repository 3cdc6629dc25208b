/*
 * Arranges the navigator in a left-aligned, gapless row: a padded image area, a separator and a
 * slider column. The constructor builds the left and right panels. layoutPanel rebuilds everything
 * on each call, centring the image panel inside rigid areas sized from the Navigator constants and
 * the image's own width or height.
 */
package com.obnetia.brisque.javaFE.rpa;

import com.obnetia.brisque.common.ui.BImagePanel;
import com.obnetia.brisque.common.ui.BSeparator;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;

import javax.swing.Box;
import javax.swing.JPanel;
import javax.swing.JSlider;

/**
 * Navigator UI placing class 
 */
 
public class RootNavigatorPanel extends JPanel
{
  JPanel leftPanel;
  JPanel rightPanel;
  
  /**
   * Right-panel width, chosen so the slider column plus the separator's initial preferred width
   * totals 60 pixels. For example, a 3-pixel separator gives 57.
   */
  int SLIDER_PANEL_WIDTH;

  BSeparator separator = new BSeparator(1); 

  public RootNavigatorPanel()
  {
    setLayout(new FlowLayout(FlowLayout.LEFT,0,0));
    
    leftPanel = new JPanel(); 
    BorderLayout layout = new BorderLayout();
    layout.setHgap(0);
    layout.setVgap(0);
    leftPanel.setLayout( layout);
    // The constructor adds only the left panel; the separator and right panel appear once
    // layoutPanel runs.
    add(leftPanel);
    leftPanel.setOpaque(false);
    setOpaque(false);
    
    rightPanel = new JPanel(); 
    rightPanel.setOpaque(false);
    // Measured before layoutPanel forces the separator to 3 pixels, so it uses the separator's
    // initial preferred size.
    SLIDER_PANEL_WIDTH = 60 - (int) separator.getPreferredSize().getWidth();
    rightPanel.setPreferredSize(new Dimension(SLIDER_PANEL_WIDTH, Navigator.NAVIGATOR_HEIGHT));
  }  
  
  public void layoutPanel(Image image, BImagePanel imagePanel, JSlider slider, boolean isTallToWide)
  {
    // Clearing all three containers keeps repeated layout calls from stacking duplicate
    // components.
    removeAll();
    rightPanel.removeAll();
    leftPanel.removeAll();
  
    Dimension size = null;
    {
      // For a tall image, north and south pads each take half the unused height. With a maximum
      // height of 100 and an image 60 high, each pad is 20, and the west and east pads are 100 -
      // 40 = 60 high.
      if (isTallToWide)
      {
        size = new Dimension(Navigator.NAVIGATOR_MAX_IMAGE_WIDTH, (Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT - image.getHeight(null)) / 2);
        leftPanel.add(Box.createRigidArea(size), BorderLayout.NORTH);  
        leftPanel.add(Box.createRigidArea(size), BorderLayout.SOUTH);  
        leftPanel.add(imagePanel, BorderLayout.CENTER);
      
        size = new Dimension(Navigator.NAVIGATOR_MARGIN, (int) (Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT - 2 * size.getHeight()));
        leftPanel.add(Box.createRigidArea(size), BorderLayout.WEST);  
        leftPanel.add(Box.createRigidArea(size), BorderLayout.EAST);
      }
      else
      {
        size = new Dimension(Navigator.NAVIGATOR_MAX_IMAGE_WIDTH, Navigator.NAVIGATOR_MARGIN);
        leftPanel.add(Box.createRigidArea(size), BorderLayout.NORTH);
        leftPanel.add(imagePanel, BorderLayout.CENTER);
        leftPanel.add(Box.createRigidArea(size), BorderLayout.SOUTH);
        
        // For a wide image, each side pad is half the unused width plus the margin. With a maximum
        // width of 120, an 80-wide image and a margin of 5, each pad is 20 + 5 = 25 wide.
        size = new Dimension(Navigator.NAVIGATOR_MAX_IMAGE_WIDTH - image.getWidth(null), 0);
        size.width /= 2;
        size.width += Navigator.NAVIGATOR_MARGIN;
        size.height = Navigator.NAVIGATOR_MAX_IMAGE_HEIGHT;
        leftPanel.add(Box.createRigidArea(size), BorderLayout.WEST);
        leftPanel.add(Box.createRigidArea(size), BorderLayout.EAST);
      }
    }
    
    // The slider is 20 pixels wide and falls short of the navigator height by one margin.
    slider.setPreferredSize(new Dimension(20, Navigator.NAVIGATOR_HEIGHT - Navigator.NAVIGATOR_MARGIN));
    rightPanel.add(slider);
    
    add(leftPanel);

    separator.setPreferredSize(new Dimension(3, Navigator.NAVIGATOR_HEIGHT));
    add(separator);
    add(rightPanel);
  }  
}
