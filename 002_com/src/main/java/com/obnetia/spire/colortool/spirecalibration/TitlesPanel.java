/*
 * Draws a background image with a vertical column of titles over it, marking one title with an
 * arrow and a highlight color. addTab appends entries in order, showTab marks a known key and
 * repaints, and removeTabs empties the entries.
 */
package com.obnetia.spire.colortool.spirecalibration;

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

public class TitlesPanel extends JPanel {
  public String ICON_PATH = "Images/";

  private Hashtable hash = new Hashtable();
  /**
   * Holds the drawing order of the keys, while hash maps each key to its title. Adding a key twice
   * draws two rows, both showing the latest title.
   */
  private ArrayList keys_list = new ArrayList();
  private String shown_key;

  private int TAB_HEIGHT = 25;
  private int TOP_GAP = 30;
  GradientPaint grad;
  private Font font = CommonDef.TITLE_BOLD_FONT;

  private Color selectedColor = new Color(53, 94, 148);
  private Image imgPos1 = BAAUtils.loadImageIcon(ICON_PATH + "wizard_list.gif").
      getImage();
  private Image arrow = BAAUtils.loadImageIcon(ICON_PATH + "arrow.gif").
      getImage();

  public TitlesPanel() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void jbInit() throws Exception {
    setBackground(CommonDef.BASE_COLOR);
  }

  public Dimension getPreferredSize() {
    return new Dimension(200, 100);
  }

  public void paintComponent(Graphics g) {
    super.paintComponent(g);
    int w = this.getWidth();
    int h = this.getHeight();
    g.drawImage(imgPos1, 20, 20, this);
    // The index is -1 when nothing has been shown or the shown key was removed, so then no row is
    // highlighted.
    int index = keys_list.indexOf(shown_key);

    g.setFont(font);
    g.setColor(selectedColor);
    for (int i = 0; i < keys_list.size(); i++) {
      String title = (String) hash.get(keys_list.get(i));
      if (index == i) {
        g.setColor(selectedColor);
        // Row i has its text baseline at y = 30 + 20 + 25·i, so row 0 sits at 50 and row 1 at 75.
        // The arrow is drawn 12 pixels above that baseline, at y = 38 for row 0.
        g.drawImage(arrow, 25, TOP_GAP - 12 + 20 + i * TAB_HEIGHT, this);
      }
      else {
        g.setColor(Color.black);
      }
      g.drawString(title, 45, TOP_GAP + 20 + i * TAB_HEIGHT);
    }
  }

  public void addTab(String key, String value) {
    keys_list.add(key);
    hash.put(key, value);
  }

  /**
   * Leaves shown_key as it was and does not repaint.
   */
  public void removeTabs() {
    keys_list.clear();
    hash.clear();
  }

  /**
   * Keys that were never added are ignored, so the current highlight stays.
   */
  public void showTab(String tab_key) {
    Object val = hash.get(tab_key);
    if (val != null) {
      shown_key = tab_key;
      repaint();
    }
  }

}
