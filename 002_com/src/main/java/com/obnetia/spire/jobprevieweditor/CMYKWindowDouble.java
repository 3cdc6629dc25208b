/*
 * Before/after CMYK readout window: a 4 by 4 grid of labels with one row per ink, in the order C,
 * M, Y, K. Each row shows the letter, the before percentage, an arrow icon and the after
 * percentage. The constructor builds the grid once, setCMYK only rewrites the eight value labels,
 * and setVisible places the fixed-size window beside a point.
 */
package com.obnetia.spire.jobprevieweditor;

import com.obnetia.brisque.common.util.BAAUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

public class CMYKWindowDouble extends JWindow implements ICMYKWindowDouble {

	/**
	 * The last formatted percentages, kept after they are copied into the value labels.
	 */
	private String c_before = "";
	private String c_after = "";
	private String m_before = "";
	private String m_after = "";
	private String y_before = "";
	private String y_after = "";
	private String k_before = "";
	private String k_after = "";
	
	private Color background = new Color(255,255,230);
	private Color foreground = Color.black;
	/**
	 * Text color for the four after labels only, which sets the new values apart from the before
	 * column.
	 */
	private Color after_foreground = new Color(41, 93, 173);
	
	/**
	 * main fills the content pane and carries the background and the one-pixel border. JLabels are
	 * not opaque by default, so that background shows behind them.
	 */
	private JPanel main = new JPanel();
  private JLabel c_label = new JLabel();
  private JLabel m_label = new JLabel();
  private JLabel y_label = new JLabel();
  private JLabel k_label = new JLabel();

	private JLabel c_before_label = new JLabel();
  private JLabel m_before_label = new JLabel();
  private JLabel y_before_label = new JLabel();
  private JLabel k_before_label = new JLabel();

  private JLabel c_arrow_label = new JLabel();
  private JLabel m_arrow_label = new JLabel();
  private JLabel y_arrow_label = new JLabel();
  private JLabel k_arrow_label = new JLabel();

  private JLabel c_after_label = new JLabel();
  private JLabel m_after_label = new JLabel();
  private JLabel y_after_label = new JLabel();
  private JLabel k_after_label = new JLabel();
  
	/**
	 * A single icon, loaded in the constructor and shared by all four arrow labels.
	 */
	private Icon arrow_icon = null;
	
	public CMYKWindowDouble(JDialog parent) {
		super(parent);
		arrow_icon = BAAUtils.loadImageIcon("Images/com/obnetia/spire/jobprevieweditor/arrow.gif");
		
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(main,BorderLayout.CENTER);
		
		// GridLayout fills row by row, so the order of the add calls below decides the layout:
		// each group of four adds forms one row.
		main.setLayout(new GridLayout(4,4));
		main.setBackground(background);
		main.setBorder(new LineBorder(foreground, 1));
		
		c_arrow_label.setHorizontalAlignment(SwingConstants.CENTER);
		m_arrow_label.setHorizontalAlignment(SwingConstants.CENTER);
		y_arrow_label.setHorizontalAlignment(SwingConstants.CENTER);
		k_arrow_label.setHorizontalAlignment(SwingConstants.CENTER);
		
		c_arrow_label.setIcon(arrow_icon);
		m_arrow_label.setIcon(arrow_icon);
		y_arrow_label.setIcon(arrow_icon);
		k_arrow_label.setIcon(arrow_icon);
		
		c_label.setHorizontalAlignment(SwingConstants.CENTER);
		m_label.setHorizontalAlignment(SwingConstants.CENTER);
		y_label.setHorizontalAlignment(SwingConstants.CENTER);
		k_label.setHorizontalAlignment(SwingConstants.CENTER);

		c_label.setText("C:");
		m_label.setText("M:");
		y_label.setText("Y:");
		k_label.setText("K:");
		
		// The value columns are right-aligned so that percentages of different widths line up on
		// the right, while the letters and arrows are centered.
		c_before_label.setHorizontalAlignment(SwingConstants.RIGHT);
		m_before_label.setHorizontalAlignment(SwingConstants.RIGHT);
		y_before_label.setHorizontalAlignment(SwingConstants.RIGHT);
		k_before_label.setHorizontalAlignment(SwingConstants.RIGHT);

		c_after_label.setHorizontalAlignment(SwingConstants.RIGHT);
		m_after_label.setHorizontalAlignment(SwingConstants.RIGHT);
		y_after_label.setHorizontalAlignment(SwingConstants.RIGHT);
		k_after_label.setHorizontalAlignment(SwingConstants.RIGHT);
		
		c_after_label.setForeground(after_foreground);
		m_after_label.setForeground(after_foreground);
		y_after_label.setForeground(after_foreground);
		k_after_label.setForeground(after_foreground);
		
		main.add(c_label);
		main.add(c_before_label);
		main.add(c_arrow_label);
		main.add(c_after_label);
		
		main.add(m_label);
		main.add(m_before_label);
		main.add(m_arrow_label);
		main.add(m_after_label);
		
		main.add(y_label);
		main.add(y_before_label);
		main.add(y_arrow_label);
		main.add(y_after_label);
		
		main.add(k_label);
		main.add(k_before_label);
		main.add(k_arrow_label);
		main.add(k_after_label);
	}
		
  /**
   * Both arrays must hold at least four entries, read as C, M, Y, K at indexes 0 to 3; a shorter
   * array throws ArrayIndexOutOfBoundsException. Each value v becomes round(100*(255-v)/255)
   * percent, so 255 gives 0%, 0 gives 100% and 64 gives 75%.
   */
  public void setCMYK(int[] cmyk_before, int[] cmyk_after) {
    c_before = Integer.toString((int)Math.round(100*(255-cmyk_before[0])/255.0))+"%";
    m_before = Integer.toString((int)Math.round(100*(255-cmyk_before[1])/255.0))+"%";
    y_before = Integer.toString((int)Math.round(100*(255-cmyk_before[2])/255.0))+"%";
    k_before = Integer.toString((int)Math.round(100*(255-cmyk_before[3])/255.0))+"%";
    c_after = Integer.toString((int)Math.round(100*(255-cmyk_after[0])/255.0))+"%";
    m_after = Integer.toString((int)Math.round(100*(255-cmyk_after[1])/255.0))+"%";
    y_after = Integer.toString((int)Math.round(100*(255-cmyk_after[2])/255.0))+"%";
    k_after = Integer.toString((int)Math.round(100*(255-cmyk_after[3])/255.0))+"%";		  
    
    // The labels are updated directly, and Swing repaints them if the window is showing.
    c_before_label.setText(c_before);
    m_before_label.setText(m_before);
    y_before_label.setText(y_before);
    k_before_label.setText(k_before);	    
    c_after_label.setText(c_after);
    m_after_label.setText(m_after);
    y_after_label.setText(y_after);
    k_after_label.setText(k_after);	    
   }
  
  /**
   * The window is always 120 by 85, with its right edge on x and its top 35 pixels above y. For
   * example, the point (400, 300) gives the bounds (280, 265, 120, 85).
   */
  public void setVisible(int x, int y) {
    setBounds(x-120,y-30-5,120,85);
    setVisible(true);
  }
  
  /**
   * Same placement as setVisible(int, int), with the coordinates taken from the point.
   */
  public void setVisible(Point p) {
    setBounds(p.x-120,p.y-30-5,120,85);
    setVisible(true);
  }
}
