/*
 * Button bar for the bottom of a dialog: a horizontal separator along the top, with a 220x40 strip
 * below it that a one-row grid splits into two equal cells. The light gray left cell lines its
 * buttons up from the left, and the toolbar-colored right cell lines them up from the right, each
 * with 8-pixel gaps. addButton chooses the cell.
 */
package com.obnetia.spire.colortool.spirecalibration;

import com.obnetia.brisque.common.ui.beans.BRoundButton;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;
import com.obnetia.spire.common.ui.beans.SHorizontalSeparator;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;

public class BottomPanel extends JPanel
{
 private Dimension m_Dimension = new Dimension(220,40);

 private JPanel left_panel = new JPanel();
 private JPanel right_panel = new JPanel();

 private void initialize()
 {
  init();
 }

 public BottomPanel()
 {
   this.setLayout(new BorderLayout());
   initialize();

   this.setBackground(new Color(220,220,220));
 }

 private void init()
 {
  JPanel base_panel = new JPanel(new GridLayout(1,2,2,2));

  base_panel.setBackground(CommonDef.TOOLBAR_COLOR);

  right_panel.setBackground(CommonDef.TOOLBAR_COLOR);
  right_panel.setLayout(new FlowLayout(FlowLayout.RIGHT,8,8));

  left_panel.setBackground(new Color(220,220,220));
  left_panel.setLayout(new FlowLayout(FlowLayout.LEFT,8,8));

  base_panel.setPreferredSize( m_Dimension );
  base_panel.add( left_panel );
  base_panel.add( right_panel );

  add( base_panel, BorderLayout.CENTER );

  // add separator
  SHorizontalSeparator sep = new SHorizontalSeparator();
  add(sep, BorderLayout.NORTH);
 }

 public java.awt.Dimension getPreferredSize()
 {
  return m_Dimension;
 }

 /**
  * Only align exactly 0.0 goes left and only exactly 1.0 goes right; any other value leaves the
  * button out of the bar.
  */
 public void addButton(BRoundButton b, float align )
{
 if( align == 0.0f ) left_panel.add( b );
 if( align == 1.0f ) right_panel.add( b );
}
}
