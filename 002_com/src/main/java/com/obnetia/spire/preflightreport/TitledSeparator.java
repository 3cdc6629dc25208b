/*
 * A label that draws its text at the left and a grey horizontal line through its vertical middle,
 * from just past the text to near the right edge.
 */
package com.obnetia.spire.preflightreport;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;

import javax.swing.JLabel;

public class TitledSeparator extends JLabel{
  private Color cl = new Color(180, 180, 180);
  
  public TitledSeparator(String title){
        super(title);
        this.setHorizontalTextPosition(JLabel.LEFT);
  }
  
  public TitledSeparator(){
        super();
        this.setHorizontalTextPosition(JLabel.LEFT);
  }
 
  public void paintComponent(Graphics g){
        super.paintComponent(g);
        FontMetrics fm = g.getFontMetrics();
        int textWidth = fm.stringWidth(getText());
        g.setColor(cl);
        // The line runs from 10 pixels past the text width to 20 pixels short of the right edge;
        // text 60 pixels wide in a 300-pixel label gives x from 70 to 280.
        g.drawLine(textWidth + 10, getHeight()/2, getWidth() - 20, getHeight()/2);
  }
}
