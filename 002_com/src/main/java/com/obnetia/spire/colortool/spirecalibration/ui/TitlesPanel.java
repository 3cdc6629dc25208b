/*
 * Paints an ordered list of titles over a background image and marks one of them with an arrow and
 * a highlight color. addTab registers key and title pairs: keys_list keeps their order and hash
 * maps each key to its text. showTab picks which key is marked and repaints, and paintComponent
 * draws each title one row below the last.
 */
package com.obnetia.spire.colortool.spirecalibration.ui;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.colortool.calibrationutils.util.CommonDef;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JPanel;

public class TitlesPanel extends JPanel
{
  public String ICON_PATH = "Images/";
  
  private Hashtable hash = new Hashtable();
  
  private ArrayList keys_list = new ArrayList();
  
  private String shown_key;
  
  private int TAB_HEIGHT = 25;
  private int TOP_GAP = 30;
  
  GradientPaint grad;
  
  private Font font = CommonDef.TITLE_BOLD_FONT;
  private Color selectedColor = new Color(53,94,148);
  
  private Image imgPos1 = BAAUtils.loadImageIcon(ICON_PATH+"wizard_list.gif").getImage();
  private Image arrow = BAAUtils.loadImageIcon(ICON_PATH+"arrow.gif").getImage();
  
  public TitlesPanel()
  {
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }
  void jbInit() throws Exception
  {
    this.setBackground(CommonDef.BASE_COLOR);
  }

  public Dimension getPreferredSize()
  {
    return new Dimension(200,100);
  }
  
  public void paintComponent(Graphics g)
  {
    super.paintComponent(g);
    getWidth();
    getHeight();

    g.drawImage(imgPos1,20,20, this);
    
    // indexOf gives -1 when no tab has been shown or removeTabs has cleared the shown key, and
    // then no row gets the arrow.
    int index = keys_list.indexOf(this.shown_key);
    g.setFont(font);
    g.setColor(selectedColor);
    for (int i = 0;i< keys_list.size();i++)
    {
      String title = (String)hash.get(keys_list.get(i));
      if (index == i)
      {
        g.setColor(selectedColor);
        // Rows are 25 pixels apart: the title baseline is at 50 + 25*i and the arrow is drawn 12
        // pixels above it. For row 1 that puts the text at y 75 and the arrow at y 63.
        g.drawImage(arrow,25, TOP_GAP - 12 + 20 + i*TAB_HEIGHT, this);
      }else
      {
        g.setColor(Color.black);
      }
      g.drawString(title,45, TOP_GAP + 20 + i*TAB_HEIGHT);
    }
  }
  
  /**
   * A key added twice is listed twice, and both rows show the later title because the hash keeps
   * only one value per key.
   */
  public void addTab(String key, String value)
  {
    this.keys_list.add(key);
    this.hash.put(key,value);
  }
  
  public void removeTabs()
  {
    this.keys_list.clear();
    this.hash.clear();
  }
  
  public void showTab(String tab_key)
  {
    // A key that was never added is ignored and leaves the current selection unchanged.
    Object val = this.hash.get(tab_key);
    if (val!= null)
    {
        this.shown_key = tab_key;
        super.repaint();
    }
  }
}
