/*
 * Paints a vertical list of step titles over a background image, marking the current step with an
 * arrow and a blue colour while the other steps are drawn in black. `addTab` records each key in
 * insertion order and maps it to its title. `showTab` selects a key only if it was added, then
 * repaints. `paintComponent` turns each key's position in the list into a row.
 */
package com.obnetia.spire.trayalignmentapp;

import com.obnetia.brisque.common.util.BAAUtils;
import com.obnetia.spire.trayalignmentapp.utils.CommonDef;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Image;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.swing.JPanel;

/**
 * Titles panel is a panel that displays titles of different steps
*/

public class TitlesPanel extends JPanel {

     private Hashtable hash = new Hashtable();

     /**
      * Sets row order. Adding a key twice gives two rows that both show the latest title, since
      * the hash keeps one value per key.
      */
     private ArrayList keys_list = new ArrayList();

     /**
      * While this is null, or not in the list, `indexOf` returns -1 and no row is highlighted.
      */
     private String shown_key;

     /**
      * Row pitch. With a top gap of 30, row 2's baseline is at 30 + 2×25 = 80.
      */
     private int TAB_HEIGHT = 25;

     private int TOP_GAP = 30;

     GradientPaint grad;

     private Font font = CommonDef.TITLE_BOLD_FONT;

     private Color selectedColor = new Color(53, 94, 148);

     private Image imgPos1 = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"wizard_list.gif").getImage();

     private Image arrow = BAAUtils.loadImageIcon(TrayAlignmentDlg.ICON_PATH+"arrow.gif").getImage();

    /**
     * Titles Panel Constructor
     */
    public TitlesPanel() {
        try {
            jbInit();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void jbInit() throws Exception
    {

    }

    /**
     * getPreferredSize
     *
     * @return Dimension
     */
    @Override
    public Dimension getPreferredSize(){

        return new Dimension(210, 10);

    }

    /**
     * paintComponent
     *
     * @param g Graphics
     */
    @Override
    public void paintComponent(Graphics g){

        super.paintComponent(g);

        int width = this.getWidth();
        int height = this.getHeight();

        g.drawImage(imgPos1, 0, 0, this);
        int index = keys_list.indexOf(shown_key);

        g.setFont(font);

        g.setColor(selectedColor);

        for (int i=0; i<keys_list.size(); i++){
            String title = (String)hash.get(keys_list.get(i));

            if (index == i){
                g.setColor(selectedColor);
                // The arrow's top sits 12 pixels above the title baseline. For row 0, the arrow is
                // at y=18 and the text baseline is at 30.
                g.drawImage(arrow, 15, TOP_GAP-12+i*TAB_HEIGHT, this);
            }
            else{
                g.setColor(java.awt.Color.black);
            }
            // Text starts at x=35, to the right of the arrow drawn at x=15.
            g.drawString(title, 35, TOP_GAP+i*TAB_HEIGHT);
        }
    }

    /**
     * addTab
     *
     * @param key String
     * @param value String
     */
    public void addTab(String key, String value){

        keys_list.add(key);
        hash.put(key, value);

    }

    /**
     * showTab
     *
     * @param tab_key String
     */
    public void showTab(String tab_key){

        Object val = hash.get(tab_key);
        // An unknown key is ignored, so the previous highlight stays and no repaint happens.
        if (val != null){
            shown_key = tab_key;
            this.repaint();
        }

    }
}
